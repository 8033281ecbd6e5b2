/*
 * Small helpers: the app's version name, and trimming trailing zeros from decimal strings.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galtevan.aionlineyn.App;

public class MyUtils {
    /**
     * 当前应用的版本名
     */
    public static String getClientVersion() {
        Context context = App.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string signals that the package info could not be found.
            return "";
        }
    }

    /**
     * 去掉多余的 0 和小数点，如 "2.50" → "2.5"、"3.0" → "3"
     */
    public static String subZeroAndDot(String s) {
        // The indexOf > 0 check needs a dot after the first character, so whole numbers such as
        // "100" keep their zeros and ".50" is left as it is.
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
