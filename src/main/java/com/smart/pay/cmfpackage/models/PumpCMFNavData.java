/*
 * Builds a two-level menu as a map from each top-level entry to its list of sub-entries. A
 * LinkedHashMap keeps insertion order, so iteration gives Profile, Wallet, HelpDesk, MIS, Rate Us,
 * Share, Logout. Each call builds new lists and a new map, so a caller may change the result
 * without affecting later calls.
 */
package com.smart.pay.cmfpackage.models;

import com.smart.pay.R;
import com.smart.pay.models.NavExpChild;
import com.smart.pay.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PumpCMFNavData {

    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData()
    {
        LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail = new LinkedHashMap<>();

        // Sub-entries keep the order they are added in: under Wallet, Top-IN Request comes first
        // of four.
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

        // Each entry without sub-entries gets a fresh empty list, both in the constructor and as
        // the map value, so none of them shares a list with another.
        expandableListDetail.put(new NavExpParent("", "Profile", R.drawable.icn_home_blue, new ArrayList<>()), new ArrayList<>());
        // The same wallet_child list is passed to the constructor and stored as the value, so
        // Wallet ends up with four sub-entries. HelpDesk (two) and MIS (four) follow the same
        // pattern.
        expandableListDetail.put(new NavExpParent("", "Wallet", R.drawable.icn_wallet_blue, wallet_child),wallet_child);
        expandableListDetail.put(new NavExpParent("", "HelpDesk", R.drawable.icn_helpdesk_blue, helpdesk_child), helpdesk_child);
        expandableListDetail.put(new NavExpParent("", "MIS", R.drawable.icn_mis_blue, mis_child), mis_child);
        expandableListDetail.put(new NavExpParent("", "Rate Us", R.drawable.icn_rate_blue, new ArrayList<>()), new ArrayList<>());
        expandableListDetail.put(new NavExpParent("", "Share", R.drawable.icn_share_blue, new ArrayList<>()), new ArrayList<>());
        expandableListDetail.put(new NavExpParent("", "Logout", R.drawable.icn_logout_blue, new ArrayList<>()), new ArrayList<>());

        return expandableListDetail;
    }
}
