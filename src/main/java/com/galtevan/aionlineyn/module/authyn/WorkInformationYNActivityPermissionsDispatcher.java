/*
 * Gates the activity's city picker and camera capture behind runtime permissions. Each check
 * method runs the action at once if the permissions are held, otherwise it requests them under its
 * own request code. The activity forwards results to onPermissionResult, which runs the action
 * when every result is a grant, shows the denied dialog when the system will no longer show a
 * rationale, and otherwise does nothing.
 */
package com.galtevan.aionlineyn.module.authyn;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WorkInformationYNActivityPermissionsDispatcher {
  /**
   * Request codes that tell the two permission requests apart when results return.
   */
  private static final int REQUEST_OPENPICKCITY = 8;

  private static final int REQUEST_TAKEPIC = 9;

  private static final String[] PERMISSION_OPENPICKCITY = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final String[] PERMISSION_TAKEPIC = new String[] {"android.permission.CAMERA"};

  private WorkInformationYNActivityPermissionsDispatcher() {
  }

  static void takePhotoWithPermissionCheck(WorkInformationYNActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_TAKEPIC)) {
      target.takePhotoFromCamera();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_TAKEPIC, REQUEST_TAKEPIC);
    }
  }

  static void onPermissionResult(WorkInformationYNActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENPICKCITY:
      // verifyPermissions requires every requested permission to be granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCityPicker();
        } else {
        // No rationale after a denial means the user chose not to be asked again, so the dialog
        // points them to settings.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENPICKCITY)) {
            target.showLocationPermissionDenied();
          }
        }
        break;
      case REQUEST_TAKEPIC:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.takePhotoFromCamera();
        } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TAKEPIC)) {
            target.showCameraPermissionDenied();
          }
        }
        break;
      // Codes from other requests are ignored here.
      default:
        break;
    }
  }

  static void openCityPickerWithPermissionCheck(WorkInformationYNActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENPICKCITY)) {
      target.openCityPicker();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_OPENPICKCITY, REQUEST_OPENPICKCITY);
    }
  }
}
