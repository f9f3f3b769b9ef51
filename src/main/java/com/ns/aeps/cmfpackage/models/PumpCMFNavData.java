/*
 * Builds the navigation menu for this section as an ordered map from each top-level entry to its
 * sub-entries. The map is a LinkedHashMap, so entries keep the order they are put in: Profile,
 * Wallet, HelpDesk, MIS, Rate Us, Share, Logout. Each call builds a new map with new lists, so
 * callers can change the result without affecting later calls.
 */
package com.ns.aeps.cmfpackage.models;

import com.ns.aeps.R;
import com.ns.aeps.models.NavExpChild;
import com.ns.aeps.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PumpCMFNavData {

    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData() {
        LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail = new LinkedHashMap<NavExpParent, List<NavExpChild>>();

        // Each child list is passed to its NavExpParent and also used as the map value, so both
        // refer to the same list object.
        List<NavExpChild> wallet_child = new ArrayList<NavExpChild>();
        wallet_child.add(new NavExpChild("", "Top-IN Request"));
        wallet_child.add(new NavExpChild("", "CSF SKU From CMF"));
        wallet_child.add(new NavExpChild("", "CSF Top IN"));
        wallet_child.add(new NavExpChild("", "CSP Top IN"));

        List<NavExpChild> helpdesk_child = new ArrayList<NavExpChild>();
        helpdesk_child.add(new NavExpChild("", "Add Complaint"));
        helpdesk_child.add(new NavExpChild("", "List Complaint"));


        List<NavExpChild> mis_child = new ArrayList<NavExpChild>();
        mis_child.add(new NavExpChild("", "Transaction Report"));
        mis_child.add(new NavExpChild("", "Top-IN Report"));
        mis_child.add(new NavExpChild("", "Ledger Report"));
        mis_child.add(new NavExpChild("", "Top-IN List"));

        // Entries without sub-items get two separate empty lists: one for the parent and one as
        // the map value.
        expandableListDetail.put(new NavExpParent("", "Profile", R.drawable.icn_home_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("", "Wallet", R.drawable.icn_wallet_blue, wallet_child), wallet_child);
        expandableListDetail.put(new NavExpParent("", "HelpDesk", R.drawable.icn_helpdesk_blue, helpdesk_child), helpdesk_child);
        expandableListDetail.put(new NavExpParent("", "MIS", R.drawable.icn_mis_blue, mis_child), mis_child);
        // Rate Us, Share and Logout each have no sub-entries, like Profile, so only Wallet (4),
        // HelpDesk (2) and MIS (4) expand.
        expandableListDetail.put(new NavExpParent("", "Rate Us", R.drawable.icn_rate_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("", "Share", R.drawable.icn_share_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("", "Logout", R.drawable.icn_logout_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());


        return expandableListDetail;
    }
}
