/*
 * Runs startCameraCapture only when CAMERA is granted; otherwise it shows the system prompt. The
 * answer comes back through onCameraPermissionResult, which the activity calls from
 * onRequestPermissionsResult.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AuthenticationYNActivityPermissionsDispatcher {
    private static final String[] PERMISSION_TAKEPHOTOOCR = new String[] {"android.permission.CAMERA"};

    /**
     * onCameraPermissionResult compares against this code and ignores any other.
     */
    private static final int REQUEST_TAKEPHOTOOCR = 0;

    private AuthenticationYNActivityPermissionsDispatcher() {
    }

    static void takePhotoOcrWithPermissionCheck(AuthenticationYNActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPHOTOOCR)) {
            target.startCameraCapture();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPHOTOOCR, REQUEST_TAKEPHOTOOCR);
        }
    }

    static void onCameraPermissionResult(AuthenticationYNActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPHOTOOCR:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCameraCapture();
                } else {
                    // After a denial, a false rationale means the user asked not to be prompted
                    // again, so only then is the settings dialog offered; an ordinary denial does
                    // nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPHOTOOCR)) {
                        target.showCameraPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
