/*
 * Hosts the signed-in user's main screen: a toolbar, a side drawer with a two-level menu, a bottom
 * bar, and one container whose fragment is swapped as the user picks items. onCreate binds views
 * and then, only when AppUtilities.isUserSessionExpire returns true, runs setInitializeToolbar,
 * bindEvents and pumpData in that order before showing the home fragment. The drawer menu's groups
 * come from pumpData into expandableListTitle, which the group and child click listeners read by
 * position at click time. Selecting an item matches on group and child title text, then replaces
 * the container and pushes the change onto the back stack. Logout clears the shared UserData
 * fields and AppGlobal.ActiveSession before opening the login screen.
 */
package com.nordalio.xpresso.cmfpackage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.cmfpackage.fragments.CMFHomeFrag;
import com.nordalio.xpresso.cmfpackage.fragments.CMFLedgerReportFrag;
import com.nordalio.xpresso.cmfpackage.fragments.CMFSkuListFrag;
import com.nordalio.xpresso.cmfpackage.fragments.CMFTopInListFrag;
import com.nordalio.xpresso.cmfpackage.fragments.CMFTransactionListFrag;
import com.nordalio.xpresso.cmfpackage.fragments.CSFTopInFrag;
import com.nordalio.xpresso.cmfpackage.fragments.CSPTopInFrag;
import com.nordalio.xpresso.cmfpackage.models.PumpCMFNavData;
import com.nordalio.xpresso.fragments.AddComplainFrag;
import com.nordalio.xpresso.fragments.HelpdeskFragment;
import com.nordalio.xpresso.fragments.ProfileFragment;
import com.nordalio.xpresso.fragments.TopInPendingFrag;
import com.nordalio.xpresso.fragments.TopInRequestFrag;
import com.nordalio.xpresso.models.NavExpChild;
import com.nordalio.xpresso.models.NavExpParent;
import com.nordalio.xpresso.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CMFMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Links the drawer to the toolbar's navigation icon; it is created in setInitializeToolbar and
     * registered as the drawer's listener.
     */
    private ActionBarDrawerToggle toggle;
    private TextView usercode;
    /**
     * Public and static, so any class can reach it. It holds the header view of whichever instance
     * last ran setInitializeToolbar, and is cleared when that instance is destroyed.
     */
    public static TextView wallet;

    /**
     * Feeds nav_expandablelist with the groups and children built in pumpData.
     */
    private NavExpRecycle expandableListAdapter;
    /**
     * Group order used by the click listeners: groupPosition indexes into this list, so it must
     * stay in the order the adapter was given.
     */
    List<NavExpParent> expandableListTitle;
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    /**
     * Position of the group that last expanded, or -1 before any group has expanded; the expand
     * listener uses it to keep only one group open.
     */
    private int lastExpandedPosition = -1;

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
    @BindView(R.id.cmf_mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmf_mainscreen);
        ButterKnife.bind(this);

        // All menu and drawer wiring happens only inside this branch; when the check returns false
        // the layout stays bound but no listeners, adapter or fragment are set.
        if(AppUtilities.isUserSessionExpire(CMFMainActivity.this)){
            try{
                setInitializeToolbar();
                bindEvents();
                pumpData();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // On recreation the fragment manager restores the previous fragment itself, so
                // adding the home fragment again would stack a second copy.
                if (savedInstanceState == null) {
                    fragmentTransaction.replace(R.id.cmf_container, new CMFHomeFrag());
                    fragmentTransaction.commit();
                }
            }catch (Exception e){
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this,e);
            }
        }
    }

    private void setInitializeToolbar() throws Exception{
        setSupportActionBar(toolbar);
        // The two string ids are the accessibility labels for opening and closing the drawer.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Brings the toolbar icon into line with the drawer's current open or closed state.
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Header index 0 is the first header view of the navigation view, which holds the user
        // code and wallet text views.
        View headerView = navigationView.getHeaderView(0);
        usercode = (TextView) headerView.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) headerView.findViewById(R.id.nav_header_wallet);

        // Builds "name - code" from UserData, e.g. UserName "Ravi" and UserCode "C01" give "Ravi -
        // C01", shown in both the header and toolbar title.
        String userCode = UserData.UserName + " - " + UserData.UserCode;
        usercode.setText(Html.fromHtml(userCode));
        toolbar.setTitle(Html.fromHtml(userCode));

        // HTML markup renders the amount in bold and green after the word Wallet, so an AvlLimit
        // of 500 shows as "Wallet 500 ₹" with the amount styled.
        String walletAmount = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " ₹</b></font>";
        wallet.setText(Html.fromHtml(walletAmount));
    }

    private void bindEvents() throws Exception{
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only the home and helpdesk items assign a fragment; the wallet item opens the
                // drawer instead.
                Fragment selectedFragment;
                switch (item.getItemId()) {
                    case R.id.cmf_action_bottom_home:
                        selectedFragment = new CMFHomeFrag();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Home and helpdesk replace the container without addToBackStack, so Back
                        // does not return to the previous fragment from here.
                        fragmentTransaction.replace(R.id.cmf_container, selectedFragment);
                        fragmentTransaction.commit();
                        break;
                    case R.id.cmf_action_bottom_wallet:
                        // Opens the drawer and expands the group at index 1 of
                        // expandableListTitle; expanding fires the group-expand listener, which
                        // collapses any other open group.
                        drawer.openDrawer(Gravity.START);
                        nav_expandablelist.expandGroup(1);
                        break;
                    case R.id.cmf_action_bottom_helpdesk:
                        selectedFragment = new HelpdeskFragment();
                        FragmentManager fragmentManager1 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                        fragmentTransaction1.replace(R.id.cmf_container, selectedFragment);
                        fragmentTransaction1.commit();
                        break;
                }
                // Returning true marks the tapped item as selected in the bottom bar for every
                // case, including the wallet item.
                return true;
            }
        });

        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the previously open group when a different one expands. Example: group
                // 1 open, group 3 expands, so group 1 collapses and lastExpandedPosition becomes
                // 3; re-expanding group 3 itself collapses nothing.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                NavExpParent navdata = expandableListTitle.get(groupPosition);
                // Menu items are recognised by comparing group and child title text, so renaming a
                // title in the nav data breaks the matching branch silently; the child is read
                // from the group's own child array.
                if (navdata.getParent_title().equals("Wallet") && navdata.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Each branch pushes onto the back stack under the home fragment's class name,
                    // so Back returns to the screen that was showing before the menu choice.
                    fragmentTransaction.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("Wallet") && navdata.getChild_array().get(childPosition).getChild_title().equals("CSF SKU From CMF")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("Wallet") && navdata.getChild_array().get(childPosition).getChild_title().equals("CSF Top IN")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("Wallet") && navdata.getChild_array().get(childPosition).getChild_title().equals("CSP Top IN")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("HelpDesk") && navdata.getChild_array().get(childPosition).getChild_title().equals("List Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new HelpdeskFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("HelpDesk") && navdata.getChild_array().get(childPosition).getChild_title().equals("Add Complaint")) {
                    // The complaint form receives a transaction id of 0 and an "frm" value of
                    // "def" as its arguments.
                    Bundle args = new Bundle();
                    args.putInt("transID", 0);
                    args.putString("frm", "def");
                    Fragment frag = new AddComplainFrag();
                    frag.setArguments(args);

                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, frag).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("MIS") && navdata.getChild_array().get(childPosition).getChild_title().equals("Ledger Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("MIS") && navdata.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("MIS") && navdata.getChild_array().get(childPosition).getChild_title().equals("Transaction Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("MIS") && navdata.getChild_array().get(childPosition).getChild_title().equals("Top-IN List")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }

                // Returns false whether or not a branch matched, reporting the child click as not
                // consumed.
                return false;
            }
        });

        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                NavExpParent navdata = expandableListTitle.get(groupPosition);
                // Profile, Logout, Rate Us and Share are groups handled directly on the group tap
                // rather than through children.
                if (navdata.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    fragmentTransaction.commit();
                }
                else if (navdata.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(Gravity.START);

                    // Resets the shared user fields and the session flag so no other screen sees
                    // the old login.
                    UserData.UserId = 0;
                    UserData.UserCode = "";
                    UserData.UserName = "";
                    UserData.Mobile = "";
                    UserData.Email = "";
                    UserData.SessionKey = "";
                    UserData.UserType = 0;
                    UserData.ParentId = 0;
                    AppGlobal.ActiveSession = false;

                    Intent i = new Intent(CMFMainActivity.this, LoginActivity.class);
                    i.putExtra("message","");
                    // CLEAR_TASK with NEW_TASK removes every activity in the current task, this
                    // one included, so Back cannot return to the signed-in screens after logout.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(i);
                }
                else if (navdata.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(Gravity.START);

                    // startActivity throws when no installed app can open the store link, so the
                    // error message is shown in a dialog instead.
                    try{
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                        rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nordalio.xpresso"));
                        startActivity(rateIntent);
                    }catch (Exception e) {
                        AppUtilities.showMessageDialog(CMFMainActivity.this,e.getMessage());
                    }
                }
                else if (navdata.getParent_title().equals("Share")) {
                    drawer.closeDrawer(Gravity.START);

                    // Opens the system chooser path for sending plain text containing the store
                    // link; unlike Rate Us this call is not wrapped in a try.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.nordalio.xpresso");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }

                // Returning false lets the list still expand or collapse the tapped group after
                // the action above.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The shared wallet field is cleared only when its view belongs to this instance's
        // context, so a view set by another instance is left in place.
        if (wallet != null && wallet.getContext() == this) {
            wallet = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when it is already closed does the normal
        // back-stack handling run.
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
        int id = item.getItemId();
        // The toolbar profile action opens the same profile fragment as the drawer's Profile
        // group, also on the back stack; the super result is still returned.
        if (id == R.id.action_prf) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
            fragmentTransaction.commit();
        }

        return super.onOptionsItemSelected(item);
    }

    private void pumpData() throws  Exception{
        // LinkedHashMap keeps insertion order, so the list built from its key set gives stable
        // group positions for the adapter and the click listeners.
        expandableListDetail = PumpCMFNavData.getData();
        expandableListTitle = new ArrayList<NavExpParent>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Any item from the navigation view's own menu simply closes the drawer and is reported as
        // handled.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

}
