// Stand-in for the app's SOAP server: the transaction, ledger and margin reports.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * ListTransaction and LedgerDetails read State.transactions and State.ledger for the caller or a
 * user below it; ListServiceMarginIndex reads the seed's "servicemargins".
 */
final class ReportPart {
    private static final String INVALID_SESSION = "Invalid Session";
    private final State st;

    ReportPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "ListTransaction", this::listTransaction);
        s.on(MOBI, "LedgerDetails", this::ledgerDetails);
        s.on(MOBI, "ListServiceMarginIndex", this::listServiceMarginIndex);
    }

    /** Newest first: the transactions of the caller (ChannelId 0) or of a user below it, or one by id. */
    private List<?> listTransaction(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserId"));
        if (me == null) return fail0(INVALID_SESSION);
        long channel = State.num(req.get("ChannelId")), id = State.num(req.get("TransactionId"));
        State.User who = channel == 0 ? me : st.userById(channel);
        if (who == null || !st.under(me, who)) return fail0("Invalid User");
        List<Object> list = new ArrayList<>();
        for (int i = st.transactions.size() - 1; i >= 0; i--) {
            Map<String, Object> t = st.transactions.get(i);
            State.User owner = st.userById(State.num(t.get("userid")));
            boolean match = id != 0 ? State.num(t.get("transactionid")) == id && st.under(me, owner)
                    : owner == who;
            if (match) list.add(t);
        }
        if (id != 0 && list.isEmpty()) return fail0("Invalid Transaction Id.");
        return one("status", "1", "description", "", "list", list);
    }

    /** The user's wallet movements between FromDate and ToDate (dd/MM/yyyy, both whole days, at most 15 days apart). */
    private List<?> ledgerDetails(JSONObject req) throws Exception {
        State.User me = st.session(req.get("SessionKey"), req.get("LoggedUserCode"));
        if (me == null) return failF(INVALID_SESSION);
        State.User who = st.userById(State.num(req.get("SearchUserId")));
        if (who == null || !st.under(me, who) || State.num(req.get("SearchUserType")) != who.type) return failF("Invalid User");
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        day.setLenient(false);
        Date from = day.parse((String) req.get("FromDate"));
        Date to = new Date(day.parse((String) req.get("ToDate")).getTime() + 86400000L);
        if (!from.before(to)) return failF("Please choose valid Date range!!!");
        if (to.getTime() - from.getTime() > 16 * 86400000L) return failF("Please choose max 15 day Date range!!!");
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> e : st.ledger) {
            Date at = (Date) e.get("date");
            if (State.num(e.get("userid")) != who.id || at.before(from) || !at.before(to)) continue;
            double debit = (Double) e.get("debit"), credit = (Double) e.get("credit");
            data.add(obj("ledgerdate", shown.format(at), "ledgertype", debit > 0 ? "Debit" : "Credit",
                    "remarks", e.get("remarks"), "Debit Amount", money(debit), "Credit Amount", money(credit),
                    "limit", money((Double) e.get("balance")),
                    "referenceid", e.get("referenceid") == null ? "" : String.valueOf(e.get("referenceid"))));
        }
        if (data.isEmpty()) return failF("No ledger entry found for the selected dates");
        return one("Status", "S", "Description", "", "Data", data);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** One row per seed margin, with the operator's name and service type and the margin text of each role. */
    private List<?> listServiceMarginIndex(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserCode")) == null) return failF(INVALID_SESSION);
        List<Object> data = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("servicemargins")) {
            JSONObject m = (JSONObject) o;
            JSONObject service = find("services", "serviceid", m.get("serviceid"));
            JSONObject type = find("servicetypes", "servicetypeid", service.get("servicetypeid"));
            data.add(obj("servicetypeid", String.valueOf(type.get("servicetypeid")),
                    "servicetypename", type.get("servicetypename"), "servicename", service.get("servicename"),
                    "cspmargindesc", m.get("cspmargindesc"), "csfmargindesc", m.get("csfmargindesc"),
                    "cmfmargindesc", m.get("cmfmargindesc")));
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    private JSONObject find(String list, String key, Object value) {
        for (Object o : (JSONArray) st.seed(list)) {
            JSONObject e = (JSONObject) o;
            if (State.num(e.get(key)) == State.num(value)) return e;
        }
        return null;
    }
}
