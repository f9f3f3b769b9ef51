// Stand-in for the app's SOAP server: login, version, password and wallet-limit methods.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONObject;

/** The session and user methods that the login, the password screens and the four homes call. */
final class UserPart {
    private static final String INVALID_SESSION = "Invalid Session";
    private final State st;
    private final SecureRandom random = new SecureRandom();

    UserPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "NewSession", this::newSession);
        s.on(MOBI, "GetAppVersion", this::getAppVersion);
        s.on(MOBI, "ListUserGroup", this::listUserGroup);
        s.on(MOBI, "GetAvailableLimit", this::getAvailableLimit);
        s.on(MOBI, "ForgotPassword", this::forgotPassword);
        s.on(MOBI, "ChangePassword", this::changePassword);
    }

    private List<?> newSession(JSONObject req) throws Exception {
        State.User u = st.userByCode((String) req.get("UserCode"));
        if (u == null || !st.passwordMatches(u, (String) req.get("Password"))) {
            return fail0("Invalid UserCode or Password");
        }
        return one("status", "1", "description", "Login successful", "userid", u.id, "usercode", u.code,
                "username", u.name, "mobile", u.mobile, "emailid", u.email, "sessionkey", st.newSession(u, false),
                "usertype", u.type, "parentid", u.parentId);
    }

    private List<?> getAppVersion(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0(INVALID_SESSION);
        return one("status", "1", "description", "", "versionCode", st.seed("versionCode"));
    }

    private List<?> listUserGroup(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserId"));
        if (u == null) return fail0(INVALID_SESSION);
        List<Object> list = new ArrayList<>();
        for (String g : u.groups) list.add(obj("groupcode", g));
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> getAvailableLimit(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserId"));
        if (u == null) return fail0(INVALID_SESSION);
        return one("status", "1", "description", "", "avlamount", String.format(Locale.ROOT, "%.2f", u.wallet));
    }

    /** Sends a temporary password to the user's mobile and e-mail; it serves as the old password on the change screen. */
    private List<?> forgotPassword(JSONObject req) {
        State.User u = st.userByCode((String) req.get("UserCode"));
        String email = (String) req.get("EmailId");
        if (u == null || email == null || !u.email.equalsIgnoreCase(email.trim())) {
            return failF("UserCode and Email Id do not match our records");
        }
        String temp = String.format("%06d", random.nextInt(1000000));
        st.setTempPassword(u, temp);
        String text = "Dear " + u.name + ", your temporary password for " + u.code + " is " + temp;
        st.send("SMS to " + u.mobile + ": " + text);
        st.send("E-mail to " + u.email + ": " + text);
        List<Object> key = new ArrayList<>();
        key.add(obj("sessionkey", st.newSession(u, true)));
        return one("Status", "S", "Description", "",
                "Data", "A temporary password has been sent to your registered mobile number and e-mail id."
                        + " Enter it as the old password to set a new password.",
                "SessionKey", key);
    }

    private List<?> changePassword(JSONObject req) {
        State.User u = st.session(req.get("SessionKey"), req.get("UserCode"), true);
        if (u == null) return fail0(INVALID_SESSION);
        String password = (String) req.get("Password");
        if (!st.oldPasswordMatches(u, (String) req.get("OldPassword"))) return fail0("Old Password is not correct");
        if (password == null || password.trim().isEmpty()) return fail0("New Password cannot be blank");
        if (!password.equals(req.get("ConfirmPassword"))) return fail0("Confirm Password did not match");
        st.setPassword(u, password);
        return one("status", "1", "description", "Password changed successfully. Please login with your new password.");
    }
}
