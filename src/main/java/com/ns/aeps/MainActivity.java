/*
 * Hosts the app's main screen: a toolbar with a navigation drawer, an expandable drawer menu, a
 * bottom navigation bar, and a fragment container that each menu choice fills. On start it
 * requests the user's groups, and it builds the drawer menu and shows the home fragment only when
 * that response arrives. Network requests go through API helper classes that call back into
 * getResponse with this activity as the callback. Each request first stores a name in api_name,
 * and getResponse reads that name to choose how to parse the reply, so only one request's parsing
 * can be pending at a time. Logged-in user data and group flags live in static UserData and
 * AppGlobal fields that this class reads, sets and, on logout, clears.
 */
package com.ns.aeps;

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
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.adapters.NavExpRecycle;
import com.ns.aeps.applibrary.AepsApiMethod;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.applibrary.YesBankAPIMethods;
import com.ns.aeps.fragments.AddComplainFrag;
import com.ns.aeps.fragments.AepsFundTransferFrag;
import com.ns.aeps.fragments.AepsTxnFrag;
import com.ns.aeps.fragments.BBPSFrag;
import com.ns.aeps.fragments.DTHRechargeFrag;
import com.ns.aeps.fragments.ElectricityRechargeFrag;
import com.ns.aeps.fragments.FragmentTopInList;
import com.ns.aeps.fragments.HelpdeskFragment;
import com.ns.aeps.fragments.HomeFrag;
import com.ns.aeps.fragments.LandLineRechargeFrag;
import com.ns.aeps.fragments.LedgerListFrag;
import com.ns.aeps.fragments.MTSearchSenderFrag;
import com.ns.aeps.fragments.MobRechargeFrag;
import com.ns.aeps.fragments.ProfileFragment;
import com.ns.aeps.fragments.SerMarginIndexListFrag;
import com.ns.aeps.fragments.TopInPendingFrag;
import com.ns.aeps.fragments.TopInRequestFrag;
import com.ns.aeps.fragments.TransactionListFrag;
import com.ns.aeps.models.ExpandableListDataPump;
import com.ns.aeps.models.NavExpChild;
import com.ns.aeps.models.NavExpParent;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is its own API callback, so every request started here reports back through getResponse on this
 * instance.
 */
