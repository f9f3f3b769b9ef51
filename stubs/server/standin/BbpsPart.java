// Stand-in for the app's SOAP server: BBPS bill payment, transaction enquiry and complaints.
package standin;

import static standin.StandInServer.BBPS;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * The wsbbps.asmx methods, decided from the seed's "bbps" entry: billers, customers' bills, fee
 * slabs and dispositions. Several replies carry a pipe-delimited responseMsg ("ref|Y|code|message|...")
 * that the screens cut at fixed places, so those strings are built field by field.
 */
final class BbpsPart {
    private static final String INVALID_SESSION = "Invalid Session";
    /** Opens the JSON part of the enquiry and complaint messages; the space after the colon is expected. */
    private static final String MARK = "{\"TxnStatusComplainResp\": ";
    private final State st;
    private final JSONObject seed;
    /** Bills by the reference number of the fetch that returned them. */
    private final Map<String, JSONObject> fetched = new HashMap<>();
    /** Bill numbers paid so far. */
    private final Set<Object> paid = new HashSet<>();
    /** Raised complaints, oldest first. */
    private final List<Map<String, Object>> complaints = new ArrayList<>();

    BbpsPart(StandInServer s) {
        st = s.state();
        seed = (JSONObject) st.seed("bbps");
        s.on(BBPS, "ListBillerCategory", this::listBillerCategory);
        s.on(BBPS, "ListCircle", this::listCircle);
        s.on(BBPS, "BillerList", this::billerList);
        s.on(BBPS, "GetBillerDetails", this::getBillerDetails);
        s.on(BBPS, "BillFetch", this::billFetch);
        s.on(BBPS, "GetTransactionFees", this::getTransactionFees);
        s.on(BBPS, "BillPayment", this::billPayment);
        s.on(BBPS, "TransactionStatus", this::transactionStatus);
        s.on(BBPS, "ListDisposition", this::listDisposition);
        s.on(BBPS, "RaiseComplaint", this::raiseComplaint);
        s.on(BBPS, "CompaintStatus", this::complaintStatus);
    }

    private State.User user(JSONObject req) {
        return st.session(req.get("sessionkey"), req.get("UserCode"));
    }

    private JSONArray list(String name) {
        return (JSONArray) seed.get(name);
    }

    private boolean active(State.User u) {
        return list("activeUsers").contains(u.code);
    }

