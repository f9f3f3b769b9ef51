/*
 * Builds SOAP 1.1 requests, sends them to one of four service paths and returns the reply as text.
 * Each Invoke method turns the parameter table into string-typed properties of a SoapObject named
 * after the method. It then wraps that object in an envelope flagged for .NET services and posts
 * it with a two-minute timeout. The four methods differ only in the path handed to serviceUrl.
 * Each call also stores its request in the static field request, which is shared by all callers
 * and overwritten every time.
 */
package com.alvatra.vision.applibrary;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class WebAPIRequest {

    /**
     * Replaced at the start of every Invoke call; when several tasks run at once it refers to
     * whichever request was built last.
     */
    public static SoapObject request;
    public WebAPIRequest() {

    }

    /**
     * The service address, read in this one place: the system property vision.service.url
     * (runs and tests point it at the stand-in server), by default the production address.
     */
    static String serviceUrl(String path) {
        // The base and path are joined by plain concatenation, so a configured base must end in a
        // slash: a base ending in "/" plus "wsmobi.asmx" gives the file under that base, while
        // without the slash the two names run together.
        return System.getProperty("vision.service.url", "https://soap-service.example/") + path;
    }

    public static String InvokeAPI(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        // The SOAP action is the namespace followed by the method name, so MehtodName must match
        // the server's operation name exactly.
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;

        try {
            String URL = serviceUrl("wsmobi.asmx");

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            // A null table sends the operation with no parameters. Otherwise each entry becomes
            // one string-typed property named by its key, in Hashtable iteration order, which is
            // unspecified.
            if (Params != null) {
                Set<String> keys = Params.keySet();
                for (String key : keys) {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            final org.ksoap2.serialization.SoapSerializationEnvelope envelope = new org.ksoap2.serialization.SoapSerializationEnvelope(SoapEnvelope.VER11);
            // With dotNet set, ksoap2 writes parameters in the namespace-qualified form that
            // ASP.NET web services expect.
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            try {
                // The timeout is given in milliseconds: 120000 ms is two minutes.
                org.ksoap2.transport.HttpTransportSE androidHttpTransport = new org.ksoap2.transport.HttpTransportSE(URL, 120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);

                // getResponse returns the body's result element, and toString turns it into the
                // text handed back to the AsyncTask.
                return envelope.getResponse().toString();
            } catch (Exception e) {
                // The exception is rethrown unchanged; the calling task catches it and reports its
                // message through the callback.
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }

    }

    public static String InvokeAPIB(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;

        try {
            // Same flow as InvokeAPI; only the service path differs.
            String URL = serviceUrl("service/WSDMTV2.asmx");

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if (Params != null) {
                Set<String> keys = Params.keySet();
                for (String key : keys) {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            final org.ksoap2.serialization.SoapSerializationEnvelope envelope = new org.ksoap2.serialization.SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            try {
                org.ksoap2.transport.HttpTransportSE androidHttpTransport = new org.ksoap2.transport.HttpTransportSE(URL, 120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);

                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static String InvokeAPIAeps(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;

        try {
            // Same flow as InvokeAPI; only the service path differs.
            String URL = serviceUrl("service/WSAEPS.asmx");

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if (Params != null) {
                Set<String> keys = Params.keySet();
                for (String key : keys) {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            final org.ksoap2.serialization.SoapSerializationEnvelope envelope = new org.ksoap2.serialization.SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);

            try {
                org.ksoap2.transport.HttpTransportSE androidHttpTransport = new org.ksoap2.transport.HttpTransportSE(URL, 120000);
                androidHttpTransport.call(SOAP_ACTION, envelope);

                return envelope.getResponse().toString();
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    public static String InvokeAPIBBPS(String MehtodName, Hashtable<String, String> Params) throws IOException, XmlPullParserException {
        String SOAP_ACTION = "http://tempuri.org/" + MehtodName;
        String NAMESPACE = "http://tempuri.org/";
        String METHOD_NAME = MehtodName;

        try {
            // Same flow as InvokeAPI; only the service path differs.
            String URL = serviceUrl("service/wsbbps.asmx");

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            if (Params != null) {
                Set<String> keys = Params.keySet();
                for (String key : keys) {
                    PropertyInfo pi = new PropertyInfo();
                    pi.setName(key);
                    pi.setType(String.class);
                    pi.setValue(Params.get(key));
                    request.addProperty(pi);
                }
            }

            final org.ksoap2.serialization.SoapSerializationEnvelope envelope = new org.ksoap2.serialization.SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;

            envelope.setOutputSoapObject(request);
            // Declared outside the inner try but used only inside it.
            HttpTransportSE androidHttpTransport = null;

            try {
                 androidHttpTransport = new org.ksoap2.transport.HttpTransportSE(URL, 120000);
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
