/*
 * Sends a single SOAP 1.1 request to an ASP.NET web service and returns the reply as text. The
 * four public methods build the request the same way, and each posts to its own fixed endpoint.
 * The method name becomes both the request element in the tempuri.org namespace and the end of the
 * SOAP action, and every map entry becomes a string parameter. Exceptions pass to the caller
 * unchanged, where the AsyncTask wrappers turn them into "Error: " messages.
 */
package com.ns.aeps.applibrary;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIRequest {
    /**
     * Shared by all four methods: each call overwrites it with the request it is about to send, so
     * it reflects only the latest call from any thread.
     */
    public static SoapObject request=null;

    /**
     * For MehtodName "GetYBLDMTURL", the SOAP action is the namespace string followed by
     * "GetYBLDMTURL", and the body element is named GetYBLDMTURL in that namespace.
     */
    public static String InvokeAPI(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try{
            String URL = "https://service.example/wsmobi.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);
            // A null map sends the method element with no parameters. Parameters follow the
            // Hashtable's key iteration order, not insertion order, so the service has to match
            // them by name.
            if (Params != null) {
                Set keys = Params.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet switches ksoap2 to the encoding that ASP.NET services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            try {
                // 120000 ms gives the HTTP call a two-minute timeout, after which it fails with an
                // exception.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL,120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);
                // getResponse throws SoapFault, an IOException, when the service replies with a
                // fault. Otherwise toString yields the text the caller passes on unparsed.
                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            // The rethrow fits the throws clause because Java's precise rethrow narrows e to the
            // checked types the try body can throw.
            throw e;
        }
    }


    /**
     * Same steps as InvokeAPI against a different endpoint; WebAPIConnectionB calls it.
     */
    public static String InvokeAPIB(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try{



            String URL = "https://service.example/app/WSDMTV2.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);
            if (Params != null) {
                Set keys = Params.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    PropertyInfo pi = new PropertyInfo();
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
     * Same steps as InvokeAPI against its own endpoint; WebAPIConnectionmAeps calls it.
     */
    public static String InvokeAPIAeps(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try{
            String URL = "https://service.example/app/WSAEPS.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);
            if (Params != null) {
                Set keys = Params.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    PropertyInfo pi = new PropertyInfo();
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
     * Same steps as InvokeAPI against its own endpoint; WebAPIConnectionBBPS calls it.
     */
    public static String InvokeAPIBBPS(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try{
            String URL = "https://service.example/app/wsbbps.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);
            if (Params != null) {
                Set keys = Params.keySet();
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    PropertyInfo pi = new PropertyInfo();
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
