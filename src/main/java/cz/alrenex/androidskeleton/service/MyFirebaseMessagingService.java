package cz.alrenex.androidskeleton.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.aa;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import nhvisions.familycare.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getName();
    private static final Random random = new Random();

    @Override
    public final void a(RemoteMessage remoteMessage) {
        // Title, body and tag come from the notification payload. The tag is used as the intent
        // action.
        String title = remoteMessage.b().a();
        String body = remoteMessage.b().b();
        String tag = remoteMessage.b().c();
        Map<String, String> data = remoteMessage.a();
        Intent intent = new Intent(tag);
        // No package is set, so any app's activity matching the tag action may open.
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each data pair becomes an extra, so the opened screen sees the whole payload.
        for (String key : data.keySet()) {
            intent.putExtra(key, data.get(key));
        }
        // A random request code keeps each pending intent distinct, so FLAG_UPDATE_CURRENT doesn't
        // overwrite the extras of an earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        aa.d_2 builder = new aa.d_2(this)
                .a(R.drawable.ic_notification)
                .d(android.support.v4.b.b_2.c(this, R.color.color_accent))
                .a(title)
                .b(body)
                .a()
                .c(Notification.DEFAULT_ALL)
                .a(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A random id keeps earlier notifications on screen instead of replacing them.
        notificationManager.notify(random.nextInt(), builder.b());
    }

}
