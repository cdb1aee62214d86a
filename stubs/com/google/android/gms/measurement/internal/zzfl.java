// Stand-in for play-services-measurement's logger class com.google.android.gms.measurement.internal.zzfl (as app.text.StringHelper calls it).
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** zzat() gives the logger; zzb(), zze() and zzk() its debug, error and warning levels. */
public class zzfl {
    private static final String TAG = "FA";

    public zzfl zzat() {
        return this;
    }

    public Level zzb() {
        return new Level(Log.DEBUG);
    }

    public Level zze() {
        return new Level(Log.ERROR);
    }

    public Level zzk() {
        return new Level(Log.WARN);
    }

    public static class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, message);
        }
    }
}
