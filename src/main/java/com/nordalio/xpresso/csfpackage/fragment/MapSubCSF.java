/*
 * Lets the user pick a sub CSF and then one of the CSPs not yet mapped to it, shows that CSP's
 * contact details, and sends the pairing to the server. After the view is inflated, hitAPI puts
 * listeners on both searchable spinners and requests the sub CSF list. Choosing a sub CSF requests
 * its CSP list, and the button handler sends the mapping. Every request answers through
 * getResponse, which reads the shared api_tag field to decide how to parse the JSON reply, so the
 * tag must be set before each call. After a successful mapping the container is replaced with
 * MPSubCSFList.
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
import com.nordalio.xpresso.applibrary.AppGlobal;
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

/**
 * Acts as its own ApiDataInterface callback, so the reply text of all three server calls reaches
 * getResponse on this instance.
 */
public class MapSubCSF extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * Holds this fragment for use inside the anonymous spinner listener, where this refers to the
     * listener rather than the fragment.
     */
    private ApiDataInterface apiDataInterface;
    @BindView(R.id.mapsubcsf_process_screen) LinearLayout mapsubcsf_process_screen;
    @BindView(R.id.mapcsp_subcsf_selector) SearchableSpinner mapcsp_subcsf_selector;
    @BindView(R.id.mapcsp_csp_selector) SearchableSpinner mapcsp_csp_selector;
    @BindView(R.id.mapcsp_cspnumber) TextView mapcsp_cspnumber;
    @BindView(R.id.mapcsp_cspemail) TextView mapcsp_cspemail;
    @BindView(R.id.mapcsp_cspdist) TextView mapcsp_cspdist;
    @BindView(R.id.mapcsp_cspstate) TextView mapcsp_cspstate;
    @BindView(R.id.mapcsp_cspadd) TextView mapcsp_cspadd;
    @BindView(R.id.mapcsp_csppincode) TextView mapcsp_csppincode;
    @BindView(R.id.mapcsp_remarks_input) EditText mapcsp_remarks_input;
    @BindView(R.id.mapcsp_action_btn) Button mapcsp_action_btn;
    /**
     * Chosen sub CSF user id; 0 means the placeholder is selected, which cspMap treats as no
     * choice.
     */
    private int subCSFID = 0;
    /**
     * Chosen CSP id, where 0 means none, as for subCSFID.
     */
    private int cSPID = 0;
    /**
     * Keeps a placeholder entry at index 0, so its indexes match the sub CSF spinner positions one
     * to one.
     */
    private ArrayList<SubUserData> subCSFData = new ArrayList<>();
    /**
     * Holds only real CSPs with no placeholder, so CSP spinner position p maps to index p - 1.
     */
    private ArrayList<AuditCSPData> CSPData = new ArrayList<>();
    /**
     * Names the request in flight; getResponse reads it when a reply arrives, so it reflects only
     * the most recent call.
     */
    private String api_tag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the @BindView fields are filled before any
        // listener or request uses them.
        Mroot = inflater.inflate(R.layout.fragment_mapcspwithsubcsf,null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // Spinners are wired and the first request sent only when isUserSessionExpire returns
        // true; otherwise the bare layout is returned with nothing loaded.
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
        mapcsp_subcsf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // No offset here, because subCSFData keeps its placeholder at index 0 just as
                    // the spinner does.
                    subCSFID = subCSFData.get(i).getUserid();
                    try {
                        mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // The reply reaches getResponse through apiDataInterface and is parsed as
                        // a CSP list because of the getCSP tag.
                        AuditAPIMethods.ListUnMappedCspToSubCsf(UserData.UserId, subCSFID, apiDataInterface);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Going back to the placeholder forgets the sub CSF and gives the CSP spinner
                    // an empty adapter, so CSPs loaded for another sub CSF cannot be picked.
                    subCSFID = 0;
                    ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{});
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mapcsp_csp_selector.setAdapter(adapter);
                    mapcsp_csp_selector.setPositiveButton("OK");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Position 0 is the "Select" placeholder, so CSP entries are offset by one
        mapcsp_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                if (i != 0) {
                    // Example: with two CSPs loaded, position 2 reads CSPData.get(1), the second
                    // CSP, and its id and six detail fields fill the text views.
                    cSPID = CSPData.get(i - 1).getCspId();
                    mapcsp_cspnumber.setText(CSPData.get(i - 1).getMobile());
                    mapcsp_cspemail.setText(CSPData.get(i - 1).getEmail());
                    mapcsp_cspdist.setText(CSPData.get(i - 1).getDist());
                    mapcsp_cspstate.setText(CSPData.get(i - 1).getState());
                    mapcsp_cspadd.setText(CSPData.get(i - 1).getAddress());
                    mapcsp_csppincode.setText(CSPData.get(i - 1).getPincode());
                } else {
                    // The placeholder clears the chosen CSP and blanks every detail view.
                    cSPID = 0;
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

        // The sub CSF list is requested only after both listeners are in place; the progress
        // screen stays visible until getResponse hides it.
        try {
            mapsubcsf_process_screen.setVisibility(View.VISIBLE);
            api_tag = "getsubcsf";
            AuditAPIMethods.ListSubCsf(UserData.UserId, "A", this);
        }catch (Exception e){
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.mapcsp_action_btn)
    void cspMap(){
        // Checks run in order, sub CSF first, so with neither chosen only the sub CSF message
        // shows; a request goes out only when both ids are nonzero.
        if (subCSFID == 0){
            AppUtilities.showMessageDialog(getActivity(),  "Kindly choose Sub CSF!!!");
        }else if (cSPID == 0){
            AppUtilities.showMessageDialog(getActivity(),  "Kindly choose CSP!!!");
        }else {
            // Set before the request so getResponse treats the reply as a mapping result.
            api_tag = "mapsubcsf";
            try {
                mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID, cSPID, this);
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is shown as it is and never parsed as JSON.
        if (response.contains("Error: ")){
            mapsubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }else{
            try {
                // A good reply is a JSON array whose first object carries status, description and,
                // on success, list; a status of "0" means the server refused the request.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")){
                        if (main_obj.get("status").toString().equals("0")) {
                            cSPID = 0;
                            // On refusal the stored CSPs, the chosen id and the spinner are
                            // emptied together, so spinner positions and CSPData stay aligned.
                            CSPData.clear();
                            ArrayAdapter<String> emptyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{});
                            emptyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(emptyAdapter);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // One extra slot for the placeholder: with three CSPs the array holds
                            // four names, and CSP k goes to position k + 1 while CSPData stores it
                            // at index k.
                            String[] cspnamearray = new String[cspdata.length()+1];
                            cspnamearray[0] = "---Select----";
                            for (int i = 0; i < cspdata.length(); i++){
                                JSONObject obj = cspdata.getJSONObject(i);
                                // A non-numeric userid makes parseInt throw, and the generic catch
                                // below reports it. The two address lines are joined with " , ".
                                CSPData.add(new AuditCSPData(Integer.parseInt(obj.getString("userid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + "]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2"),
                                        obj.getString("companypincode")));
                                cspnamearray[i+1] = obj.getString("cspname") + " [" + obj.getString("cspcode") + "]";
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, cspnamearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(adapter);
                            mapsubcsf_process_screen.setVisibility(View.GONE);
                        }
                        // Hides the progress screen on both the refusal and the success path.
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    }else if (api_tag.equals("getsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Cleared before refilling so repeated replies do not pile up; the
                            // placeholder with id 0 goes first to keep index i equal to spinner
                            // position i.
                            subCSFData.clear();
                            subCSFData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++){
                                JSONObject obj = listArray.getJSONObject(i);
                                subCSFData.add(new SubUserData(obj.getInt("subchannelid"), obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subCSFData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_subcsf_selector.setAdapter(adapter);
                            mapcsp_subcsf_selector.setPositiveButton("OK");
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("mapsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            mapsubcsf_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The description is shown, and the screen is replaced by MPSubCSFList
                            // on the back stack, so Back reverses the replacement.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, new MPSubCSFList()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }

                } else {
                    // An empty array is treated as no data.
                    mapsubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e){
                // Parse failures and every other exception are handled alike: hide the progress
                // screen and show the error.
                mapsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e){
                mapsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Builds the display names in list order, so the spinner adapter matches subCSFData index for
     * index; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for(int i = 0; i < array.size(); i ++){
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
