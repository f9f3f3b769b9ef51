// Stand-in for the app's SOAP server: the helpdesk methods and the user lists the complaint form picks from.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Complaints (State.complaints): lodged by a user for self or a user below, assigned to a user of
 * the customer's chain (by default the customer's parent), listed by what concerns the asking user,
 * and moved from status to status by replies, as the seed's status sequence allows. Applications,
 * categories and statuses come from the seed keys helpdeskapps, incidenttypes, incidentstatuses;
 * the seed's complaints are lodged when the server starts.
 */
final class HelpdeskPart {
    private static final String INVALID_SESSION = "Invalid Session";
    private static final int CLOSED = 4, REOPEN = 5, ASSIGN_TO = 3;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d/M/yyyy");
    private final State st;

    HelpdeskPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "ListCsp", req -> channels(req, 3));
        s.on(MOBI, "ListCSF", req -> channels(req, 2));
        s.on(MOBI, "ListUserApp", this::listUserApp);
        s.on(MOBI, "IncidentAssignUsers", this::assignUsers);
        s.on(MOBI, "IncidentTypeList", this::incidentTypes);
        s.on(MOBI, "IncidentAdd", this::incidentAdd);
        s.on(MOBI, "IncidentStatusList", this::statusList);
        s.on(MOBI, "IncidentList", this::incidentList);
        s.on(MOBI, "IncidentResponseList", this::responseList);
        s.on(MOBI, "IncidentResponseAdd", this::responseAdd);
        // The seed's complaints are lodged at start, by their users for their users, with their replies.
        String tat = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        for (Object o : (JSONArray) st.seed("complaints")) {
            JSONObject c = (JSONObject) o;
            State.User cust = st.userById(State.num(c.get("userid")));
            lodge(st.userById(State.num(c.get("lodgedby"))), cust,
                    seedItem("incidenttypes", "incidenttypeid", State.num(c.get("incidenttypeid"))),
                    (String) c.get("incidentdesc"), cust.name, cust.mobile, cust.email, 0, cust.parentId, 4, tat);
            for (Object r : (JSONArray) c.get("replies")) {
                JSONObject re = (JSONObject) r;
                reply(st.userById(State.num(re.get("userid"))), st.complaints.get(st.complaints.size() - 1),
                        State.num(re.get("statusid")), 0, (String) re.get("response"), "");
            }
        }
    }

    private void below(State.User top, int type, List<State.User> out) {
        for (State.User c : st.children(top, 0)) {
            if (c.type == type) out.add(c);
            below(c, type, out);
        }
    }

    private static Map<String, Object> label(State.User u) {
        return obj("userid", u.id, "usertype", u.type, "usernamewithcode", u.name + " [" + u.code + "]");
    }

    private static String text(Object v) {
        return v == null ? "" : v.toString().trim();
    }

    private JSONObject seedItem(String list, String key, long id) {
        for (Object o : (JSONArray) st.seed(list)) {
            if (State.num(((JSONObject) o).get(key)) == id) return (JSONObject) o;
        }
        return null;
    }

    /** ListCsp (type 3) and ListCSF (type 2): the session user's CSPs or CSFs, by the parent filters sent. */
    private List<?> channels(JSONObject req, int type) {
        State.User me = st.session(req.get("SessionKey"), req.get("LoginUserId"));
        if (me == null) return fail0(INVALID_SESSION);
        long csf = State.num(req.get("CsfId")), cmf = State.num(req.get("CmfId"));
        long id = State.num(req.get(type == 3 ? "CspId" : "CsfId"));
        String code = text(req.get("UserCode"));
        List<State.User> found = new ArrayList<>();
        below(me, type, found);
        List<Object> list = new ArrayList<>();
        for (State.User u : found) {
            State.User parent = st.userById(u.parentId);
            if (type == 3 && csf != 0 && u.parentId != csf) continue;
            if (cmf != 0 && (type == 2 ? u.parentId != cmf : parent == null || parent.parentId != cmf)) continue;
            if ((id != 0 && u.id != id) || (!code.isEmpty() && !u.code.equalsIgnoreCase(code))) continue;
            list.add(label(u));
        }
        return one("status", "1", "description", "", "list", list);
    }

    /** The applications that the chosen user's type uses (none before a user is chosen). */
    private List<?> listUserApp(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("LoginUserId"));
        if (me == null) return fail0(INVALID_SESSION);
        State.User u = st.userById(State.num(req.get("UserId")));
        if (u != null && !st.under(me, u)) return fail0("Invalid user");
        List<Object> list = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("helpdeskapps")) {
            JSONObject a = (JSONObject) o;
            if (u != null && ((JSONArray) a.get("usertypes")).contains((long) u.type)) {
                list.add(obj("appname", a.get("appname"), "appid", a.get("appid")));
            }
        }
        return one("status", "1", "description", "", "list", list);
    }

    /** The users of the asked type in the complaint user's chain (the user and those above); none without a user. */
    private List<?> assignUsers(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("LoginUserId"));
        if (me == null) return fail0(INVALID_SESSION);
        State.User u = st.userById(State.num(req.get("UserId")));
        if (u != null && !st.under(me, u)) return fail0("Invalid user");
        long type = State.num(req.get("AssignUserType"));
        List<Object> list = new ArrayList<>();
        for (State.User x = u; x != null; x = x.parentId == 0 ? null : st.userById(x.parentId)) {
            if (x.type == type) list.add(label(x));
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> incidentTypes(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0(INVALID_SESSION);
        long app = State.num(req.get("AppId")), type = State.num(req.get("IncidentTypeId"));
        List<Object> list = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("incidenttypes")) {
            JSONObject t = (JSONObject) o;
            if (State.num(t.get("appid")) != app || (type != 0 && State.num(t.get("incidenttypeid")) != type)) continue;
            list.add(obj("incidenttypedesc", t.get("incidenttypedesc"), "incidenttypeid", t.get("incidenttypeid"),
                    "tran_yn", t.get("tran_yn")));
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> incidentAdd(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0(INVALID_SESSION);
        JSONObject type = seedItem("incidenttypes", "incidenttypeid", State.num(req.get("IncidentTypeId")));
        State.User cust = st.userById(State.num(req.get("CustId")));
        String desc = text(req.get("Description")), name = text(req.get("CustName")), mobile = text(req.get("CustMobile"));
        long tranId = State.num(req.get("TranId")), assignTo = State.num(req.get("AssignToId"));
        if (type == null) return fail0("Please select a valid category.");
        if (cust == null || !st.under(me, cust)) return fail0("Invalid user.");
        if (name.isEmpty() || mobile.isEmpty()) return fail0("Customer name and mobile are required.");
        if (desc.isEmpty()) return fail0("Description can not be blank.");
        if ("Y".equals(type.get("tran_yn")) && transaction(cust, tranId) == null) return fail0("Invalid Transaction Id.");
        if (assignTo == 0) assignTo = cust.parentId;
        if (assignTo != 0 && st.userById(assignTo) == null) return fail0("Invalid assign to user.");
        long id = lodge(me, cust, type, desc, name, mobile, text(req.get("CustEmail")), tranId, assignTo,
                State.num(req.get("Mode")), text(req.get("EstimatedDate")));
        return one("status", "1", "description", "Complaint registered successfully. Complaint Id : " + id);
    }

    /** Stores a new Open complaint and returns its id. */
    private long lodge(State.User by, State.User cust, JSONObject type, String desc, String name, String mobile,
            String email, long tranId, long assignTo, long mode, String tat) {
        JSONObject app = seedItem("helpdeskapps", "appid", State.num(type.get("appid")));
        long id = st.nextId();
        st.complaints.add(obj("incidentid", id, "date", LocalDate.now(),
                "incidentdate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()),
                "appname", app.get("appname"), "incidenttypeid", type.get("incidenttypeid"),
                "incidenttypedesc", type.get("incidenttypedesc"), "incidentdesc", desc,
                "mode", mode, "userid", cust.id, "usertype", cust.type,
                "incidentcustname", name, "incidentcustmobile", mobile, "incidentcustemail", email,
                "transactionid", tranId, "lodgedby", by.id, "assignedto", assignTo, "statusid", 1L,
                "estimatedtat", tat, "responses", new ArrayList<Object>()));
        return id;
    }

    private Map<String, Object> transaction(State.User u, long id) {
        for (Map<String, Object> t : st.transactions) {
            if (id != 0 && String.valueOf(id).equals(String.valueOf(t.get("transactionid")))
                    && State.num(t.get("userid")) == u.id) return t;
        }
        return null;
    }

    /** All statuses for StatusId 0; otherwise those that the given status may move to. */
    private List<?> statusList(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0(INVALID_SESSION);
        long from = State.num(req.get("StatusId"));
        List<String> next = from == 0 ? null : nextStatuses(from);
        List<Object> list = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("incidentstatuses")) {
            JSONObject s = (JSONObject) o;
            if (next != null && !next.contains(String.valueOf(s.get("statusid")))) continue;
            list.add(obj("statusdesc", s.get("statusdesc"), "statusid", s.get("statusid"), "seqstatusids", s.get("seqstatusids")));
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<String> nextStatuses(long from) {
        JSONObject s = seedItem("incidentstatuses", "statusid", from);
        return s == null ? new ArrayList<>() : Arrays.asList(((String) s.get("seqstatusids")).split(","));
    }

    private String statusDesc(Object id) {
        return (String) seedItem("incidentstatuses", "statusid", State.num(id)).get("statusdesc");
    }

    /** Lodged by, lodged for a user at or below, or assigned to the user. */
    private boolean concerns(State.User me, Map<String, Object> c) {
        State.User cust = st.userById(State.num(c.get("userid")));
        return State.num(c.get("lodgedby")) == me.id || State.num(c.get("assignedto")) == me.id
                || (cust != null && st.under(me, cust));
    }

    private Map<String, Object> complaint(State.User me, long id) {
        for (Map<String, Object> c : st.complaints) {
            if (State.num(c.get("incidentid")) == id && concerns(me, c)) return c;
        }
        return null;
    }

    /** The complaints that concern the user, newest first, by the filters sent (0 or "" for none). */
    private List<?> incidentList(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0(INVALID_SESSION);
        long id = State.num(req.get("IncidentId")), cust = State.num(req.get("CustId"));
        long assigned = State.num(req.get("AssignedTo")), status = State.num(req.get("Status"));
        long tran = State.num(req.get("TransactionId")), count = State.num(req.get("NoOfRecord"));
        String who = text(req.get("CustName")).toLowerCase();
        LocalDate from, to;
        try {
            from = text(req.get("LogFromDate")).isEmpty() ? null : LocalDate.parse(text(req.get("LogFromDate")), DAY);
            to = text(req.get("LogToDate")).isEmpty() ? null : LocalDate.parse(text(req.get("LogToDate")), DAY);
        } catch (Exception e) {
            return fail0("Please choose valid Date range!!!");
        }
        List<Object> list = new ArrayList<>();
        for (int i = st.complaints.size() - 1; i >= 0 && (count == 0 || list.size() < count); i--) {
            Map<String, Object> c = st.complaints.get(i);
            State.User u = st.userById(State.num(c.get("userid")));
            LocalDate day = (LocalDate) c.get("date");
            if (!concerns(me, c) || (id != 0 && State.num(c.get("incidentid")) != id)) continue;
            if (cust != 0 && State.num(c.get("lodgedby")) != cust && State.num(c.get("userid")) != cust) continue;
            if ((assigned != 0 && State.num(c.get("assignedto")) != assigned)
                    || (status != 0 && State.num(c.get("statusid")) != status)
                    || (tran != 0 && State.num(c.get("transactionid")) != tran)) continue;
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            if (!who.isEmpty() && !(c.get("incidentcustname") + " " + (u == null ? "" : u.code)).toLowerCase().contains(who)) continue;
            Map<String, Object> o = obj();
            for (String k : new String[]{"incidentid", "incidentdate", "appname", "incidenttypedesc", "incidentdesc",
                    "incidentcustname", "incidentcustmobile", "estimatedtat", "userid"}) {
                o.put(k, c.get(k));
            }
            o.put("statusdesc", statusDesc(c.get("statusid")));
            o.put("statusid", String.valueOf(c.get("statusid")));
            o.put("usertype", String.valueOf(c.get("usertype")));
            list.add(o);
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> responseList(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0(INVALID_SESSION);
        Map<String, Object> c = complaint(me, State.num(req.get("IncidentId")));
        if (c == null) return fail0("Invalid Complaint Id.");
        return one("status", "1", "description", "", "list", c.get("responses"));
    }

    /** A reply: stored in the history with the status it moves to, the assignee and the estimated TAT. */
    private List<?> responseAdd(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0(INVALID_SESSION);
        Map<String, Object> c = complaint(me, State.num(req.get("IncidentId")));
        if (c == null) return fail0("Invalid Complaint Id.");
        long to = State.num(req.get("StatusId")), assignTo = State.num(req.get("AssignToId"));
        String text = text(req.get("Response")), tat = text(req.get("EstimatedDate"));
        if (text.isEmpty()) return fail0("Response Text cannot be blank!!!");
        if (!nextStatuses(State.num(c.get("statusid"))).contains(String.valueOf(to))) {
            return fail0("Status cannot be changed from " + statusDesc(c.get("statusid")) + " to "
                    + (seedItem("incidentstatuses", "statusid", to) == null ? "that status" : statusDesc(to)) + ".");
        }
        if (me.type == 3 && to != CLOSED && to != REOPEN) return fail0("A CSP can only close or reopen a complaint.");
        if (assignTo != 0 && st.userById(assignTo) == null) return fail0("Invalid assign to user.");
        if (to == ASSIGN_TO && assignTo == 0) return fail0("Please select assign to user.");
        reply(me, c, to, assignTo, text, tat);
        return one("status", "1", "description", "Response saved successfully.");
    }

    private void reply(State.User me, Map<String, Object> c, long to, long assignTo, String text, String tat) {
        c.put("statusid", to);
        if (assignTo != 0) c.put("assignedto", assignTo);
        if (!tat.isEmpty()) c.put("estimatedtat", tat);
        @SuppressWarnings("unchecked")
        List<Object> responses = (List<Object>) c.get("responses");
        responses.add(obj("userby", me.code, "incidentresponsedate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()),
                "statusdesc", statusDesc(to), "username", me.name, "incidentresponsedesc", text,
                "estimatedtat", c.get("estimatedtat")));
    }
}
