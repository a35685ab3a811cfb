// Stand-in for Google Play services' GCM Network Manager (com.google.android.gms.gcm.PeriodicTask, not served by
// any registry): a task that runs again every period (seconds), with a flex window before each period end.
package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Unlike the Play services PeriodicTask, which is Parcelable with a CREATOR so the scheduler can
 * take it across processes, this stub has no parcel form and keeps period and flex only in this
 * object.
 */
public class PeriodicTask extends Task {
    private final long period;
    private final long flex;

    PeriodicTask(Builder builder) {
        super(builder);
        this.period = builder.period;
        this.flex = builder.flex;
    }

    public long getPeriod() {
        return period;
    }

    public long getFlex() {
        return flex;
    }

    public static class Builder extends Task.Builder {
        long period = -1L;
        long flex = -1L;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setPeriod(long periodSeconds) {
            this.period = periodSeconds;
            return this;
        }

        public Builder setFlex(long flexSeconds) {
            this.flex = flexSeconds;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        @Override
        public PeriodicTask build() {
            if (period <= 0L) {
                throw new IllegalArgumentException("Must call setPeriod with a positive period.");
            }
            if (flex < 0L || flex > period) {
                // as the real API does: no flex given means ten percent of the period
                flex = (long) (period * 0.1f);
            }
            return new PeriodicTask(this);
        }
    }
}
