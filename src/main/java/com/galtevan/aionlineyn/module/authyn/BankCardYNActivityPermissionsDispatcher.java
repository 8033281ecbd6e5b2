/*
 * Gates the camera action of BankCardYNActivity on the CAMERA permission. If the permission is
 * already held, it calls takePhotoByCamera directly; otherwise it requests the permission under
 * code 2. When the result comes back, it either starts the camera or, if the user must no longer
 * be asked, shows the settings dialog.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BankCardYNActivityPermissionsDispatcher {

    private static final int REQUEST_TAKEPIC = 2;

    private static final String[] PERMISSION_TAKEPIC = new String[] {Manifest.permission.CAMERA};

    private BankCardYNActivityPermissionsDispatcher() {
    }

    static void takePhotoWithPermissionCheck(BankCardYNActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPIC)) {
            target.takePhotoByCamera();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_TAKEPIC, REQUEST_TAKEPIC);
        }
    }

    /**
     * Results with any other request code are ignored.
     */
    static void handlePermissionResult(BankCardYNActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_TAKEPIC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.takePhotoByCamera();
                } else {
                    // No rationale after a denial means "never ask again" was chosen, so the
                    // activity's settings dialog is shown; a plain denial does nothing.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPIC)) {
                        target.showCameraDeniedDialog();
                    }
                }
                break;
            default:
                break;
        }
    }
}
