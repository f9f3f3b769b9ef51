/*
 * Builds the data for a two-level expandable navigation menu, where each top-level NavExpParent,
 * with a label and a drawable, maps to its list of NavExpChild entries. The LinkedHashMap keeps
 * insertion order, so the menu runs Profile, Wallet, HelpDesk, MIS, Rate Us, Share, Logout in the
 * order of the put calls.
 */
package com.alvatra.vision.csfpackage.modeldata;

import com.alvatra.vision.R;
import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CSfNavListData {
    /**
     * Builds new objects on every call, so a caller may change the returned map or lists without
     * affecting the next call.
     */
    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData() {
        LinkedHashMap<NavExpParent, List<NavExpChild>> children = new LinkedHashMap<>();
        List<NavExpChild> wallet_child = new ArrayList<>();
        // The first NavExpChild argument is the empty string for every entry; only the label
        // differs.
        wallet_child.add(new NavExpChild("","Top-IN Request"));
        wallet_child.add(new NavExpChild("","Self SKU"));
        wallet_child.add(new NavExpChild("","Channel Top Up"));

        List<NavExpChild> helpdesk_child = new ArrayList<>();
        helpdesk_child.add(new NavExpChild("","Add Complaint"));
        helpdesk_child.add(new NavExpChild("","List Complaint"));

        List<NavExpChild> mis_child = new ArrayList<>();
        mis_child.add(new NavExpChild("","Transaction Report"));
        mis_child.add(new NavExpChild("","Top-IN Report"));
        mis_child.add(new NavExpChild("","Ledger Report"));
        mis_child.add(new NavExpChild("","Top-IN List"));
        mis_child.add(new NavExpChild("","Service Margin Index"));


        // Entries with no submenu get an empty list, not null. For Wallet, HelpDesk and MIS, the
        // same list object is both passed to the parent and stored as the map value.
        children.put(new NavExpParent("","Profile", R.drawable.icn_home_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        children.put(new NavExpParent("","Wallet",R.drawable.icn_wallet_blue,wallet_child),wallet_child);
        children.put(new NavExpParent("","HelpDesk",R.drawable.icn_helpdesk_blue,helpdesk_child),helpdesk_child);
        children.put(new NavExpParent("","MIS",R.drawable.icn_mis_blue,mis_child),mis_child);
        children.put(new NavExpParent("","Rate Us",R.drawable.icn_rate_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        children.put(new NavExpParent("","Share",R.drawable.icn_share_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        children.put(new NavExpParent("","Logout",R.drawable.icn_logout_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());

        return children;
    }


}
