// Stand-in for the app's SOAP server: mobile, DTH, landline and electricity/gas payments.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.one;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Transaction: pays the seed's operator from the agent's wallet (amount plus the operator's fee),
 * records the transaction and its ledger entry. Operators named in the seed's "pendingoperators"
 * do not confirm at once, so their payments stay Pending (the money is held all the same).
 */
final class RechargePart {
    private final State st;

    RechargePart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "Transaction", this::transaction);
    }

    private List<?> transaction(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserId"));
        if (u == null) return fail0("Invalid Session");
        if (u.type != 3) return fail0("This service is available to CSPs only");
        JSONObject service = find("services", "serviceid", req.get("ServiceId"));
        if (service == null || State.num(service.get("servicetypeid")) != State.num(req.get("ServiceTypeId"))
                || !service.get("servicecode").equals(req.get("ServiceCode"))) {
            return fail0("Invalid Operator");
        }
        String number = req.get("Info1") == null ? "" : req.get("Info1").toString().trim();
        if (number.isEmpty()) return fail0("Please enter the number or account to pay");
        double amount = Double.parseDouble(String.valueOf(req.get("Amount")));
        if (amount <= 0) return fail0("Invalid Amount");
        double fee = ((Number) service.get("txnfee")).doubleValue();
        String type = (String) find("servicetypes", "servicetypeid", service.get("servicetypeid")).get("servicetypename");
        String name = (String) service.get("servicename");
        if (!st.debit(u, amount + fee, type + " " + name + " " + number)) {
            return fail0(String.format(Locale.ROOT, "Insufficient wallet balance. Available balance is Rs.%.2f", u.wallet));
        }
        boolean pending = ((JSONArray) st.seed("pendingoperators")).contains(service.get("servicecode"));
        Map<String, Object> t = st.recordTransaction(u, name, type, amount, fee, pending ? "Pending" : "Success",
                number, "");
        Object id = t.get("transactionid");
        if (!pending) t.put("reference", service.get("servicecode") + "" + id);
        st.ledger.get(st.ledger.size() - 1).put("referenceid", id);
        return one("status", "1", "description", String.format(Locale.ROOT, "%s of Rs.%.2f for %s is %s. Txn Id : %s",
                type, amount, number, pending ? "pending with the operator" : "successful", id), "transactionid", id);
    }

    /** The seed entry of the named list whose key equals value, or null. */
    private JSONObject find(String list, String key, Object value) {
        for (Object o : (JSONArray) st.seed(list)) {
            JSONObject e = (JSONObject) o;
            if (value != null && State.num(e.get(key)) == State.num(value)) return e;
        }
        return null;
    }
}
