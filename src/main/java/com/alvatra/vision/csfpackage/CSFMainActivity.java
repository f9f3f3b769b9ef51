/*
 * Runs the CSF home screen, built from a toolbar with a drawer toggle, a navigation drawer, an
 * expandable menu list and a bottom navigation bar. Every screen change swaps a fragment into the
 * csf_container view. onCreate binds the views, sets up the toolbar and listeners, then requests
 * the user's groups while the progress panel is shown. getResponse hides the panel, sets group
 * flags on AppGlobal.userData, builds the drawer menu from CSfNavListData and shows the home
 * fragment if none is present. Drawer clicks are matched on parent and child title strings, so the
 * titles CSfNavListData produces must equal these literals exactly.
 */
package com.alvatra.vision.csfpackage;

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

import com.alvatra.vision.LoginActivity;
import com.alvatra.vision.R;
import com.alvatra.vision.adapters.NavExpRecycle;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.csfpackage.fragment.CSFHomeFrag;
import com.alvatra.vision.csfpackage.fragment.FragmentChannelTopIn;
import com.alvatra.vision.csfpackage.fragment.SkuListFrag;
import com.alvatra.vision.csfpackage.modeldata.CSfNavListData;
import com.alvatra.vision.fragments.AddComplainFrag;
import com.alvatra.vision.fragments.FragmentTopInList;
import com.alvatra.vision.fragments.HelpdeskFragment;
import com.alvatra.vision.fragments.HomeFrag;
import com.alvatra.vision.fragments.LedgerListFrag;
import com.alvatra.vision.fragments.ProfileFragment;
import com.alvatra.vision.fragments.SerMarginIndexListFrag;
import com.alvatra.vision.fragments.TopInPendingFrag;
import com.alvatra.vision.fragments.TopInRequestFrag;
import com.alvatra.vision.fragments.TransactionListFrag;
import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the ApiDataInterface to UserAPIMethod.ListUserGroup, and getResponse is where
 * the result of that request is handled.
 */
public class CSFMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ApiDataInterface {

    /**
     * These six fields are filled by ButterKnife.bind in onCreate through the generated binding
     * class, and they are null before that call.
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
    private ActionBarDrawerToggle toggle;
    private TextView usercode;
    public static TextView wallet;
    /**
     * A value of -1 means no group has been expanded yet; the expand listener uses this field so
     * that only one group stays open.
     */
    private int lastExpandedPosition = -1;
    /**
     * Both of these stay null until pumpData runs after a successful response. The click listeners
     * index into expandableListTitle, but until the adapter is set the list has no rows to click.
     */
    List<NavExpParent> expandableListTitle;
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;


