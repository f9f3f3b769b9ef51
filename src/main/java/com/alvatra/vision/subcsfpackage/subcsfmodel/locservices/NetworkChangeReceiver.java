/*
 * On each broadcast, loads app data and asks NetworkUtil for a connectivity status code. When that
 * code is non-zero and a stored audit_backdata string is non-empty, it passes that string to
 * AuditAPIMethods.AuditResponseAdd.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.locservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;

public class NetworkChangeReceiver extends BroadcastReceiver {


    @Override
	public void onReceive(final Context context, final Intent intent) {

        AppUtilities.initializeAppData(context);
        int status = NetworkUtil.getConnectivityStatusString(context);

        if (status != 0) {
            // An absent key reads as the default "", which means nothing is pending, so no call is
            // made.
            if(!AppGlobal.xpresso_data.getString("audit_backdata","").equals("")){
                try {
                    AuditAPIMethods.AuditResponseAdd(AppGlobal.xpresso_data.getString("audit_backdata", ""));
                } catch (Exception e) {
                    // An exception from the call is only printed and never reaches the broadcast
                    // system.
                    e.printStackTrace();
                }
            }
        }
		
	}
}
