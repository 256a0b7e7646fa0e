/*
 * Wraps System.currentTimeMillis as the library's clock in milliseconds.
 */
package org.lanrorix.common.util;

/**
 * 日期时间工具类
 *
 */
public class DateUtil {
    /**
     * 当前时间
     *
     * @return 当前时间的毫秒数
     */
    public static long nowTime() {
        return System.currentTimeMillis();
    }
}
