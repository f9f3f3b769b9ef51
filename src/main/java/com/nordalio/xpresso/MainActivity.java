/*
 * Hosts the signed-in screen: a navigation drawer with an expandable menu, a bottom navigation bar
 * and a fragment container that each menu choice swaps. onCreate binds views, sets up the toolbar
 * and listeners, then requests the user's groups. Every request first stores its kind in api_name,
 * and the helper later calls back into getResponse, which branches on that name. So api_name must
 * be set before each request is sent. The group reply sets UserData flags and builds the drawer
 * menu, and the menu's click handlers later read those flags and the list of parent titles.
 */
package com.nordalio.xpresso;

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

import com.nordalio.xpresso.adapters.NavExpRecycle;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.applibrary.YesBankAPIMethods;
import com.nordalio.xpresso.fragments.AddComplainFrag;
import com.nordalio.xpresso.fragments.AepsTxnFrag;
import com.nordalio.xpresso.fragments.DTHRechargeFrag;
import com.nordalio.xpresso.fragments.ElectricityRechargeFrag;
import com.nordalio.xpresso.fragments.FragmentTopInList;
import com.nordalio.xpresso.fragments.HelpdeskFragment;
import com.nordalio.xpresso.fragments.HomeFrag;
import com.nordalio.xpresso.fragments.LandLineRechargeFrag;
import com.nordalio.xpresso.fragments.LedgerListFrag;
import com.nordalio.xpresso.fragments.MTSearchSenderFrag;
import com.nordalio.xpresso.fragments.MobRechargeFrag;
import com.nordalio.xpresso.fragments.ProfileFragment;
import com.nordalio.xpresso.fragments.SerMarginIndexListFrag;
import com.nordalio.xpresso.fragments.TopInPendingFrag;
import com.nordalio.xpresso.fragments.TopInRequestFrag;
import com.nordalio.xpresso.fragments.TransactionListFrag;
import com.nordalio.xpresso.models.ExpandableListDataPump;
import com.nordalio.xpresso.models.NavExpChild;
import com.nordalio.xpresso.models.NavExpParent;
import com.nordalio.xpresso.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the request helpers can hand their raw response text back through
 * getResponse.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {
    /**
     * Progress overlay, shown while a request is pending and hidden again in getResponse or when
     * starting the request throws.
     */
    @BindView(R.id.mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Drawer menu list; it has no adapter until pumpData runs after a successful group reply.
     */
    @BindView(R.id.nav_expandablelist)
    ExpandableListView nav_expandablelist;
    /**
     * Static, so it outlives this instance. It refers to the header view of the most recently
     * created MainActivity until that instance is destroyed.
     */
    public static TextView wallet;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    private ActionBarDrawerToggle toggle;
    private TextView usercode;
    /**
     * Stays null until pumpData runs; the bottom wallet button checks it before expanding a group.
     */
    private NavExpRecycle expandableListAdapter;
    /**
     * Parent entries in adapter order, so a groupPosition from a click listener indexes straight
     * into this list.
     */
    List<NavExpParent> expandableListTitle;
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    /**
     * -1 means no group has been expanded yet, so the first expansion collapses nothing.
     */
    private int lastExpandedPosition = -1;
    /**
     * api_name names the request in flight and decides which branch of getResponse handles the
     * reply. mposSelec holds "SALE" or "CASH" and is forwarded with the terminal reply.
     */
    private String api_name = "", mposSelec;
    /**
     * Set to this activity and passed to the YesBankAPIMethods request so its reply reaches
     * getResponse.
     */
    private ApiDataInterface apiDataInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, since the bound views are looked up in
        // the inflated layout.
        setContentView(R.layout.activity_main);
        apiDataInterface = this;
        ButterKnife.bind(this);
        // Setup runs only when isUserSessionExpire returns true; otherwise the toolbar, listeners
        // and menu request are all skipped.
        if (AppUtilities.isUserSessionExpire(this)) {
            try {
                setInitializeToolbar();
                bindEvents();
                ListUserGroup();
            } catch (Exception e) {
                // Any setup failure hides the overlay and shows the exception in a dialog.
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(MainActivity.this, e);
            }
        }
    }

    /**
     * Asks for the card terminal details; callers set mposSelec first so the reply can be
     * forwarded with the chosen mode. Without network only a dialog appears, and the overlay and
     * api_name stay untouched.
     */
    private void mposTerminalID() throws Exception {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(MainActivity.this);
        }
    }

    /**
     * Requests the user's groups; its reply builds the drawer menu and opens the home fragment.
     * Without network the drawer menu stays empty.
     */
    private void ListUserGroup() throws Exception {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            api_name = "ListUserGroup";
            UserAPIMethod.ListUserGroup(MainActivity.this);
        }
    }

    /**
     * Hooks the toolbar to the drawer toggle and fills the drawer header from UserData.
     */
    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 is the navigation view's header; both text views are looked up inside it.
        View header = navigationView.getHeaderView(0);
        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        // The static wallet field takes this instance's header view, so other code can update the
        // balance shown here.
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);
        // Name and code are joined as "name - code" and shown both in the header and as the
        // toolbar title.
        String user_details = UserData.UserName + " - " + UserData.UserCode;
        usercode.setText(Html.fromHtml(user_details));
        toolbar.setTitle(Html.fromHtml(user_details));
        // Wraps UserData.AvlLimit in HTML so Html.fromHtml renders the amount bold and green after
        // the "Wallet" label.
        String wall = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " ₹</b></font>";
        wallet.setText(Html.fromHtml(wall));
    }

    /**
     * Attaches the bottom bar, group-expand, child-click and group-click listeners; the menu
     * handlers match entries by their visible titles.
     */
    private void bindEvents() throws Exception {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                    case R.id.action_bottom_home:
                        // Home replaces the container without a back-stack entry, so Back from
                        // home does not return to the previous screen.
                        selectedFragment = new HomeFrag();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, selectedFragment);
                        transaction.commit();
                        break;
                    case R.id.action_bottom_solar:
                        AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                        break;
                    case R.id.action_bottom_wallet:
                        // Wallet opens the drawer and expands group 1 by position, but only once
                        // the adapter exists, meaning the menu has loaded.
                        drawer.openDrawer(Gravity.START);
                        if (expandableListAdapter != null) {
                            nav_expandablelist.expandGroup(1);
                        }
                        break;

                }
                // Returning true marks the tapped item selected for every case, including the one
                // that only shows a dialog.
                return true;
            }
        });
        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: with group 0 open, expanding group 2 collapses 0
                // and stores 2; expanding the open group again collapses nothing.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Entries are matched by exact, case-sensitive parent and child titles, so a title
                // changed in ExpandableListDataPump falls through every branch and the tap does
                // nothing.
                NavExpParent naviParent = expandableListTitle.get(groupPosition);
                if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Mobile recharge")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Adding to the back stack with HomeFrag's class name as the entry name lets
                    // Back return to the screen that was showing before.
                    transaction.replace(R.id.container, new MobRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("DTH recharge")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new DTHRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Landline bill payment")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new LandLineRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Electricity / Gas bill payment")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new ElectricityRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                }else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Sale (M-ATM)")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // mposSelec is set before the request because getResponse reads it only
                        // when the terminal reply arrives.
                        mposSelec = "SALE";
                        mposTerminalID();
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Cash AT POS (M-ATM)")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        mposSelec = "CASH";
                        mposTerminalID();
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                }else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Money Transfer V2")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new MTSearchSenderFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("AEPS")) {
                    drawer.closeDrawer(Gravity.START);
                    // easypay is checked first, so a user in both groups gets the web portal flow;
                    // with neither flag set the tap only closes the drawer.
                    if (UserData.easypay) {
                        hitYesBankApi();
                    } else if (UserData.YMTGRP){
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("YES Bank DMT")) {
                    drawer.closeDrawer(Gravity.START);
                    hitYesBankApi();
                } else if (naviParent.getParent_title().equals("Services") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Yes Bank BBPS")) {
                    drawer.closeDrawer(Gravity.START);
                    hitYesBankApi();
                } else if (naviParent.getParent_title().equals("Wallet") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TopInRequestFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("Wallet") && naviParent.getChild_array().get(childPosition).getChild_title().equals("AEPS Fund Transfer Wallet to Account")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (naviParent.getParent_title().equals("HelpDesk") && naviParent.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new HelpdeskFragment()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("HelpDesk") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    Bundle bundle = new Bundle();
                    // transID 0 and frm "def" tell AddComplainFrag that it was opened from the
                    // menu rather than for a particular transaction.
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("MIS") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new LedgerListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("MIS") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new FragmentTopInList()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("MIS") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("MIS") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TopInPendingFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("MIS") && naviParent.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new SerMarginIndexListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                }
                // Returning false leaves the click unconsumed for every child, handled or not.
                return false;
            }
        });
        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Group taps are matched by parent title only; groups with children still expand
                // because the method returns false.
                NavExpParent naviParent = expandableListTitle.get(groupPosition);
                if (naviParent.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (naviParent.getParent_title().equals("Solar Product")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (naviParent.getParent_title().equals("My Order")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (naviParent.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(Gravity.START);

                    // Clear local data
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
                    // CLEAR_TASK with NEW_TASK removes this activity from the task, so Back from
                    // the login screen cannot return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (naviParent.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // If no app can open the link, startActivity throws and the exception
                        // message is shown instead.
                        Intent in = new Intent(Intent.ACTION_VIEW);
                        in.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nordalio.xpresso"));
                        startActivity(in);
                    } catch (Exception e) {
                        AppUtilities.showMessageDialog(MainActivity.this, e.getMessage());
                    }
                } else if (naviParent.getParent_title().equals("Share")) {
                    drawer.closeDrawer(Gravity.START);
                    // Hands the store link to any app that accepts plain text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.nordalio.xpresso");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                return false;
            }
        });

    }

    /**
     * Requests the portal redirect URL; the reply opens WebActivity. Any exception while starting
     * it hides the overlay and shows the error.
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
            AppUtilities.showErrorDialog(this, e);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static view only when it belongs to this instance, so a newer MainActivity's
        // header view is not cleared by an older one being destroyed.
        if (wallet != null && wallet.getContext() == this) {
            wallet = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer shut does it pop fragments or
        // leave.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar profile action opens the same fragment, with a back-stack entry, as the
        // Profile group in the drawer.
        if (item.getItemId() == R.id.action_prf) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void getResponse(String response) {
        // The overlay is hidden first, so it clears whichever branch follows, including error
        // replies.
        mainactivity_process_screen.setVisibility(View.GONE);
        // The mPOS response carries the user's API key, so it is not logged
        if (!api_name.equals("getMposterminalID")) {
            Log.e(api_name, response);
        }
        // A body containing "Error: " anywhere is shown to the user unchanged and not parsed.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(MainActivity.this, response);
        } else {
            try {
                // Every request's reply is expected to be a JSON array, and only its first object
                // is read; an empty array gives the "Data Couldn't found" dialog.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("yes_bank")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        // An empty url string shows a dialog instead of opening WebActivity with
                        // nothing to load.
                        String yes_bank_url = main_obj.getString("url");
                        if (yes_bank_url.equals("")) {
                            AppUtilities.showMessageDialog(this, "URL data couldn't found for Yes bank Portal!!!");
                        } else {
                            Intent intent = new Intent(MainActivity.this, WebActivity.class);
                            intent.putExtra("yes_bank_url", yes_bank_url);
                            startActivity(intent);
                        }
                    } else if (api_name.equals("getMposterminalID")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        // This reply uses capitalised "Status" and "Description" keys, unlike the
                        // lower-case keys of the group reply.
                        if (main_obj.getString("Status").equals("S")) {
                            // Terminal id, mid and key are kept in AppGlobal, where the POS flow
                            // reads them after this activity starts it.
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            // A success status with an empty key still counts as a failure, and
                            // the server's Description is shown instead.
                            if (AppGlobal.usermposApiKey.equals("")) {
                                AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                            } else {
                                // Starts the POS selection screen with "selec" set to the SALE or
                                // CASH choice made in the drawer.
                                startActivity(new Intent(this, PayswiffPosCTGSelectionActivity.class).putExtra("selec", mposSelec));
                            }
                        } else {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                        }
                    } else {
                        // Any reply that is not yes_bank or terminal, in practice ListUserGroup,
                        // reports failure with status "0"; otherwise its list sets the group flags
                        // before the menu is built.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.get("description").toString());
                        } else {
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
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(MainActivity.this, e);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(MainActivity.this, e);
            }
        }
    }


    /**
     * Rebuilds the drawer menu from ExpandableListDataPump with a fresh adapter each time, which
     * replaces the previous title list.
     */
    private void pumpData() throws Exception {
        expandableListDetail = ExpandableListDataPump.getData();
        // keySet of a LinkedHashMap keeps insertion order, so title positions match the adapter
        // groups and the fixed expandGroup(1) in the bottom bar.
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(MainActivity.this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    /**
     * Turns group codes into UserData flags; matching upper-cases the code first, so "ymtgrp" sets
     * YMTGRP just like "YMTGRP".
     */
    private void parseUserGroup(JSONArray list_array) throws JSONException {
        Log.e("flag", list_array.toString());
        for (int i = 0; i < list_array.length(); i++) {
            JSONObject object = list_array.getJSONObject(i);
            // Flags are only ever set to true here; they go back to false only in the Logout
            // branch. A list item without "groupcode" throws a JSONException, which getResponse
            // shows in an error dialog.
            if (object.get("groupcode").toString().toUpperCase().equals("IDMTGRP")) {
                UserData.IsEkoGrp = true;
            } else if (object.get("groupcode").toString().toUpperCase().equals("EASYPAYGRP")) {
                UserData.easypay = true;
            } else if (object.get("groupcode").toString().toUpperCase().equals("YMTGRP")) {
                UserData.YMTGRP = true;
            }
        }
        Log.e("flagsafter", "easypay -" + UserData.easypay);
    }

}
