/*
 * Stand-in for Getui's GS analytics SDK (GsManager), which can't be had here. It counts events
 * for a reporting service that doesn't exist in this build, so recording an event does nothing.
 */
package com.getui.gs.sdk;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
    }
}
