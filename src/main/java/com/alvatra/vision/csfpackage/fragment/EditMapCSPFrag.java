/*
 * Shows a sub CSF with its current CSP details taken from the fragment arguments, loads a CSP list
 * from the server into a searchable spinner, and submits the chosen CSP as the new mapping for
 * that sub CSF. onCreateView starts the load through hitAPI, cspMap sends the mapping, and both
 * server replies come back to the single getResponse callback, which tells them apart by api_tag.
 * The spinner listener and getResponse share CSPData and cSPID: the listener reads the list that
 * getResponse filled, offset by the placeholder row, and cspMap sends only once cSPID is non-zero.
 * The progress overlay edtmap_process_screen is shown before each request and hidden on every
 * failure reply.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.csfpackage.modeldata.AuditCSPData;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.fragments.HomeFrag;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing ApiDataInterface lets the API helpers deliver their replies to getResponse on this
 * fragment.
 */
public class EditMapCSPFrag extends Fragment implements ApiDataInterface {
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

    private Bundle bundle;
    private View Mroot;

    /**
     * Zero in either id means not chosen or not found, and cspMap refuses to send while either is
     * zero.
     */
    private int cSPID = 0, subCSFID = 0;
    /**
     * Holds one entry per server row, in the same order as spinner positions 1 to n, so spinner
     * position p maps to CSPData.get(p - 1).
     */
    private ArrayList<AuditCSPData> CSPData = new ArrayList<>();

    /**
     * Names the request in flight so getResponse can route its reply, since one callback serves
     * both requests; it is set just before each call.
     */
    private String api_tag = "";
    private ApiDataInterface apiDataInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_editmapsubcsf, null);
        ButterKnife.bind(this, Mroot);

        apiDataInterface = this;
        // Loading starts only when AppUtilities.isUserSessionExpire returns true; otherwise the
        // view is returned with empty fields and no request is made.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

        return Mroot;
    }

    private void hitAPI() throws Exception {
        // If the fragment was created without arguments, bundle is null and the resulting
        // exception reaches the catch in onCreateView, which shows an error dialog.
        bundle = this.getArguments();
        // getInt yields 0 when the key is absent, which cspMap later reports as a missing sub CSF
        // ID.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Select" placeholder, so list entries are offset by one
                if (i != 0) {
                    // With three CSPs loaded, picking spinner position 2 reads CSPData.get(1), the
                    // second server row, and its id becomes the one cspMap will send.
                    cSPID = CSPData.get(i - 1).getCspId();
                    edtmapcsp_cspnumber.setText(CSPData.get(i - 1).getMobile());
                    edtmapcsp_cspemail.setText(CSPData.get(i - 1).getEmail());
                    edtmapcsp_cspdist.setText(CSPData.get(i - 1).getDist());
                    edtmapcsp_cspstate.setText(CSPData.get(i - 1).getState());
                    edtmapcsp_cspadd.setText(CSPData.get(i - 1).getAddress());
                    edtmapcsp_csppincode.setText(CSPData.get(i - 1).getPincode());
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
            // The overlay stays visible until the reply reaches getResponse under the getCSP tag.
            AuditAPIMethods.ListUnMappedCspToSubCsf(AppGlobal.userData.UserId, subCSFID, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.edtmapcsp_action_btn)
    void cspMap() {
        // A missing sub CSF is reported before a missing CSP choice, and nothing is sent unless
        // both ids are set.
        if (subCSFID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Sub CSF ID not found!!!");
        } else if (cSPID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose CSP!!!");
        } else {
            api_tag = "mapsubcsf";
            try {
                edtmap_process_screen.setVisibility(View.VISIBLE);
                // Passing this reaches the same callback as apiDataInterface, so the reply is
                // handled in getResponse under the mapsubcsf tag.
                AuditAPIMethods.SubCsfCspMapping(subCSFID, cSPID, this);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing the text "Error: " is treated as a failure message and shown as it
        // is, without JSON parsing.
        if (response.contains("Error: ")) {
            edtmap_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the reply array is read; an empty array gives the
                // no-data message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getCSP")) {
                        // A status of "0" marks a failed request, and its description is shown to
                        // the user.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Cleared before refilling so a repeated load cannot leave old rows
                            // that would shift the position-to-index mapping.
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // One extra slot for the placeholder: a list of 3 rows gives an array
                            // of 4, with names at positions 1 to 3.
                            String[] cspnamearray = new String[cspdata.length() + 1];
                            cspnamearray[0] = "---Select----";
                            for (int i = 0; i < cspdata.length(); i++) {
                                JSONObject obj = cspdata.getJSONObject(i);
                                // Labels read "name [code]" and the address joins its two parts
                                // with " , "; a non-numeric userid makes Integer.parseInt throw,
                                // which lands in the general catch below.
                                CSPData.add(new AuditCSPData(Integer.parseInt(obj.getString("userid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + "]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2"),
                                        obj.getString("companypincode")));
                                cspnamearray[i + 1] = obj.getString("cspname") + " [" + obj.getString("cspcode") + "]";
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cspnamearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            edtmapcsp_csp_selector.setAdapter(adapter);
                            // Sets the label of the button on the spinner's search dialog.
                            edtmapcsp_csp_selector.setPositiveButton("OK");
                            edtmap_process_screen.setVisibility(View.GONE);
                        }
                        edtmap_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("mapsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            edtmap_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // On success the description is shown and MPSubCSFList replaces this
                            // fragment in csf_container, with the back stack entry named after
                            // HomeFrag so Back returns here.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, new MPSubCSFList()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }
                } else {
                    edtmap_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Both catch branches hide the overlay and show the exception in the same way.
                edtmap_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                edtmap_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Builds display strings from a SubUserData list through getUsernamewithcode, keeping the same
     * order and length as the input.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
