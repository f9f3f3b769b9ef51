/*
 * Handles connectivity broadcasts. When NetworkUtil reports a non-zero status and stored
 * "audit_backdata" is non-empty, that string is passed to AuditAPIMethods.AuditResponseAdd.
 * Failures are only printed.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.locservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.AuditAPIMethods;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {

        // This must run before AppGlobal.xpresso_data is read below.
        AppUtilities.initializeAppData(context);
        int status = NetworkUtil.getConnectivityStatusString(context);
        if (status != 0) {
            // Upload any audit data that was stored while offline
            if(!AppGlobal.xpresso_data.getString("audit_backdata","").equals("")){
                try {
                    AuditAPIMethods.AuditResponseAdd(AppGlobal.xpresso_data.getString("audit_backdata",""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
