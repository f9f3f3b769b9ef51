/*
 * Lets the user pick one account from a list sent by the server and post a top-in amount with
 * remarks for it. onCreateView binds the views and requests the user list. getResponse fills the
 * searchable spinner with a "----Select----" placeholder at position 0, and the selection listener
 * turns the chosen position into UserId. csfTopin validates the input and calls
 * UserAPIMethod.ChannelTopIn. Both requests answer through the same getResponse, which chooses its
 * parser from api_tag, so each request sets api_tag just before it is sent.
 */
package com.smart.pay.cmfpackage.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFTopInFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Names the answer getResponse should expect next: "getUsers" for the list, "post" for the
     * top-in. It is read when the answer arrives, not when the request was sent.
     */
    private String api_tag = "";

    /**
     * Id of the chosen account. 0 means nothing is chosen, and csfTopin refuses to post while it
     * is 0.
     */
    private int UserId = 0;

    /**
     * Kept parallel to the spinner's items, so spinner position i is entry i here, with the
     * placeholder (userid 0) at index 0.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();

    @BindView(R.id.csptopin_process_screen)
    LinearLayout csptopin_process_screen;

    @BindView(R.id.csftopin_user_selector)
    SearchableSpinner csftopin_user_selector;

    @BindView(R.id.csftopin_topinamount_input)
    EditText csftopin_topinamount_input;

    @BindView(R.id.csftopin_topinremarks_input)
    EditText csftopin_topinremarks_input;

    @BindView(R.id.csftopin_action_btn)
    Button csftopin_action_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_cmf_csftopin, null);
        // Fills the @BindView fields, so it must run before bindEvent or any use of a view.
        ButterKnife.bind(this, Mroot);
        // Lets the list request report back to this fragment's getResponse.
        apiDataInterface = this;

        // The listener is attached and the list requested only when
        // AppUtilities.isUserSessionExpire returns true. Otherwise the view is returned with an
        // empty spinner.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvent();
                csptopin_process_screen.setVisibility(View.VISIBLE);
                // Set before the call so that the answer is parsed as a user list.
                api_tag = "getUsers";
                // The logged-in user's id from AppGlobal.userData is the parent whose accounts are
                // listed.
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
            } catch (Exception e) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.csftopin_action_btn)
    void csfTopin() {
        // Checks run in order: selection, blank amount, invalid or non-positive amount, then
        // network. The top-in is posted only when all of them pass.
        if (UserId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select CSF !!!");
        } else if (csftopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (!isValidAmount()) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (Integer.parseInt(csftopin_topinamount_input.getText().toString().trim()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        } else if (AppUtilities.isNetworkConnected(getActivity())) {
            try {
                api_tag = "post";
                csptopin_process_screen.setVisibility(View.VISIBLE);
                // The amount is the trimmed text parsed again as an int. The remarks are sent
                // untrimmed and may be empty.
                UserAPIMethod.ChannelTopIn(UserId,Integer.parseInt(csftopin_topinamount_input.getText().toString().trim()),csftopin_topinremarks_input.getText().toString(),this);
            } catch (Exception e) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Accepts only text that Integer.parseInt takes. "250" and "-5" pass, while "12.5", "1,000"
     * and "2147483648" (beyond the int range) fail.
     */
    private boolean isValidAmount() {
        try {
            Integer.parseInt(csftopin_topinamount_input.getText().toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void bindEvent() {
        csftopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so it maps to 0. Other positions index
                // subUserData directly; for example, with two users listed, position 2 is the
                // second user.
                if (i != 0) {
                    UserId = subUserData.get(i).getUserid();
                } else {
                    UserId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void getResponse(String response) {
        // Any response containing "Error: " is shown as it is, with no JSON parsing.
        if (response.contains("Error: ")) {
            csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Both answers are a JSON array whose first object carries the result. A body that
                // is not an array lands in the JSONException handler.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // Top-in replies use the capitalised keys Status, Description and
                        // Availbal. A missing key throws, and the error is shown by the handlers
                        // below.
                        if (main_obj.get("Status").toString().equals("F")) {
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // On success the selected label and the new balance are appended to
                            // the server's message, and then the form is reset for the next entry.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + csftopin_user_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Returns to the placeholder, which the selection listener maps to
                            // UserId 0.
                            csftopin_user_selector.setSelection(0);
                            csftopin_topinamount_input.setText("");
                            csftopin_topinremarks_input.setText("");
                        }
                        csptopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getUsers")) {
                        // List replies use lower-case keys. Status "0" means there is no list, and
                        // the description is shown instead.
                        if (main_obj.get("status").toString().equals("0")) {
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Cleared and re-seeded with the placeholder so that positions stay
                            // aligned with the adapter built below.
                            subUserData.clear();
                            subUserData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);    // The drop down view
                            csftopin_user_selector.setAdapter(adapter);
                            csftopin_user_selector.setPositiveButton("OK");
                            csptopin_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException jsone) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jsone);
            } catch (Exception e) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Copies the labels in list order, so an adapter position equals the matching subUserData
     * index.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
