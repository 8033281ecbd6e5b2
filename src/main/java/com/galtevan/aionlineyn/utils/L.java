/*
 * Forwards error-level log lines to android.util.Log under the given tag.
 */
package com.galtevan.aionlineyn.utils;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
