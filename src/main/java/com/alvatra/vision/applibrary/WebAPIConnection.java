/*
 * Runs one SOAP call off the main thread and hands the reply text to a callback on the main
 * thread. The constructor stores the method name, the parameter table and an optional callback.
 * doInBackground passes the name and table to WebAPIRequest.InvokeAPI, and keeps any thrown
 * exception in a field, because only a String crosses over to onPostExecute. onPostExecute then
 * gives the callback either the reply or an "Error: " text built from that exception. With no
 * callback, it instead inspects an AuditResponseAdd reply and may empty the stored audit data in
 * AppGlobal.xpresso_data.
 */
package com.alvatra.vision.applibrary;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnection extends AsyncTask<String, Void, String> {

    /**
     * Set only when the call throws in doInBackground; onPostExecute reads it when result is null,
     * which is how failure is told apart from success.
     */
    private Exception exception;

    private String _MehtodName = "";
    private Hashtable<String, String> _Params = null;
    private ApiDataInterface _apiDataInterface = null;

    public WebAPIConnection(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        _Params = Params;
        _apiDataInterface = apiDataInterface;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            // Any urls passed to execute are ignored; the call is built entirely from the
            // constructor's fields.
            String s = WebAPIRequest.InvokeAPI(_MehtodName, _Params);

            return s;
        } catch (Exception e) {
            this.exception = e;
            // A null result is the failure signal that onPostExecute checks for.
            return null;
        }
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }

    @Override
    protected void onPostExecute(String result) {
        if (_apiDataInterface != null) {
            // A null result means doInBackground caught an exception, so the else branch reports
            // that exception's message to the callback.
            if (result != null) {
                try {
                    // A NullPointerException thrown from inside the callback is answered with a
                    // second callback call carrying "Error: " plus its message.
                    _apiDataInterface.getResponse(result);
                } catch (NullPointerException e) {
                    try {
                        _apiDataInterface.getResponse("Error: " + e.getMessage());
                    } catch (NullPointerException gone) {
                        // the screen that asked is gone, so there is no one to tell
                    }
                }
            } else
                _apiDataInterface.getResponse("Error: " + exception.getMessage());
        } else {

            // Without a callback the reply is only inspected in the audit case; a reply that is
            // not the expected JSON raises JSONException, which is ignored and leaves the stored
            // data as it was.
            try {
                if (result != null) {
                    // The reply must be a JSON array whose first object has "status":
                    // [{"status":"1"}] empties audit_backdata, [{"status":"0"}] keeps it.
                    if (_MehtodName.equals("AuditResponseAdd")) {
                        // Clear the stored audit data once the server reports a non-zero status
                        if (!(new JSONArray(result).getJSONObject(0).get("status").toString().equals("0"))) {
                            SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                            pref.putString("audit_backdata", "");
                            // commit writes the change synchronously before returning, on the main
                            // thread.
                            pref.commit();
                        }
                    }
                }
            } catch (JSONException e) {

            }

        }


    }
}
