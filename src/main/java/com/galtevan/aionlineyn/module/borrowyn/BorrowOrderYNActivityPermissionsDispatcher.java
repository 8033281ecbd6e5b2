/*
 * Runs the activity's submitOrder only once four runtime permissions are held.
 * submitOrderWithPermissionCheck calls it at once when all are granted and otherwise asks the
 * system for them. handleSubmitOrderPermissionResult must then be given the request code and grant
 * results returned for that request: a full grant runs submitOrder, and a denial goes to
 * onPermissionNeverAskAgain or onPermissionDenied.
 */
package com.galtevan.aionlineyn.module.borrowyn;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BorrowOrderYNActivityPermissionsDispatcher {
  /**
   * This request code links the request to its result; any other code reaching the handler falls
   * through to default and does nothing.
   */
  private static final int REQUEST_SUBMITORDER = 3;

  private static final String[] PERMISSION_SUBMITORDER = {"android.permission.READ_CONTACTS","android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION","android.permission.READ_PHONE_STATE"};

  private BorrowOrderYNActivityPermissionsDispatcher() {
  }

  static void submitOrderWithPermissionCheck(BorrowOrderYNActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SUBMITORDER)) {
      target.submitOrder();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SUBMITORDER, REQUEST_SUBMITORDER);
    }
  }

  static void handleSubmitOrderPermissionResult(BorrowOrderYNActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SUBMITORDER:
        // Every entry in grantResults must be granted, so denying any one of the four counts as a
        // denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.submitOrder();
        } else {
          // A denial with no rationale to show is treated as a permanent refusal.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SUBMITORDER)) {
            target.onPermissionNeverAskAgain();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
