/*
 * Launch screen that at once hands off to LoginActivity with an empty "message" extra and finishes
 * itself. As an ApiDataInterface it also handles a version-check reply in getResponse. An error or
 * a zero status shows a dialog, and an installed build older than the server's versionCode shows
 * the update dialog. Any other reply continues to login.
 */
package com.nordalio.xpresso;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity implements ApiDataInterface {
    /**
     * Progress layout, hidden as soon as a response arrives.
     */
    @BindView(R.id.splash_process_screen)
    LinearLayout splash_process_screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // Go straight to the login screen
        startActivity(new Intent(StartActivity.this, LoginActivity.class).putExtra("message", ""));
        // Finishing right after starting login removes this screen, so pressing back on login does
        // not return here.
        StartActivity.this.finish();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void getResponse(String response) {
        splash_process_screen.setVisibility(View.GONE);
        // Any reply containing the marker "Error: " is shown to the user as it is, without JSON
        // parsing.
        if (response.contains("Error: ")) {
            //Error response
            AppUtilities.showMessageDialog(this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first object of the array is read; its status, description and
                    // versionCode keys decide the outcome.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status is compared as text, so a 0 sent either as a string or as a number
                    // counts as failure, and its description is shown.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                    } else {
                        try{
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            // Example: installed versionCode 12 against a server value of "13"
                            // gives 12 < 13, so the update dialog appears; an equal or higher
                            // installed version goes on to login.
                            if (pInfo.versionCode < Integer.parseInt(main_obj.get("versionCode").toString())) {
                                AppUtilities.showVersionUpdateDialog(this, "There is newer version of this application available !!! , please click update to upgrade now.");
                            } else {
                                // Continue to login activity
                                startActivity(new Intent(StartActivity.this, LoginActivity.class).putExtra("message", ""));
                                StartActivity.this.finish();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            AppUtilities.showErrorDialog(this, e);
                        }
                    }
                } else {
                    // Response Empty
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    private void validateandHit() {
        // Check Internet Connectivity
        if (!AppUtilities.isNetworkConnected(StartActivity.this)) {
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                splash_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAppVersion(this);
            } catch (Exception e) {
                splash_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

}
