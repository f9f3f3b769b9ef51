/*
 * Runs one SOAP call through WebAPIRequest.InvokeAPIBBPS off the main thread and returns the reply
 * to the callback on the main thread. A thrown exception is stored by doInBackground, which then
 * returns null, and onPostExecute turns it into "Error: " plus its message. The callback is
 * dereferenced unchecked, so it must not be null.
 */
package com.ns.aeps.applibrary;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnectionBBPS extends AsyncTask<String, Void, String> {
    private String _MehtodName;
    private Hashtable<String, String> _Params;
    private ApiDataInterface _apiDataInterface;
    private Exception exception;

    public WebAPIConnectionBBPS(String MehtodName, Hashtable<String, String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        _Params = Params;
        _apiDataInterface = apiDataInterface;
    }

    protected void onPreExecute() {

    }

    /**
     * The urls arguments are unused, because InvokeAPIBBPS chooses the endpoint itself.
     */
    protected String doInBackground(String... urls) {
        String Response = null;
        try {
            Response = WebAPIRequest.InvokeAPIBBPS(_MehtodName, _Params);
        } catch (Exception e) {
            this.exception = e;
        }
        return Response;
    }

    protected void onProgressUpdate(Void... progress) {
    }

    protected void onPostExecute(String feed) {
        if (feed != null) {
            _apiDataInterface.getResponse(feed);
        } else {
            _apiDataInterface.getResponse("Error: " + this.exception.getMessage());
        }
    }
}
