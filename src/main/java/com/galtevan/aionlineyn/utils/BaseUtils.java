/*
 * Formats a digit string with "." thousands separators and keeps the input in a shared static for
 * later comparison.
 */
package com.galtevan.aionlineyn.utils;

import android.widget.EditText;

public class BaseUtils {
    /**
     * The digits last grouped by addComma; the income watcher stops once its text equals this.
     */
    public static String lastGroupedDigits = "";

    /**
     * Groups digits by three with ".", e.g. "1234567" gives "1.234.567", and remembers them.
     */
    public static String addComma(String digits, EditText editText) {
        lastGroupedDigits = digits;
        StringBuilder sb = new StringBuilder(digits);
        // Inserts separators from the right, so the first group can be short: "12345" gives
        // "12.345", and three or fewer digits stay unchanged.
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '.');
        }
        return sb.toString();
    }
}
