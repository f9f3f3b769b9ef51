/*
 * Looks up one BBPS complaint by id and shows its details. Tapping search calls searchComp, which
 * rejects an empty id; CompaintStatus then checks the network, shows the process screen and sends
 * the request with this fragment as the callback. getResponse checks the returned text, unquotes
 * the embedded Data object, splits the delimited text inside responseMsg, then parses the JSON
 * that follows it. Every path through getResponse hides the process screen, and only a SUCCESS
 * result fills the value fields and shows the result card.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompStatus extends Fragment implements ApiDataInterface
{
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

    /**
     * Overlay made visible while a request is pending; each outcome of getResponse hides it again.
     */
    @BindView(R.id.bbpscompsts_process_screen)
    LinearLayout bbpscompsts_process_screen;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // Inflated without a parent, and kept in Mroot; the returned view is what the fragment
        // manager attaches.
        Mroot = layoutInflater.inflate(R.layout.fragment_bbpscompstatus, null);
        // Must run before any bound field is used; it fills the @BindView fields and routes the
        // button's clicks to searchComp.
        ButterKnife.bind(this,Mroot);

        return Mroot;
    }

    @OnClick(R.id.bbpscompsta_search_btn)
    void searchComp()
    {
        // Only an exactly empty id is rejected; an id of spaces is sent as typed.
        if(bbpscompsta_compid_input.getText().toString().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Complaint Id is mandatory.");
        }
        else
        {
            CompaintStatus();
        }
    }

    @Override
    public void getResponse(String response)
    {
        Log.e("response",response);
        String responseMsg;
        // Failures are reported as plain text, so this check comes before any JSON parsing and
        // shows the text as it is.
        if(response.contains("Error: "))
        {
            bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else
        {
            try
            {
                // The "Data" object arrives as a quoted string; unquote it so it parses as JSON
                response = response.replace("\"}]","}]")
                        .replace("\"Data\":\"{","\"Data\":{");
                Log.e("response1",response);

                // An empty array falls through with no dialog, and the process screen is
                // hidden.
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length() != 0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    Log.e("main_obj",main_obj.toString());
                    // Any Status other than "S" is a failure, and its Description is shown.
                    if(main_obj.getString("Status").equals("S"))
                    {
                        JSONObject Data_obj = main_obj.getJSONObject("Data");
                        responseMsg = Data_obj.getString("responseMsg");

                        // responseMsg holds delimited text followed by embedded JSON that starts
                        // at the TxnStatusComplainResp marker, and only the text before the marker
                        // is kept here. A missing marker makes indexOf return -1, so substring
                        // throws and the generic catch shows an error dialog.
                        responseMsg = responseMsg.substring(0,responseMsg.indexOf("{\"TxnStatusComplainResp\":"));

                        Log.e("responseMsg",responseMsg);
                        // Both separators become one so a single split works: "a|Y&c|msg" becomes
                        // ["a","Y","c","msg"], where index 1 is the flag tested next and index 3
                        // is the failure message.
                        responseMsg = responseMsg.replace("|","&");

                        String[] resMsg = responseMsg.split("&");

                        // A flag of "Y" leads to parsing the embedded JSON, and any other value
                        // shows the fourth field. Fewer than two fields throws an index exception,
                        // which the generic catch handles.
                        if(resMsg[1].equals("Y")) {
                            responseMsg = Data_obj.getString("responseMsg");
                            // The full string is re-read because responseMsg was cut above. The
                            // slice stops before "}|NA", which drops the wrapper's closing brace,
                            // so `{"TxnStatusComplainResp": {"a":1}}|NA` becomes
                            // `{"TxnStatusComplainResp": {"a":1}`.
                            responseMsg = responseMsg.substring(responseMsg.indexOf("{\"TxnStatusComplainResp\":"),
                                    responseMsg.indexOf("}|NA"));

                            // Removing the prefix leaves the inner object, `{"a":1}` in the
                            // example above. The prefix must have exactly one space after the
                            // colon, or the unbalanced text fails to parse and the JSON error
                            // dialog is shown.
                            responseMsg = responseMsg.replace("{\"TxnStatusComplainResp\": ", "");

                            JSONObject obj = new JSONObject(responseMsg);

                            // In this branch the reason field always displays "SUCCESS".
                            if (obj.getString("responseReason").equals("SUCCESS")) {
                                bbpscompsta_compid_value.setText(obj.getString("complaintId"));
                                bbpscompsta_compstatus_value.setText(obj.getString("complaintStatus"));
                                bbpscompsta_compassign_value.setText(obj.getString("assigned"));
                                bbpscompsta_compreason_value.setText(obj.getString("responseReason"));
                                bbpscompsta_compremarks_value.setText(obj.getString("remarks"));
                            } else {
                                bbpscompsts_process_screen.setVisibility(View.GONE);
                                // Hiding the card means results from an earlier search are no
                                // longer visible beside the message.
                                bbpscompsta_search_lay.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.getString("responseReason"));
                                return;
                            }
                        } else {

                            bbpscompsts_process_screen.setVisibility(View.GONE);
                            bbpscompsta_search_lay.setVisibility(View.GONE);
                            // The fourth delimited field is the message; fewer than four fields
                            // throws, and the generic catch handles it.
                            AppUtilities.showMessageDialog(getActivity(),resMsg[3]);
                            return;
                        }

                        // Runs only after the fields are filled; the branches that show a dialog
                        // hide the search card and return first.
                        bbpscompsta_search_lay.setVisibility(View.VISIBLE);
                        bbpscompsts_process_screen.setVisibility(View.GONE);
                    }
                    else
                    {
                        bbpscompsts_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.getString("Description"));
                    }
                }
                else
                {
                    bbpscompsts_process_screen.setVisibility(View.GONE);
                }
            }
            catch (JSONException e)
            {
                // Both catches behave the same, so parse errors and index or substring errors all
                // end in an error dialog.
                bbpscompsts_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
            catch (Exception e)
            {
                bbpscompsts_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * The result does not come back from this call; BBPSAPIMethod delivers it to getResponse,
     * because this fragment is passed as the ApiDataInterface.
     */
    private void CompaintStatus()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+ " app needs network connection ! Kindly switch on device network.");

            }
            else
            {
                // The process screen is shown before the request so that getResponse can hide it
                // on every outcome.
                bbpscompsts_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.CompaintStatus(bbpscompsta_compid_input.getText().toString(),this);
            }
        }
        catch (Exception e)
        {  bbpscompsts_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View Mroot;
}
