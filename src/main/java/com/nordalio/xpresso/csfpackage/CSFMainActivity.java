/*
 * Hosts the CSF home screen, which has a drawer with an expandable menu, a bottom bar and a
 * fragment container. The menu and the first fragment appear only after a user-group request
 * returns. onCreate binds the views, fills the toolbar and drawer header from AppGlobal.userData
 * and wires the listeners. When the network is up, it shows a progress panel and calls
 * UserAPIMethod.ListUserGroup with this activity as the ApiDataInterface callback. getResponse
 * then hides the panel, records group flags, builds the drawer menu from CSfNavListData and adds
 * the home fragment if the container is empty. Menu clicks are matched by their title text, and
 * each one swaps a fragment into csf_container.
 */
package com.nordalio.xpresso.csfpackage;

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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordalio.xpresso.LoginActivity;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.NavExpRecycle;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.fragment.CSFHomeFrag;
import com.nordalio.xpresso.csfpackage.fragment.FragmentChannelTopIn;
import com.nordalio.xpresso.csfpackage.fragment.SkuListFrag;
import com.nordalio.xpresso.csfpackage.modeldata.CSfNavListData;
import com.nordalio.xpresso.fragments.AddComplainFrag;
import com.nordalio.xpresso.fragments.FragmentTopInList;
import com.nordalio.xpresso.fragments.HelpdeskFragment;
import com.nordalio.xpresso.fragments.HomeFrag;
import com.nordalio.xpresso.fragments.LedgerListFrag;
import com.nordalio.xpresso.fragments.ProfileFragment;
import com.nordalio.xpresso.fragments.SerMarginIndexListFrag;
import com.nordalio.xpresso.fragments.TopInPendingFrag;
import com.nordalio.xpresso.fragments.TopInRequestFrag;
import com.nordalio.xpresso.fragments.TransactionListFrag;
import com.nordalio.xpresso.models.NavExpChild;
import com.nordalio.xpresso.models.NavExpParent;
import com.nordalio.xpresso.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    /**
     * Static so that other code can update the wallet text. It holds a view from this activity's
     * drawer header, and onDestroy clears it only when it still belongs to this instance.
     */
    public static TextView wallet;
    private TextView usercode;
    @BindView(R.id.csf_nav_expandablelist)
    ExpandableListView nav_expandablelist;
    @BindView(R.id.csf_mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;

    /**
     * Drawer group order. The group and child click listeners index into it with the positions
     * they receive, so it must match the adapter's order. It stays null until pumpData runs, so
     * clicks before that point have no data to read.
     */
    List<NavExpParent> expandableListTitle;
    /**
     * Insertion-ordered map from each group to its children. Its key order becomes the order of
     * expandableListTitle and of the drawer.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    private ActionBarDrawerToggle toggle;
    private NavExpRecycle expandableListAdapter;
    /**
     * Position of the group expanded last, or -1 before any group has expanded. The expand
     * listener uses it to keep at most one group open.
     */
    private int lastExpandedPosition = -1;

    /**
     * Every view field must be bound before the setup steps below, because they all read those
     * fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.csf_act_main);
        ButterKnife.bind(this);

        // The toolbar, the listeners and the group request are set up only when
        // isUserSessionExpire returns true. Otherwise the layout is shown with no listeners and no
        // data.
        if(AppUtilities.isUserSessionExpire(this)) {
            try {
                setInitializeToolbar();
                bindEvents();
                ListUserGroup();

            } catch (Exception e) {
                // Any setup failure hides the progress panel so it does not block the screen, then
                // the exception is reported.
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * Without a network, only a dialog is shown and the drawer menu is never built, because
     * pumpData runs only from getResponse. With a network, the progress panel is shown first, and
     * getResponse hides it.
     */
    private void ListUserGroup() throws Exception {
        if (!AppUtilities.isNetworkConnected(this)){
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
        }else{
            mainactivity_process_screen.setVisibility(View.VISIBLE);
            // The result arrives asynchronously in getResponse through the ApiDataInterface
            // callback.
            UserAPIMethod.ListUserGroup(this);
        }
    }

    /**
     * AppGlobal.userData must already be filled before this runs, because its name, code and
     * available limit are read directly.
     */
    private void setInitializeToolbar() throws Exception{
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle and then calling syncState makes the toolbar's drawer icon match
        // the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // The header text views live in the navigation view's first header view, so they are
        // looked up there rather than bound as fields.
        View header = navigationView.getHeaderView(0);
        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);

        // The same "name - code" text goes to both the drawer header and the toolbar title. For
        // example, name Ravi and code C01 give "Ravi - C01". It passes through Html.fromHtml, so
        // any markup in the values is rendered.
        String text = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
        usercode.setText(Html.fromHtml(text));
        toolbar.setTitle(Html.fromHtml(text));
        // Shows the available limit in bold green after "Wallet" and before the rupee sign. For
        // example, AvlLimit 250.5 displays as "Wallet 250.5 ₹".
        text="Wallet<font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>";
        wallet.setText(Html.fromHtml(text));
    }

    private void bindEvents() throws Exception{
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Home and helpdesk replace the container without adding to the back stack, so
                // Back from them does not return to the earlier fragment. The wallet item opens
                // the drawer instead. Returning true marks every tapped item as selected,
                // including wallet.
                Fragment selectedFragment = null;
                switch (item.getItemId()) {
                    case R.id.csf_action_bottom_home:
                        selectedFragment = new CSFHomeFrag();
                        FragmentTransaction choice_transaction = getSupportFragmentManager().beginTransaction();
                        choice_transaction.replace(R.id.csf_container, selectedFragment);
                        choice_transaction.commit();
                        break;
                    case R.id.csf_action_bottom_wallet:
                        drawer.openDrawer(Gravity.START);
                        // Expands the group at position 1, whichever group CSfNavListData puts
                        // there. The adapter check skips this until the menu has loaded.
                        if (nav_expandablelist.getExpandableListAdapter() != null) {
                            nav_expandablelist.expandGroup(1);
                        }
                        break;
                    case R.id.csf_action_bottom_helpdesk :
                        selectedFragment = new HelpdeskFragment();
                        FragmentTransaction helpdesk_transaction = getSupportFragmentManager().beginTransaction();
                        helpdesk_transaction.replace(R.id.csf_container, selectedFragment);
                        helpdesk_transaction.commit();
                        break;
                }
                return true;
            }
        });

        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                 // Collapses the previously open group when a different one expands, so only one
                 // group is open at a time. Re-expanding the same group has nothing to collapse.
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
                // Routes by exact parent-title and child-title text rather than by position. If an
                // entry in CSfNavListData is renamed, its click simply does nothing. Each match
                // closes the drawer, replaces the container and pushes the change onto the back
                // stack, so Back returns to the previous fragment.
                NavExpParent navExpParent = expandableListTitle.get(groupPosition);
                if (navExpParent.getParent_title().equals("Wallet")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TopInRequestFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("Wallet")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Channel Top Up")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentChannelTopIn())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("Wallet")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Self SKU")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new SkuListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("HelpDesk")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("List Complaint")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new HelpdeskFragment())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("HelpDesk")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")){
                    // AddComplainFrag receives transID 0 and frm "def" as its arguments.
                    Bundle bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(bundle);
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, frag).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("MIS")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new LedgerListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("MIS")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new FragmentTopInList())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("MIS")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TransactionListFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }
                else if (navExpParent.getParent_title().equals("MIS")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new TopInPendingFrag())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("MIS")
                        && navExpParent.getChild_array().get(childPosition).getChild_title().equals("Service Margin Index")){
                    drawer.closeDrawer(Gravity.START);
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
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Handles groups that act on their own. Returning false at the end still lets
                // groups with children expand or collapse on the same click.
                NavExpParent navExpParent = expandableListTitle.get(groupPosition);
                if (navExpParent.getParent_title().equals("Profile")){
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.csf_container, new ProfileFragment())
                            .addToBackStack(CSFHomeFrag.class.getName());
                    transaction.commit();
                }else if (navExpParent.getParent_title().equals("Logout")){
                    drawer.closeDrawer(Gravity.START);
                    // Logout resets the static UserData fields and ActiveSession. It then starts
                    // LoginActivity with flags that clear the task, so Back cannot reach this
                    // screen again.
                    UserData.UserId = 0;
                    UserData.UserCode = "";
                    UserData.UserName = "";
                    UserData.Mobile = "";
                    UserData.Email="";
                    UserData.SessionKey = "";
                    UserData.UserType = 0;
                    UserData.ParentId = 0;
                    AppGlobal.ActiveSession = false;
                    Intent intent = new Intent(CSFMainActivity.this, LoginActivity.class);
                    intent.putExtra("message","");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else if (navExpParent.getParent_title().equals("Rate Us")){
                    drawer.closeDrawer(Gravity.START);
                    // Opening the store page fails when no app handles the view intent. The error
                    // message is shown instead of letting the app crash.
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nordalio.xpresso"));
                        startActivity(intent);
                    }catch(Exception e){
                        AppUtilities.showMessageDialog(CSFMainActivity.this, e.getMessage());
                    }
                }else if (navExpParent.getParent_title().equals("Share")){
                    drawer.closeDrawer(Gravity.START);
                    // Sends the store link as plain text to an app that handles ACTION_SEND.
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

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points at this activity's view, so a newer
        // instance that has already set wallet keeps its value. This also stops the destroyed
        // activity from being held through the static field.
        if (wallet != null && wallet.getContext() == this) {
            wallet = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does Back pop fragments
        // or finish the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The profile action pushes its change onto the back stack and still passes the item on to
        // the superclass.
        if (id == R.id.action_prf) {
            FragmentTransaction profile_transaction = getSupportFragmentManager().beginTransaction();
            profile_transaction.replace(R.id.csf_container, new ProfileFragment()).addToBackStack(HomeFrag.class.getName());
            profile_transaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // NavigationView menu items only close the drawer. All routing is done by the expandable
        // list listeners.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void getResponse(String response) {
        // The panel is hidden first, so every outcome below, including errors, leaves the screen
        // usable.
        mainactivity_process_screen.setVisibility(View.GONE);
        // Any response containing "Error: " is shown as-is without parsing. Otherwise the response
        // must be a JSON array whose first object holds "status". A status of "0" means its
        // "description" is shown; any other status means its "list" of group objects is used.
        if (response.contains("Error: ")){
            AppUtilities.showMessageDialog(this,response);
        }else{
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array produces a dialog, and neither the menu nor the home fragment is
                // built.
                if(parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status is compared as text, so both the number 0 and the string "0" count as
                    // failure.
                    if (main_obj.get("status").toString().equals("0")){
                        AppUtilities.showMessageDialog(this,main_obj.get("description").toString());
                    }else{
                        // parseUserGroup runs first, so the group flags are set before the menu
                        // and the home fragment load.
                        parseUserGroup(main_obj.getJSONArray("list"));
                        pumpData();
                        // A recreated activity keeps the screen restored with it.
                        if (getSupportFragmentManager().findFragmentById(R.id.csf_container) == null) {
                            FragmentTransaction choice_transaction = getSupportFragmentManager().beginTransaction();
                            choice_transaction.replace(R.id.csf_container, new CSFHomeFrag());
                            choice_transaction.commit();
                        }
                    }
                }else {
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            }catch (JSONException je){
                // JSON errors and any other failure both end in the error dialog.
                AppUtilities.showErrorDialog(this, je);
            }catch(Exception e){
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    private void pumpData() throws Exception{
        // Rebuilds both the map and the title list on each call. The listeners therefore always
        // read titles that match the adapter just set.
        expandableListDetail = CSfNavListData.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    /**
     * Sets IsEkoGrp or easypay when a group code matches after uppercasing, so "idmtgrp" also sets
     * IsEkoGrp. This method only ever sets the flags to true and never clears them, so an earlier
     * true survives a later response that lacks that group.
     */
    private void parseUserGroup(JSONArray list_array)throws JSONException {
        for (int i=0; i< list_array.length(); i++){
            JSONObject group_obj = list_array.getJSONObject(i);
            if (group_obj.get("groupcode").toString().toUpperCase().equals("IDMTGRP")){
                AppGlobal.userData.IsEkoGrp = true;
            }else if (group_obj.get("groupcode").toString().toUpperCase().equals("EASYPAYGRP")){
                AppGlobal.userData.easypay = true;
            }
        }
    }
}
