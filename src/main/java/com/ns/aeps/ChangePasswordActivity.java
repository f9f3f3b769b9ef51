/*
 * Shows a change-password form. onCreate binds the views, fills the user-code field's suggestions
 * from stored JSON and shows the message passed in the starting intent. The button runs changePWD,
 * which validates, checks the network, shows the progress layout and calls
 * UserAPIMethod.ChangePassword with this activity as the ApiDataInterface callback. getResponse
 * hides the progress layout again and shows the error or the server's description. On status "1"
 * it instead clears UserData's code and session key and opens LoginActivity with that description.
 */
package com.ns.aeps;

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

import com.ns.aeps.adapters.UserCodeAutocomplete;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements ApiDataInterface {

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
  @BindView(R.id.changePWD_process_screen)
  LinearLayout changePWD_process_screen;

  private Bundle bundle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_pwd);
    // Must follow setContentView so the @BindView fields resolve; bindAutocomplete just below
    // already uses cp_usercode_input.
    ButterKnife.bind(this);
    bindAutocomplete();
    bundle = getIntent().getExtras();
    // Shows the "message" extra, which ForgotPasswordActivity puts into the intent it starts this
    // screen with.
    AppUtilities.showMessageDialog(this, bundle.getString("message"));
  }

  @OnClick(R.id.fp_action_btn)
  void changePWD() {
    if (isValidate()) {
      try {
        if (!AppUtilities.isNetworkConnected(this)) {
          AppUtilities.showMessageDialog(this,
              this.getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
          changePWD_process_screen.setVisibility(View.VISIBLE);
          // Sends all four trimmed values; the outcome comes back later through getResponse rather
          // than from this call.
          UserAPIMethod.ChangePassword(cp_usercode_input.getText().toString().trim(), fp_oldpass_input.getText().toString().trim(), fp_newpass_input.getText().toString().trim(), fp_cnfpass_input.getText().toString().trim(), this);
        }
      } catch (Exception e) {
        // An exception while starting the request hides the progress layout again, so the form
        // stays usable and the error is shown instead.
        changePWD_process_screen.setVisibility(View.GONE);
        AppUtilities.showErrorDialog(this, e);
      }
    }
  }

  private ArrayList<String> arrayList = new ArrayList<>();

  private void bindAutocomplete() {
    // The "no" default marks an absent key. When present, the value is a JSON array of objects
    // that each hold a "usercode" string, e.g. [{"usercode":"A1"}] gives the suggestion list
    // ["A1"].
    if (!AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
      arrayList = new ArrayList<>();
      JSONArray array = null;
      try {
        array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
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
   * Checks run in order and only the first failure is shown: old, new and confirm must be
   * non-blank after trimming, and confirm must equal new.
   */
  private boolean isValidate() {
    boolean valid = false;
    if (fp_oldpass_input.getText().toString().trim().equals("")) {
      AppUtilities.showMessageDialog(this, "Old Password cannot be blank!!!");
    } else if (fp_newpass_input.getText().toString().trim().equals("")) {
      AppUtilities.showMessageDialog(this, "New Password cannot be blank!!!");
    } else if (fp_cnfpass_input.getText().toString().trim().equals("")) {
      AppUtilities.showMessageDialog(this, "Confirm Password is not valid!!!");
    } else if (!fp_cnfpass_input.getText().toString().trim().equals(fp_newpass_input.getText().toString().trim())) {
      AppUtilities.showMessageDialog(this, "Confirm Password did not match!!!");
    } else {
      valid = true;
    }
    return valid;
  }

  @Override
  public void getResponse(String response) {
    changePWD_process_screen.setVisibility(View.GONE);
    // Text containing "Error: " is shown as it is; anything else is parsed as a JSON array whose
    // first object holds "status" and "description".
    if (response.contains("Error: ")) {
      AppUtilities.showMessageDialog(this, response);
    } else {
      try {
        JSONArray parent_array = new JSONArray(response);
        if (parent_array.length() != 0) {
          JSONObject main_obj = parent_array.getJSONObject(0);
          // Status "1" is success: the stored code and key are cleared, so LoginActivity starts
          // with neither, and this screen finishes so back does not return to it.
          if (main_obj.get("status").toString().equals("1")) {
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
