/*
 * Starts LoginActivity the way the launcher does and checks how it handles location permissions
 * and the last known network fix. With location granted and a fix at 12.5, 77.25, both values must
 * end up stored as strings in Preferences. With nothing granted, one request must name four
 * permissions in a set order, and no position is stored.
 */
package com.app.employeetracker;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final EmployeeTrackerApp app = TestSupport.app();
    /**
     * The shadow of this manager is where the test sets the provider state and the last fix.
     */
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Test
    public void launcherOpensLoginAndSeedsThePositionFromTheLastNetworkFix() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // Only the two location permissions are granted here; the network ones stay missing.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        // setup runs create, start, resume and visible, so the provider and fix must be in place
        // before this call.
        Robolectric.buildActivity(LoginActivity.class, launch).setup();

        assertEquals("12.5", app.getPreferences().getLatitude());
        assertEquals("77.25", app.getPreferences().getLongitude());
    }

    @Test
    public void withNothingGrantedItAsksForEveryMissingPermission() {
        // With the network provider off and nothing granted, no fix is read, and latitude stays as
        // Preferences starts it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(Arrays.asList(INTERNET, ACCESS_NETWORK_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals("", app.getPreferences().getLatitude());
    }
}
