/*
 * Gates EmergencyContactYNActivity.readContacts behind the READ_CONTACTS permission.
 * requestReadContacts calls it at once if the permission is already held; otherwise it requests
 * the permission with code 4. The activity has to pass its permission result to
 * handlePermissionResult. That method calls readContacts when the request is granted, and calls
 * onReadContactsNeverAskAgain when it is denied and no rationale may be shown.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class EmergencyContactYNActivityPermissionsDispatcher {
  private static final int REQUEST_READCONTACTS = 4;

  private static final String[] PERMISSION_READCONTACTS = {"android.permission.READ_CONTACTS"};

  private EmergencyContactYNActivityPermissionsDispatcher() {
  }

  static void requestReadContacts(EmergencyContactYNActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READCONTACTS)) {
      target.readContacts();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_READCONTACTS, REQUEST_READCONTACTS);
    }
  }

  static void handlePermissionResult(EmergencyContactYNActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_READCONTACTS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.readContacts();
      } else {
        // A denial that still allows a rationale calls neither method, which leaves the activity
        // free to ask again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READCONTACTS)) {
          target.onReadContactsNeverAskAgain();
        }
      }
      break;
      default:
      break;
    }
  }
}
