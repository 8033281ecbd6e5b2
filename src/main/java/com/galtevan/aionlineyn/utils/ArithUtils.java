/*
 * Money helpers that write "." for thousands and "," for decimals, plus exact decimal
 * multiplication.
 */
package com.galtevan.aionlineyn.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ArithUtils {
    /**
     * 金额按千位用 "." 分隔，如 1500000 → "1.500.000"
     */
    public static String formatTosepara(double data) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        // Keeps at most two decimals, for example 1234.567 gives "1.234,57".
        return new DecimalFormat("#,##0.##", symbols).format(data);
    }

    public static double mul(double v1, double v2) {
        // Going through decimal strings gives 0.1 × 3 = 0.3, not the binary result
        // 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
