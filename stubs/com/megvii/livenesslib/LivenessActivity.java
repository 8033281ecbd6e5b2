/*
 * Stand-in for Megvii's liveness screen. Like the SDK it checks the licence first and, without
 * one, returns a failed result at once ({"result": "<failure>"} under "result"). With a licence it
 * would need the face camera, which this host lacks, so it fails there too.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class LivenessActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String failure = new LivenessLicenseManager(this).checkCachedLicense() ? "No face found" : "Authorization failed";
        setResult(RESULT_OK, new Intent().putExtra("result", "{\"result\":\"" + failure + "\"}"));
        finish();
    }
}
