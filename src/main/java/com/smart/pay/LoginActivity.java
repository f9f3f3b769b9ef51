/*
 * Signs a user in through two chained server calls and then opens the home screen that matches the
 * user's type. A tap on the sign-in button or the keyboard's done key runs invokeSignIn, which
 * checks the inputs and sends a new-session request. getResponse receives every reply, and
 * api_tag, set just before each request, tells it which call answered. A successful login stores
 * the user globally, remembers the user code for autocomplete and requests the app version. The
 * version reply either asks for an update or picks the next activity from UserData.UserType.
 */
package com.smart.pay;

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

import com.smart.pay.adapters.UserCodeAutocomplete;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.cmfpackage.CMFMainActivity;
import com.smart.pay.csfpackage.CSFMainActivity;
import com.smart.pay.models.UserData;
import com.smart.pay.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;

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
     * Extras of the launching intent; a non-empty "message" entry is shown in a dialog once the
     * screen is set up.
     */
    private Bundle bundle;
    /**
     * Names the request in flight ("login", "getver" or "updver") so getResponse knows how to read
     * the reply; it must be assigned before the request is sent, because every reply arrives
     * through the same callback.
     */
    private String api_tag = "";
    /**
     * User codes offered by the autocomplete adapter, loaded from saved preferences and extended
     * after each new login.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Views are bound first because bindAutocomplete and bindEvent use the injected fields
        // right away.
        ButterKnife.bind(this);
        AppUtilities.initializeAppData(this);

        bundle = this.getIntent().getExtras();
        // bindAutocomplete shows the process screen and bindEvent hides it again, so it is visible
        // only while suggestions load; an exception from bindEvent also hides it and shows an
        // error.
        bindAutocomplete();
        try {
            bindEvent();
            if (bundle != null && bundle.getString("message") != null && !bundle.getString("message").equals("")) {
                AppUtilities.showMessageDialog(this, bundle.getString("message"));
            }
        } catch (Exception vError) {
            login_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(this, vError);
        }
    }

    private void bindEvent() throws Exception {
        login_password_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent event) {
                // Either a hardware Enter key-down or the soft keyboard's done action starts
                // sign-in; returning false lets the editor's default handling of the action
                // continue.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("ContentValues", "Enter pressed");
                    try {
                        invokeSignIn();
                    } catch (Exception v_error) {
                        throw v_error;
                    }
                }
                return false;
            }
        });

        login_process_screen.setVisibility(View.GONE);
    }

    private void bindAutocomplete() {
        login_process_screen.setVisibility(View.VISIBLE);
        // The preference value "no" is the default returned when no suggestions were ever saved;
        // otherwise the value holds a JSON array like [{"usercode":"A1"},{"usercode":"B2"}], and
        // each usercode string in it becomes an autocomplete entry.
        if (!AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
            arrayList = new ArrayList<>();
            try {
                JSONArray j_array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
                for (int j = 0; j < j_array.length(); j++) {
                    JSONObject j_obj = j_array.getJSONObject(j);
                    arrayList.add(j_obj.getString("usercode"));
                }
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                login_usercode_input.setAdapter(adapter);
            } catch (JSONException j_error) {
                AppUtilities.showErrorDialog(this, j_error);
            }
        }
    }

    /**
     * Copies the login reply into the static UserData fields that later screens read. Each value
     * is read through toString, so the server may send numbers or strings, but userid and usertype
     * must still parse as integers. The session is marked active only after every field has been
     * stored.
     */
    private void saveUserDataGlobally(JSONObject main_obj) throws JSONException {
        UserData.UserId = Integer.parseInt(main_obj.get("userid").toString());
        UserData.UserCode = main_obj.get("usercode").toString();
        UserData.UserName = main_obj.get("username").toString();
        UserData.Mobile = main_obj.get("mobile").toString();
        UserData.Email = main_obj.get("emailid").toString();
        UserData.SessionKey = main_obj.get("sessionkey").toString();
        UserData.UserType = Integer.parseInt(main_obj.get("usertype").toString());
        // Only users whose type is not 1 read parentid. A missing or non-integer value leaves
        // ParentId 0.
        if (UserData.UserType != 1) {
            UserData.ParentId = 0;
            try {
                if (main_obj.has("parentid")) {
                    UserData.ParentId = Integer.parseInt(main_obj.get("parentid").toString());
                }
            } catch (NumberFormatException nFexcError) {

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
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    private void invokeSignIn() {
        // The blank checks use the raw text while the request sends trimmed text, so input made
        // only of spaces passes here and reaches the server as an empty string.
        if (login_usercode_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(this, "UserCode cannot blank !!! please input UserCode.");
        } else if (login_password_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(this, "PassWord cannot blank !!! please input PassWord.");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(this)) {
                    AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The process screen stays visible until getResponse hides it when the reply
                    // arrives.
                    login_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "login";
                    UserAPIMethod.NewSession(login_usercode_input.getText().toString().trim(), login_password_input.getText().toString().trim(), this);
                }
            } catch (Exception vError) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, vError);
            }
        }
    }

    /**
     * Adds the signed-in user code to the saved suggestion array and to the live adapter. Example:
     * with [{"usercode":"A1"}] stored and "B2" entered, the preference becomes
     * [{"usercode":"A1"},{"usercode":"B2"}] and B2 joins the dropdown; entering "A1" again changes
     * nothing.
     */
    private void saveDataPostLogin() {
        try {
            JSONArray j_array;
            if (AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
                j_array = new JSONArray();
            } else {
                j_array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
            }
            // only add the user code if it is not already among the saved suggestions
            String userCode = login_usercode_input.getText().toString().trim();
            boolean alreadySaved = false;
            for (int j = 0; j < j_array.length(); j++) {
                // optJSONObject returns null for entries that are not objects, so such entries are
                // skipped instead of throwing.
                JSONObject saved_obj = j_array.optJSONObject(j);
                if (saved_obj != null && userCode.equals(saved_obj.optString("usercode"))) {
                    alreadySaved = true;
                    break;
                }
            }
            if (!alreadySaved) {
                SharedPreferences.Editor editField = AppGlobal.xpresso_data.edit();
                JSONObject j_obj = new JSONObject();
                j_obj.put("usercode", login_usercode_input.getText().toString().trim());
                j_array.put(j_obj);
                editField.putString("suggested_usercode", j_array.toString());
                // commit writes the preference synchronously, so the suggestion is stored before
                // the next screen opens.
                editField.commit();
                arrayList.add(login_usercode_input.getText().toString().trim());
                // A new adapter is built around the grown list so the dropdown shows the added
                // code.
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                login_usercode_input.setAdapter(adapter);
            }
        } catch (JSONException j_error) {
            AppUtilities.showErrorDialog(this, j_error);
        }
    }

    @Override
    public void getResponse(String Response) {
        // Hidden first; validateandHit shows it again when the version request follows a login.
        login_process_screen.setVisibility(View.GONE);

        if (Response.contains("Error: ")) {
            AppUtilities.showMessageDialog(this, Response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(Response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("login")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                        } else {
                            // The order matters: user data must be stored before the version
                            // request, because the routing in that reply reads UserData.UserType.
                            saveUserDataGlobally(main_obj);
                            saveDataPostLogin();
                            validateandHit();
                        }
                    } else if (api_tag.equals("getver")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                        } else {
                            // compare the installed version with the version reported by the server
                            try {
                                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                int version = pInfo.versionCode;
                                // Example: an installed versionCode of 12 against a server
                                // versionCode of "14" shows the update dialog and stays on this
                                // screen; a local value of 14 or higher goes on to routing.
                                if (version < Integer.parseInt(main_obj.get("versionCode").toString())) {
                                    AppUtilities.showVersionUpdateDialog(this, "There is newer version of this application available !!! , please click update to upgrade now.");
                                } else {
                                    // The user type picks the home screen: 3 opens MainActivity, 2
                                    // opens CSFMainActivity, 1 opens CMFMainActivity and 91 opens
                                    // SubCSFMainActivity. finish removes the login screen from the
                                    // back stack. Any other type stays here with a message.
                                    if (UserData.UserType == 3) {
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        finish();
                                    } else if (UserData.UserType == 2) {
                                        startActivity(new Intent(LoginActivity.this, CSFMainActivity.class));
                                        finish();
                                    } else if (UserData.UserType == 1) {
                                        startActivity(new Intent(LoginActivity.this, CMFMainActivity.class));
                                        finish();

                                    } else if (UserData.UserType == 91) {
                                        startActivity(new Intent(LoginActivity.this, SubCSFMainActivity.class));
                                        finish();
                                    } else {
                                        AppUtilities.showMessageDialog(this, "Logged UserType has not access to any page till now!!!");
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException nameError) {
                                AppUtilities.showErrorDialog(this, nameError);
                            }
                        }
                    }
                } else {
                    // An empty array is treated as missing data for either request.
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException v_error) {
                // When the version reply cannot be parsed, or lacks a field read above, the same
                // type-based routing runs without the version check; a parse failure in the login
                // reply shows the error instead.
                if (api_tag.equals("getver")) {
                    if (UserData.UserType == 3) {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else if (UserData.UserType == 2) {
                        startActivity(new Intent(LoginActivity.this, CSFMainActivity.class));
                        finish();
                    } else if (UserData.UserType == 1) {
                        startActivity(new Intent(LoginActivity.this, CMFMainActivity.class));
                        finish();

                    } else if (UserData.UserType == 91) {
                        startActivity(new Intent(LoginActivity.this, SubCSFMainActivity.class));
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(this, "Logged UserType has not access to any page till now!!!");
                    }
                } else {
                    AppUtilities.showErrorDialog(this, v_error);
                }
            }
        }
    }

    /**
     * Sends the version request that follows a successful login; without a network the user stays
     * here with a message, although the session data is already stored.
     */
    private void validateandHit() {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getver";
                UserAPIMethod.GetAppVersion(this);
            } catch (Exception vError) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, vError);
            }
        }
    }

    /**
     * Sends an update request under the tag "updver", which no branch of getResponse matches. Its
     * reply therefore only hides the process screen, and it shows a dialog only if the reply is an
     * error, empty or not parsable.
     */
    private void updateVer() {
        if (!AppUtilities.isNetworkConnected(this)) {
            AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            try {
                login_process_screen.setVisibility(View.VISIBLE);
                api_tag = "updver";
                UserAPIMethod.UpdateAppVersion(this);
            } catch (Exception vError) {
                login_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, vError);
            }
        }
    }
}
