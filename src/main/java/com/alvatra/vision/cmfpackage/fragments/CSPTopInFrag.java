/*
 * Lets the user pick an account in two steps, first on the CSF selector and then on a CSP selector
 * loaded for that choice, and send the chosen CSP a Top IN amount with remarks. onCreateView asks
 * ListUser for the CSF list; choosing a CSF entry asks ListUser again with that entry's userid,
 * and the reply refills the CSP selector. The CSP selector sets CSPId, which cspTopin checks along
 * with the amount before calling ChannelTopIn. All three requests answer through getResponse, and
 * api_tag, set just before each call, decides whether a reply is read as "getCSF", "getCSP" or
 * "post".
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

public class CSPTopInFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.cmf_csptopin_process_screen)
    LinearLayout cmf_csptopin_process_screen;
    @BindView(R.id.cmf_csptopin_csf_selector)
    SearchableSpinner cmf_csptopin_csf_selector;
    @BindView(R.id.cmf_csptopin_csp_selector)
    SearchableSpinner cmf_csptopin_csp_selector;
    @BindView(R.id.cmf_csptopin_topinremarks_input)
    EditText cmf_csptopin_topinremarks_input;
    @BindView(R.id.cmf_csptopin_action_btn)
    Button cmf_csptopin_action_btn;
    @BindView(R.id.cmf_csptopin_topinamount_input)
    EditText cmf_csptopin_topinamount_input;

    private ApiDataInterface apiDataInterface;
    /**
     * Names the request in flight, "getCSF", "getCSP" or "post"; getResponse branches on it, and a
     * non-empty reply while it is still empty matches no branch.
     */
    private String api_tag = "";
    private View Mroot;
    /**
     * Id of the chosen CSP entry; 0 means nothing is chosen, which cspTopin checks first.
     */
    private int CSPId = 0;
    /**
     * CSP entries with a placeholder at index 0 when filled from a reply, aligned with the CSP
     * selector's positions; left empty when the CSF choice is reset or the CSP list comes back
     * with status "0".
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    /**
     * CSF entries with the placeholder at index 0, aligned with the CSF selector's positions so
     * its listener can read the userid by position.
     */
    private ArrayList<SubUserData> csfData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_csp_topin, null);
        // Binding must follow the inflate and come before bindEvent, because bindEvent and the
        // visibility calls use the bound fields.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // Loading starts only when AppUtilities.isUserSessionExpire returns true; otherwise the
        // layout is returned with no listeners and empty selectors.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvent();
                cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before ListUser is called so that the reply is parsed into
                // csfData and the CSF selector.
                api_tag = "getCSF";
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
            } catch (Exception e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

        return Mroot;

    }

    private void bindEvent() {

        // A real CSF entry starts a second ListUser request with that entry's userid, and the CSP
        // selector is refilled later in getResponse. Position 0 instead clears CSPId and cspData
        // and gives the CSP selector an empty adapter, so no CSP from an earlier CSF choice can
        // still be sent.
        cmf_csptopin_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    try {
                        cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                        // The tag changes before the call, so the reply is read as a CSP list and
                        // lands in cspData.
                        api_tag = "getCSP";
                        UserAPIMethod.ListUser(0, csfData.get(position).getUserid(), 3, apiDataInterface);
                    } catch (Exception e) {
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    CSPId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmf_csptopin_csp_selector.setAdapter(adapter);
                    cmf_csptopin_csp_selector.setPositiveButton("OK");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Keeps CSPId in step with the CSP selector: position 0 is the placeholder and maps to 0,
        // any other position reads the userid from cspData at that index.
        cmf_csptopin_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    CSPId = cspData.get(position).getUserid();
                }
                else {
                    CSPId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Checks run in order and stop at the first failure: no CSP chosen, blank amount, non-integer
     * amount, amount not above 0. For example "7.5" gets the valid-amount message, "0" gets the
     * more-than-0 message and "100" goes on. ChannelTopIn is called with CSPId, the parsed amount
     * and the untrimmed remarks only when AppUtilities.isNetworkConnected returns true.
     */
    @OnClick(R.id.cmf_csptopin_action_btn)
    void cspTopin() {
        if (CSPId==0) {
            AppUtilities.showMessageDialog(getActivity(),"Kindly select CSP !!!");
        } else if (cmf_csptopin_topinamount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount cannot blank!!!");
        } else if (!isValidAmount()) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly enter a valid Top IN amount !!!");
        } else if (Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()) <= 0) {
            AppUtilities.showMessageDialog(getActivity(), "Top IN amount should be more than 0.!!!");
        } else if (AppUtilities.isNetworkConnected(getActivity())) {
            try {
                // Tag set before the call so getResponse reads the reply as a top-in result.
                api_tag = "post";
                cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.ChannelTopIn(CSPId, Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()), cmf_csptopin_topinremarks_input.getText().toString(), this);
            } catch (Exception e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * True when the trimmed text parses as an int; values outside the int range also fail here, so
     * cspTopin never reaches a parse that throws.
     */
    private boolean isValidAmount() {
        try {
            Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Handles every reply for this fragment. A reply containing "Error: " anywhere is shown as it
     * is; otherwise it must be a JSON array, only its first object is read, and api_tag picks the
     * branch. An empty array shows a not-found message, and a parse or any other exception hides
     * the panel and shows the error dialog.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            cmf_csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // Status "F" shows Description and leaves selections and inputs as they
                        // were; any other status shows Description with the CSP name and Availbal,
                        // with the name read before the reset below.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString() + "\n" + cmf_csptopin_csp_selector.getSelectedItem() + " - Available Balance : " + main_obj.get("Availbal").toString());
                            // Moving the CSF selector back to 0 runs its listener's position-0
                            // path, which clears CSPId, cspData and the CSP selector; the amount
                            // and remarks inputs keep their text.
                            cmf_csptopin_csf_selector.setSelection(0);
                        }
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getCSF")) {
                        // Status "0" on the CSF list shows its description and leaves csfData and
                        // the CSF selector unchanged.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in first so that a list of 3 CSF users gives 4
                            // entries and position 1 maps to the first user.
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmf_csptopin_csf_selector.setAdapter(adapter);
                            cmf_csptopin_csf_selector.setPositiveButton("OK");
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        // Status "0" on the CSP list clears CSPId and cspData; since the adapter
                        // below is built for both outcomes, the CSP selector then has no rows at
                        // all, not even the placeholder.
                        if (main_obj.get("status").toString().equals("0")) {
                            CSPId = 0;
                            cspData.clear();
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            // Placeholder at index 0 keeps cspData aligned with the CSP selector's
                            // positions used by its listener.
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                        }
                        // Built after either outcome of the CSP reply, so the CSP selector always
                        // shows exactly what cspData holds afterwards.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmf_csptopin_csp_selector.setAdapter(adapter);
                        cmf_csptopin_csp_selector.setPositiveButton("OK");
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    }

                } else {
                    cmf_csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Turns each entry into its usernamewithcode text in the same order, so array index i matches
     * list index i; an empty list gives an empty array and thus an empty selector.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
