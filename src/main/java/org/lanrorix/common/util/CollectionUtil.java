package org.lanrorix.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.lanrorix.common.util.collectionfilter.Filter;
import org.lanrorix.common.util.collectionfilter.ListFilter;
import org.lanrorix.common.util.collectionfilter.SetFilter;

/**
 * Collection辅助类，提供泛型的常用操作。
 * <p/>
 *
 */
public class CollectionUtil {
    /**
     * collection 是否为null值或者空集合
     *
     * @param collection 待检查集合
     * @param <T>         元素类型
     * @return true表示 collecton is null or empty
     */
    public static <T> boolean isEmpty(Collection<T> collection) {
        return null == collection || collection.isEmpty();
    }

    /**
     * 过滤集合中的数据。<br>
     *
     *
     * @param list       待过滤列表
     * @param listFilter 过滤条件
     * @return 经过过滤的列表
     */
    public static <T> List<T> listFilter(List<T> list, ListFilter<T> listFilter) {
        return filter(list, listFilter);
    }

    /**
     * 过滤集合中的数据。<br>
     *
     * @param set       待过滤集合
     * @param setFilter 过滤条件
     * @return 经过过滤的集合
     */
    public static <T> Set<T> setFilter(Set<T> set, SetFilter<T> setFilter) {
        return filter(set, setFilter);
    }


    /**
     * 过滤集合中的元素。<br>
     * <p/>
     * <pre>
     * -C可以是任意Collection子类，包括List,Set等
     * -会根据输入集合的类型返回特定类型的集合，假如输入的是ArrayList, 会尽量返回ArrayList， 读取类型失败则返回默认集合。输入的是Set会尽量返回相同类型的Set。
     * </pre>
     *
     * @param collection 待过滤集合
     * @param filter     过滤器
     * @return 经过过滤的集合
     */
    public static <C extends Collection<T>, T> C filter(C collection, Filter<C, T> filter) {
        if (isEmpty(collection)) {
            try {
                // An empty input yields a new instance of its own class. Where that fails, an empty
                // list yields an empty ArrayList, and a set or a null input an empty HashSet.
                return (C) collection.getClass().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return (C) (collection instanceof List ? new ArrayList<T>(0) : new HashSet<T>(0));
            }
        }
        Collection<T> result = null;
        try {
            // The result uses the input's runtime class through its no-argument constructor.
            // Classes without one, such as the list from Arrays.asList, fall back to an ArrayList
            // of the input's size, or to a LinkedHashSet in the input's order for a set.
            result = (Collection) collection.getClass().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            result = collection instanceof Set ? new LinkedHashSet<T>(collection.size())
                    : new ArrayList<T>(collection.size());
        }
        Iterator<T> it = collection.iterator();
        int index = 0;
        while (it.hasNext()) {
            T t = it.next();
            // The index counts every visited element from 0, whether or not earlier ones were
            // kept.
            boolean accept = filter.check(t, index++, collection);
            if (accept) {
                result.add(t);
            }
        }
        return (C) result;
    }

    /**
     * 检查集合中的元素是否都符合check条件
     *
     * @param collection  待检查集合
     * @param checkFilter 检查条件
     * @param <C>         集合类型
     * @param <T>         元素类型
     * @return true表示集合为空或所有元素都符合条件
     */
    public static <C extends Collection<T>, T> boolean check(C collection, Filter<C, T> checkFilter) {
        // Null and empty collections pass without a check. Iteration stops at the first rejected
        // element.
        if (isEmpty(collection)) {
            return true;
        }
        Iterator<T> it = collection.iterator();
        int index = 0;
        while (it.hasNext()) {
            T t = it.next();
            boolean accept = checkFilter.check(t, index++, collection);
            if (!accept) {
                return false;
            }
        }
        return true;
    }
}
