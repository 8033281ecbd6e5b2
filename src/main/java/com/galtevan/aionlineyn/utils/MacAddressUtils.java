/*
 * Reads the BSSID of the current Wi-Fi connection, returning null when there is no Wi-Fi manager
 * or no connection info.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 当前连接的 Wi-Fi 热点的 MAC（BSSID），未连接时返回 null
 */
public class MacAddressUtils {
    public static String getConnectedWifiMacAddress(Context context) {
        // Uses the application context, so the manager is not tied to the calling Activity.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }
}
