/*
 * Looks up a complaint's status by id and shows the result in a card. A tap on the search button
 * checks that the id field is not empty. CompaintStatus then checks the network, shows the
 * progress panel and hands the id and this fragment to BBPSAPIMethod.CompaintStatus. The reply
 * arrives as a string in getResponse, which unwraps a JSON array and pulls the status object out
 * of a pipe-separated responseMsg. It then either fills the five value labels and shows the card,
 * or hides the card and shows a dialog. Every path through getResponse hides the progress panel.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompStatus  extends Fragment implements ApiDataInterface {

    /**
     * Root view kept from onCreateView; nothing else in the class reads it.
     */
    private View Mroot;

    @BindView(R.id.bbpscompsta_compid_input)
    EditText bbpscompsta_compid_input;
    @BindView(R.id.bbpscompsta_search_btn)
    Button bbpscompsta_search_btn;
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
    @BindView(R.id.bbpscompsts_process_screen)
    LinearLayout bbpscompsts_process_screen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbpscompstatus, null);
        ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @OnClick(R.id.bbpscompsta_search_btn)
    void searchComp() {
        // Only an exactly empty field is refused; a field holding just spaces is sent as it is.
        if(bbpscompsta_compid_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(getActivity(), "Complaint Id is mandatory.");
        } else {
            CompaintStatus();
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        // Any reply containing the text "Error: " is treated as a failure and shown whole in the
        // dialog, without any parsing.
        if (response.contains("Error: ")) {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // "Data" arrives as a quoted string; unquote it so it parses as a JSON object
                String mEncodedStr = response.replace("\"}]", "}]");
                String mEncodedStr1 = mEncodedStr.replace("\"Data\":\"{", "\"Data\":{");
                Log.e("response1", mEncodedStr1);

                // The reply is read as an array, and only its first element is ever used.
                JSONArray parent_array = new JSONArray(mEncodedStr1);
                // An empty array changes nothing on screen except that the progress panel is
                // hidden.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    Log.e("main_obj", main_obj.toString());
                    // A Status other than "S" shows the reply's Description instead of touching
                    // the result card.
                    if (main_obj.getString("Status").equals("S")) {
                        JSONObject Data = main_obj.getJSONObject("Data");
                        String responseMsg = Data.getString("responseMsg");
                        // responseMsg holds pipe-separated fields followed by the TxnStatusComplainResp JSON
                        int cut = responseMsg.indexOf("{\"TxnStatusComplainResp\":");
                        String res = responseMsg.substring(0, cut);
                        Log.e("responseMsg", res);

                        // Pipes become ampersands so one split handles both; for example "x|Y|z|No
                        // record" splits into x, Y, z and No record, so resMsg[1] is Y and
                        // resMsg[3] is the text shown on failure.
                        String[] resMsg = res.replace("|", "&").split("&");
                        if (resMsg[1].equals("Y")) {
                            int cut1 = responseMsg.indexOf("{\"TxnStatusComplainResp\":");
                            int cut2 = responseMsg.indexOf("}|NA");
                            // Cutting at "}|NA" drops the wrapper's closing brace, and removing
                            // the prefix with its trailing space leaves the inner object:
                            // {"TxnStatusComplainResp": {"a":1}}|NA becomes
                            // {"TxnStatusComplainResp": {"a":1} and then {"a":1}.
                            String res1 = responseMsg.substring(cut1, cut2);

                            String respJson = res1.replace("{\"TxnStatusComplainResp\": ", "");
                            JSONObject TxnStatusComplainResp = new JSONObject(respJson);
                            // Only a responseReason of exactly SUCCESS fills the labels; any other
                            // reason is shown in a dialog.
                            if (TxnStatusComplainResp.getString("responseReason").equals("SUCCESS")) {
                                bbpscompsta_compid_value.setText(TxnStatusComplainResp.getString("complaintId"));
                                bbpscompsta_compstatus_value.setText(TxnStatusComplainResp.getString("complaintStatus"));
                                bbpscompsta_compassign_value.setText(TxnStatusComplainResp.getString("assigned"));
                                bbpscompsta_compreason_value.setText(TxnStatusComplainResp.getString("responseReason"));
                                bbpscompsta_compremarks_value.setText(TxnStatusComplainResp.getString("remarks"));
                            } else {
                                bbpscompsts_process_screen.setVisibility(View.GONE);
                                bbpscompsta_search_lay.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), TxnStatusComplainResp.getString("responseReason"));
                                return;
                            }
                        } else {
                            bbpscompsts_process_screen.setVisibility(View.GONE);
                            bbpscompsta_search_lay.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), resMsg[3]);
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
                bbpscompsts_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpscompsts_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Called only after searchComp has checked the id. The panel is shown before the request so it
     * covers the wait, and getResponse hides it. With no network no request is made and the panel
     * keeps its current visibility.
     */
    private void CompaintStatus() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                bbpscompsts_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.CompaintStatus(bbpscompsta_compid_input.getText().toString(), BBPSCompStatus.this);
            }
        } catch (Exception e) {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
