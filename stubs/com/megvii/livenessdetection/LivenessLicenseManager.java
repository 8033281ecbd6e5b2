/*
 * Stand-in for Megvii's liveness licence holder: the licence the licence server handed out, if any.
 */
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {
    private static String license;

    public LivenessLicenseManager(Context context) {
    }

    public void setLicense(String license) {
        LivenessLicenseManager.license = license;
    }

    /** Whether a licence is held. */
    public boolean checkCachedLicense() {
        return license != null;
    }
}
