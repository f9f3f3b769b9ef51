/*
 * Main screen shown after login. It runs setup only when AppUtilities.isUserSessionExpire returns
 * true: it fills the toolbar and drawer header from AppGlobal.userData, attaches the
 * bottom-navigation and drawer-list listeners, then requests the user's groups. Every network
 * reply arrives in getResponse, which picks its branch from the api_name field, set just before
 * each request is sent. So only the most recent request's reply is routed correctly. The group
 * reply sets flags on AppGlobal.userData, builds the drawer's expandable list and shows HomeFrag;
 * drawer items then swap fragments into R.id.container or start further requests through the same
 * callback.
 */
package com.smart.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.pay.adapters.NavExpRecycle;
import com.smart.pay.applibrary.AepsApiMethod;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.applibrary.YesBankAPIMethods;
import com.smart.pay.fragments.AddComplainFrag;
import com.smart.pay.fragments.AepsFundTransferFrag;
import com.smart.pay.fragments.AepsTxnFrag;
import com.smart.pay.fragments.BBPSFrag;
import com.smart.pay.fragments.DTHRechargeFrag;
import com.smart.pay.fragments.ElectricityRechargeFrag;
import com.smart.pay.fragments.FragmentTopInList;
import com.smart.pay.fragments.HelpdeskFragment;
import com.smart.pay.fragments.HomeFrag;
import com.smart.pay.fragments.LandLineRechargeFrag;
import com.smart.pay.fragments.LedgerListFrag;
import com.smart.pay.fragments.MTSearchSenderFrag;
import com.smart.pay.fragments.MobRechargeFrag;
import com.smart.pay.fragments.ProfileFragment;
import com.smart.pay.fragments.SerMarginIndexListFrag;
import com.smart.pay.fragments.TopInPendingFrag;
import com.smart.pay.fragments.TopInRequestFrag;
import com.smart.pay.fragments.TransactionListFrag;
import com.smart.pay.models.ExpandableListDataPump;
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
 * Acts as its own drawer listener and as the ApiDataInterface callback for the requests it starts,
 * so getResponse handles the group, terminal, account-detail and portal-URL replies.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {

    /**
     * Position of the drawer group expanded last; -1 means none yet. The group-expand listener
     * reads it to collapse the previous group, so at most one group stays open.
     */
    private int lastExpandedPosition = -1;
    private ActionBarDrawerToggle toggle;
    /**
     * Public and static, this holds the header wallet view from the latest setInitializeToolbar
     * call until that activity is destroyed.
     */
    public static TextView wallet;
    /**
     * Header view for name and code; onDestroy also compares its root with wallet's to tell
     * whether the static wallet still belongs to this instance.
     */
    private TextView usercode;
    /**
     * Stays null until pumpData runs after a successful group reply; the bottom wallet button
     * checks it before expanding a group.
     */
    private com.smart.pay.adapters.NavExpRecycle expandableListAdapter;
    @BindView(R.id.nav_expandablelist)
    ExpandableListView nav_expandablelist;
    /**
     * A LinkedHashMap keeps insertion order, so its key order decides the group positions used by
     * the adapter and by the click listeners.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    /**
     * Built from expandableListDetail's key order; the click listeners look up the tapped group by
     * position here, so it must stay in step with the adapter's groups.
     */
    List<NavExpParent> expandableListTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    /**
     * Holds this activity; some API calls receive it while others receive MainActivity.this, and
     * both lead to the same getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Tag for the request in flight, read by getResponse to pick a branch. Any value other than
     * "yes_bank", "CSPAccountDetails" or "getMposterminalID", including the empty default, falls
     * into the user-group branch.
     */
    private String api_name = "";
    /**
     * "SALE" or "CASH", stored before the terminal-ID request because the reply branch forwards it
     * as the "selec" extra.
     */
    private String mposSelec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // apiDataInterface is assigned before any request can use it.
        setContentView(R.layout.activity_main);

        apiDataInterface = this;
        ButterKnife.bind(this);

        // When this check returns false nothing is wired, so the toolbar, drawer list and bottom
        // bar stay inert.
        if (AppUtilities.isUserSessionExpire(this)) {
            try {
                setInitializeToolbar();
                bindEvents();
                ListUserGroup();
            } catch (Exception e) {
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * Starts the terminal lookup for the M-ATM items. The overlay shown here stays up until
     * getResponse hides it; without a network only a message appears and api_name is left
     * unchanged.
     */
    private void mposTerminalID() throws Exception {
        if (!AppUtilities.isNetworkConnected(MainActivity.this)) {
            AppUtilities.showMessageDialog(MainActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(MainActivity.this);
        }
    }

    /**
     * Requests the user's groups, whose reply builds the drawer list. api_name is set before the
     * call so the reply lands in the user-group branch.
     */
    private void ListUserGroup() throws Exception {
        if (!AppUtilities.isNetworkConnected(MainActivity.this)) {
            AppUtilities.showMessageDialog(MainActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            api_name = "ListUserGroup";
            UserAPIMethod.ListUserGroup(MainActivity.this);
        }
    }

    /**
     * Needs AppGlobal.userData to be filled already, since it reads the name, code and limit from
     * it and would fail on a null userData.
     */
    private void setInitializeToolbar() throws Exception {

        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle follows drawer open and close events, and syncState sets its toolbar icon to
        // match the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Index 0 is the first header view of the NavigationView, which holds both TextViews.
        View header = navigationView.getHeaderView(0);
        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);
        // Name and code also go through Html.fromHtml, so any markup in them is rendered rather
        // than shown as text.
        String user_wallet_name = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
        usercode.setText(Html.fromHtml(user_wallet_name));
        toolbar.setTitle(Html.fromHtml(user_wallet_name));
        // The font tag makes only the amount green and bold; with an AvlLimit of 1500 the view
        // reads "Wallet 1500 ₹".
        String balance = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " \u20B9</b></font>";
        wallet.setText(Html.fromHtml(balance));
    }

    /**
     * Attaches every listener. The drawer click listeners read expandableListTitle, which pumpData
     * sets; before that the list has no adapter and shows no rows to click.
     */
    private void bindEvents() throws Exception {

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_bottom_home:
                        // Home replaces the container without a back-stack entry, unlike the
                        // drawer items, so Back from Home does not return to the previous screen.
                        Fragment selectedFragment = new HomeFrag();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, selectedFragment);
                        transaction.commit();
                        break;
                    case R.id.action_bottom_wallet:
                        drawer.openDrawer(Gravity.START);
                        // Assumes the drawer list holds at least two groups. It has no adapter
                        // until the ListUserGroup reply has built it.
                        if (expandableListAdapter != null) {
                            nav_expandablelist.expandGroup(1);
                        }
                        break;
                    case R.id.action_bottom_solar:
                        AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                        break;
                }
                return true;
            }
        });

        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with group 1 open, expanding group 3 collapses group 1 and records 3.
                // Re-expanding the same group collapses nothing.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        /*
         * This function is using for child view click event
         * */
        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Each branch matches the group title and the child title as exact, case-sensitive
                // strings, so they must equal the titles built by ExpandableListDataPump; a pair
                // that matches no branch does nothing.
                NavExpParent group_title = expandableListTitle.get(groupPosition);

                // Screen branches close the drawer, replace the container and add a back-stack
                // entry named after HomeFrag, so Back restores the screen that was showing before.
                if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("Mobile recharge")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new MobRechargeFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("DTH recharge")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new DTHRechargeFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("Landline bill payment")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new LandLineRechargeFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("Electricity / Gas bill payment")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new ElectricityRechargeFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("Sale (M-ATM)")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // The selection is stored before the request because only the reply, in
                        // getResponse, opens the payment screen.
                        mposSelec = "SALE";
                        mposTerminalID();
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("Cash AT POS (M-ATM)")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        mposSelec = "CASH";
                        mposTerminalID();
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("Money Transfer V2")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new MTSearchSenderFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("AEPS")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new AepsTxnFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Services") && group_title.getChild_array().get(childPosition).getChild_title().equals("BBPS")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new BBPSFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Wallet") && group_title.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new TopInRequestFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Wallet") && group_title.getChild_array().get(childPosition).getChild_title().equals("AEPS Fund Transfer Wallet to Account")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // Instead of opening a fragment directly, this asks for the account
                        // details; the CSPAccountDetails reply builds AepsFundTransferFrag from
                        // them.
                        mainactivity_process_screen.setVisibility(View.VISIBLE);
                        api_name = "CSPAccountDetails";
                        AepsApiMethod.CSPAccountDetails(apiDataInterface);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (group_title.getParent_title().equals("HelpDesk") && group_title.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new HelpdeskFragment())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("HelpDesk") && group_title.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    Bundle bundle = new Bundle();
                    // AddComplainFrag receives transID 0 and frm "def" as its arguments when it is
                    // opened from the drawer.
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, frag)
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("MIS") && group_title.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new LedgerListFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("MIS") && group_title.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new FragmentTopInList())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("MIS") && group_title.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new TransactionListFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("MIS") && group_title.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new TopInPendingFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("MIS") && group_title.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new SerMarginIndexListFrag())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                }
                // Returning false leaves the click unconsumed, so the list view still gives its
                // default handling.
                return false;
            }
        });

        /*
         * This function is using for parent view click event
         * */
        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group taps are matched by title. Returning false below lets the list view expand
                // or collapse groups that have children, such as Services.
                NavExpParent group_title = expandableListTitle.get(groupPosition);

                if (group_title.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.container, new ProfileFragment())
                            .addToBackStack(HomeFrag.class.getName()
                            );
                    transaction.commit();
                } else if (group_title.getParent_title().equals("Solar Product")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (group_title.getParent_title().equals("My Order")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (group_title.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(Gravity.START);

                    // clear user session details...
                    AppGlobal.userData.UserId = 0;
                    AppGlobal.userData.UserCode = "";
                    AppGlobal.userData.UserName = "";
                    AppGlobal.userData.Mobile = "";
                    AppGlobal.userData.Email = "";
                    AppGlobal.userData.SessionKey = "";
                    AppGlobal.userData.UserType = 0;
                    AppGlobal.userData.ParentId = 0;
                    AppGlobal.ActiveSession = false;
                    AppGlobal.userData.easypay = false;
                    AppGlobal.userData.YMTGRP = false;
                    AppGlobal.userData.IsEkoGrp = false;

                    // finish all others activity and open new one.
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("message", "");
                    // NEW_TASK together with CLEAR_TASK clears the existing task before
                    // LoginActivity starts, so Back cannot return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MainActivity.this.startActivity(intent);
                } else if (group_title.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // startActivity throws when no installed app can view the link; the try
                        // turns that into a message dialog with the exception text.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.smart.pay"));
                        startActivity(intent);
                    } catch (Exception e) {
                        AppUtilities.showMessageDialog(MainActivity.this, e.getMessage());
                    }
                } else if (group_title.getParent_title().equals("Share")) {
                    drawer.closeDrawer(Gravity.START);
                    // Sends the store link as plain text; Android lets the user pick the receiving
                    // app.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.smart.pay");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

                return false;
            }
        });
    }

    /**
     * Asks for the bank portal URL. The "yes_bank" reply opens WebActivity with it. On failure the
     * overlay is hidden again and the error is shown.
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
        // Back first closes an open drawer; only when the drawer is closed does it perform the
        // normal back action.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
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

        // The toolbar profile item opens the same ProfileFragment as the drawer's Profile group,
        // with a back-stack entry.
        if (id == R.id.action_prf) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.container, new ProfileFragment())
                    .addToBackStack(HomeFrag.class.getName()
                    );
            transaction.commit();
        }

        // The superclass result is returned for every item, including the profile one handled
        // above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The NavigationView menu only closes the drawer; true marks the item as selected.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void getResponse(String response) {
        // The overlay is hidden for every reply first, so each request path relies on this to
        // clear its spinner. A reply containing "Error: " anywhere is shown as it is, without
        // parsing.
        mainactivity_process_screen.setVisibility(View.GONE);
        Log.e(api_name, response);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(MainActivity.this, response);
        } else {
            try {
                // Any other reply must be a JSON array, and only its first object is read. An
                // empty array shows a "Data Couldn't found" message, and a parse failure or
                // missing key shows an error dialog.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("yes_bank")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        String yes_bank_url = main_obj.getString("url");

                        // An empty url shows a message instead of opening the web screen.
                        if (yes_bank_url.equals("")) {
                            AppUtilities.showMessageDialog(MainActivity.this, "URL data couldn't found for Yes bank Portal!!!");
                        } else {
                            Intent intent = new Intent(MainActivity.this, WebActivity.class);
                            intent.putExtra("yes_bank_url", yes_bank_url);
                            startActivity(intent);
                        }
                    } else if (api_name.equals("CSPAccountDetails")) {
                        // Only status "F" counts as failure; any other value is treated as
                        // success, and then the five account keys must be present or getString
                        // throws.
                        if (main_obj.getString("status").equals("F")) {
                            mainactivity_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("description"));
                        } else {
                            Bundle _bundle = new Bundle();
                            _bundle.putString("bankname", main_obj.getString("bankname"));
                            _bundle.putString("accountname", main_obj.getString("accountname"));
                            _bundle.putString("accountnumber", main_obj.getString("accountnumber"));
                            _bundle.putString("ifsccode", main_obj.getString("ifsccode"));
                            // The ftoption array is passed to the fragment as its JSON text.
                            _bundle.putString("ftoption", main_obj.getJSONArray("ftoption").toString());
                            Fragment frag = new AepsFundTransferFrag();
                            frag.setArguments(_bundle);
                            FragmentTransaction transaction = getSupportFragmentManager()
                                    .beginTransaction();
                            transaction.replace(R.id.container, frag)
                                    .addToBackStack(HomeFrag.class.getName()
                                    );
                            transaction.commit();
                        }
                    } else if (api_name.equals("getMposterminalID")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        Log.e("MposRes", main_obj.toString());
                        // This branch reads "Status" and "Description" with capital letters,
                        // unlike the other branches. On "S", terminalid, mid and UserApiKey are
                        // stored in AppGlobal before the key is checked, so they are overwritten
                        // even when the key turns out empty.
                        if (main_obj.getString("Status").equals("S")) {
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            if (AppGlobal.usermposApiKey.equals("")) {
                                AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                            } else {
                                startActivity(new Intent(MainActivity.this, PayswiffPosCTGSelectionActivity.class).putExtra("selec", mposSelec));
                            }
                        } else {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                        }
                    } else {
                        // Reached for any other api_name, in practice the ListUserGroup reply.
                        // Status "0" shows the description; any other value parses the groups,
                        // rebuilds the drawer and, if no fragment is shown yet, opens HomeFrag.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.get("description").toString());
                        } else {
                            // parseUserGroup runs before pumpData, so the group flags are already
                            // set when the drawer data is built.
                            parseUserGroup(main_obj.getJSONArray("list"));
                            pumpData();
                            // A recreated activity keeps the screen restored with it.
                            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, new HomeFrag());
                                transaction.commit();
                            }
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(MainActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e1) {
                AppUtilities.showErrorDialog(MainActivity.this, e1);
            } catch (Exception e1) {
                AppUtilities.showErrorDialog(MainActivity.this, e1);
            }
        }
    }

    private void pumpData() throws Exception {
        // Every call builds a new adapter and replaces the old one; lastExpandedPosition is not
        // reset, so it may still point at a group position from the previous list.
        expandableListDetail = ExpandableListDataPump.getData();
        // The title list follows the map's key order, and the adapter receives both, so position n
        // in expandableListTitle is group n on screen.
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    private void parseUserGroup(JSONArray list_array) throws JSONException {

        Log.e("flag", list_array.toString());

        // An empty list leaves every flag untouched. IsEkoGrp, easypay and YMTGRP are set only when
        // some groupcode equals IDMTGRP, EASYPAYGRP or YMTGRP, ignoring case. For example,
        // groupcodes ["abc", "idmtgrp"] give IsEkoGrp alone.
        for (int i = 0; i < list_array.length(); i++) {

            // Every entry must have a "groupcode" key, or get throws a JSONException that
            // propagates to getResponse. toUpperCase uses the device's default locale, and each
            // entry sets at most one flag.
            if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("IDMTGRP")) {
                AppGlobal.userData.IsEkoGrp = true;
            } else if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("EASYPAYGRP")) {
                AppGlobal.userData.easypay = true;
            } else if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("YMTGRP")) {
                AppGlobal.userData.YMTGRP = true;
            }
        }
    }
}
