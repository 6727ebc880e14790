/*
 * Builds the Preferences and the Retrofit helper once per process, pointing the helper at the
 * base_url string resource. Every screen that casts its application context to this class then
 * gets these same two objects.
 */
package com.app.employeetracker;

import android.app.Application;

import com.app.employeetracker.api.ApiRequestHelper;
import com.app.employeetracker.session.Preferences;

/**
 * Holds the one Preferences and the one API helper that the screens share.
 */
public class EmployeeTrackerApp extends Application {
    private Preferences preferences;
    private ApiRequestHelper apiRequestHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new Preferences(this);
        apiRequestHelper = new ApiRequestHelper(getString(R.string.base_url));
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public ApiRequestHelper getApiRequestHelper() {
        return apiRequestHelper;
    }
}
