/*
 * Looks up a complaint by the id typed into the form and fills a result card with its id, status,
 * assignment, reason and remarks. The search button checks that the id is not empty, shows the
 * process_screen layout and starts the request through BBPSAPIMethod. The reply is handled in
 * getResponse. There the reply text is first patched so a Data value sent as a quoted string
 * parses as an object, and its responseMsg is then split into a pipe-delimited header and an
 * embedded JSON object. The card is made visible only after a SUCCESS reason fills its fields, and
 * the two failure branches under a successful status hide it.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nordalio.xpresso.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompStatus extends Fragment implements ApiDataInterface {
    private View Mroot;

    @BindView(R.id.bbpscompsts_process_screen)
    LinearLayout bbpscompsts_process_screen;
    @BindView(R.id.bbpscompsta_compid_input)
    EditText bbpscompsta_compid_input;
    @BindView(R.id.bbpscompsta_search_btn)
    Button bbpscompsta_search_btn;
    /**
     * The result card, made visible only once its five value fields have been filled.
     */
    @BindView(R.id.bbpscompsta_search_lay)
    CardView bbpscompsta_search_lay;
    @BindView(R.id.bbpscompsta_compid_value)
    TextView bbpscompsta_compid_value;
    @BindView(R.id.bbpscompsta_compstatus_value)
    TextView bbpscompsta_compstatus_value;
    @BindView(R.id.bbpscompsta_compassign_value)
    TextView bbpscompsta_compassign_value;
    @BindView(R.id.bbpscompsta_compreason_value)
    TextView bbpscompsta_compreason_value;
    @BindView(R.id.bbpscompsta_compremarks_value)
    TextView bbpscompsta_compremarks_value;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbpscompstatus, null);
        ButterKnife.bind(this, Mroot);

        return Mroot;
    }

    @OnClick(R.id.bbpscompsta_search_btn)
    void searchComp(){
        // Only an exactly empty id is rejected; otherwise the text is sent unchanged.
        if(bbpscompsta_compid_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Complaint Id is mandatory.");
        }
        else {
            CompaintStatus();
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response",response);
        // Any reply containing Error: is shown verbatim and skips parsing.
        if (response.contains("Error: ")) {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                String s = response;
                // The two replacements turn a Data value sent as a quoted string into an inline
                // object. [{"Status":"S","Data":"{...}"}] becomes [{"Status":"S","Data":{...}}],
                // so getJSONObject("Data") works.
                s = s.replace("\"}]","}]");
                s = s.replace("\"Data\":\"{","\"Data\":{");
                Log.e("response1",s);
                JSONArray parent_array = new JSONArray(s);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    Log.e("main_obj",main_obj.toString());
                    // A Status other than S shows Description and leaves the result card as it
                    // was.
                    if (main_obj.getString("Status").equals("S")) {

                        String responseMsg = main_obj.getJSONObject("Data").getString("responseMsg");
                        // As in BBPSCompRegFrag, the header before the TxnStatusComplainResp
                        // marker is split on both | and &, and resMsg[1] must be Y to continue. A
                        // missing marker makes substring throw, and the generic catch reports it.
                        String res = responseMsg.substring(0, responseMsg.indexOf("{\"TxnStatusComplainResp\":"));
                        Log.e("responseMsg",res);
                        String[] resMsg = res.replace("|", "&").split("&");
                        if(resMsg[1].equals("Y")){

                            // The JSON part runs from the marker to the first }|NA. The marker
                            // removed next includes a trailing space, so {"TxnStatusComplainResp":
                            // {"complaintId":"7"}}|NA becomes {"complaintId":"7"}. Without that
                            // space the marker stays, the text lacks its closing brace, and
                            // JSONObject throws into the JSONException catch.
                            String res_copy = responseMsg.substring(responseMsg.indexOf("{\"TxnStatusComplainResp\":"), responseMsg.indexOf("}|NA"));

                            res_copy = res_copy.replace("{\"TxnStatusComplainResp\": ","");

                            JSONObject obj = new JSONObject(res_copy);

                            // The value fields are set only when responseReason is SUCCESS, so the
                            // reason field shows SUCCESS whenever it is filled.
                            if(obj.getString("responseReason").equals("SUCCESS")){
                                bbpscompsta_compid_value.setText(obj.getString("complaintId"));
                                bbpscompsta_compstatus_value.setText(obj.getString("complaintStatus"));
                                bbpscompsta_compassign_value.setText(obj.getString("assigned"));
                                bbpscompsta_compreason_value.setText(obj.getString("responseReason"));
                                bbpscompsta_compremarks_value.setText(obj.getString("remarks"));
                            }
                            else{
                                bbpscompsts_process_screen.setVisibility(View.GONE);
                                bbpscompsta_search_lay.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),obj.getString("responseReason"));
                                return;
                            }
                        }
                        else{
                            bbpscompsts_process_screen.setVisibility(View.GONE);
                            bbpscompsta_search_lay.setVisibility(View.GONE);
                            // Here the fourth header token carries the message. A header with
                            // fewer than four tokens throws and lands in the generic catch.
                            AppUtilities.showMessageDialog(getActivity(),resMsg[3]);
                            return;
                        }

                        // Runs only after the fields are filled; the branches that show a dialog
                        // hide the result card and return first.
                        bbpscompsta_search_lay.setVisibility(View.VISIBLE);
                        bbpscompsts_process_screen.setVisibility(View.GONE);
                    } else {
                        bbpscompsts_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    bbpscompsts_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Parse failures from the patched outer text and from the embedded object both end
                // here.
                bbpscompsts_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception ex) {
                bbpscompsts_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Shows the progress screen and sends the typed id. With no network, only a message is shown
     * and nothing is requested.
     */
    private void CompaintStatus() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                bbpscompsts_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.CompaintStatus(bbpscompsta_compid_input.getText().toString(),this);
            }
        } catch (Exception ex) {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }
}
