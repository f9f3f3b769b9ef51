/*
 * Runs the main screen for this user type: a toolbar, a side drawer holding an expandable menu,
 * and a bottom navigation bar, all of which swap fragments into the single container
 * R.id.cmf_container. onCreate binds the views first. When the session check passes, it then fills
 * the drawer header from AppGlobal.userData, wires the listeners, loads the menu from
 * PumpCMFNavData and shows the home fragment. Drawer clicks are routed by comparing group and
 * child titles with fixed strings, so the titles supplied by PumpCMFNavData must match them
 * exactly. Logout clears the shared AppGlobal.userData and opens the login screen in a fresh task.
 */
package com.ns.aeps.cmfpackage;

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
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.cmfpackage.fragments.CMFHomeFrag;
import com.ns.aeps.cmfpackage.fragments.CMFLedgerReportFrag;
import com.ns.aeps.cmfpackage.fragments.CMFSkuListFrag;
import com.ns.aeps.cmfpackage.fragments.CMFTopInListFrag;
import com.ns.aeps.cmfpackage.fragments.CMFTransactionListFrag;
import com.ns.aeps.cmfpackage.fragments.CSFTopInFrag;
import com.ns.aeps.cmfpackage.fragments.CSPTopInFrag;
import com.ns.aeps.cmfpackage.models.PumpCMFNavData;
import com.ns.aeps.fragments.AddComplainFrag;
import com.ns.aeps.fragments.HelpdeskFragment;
import com.ns.aeps.fragments.ProfileFragment;
import com.ns.aeps.fragments.TopInPendingFrag;
import com.ns.aeps.fragments.TopInRequestFrag;
import com.ns.aeps.models.NavExpChild;
import com.ns.aeps.models.NavExpParent;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The NavigationView listener only handles the view's own menu items. The drawer's actual choices
 * come from the expandable list and are handled by the listeners set in bindEvents.
 */
