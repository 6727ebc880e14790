/*
 * Before each case, logs a known user in through the real LOGIN call and stores the reply in
 * Preferences. The cases then check MapsActivity's header and offline icon, the position update,
 * the refusal of a bad token, the dropping of a late reply, the storing of a fresh GPS fix, and
 * logout.
 */
package com.app.employeetracker;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.app.employeetracker.model.LoginModel;
import com.app.employeetracker.session.Preferences;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private final EmployeeTrackerApp app = TestSupport.app();
    private final Preferences preferences = app.getPreferences();
    private StandInServer server;

    @Before
    public void logIn() throws Exception {
        server = TestSupport.startServer();
        Map<String, Object> form = new HashMap<>();
        form.put("email", "vikram.das@tracker.example");
        form.put("password", "vikram@456");
        form.put("is_forget", "no");
        // blockingGet waits for the reply, so the user is stored before any screen opens.
        preferences.setLoggedInUser(app.getApiRequestHelper().getClient().LOGIN(form).blockingGet());
    }

    private MapsActivity open() {
        return Robolectric.buildActivity(MapsActivity.class).setup().get();
    }

    @Test
    public void showsTheSavedUserAndWhetherTheDeviceIsOffline() {
        MapsActivity activity = open();
        assertEquals("Vikram", activity.tvUserName.getText().toString());
        assertEquals("Das", activity.tvUserLastname.getText().toString());
        assertEquals("Sales Officer", activity.tvDesignation.getText().toString());
        assertEquals(View.GONE, activity.ivOffline.getVisibility());

        // With no active network, a newly opened screen shows the icon; the earlier screen is not
        // refreshed, since it checks only in onCreate.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.VISIBLE, open().ivOffline.getVisibility());
    }

    @Test
    public void updateSendsTheStoredPosition() throws Exception {
        preferences.setLatitude("12.5");
        preferences.setLongitude("77.25");
        MapsActivity activity = open();
        TestSupport.click(activity.tvUpdate);
        TestSupport.awaitReply(activity.cpd);

        assertEquals("Location updated", ShadowToast.getTextOfLatestToast());
        // The server records, under the logged-in user's id, the two stored strings joined by a
        // comma, unchanged.
        assertEquals("12.5,77.25", server.positionOf("102"));
    }

    @Test
    public void updateWithABadTokenIsRefused() throws Exception {
        preferences.setLatitude("1.5");
        preferences.setLongitude("2.5");
        // A hand-made login with id 103 and token "stale" replaces the stored one. Only the token
        // identifies the user in the request, so the server refuses it and records nothing for
        // 103.
        preferences.setLoggedInUser(new Gson().fromJson(
                "{\"responseData\":{\"userDetails\":{\"id\":\"103\",\"token\":\"stale\"}}}", LoginModel.class));
        MapsActivity activity = open();
        TestSupport.click(activity.tvUpdate);
        TestSupport.awaitReply(activity.cpd);

        assertEquals("Invalid token", ShadowToast.getTextOfLatestToast());
        assertNull(server.positionOf("103"));
    }

    @Test
    public void anUpdateReplyAfterTheScreenIsDestroyedIsDropped() {
        ActivityController<MapsActivity> screen = Robolectric.buildActivity(MapsActivity.class).setup();
        // The tap sends the update, and destroying the screen before the reply must leave no
        // toast.
        TestSupport.destroyBeforeTheReply(screen.get().tvUpdate::performClick, screen);

        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFreshPositionIsStored() {
        // Only fine location is granted, which the GPS provider needs.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        MapsActivity activity = open();
        // The tap registers the GPS listener. The simulated fix goes to it, and idling the main
        // looper runs the delivery before the checks.
        TestSupport.click(activity.ivCurrentLoc);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.625);
        fix.setLongitude(77.5);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The doubles are stored as String.valueOf text, so 28.625 becomes "28.625".
        assertEquals("28.625", preferences.getLatitude());
        assertEquals("77.5", preferences.getLongitude());
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        MapsActivity activity = open();
        TestSupport.click(activity.ivLogout);

        // Logout empties the stored user, starts LoginActivity and finishes this screen.
        assertNull(preferences.getLoggedInUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
