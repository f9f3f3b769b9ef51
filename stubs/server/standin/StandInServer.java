// Stand-in for the app's SOAP server: answers the four .asmx paths on 127.0.0.1 from its own state.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * SOAP 1.1 over HTTP: reads the JsonRequest text of the body's method element, calls the method
 * registered for path + name and wraps the JSON it returns in MethodResponse/MethodResult.
 */
public final class StandInServer {
    public static final String MOBI = "/wsmobi.asmx";
    public static final String DMT = "/service/WSDMTV2.asmx";
    public static final String AEPS = "/service/WSAEPS.asmx";
    public static final String BBPS = "/service/wsbbps.asmx";

    /** One SOAP method: the JsonRequest object (the first element when it is an array) to the JSON answer. */
    public interface Method {
        List<?> call(JSONObject req) throws Exception;
    }

    private final Map<String, Method> methods = new HashMap<>();
    private final State state;
    private final HttpServer http;

    private StandInServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String path : new String[]{MOBI, DMT, AEPS, BBPS}) {
            http.createContext(path, ex -> serve(path, ex));
        }
    }

    public static StandInServer start(int port) throws Exception {
        StandInServer s = new StandInServer(State.load(), port);
        // Each part of the app registers its methods here.
        new UserPart(s);
        new ServicePart(s);
        new AepsPart(s);
        new DmtPart(s);
        new BbpsPart(s);
        new CardTerminalPart(s);
        new RechargePart(s);
        new ReportPart(s);
        new SkuPart(s);
        new ChannelPart(s);
        new SubCsfPart(s);
        new TopInPart(s);
        new HelpdeskPart(s);
        new AuditPart(s);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(Integer.parseInt(args[0]));
        System.out.println("stand-in SOAP server on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public State state() {
        return state;
    }

    /** The SMS and e-mail texts the server has "sent", oldest first. */
    public List<String> messages() {
        return state.messages();
    }

    public void on(String path, String name, Method m) {
        methods.put(path + "#" + name, m);
    }

    private void serve(String path, HttpExchange ex) throws IOException {
        String name = "";
        try {
            if (!ex.getRequestMethod().equals("POST") || !ex.getRequestURI().getPath().equals(path)) {
                send(ex, 404, fault("soap:Client", "No such service"));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            Element call = firstElement(firstChild(env, "Body"));
            name = call == null ? "" : call.getLocalName();
            Method m = methods.get(path + "#" + name);
            if (m == null) {
                send(ex, 500, fault("soap:Client", "Unknown method: " + name));
                return;
            }
            Element param = firstChild(call, "JsonRequest");
            Object parsed = JSONValue.parseWithException(param == null ? "" : param.getTextContent());
            JSONObject req = (JSONObject) (parsed instanceof JSONArray ? ((JSONArray) parsed).get(0) : parsed);
            String json;
            synchronized (state) {
                json = JSONValue.toJSONString(m.call(req));
            }
            send(ex, 200, envelope("<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
                    + xml(json) + "</" + name + "Result></" + name + "Response>"));
        } catch (Exception e) {
            send(ex, 500, fault("soap:Server", "Server was unable to process request " + name + ". " + e));
        }
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        return firstChild(parent, null);
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String fault(String code, String text) {
        return envelope("<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + xml(text)
                + "</faultstring><detail /></soap:Fault>");
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, String xml) throws IOException {
        byte[] out = xml.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // Answer builders shared by the parts. Keys keep the order they are given in.

    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    /** A one-element array holding obj(keysAndValues): the shape every answer has. */
    public static List<Object> one(Object... keysAndValues) {
        List<Object> a = new ArrayList<>();
        a.add(obj(keysAndValues));
        return a;
    }

    /** Failure in the lowercase status family (status "0"). */
    public static List<Object> fail0(String description) {
        return one("status", "0", "description", description);
    }

    /** Failure in the capital Status family (Status "F"). */
    public static List<Object> failF(String description) {
        return one("Status", "F", "Description", description);
    }
}
