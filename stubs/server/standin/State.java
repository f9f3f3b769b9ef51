// Stand-in for the app's SOAP server: its users, sessions and other state, loaded from seed.json.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * In-memory state, filled from the class path resource /standin/seed.json at start. Every method
 * call of the server runs while holding this object's lock.
 */
public final class State {
    /** The salt the app appends to the password before hashing (AppUtilities.SHAPass). */
    static final String SALT = "YOUR_PASSWORD_SALT";

    public static final class User {
        public final int id, type, parentId;
        public final String code, name, mobile, email;
        public final List<String> groups = new ArrayList<>();
        /** The user's seed record, for keys that only some parts read. */
        public final JSONObject seed;
        String password;
        /** A temporary password sent by ForgotPassword; accepted as the old password by ChangePassword. */
        String tempPassword;
        public double wallet;

        User(JSONObject o) {
            seed = o;
            id = (int) num(o.get("userid"));
            type = (int) num(o.get("usertype"));
            parentId = (int) num(o.get("parentid"));
            code = (String) o.get("usercode");
            name = (String) o.get("username");
            mobile = (String) o.get("mobile");
            email = (String) o.get("emailid");
            password = (String) o.get("password");
            wallet = ((Number) o.get("wallet")).doubleValue();
            for (Object g : (JSONArray) o.get("groups")) groups.add((String) g);
        }
    }

    private static final class Session {
        final User user;
        /** True for the key that ForgotPassword hands out: it is good for ChangePassword only. */
        final boolean reset;

        Session(User user, boolean reset) {
            this.user = user;
            this.reset = reset;
        }
    }

    private final JSONObject seed;
    private final List<User> users = new ArrayList<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final List<String> messages = new ArrayList<>();
    /** Every transaction any part records (recharges, bills, transfers, AEPS, top-ups ...), oldest first. */
    public final List<Map<String, Object>> transactions = new ArrayList<>();
    /** Every wallet movement, oldest first: userid, date, remarks, debit, credit, balance. */
    public final List<Map<String, Object>> ledger = new ArrayList<>();
    private long lastId = 100000;

    private State(JSONObject seed) {
        this.seed = seed;
        for (Object o : (JSONArray) seed.get("users")) {
            users.add(new User((JSONObject) o));
        }
    }

