// Stand-in for the app's SOAP server: a CSF's sub-CSFs and the CSPs mapped to them for audits.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A new sub-CSF becomes a user (type 91) under the CSF, with a generated password sent to its
 * mobile and e-mail; its Aadhaar number, remarks and proof photo (as a data: URL) stay in its
 * record. Mappings live in State.subCsfOfCsp, first filled from the seed's "subcsfmappings"; CSP
 * addresses come from the seed's "cspaddresses".
 */
final class SubCsfPart {
    private final State st;
    private final SecureRandom random = new SecureRandom();

    SubCsfPart(StandInServer s) {
        st = s.state();
        for (Object o : (JSONArray) st.seed("subcsfmappings")) {
            JSONObject m = (JSONObject) o;
            st.subCsfOfCsp.put((int) State.num(m.get("cspid")), (int) State.num(m.get("subcsfid")));
        }
        s.on(MOBI, "SubCsfAdd", this::add);
        s.on(MOBI, "ListSubCsf", this::list);
        s.on(MOBI, "ListUnMappedCspToSubCsf", this::unmapped);
        s.on(MOBI, "SubCsfCspMapping", this::map);
        s.on(MOBI, "ListAssignCspToSubCsf", this::mapped);
    }

    @SuppressWarnings("unchecked")
    private List<?> add(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        String name = text(req, "UserName"), mobile = text(req, "MobileNo"), email = text(req, "Email");
        String aadhar = text(req, "Aadhar");
        if (me.type != 2 || State.num(req.get("CsfId")) != me.id) return fail0("Only a CSF can add its Sub CSF");
        if (name.isEmpty()) return fail0("Username cannot be blank");
        if (!mobile.matches("\\d{10}")) return fail0("Mobile number is not valid");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail0("Email Id is not valid");
        if (!aadhar.matches("\\d{12}")) return fail0("Aadhar number is not valid");
        byte[] doc;
        try {
            String[] parts = text(req, "FileByte").split(",");
            doc = new byte[parts.length];
            for (int i = 0; i < parts.length; i++) doc[i] = (byte) Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            doc = new byte[0];
        }
        if (doc.length < 3 || (doc[0] & 0xFF) != 0xFF || (doc[1] & 0xFF) != 0xD8) return fail0("Kindly attach aadhar proof as a JPEG image");
        for (State.User u : st.children(me, 91)) {
            if (u.mobile.equals(mobile)) return fail0("Mobile number " + mobile + " is already registered");
        }
        int id = (int) st.nextId();
        String password = String.format("Sub@%04d", random.nextInt(10000));
        JSONObject o = new JSONObject();
        o.putAll(obj("userid", id, "usercode", "SCSF" + id, "username", name, "mobile", mobile, "emailid", email,
                "password", password, "usertype", 91, "parentid", me.id, "wallet", 0, "groups", new JSONArray(),
                "aadhar", aadhar, "remarks", text(req, "Remarks"), "filename", text(req, "FileName"), "status", "A",
                "docfullpath", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(doc)));
        State.User u = new State.User(o);
        st.addUser(u);
        String sms = "Dear " + name + ", you are registered as Sub CSF of " + me.name + ". User code: " + u.code
                + ", password: " + password;
        st.send("SMS to " + mobile + ": " + sms);
        st.send("E-mail to " + email + ": " + sms);
        return one("status", "1", "description", "Sub CSF " + name + " [" + u.code + "] added successfully."
                + " Login details have been sent to " + mobile + ".");
    }

    private List<?> list(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        long csfId = State.num(req.get("CsfId"));
        State.User csf = csfId == 0 ? me : st.userById(csfId);
        if (!st.under(me, csf)) return fail0("CSF not found");
        String status = text(req, "Status");
        List<Object> list = new ArrayList<>();
        for (State.User u : st.children(csf, 91)) {
            if (!status.isEmpty() && !status.equals(seed(u, "status", "A"))) continue;
            list.add(obj("userid", String.valueOf(u.id), "subchannelid", u.id, "usertype", u.type,
                    "subcsfusernamewithcode", u.name + " [" + u.code + "]", "mobile", u.mobile, "emailid", u.email,
                    "aadhar", seed(u, "aadhar", ""), "remarks", seed(u, "remarks", ""), "docfullpath", seed(u, "docfullpath", "")));
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> unmapped(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        long csfId = State.num(req.get("CsfId"));
        State.User csf = csfId == 0 ? me : st.userById(csfId);
        if (!st.under(me, csf)) return fail0("CSF not found");
        List<Object> list = new ArrayList<>();
        for (State.User csp : st.children(csf, 3)) {
            if (st.subCsfOfCsp.containsKey(csp.id)) continue;
            Map<String, Object> row = cspRow(csp);
            row.put("userid", String.valueOf(csp.id));
            list.add(row);
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> map(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        State.User sub = st.userById(State.num(req.get("SubCsfId")));
        State.User csp = st.userById(State.num(req.get("CspId")));
        if (sub == null || sub.type != 91 || !st.under(me, sub)) return fail0("Sub CSF not found");
        if (csp == null || csp.type != 3 || csp.parentId != sub.parentId) return fail0("CSP not found under this CSF");
        Integer was = st.subCsfOfCsp.put(csp.id, sub.id);
        if (was != null && was == sub.id) return fail0(csp.name + " [" + csp.code + "] is already mapped to " + sub.name);
        return one("status", "1", "description", "CSP " + csp.name + " [" + csp.code + "] mapped to Sub CSF "
                + sub.name + " [" + sub.code + "] successfully.");
    }

    private List<?> mapped(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        long csfId = State.num(req.get("CsfId")), cspId = State.num(req.get("CspId")), subId = State.num(req.get("SubCsfId"));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> m : st.subCsfOfCsp.entrySet()) {
            State.User csp = st.userById(m.getKey()), sub = st.userById(m.getValue());
            if ((csfId != 0 && csp.parentId != csfId) || (cspId != 0 && csp.id != cspId) || (subId != 0 && sub.id != subId)) continue;
            if (sub != me && !st.under(me, csp)) continue;
            Map<String, Object> row = cspRow(csp);
            row.put("cspid", String.valueOf(csp.id));
            row.put("subcsfid", String.valueOf(sub.id));
            row.put("subcsfname", sub.name);
            row.put("subcsfcode", sub.code);
            list.add(row);
        }
        return one("status", "1", "description", "", "list", list);
    }

    private Map<String, Object> cspRow(State.User csp) {
        JSONObject a = new JSONObject();
        for (Object o : (JSONArray) st.seed("cspaddresses")) {
            if (State.num(((JSONObject) o).get("userid")) == csp.id) a = (JSONObject) o;
        }
        Map<String, Object> row = obj("cspname", csp.name, "cspcode", csp.code, "cspmobile", csp.mobile, "cspemail", csp.email);
        for (String k : new String[]{"districtname", "statename", "companyaddress1", "companyaddress2", "companycity", "companypincode"}) {
            row.put(k, a.get(k) == null ? "" : a.get(k));
        }
        return row;
    }

    private static String seed(State.User u, String key, String otherwise) {
        Object v = u.seed.get(key);
        return v == null ? otherwise : v.toString();
    }

    private static String text(JSONObject req, String key) {
        return req.get(key) == null ? "" : req.get(key).toString().trim();
    }
}
