package org.lanrorix.common.util.timeout;

import java.util.List;

/**
 * 时间记录。可以方便的记录多个时间戳，有利于定位性能瓶颈问题
 *
 **/
public interface TimeRecord {
    /**
     * @return 名称。
     */
    String getName();

    /**
     * 设置名称。
     */
    void setName(String name);

    /**
     * @return 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     */
    long getThreshold();

    /**
     * 设置阈值
     *
     * @param threshold 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     */
    void setThreshold(long threshold);

    /**
     * 记录时间戳。
     *
     * @param text 备注
     * @return 耗时
     */
    long log(String text);

    /**
     * 记录时间戳。
     *
     * @param fmt  备注格式
     * @param args 备注参数
     * @return 耗时
     */
    long logf(String fmt, Object... args);

    /**
     * 记录时间戳。
     *
     * @return 耗时
     */
    long log();

    /**
     * 返回从记录开始到最后一次记录的总计耗时
     *
     * @return 耗时
     */
    long getTotalTime();

    /**
     * @return 所有时间戳的详情。
     */
    String dumpAll();

    /**
     * @return 所有超时时间戳的详情。
     * @see #getThreshold()
     */
    String dumpTimeout();

    /**
     * @return 所有时间戳。
     */
    List<Timestamp> getTimestamps();

    /**
     * @return 所有超时时间戳
     * @see #getThreshold()
     */
    List<Timestamp> getTimeoutTimestamps();
}
