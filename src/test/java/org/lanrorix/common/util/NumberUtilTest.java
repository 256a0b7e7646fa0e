/*
 * Tests NumberUtil's defaulting helpers for int and long, which return the value unless it fails a
 * test and otherwise return the default. The long overloads are held to the same boundaries as the
 * int ones.
 */
package org.lanrorix.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void intDefaultsAtTheirBoundaries() {
        assertEquals(7, NumberUtil.defaultIfNull((Integer) null, 7));
        assertEquals(3, NumberUtil.defaultIfNull(3, 7));
        // defaultIfNotSet treats both 0 and null as unset, but it keeps a negative value such as
        // -1.
        assertEquals(7, NumberUtil.defaultIfNotSet(0, 7));
        assertEquals(7, NumberUtil.defaultIfNotSet((Integer) null, 7));
        assertEquals(-1, NumberUtil.defaultIfNotSet(-1, 7));
        // At value 5 and bound 5 the default 1 comes back, so the value is kept only when it is
        // strictly above the bound; 6 is kept.
        assertEquals(1, NumberUtil.defaultIfLessThan(5, 5, 1));
        assertEquals(6, NumberUtil.defaultIfLessThan(6, 5, 1));
        // This mirrors the case above: 5 against bound 5 gives the default, and only 4, strictly
        // below, is kept.
        assertEquals(1, NumberUtil.defaultIfGreaterThan(5, 5, 1));
        assertEquals(4, NumberUtil.defaultIfGreaterThan(4, 5, 1));
        // Both ends of the range 1 to 10 are kept, while 11 and null give the default 0.
        assertEquals(1, NumberUtil.defaultIfNotIn(1, 1, 10, 0));
        assertEquals(10, NumberUtil.defaultIfNotIn(10, 1, 10, 0));
        assertEquals(0, NumberUtil.defaultIfNotIn(11, 1, 10, 0));
        assertEquals(0, NumberUtil.defaultIfNotIn((Integer) null, 1, 10, 0));
    }

    @Test
    public void longDefaultsFollowTheSameRules() {
        assertEquals(7L, NumberUtil.defaultIfNull((Long) null, 7L));
        assertEquals(7L, NumberUtil.defaultIfNotSet(0L, 7L));
        assertEquals(3L, NumberUtil.defaultIfNotSet(3L, 7L));
        assertEquals(1L, NumberUtil.defaultIfLessThan(5L, 5L, 1L));
        assertEquals(1L, NumberUtil.defaultIfGreaterThan(5L, 5L, 1L));
        // The long defaultIfNotIn returns a boxed Long, hence the Long.valueOf expectations.
        assertEquals(Long.valueOf(10L), NumberUtil.defaultIfNotIn(10L, 1L, 10L, 0L));
        assertEquals(Long.valueOf(0L), NumberUtil.defaultIfNotIn(0L, 1L, 10L, 0L));
        assertEquals(Long.valueOf(0L), NumberUtil.defaultIfNotIn((Long) null, 1L, 10L, 0L));
    }
}
