// Stand-in for Google Play services' GCM Network Manager (com.google.android.gms.gcm.TaskParams, not served by
// any registry): what onRunTask receives, the tag and extras of the task that is due.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag) {
        this(tag, null);
    }

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "TaskParams{tag=" + tag + ", extras=" + extras + "}";
    }
}
