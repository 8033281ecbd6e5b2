/*
 * Stand-in for the AppsFlyer attribution SDK (AppsFlyerLib), which can't be had here. It reports
 * events to AppsFlyer's servers, which this build has none of, so the calls do nothing.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
