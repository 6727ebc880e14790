/*
 * MainActivity sends a fixed login request as soon as it is created. These cases check the toast
 * for the server's refusal, the toast when no server is listening, and that a reply arriving after
 * destruction shows nothing.
 */
package com.app.employeetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theServerRefusesTheFixedLoginAndTheToastSaysWhy() throws Exception {
        TestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitReply(activity.cpd);

        // The server's msg for the missing email is shown as it arrives.
        assertEquals("email is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNothingListeningTheRequestErrorIsShown() throws Exception {
        TestSupport.stopServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitReply(activity.cpd);

        // Only the start of the text is checked, because the reason after it comes from the
        // exception. The toast text is also passed as the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Request failed: "));
    }

    @Test
    public void aReplyAfterTheScreenIsDestroyedIsDropped() throws Exception {
        TestSupport.startServer();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        // Here create itself sends the request, so it is the action run before destroy.
        TestSupport.destroyBeforeTheReply(screen::create, screen);

        assertNull(ShadowToast.getLatestToast());
    }
}
