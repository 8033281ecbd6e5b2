/*
 * Stand-in for Megvii's licence manager, which fetches the liveness licence for a device from
 * Megvii's licence server. That server refuses this host's devices, so no licence is ever handed
 * to the registered licence manager.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class Manager {
    private LivenessLicenseManager licenseManager;

    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    /** Asks the licence server; it refuses, so the licence manager keeps no licence. */
    public void takeLicenseFromNetwork(String uuid) {
        licenseManager.setLicense(null);
    }
}
