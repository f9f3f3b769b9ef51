/*
 * Lets the logged-in user top in a CSP chosen in two steps. A CSF spinner is filled from the
 * logged-in user's list, and a CSP spinner is filled from the list under the chosen CSF.
 * onCreateView requests the CSF list, picking a CSF requests its CSP list, and the button runs
 * cspTopin, which validates and sends ChannelTopIn for the chosen CSP. All three replies arrive in
 * getResponse, which reads api_tag to tell them apart. Both spinners line up with lists whose slot
 * 0 is a placeholder, and CSPId stays 0 until a real CSP is chosen.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSPTopInFrag extends Fragment implements ApiDataInterface {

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

    @BindView(R.id.cmf_csptopin_process_screen)
    LinearLayout cmf_csptopin_process_screen;

    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Holds one of "getCSF", "getCSP" or "post", set just before each request; getResponse
     * branches on it, so it names the last request sent.
     */
    private String api_tag = "";
    /**
     * Id of the CSP to top in, where 0 means none chosen. It is set by the CSP spinner listener
     * and reset to 0 whenever the CSP list is emptied.
     */
    private int CSPId = 0;
    /**
     * Rows of the CSP spinner in order, placeholder first. It is emptied when the CSF placeholder
     * is chosen or when the CSP list reply reports status "0".
     */
    private ArrayList<SubUserData> cspData=new ArrayList<>();
    /**
     * Rows of the CSF spinner, placeholder first; their ids are the parent ids for the CSP list
     * request.
     */
    private ArrayList<SubUserData> csfData=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot=inflater.inflate(R.layout.fragment_cmf_csp_topin,null);
        ButterKnife.bind(this,Mroot);
        apiDataInterface=this;
        // The listeners and the first request run only when isUserSessionExpire returns true.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
             try{
                 bindEvent();
                 cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                 api_tag="getCSF";
                 // First step: lists users under the logged-in user's id, and getResponse fills
                 // csfData from the reply.
                 UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
             }catch (Exception exp){
                 cmf_csptopin_process_screen.setVisibility(View.GONE);
                 AppUtilities.showErrorDialog(getActivity(), exp);
            }
        }

        return Mroot;
    }

    /**
     * Chains the two spinners. A real CSF choice fetches that CSF's CSPs, the CSF placeholder
     * empties the CSP spinner, and the CSP spinner sets CSPId.
     */
    private void bindEvent() {
        cmf_csptopin_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if(position!=0) {
                    try{
                        cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                        // Each new CSF choice starts a fresh request, and the CSP spinner keeps
                        // its current rows until getResponse replaces them.
                        api_tag="getCSP";
                        // The parent id comes from csfData at the same position the spinner
                        // reports.
                        UserAPIMethod.ListUser(0,csfData.get(position).getUserid(),3,apiDataInterface);

                    }catch (Exception exp){
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(),exp);
                    }
                }else{
                    // Choosing the placeholder gives the CSP spinner an adapter over the now-empty
                    // list, so it has no rows, not even a placeholder. CSPId 0 then blocks
                    // cspTopin.
                    CSPId=0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(cspData));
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
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 0 is the placeholder; any other position reads its id from cspData at
                // the same index.
                if(position!=0) {
                  CSPId=cspData.get(position).getUserid();
                }else{
                    CSPId=0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.cmf_csptopin_action_btn)
    void cspTopin(){
        // The blank check runs before parsing, so parseInt never sees an empty string. The amount
        // check rejects anything not above 0.
        if(CSPId==0){
            AppUtilities.showMessageDialog(getActivity(),"Kindly select CSP !!!");
        }else if(cmf_csptopin_topinamount_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Top IN amount cannot blank!!!");
        }else if (!isValidAmount()) {
            AppUtilities.showMessageDialog(getActivity(),"Top IN amount is not valid!!!");
        }else if (Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim())<=0) {
            AppUtilities.showMessageDialog(getActivity(),"Top IN amount should be more than 0.!!!");
        } else {
            // The top-in is sent only when isNetworkConnected returns true; nothing here reports
            // the offline case.
            if (AppUtilities.isNetworkConnected(getActivity())) {
                try {
                    api_tag = "post";
                    cmf_csptopin_process_screen.setVisibility(View.VISIBLE);
                    // Parses the same trimmed text that the checks above just accepted; remarks go
                    // as typed.
                    UserAPIMethod.ChannelTopIn(CSPId, Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim()), cmf_csptopin_topinremarks_input.getText().toString(), this);
                } catch (Exception exp) {
                    cmf_csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), exp);
                }
            }
        }
    }

    /**
     * Single callback for all three requests. A reply containing "Error: " is shown as it is;
     * otherwise the first object of a JSON array is read according to api_tag, and an empty array
     * gives a not-found message. Parse failures and other exceptions hide the overlay and show the
     * error.
     */
    @Override
    public void getResponse(String response) {
        if(response.contains("Error: ")){
            cmf_csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else{
            try {
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    if(api_tag.equals("post")){
                        // Top-in replies use capitalised keys: Status "F" shows only the
                        // Description, and the overlay is hidden after either outcome.
                        if(main_obj.get("Status").toString().equals("F")){
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }else{
                            // On success the message adds the chosen CSP's name and Availbal.
                            // Moving the CSF spinner back to its placeholder empties the CSP
                            // spinner and zeroes CSPId through the CSF listener, while the amount
                            // and remarks keep their text.
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString()+"\n"+cmf_csptopin_csp_selector.getSelectedItem()+" - Available Balance : "+main_obj.get("Availbal").toString());
                            cmf_csptopin_csf_selector.setSelection(0);
                        }
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    }else if(api_tag.equals("getCSF")){
                        // List replies use lowercase keys; status "0" shows the description and
                        // leaves the CSF spinner as it was.
                        if(main_obj.get("status").toString().equals("0")){
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            JSONArray listArray=main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in at index 0 so that spinner positions and
                            // csfData indexes match.
                            csfData.add(new SubUserData(0,0,"----Select----"));
                            for (int i=0;i<listArray.length();i++){
                                JSONObject obj=listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"),obj.getInt("usertype"),obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmf_csptopin_csf_selector.setAdapter(adapter);
                            cmf_csptopin_csf_selector.setPositiveButton("OK");
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                        }
                    }else if(api_tag.equals("getCSP")){
                        // Status "0" empties the CSP list and zeroes CSPId, and the adapter code
                        // after this branch then leaves the CSP spinner with no rows.
                        if(main_obj.get("status").toString().equals("0")){
                            cspData.clear();
                            CSPId=0;
                            cmf_csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            JSONArray listArray=main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0,0,"----Select----"));
                            for (int i=0;i<listArray.length();i++){
                                JSONObject obj=listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"),obj.getInt("usertype"),obj.getString("usernamewithcode")));
                            }
                        }
                        // Runs for both outcomes of the CSP list reply, so the spinner always
                        // shows the current cspData: either the placeholder plus rows, or nothing.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmf_csptopin_csp_selector.setAdapter(adapter);
                        cmf_csptopin_csp_selector.setPositiveButton("OK");
                        cmf_csptopin_process_screen.setVisibility(View.GONE);
                    }
                }else{
                    cmf_csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException exp) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),exp);
            }catch (Exception exp) {
                cmf_csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),exp);
            }
        }
    }

    /**
     * Returns true when the trimmed text parses as an int of any sign; decimals, letters, blank
     * text and values past int range such as "3000000000" give false. It checks only the form, and
     * cspTopin checks the sign separately.
     */
    private boolean isValidAmount(){
        try{
            Integer.parseInt(cmf_csptopin_topinamount_input.getText().toString().trim());
            return true;
        }catch (NumberFormatException exp){
            return false;
        }
    }

    /**
     * Maps each SubUserData to its display name in list order, so spinner row i shows entry i; an
     * empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array=new String[array.size()];
        for(int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
