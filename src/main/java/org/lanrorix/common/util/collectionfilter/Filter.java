package org.lanrorix.common.util.collectionfilter;

import java.util.Collection;

/**
 * 过滤器。
 *
 */
public interface Filter<C extends Collection<T>, T> {
    /**
     * @param t          当前元素
     * @param index      当前元素迭代位置。例如第0个元素index就是0
     * @param collection 正在迭代的集合
     * @return true 表示这个元素需要保留
     */
    boolean check(T t, int index, C collection);
}
