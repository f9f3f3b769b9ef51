/*
 * Builds the navigation menu for the CMF side of the app as an ordered map from each top-level
 * entry to its sub-entries. Each call creates a new map and new lists, so a caller can change the
 * result without affecting later calls.
 */
package com.nordalio.xpresso.cmfpackage.models;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.models.NavExpChild;
import com.nordalio.xpresso.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PumpCMFNavData {
    /**
     * LinkedHashMap keeps insertion order, so iterating yields Profile, Wallet, HelpDesk, MIS,
     * Rate Us, Share and Logout, following the order of the put calls below.
     */
    public static LinkedHashMap<NavExpParent,List<NavExpChild>> getData() {
        LinkedHashMap<NavExpParent,List<NavExpChild>> expandableListDetail = new LinkedHashMap<NavExpParent,List<NavExpChild>>();
        List<NavExpChild> wallet_child = new ArrayList<NavExpChild>();
            // Child order is display order within each group: Wallet has four children, HelpDesk
            // two and MIS four.
            wallet_child.add(new NavExpChild("","Top-IN Request"));
            wallet_child.add(new NavExpChild("","CSF SKU From CMF"));
            wallet_child.add(new NavExpChild("","CSF Top IN"));
            wallet_child.add(new NavExpChild("","CSP Top IN"));
        List<NavExpChild> helpdesk_child = new ArrayList<NavExpChild>();
            helpdesk_child.add(new NavExpChild("","Add Complaint"));
            helpdesk_child.add(new NavExpChild("","List Complaint"));
        List<NavExpChild> mis_child = new ArrayList<NavExpChild>();
            mis_child.add(new NavExpChild("","Transaction Report"));
            mis_child.add(new NavExpChild("","Top-IN Report"));
            mis_child.add(new NavExpChild("","Ledger Report"));
            mis_child.add(new NavExpChild("","Top-IN List"));

        // Entries with no sub-items get an empty list both in the parent and as the map value, so
        // their child count is zero rather than null.
        expandableListDetail.put(new NavExpParent("","Profile",R.drawable.icn_home_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Wallet",R.drawable.icn_wallet_blue, wallet_child), wallet_child);
        expandableListDetail.put(new NavExpParent("","HelpDesk",R.drawable.icn_helpdesk_blue, helpdesk_child), helpdesk_child);
        expandableListDetail.put(new NavExpParent("","MIS",R.drawable.icn_mis_blue, mis_child), mis_child);
        expandableListDetail.put(new NavExpParent("","Rate Us",R.drawable.icn_rate_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Share",R.drawable.icn_share_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Logout",R.drawable.icn_logout_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());

        return expandableListDetail;
    }
}
