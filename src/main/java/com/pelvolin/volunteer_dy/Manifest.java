/*
 * Holds permission name strings as constants: one app-specific push-message permission and two
 * platform network permissions.
 */
package com.pelvolin.volunteer_dy;

public final class Manifest {
    public static final class permission {
       public static final String JPUSH_MESSAGE = "com.pelvolin.volunteer_dy.permission.JPUSH_MESSAGE";
        public static final String ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE";
        public static final String INTERNET = "android.permission.INTERNET";
    }
}
