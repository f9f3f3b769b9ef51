/*
 * Hosts the CMF home screen: a toolbar with a drawer toggle, a navigation drawer whose header
 * shows the user's name, code and wallet limit, a bottom navigation bar and an expandable menu
 * list, all swapping fragments into the cmf_container view. onCreate binds the views and then,
 * only when the session check passes, builds the toolbar and header, wires the listeners, loads
 * the menu and shows the home fragment. The menu groups come from PumpCMFNavData, and the click
 * listeners match them by their title strings, so a title that differs from the strings tested
 * here opens nothing. Screens chosen from the drawer or menu go on the back stack, while
 * bottom-bar screens and the first home screen do not. Logout clears the shared UserData fields
 * and restarts at the login screen.
 */
package com.alvatra.vision.cmfpackage;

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

import com.alvatra.vision.LoginActivity;
import com.alvatra.vision.R;
import com.alvatra.vision.adapters.NavExpRecycle;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.cmfpackage.fragments.CMFHomeFrag;
import com.alvatra.vision.cmfpackage.fragments.CMFLedgerReportFrag;
import com.alvatra.vision.cmfpackage.fragments.CMFSkuListFrag;
import com.alvatra.vision.cmfpackage.fragments.CMFTopInListFrag;
import com.alvatra.vision.cmfpackage.fragments.CMFTransactionListFrag;
import com.alvatra.vision.cmfpackage.fragments.CSFTopInFrag;
import com.alvatra.vision.cmfpackage.fragments.CSPTopInFrag;
import com.alvatra.vision.cmfpackage.models.PumpCMFNavData;
import com.alvatra.vision.fragments.AddComplainFrag;
import com.alvatra.vision.fragments.HelpdeskFragment;
import com.alvatra.vision.fragments.ProfileFragment;
import com.alvatra.vision.fragments.TopInPendingFrag;
import com.alvatra.vision.fragments.TopInRequestFrag;
import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The activity is registered as the NavigationView's item listener, but screen navigation runs
 * through the expandable list and the bottom bar.
 */
