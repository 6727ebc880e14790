/*
 * Gson maps the login reply onto responseData, then userDetails, then the user's fields.
 * MapsActivity reads the names, designation and token through this nesting after Preferences has
 * stored the whole reply.
 */
package com.app.employeetracker.model;

import com.google.gson.annotations.SerializedName;

/*
 * LoginModel.java : The login reply; Preferences stores it whole as the logged-in user.
 */

public class LoginModel extends ResModel {

    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        /**
         * Fields without SerializedName, such as this one, id, designation and token, match JSON
         * keys spelled the same way.
         */
        private UserDetails userDetails;

        public UserDetails getUserDetails() {
            return userDetails;
        }
    }

    public static class UserDetails {
        private String id;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        private String designation;
        /**
         * Sent unchanged as the Authorization value when MapsActivity posts the position.
         */
        private String token;

        public String getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDesignation() {
            return designation;
        }

        public String getToken() {
            return token;
        }
    }
}
