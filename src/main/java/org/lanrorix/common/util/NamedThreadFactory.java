/*
 * Creates threads through the JDK default thread factory and renames each one as the prefix, a
 * hyphen and a counter that starts at 1. The counter is an AtomicInteger, so concurrent calls to
 * newThread get distinct numbers, for example "worker-1" and then "worker-2".
 */
package org.lanrorix.common.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 可命名的线程生成工厂
 *
 */
public class NamedThreadFactory implements ThreadFactory {
    /**
     * 名字格式为"名字+序号" 类似 MyThread-1 MyThread-2
     */
    private static final String NAME_PATTERN = "%s-%d";

    /**
     * 线程前缀
     */
    private String prefix;

    /**
     * 线程编号
     */
    private AtomicInteger index = new AtomicInteger(1);

    /**
     * 系统默认线程工厂
     */
    private ThreadFactory defaultThreadFactory;


    /**
     * @param prefix 线程前缀
     */
    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
        this.defaultThreadFactory = Executors.defaultThreadFactory();
    }

    /**
     * 创建线程。<br>
     *
     * @param r 任务实例
     * @return 线程
     */
    @Override
    public Thread newThread(Runnable r) {
        Thread t = defaultThreadFactory.newThread(r);
        // Only the name the default factory chose is replaced; its daemon and priority settings
        // stay as they are.
        t.setName(String.format(NAME_PATTERN, prefix, index.getAndIncrement()));
        return t;
    }
}
