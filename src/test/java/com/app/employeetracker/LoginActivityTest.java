/*
 * Drives LoginActivity against the test server through its login form and its forgot-password
 * dialog, with every permission the screen asks for granted first. Each action sets the fields,
 * clicks, and hands the screen's progress dialog to TestSupport.awaitReply. The checks then read
 * the latest toast, the stored user, field errors or the next started activity.
 */
package com.app.employeetracker;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.employeetracker.session.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Preferences preferences = TestSupport.app().getPreferences();
    private ActivityController<LoginActivity> screen;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // These are the four permissions the screen asks for when they are missing.
        shadowOf(TestSupport.app()).grantPermissions(INTERNET, ACCESS_NETWORK_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = screen.get();
    }

    /**
     * Used for both accepted and refused logins; for logins refused by validation, the checks read
     * only field errors and toasts.
     */
    private void login(String email, String password) throws InterruptedException {
        activity.etEmail.setText(email);
        activity.etPassword.setText(password);
        TestSupport.click(activity.btnLogin);
        TestSupport.awaitReply(activity.cpd);
    }

    @Test
    public void knownUserIsSavedAndMapsOpens() throws Exception {
        login("asha.rao@tracker.example", "asha@123");

        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
        // The id comes from the reply stored whole in Preferences, which MapsActivity reads next.
        assertEquals("101", preferences.getLoggedInUser().getResponseData().getUserDetails().getId());
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The login screen finished itself after starting MapsActivity, so Back does not return to
        // it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMsgAndSavesNothing() throws Exception {
        login("asha.rao@tracker.example", "wrong");

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(preferences.getLoggedInUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLoginReplyAfterTheScreenIsDestroyedIsDropped() {
        activity.etEmail.setText("asha.rao@tracker.example");
        activity.etPassword.setText("asha@123");
        // The click sends the login, and the screen is destroyed before the reply is handled. A
        // dropped reply leaves no stored user, no new screen and no toast.
        TestSupport.destroyBeforeTheReply(activity.btnLogin::performClick, screen);

        assertNull(preferences.getLoggedInUser());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachBadFieldIsMarkedAndNothingIsSent() throws Exception {
        // The checks run in order: empty email, then malformed email, then blank password. A
        // password of only spaces counts as blank, and the absence of any toast shows nothing
        // reached the server.
        login("", "asha@123");
        assertEquals("Please enter email", activity.etEmail.getError().toString());
        login("asha.rao", "asha@123");
        assertEquals("Enter valid email", activity.etEmail.getError().toString());
        login("asha.rao@tracker.example", "   ");
        assertEquals("Please enter password", activity.etPassword.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicking the forgot-password text opens an AlertDialog, and the latest one shown is taken as
     * that dialog.
     */
    private AlertDialog openForgotPassword() {
        TestSupport.click(activity.tvForgotpas);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void submit(AlertDialog dialog, String email) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.Et_Email)).setText(email);
        TestSupport.click(dialog.findViewById(R.id.Btn_Submit));
        TestSupport.awaitReply(activity.cpd);
    }

    @Test
    public void forgotPasswordGivesTheAdminsNumberAndAddress() throws Exception {
        AlertDialog dialog = openForgotPassword();
        submit(dialog, "vikram.das@tracker.example");
        // After a known email, the contact block shows and the send-mail block hides.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_Contact).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.LL_SendMail).getVisibility());

        TestSupport.click(dialog.findViewById(R.id.rl_Call));
        // The call row opens the dialer with contact_number as a tel: URI; ACTION_DIAL does not
        // place the call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());

        TestSupport.click(dialog.findViewById(R.id.rl_Mail));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail row starts a chooser that wraps an ACTION_SEND intent, whose EXTRA_EMAIL array
        // holds only the admin address from the reply.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"admin@tracker.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

        TestSupport.click(dialog.findViewById(R.id.iv_Close));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgotPasswordRefusesBadAndUnknownEmails() throws Exception {
        AlertDialog dialog = openForgotPassword();
        EditText email = dialog.findViewById(R.id.Et_Email);
        // The dialog checks the email the same way as the login form; no toast after the two bad
        // entries shows nothing was sent.
        submit(dialog, "");
        assertEquals("Please enter email", email.getError().toString());
        submit(dialog, "nobody@");
        assertEquals("Enter valid email", email.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A well-formed email the server does not know gets back the server's message, and the
        // contact block stays hidden.
        submit(dialog, "nobody@tracker.example");
        assertEquals("No user has the email nobody@tracker.example", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_Contact).getVisibility());
    }
}
