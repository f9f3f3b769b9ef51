/*
 * Shows a forgot-password form that sends a user code and email to UserAPIMethod.ForgotPassword
 * and, on success, moves on to ChangePasswordActivity. The button runs forgotPWD, which validates,
 * checks the network, shows the progress layout and passes this activity as the ApiDataInterface
 * callback. getResponse hides the progress layout. On status "S" it stores the typed user code and
 * the returned session key in UserData before starting the next screen with the server's message
 * and finishing this one.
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

public class ForgotPasswordActivity extends AppCompatActivity implements ApiDataInterface {

  @BindView(R.id.fp_usercode_input)
  AutoCompleteTextView fp_usercode_input;
  @BindView(R.id.fp_email_input)
  EditText fp_email_input;
  @BindView(R.id.fp_mob_input)
  EditText fp_mob_input;
  @BindView(R.id.fp_action_btn)
  Button fp_action_btn;
  @BindView(R.id.fp_process_screen)
  LinearLayout fp_process_screen;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgotpwd);
    ButterKnife.bind(this);
    // Suggestions come from the same stored "suggested_usercode" JSON array that the
    // change-password screen reads.
    bindAutocomplete();
  }

  @OnClick(R.id.fp_action_btn)
  void forgotPWD() {
    if (isValidate()) {
      try {
        if (!AppUtilities.isNetworkConnected(this)) {
          AppUtilities.showMessageDialog(this,
              this.getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
          fp_process_screen.setVisibility(View.VISIBLE);
          // The reply arrives in getResponse, which hides fp_process_screen again.
          UserAPIMethod.ForgotPassword(fp_usercode_input.getText().toString().trim(), fp_email_input.getText().toString().trim(), this);
        }
      } catch (Exception e) {
        // If starting the request throws, the progress layout is hidden so the form can be used
        // again.
        fp_process_screen.setVisibility(View.GONE);
        AppUtilities.showErrorDialog(this, e);
      }
    }
  }

  /**
   * Only the first failed check is shown: a blank user code, then a blank email, then an email
   * that AppGlobal.validate rejects.
   */
  private boolean isValidate() {
    boolean valid = false;
    if (fp_usercode_input.getText().toString().trim().equals("")) {
      AppUtilities.showMessageDialog(this, "UserCode cannot be blank!!!");
    } else if (fp_email_input.getText().toString().trim().equals("")) {
      AppUtilities.showMessageDialog(this, "Email Id cannot be blank!!!");
    } else if (!AppGlobal.validate(fp_email_input.getText().toString().trim())) {
      AppUtilities.showMessageDialog(this, "Email Id is not valid!!!");
    } else {
      valid = true;
    }
    return valid;
  }

  private ArrayList<String> arrayList = new ArrayList<>();

  private void bindAutocomplete() {
    // An absent key yields "no" and no adapter is set. Malformed JSON or an entry without
    // "usercode" shows an error dialog and leaves the field without suggestions, since setAdapter
    // is only reached after the loop.
    if (!AppGlobal.xpresso_data.getString("suggested_usercode", "no").equals("no")) {
      arrayList = new ArrayList<>();
      JSONArray array = null;
      try {
        array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode", "no"));
        for (int i = 0; i < array.length(); i++) {
          arrayList.add(array.getJSONObject(i).getString("usercode"));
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
    // Text containing "Error: " is shown directly; other text must parse as a JSON array, or an
    // error dialog is shown.
    if (response.contains("Error: ")) {
      AppUtilities.showMessageDialog(this, response);
    } else {
      try {
        JSONArray parent_array = new JSONArray(response);
        if (parent_array.length() != 0) {
          JSONObject main_obj = parent_array.getJSONObject(0);
          // This reply uses capitalized keys, "Status", "Data", "Description" and "SessionKey",
          // where "SessionKey" is an array whose first object holds "sessionkey". For example,
          // {"Status":"S","SessionKey":[{"sessionkey":"k"}]} stores k.
          if (main_obj.get("Status").toString().equals("S")) {
            UserData.UserCode = fp_usercode_input.getText().toString();
            UserData.SessionKey = main_obj.getJSONArray("SessionKey").getJSONObject(0).getString("sessionkey");
            // The server's "Data" text becomes the message ChangePasswordActivity shows when it
            // opens.
            startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("message", main_obj.get("Data").toString()));
            finish();
          } else {
            AppUtilities.showMessageDialog(this, main_obj.get("Description").toString());
          }
        } else {
          // An empty array is treated as no data and leaves the user on this screen.
          AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
        }
      } catch (JSONException e) {
        AppUtilities.showErrorDialog(this, e);
      }
    }
  }
}
