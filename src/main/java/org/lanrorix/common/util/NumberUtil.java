package org.lanrorix.common.util;

/**
 * 数字相关工具类
 *
 */
public class NumberUtil {

    /**
     * 设置默认值
     *
     * @param value      实际值
     * @param defaultVal 默认值
     * @return 如果实际值为null, 使用默认值
     */
    public static int defaultIfNull(Integer value, int defaultVal) {
        // Auto-unboxing of value happens only after the null check.
        return value == null ? defaultVal : value;
    }
    public static long defaultIfNull(Long value, long defaultVal) {
        return value == null ? defaultVal : value;
    }

    /**
     * 设置默认值
     *
     * @param value      实际值
     * @param defaultVal 默认值
     * @return 如果实际值为null或者0, 使用默认值
     */
    public static int defaultIfNotSet(Integer value, int defaultVal) {
        // Zero counts as unset, so defaultIfNotSet(0, 5) returns 5.
        return value == null || value == 0 ? defaultVal : value;
    }
    public static long defaultIfNotSet(Long value, long defaultVal) {
        return value == null || value == 0 ? defaultVal : value;
    }

    /**
     * 设置默认值
     *
     * @param value      实际值
     * @param threshold  下限
     * @param defaultVal 默认值
     * @return 如果实际值为null或不大于下限, 使用默认值
     */
    public static int defaultIfLessThan(Integer value, int threshold, int defaultVal) {
        // The comparison is strict: defaultIfLessThan(5, 5, 1) returns 1, because a value equal to
        // the threshold is rejected.
        return value != null && value > threshold ? value : defaultVal;
    }
    public static long defaultIfLessThan(Long value, long threshold, long defaultVal) {
        return value != null && value > threshold ? value : defaultVal;
    }

    /**
     * 设置默认值
     *
     * @param value      实际值
     * @param threshold  上限
     * @param defaultVal 默认值
     * @return 如果实际值为null或不小于上限, 使用默认值
     */
    public static int defaultIfGreaterThan(Integer value, int threshold, int defaultVal) {
        // The comparison is strict: defaultIfGreaterThan(5, 5, 1) returns 1.
        return value != null && value < threshold ? value : defaultVal;
    }
    public static long defaultIfGreaterThan(Long value, long threshold, long defaultVal) {
        return value != null && value < threshold ? value : defaultVal;
    }

    /**
     * 设置默认值
     *
     * @param value      实际值
     * @param min        合法区间下限
     * @param max        合法区间上限
     * @param defaultVal 默认值
     * @return 如果实际值不在合法范围内, 使用默认值
     */
    public static int defaultIfNotIn(Integer value, int min, int max, int defaultVal) {
        // Both bounds are inclusive: defaultIfNotIn(10, 1, 10, 0) returns 10.
        return value != null && value >= min && value <= max ? value : defaultVal;
    }
    /**
     * Unlike the int variant, this returns a boxed Long.
     */
    public static Long defaultIfNotIn(Long value, long min, long max, long defaultVal) {
        return value != null && value >= min && value <= max ? value : defaultVal;
    }



}
