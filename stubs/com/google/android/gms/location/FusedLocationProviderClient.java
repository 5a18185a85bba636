// Stands in for Play services' FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;
    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }
    /** The newest last known location over all providers, or null; fails on a SecurityException. */
    public Task<Location> getLastLocation() {
        // Reads the platform providers at once and returns a completed Task, where the real client
        // asks Play services asynchronously.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            if (manager != null) {
                for (String provider : manager.getAllProviders()) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(newest);
    }
}
