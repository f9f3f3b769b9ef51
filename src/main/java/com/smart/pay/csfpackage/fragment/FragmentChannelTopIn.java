/*
 * Lets a user whose UserData.UserType is 2 pick a CSP from a searchable spinner and send it a Top
 * IN amount with remarks. onCreateView binds the views, installs a spinner listener that copies
 * the chosen entry's id into UserId and, when online, requests the CSP list. submit checks the
 * choice and the amount before calling ChannelTopIn, and getResponse handles both replies,
 * choosing the parser by the shared api_tag field. lstUser backs the spinner position for
 * position, with a "Select CSP" entry of id 0 at index 0. Replies that arrive after onDestroyView
 * are ignored, because unbinder is cleared there.
 */
package com.smart.pay.csfpackage.fragment;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChannelTopIn extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Besides releasing the bindings in onDestroyView, its null value tells getResponse that the
     * view is gone.
     */
    private Unbinder unbinder;

    private String api_tag = "";
    /**
     * Id of the CSP currently selected; 0 (the placeholder, or nothing loaded) makes submit
     * refuse.
     */
    private int UserId = 0;
    private ApiDataInterface apiDataInterface;
    /**
     * Stays null until a successful list reply; it is rebuilt on each one.
     */
    private ArrayList<ServicesProviderData> lstUser;

    @BindView(R.id.channeltopin_process_screen)
    LinearLayout channeltopin_process_screen;
    @BindView(R.id.channeltopin_serachlay)
    LinearLayout channeltopin_serachlay;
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
        Mroot = inflater.inflate(R.layout.fragment_channeltopin, null);

        unbinder = ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Spinner positions index lstUser directly, because the adapter is built from
            // changeArray(lstUser) in the same order, so position 0 yields the placeholder id 0.
            channeltopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ServicesProviderData obj = lstUser.get(position);
                    UserId = obj.getService_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            try {
                // When offline, only a message is shown and no request is made.
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Only user type 2 loads the list; for other types the spinner stays empty and
                    // UserId stays 0, so submit never sends.
                    if (UserData.UserType == 2) {
                        channeltopin_process_screen.setVisibility(View.VISIBLE);
                        channeltopin_serachlay.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        UserAPIMethod.ListCsp(0.0, "", UserData.UserId, 0.0, "", apiDataInterface);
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
        // The null check keeps a second call from unbinding twice, and the null it leaves lets
        // getResponse detect a destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.channeltopin_action_btn)
    void submit() {
        // Checks run in order: selection, blank amount, non-integer amount, non-positive amount,
        // then network; for example "12.5" gets the invalid-amount message, "0" gets the
        // more-than-0 message, and " 250 " is sent as 250. When offline, submit does nothing and
        // shows no message.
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
                // The amount is parsed again here; the checks above have already ensured it is a
                // positive integer.
                UserAPIMethod.ChannelTopIn(
                        UserId,
                        parseAmount(channeltopin_topinamount_input.getText().toString()),
                        channeltopin_topinremarks_input.getText().toString(),
                        FragmentChannelTopIn.this
                );
            } catch (Exception e) {
                channeltopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Stops here when the view was destroyed while the request was running, since the bound
        // fields are null by then.
        if (unbinder == null) {
            return;
        }
        // Hides the overlay once for every reply, whatever its outcome.
        channeltopin_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")) {

                        // A status of "0" means the list request failed; its description is shown
                        // and the spinner keeps its old entries.
                        if (main_obj.get("status").toString().equals("0")) {
                            channeltopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The placeholder goes in first, which keeps spinner position 0 mapped
                            // to id 0.
                            lstUser = new ArrayList<>();
                            lstUser.add(new ServicesProviderData("Select CSP", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")),obj.getString("usertype")));
                                }
                            } else {
                                // With an empty server list even the placeholder is dropped, so
                                // the spinner gets no entries.
                                lstUser = new ArrayList<>();
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            channeltopin_user_selector.setAdapter(adptuser);
                            channeltopin_user_selector.setPositiveButton("OK");
                            channeltopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("request")) {
                        // The top-in reply uses capitalised keys, and a "Status" of "F" means
                        // failure.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // On success the message includes the selected spinner text and the
                            // returned available balance, and the form is reset; moving back to
                            // position 0 lets the listener reset UserId to the placeholder's 0.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + channeltopin_user_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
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
     * Returns the trimmed text as an int, or null when it is not a plain integer; decimals such as
     * "12.5", separators such as "1,000", and values beyond the int range all give null.
     */
    private Integer parseAmount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Builds the spinner labels from each entry's service name, in list order, so that label
     * positions match lstUser indexes.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }
}
