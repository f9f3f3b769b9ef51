/*
 * Builds the fixed menu model for an expandable navigation list, as an insertion-ordered map from
 * each top-level entry to its sub-entries. The child lists are filled first and the groups are
 * then registered in display order, so iterating the map gives the on-screen order: Profile,
 * Wallet, HelpDesk, MIS, Rate Us, Share, Logout.
 */
package com.nordalio.xpresso.csfpackage.modeldata;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.models.NavExpChild;
import com.nordalio.xpresso.models.NavExpParent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CSfNavListData {

    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData(){

        // A LinkedHashMap keeps insertion order; with a plain HashMap the groups would come out in
        // an unpredictable order.
        LinkedHashMap<NavExpParent,List<NavExpChild>> expandableListDetail= new LinkedHashMap<>();

        List<NavExpChild> wallet_child=new ArrayList<>();
        wallet_child.add(new NavExpChild("","Top-IN Request"));
        wallet_child.add(new NavExpChild("","Self SKU"));
        wallet_child.add(new NavExpChild("","Channel Top Up"));

        List<NavExpChild> helpdesk_child=new ArrayList<>();
        helpdesk_child.add(new NavExpChild("","Add Complaint"));
        helpdesk_child.add(new NavExpChild("","List Complaint"));

        List<NavExpChild> mis_child=new ArrayList<>();
        mis_child.add(new NavExpChild("","Transaction Report"));
        mis_child.add(new NavExpChild("","Top-IN Report"));
        mis_child.add(new NavExpChild("","Ledger Report"));
        mis_child.add(new NavExpChild("","Top-IN List"));
        mis_child.add(new NavExpChild("","Service Margin Index"));


        // Leaf entries such as Profile get two separate empty lists, one held by the parent and
        // one as the map value, so they expand to nothing.
        expandableListDetail.put(new NavExpParent("","Profile", R.drawable.icn_home_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        // For groups with children the same list instance is stored in the parent and used as the
        // map value, so a change made through one is seen through the other.
        expandableListDetail.put(new NavExpParent("","Wallet", R.drawable.icn_wallet_blue,wallet_child),wallet_child);
        expandableListDetail.put(new NavExpParent("","HelpDesk", R.drawable.icn_helpdesk_blue,helpdesk_child),helpdesk_child);
        expandableListDetail.put(new NavExpParent("","MIS", R.drawable.icn_mis_blue,mis_child),mis_child);
        expandableListDetail.put(new NavExpParent("","Rate Us", R.drawable.icn_rate_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Share", R.drawable.icn_share_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        expandableListDetail.put(new NavExpParent("","Logout", R.drawable.icn_logout_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());
        return  expandableListDetail;
    }

}
