/*
 * Starts a password reset from a user code and an email address, with user-code suggestions read
 * from stored JSON. forgotPWD validates the fields, checks the network, shows a progress panel and
 * calls UserAPIMethod.ForgotPassword with this activity as the callback. getResponse hides the
 * panel. On success it stores the typed user code and the returned session key in UserData and
 * opens ChangePasswordActivity with the server's "Data" text as its message; otherwise it shows
 * the description or the error text.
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
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements ApiDataInterface {
    /**
     * Holds the user codes for the autocomplete; bindAutocomplete replaces it only when stored
     * suggestions exist.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    @BindView(R.id.fp_process_screen)
    LinearLayout fp_process_screen;
    @BindView(R.id.fp_usercode_input)
    AutoCompleteTextView fp_usercode_input;
    @BindView(R.id.fp_email_input)
    EditText fp_email_input;
    @BindView(R.id.fp_mob_input)
    EditText fp_mob_input;
    @BindView(R.id.fp_action_btn)
    Button fp_action_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpwd);
        // Binding must come before bindAutocomplete, which uses the bound user-code field.
        ButterKnife.bind(this);
        bindAutocomplete();
    }

    /*--------------------Forgot Password Button Click-----------------------------*/
    @OnClick(R.id.fp_action_btn)
    void forgotPWD() {
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(this)) {
                    AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) +
                            " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The panel stays visible until getResponse or the catch block hides it.
                    fp_process_screen.setVisibility(View.VISIBLE);
                    // Only the trimmed user code and email are sent to the API.
                    UserAPIMethod.ForgotPassword(fp_usercode_input.getText().toString().trim(),
                            fp_email_input.getText().toString().trim(), this);
                }
            } catch (Exception e) {
                fp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /*-----------------------Validating on Form Submit----------------------------------*/
    private boolean isValidate() {
        boolean valid = true;
        // The checks run in order and stop at the first failure; AppGlobal.validate checks the
        // email format only after the email is known to be non-empty.
        if (fp_usercode_input.getText().toString().trim().equals("")) {
            valid = false;
            AppUtilities.showMessageDialog(this, "UserCode cannot be blank!!!");
        } else if (fp_email_input.getText().toString().trim().equals("")) {
            valid = false;
            AppUtilities.showMessageDialog(this, "Email Id cannot be blank!!!");
        } else if (!AppGlobal.validate(fp_email_input.getText().toString().trim())) {
            valid = false;
            AppUtilities.showMessageDialog(this, "Email Id is not valid!!!");
        }
        return valid;
    }

    /*------------------------binding Autocomplete for UserCode----------------------------*/
    private void bindAutocomplete() {
        // Skipped when nothing is stored, because getString then returns the default "no"; each
        // stored array entry must have a "usercode" key.
        if (!(AppGlobal.xpresso_data.getString("suggested_usercode", "no")).equals("no")) {
            arrayList = new ArrayList<>();
            try {
                JSONArray jobj = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
                for (int i = 0; i < jobj.length(); i++) {
                    arrayList.add(jobj.getJSONObject(i).getString("usercode"));
                }
                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                fp_usercode_input.setAdapter(adapter);
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        fp_process_screen.setVisibility(View.GONE);
        // Text containing "Error: " is shown as it is, without JSON parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // This reply uses capitalised keys, with Status "S" meaning success.
                    // SessionKey is an array whose first object carries "sessionkey"; for example
                    // {"SessionKey":[{"sessionkey":"k"}]} stores "k".
                    if (main_obj.get("Status").toString().equals("S")) {
                        UserData.UserCode=fp_usercode_input.getText().toString();
                        UserData.SessionKey=main_obj.getJSONArray("SessionKey").getJSONObject(0).getString("sessionkey");
                        // ChangePasswordActivity.onCreate shows this "message" extra in a dialog;
                        // finish closes the reset screen.
                        startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("message",main_obj.get("Data").toString()));
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(this, main_obj.get("Description").toString());
                    }
                } else {
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // A missing key, such as no "SessionKey" array, ends here after the panel is
                // already hidden.
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
}
