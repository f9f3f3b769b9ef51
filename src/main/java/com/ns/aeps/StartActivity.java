/*
 * Launch screen that sets its layout, immediately opens LoginActivity with an empty message, and
 * finishes itself. It also holds a version check. validateandHit shows the progress overlay and
 * requests the app version when the network is up. getResponse then compares the server's
 * versionCode with the installed one and either prompts for an update or continues to login.
 */
package com.ns.aeps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity implements ApiDataInterface{
    @BindView(R.id.splash_process_screen)LinearLayout splash_process_screen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // Login is started before finish(), so the new screen replaces this one in the task.
        startActivity(new Intent(this,LoginActivity.class).putExtra("message",""));
        finish();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void getResponse(String response) {
        splash_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is shown as it is, without JSON parsing.
        if(response.contains("Error: "))
            AppUtilities.showMessageDialog(StartActivity.this, response);
        else{
            try{
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    // The reply must be a JSON array whose first object has a status field. Status
                    // "0" shows its description and stops there.
                    if(main_obj.get("status").toString().equals("0"))
                        AppUtilities.showMessageDialog(StartActivity.this, main_obj.get("description").toString());
                    else{
                        try {
                            // Example: an installed versionCode of 5 against a server value of "6"
                            // opens the update dialog. A server value of 5 or lower continues to
                            // login.
                            if(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode
                                    < Integer.parseInt(main_obj.get("versionCode").toString())){
                                AppUtilities.showVersionUpdateDialog(this,"There is newer version of this application available !!! , please click update to upgrade now.");
                            }else {
                                startActivity(new Intent(this,LoginActivity.class).putExtra("message",""));
                                finish();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            AppUtilities.showErrorDialog(this, e);
                        }
                    }
                }
                else
                    AppUtilities.showMessageDialog(StartActivity.this, "Data Couldn't found!!!");


            }catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * Checks connectivity first. The overlay shown before the request is hidden again only by
     * getResponse or by a failure to send the request.
     */
    private void validateandHit(){
        if(!AppUtilities.isNetworkConnected(this))
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
        else{
            try {
                splash_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAppVersion(this);
            }catch (Exception e){
                splash_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
}
