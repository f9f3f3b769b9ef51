/*
 * Looks up the status of a complaint by its id and shows the result in a card of five value
 * fields. Tapping search checks that the id field is filled; CompaintStatus then checks the
 * network, shows the progress overlay and hands the id to BBPSAPIMethod.CompaintStatus with this
 * fragment as the callback. The reply comes back through getResponse, which unquotes the Data
 * object, splits the pipe-delimited prefix of responseMsg and either fills the fields from the
 * embedded object or shows a dialog. Each branch of getResponse hides the overlay that
 * CompaintStatus made visible.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompStatus extends Fragment implements ApiDataInterface {
    /**
     * Root view inflated in onCreateView; the bound fields below are looked up inside it.
     */
    private View Mroot;
    @BindView(R.id.bbpscompsta_compid_input)
    EditText bbpscompsta_compid_input;
    @BindView(R.id.bbpscompsta_search_btn)
    Button bbpscompsta_search_btn;
    /**
     * Card holding the result fields; made visible after a successful lookup fills them, hidden
     * when the reply carries a failure reason.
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
    /**
     * Progress overlay, shown when a request is sent and hidden again by every outcome of
     * getResponse or by a failure while sending.
     */
    @BindView(R.id.bbpscompsts_process_screen)
    LinearLayout bbpscompsts_process_screen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached here; the fragment manager adds
        // the returned view to its container.
        Mroot = inflater.inflate(R.layout.fragment_bbpscompstatus, null);
        // Binding must happen before the click handler or getResponse touch any annotated field.
        ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @OnClick(R.id.bbpscompsta_search_btn)
    void searchComp() {
        // Only an exactly empty string is rejected; input made only of spaces passes on to the
        // request.
        if (bbpscompsta_compid_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Complaint Id is mandatory.");
        } else {
            CompaintStatus();
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response",response );
        // A reply containing "Error: " is treated as a failure message and shown as it stands,
        // without any JSON parsing.
        if (response.contains("Error: ")) {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The "Data" object arrives as a quoted string; unquote it so it parses as JSON
                String fixed=response.replace("\"}]","}]");
                // With the previous replace this drops both quotes around the object, so
                // [{"Status":"S","Data":"{...}"}] becomes [{"Status":"S","Data":{...}}].
                fixed=fixed.replace("\"Data\":\"{","\"Data\":{");
                Log.e("response1",fixed );
                JSONArray parent_array = new JSONArray(fixed);
                // An empty array changes nothing on screen except that the progress overlay is
                // hidden.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    Log.e("main_obj", main_obj.toString());
                    // Status "S" marks success; any other status shows the reply's Description
                    // text instead.
                    if (main_obj.getString("Status").equals("S")) {
                        String responseMsg= main_obj.getJSONObject("Data").getString("responseMsg");
                        // responseMsg starts with a pipe-delimited prefix followed by an embedded
                        // object beginning at the TxnStatusComplainResp marker; res keeps only the
                        // prefix. If the marker is absent, indexOf gives -1, substring throws, and
                        // the generic catch shows an error dialog.
                        String res=responseMsg.substring(0,responseMsg.indexOf("{\"TxnStatusComplainResp\":"));
                        Log.e("responseMsg",res );
                        // Pipes become ampersands so one split on & handles both separators; for
                        // example A|Y&B|msg gives A, Y, B, msg, where index 1 is the flag tested
                        // next and index 3 is the message shown when it is not Y.
                        String[] resMsg = res.replace("|", "&").split("&");
                        if(resMsg[1].equals("Y")) {
                            // Cuts from the marker up to the }|NA that follows the object; the end
                            // index drops the wrapper's closing brace and the replace drops its
                            // opening part, leaving just the inner object. The replace only
                            // matches when exactly one space follows the colon.
                            String res_copy = responseMsg.substring(responseMsg.indexOf("{\"TxnStatusComplainResp\":"), responseMsg.indexOf("}|NA"))
                                    .replace("{\"TxnStatusComplainResp\": ","");
                            JSONObject obj = new JSONObject(res_copy);
                            // Only a responseReason of SUCCESS fills the fields; any other reason
                            // is shown in a dialog and the result card is hidden.
                            if (obj.getString("responseReason").equals("SUCCESS")) {
                                bbpscompsta_compid_value.setText(obj.getString("complaintId"));
                                bbpscompsta_compstatus_value.setText(obj.getString("complaintStatus"));
                                bbpscompsta_compassign_value.setText(obj.getString("assigned"));
                                bbpscompsta_compreason_value.setText(obj.getString("responseReason"));
                                bbpscompsta_compremarks_value.setText(obj.getString("remarks"));
                            } else {
                                bbpscompsts_process_screen.setVisibility(View.GONE);
                                bbpscompsta_search_lay.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),obj.getString("responseReason") );
                                return;
                            }
                        } else {
                            bbpscompsts_process_screen.setVisibility(View.GONE);
                            bbpscompsta_search_lay.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), resMsg[3]);
                            return;
                        }
                        // Runs only after the fields are filled; the branches that show a dialog
                        // hide the search card and return first.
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
     * Sends the lookup; the overlay is shown before the call so it covers the screen until
     * getResponse hides it, and with no network nothing is sent and the overlay is left as it was.
     */
    private void CompaintStatus() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                bbpscompsts_process_screen.setVisibility(View.VISIBLE);
                // Passing this fragment as the ApiDataInterface callback routes the reply to
                // getResponse.
                BBPSAPIMethod.CompaintStatus(bbpscompsta_compid_input.getText().toString(),this);
            }
        } catch (Exception e) {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
