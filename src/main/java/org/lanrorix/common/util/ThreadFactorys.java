/*
 * Offers a static shortcut that builds a new NamedThreadFactory with the given name as thread
 * prefix, so each call starts its own counter at 1.
 */
package org.lanrorix.common.util;

import java.util.concurrent.ThreadFactory;

/**
 * 方便线程工厂
 *
 */
public class ThreadFactorys {
    /**
     * 生成可命名的线程工厂
     *
     * @see org.lanrorix.common.util.NamedThreadFactory
     */
    public static ThreadFactory getNamedThreadFactory(String name) {
        return new NamedThreadFactory(name);
    }
}
