/*
 * Registers a GPS listener with the system LocationManager, asking for updates at least ten
 * seconds and ten metres apart. For each fix it receives, it looks up an address through
 * LocationAddress and passes the fix and that address to the caller's SamLocationListener. Status
 * and provider changes are ignored.
 */
package com.app.employeetracker.currentLocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/*
 * LocationRequestService : Takes GPS updates from the LocationManager and hands each one on with its address
 */

public class LocationRequestService {

    private static final long MIN_TIME_MS = 10000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final LocationAddress locationAddress = new LocationAddress();

    public LocationRequestService(Context context) {
        this.context = context;
    }

    /**
     * The callers hold the location permission or have asked for it; updates come on the calling
     * thread's looper.
     */
    @SuppressLint("MissingPermission")
    public void executeService(final SamLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // The address lookup runs inside onLocationChanged, on the thread that delivers
                // the fix, and finishes before the caller's listener is called.
                listener.onLocationUpdate(location, locationAddress.getAddressFromLocation(location.getLatitude(), location.getLongitude(), context));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
    }

    /**
     * Receives each fix with the address found for it; MapsActivity keeps only the coordinates.
     */
    public interface SamLocationListener {
        void onLocationUpdate(Location location, Address address);
    }
}
