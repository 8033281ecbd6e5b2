/*
 * Starts MainActivity under Robolectric against the ApiStub server that StubTest runs, waits for
 * its first data to arrive, then prints every non-empty text in the visible view tree.
 */
package com.galtevan.aionlineyn;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevan.aionlineyn.module.base.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: opens the launcher activity against the API stand-in and prints
 * the texts its screen shows. Left out of the test run (see pom.xml); run it with -Dtest=LaunchMain.
 */
public class LaunchMain extends StubTest {
    @Test
    public void launch() {
        System.out.println("API stand-in on " + stub.url());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The borrow amount stays empty until a reply has been bound, so a non-empty value marks
        // the first round trip as done.
        waitFor(() -> !text(activity, R.id.tv_borrow_accout_money).isEmpty()); // the stand-in's first reply
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first; an invisible view is skipped together with all its children,
     * even visible ones.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
