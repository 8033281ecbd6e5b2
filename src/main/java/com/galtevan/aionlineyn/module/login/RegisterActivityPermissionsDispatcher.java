/*
 * Runs the READ_PHONE_STATE check around registration. requestRegisterWithPermissionCheck calls
 * doRegister at once if the permission is held, and otherwise asks for it.
 * onRequestPermissionsResult is fed from the activity's callback and then calls doRegister, the
 * never-ask-again dialog or the plain denied handler.
 */
package com.galtevan.aionlineyn.module.login;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RegisterActivityPermissionsDispatcher {
  private static final int REQUEST_REGISTER = 7;

  private static final String[] PERMISSION_REGISTER = new String[] {"android.permission.READ_PHONE_STATE"};

  private RegisterActivityPermissionsDispatcher() {
  }

  static void requestRegisterWithPermissionCheck(RegisterActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REGISTER)) {
      target.doRegister();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REGISTER, REQUEST_REGISTER);
    }
  }

  static void onRequestPermissionsResult(RegisterActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REGISTER:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.doRegister();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REGISTER)) {
          target.showNeverAskAgainDialog();
        } else {
          target.showPhonePermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
