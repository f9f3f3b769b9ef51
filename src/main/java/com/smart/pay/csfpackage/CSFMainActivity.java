/*
 * Runs the main screen for this user area: after ButterKnife binds the views, onCreate fills the
 * toolbar and drawer header from AppGlobal.userData, wires the bottom bar and the expandable
 * drawer menu, and requests the user's groups. The reply arrives in getResponse, which sets group
 * flags on AppGlobal.userData, builds the drawer menu through pumpData and puts CSFHomeFrag in
 * csf_container when nothing is there yet. The menu handlers read expandableListTitle and
 * expandableListAdapter, which stay null until pumpData has run. Screens are shown by replacing
 * the fragment in csf_container; drawer and options-menu picks are added to the back stack,
 * bottom-bar picks are not.
 */
package com.smart.pay.csfpackage;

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

import com.smart.pay.LoginActivity;
import com.smart.pay.R;
import com.smart.pay.adapters.NavExpRecycle;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.csfpackage.fragment.CSFHomeFrag;
import com.smart.pay.csfpackage.fragment.FragmentChannelTopIn;
import com.smart.pay.csfpackage.fragment.SkuListFrag;
import com.smart.pay.csfpackage.modeldata.CSfNavListData;
import com.smart.pay.fragments.AddComplainFrag;
import com.smart.pay.fragments.FragmentTopInList;
import com.smart.pay.fragments.HelpdeskFragment;
import com.smart.pay.fragments.HomeFrag;
import com.smart.pay.fragments.LedgerListFrag;
import com.smart.pay.fragments.ProfileFragment;
import com.smart.pay.fragments.SerMarginIndexListFrag;
import com.smart.pay.fragments.TopInPendingFrag;
import com.smart.pay.fragments.TopInRequestFrag;
import com.smart.pay.fragments.TransactionListFrag;
import com.smart.pay.models.NavExpChild;
import com.smart.pay.models.NavExpParent;
import com.smart.pay.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the activity itself can be handed to UserAPIMethod as the
 * receiver whose getResponse handles the reply.
 */
public class CSFMainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {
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

    /**
     * Progress layout shown while the group request runs; it is hidden in getResponse and when
     * setup throws.
     */
    @BindView(R.id.csf_mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;

    /**
     * Null until pumpData runs; the bottom-bar wallet action checks it before expanding a group,
     * because a list without an adapter has no groups.
     */
    private NavExpRecycle expandableListAdapter;

    /**
     * Group headers in the order of the map's keys; group and child click positions are used as
     * indexes into this list, so it must follow the adapter's order.
     */
    List<NavExpParent> expandableListTitle;
    /**
     * LinkedHashMap keeps insertion order, which is what lets group position i in the list match
     * the i-th key shown by the adapter.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;

    /**
     * -1 means no group has been expanded yet.
     */
    private int lastExpandedPosition = -1;
    private ActionBarDrawerToggle toggle;

    private TextView usercode;
    /**
     * Public and static, so it is reachable without an instance; onDestroy clears it only while it
     * still points into the instance being destroyed.
     */
    public static TextView wallet;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csf_act_main);
        // Must follow setContentView: the bound fields are looked up in the layout just inflated,
        // and every later step uses them.
        ButterKnife.bind(this);