    static State load() throws Exception {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            return new State((JSONObject) JSONValue.parseWithException(r));
        }
    }

    /** A top-level entry of the seed, e.g. "services". */
    public synchronized Object seed(String name) {
        return seed.get(name);
    }

    public synchronized User userByCode(String code) {
        for (User u : users) {
            if (code != null && u.code.equalsIgnoreCase(code.trim())) return u;
        }
        return null;
    }

    public synchronized User userById(long id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    /** The users directly under parent, of the given type (0 for any), in seed order. */
    public synchronized List<User> children(User parent, int type) {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if (u.parentId == parent.id && (type == 0 || u.type == type)) list.add(u);
        }
        return list;
    }

    /** True when u is top or stands somewhere below top in the parent chain. */
    public synchronized boolean under(User top, User u) {
        for (User x = u; x != null; x = x.parentId == 0 ? null : userById(x.parentId)) {
            if (x == top) return true;
        }
        return false;
    }

    /** Adds a user made at run time (e.g. a new Sub-CSF). */
    public synchronized void addUser(User u) {
        users.add(u);
    }

    /** A new id for a transaction, request or record: increasing, never reused. */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** Moves amount out of the user's wallet and writes the ledger; false, changing nothing, past the balance. */
    public synchronized boolean debit(User u, double amount, String remarks) {
        if (amount <= 0 || amount > u.wallet + 1e-9) return false;
        u.wallet -= amount;
        ledger.add(entry(u, remarks, amount, 0));
        return true;
    }

    /** Adds amount to the user's wallet and writes the ledger. */
    public synchronized void credit(User u, double amount, String remarks) {
        u.wallet += amount;
        ledger.add(entry(u, remarks, 0, amount));
    }

    private static Map<String, Object> entry(User u, String remarks, double debit, double credit) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("userid", u.id);
        e.put("date", new java.util.Date());
        e.put("remarks", remarks);
        e.put("debit", debit);
        e.put("credit", credit);
        e.put("balance", u.wallet);
        return e;
    }

    /**
     * Records a transaction of the user (the agent whose wallet it moved) in the shape the
     * transaction report returns; parts may add their own keys to the map it gives back.
     */
    public synchronized Map<String, Object> recordTransaction(User u, String serviceName, String serviceTypeName,
            double amount, double fee, String status, String info1, String reference) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userid", u.id);
        t.put("cspname", u.name);
        t.put("cspcode", u.code);
        t.put("transactionid", String.valueOf(nextId()));
        t.put("txnamount", amount);
        t.put("txnfee", fee);
        t.put("txndate", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new java.util.Date()));
        t.put("servicename", serviceName);
        t.put("servicetypename", serviceTypeName);
        t.put("status", status);
        t.put("info1", info1);
        t.put("reference", reference);
        transactions.add(t);
        return t;
    }

    /** True when hash is what the app sends for the user's password: Base64(SHA-512(password + salt)). */
    public synchronized boolean passwordMatches(User u, String hash) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-512").digest((u.password + SALT).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(d).equals(hash);
    }

    /** Plain-text check of ChangePassword's old password: the current one or the one ForgotPassword sent. */
    public synchronized boolean oldPasswordMatches(User u, String plain) {
        return plain != null && (plain.equals(u.password) || plain.equals(u.tempPassword));
    }

    public synchronized void setPassword(User u, String plain) {
        u.password = plain;
        u.tempPassword = null;
        sessions.values().removeIf(s -> s.user == u);
    }

    public synchronized void setTempPassword(User u, String plain) {
        u.tempPassword = plain;
    }

    /** Opens a session and returns its key. A new login ends the user's earlier login session. */
    public synchronized String newSession(User u, boolean reset) {
        sessions.values().removeIf(s -> s.user == u && s.reset == reset);
        String key = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sessions.put(key, new Session(u, reset));
        return key;
    }

    /**
     * The user of a live login session, or null. who, when not null, is the request's user id or
     * user code and must name the session's user.
     */
    public synchronized User session(Object key, Object who) {
        return session(key, who, false);
    }

    /** As session(key, who), also accepting the key that ForgotPassword handed out when reset is true. */
    public synchronized User session(Object key, Object who, boolean reset) {
        Session s = key == null ? null : sessions.get(key.toString());
        if (s == null || (s.reset && !reset)) return null;
        if (who == null) return s.user;
        String w = who.toString().trim();
        if (w.equalsIgnoreCase(s.user.code)) return s.user;
        try {
            return num(w) == s.user.id ? s.user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Records an SMS or e-mail the server would send, and prints it as the server's log. */
    public synchronized void send(String text) {
        messages.add(text);
        System.out.println("stand-in: " + text);
    }

    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    /** A JSON number or numeric string as a whole number: 12, "12" and 12.0 all give 12. */
    public static long num(Object v) {
        return (long) Double.parseDouble(String.valueOf(v).trim());
    }

    /** Audit mappings: CSP id to the id of the sub-CSF it is mapped to (SubCsfPart loads and changes them). */
    public final Map<Integer, Integer> subCsfOfCsp = new LinkedHashMap<>();
    /**
     * Every top-in into a wallet, oldest first: a request (kind "R", status "P" while pending, then
     * "A" approved or "X" rejected by the back office) or a transfer a manager made (kind "T").
     */
    public final List<Map<String, Object>> topins = new ArrayList<>();

    /** Records a top-in of amount into u's wallet from the user fromId (0: the company); parts add their own keys. */
    public synchronized Map<String, Object> recordTopIn(User u, long fromId, String kind, String status, double amount) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("topinid", nextId());
        t.put("userid", u.id);
        t.put("fromid", fromId);
        t.put("kind", kind);
        t.put("status", status);
        t.put("amount", amount);
        t.put("createddate", new java.util.Date());
        topins.add(t);
        return t;
    }
    /** Helpdesk complaints, oldest first, each with its "responses" list (HelpdeskPart). */
    public final List<Map<String, Object>> complaints = new ArrayList<>();
    /** Sub-CSF audits of CSPs, oldest first, each with its "responses" list (AuditPart). */
    public final List<Map<String, Object>> audits = new ArrayList<>();
}
