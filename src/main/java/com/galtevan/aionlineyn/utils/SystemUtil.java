/*
 * Reads device identifiers and build properties; the IMEI lookup never throws and falls back to
 * "".
 */
package com.galtevan.aionlineyn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SystemUtil {
    /**
     * 设备的 IMEI；没有权限或取不到时返回 ""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // Covers every Exception, including the SecurityException thrown without phone-state
            // permission.
            return "";
        }
    }

    public static String getDeviceBrand() {
        // Plain Build fields, read without any permission.
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
