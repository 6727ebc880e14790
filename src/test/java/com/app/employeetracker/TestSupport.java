package com.app.employeetracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** Starts the stand-in server of stubs/ at the base URL and waits for the app's replies. */
final class TestSupport {
    static StandInServer server;

    static StandInServer startServer() throws IOException {
        if (server == null) {
            server = new StandInServer(StandInServer.DEFAULT_DATA, StandInServer.DEFAULT_PORT);
        }
        return server;
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    static EmployeeTrackerApp app() {
        return (EmployeeTrackerApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Clicks, then drains the main looper: that also ends ButterKnife's click debouncing, which
     * is static and would otherwise swallow the clicks of the next test.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drains the main looper until the screen's progress dialog closes, that is, the reply came. */
    static void awaitReply(Dialog progress) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (progress.isShowing()) {
            assertTrue("no reply within 10 s", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs the screen's request on the calling thread, so that its reply waits on the main looper,
     * then destroys the screen before that reply is handed over.
     */
    static void destroyBeforeTheReply(Runnable request, ActivityController<?> screen) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            request.run();
        } finally {
            RxJavaPlugins.reset();
        }
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
