// Stand-in for Google Play services' GCM Network Manager (com.google.android.gms.gcm.GcmTaskService, not served
// by any registry): the service a scheduled task is handed to. Each start that carries a task's tag runs
// onRunTask on a worker thread (one task at a time, as tasks may block), then the service stops itself when
// no task is left.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = GcmNetworkManager.ACTION_TASK_READY;

    private ExecutorService executor;

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || intent.getStringExtra(GcmNetworkManager.EXTRA_TAG) == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final TaskParams params = new TaskParams(intent.getStringExtra(GcmNetworkManager.EXTRA_TAG),
                (Bundle) intent.getParcelableExtra(GcmNetworkManager.EXTRA_EXTRAS));
        synchronized (this) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(() -> {
                // This stub drops the result of onRunTask, whereas in the library
                // RESULT_RESCHEDULE has the task run again later.
                onRunTask(params);
                stopSelf(startId);
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
        super.onDestroy();
    }
}
