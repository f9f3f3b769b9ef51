// Stand-in for the app's SOAP server: the users below a CSF or CMF and channel top-ups to them.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.failF;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.simple.JSONObject;

/**
 * ListUser answers only with the caller's own user and the users below it in the
 * parent chain; ChannelTopIn moves wallet balance from the caller to a CSF or CSP below it.
 */
final class ChannelPart {
    private final State st;

    ChannelPart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "ListUser", this::listUser);
        s.on(MOBI, "ChannelTopIn", this::channelTopIn);
    }

    private List<?> listUser(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("LoginUserId"));
        if (me == null) return fail0("Invalid Session");
        long id = State.num(req.get("UserId")), parentId = State.num(req.get("ParentId"));
        List<Object> list = new ArrayList<>();
        if (id != 0) {
            State.User u = st.userById(id);
            if (!st.under(me, u)) return fail0("User not found");
            list.add(row(u));
        } else {
            State.User parent = parentId == 0 ? me : st.userById(parentId);
            if (!st.under(me, parent)) return fail0("User not found");
            for (State.User u : st.children(parent, (int) State.num(req.get("UserType")))) list.add(row(u));
        }
        return one("status", "1", "description", "", "list", list);
    }

    private List<?> channelTopIn(JSONObject req) {
        State.User me = st.session(req.get("SessionKey"), req.get("UserCode"));
        if (me == null) return failF("Invalid Session");
        State.User to = st.userById(State.num(req.get("ChannelId")));
        double amount = State.num(req.get("TopinAmount"));
        if (to == null || (to.type != 2 && to.type != 3) || to == me || !st.under(me, to)) return failF("Channel user not found");
        if (amount <= 0) return failF("Top IN amount should be more than 0");
        String remarks = req.get("Remarks") == null ? "" : req.get("Remarks").toString();
        if (!st.debit(me, amount, "Channel Top Up to " + to.name + " [" + to.code + "] " + remarks)) {
            return failF(String.format(Locale.ROOT, "Insufficient balance. Available balance : %.2f", me.wallet));
        }
        st.credit(to, amount, "Channel Top Up from " + me.name + " [" + me.code + "] " + remarks);
        st.recordTopIn(to, me.id, "T", "A", amount).put("remarks", remarks);
        st.recordTransaction(me, "Channel Top Up", "Channel Top Up", amount, 0, "Success", to.code, remarks)
                .put("channelid", to.id);
        return one("Status", "S", "Description", String.format(Locale.ROOT, "Top IN of Rs. %.2f done successfully.", amount),
                "Availbal", String.format(Locale.ROOT, "%.2f", to.wallet));
    }

    private static Object row(State.User u) {
        return obj("userid", u.id, "usertype", u.type, "usernamewithcode", u.name + " [" + u.code + "]",
                "username", u.name, "mobile", u.mobile, "emailid", u.email);
    }
}
