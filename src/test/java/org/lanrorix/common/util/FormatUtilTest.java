/*
 * Checks that FormatUtil.format keeps at most two decimals and drops trailing zeros, so 3.10 gives
 * "3.1" and 2.0 gives "2".
 */
package org.lanrorix.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilTest {

    @Test
    public void formatKeepsAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("3.14", FormatUtil.format(3.14159));
        assertEquals("3.1", FormatUtil.format(3.10));
        assertEquals("2", FormatUtil.format(2.0));
    }
}
