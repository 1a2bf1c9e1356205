// Stand-in for Play services location's FusedLocationProviderClient (AAR only): the device has no location to give.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    /**
     * Completes with no location, as on a device that has none yet.
     */
    public Task<Location> getLastLocation() {
        return new Task<>();
    }
}
