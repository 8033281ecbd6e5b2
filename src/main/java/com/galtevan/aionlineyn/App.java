/*
 * Runs once per process start: stores the application Context in a static field for code that has
 * none, then installs the crash handler.
 */
package com.galtevan.aionlineyn;

import android.app.Application;
import android.content.Context;

import com.galtevan.aionlineyn.utils.CrashHandler;

public class App extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        CrashHandler.getSingle().init(this);
    }
}
