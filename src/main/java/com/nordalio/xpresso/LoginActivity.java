/*
 * Sign-in screen that checks the user code and password, calls the login API, and on success
 * copies the reply into static UserData fields, saves the user code as an autocomplete suggestion,
 * then requests the app version and opens a home activity chosen by user type. Replies come back
 * through getResponse, which reads the api_tag field to tell which request a reply answers, so
 * api_tag must be set before each API call. Used user codes are kept as a JSON array in the
 * suggested_usercode preference and fed to the autocomplete adapter. login_process_screen is shown
 * while a request is pending and hidden when a reply or error arrives.
 */
package com.nordalio.xpresso;

import android.content.Intent;
import android.content.SharedPreferences;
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

import com.nordalio.xpresso.adapters.UserCodeAutocomplete;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.cmfpackage.CMFMainActivity;
import com.nordalio.xpresso.csfpackage.CSFMainActivity;
import com.nordalio.xpresso.models.UserData;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements ApiDataInterface {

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
     * Intent extras; only the "message" key is read, in onCreate.
     */
    private Bundle bundle;
    /**
     * User codes offered by the autocomplete: loaded by bindAutocomplete and extended by
     * saveDataPostLogin, which also uses it to skip codes already stored.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Names the pending request ("login", "getver" or "updver"); getResponse only acts on "login"
     * and "getver".
     */
    private String api_tag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Called before bindAutocomplete reads AppGlobal.xpresso_data.
        AppUtilities.initializeAppData(this);

        // getExtras() returns null when the intent has no extras; then no message is shown.
        bundle = getIntent().getExtras();
        // Shows the process screen; bindEvent hides it when it finishes, and the catch below hides
        // it if bindEvent throws.
        bindAutocomplete();

        try{
            bindEvent();

            // The message dialog appears only when the extra exists and is not empty.
            if (bundle != null && bundle.getString("message") != null && !bundle.getString("message").equals("")) {
                AppUtilities.showMessageDialog(this, bundle.getString("message"));
            }

        }catch (Exception e){
            login_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(LoginActivity.this, e);
        }
    }

    private void bindEvent() throws Exception {
        // Either the Enter key or the keyboard's Done action signs in. Returning false leaves the
        // event unconsumed, so default handling still runs.
        login_password_input.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE) ) {
                Log.i("ContentValues", "Enter pressed");
                try{
                    invokeSignIn();
                }catch (Exception e){
                    throw e;
                }
            }
            return false;
        });
        // Hides the process screen that bindAutocomplete made visible during startup.
        login_process_screen.setVisibility(View.GONE);
    }

    /**
     * Fills the autocomplete from the stored suggestions. "no" is the default returned when
     * nothing is stored, and then the adapter is left unset. Each array element must be an object
     * with a usercode key; for example [{"usercode":"A1"},{"usercode":"B2"}] gives the list [A1,
     * B2]. Malformed JSON shows an error dialog and sets no adapter.
     */
    private void bindAutocomplete() {
        login_process_screen.setVisibility(View.VISIBLE);

        if (!AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
            // Replaces the list instead of appending, so calling this again does not duplicate
            // entries.
            arrayList = new ArrayList<>();
            JSONArray jArray;
            try {
                jArray = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));

                for (int i = 0; i < jArray.length(); i++) {
                    arrayList.add(jArray.getJSONObject(i).
                            getString("usercode"));
                }
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(LoginActivity.this, arrayList);
                login_usercode_input.setAdapter(adapter);
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(LoginActivity.this, e);
            }
        }
    }

    /**
     * Copies the login reply into the static UserData fields. A missing key other than parentid
     * throws JSONException, and a non-integer userid or usertype throws NumberFormatException.
     * ActiveSession is set only when every read before it succeeds.
     */
    private void saveUserDataGlobally(JSONObject main_obj) throws JSONException {
        UserData.UserId = Integer.parseInt(main_obj.get("userid").toString());
        UserData.UserCode = main_obj.get("usercode").toString();
        UserData.UserName = main_obj.get("username").toString();
        UserData.Mobile = main_obj.get("mobile").toString();
        UserData.Email = main_obj.get("emailid").toString();
        UserData.SessionKey = main_obj.get("sessionkey").toString();
        UserData.UserType = Integer.parseInt(main_obj.get("usertype").toString());

        // ParentId is read only for user types other than 1. A missing or non-numeric parentid
        // leaves it 0.
        if (UserData.UserType != 1) {
            // Reset first so that a missing or unparsable parentid leaves 0 and not a value from
            // an earlier login.
            UserData.ParentId = 0;
            try {
                if (main_obj.has("parentid")) {
                    UserData.ParentId = Integer.parseInt(main_obj.get("parentid").toString());
                }
            } catch (NumberFormatException e) {

            }
        }
        AppGlobal.ActiveSession = true;
    }

    /**
     * Wired to the sign-in button by LoginActivity_ViewBinding; the keyboard path in bindEvent
     * reaches the same invokeSignIn.
     */
    @OnClick(R.id.login_action_btn)
    void signIN(){
        invokeSignIn();
    }

    @OnClick(R.id.login_forgot_pwd_link)
    void ForgotPWD(){
        startActivity(new Intent(LoginActivity.this, ForgotPasswordActivity.class));
    }

    /**
     * Both blank checks use the untrimmed text, while the values sent are trimmed; so input of
     * only spaces passes the checks and is sent as an empty string. Any exception from the network
     * check or the API call hides the process screen and shows an error dialog.
     */
    private void invokeSignIn() {
        if (login_usercode_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(LoginActivity.this, "UserCode cannot blank !!! please input UserCode.");
        } else if (login_password_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(LoginActivity.this, "PassWord cannot blank !!! please input PassWord.");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(this)) {
                    AppUtilities.showMessageDialog(LoginActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    login_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so that getResponse treats the reply as a login reply.
                    api_tag = "login";
                    UserAPIMethod.NewSession(login_usercode_input.getText().toString().trim(), login_password_input.getText().toString().trim(), LoginActivity.this);
                }
            }catch (Exception e){
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(LoginActivity.this, e);
            }
        }
    }

    /**
     * Adds the trimmed user code to the stored suggestions when arrayList does not already hold
     * it. For example, with [{"usercode":"A1"}] stored and a login as "B2",
     * [{"usercode":"A1"},{"usercode":"B2"}] is saved, B2 joins arrayList, and the adapter is
     * rebuilt. A repeat login as A1 changes nothing.
     */
    private void saveDataPostLogin() {
        try {
            JSONObject jsonObject;
            JSONArray jArray ;

            if (AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
                jArray = new JSONArray();
            } else {
                jArray = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
            }

            if (!arrayList.contains(login_usercode_input.getText().toString().trim())) {
                SharedPreferences.Editor editor = AppGlobal.xpresso_data.edit();
                jsonObject = new JSONObject();
                jsonObject.put("usercode", login_usercode_input.getText().toString().trim());
                jArray.put(jsonObject);

                editor.putString("suggested_usercode", jArray.toString());
                // commit writes the preference synchronously before the adapter is rebuilt.
                editor.commit();

                arrayList.add(login_usercode_input.getText().toString().trim());


                UserCodeAutocomplete adapter = new UserCodeAutocomplete(LoginActivity.this, arrayList);
                login_usercode_input.setAdapter(adapter);
            }

        } catch (JSONException e) {
            AppUtilities.showErrorDialog(LoginActivity.this, e);
        }
    }

    @Override
    public void getResponse(String response) {
        // Hidden before any parsing, so the busy screen goes away on error replies as well as on
        // success.
        login_process_screen.setVisibility(View.GONE);
        // the login response carries the session key, so it is not logged
        if (!api_tag.equals("login")) {
            Log.e(api_tag, response);
        }

        // Any reply containing "Error: " is shown as it is and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(LoginActivity.this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first element of the reply array is read; an empty array leads to the
                // "Data Couldn't found" dialog below.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("login")) {
                        // A status of "0" means the request was refused, and its description is
                        // shown to the user.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(LoginActivity.this, main_obj.get("description").toString());
                        } else {
                            // Order matters: user data is stored first because validateandHit
                            // changes api_tag to "getver", and its reply later chooses the home
                            // screen from UserData.UserType.
                            saveUserDataGlobally(main_obj);
                            saveDataPostLogin();
                            validateandHit();
                        }
                    } else if (api_tag.equals("getver")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(LoginActivity.this, main_obj.get("description").toString());
                        } else {
                            try {
                                // Compares the installed versionCode with the server's. For
                                // example, installed 5 and server 6 shows the update dialog and
                                // goes no further; installed 6 and server 6 goes on to the home
                                // screen.
                                if (this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode < Integer.parseInt(main_obj.get("versionCode").toString())) {
                                    AppUtilities.showVersionUpdateDialog(LoginActivity.this, "There is newer version of this application available !!! , please click update to upgrade now.");
                                } else {

                                    // User type 3 opens MainActivity, 2 opens CSFMainActivity, 1
                                    // opens CMFMainActivity and 91 opens SubCSFMainActivity, each
                                    // time finishing this activity so Back does not come back to
                                    // login; any other type stays here with a message.
                                    if (UserData.UserType == 3) {
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        LoginActivity.this.finish();
                                    }else if (UserData.UserType == 2) {
                                        startActivity(new Intent(LoginActivity.this, CSFMainActivity.class));
                                        LoginActivity.this.finish();
                                    }else if (UserData.UserType == 1) {
                                        startActivity(new Intent(LoginActivity.this, CMFMainActivity.class));
                                        LoginActivity.this.finish();
                                    }else if(UserData.UserType == 91) {
                                        startActivity(new Intent(LoginActivity.this, SubCSFMainActivity.class));
                                        LoginActivity.this.finish();
                                    }else{
                                        AppUtilities.showMessageDialog(LoginActivity.this, "Logged UserType has not access to any page till now!!!");
                                    }

                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                AppUtilities.showErrorDialog(LoginActivity.this, e);
                            }
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(LoginActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(LoginActivity.this, e);
            }
        }
    }

    /**
     * Second request after a successful login. The network is checked first, then api_tag is set
     * to "getver" before GetAppVersion so getResponse handles the version reply.
     */
    private void validateandHit() {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(LoginActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getver";
                UserAPIMethod.GetAppVersion(LoginActivity.this);
            }catch (Exception e){
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(LoginActivity.this, e);
            }
        }
    }

    /**
     * Same network check and process-screen handling as validateandHit, with the request tagged
     * "updver".
     */
    private void updateVer() {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(LoginActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "updver";
                UserAPIMethod.UpdateAppVersion(LoginActivity.this);
            }catch (Exception e){
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(LoginActivity.this, e);
            }
        }
    }
}
