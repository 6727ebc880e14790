/*
 * Reports whether the device has a usable network by asking ConnectivityManager, checking only the
 * active network on Lollipop and later and scanning every network on older releases.
 */
package com.app.employeetracker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    @SuppressLint("NewApi")
    public boolean isConnectingToInternet() {
        boolean connected = false;

        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkInfo ni = connectivity.getActiveNetworkInfo();
            // isConnectedOrConnecting also accepts a network still being set up, so true does not
            // mean traffic can flow yet.
            if (ni != null && ni.isConnectedOrConnecting()) {
                connected = true;

            }

            return connected;

        } else {
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                    for (NetworkInfo anInfo : info)
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network", "NETWORKNAME: "
                                    + anInfo.getTypeName());
                            return true;
                        }
            }
            return false;

        }
    }
}
