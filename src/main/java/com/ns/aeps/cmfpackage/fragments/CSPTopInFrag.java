/*
 * Lets the user top in a CSP chosen in two steps: first a CSF from one searchable spinner, then a
 * CSP from a second spinner filled with the users listed under that CSF. onCreateView requests the
 * CSF list, selecting a CSF requests its CSP list, and cspTopin checks the amount and sends the
 * top-in for the chosen CSP. Every reply arrives in getResponse on this fragment. The api_tag
 * field is set just before each request and tells getResponse whether a reply is the CSF list, the
 * CSP list or a top-in result.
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

public class CSPTopInFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Held so the anonymous CSF listener can pass this fragment as the callback for the CSP list
     * request.
     */
    private ApiDataInterface apiDataInterface;

    @BindView(R.id.cmf_csptopin_process_screen)
    LinearLayout cmf_csptopin_process_screen;
    @BindView(R.id.cmf_csptopin_csf_selector)
    SearchableSpinner cmf_csptopin_csf_selector;
    @BindView(R.id.cmf_csptopin_csp_selector)
    SearchableSpinner cmf_csptopin_csp_selector;
    @BindView(R.id.cmf_csptopin_topinamount_input)
    EditText cmf_csptopin_topinamount_input;
    @BindView(R.id.cmf_csptopin_topinremarks_input)
    EditText cmf_csptopin_topinremarks_input;
    @BindView(R.id.cmf_csptopin_action_btn)
    Button cmf_csptopin_action_btn;

    /**
     * Holds "getCSF", "getCSP" or "post" once a request starts. Only the latest value is seen when
     * a reply arrives, so it is assigned right before each request.
     */
    private String api_tag = "";
    /**
     * Id of the chosen CSP, and the only id sent with the top-in; the CSF choice only decides
     * which CSPs are listed. 0 means none.
     */
    private int CSPId = 0;
    /**
     * Once filled, index 0 of both lists holds the "----Select----" placeholder, so spinner
     * positions match list indices.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_csp_topin, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // Nothing is wired or requested unless AppUtilities.isUserSessionExpire returns true,
        // though the view is still returned.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvent();
                cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                // Requests the first-level list with the logged-in UserData.UserId and 2. The CSP
                // list later uses the chosen CSF's id and 3.
                UserAPIMethod.ListUser(0d, UserData.UserId, 2, apiDataInterface);
            } catch (Exception mE) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            }
        }
        return Mroot;
    }

    private void bindEvent() {
        cmf_csptopin_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a real CSF fetches its CSPs. The CSP spinner keeps its old adapter, and
                // CSPId its old value, until that reply arrives.
                if (position != 0) {
                    try {
                        cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // csfData.get(position) works because the CSF adapter was built from
                        // csfData in the same order.
                        UserAPIMethod.ListUser(0d, csfData.get(position).getUserid(), 3, apiDataInterface);
                    } catch (Exception mE) {
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), mE);
                    }
                } else {
                    // Going back to the placeholder clears the CSP choice and installs an empty
                    // adapter, so no CSP from the previous CSF stays selectable.
                    CSPId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmf_csptopin_csp_selector.setAdapter(adapter);
                    cmf_csptopin_csp_selector.setPositiveButton("OK");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cmf_csptopin_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Other positions index straight into cspData.
                if (position != 0) {
                    CSPId = cspData.get(position).getUserid();
                } else {
                    CSPId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.cmf_csptopin_action_btn)
    void cspTopin() {
        // The checks run in this order so parseInt never sees an empty string: CSP selected, then
        // blank amount, then invalid amount, then amount not above zero.
        if (CSPId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP !!!");
        } else if (cmf_csptopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (!isValidAmount()) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        } else if (AppUtilities.isNetworkConnected(getActivity())) {
            try {
                // Set before the call so getResponse reads the reply as a top-in result.
                api_tag = "post";
                cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.ChannelTopIn(CSPId, Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()), cmf_csptopin_topinremarks_input.getText().toString(), this);
            } catch (Exception mE) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            }
        }
    }

    /**
     * Returns true only when the trimmed amount text parses as an int. Blank text also fails here.
     */
    private boolean isValidAmount() {
        try {
            Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim());
            return true;
        } catch (NumberFormatException mE) {
            return false;
        }
    }

    @Override
    public void getResponse(String response) {
        // Replies containing "Error: " are shown raw and never parsed.
        if (response.contains("Error: ")) {
            cmf_csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // Top-in replies use capitalised keys with "F" for failure, unlike the
                        // lower-case "status" with "0" used by both list replies.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // getSelectedItem still reads the chosen CSP's text because the reset
                            // comes after this string is built.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + cmf_csptopin_csp_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Only the CSF spinner is reset. When its listener runs for position
                            // 0, it clears cspData, CSPId and the CSP adapter.
                            cmf_csptopin_csf_selector.setSelection(0);
                        }
                        // Hidden after both success and failure of the top-in.
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getCSF")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Rebuilt from scratch on each reply, with the placeholder first.
                            csfData.clear();
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            JSONObject obj;
                            for (int i = 0; i < listArray.length(); i++) {
                                obj = listArray.getJSONObject(i);
                                // A missing key makes getInt or getString throw JSONException,
                                // which the catch below reports.
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmf_csptopin_csf_selector.setAdapter(adapter);
                            cmf_csptopin_csf_selector.setPositiveButton("OK");
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        // A "0" status empties cspData and resets CSPId, then falls through to the
                        // adapter code below, which shows an empty CSP spinner.
                        if (main_obj.get("status").toString().equals("0")) {
                            CSPId = 0;
                            cspData.clear();
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            JSONObject obj;
                            for (int i = 0; i < listArray.length(); i++) {
                                obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                        }
                        // Runs for both outcomes of the CSP list reply: the new list on success,
                        // an empty one on failure.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmf_csptopin_csp_selector.setAdapter(adapter);
                        cmf_csptopin_csp_selector.setPositiveButton("OK");
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    cmf_csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException mE) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            } catch (Exception mE) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), mE);
            }
        }
    }

    /**
     * Turns each entry into its getUsernamewithcode text in the same order. An empty list, as
     * after cspData is cleared, yields an empty array and so an empty spinner.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
