/*
 * Runs the password-change screen. onCreate shows the text passed in the launching intent and
 * loads usercode suggestions from stored JSON into the usercode field. A tap on the action button
 * validates the three password fields and checks the network. It then shows a progress overlay and
 * sends the trimmed usercode, old, new and confirm values to UserAPIMethod.ChangePassword, passing
 * this activity as the ApiDataInterface. getResponse hides the overlay. On a success status it
 * clears UserData's usercode and session key and opens LoginActivity; on any other reply it shows
 * a message.
 */
package com.nordalio.xpresso;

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

import com.nordalio.xpresso.adapters.UserCodeAutocomplete;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements ApiDataInterface {


    /**
     * These view fields are set by ButterKnife.bind in onCreate, so they are null before that call
     * and after the binding is unbound.
     */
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
    /**
     * Holds the usercode suggestions; bindAutocomplete replaces it with a fresh list whenever
     * stored suggestions exist.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Holds the launching intent's extras, whose "message" entry onCreate reads straight away.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);

        // This must come after setContentView so the views exist, and before bindAutocomplete,
        // which sets an adapter on cp_usercode_input.
        ButterKnife.bind(this);

        bindAutocomplete();

        bundle = getIntent().getExtras();
        // ForgotPasswordActivity opens this screen with this extra set to the Data field of its
        // own reply.
        AppUtilities.showMessageDialog(this, bundle.getString("message"));
    }

    @OnClick(R.id.fp_action_btn)
    void changePWD() {

        // isValidate shows its own dialog when a check fails, so a failed check needs no further
        // handling here.
        if (isValidate()) {

            try {

                //check network availability
                if (!AppUtilities.isNetworkConnected(this)) {
                    AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay stays up until getResponse or the catch below hides it.
                    changePWD_process_screen.setVisibility(View.VISIBLE);
                    UserAPIMethod.ChangePassword(cp_usercode_input.getText().toString().trim(), fp_oldpass_input.getText().toString().trim(),
                            fp_newpass_input.getText().toString().trim(), fp_cnfpass_input.getText().toString().trim(), this);
                }

            } catch (Exception e) {
                // If starting the request throws, the overlay is hidden so the form can be used
                // again.
                changePWD_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }

    }

    private void bindAutocomplete() {
        // "no" is the default that marks a missing preference. The stored value is a JSON array of
        // objects with a "usercode" key, so [{"usercode":"A1"},{"usercode":"B2"}] gives the
        // suggestions A1 and B2.
        if (!AppGlobal.xpresso_data.getString("suggested_usercode","no").equals("no")) {
            arrayList = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode","no"));
                for (int i = 0; i < array.length(); i++) {
                    arrayList.add(array.getJSONObject(i).getString("usercode"));
                }

                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                cp_usercode_input.setAdapter(adapter);
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows one dialog. Values are
     * trimmed first, so "   " counts as blank, and a confirm value of "abc " matches a new
     * password of "abc".
     */
    private boolean isValidate() {

        boolean isvalidate = false;

        if (fp_oldpass_input.getText().toString().trim().equals("")) {

            AppUtilities.showMessageDialog(this, "Old Password cannot be blank!!!");
        } else if (fp_newpass_input.getText().toString().trim().equals("")) {

            AppUtilities.showMessageDialog(this, "New Password cannot be blank!!!");
        } else if (fp_cnfpass_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(this, "Confirm Password is not valid!!!");
        } else if (!fp_cnfpass_input.getText().toString().trim().equals(fp_newpass_input.getText().toString().trim())) {
            AppUtilities.showMessageDialog(this, "Confirm Password did not match!!!");
        } else {
            isvalidate = true;
        }


        return isvalidate;
    }

    @Override
    public void getResponse(String data) {

        changePWD_process_screen.setVisibility(View.GONE);
        // Replies carrying the "Error: " marker are shown as text and are not parsed as JSON.
        if (data.contains("Error: ")) {

            AppUtilities.showMessageDialog(this, data);

        } else {
            try {
                JSONArray parent_array = new JSONArray(data);
                // An empty array shows a not-found message and does not navigate.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // The status is compared through toString, so both a numeric 1 and the string
                    // "1" count as success.
                    if (main_obj.get("status").toString().equals("1")) {

                        // The session is cleared before LoginActivity opens with the server's
                        // description, and finish takes this screen off the back stack.
                        UserData.UserCode = "";
                        UserData.SessionKey = "";
                        startActivity(new Intent(this, LoginActivity.class).putExtra("message", main_obj.get("description").toString()));
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                    }


                } else {

                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }

        }
    }
}
