// Stand-in for the app's SOAP server: wallet top-in requests, their pending/rejected list and the
// top-in report.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/** The setup lists of the top-in wizard, the request itself, the pending/rejected list and the report. */
final class TopInPart {
    private static final String INVALID_SESSION = "Invalid Session";
    private static final String[] MODES = {"", "CASH", "CHEQUE", "ONLINE TRANSFER", "NEFT/RTGS"};
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final State st;

    TopInPart(StandInServer s) {
        st = s.state();
        // The earlier top-ins of the seed, dated daysago before the start.
        for (Object o : (JSONArray) st.seed("topins")) {
            JSONObject t = (JSONObject) o;
            Map<String, Object> rec = st.recordTopIn(st.userById(State.num(t.get("userid"))), State.num(t.get("fromid")),
                    (String) t.get("kind"), (String) t.get("status"), ((Number) t.get("amount")).doubleValue());
            for (Object k : t.keySet()) {
                if (!rec.containsKey(k)) rec.put((String) k, t.get(k));
            }
            Date when = new Date(System.currentTimeMillis() - State.num(t.get("daysago")) * DAY);
            rec.put("createddate", when);
            if (!"P".equals(rec.get("status"))) rec.put("approveddate", when);
        }
        s.on(MOBI, "ListManagerForUser", this::listManagerForUser);
        s.on(MOBI, "ListUnits", this::listUnits);
        s.on(MOBI, "ListBank", this::listBank);
        s.on(MOBI, "ListBeneBank", this::listBeneBank);
        s.on(MOBI, "TopInRequest", req -> topInRequest(req, false));
        s.on(MOBI, "KioskTopInRequest", req -> topInRequest(req, true));
        s.on(MOBI, "ListTopinforPendingRejected", this::listPendingRejected);
        s.on(MOBI, "TopinDetails", this::topinDetails);
    }

