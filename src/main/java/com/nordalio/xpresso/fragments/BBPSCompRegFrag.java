/*
 * Shows a form for raising a complaint against a transaction. The transaction details come from
 * the fragment arguments, and the list of complaint dispositions is fetched as soon as the view is
 * built. The proceed button sends the chosen disposition together with a typed reason. Both
 * requests go through BBPSAPIMethod, and their replies are handled in getResponse, which uses
 * api_name, set just before each call, to decide how to parse the reply. The process_screen layout
 * is shown while a request is outstanding and hidden by each handled outcome. A successful
 * complaint ends in a dialog that swaps the container to BBPSFrag.
 */
package com.nordalio.xpresso.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.BBPSAPIMethod;
import com.nordalio.xpresso.models.BBPSCompDescr;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompRegFrag extends Fragment implements ApiDataInterface {

    private View Mroot;

    @BindView(R.id.bbpstxncomp_process_screen)
    LinearLayout bbpstxncomp_process_screen;
    @BindView(R.id.bbpstxncomp_billerid_value)
    TextView bbpstxncomp_billerid_value;
    @BindView(R.id.bbpstxncomp_txndate_value)
    TextView bbpstxncomp_txndate_value;
    @BindView(R.id.bbpstxncomp_txnamt_value)
    TextView bbpstxncomp_txnamt_value;
    @BindView(R.id.bbpstxncomp_compdescr_selector)
    SearchableSpinner bbpstxncomp_compdescr_selector;
    @BindView(R.id.bbpstxncomp_compreson_input)
    EditText bbpstxncomp_compreson_input;
    @BindView(R.id.bbpstxncomp_proceed_btn)
    Button bbpstxncomp_proceed_btn;

    private Bundle bundle;
    /**
     * Names the request in flight, either ListDisposition or RaiseComp. getResponse branches on
     * it, so it must be set before the API call whose reply it describes.
     */
    private String api_name = "";
    /**
     * Parsed dispositions in reply order. Its indices line up with spinner positions because
     * changeArray keeps that order.
     */
    private ArrayList<BBPSCompDescr> bbpsCompDescrsarray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_txncompadd, null);
        ButterKnife.bind(this, Mroot);

        // The arguments must carry billerid, txndate and txnamt for display, and txnref and
        // billerid again for the complaint request.
        bundle = getArguments();

        bbpstxncomp_billerid_value.setText(bundle.getString("billerid"));
        bbpstxncomp_txndate_value.setText(bundle.getString("txndate"));
        bbpstxncomp_txnamt_value.setText(bundle.getString("txnamt"));

        // onCreateView is the only caller of ListDisposition. With no network, only a message
        // appears and the spinner stays empty until the view is created again.
        ListDisposition();

        return Mroot;
    }

    @OnClick(R.id.bbpstxncomp_proceed_btn)
    void payBbpsBill(){
        // Only an exactly empty reason is rejected. The disposition choice is not checked here.
        if(bbpstxncomp_compreson_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Complaint Reason is mandatory.");
        }
        else {
            RaiseComp();
        }
    }

    /**
     * Sends the spinner's selected label text, not an id from bbpsCompDescrsarray. api_name is
     * switched to RaiseComp before the call so the reply takes the complaint branch.
     */
    private void RaiseComp() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                String disposition = bbpstxncomp_compdescr_selector.getSelectedItem().toString();
                api_name = "RaiseComp";
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);

                BBPSAPIMethod.RaiseComplaint(bundle.getString("txnref"),disposition
                        ,bbpstxncomp_compreson_input.getText().toString(),bundle.getString("billerid"),this);
            }
        } catch (Exception ex) {
            // Any exception while starting either request hides the progress screen and reports
            // it.
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    private void ListDisposition() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "ListDisposition";
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);

                BBPSAPIMethod.ListDisposition(this);
            }
        } catch (Exception ex) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response",response);
        // A reply containing the text Error: anywhere is shown verbatim and never parsed as JSON.
        if (response.contains("Error: ")) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is expected as a JSON array whose first object carries Status,
                // Description and Data. An empty array only hides the progress screen.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_name.equals("ListDisposition")) {
                        // Status S means success. Any other value shows the Description text
                        // instead.
                        if(main_obj.getString("Status").equals("S")){
                            JSONArray data = main_obj.getJSONArray("Data");
                            // Clearing first keeps a repeated disposition reply from appending
                            // duplicates.
                            bbpsCompDescrsarray.clear();
                            for(int i=0;i<data.length();i++){
                                JSONObject obj =data.getJSONObject(i);
                                bbpsCompDescrsarray.add(new BBPSCompDescr(obj.getString("id"),obj.getString("disposition")));
                            }
                            // The adapter gets a fresh String array built from the list, so the
                            // spinner only reflects bbpsCompDescrsarray as of this call.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(bbpsCompDescrsarray));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpstxncomp_compdescr_selector.setAdapter(adapter);
                            bbpstxncomp_compdescr_selector.setPositiveButton("OK");
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                        }
                        else{
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                    else if (api_name.equals("RaiseComp")) {
                        if(main_obj.getString("Status").equals("S")){
                            String responseMsg = main_obj.getJSONObject("Data").getString("responseMsg");
                            // responseMsg holds a pipe-delimited header followed by embedded JSON;
                            // res is everything before the TxnStatusComplainResp marker. Pipes
                            // become ampersands so split sees one separator: header p|Y&q gives
                            // tokens p, Y, q, and resMsg[1] is Y. A missing marker makes indexOf
                            // return -1 and substring throw, and too few tokens throw on the
                            // index; the generic catch reports both.
                            String res = responseMsg.substring(0, responseMsg.indexOf("{\"TxnStatusComplainResp\":"));
                            Log.e("responseMsg",res);
                            String[] resMsg = res.replace("|", "&").split("&");
                            if(resMsg[1].equals("Y")){

                                // Cuts from the marker up to the first }|NA, which drops the
                                // wrapper's closing brace; stripping the marker then leaves the
                                // inner object. For
                                // {"TxnStatusComplainResp":{"complaintId":"7"}}|NA this gives
                                // {"TxnStatusComplainResp":{"complaintId":"7"} and then
                                // {"complaintId":"7"}.
                                String res_copy = responseMsg.substring(responseMsg.indexOf("{\"TxnStatusComplainResp\":"), responseMsg.indexOf("}|NA"));
                                res_copy = res_copy.replace("{\"TxnStatusComplainResp\":", "");

                                JSONObject obj = new JSONObject(res_copy);
                                // Only responseReason SUCCESS counts as a raised complaint. Any
                                // other reason text is shown to the user.
                                if(obj.getString("responseReason").equals("SUCCESS")){
                                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                                    showSucessDialog(getActivity(),"Complaint has submitted.\nComplaint Id : "+obj.getString("complaintId"));
                                }
                                else{
                                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                                    AppUtilities.showMessageDialog(getActivity(),obj.getString("responseReason"));
                                }
                            }
                            else{
                                // A second header token other than Y falls back to the outer
                                // Description.
                                bbpstxncomp_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),main_obj.getString("Description"));
                            }
                        }
                        else{
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                } else {
                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                bbpstxncomp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception ex) {
                bbpstxncomp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Its single button closes it and
     * replaces the container with BBPSFrag, adding a back-stack entry named after HomeFrag. A
     * BadTokenException from show, raised when the window is no longer valid, is swallowed, so no
     * dialog appears in that case.
     */
    public void showSucessDialog(Context context, String message) {
        AlertDialog.Builder dialog_builder;
        dialog_builder = new AlertDialog.Builder(context);
        dialog_builder.setTitle(context.getResources().getString(R.string.alert_title));
        dialog_builder.setMessage(message);

        String negtitle = context.getResources().getString(R.string.cancel_tag);
        dialog_builder.setNegativeButton(negtitle, new DialogInterface.OnClickListener()

        {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
                transaction.commit();
            }
        }

        );

        AlertDialog dialog = dialog_builder.create();
        dialog.setCancelable(false);
        try

        {
            dialog.show();
        } catch(
        WindowManager.BadTokenException e)

        {
        }
    }

    /**
     * Keeps list order, so spinner position i shows bbpsCompDescrsarray.get(i). An empty list
     * yields an empty array and an empty spinner.
     */
    private String[] changeArray(ArrayList<BBPSCompDescr> array){
        String[] string_array = new String[array.size()];
        for (int i=0;i < array.size();i++){
            string_array[i] = array.get(i).getDisposition();
        }
        return string_array;
    }
}
