/*
 * Runs one SOAP call through WebAPIRequest.InvokeAPIBBPS off the UI thread and reports either the
 * response text or an error string to the ApiDataInterface given at construction. Method name and
 * parameters come from the constructor, not from execute's arguments.
 */
package com.nordalio.xpresso.applibrary;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnectionBBPS extends AsyncTask<String, Void, String> {

    private String _MehtodName;
    private Hashtable<String,String> _Params;
    private ApiDataInterface _apiDataInterface;
    /**
     * Written on the background thread in the catch block and read in onPostExecute, which
     * AsyncTask runs after doInBackground finishes.
     */
    private Exception exception;

    public WebAPIConnectionBBPS(String MehtodName, Hashtable<String,String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
        _MehtodName = MehtodName;
        _Params = Params;
        _apiDataInterface = apiDataInterface;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String returnDta =  WebAPIRequest.InvokeAPIBBPS(_MehtodName,_Params);
            return returnDta;
        } catch (Exception e) {
            this.exception = e;
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }

    @Override
    protected void onPostExecute(String s) {
        if(s!=null)
        {
            _apiDataInterface.getResponse(s);
        }
        else
        {
            // A null result means doInBackground caught an exception, so the callback receives
            // Error: followed by its message rather than a response body.
            _apiDataInterface.getResponse("Error: " + exception.getMessage());
        }

    }
}
