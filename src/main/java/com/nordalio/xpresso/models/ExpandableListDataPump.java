/*
 * Builds the entries of an expandable navigation menu as an ordered map from each parent heading
 * to its list of child items. Each call creates fresh NavExpParent and NavExpChild objects, so
 * nothing is shared between calls. The menu depends on the user fields read from
 * AppGlobal.userData at the moment of the call, so it must run after those fields are filled in.
 * The LinkedHashMap keeps insertion order, which is the order the headings are put below.
 */
package com.nordalio.xpresso.models;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump {

    public static LinkedHashMap<NavExpParent, List<NavExpChild>> getData() {
         LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail = new LinkedHashMap<NavExpParent, List<NavExpChild>>();

         // Every child is given an empty id, so code consuming these menus can only tell children
         // apart by their titles.
         List<NavExpChild> wallet_child = new ArrayList<NavExpChild>();
         wallet_child.add(new NavExpChild("", "Top-IN Request"));
         wallet_child.add(new NavExpChild("", "AEPS Fund Transfer Wallet to Account"));

         List<NavExpChild> services_data = new ArrayList<NavExpChild>();
         services_data.add(new NavExpChild("", "Mobile recharge"));
         services_data.add(new NavExpChild("", "DTH recharge"));

         services_data.add(new NavExpChild("", "Landline bill payment"));
         services_data.add(new NavExpChild("", "Electricity / Gas bill payment"));
         services_data.add(new NavExpChild("", "Sale (M-ATM)"));
         services_data.add(new NavExpChild("", "Cash AT POS (M-ATM)"));
         // These flags only add extra entries to the six fixed services above; with all of them
         // false the list keeps just those six.
         if (AppGlobal.userData.IsEkoGrp) {

             services_data.add(new NavExpChild("", "Money Transfer V2"));
         }

         // The two branches make AEPS appear at most once: with easypay and IsEkoGrp both true the
         // list has 6 + 1 + 3 = 10 entries, while with only YMTGRP true it has 7.
         if (AppGlobal.userData.easypay) {
             services_data.add(new NavExpChild("", "AEPS"));
             services_data.add(new NavExpChild("", "YES Bank DMT"));
             services_data.add(new NavExpChild("", "Yes Bank BBPS"));
         } else {
             if (AppGlobal.userData.YMTGRP) {
                 services_data.add(new NavExpChild("", "AEPS"));
             }
         }


         List<NavExpChild> helpdesk_child = new ArrayList<NavExpChild>();
         helpdesk_child.add(new NavExpChild("", "Add Complaint"));
         helpdesk_child.add(new NavExpChild("", "List Complaint"));

         List<NavExpChild> mis_child = new ArrayList<NavExpChild>();
         mis_child.add(new NavExpChild("", "Transaction Report"));
         mis_child.add(new NavExpChild("", "Top-IN Report"));
         mis_child.add(new NavExpChild("", "Ledger Report"));
         mis_child.add(new NavExpChild("", "Top-IN List"));
         mis_child.add(new NavExpChild("", "Service Margin Index"));

         List<NavExpChild> mis_defchild = new ArrayList<NavExpChild>();
         mis_defchild.add(new NavExpChild("", ""));

         // Headings with no children get two separate empty lists, one inside the parent and one
         // as the map value, so the menu can treat them as plain items with nothing to expand.
         expandableListDetail.put(new NavExpParent("","Profile", R.drawable.icn_home_blue, new ArrayList<>()), new ArrayList<>());
         // For headings with children, the same list object is both stored in the parent and used
         // as the map value, so changing one changes the other.
         expandableListDetail.put(new NavExpParent("","Wallet", R.drawable.icn_wallet_blue, wallet_child), wallet_child);

         // The Services heading is only added when UserType is 3, so the menu holds 10 headings
         // for that type and 9 for any other.
         if (AppGlobal.userData.UserType == 3) {
             expandableListDetail.put(new NavExpParent("","Services", R.drawable.icn_services_blue, services_data), services_data);
         }
         // NavExpParent does not override equals or hashCode, so each new parent is a distinct key
         // and no put here replaces an earlier one.
         expandableListDetail.put(new NavExpParent("","HelpDesk", R.drawable.icn_helpdesk_blue, helpdesk_child), helpdesk_child);
         expandableListDetail.put(new NavExpParent("","MIS", R.drawable.icn_mis_blue, mis_child), mis_child);
         expandableListDetail.put(new NavExpParent("","Solar Product", R.drawable.icn_solar_blue, new ArrayList<>()), new ArrayList<>());
         expandableListDetail.put(new NavExpParent("","My Order", R.drawable.icn_orders_blue, new ArrayList<>()), new ArrayList<>());
         expandableListDetail.put(new NavExpParent("","Rate Us", R.drawable.icn_rate_blue, new ArrayList<>()), new ArrayList<>());
         expandableListDetail.put(new NavExpParent("","Share", R.drawable.icn_share_blue, new ArrayList<>()), new ArrayList<>());
         expandableListDetail.put(new NavExpParent("", "Logout", R.drawable.icn_logout_blue, new ArrayList<>()), new ArrayList<>());

        return expandableListDetail;
    }
}
