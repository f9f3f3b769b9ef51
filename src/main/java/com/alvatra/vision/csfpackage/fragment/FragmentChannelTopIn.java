/*
 * Lets a user pick a CSP from a searchable spinner and send it a top-in of a whole-number amount
 * with remarks, then shows the result with the CSP's available balance. onCreateView wires the
 * spinner listener and, for user type 2 with network, requests the CSP list; submit validates the
 * input and sends the top-in; both replies arrive at getResponse, which uses api_tag to tell them
 * apart. The listener and getResponse share lstUser, whose position 0 is a placeholder with id 0
 * when the list has rows, and UserId, where 0 means no CSP is chosen. Views are released in
 * onDestroyView, and getResponse checks unbinder to skip replies that arrive after that.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentChannelTopIn extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * Held so onDestroyView can release the bindings; it is set to null afterwards, which
     * getResponse reads as the view being gone.
     */
    private Unbinder unbinder;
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

    @BindView(R.id.channeltopin_process_screen)
    LinearLayout channeltopin_process_screen;

    private ApiDataInterface apiDataInterface;
    private String api_tag = "";

    /**
     * Built in getResponse and null until the list reply arrives; spinner positions index straight
     * into it, so the placeholder must stay at position 0.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * Id of the chosen CSP; the placeholder row sets it to 0, which blocks submit.
     */
    private int UserId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_channeltopin, null);
        unbinder = ButterKnife.bind(this, Mroot);

        apiDataInterface = this;
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            channeltopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes lstUser directly, because the adapter's strings come from
                    // changeArray(lstUser) in the same order; choosing the placeholder sets UserId
                    // to 0.
                    ServicesProviderData obj = lstUser.get(i);
                    UserId = obj.getService_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            try {
                // Without network only a dialog is shown, with no request and no overlay.
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Only user type 2 gets the overlay, the search layout and the CSP request. For
                    // other types no request is made, so no reply would hide the overlay.
                    if (AppGlobal.userData.UserType == 2) {
                        channeltopin_process_screen.setVisibility(View.VISIBLE);
                        channeltopin_serachlay.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // The reply is routed to getResponse under the getCSP tag, which hides the
                        // overlay again.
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
        // Unbinding nulls every bound field, and clearing unbinder as well makes any later
        // getResponse call return early.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.channeltopin_action_btn)
    void submit() {
        // Checks run in this order: CSP chosen, amount not blank, amount valid, amount above zero.
        if (UserId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP !!!");
        } else if (channeltopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (parseAmount(channeltopin_topinamount_input.getText().toString()) == null) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (parseAmount(channeltopin_topinamount_input.getText().toString()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        } else {
            // With no network the click does nothing and shows no message.
            if (AppUtilities.isNetworkConnected(getActivity())) {
                try {
                    api_tag = "request";
                    channeltopin_process_screen.setVisibility(View.VISIBLE);
                    // The amount is parsed again for the call; it is known to be valid and above
                    // zero at this point.
                    UserAPIMethod.ChannelTopIn(UserId, parseAmount(channeltopin_topinamount_input.getText().toString()), channeltopin_topinremarks_input.getText().toString(), FragmentChannelTopIn.this);
                } catch (Exception e) {
                    channeltopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // After onDestroyView the bound views are null, so a late reply must not touch them.
        if (unbinder == null) {
            return;
        }
        // Hiding the overlay first clears it on every reply path, including error strings.
        channeltopin_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The list reply uses the lower-case keys status and description, and a status
                    // of "0" means failure.
                    if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            channeltopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            // The placeholder has id 0, so selecting it leaves UserId at the value
                            // submit rejects.
                            lstUser.add(new ServicesProviderData("Select CSP", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            } else {
                                // With an empty server list lstUser is rebuilt empty, so the
                                // spinner shows no rows at all, not even the placeholder.
                                lstUser = new ArrayList<>();
                            }

                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            channeltopin_user_selector.setAdapter(adptuser);
                            channeltopin_user_selector.setPositiveButton("OK");
                            channeltopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("request")) {
                        // The top-in reply uses capitalised keys: a Status of "F" means failure,
                        // and Description and Availbal are read from the same object.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + channeltopin_user_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Resetting to position 0 selects the placeholder, and the listener
                            // then sets UserId back to 0, so a second top-in needs a new choice.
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
     * Returns null instead of throwing, so submit can test validity with a plain comparison;
     * surrounding spaces are trimmed first.
     */
    private Integer parseAmount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Produces the spinner labels, one per lstUser entry in the same order, which keeps spinner
     * positions and list indexes aligned.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }
}
