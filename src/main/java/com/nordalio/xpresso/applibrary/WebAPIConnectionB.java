/*
 * Runs one SOAP call through WebAPIRequest.InvokeAPIB on a background thread and hands the outcome
 * to the supplied ApiDataInterface on the UI thread. The method name, parameters and callback are
 * fixed at construction, so any strings passed to execute are ignored.
 */
package com.nordalio.xpresso.applibrary;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnectionB  extends AsyncTask<String, Void, String> {

    private String _MehtodName;
    private Hashtable<String,String> _Params;
    private ApiDataInterface _apiDataInterface;
    /**
     * Set only when doInBackground catches an exception; onPostExecute reads it later to build the
     * error text.
     */
    private Exception exception;

    public WebAPIConnectionB(String MehtodName, Hashtable<String,String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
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
            String returnDta =  WebAPIRequest.InvokeAPIB(_MehtodName,_Params);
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
            // doInBackground returns null after catching an exception, so the callback gets the
            // text Error: plus that exception's message instead of a response.
            _apiDataInterface.getResponse("Error: " + exception.getMessage());
        }

    }
}
