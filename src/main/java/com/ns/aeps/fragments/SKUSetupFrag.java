/*
 * Lets the user set a fee for one SKU type of one CSF account and sends it to the server. The
 * fragment arguments supply the shown type, name and current fee, and also the type id, account id
 * and minimum fee that are used on submit. A button click checks that the input is not blank and
 * not below the minimum, shows the progress overlay and passes the fee to
 * SKUApiMethod.SkuSetupForCSF with this fragment as the callback. The reply arrives in
 * getResponse, which either shows a message and hides the overlay or, on success, replaces the
 * container with SkuListFrag.
 */
package com.ns.aeps.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.ns.aeps.applibrary.SKUApiMethod;
import com.ns.aeps.csfpackage.fragment.SkuListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Class used for SKU Update
public class SKUSetupFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Fragment arguments, kept so that the click handler and checkMinFee can read skuTypeID, CsfId
     * and Minfee after the view is created.
     */
    private Bundle bundle;
    /**
     * Progress overlay, made visible while a request is pending and hidden on every failure path.
     */
    @BindView(R.id.csf_edtsku_process_screen)
    LinearLayout csf_edtsku_process_screen;
    @BindView(R.id.skuedt_type)
    TextView skuedt_type;
    @BindView(R.id.skuedt_csfname)
    TextView skuedt_csfname;
    @BindView(R.id.skuedt_fees_input)
    EditText skuedt_fees_input;
    @BindView(R.id.skuedt_action_btn)
    Button skuedt_action_btn;
    @BindView(R.id.skuedt_fee)
    TextView skuedt_fee;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_editsku, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // The labels are filled only when isUserSessionExpire returns true; otherwise they keep
        // their layout text.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            csf_edtsku_process_screen.setVisibility(View.VISIBLE);
            skuedt_type.setText(bundle.getString("skuType"));
            skuedt_csfname.setText(bundle.getString("csfusername"));
            // Concatenating with an empty string uses Java's default double formatting, so a fee
            // of 50 is shown as 50.0.
            skuedt_fee.setText(bundle.getDouble("skuFee") + "");
            csf_edtsku_process_screen.setVisibility(View.GONE);
        }
        return Mroot;
    }

    //Button click handler of SKU Update
    @OnClick(R.id.skuedt_action_btn)
    void skuupdateAction() {
        // Input made only of whitespace trims to empty and is rejected here, before any parsing.
        if (skuedt_fees_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Fees cannot be blank!!!");
        } else {
            // checkMinFee shows its own dialog when it returns false, so nothing more is done here
            // in that case.
            if (checkMinFee(skuedt_fees_input.getText().toString().trim())) {
                try {
                    csf_edtsku_process_screen.setVisibility(View.VISIBLE);
                    // The fee is parsed again from the same trimmed text, and the reply goes to
                    // getResponse because this fragment is passed as the ApiDataInterface.
                    SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID"),
                            Double.parseDouble(skuedt_fees_input.getText().toString().trim()),
                            bundle.getInt("CsfId"), this);
                } catch (Exception e) {
                    // A failure while starting the request hides the overlay so the user can try
                    // again.
                    csf_edtsku_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
    }

    //Custom Function use to check min fees validation
    private boolean checkMinFee(String input) {
        // The result is true only when the text parses and is not below Minfee. With Minfee 40.0,
        // "40" and "55.5" pass, "39.99" shows the minimum-fee dialog, and "abc" throws
        // NumberFormatException, which is reported as an error; both of those return false.
        // Bundle.getDouble gives 0.0 when Minfee is absent.
        boolean result = false;
        try {
            Double input_double = Double.parseDouble(input);
            if (input_double >= bundle.getDouble("Minfee")) {
                result = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), "SKU fee cannot be less than min. Fee");
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return result;
    }

    @Override
    public void getResponse(String response) {
        // A reply containing the substring "Error: " is shown as it is and is never parsed as
        // JSON.
        if (response.contains("Error: ")) {
            csf_edtsku_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first element is read, and a missing status, description or Data
                    // key throws JSONException, which is handled below.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status "0" is treated as a rejection, and any other value as success.
                    if (main_obj.get("status").toString().equals("0")) {
                        csf_edtsku_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Data").toString());
                        // On success this fragment is replaced by SkuListFrag in csf_container and
                        // the overlay is left as it is; because the replace is on the back stack,
                        // pressing back reverses it.
                        FragmentTransaction transaction = (getActivity()).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container,
                                new SkuListFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }
                } else {
                    // An empty array gives a fixed not-found message.
                    csf_edtsku_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                csf_edtsku_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
