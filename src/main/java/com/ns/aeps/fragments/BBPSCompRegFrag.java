/*
 * Shows a transaction's biller id, date and amount taken from the fragment arguments. It loads
 * complaint dispositions into a searchable spinner and submits a complaint with the chosen
 * disposition and a typed reason. Both network calls go through BBPSAPIMethod with this fragment
 * as the callback, and api_name records which call was sent last so getResponse knows how to parse
 * the reply. Creating the view starts the disposition load, which must fill the spinner before a
 * complaint can be raised. A successful complaint ends in a dialog that returns to BBPSFrag.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;
import com.ns.aeps.models.BBPSCompDescr;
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
    /**
     * Set just before each request to "ListDisposition" or "RaiseComp". getResponse branches on it
     * by exact string match.
     */
    private String api_name = "";
    /**
     * Parallel to the spinner's items: spinner position i comes from element i here, which
     * getResponse fills.
     */
    private ArrayList<BBPSCompDescr> bbpsCompDescrsarray = new ArrayList<>();

    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root.
        Mroot = inflater.inflate(R.layout.fragment_txncompadd, null);
        ButterKnife.bind(this, Mroot);
        // The arguments must hold billerid, txndate, txnamt and txnref. getArguments returns null
        // when none were set, and the setText calls below would then throw.
        bundle = this.getArguments();
        bbpstxncomp_billerid_value.setText(bundle.getString("billerid"));
        bbpstxncomp_txndate_value.setText(bundle.getString("txndate"));
        bbpstxncomp_txnamt_value.setText(bundle.getString("txnamt"));
        ListDisposition();
        return Mroot;
    }

    @OnClick(R.id.bbpstxncomp_proceed_btn)
    void payBbpsBill() {
        // Only an exactly empty reason is rejected; a reason made only of spaces still reaches
        // RaiseComp.
        if (bbpstxncomp_compreson_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Complaint Reason is mandatory.");
        } else {
            RaiseComp();
        }
    }

    private void RaiseComp() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // If the list has not loaded, getSelectedItem returns null and toString throws.
                // The catch below then hides the overlay and shows the error dialog.
                String disposition = bbpstxncomp_compdescr_selector.getSelectedItem().toString();
                api_name = "RaiseComp";
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);
                // The reply comes back through getResponse, where api_name now selects the
                // complaint branch.
                BBPSAPIMethod.RaiseComplaint(bundle.getString("txnref"), disposition,bbpstxncomp_compreson_input.getText().toString(), bundle.getString("billerid"),this);
            }
        } catch (Exception e) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }


    private void ListDisposition() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "ListDisposition";
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);
                // The overlay stays visible until getResponse handles the reply.
                BBPSAPIMethod.ListDisposition(this);
            }
        } catch (Exception e) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        // Failures arrive as text containing "Error: ", so this check runs before any JSON
        // parsing.
        if (response.contains("Error: ")) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array matches no branch and only hides the overlay.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("ListDisposition")) {
                        // Status "S" marks success; any other value shows the Description from the
                        // same object.
                        if (main_obj.getString("Status").equals("S")) {
                            JSONArray data = main_obj.getJSONArray("Data");
                            // Cleared first, so a repeated load replaces the list rather than
                            // appending to it.
                            bbpsCompDescrsarray.clear();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                bbpsCompDescrsarray.add(new BBPSCompDescr(obj.getString("id"), obj.getString("disposition")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    changeArray(bbpsCompDescrsarray)
                            );
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpstxncomp_compdescr_selector.setAdapter(adapter);
                            // Sets the label of the button in the spinner's search dialog.
                            bbpstxncomp_compdescr_selector.setPositiveButton("OK");
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                        } else {
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if (api_name.equals("RaiseComp") && main_obj.getString("Status").equals("S")) {
                        String responseMsg = main_obj.getJSONObject("Data").getString("responseMsg");
                        // responseMsg is a pipe-delimited prefix followed by embedded JSON that
                        // starts at the TxnStatusComplainResp marker; res keeps only the prefix. A
                        // missing marker makes indexOf return -1 and substring throw, and the
                        // generic catch then shows the error dialog.
                        String res = responseMsg.substring(0,responseMsg.indexOf("{\"TxnStatusComplainResp\":"));
                        Log.e("responseMsg", res);
                        // Pipes become ampersands and the text is split on them, so the second
                        // field is tested. For example, "A|Y|B" gives ["A","Y","B"] and passes,
                        // while a prefix with no separator throws on index 1 and lands in the
                        // catch.
                        if(res.replace("|","&").split("&")[1].equals("Y")) {
                            // Cuts from the marker to the first "}|NA" and strips the marker. For
                            // example,
                            // {"TxnStatusComplainResp":{"responseReason":"SUCCESS","complaintId":"C1"}}|NA
                            // yields {"responseReason":"SUCCESS","complaintId":"C1"}, because the
                            // cut stops before the outer closing brace.
                            String res_copy = responseMsg.substring(responseMsg.indexOf("{\"TxnStatusComplainResp\":"),responseMsg.indexOf("}|NA")).replace("{\"TxnStatusComplainResp\":","");
                            JSONObject obj = new JSONObject(res_copy);
                            // Only the exact text SUCCESS counts as success; any other reason is
                            // shown to the user unchanged.
                            if(obj.getString("responseReason").equals("SUCCESS")) {
                                bbpstxncomp_process_screen.setVisibility(View.GONE);
                                showSucessDialog(getActivity(), "Complaint has submitted.\nComplaint Id : "+obj.getString("complaintId"));
                            } else {
                                bbpstxncomp_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.getString("responseReason"));
                            }
                        }else {
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else {
                        bbpstxncomp_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // JSON errors and any other exception are handled alike: the overlay is hidden and
                // the error dialog shown.
                bbpstxncomp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpstxncomp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Builds a non-cancelable alert whose one button dismisses it and swaps the container to a new
     * BBPSFrag. The transaction is added to the back stack under HomeFrag's class name.
     */
    public void showSucessDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);
        String negativeText = context.getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // getActivity is called when the button is pressed, so the fragment must
                        // still be attached at that moment.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        try {
            // show throws BadTokenException when the activity's window is gone; that case is
            // swallowed and no dialog appears.
            alert.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Maps each entry to its disposition text in order, keeping spinner positions aligned with the
     * list. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<BBPSCompDescr> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getDisposition();
        }
        return string_array;
    }
}
