/*
 * Hosts the signed-in home screen: a toolbar with a drawer toggle, a bottom navigation bar, an
 * expandable drawer menu and a container that shows one fragment at a time. On creation it sets up
 * the toolbar and listeners, then asks the server for the user's groups. Network calls report back
 * through getResponse, and the shared api_name field records which request is outstanding so that
 * the reply can be routed. The drawer menu is filled only after the group reply arrives and is
 * parsed, and menu clicks are matched on the visible parent and child titles to open fragments or
 * start more requests.
 */
package com.alvatra.vision;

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

import com.alvatra.vision.adapters.NavExpRecycle;
import com.alvatra.vision.applibrary.AepsApiMethod;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.applibrary.YesBankAPIMethods;
import com.alvatra.vision.fragments.AddComplainFrag;
import com.alvatra.vision.fragments.AepsFundTransferFrag;
import com.alvatra.vision.fragments.AepsTxnFrag;
import com.alvatra.vision.fragments.BBPSFrag;
import com.alvatra.vision.fragments.DTHRechargeFrag;
import com.alvatra.vision.fragments.ElectricityRechargeFrag;
import com.alvatra.vision.fragments.FragmentTopInList;
import com.alvatra.vision.fragments.HelpdeskFragment;
import com.alvatra.vision.fragments.HomeFrag;
import com.alvatra.vision.fragments.LandLineRechargeFrag;
import com.alvatra.vision.fragments.LedgerListFrag;
import com.alvatra.vision.fragments.MTSearchSenderFrag;
import com.alvatra.vision.fragments.MobRechargeFrag;
import com.alvatra.vision.fragments.ProfileFragment;
import com.alvatra.vision.fragments.SerMarginIndexListFrag;
import com.alvatra.vision.fragments.TopInPendingFrag;
import com.alvatra.vision.fragments.TopInRequestFrag;
import com.alvatra.vision.fragments.TransactionListFrag;
import com.alvatra.vision.models.ExpandableListDataPump;
import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {

    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.nav_view) NavigationView navigationView;
    @BindView(R.id.nav_expandablelist) ExpandableListView nav_expandablelist;
    /**
     * Group-to-children map from ExpandableListDataPump; its key order fixes the group positions
     * the listeners use.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    /**
     * Copy of the map's keys in the same order, indexed by the groupPosition that the click and
     * expand callbacks receive.
     */
    List<NavExpParent> expandableListTitle;
    /**
     * Progress overlay, shown just before each request and hidden at the start of getResponse or
     * when setup fails.
     */
    @BindView(R.id.mainactivity_process_screen) LinearLayout mainactivity_process_screen;
    @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavigationView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Static, so it points at the header view of the most recently created MainActivity until
     * that instance is destroyed.
     */
    public static TextView wallet;
    /**
     * Links the drawer to the toolbar's menu icon; created in setInitializeToolbar.
     */
    private ActionBarDrawerToggle toggle;
    /**
     * Header text view showing user name and code, also used by onDestroy to check which instance
     * owns wallet.
     */
    private TextView usercode;
    /**
     * Position of the group that is open now, or -1 before any group has been expanded; lets the
     * expand listener keep at most one group open.
     */
    private int lastExpandedPosition = -1;
    /**
     * Name of the last request sent; getResponse chooses its parsing branch by this value, so it
     * must be set before the request is started, and a reply is read by whatever name is current
     * when it arrives.
     */
    private String api_name = "";
    /**
     * Set to this activity in onCreate; passed to the AEPS and yes_bank request helpers so their
     * replies reach getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * "SALE" or "CASH", set by the drawer click just before mposTerminalID and forwarded as the
     * "selec" extra once the terminal reply succeeds.
     */
    private String mposSelec;
    /**
     * Null until pumpData runs after a successful group reply; the bottom wallet button checks it
     * before expanding a group.
     */
    private NavExpRecycle expandableListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned before any request is made, because the request helpers call back through this
        // reference.
        apiDataInterface = this;
        ButterKnife.bind(this);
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
     * Requests the user's terminal details; without a network it shows a message and sends
     * nothing, otherwise the reply is handled by the "getMposterminalID" branch of getResponse.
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
     * Fetches the user's groups; the reply falls to the last branch of getResponse, which parses
     * the groups, builds the drawer menu and shows the home fragment.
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
     * Wires the toolbar as the action bar, attaches the drawer toggle and fills the drawer header
     * from UserData.
     */
    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The header is the first header view of the NavigationView; both text views are looked up
        // inside it.
        View header = navigationView.getHeaderView(0);
        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);
        // Built as "name - code", e.g. "Ravi - R100", and shown in both the header and the toolbar
        // title.
        String text = UserData.UserName + " - " + UserData.UserCode;
        usercode.setText(Html.fromHtml(text));
        toolbar.setTitle(Html.fromHtml(text));
        // With AvlLimit 500 the header reads "Wallet 500 ₹", the amount and sign in coloured bold
        // through the font and b tags that Html.fromHtml renders.
        text = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " \u20B9" + "</b></font>";
        wallet.setText(Html.fromHtml(text));
    }

    /**
     * Registers the bottom bar and drawer list listeners; none of them depend on the menu data
     * until a click happens, so they can be set before the group reply arrives.
     */
    private void bindEvents() throws Exception {
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true below keeps the tapped bottom item shown as selected, whichever
                // case ran.
                switch (item.getItemId()) {
                    case R.id.action_bottom_home:
                        Fragment selectedFragment = new HomeFrag();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        // The home tab replaces the container without adding to the back stack,
                        // unlike the drawer entries below.
                        transaction.replace(R.id.container, selectedFragment);
                        transaction.commit();
                        break;
                    case R.id.action_bottom_solar:
                        AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                        break;
                    case R.id.action_bottom_wallet:
                        drawer.openDrawer(Gravity.START);
                        // The menu adapter exists only after the group reply; before that the
                        // drawer opens with no group expanded.
                        if (expandableListAdapter != null)
                            nav_expandablelist.expandGroup(1);
                        break;
                }
                return true;
            }
        });

        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Accordion behaviour: opening a different group collapses the one opened before,
                // so for example expanding group 2 while group 1 is open collapses group 1.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Each case matches the exact parent and child titles, so these strings must stay
                // identical to the titles supplied by ExpandableListDataPump; a title that matches
                // no case does nothing.
                NavExpParent navExpParent = expandableListTitle.get(groupPosition);
                if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Mobile recharge")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Drawer screens are added to the back stack under HomeFrag's class name, so
                    // Back returns to the screen shown before.
                    transaction.replace(R.id.container, new MobRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("DTH recharge")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new DTHRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Landline bill payment")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new LandLineRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Electricity / Gas bill payment")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new ElectricityRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Sale (M-ATM)")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // The choice is stored before the request because the reply handler reads
                        // mposSelec when starting the next screen.
                        mposSelec = "SALE";
                        mposTerminalID();
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Cash AT POS (M-ATM)")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        mposSelec = "CASH";
                        mposTerminalID();
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Money Transfer V2")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new MTSearchSenderFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("AEPS")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Services") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("BBPS")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TopInRequestFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("AEPS Fund Transfer Wallet to Account")) {
                    drawer.closeDrawer(Gravity.START);
                    try {
                        // Fetches the user's account details first; the fund transfer fragment
                        // opens only from the "CSPAccountDetails" branch of getResponse.
                        mainactivity_process_screen.setVisibility(View.VISIBLE);
                        api_name = "CSPAccountDetails";
                        AepsApiMethod.CSPAccountDetails(apiDataInterface);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(MainActivity.this, e);
                    }
                } else if (navExpParent.getParent_title().equals("HelpDesk") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new HelpdeskFragment()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("HelpDesk") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    // The new complaint screen gets transID 0 and frm "def" as its arguments.
                    Bundle bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new LedgerListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new FragmentTopInList()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new TopInPendingFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new SerMarginIndexListFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                }
                // Returns false whichever case ran, so every child click is reported to the list
                // as not handled.
                return false;
            }
        });

        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups titled below act as direct actions; any other group returns false too and
                // so expands or collapses by the list's default handling.
                NavExpParent navExpParent = expandableListTitle.get(groupPosition);
                if (navExpParent.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                } else if (navExpParent.getParent_title().equals("Solar Product")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (navExpParent.getParent_title().equals("My Order")) {
                    drawer.closeDrawer(Gravity.START);
                    AppUtilities.showMessageDialog(MainActivity.this, "Coming Soon!!!");
                } else if (navExpParent.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(Gravity.START);
                    // Logout resets the session fields in UserData and AppGlobal, including the
                    // group flags that parseUserGroup only ever sets to true.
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
                    // These flags clear the task, so Back from the login screen cannot return to
                    // this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (navExpParent.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(Gravity.START);
                    // If no installed app can view the link, startActivity throws and the
                    // exception's message is shown instead.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.alvatra.vision"));
                        startActivity(intent);
                    } catch (Exception e) {
                        AppUtilities.showMessageDialog(MainActivity.this, e.getMessage());
                    }
                } else if (navExpParent.getParent_title().equals("Share")) {
                    drawer.closeDrawer(Gravity.START);
                    // Offers the store link as plain text through the system share chooser; this
                    // branch has no exception handling.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.alvatra.vision");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                return false;
            }
        });
    }

    /**
     * Starts the "yes_bank" request; the reply's "url" field opens WebActivity, and a failure
     * while starting hides the overlay and shows the error.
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
        // Back first closes an open drawer; only a second press reaches the fragment back stack
        // and then the activity.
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
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action_prf toolbar item opens the profile the same way the drawer's Profile group
        // does, with a back stack entry; the superclass result is still returned.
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
        mainactivity_process_screen.setVisibility(View.GONE);
        // The response body may carry account details and API keys, so only its size is logged
        Log.e(api_name, "response length: " + response.length());
        // Any reply containing "Error: " is shown to the user as it is, with no JSON parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(MainActivity.this, response);
        } else {
            try {
                // A reply that is neither an error nor a JSON array throws JSONException, which
                // the catch below turns into an error dialog; getString on an absent key ends the
                // same way.
                JSONArray parent_array = new JSONArray(response);
                // An empty array means no data was returned and falls to the "Data Couldn't found"
                // message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("yes_bank")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        String yes_bank_url = main_obj.getString("url");
                        if (yes_bank_url.equals("")) {
                            AppUtilities.showMessageDialog(MainActivity.this, "URL data couldn't found for Yes bank Portal!!!");
                        } else {
                            Intent intent = new Intent(MainActivity.this, WebActivity.class);
                            intent.putExtra("yes_bank_url", yes_bank_url);
                            startActivity(intent);
                        }
                    } else if (api_name.equals("CSPAccountDetails")) {
                        // Status "F" means failure and its description is shown; any other status
                        // is taken as success.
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
                            // fragment must parse it again.
                            _bundle.putString("ftoption", main_obj.getJSONArray("ftoption").toString());
                            Fragment frag = new AepsFundTransferFrag();
                            frag.setArguments(_bundle);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    } else if (api_name.equals("getMposterminalID")) {
                        mainactivity_process_screen.setVisibility(View.GONE);
                        // This reply uses capitalised "Status" and "Description" keys, unlike the
                        // other branches; only "S" is success.
                        if (main_obj.getString("Status").equals("S")) {
                            // Terminal id, mid and user key are kept in AppGlobal for the later
                            // POS screens.
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            // Even with status "S", an empty user key stops the flow and shows the
                            // server's description.
                            if (AppGlobal.usermposApiKey.equals("")) {
                                AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                            } else {
                                // Opens the POS selection screen with "selec" set to the mposSelec
                                // value chosen in the drawer.
                                startActivity(new Intent(MainActivity.this, PayswiffPosCTGSelectionActivity.class).putExtra("selec", mposSelec));
                            }
                        } else {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.getString("Description"));
                        }
                    } else {
                        // Covers the group reply and any other api_name; get().toString() makes a
                        // numeric 0 and the text "0" both count as failure.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(MainActivity.this, main_obj.get("description").toString());
                        } else {
                            // Flags are set before pumpData, so data built by
                            // ExpandableListDataPump.getData can reflect the user's groups.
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
     * Rebuilds the drawer menu on each successful group reply; the titles list copies the map keys
     * in iteration order, and the click listeners index into that same list, so it must be the one
     * handed to the adapter.
     */
    private void pumpData() throws Exception {
        expandableListDetail = ExpandableListDataPump.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        // Setting the adapter makes expandableListAdapter non-null, which enables the bottom
        // wallet button's group expansion.
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    /**
     * Sets one UserData flag per matching group code; unknown codes are ignored, and an entry
     * without "groupcode" throws JSONException to getResponse, which shows an error dialog.
     */
    private void parseUserGroup(JSONArray list_array) throws JSONException {
        Log.e("flag", list_array.toString());
        // Entries are checked one by one, so a list holding both "IDMTGRP" and "YMTGRP" sets both
        // IsEkoGrp and YMTGRP.
        for (int i = 0; i < list_array.length(); i++) {
            // The group code is upper-cased before comparison, so "idmtgrp" in any letter case
            // sets IsEkoGrp; EASYPAYGRP and YMTGRP set easypay and YMTGRP alike.
            if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("IDMTGRP"))
                UserData.IsEkoGrp = true;
            else if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("EASYPAYGRP"))
                UserData.easypay = true;
            else if (list_array.getJSONObject(i).get("groupcode").toString().toUpperCase().equals("YMTGRP"))
                UserData.YMTGRP = true;
        }
    }
}
