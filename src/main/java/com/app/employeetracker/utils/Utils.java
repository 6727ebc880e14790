package com.app.employeetracker.utils;

import android.content.Context;
import android.util.Patterns;
import android.widget.Toast;

import com.app.employeetracker.R;

/*
 * Utils.java : Email check and the toasts that report the server's replies.
 */

public class Utils {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showSuccessToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Reports a request that got no usable reply, naming what failed.
     */
    public static void showError(Throwable e, Context context) {
        String reason = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
        showErrorToast(context, context.getString(R.string.request_failed, reason));
    }
}
