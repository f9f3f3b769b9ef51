/*
 * Builds the navigation drawer contents as a map from each group header to its child items. A
 * LinkedHashMap keeps insertion order, so iteration yields Profile, Wallet, HelpDesk, MIS, Rate
 * Us, Share and Logout in that sequence.
 */
package com.alvatra.vision.cmfpackage.models;

import com.alvatra.vision.R;
import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PumpCMFNavData {

    /**
     * Every call builds new lists and a new map, so a caller can change the result without
     * affecting later calls.
     */
    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData() {
        LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail = new LinkedHashMap<>();

        // The order of these add calls sets the order in which the four Wallet items appear under
        // their header.
        List<NavExpChild> wallet_child = new ArrayList<>();
        wallet_child.add(new NavExpChild("", "Top-IN Request"));
        wallet_child.add(new NavExpChild("", "CSF SKU From CMF"));
        wallet_child.add(new NavExpChild("", "CSF Top IN"));
        wallet_child.add(new NavExpChild("", "CSP Top IN"));

        List<NavExpChild> helpdesk_child = new ArrayList<>();
        helpdesk_child.add(new NavExpChild("", "Add Complaint"));
        helpdesk_child.add(new NavExpChild("", "List Complaint"));

        List<NavExpChild> mis_child = new ArrayList<>();
        mis_child.add(new NavExpChild("", "Transaction Report"));
        mis_child.add(new NavExpChild("", "Top-IN Report"));
        mis_child.add(new NavExpChild("", "Ledger Report"));
        mis_child.add(new NavExpChild("", "Top-IN List"));

        // A group without sub-items gets two distinct empty lists, one passed to the header and
        // one stored as the map value.
        expandableListDetail.put(new NavExpParent("", "Profile", R.drawable.icn_home_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        // For a group with sub-items, the same list object is passed to the header and stored as
        // the map value.
        expandableListDetail.put(new NavExpParent("", "Wallet", R.drawable.icn_wallet_blue, wallet_child), wallet_child);
        expandableListDetail.put(new NavExpParent("", "HelpDesk", R.drawable.icn_helpdesk_blue, helpdesk_child), helpdesk_child);
        expandableListDetail.put(new NavExpParent("", "MIS", R.drawable.icn_mis_blue, mis_child), mis_child);
        expandableListDetail.put(new NavExpParent("", "Rate Us", R.drawable.icn_rate_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("", "Share", R.drawable.icn_share_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("", "Logout", R.drawable.icn_logout_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        return expandableListDetail;
    }
}
