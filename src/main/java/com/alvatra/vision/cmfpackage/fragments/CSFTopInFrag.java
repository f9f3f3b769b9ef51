/*
 * Lets the user pick an account from a searchable list and send it a Top IN amount with remarks,
 * then shows the server's reply in a dialog. onCreateView binds the views, hooks the selector
 * listener and asks UserAPIMethod.ListUser for the list, whose reply getResponse turns into
 * subUserData and the selector's entries. The selector listener maps the chosen position to
 * UserId, and csfTopin checks that id and the amount before calling UserAPIMethod.ChannelTopIn.
 * Both requests answer through the same getResponse, so api_tag, set just before each call,
 * decides how a reply is read, while csptopin_process_screen is shown before each call and hidden
 * once it resolves or fails.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFTopInFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.csptopin_process_screen)
    LinearLayout csptopin_process_screen;
    @BindView(R.id.csftopin_user_selector)
    SearchableSpinner csftopin_user_selector;
    @BindView(R.id.csftopin_topinremarks_input)
    EditText csftopin_topinremarks_input;
    @BindView(R.id.csftopin_action_btn)
    Button csftopin_action_btn;
    @BindView(R.id.csftopin_topinamount_input)
    EditText csftopin_topinamount_input;

    private ApiDataInterface apiDataInterface;
    /**
     * Names the request in flight, "getUsers" or "post"; getResponse branches on it, and while it
     * is still empty a non-empty reply matches no branch and the panel is left as it is.
     */
    private String api_tag = "";
    private View Mroot;
    /**
     * Id of the chosen entry; 0 means nothing is chosen, which both the placeholder row and the
     * first check in csfTopin rely on.
     */
    private int UserId = 0;
    /**
     * Holds the placeholder at index 0 followed by the listed users, in the same order as the
     * selector's strings, so a spinner position indexes straight into this list.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_csftopin, null);
        // Binding must follow the inflate and come before bindEvent, because bindEvent and the
        // visibility calls below use the bound fields.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // Loading starts only when AppUtilities.isUserSessionExpire returns true; otherwise the
        // layout is returned with no listener attached and an empty selector.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvent();
                csptopin_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before ListUser is called so that the reply arriving in
                // getResponse is parsed as the user list.
                api_tag = "getUsers";
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
            } catch (Exception e) {
                // A failure while starting the request hides the panel and shows the error, so the
                // panel is not left up with no reply coming.
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

        return Mroot;

    }

    /**
     * Checks run in order and stop at the first failure: nothing selected, blank amount,
     * non-integer amount, amount not above 0. For example "12.5" and "99999999999" fail to parse
     * and get the valid-amount message, "0" and "-5" parse and get the more-than-0 message, and
     * "250" goes on. ChannelTopIn is called with UserId, the parsed amount and the untrimmed
     * remarks only when AppUtilities.isNetworkConnected returns true; otherwise this method does
     * nothing further.
     */
    @OnClick(R.id.csftopin_action_btn)
    void csfTopin() {
        if (UserId==0) {
            AppUtilities.showMessageDialog(getActivity(),"Kindly select CSF !!!");
        } else if (csftopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (!isValidAmount()) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (Integer.parseInt(csftopin_topinamount_input.getText().toString().trim()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        } else if (AppUtilities.isNetworkConnected(getActivity())) {
            try {
                // Tag set before the call so getResponse reads the reply as a top-in result rather
                // than a user list.
                api_tag = "post";
                csptopin_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.ChannelTopIn(UserId, Integer.parseInt(csftopin_topinamount_input.getText().toString().trim()), csftopin_topinremarks_input.getText().toString(), this);
            } catch (Exception e) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * True when the trimmed text parses as an int; text outside the int range also fails here, so
     * such amounts get the valid-amount message instead of throwing in csfTopin.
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
        // Keeps UserId in step with the selector: position 0 is the placeholder and maps to 0, any
        // other position reads the userid from subUserData at the same index.
        csftopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    UserId = subUserData.get(position).getUserid();
                }
                else {
                    UserId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles every reply for this fragment. A reply containing "Error: " anywhere is shown as it
     * is; otherwise it must be a JSON array, of which only the first object is read. An empty
     * array shows a not-found message, and a parse or any other exception hides the panel and
     * shows the error dialog.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // The top-in reply uses capitalised keys: Status "F" shows Description
                        // only, and any other status shows Description with the balance and clears
                        // the form.
                        if (main_obj.get("Status").toString().equals("F")) {
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // The selected item is read here, before the selector is reset on the
                            // next line, so the message names the account that was just topped in.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + csftopin_user_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Going back to position 0 makes the listener set UserId to 0 if the
                            // selection moves, so a further top-in needs a fresh choice.
                            csftopin_user_selector.setSelection(0);
                            csftopin_topinamount_input.setText("");
                            csftopin_topinremarks_input.setText("");
                        }
                        csptopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getUsers")) {
                        // The list reply uses lower-case keys; status "0" shows its description
                        // and leaves the selector and subUserData as they were.
                        if (main_obj.get("status").toString().equals("0")) {
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Clearing and adding the placeholder first keeps index 0 reserved: a
                            // list of 3 users gives 4 entries, and position 2 then maps to the
                            // second user.
                            subUserData.clear();
                            subUserData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            // The adapter's strings come from changeArray, so their order matches
                            // subUserData and the listener's index lookup stays correct.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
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
            } catch (JSONException e) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
    /**
     * Turns each entry into its usernamewithcode text in the same order, so array index i matches
     * list index i; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

}
