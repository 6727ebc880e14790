/*
 * Holds this app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.app.employeetracker;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.app.employeetracker.permission.C2D_MESSAGE";
    }
}
