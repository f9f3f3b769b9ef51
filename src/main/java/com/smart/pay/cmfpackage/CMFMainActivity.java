/*
 * Runs the main screen: a drawer holding an expandable menu, a bottom navigation bar, and one
 * container, cmf_container, where each menu choice swaps in a fragment. onCreate binds the views.
 * When AppUtilities.isUserSessionExpire returns true, it then fills the toolbar and drawer header
 * from the static UserData fields, attaches all click listeners and loads the menu groups from
 * PumpCMFNavData. Menu clicks are matched by the exact title text of the clicked group or child,
 * so those titles must stay equal to the strings tested here. Screens opened from the drawer or
 * the profile action go on the back stack, while bottom-bar screens and the first home screen
 * replace without it.
 */
package com.smart.pay.cmfpackage;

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
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.cmfpackage.fragments.CMFHomeFrag;
import com.smart.pay.cmfpackage.fragments.CMFLedgerReportFrag;
import com.smart.pay.cmfpackage.fragments.CMFSkuListFrag;
import com.smart.pay.cmfpackage.fragments.CMFTopInListFrag;
import com.smart.pay.cmfpackage.fragments.CMFTransactionListFrag;
import com.smart.pay.cmfpackage.fragments.CSFTopInFrag;
import com.smart.pay.cmfpackage.fragments.CSPTopInFrag;
import com.smart.pay.cmfpackage.models.PumpCMFNavData;
import com.smart.pay.fragments.AddComplainFrag;
import com.smart.pay.fragments.HelpdeskFragment;
import com.smart.pay.fragments.ProfileFragment;
import com.smart.pay.fragments.TopInPendingFrag;
import com.smart.pay.fragments.TopInRequestFrag;
import com.smart.pay.models.NavExpChild;
import com.smart.pay.models.NavExpParent;
import com.smart.pay.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Also registered as the NavigationView listener, but navigation itself comes from the expandable
 * list inside the drawer, not from the view's menu items.
 */
