/*
 * Lazily created singleton that reads the system LocationManager through the application context
 * and asks only the providers that are currently enabled.
 */
package com.galtevan.aionlineyn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.galtevan.aionlineyn.App;

/**
 * 最近一次定位：取各个已开启定位源里最后一次的位置，没有权限或没有位置时返回 null
 */
public class LocationUtils {
    private static LocationUtils instance;

    /**
     * synchronized so that two threads cannot create two instances.
     */
    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public Location showLocation() {
        LocationManager manager = (LocationManager) App.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            // Returns the first non-null fix in provider list order, which is not necessarily the
            // newest one across providers.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from missing location permission is logged, and the method falls
            // through to null.
            e.printStackTrace();
        }
        return null;
    }
}
