// Stand-in for the app's SOAP server: the operator list that the recharge screens pick from.
package standin;

import static standin.StandInServer.MOBI;
import static standin.StandInServer.fail0;
import static standin.StandInServer.obj;
import static standin.StandInServer.one;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/** ListService: the seed's operators, all of them or those of one service type. */
final class ServicePart {
    private final State st;

    ServicePart(StandInServer s) {
        st = s.state();
        s.on(MOBI, "ListService", this::listService);
    }

    private List<?> listService(JSONObject req) {
        if (st.session(req.get("SessionKey"), req.get("UserId")) == null) return fail0("Invalid Session");
        long type = State.num(req.get("ServiceTypeId"));
        List<Object> list = new ArrayList<>();
        for (Object o : (JSONArray) st.seed("services")) {
            JSONObject s = (JSONObject) o;
            if (type != 0 && type != State.num(s.get("servicetypeid"))) continue;
            list.add(obj("servicename", s.get("servicename"), "serviceid", s.get("serviceid"),
                    "servicecode", s.get("servicecode"), "agencyid", s.get("agencyid"), "txnfee", s.get("txnfee"),
                    "servicetypeid", String.valueOf(s.get("servicetypeid"))));
        }
        return one("status", "1", "description", "", "list", list);
    }
}
