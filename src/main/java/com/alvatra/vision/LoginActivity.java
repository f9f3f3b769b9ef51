/*
 * Signs a user in and sends them to the home screen for their user type. invokeSignIn checks the
 * two inputs and starts a session request. getResponse handles each reply and uses api_tag to tell
 * which request it answers. A successful login fills the static UserData fields, adds the usercode
 * to the suggestion list in shared preferences, and then asks for the app version. The version
 * reply either asks for an update or starts one of four activities chosen by UserData.UserType.
 * login_process_screen is shown while a request is pending and hidden when a reply comes in.
 */
package com.alvatra.vision;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.adapters.UserCodeAutocomplete;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.cmfpackage.CMFMainActivity;
import com.alvatra.vision.csfpackage.CSFMainActivity;
import com.alvatra.vision.models.UserData;
import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements ApiDataInterface {
    /**
     * Names the request now pending: "login" before NewSession, "getver" before GetAppVersion,
     * "updver" before UpdateAppVersion. getResponse branches on it, and it is empty until the
     * first request.
     */
    private String api_tag="";
    @BindView(R.id.login_usercode_input)
    AutoCompleteTextView login_usercode_input;
    @BindView(R.id.login_password_input)
    EditText login_password_input;
    @BindView(R.id.login_forgot_pwd_link)
    TextView login_forgot_pwd_link;
    @BindView(R.id.login_action_btn)
    Button login_action_btn;
    @BindView(R.id.login_process_screen)
    LinearLayout login_process_screen;

    /**
     * Extras from the launching intent; onCreate reads its "message" entry.
     */
    private Bundle bundle;
    /**
     * In-memory copy of the stored usercode suggestions that backs the autocomplete adapter.
     * saveDataPostLogin checks it for duplicates before appending.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * ButterKnife.bind must run before bindAutocomplete because that method touches
     * login_process_screen. bindAutocomplete shows the overlay and bindEvent hides it again. Any
     * exception in the try, including one from missing extras or a missing message, ends in the
     * catch, which hides the overlay and shows the error dialog.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        AppUtilities.initializeAppData(this);
        bundle = getIntent().getExtras();
        bindAutocomplete();
        try{
            bindEvent();
            // A non-empty "message" extra from the launching screen is shown as a dialog as soon
            // as the screen opens.
            if(!bundle.getString("message").equals("")){
                AppUtilities.showMessageDialog(this,bundle.getString("message"));
            }
        }catch(Exception e){
            login_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(this,e);
        }
    }
    private void bindEvent() throws Exception{
        login_password_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key or IME "done" action triggers sign-in
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("ContentValues", "Enter pressed");
                    try {
                        invokeSignIn();
                    }catch(Exception e){
                        // invokeSignIn declares no checked exceptions, so only runtime exceptions
                        // can reach this rethrow.
                        throw e;
                    }
                }

                // Returning false reports the action as not consumed, so the keyboard's default
                // handling for the action still runs after sign-in starts.
                return false;
            }
        });
        // Hides the overlay that bindAutocomplete made visible.
        login_process_screen.setVisibility(View.GONE);
    }

    /**
     * The suggestions are stored under "suggested_usercode" as a JSON array of objects; "no" is
     * the default that means nothing is stored yet. For example,
     * [{"usercode":"A1"},{"usercode":"B2"}] gives the list A1, B2. Malformed JSON shows an error
     * dialog, and arrayList keeps whatever entries were added before the failure.
     */
    private void bindAutocomplete(){
        login_process_screen.setVisibility(View.VISIBLE);
        if(!(AppGlobal.xpresso_data.getString("suggested_usercode","no").equals("no"))){
            arrayList = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode","no"));
                for(int i=0;i<array.length();i++){
                    arrayList.add(array.getJSONObject(i).getString("usercode"));
                }
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                login_usercode_input.setAdapter(adapter);
            }catch(JSONException e){
                AppUtilities.showErrorDialog(this,e);
            }
        }
    }
    /**
     * Copies the login record into the static UserData fields. Any missing key throws
     * JSONException, and in that case ActiveSession is not set. The balance and group flags are
     * reset to defaults, so values from an earlier sign-in in the same process do not remain.
     */
    private void saveUserDataGlobally(JSONObject main_obj) throws JSONException{
        UserData.UserId = Integer.parseInt(main_obj.get("userid").toString());
        UserData.UserCode = main_obj.get("usercode").toString();
        UserData.UserName = main_obj.get("username").toString();
        UserData.Mobile = main_obj.get("mobile").toString();
        UserData.Email = main_obj.get("emailid").toString();
        UserData.SessionKey = main_obj.get("sessionkey").toString();
        UserData.UserType = Integer.parseInt(main_obj.get("usertype").toString());
        UserData.AvlLimit = 0;
        UserData.easypay = false;
        UserData.YMTGRP = false;
        UserData.IsEkoGrp = false;
        // ParentId is read only for user types other than 1. A missing or non-numeric parentid
        // leaves it 0.
        if(UserData.UserType!=1){
            UserData.ParentId = 0;
            try {
                if(main_obj.has("parentid")) {
                    UserData.ParentId = Integer.parseInt(main_obj.get("parentid").toString());
                }
            }catch (NumberFormatException e){
                // a non-numeric parentid is ignored
            }
        }
        // Set last, so it is true only after every required field was read.
        AppGlobal.ActiveSession = true;
    }
    /**
     * The sign-in button's handler; pressing Enter in the password field takes the same path.
     */
    @OnClick(R.id.login_action_btn)
    void signIN() {
        invokeSignIn();
    }
    @OnClick(R.id.login_forgot_pwd_link)
    void ForgotPWD(){
        Intent intent = new Intent(this,ForgotPasswordActivity.class);
        startActivity(intent);
    }
    /**
     * The blank checks run on the raw text, and the request sends the trimmed values. The usercode
     * is checked before the password, so only one message shows at a time.
     */
    private void invokeSignIn(){
        if(this.login_usercode_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(this,"UserCode cannot blank !!! please input UserCode.");
        }else if(this.login_password_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(this,"PassWord cannot blank !!! please input PassWord.");
        }else {
            try{
                if(!AppUtilities.isNetworkConnected(LoginActivity.this)){
                    AppUtilities.showMessageDialog(LoginActivity.this,LoginActivity.this.getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                }else{
                    login_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so that getResponse reads the reply as a login result.
                    api_tag="login";
                    UserAPIMethod.NewSession(login_usercode_input.getText().toString().trim(),
                            login_password_input.getText().toString().trim(),LoginActivity.this);
                }
            }catch(Exception e){
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this,e);
            }
        }
    }
    /**
     * Adds the signed-in usercode to the stored suggestion list and to the live adapter. A code is
     * appended only if it is not already in the stored list.
     */
    private void saveDataPostLogin(){
        try {
            JSONArray array;
            // The "no" default means no list is stored yet, so the new list starts empty.
            if(AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")){
                array = new JSONArray();
            }else{
                array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
            }
            // The duplicate test uses arrayList, which bindAutocomplete filled from the same
            // preference.
            if(!arrayList.contains(login_usercode_input.getText().toString().trim())){
                SharedPreferences.Editor editor = AppGlobal.xpresso_data.edit();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("usercode",login_usercode_input.getText().toString().trim());
                array.put(jsonObject);
                editor.putString("suggested_usercode", array
                        .toString());
                // commit writes the preference synchronously before the adapter is rebuilt.
                editor.commit();
                arrayList.add(login_usercode_input.getText().toString().trim());
                // A new adapter is set so the dropdown includes the code just added.
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                login_usercode_input.setAdapter(adapter);
            }
        }catch(JSONException e){
            AppUtilities.showErrorDialog(this,e);
        }
    }
    /**
     * The overlay is hidden first so that it is cleared on every path. A reply containing "Error:
     * " is shown as it is. Otherwise the reply must be a JSON array, and only its first object is
     * read. A status of "0" means failure, and "description" then holds the message.
     */
    @Override
    public void getResponse(String response) {
        login_process_screen.setVisibility(View.GONE);
        if(response.contains("Error: ")){
            AppUtilities.showMessageDialog(this,response);
        }else{
            try{
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_tag.equals("login")){
                        if(main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(this,main_obj.get("description").toString());
                        }else{
                            saveUserDataGlobally(main_obj);
                            // The order matters: UserData is filled before the version check,
                            // because routing reads UserData.UserType.
                            saveDataPostLogin();
                            // Chains the version request; its reply returns here with api_tag set
                            // to "getver".
                            validateandHit();
                        }
                    }else if(api_tag.equals("getver")){
                        if(main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(this,main_obj.get("description").toString());
                        }else{
                            try {
                                PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                // Compares the installed versionCode with the server's. For
                                // example, installed 5 against "7" shows the update dialog, while
                                // 5 against "5" goes on to routing.
                                if (pinfo.versionCode < Integer.parseInt(main_obj.get("versionCode").toString())) {
                                    AppUtilities.showVersionUpdateDialog(this, "There is newer version of this application available !!! , please click update to upgrade now.");
                                } else {
                                    // Type 3 opens MainActivity, 2 opens CSFMainActivity, 1 opens
                                    // CMFMainActivity and 91 opens SubCSFMainActivity. finish
                                    // removes the login screen from the back stack.
                                    if(UserData.UserType == 3){
                                        Intent intent = new Intent(this,MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else if(UserData.UserType == 2){
                                        Intent intent = new Intent(this,CSFMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else if(UserData.UserType == 1){
                                        Intent intent = new Intent(this,CMFMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else if(UserData.UserType == 91){
                                        Intent intent = new Intent(this,SubCSFMainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }else{
                                        AppUtilities.showMessageDialog(this,"Logged UserType has not access to any page till now!!!");
                                    }
                                }
                            }catch(PackageManager.NameNotFoundException e){
                                AppUtilities.showErrorDialog(this,e);
                            }
                        }
                    }
                }else{
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            }catch(JSONException e){
                // For a version reply that fails to parse, the user is still routed by type, so a
                // bad version response does not block entry. A parse failure for any other request
                // shows the error dialog.
                if(api_tag.equals("getver")){
                    if(UserData.UserType == 3){
                        Intent intent = new Intent(this,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }else if(UserData.UserType == 2){
                        Intent intent = new Intent(this,CSFMainActivity.class);
                        startActivity(intent);
                        finish();
                    }else if(UserData.UserType == 1){
                        Intent intent = new Intent(this,CMFMainActivity.class);
                        startActivity(intent);
                        finish();
                    }else if(UserData.UserType == 91){
                        Intent intent = new Intent(this,SubCSFMainActivity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        AppUtilities.showMessageDialog(this,"Logged UserType has not access to any page till now!!!");
                    }
                }else{
                    AppUtilities.showErrorDialog(this,e);
                }
            }
        }
    }
    /**
     * Starts the version check after login. If the device is offline, only a message is shown; the
     * overlay is already hidden by getResponse.
     */
    private void validateandHit(){
        if(!AppUtilities.isNetworkConnected(LoginActivity.this)){
            AppUtilities.showMessageDialog(LoginActivity.this,LoginActivity.this.getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
        }else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getver";
                UserAPIMethod.GetAppVersion(this);
            } catch (Exception e) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
    /**
     * Sends an UpdateAppVersion request under the tag "updver". getResponse has no branch for that
     * tag, so its reply only hides the overlay, or shows a message for an error reply, an empty
     * array or a parse failure.
     */
    private void updateVer(){
        if(!AppUtilities.isNetworkConnected(LoginActivity.this)){
            AppUtilities.showMessageDialog(LoginActivity.this,LoginActivity.this.getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
        }else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "updver";
                UserAPIMethod.UpdateAppVersion(this);
            } catch (Exception e) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
}
