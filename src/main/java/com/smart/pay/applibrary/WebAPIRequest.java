/*
 * Builds and sends SOAP 1.1 requests with ksoap2. Each of the four methods follows the same steps:
 * name a request element after the method, add each map entry as a string child, wrap it in a .NET
 * style envelope, post it to the method's own endpoint with a two minute timeout, and return the
 * result as a string. The AsyncTask wrappers call these from doInBackground, and any exception
 * reaches them unchanged.
 */
package com.smart.pay.applibrary;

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
 * Shared by all four methods. Each call replaces it with the request it is building, so it holds
 * the most recently built request.
 */
public static SoapObject request;
    public static String InvokeAPI(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        // The SOAP action is the fixed namespace with the method name appended. The same name also
        // becomes the request element, so a method such as GetYBLDMTURL must match an operation
        // the service exposes.
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try {
            String URL = "https://service.example/wsmobi.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);

            // A null map sends the request element with no children.
            if (Params != null) {
                Set<String> keys = Params.keySet();
                String key;
                // Each entry becomes a child element named by its key and carrying a string value.
                // Hashtable iteration order is unspecified, so the children need not follow the
                // order in which entries were put.
                for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                    key = i.next();
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet mode makes ksoap2 format the envelope and parameter namespaces the way .NET
            // web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            try {
                // The timeout is in milliseconds: 2 * 60000 = 120000.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 2 * 60000); //2 Minutes
                androidHttpTransport.call(SOAP_ACTION, envelope);

                // getResponse returns the result value from the reply body, and its string form
                // goes to the wrappers' listeners. A network error or SOAP fault throws instead of
                // returning.
                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            // Rethrowing keeps the original exception type and message for the caller.
            throw e;
        }
    }

    /**
     * Same steps as InvokeAPI with a different endpoint URL; WebAPIConnectionB calls it.
     */
    public static String InvokeAPIB(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try {
            String URL = "https://service.example/XPRESSO/WSDMTV2.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if (Params != null) {
                Set<String> keys = Params.keySet();
                String key;
                for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                    key = i.next();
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
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 2 * 60000); //2 Minutes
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
     * Same steps as InvokeAPI with its own endpoint URL; WebAPIConnectionmAeps calls it.
     */
    public static String InvokeAPIAeps(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try {
            String URL = "https://service.example/XPRESSO/WSAEPS.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if (Params != null) {
                Set<String> keys = Params.keySet();
                String key;
                for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                    key = i.next();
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
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 2 * 60000); //2 Minutes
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
     * Same steps as InvokeAPI with its own endpoint URL; WebAPIConnectionBBPS calls it.
     */
    public static String InvokeAPIBBPS(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;
        try {
            String URL = "https://service.example/XPRESSO/wsbbps.asmx";
            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if (Params != null) {
                Set<String> keys = Params.keySet();
                String key;
                for (Iterator<String> i = keys.iterator(); i.hasNext(); ) {
                    key = i.next();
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
                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL, 2 * 60000); //2 Minutes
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
