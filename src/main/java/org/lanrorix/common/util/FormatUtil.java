/*
 * Formats a double with at most two fraction digits and no trailing zeros, so 3.10 gives "3.1" and
 * 5.0 gives "5".
 */
package org.lanrorix.common.util;

import java.text.DecimalFormat;

public class FormatUtil {
    public static String format(double amount) {
        DecimalFormat decimalFormat=new DecimalFormat( "#.##" );
        return decimalFormat.format(amount);
    }
}
