/*
 * Builds a two-level menu as an ordered map from each parent group to its child entries, reading
 * the IsEkoGrp and UserType values through AppGlobal.userData to decide what to include. getData
 * constructs new NavExpParent and NavExpChild objects on every call, so each caller gets its own
 * map. All parent and child ids are empty strings, so entries can only be told apart by title or
 * by position.
 */
package com.alvatra.vision.models;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {
    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData() {
        // A LinkedHashMap keeps insertion order, so groups appear in the order they are put below;
        // NavExpParent does not override equals or hashCode, so keys compare by identity and each
        // new parent is a distinct entry.
        LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail = new LinkedHashMap<NavExpParent, List<NavExpChild>>();




        List<NavExpChild> wallet_child = new ArrayList<>();
        wallet_child.add(new NavExpChild("","Top-IN Request"));
        wallet_child.add(new NavExpChild("","AEPS Fund Transfer Wallet to Account"));

        List<NavExpChild> services_data = new ArrayList<>();
        services_data.add(new NavExpChild("","Mobile recharge"));
        services_data.add(new NavExpChild("","DTH recharge"));
        services_data.add(new NavExpChild("","Landline bill payment"));
        services_data.add(new NavExpChild("","Electricity / Gas bill payment"));
        services_data.add(new NavExpChild("","Sale (M-ATM)"));
        services_data.add(new NavExpChild("","Cash AT POS (M-ATM)"));
        // Money Transfer V2 lands between Cash AT POS and AEPS only when IsEkoGrp is true, giving
        // 9 service children instead of 8.
        if(AppGlobal.userData.IsEkoGrp){
            services_data.add(new NavExpChild("","Money Transfer V2"));
        }
        services_data.add(new NavExpChild("","AEPS"));
        services_data.add(new NavExpChild("","BBPS"));


        List<NavExpChild> helpdesk_child = new ArrayList<>();
        helpdesk_child.add(new NavExpChild("","Add Complaint"));
        helpdesk_child.add(new NavExpChild("","List Complaint"));




        List<NavExpChild> mis_child = new ArrayList<>();
        mis_child.add(new NavExpChild("","Transaction Report"));
        mis_child.add(new NavExpChild("","Top-IN Report"));
        mis_child.add(new NavExpChild("","Ledger Report"));
        mis_child.add(new NavExpChild("","Top-IN List"));
        mis_child.add(new NavExpChild("","Service Margin Index"));


        List<NavExpChild> mis_defchild = new ArrayList<>();
        mis_defchild.add(new NavExpChild("",""));




        // Groups without children get two separate empty lists, one inside the parent and one as
        // the map value.
        expandableListDetail.put(new NavExpParent("","Profile", R.drawable.icn_home_blue,new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());

        // The same wallet_child list is both the parent's child_array and the map value, so
        // changing one changes the other.
        expandableListDetail.put(new NavExpParent("","Wallet", R.drawable.icn_wallet_blue,wallet_child),wallet_child);

        // Services is added only when UserType equals 3; otherwise the map holds 9 groups instead
        // of 10 and every later group's position shifts down by one.
        if(AppGlobal.userData.UserType==3){
            expandableListDetail.put(new NavExpParent("","Services",R.drawable.icn_services_blue,services_data),services_data);

        }



        expandableListDetail.put(new NavExpParent("","HelpDesk", R.drawable.icn_helpdesk_blue,helpdesk_child), helpdesk_child);

        expandableListDetail.put(new NavExpParent("","MIS", R.drawable.icn_mis_blue,mis_child),mis_child);

        expandableListDetail.put(new NavExpParent("","Solar Product", R.drawable.icn_solar_blue,new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());

        expandableListDetail.put(new NavExpParent("","My Order", R.drawable.icn_orders_blue,new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());


        expandableListDetail.put(new NavExpParent("","Rate Us", R.drawable.icn_rate_blue,new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());

        expandableListDetail.put(new NavExpParent("","Share", R.drawable.icn_share_blue,new ArrayList<NavExpChild>()), new ArrayList<NavExpChild>());


        expandableListDetail.put(new NavExpParent("","Logout", R.drawable.icn_logout_blue,new ArrayList<NavExpChild>()),new ArrayList<NavExpChild>());








        return expandableListDetail;
    }
}