        // Setup and the group request happen only when isUserSessionExpire returns true; otherwise
        // the layout stays without listeners, header text or menu.
        if (AppUtilities.isUserSessionExpire(CSFMainActivity.this)) {
            try {
                setInitializeToolbar();
                bindEvents();

                ListUserGroup();

            } catch (Exception e) {
                // Hides the progress layout so it does not stay visible under the error dialog
                // after a setup failure.
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(CSFMainActivity.this, e);
            }
        }
    }


    /**
     * Without a network it only shows a message and leaves the progress layout hidden; otherwise
     * it shows the progress layout and starts the request, passing this activity as the
     * ApiDataInterface receiver whose getResponse hides it again.
     */
    private void ListUserGroup() throws Exception {
        if (!AppUtilities.isNetworkConnected(CSFMainActivity.this)) {
            AppUtilities.showMessageDialog(CSFMainActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            UserAPIMethod.ListUserGroup(CSFMainActivity.this);
        }
    }


    /**
     * The toggle is built after setSupportActionBar so it attaches to the toolbar; syncState
     * matches the toolbar icon to whether the drawer is open.
     */
    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);

        toggle = new ActionBarDrawerToggle(CSFMainActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // Both usercode and wallet come from header 0, which onDestroy relies on when it compares
        // their root views.
        View header = navigationView.getHeaderView(0);
        usercode = header.findViewById(R.id.nav_header_usercode);
        // wallet is static, so it holds the header view of the most recently created instance of
        // this activity until that instance is destroyed.
        wallet = header.findViewById(R.id.nav_header_wallet);

        // Example: UserName "A" and UserCode "B1" give "A - B1", shown in the header and as the
        // toolbar title after passing through Html.fromHtml.
        String user = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
        usercode.setText(Html.fromHtml(user));
        toolbar.setTitle(Html.fromHtml(user));

        // Example: AvlLimit 250 renders as "Wallet" followed by a bold green " 250 ₹"; the font
        // and b tags are interpreted by Html.fromHtml.
        String str_wallet = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " \u20b9</b></font>";
        wallet.setText(Html.fromHtml(str_wallet));
    }

    private void bindEvents() throws Exception {
        // Home and helpdesk replace the container without a back-stack entry, so Back does not
        // return to the previous tab; wallet opens the drawer instead of changing screen.
        // Returning true marks the tapped item selected in every case.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.csf_action_bottom_home:
                                Fragment tab_main_home = new CSFHomeFrag();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.csf_container, tab_main_home);
                                transaction.commit();
                                break;
                            case R.id.csf_action_bottom_helpdesk:
                                Fragment tab_helpdesk = new HelpdeskFragment();
                                FragmentTransaction ft_helpdesk = getSupportFragmentManager().beginTransaction();
                                ft_helpdesk.replace(R.id.csf_container, tab_helpdesk);
                                ft_helpdesk.commit();
                                break;
                            case R.id.csf_action_bottom_wallet:
                                drawer.openDrawer(GravityCompat.START);
                                if (expandableListAdapter != null) {
                                    // Expands whichever group sits at position 1 in the drawer
                                    // menu; the expand listener then collapses the group that was
                                    // open before.
                                    nav_expandablelist.expandGroup(1);
                                }
                                break;
                        }
                        return true;
                    }
                });

        //Navigation Events------------------------

        // Expand only one group at a time and collapse the previously opened group
        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Example: group 0 is open and group 2 is expanded, so group 0 collapses and
            // lastExpandedPosition becomes 2; expanding group 2 again collapses nothing.
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;

            }
        });

        // ChildOnclick Event on expandable list menu
        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Titles are matched by exact, case-sensitive text; a group and child pair with no
            // branch does nothing, and returning false leaves the list's default click handling in
            // place.
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // groupPosition indexes expandableListTitle, which holds the adapter's keys in the
                // same order.
                NavExpParent navheader = expandableListTitle.get(groupPosition);
                if (navheader.getParent_title().equals("Wallet")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {

                    // Each branch closes the drawer, then replaces the container and adds the
                    // transaction to the back stack under CSFHomeFrag's class name, so Back
                    // returns to the screen shown before.
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TopInRequestFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("Wallet")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Channel Top Up")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentChannelTopIn())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("Wallet") && navheader.getChild_array().get(childPosition).getChild_title().equals("Self SKU")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SkuListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("HelpDesk")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new HelpdeskFragment())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("HelpDesk")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {

                    // AddComplainFrag receives transID 0 and frm "def" as its arguments.
                    Bundle b = new Bundle();
                    b.putInt("transID", 0);
                    b.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(b);

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, frag)
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("MIS")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new LedgerListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("MIS")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentTopInList())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("MIS")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TransactionListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("MIS")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TopInPendingFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("MIS")
                        && navheader.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SerMarginIndexListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }
                return false;
            }
        });

        // Group headers act as direct actions here; returning false still lets the list expand or
        // collapse the clicked group.
        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                NavExpParent navheader=expandableListTitle.get(i);
                if (navheader.getParent_title().equals("Profile")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new ProfileFragment())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();

                } else if (navheader.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // Logout resets these shared user fields to zero or empty strings and
                    // ActiveSession to false before leaving; AvlLimit, IsEkoGrp and easypay are
                    // not reset here.
                    AppGlobal.userData.UserId = 0;
                    AppGlobal.userData.UserCode = "";
                    AppGlobal.userData.UserName = "";
                    AppGlobal.userData.Mobile = "";
                    AppGlobal.userData.Email = "";
                    AppGlobal.userData.SessionKey = "";
                    AppGlobal.userData.UserType = 0;
                    AppGlobal.userData.ParentId = 0;

                    AppGlobal.ActiveSession = false;

                    Intent a = new Intent(CSFMainActivity.this, LoginActivity.class);
                    a.putExtra("message", "");
                    // NEW_TASK with CLEAR_TASK clears the current task, so this activity is
                    // finished and Back cannot return to it after logout.
                    a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(a);

                } else if (navheader.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // A failed startActivity here, such as when no app can handle ACTION_VIEW for
                    // the address, is caught and its message shown in a dialog.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.payapp"));
                        startActivity(intent);
                    } catch (Exception ex) {
                        AppUtilities.showMessageDialog(CSFMainActivity.this, ex.getMessage());
                    }

                } else if (navheader.getParent_title().equals("Share")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // Sends the store address as plain text to an app that handles ACTION_SEND.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.payapp");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                return false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it pop the fragment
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
            // Clearing only when the label still belongs here keeps a newer instance's label
            // intact if an older instance is destroyed later.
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
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The back-stack entry is named with HomeFrag's class name, while the drawer uses
        // CSFHomeFrag's; the method then returns whatever super reports.
        if (id == R.id.action_prf) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, new ProfileFragment())
                    .addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Any item of the NavigationView's standard menu only closes the drawer and reports the
        // selection handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void getResponse(String TransactionResponse) {
        // Hidden first, so the progress layout goes away on every outcome, including errors.
        mainactivity_process_screen.setVisibility(View.GONE);
        if (TransactionResponse.contains("Error: ")) {
            AppUtilities.showMessageDialog(CSFMainActivity.this, TransactionResponse);
        } else {
            try {
                JSONArray parent_array = new JSONArray(TransactionResponse);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(CSFMainActivity.this, main_obj.get("description").toString());
                    } else {
                        parseUserGroup(main_obj.getJSONArray("list"));
                        // pumpData gives the list its adapter here, so the drawer menu and its
                        // click handlers only work after a successful reply.
                        pumpData();
                        // A recreated activity keeps the screen restored with it.
                        if (getSupportFragmentManager().findFragmentById(R.id.csf_container) == null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, new CSFHomeFrag());
                            transaction.commit();
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(CSFMainActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException ex) {
                // Malformed text, or a missing status, description or list key, throws
                // JSONException and lands here.
                AppUtilities.showErrorDialog(CSFMainActivity.this, ex);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(CSFMainActivity.this, e);
            }
        }
    }

    /**
     * Rebuilds the title list from the map's keys and sets a new adapter on each call, so calling
     * it again replaces the whole menu.
     */
    private void pumpData() throws Exception {
        expandableListDetail = CSfNavListData.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }


    /**
     * groupcode is upper-cased before comparing, so "idmtgrp" also matches. Flags are only ever
     * set to true here, codes matching neither are ignored, and a missing groupcode throws
     * JSONException to getResponse.
     */
    private void parseUserGroup(JSONArray list_array) throws JSONException {
        for (int i = 0; i < list_array.length(); i++) {
            JSONObject object = list_array.getJSONObject(i);
            if (object.get("groupcode").toString().toUpperCase().equals("IDMTGRP")) {
                AppGlobal.userData.IsEkoGrp = true;
            } else if (object.get("groupcode").toString().toUpperCase().equals("EASYPAYGRP")) {
                AppGlobal.userData.easypay = true;
            }
        }
    }
}
