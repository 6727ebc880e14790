package com.app.employeetracker.currentLocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/*
 * LocationAddress :This class is use for fetching location address with the help of latitude and longitude
 */

public class LocationAddress {

    private static final String TAG = "LocationAddress";
    /**
     * Kept between calls, so a failed or empty lookup returns the previous address, or null if
     * none succeeded yet.
     */
    private Address address;

    /*
        Get address from latitude longitude*/

    public Address getAddressFromLocation(final double latitude, final double longitude,
                                          final Context context) {

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one match; only the first entry is ever used.
            List<Address> addressList = geocoder.getFromLocation(
                    latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                address = addressList.get(0);
            }
        } catch (IOException e) {
            // A network or service failure is logged and swallowed, never thrown to the caller.
            Log.e(TAG, "Unable connect to Geocoder", e);
        }
        return address;
    }
}
