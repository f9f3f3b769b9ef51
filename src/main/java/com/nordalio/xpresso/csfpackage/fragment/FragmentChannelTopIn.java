/*
 * Loads a CSP list into a searchable spinner and sends a top-in amount with remarks for the chosen
 * CSP. onCreateView binds the views and, for UserType 2 with network up, requests the list. submit
 * validates the choice and amount and sends the top-in request. Both calls reply through
 * getResponse, and api_tag, set just before each call, tells it which reply it is reading. Spinner
 * positions and lstUser indexes line up, which is how a selection becomes UserId.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChannelTopIn extends Fragment implements ApiDataInterface {
    private View Mroot;
    private Unbinder unbinder;
    private ApiDataInterface apiDataInterface;
    /**
     * Spinner backing list, null until the CSP list arrives. Index 0 is a "Select CSP" placeholder
     * with id 0, and the rest follow the server's order.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * Only the latest call's tag is held, so any reply is parsed according to the most recent
     * request sent.
     */
    private String api_tag = "";
    /**
     * Id of the chosen CSP; 0 means none, and submit rejects that.
     */
    private int UserId = 0;
    @BindView(R.id.channeltopin_serachlay)
    LinearLayout channeltopin_serachlay;
    @BindView(R.id.channeltopin_process_screen)
    LinearLayout channeltopin_process_screen;
    @BindView(R.id.channeltopin_user_selector)
    SearchableSpinner channeltopin_user_selector;
    @BindView(R.id.channeltopin_topinamount_input)
    EditText channeltopin_topinamount_input;
    @BindView(R.id.channeltopin_topinremarks_input)
    EditText channeltopin_topinremarks_input;
    @BindView(R.id.channeltopin_action_btn)
    Button channeltopin_action_btn;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the view is returned as is and the framework attaches it.
        Mroot = inflater.inflate(R.layout.fragment_channeltopin, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, Mroot);
        // This fragment is passed to the list request as its callback, so the reply lands in
        // getResponse.
        apiDataInterface = FragmentChannelTopIn.this;
        // The listener and the list request below are set up only when isUserSessionExpire returns
        // true; otherwise the bare layout is returned.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            channeltopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes lstUser directly because changeArray built the labels
                    // from it in the same order. Choosing the placeholder at 0 sets UserId back to
                    // 0.
                    ServicesProviderData obj = lstUser.get(i);
                    UserId = obj.getService_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Only UserType 2 fetches the CSP list, so only it shows the overlay. The
                    // spinner is filled later, in getResponse.
                    if (UserData.UserType == 2) {
                        channeltopin_process_screen.setVisibility(View.VISIBLE);
                        channeltopin_serachlay.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // The reply arrives in getResponse with api_tag "getCSP".
                        UserAPIMethod.ListCsp(0.0, "", UserData.UserId, 0.0, "", apiDataInterface);
                    }
                }
            } catch (Exception e) {
                // Hides the overlay shown above if the request call throws synchronously.
                channeltopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.channeltopin_action_btn)
    void submit() {
        // Checks run in order: CSP chosen, amount not blank, amount above zero, then network. With
        // no network, nothing is sent and no message is shown.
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
                // The tag is set before the call so the reply is parsed as a top-in result.
                api_tag = "request";
                channeltopin_process_screen.setVisibility(View.VISIBLE);
                // By this point the checks above guarantee a positive int, so parsing again is
                // safe from null. For example, " 250 " sends 250.
                UserAPIMethod.ChannelTopIn(UserId, parseAmount(channeltopin_topinamount_input.getText().toString()), channeltopin_topinremarks_input.getText().toString(), this);
            } catch (Exception e) {
                channeltopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String Result) {
        // onDestroyView clears the binding, so a reply arriving after the view is gone would hit
        // null fields; it is dropped instead.
        if (unbinder == null) {
            return;
        }
        channeltopin_process_screen.setVisibility(View.GONE);
        // Replies containing "Error: " are shown as text rather than parsed as JSON.
        if (Result.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), Result);
        } else {
            try {
                JSONArray parent_array = new JSONArray(Result);
                // Only the first object of the array is read. An empty array just hides the
                // overlay.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")) {
                        // The list reply uses lower-case keys "status" and "description"; the
                        // top-in reply uses "Status", "Description" and "Availbal".
                        if (main_obj.get("status").toString().equals("0")) {
                            channeltopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            // The placeholder keeps index 0. A server list of two CSPs gives three
                            // spinner items, and choosing position 2 picks the second CSP's
                            // userid.
                            lstUser.add(new ServicesProviderData("Select CSP", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            } else {
                                // An empty server list also drops the placeholder, so the spinner
                                // gets no items.
                                lstUser = new ArrayList<>();
                            }

                            ArrayAdapter<String> adptuser = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            channeltopin_user_selector.setAdapter(adptuser);
                            channeltopin_user_selector.setPositiveButton("OK");
                            channeltopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("request")) {
                        // "F" marks a failed top-in; any other value is treated as success.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" +
                                    channeltopin_user_selector.getSelectedItem() + " - Available Balance : " +
                                    main_obj.get("Availbal").toString());
                            // Resets the form for the next top-in: the spinner goes back to the
                            // placeholder and both inputs are cleared.
                            channeltopin_user_selector.setSelection(0);
                            channeltopin_topinamount_input.setText("");
                            channeltopin_topinremarks_input.setText("");
                        }
                    }
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Returns the trimmed text as an int, so " 40 " gives 40. Text that is not a whole number or
     * does not fit in an int gives null, for example "12.5" or "99999999999". submit calls this
     * separately for each check.
     */
    private Integer parseAmount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Builds the spinner labels from the service names in list order, keeping label positions
     * equal to lstUser indexes.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }
}
