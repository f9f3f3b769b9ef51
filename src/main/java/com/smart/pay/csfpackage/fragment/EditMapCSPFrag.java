/*
 * Shows a sub-CSF's current CSP details taken from the fragment arguments, loads the CSPs not yet
 * mapped to that sub-CSF into a searchable spinner, and sends a mapping request for the one
 * picked. onCreateView binds the views and, when the session check passes, calls hitAPI, which
 * fills the fields from the arguments, installs the spinner listener and starts the list request.
 * Both requests answer through getResponse, which reads the shared api_tag field to tell the list
 * reply from the mapping reply, so the tag must be set before each call. The spinner listener sets
 * cSPID and cspMap reads it together with subCSFID; a successful mapping replaces this screen with
 * MPSubCSFList.
 */
package com.smart.pay.csfpackage.fragment;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.csfpackage.modeldata.AuditCSPData;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.fragments.HomeFrag;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface, so every server reply for this screen comes back through
 * getResponse.
 */
public class EditMapCSPFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    private Bundle bundle;

    /**
     * cSPID is the user id of the CSP chosen in the spinner and subCSFID comes from the "subcsfid"
     * argument; 0 in either means nothing is chosen, and cspMap refuses to send.
     */
    private int cSPID = 0, subCSFID = 0;
    /**
     * Entries line up with spinner positions shifted by one, because the adapter puts a
     * placeholder at position 0; entry i here is spinner position i + 1.
     */
    private ArrayList<AuditCSPData> CSPData = new ArrayList<>();

    /**
     * Records which request is in flight so getResponse knows how to parse the reply; it is
     * overwritten before each request.
     */
    private String api_tag = "";
    private ApiDataInterface apiDataInterface;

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_editmapsubcsf, null);

        ButterKnife.bind(this, Mroot);
        // Set before hitAPI, which passes it as the callback for the list request.
        apiDataInterface = this;
        // Data loads only when isUserSessionExpire returns true; otherwise the bound but empty
        // view is returned.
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

        // A null arguments bundle throws here, and onCreateView catches it and shows an error
        // dialog; a missing "subcsfid" key reads as 0, which cspMap later rejects.
        bundle = getArguments();
        subCSFID = bundle.getInt("subcsfid");

        // These fields show the current mapping until a CSP is picked, after which the listener
        // overwrites all of them except the name and the sub-CSF code.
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
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "---Select----" placeholder, so list entries are offset by one
                if (position != 0) {
                    // The offset skips the placeholder; for example, picking position 3 reads
                    // CSPData index 2.
                    cSPID = CSPData.get(position - 1).getCspId();
                    edtmapcsp_cspnumber.setText(CSPData.get(position - 1).getMobile());
                    edtmapcsp_cspemail.setText(CSPData.get(position - 1).getEmail());
                    edtmapcsp_cspdist.setText(CSPData.get(position - 1).getDist());
                    edtmapcsp_cspstate.setText(CSPData.get(position - 1).getState());
                    edtmapcsp_cspadd.setText(CSPData.get(position - 1).getAddress());
                    edtmapcsp_csppincode.setText(CSPData.get(position - 1).getPincode());
                } else {
                    // Choosing the placeholder resets cSPID to 0 so cspMap refuses to submit, and
                    // it blanks the detail fields.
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Set before the call so the reply goes to the list-parsing branch of getResponse.
        api_tag = "getCSP";
        try {
            // Shows the progress overlay; getResponse hides it on the list reply and on errors.
            edtmap_process_screen.setVisibility(View.VISIBLE);
            AuditAPIMethods.ListUnMappedCspToSubCsf(UserData.UserId, subCSFID, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.edtmapcsp_action_btn)
    void cspMap() {
        // Checks run in order: a missing sub-CSF id is reported first, then an unpicked CSP, and
        // only then is the mapping request sent.
        if (subCSFID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Sub CSF ID not found!!!");
        } else if (cSPID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose CSP!!!");
        } else {
            api_tag = "mapsubcsf";
            try {
                edtmap_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID, cSPID, EditMapCSPFrag.this);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is shown as it stands, before any JSON parsing is tried.
        if (response.contains("Error: ")) {
            edtmap_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is a JSON array whose first object carries "status" and "description"
                // and, for the list call, a "list" array.
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getCSP")) {
                        // A status of "0" means the server refused; its description is shown and
                        // the spinner is left unchanged.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Cleared first so that a repeated load replaces the entries instead
                            // of adding to them.
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // One extra slot holds the placeholder; for example, 3 CSPs give 4
                            // entries: "---Select----" and then three "name [code]" labels.
                            String[] cspnamearray = new String[cspdata.length() + 1];
                            cspnamearray[0] = "---Select----";
                            for (int i = 0; i < cspdata.length(); i++) {
                                JSONObject obj = cspdata.getJSONObject(i);
                                // The user id is parsed from a string, so a non-numeric value
                                // throws NumberFormatException and lands in the generic catch
                                // below; the two address lines are joined with " , ".
                                CSPData.add(new AuditCSPData(
                                        Integer.parseInt(obj.getString("userid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + "]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2"),
                                        obj.getString("companypincode")
                                ));
                                cspnamearray[i + 1] = obj.getString("cspname") + " [" + obj.getString("cspcode") + "]";
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cspnamearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            edtmapcsp_csp_selector.setAdapter(adapter);
                            // Sets the text of the confirm button in the spinner's search dialog.
                            edtmapcsp_csp_selector.setPositiveButton("OK");
                            edtmap_process_screen.setVisibility(View.GONE);
                        }
                        // Hides the overlay for both the failure and the success outcome of the
                        // list reply.
                        edtmap_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("mapsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            edtmap_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // On success the description is shown and this screen is replaced in
                            // csf_container by MPSubCSFList, with the transaction added to the
                            // back stack under HomeFrag's class name.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, new MPSubCSFList()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }
                } else {
                    // An empty array is treated as no data.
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
     * Builds display labels from each SubUserData's getUsernamewithcode, keeping list order; an
     * empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
