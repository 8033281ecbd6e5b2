/*
 * Treats null, empty and whitespace-only text as empty, so "  " gives true.
 */
package com.galtevan.aionlineyn.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
