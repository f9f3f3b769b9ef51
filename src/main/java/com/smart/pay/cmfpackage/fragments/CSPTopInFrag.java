/*
 * A two-step picker that posts a top-in for an account found under a chosen parent account.
 * onCreateView requests the CSF list for the logged-in user. Choosing a CSF requests that CSF's
 * CSP list, and choosing a CSP sets CSPId, which cspTopin validates and sends through
 * UserAPIMethod.ChannelTopIn. All three requests report to the one getResponse, which chooses its
 * parser from api_tag, so each caller sets api_tag just before its call. Both lists keep a
 * "----Select----" placeholder at index 0 so that spinner positions match list indexes.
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

public class CSPTopInFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Holds "getCSF", "getCSP" or "post". It is read when an answer arrives, so its value at that
     * moment decides how the answer is parsed.
     */
    private String api_tag = "";
    /**
     * The only chosen id that is sent. 0 means no CSP is chosen, and cspTopin refuses to post
     * while it is 0.
     */
    private int CSPId = 0;
    /**
     * Mirrors the CSP spinner's items, while csfData mirrors the CSF spinner's items. In both,
     * index 0 is the placeholder with userid 0.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_cmf_csp_topin, null);
        // Fills the @BindView fields, so it must run before bindEvent touches the spinners.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // Listeners are attached and the first list requested only when
        // AppUtilities.isUserSessionExpire returns true.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvent();
                cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                // First level: the accounts under the logged-in user's id from AppGlobal.userData.
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
            } catch (Exception e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    private void bindEvent() {
        cmf_csptopin_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {

                    try {
                        cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // The chosen CSF's user id, found at the same index in csfData, becomes
                        // the parent for the CSP list request.
                        UserAPIMethod.ListUser(0, csfData.get(i).getUserid(), 3, apiDataInterface);
                    } catch (Exception e) {
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
                else{
                    // Back on the placeholder, the CSP list is emptied and the CSP spinner gets an
                    // adapter with no entries, not even a placeholder. CSPId stays 0 until another
                    // CSF is chosen and its list loads.
                    CSPId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmf_csptopin_csp_selector.setAdapter(adapter);
                    cmf_csptopin_csp_selector.setPositiveButton("OK");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cmf_csptopin_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Same mapping as for CSF. For example, with three CSPs loaded, position 1 is
                    // the first CSP in cspData and position 0 gives 0.
                    CSPId = cspData.get(i).getUserid();
                } else {
                    CSPId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

@OnClick(R.id.cmf_csptopin_action_btn)
    void cspTopin(){
        // Checks run in order: selection, blank amount, invalid or non-positive amount, then network.
        if (CSPId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP !!!");
        } else if (cmf_csptopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (!isValidAmount()) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        }  else if (AppUtilities.isNetworkConnected(getActivity())) {
            try {
                api_tag = "post";
                cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                // Only CSPId is sent, not the CSF. The amount is parsed from the trimmed text, and
                // the remarks are sent untrimmed.
                UserAPIMethod.ChannelTopIn(CSPId,Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()),cmf_csptopin_topinremarks_input.getText().toString(),this);
            } catch (Exception e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Accepts only text that Integer.parseInt takes. "500" and "-5" pass, while "12.5" and values
     * beyond the int range fail.
     */
    private boolean isValidAmount() {
        try {
            Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public void getResponse(String response) {
        // Any response containing "Error: " is shown as it is, with no JSON parsing.
        if (response.contains("Error: ")) {
            cmf_csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // On status "F" only the server's message is shown, and the selections and
                        // inputs are kept so the user can try again.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // The label comes from the CSP spinner, because the top-in was posted
                            // for the CSP.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + cmf_csptopin_csp_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Returns the CSF spinner to its placeholder. Once the CSF listener
                            // sees position 0, it clears the CSP list and CSPId. The amount and
                            // remarks are left as typed.
                            cmf_csptopin_csf_selector.setSelection(0);
                        }
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getCSF")) {
                        // Status "0" shows the description and leaves the CSF spinner as it was.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Cleared and re-seeded with the placeholder so that positions stay
                            // aligned with the adapter built below.
                            csfData.clear();
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);    // The drop down view
                            cmf_csptopin_csf_selector.setAdapter(adapter);
                            cmf_csptopin_csf_selector.setPositiveButton("OK");
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        // A failed CSP lookup clears the list and CSPId. The shared code after
                        // this branch still installs an adapter, which leaves the CSP spinner
                        // empty.
                        if (main_obj.get("status").toString().equals("0")) {
                            CSPId = 0;
                            cspData.clear();
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                        }
                        // Runs for both outcomes of getCSP, so after this answer the CSP spinner
                        // always matches cspData. For example, three listed CSPs give four items.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);    // The drop down view
                        cmf_csptopin_csp_selector.setAdapter(adapter);
                        cmf_csptopin_csp_selector.setPositiveButton("OK");
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    // An empty array hides the progress view and reports that no data was found,
                    // whichever request was pending.
                    cmf_csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException jsone) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jsone);
            } catch (Exception e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Copies the labels in list order, so an adapter position equals the matching index in the
     * list passed in.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
