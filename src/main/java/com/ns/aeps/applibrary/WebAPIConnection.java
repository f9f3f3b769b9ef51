/*
 * Performs one SOAP call through WebAPIRequest.InvokeAPI on a background thread and hands the
 * outcome back on the main thread. doInBackground keeps any thrown exception in a field and
 * returns null. onPostExecute then reads that field to build an "Error: " message. With a
 * callback, the raw reply or the error text goes to it. Without one, only an "AuditResponseAdd"
 * reply is examined, to decide whether the stored audit data is cleared.
 */
package com.ns.aeps.applibrary;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnection extends AsyncTask<String, Void, String> {
    private String _MehtodName;
    private Hashtable<String, String> _Params;
    private ApiDataInterface _apiDataInterface;
    private Exception exception;

    /**
     * Only stores the arguments; no request is sent until execute() runs the task.
     */
    public WebAPIConnection(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        _Params = Params;
        _apiDataInterface = apiDataInterface;
    }

    protected void onPreExecute() {
    }

    /**
     * The urls arguments are ignored, because the endpoint is fixed inside InvokeAPI.
     */
    protected String doInBackground(String... urls) {
        String Response = null;
        try {
            Response = WebAPIRequest.InvokeAPI(_MehtodName, _Params);
        } catch (Exception e) {
            this.exception = e;
        }
        return Response;
    }

    protected void onProgressUpdate(Void... progress) {
    }

    protected void onPostExecute(String feed) {
        // A null callback marks a fire-and-forget call whose reply is used only for the audit
        // check below, and a failed call is then silently dropped.
        if (_apiDataInterface != null) {
            if (feed != null) {
                try {
                    _apiDataInterface.getResponse(feed);
                } catch (NullPointerException e) {
                    try {
                        _apiDataInterface.getResponse("Error: " + e.getMessage());
                    } catch (NullPointerException gone) {
                        // the screen that asked is gone, so there is no one to tell
                    }
                }
            } else {
                _apiDataInterface.getResponse("Error: " + this.exception.getMessage());
            }
        } else {
            try {
                if (feed != null) {
                    if (_MehtodName.equals("AuditResponseAdd")) {

                        // Clear the stored audit data unless the server reports status "0"
                        JSONArray jsonArr = new JSONArray(feed);
                        // A reply like [{"status":"1"}] blanks the entry, while [{"status":0}] or
                        // [{"status":"0"}] keeps it, since both render as "0". A reply that is not
                        // such an array raises JSONException and leaves the entry unchanged.
                        if(!(jsonArr.getJSONObject(0).get("status").toString()).equals("0")){
                            SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                            pref.putString("audit_backdata", "");
                            pref.commit();
                        }
                    }
                }

            } catch (JSONException e) {

            }
        }
    }
}
