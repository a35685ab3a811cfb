// Stand-in for Google Play services' GCM Network Manager (com.google.android.gms.gcm.Task, not served by any
// registry): the common part of a one-off or periodic task, naming the GcmTaskService that runs it and its tag.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * The Play services Task implements Parcelable; this stub does not, so its settings exist only as
 * the fields below.
 */
public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final boolean updateCurrent;
    private final boolean persisted;
    private final int requiredNetwork;
    private final boolean requiresCharging;
    private final Bundle extras;

    Task(Builder builder) {
        if (builder.serviceName == null) {
            throw new IllegalArgumentException("Must provide a GcmTaskService with setService.");
        }
        if (builder.tag == null) {
            throw new IllegalArgumentException("Must provide a tag with setTag.");
        }
        this.serviceName = builder.serviceName;
        this.tag = builder.tag;
        this.updateCurrent = builder.updateCurrent;
        this.persisted = builder.persisted;
        this.requiredNetwork = builder.requiredNetwork;
        this.requiresCharging = builder.requiresCharging;
        this.extras = builder.extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public boolean getRequiresCharging() {
        return requiresCharging;
    }

    public Bundle getExtras() {
        return extras;
    }

    public abstract static class Builder {
        String serviceName;
        String tag;
        boolean updateCurrent;
        boolean persisted;
        int requiredNetwork = NETWORK_STATE_CONNECTED;
        boolean requiresCharging;
        Bundle extras;

        public abstract Task build();
    }
}
