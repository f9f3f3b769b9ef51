/*
 * Lets a user pick a sub CSF and a CSP from two searchable spinners, see the chosen CSP's contact
 * details, and submit a mapping between the two. Creating the view binds the widgets and, when the
 * session check returns true, attaches both spinner listeners and requests the sub CSF list.
 * Choosing a sub CSF requests its unmapped CSPs, choosing a CSP fills the detail fields, and the
 * action button sends the mapping. Every reply arrives in getResponse, which reads the shared
 * api_tag field to decide which request it answers; the progress screen is shown before each
 * request and hidden in the reply branches.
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
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.csfpackage.modeldata.AuditCSPData;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.fragments.HomeFrag;
import com.alvatra.vision.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own API callback: each AuditAPIMethods call is handed this fragment, so every
 * reply comes back through getResponse.
 */
public class MapSubCSF extends Fragment implements ApiDataInterface {

    /**
     * These widget fields are assigned by MapSubCSF_ViewBinding when ButterKnife.bind runs in
     * onCreateView, so they are null before that and null again after unbind.
     */
    @BindView(R.id.mapcsp_subcsf_selector)
    SearchableSpinner mapcsp_subcsf_selector;
    @BindView(R.id.mapsubcsf_process_screen)
    LinearLayout mapsubcsf_process_screen;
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


