/*
 * Narrows the generic Filter to lists so that CollectionUtil.listFilter accepts it.
 */
package org.lanrorix.common.util.collectionfilter;

import java.util.List;

public interface ListFilter <T> extends Filter<List<T>, T>{
    boolean check(T t, int index, List<T> collection);
}