    /**
     * Null until pumpData sets it; the bottom wallet item checks it so it never expands a group in
     * a list that has no adapter.
     */
    private NavExpRecycle expandableListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csf_act_main);
        ButterKnife.bind(this);

        // Setup runs only when isUserSessionExpire returns true. Otherwise the layout stays bound,
        // but no toolbar, listeners or request are set up.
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
     * With no network, only a message dialog is shown and the panel is never made visible. With a
     * network, the panel stays visible until getResponse hides it.
     */
    private void ListUserGroup() throws Exception {
        if (!AppUtilities.isNetworkConnected(this))
            AppUtilities.showMessageDialog(this, this.getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        else {
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            UserAPIMethod.ListUserGroup(this);
        }
    }

    /**
     * Reads AppGlobal.userData, so that data must already be filled in. A null UserName would be
     * concatenated as the text "null".
     */
    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);

        // The toggle links the toolbar's drawer icon to the DrawerLayout, and syncState makes the
        // icon match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // Index 0 is the first header view of the NavigationView; both TextViews are looked up
        // inside it.
        View header = navigationView.getHeaderView(0);
        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        // The field is static, so it is reassigned on each setup and points at the header of the
        // newest instance until that instance is destroyed.
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);
        // For a name A and code 101 this gives "A - 101". Html.fromHtml parses it as markup, so
        // any tags inside the name would be rendered rather than shown as text.
        String details = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
        usercode.setText(Html.fromHtml(details));
        toolbar.setTitle(Html.fromHtml(details));
        // For an AvlLimit of 500 this renders as "Wallet 500 ₹", with the amount bold and coloured
        // by the font tag.
        String walletDetails = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
        wallet.setText(Html.fromHtml(walletDetails));
    }

    private void bindEvents() throws Exception {
        // The home and helpdesk items replace the container without a back-stack entry, so
        // pressing back does not return to the previous fragment. Returning true marks the tapped
        // item as selected for every id.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Fragment selectedFragment;
                        switch (item.getItemId()) {
                            case R.id.csf_action_bottom_home:
                                selectedFragment = new CSFHomeFrag();
                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                transaction1.replace(R.id.csf_container, selectedFragment);
                                transaction1.commit();
                                break;
                            case R.id.csf_action_bottom_wallet:
                                // Opens the drawer with the wallet group expanded
                                drawer.openDrawer(GravityCompat.START);
                                // Expanding group 1 fires the expand listener below, which
                                // collapses whichever group was open before.
                                if (expandableListAdapter != null)
                                    nav_expandablelist.expandGroup(1);
                                break;
                            case R.id.csf_action_bottom_helpdesk:
                                selectedFragment = new HelpdeskFragment();
                                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                                transaction2.replace(R.id.csf_container, selectedFragment);
                                transaction2.commit();
                                break;
                        }
                        return true;
                    }
                }
        );

        // Keeps the list accordion-style. For example, with group 0 open, expanding group 2
        // collapses 0 and stores 2. Expanding the stored group again collapses nothing.
        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {

                // The child is read from the parent's own child array rather than from
                // expandableListDetail. Any title pair not listed below does nothing except
                // return.
                NavExpParent dp = expandableListTitle.get(groupPosition);
                if (dp.getParent_title().equals("Wallet") && dp.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Each matched entry closes the drawer and replaces the container. It adds a
                    // back-stack entry named after CSFHomeFrag, so pressing back restores the
                    // previous fragment.
                    transaction.replace(R.id.csf_container, new TopInRequestFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("Wallet") && dp.getChild_array().get(childPosition).getChild_title().equals("Channel Top Up")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentChannelTopIn())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("Wallet") && dp.getChild_array().get(childPosition).getChild_title().equals("Self SKU")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SkuListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("HelpDesk") && dp.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new HelpdeskFragment())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("HelpDesk") && dp.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    // The arguments are attached before the transaction, because setArguments must
                    // be called before the fragment is added.
                    Bundle bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(bundle);
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, frag)
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("MIS") && dp.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new LedgerListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("MIS") && dp.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentTopInList())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("MIS") && dp.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TransactionListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("MIS") && dp.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TopInPendingFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("MIS") && dp.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SerMarginIndexListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }

                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });

        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent,
                                        View clickedView, int groupPosition, long id) {

                // Only Profile, Logout, Rate Us and Share take an action here; any other title
                // falls through with no action.
                NavExpParent dp = expandableListTitle.get(groupPosition);

                if (dp.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new ProfileFragment())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                } else if (dp.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // Logout clears the in-memory user fields and ActiveSession.
                    AppGlobal.userData.UserId = 0;
                    AppGlobal.userData.UserCode = "";
                    AppGlobal.userData.UserName = "";
                    AppGlobal.userData.Mobile = "";
                    AppGlobal.userData.Email = "";
                    AppGlobal.userData.SessionKey = "";
                    AppGlobal.userData.UserType = 0;
                    AppGlobal.userData.ParentId = 0;
                    AppGlobal.ActiveSession = false;
                    // NEW_TASK together with CLEAR_TASK empties the current task, so pressing back
                    // on the login screen cannot return to this activity.
                    Intent intent = new Intent(CSFMainActivity.this, LoginActivity.class);
                    intent.putExtra("message", "");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (dp.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // startActivity throws when no app handles ACTION_VIEW for the address; that
                    // exception's message is shown in a dialog instead.
                    try {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.walletapp"));
                        startActivity(goToMarket);
                    } catch (Exception e) {
                        AppUtilities.showMessageDialog(CSFMainActivity.this, e.getMessage());
                    }

                } else if (dp.getParent_title().equals("Share")) {
                    drawer.closeDrawer(GravityCompat.START);
                    // Sends the same store-page address as Rate Us as plain text through
                    // ACTION_SEND.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.walletapp");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

                // Returning false lets the list expand or collapse the group as usual, even after
                // one of the actions above has run.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it; the fragment back stack is untouched
        // until the drawer is closed.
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
        // Profile opened from the options menu gets a back-stack entry named after HomeFrag, while
        // the drawer entries use CSFHomeFrag. Both can be undone with back.
        if (item.getItemId() == R.id.action_prf) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, new ProfileFragment())
                    .addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the drawer for any NavigationView menu item; the drawer's actual entries are handled
     * by the expandable list listeners.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        // Handle navigation view item clicks here.
        item.getItemId();

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void getResponse(String response) {
        // The panel is hidden first, so it disappears on every outcome: error text, bad JSON, zero
        // status or success.
        mainactivity_process_screen.setVisibility(View.GONE);
        // A response containing "Error: " anywhere is shown to the user unchanged and is not
        // parsed.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // toString makes a numeric 0 and a string "0" match alike. In that case the
                    // server's description is shown and the menu is not built.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                    } else {
                        // For a response of [{"status":"1","list":[{"groupcode":"idmtgrp"}]}],
                        // IsEkoGrp becomes true and the menu is then built. The group flags are
                        // always set before the menu data is fetched.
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
                    AppUtilities.showMessageDialog(CSFMainActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * Rebuilds the lists and adapter on every successful response. The title list follows the
     * LinkedHashMap's insertion order, so groupPosition in the listeners indexes the same parent
     * the adapter shows.
     */
    private void pumpData() throws Exception {
        expandableListDetail = CSfNavListData.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);

    }

    /**
     * The group codes are compared after upper-casing, so matching ignores case. Flags are only
     * ever set to true, so flags from an earlier response stay set. An item without a groupcode
     * key throws a JSONException.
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
