/*
 * Stand-in for the Getui push SDK's PushManager (a push service that can't be had here).
 * Once both the push service and the intent service are registered, it makes a client id
 * for this install and hands it to the intent service, as the real SDK does on connecting.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> pushService;
    private Class<?> intentService;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> serviceClass) {
        pushService = serviceClass;
        connect(context);
    }

    public void registerPushIntentService(Context context, Class<?> serviceClass) {
        intentService = serviceClass;
        connect(context);
    }

    public String getClientid(Context context) {
        return clientId;
    }

    private void connect(Context context) {
        if (pushService == null || intentService == null) {
            return;
        }
        if (clientId == null) {
            // The id is a random UUID without hyphens, made once per process and never stored,
            // unlike the real SDK, whose id comes from its server.
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        context.startService(new Intent(context, pushService));
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }
}
