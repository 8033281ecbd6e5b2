/*
 * Stand-in for the AppsFlyer attribution SDK (AppsFlyerLib), which can't be had here. It reports
 * events to AppsFlyer's servers, which this build has none of: it keeps the customer id it is
 * given and sends nothing.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    /** The id the app last gave for its user. */
    public String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
