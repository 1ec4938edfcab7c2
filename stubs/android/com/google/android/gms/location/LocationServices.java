/*
 * Stand-in for Google Play services' fused location (com.google.android.gms.location), whose host,
 * Play services, can't run here. It hands on to android.location.LocationManager, whose fixes the
 * host sets, and answers through the real play-services-tasks Tasks.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
