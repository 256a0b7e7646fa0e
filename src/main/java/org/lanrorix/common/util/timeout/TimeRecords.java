package org.lanrorix.common.util.timeout;

/**
 * 方便的构造时间记录器
 *
 **/
public class TimeRecords {
    private static long defaultThreshold = DefaultTimeRecord.DEFAULT_THRESHOLD;

    /**
     * 设置默认下限。
     *
     * @param threshold 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     */
    public static void setDefaultThreshold(long threshold) {
        // Only records created after this call use the new default.
        defaultThreshold = threshold;
    }

    /**
     * 通过堆栈获取调用者的类名，并使用该类名作为名称，使用默认下限。
     *
     * @return TimeRecord
     */
    public static TimeRecord get() {
        // Index 0 is Thread.getStackTrace and index 1 is this method, so index 2 is the direct
        // caller. Calling through another helper would name that helper instead.
        String name = Thread.currentThread().getStackTrace()[2].getClassName();
        return get(defaultThreshold, name);
    }

    /**
     * 通过堆栈获取调用者的类名，并使用该类名作为名称。
     *
     * @param threshold 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     * @return TimeRecord
     */
    public static TimeRecord get(long threshold) {
        // The same index rule as get() applies.
        String name = Thread.currentThread().getStackTrace()[2].getClassName();
        return get(threshold, name);
    }

    /**
     * @param name 名称
     * @return TimeRecord
     */
    public static TimeRecord get(String name) {
        return get(defaultThreshold, name);
    }

    /**
     * @param threshold 下限。用于计算超时，如果时间间隔大于这个值认为是超时
     * @param name      名称
     * @return TimeRecord
     */
    public static TimeRecord get(long threshold, String name) {
        return new DefaultTimeRecord(threshold, name);
    }

}
