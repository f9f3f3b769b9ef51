/*
 * Starts password recovery. It loads usercode suggestions the same way ChangePasswordActivity
 * does. A tap validates the usercode and email, checks the network, shows a progress overlay and
 * sends the trimmed usercode and email to UserAPIMethod.ForgotPassword, with this activity as the
 * ApiDataInterface. getResponse reads the first object of the JSON reply. On Status "S" it stores
 * the typed usercode and the nested session key in UserData, then opens ChangePasswordActivity
 * with the reply's Data as its message. The reply keys here are capitalised ("Status",
 * "Description"), unlike the lowercase keys read by ChangePasswordActivity.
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

public class ForgotPasswordActivity extends AppCompatActivity implements ApiDataInterface {


    /**
     * This field and the other view fields are set by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.fp_usercode_input)
    AutoCompleteTextView fp_usercode_input;
    @BindView(R.id.fp_mob_input)
    EditText fp_mob_input;
    @BindView(R.id.fp_email_input)
    EditText fp_email_input;
    @BindView(R.id.fp_action_btn)
    Button fp_action_btn;
    @BindView(R.id.fp_process_screen)
    LinearLayout fp_process_screen;
    /**
     * Holds the usercode suggestions and is rebuilt by bindAutocomplete.
     */
    private ArrayList<String> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpwd);

        // Binding must follow setContentView and precede bindAutocomplete, which uses
        // fp_usercode_input.
        ButterKnife.bind(this);

        bindAutocomplete();
    }

    @OnClick(R.id.fp_action_btn)
    void forgotPWD(){

        if(isValidate()){
            try{

                //check network availability
                if(!AppUtilities.isNetworkConnected(this)){
                    AppUtilities.showMessageDialog(this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                }else{
                    // The overlay stays visible until getResponse or the catch below hides it.
                    fp_process_screen.setVisibility(View.VISIBLE);
                    UserAPIMethod.ForgotPassword(fp_usercode_input.getText().toString().trim(), fp_email_input.getText().toString().trim(), this);
                }

            }catch (Exception e){
                fp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this,e);
            }
        }
    }

    /**
     * The checks run in order (blank usercode, blank email, email format via AppGlobal.validate)
     * and the first failure shows its dialog and returns false.
     */
    private boolean isValidate(){

        boolean isvalidate = false;

        if(fp_usercode_input.getText().toString().trim().equals("")){

            AppUtilities.showMessageDialog(this, "UserCode cannot be blank!!!");
        }else if(fp_email_input.getText().toString().trim().equals("")){

            AppUtilities.showMessageDialog(this, "Email Id cannot be blank!!!");
        }else if(!AppGlobal.validate(fp_email_input.getText().toString().trim())){
            AppUtilities.showMessageDialog(this, "Email Id is not valid!!!");
        }else{
            isvalidate = true;
        }


        return isvalidate;
    }

    private void bindAutocomplete() {
        // The stored value is expected as a JSON array of objects with a "usercode" key; the "no"
        // default means nothing is stored.
        if (!AppGlobal.xpresso_data.getString("suggested_usercode","no").equals("no")) {
            arrayList = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(AppGlobal.xpresso_data.getString("suggested_usercode","no"));
                for (int i = 0; i < array.length(); i++) {
                    arrayList.add(array.getJSONObject(i).getString("usercode"));
                }

                UserCodeAutocomplete adapter = new UserCodeAutocomplete(this, arrayList);
                fp_usercode_input.setAdapter(adapter);
            } catch (JSONException e) {
                // If the stored JSON is malformed, an error dialog is shown and no suggestions are
                // attached.
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }

    @Override
    public void getResponse(String data) {

        fp_process_screen.setVisibility(View.GONE);
        // Replies carrying the "Error: " marker are shown as text without parsing.
        if(data.contains("Error: ")){

            AppUtilities.showMessageDialog(this, data);

        }else{
            try {
                JSONArray parent_array = new JSONArray(data);
                if (parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // For example, [{"Status":"S","Data":"d","SessionKey":[{"sessionkey":"k1"}]}]
                    // stores k1 as the session key and opens the change screen with "d" as its
                    // message.
                    if (main_obj.get("Status").toString().equals("S")) {

                        UserData.UserCode = fp_usercode_input.getText().toString();
                        // If SessionKey is missing or empty, a JSONException is thrown and handled
                        // by the catch below, so no navigation happens.
                        UserData.SessionKey = main_obj.getJSONArray("SessionKey").getJSONObject(0).getString("sessionkey");
                        // ChangePasswordActivity reads this "message" extra in its onCreate, so it
                        // must be present.
                        startActivity(new Intent(this, ChangePasswordActivity.class).putExtra("message",main_obj.get("Data").toString()));
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(this, main_obj.get("Description").toString());
                    }


                }else{

                    // An empty reply array shows a not-found message.
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this, e);
            }

        }
    }
}
