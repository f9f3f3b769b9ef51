/*
 * Lets the logged-in user pick one sub-user from a searchable spinner and send that user a
 * whole-number top-in amount with optional remarks. onCreateView binds the views, hooks up the
 * spinner and, when AppUtilities.isUserSessionExpire returns true, requests the user list. The
 * button runs csfTopin, which validates the input and sends ChannelTopIn. Both requests answer
 * through getResponse, and api_tag, set just before each call, tells it whether a reply is the
 * list or the top-in result. Spinner positions line up with subUserData, whose slot 0 is a
 * placeholder, so UserId stays 0 until a real user is chosen.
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

public class CSFTopInFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.csftopin_user_selector)
    SearchableSpinner csftopin_user_selector;

    @BindView(R.id.csftopin_topinamount_input)
    EditText csftopin_topinamount_input;

    @BindView(R.id.csftopin_topinremarks_input)
    EditText csftopin_topinremarks_input;

    @BindView(R.id.csftopin_action_btn)
    Button csftopin_action_btn;

    /**
     * Overlay shown while a request is pending; each reply branch in getResponse and each catch
     * hides it again.
     */
    @BindView(R.id.csptopin_process_screen)
    LinearLayout csptopin_process_screen;

    private View Mroot;
    /**
     * Holds the fragment itself and is passed as the callback to UserAPIMethod, so replies come
     * back to getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Set to "getUsers" or "post" just before the matching request, and compared with these exact
     * strings in getResponse, so it always names the last request sent.
     */
    private String api_tag = "";
    /**
     * Id of the chosen sub-user, where 0 means none and csfTopin rejects it. It is read from
     * subUserData at the spinner position, never from the spinner text.
     */
    private int UserId = 0;
    /**
     * Backs the spinner index for index: entry 0 is the placeholder with id 0, and entries 1..n
     * follow the order of the server list.
     */
    private ArrayList<SubUserData> subUserData=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot=inflater.inflate(R.layout.fragment_cmf_csftopin,null);
        ButterKnife.bind(this,Mroot);
        apiDataInterface=this;
        // Listener setup and the list request run only when isUserSessionExpire returns true;
        // otherwise the bound layout is returned with an empty spinner.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                // The listener is attached before the list arrives, so any later choice updates
                // UserId.
                bindEvent();
                csptopin_process_screen.setVisibility(View.VISIBLE);
                // The tag must be set before the call so that getResponse parses the reply as the
                // user list.
                api_tag="getUsers";
                // Asks for the sub-users under the logged-in user's id; getResponse fills
                // subUserData from the reply.
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
            } catch (Exception exp) {
                // Reached only if the call throws at once; the overlay is hidden and the exception
                // is shown.
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), exp);
            }
        }

        return Mroot;
    }

    @OnClick(R.id.csftopin_action_btn)
    void csfTopin(){
        // The blank check comes first, so parseInt never sees an empty field. The amount check
        // rejects anything that is not a whole number above 0.
        if(UserId==0){
            AppUtilities.showMessageDialog(getActivity(),"Kindly select CSF !!!");
        }else if(csftopin_topinamount_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Top IN amount cannot blank!!!");
        }
        else if (parseAmount()<=0) {
            AppUtilities.showMessageDialog(getActivity(),"Top IN amount should be more than 0.!!!");
        }
        else {
            // The top-in is sent only when isNetworkConnected returns true; this method shows
            // nothing for the offline case.
            if (AppUtilities.isNetworkConnected(getActivity())) {
                try {
                    api_tag = "post";
                    csptopin_process_screen.setVisibility(View.VISIBLE);
                    // Remarks are sent as typed, untrimmed and possibly empty.
                    UserAPIMethod.ChannelTopIn(UserId, parseAmount(), csftopin_topinremarks_input.getText().toString(), this);
                } catch (Exception exp) {
                    csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), exp);
                }
            }
        }
    }

    /**
     * Reads the trimmed amount as an int, using 0 for anything Integer.parseInt rejects, such as
     * decimals, letters, a lone sign or values past int range like "3000000000". Because callers
     * treat 0 and below as invalid, one check covers both bad text and non-positive amounts.
     */
    private int parseAmount() {
        try {
            return Integer.parseInt(csftopin_topinamount_input.getText().toString().trim());
        } catch (NumberFormatException exp) {
            return 0;
        }
    }

    /**
     * Keeps UserId in step with the spinner. Position 0 is the placeholder and maps to 0; any
     * other position reads the id from subUserData at the same index, which matches because the
     * adapter is built from that list in order.
     */
    private void bindEvent() {
        csftopin_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if(position!=0) {
                    UserId=subUserData.get(position).getUserid();
                }else{
                    UserId=0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Single callback for both requests. A reply containing "Error: " is shown as it is; otherwise
     * it must be a JSON array whose first object is read according to api_tag, and an empty array
     * gives a not-found message. Parse failures and other exceptions hide the overlay and go to
     * showErrorDialog.
     */
    @Override
    public void getResponse(String response) {
        if(response.contains("Error: ")){
            csptopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else{
            try {
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    if(api_tag.equals("post")){
                        // Top-in replies use capitalised keys: Status "F" marks a failure, and
                        // only its Description is shown.
                        if(main_obj.get("Status").toString().equals("F")){
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }else{
                            // On success the message adds the chosen name and Availbal. The form
                            // is then reset, and moving the spinner back to the placeholder sets
                            // UserId to 0 through the listener.
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString()+"\n"+csftopin_user_selector.getSelectedItem()+" - Available Balance : "+main_obj.get("Availbal").toString());
                            csftopin_user_selector.setSelection(0);
                            csftopin_topinamount_input.setText("");
                            csftopin_topinremarks_input.setText("");
                        }
                        csptopin_process_screen.setVisibility(View.GONE);
                    }
                    else if(api_tag.equals("getUsers")){
                        // List replies use lowercase keys; status "0" shows the description and
                        // leaves the spinner as it was.
                        if(main_obj.get("status").toString().equals("0")){
                            csptopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            JSONArray listArray=main_obj.getJSONArray("list");
                            // Clearing first and putting the placeholder at 0 keeps indexes
                            // aligned. For example, a list of 3 gives 4 rows, and row 2 is list
                            // item 1.
                            subUserData.clear();
                            subUserData.add(new SubUserData(0,0,"----Select----"));
                            for (int i=0;i<listArray.length();i++){
                                JSONObject obj=listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"),obj.getInt("usertype"),obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            csftopin_user_selector.setAdapter(adapter);
                            csftopin_user_selector.setPositiveButton("OK");
                            csptopin_process_screen.setVisibility(View.GONE);
                        }
                    }
                }else{
                    csptopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException exp) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),exp);
            }catch (Exception exp) {
                csptopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),exp);
            }
        }
    }

    /**
     * Maps each SubUserData to its display name in the same order, so spinner row i shows entry i;
     * an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array=new String[array.size()];
        for(int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
