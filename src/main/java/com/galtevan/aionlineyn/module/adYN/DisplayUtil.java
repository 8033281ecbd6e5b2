/*
 * Static holder plus dp/px conversion; the conversions read density from the Context on each call,
 * not from the static fields.
 */
package com.galtevan.aionlineyn.module.adYN;

import android.content.Context;

/**
 * 屏幕参数（由 AdManager 写入）与 dp/px 换算
 */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds to the nearest whole number: 45 px at density 2.0 is
        // 22.5 + 0.5, giving 23 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
