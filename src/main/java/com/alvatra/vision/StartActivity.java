/*
 * In onCreate, immediately opens LoginActivity with an empty message extra and finishes. It also
 * holds a version check. validateandHit first confirms the network is up, then shows the progress
 * layout and requests the app version through UserAPIMethod. getResponse, the ApiDataInterface
 * callback, parses the JSON reply and either shows an error, prompts for an update or moves on to
 * login.
 */
package com.alvatra.vision;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity implements ApiDataInterface
{
    @BindView(R.id.splash_process_screen) LinearLayout splash_process_screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        startActivity(new Intent(StartActivity.this, LoginActivity.class).putExtra("message", ""));
        // Finishing takes this screen off the back stack, so Back from login does not return here.
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void getResponse(String response) {
        splash_process_screen.setVisibility(View.GONE);
        // A reply containing Error: is shown as it is, without being parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(StartActivity.this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the array is read; an empty array shows a not-found
                // message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of 0 shows the server's description and stops there.
                    if (main_obj.get("status").toString().equals("0"))
                        AppUtilities.showMessageDialog(StartActivity.this, main_obj.get("description").toString());
                    else {
                        try {
                            // An installed versionCode below the server's, for example 5 against
                            // 6, shows the update dialog; an equal or higher one goes on to login.
                            if (this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode < Integer.parseInt(main_obj.get("versionCode").toString()))
                                AppUtilities.showVersionUpdateDialog(StartActivity.this, "There is newer version of this application available !!! , please click update to upgrade now.");
                            else {
                                startActivity(new Intent(StartActivity.this, LoginActivity.class).putExtra("message", ""));
                                finish();
                            }
                        }catch (PackageManager.NameNotFoundException e){
                            // The package-info lookup for this app's own package name throws
                            // NameNotFoundException, which is shown as an error dialog.
                            AppUtilities.showErrorDialog(StartActivity.this, e);
                        }
                    }
                }else
                    AppUtilities.showMessageDialog(StartActivity.this, "Data Couldn't found!!!");
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(StartActivity.this, e);
            }
        }
    }

    private void validateandHit(){
        if (!AppUtilities.isNetworkConnected(StartActivity.this)) {
            AppUtilities.showMessageDialog(StartActivity.this,getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                // The progress layout stays visible until getResponse hides it, or until the
                // request itself throws.
                splash_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAppVersion(StartActivity.this);
            } catch (Exception e) {
                splash_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(StartActivity.this, e);
            }

        }
    }
}
