/*
 * Builds the fixed content of an expandable navigation menu as a LinkedHashMap from each top-level
 * NavExpParent to its list of NavExpChild entries. Each parent with sub-items is given the same
 * list object as both its constructor argument and its map value, so the parent and the map share
 * that list. The LinkedHashMap keeps insertion order, so the menu reads Profile, Wallet, HelpDesk,
 * MIS, Rate Us, Share and Logout in that sequence.
 */
package com.smart.pay.csfpackage.modeldata;

import com.smart.pay.R;
import com.smart.pay.models.NavExpChild;
import com.smart.pay.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CSfNavListData
{
    /**
     * A new map and new lists are built on every call, so a caller that changes the result does
     * not affect what later calls return.
     */
    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData() {

        LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail = new LinkedHashMap<NavExpParent, List<NavExpChild>>();

        List<NavExpChild> wallet_child = new ArrayList<NavExpChild>();
        wallet_child.add(new NavExpChild("","Top-IN Request"));
        wallet_child.add(new NavExpChild("","Self SKU"));
        wallet_child.add(new NavExpChild("","Channel Top Up"));

        List<NavExpChild> helpdesk_child = new ArrayList<NavExpChild>();
        helpdesk_child.add(new NavExpChild("","Add Complaint"));
        helpdesk_child.add(new NavExpChild("","List Complaint"));

        List<NavExpChild> mis_child = new ArrayList<NavExpChild>();
        mis_child.add(new NavExpChild("","Transaction Report"));
        mis_child.add(new NavExpChild("","Top-IN Report"));
        mis_child.add(new NavExpChild("","Ledger Report"));
        mis_child.add(new NavExpChild("","Top-IN List"));
        mis_child.add(new NavExpChild("","Service Margin Index"));

        // An entry with no sub-items gets two separate empty lists: one passed into the parent and
        // another stored as the map value.
        expandableListDetail.put(new NavExpParent("","Profile", R.drawable.icn_home_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Wallet",R.drawable.icn_wallet_blue, wallet_child), wallet_child);
        expandableListDetail.put(new NavExpParent("","HelpDesk",R.drawable.icn_helpdesk_blue, helpdesk_child), helpdesk_child);
        expandableListDetail.put(new NavExpParent("","MIS",R.drawable.icn_mis_blue, mis_child), mis_child);
        expandableListDetail.put(new NavExpParent("","Rate Us",R.drawable.icn_rate_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Share",R.drawable.icn_share_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Logout",R.drawable.icn_logout_blue, new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());

        return expandableListDetail;

    }
}
