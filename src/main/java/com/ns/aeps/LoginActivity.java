/*
 * Signs a user in with a user code and password, then checks the app version before opening the
 * home screen that matches the user's type. Both requests go through UserAPIMethod with this
 * activity as the callback, and api_tag records which request is pending so getResponse knows how
 * to read the reply. A successful "login" reply stores the user in UserData, saves the user code
 * in shared preferences for autocomplete, and starts the "getver" request. login_process_screen is
 * shown while a request runs and hidden when a reply or an error arrives.
 */
package com.ns.aeps;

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

import com.ns.aeps.adapters.UserCodeAutocomplete;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.cmfpackage.CMFMainActivity;
import com.ns.aeps.csfpackage.CSFMainActivity;
import com.ns.aeps.models.UserData;
import com.ns.aeps.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives replies to its requests through getResponse, the ApiDataInterface callback.
 */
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
    private Bundle bundle;
    /**
     * User codes already offered as suggestions; saveDataPostLogin checks this list before storing
     * a code, so it has to mirror the stored suggestion list.
     */
    private ArrayList<String> arrayList = new ArrayList<String>();
    /**
     * Names the request awaiting a reply, "login" or "getver", and is set just before each request
     * goes out; it stays empty until the first request.
     */
    private String api_tag = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        AppUtilities.initializeAppData(this);
        bundle = getIntent().getExtras();
        // bindAutocomplete shows the progress overlay, and bindEvent hides it again, or the catch
        // below hides it if bindEvent or the message dialog throws.
        bindAutocomplete();
        try {
            bindEvent();
            // Shows the "message" extra only when it is present and non-empty; a missing extra or
            // an empty string shows nothing.
            if (bundle != null && bundle.getString("message") != null && !bundle.getString("message").equals("")) {
                AppUtilities.showMessageDialog(LoginActivity.this, bundle.getString("message"));
            }
        } catch (Exception ex) {
            // bindEvent hides the overlay only when it finishes, so the catch has to hide it as
            // well.
            login_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(LoginActivity.this, ex);
        }

    }

    private void bindEvent() throws Exception {


        login_password_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Treats either a hardware Enter key-down or the keyboard's Done action as a
                // sign-in request. Returning false leaves the event unconsumed, so the editor's
                // default handling still runs.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("ContentValues", "Enter pressed");
                    try {
                        invokeSignIn();
                    } catch (Exception e) {
                        throw e;
                    }
                }
                return false;
            }
        });
        // Ends the busy state that bindAutocomplete started.
        login_process_screen.setVisibility(View.GONE);
    }

    private void bindAutocomplete() {
        login_process_screen.setVisibility(View.VISIBLE);
        // The stored value is a JSON array of objects, each holding a "usercode", for example
        // [{"usercode":"A1"}]. The default "no" means nothing has been saved yet, and the adapter
        // is then left unset.
        if (!AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
            arrayList = new ArrayList<String>();
            try {
                JSONArray array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));

                for (int i = 0; i < array.length(); i++) {
                    // A malformed entry or a missing key throws JSONException, which stops the
                    // loop and skips setting the adapter; codes read before that point stay in
                    // arrayList.
                    arrayList.add(array.getJSONObject(i).getString("usercode"));
                }

                UserCodeAutocomplete adapter = new UserCodeAutocomplete(LoginActivity.this, arrayList);
                login_usercode_input.setAdapter(adapter);


            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * Copies the login reply into UserData's static fields and marks AppGlobal.ActiveSession. The
     * numeric fields go through Integer.parseInt, so a non-numeric userid or usertype throws
     * NumberFormatException rather than JSONException.
     */
    private void saveUserDataGlobally(JSONObject main_obj) throws JSONException {
        UserData.UserId = Integer.parseInt(main_obj.get("userid").toString());
        UserData.UserCode = main_obj.get("usercode").toString();
        UserData.UserName = main_obj.get("username").toString();
        UserData.Mobile = main_obj.get("mobile").toString();
        UserData.Email = main_obj.get("emailid").toString();
        UserData.SessionKey = main_obj.get("sessionkey").toString();
        UserData.UserType = Integer.parseInt(main_obj.get("usertype").toString());
        // Only users whose type is not 1 get a ParentId. It is reset to 0 first, so a missing or
        // non-numeric parentid leaves 0; for type 1, ParentId keeps whatever value it already
        // held.
        if (UserData.UserType != 1) {
            UserData.ParentId = 0;
            try {
                if (main_obj.has("parentid")) {
                    UserData.ParentId = Integer.parseInt(main_obj.get("parentid").toString());
                }

            } catch (NumberFormatException ne) {

            }
        }
        AppGlobal.ActiveSession = true;
    }


    @OnClick(R.id.login_action_btn)
    void signIN() {
        invokeSignIn();
    }

    @OnClick(R.id.login_forgot_pwd_link)
    void ForgotPWD() {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Checks three things in order: an empty user code, an empty password, then the network. Only
     * when all pass does it set api_tag to "login" and send the trimmed credentials. The empty
     * checks use the untrimmed text, so input made only of spaces passes them and is sent as an
     * empty string.
     */
    private void invokeSignIn() {
        if (login_usercode_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(this, "UserCode cannot blank !!! please input UserCode.");
        } else if (login_password_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(this, "PassWord cannot blank !!! please input PassWord.");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(LoginActivity.this)) {
                    AppUtilities.showMessageDialog(LoginActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay stays up until getResponse or the catch below hides it.
                    login_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so that the reply, when it arrives, is read as a login
                    // reply.
                    api_tag = "login";
                    UserAPIMethod.NewSession(login_usercode_input.getText().toString().trim(), login_password_input.getText().toString().trim(), LoginActivity.this);
                }
            } catch (Exception ex) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(LoginActivity.this, ex);
            }
        }
    }

    /**
     * Appends the typed user code to the stored suggestion list when arrayList lacks it, then
     * rebuilds the adapter so the new code is offered at once. For example, stored
     * [{"usercode":"A1"}] and input "B2" write [{"usercode":"A1"},{"usercode":"B2"}].
     */
    private void saveDataPostLogin() {
        try {

            JSONArray array;
            if (AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
                array = new JSONArray();
            } else {
                array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
            }

            if (!arrayList.contains(login_usercode_input.getText().toString().trim())) {
                SharedPreferences.Editor edit = AppGlobal.xpresso_data.edit();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("usercode", login_usercode_input.getText().toString().trim());
                array.put(jsonObject);
                edit.putString("suggested_usercode", array.toString());
                // commit writes to storage synchronously, unlike apply.
                edit.commit();
                arrayList.add(login_usercode_input.getText().toString().trim());
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(LoginActivity.this, arrayList);
                login_usercode_input.setAdapter(adapter);
            }
        } catch (JSONException e) {
            AppUtilities.showErrorDialog(this, e);
        }
    }

    @Override
    public void getResponse(String response) {
        // Hides the overlay for every reply, errors included, before working out what the reply
        // means.
        login_process_screen.setVisibility(View.GONE);

        // Any reply text containing "Error: " is shown as it is and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(LoginActivity.this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the reply array is read; an empty array shows the
                // not-found message instead.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("login")) {
                        // A status of "0" shows the reply's description and stops here; any other
                        // status value is treated as success.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                        } else {

                            saveUserDataGlobally(main_obj);

                            saveDataPostLogin();

                            // A successful login leads straight into the version check, so
                            // getResponse runs a second time, with api_tag set to "getver".
                            validateandHit();
                        }
                    } else if (api_tag.equals("getver")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                        } else {

                            try {
                                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                int versionCode = pInfo.versionCode;
                                int Vernum = Integer.parseInt(main_obj.get("versionCode").toString());

                                // Compares the installed versionCode with the one in the reply.
                                // Installed 5 against reply 6 shows the update dialog and stays on
                                // this screen; 6 against 6, or 7 against 6, continues to the home
                                // screen.
                                if (versionCode < Vernum) {
                                    AppUtilities.showVersionUpdateDialog(this, "There is newer version of this application available !!! , please click update to upgrade now.");
                                } else {
                                    // Picks the home screen by the UserData.UserType saved at
                                    // login: types 3, 2, 1 and 91 each open their own activity and
                                    // finish this one, so Back does not return to login. Any other
                                    // type stays here and shows a message.
                                    if (UserData.UserType == 3) {
                                        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    } else if (UserData.UserType == 2) {
                                        Intent mainIntent = new Intent(LoginActivity.this, CSFMainActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    } else if (UserData.UserType == 1) {
                                        Intent mainIntent = new Intent(LoginActivity.this, CMFMainActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    } else if (UserData.UserType == 91) {
                                        Intent mainIntent = new Intent(LoginActivity.this, SubCSFMainActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    } else {
                                        AppUtilities.showMessageDialog(LoginActivity.this, "Logged UserType has not access to any page till now!!!");
                                    }
                                }

                            } catch (PackageManager.NameNotFoundException e) {
                                AppUtilities.showErrorDialog(this, e);
                            }
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // A malformed version response still lets the user into the app
                if (api_tag.equals("getver")) {
                    // Routes by user type the same way as the normal version path, but without any
                    // version comparison; a JSONException from a login reply goes to the error
                    // dialog instead.
                    if (UserData.UserType == 3) {
                        Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    } else if (UserData.UserType == 2) {
                        Intent mainIntent = new Intent(LoginActivity.this, CSFMainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    } else if (UserData.UserType == 1) {
                        Intent mainIntent = new Intent(LoginActivity.this, CMFMainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    } else if (UserData.UserType == 91) {
                        Intent mainIntent = new Intent(LoginActivity.this, SubCSFMainActivity.class);
                        startActivity(mainIntent);
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(LoginActivity.this, "Logged UserType has not access to any page till now!!!");
                    }
                } else
                    AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * Starts the version request once login has succeeded. With no network it shows a message, and
     * the overlay stays hidden because getResponse has already hidden it.
     */
    private void validateandHit() {
        if (!AppUtilities.isNetworkConnected(LoginActivity.this)) {
            AppUtilities.showMessageDialog(LoginActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                // Set before the request so that its reply takes the "getver" branch in
                // getResponse.
                api_tag = "getver";
                UserAPIMethod.GetAppVersion(LoginActivity.this);
            } catch (Exception ex) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, ex);
            }
        }
    }

    private void updateVer() {
        if (!AppUtilities.isNetworkConnected(LoginActivity.this)) {
            AppUtilities.showMessageDialog(LoginActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "updver";
                UserAPIMethod.UpdateAppVersion(LoginActivity.this);
            } catch (Exception ex) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, ex);
            }
        }
    }

}
