// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService, not served by
// any registry): the service a push is delivered to. An intent with action com.google.android.c2dm.intent.RECEIVE
// or com.google.firebase.MESSAGING_EVENT (or none) becomes a RemoteMessage from its extras and is passed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && (intent.getAction() == null || ACTION_RECEIVE.equals(intent.getAction())
                || ACTION_MESSAGING_EVENT.equals(intent.getAction()))) {
            // All such intents reach onMessageReceived here; the real service routes message_type
            // deleted or send events to other callbacks.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
