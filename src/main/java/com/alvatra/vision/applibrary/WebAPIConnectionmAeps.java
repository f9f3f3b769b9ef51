/*
 * Runs one SOAP call through WebAPIRequest.InvokeAPIAeps on a background thread and delivers the
 * outcome to a callback on the main thread. On success the callback receives the reply text; if
 * doInBackground caught an exception and returned null, it receives "Error: " followed by that
 * exception's message.
 */
package com.alvatra.vision.applibrary;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnectionmAeps extends AsyncTask<String, Void, String> {

    /**
     * Filled only when the call throws; read in onPostExecute when result is null.
     */
    private Exception exception;

    private String _MehtodName = "";
    private Hashtable<String, String> _Params = null;
    private ApiDataInterface _apiDataInterface = null;

    public WebAPIConnectionmAeps(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        _Params = Params;
        _apiDataInterface = apiDataInterface;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            String s = WebAPIRequest.InvokeAPIAeps(_MehtodName, _Params);

            return s;
        } catch (Exception e) {
            this.exception = e;
            // Null tells onPostExecute to report the stored exception instead of a reply.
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

        // The callback is called without a null check, so the constructor must be given a non-null
        // one.
        if (result != null)
            _apiDataInterface.getResponse(result);
        else
            _apiDataInterface.getResponse("Error: " + exception.getMessage());
    }
}
