/*
 * Shows short toasts through the application context, so no Activity is needed; call it on the
 * main thread.
 */
package com.galtevan.aionlineyn.utils;

import android.widget.Toast;

import com.galtevan.aionlineyn.App;

public class T {
    public static void showShort(String message) {
        Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }
}
