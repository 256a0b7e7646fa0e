package org.lanrorix.common.util.collectionfilter;

import java.util.Set;

/**
 * Filter快速实现。避免创建index出来
 *
 **/
public abstract class SetFilter<T> implements Filter<Set<T>, T> {
    /**
     * @param t          当前元素
     * @param collection 正在迭代的集合
     * @return true 表示这个元素需要保留
     */
    protected abstract boolean check(T t, Set<T> collection);

    @Override
    public boolean check(T t, int index, Set<T> collection) {
        // The iteration index is dropped. Being an abstract class, SetFilter cannot be written as
        // a lambda.
        return check(t, collection);
    }
}
