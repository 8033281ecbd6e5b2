/*
 * Throttles clicks using one shared last-click time and button id, and blocks actions when no
 * session id is stored.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;
import android.content.Intent;

import com.galtevan.aionlineyn.module.login.LoginActivity;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    /**
     * 同一个按钮 1 秒内再次点击返回 true
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The lastClickTime > 0 check lets the very first click through. A blocked click leaves
        // the stored time alone, so clicks at 0, 600 and 1100 ms give false, true, false.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }

    /**
     * 未登录时打开登录页并返回 true，否则同 isFastDoubleClick
     */
    public static boolean isNotLoginOrFastDoubleClick(int buttonId, Context context) {
        // An empty or whitespace-only session id counts as logged out, and this path leaves the
        // click state unchanged.
        if (StringUtils.isEmpty(SPutils.getSpSessionId(context))) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return isFastDoubleClick(buttonId);
    }
}