    /**
     * Holds this fragment so the anonymous spinner listener can pass it as the callback, since
     * inside that listener "this" is the listener itself.
     */
    private ApiDataInterface apiDataInterface;
    private View Mroot;
    /**
     * Zero means nothing is chosen; cspMap refuses to submit while either id is still zero.
     */
    private int subCSFID=0,cSPID=0;
    /**
     * Index 0 holds a placeholder entry, so a spinner position indexes this list directly.
     */
    private ArrayList<SubUserData> subCSFData=new ArrayList<>();
    /**
     * Holds only real CSPs with no placeholder, so spinner position p maps to index p-1.
     */
    private ArrayList<AuditCSPData> CSPData=new ArrayList<>();
    /**
     * Set just before each request; getResponse parses a reply by whatever value this holds when
     * the reply arrives.
     */
    private String api_tag="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot=inflater.inflate(R.layout.fragment_mapcspwithsubcsf,null);
        ButterKnife.bind(this,Mroot);
        apiDataInterface=this;
        // Listeners are attached and the first request sent only when this returns true; otherwise
        // the view is returned with empty spinners.
        if( AppUtilities.isUserSessionExpire(getActivity()))
        {
            try {
                hitAPI();
            }catch (Exception ex){AppUtilities.showErrorDialog(getActivity(),ex);}

        }
        return Mroot;
    }


    /**
     * Listeners are attached before the sub CSF list is requested, so they are in place when its
     * reply fills the first spinner.
     */
    private void hitAPI()throws Exception{
        mapcsp_subcsf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the placeholder; position 2, for example, reads subCSFData.get(2),
                // the second real sub CSF, with no offset.
                if(pos!=0){
                    subCSFID=subCSFData.get(pos).getUserid();
                    try{
                        mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                        // The tag must be set before the call so the reply is parsed as a CSP
                        // list.
                        api_tag="getCSP";
                        AuditAPIMethods.ListUnMappedCspToSubCsf(UserData.UserId,subCSFID,apiDataInterface);
                    }catch (Exception e){
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                }else{
                    subCSFID=0;
                    // An empty adapter removes the previous sub CSF's CSPs from the second
                    // spinner.
                    ArrayAdapter<String> adapter=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{});
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mapcsp_csp_selector.setAdapter(adapter);
                    mapcsp_csp_selector.setPositiveButton("OK");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        mapcsp_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                if(pos!=0) {
                    // position 0 is the "select" placeholder, so the list is offset by one
                    cSPID=CSPData.get(pos-1).getCspId();
                    mapcsp_cspnumber.setText(CSPData.get(pos-1).getMobile());
                    mapcsp_cspemail.setText(CSPData.get(pos-1).getEmail());
                    mapcsp_cspdist.setText(CSPData.get(pos-1).getDist());
                    mapcsp_cspstate.setText(CSPData.get(pos-1).getState());
                    mapcsp_cspadd.setText(CSPData.get(pos-1).getAddress());
                    mapcsp_csppincode.setText(CSPData.get(pos-1).getPincode());
                }else{
                    // Clearing the id and every detail field means cspMap will ask for a CSP
                    // again.
                    cSPID=0;
                    mapcsp_cspnumber.setText("");
                    mapcsp_cspemail.setText("");
                    mapcsp_cspdist.setText("");
                    mapcsp_cspstate.setText("");
                    mapcsp_cspadd.setText("");
                    mapcsp_csppincode.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        try{
            mapsubcsf_process_screen.setVisibility(View.VISIBLE);
            // This reply fills the sub CSF spinner; the listener above then drives everything that
            // follows.
            api_tag="getsubcsf";
            AuditAPIMethods.ListSubCsf(UserData.UserId,"A",this);
        }catch (Exception e){
            AppUtilities.showErrorDialog(getActivity(),e);
        }

    }


    @OnClick(R.id.mapcsp_action_btn) void cspMap(){
        // Sub CSF is checked before CSP, so with neither chosen only the sub CSF message appears.
        if(subCSFID == 0){
            AppUtilities.showMessageDialog(getActivity(),"Kindly choose Sub CSF!!!");
        }else if(cSPID == 0){
            AppUtilities.showMessageDialog(getActivity(),"Kindly choose CSP!!!");
        }else {
            api_tag="mapsubcsf";
            try {
                mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID,cSPID,this);
            }catch (Exception ex){AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }

    @Override
    public void getResponse(String result) {
        // Any reply containing this text anywhere is shown as a message instead of being parsed.
        if(result.contains("Error: ")) {
            mapsubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),result);
        }else{
            try{
                // A reply is expected to be a JSON array whose first object carries "status",
                // "description" and, on success, a "list" array.
                JSONArray parent_array=new JSONArray(result);
                if(parent_array.length() != 0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    if(api_tag.equals("getCSP")){
                        // A status of "0" is treated as failure: the CSP list and choice are reset
                        // and the description is shown.
                        if(main_obj.get("status").toString().equals("0")) {
                            cSPID=0;
                            CSPData.clear();
                            ArrayAdapter<String> emptyAdapter=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{});
                            emptyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(emptyAdapter);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                        else{
                            CSPData.clear();
                            JSONArray cspdata=main_obj.getJSONArray("list");
                            // One slot more than the list holds the placeholder; 4 CSPs give 5
                            // names, and spinner position 3 later reads CSPData.get(2).
                            String[] cspnamearray=new String[cspdata.length()+1];
                            cspnamearray[0]="---Select----";
                            for (int i=0;i<cspdata.length();i++){
                                JSONObject obj=cspdata.getJSONObject(i);
                                // A non-numeric "userid" throws NumberFormatException, which the
                                // general catch below reports; the display name is built exactly
                                // as in the name array.
                                CSPData.add(new AuditCSPData(Integer.parseInt(obj.getString("userid")),
                                        obj.getString("cspname")+" ["+obj.getString("cspcode")+"]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1")+" , "+obj.getString("companyaddress2"),
                                        obj.getString("companypincode")));

                                cspnamearray[i+1]=obj.getString("cspname")+" ["+obj.getString("cspcode")+"]";
                            }
                            ArrayAdapter<String> adapter=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,cspnamearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(adapter);
                            mapsubcsf_process_screen.setVisibility(View.GONE);
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }else if(api_tag.equals("getsubcsf")){
                        if(main_obj.get("status").toString().equals("0"))
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        else{
                            JSONArray listArray=main_obj.getJSONArray("list");
                            subCSFData.clear();
                            // The placeholder carries ids 0, so spinner position 0 keeps
                            // subCSFData aligned with positions.
                            subCSFData.add(new SubUserData(0,0,"----Select----"));
                            for (int i=0;i<listArray.length();i++){
                                JSONObject obj=listArray.getJSONObject(i);
                                subCSFData.add(new SubUserData(obj.getInt("subchannelid"),obj.getInt("usertype"),obj.getString("subcsfusernamewithcode")));
                            }

                            ArrayAdapter<String> adapter=new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subCSFData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_subcsf_selector.setAdapter(adapter);
                            mapcsp_subcsf_selector.setPositiveButton("OK");
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }else if(api_tag.equals("mapsubcsf")){
                        if(main_obj.get("status").toString().equals("0"))
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        else{
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                            // After a successful mapping, the container is replaced with
                            // MPSubCSFList and the change is added to the back stack, so Back
                            // returns here.
                            FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container,new MPSubCSFList()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }
                }else {
                    // An empty array produces a "not found" message rather than an exception from
                    // getJSONObject(0).
                    mapsubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            }catch (JSONException e) {
                mapsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }catch (Exception e) {
                mapsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * Keeps list order, so adapter position i shows the name of subCSFData.get(i).
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array=new String[array.size()];
        for (int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
