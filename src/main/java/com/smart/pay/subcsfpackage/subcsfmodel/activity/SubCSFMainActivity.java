/*
 * Hosts the sub-CSF screen: it shows the user name and code, puts DemoHomeFrag in the container,
 * initialises app data and resubmits any audit response stored under the "audit_backdata" key.
 * Tapping the user name reloads the home fragment. A static reference to the running instance is
 * set on create and cleared on destroy.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.activity;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.models.UserData;
import com.smart.pay.subcsfpackage.subcsfmodel.fragment.DemoHomeFrag;

public class SubCSFMainActivity extends AppCompatActivity {
    //variables
    public static Activity subacActivity;
    /**
     * Static, so these values are shared by every instance and outlive the activity; coordinates
     * start as "0.0" and times as empty text, except endLong, which starts empty.
     */
    public static String startLat = "0.0";
    public static String startLong = "0.0";
    public static String startTime = "";
    public static String endLat = "0.0";
    public static String endLong = "";
    public static String endTime = "";
    //XML Binding
    @BindView(R.id.mainsubcsf_process_screen)
    LinearLayout mainsubcsf_process_screen;
    @BindView(R.id.mainsubcsf_usernametag)
    TextView mainsubcsf_usernametag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcsf_mainscreen);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout, and the username tag is used right after.
        ButterKnife.bind(this);
        subacActivity = this;
        mainsubcsf_usernametag.setText(UserData.UserName + " - " + UserData.UserCode);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
        transaction.commit();
        AppUtilities.initializeAppData(this);
        //submit previously saved audit data
        if (!AppGlobal.xpresso_data.getString("audit_backdata", "").equals("")) {
            // Runs only when a non-empty value is stored; a missing key and an empty value both
            // read as "" and skip it. A failure is shown in a dialog instead of ending onCreate.
            try {
                AuditAPIMethods.AuditResponseAdd(AppGlobal.xpresso_data.getString("audit_backdata", ""));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    @OnClick(R.id.mainsubcsf_usernametag)
    void refreshhome() {
        // Replaces the current fragment with a fresh DemoHomeFrag without adding to the back
        // stack.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points to this instance, so a newer
        // instance that has already set it keeps it.
        if (subacActivity == this) {
            subacActivity = null;
        }
        super.onDestroy();
    }
}