    /** The user's managers: the parent and the parent's parent, as one row. */
    private List<?> listManagerForUser(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserId"));
        if (u == null) return fail0(INVALID_SESSION);
        List<Object> list = new ArrayList<>();
        State.User p = st.userById(u.parentId);
        if (p != null) {
            State.User pp = st.userById(p.parentId);
            list.add(obj("puserid", p.id, "pnamewithcode", label(p), "popuserid", pp == null ? 0 : pp.id,
                    "popnamewithcode", pp == null ? "" : label(pp)));
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> listUnits(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0(INVALID_SESSION);
        List<Object> list = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("units")) {
            JSONObject unit = (JSONObject) o;
            if (State.num(unit.get("unittypeid")) == State.num(req.get("UnitTypeId"))) {
                list.add(obj("UNIT_ID", unit.get("UNIT_ID"), "UNIT_NAME", unit.get("UNIT_NAME")));
            }
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> listBank(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0(INVALID_SESSION);
        return one("status", "1", "description", "", "list", st.seed("remitterbanks"));
    }

    private List<?> listBeneBank(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0(INVALID_SESSION);
        return one("status", "1", "description", "", "list", beneBanks(State.num(req.get("BankType"))));
    }

    private List<Object> beneBanks(long type) {
        List<Object> list = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("benebanks")) {
            JSONObject b = (JSONObject) o;
            if (State.num(b.get("banktype")) == type) {
                list.add(obj("bankname", b.get("bankname"), "bankid", b.get("bankid"), "accno", b.get("accno"),
                        "ifsccode", b.get("ifsccode")));
            }
        }
        return list;
    }

    /** Checks a request and keeps it as pending with what was sent; the back office decides it later. */
    private List<?> topInRequest(JSONObject req, boolean kiosk) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserId"));
        if (u == null) return fail0(INVALID_SESSION);
        double amount = Double.parseDouble(String.valueOf(req.get("TopInAmount")));
        int mode = (int) State.num(req.get("TopInMode"));
        long from = State.num(req.get("TopInFromId"));
        long kioskId = State.num(req.get("KioskId"));
        if (amount <= 0) return fail0("Please enter valid TopIn amount");
        if (mode < 1 || mode > 4) return fail0("Please select TopIn Mode");
        if (kiosk ? !isKiosk(kioskId) : !isManager(u, from)) return fail0(kiosk ? "Invalid Kiosk" : "Invalid Top In From");
        if (!hasBank(beneBanks(kiosk ? 2 : 1), "bankid", req.get("BeneBank"), "accno", req.get("BeneAccount"))) {
            return fail0("Invalid Beneficiary Bank or Account Number");
        }
        if (text(req, "RemitterName").isEmpty()) return fail0("Please enter Remitter Name");
        byte[] receipt = bytes(text(req, "FileByte"));
        if (mode == 1) {
            if (receipt.length < 2 || (receipt[0] & 0xff) != 0xFF || (receipt[1] & 0xff) != 0xD8) {
                return fail0("Kindly attach transfer receipt.");
            }
            if (text(req, "BranchName").isEmpty() || text(req, "BranchCode").isEmpty()) {
                return fail0("Please enter Branch Name and Branch Code");
            }
        } else {
            if (!hasBank((JSONArray) st.seed("remitterbanks"), "bankid", req.get("RemitterBank"), null, null)) {
                return fail0("Please select Remitter Bank");
            }
            if (text(req, "InstrumentRef").isEmpty()) return fail0("Please enter Reference Number");
        }
        Map<String, Object> t = st.recordTopIn(u, kiosk ? 0 : from, "R", "P", amount);
        t.put("kioskid", kioskId);
        t.put("mode", mode);
        t.put("instrumentref", text(req, "InstrumentRef"));
        t.put("beneaccount", text(req, "BeneAccount"));
        t.put("remittername", text(req, "RemitterName"));
        t.put("remarks", text(req, "Remarks"));
        t.put("receipt", receipt);
        for (Object k : req.keySet()) {
            if (!k.equals("SessionKey") && !k.equals("FileByte")) t.put((String) k, req.get(k));
        }
        return one("status", "1", "description", String.format(Locale.ROOT,
                "Top-IN request %s of Rs %.2f submitted. It is pending approval.", t.get("topinid"), amount));
    }

    /** The caller's own requests with status "P" (pending) or "X" (rejected). */
    private List<?> listPendingRejected(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (u == null) return failF(INVALID_SESSION);
        Object status = req.get("Status");
        if (!"P".equals(status) && !"X".equals(status)) return failF("Invalid Status");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> t : st.topins) {
            if ("R".equals(t.get("kind")) && status.equals(t.get("status")) && State.num(t.get("userid")) == u.id) {
                data.add(obj("usernamewithcode", label(u), "paymodedesc", MODES[(int) State.num(t.get("mode"))],
                        "createddate", date(t.get("createddate")), "reason", text(t, "reason"),
                        "approveddate", date(t.get("approveddate")), "status", "P".equals(status) ? "Pending" : "Rejected",
                        "topinamount", money(t.get("amount"))));
            }
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    /** The searched user's approved top-ins (FilterType 1) or transfers in from a manager (2), in the range. */
    private List<?> topinDetails(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("LoggedUserCode"));
        if (u == null) return failF(INVALID_SESSION);
        State.User who = st.userById(State.num(req.get("SearchUserId")));
        if (who == null || !st.under(u, who)) return failF("Invalid User");
        Date from, to;
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            f.setLenient(false);
            from = f.parse(String.valueOf(req.get("FromDate")));
            to = new Date(f.parse(String.valueOf(req.get("ToDate"))).getTime() + DAY);
        } catch (ParseException e) {
            return failF("Please choose valid Date range!!!");
        }
        if (to.before(from) || to.equals(from)) return failF("Please choose valid Date range!!!");
        if (to.getTime() - from.getTime() > 16 * DAY) return failF("Please choose max 15 day Date range!!!");
        String kind = State.num(req.get("FilterType")) == 2 ? "T" : "R";
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> t : st.topins) {
            Date when = (Date) t.get("createddate");
            if (State.num(t.get("userid")) == who.id && kind.equals(t.get("kind")) && "A".equals(t.get("status"))
                    && !when.before(from) && when.before(to)) {
                State.User by = st.userById(State.num(t.get("fromid")));
                String remitter = text(t, "remittername");
                data.add(obj("username", who.name, "usercode", who.code, "topindate", date(when),
                        "topinamount", money(t.get("amount")), "instrumentref", text(t, "instrumentref"),
                        "beneaccount", text(t, "beneaccount"),
                        "remittername", remitter.isEmpty() && by != null ? label(by) : remitter, "remarks", text(t, "remarks")));
            }
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    /** A CMF tops in from the company (0); the others from their parent or the parent's parent. */
    private boolean isManager(State.User u, long from) {
        if (u.type == 1) return from == 0;
        State.User p = st.userById(u.parentId);
        return p != null && (from == p.id || (from != 0 && from == p.parentId));
    }

    private boolean isKiosk(long id) {
        for (Object o : (JSONArray) st.seed("units")) {
            JSONObject unit = (JSONObject) o;
            if (State.num(unit.get("UNIT_ID")) == id && State.num(unit.get("unittypeid")) == 2) return true;
        }
        return false;
    }

    /** True when the list holds a bank with the given id (and, when key2 is not null, that value under key2). */
    private static boolean hasBank(List<?> banks, String key, Object id, String key2, Object value) {
        for (Object o : banks) {
            @SuppressWarnings("unchecked")
            Map<String, Object> b = (Map<String, Object>) o;
            if (String.valueOf(b.get(key)).equals(String.valueOf(id)) && (key2 == null || String.valueOf(b.get(key2)).equals(value))) {
                return true;
            }
        }
        return false;
    }

    /** The receipt as sent: comma-separated decimal byte values. */
    private static byte[] bytes(String csv) {
        if (csv.isEmpty()) return new byte[0];
        String[] parts = csv.split(",");
        byte[] out = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = (byte) Integer.parseInt(parts[i].trim());
        return out;
    }

    private static String text(Map<?, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString().trim();
    }

    private static String label(State.User u) {
        return u.name + " [" + u.code + "]";
    }

    private static String date(Object d) {
        return d == null ? "" : new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format((Date) d);
    }

    private static String money(Object amount) {
        return String.format(Locale.ROOT, "%.2f", ((Number) amount).doubleValue());
    }
}
