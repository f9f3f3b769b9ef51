/*
 * Lets the user pick a sub-CSF entry and a CSP entry from two searchable spinners, then submits a
 * mapping between them through AuditAPIMethods. onCreateView binds the views and, when
 * isUserSessionExpire returns true, calls hitAPI. hitAPI installs both spinner listeners and
 * requests the sub-CSF list. Every reply comes back through getResponse, and the shared api_tag
 * field, set just before each request, tells getResponse which of the three replies it is parsing;
 * a later request overwrites the tag. Choosing a sub-CSF requests its unmapped CSPs, choosing a
 * CSP fills the detail fields, and the button submits the pair of ids.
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
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.csfpackage.modeldata.AuditCSPData;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.fragments.HomeFrag;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.ns.aeps.applibrary.AppUtilities.isUserSessionExpire;
import static com.ns.aeps.applibrary.AppUtilities.showErrorDialog;
import static com.ns.aeps.applibrary.AppUtilities.showMessageDialog;

/**
 * Acts as its own ApiDataInterface, so every AuditAPIMethods result lands in getResponse below.
 */
public class MapSubCSF extends Fragment implements ApiDataInterface {

    /**
     * Progress overlay shown before each request. getResponse hides it on every outcome except a
     * successful mapping, where the whole fragment is replaced instead.
     */
    @BindView(R.id.mapsubcsf_process_screen)
    LinearLayout mapsubcsf_process_screen;

    /**
     * Position 0 is the placeholder row that getResponse adds to subCSFData, so spinner positions
     * line up one-to-one with subCSFData indexes.
     */
    @BindView(R.id.mapcsp_subcsf_selector)
    SearchableSpinner mapcsp_subcsf_selector;

    /**
     * Position 0 is a placeholder label that has no record, so spinner position i maps to CSPData
     * index i - 1.
     */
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



    private View Mroot;
    /**
     * Holds this fragment so the anonymous listener in hitAPI can pass it as the callback, because
     * inside the listener "this" is the listener itself.
     */
    private ApiDataInterface apiDataInterface;

    /**
     * Ids of the current selections, where 0 means nothing is chosen; cspMap refuses to submit
     * while either one is 0.
     */
    private int subCSFID = 0;
    private int cSPID = 0;
    /**
     * subCSFData includes the placeholder at index 0, while CSPData holds only real rows.
     */
    private ArrayList<SubUserData> subCSFData = new ArrayList<>();
    private ArrayList<AuditCSPData> CSPData = new ArrayList<>();

