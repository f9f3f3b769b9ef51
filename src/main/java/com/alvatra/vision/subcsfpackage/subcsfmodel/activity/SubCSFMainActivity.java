/*
 * Hosts the sub-CSF screen. On create it binds views through ButterKnife, shows the user's name
 * and code, and places a DemoHomeFrag in the container. It then initialises app data and replays
 * any stored audit response. Tapping the user name tag replaces the fragment with a fresh
 * DemoHomeFrag, and static fields expose the current activity and location and time strings to
 * other code.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.subcsfpackage.subcsfmodel.fragment.DemoHomeFrag;

public class SubCSFMainActivity extends AppCompatActivity {

    /**
     * Set to the most recently created instance in onCreate; being public and static, it can be
     * read from any class.
     */
    public static Activity subacActivity;

    /**
     * Start and end coordinates and times are kept as strings; both latitudes and the start
     * longitude default to "0.0", while endLong starts empty.
     */
    public static String startLat = "0.0", startLong = "0.0", startTime = "";
    public static String endLat = "0.0", endLong = "", endTime = "";
    @BindView(R.id.mainsubcsf_process_screen)
    LinearLayout mainsubcsf_process_screen;
    @BindView(R.id.mainsubcsf_usernametag)
    TextView mainsubcsf_usernametag;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcsf_mainscreen);
        // Must run after setContentView so the views exist, and before the setText below, which
        // would otherwise dereference a null field.
        ButterKnife.bind(this);
        subacActivity = this;

        mainsubcsf_usernametag.setText(AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
        fragmentTransaction.commit();

        AppUtilities.initializeAppData(this);

        // An empty string, the default when the key is absent, means there is no stored audit
        // response. Otherwise the stored string goes to AuditResponseAdd, and any exception is
        // shown in an error dialog instead of ending onCreate.
        if (!AppGlobal.xpresso_data.getString("audit_backdata", "").equals("")) {
            try {
                AuditAPIMethods.AuditResponseAdd(AppGlobal.xpresso_data.getString("audit_backdata", ""));
            } catch (Exception ex) {

                AppUtilities.showErrorDialog(SubCSFMainActivity.this, ex);

            }
        }


    }

    /**
     * Builds a new DemoHomeFrag on each tap, so the home fragment's previous state is discarded
     * rather than reused.
     */
    @OnClick(R.id.mainsubcsf_usernametag)
    void refreshhome() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
        fragmentTransaction.commit();
    }

}
