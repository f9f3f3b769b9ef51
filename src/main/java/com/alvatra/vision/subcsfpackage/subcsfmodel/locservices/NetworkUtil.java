package com.alvatra.vision.subcsfpackage.subcsfmodel.locservices;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity status for NetworkChangeReceiver: 0 when no network is connected, 1 when one is.
 */
public class NetworkUtil {

    public static int getConnectivityStatusString(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() ? 1 : 0;
    }
}
