/*
 * Answers whether the device has a connected active network, which the screens check before
 * calling the backend.
 */
package com.welvavo.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * True when the active network is connected.
     */
    public static boolean checkNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, e.g. in airplane mode, and
        // that case returns false before isConnected is asked.
        return networkInfo != null && networkInfo.isConnected();
    }
}