    /**
     * Names the request last sent: getsubcsf, getCSP or mapsubcsf. getResponse branches on it, and
     * a reply whose tag matches none of these falls through with no action.
     */
    private String api_tag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_mapcspwithsubcsf, null);

        ButterKnife.bind(this, Mroot);

        apiDataInterface = this;

        // The lists are requested only when isUserSessionExpire returns true; otherwise the
        // spinners get no listeners and no data.
        if (isUserSessionExpire(getActivity()))
            try {
                hitAPI();
            } catch (Exception e) {
                showErrorDialog(getActivity(), e);
            }

        return Mroot;
    }

    private void hitAPI() throws Exception {
        // Index 0 is the placeholder. Any real selection stores that entry's id and requests its
        // unmapped CSPs, with api_tag set first so that getResponse parses the reply as a CSP
        // list.
        mapcsp_subcsf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    subCSFID = subCSFData.get(i).getUserid();
                    try {
                        mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        AuditAPIMethods.ListUnMappedCspToSubCsf(UserData.UserId, subCSFID, apiDataInterface);
                    } catch (Exception e) {
                        showErrorDialog(getActivity(), e);
                    }

                } else {
                    // Going back to the placeholder clears the id and empties the CSP spinner by
                    // giving it a zero-length adapter.
                    subCSFID = 0;
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, new String[0]);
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i != 0) {
                    // Example: with two CSPs loaded, choosing position 2 reads CSPData.get(1), the
                    // second real CSP, because the label array has the placeholder prepended.
                    cSPID = CSPData.get(i - 1).getCspId();
                    mapcsp_cspnumber.setText(CSPData.get(i - 1).getMobile());
                    mapcsp_cspemail.setText(CSPData.get(i - 1).getEmail());
                    mapcsp_cspdist.setText(CSPData.get(i - 1).getDist());
                    mapcsp_cspstate.setText(CSPData.get(i - 1).getState());
                    mapcsp_cspadd.setText(CSPData.get(i - 1).getAddress());
                    mapcsp_csppincode.setText(CSPData.get(i - 1).getPincode());
                } else {
                    // Placeholder selected: the id is cleared so cspMap will not submit, and every
                    // detail field is blanked.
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

        // Requests the sub-CSF list using UserData.UserId and the literal "A"; the reply fills the
        // first spinner.
        try {
            mapsubcsf_process_screen.setVisibility(View.VISIBLE);
            api_tag = "getsubcsf";
            AuditAPIMethods.ListSubCsf(UserData.UserId, "A", this);
        } catch (Exception e) {
            showErrorDialog(getActivity(), e);
        }
    }


    @OnClick(R.id.mapcsp_action_btn)
    void cspMap() {
        // The sub-CSF is checked first, so with neither chosen only the sub-CSF message shows.
        if (subCSFID == 0) {
            showMessageDialog(getActivity(), "Kindly choose Sub CSF!!!");
        } else if (cSPID == 0) {
            showMessageDialog(getActivity(), "Kindly choose CSP!!!");
        } else {
            // The tag is set before the call so that getResponse handles the reply as a mapping
            // result.
            api_tag = "mapsubcsf";
            try {
                mapsubcsf_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.SubCsfCspMapping(subCSFID, cSPID, this);
            } catch (Exception e) {
                showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is shown as it is. Anything else must be a JSON array
        // whose first object carries status and description, plus list on success.
        if (response.contains("Error: ")) {
            mapsubcsf_process_screen.setVisibility(View.GONE);
            showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")) {
                        // status 0 means there are no CSPs. The code resets cSPID, drops the old
                        // rows and shows an empty spinner, so a CSP chosen earlier can't still be
                        // submitted.
                        if (main_obj.get("status").toString().equals("0")) {
                            cSPID = 0;
                            CSPData.clear();
                            ArrayAdapter<String> emptyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{});
                            emptyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(emptyAdapter);
                            showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            CSPData.clear();
                            JSONArray cspdata = main_obj.getJSONArray("list");
                            // One extra slot holds the placeholder. With 2 CSPs the array is
                            // [placeholder, name0, name1], while CSPData holds only the 2 records.
                            String[] cspnamearray = new String[cspdata.length() + 1];
                            cspnamearray[0] = "---Select----";
                            JSONObject obj;
                            for (int i = 0; i < cspdata.length(); i++) {
                                obj = cspdata.getJSONObject(i);
                                // The address joins companyaddress1 and companyaddress2 with " ,
                                // ". A missing key or a non-numeric userid throws, and the catch
                                // blocks below handle it.
                                CSPData.add(new AuditCSPData(Integer.parseInt(obj.getString("userid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + "]",
                                        obj.getString("cspmobile"), obj.getString("cspemail"),
                                        obj.getString("districtname"), obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2"),
                                        obj.getString("companypincode")));
                                cspnamearray[i + 1] = obj.getString("cspname") + " [" + obj.getString("cspcode") + "]";
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, cspnamearray);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_csp_selector.setAdapter(adapter);
                            mapsubcsf_process_screen.setVisibility(View.GONE);
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getsubcsf")) {
                        // On status 0, the previously loaded sub-CSF list stays in the spinner and
                        // only the description is shown.
                        if (main_obj.get("status").toString().equals("0")) {
                            showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subCSFData.clear();
                            // The placeholder has id 0 and keeps list positions equal to spinner
                            // positions, which the first listener relies on.
                            subCSFData.add(new SubUserData(0, 0, "----Select----"));
                            JSONObject obj;
                            for (int i = 0; i < listArray.length(); i++) {
                                obj = listArray.getJSONObject(i);
                                subCSFData.add(new SubUserData(obj.getInt("subchannelid"), obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(subCSFData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mapcsp_subcsf_selector.setAdapter(adapter);
                            mapcsp_subcsf_selector.setPositiveButton("OK");
                        }
                        mapsubcsf_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("mapsubcsf")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            mapsubcsf_process_screen.setVisibility(View.GONE);
                            showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // On success the description is shown, and MPSubCSFList replaces this
                            // fragment in csf_container. The transaction goes on the back stack
                            // under HomeFrag's class name. The overlay is not hidden here because
                            // this view is being replaced.
                            showMessageDialog(getActivity(), main_obj.get("description").toString());

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                            transaction.replace(R.id.csf_container, new MPSubCSFList())
                                    .addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }
                } else {
                    // An empty top-level array is treated as no data.
                    mapsubcsf_process_screen.setVisibility(View.GONE);
                    showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                mapsubcsf_process_screen.setVisibility(View.GONE);
                showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                mapsubcsf_process_screen.setVisibility(View.GONE);
                showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Builds the adapter labels in list order, so label i belongs to entry i, placeholder
     * included.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
