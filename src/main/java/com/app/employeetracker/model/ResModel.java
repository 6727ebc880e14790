package com.app.employeetracker.model;

/*
 * ResModel.java : The status and msg that every reply of the server carries.
 */

public class ResModel {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }
}
