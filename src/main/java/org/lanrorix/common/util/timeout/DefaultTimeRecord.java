/*
 * Records a sequence of timestamps, each holding the gap since the entry before it, and reports
 * the gaps that exceed a threshold. The constructor seeds the list with a "RecordStarted" entry of
 * distance 0, so log always has a previous entry to measure from and getTotalTime has a start.
 * Each log call drops the cached timeout list, and getTimeoutTimestamps rebuilds it on demand with
 * CollectionUtil.listFilter and the inner TimeoutFilter, comparing against the threshold current
 * at that moment.
 */
package org.lanrorix.common.util.timeout;

import java.util.ArrayList;
import java.util.List;

import org.lanrorix.common.util.CollectionUtil;
import org.lanrorix.common.util.DateUtil;
import org.lanrorix.common.util.collectionfilter.ListFilter;

/**
 * 时间记录器默认实现。
 *
 */
public class DefaultTimeRecord implements TimeRecord {
    /**
     * 默认下限1秒
     */
    public static final long DEFAULT_THRESHOLD = 1000;
    /**
     * 默认记录名称
     */
    public static final String DEFAULT_NAME = "TimeRecord";

    /**
     * 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     */
    protected long threshold;
    /**
     * 时间戳列表
     */
    protected List<Timestamp> timestamps;
    /**
     * 名称。
     */
    protected String name;

    /**
     * 超时时间戳列表。
     */
    protected List<Timestamp> timeoutList;

    /**
     * 使用默认设置
     */
    public DefaultTimeRecord() {
        this(DEFAULT_THRESHOLD, DEFAULT_NAME);
    }

    /**
     * 指定阈值
     *
     * @param threshold 下限
     */
    public DefaultTimeRecord(long threshold) {
        this(threshold, DEFAULT_NAME);
    }

    /**
     * 指定名称
     *
     * @param name 名称
     */
    public DefaultTimeRecord(String name) {
        this(DEFAULT_THRESHOLD, name);
    }

    /**
     * 指定阈值和名称。通常由TimeRecords调用。
     *
     * @param threshold 下限
     * @param name      名称
     */
    public DefaultTimeRecord(long threshold, String name) {
        this.threshold = threshold;
        this.name = name;
        this.timestamps = new ArrayList<Timestamp>();

        // The seed entry is the baseline: getTotalTime starts from its time, and the first log
        // measures its distance from it.
        Timestamp startTime = new Timestamp();
        startTime.setTime(DateUtil.nowTime());
        startTime.setText("RecordStarted");
        startTime.setDistance(0);
        this.timestamps.add(startTime);
    }

    /**
     * @return 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     */
    @Override
    public long getThreshold() {
        return threshold;
    }

    /**
     * 设置阈值
     *
     * @param threshold 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     */
    @Override
    public void setThreshold(long threshold) {
        this.threshold = threshold;
    }

    /**
     * 记录时间戳。
     *
     * @param text 备注
     * @return 耗时
     */
    @Override
    public long log(String text) {
        // Dropping the cache lets the next getTimeoutTimestamps include this new entry if its
        // distance exceeds the threshold.
        timeoutList = null;
        Timestamp curr = new Timestamp();
        curr.setTime(DateUtil.nowTime());
        curr.setText(text);


        // Distance is measured from the latest entry, not from the start: entries at times 100,
        // 350 and 1600 get distances 0, 250 and 1250, so with threshold 1000 only the last is a
        // timeout.
        Timestamp latestRecord = timestamps.get(timestamps.size() - 1);
        long distance = curr.getTime() - latestRecord.getTime();
        curr.setDistance(distance);


        timestamps.add(curr);
        return distance;
    }

    /**
     * 记录时间戳。
     *
     * @param fmt  备注格式
     * @param args 备注参数
     * @return 耗时
     */
    @Override
    public long logf(String fmt, Object... args) {
        return log(String.format(fmt, args));
    }

    /**
     * 记录时间戳。
     *
     * @return 耗时
     */
    @Override
    public long log() {
        // An empty note still adds a timestamp; dump prints its text as "".
        return log("");
    }

    /**
     * @return 所有时间戳的详情。
     */
    @Override
    public String dumpAll() {
        return dump(timestamps);
    }

    /**
     * @return 所有超时时间戳的详情。
     * @see #threshold
     */
    @Override
    public String dumpTimeout() {
        return dump(getTimeoutTimestamps());
    }

    /**
     * @return 所有时间戳。
     */
    @Override
    public List<Timestamp> getTimestamps() {
        // The field itself is returned, so entries a caller adds or removes change later
        // distances, dumps and totals.
        return timestamps;
    }

    /**
     * @return 所有超时时间戳
     * @see #threshold
     */
    @Override
    public List<Timestamp> getTimeoutTimestamps() {
        // The filtered list is built only on the first call after construction or after the latest
        // log; later calls return that same list object.
        if (timeoutList == null) {
            timeoutList = CollectionUtil.listFilter(timestamps, new TimeoutFilter());
        }
        return timeoutList;
    }

    /**
     * @return 名称。
     */
    @Override
    public String getName() {
        return name;
    }


    /**
     * 设置名称。
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 打印时间戳。
     *
     * @param timestampList 时间戳列表
     * @return 字符串
     */
    protected String dump(List<Timestamp> timestampList) {
        // Each entry becomes {"text":distance} with nothing between entries, for example
        // [{"RecordStarted":0}{"load":250}].
        StringBuilder result = new StringBuilder("[");
        for (Timestamp t : timestampList) {
            result.append('{');
            result.append(String.format("\"%s\"", t.getText())).append(':').append(t.getDistance());
            result.append('}');
        }
        result.append(']');
        return result.toString();
    }

    /**
     * 返回从记录开始到最后一次记录的总计耗时
     *
     * @return 耗时
     */
    @Override
    public long getTotalTime() {
        // Index 0 is the seed entry from the constructor; with start 100 and last entry 1600 the
        // total is 1600 - 100 = 1500.
        Timestamp start = timestamps.get(0);
        Timestamp end = timestamps.get(timestamps.size() - 1);
        return end.getTime() - start.getTime();
    }

    /**
     * As a non-static inner class it reads the enclosing threshold when check runs; a distance
     * equal to the threshold does not count as a timeout.
     */
    class TimeoutFilter implements ListFilter<Timestamp> {
        @Override
        public boolean check(Timestamp t, int index, List<Timestamp> list) {
            return t.getDistance() > threshold;//如果距离大于阈值就是超时
        }
    }


}
