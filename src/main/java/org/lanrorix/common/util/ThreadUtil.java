/*
 * Sleeps the current thread and turns an interruption into an unchecked RuntimeException that
 * wraps the InterruptedException.
 */
package org.lanrorix.common.util;

/**
 * 线程操作类<br>
 *
 */
public class ThreadUtil {

    public static void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            throw new RuntimeException("线程被唤醒!请不要使用ThreadUtil.sleep()做会被唤醒的工作。", ex);
        }
    }
}
