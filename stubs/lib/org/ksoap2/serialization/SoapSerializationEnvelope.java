// Stand-in for the ksoap2-android library (not served by any registry): writes the request
// SoapObject as a SOAP 1.1 envelope and reads the response envelope (javax.xml DOM) into bodyIn.
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** .NET style: the arguments are qualified with the method's namespace (no xsi:type). */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first child of the response element, or null when it has none. Throws the fault if one came back. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body == null || body.getPropertyCount() == 0) {
            return null;
        }
        // When the response element has more than one child, this stub still gives only the first
        // one, unlike ksoap2, which gives a Vector of all the children.
        return body.getProperty(0);
    }

    /** The request envelope as XML text. */
    public String toXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        // The envelope namespace is always SOAP 1.1, and the version field is ignored, unlike
        // ksoap2, which chooses the envelope from the version.
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\" xmlns:xsi=\"").append(XSI)
                .append("\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
        SoapObject request = (SoapObject) bodyOut;
        if (request != null) {
            if (dotNet) {
                sb.append('<').append(request.getName()).append(" xmlns=\"").append(escape(request.getNamespace())).append("\">");
            } else {
                sb.append("<n0:").append(request.getName()).append(" xmlns:n0=\"").append(escape(request.getNamespace())).append("\">");
            }
            for (int i = 0; i < request.getPropertyCount(); i++) {
                PropertyInfo p = request.getPropertyInfo(i);
                sb.append('<').append(p.getName());
                if (p.getValue() == null) {
                    sb.append(" xsi:nil=\"true\" />");
                    continue;
                }
                if (!dotNet) {
                    // Every non-null argument is typed as xsd:string whatever its Java class,
                    // unlike ksoap2, which derives the xsi:type from the value's class (an Integer
                    // goes out as xsd:int, for example).
                    sb.append(" xsi:type=\"xsd:string\"");
                }
                sb.append('>').append(escape(p.getValue().toString())).append("</").append(p.getName()).append('>');
            }
            sb.append(dotNet ? "</" : "</n0:").append(request.getName()).append('>');
        }
        return sb.append("</soap:Body></soap:Envelope>").toString();
    }

    /** Reads a response envelope: bodyIn becomes a SoapFault or a SoapObject for the first element of the Body. */
    public void parse(byte[] xml) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Response is not XML: " + e.getMessage(), e);
        }
        Element body = firstChild(root, "Body");
        if (!"Envelope".equals(root.getLocalName()) || body == null) {
            throw new IOException("Response is not a SOAP envelope");
        }
        Element content = firstChild(body, null);
        if (content != null && "Fault".equals(content.getLocalName()) && ENV.equals(content.getNamespaceURI())) {
            bodyIn = new SoapFault(text(firstChild(content, "faultcode")), text(firstChild(content, "faultstring")));
        } else {
            bodyIn = content == null ? null : readObject(content);
        }
    }

    private static Object read(Element e) {
        if ("true".equals(e.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        if (firstChild(e, null) == null) {
            return new SoapPrimitive(e.getNamespaceURI(), e.getLocalName(), e.getTextContent());
        }
        return readObject(e);
    }

    private static SoapObject readObject(Element e) {
        SoapObject so = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                PropertyInfo p = new PropertyInfo();
                p.setName(n.getLocalName());
                p.setNamespace(n.getNamespaceURI());
                p.setValue(read((Element) n));
                so.addProperty(p);
            }
        }
        return so;
    }

    /** First element child with this local name (any name when null). */
    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String text(Element e) {
        return e == null ? null : e.getTextContent();
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
