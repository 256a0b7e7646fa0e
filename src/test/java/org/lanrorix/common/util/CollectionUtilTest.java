/*
 * Tests CollectionUtil's list and set filters, its all-elements check and isEmpty. A filtered
 * result keeps the input's concrete class when that class can be built with no arguments, such as
 * LinkedList or TreeSet. Otherwise a list falls back to ArrayList and a set falls back to a set
 * that keeps encounter order. Null and empty inputs give empty results. OddFilter records each
 * index it receives, which shows the order of check calls and where they stop.
 */
package org.lanrorix.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.lanrorix.common.util.collectionfilter.ListFilter;
import org.lanrorix.common.util.collectionfilter.SetFilter;

public class CollectionUtilTest {

    /** Keeps odd numbers and records every index it is given. */
    static class OddFilter implements ListFilter<Integer> {
        /**
         * Appended to on every call, so it also counts calls; tests reusing one instance must
         * clear it.
         */
        final List<Integer> indexes = new ArrayList<Integer>();

        @Override
        public boolean check(Integer t, int index, List<Integer> collection) {
            indexes.add(index);
            return t % 2 != 0;
        }
    }

    @Test
    public void filterKeepsAcceptedElementsInTheInputClass() {
        OddFilter odd = new OddFilter();
        List<Integer> linked = new LinkedList<Integer>(Arrays.asList(1, 2, 3, 4, 5));
        List<Integer> kept = CollectionUtil.listFilter(linked, odd);
        // LinkedList has a no-argument constructor, so the result is a new LinkedList and not an
        // ArrayList.
        assertEquals(LinkedList.class, kept.getClass());
        assertEquals(Arrays.asList(1, 3, 5), kept);
        // Five indexes for five elements show that check ran once per element, in order, and also
        // ran for the rejected 2 and 4.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), odd.indexes);

        // The TreeSet iterates as aa, b, c, dd, so only b and c have length one.
        Set<String> tree = new TreeSet<String>(Arrays.asList("b", "aa", "c", "dd"));
        SetFilter<String> oneLetter = new SetFilter<String>() {
            @Override
            protected boolean check(String t, Set<String> collection) {
                return t.length() == 1;
            }
        };
        Set<String> shortOnes = CollectionUtil.setFilter(tree, oneLetter);
        assertEquals(TreeSet.class, shortOnes.getClass());
        assertEquals(new TreeSet<String>(Arrays.asList("b", "c")), shortOnes);

        // Arrays.asList gives a fixed-size list whose class has no no-argument constructor, so the
        // result comes back as a plain ArrayList.
        List<Integer> fixed = CollectionUtil.listFilter(Arrays.asList(1, 2, 3), new OddFilter());
        assertEquals(ArrayList.class, fixed.getClass());
        assertEquals(Arrays.asList(1, 3), fixed);

        // Classes with no usable no-argument constructor fall back to a list for a list, a set for a set.
        assertTrue(CollectionUtil.listFilter(Collections.<Integer>emptyList(), new OddFilter()).isEmpty());
        // The key set of a LinkedHashMap iterates b, aa, c; comparing as a list checks that the
        // fallback set keeps b before c.
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put("b", 1);
        map.put("aa", 2);
        map.put("c", 3);
        Set<String> keys = CollectionUtil.setFilter(map.keySet(), oneLetter);
        assertEquals(Arrays.asList("b", "c"), new ArrayList<String>(keys));

        // An empty input still yields a new instance of its class and not a shared empty list.
        List<Integer> empty = CollectionUtil.listFilter(new LinkedList<Integer>(), new OddFilter());
        assertEquals(LinkedList.class, empty.getClass());
        assertTrue(empty.isEmpty());
        // A null set gives an empty set instead of null.
        assertTrue(CollectionUtil.setFilter(null, new SetFilter<String>() {
            @Override
            protected boolean check(String t, Set<String> collection) {
                return true;
            }
        }).isEmpty());
    }

    @Test
    public void checkStopsAtTheFirstRejectedElement() {
        OddFilter odd = new OddFilter();
        // Null and empty lists pass check, because no element can fail.
        assertTrue(CollectionUtil.check(null, odd));
        assertTrue(CollectionUtil.check(new ArrayList<Integer>(), odd));
        assertTrue(CollectionUtil.isEmpty(null));
        assertFalse(CollectionUtil.isEmpty(Arrays.asList(1)));
        assertTrue(CollectionUtil.check(Arrays.asList(1, 3), odd));

        // The call above already recorded indexes 0 and 1 for the list 1, 3.
        odd.indexes.clear();
        assertFalse(CollectionUtil.check(Arrays.asList(1, 2, 3, 5), odd));
        // 1 at index 0 is accepted, 2 at index 1 is rejected, and 3 and 5 are never looked at, so
        // only 0 and 1 are recorded.
        assertEquals(Arrays.asList(0, 1), odd.indexes);
    }
}
