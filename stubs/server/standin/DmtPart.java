// Stand-in for the app's SOAP server: money transfer (DMT) senders, beneficiaries, transfers and refunds.
package standin;

import static standin.StandInServer.DMT;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Keeps senders by mobile with their beneficiaries, and OTPs by purpose and mobile. Banks, fees,
 * the monthly sender limit, the accounts that verification knows and those that reject transfers
 * come from the seed's "dmt" entry.
 */
final class DmtPart {
    private static final String SERVICE = "Money Transfer";

    private static final class Sender {
        final String mobile, name, customerId;
        final List<Map<String, Object>> recipients = new ArrayList<>();

        Sender(String mobile, String name, String customerId) {
            this.mobile = mobile;
            this.name = name;
            this.customerId = customerId;
        }
    }

    private final State st;
    private final JSONObject dmt;
    private final Map<String, Sender> senders = new LinkedHashMap<>();
    /** "SENDEROTP:mobile" or "REFUNDOTP:mobile" to the OTP last sent for it. */
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    DmtPart(StandInServer s) {
        st = s.state();
        dmt = (JSONObject) st.seed("dmt");
        for (Object o : (JSONArray) dmt.get("senders")) {
            JSONObject j = (JSONObject) o;
            Sender snd = new Sender((String) j.get("mobile"), (String) j.get("name"), String.valueOf(st.nextId()));
            for (Object r : (JSONArray) j.get("recipients")) {
                JSONObject rj = (JSONObject) r;
                addRecipient(snd, (String) rj.get("name"), (String) rj.get("account"), (String) rj.get("ifsc"),
                        rj.get("bankcode"));
            }
            senders.put(snd.mobile, snd);
        }
        s.on(DMT, "RemitterDetails", this::remitterDetails);
        s.on(DMT, "RemitterResendOtp", this::resendOtp);
        s.on(DMT, "RemitterReg", this::remitterReg);
        s.on(DMT, "BankList", this::bankList);
        s.on(DMT, "RecipientAccVerification", this::verify);
        s.on(DMT, "RecipientReg", this::recipientReg);
        s.on(DMT, "RecipientAccDelete", this::recipientDelete);
        s.on(DMT, "GetTxnFees", this::txnFees);
        s.on(DMT, "FundTransfer", this::fundTransfer);
        s.on(DMT, "RefundRejectedTxn", this::refund);
    }

    /** The agent of a live session who may use money transfer, or null. */
    private State.User agent(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserCode"));
        return u != null && u.groups.contains("IDMTGRP") ? u : null;
    }

    private static String text(JSONObject req, String key) {
        Object v = req.get(key);
        return v == null ? "" : v.toString().trim();
    }

