/*
 * Gson fills responseData from the reply's JSON, mapping contact_number and admin_email onto the
 * nested fields; status and msg come from the ResModel base.
 */
package com.app.employeetracker.model;

import com.google.gson.annotations.SerializedName;

/*
 * ForgetpasModel.java : The forgot-password reply, with the admin's contact number and email.
 */

public class ForgetpasModel extends ResModel {

    /**
     * Stays null when the reply's JSON has no responseData key.
     */
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {
        @SerializedName("contact_number")
        private String contactNumber;
        @SerializedName("admin_email")
        private String adminEmail;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getAdminEmail() {
            return adminEmail;
        }
    }
}
