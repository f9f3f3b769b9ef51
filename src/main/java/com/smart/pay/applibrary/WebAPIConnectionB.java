/*
 * Sends one SOAP call through WebAPIRequest.InvokeAPIB on a background thread, then on the main
 * thread gives the listener either the reply text or "Error: " plus the caught exception's
 * message. The listener is called in both branches without a null check, so callers must pass one.
 */
package com.smart.pay.applibrary;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnectionB extends AsyncTask<String, Void, String> {
    private Hashtable<String, String> _Params;
    private String _MehtodName;
    private ApiDataInterface _apiDataInterface;
    private Exception exception;

    public WebAPIConnectionB(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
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
            return WebAPIRequest.InvokeAPIB(_MehtodName, _Params);
        } catch (Exception e) {
            // Kept so onPostExecute can report it, since the null return is the only failure
            // signal.
            this.exception = e;
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPostExecute(String response) {
        if (response != null) {
            _apiDataInterface.getResponse(response);
        } else {
            _apiDataInterface.getResponse("Error: " + exception.getMessage());
        }
    }
}
