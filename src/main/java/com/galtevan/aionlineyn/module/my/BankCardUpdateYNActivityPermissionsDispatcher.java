/*
 * Handles camera permission for the bank card screen. requestCameraPermission opens the camera
 * when permission is already granted, or asks for it under request code 1.
 * onCameraPermissionResult receives the activity's permission result and opens the camera when
 * permission is granted.
 */
package com.galtevan.aionlineyn.module.my;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BankCardUpdateYNActivityPermissionsDispatcher {
    private static final int REQUEST_TAKEPIC = 1;

    private static final String[] PERMISSION_TAKEPIC = new String[]{"android.permission.CAMERA"};

    private BankCardUpdateYNActivityPermissionsDispatcher() {
    }

    static void requestCameraPermission(BankCardUpdateYNActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPIC)) {
            target.openCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPIC, REQUEST_TAKEPIC);
        }
    }

    static void onCameraPermissionResult(BankCardUpdateYNActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_TAKEPIC) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openCamera();
            } else {
                // A denial with no rationale left to show is treated as never-ask-again, so the
                // settings dialog appears.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPIC)) {
                    target.showCameraDeniedDialog();
                }
            }
        }
    }
}
