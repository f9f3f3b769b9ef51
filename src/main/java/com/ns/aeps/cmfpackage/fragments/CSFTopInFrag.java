/*
 * Lets the user pick one sub-user from a searchable spinner and send a top-in amount with remarks
 * for that user. onCreateView binds the views, wires the selection listener and requests the user
 * list. csfTopin checks the input and sends the top-in request. Both replies arrive in getResponse
 * on this same object. The shared api_tag field tells getResponse which request a reply belongs
 * to, so it is set before each request is sent.
 */
package com.ns.aeps.cmfpackage.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFTopInFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    private ApiDataInterface apiDataInterface;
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
    /**
     * Holds "getUsers" or "post" once a request has started. getResponse compares against these
     * exact strings, and any other value leaves a non-empty array reply unhandled.
     */
    private String api_tag = "";

    /**
     * Id of the user chosen in the spinner, read from subUserData at the selected position. 0
     * stands for the placeholder entry and blocks submission in csfTopin.
     */
    private int UserId = 0;
    /**
     * Once getResponse fills it, index 0 holds the "----Select----" placeholder, so spinner
     * positions line up with list indices.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_csftopin, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // The listener is wired and the list requested only when AppUtilities.isUserSessionExpire
        // returns true. Otherwise the view is returned with no adapter on the spinner.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvent();
                // Stays visible until getResponse handles the reply or the call throws.
                csptopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getUsers";
                UserAPIMethod.ListUser(0d, UserData.UserId, 2, apiDataInterface);
            } catch (Exception mE) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.csftopin_action_btn)
    void csfTopin() {
        // The checks run in this order so parseInt below never receives an empty string: selection
        // first, then blank amount, then invalid amount, then amount not above zero.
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
                // Set before the call so getResponse reads the reply as a top-in result.
                api_tag = "post";
                csptopin_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.ChannelTopIn(UserId, Integer.parseInt(csftopin_topinamount_input.getText().toString().trim()), csftopin_topinremarks_input.getText().toString(), this);
            } catch (Exception mE) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            }
        }
    }

    /**
     * Returns true only when the trimmed amount text parses as an int. A blank string also fails,
     * but csfTopin tests for blank first to give its own message.
     */
    private boolean isValidAmount() {
        try {
            Integer.parseInt(csftopin_topinamount_input.getText().toString().trim());
            return true;
        } catch (NumberFormatException mE) {
            return false;
        }
    }

    private void bindEvent() {
        csftopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Any other position indexes straight into
                // subUserData, whose order the adapter copies.
                if (position != 0) {
                    UserId = subUserData.get(position).getUserid();
                } else {
                    UserId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void getResponse(String response) {
        // Replies containing "Error: " are shown as they are and never parsed.
        if (response.contains("Error: ")) {
            csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the array is read, and an empty array is reported as no
                // data.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // The top-in reply uses capitalised keys ("Status", "Description",
                        // "Availbal") with "F" for failure. The list reply uses lower-case
                        // "status"/"description" with "0" for failure.
                        if (main_obj.get("Status").toString().equals("F")) {
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // getSelectedItem still gives the chosen user's text because the reset
                            // to position 0 comes after this string is built.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + csftopin_user_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Returns the spinner to the placeholder and clears the inputs. UserId
                            // goes back to 0 when the selection listener runs for position 0.
                            csftopin_user_selector.setSelection(0);
                            csftopin_topinamount_input.setText("");
                            csftopin_topinremarks_input.setText("");
                        }
                        csptopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getUsers")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Rebuilt from scratch on each reply, with the placeholder first so
                            // position 0 never maps to a real user.
                            subUserData.clear();
                            subUserData.add(new SubUserData(0, 0, "----Select----"));
                            JSONObject obj;
                            for (int i = 0; i < listArray.length(); i++) {
                                obj = listArray.getJSONObject(i);
                                // getInt and getString throw JSONException when a key is missing,
                                // and the catch below turns that into an error dialog.
                                subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            // changeArray keeps subUserData's order, so a spinner position later
                            // indexes straight back into subUserData.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            csftopin_user_selector.setAdapter(adapter);
                            csftopin_user_selector.setPositiveButton("OK");
                            csptopin_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException mE) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            } catch (Exception mE) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            }
        }
    }

    /**
     * Maps each entry to its getUsernamewithcode text, index for index. An empty list gives an
     * empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
