/*
 * Runs one server call off the main thread and routes the result. doInBackground calls
 * WebAPIRequest.InvokeAPI with the method name and parameters and keeps any exception in a field.
 * onPostExecute then hands the reply, or an "Error: " text, to the callback. With no callback the
 * reply is dropped, except that an AuditResponseAdd reply may clear stored audit data. An
 * AsyncTask instance can run only once, so the API method classes build a new one for each call.
 */
package com.nordalio.xpresso.applibrary;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnection extends AsyncTask<String, Void, String> {
    private String _MehtodName;
    private Hashtable<String, String> _Params;
    private ApiDataInterface _apiDataInterface;
    /**
     * Set on the worker thread only when InvokeAPI throws, and read in onPostExecute. AsyncTask
     * makes that write visible on the main thread.
     */
    private Exception exception;

    public WebAPIConnection(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        this._Params = Params;
        this._apiDataInterface = apiDataInterface;

    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        String response = null;
        try {
            response = WebAPIRequest.InvokeAPI(_MehtodName, _Params);
        }
        catch (Exception e) {
            this.exception = e;
        }
        return response;
    }


    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPostExecute(String result) {


        if (_apiDataInterface != null) {

            if (result != null) {

                try {
                    // A NullPointerException thrown by the callback is reported to it as an
                    // error. Any other exception reaches the main thread.
                    _apiDataInterface.getResponse(result);
                }
                catch (NullPointerException ex) {
                    try {
                        _apiDataInterface.getResponse("Error: " + ex.getMessage());
                    }
                    catch (NullPointerException gone) {
                        // the screen that asked is gone, so there is no one to tell
                    }
                }
            }
            else {
                // A null result is reported as the stored exception's message behind the same
                // "Error: " prefix, so callbacks detect failure by that prefix.
                _apiDataInterface.getResponse("Error: " + this.exception.getMessage());
            }
        }
        else {

            try {
                if (result != null) {

                    // Clear the stored audit data once the server has accepted it
                    if (_MehtodName.equals("AuditResponseAdd")) {
                        // Only a JSON array whose first element has a status other than "0" clears
                        // the data. For example, [{"status":1}] clears it and status 0 keeps it.
                        // An empty array or a reply that is not JSON throws JSONException, which
                        // is swallowed, so the data also stays.
                        JSONArray jsonArray = new JSONArray(result);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if (!jsonObject.get("status").toString().equals("0")) {
                            SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                            pref.putString("audit_backdata", "");
                            // commit() writes the preference synchronously, here on the main
                            // thread.
                            pref.commit();
                        }
                    }

                }

            }
            catch (JSONException ex) {}
        }


    }
}
