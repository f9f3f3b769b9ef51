/*
 * Runs one SOAP call through WebAPIRequest.InvokeAPI on a background thread and passes the reply
 * text to an ApiDataInterface listener on the main thread. doInBackground stores any thrown
 * exception in a field and returns null, and onPostExecute reads that field to build an "Error: "
 * message. When no listener is given, the reply is not forwarded; an AuditResponseAdd reply may
 * instead clear the stored audit data.
 */
package com.smart.pay.applibrary;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnection extends AsyncTask<String, Void, String> {
    private Hashtable<String, String> _Params;
    private String _MehtodName;
    private ApiDataInterface _apiDataInterface;
    /**
     * Set only by the catch in doInBackground and read in onPostExecute when the response is null.
     */
    private Exception exception;

    public WebAPIConnection(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        _Params = Params;
        _apiDataInterface = apiDataInterface;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            return WebAPIRequest.InvokeAPI(_MehtodName, _Params);
        } catch (Exception e) {
            this.exception = e;
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPostExecute(String response) {
        // AsyncTask calls this on the main thread after doInBackground returns, so the listener
        // runs on the main thread.
        if (_apiDataInterface != null) {
            if (response != null) {
                try {
                    _apiDataInterface.getResponse(response);
                } catch (NullPointerException ex1) {
                    try {
                        _apiDataInterface.getResponse("Error: " + ex1.getMessage());
                    } catch (NullPointerException gone) {
                        // the screen that asked is gone, so there is no one to tell
                    }
                }
            } else {
                _apiDataInterface.getResponse("Error: " + exception.getMessage());
            }
        }
        else{

            // Without a listener, a successful audit upload clears the locally stored audit data
            try {
                if(response!=null) {
                    if (_MehtodName.equals("AuditResponseAdd")) {
                        JSONArray jsRoot = new JSONArray(response);
                        // Status is compared as text. "0" keeps the stored audit data, and any
                        // other value, for example 1, empties audit_backdata. A reply that is not
                        // an array, or that has no status, throws JSONException and leaves the
                        // data untouched.
                        if(!jsRoot.getJSONObject(0).get("status").toString().equals("0")) {
                            SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                            pref.putString("audit_backdata","");
                            pref.commit();
                        }
                    }
                }
            } catch (JSONException ex) {

            }
        }
    }
}
