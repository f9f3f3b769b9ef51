/*
 * Lets the user file a complaint against a bill-payment transaction whose biller id, date, amount
 * and reference arrive in the fragment's arguments. When created, it binds the views, shows the
 * argument values and requests the list of complaint dispositions, and the reply fills the
 * searchable spinner. Tapping proceed checks that a reason was typed, then sends the reference,
 * the chosen disposition text, the reason and the biller id. Both requests answer through
 * getResponse, where the api_name field, set just before each request, chooses which reply format
 * is parsed. A filed complaint shows its id in a dialog that leads to BBPSFrag.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;
import com.smart.pay.models.BBPSCompDescr;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSCompRegFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * The arguments are kept for the life of the view because RaiseComp reads txnref and billerid
     * from them again when sending.
     */
    private Bundle bundle;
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
     * Names the request in flight, and getResponse branches on it. It must be set before the
     * request call, and a reply that arrives after a newer request has started is parsed as the
     * newer one.
     */
    private String api_name = "";

    /**
     * Parallel to the spinner entries: index i here matches position i of the adapter that
     * changeArray's output builds.
     */
    private ArrayList<BBPSCompDescr> bbpsCompDescrsarray = new ArrayList<BBPSCompDescr>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from container.
        Mroot = inflater.inflate(R.layout.fragment_txncompadd, null);
        ButterKnife.bind(this, Mroot);
        // The fragment must be created with arguments, because bundle is dereferenced directly on
        // the next lines and again in RaiseComp.
        bundle = getArguments();
        bbpstxncomp_billerid_value.setText(bundle.getString("billerid"));
        bbpstxncomp_txndate_value.setText(bundle.getString("txndate"));
        bbpstxncomp_txnamt_value.setText(bundle.getString("txnamt"));
        // The disposition list is requested as soon as the view exists, so the spinner is empty
        // until that reply reaches getResponse.
        ListDisposition();
        return Mroot;
    }

    @OnClick(R.id.bbpstxncomp_proceed_btn)
    void payBbpsBill() {
        // Only a reason that is exactly empty is rejected; text made only of spaces passes.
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
                // The spinner's selected entry is the disposition text, not its id. If the list
                // has not loaded, getSelectedItem returns null, and the resulting exception goes
                // to the catch below.
                String disposition = bbpstxncomp_compdescr_selector.getSelectedItem().toString();
                api_name = "RaiseComp";
                // The progress layout is shown before the call, and each reply branch in
                // getResponse, as well as the catch here, hides it again.
                bbpstxncomp_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.RaiseComplaint(bundle.getString("txnref"), disposition, bbpstxncomp_compreson_input.getText().toString(), bundle.getString("billerid"), BBPSCompRegFrag.this);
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
                BBPSAPIMethod.ListDisposition(BBPSCompRegFrag.this);
            }
        } catch (Exception e) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response",response);
        // A reply that contains this marker anywhere is shown to the user unchanged and is not
        // parsed as JSON.
        if (response.contains("Error: ")) {
            bbpstxncomp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array only hides the progress view.
                if (parent_array.length() != 0) {
                    // Only the first element of the top-level array is read; any further elements
                    // are ignored.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("ListDisposition")) {
                        if (main_obj.getString("Status").equals("S")) {
                            JSONArray data = main_obj.getJSONArray("Data");
                            // Cleared before refilling so that a repeated list request does not
                            // duplicate entries.
                            bbpsCompDescrsarray.clear();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject obj = data.getJSONObject(i);
                                bbpsCompDescrsarray.add(new BBPSCompDescr(obj.getString("id"), obj.getString("disposition")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(bbpsCompDescrsarray));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpstxncomp_compdescr_selector.setAdapter(adapter);
                            bbpstxncomp_compdescr_selector.setPositiveButton("OK");
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                        } else {
                            bbpstxncomp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }

                    } else if (api_name.equals("RaiseComp")) {
                        if (main_obj.getString("Status").equals("S")) {
                            String responseMsg = main_obj.getJSONObject("Data").getString("responseMsg");
                            // responseMsg holds a pipe-separated prefix followed by a wrapped JSON
                            // object. For example, with
                            // A|Y|{"TxnStatusComplainResp":{"responseReason":"SUCCESS","complaintId":"C1"}}|NA,
                            // res is A|Y|. If the marker is absent, indexOf gives -1, substring
                            // throws, and the generic catch handles it.
                            String res = responseMsg.substring(0, responseMsg.indexOf("{\"TxnStatusComplainResp\":"));
                            Log.e("responseMsg", res);
                            // Pipes become ampersands before the split, so field 1 of A|Y| is Y. A
                            // prefix without a separator has no field 1, and the resulting
                            // exception reaches the generic catch.
                            if (res.replace("|", "&").split("&")[1].equals("Y")) {
                                // Cuts from the marker up to the first }|NA, which drops the
                                // wrapper's closing brace. Removing the marker then leaves
                                // {"responseReason":"SUCCESS","complaintId":"C1"} for the example
                                // above.
                                String res_copy = responseMsg.substring(
                                        responseMsg.indexOf("{\"TxnStatusComplainResp\":"),
                                        responseMsg.indexOf("}|NA")).replace("{\"TxnStatusComplainResp\":", "");

                                JSONObject obj = new JSONObject(res_copy);
                                // Only a responseReason of SUCCESS counts as filed; any other
                                // reason text is shown to the user as the message.
                                if (obj.getString("responseReason").equals("SUCCESS")) {
                                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                                    showSucessDialog(getActivity(), "Complaint has submitted.\nComplaint Id : " + obj.getString("complaintId"));
                                } else {
                                    bbpstxncomp_process_screen.setVisibility(View.GONE);
                                    AppUtilities.showMessageDialog(getActivity(), obj.getString("responseReason"));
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
     * The dialog cannot be closed by the back key or by tapping outside it, so its single button
     * is the only way out, and that button puts BBPSFrag in the container.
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
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // The back-stack entry is named with HomeFrag's class name, even though
                        // the fragment added is BBPSFrag.
                        transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // the activity window is gone; the dialog is skipped
        }
    }

    /**
     * Maps each BBPSCompDescr to its disposition text, keeping the list order, to give the spinner
     * labels. An empty list gives an empty array and an empty spinner.
     */
    private String[] changeArray(ArrayList<BBPSCompDescr> array) {
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getDisposition();
        }
        return string_array;
    }

}
