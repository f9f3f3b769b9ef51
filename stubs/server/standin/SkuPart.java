// Stand-in for the app's SOAP server: SKU stock, self requests, issues from a CMF and CSF fees.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * SKU types (name, verification, minimum fee, FID cost a unit) come from the seed's "skutypes";
 * each user's units and fees are rows of its "skustock" (userid, skutypeid, units, skufee,
 * topinamount, csfmargin), changed in place. A self request buys units at the FID cost from the
 * user's wallet; an issue moves units from the CMF's stock to a CSF's.
 */
final class SkuPart {
    private final State st;

    SkuPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "SKUDetails", this::skuDetails);
        s.on(MOBI, "SaveSKUSelfRequest", this::selfRequest);
        s.on(MOBI, "SkuIssueFromCMF", this::issue);
        s.on(MOBI, "SkuSetupForCSF", this::setup);
    }

    private List<?> skuDetails(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (me == null) return failF("Invalid Session");
        long id = State.num(req.get("UserIdFor"));
        long type = State.num(req.get("UserTypeFor"));
        State.User u = id == 0 ? me : st.userById(id);
        if (u == null || (type != 0 && type != u.type) || !st.under(me, u)) {
            return failF("User not found");
        }
        List<Object> data = new ArrayList<>();
        for (Object o : types()) {
            JSONObject t = (JSONObject) o;
            JSONObject row = stock(u, State.num(t.get("skutypeid")), false);
            data.add(obj("skutypeid", t.get("skutypeid"), "units", row == null ? 0 : row.get("units"),
                    "skufee", row == null ? 0 : row.get("skufee"), "topinamount", row == null ? 0 : row.get("topinamount"),
                    "minfee", t.get("minfee"), "csfmargin", row == null ? 0 : row.get("csfmargin"),
                    "fidcost", t.get("fidcost"), "skutype", t.get("skutype"), "verify_yn", t.get("verify_yn")));
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    private List<?> selfRequest(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (me == null) return failF("Invalid Session");
        JSONObject type = type(req.get("SkuTypeId"));
        long units = State.num(req.get("RequestedSkuUnits"));
        if (type == null) return failF("SKU type not found");
        if (units <= 0) return failF("SKU Unit should be greater than 0");
        double cost = units * ((Number) type.get("fidcost")).doubleValue();
        String what = units + " unit(s) of " + type.get("skutype");
        if (cost > 0 && !st.debit(me, cost, "SKU request: " + what)) {
            return failF(String.format("Insufficient wallet balance. %s cost Rs. %.2f, available Rs. %.2f", what, cost, me.wallet));
        }
        JSONObject row = stock(me, State.num(type.get("skutypeid")), true);
        row.put("units", State.num(row.get("units")) + units);
        st.recordTransaction(me, (String) type.get("skutype"), "SKU Request", cost, 0, "Success", "", remarks(req));
        return one("Status", "S", "Description", "SKU request of " + what + " saved. Available units: " + row.get("units"));
    }

    private List<?> issue(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (me == null) return failF("Invalid Session");
        State.User csf = st.userById(State.num(req.get("CsfId")));
        JSONObject type = type(req.get("SkuTypeId"));
        long units = State.num(req.get("RequestedSkuUnits"));
        if (me.type != 1 || csf == null || csf.type != 2 || csf.parentId != me.id) return failF("CSF not found");
        if (type == null) return failF("SKU type not found");
        if (units <= 0) return failF("SKU Unit should be greater than 0");
        long typeId = State.num(type.get("skutypeid"));
        JSONObject mine = stock(me, typeId, false);
        long held = mine == null ? 0 : State.num(mine.get("units"));
        if (units > held) return failF("Insufficient SKU units. Available " + type.get("skutype") + " units: " + held);
        JSONObject theirs = stock(csf, typeId, true);
        mine.put("units", held - units);
        theirs.put("units", State.num(theirs.get("units")) + units);
        return one("Status", "S", "Description", units + " unit(s) of " + type.get("skutype") + " issued to "
                + csf.name + " [" + csf.code + "]. Available units: " + mine.get("units"));
    }

    private List<?> setup(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (me == null) return failF("Invalid Session");
        State.User csf = st.userById(State.num(req.get("CsfId")));
        JSONObject type = type(req.get("SkuTypeId"));
        if (me.type != 1 || csf == null || csf.type != 2 || csf.parentId != me.id) return failF("CSF not found");
        if (type == null) return failF("SKU type not found");
        double fee = ((Number) req.get("SkuFee")).doubleValue();
        double min = ((Number) type.get("minfee")).doubleValue();
        if (fee < min) return failF("SKU Fee cannot be less than the minimum fee of Rs. " + type.get("minfee"));
        stock(csf, State.num(type.get("skutypeid")), true).put("skufee", fee);
        String text = type.get("skutype") + " fee for " + csf.name + " [" + csf.code + "] updated to Rs. " + fee;
        return one("Status", "S", "Description", text, "status", "1", "description", text, "Data", text);
    }

    private static String remarks(JSONObject req) {
        return req.get("Remarks") == null ? "" : req.get("Remarks").toString();
    }

    private JSONArray types() {
        return (JSONArray) st.seed("skutypes");
    }

    private JSONObject type(Object id) {
        for (Object o : types()) {
            if (id != null && State.num(((JSONObject) o).get("skutypeid")) == State.num(id)) return (JSONObject) o;
        }
        return null;
    }

    /** The user's stock row of the type; when create is true a missing row is added with no units and no fee. */
    @SuppressWarnings("unchecked")
    private JSONObject stock(State.User u, long typeId, boolean create) {
        JSONArray rows = (JSONArray) st.seed("skustock");
        for (Object o : rows) {
            JSONObject r = (JSONObject) o;
            if (State.num(r.get("userid")) == u.id && State.num(r.get("skutypeid")) == typeId) return r;
        }
        if (!create) return null;
        JSONObject r = new JSONObject();
        r.putAll(obj("userid", u.id, "skutypeid", typeId, "units", 0L, "skufee", 0, "topinamount", 0, "csfmargin", 0));
        rows.add(r);
        return r;
    }
}