    private JSONObject biller(Object id) {
        for (Object o : list("billers")) {
            if (((JSONObject) o).get("billerId").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private List<?> listBillerCategory(JSONObject req) {
        State.User u = user(req);
        if (u == null) return failF(INVALID_SESSION);
        List<Object> data = new ArrayList<>();
        if (active(u)) {
            for (Object c : list("categories")) data.add(obj("Category_Text", c, "Category_Value", c));
        }
        return one("Status", "S", "Description", "", "isBBPSActive", active(u), "Data", data);
    }

    private List<?> listCircle(JSONObject req) {
        if (user(req) == null) return failF(INVALID_SESSION);
        List<Object> data = new ArrayList<>();
        for (Object o : list("circles")) {
            JSONObject c = (JSONObject) o;
            data.add(obj("circleid", c.get("circleid"), "circlecode", c.get("circlecode"), "circlename", c.get("circlename")));
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    private List<?> billerList(JSONObject req) {
        if (user(req) == null) return failF(INVALID_SESSION);
        List<Object> data = new ArrayList<>();
        for (Object o : list("billers")) {
            JSONObject b = (JSONObject) o;
            if (!b.get("billerCategoryName").equals(req.get("BillerCategory"))) continue;
            data.add(obj("billerId", b.get("billerId"), "billerName", b.get("billerName"),
                    "billerCategoryName", b.get("billerCategoryName"), "billerCoverage", b.get("billerCoverage")));
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    private List<?> getBillerDetails(JSONObject req) {
        if (user(req) == null) return failF(INVALID_SESSION);
        JSONObject b = biller(req.get("BillerId"));
        if (b == null) return failF("Invalid Biller Id");
        List<Object> params = new ArrayList<>();
        for (Object o : (JSONArray) b.get("params")) {
            JSONObject p = (JSONObject) o;
            params.add(obj("paramName", p.get("paramName"), "dataType", p.get("dataType"),
                    "optional", p.get("optional"), "regex", p.get("regex")));
        }
        String fetch = (String) b.get("fetchRequirement");
        Map<String, Object> details = obj("billerId", b.get("billerId"), "billerName", b.get("billerName"),
                "billerCategoryName", b.get("billerCategoryName"), "billerMode", "ONLINE",
                "billerAcceptsAdhoc", fetch.equals("N") ? "Y" : "N", "parentBiller", "N", "parentBillerId", "",
                "billerOwnerShp", "PRIVATE", "billerEffctvFrom", "", "billerEffctvTo", "",
                "fetchRequirement", fetch, "billerCustomerParams", params);
        String msg = st.nextId() + "|Y|000|Biller details found|" + JSONValue.toJSONString(details);
        return one("Status", "S", "Description", "", "Data", obj("responseMsg", msg));
    }

    /** The value of a "name=value" parameter, or "" for "NA" or nothing. */
    private static String value(Object param) {
        String p = param == null ? "" : param.toString();
        return p.equals("NA") ? "" : p.substring(p.indexOf('=') + 1).trim();
    }

    private static String paramName(JSONObject biller) {
        return (String) ((JSONObject) ((JSONArray) biller.get("params")).get(0)).get("paramName");
    }

    /** Finds the customer's due bill and remembers it under a new reference number for the payment. */
    private List<?> billFetch(JSONObject req) {
        if (user(req) == null) return failF(INVALID_SESSION);
        JSONObject b = biller(req.get("BillerId"));
        if (b == null) return failF("Invalid Biller Id");
        String customer = value(req.get("ParamNameValue1"));
        for (Object o : list("bills")) {
            JSONObject bill = (JSONObject) o;
            if (!bill.get("billerId").equals(b.get("billerId")) || !bill.get("customer").equals(customer)) continue;
            if (paid.contains(bill.get("billNo"))) return failF("No bill is due for " + paramName(b) + " " + customer);
            String ref = "BF" + st.nextId();
            fetched.put(ref, bill);
            long paise = Math.round(((Number) bill.get("amount")).doubleValue() * 100);
            String msg = String.join("|", ref, "Y", "000", "Bill fetched", (String) b.get("billerId"), customer, "AGT",
                    String.valueOf(req.get("PayerMobileNo")), String.valueOf(req.get("PayerName")),
                    (String) bill.get("consumerName"), "NA", "NA", "NA", "NA", "NA", "NA", String.valueOf(paise),
                    (String) bill.get("billDate"), (String) bill.get("dueDate"), (String) bill.get("billNo"),
                    (String) bill.get("billPeriod")) + "|";
            return one("Status", "S", "Description", "", "ReferenceNo", ref, "Data", obj("responseMsg", msg));
        }
        return failF("No bill found for " + paramName(b) + " " + customer);
    }

    /** The fee of the first slab whose limit the amount does not pass; -1 past the last slab. */
    private double fee(double amount) {
        for (Object o : list("feeSlabs")) {
            JSONObject s = (JSONObject) o;
            if (amount <= ((Number) s.get("upto")).doubleValue()) return ((Number) s.get("fee")).doubleValue();
        }
        return -1;
    }

    private static double amount(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    private List<?> getTransactionFees(JSONObject req) {
        if (user(req) == null) return failF(INVALID_SESSION);
        double amount = amount(req.get("TxnAmount"));
        if (amount <= 0 || fee(amount) < 0) return failF("Amount must be between 1 and the BBPS limit");
        return one("Status", "S", "Description", "", "TxnFee", money(fee(amount)));
    }

    /**
     * Pays a fetched bill (ReferenceNo from BillFetch, its amount) or, for billers without a
     * mandatory fetch, a quick-pay amount; debits amount + fee and records the transaction.
     */
    private List<?> billPayment(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (u == null) return failF(INVALID_SESSION);
        if (!active(u)) return failF("BBPS is not active!");
        JSONObject b = biller(req.get("BillerId"));
        if (b == null) return failF("Invalid Biller Id");
        double amount = amount(req.get("TxnAmount"));
        JSONObject bill = fetched.get(String.valueOf(req.get("ReferenceNo")));
        if (bill != null && !bill.get("billerId").equals(b.get("billerId"))) bill = null;
        String customer;
        if (bill != null) {
            if (paid.contains(bill.get("billNo"))) return failF("The bill is already paid");
            if (b.get("fetchRequirement").equals("M") && Math.abs(amount - ((Number) bill.get("amount")).doubleValue()) > 0.005) {
                return failF("Amount must be the bill amount");
            }
            customer = (String) bill.get("customer");
        } else if (b.get("fetchRequirement").equals("M")) {
            return failF("Fetch the bill before paying " + b.get("billerName"));
        } else {
            customer = value(req.get("ParamNameValue1"));
            String regex = (String) ((JSONObject) ((JSONArray) b.get("params")).get(0)).get("regex");
            if (!customer.matches(regex)) return failF(paramName(b) + " is not valid.");
        }
        double fee = fee(amount);
        if (amount <= 0 || fee < 0) return failF("Amount must be between 1 and the BBPS limit");
        String reference = String.format("BB%010d", st.nextId());
        if (!st.debit(u, amount + fee, "BBPS " + b.get("billerName") + " " + customer + " Ref " + reference)) {
            return failF("Insufficient wallet balance");
        }
        if (bill != null) paid.add(bill.get("billNo"));
        Map<String, Object> t = st.recordTransaction(u, (String) b.get("billerName"), "BBPS", amount, fee, "Success",
                String.valueOf(req.get("PayerMobileNo")), reference);
        t.put("billerid", b.get("billerId"));
        t.put("customer", customer);
        String msg = String.join("|", (String) t.get("transactionid"), "Y", "000", "Bill payment successful",
                (String) b.get("billerId"), money(amount), money(fee), reference) + "|";
        return one("Status", "S", "Description", "", "TxnId", t.get("transactionid"), "TxnStatus", "SUCCESS",
                "Data", obj("responseMsg", msg));
    }

    /** The user's BBPS transaction with that reference, or null. */
    private Map<String, Object> transaction(State.User u, Object reference) {
        for (Map<String, Object> t : st.transactions) {
            if (t.get("userid").equals(u.id) && "BBPS".equals(t.get("servicetypename")) && t.get("reference").equals(reference)) return t;
        }
        return null;
    }

    /** A reply whose responseMsg is "ref|Y/N|code|message|" and the marked JSON object (empty on "N"). */
    private List<?> marked(String message, Map<String, Object> resp) {
        String msg = st.nextId() + (resp == null ? "|N|E404|" : "|Y|000|") + message + "|" + MARK
                + (resp == null ? "{}" : JSONValue.toJSONString(resp)) + "}|NA";
        return one("Status", "S", "Description", message, "Data", obj("responseMsg", msg));
    }

    /** EnquiryType "T": by the 12-character reference; "S": by the payer's mobile. */
    private List<?> transactionStatus(JSONObject req) {
        State.User u = user(req);
        if (u == null) return failF(INVALID_SESSION);
        Object key = req.get("TxnRefMobileNo");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : st.transactions) {
            if (!t.get("userid").equals(u.id) || !"BBPS".equals(t.get("servicetypename"))) continue;
            if (!t.get("T".equals(req.get("EnquiryType")) ? "reference" : "info1").equals(key)) continue;
            rows.add(obj("txnReferenceId", t.get("reference"), "amount", money((Double) t.get("txnamount")),
                    "txnDate", t.get("txndate"), "agentId", t.get("cspcode"), "billerId", t.get("billerid"),
                    "txnStatus", t.get("status").toString().toUpperCase(Locale.ROOT)));
        }
        if (rows.isEmpty()) return marked("No transaction found", null);
        return marked("Transactions found", obj("txnList", obj("txnDetail", rows), "customerDetails", obj()));
    }

    private List<?> listDisposition(JSONObject req) {
        if (user(req) == null) return failF(INVALID_SESSION);
        List<Object> data = new ArrayList<>();
        for (Object o : list("dispositions")) {
            JSONObject d = (JSONObject) o;
            data.add(obj("id", d.get("id"), "disposition", d.get("disposition")));
        }
        return one("Status", "S", "Description", "", "Data", data);
    }

    /** Stores a complaint on one of the user's BBPS transactions, assigned to its biller. */
    private List<?> raiseComplaint(JSONObject req) {
        State.User u = user(req);
        if (u == null) return failF(INVALID_SESSION);
        Map<String, Object> t = transaction(u, req.get("ComplaintTransactionRefNo"));
        if (t == null) return marked("Transaction not found", null);
        Map<String, Object> c = obj("complaintId", "CC" + st.nextId(), "complaintStatus", "ASSIGNED",
                "assigned", t.get("servicename"), "responseReason", "SUCCESS", "remarks", req.get("RaiseComplaintReason"),
                "disposition", req.get("ComplaintDescription"), "txnReferenceId", t.get("reference"));
        complaints.add(c);
        c.put("userid", u.id);
        c.put("mobile", t.get("info1"));
        return marked("Complaint registered", obj("complaintId", c.get("complaintId"), "responseReason", "SUCCESS",
                "complaintStatus", c.get("complaintStatus"), "assigned", c.get("assigned"), "remarks", c.get("remarks")));
    }

    /** The user's latest complaint with that id, or raised on a payment from that mobile. */
    private List<?> complaintStatus(JSONObject req) {
        State.User u = user(req);
        if (u == null) return one("Status", "F", "Description", INVALID_SESSION, "Data", obj());
        String key = String.valueOf(req.get("ComplaintRef_Mob")).trim();
        Map<String, Object> found = null;
        for (Map<String, Object> c : complaints) {
            if (c.get("userid").equals(u.id) && (key.equalsIgnoreCase((String) c.get("complaintId")) || key.equals(c.get("mobile")))) found = c;
        }
        if (found == null) return marked("Complaint not found", null);
        return marked("Complaint found", obj("complaintId", found.get("complaintId"), "complaintStatus",
                found.get("complaintStatus"), "assigned", found.get("assigned"), "responseReason", "SUCCESS",
                "remarks", found.get("remarks")));
    }
}
