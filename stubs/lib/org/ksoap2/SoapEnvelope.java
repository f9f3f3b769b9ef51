// Stand-in for the ksoap2-android library (not served by any registry): the SOAP envelope base,
// holding the version, the outgoing body and the parsed incoming body.
package org.ksoap2;

public class SoapEnvelope {

    /** SOAP 1.1. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public int version;
    /** The request body set by setOutputSoapObject. */
    public Object bodyOut;
    /** The response body after a call: a SoapObject, or a SoapFault when the server answered a fault. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
