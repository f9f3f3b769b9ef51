/*
 * Splash activity that opens LoginActivity with an empty "message" extra as soon as it is created,
 * then finishes. It also serves as the callback for an app-version request: validateandHit()
 * checks the network, shows a progress layout and starts UserAPIMethod.GetAppVersion, and
 * getResponse() handles the reply. On a successful reply, the installed version code is compared
 * with the server's, and the app either asks for an update or continues to login.
 */
package com.smart.pay;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity implements ApiDataInterface {

    @BindView(R.id.splash_process_screen)
    LinearLayout splash_process_screen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);

        // finish() removes the splash from the back stack, so Back from login does not return
        // here.
        startActivity(new Intent(StartActivity.this,LoginActivity.class).putExtra("message",""));
        finish();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void getResponse(String response) {
        splash_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is treated as failure text and shown to the user as it
        // is.
        if (response.contains("Error: ")) {

            AppUtilities.showMessageDialog(StartActivity.this, response);
        } else {
            try {
                // Parsing json array response
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the returned array is read.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status is compared as text. "0" means failure, and the server's description
                    // is shown instead.
                    if (!main_obj.get("status").toString()
                            .equals("0")) {

                        try{
                            PackageInfo pInfo;
                            pInfo=getPackageManager().getPackageInfo(getPackageName(),0);
                            // For example, with installed version 5 and server "6", the update
                            // dialog appears. With server "5" or lower, login opens and the splash
                            // closes.
                            if(pInfo.versionCode < Integer.parseInt(main_obj.get("versionCode").toString())){
                                AppUtilities.showVersionUpdateDialog(StartActivity.this,"There is newer version of this application available !!! , please click update to upgrade now.");
                            }
                            else{
                                startActivity(new Intent(StartActivity.this,LoginActivity.class).putExtra("message",""));
                                finish();
                            }
                        }
                        catch (PackageManager.NameNotFoundException e){
                            AppUtilities.showErrorDialog(StartActivity.this, e);

                        }


                    } else {
                        AppUtilities.showMessageDialog(StartActivity.this, main_obj.get("description").toString());
                    }
                } else {
                    AppUtilities.showMessageDialog(StartActivity.this, "Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                AppUtilities.showErrorDialog(StartActivity.this, e);
            }
        }
    }

    /**
     * When the device is offline, no request is sent. Otherwise the progress layout stays visible
     * until getResponse() receives the reply.
     */
    private void validateandHit() {

        if (AppUtilities
                .isNetworkConnected(StartActivity.this) == false) {
            AppUtilities
                    .showMessageDialog(
                            StartActivity.this,
                            getResources().getString(R.string.app_name)
                                    + " app needs network connection ! Kindly switch on device network.");
        }

        else {
            try {

                splash_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAppVersion(StartActivity.this);

            } catch (Exception e) {
                // Hides the progress layout when the request could not be started, since no reply
                // will arrive to hide it.
                splash_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(StartActivity.this, e);
            }
        }

    }


}