public class CMFMainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.cmf_toolbar)
    Toolbar toolbar;
    @BindView(R.id.cmf_drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.cmf_nav_view)
    NavigationView navigationView;
    @BindView(R.id.cmf_bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.cmf_mainactivity_process_screen)
    LinearLayout mainactivity_process_screen;
    private TextView usercode;
    /**
     * Public and static, so it can be reached without a reference to this activity; it is null
     * before the first onCreate sets it and may be null after onDestroy.
     */
    public static TextView wallet;
    private ActionBarDrawerToggle toggle;
    private NavExpRecycle expandableListAdapter;
    /**
     * Holds the map's keys in the map's insertion order, so a group position reported by the list
     * view indexes it directly.
     */
    List<NavExpParent> expandableListTitle;
    LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;
    @BindView(R.id.cmf_nav_expandablelist)
    ExpandableListView nav_expandablelist;
    /**
     * Position of the group currently expanded, or -1 before any group has been expanded; used to
     * keep at most one group open.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmf_mainscreen);
        ButterKnife.bind(this);

        // All setup, including the home fragment, runs only when this check returns true;
        // otherwise the activity keeps its bare inflated layout with no listeners.
        if (AppUtilities.isUserSessionExpire(this)) {
            try {
                setInitializeToolbar();
                bindEvents();
                pumpData();
                // The home fragment is not put on the back stack, so Back from it leaves the
                // activity. A recreated activity keeps the screens restored with it.
                if (savedInstanceState == null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CMFHomeFrag());
                    ft.commit();
                }
            } catch (Exception ex) {
                mainactivity_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, ex);
            }
        }
    }

    private void setInitializeToolbar() throws Exception {
        setSupportActionBar(toolbar);

        // Passing the toolbar lets the toggle draw the drawer icon in it and open or close the
        // drawer when it is tapped; syncState then matches the icon to the drawer's current state.
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // Both text views must exist in the first header's layout, or findViewById returns null
        // and setText throws, which onCreate reports through its error dialog.
        View headerview = navigationView.getHeaderView(0);

        usercode = headerview.findViewById(R.id.nav_header_usercode);
        // Static, so it points at the header of the most recently created instance until that
        // instance is destroyed.
        wallet = headerview.findViewById(R.id.nav_header_wallet);

        // For example, a name N and a code 7 give the title "N - 7"; because the text goes through
        // Html.fromHtml, any markup characters in the name are interpreted rather than shown
        // literally.
        String txtTittle = UserData.UserName + " - " + UserData.UserCode;
        usercode.setText(Html.fromHtml(txtTittle));
        toolbar.setTitle(Html.fromHtml(txtTittle));
        // The limit sits in a bold green font span followed by a currency sign entity, so only the
        // amount is styled after the plain word Wallet.
        String txtWallet = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " &#8377;</b></font>";
        wallet.setText(Html.fromHtml(txtWallet));
    }

    private void bindEvents() throws Exception {
        // Bottom-bar choices replace the container without adding to the back stack, so Back
        // afterwards behaves as it does from the home screen. Returning true marks every item as
        // selected, including unhandled ones.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.cmf_action_bottom_home:
                                Fragment selectedFragment = new CMFHomeFrag();
                                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                                transaction1.replace(R.id.cmf_container, selectedFragment);
                                transaction1.commit();
                                break;
                            case R.id.cmf_action_bottom_helpdesk:
                                selectedFragment = new HelpdeskFragment();
                                FragmentTransaction transaction4 = getSupportFragmentManager().beginTransaction();
                                transaction4.replace(R.id.cmf_container, selectedFragment);
                                transaction4.commit();
                                break;
                            case R.id.cmf_action_bottom_wallet:
                                // Open the drawer with the wallet group expanded
                                drawer.openDrawer(Gravity.START);
                                // Expands the group at index 1 of expandableListTitle, which is
                                // the second key from PumpCMFNavData; the expand listener below
                                // then collapses any other open group.
                                nav_expandablelist.expandGroup(1);
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });

        nav_expandablelist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing the previous group keeps only one group open. For example, opening
                // group 2 while group 1 is open collapses group 1 and records 2, while
                // re-expanding group 2 collapses nothing.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    nav_expandablelist.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });


        nav_expandablelist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Each branch matches both the group title and the tapped child's title from that
                // group's own child array, so positions alone do not pick the screen; a pair with
                // no branch only gets the list's default handling.
                NavExpParent navExpParent = expandableListTitle.get(groupPosition);

                if (navExpParent.getParent_title().equals("Wallet") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("Top-IN Request")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Each menu screen replaces the container and is pushed onto the back stack
                    // under the home fragment's class name, so Back returns to the previous
                    // screen; choosing several screens in a row stacks one entry per choice.
                    ft.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("CSF SKU From CMF")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("CSF Top IN")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("Wallet") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("CSP Top IN")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("HelpDesk") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("List Complaint")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new HelpdeskFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("HelpDesk") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("Add Complaint")) {
                    // The arguments are attached before the transaction is committed; this path
                    // always passes transID 0 and frm "def".
                    Bundle bundle = new Bundle();
                    bundle.putInt("transID", 0);
                    bundle.putString("frm", "def");
                    Fragment nf = new AddComplainFrag();
                    nf.setArguments(bundle);
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, nf).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("Ledger Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("Top-IN Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                }  else if (navExpParent.getParent_title().equals("MIS") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("Transaction Report")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("MIS") && (navExpParent.getChild_array().get(childPosition).getChild_title()).equals("Top-IN List")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                }

                // Returning false leaves the click unconsumed, so the list's own click handling
                // still runs.
                return false;
            }
        });

        nav_expandablelist.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups are matched by title and act as direct actions; returning false below
                // still lets the list expand or collapse the tapped group.
                NavExpParent navExpParent = expandableListTitle.get(groupPosition);
                if (navExpParent.getParent_title().equals("Profile")) {
                    drawer.closeDrawer(Gravity.START);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
                    ft.commit();
                } else if (navExpParent.getParent_title().equals("Logout")) {
                    drawer.closeDrawer(Gravity.START);
                    // Resets the shared session fields to empty or zero before leaving, so later
                    // screens do not see the previous user's identity or session key.
                    UserData.UserId = 0;
                    UserData.UserCode = "";
                    UserData.UserName = "";
                    UserData.Mobile = "";
                    UserData.Email = "";
                    UserData.SessionKey = "";
                    UserData.UserType = 0;
                     UserData.ParentId = 0;
                    AppGlobal.ActiveSession = false;
                    Intent nf = new Intent(CMFMainActivity.this, LoginActivity.class);
                    nf.putExtra("message", "");
                    // CLEAR_TASK together with NEW_TASK removes this activity and the rest of its
                    // task, so Back from the login screen cannot return here.
                    nf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(nf);
                } else if (navExpParent.getParent_title().equals("Rate Us")) {
                    drawer.closeDrawer(Gravity.START);
                    // startActivity throws when no app can handle the view intent, and the error's
                    // message is then shown in a dialog.
                    try {
                        final Intent intentRate = new Intent(Intent.ACTION_VIEW);
                        intentRate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                        startActivity(intentRate);
                    } catch (Exception ex) {
                        AppUtilities.showMessageDialog(CMFMainActivity.this, ex.getMessage());
                    }
                } else if (navExpParent.getParent_title().equals("Share")) {
                    drawer.closeDrawer(Gravity.START);
                    // Sends the same store address as plain text to whichever app the user picks
                    // from the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it pop the
        // fragment back stack or finish the activity.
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
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The profile screen is pushed the same way as the drawer screens, but the return value
        // still comes from the superclass rather than being true.
        if (item.getItemId() == R.id.action_prf) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.cmf_container, new ProfileFragment()).addToBackStack(CMFHomeFrag.class.getName());
            ft.commit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        // Any navigation view item only closes the drawer, and the item's id is read but not acted
        // on.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void pumpData() throws Exception {
        // The map's key order fixes the group positions: the title list is copied from keySet, and
        // the adapter and every listener index into that same list.
        expandableListDetail = PumpCMFNavData.getData();
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        expandableListAdapter = new NavExpRecycle(this, expandableListTitle, expandableListDetail);
        nav_expandablelist.setAdapter(expandableListAdapter);
    }
}
