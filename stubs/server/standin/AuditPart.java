// Stand-in for the app's SOAP server: a sub-CSF's audits of its mapped CSPs.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A sub-CSF sees the figures of, and audits, only the CSPs mapped to it (State.subCsfOfCsp). The
 * month totals are the CSP's successful transactions of this and last calendar month; the payout
 * is the CSP margin of the seed's "servicemargins" ("2.50% of amount" or "Rs.2 per bill") on this
 * month's ones. Each audit is kept in State.audits with its answers, locations and times; the
 * CSP's latest one pre-fills the next.
 */
final class AuditPart {
    private static final Pattern PERCENT = Pattern.compile("([\\d.]+)% of amount"), FLAT = Pattern.compile("Rs\\.([\\d.]+) per");
    private final State st;

    AuditPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "LastMonthTxnPayout", this::payout);
        s.on(MOBI, "ListLastAuditResponse", this::last);
        s.on(MOBI, "AuditResponseAdd", this::add);
    }

    /** The CSP of id when it is mapped to the sub-CSF me, else null. */
    private State.User mappedCsp(State.User me, Object id) {
        State.User csp = st.userById(State.num(id));
        return csp != null && Integer.valueOf(me.id).equals(st.subCsfOfCsp.get(csp.id)) ? csp : null;
    }

    private List<?> payout(JSONObject req) throws Exception {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        State.User csp = mappedCsp(me, req.get("CspId"));
        if (csp == null) return fail0("CSP is not mapped to you");
        Calendar now = Calendar.getInstance(), last = Calendar.getInstance(), at = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        double current = 0, previous = 0, payout = 0;
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        for (Map<String, Object> t : st.transactions) {
            if (!t.get("userid").equals(csp.id) || !"Success".equals(t.get("status"))) continue;
            at.setTime(f.parse((String) t.get("txndate")));
            double amount = ((Number) t.get("txnamount")).doubleValue();
            if (sameMonth(at, now)) {
                current += amount;
                payout += margin((String) t.get("servicename"), amount);
            } else if (sameMonth(at, last)) {
                previous += amount;
            }
        }
        List<Object> list = new ArrayList<>();
        list.add(obj("currentmonthtxn", money(current), "lastmonthtxn", money(previous), "currentmonthpayout", money(payout)));
        return one("status", "1", "description", "", "list", list);
    }

    private static boolean sameMonth(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    /** The CSP margin on one transaction of the named service; 0 for a service without a margin. */
    private double margin(String serviceName, double amount) {
        for (Object s : (JSONArray) st.seed("services")) {
            if (!((JSONObject) s).get("servicename").equals(serviceName)) continue;
            for (Object o : (JSONArray) st.seed("servicemargins")) {
                JSONObject m = (JSONObject) o;
                if (State.num(m.get("serviceid")) != State.num(((JSONObject) s).get("serviceid"))) continue;
                String desc = (String) m.get("cspmargindesc");
                Matcher p = PERCENT.matcher(desc), r = FLAT.matcher(desc);
                if (p.find()) return amount * Double.parseDouble(p.group(1)) / 100;
                if (r.find()) return Double.parseDouble(r.group(1));
            }
        }
        return 0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private List<?> last(JSONObject req) {
        State.User me = st.session(req.get("sessionkey"), req.get("userid"));
        if (me == null) return fail0("Invalid Session");
        if (State.num(req.get("SubCsfId")) != me.id) return fail0("Invalid Sub CSF");
        State.User csp = mappedCsp(me, req.get("CspId"));
        if (csp == null) return fail0("CSP is not mapped to you");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : st.audits) {
            if (a.get("cspid").equals(csp.id)) list = new ArrayList<>((List<?>) a.get("responses"));
        }
        return one("status", "1", "description", list.isEmpty() ? "No earlier audit of this CSP" : "", "list", list);
    }

    private List<?> add(JSONObject req) {
        JSONArray details = (JSONArray) req.get("UserDetails");
        JSONArray answers = (JSONArray) req.get("QuestionResponse");
        JSONObject d = details == null || details.isEmpty() ? new JSONObject() : (JSONObject) details.get(0);
        State.User me = st.session(d.get("SessionKey"), d.get("UserId"));
        if (me == null) return fail0("Invalid Session");
        State.User csp = mappedCsp(me, d.get("CspId"));
        if (csp == null) return fail0("CSP is not mapped to you");
        if (answers == null || answers.isEmpty()) return fail0("Kindly answer the audit questions");
        double[] place = new double[4];
        String[] keys = {"StartLatitude", "StartLongitude", "EndLatitude", "EndLongitude"};
        try {
            for (int i = 0; i < 4; i++) place[i] = Double.parseDouble(String.valueOf(d.get(keys[i])));
        } catch (NumberFormatException e) {
            return fail0("Audit location not captured");
        }
        if ((place[0] == 0 && place[1] == 0) || (place[2] == 0 && place[3] == 0)
                || Math.abs(place[0]) > 90 || Math.abs(place[2]) > 90 || Math.abs(place[1]) > 180 || Math.abs(place[3]) > 180) {
            return fail0("Audit location not captured");
        }
        String startTime = String.valueOf(d.get("StartTime"));
        for (Map<String, Object> a : st.audits) {
            // A kept audit sent again (on reconnect and on the home's start) is taken once.
            if (a.get("cspid").equals(csp.id) && a.get("subcsfid").equals(me.id) && a.get("starttime").equals(startTime)) {
                return one("status", "1", "description", "Audit of " + csp.name + " [" + csp.code + "] already received. Audit Id : " + a.get("auditid"));
            }
        }
        List<Object> responses = new ArrayList<>();
        for (Object o : answers) {
            JSONObject q = (JSONObject) o;
            responses.add(obj("auditquestionid", (int) State.num(q.get("auditquestionid")), "response", String.valueOf(q.get("response")),
                    "remarks", q.get("remarks") == null ? "" : String.valueOf(q.get("remarks")),
                    "file", q.get("file") == null ? "" : String.valueOf(q.get("file"))));
        }
        long id = st.nextId();
        st.audits.add(obj("auditid", id, "cspid", csp.id, "subcsfid", me.id, "startlatitude", place[0], "startlongitude", place[1],
                "endlatitude", place[2], "endlongitude", place[3], "starttime", startTime, "endtime", String.valueOf(d.get("EndTime")),
                "received", new java.util.Date(), "responses", responses));
        return one("status", "1", "description", "Audit of " + csp.name + " [" + csp.code + "] submitted successfully. Audit Id : " + id);
    }
}
