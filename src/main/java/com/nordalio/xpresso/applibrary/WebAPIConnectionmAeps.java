/*
 * Runs one SOAP call through WebAPIRequest.InvokeAPIAeps in the background and passes the response
 * text, or an error string, to the ApiDataInterface supplied at construction. The values given to
 * execute are unused; everything the call needs is stored in the fields.
 */
package com.nordalio.xpresso.applibrary;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParserException;

public class WebAPIConnectionmAeps extends AsyncTask<String, Void, String> {

    private String _MehtodName;
    private Hashtable<String,String> _Params;
    private ApiDataInterface _apiDataInterface;
    /**
     * Holds the failure caught in doInBackground so the UI-thread callback can report its message.
     */
    private Exception exception;

    public WebAPIConnectionmAeps(String MehtodName, Hashtable<String,String> Params, ApiDataInterface apiDataInterface) throws IOException, XmlPullParserException {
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
            String returnDta =  WebAPIRequest.InvokeAPIAeps(_MehtodName,_Params);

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
            // Reached only when doInBackground returned null after a caught exception; the
            // callback then receives Error: plus that exception's message.
            _apiDataInterface.getResponse("Error: " + exception.getMessage());
        }

    }
}
