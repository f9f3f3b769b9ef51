/*
 * Lets the user file a complaint against one bill transaction. The screen shows the biller ID,
 * date and amount from the fragment arguments, loads complaint dispositions into a searchable
 * spinner, and submits the chosen one with a typed reason. Both network calls go through
 * BBPSAPIMethod with this fragment as the ApiDataInterface callback. getResponse picks its branch
 * from api_name, which each request sets just before it starts. The process-screen overlay is
 * shown when a request starts and hidden again when the reply is handled or a step fails. A
 * successful complaint shows its ID and, once dismissed, swaps the container to BBPSFrag.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.BBPSAPIMethod;
import com.alvatra.vision.models.BBPSCompDescr;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompRegFrag extends Fragment implements ApiDataInterface
{
    @BindView(R.id.bbpstxncomp_process_screen) LinearLayout bbpstxncomp_process_screen;
    @BindView(R.id.bbpstxncomp_billerid_value) TextView bbpstxncomp_billerid_value;
    @BindView(R.id.bbpstxncomp_txndate_value) TextView bbpstxncomp_txndate_value;
    @BindView(R.id.bbpstxncomp_txnamt_value) TextView bbpstxncomp_txnamt_value;
    @BindView(R.id.bbpstxncomp_compdescr_selector) SearchableSpinner bbpstxncomp_compdescr_selector;
    @BindView(R.id.bbpstxncomp_compreson_input) EditText bbpstxncomp_compreson_input;
    @BindView(R.id.bbpstxncomp_proceed_btn) Button bbpstxncomp_proceed_btn;
    /**
     * Name of the request started most recently. getResponse compares it with "ListDisposition" or
     * "RaiseComp" to choose how to parse the reply.
     */
    private String api_name = "";
    private View Mroot;
    /**
     * Fragment arguments. They are read here for display and again by RaiseComp for "txnref" and
     * "billerid".
     */
    private Bundle bundle;
    /**
     * Dispositions from the last successful list reply, kept in the same order as the spinner
     * entries.
     */
    private ArrayList<BBPSCompDescr> bbpsCompDescrsarray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_txncompadd, null);
        ButterKnife.bind(this, Mroot);
        // Arguments are required. A null bundle throws NullPointerException on the next line,
        // outside any catch, before any request is made.
        bundle = getArguments();
        bbpstxncomp_billerid_value.setText(bundle.getString("billerid"));
        bbpstxncomp_txndate_value.setText(bundle.getString("txndate"));
        bbpstxncomp_txnamt_value.setText(bundle.getString("txnamt"));
        // The list request starts as soon as the view is built, so the spinner is filled later,
        // when the reply arrives.
        ListDisposition();
        return Mroot;
    }

    @OnClick(R.id.bbpstxncomp_proceed_btn) void payBbpsBill() {
        // Only an exactly empty reason is refused; whitespace-only text passes this check.
        if (bbpstxncomp_compreson_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Complaint Reason is mandatory.");
        } else {
            RaiseComp();
        }
    }

    private void RaiseComp() {
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // With no adapter or no selection, getSelectedItem returns null and toString
                // throws. The catch below then hides the overlay and shows the error.
                String disposition = bbpstxncomp_compdescr_selector.getSelectedItem().toString();
                api_name = "RaiseComp";
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.RaiseComplaint(bundle.getString("txnref"), disposition, bbpstxncomp_compreson_input.getText().toString(), bundle.getString("billerid"), this);
            }
        } catch (Exception e) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void ListDisposition() {
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "ListDisposition";
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);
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
        // Any reply containing "Error: " anywhere is shown as-is and not parsed as JSON.
        if (response.contains("Error: ")) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Expected shape is a JSON array whose first element holds "Status", "Description"
                // and "Data". An empty array only hides the overlay.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_name.equals("ListDisposition")) {
                        if(main_obj.getString("Status").equals("S")) {
                            JSONArray data = main_obj.getJSONArray("Data");
                            // Cleared first so a repeated list reply replaces the entries instead
                            // of appending to them.
                            bbpsCompDescrsarray.clear();
                            for(int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                bbpsCompDescrsarray.add(new BBPSCompDescr(obj.getString("id"), obj.getString("disposition")));
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(bbpsCompDescrsarray));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpstxncomp_compdescr_selector.setAdapter(adapter);
                            bbpstxncomp_compdescr_selector.setPositiveButton("OK");
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                        } else {
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if(api_name.equals("RaiseComp")) {
                        if(main_obj.getString("Status").equals("S")) {
                            JSONObject main_res_obj = main_obj.getJSONObject("Data");
                            String responseMsg = main_res_obj.getString("responseMsg");

                            // The text before the marker holds '|'-separated fields, and the
                            // second field must be "Y" to continue. For example, "A|Y|{...}" gives
                            // the prefix "A|Y|", which splits to ["A","Y"], so the body is parsed.
                            // A missing marker, or a single field, throws here, and the generic
                            // catch reports it.
                            String res = responseMsg.substring(0, responseMsg.indexOf("{\"TxnStatusComplainResp\":"));
                            Log.e("responseMsg", res);

                            if(res.replace("|", "&").split("&")[1].equals("Y")) {
                                // The slice runs from the marker up to the first "}|NA", which
                                // leaves out the outer closing brace; stripping the marker then
                                // leaves only the inner object. For example,
                                // {"TxnStatusComplainResp":{"responseReason":"SUCCESS","complaintId":"7"}}|NA
                                // becomes {"responseReason":"SUCCESS","complaintId":"7"}.
                                String res_copy = responseMsg.substring(responseMsg.indexOf("{\"TxnStatusComplainResp\":"), responseMsg.indexOf("}|NA"));
                                res_copy = res_copy.replace("{\"TxnStatusComplainResp\":", "");

                                JSONObject obj = new JSONObject(res_copy);
                                // Only responseReason "SUCCESS" counts as filed; any other reason
                                // text is shown to the user.
                                if(obj.getString("responseReason").equals("SUCCESS")) {
                                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                                    String message = "Complaint has submitted.\nComplaint Id : " + obj.getString("complaintId");
                                    showSucessDialog(getActivity(), message);
                                } else {
                                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                                    String message = obj.getString("responseReason");
                                    AppUtilities.showMessageDialog(getActivity(), message);
                                }
                            } else {
                                bbpstxncomp_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }
                        } else {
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
            } catch (Exception e) {
                bbpstxncomp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Shows the success message with one button, which is the only way out. That button dismisses
     * the dialog and replaces the container with a new BBPSFrag, adding the transaction to the
     * back stack under HomeFrag's class name. The handler uses getActivity(), so the fragment must
     * still be attached when the button is tapped.
     */
    public void showSucessDialog(Context context, String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.alert_title));
        builder.setMessage(message);

        String negativeText = context.getResources().getString(R.string.cancel_tag);
        // Close
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
                // Start the transaction
                fragmentTransaction.commit();
            }
        });
        AlertDialog dialog = builder.create();
        // Not cancelable, so back presses and outside taps cannot skip the navigation in the
        // button handler.
        dialog.setCancelable(false);
        try {
            // If the activity's window is gone, show throws BadTokenException. It is ignored, so
            // reply handling does not fail, and no dialog appears.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {}
    }

    /**
     * Maps the dispositions to their display text in list order, so spinner position i matches
     * bbpsCompDescrsarray index i. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<BBPSCompDescr> array) {
        String[] string_array = new String[array.size()];
        for(int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getDisposition();
        }
        return string_array;
    }
}