public class MainActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.nav_expandablelist)
    ExpandableListView nav_expandablelist;
    /**
     * Progress overlay: shown before each request starts and hidden at the top of getResponse or
     * when setup fails.
     */
    @BindView(R.id.mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;
    private ActionBarDrawerToggle toggle;
    private TextView usercode;
    /**
     * Static, so it points at the header view of the most recently set up MainActivity until that
     * instance is destroyed, and can be updated from outside this class.
     */
    public static TextView wallet;
    /**
     * Holds this instance; it is passed to the API helpers so their replies reach getResponse.
     */
    private ApiDataInterface apiDataInterface;
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    /**
     * Group order copied from the map's keys; click listeners index it with the list's group
     * positions, so it must match the adapter's order.
     */
    List<NavExpParent> expandableListTitle;
    /**
     * Stays null until the user-group response has built the menu, which the bottom-bar wallet
     * action checks.
     */
    private NavExpRecycle expandableListAdapter;
    /**
     * Index of the group currently open, or -1 before any group has opened; used to keep just one
     * group expanded.
     */
    private int lastExpandedPosition = -1;
    /**
     * Name of the request in flight. It is set just before each call, and getResponse branches on
     * it; any name without its own branch falls through to the user-group parsing.
     */
    private String api_name = "";
    /**
     * "SALE" or "CASH", chosen by the M-ATM menu item; it is held until the terminal-ID reply
     * arrives and is then passed to the POS activity as the "selec" extra.
     */
    private String mposSelec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound views would not be
        // found.
        setContentView(R.layout.activity_main);
        apiDataInterface = this;
        ButterKnife.bind(this);
        // Setup runs only when this check returns true; otherwise the activity shows an empty
        // layout with no listeners attached.
        if (AppUtilities.isUserSessionExpire(MainActivity.this)) {
            try {
                setInitializeToolbar();
                bindEvents();
                ListUserGroup();
            } catch (Exception e) {
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(MainActivity.this, e);
            }
        }
    }

    /**
     * Requests the user's M-ATM terminal details. getResponse stores them and opens the POS screen
     * with the mode held in mposSelec.
     */
    private void mposTerminalID() throws Exception{
        // Without a network connection no request is made, api_name is left as it was, and only a
        // message is shown.
        if (!AppUtilities.isNetworkConnected(MainActivity.this)) {
            AppUtilities.showMessageDialog(MainActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            // api_name is set before the call so that the reply, which may come back through
            // getResponse, is parsed as terminal data.
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(this);
        }
    }

    /**
     * Asks for the user's groups; the reply drives the drawer menu build and the first home
     * screen.
     */
    private void ListUserGroup() throws Exception{
        if (!AppUtilities.isNetworkConnected(MainActivity.this)) {
            AppUtilities.showMessageDialog(MainActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            // This name has no branch of its own in getResponse, so the reply takes the final
            // branch there.
            api_name = "ListUserGroup";
            UserAPIMethod.ListUserGroup(this);
        }
    }

    /**
     * Wires the drawer toggle to the toolbar and fills the drawer header and toolbar title from
     * the static UserData fields.
     */
    private void setInitializeToolbar() throws Exception{
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar's hamburger icon match whether the drawer is currently open
        // or closed.
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 is the drawer's only header, which holds the user code and wallet text
        // views.
        View header = navigationView.getHeaderView(0);

        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);
        String str = UserData.UserName + " - " + UserData.UserCode;
        usercode.setText(Html.fromHtml(str));
        toolbar.setTitle(Html.fromHtml(str));
        // Renders the limit green and bold; for AvlLimit 500 the text reads "Wallet 500 ₹" with
        // the amount highlighted.
        str = "Wallet<font COLOR='#379432'><b>" + " " + UserData.AvlLimit + " ₹" + "</b></font>";
        wallet.setText(Html.fromHtml(str));

    }

    /**
     * Attaches every listener for the bottom bar and the drawer's expandable menu; the menu data
     * itself is attached later by pumpData.
     */
    private void bindEvents() throws Exception{

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_bottom_home:
                        // Home replaces the container without adding to the back stack, so Back
                        // does not return to the screen it replaced.
                        Fragment selectedFragment = new HomeFrag();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, selectedFragment);
                        transaction.commit();
                        break;

                    case R.id.action_bottom_solar:
                        AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                        break;
                    // Opens the drawer and expands group position 1. The adapter check prevents
                    // expanding before the user-group reply has built the menu.
                    case R.id.action_bottom_wallet:
                        drawer.openDrawer(GravityCompat.START);
                        if (expandableListAdapter != null)
                            nav_expandablelist.expandGroup(1);
                        break;
                }
                // Returning true marks the tapped item as selected, including the item that only
                // shows a message.
                return true;
            }
        });


        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Accordion behaviour: opening a new group closes the one before. For example,
                // with group 0 open, expanding group 2 collapses 0 and records 2; re-expanding the
                // open group collapses nothing.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });


        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {

                // Picks the action by comparing the parent and child titles with these literals,
                // so the menu data's titles must match them exactly, including case.
                final NavExpParent parent_obj = expandableListTitle.get(
                        groupPosition);
                if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Mobile recharge")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Every screen opened from the drawer is pushed onto the back stack under
                    // HomeFrag's class name, so Back returns to the screen that was showing
                    // before.
                    transaction.replace(R.id.container, new MobRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("DTH recharge")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new DTHRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Landline bill payment")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new LandLineRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Electricity / Gas bill payment")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new ElectricityRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Sale (M-ATM)")) {
                    drawer.closeDrawer(GravityCompat.START);
                    try{
                        // The mode is stored before the request because it is only read in
                        // getResponse when the terminal reply arrives.
                        mposSelec = "SALE";
                        mposTerminalID();
                    }catch (Exception e){
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }

                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Cash AT POS (M-ATM)")) {
                    drawer.closeDrawer(GravityCompat.START);
                    try{
                        mposSelec = "CASH";
                        mposTerminalID();
                    }catch (Exception e){
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }

                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Money Transfer V2")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new MTSearchSenderFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("AEPS")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Services") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("BBPS")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Wallet") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TopInRequestFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Wallet") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("AEPS Fund Transfer Wallet to Account")) {
                    drawer.closeDrawer(GravityCompat.START);
                    try {
                        // The fund-transfer screen is not opened here: it needs the account
                        // details, so getResponse opens it once the reply returns.
                        mainactivity_process_screen.setVisibility(View.VISIBLE);
                        api_name = "CSPAccountDetails";
                        AepsApiMethod.CSPAccountDetails(apiDataInterface);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }


                } else if (parent_obj.getParent_title().equals("HelpDesk") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new HelpdeskFragment()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("HelpDesk") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    drawer.closeDrawer(GravityCompat.START);
                    Bundle bundle = new Bundle();
                    // Transaction ID 0 and origin "def" tell the complaint form it was opened from
                    // the menu rather than from a transaction.
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("MIS") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new LedgerListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("MIS") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new FragmentTopInList()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("MIS") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("MIS") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TopInPendingFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("MIS") &&
                        parent_obj.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new SerMarginIndexListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                }

                // Returning false lets the list handle the click as well.
                return false;
            }
        });


        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Groups with no children act as direct menu items and are matched by title.
                final NavExpParent parent_obj = expandableListTitle.get(groupPosition);
                if (parent_obj.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (parent_obj.getParent_title().equals("Solar Product")) {
                    drawer.closeDrawer(GravityCompat.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (parent_obj.getParent_title().equals("My Order")) {
                    drawer.closeDrawer(GravityCompat.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (parent_obj.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // Clears the user's identity, session key and group flags held in static
                    // fields, so no later screen reads the old user's data.
                    UserData.UserId = 0;
                    UserData.UserCode = "";
                    UserData.UserName = "";
                    UserData.Mobile = "";
                    UserData.Email = "";
                    UserData.SessionKey = "";
                    UserData.UserType = 0;
                    UserData.ParentId = 0;
                    AppGlobal.ActiveSession = false;
                    UserData.easypay = false;
                    UserData.YMTGRP = false;
                    UserData.IsEkoGrp = false;
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("message", "");
                    // These flags start the login screen in a new task and clear the old one, so
                    // Back cannot return to this activity after logout.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (parent_obj.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(GravityCompat.START);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ns.aeps"));
                        startActivity(intent);
                    } catch (Exception e) {
                        AppUtilities.showMessageDialog(MainActivity.this, e.getMessage());
                    }
                } else if (parent_obj.getParent_title().equals("Share")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // Hands the link to any app that accepts plain text through the system share
                    // chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ns.aeps");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

                // False keeps the list's default expand and collapse behaviour for the tapped
                // group.
                return false;
            }
        });
    }

    /**
     * Requests a redirect URL from the bank portal API; getResponse opens WebActivity with that
     * URL.
     */
    private void hitYesBankApi() {
        try {
            if (!AppUtilities.isNetworkConnected(MainActivity.this)) {
                AppUtilities.showMessageDialog(MainActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "yes_bank";
                mainactivity_process_screen.setVisibility(View.VISIBLE);
                YesBankAPIMethods.yesBnakRedirectURL(apiDataInterface);
            }
        } catch (Exception e) {
            mainactivity_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(MainActivity.this, e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity or back stack alone until the
        // drawer is closed.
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
        int id = item.getItemId();

        // Opens the profile screen and still passes the item to super, so the return value is
        // whatever super gives.
        if (id == R.id.action_prf) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer menu item only closes the drawer; returning true shows the item as
        // selected.
        item.getItemId();

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void getResponse(String res) {

        mainactivity_process_screen.setVisibility(View.GONE);
        // the terminal response carries the user's API key, so it is not logged
        if (!api_name.equals("getMposterminalID")) {
            Log.e(api_name, res);
        }
        // The check looks for the substring anywhere in the reply, so a reply containing it is
        // shown as a message and not parsed.
        if (res.contains("Error: ")) {
            AppUtilities.showMessageDialog(MainActivity.this, res);
        } else {
            try {
                // A reply that is not a JSON array throws JSONException, which is caught below and
                // shown in an error dialog.
                JSONArray parent_array = new JSONArray(res);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("yes_bank")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        String yes_bank_url = main_obj.getString("url");
                        // An empty "url" shows a message instead of opening the web screen.
                        if (yes_bank_url.equals("")) {
                            AppUtilities.showMessageDialog(MainActivity.this, "URL data couldn't found for Yes bank Portal!!!");
                        } else {

                            Intent intent = new Intent(MainActivity.this, WebActivity.class);
                            intent.putExtra("yes_bank_url", yes_bank_url);
                            startActivity(intent);
                        }
                    } else if (api_name.equals("CSPAccountDetails")) {
                        // A status of "F" means the account details could not be fetched, so the
                        // reply's description is shown.
                        if (main_obj.getString("status").equals("F")) {
                            mainactivity_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("description"));
                        } else {
                            Bundle _bundle = new Bundle();
                            _bundle.putString("bankname", main_obj.getString("bankname"));
                            _bundle.putString("accountname", main_obj.getString("accountname"));
                            _bundle.putString("accountnumber", main_obj.getString("accountnumber"));
                            _bundle.putString("ifsccode", main_obj.getString("ifsccode"));
                            // The transfer options array is passed as its JSON text, so the
                            // fragment has to parse it again.
                            _bundle.putString("ftoption", main_obj.getJSONArray("ftoption").toString());
                            Fragment frag = new AepsFundTransferFrag();
                            frag.setArguments(_bundle);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }
                    else if (api_name.equals("getMposterminalID")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        // This reply uses capitalised keys ("Status", "Description"), unlike the
                        // other replies, and "S" means success.
                        if (main_obj.getString("Status").equals("S")) {
                            // The terminal ID, mid and API key go into static AppGlobal fields,
                            // where the POS activity started below can read them.
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            // An empty API key counts as failure: the description is shown and the
                            // POS screen is not opened.
                            if (AppGlobal.usermposApiKey.equals("")) {
                                AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                            } else {
                                startActivity(new Intent(MainActivity.this, PayswiffPosCTGSelectionActivity.class).putExtra("selec", mposSelec));
                            }

                        } else {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                        }

                    }
                    else if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(MainActivity.this, main_obj.get("description").toString());
                    }
                    else {
                        // Group flags are set before the drawer menu is rebuilt from the data
                        // pump.
                        parseUserGroup(main_obj.getJSONArray("list"));
                        pumpData();
                        // A recreated activity keeps the screen restored with it.
                        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, new HomeFrag());
                            transaction.commit();
                        }
                    }
                } else {
                    // An empty array is reported as missing data and leaves the menu and container
                    // unchanged.
                    AppUtilities.showMessageDialog(MainActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(MainActivity.this, e);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(MainActivity.this, e);
            }
        }
    }


    /**
     * Rebuilds the drawer menu from the data pump on each call. Group positions follow the map's
     * key order, which the click listeners and the bottom-bar expandGroup(1) depend on.
     */
    private void pumpData() throws Exception{
        expandableListDetail = ExpandableListDataPump.getData();
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(MainActivity.this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    /**
     * Sets IsEkoGrp, easypay or YMTGRP when a group code equals "IDMTGRP", "EASYPAYGRP" or
     * "YMTGRP" after upper-casing, so "idmtgrp" also matches. Flags are only ever set to true here;
     * Logout is where they are cleared. An empty list changes nothing.
     */
    private void parseUserGroup(JSONArray list_array) throws JSONException {
        // Logs the full group list under the "flag" tag.
        Log.e("flag",list_array.toString());
        for (int i = 0; i < list_array.length(); i++){
            // Each entry needs a "groupcode" key; if one lacks it, the JSONException propagates to
            // getResponse's catch and none of the later entries are read.
            if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("IDMTGRP")){
                UserData.IsEkoGrp = true;
            } else if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("EASYPAYGRP")){
                UserData.easypay = true;
            } else if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("YMTGRP")){
                UserData.YMTGRP = true;
            }
        }
    }
}
