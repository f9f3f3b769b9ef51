/*
 * Builds the navigation menu as an ordered map from parent entries to their child lists, shaped by
 * two static flags read from UserData at call time. Each call creates fresh objects, so the result
 * reflects the flag values at that moment, and UserData must be filled in before the call. The
 * LinkedHashMap keeps insertion order, so the order of the put calls below is the order of the
 * parents.
 */
package com.smart.pay.models;

import com.smart.pay.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {


    /**
     * The NavExpParent keys define no equals or hashCode, so map lookups succeed only with the
     * very instances stored here, not with a new parent that has the same title.
     */
    public static LinkedHashMap<NavExpParent,List<NavExpChild>> getData(){
        LinkedHashMap<NavExpParent,List<NavExpChild>> expandableListDetail = new LinkedHashMap<NavExpParent, List<NavExpChild>>();
        NavExpParent navparent=null;

        //Wallet Data
        List<NavExpChild> wallet_child = new ArrayList<NavExpChild>();
        // One variable is reused for every child; each add stores the current object before the
        // next new replaces it, so reassigning leaves the earlier entries untouched.
        NavExpChild navChild;
        navChild = new NavExpChild("","Top-IN Request");
        wallet_child.add(navChild);
        navChild = new NavExpChild("","AEPS Fund Transfer Wallet to Account");
        wallet_child.add(navChild);

        //Services Data
        List<NavExpChild> services_data = new ArrayList<NavExpChild>();
        navChild = new NavExpChild("","Mobile recharge");
        services_data.add(navChild);
        navChild = new NavExpChild("","DTH recharge");
        services_data.add(navChild);
        navChild = new NavExpChild("","Landline bill payment");
        services_data.add(navChild);
        navChild = new NavExpChild("","Electricity / Gas bill payment");
        services_data.add(navChild);
        navChild = new NavExpChild("","Sale (M-ATM)");
        services_data.add(navChild);
        navChild = new NavExpChild("","Cash AT POS (M-ATM)");
        services_data.add(navChild);
        // With IsEkoGrp true the Services list has nine entries and Money Transfer V2 sits between
        // Cash AT POS and AEPS; with it false the list has eight.
        if(UserData.IsEkoGrp)
        {
            navChild = new NavExpChild("","Money Transfer V2");
            services_data.add(navChild);
        }
        navChild = new NavExpChild("","AEPS");
        services_data.add(navChild);
        navChild = new NavExpChild("","BBPS");
        services_data.add(navChild);

        //Helpdesk Data
        List<NavExpChild> helpdesk_child = new ArrayList<NavExpChild>();
        navChild = new NavExpChild("","Add Complaint");
        helpdesk_child.add(navChild);
        navChild = new NavExpChild("","List Complaint");
        helpdesk_child.add(navChild);


        //MIS Data
        List<NavExpChild> mis_child = new ArrayList<NavExpChild>();
        navChild = new NavExpChild("","Transaction Report");
        mis_child.add(navChild);
        navChild = new NavExpChild("","Top-IN Report");
        mis_child.add(navChild);
        navChild = new NavExpChild("","Ledger Report");
        mis_child.add(navChild);
        navChild = new NavExpChild("","Top-IN List");
        mis_child.add(navChild);
        navChild = new NavExpChild("","Service Margin Index");
        mis_child.add(navChild);


        List<NavExpChild> mis_defchild = new ArrayList<NavExpChild>();
        navChild = new NavExpChild("","");
        mis_defchild.add(navChild);

        // Profile and each parent after MIS get one new empty list for the parent and another for
        // the map value, so the two are separate objects and adding to one does not show in the
        // other.
        navparent = new NavExpParent("","Profile", R.drawable.icn_home_blue,new ArrayList<>());
        expandableListDetail.put(navparent,new ArrayList<>());
        navparent = new NavExpParent("","Wallet", R.drawable.icn_wallet_blue,wallet_child);
        // Wallet's list, like the Services, HelpDesk and MIS lists, is a single object shared by
        // the parent and the map value, so a change made through either one is seen by both.
        expandableListDetail.put(navparent,wallet_child);
        // Only a UserType of 3 adds a Services parent; for any other value the map has nine
        // parents, going straight from Wallet to HelpDesk, instead of ten.
        if(UserData.UserType==3) {
            navparent = new NavExpParent("", "Services", R.drawable.icn_services_blue, services_data);
            expandableListDetail.put(navparent, services_data);
        }
        navparent = new NavExpParent("","HelpDesk", R.drawable.icn_helpdesk_blue,helpdesk_child);
        expandableListDetail.put(navparent,helpdesk_child);
        navparent = new NavExpParent("","MIS", R.drawable.icn_mis_blue,mis_child);
        expandableListDetail.put(navparent,mis_child);
        navparent = new NavExpParent("","Solar Product", R.drawable.icn_solar_blue,new ArrayList<>());
        expandableListDetail.put(navparent,new ArrayList<>());
        navparent = new NavExpParent("","My Order", R.drawable.icn_orders_blue,new ArrayList<>());
        expandableListDetail.put(navparent,new ArrayList<>());
        navparent = new NavExpParent("","Rate Us", R.drawable.icn_rate_blue,new ArrayList<>());
        expandableListDetail.put(navparent,new ArrayList<>());
        navparent = new NavExpParent("","Share", R.drawable.icn_share_blue,new ArrayList<>());
        expandableListDetail.put(navparent,new ArrayList<>());
        navparent = new NavExpParent("","Logout", R.drawable.icn_logout_blue,new ArrayList<>());
        expandableListDetail.put(navparent,new ArrayList<>());
        return expandableListDetail;
    }


}
