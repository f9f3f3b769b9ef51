// Stand-in for the app's SOAP server: AEPS cash withdrawal, balance enquiry and wallet settlement.
package standin;

import static standin.StandInServer.AEPS;
import static standin.StandInServer.one;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.w3c.dom.Element;

/**
 * The AEPS switch decides from the seed's "aeps" entry: customers' accounts by Aadhaar number or
 * virtual id at a bank, and each agent's own account for settlement. The agent's AEPS wallet is
 * the user's wallet.
 */
final class AepsPart {
    private static final String INVALID_SESSION = "Invalid Session";
    private final State st;
    private final JSONObject aeps;

    AepsPart(StandInServer s) {
        st = s.state();
        aeps = (JSONObject) st.seed("aeps");
        s.on(AEPS, "ListTxnType_Bank", this::listTxnTypeBank);
        s.on(AEPS, "AEPSTransaction", this::aepsTransaction);
        s.on(AEPS, "CSPAccountDetails", this::cspAccountDetails);
        s.on(AEPS, "GetTxnFee", this::getTxnFee);
        s.on(AEPS, "FundTransfer", this::fundTransfer);
    }

    private static List<Object> fail(String description) {
        return one("status", "F", "description", description);
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The first record of the seed list whose key equals value, or null. */
    private JSONObject find(String list, String key, Object value) {
        for (Object o : (JSONArray) aeps.get(list)) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value))) return (JSONObject) o;
        }
        return null;
    }

    private List<?> listTxnTypeBank(JSONObject req) {
        if (st.session(req.get("sessionkey"), req.get("usercode")) == null) return fail(INVALID_SESSION);
        Object type = req.get("reqtype");
        if ("TXNTYPE".equals(type)) return one("status", "S", "description", "", "data", aeps.get("txntypes"));
        if ("BANK".equals(type)) return one("status", "S", "description", "", "data", aeps.get("banks"));
        return fail("Invalid request type");
    }

    private List<?> aepsTransaction(JSONObject req) throws Exception {
        State.User u = st.session(req.get("sessionkey"), req.get("usercode"));
        if (u == null) return fail(INVALID_SESSION);
        JSONObject type = find("txntypes", "txntypeid", req.get("txntypeid"));
        JSONObject bank = find("banks", "bankiin", req.get("bankiinid"));
        if (type == null) return failTxn("Invalid transaction type");
        if (bank == null) return failTxn("Invalid bank");
        if (!captured(req)) return failTxn("Fingerprint data is not valid. Kindly scan again");
        String id = decrypt((String) req.get("aadhar"));
        if (id == null) return failTxn("Aadhaar number could not be read");
        boolean enquiry = "31".equals(type.get("txntypeid"));
        double amount = enquiry ? 0 : Double.parseDouble(String.valueOf(req.get("txnamount")));
        if (!enquiry && amount <= 0) return failTxn("Invalid amount");

        JSONObject customer = null;
        for (Object o : (JSONArray) aeps.get("customers")) {
            JSONObject c = (JSONObject) o;
            if ((id.equals(c.get("aadhar")) || id.equals(c.get("vid"))) && bank.get("bankiin").equals(c.get("bankiin"))) customer = c;
        }
        String txnType = (String) type.get("txntype");
        String mobile = (String) req.get("mobile");
        String reason = customer == null ? "Aadhaar number is not linked to an account at " + bank.get("bankname") : null;
        double balance = customer == null ? 0 : ((Number) customer.get("balance")).doubleValue();
        if (reason == null && amount > balance + 1e-9) reason = "Insufficient balance in customer account";
        if (reason != null) {
            Map<String, Object> t = st.recordTransaction(u, "AEPS", txnType, amount, 0, "Failed", mobile, "");
            return one("status", "F", "description", reason, "txnid", t.get("transactionid"), "accbalance", "", "rrnumber", "");
        }
        String rrn = String.format("%012d", st.nextId());
        if (!enquiry) {
            balance -= amount;
            customer.put("balance", balance);
            st.credit(u, amount, "AEPS " + txnType + " RRN " + rrn);
        }
        Map<String, Object> t = st.recordTransaction(u, "AEPS", txnType, amount, 0, "Success", mobile, rrn);
        String description = enquiry ? "Balance enquiry successful" : txnType + " of Rs " + money(amount) + " successful";
        return one("status", "S", "description", "", "txnstatus", "Success", "txndescription", description,
                "txnid", t.get("transactionid"), "accbalance", money(balance), "rrnumber", rrn);
    }

    /** A refusal before the switch: no transaction id, balance or RRN. */
    private static List<Object> failTxn(String description) {
        return one("status", "F", "description", description, "txnid", "", "accbalance", "", "rrnumber", "");
    }

    /** True when biometricdata is the RD service's PID_DATA of a good capture from the device named by dc. */
    private static boolean captured(JSONObject req) {
        try {
            Element pid = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(String.valueOf(req.get("biometricdata")).getBytes(StandardCharsets.UTF_8)))
                    .getDocumentElement();
            Element resp = (Element) pid.getElementsByTagName("Resp").item(0);
            Element device = (Element) pid.getElementsByTagName("DeviceInfo").item(0);
            return pid.getTagName().equals("PidData") && resp != null && "0".equals(resp.getAttribute("errCode"))
                    && device != null && device.getAttribute("dc").equals(req.get("dc"));
        } catch (Exception e) {
            return false;
        }
    }

    /** The Aadhaar number or virtual id from the app's upper-hex AES/CBC text, with the same key and IV setting; null when it does not decrypt. */
    private static String decrypt(String hex) {
        try {
            byte[] data = new byte[hex.length() / 2];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(System.getProperty("vision.aeps.key", "YOUR_ENCRYPTION_KEY").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(System.getProperty("vision.aeps.iv", "YOUR_ENCRYPTION_IV").getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private List<?> cspAccountDetails(JSONObject req) {
        State.User u = st.session(req.get("sessionkey"), req.get("UserCode"));
        if (u == null) return fail(INVALID_SESSION);
        JSONObject a = find("accounts", "usercode", u.code);
        if (a == null) return fail("No settlement account is registered for " + u.code);
        JSONArray options = new JSONArray();
        for (Object o : (JSONArray) aeps.get("ftoptions")) {
            options.add(StandInServer.obj("fttext", ((JSONObject) o).get("fttext"), "ftvalue", ((JSONObject) o).get("ftvalue")));
        }
        return one("status", "S", "description", "", "bankname", a.get("bankname"), "accountname", a.get("accountname"),
                "accountnumber", a.get("accountnumber"), "ifsccode", a.get("ifsccode"), "ftoption", options);
    }

    private List<?> getTxnFee(JSONObject req) {
        if (st.session(req.get("Sessionkey"), req.get("UserCode")) == null) return fail(INVALID_SESSION);
        JSONObject option = find("ftoptions", "ftvalue", req.get("TxnType"));
        if (option == null) return fail("Invalid transfer type");
        return one("status", "S", "description", "", "txnfee", money(((Number) option.get("fee")).doubleValue()));
    }

    /** Debits the amount from the AEPS wallet and pays the amount less the fee into the agent's own account. */
    private List<?> fundTransfer(JSONObject req) {
        State.User u = st.session(req.get("Sessionkey"), req.get("UserCode"));
        if (u == null) return fail(INVALID_SESSION);
        JSONObject a = find("accounts", "usercode", u.code);
        JSONObject option = find("ftoptions", "ftvalue", req.get("TxnType"));
        double amount = ((Number) req.get("TxnAmount")).doubleValue();
        if (a == null || !a.get("accountnumber").equals(req.get("AccountNo")) || !a.get("ifsccode").equals(req.get("IfscCode"))) {
            return fail("Account details do not match the registered settlement account");
        }
        if (option == null) return fail("Invalid transfer type");
        double fee = ((Number) option.get("fee")).doubleValue();
        if (amount <= fee) return fail("Amount must be more than the fee of Rs " + money(fee));
        String to = "A/c " + a.get("accountnumber") + " (" + option.get("fttext") + ")";
        if (!st.debit(u, amount, "AEPS settlement to " + to)) return fail("Insufficient wallet balance");
        a.put("balance", ((Number) a.get("balance")).doubleValue() + amount - fee);
        Map<String, Object> t = st.recordTransaction(u, "AEPS Settlement", (String) option.get("fttext"), amount - fee, fee,
                "Success", "", String.valueOf(req.get("Remarks")));
        return one("status", "S", "description", "", "txnstatus", "Success", "txndescription",
                "Rs " + money(amount - fee) + " transferred to " + to + ", fee Rs " + money(fee) + ". Txn id " + t.get("transactionid"));
    }
}
