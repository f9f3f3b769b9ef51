// Stand-in for the app's SOAP server: the CSP's card terminal and the voids of card sales.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.failF;
import static standin.StandInServer.one;

import java.util.List;
import java.util.Locale;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/** The terminal assigned to a CSP (seed "cardterminals"), and the voids its card reader reports. */
final class CardTerminalPart {
    private final State st;

    CardTerminalPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "GetCSPTerminalID", this::getCSPTerminalID);
        s.on(MOBI, "PaySwiffVoidNotify", this::voidNotify);
    }

    private List<?> getCSPTerminalID(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (u == null) return failF("Invalid Session");
        for (Object o : (JSONArray) st.seed("cardterminals")) {
            JSONObject t = (JSONObject) o;
            if (u.code.equalsIgnoreCase((String) t.get("usercode"))) {
                return one("Status", "S", "Description", "", "terminalid", t.get("terminalid"), "mid", t.get("mid"),
                        "UserApiKey", t.get("apikey"));
            }
        }
        return failF("No card terminal is assigned to " + u.code);
    }

    /** Records the void of a card sale against the CSP; no wallet moves, as the sale itself moved none here. */
    private List<?> voidNotify(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (u == null) return failF("Invalid Session");
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(req.get("txnamount")).trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String reference = req.get("reference") == null ? "" : req.get("reference").toString().trim();
        if (amount <= 0 || reference.isEmpty()) return failF("Invalid void: amount and batch number are needed");
        st.recordTransaction(u, "M-ATM Sale Void", "Card Terminal", amount, 0, "Success", "", reference);
        return one("Status", "S", "Description", String.format(Locale.ROOT, "Void of Rs. %.2f (batch %s) recorded for %s.",
                amount, reference, u.code));
    }
}