public class CMFMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate through
     * CMFMainActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.cmf_toolbar)
    Toolbar toolbar;
    @BindView(R.id.cmf_drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.cmf_nav_view)
    NavigationView navigationView;
    @BindView(R.id.cmf_bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.cmf_nav_expandablelist)
    ExpandableListView nav_expandablelist;
    /**
     * Progress area that is hidden when setup throws, so the error dialog is not shown over a
     * loading state.
     */
    @BindView(R.id.cmf_mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;

    private ActionBarDrawerToggle toggle;
    private NavExpRecycle expandableListAdapter;
    private TextView usercode;
    /**
     * Public and static, so it holds the header view of whichever instance last ran
     * setInitializeToolbar, until that instance is destroyed.
     */
    public static TextView wallet;
    /**
     * Group-to-children map from PumpCMFNavData, kept in insertion order so group positions in the
     * list match the order the data was built in.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    /**
     * Group keys copied in map order, indexed by the groupPosition that the list callbacks
     * receive.
     */
    List<NavExpParent> expandableListTitle;
    /**
     * Position of the currently expanded group, or -1 when no group has been expanded yet.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmf_mainscreen);

        ButterKnife.bind(this);

        // All setup below runs only when this check returns true; otherwise the layout stays bare,
        // with no listeners, menu data or home fragment.
        if (AppUtilities.isUserSessionExpire(CMFMainActivity.this)) {
            try {


                // The header views and toolbar must exist before bindEvents, and pumpData sets the
                // adapter that the click listeners later index into through expandableListTitle.
                setInitializeToolbar();
                bindEvents();
               pumpData();

                // A recreated activity keeps the screens restored with it.
                if (savedInstanceState == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CMFHomeFrag());
                    transaction.commit();
                }


            } catch (Exception e) {
                // Any exception thrown by the setup steps ends up here: the progress area is
                // hidden and the error is shown in a dialog rather than crashing the activity.
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(CMFMainActivity.this, e);
            }
        }

    }

    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);

        // Connects the toolbar's navigation button to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // Takes the first header view of the drawer, where both the user line and the wallet line
        // live.
        View header = navigationView.getHeaderView(0);
        usercode = (TextView) header.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) header.findViewById(R.id.nav_header_wallet);


        // Builds "name - code" from the static UserData fields; a null field would be concatenated
        // as the text "null".
        String usertext = "" + UserData.UserName + " - " + UserData.UserCode;

        usercode.setText(Html.fromHtml(usertext));
        toolbar.setTitle(Html.fromHtml(usertext));

        // The amount is wrapped in font and bold tags so Html.fromHtml renders it coloured and
        // bold; for example, AvlLimit 500 shows "Wallet 500 ₹" with "500 ₹" styled.
        String walletext = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " ₹</b></font>";
        wallet.setText(Html.fromHtml(walletext));
    }

    /**
     * Wires the bottom bar and the three expandable-list callbacks, each of which swaps fragments
     * into cmf_container.
     */
    private void bindEvents() throws Exception {
        bottomNavigationView.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Home and helpdesk replace the container without adding to the back
                        // stack, so pressing back from them does not return to the previous
                        // screen.
                        switch (item.getItemId()) {
                            case R.id.cmf_action_bottom_home:
                                Fragment selectedFragment = new CMFHomeFrag();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.cmf_container, selectedFragment);
                                transaction.commit();
                                break;
                            case R.id.cmf_action_bottom_helpdesk:
                                selectedFragment = new HelpdeskFragment();
                                transaction = getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.cmf_container, selectedFragment);
                                transaction.commit();
                                break;
                            case R.id.cmf_action_bottom_wallet:
                                // open the drawer with the wallet group expanded
                                drawer.openDrawer(GravityCompat.START);
                                // Opens group index 1, which relies on the wallet group being the
                                // second entry inserted by PumpCMFNavData.getData.
                                nav_expandablelist.expandGroup(1);
                                break;
                        }
                        return true;
                    }
                });

        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: with group 0 open, expanding group 2 collapses 0
                // and records 2, while expanding an already-recorded group collapses nothing.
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

                // Children are read from the parent's own child array rather than from
                // expandableListDetail, so that array must be in the same order as the rows the
                // adapter shows.
                final NavExpParent data = expandableListTitle.get(groupPosition);
                if (data.getParent_title().equals("Wallet") && data.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Every drawer screen is pushed under the same back-stack name, so back pops
                    // it and returns to whatever was in the container before.
                    transaction.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();


                } else if (data.getParent_title().equals("Wallet") && data.getChild_array().get(childPosition).getChild_title().equals("CSF SKU From CMF")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("Wallet") && data.getChild_array().get(childPosition).getChild_title().equals("CSF Top IN")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("Wallet") && data.getChild_array().get(childPosition).getChild_title().equals("CSP Top IN")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("HelpDesk") && data.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new HelpdeskFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("HelpDesk") && data.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {


                    // Passes transID 0 and frm "def" to AddComplainFrag, the arguments used when
                    // it is opened from the menu rather than for a specific transaction.
                    Bundle bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");

                    Fragment frag=new AddComplainFrag();
                    frag.setArguments(bundle);
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("MIS") && data.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("MIS") && data.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("MIS") && data.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                } else if (data.getParent_title().equals("MIS") && data.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();
                }
                // Returning false leaves the click unconsumed, so the list still applies its
                // default handling.
                return false;
            }
        });

        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups with children expand normally; only the childless groups matched below
                // act directly on a click.
                NavExpParent data = expandableListTitle.get(groupPosition);
                if (data.getParent_title().equals("Profile")) {

                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    transaction.commit();

                } else if (data.getParent_title().equals("Logout")) {

                    drawer.closeDrawer(GravityCompat.START);
                    // Logout resets the static session fields and the global ActiveSession flag
                    // before leaving this screen.
                    UserData.UserId=0;
                    UserData.UserCode="";
                    UserData.UserName="";
                    UserData.Mobile="";
                    UserData.Email="";
                    UserData.SessionKey="";
                    UserData.UserType=0;
                    UserData.ParentId=0;
                    AppGlobal.ActiveSession=false;

                    Intent i = new Intent(CMFMainActivity.this, LoginActivity.class);
                    i.putExtra("message", "");
                    // CLEAR_TASK together with NEW_TASK drops this activity and its back stack, so
                    // back from the login screen cannot return here.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);

                } else if (data.getParent_title().equals("Rate Us")) {

                    drawer.closeDrawer(GravityCompat.START);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                        CMFMainActivity.this.startActivity(intent);
                    } catch (Exception ignored) {
                        AppUtilities.showMessageDialog(CMFMainActivity.this, ignored.getMessage());
                    }

                } else if (data.getParent_title().equals("Share")) {

                    drawer.closeDrawer(GravityCompat.START);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
                    sendIntent.setType("text/plain");
                    CMFMainActivity.this.startActivity(sendIntent);
                }
                // Returning false lets the list still expand or collapse the clicked group as
                // usual.
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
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
            // Clears the shared static only when it still points at this instance's header, so a
            // newer instance's view stays in place.
            wallet = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_prf) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
            transaction.commit();
        }

        // Passes every item to the superclass as well, including the profile action after its
        // fragment transaction is committed.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the menu data, copies the group keys into a list in map order, and attaches the
     * adapter that renders both.
     */
    private void pumpData() throws Exception {

        expandableListDetail =   PumpCMFNavData.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Any item from the NavigationView's own menu just closes the drawer, because the item id
        // selects no screen.
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }
}