public class CMFMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then. They are
     * package-private so that CMFMainActivity_ViewBinding can assign them directly.
     */
    @BindView(R.id.cmf_bottom_navigation) BottomNavigationView bottomNavigationView;
    @BindView(R.id.cmf_drawer_layout) DrawerLayout drawer;
    @BindView(R.id.cmf_toolbar) Toolbar toolbar;
    @BindView(R.id.cmf_nav_view) NavigationView navigationView;
    @BindView(R.id.cmf_mainactivity_process_screen) LinearLayout mainactivity_process_screen;
    @BindView(R.id.cmf_nav_expandablelist) ExpandableListView nav_expandablelist;
    private ActionBarDrawerToggle toggle;
    private TextView usercode;
    /**
     * Static, so it keeps pointing at the header view of whichever instance last ran
     * setInitializeToolbar, until that activity is destroyed.
     */
    public static TextView wallet;
    /**
     * LinkedHashMap keeps the order that PumpCMFNavData produced. This lets expandableListTitle,
     * built from its keys, line up index for index with the group positions the list passes to its
     * listeners.
     */
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    List<NavExpParent> expandableListTitle;
    private NavExpRecycle expandableListAdapter;
    /**
     * -1 means no group has been expanded yet. The group-expand listener uses this field to
     * collapse the group that was open before.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmf_mainscreen);
        // Binding must follow setContentView, because it looks up the views in the layout that
        // call has just inflated.
        ButterKnife.bind(this);
        // Setup runs only when AppUtilities.isUserSessionExpire returns true. When it returns
        // false, the layout shows with no header text, menu, listeners or starting fragment.
        if (AppUtilities.isUserSessionExpire(this))
        {
            try
            {
                setInitializeToolbar();
                bindEvents();
                pumpData();
                // A recreated activity keeps the screens restored with it.
                if (savedInstanceState == null)
                {
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CMFHomeFrag());
                    fragtransaction.commit();
                }
            }
            catch (Exception ex)
            {
                // A failure at any setup step skips the steps after it. For example, an exception
                // in setInitializeToolbar leaves the menu unloaded and no fragment shown, with
                // only the error dialog visible.
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this,ex);
            }
        }
    }

    /**
     * Reads AppGlobal.userData, so that object must be filled before this activity starts. A null
     * userData throws here, and onCreate's catch handles it.
     */
    private void setInitializeToolbar() throws Exception
    {
        setSupportActionBar(toolbar);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState sets the toolbar's drawer icon to match whether the drawer is currently open
        // or closed.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Index 0 is the first header view of the NavigationView, which holds both text views used
        // below.
        View hView =  navigationView.getHeaderView(0);
        usercode = (TextView) hView.findViewById(R.id.nav_header_usercode);
        wallet = (TextView) hView.findViewById(R.id.nav_header_wallet);
        // UserName "ABC" and UserCode "101" give "ABC - 101". The string goes through
        // Html.fromHtml, so any markup characters in these values are read as HTML.
        String usercode_desc = AppGlobal.userData.UserName +" - "+ AppGlobal.userData.UserCode;
        usercode.setText(Html.fromHtml(usercode_desc));
        toolbar.setTitle(Html.fromHtml(usercode_desc));
        // AvlLimit sits inside a bold green font span followed by the rupee sign. An AvlLimit of
        // 250 shows "Wallet 250 ₹", with "250 ₹" in bold green.
        String wallet_desc = "Wallet<font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit +" "+"\u20B9"+"</b></font>";
        wallet.setText(Html.fromHtml(wallet_desc));
    }

    private void bindEvents() throws Exception
    {
        // Helpdesk and Home replace the container without adding to the back stack, so Back from
        // them does not return to the previous fragment. Returning true marks the tapped item as
        // selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener()
        {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.cmf_action_bottom_helpdesk:
                        Fragment selectedHelpDeskFragment = new HelpdeskFragment();
                        FragmentTransaction fragtransaction_helpdesk = getSupportFragmentManager().beginTransaction();
                        fragtransaction_helpdesk.replace(R.id.cmf_container, selectedHelpDeskFragment);
                        fragtransaction_helpdesk.commit();
                        break;
                    case R.id.cmf_action_bottom_home:
                        Fragment selectedHomeFragment = new CMFHomeFrag();
                        FragmentTransaction fragtransaction_home = getSupportFragmentManager().beginTransaction();
                        fragtransaction_home.replace(R.id.cmf_container, selectedHomeFragment);
                        fragtransaction_home.commit();
                        break;
                    case R.id.cmf_action_bottom_wallet:
                        drawer.openDrawer(GravityCompat.START);
                        // The wallet item depends on group position 1 of PumpCMFNavData's order.
                        // Expanding it fires the group-expand listener, which collapses any other
                        // open group.
                        nav_expandablelist.expandGroup(1);
                        break;
                }
                return true;
            }
        });
        // Keeps at most one group open. If group 0 is open and the user expands group 2, group 0
        // collapses and lastExpandedPosition becomes 2. Collapsing a group by tapping it does not
        // reset the field.
        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            @Override
            public void onGroupExpand(int groupPosition)
            {
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition)
                {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });
        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // Each branch below checks both the group title and the child title, so the same
                // child title under a different group does nothing.
                NavExpParent parent_nav = expandableListTitle.get(groupPosition);
                if (parent_nav.getParent_title().equals("Wallet") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("Top-IN Request"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    // addToBackStack records the replace, so Back undoes it and brings back the
                    // fragment that was showing before. The entry is named after CMFHomeFrag.
                    fragtransaction.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("Wallet") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("CSF SKU From CMF"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("Wallet") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("CSF Top IN"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("Wallet") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("CSP Top IN"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("HelpDesk") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("List Complaint"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new HelpdeskFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("HelpDesk") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("Add Complaint"))
                {
                    // setArguments has to be called before the transaction adds the fragment,
                    // which is why the bundle is attached first.
                    Bundle bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment addcomplaintfrag = new AddComplainFrag();
                    addcomplaintfrag.setArguments(bundle);
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, addcomplaintfrag).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("MIS") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("Ledger Report"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("MIS") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("Top-IN Report"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("MIS") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("Transaction Report"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("MIS") && parent_nav.getChild_array().get(childPosition).getChild_title().equals("Top-IN List"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                // Returning false reports the click to the ExpandableListView as not consumed.
                return false;
            }
        });
        // Profile, Logout, Rate Us and Share act on a tap of the group itself. Returning false
        // lets the list still toggle expansion for groups that have children.
        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                NavExpParent parent_nav = expandableListTitle.get(groupPosition);
                if (parent_nav.getParent_title().equals("Profile"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
                    fragtransaction.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    fragtransaction.commit();
                }
                else if (parent_nav.getParent_title().equals("Logout"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    // Only the fields listed here are reset on the shared userData, along with
                    // ActiveSession. Fields not listed, such as AvlLimit, keep their values.
                    AppGlobal.userData.UserId = 0;
                    AppGlobal.userData.UserCode = "";
                    AppGlobal.userData.UserName = "";
                    AppGlobal.userData.Mobile = "";
                    AppGlobal.userData.Email = "";
                    AppGlobal.userData.SessionKey = "";
                    AppGlobal.userData.UserType = 0;
                    AppGlobal.userData.ParentId = 0;
                    AppGlobal.ActiveSession = false;
                    Intent logoutintent = new Intent(CMFMainActivity.this, LoginActivity.class);
                    logoutintent.putExtra("message", "");
                    // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                    // task, this one included, so Back from the login screen cannot come back
                    // here.
                    logoutintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(logoutintent);
                }
                else if(parent_nav.getParent_title().equals("Rate Us"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    try
                    {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the VIEW intent. The catch shows that message in a dialog
                        // instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.paymentapp"));
                        startActivity(intent);
                    }
                    catch (Exception ex)
                    {
                        AppUtilities.showMessageDialog(CMFMainActivity.this, ex.getMessage());
                    }
                }
                else if(parent_nav.getParent_title().equals("Share"))
                {
                    drawer.closeDrawer(GravityCompat.START);
                    // Sends the store link as plain text to whichever app the user picks.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.paymentapp");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Back first closes an open drawer. Only when the drawer is closed does default handling
        // run, which pops the back stack and then finishes the activity.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Both views sit in this instance's header, so they share a root only while wallet is ours.
        if (wallet != null && usercode != null && wallet.getRootView() == usercode.getRootView())
        {
            wallet = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // action_prf pushes ProfileFragment onto the back stack, the same way the drawer's Profile
        // group does.
        int id = item.getItemId();
        if (id == R.id.action_prf)
        {
            FragmentTransaction fragtransaction = getSupportFragmentManager().beginTransaction();
            fragtransaction.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
            fragtransaction.commit();
        }
        // Calling super afterwards still lets the base class handle the items it knows about.
        return super.onOptionsItemSelected(item);
    }

    private void pumpData() throws Exception
    {
        // The titles list is copied from the key set in map order, so position n in it is group n
        // in the list view.
        expandableListDetail = PumpCMFNavData.getData();
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        // The adapter receives both the ordered titles and the map that holds each group's
        // children.
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }

    /**
     * Any item from the NavigationView's own menu just closes the drawer. Returning true shows the
     * item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
