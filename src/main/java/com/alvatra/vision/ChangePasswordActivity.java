/*
 * Lets a user change a password. onCreate shows the "message" extra from the launching intent and
 * fills user-code suggestions from stored JSON. The button handler validates the password fields,
 * checks the network, shows a progress panel and sends the trimmed values to
 * UserAPIMethod.ChangePassword with this activity as the callback. The reply comes back in
 * getResponse, which hides the panel. On success it clears the stored user code and session key
 * and opens LoginActivity with the server's description; otherwise it shows the description or the
 * error text in a dialog.
 */
package com.alvatra.vision;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.adapters.UserCodeAutocomplete;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements ApiDataInterface {
    /**
     * Holds the user codes shown by the autocomplete; bindAutocomplete replaces it only when
     * stored suggestions exist.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private Bundle bundle;
    @BindView(R.id.changePWD_process_screen)
    LinearLayout changePWD_process_screen;
    @BindView(R.id.cp_usercode_input)
    AutoCompleteTextView cp_usercode_input;
    @BindView(R.id.fp_oldpass_input)
    EditText fp_oldpass_input;
    @BindView(R.id.fp_newpass_input)
    EditText fp_newpass_input;
    @BindView(R.id.fp_cnfpass_input)
    EditText fp_cnfpass_input;
    @BindView(R.id.fp_action_btn)
    Button fp_action_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Must run before bindAutocomplete and any use of the annotated fields, because those view
        // fields stay null until ButterKnife assigns them.
        ButterKnife.bind(this);
        bindAutocomplete();
        // The "message" extra is shown at once, for example the text ForgotPasswordActivity passes
        // from the server's "Data" field.
        bundle=getIntent().getExtras();
        AppUtilities.showMessageDialog(this, bundle.getString("message"));
    }

    /*--------------------Change Password Button Click-----------------------------*/
    @OnClick(R.id.fp_action_btn)
    void changePWD() {
        // isValidate shows its own dialog when a check fails, so nothing more is done here when it
        // returns false.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(this)) {
                    AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) +
                            " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The panel is shown before the request; getResponse hides it when a reply
                    // arrives, and the catch block hides it if the call throws.
                    changePWD_process_screen.setVisibility(View.VISIBLE);
                    UserAPIMethod.ChangePassword(cp_usercode_input.getText().toString().trim(),
                            fp_oldpass_input.getText().toString().trim(),
                            fp_newpass_input.getText().toString().trim(),
                            fp_cnfpass_input.getText().toString().trim(), this);
                }
            } catch (Exception e) {
                changePWD_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /*------------------------binding Autocomplete for UserCode----------------------------*/
    private void bindAutocomplete() {
        // getString returns the default "no" when the key is absent, so parsing runs only when
        // suggestions were stored.
        if (!(AppGlobal.xpresso_data.getString("suggested_usercode", "no")).equals("no")) {
            arrayList = new ArrayList<>();
            try {
                JSONArray jobj = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
                for (int i = 0; i < jobj.length(); i++) {
                    // The stored value is expected to be an array of objects, each with a
                    // "usercode" key; for example [{"usercode":"A1"},{"usercode":"B2"}] gives the
                    // list A1, B2.
                    arrayList.add(jobj.getJSONObject(i).getString("usercode"));
                }
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                cp_usercode_input.setAdapter(adapter);
            } catch (JSONException e) {
                // A malformed array or an entry without "usercode" lands here before setAdapter
                // runs, so the field gets no suggestions but still accepts typed input.
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /*-----------------------Validating on Form Submit----------------------------------*/
    private boolean isValidate() {
        // The checks stop at the first failure, so only one dialog appears: old, new and confirm
        // password must be non-empty, then confirm must equal new after trimming, so "abc " and
        // "abc" count as a match.
        boolean valid = true;
        if (fp_oldpass_input.getText().toString().trim().equals("")) {
            valid = false;
            AppUtilities.showMessageDialog(this, "Old Password cannot be blank!!!");
        } else if (fp_newpass_input.getText().toString().trim().equals("")) {
            valid = false;
            AppUtilities.showMessageDialog(this, "New Password cannot be blank!!!");
        } else if (fp_cnfpass_input.getText().toString().trim().equals("")) {
            valid = false;
            AppUtilities.showMessageDialog(this, "Confirm Password is not valid!!!");
        } else if (!(fp_cnfpass_input.getText().toString().trim().equals(fp_newpass_input.getText().toString().trim()))) {
            valid = false;
            AppUtilities.showMessageDialog(this, "Confirm Password did not match!!!");
        }
        return valid;
    }

    @Override
    public void getResponse(String response) {
        changePWD_process_screen.setVisibility(View.GONE);
        // Text containing "Error: " is shown as it is and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first element is read, and it must carry "status" and "description".
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status "1" means success: the stored user code and session key are emptied
                    // before LoginActivity opens, and finish closes this screen.
                    if (main_obj.get("status").toString().equals("1")) {
                        AppGlobal.userData.UserCode="";AppGlobal.userData.SessionKey="";
                        startActivity(new Intent(this, LoginActivity.class).putExtra("message", main_obj.get("description").toString()));
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                    }
                } else {
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // A missing key or a non-array reply ends here; the panel was already hidden
                // above.
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
}