    private static boolean isMobile(String m) {
        return m.matches("[6-9][0-9]{9}");
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private JSONObject bank(Object code) {
        for (Object o : (JSONArray) dmt.get("banks")) {
            if (String.valueOf(code).trim().equals(String.valueOf(((JSONObject) o).get("bankcode")))) return (JSONObject) o;
        }
        return null;
    }

    private JSONObject account(String number, String ifsc) {
        for (Object o : (JSONArray) dmt.get("accounts")) {
            JSONObject a = (JSONObject) o;
            if (a.get("account").equals(number) && ((String) a.get("ifsc")).equalsIgnoreCase(ifsc)) return a;
        }
        return null;
    }

    private Map<String, Object> addRecipient(Sender snd, String name, String account, String ifsc, Object bankcode) {
        JSONObject b = bank(bankcode);
        Map<String, Object> r = obj("recipientId", String.valueOf(st.nextId()), "recipientName", name, "mobileNo", null,
                "udf1", account, "bankName", b == null ? null : b.get("bankname"), "udf2", ifsc.toUpperCase(Locale.ROOT));
        snd.recipients.add(r);
        return r;
    }

    /** The sender's limit left this month: the seed's monthly limit less this month's transfers that went through. */
    private double availLimit(Sender snd) {
        String month = new java.text.SimpleDateFormat("MM-yyyy").format(new java.util.Date());
        double used = 0;
        for (Map<String, Object> t : st.transactions) {
            if (SERVICE.equals(t.get("servicename")) && snd.mobile.equals(t.get("info1"))
                    && ((String) t.get("txndate")).startsWith(month, 3)
                    && ("Success".equals(t.get("status")) || "Pending".equals(t.get("status")))) {
                used += ((Number) t.get("txnamount")).doubleValue();
            }
        }
        return ((Number) dmt.get("senderlimit")).doubleValue() - used;
    }

    private double fee(double amount) {
        double f = Math.round(amount * ((Number) dmt.get("feepercent")).doubleValue()) / 100.0;
        return Math.max(f, ((Number) dmt.get("feemin")).doubleValue());
    }

    private List<?> remitterDetails(JSONObject req) {
        if (agent(req) == null) return failF("Invalid Session");
        String mobile = text(req, "RemitterMobile");
        if (!isMobile(mobile)) return failF("Invalid sender mobile number");
        Sender snd = senders.get(mobile);
        if (snd == null) {
            req.put("ReqType", "SENDEROTP");
            resendOtp(req);
            return one("Status", "S", "Description", "Sender " + mobile + " is not registered", "ErrorCode", "V0002",
                    "Data", obj("errorCode", "V0002", "errorMsg", "Sender not registered"));
        }
        return one("Status", "S", "Description", "Sender found", "ErrorCode", "00", "CustomerName", snd.name,
                "RemitterMobile", snd.mobile, "AvailLimit", money(availLimit(snd)),
                "Data", obj("errorCode", "00", "errorMsg", "", "data",
                        obj("customerId", snd.customerId, "recipientList", snd.recipients)));
    }

    /** Sends a new OTP: six digits to enroll a sender (SENDEROTP), four to refund a transfer (REFUNDOTP). */
    private List<?> resendOtp(JSONObject req) {
        State.User u = agent(req);
        if (u == null) return failF("Invalid Session");
        String mobile = text(req, "RemitterMobile");
        String type = text(req, "ReqType");
        String purpose;
        int digits;
        if (type.equals("SENDEROTP")) {
            if (!isMobile(mobile)) return failF("Invalid sender mobile number");
            if (senders.containsKey(mobile)) return failF("Sender is already registered");
            purpose = "to register as a money transfer sender";
            digits = 6;
        } else if (type.equals("REFUNDOTP")) {
            if (!senders.containsKey(mobile)) return failF("Sender is not registered");
            purpose = "to receive the refund of your failed money transfer";
            digits = 4;
        } else {
            return failF("Invalid request type");
        }
        String otp = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        otps.put(type + ":" + mobile, otp);
        st.send("SMS to " + mobile + ": Use OTP " + otp + " " + purpose + " at " + u.name + ".");
        return one("Status", "S", "Description", "OTP sent to sender mobile number " + mobile);
    }

    /** True, using it up, when otp is the one last sent for type and mobile. */
    private boolean takeOtp(String type, String mobile, String otp) {
        String key = type + ":" + mobile;
        if (otp.isEmpty() || !otp.equals(otps.get(key))) return false;
        otps.remove(key);
        return true;
    }

    private List<?> remitterReg(JSONObject req) {
        if (agent(req) == null) return failF("Invalid Session");
        String mobile = text(req, "RemitterMobile");
        String name = text(req, "Name");
        if (!isMobile(mobile)) return failF("Invalid sender mobile number");
        if (senders.containsKey(mobile)) return failF("Sender is already registered");
        if (name.isEmpty()) return failF("Sender name cannot be blank");
        if (!takeOtp("SENDEROTP", mobile, text(req, "OTP"))) return failF("Invalid OTP");
        Sender snd = new Sender(mobile, name, String.valueOf(st.nextId()));
        senders.put(mobile, snd);
        return one("Status", "S", "Description", "Sender registered", "ErrorCode", "00",
                "Data", obj("errorCode", "00", "errorMsg", "", "data", obj("customerId", snd.customerId)));
    }

    private List<?> bankList(JSONObject req) {
        if (agent(req) == null) return failF("Invalid Session");
        return one("Status", "S", "Description", "", "VerificationCharge", dmt.get("verificationcharge"),
                "Data", dmt.get("banks"));
    }

    /** Asks the beneficiary's bank for the account holder's name; the agent's wallet pays the charge. */
    private List<?> verify(JSONObject req) {
        State.User u = agent(req);
        if (u == null) return failF("Invalid Session");
        String mobile = text(req, "RemitterMobile");
        String number = text(req, "RecipientAccountNo");
        String ifsc = text(req, "RecipientIFSC");
        if (!senders.containsKey(mobile)) return failF("Sender is not registered");
        if (bank(text(req, "BankCode")) == null) return failF("Invalid bank");
        double charge = ((Number) dmt.get("verificationcharge")).doubleValue();
        if (!st.debit(u, charge, "Account verification of A/C " + number)) return failF("Insufficient wallet balance");
        JSONObject a = account(number, ifsc);
        st.recordTransaction(u, "Account Verification", "IMPS", charge, 0, a == null ? "Failed" : "Success", mobile, number);
        if (a == null) {
            return one("Status", "S", "Description", "", "TxnStatus", "S",
                    "Data", obj("errorCode", "E0404", "Reason", "Account " + number + " not found at " + ifsc));
        }
        return one("Status", "S", "Description", "", "TxnStatus", "S",
                "Data", obj("errorCode", "00", "data", obj("name", a.get("name"), "txnStatus", "00")));
    }

    private List<?> recipientReg(JSONObject req) {
        if (agent(req) == null) return failF("Invalid Session");
        Sender snd = senders.get(text(req, "RemitterMobile"));
        String name = text(req, "RecipientName");
        String number = text(req, "RecipientAccountNo");
        String ifsc = text(req, "RecipientIFSC");
        if (snd == null) return failF("Sender is not registered");
        if (bank(text(req, "BankCode")) == null) return failF("Invalid bank");
        if (name.isEmpty() || !number.matches("[0-9]{6,18}") || !ifsc.matches("[A-Za-z]{4}0[A-Za-z0-9]{6}")) {
            return failF("Invalid beneficiary name, account number or IFSC");
        }
        for (Map<String, Object> r : snd.recipients) {
            if (r.get("udf1").equals(number) && ((String) r.get("udf2")).equalsIgnoreCase(ifsc)) {
                return one("Status", "S", "Description", "", "Data",
                        obj("errorCode", "E0409", "errorMsg", "Beneficiary already added"));
            }
        }
        Map<String, Object> r = addRecipient(snd, name, number, ifsc, text(req, "BankCode"));
        return one("Status", "S", "Description", "Beneficiary added", "Data",
                obj("errorCode", "00", "errorMsg", "", "data", obj("recipientId", r.get("recipientId"))));
    }

    private List<?> recipientDelete(JSONObject req) {
        if (agent(req) == null) return failF("Invalid Session");
        Sender snd = senders.get(text(req, "RemitterMobile"));
        if (snd == null) return failF("Sender is not registered");
        String id = text(req, "RecipientId");
        if (!snd.recipients.removeIf(r -> r.get("recipientId").equals(id))) return failF("Beneficiary not found");
        return one("Status", "S", "Description", "Beneficiary deleted");
    }

    private List<?> txnFees(JSONObject req) {
        if (agent(req) == null) return failF("Invalid Session");
        double amount = State.num(req.get("TranAmt"));
        if (amount <= 0) return failF("Invalid amount");
        return one("Status", "S", "Description", "", "TxnFee", money(fee(amount)));
    }

    /**
     * Debits amount and fee from the agent's wallet and records the transfer. An account that the
     * seed marks as rejecting fails the transfer, which then waits for a refund.
     */
    private List<?> fundTransfer(JSONObject req) {
        State.User u = agent(req);
        if (u == null) return failF("Invalid Session");
        Sender snd = senders.get(text(req, "RemitterMobile"));
        if (snd == null) return failF("Sender is not registered");
        Map<String, Object> rec = null;
        for (Map<String, Object> r : snd.recipients) {
            if (r.get("recipientId").equals(text(req, "RecipientId"))) rec = r;
        }
        if (rec == null || !rec.get("udf1").equals(text(req, "RecipientAccountNo"))
                || !((String) rec.get("udf2")).equalsIgnoreCase(text(req, "RecipientIFSC"))) {
            return failF("Beneficiary not found");
        }
        String mode = text(req, "TransferMode");
        if (!mode.equals("IMPS") && !mode.equals("NEFT")) return failF("Invalid transfer mode");
        double amount = State.num(req.get("TransferAmount"));
        if (amount <= 0) return failF("Invalid amount");
        double fee = fee(amount);
        double limit = availLimit(snd);
        if (amount > limit) return failF("Amount exceeds the sender's available limit of " + money(limit));
        if (!st.debit(u, amount + fee, mode + " transfer of " + money(amount) + " to A/C " + rec.get("udf1")
                + " (fee " + money(fee) + ")")) {
            return failF("Insufficient wallet balance");
        }
        JSONObject a = account((String) rec.get("udf1"), (String) rec.get("udf2"));
        boolean rejected = a != null && Boolean.TRUE.equals(a.get("rejects"));
        Map<String, Object> t = st.recordTransaction(u, SERVICE, mode, amount, fee,
                rejected ? "Refund Pending" : "Success", snd.mobile, (String) rec.get("udf1"));
        List<Object> legs = new ArrayList<>();
        legs.add(obj("transactionid", t.get("transactionid"), "txndate", t.get("txndate"), "txnamount", money(amount),
                "txnfee", money(fee), "info1", snd.name, "info2", rec.get("recipientName"), "info4", mode,
                "info5", rec.get("udf1"), "statusname", t.get("status")));
        return one("Status", "S", "Description", rejected ? "Rejected by the beneficiary bank; refund pending"
                : "Transfer successful", "Data", legs);
    }

    /** Credits a rejected transfer's amount and fee back to the agent once the sender's OTP checks out. */
    private List<?> refund(JSONObject req) {
        State.User u = agent(req);
        if (u == null) return failF("Invalid Session");
        String mobile = text(req, "RemitterMobile");
        String id = text(req, "TransactionId");
        Map<String, Object> t = null;
        for (Map<String, Object> x : st.transactions) {
            if (id.equals(x.get("transactionid")) && u.id == (int) x.get("userid") && SERVICE.equals(x.get("servicename"))
                    && mobile.equals(x.get("info1"))) t = x;
        }
        if (t == null || !"Refund Pending".equals(t.get("status"))) return failF("No refund is pending for this transaction");
        if (!takeOtp("REFUNDOTP", mobile, text(req, "otp"))) return failF("Invalid OTP");
        double back = ((Number) t.get("txnamount")).doubleValue() + ((Number) t.get("txnfee")).doubleValue();
        st.credit(u, back, "Refund of rejected transfer " + id);
        t.put("status", "Failed");
        return one("Status", "S", "Description", "Refund of " + money(back) + " credited to your wallet");
    }
}
