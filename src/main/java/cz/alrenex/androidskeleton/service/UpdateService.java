/*
 * GcmTaskService that handles each scheduled task run by starting UpdateBaseService. It returns 0
 * at once, so the task reports its result before the update itself has finished.
 */
package cz.alrenex.androidskeleton.service;

import android.content.Intent;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

public class UpdateService extends GcmTaskService {

    public static final String serviceName = UpdateService.class.getName();

    @Override
    public final int onRunTask(TaskParams taskParams) {
        Intent updateIntent = new Intent(this, UpdateBaseService.class);
        startService(updateIntent);
        return 0;
    }

}
