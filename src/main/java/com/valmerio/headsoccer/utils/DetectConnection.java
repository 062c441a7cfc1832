/*
 * Reports whether the device's active network is both available and connected, using
 * ConnectivityManager.
 */
package com.valmerio.headsoccer.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class DetectConnection {

    public static boolean checkInternetConnection(Context context) {
        // Starts true, so if anything in the try throws, the method reports a connection.
        boolean control = true;
        try {
            // get Connectivity Manager object to check connection
            ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Check for network connections
            if (connec.getActiveNetworkInfo() != null &&
                    connec.getActiveNetworkInfo().isAvailable() &&
                    connec.getActiveNetworkInfo().isConnected()) {
                control = true;
            } else {
                // No active network gives false.
                control = false;
            }
        } catch (Exception e) {
            CONSTANTS.logCat("DetectConnection Exception = " + e.getMessage());
        }
        return control;
    }
}
