/*
 * Turns each incoming FCM message that has a notification part into a system notification. The
 * intent uses the tag as its action, is limited to this package, carries every data entry as a
 * string extra, and is opened as an activity when the notification is tapped.
 */
package cz.alrenex.androidskeleton.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import nhvisions.familycare.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFirebaseMessagingService.class.getName();
    /**
     * Shared source for both the PendingIntent request codes and the notification ids.
     */
    private static final Random random = new Random();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Title, body and tag come from the notification payload. The tag is used as the intent
        // action.
        // A data-only message has no notification part and shows nothing.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }
        String title = notification.getTitle();
        String body = notification.getBody();
        String tag = notification.getTag();
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(tag);
        // The package is set, so only this app's activity matching the tag action may open.
        intent.setPackage(getPackageName());
        // Needed because the activity is started from a Service context, outside any existing
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (String key : data.keySet()) {
            intent.putExtra(key, data.get(key));
        }
        // A random request code gives each message its own PendingIntent; with a fixed code,
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier notification that is still
        // shown.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, random.nextInt(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_accent))
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A random id makes each message add a notification instead of replacing the previous one;
        // only an equal random value would replace one.
        notificationManager.notify(random.nextInt(), builder.build());
    }

}
