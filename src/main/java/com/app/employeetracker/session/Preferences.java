/*
 * Wraps the context's default SharedPreferences with typed getters and setters, plus helpers for
 * stored coordinates, a remember-me value, an authentication flag and the logged-in user. The user
 * is kept as a Gson JSON string under one key, and the presence of that key is what marks a login.
 * Setters save with commit, which writes synchronously.
 */
package com.app.employeetracker.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.app.employeetracker.model.LoginModel;
import com.google.gson.Gson;

import java.util.Set;

/*
 * Preferences.java : This class is use to save all type of values in shared preference.
 */

public class Preferences {

    private static final String LOGGED_IN_USER = "LOGGED_IN_USER";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String REMEMBER_ME = "REMEMBER_ME";
    private static final String IS_AUTHENTICATED = "IS_AUTHENTICATED";
    Set<String> strings;
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Preferences(Context context) {

        this.context = context;
    }


    /**
     * Obtain Shared Preference instance
     */
    protected SharedPreferences getSharedPreferences(String name) {
        // The name is ignored, so every key lives in the one default file; being protected, this
        // could be overridden by a subclass to split them.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Get string preference value
     */
    public String getString(
            String key,
            String defaultValue) {

        return this.getSharedPreferences(key)
                .getString(key, defaultValue);
    }

    /**
     * Set string preference value
     */
    public void setString(
            String key,
            String value) {

        SharedPreferences.Editor editor = this.getSharedPreferences(key)
                .edit();
        editor.putString(key, value);
        // commit returns whether the write succeeded, but that result is dropped here.
        editor.commit();
    }

    /**
     * Get boolean preference value
     */
    public boolean getBoolean(
            String key,
            boolean defaultValue) {

        return this.getSharedPreferences(key)
                .getBoolean(key, defaultValue);
    }

    /**
     * Set boolean preference value
     */
    public void setBoolean(
            String key,
            boolean value) {

        SharedPreferences.Editor editor = this.getSharedPreferences(key)
                .edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * @return true if user has been already logged in app, otherwise false
     */
    public boolean isLoggedInUser() {
        // Any stored value, even an empty string, counts as logged in, although getLoggedInUser
        // returns null for an empty one.
        return getString(LOGGED_IN_USER, null) != null;
    }

    /*
     * Clear value store in shared preference of logged in user
     */

    public void logOutUser() {

        SharedPreferences.Editor editor =
                this.getSharedPreferences(LOGGED_IN_USER)
                        .edit();
        // Only the user JSON is removed; the remember-me value, authentication flag and
        // coordinates stay, so isAuthenticated can still be true after logout.
        editor.remove(LOGGED_IN_USER);
        editor.apply();
        editor.commit();
    }

    public void setLatitude(String latitude) {
        setString(LATITUDE, latitude);
    }

    public String getLatitude() {
        // An unset coordinate reads back as an empty string, not null.
        return getString(LATITUDE, "");
    }

    public void setLongitude(String longitude) {
        setString(LONGITUDE, longitude);
    }

    public String getLongitude() {
        return getString(LONGITUDE, "");
    }

    /**
     * @return logged in user data if exists, otherwise null
     */
    public LoginModel getLoggedInUser() {
        // Absent or empty JSON gives null; otherwise the text is parsed back into the LoginModel
        // written by setLoggedInUser.
        String loginDetail = getString(LOGGED_IN_USER, null);
        if (TextUtils.isEmpty(loginDetail)) {
            return null;
        }
        return new Gson().fromJson(loginDetail, LoginModel.class);
    }

    public void setLoggedInUser(LoginModel user) {
        // Gson writes a null user as the text null, which isLoggedInUser still counts as a login
        // while getLoggedInUser parses it back to null.
        setString(LOGGED_IN_USER, new Gson().toJson(user));
    }

    private Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getSharedPreferences(key).getStringSet(key, defaultValue);
    }

    public void setStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = this.getSharedPreferences(key)
                .edit();
        editor.putStringSet(key, value);
        editor.commit();
    }

    public void setRememberMe(String remember_me) {
        setString(REMEMBER_ME, remember_me);
    }

    public String getRememberMe() {
        return getString(REMEMBER_ME, "");
    }

    public void setIsAuthenticated(boolean isAuthenticated) {
        setBoolean(IS_AUTHENTICATED, isAuthenticated);
    }

    public boolean isAuthenticated() {
        // False until setIsAuthenticated has stored a value.
        return getBoolean(IS_AUTHENTICATED, false);
    }


}
