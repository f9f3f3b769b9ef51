/*
 * Lets the user choose a CSP and map it to the sub CSF passed in the fragment arguments.
 * onCreateView binds the views and, when AppUtilities.isUserSessionExpire returns true, calls
 * hitAPI. hitAPI copies the argument values into the text views, installs the spinner listener and
 * requests the CSPs not yet mapped to that sub CSF. getResponse handles both that reply and the
 * reply to the mapping request from cspMap, telling them apart by api_tag, which each sender sets
 * just before calling the API. The spinner entries and CSPData are filled together, so spinner
 * position p corresponds to CSPData index p - 1. Choosing an entry writes its id to cSPID, which
 * cspMap sends.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.AuditAPIMethods;
import com.nordalio.xpresso.csfpackage.modeldata.AuditCSPData;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.nordalio.xpresso.fragments.HomeFrag;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditMapCSPFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    @BindView(R.id.edtmap_process_screen)
    LinearLayout edtmap_process_screen;
    @BindView(R.id.edtmapcsp_subcsf)
    TextView edtmapcsp_subcsf;
    @BindView(R.id.edtmapcsp_remarks_input)
    EditText edtmapcsp_remarks_input;
    @BindView(R.id.edtmapcsp_action_btn)
    Button edtmapcsp_action_btn;
    @BindView(R.id.edtmapcsp_cspname)
    TextView edtmapcsp_cspname;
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
    @BindView(R.id.edtmapcsp_csp_selector)
    SearchableSpinner edtmapcsp_csp_selector;

    /**
     * Set to this in onCreateView. hitAPI passes it as the callback, while cspMap passes this
     * directly; both lead to getResponse.
     */
    private ApiDataInterface apiDataInterface;

    private Bundle bundle;
    /**
     * A value of 0 in either id means "not set". cSPID stays 0 until a real spinner entry is
     * chosen, and subCSFID stays 0 if the arguments lack "subcsfid", since Bundle.getInt returns 0
     * for a missing key. cspMap checks both ids before sending.
     */
    private int cSPID = 0, subCSFID = 0;
    /**
     * Runs parallel to the spinner entries after the placeholder. It is cleared and refilled on
     * each CSP list reply, so repeated loads do not stack duplicates.
     */
    private ArrayList<AuditCSPData> CSPData = new ArrayList<>();
    /**
     * Names the request whose reply getResponse expects next: "getCSP" for the CSP list and
     * "mapsubcsf" for the mapping call.
     */
    private String api_tag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_editmapsubcsf, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // When isUserSessionExpire returns false, hitAPI is not called, so no argument values are
        // shown and no list is loaded.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                // Any exception from hitAPI is shown in an error dialog instead of escaping view
                // creation. This includes the NullPointerException raised when the fragment has no
                // arguments and bundle is null.
                hitAPI();
            }catch (Exception ex){
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
        return Mroot;
    }

    private void hitAPI() throws Exception{
        bundle = this.getArguments();
        subCSFID = bundle.getInt("subcsfid");
        // Each text is copied from the arguments as given.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position 0 is the "---Select----" placeholder
                if (position != 0){
                    // For example, a reply with two CSPs yields the entries placeholder, first,
                    // second; choosing position 2 reads CSPData.get(1), and that CSP's userid
                    // becomes cSPID.
                    cSPID = CSPData.get(position - 1).getCspId();
                    edtmapcsp_cspnumber.setText(CSPData.get(position - 1).getMobile());
                    edtmapcsp_cspemail.setText(CSPData.get(position - 1).getEmail());
                    edtmapcsp_cspdist.setText(CSPData.get(position - 1).getDist());
                    edtmapcsp_cspstate.setText(CSPData.get(position - 1).getState());
                    edtmapcsp_cspadd.setText(CSPData.get(position - 1).getAddress());
                    edtmapcsp_csppincode.setText(CSPData.get(position - 1).getPincode());
                }else {
                    // Going back to the placeholder clears cSPID and the shown details.
                    if (position == 0) {
                        cSPID = 0;
                        edtmapcsp_cspnumber.setText("");
                        edtmapcsp_cspemail.setText("");
                        edtmapcsp_cspdist.setText("");
                        edtmapcsp_cspstate.setText("");
                        edtmapcsp_cspadd.setText("");
                        edtmapcsp_csppincode.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Set before the call so the reply is parsed as the CSP list; getResponse hides the
        // overlay once the reply is handled.
        api_tag ="getCSP";
        try{
            edtmap_process_screen.setVisibility(View.VISIBLE);
            // The list comes back through getResponse on apiDataInterface.
            AuditAPIMethods.ListUnMappedCspToSubCsf(UserData.UserId, subCSFID, apiDataInterface);
        }catch (Exception ex){
            AppUtilities.showErrorDialog(getActivity(),ex);
        }

    }

    @OnClick(R.id.edtmapcsp_action_btn)
    void cspMap(){
        // A missing sub CSF id is reported before a missing CSP choice, and the mapping is sent
        // only when both ids are non-zero.
        if (subCSFID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Sub CSF ID not found!!!");
        } else if (cSPID == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose CSP!!!");
        } else {
            // The tag changes before the request so the reply is read as the mapping result rather
            // than as a CSP list.
            api_tag = "mapsubcsf";
            try{
                edtmap_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID,cSPID,this);
            }catch (Exception ex){
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }

    @Override
    public void getResponse(String str_response) {
        // A reply containing "Error: " is shown verbatim whichever request it answers, and api_tag
        // is left unchanged.
        if (str_response.contains("Error: ")) {
            edtmap_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), str_response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(str_response);
                if (parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only the first object of the reply array is read, and the branch is chosen
                    // by api_tag, not by anything in the reply.
                    if (api_tag.equals("getCSP")){
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }else {
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // Holds one extra slot for the placeholder: n CSPs give an array of n
                            // + 1 entries, with index 0 holding "---Select----".
                            String[] cspnamearray = new String[cspdata.length() + 1];
                            cspnamearray[0] = "---Select----";
                            for (int i = 0 ; i < cspdata.length(); i++){
                                JSONObject obj = cspdata.getJSONObject(i);
                                // Each record keeps the numeric userid as the CSP id, the label
                                // "cspname [cspcode]" and the two address lines joined with " , ".
                                // A non-numeric userid throws NumberFormatException, which the
                                // general handler below catches.
                                CSPData.add(
                                        new AuditCSPData(
                                                Integer.parseInt(obj.getString("userid")),
                                                obj.getString("cspname") + " [" + obj.getString("cspcode") + "]",
                                                obj.getString("cspmobile"),
                                                obj.getString("cspemail"),
                                                obj.getString("districtname"),
                                                obj.getString("statename"),
                                                obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2"),
                                                obj.getString("companypincode")
                                        )
                                );
                                // Uses the same label as the record, so the text at position i + 1
                                // matches CSPData.get(i).
                                cspnamearray[i+1] = obj.getString("cspname") + " [" + obj.getString("cspcode") + "]";
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cspnamearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            edtmapcsp_csp_selector.setAdapter(adapter);
                            // Labels the positive button of the spinner's search dialog.
                            edtmapcsp_csp_selector.setPositiveButton("OK");
                            edtmap_process_screen.setVisibility(View.GONE);
                        }
                        edtmap_process_screen.setVisibility(View.GONE);
                    }else if(api_tag.equals("mapsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            edtmap_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // On success the description is shown and csf_container switches to
                            // MPSubCSFList with this screen on the back stack, so Back returns
                            // here.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, new MPSubCSFList()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }

                    }
                }else {
                    edtmap_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }catch (JSONException e){
                edtmap_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e){
                edtmap_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }


    /**
     * Returns each user's getUsernamewithcode label in list order; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String string_array[] = new String[array.size()];
        for (int i = 0 ; i < array.size(); i++){
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

}
