/*
 * Lets the user pick a sub CSF, then one of the CSPs returned for it, shows that CSP's contact
 * details, and sends the pairing to the server. All three server requests report back through the
 * one getResponse callback. The shared api_tag field names the request in flight, and getResponse
 * uses it to choose how to parse the reply, so it is set before each request is sent. Choosing a
 * sub CSF starts the CSP lookup, and choosing a CSP fills the detail fields. The button sends the
 * mapping and, on success, replaces this screen with MPSubCSFList. A progress layout is shown
 * before each request and hidden when its reply is handled.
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
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.csfpackage.modeldata.AuditCSPData;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.fragments.HomeFrag;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own ApiDataInterface, so every AuditAPIMethods call hands this fragment back
 * as the callback, either directly or through apiDataInterface, which holds the same reference.
 */
public class MapSubCSF extends Fragment implements ApiDataInterface {
    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Zero means nothing is chosen. cspMap refuses to submit while either id is zero, and choosing
     * position 0 in a spinner sets its id back to zero.
     */
    private int subCSFID = 0, cSPID = 0; //For selected Sub CSF and CSP
    /**
     * Index 0 holds a placeholder with id 0, so a spinner position is used directly as an index
     * into this list.
     */
    private ArrayList<SubUserData> subCSFData = new ArrayList<> ();
    /**
     * Holds only real CSPs, with no placeholder, so spinner position p maps to index p-1.
     */
    private ArrayList<AuditCSPData> CSPData=new ArrayList<> ();
    /**
     * Holds "getsubcsf", "getCSP" or "mapsubcsf", set just before the matching request;
     * getResponse branches on it.
     */
    private String api_tag="";

    @BindView(R.id.mapsubcsf_process_screen)
    LinearLayout mapsubcsf_process_screen;

