/*
 * Sends a channel top-in of a whole-number amount, with remarks, to a CSP the user picks from a
 * searchable spinner. For users of type 2 with a network connection, onCreateView loads the CSP
 * list. Selecting a spinner entry sets UserId, and submit checks the input before sending the
 * request. Both requests answer through getResponse, which reads api_tag to parse the reply. It
 * returns at once after onDestroyView has unbound the views.
 */
package com.ns.aeps.csfpackage.fragment;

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
import butterknife.Unbinder;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChannelTopIn extends Fragment implements ApiDataInterface {
    private View Mroot;
    private Unbinder unbinder;
    private ApiDataInterface apiDataInterface;
    private String api_tag = "";
    /**
     * Position i in the spinner matches index i here; index 0 is the "Select CSP" placeholder with
     * id 0.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * A value of 0 means no CSP is chosen; choosing the placeholder sets it back to 0.
     */
    private int UserId = 0;
    @BindView(R.id.channeltopin_user_selector)
    SearchableSpinner channeltopin_user_selector;

    @BindView(R.id.channeltopin_topinamount_input)
    EditText channeltopin_topinamount_input;
    @BindView(R.id.channeltopin_topinremarks_input)
    EditText channeltopin_topinremarks_input;
    @BindView(R.id.channeltopin_action_btn)
    Button channeltopin_action_btn;
    @BindView(R.id.channeltopin_process_screen)
    LinearLayout channeltopin_process_screen;
    @BindView(R.id.channeltopin_serachlay)
    LinearLayout channeltopin_serachlay;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_channeltopin, null);
        unbinder = ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // Wires the spinner and loads data only when this check returns true.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            channeltopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Reads the entry at the same index as the spinner position, so this list must
                    // be filled before the spinner has an adapter.
                    ServicesProviderData servicesProviderData = lstUser.get(position);
                    UserId = servicesProviderData.getService_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Only UserType 2 shows the overlay and the search row and loads the CSP list.
                    if (AppGlobal.userData.UserType == 2) {
                        channeltopin_process_screen.setVisibility(View.VISIBLE);
                        channeltopin_serachlay.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // The reply comes back through getResponse with api_tag set to "getCSP".
                        UserAPIMethod.ListCsp(0.0, "", AppGlobal.userData.UserId, 0.0, "", apiDataInterface);
                    }
                }
            } catch (Exception e) {
                channeltopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null tells getResponse that the views are gone, so a late reply is
        // ignored.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.channeltopin_action_btn)
    void submit() {
        // Checks run in this order: CSP chosen, amount not blank, amount valid, amount above zero.
        // The amount must parse as an int.
        if (UserId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP !!!");
        } else if (channeltopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (parseAmount(channeltopin_topinamount_input.getText().toString()) == null) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (parseAmount(channeltopin_topinamount_input.getText().toString()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        } else if (AppUtilities.isNetworkConnected(getActivity())) {
            try {
                api_tag = "request";
                channeltopin_process_screen.setVisibility(View.VISIBLE);
                // The amount is parsed a third time here; the checks above make sure it is a
                // positive int.
                UserAPIMethod.ChannelTopIn(UserId, parseAmount(channeltopin_topinamount_input.getText().toString()), channeltopin_topinremarks_input.getText().toString(), this);
            } catch (Exception e) {
                channeltopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        if (unbinder == null) {
            return;
        }
        // Hides the overlay before any branch runs, so every reply unblocks the screen.
        channeltopin_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {

                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            channeltopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            lstUser.add(new ServicesProviderData("Select CSP", 0, ""));
                            // When the list is empty, lstUser is replaced by an empty list, so the
                            // spinner gets no items, not even the placeholder.
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject object = main_obj.getJSONArray("list").getJSONObject(i);
                                    lstUser.add(new ServicesProviderData(object.getString("usernamewithcode"), Integer.parseInt(object.getString("userid")), object.getString("usertype")));
                                }
                            } else {
                                lstUser = new ArrayList<>();
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            channeltopin_user_selector.setAdapter(adptuser);
                            channeltopin_user_selector.setPositiveButton("OK");
                            channeltopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("request")) {
                        // This reply uses capitalised keys, with "F" marking failure, unlike the
                        // list reply's lowercase "status" of "0".
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // On success, shows the description, the selected CSP label and the
                            // balance returned in "Availbal".
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString()+"\n"+ channeltopin_user_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Moving back to position 0 makes the listener read the placeholder's
                            // id 0, so UserId resets and the next submit needs a new choice.
                            channeltopin_user_selector.setSelection(0);
                            channeltopin_topinamount_input.setText("");
                            channeltopin_topinremarks_input.setText("");
                        }
                    }
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * Returns null when the text is not a whole number that fits an int. For example, "3000000000"
     * and "" both give null.
     */
    private Integer parseAmount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Copies the names in list order so that spinner positions line up with lstUser indexes.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> final_arraylist) {
        String[] str_userselect;
        str_userselect = new String[final_arraylist.size()];
        for (int i = 0; i < final_arraylist.size(); i++) {
            str_userselect[i] = final_arraylist.get(i).getService_name();
        }
        return str_userselect;
    }
}
