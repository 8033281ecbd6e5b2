/*
 * Scans every network interface and returns the hardware address of the one named wlan0 (case
 * ignored) as upper-case hex pairs joined by colons, or null when none matches or an exception is
 * printed.
 */
package com.galtevan.aionlineyn.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机 wlan0 网卡的 MAC，取不到时返回 null
 */
public class WifiAddressUtil {
    public static String getDeviceMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(nif.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        // A colon goes before every byte but the first, so bytes 0x0A and 0xFF
                        // give "0A:FF".
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