    @BindView(R.id.mapcsp_subcsf_selector)
    SearchableSpinner mapcsp_subcsf_selector;
    @BindView(R.id.mapcsp_csp_selector)
    SearchableSpinner mapcsp_csp_selector;
    @BindView(R.id.mapcsp_cspnumber)
    TextView mapcsp_cspnumber;
    @BindView(R.id.mapcsp_cspemail)
    TextView mapcsp_cspemail;
    @BindView(R.id.mapcsp_cspdist)
    TextView mapcsp_cspdist;
    @BindView(R.id.mapcsp_cspstate)
    TextView mapcsp_cspstate;
    @BindView(R.id.mapcsp_cspadd)
    TextView mapcsp_cspadd;
    @BindView(R.id.mapcsp_csppincode)
    TextView mapcsp_csppincode;
    @BindView(R.id.mapcsp_remarks_input)
    EditText mapcsp_remarks_input;
    @BindView(R.id.mapcsp_action_btn)
    Button mapcsp_action_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_mapcspwithsubcsf,null);
        ButterKnife.bind(this,Mroot);
        // Stored in a field because inside the anonymous spinner listener `this` would refer to
        // the listener, not the fragment.
        apiDataInterface=this;
        // The sub CSF list is requested only when this check returns true; otherwise both spinners
        // stay empty.
        if (AppUtilities.isUserSessionExpire(getActivity())){
            try {
                hitAPI();
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        return Mroot;
    }

    /**
     * Wires both spinners, then requests the sub CSF list. That reply fills the first spinner, and
     * a selection there drives the CSP request.
     */
    private void hitAPI() throws Exception{
        mapcsp_subcsf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position!=0)
                {
                    // No -1 here because subCSFData keeps its placeholder at index 0; for example,
                    // position 2 reads the second real sub CSF.
                    subCSFID = subCSFData.get(position).getUserid();
                    try{
                        mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // Passes apiDataInterface, because `this` here is the listener. The reply
                        // reaches getResponse under the tag getCSP.
                        AuditAPIMethods.ListUnMappedCspToSubCsf(AppGlobal.userData.UserId,subCSFID,apiDataInterface);
                    }catch (Exception e){
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                }else {
                    // Going back to the placeholder resets the choice and gives the CSP spinner a
                    // zero-length adapter, so CSPs loaded for an earlier sub CSF can no longer be
                    // chosen.
                    subCSFID = 0;
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,new String[0]);

                    // Drop down layout style - list view with radio button
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // attaching data adapter to spinner
                    mapcsp_csp_selector.setAdapter(adapter);
                    mapcsp_csp_selector.setPositiveButton("OK");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mapcsp_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position!=0)
                {
                    // CSPData has no placeholder, so position 1 reads index 0, the first CSP from
                    // the last getCSP reply.
                    cSPID = CSPData.get(position-1).getCspId();
                    mapcsp_cspnumber.setText(CSPData.get(position-1).getMobile());
                    mapcsp_cspemail.setText(CSPData.get(position-1).getEmail());
                    mapcsp_cspdist.setText(CSPData.get(position-1).getDist());
                    mapcsp_cspstate.setText(CSPData.get(position-1).getState());
                    mapcsp_cspadd.setText(CSPData.get(position-1).getAddress());
                    mapcsp_csppincode.setText(CSPData.get(position-1).getPincode());
                }else {
                    // Position 0 is the "---Select----" prompt, so the chosen id and every detail
                    // field are cleared.
                    cSPID =0;
                    mapcsp_cspnumber.setText("");
                    mapcsp_cspemail.setText("");
                    mapcsp_cspdist.setText("");
                    mapcsp_cspstate.setText("");
                    mapcsp_cspadd.setText("");
                    mapcsp_csppincode.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        try {
            mapsubcsf_process_screen.setVisibility(View.VISIBLE);
            api_tag = "getsubcsf";
            // The tag is set before this call so that getResponse parses the reply as the sub CSF
            // list.
            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId,"A",this);
        }catch (Exception e){
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    @OnClick(R.id.mapcsp_action_btn)
    void cspMap(){
        // Checks the sub CSF first, then the CSP, and sends the mapping only when both ids are
        // nonzero.
        if (subCSFID==0){
            AppUtilities.showMessageDialog(getActivity(),"Kindly choose Sub CSF!!!");
        }else if (cSPID==0){
            AppUtilities.showMessageDialog(getActivity(),"Kindly choose CSP!!!");
        }else
        {
            // The tag is set first so that the reply is routed to the mapsubcsf branch.
            api_tag = "mapsubcsf";
            try {
                mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID,cSPID,this);
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is shown as it stands. Otherwise it must be a JSON array
        // whose first object carries status, description and, for the list requests, a list array.
        if (response.contains("Error: ")){
            mapsubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array from any of the requests shows a not-found message instead.
                if (parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")){
                        // A status of "0" means the server refused; its description is shown and
                        // the CSP choice and spinner are emptied.
                        if (main_obj.get("status").toString().equals("0")){
                            cSPID = 0;
                            CSPData.clear();
                            ArrayAdapter<String> emptyAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,new String[0]);
                            emptyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(emptyAdapter);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            //Will fill CSP Spinner from here
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // One extra slot holds the prompt at index 0, so n CSPs give n+1
                            // labels, and label i+1 matches CSPData index i.
                            String[] cspnamearray = new String[cspdata.length()+1];
                            cspnamearray[0] = "---Select----";
                            for (int i=0;i<cspdata.length();i++){
                                JSONObject obj = cspdata.getJSONObject(i);
                                // userid arrives as a string and is parsed here, so a non-numeric
                                // value throws NumberFormatException, which the generic handler
                                // below catches. The label is "cspname [cspcode]", and the address
                                // joins both address lines with " , ".
                                CSPData.add(new AuditCSPData(Integer.parseInt(obj.getString("userid")),obj.getString("cspname")+ " ["+obj.getString("cspcode")+"]",obj.getString("cspmobile"),obj.getString("cspemail"),
                                        obj.getString("districtname"),obj.getString("statename"),obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2"),obj.getString("companypincode")));
                                cspnamearray[i+1] = obj.getString("cspname")+ " ["+obj.getString("cspcode")+"]";
                            }
                            // Creating adapter for spinner
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,cspnamearray);

                            // Drop down layout style - list view with radio button
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // attaching data adapter to spinner
                            mapcsp_csp_selector.setAdapter(adapter);
                            mapsubcsf_process_screen.setVisibility(View.GONE);
                        }
                        // Runs after either status outcome, hiding the progress screen shown for
                        // the lookup.
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }else if (api_tag.equals("getsubcsf")){
                        // On status 0 the sub CSF list and spinner are left as they were.
                        if (main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subCSFData.clear();
                            // A placeholder with id 0 at index 0 keeps list index equal to spinner
                            // position, and choosing it sets subCSFID back to 0.
                            subCSFData.add(new SubUserData(0,0,"----Select----"));
                            for (int i=0;i<listArray.length();i++)
                            {
                                JSONObject obj = listArray.getJSONObject(i);
                                subCSFData.add(new SubUserData(obj.getInt("subchannelid"),obj.getInt("usertype"),obj.getString("subcsfusernamewithcode")));
                            }
                            // changeArray turns the list, placeholder included, into the spinner
                            // labels.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(subCSFData));

                            // Drop down layout style - list view with radio button
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // attaching data adapter to spinner
                            mapcsp_subcsf_selector.setAdapter(adapter);
                            mapcsp_subcsf_selector.setPositiveButton("OK");
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }else if (api_tag.equals("mapsubcsf")){
                        // Both outcomes show the server's description; only a non-zero status
                        // leaves this screen.
                        if (main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                            // On success the csf_container content is replaced by MPSubCSFList,
                            // and the transaction is added to the back stack under HomeFrag's
                            // class name, so pressing back reverses the replacement.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container,new MPSubCSFList()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }
                }else {
                    mapsubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Both handlers do the same thing: hide the progress screen and show the
                // exception.
                mapsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }catch (Exception e){
                mapsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * Maps each entry to its label in order, so label i belongs to subCSFData index i; an empty
     * list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for (int i=0;i<array.size();i++){
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
