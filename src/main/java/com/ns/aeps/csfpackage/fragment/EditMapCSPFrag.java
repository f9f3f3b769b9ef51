/*
 * Shows the sub-CSF and CSP details passed in the fragment arguments and loads the CSPs not yet
 * mapped to that sub-CSF into a searchable spinner. When the user submits, it maps the chosen CSP
 * to the sub-CSF. Both requests answer through the one getResponse callback, so api_tag is set
 * before each call to tell the replies apart. Picking a spinner entry copies that CSP's details
 * into the text views and sets cSPID. The submit handler reads cSPID and subCSFID. A successful
 * mapping replaces this screen with the sub-CSF list.
 */
package com.ns.aeps.csfpackage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.csfpackage.modeldata.AuditCSPData;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.fragments.HomeFrag;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMapCSPFrag extends Fragment implements ApiDataInterface {
    private Bundle bundle;
    /**
     * A value of 0 in either id means not set, and cspMap refuses to submit while either is 0.
     */
    private int cSPID = 0, subCSFID = 0;
    @BindView(R.id.edtmap_process_screen)
    LinearLayout edtmap_process_screen;
    @BindView(R.id.edtmapcsp_subcsf)
    TextView edtmapcsp_subcsf;
    @BindView(R.id.edtmapcsp_csp_selector)
    SearchableSpinner edtmapcsp_csp_selector;
    @BindView(R.id.edtmapcsp_cspnumber)
    TextView edtmapcsp_cspnumber;
    @BindView(R.id.edtmapcsp_cspemail)
    TextView edtmapcsp_cspemail;
    @BindView(R.id.edtmapcsp_cspdist)
    TextView edtmapcsp_cspdist;
    @BindView(R.id.edtmapcsp_cspstate)
    TextView edtmapcsp_cspstate;
    @BindView(R.id.edtmapcsp_cspadd)
    TextView edtmapcsp_cspadd;
    @BindView(R.id.edtmapcsp_csppincode)
    TextView edtmapcsp_csppincode;
    @BindView(R.id.edtmapcsp_cspname)
    TextView edtmapcsp_cspname;
    @BindView(R.id.edtmapcsp_remarks_input)
    EditText edtmapcsp_remarks_input;
    @BindView(R.id.edtmapcsp_action_btn)
    Button edtmapcsp_action_btn;
    private ApiDataInterface apiDataInterface;
    private View Mroot;
    /**
     * Holds "getCSP" or "mapsubcsf" and is set just before each request, because getResponse reads
     * it to decide how to parse the reply.
     */
    private String api_tag = "";
    /**
     * Index i holds the CSP shown at spinner position i + 1, because position 0 is the placeholder
     * entry.
     */
    private ArrayList<AuditCSPData> CSPData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_editmapsubcsf, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // Loads the screen only when this check returns true; otherwise the views stay empty and
        // no list request is sent.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    /**
     * Throws if getArguments() returns null, since the bundle is read without a check;
     * onCreateView catches this and shows an error dialog.
     */
    private void hitAPI() throws Exception {
        bundle = getArguments();
        subCSFID = bundle.getInt("subcsfid");
        edtmapcsp_subcsf.setText(bundle.getString("subcsfcode"));

        edtmapcsp_cspname.setText(bundle.getString("cspname"));
        edtmapcsp_cspnumber.setText(bundle.getString("cspmobile"));
        edtmapcsp_cspemail.setText(bundle.getString("cspemail"));
        edtmapcsp_cspdist.setText(bundle.getString("cspdist"));
        edtmapcsp_cspstate.setText(bundle.getString("cspstate"));
        edtmapcsp_cspadd.setText(bundle.getString("cspadd"));
        edtmapcsp_csppincode.setText(bundle.getString("csppincode"));

        edtmapcsp_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position != 0) {
                    // Shifts the position by one to skip the placeholder. For example, position 3
                    // reads CSPData.get(2), the third CSP in the reply.
                    cSPID = CSPData.get(position - 1).getCspId();
                    edtmapcsp_cspnumber.setText(CSPData.get(position - 1).getMobile());
                    edtmapcsp_cspemail.setText(CSPData.get(position - 1).getEmail());
                    edtmapcsp_cspdist.setText(CSPData.get(position - 1).getDist());
                    edtmapcsp_cspstate.setText(CSPData.get(position - 1).getState());
                    edtmapcsp_cspadd.setText(CSPData.get(position - 1).getAddress());
                    edtmapcsp_csppincode.setText(CSPData.get(position - 1).getPincode());
                } else {
                    // Going back to the placeholder drops the chosen CSP and clears its details.
                    cSPID = 0;

                    edtmapcsp_cspnumber.setText("");
                    edtmapcsp_cspemail.setText("");
                    edtmapcsp_cspdist.setText("");
                    edtmapcsp_cspstate.setText("");
                    edtmapcsp_cspadd.setText("");
                    edtmapcsp_csppincode.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        api_tag = "getCSP";
        try {
            edtmap_process_screen.setVisibility(View.VISIBLE);
            // Shows the loading overlay first; getResponse hides it once the list reply arrives,
            // because api_tag is "getCSP".
            AuditAPIMethods.ListUnMappedCspToSubCsf(AppGlobal.userData.UserId, subCSFID, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.edtmapcsp_action_btn)
    void cspMap() {
        // Checks the sub-CSF id before the CSP, so a missing sub-CSF id is reported even when a
        // CSP is chosen.
        if (subCSFID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Sub CSF ID not found!!!");
        } else if (cSPID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose CSP!!!");
        } else {
            api_tag = "mapsubcsf";
            try {
                edtmap_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID, cSPID, this);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Treats any reply that contains "Error: " as a failure message and shows it as is,
        // without parsing JSON.
        if (response.contains("Error: ")) {
            edtmap_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Every reply is read as a JSON array whose first object carries status,
                // description and, for the list, the entries.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Clears the old entries so the indexes stay in step with the spinner
                            // when the list is reloaded.
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // Leaves one extra slot for the placeholder; a list of 4 CSPs gives 5
                            // spinner items.
                            String[] CSPDataarray = new String[cspdata.length() + 1];
                            CSPDataarray[0] = "---Select----";
                            for (int i = 0; i < cspdata.length(); i++) {
                                JSONObject object = cspdata.getJSONObject(i);
                                // Builds the display label as "name [code]" and joins the two
                                // address lines with " , "; a userid that is not numeric throws
                                // and is caught below.
                                CSPData.add(new AuditCSPData(Integer.parseInt(object.getString("userid")), object.getString("cspname") + " [" + object.getString("cspcode") + "]",
                                        object.getString("cspmobile"), object.getString("cspemail"), object.getString("districtname"),
                                        object.getString("statename"), object.getString("companyaddress1") + " , " + object.getString("companyaddress2"),
                                        object.getString("companypincode")));
                                CSPDataarray[i + 1] = object.getString("cspname") + " [" + object.getString("cspcode") + "]";
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, CSPDataarray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            edtmapcsp_csp_selector.setAdapter(adapter);
                            edtmapcsp_csp_selector.setPositiveButton("OK");

                            edtmap_process_screen.setVisibility(View.GONE);

                        }
                        // Hides the overlay after either status, so a failed list load does not
                        // leave the screen blocked.
                        edtmap_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("mapsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            edtmap_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // On success, shows the description and then swaps in the sub-CSF list
                            // in csf_container, adding the change to the back stack under
                            // HomeFrag's class name.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
                            MPSubCSFList newFragment = new MPSubCSFList();
                            trans.replace(R.id.csf_container, newFragment).addToBackStack(HomeFrag.class.getName());
                            trans.commit();
                        }
                    }
                } else {
                    // An empty JSON array is reported as no data found.
                    edtmap_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                edtmap_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);

            } catch (Exception e) {
                edtmap_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Copies the username-with-code text of each SubUserData into an array in the same order,
     * giving an empty array for an empty list.
     */
    private String[] changeArray(ArrayList<SubUserData> final_arraylist) {
        String[] str_userselect;
        str_userselect = new String[final_arraylist.size()];
        for (int i = 0; i < final_arraylist.size(); i++) {
            str_userselect[i] = final_arraylist.get(i).getUsernamewithcode();
        }
        return str_userselect;
    }
}
