/*
 * Builds a SOAP 1.1 request with ksoap2, posts it and returns the response as text. Each Invoke
 * method follows the same steps: derive the SOAP action and request element from the method name,
 * copy every parameter in as a string property, send the envelope to a fixed service address with
 * a 120 second timeout, and return the response's toString. The methods differ only in that
 * address. Three of them are called from the AsyncTask classes' doInBackground, and every call
 * replaces the shared static request field.
 */
package com.nordalio.xpresso.applibrary;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIRequest {
    /**
     * Each Invoke call assigns a new SoapObject here before adding properties, so it refers to the
     * request built by the most recent call.
     */
    public static SoapObject request = null;

    public static String InvokeAPI(String MehtodName, Hashtable<String,String>Params )
                throws IOException, XmlPullParserException{
            // The action is the namespace with the method name appended, so a MehtodName of Login
            // gives the namespace string ending in Login; the same name also becomes the request
            // element.
            String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
            String NAMESPACE = "http://tempuri.org/";
            String METHOD_NAME = MehtodName;
            String URL;

        try {
            URL  = "https://service.example/wsmobi.asmx";

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            // With null Params the request is sent with no child properties. A Hashtable holds no
            // null keys or values, so every property gets a non-null string, and properties follow
            // the key set's iteration order, not insertion order.
            if(Params!=null){
                Set<String> keys = Params.keySet();
                for(String key: keys)
                {
                    PropertyInfo pi= new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Tells ksoap2 to serialize the envelope in the form it uses for .NET services.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                // The second argument is the timeout in milliseconds, so 120000 means 120 seconds.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                // A transport error or SOAP fault raised by call or getResponse reaches the caller
                // as an exception rather than as a returned string.
                return envelope.getResponse().toString();
            } catch (Exception e) {
                // Both catch blocks rethrow the same exception unchanged; precise rethrow lets the
                // narrower throws clause stand because the checked exceptions the try body can
                // throw fit it.
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Same steps as InvokeAPI against a different service address; WebAPIConnectionB calls this
     * one.
     */
    public static String InvokeAPIB(String MehtodName, Hashtable<String,String>Params )
            throws IOException, XmlPullParserException{
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        String URL;

        try {
            URL  = "https://service.example/XPRESSO/WSDMTV2.asmx";

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if(Params!=null){
                Set<String> keys = Params.keySet();
                for(String key: keys)
                {
                    PropertyInfo pi= new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Same steps against another service address; WebAPIConnectionmAeps calls this one.
     */
    public static String InvokeAPIAeps(String MehtodName, Hashtable<String,String>Params )
            throws IOException, XmlPullParserException{
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        String URL;

        try {
            URL  = "https://service.example/XPRESSO/WSAEPS.asmx";

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if(Params!=null){
                Set<String> keys = Params.keySet();
                for(String key: keys)
                {
                    PropertyInfo pi= new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Same steps against another host; WebAPIConnectionBBPS calls this one.
     */
    public static String InvokeAPIBBPS(String MehtodName, Hashtable<String,String>Params )
            throws IOException, XmlPullParserException{
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        String URL;

        try {
            URL  = "https://uat.service.example/wsbbps.asmx";

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if(Params!=null){
                Set<String> keys = Params.keySet();
                for(String key: keys)
                {
                    PropertyInfo pi= new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }

    }
}
