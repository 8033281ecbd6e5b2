/*
 * Opens the system details screen for this app by building a "package:" URI from the app's own
 * package name.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingUtil {
    /**
     * 打开本应用的系统设置页（去开权限）
     */
    public static void go2Setting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
