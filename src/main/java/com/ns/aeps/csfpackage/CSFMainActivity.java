/*
 * Hosts the main screen: a toolbar, a side drawer holding an expandable menu, a bottom navigation
 * bar and a container into which fragments are swapped. onCreate binds the views, sets up the
 * toolbar and listeners, then requests the user's groups. The reply arrives in getResponse, which
 * records group flags in UserData, builds the drawer menu from CSfNavListData and shows
 * CSFHomeFrag when the container is empty. Drawer clicks are matched by their title strings and
 * either replace the container's fragment, log the user out, or hand off to another app. The
 * public static wallet view is set up here and released in onDestroy.
 */
package com.ns.aeps.csfpackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.LoginActivity;
import com.ns.aeps.R;
import com.ns.aeps.adapters.NavExpRecycle;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.csfpackage.fragment.CSFHomeFrag;
import com.ns.aeps.csfpackage.fragment.FragmentChannelTopIn;
import com.ns.aeps.csfpackage.fragment.SkuListFrag;
import com.ns.aeps.csfpackage.modeldata.CSfNavListData;
import com.ns.aeps.fragments.AddComplainFrag;
import com.ns.aeps.fragments.FragmentTopInList;
import com.ns.aeps.fragments.HelpdeskFragment;
import com.ns.aeps.fragments.HomeFrag;
import com.ns.aeps.fragments.LedgerListFrag;
import com.ns.aeps.fragments.ProfileFragment;
import com.ns.aeps.fragments.SerMarginIndexListFrag;
import com.ns.aeps.fragments.TopInPendingFrag;
import com.ns.aeps.fragments.TopInRequestFrag;
import com.ns.aeps.fragments.TransactionListFrag;
import com.ns.aeps.models.NavExpChild;
import com.ns.aeps.models.NavExpParent;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFMainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {

    /**
     * These view fields are filled by ButterKnife.bind through CSFMainActivity_ViewBinding, which
     * assigns them directly, so they must not be private.
     */
    @BindView(R.id.csf_toolbar)
    Toolbar toolbar;
    @BindView(R.id.csf_drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.csf_nav_view)
    NavigationView navigationView;
    @BindView(R.id.csf_bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.csf_nav_expandablelist)
    ExpandableListView nav_expandablelist;
    @BindView(R.id.csf_mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;

    /**
     * Stays null until pumpData runs, and the bottom wallet action checks for that before
     * expanding a group.
     */
    private NavExpRecycle expandableListAdapter;
    /**
     * Built from a LinkedHashMap, so its key order is the group order that expandableListTitle and
     * the adapter share.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;

    /**
     * Used in onDestroy to check that the static wallet view still belongs to this instance's
     * header.
     */
    private TextView usercode;
    /**
     * Set in setInitializeToolbar from the drawer header; null until then, and again once that
     * activity is destroyed.
     */
    public static TextView wallet;

    /**
     * Copied from the map's keys in insertion order, so a groupPosition from the list's click
     * callbacks indexes the matching parent here.
     */
    List<NavExpParent> expandableListTitle;


    private ActionBarDrawerToggle toggle;
    /**
     * Position of the group opened last, or -1 before any group has been expanded; the
     * group-expand listener uses it to keep only one group open.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csf_act_main);
        ButterKnife.bind(this);

        // Setup runs only when AppUtilities.isUserSessionExpire returns true; otherwise the layout
        // is shown without toolbar wiring, listeners or a drawer menu.
        if (AppUtilities.isUserSessionExpire(this)) {
            try {
                setInitializeToolbar();
                bindEvents();
                ListUserGroup();
            } catch (Exception e) {
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(CSFMainActivity.this, e);
            }
        }
    }

    /**
     * Without a network the drawer menu is never built on this path, because pumpData is only
     * reached from getResponse.
     */
    private void ListUserGroup() throws Exception {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            // The overlay stays visible until getResponse, the ApiDataInterface callback, hides it
            // again.
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            UserAPIMethod.ListUserGroup(CSFMainActivity.this);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound toolbar, drawer and navigation
     * view.
     */
    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);
        // The toggle links the toolbar's home button to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        View header = navigationView.getHeaderView(0);
        usercode = header.findViewById(R.id.nav_header_usercode);
        wallet = header.findViewById(R.id.nav_header_wallet);

        String user = UserData.UserName + " - " + UserData.UserCode;
        usercode.setText(Html.fromHtml(user));

        toolbar.setTitle(Html.fromHtml(user));

        // Html.fromHtml renders this markup, so with AvlLimit 500 the header reads "Wallet 500 ₹"
        // with the amount in bold and coloured.
        String Avlbal = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " ₹</b></font>";
        wallet.setText(Html.fromHtml(Avlbal));
    }


    private void bindEvents() throws Exception {

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            // These are fields of the listener object, so the last fragment chosen stays
            // referenced between taps.
            Fragment selectedFragment = null;
            FragmentTransaction transaction;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.csf_action_bottom_helpdesk:
                        selectedFragment = new HelpdeskFragment();

                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container, selectedFragment);
                        transaction.commit();

                        break;

                    case R.id.csf_action_bottom_home:
                        selectedFragment = new CSFHomeFrag();

                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container, selectedFragment);
                        transaction.commit();

                        break;

                    case R.id.csf_action_bottom_wallet:

                        // Opens the drawer and expands the group at position 1; before the adapter
                        // exists there are no groups, so the expand is skipped.
                        drawer.openDrawer(GravityCompat.START);
                        if (expandableListAdapter != null)
                            nav_expandablelist.expandGroup(1);

                        break;

                }

                return true;
            }

        });


        // Keeps at most one group open: with group 0 open, expanding group 2 collapses 0 and sets
        // lastExpandedPosition to 2.
        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                FragmentTransaction transaction;
                // A route is chosen only when both the parent title and the child title match
                // exactly, so renaming an entry in the menu data disables its route here.
                final NavExpParent navExpParent = expandableListTitle.get(groupPosition);
                Bundle bundle;

                if (navExpParent.getParent_title().equals("Wallet") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    // Each menu route is pushed onto the back stack under the CSFHomeFrag class
                    // name, so Back returns to the fragment that was shown before.
                    transaction.replace(R.id.csf_container, new TopInRequestFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Channel Top Up")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentChannelTopIn()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Self SKU")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("HelpDesk") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new HelpdeskFragment()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("HelpDesk") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    // Add Complaint is the only route that passes arguments: transID 0 and frm
                    // "def".
                    bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag1 = new AddComplainFrag();
                    frag1.setArguments(bundle);

                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, frag1).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new LedgerListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentTopInList()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TransactionListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TopInPendingFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SerMarginIndexListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }

                // Returning false leaves the click unconsumed by this handler.
                return false;
            }
        });

        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only these four titles are handled on group click; groups with other titles just
                // expand or collapse.
                NavExpParent temp = expandableListTitle.get(groupPosition);
                FragmentTransaction transaction;

                if (temp.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(GravityCompat.START);
                    transaction = getSupportFragmentManager().beginTransaction();
                    // Profile is pushed onto the back stack like the child routes.
                    transaction.replace(R.id.csf_container, new ProfileFragment()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (temp.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(GravityCompat.START);

                    // Clearing the static UserData fields and ActiveSession drops the logged-in
                    // state before the login screen starts.
                    UserData.UserId = 0;
                    UserData.UserCode = "";
                    UserData.UserName = "";
                    UserData.Mobile = "";
                    UserData.Email = "";
                    UserData.SessionKey = "";
                    UserData.UserType = 0;
                    UserData.ParentId = 0;
                    AppGlobal.ActiveSession = false;

                    Intent intent = new Intent(CSFMainActivity.this, LoginActivity.class);
                    intent.putExtra("message", "");
                    // These flags start LoginActivity in a fresh task and clear the existing one,
                    // so Back cannot return to this screen after logout.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (temp.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(GravityCompat.START);

                    // startActivity throws when no installed app can handle the VIEW intent; the
                    // catch shows that exception's message instead of crashing.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        String developerName = "https://" + "play.google.com/store/apps/details?id=com.example.app";
                        browserIntent.setData(Uri.parse(developerName));

                        startActivity(browserIntent);
                    } catch (Exception e) {
                        AppUtilities.showMessageDialog(CSFMainActivity.this, e.getMessage());
                    }
                } else if (temp.getParent_title().equals("Share")) {
                    drawer.closeDrawer(GravityCompat.START);

                    // ACTION_SEND with a text/plain type offers the store link to any app that
                    // accepts shared text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

                // Returning false lets the list still expand or collapse the clicked group as
                // usual.
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when it is already closed does Back reach the
        // back stack or finish the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both views sit in this instance's header, so they share a root only while wallet is ours.
        if (wallet != null && usercode != null && wallet.getRootView() == usercode.getRootView()) {
            wallet = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The profile option uses the HomeFrag class name as its back stack entry name, unlike the
        // drawer routes, and still falls through to the superclass.
        int id = item.getItemId();

        FragmentTransaction transaction;
        if (id == R.id.action_prf) {

            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
            transaction.commit();

        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Menu items of the NavigationView only close the drawer; the expandable list carries the
        // real navigation.
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public void getResponse(String response) {
        // Hides the overlay first, so every outcome below, success or failure, leaves the screen
        // usable.
        mainactivity_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is shown as-is and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(CSFMainActivity.this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first object of the array is read; a status of "0" means its
                    // description is shown instead of building the menu.
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(CSFMainActivity.this, main_obj.get("description").toString());
                    } else {
                        // Flags are recorded before the menu is built, so pumpData and the home
                        // fragment see the updated UserData.
                        parseUserGroup(main_obj.getJSONArray("list"));
                        pumpData();

                        // A recreated activity keeps the screen restored with it.
                        if (getSupportFragmentManager().findFragmentById(R.id.csf_container) == null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, new CSFHomeFrag());
                            transaction.commit();
                        }
                    }

                } else {
                    // An empty array leaves the drawer without a menu and the container without a
                    // fragment.
                    AppUtilities.showMessageDialog(CSFMainActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(CSFMainActivity.this, e);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(CSFMainActivity.this, e);
            }
        }
    }

    /**
     * Replaces any earlier adapter, so a repeated reply rebuilds the menu from CSfNavListData
     * instead of adding to it.
     */
    private void pumpData() throws Exception {
        expandableListDetail = CSfNavListData.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    /**
     * Compares each groupcode in upper case, so "idmtgrp" also sets IsEkoGrp; this loop only ever
     * sets the two flags to true and never clears them.
     */
    private void parseUserGroup(JSONArray list_array) throws JSONException {
        for (int i = 0; i < list_array.length(); i++) {
            JSONObject object = list_array.getJSONObject(i);

            if (object.get("groupcode").toString().toUpperCase().equals("IDMTGRP"))
                UserData.IsEkoGrp = true;
            else if(object.get("groupcode").toString().toUpperCase().equals("EASYPAYGRP"))
                UserData.easypay = true;
        }
    }
}
