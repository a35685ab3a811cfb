// Stand-in for Google Play services' GCM Network Manager (com.google.android.gms.gcm.GcmNetworkManager, not
// served by any registry). schedule() hands the task to its GcmTaskService: it starts that service with the
// task's tag and extras (the service then calls onRunTask), and a periodic task also gets a repeating alarm
// that starts the service again every period.
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String ACTION_TASK_READY = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";

    private static GcmNetworkManager instance;
    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GcmNetworkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void schedule(Task task) {
        Intent intent = taskIntent(task.getServiceName(), task.getTag());
        if (task.getExtras() != null) {
            intent.putExtra(EXTRA_EXTRAS, task.getExtras());
        }
        if (task instanceof PeriodicTask) {
            long periodMillis = ((PeriodicTask) task).getPeriod() * 1000L;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    SystemClock.elapsedRealtime() + periodMillis, periodMillis, pendingIntent(intent));
        }
        // The service starts at once, unlike the real manager, which waits for the task's
        // execution window and its network and charging requirements.
        context.startService(intent);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        Intent intent = taskIntent(service.getName(), tag);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only the repeating alarm is cancelled, so a service already started still runs its task,
        // unlike the real cancelTask, which also withdraws pending one-off tasks.
        alarmManager.cancel(pendingIntent(intent));
    }

    private Intent taskIntent(String serviceName, String tag) {
        Intent intent = new Intent(ACTION_TASK_READY);
        intent.setComponent(new ComponentName(context.getPackageName(), serviceName));
        intent.putExtra(EXTRA_TAG, tag);
        return intent;
    }

    private PendingIntent pendingIntent(Intent intent) {
        return PendingIntent.getService(context, intent.getStringExtra(EXTRA_TAG).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
