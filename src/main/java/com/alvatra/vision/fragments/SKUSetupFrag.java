/*
 * Lets the user set a fee for one SKU type of a CSF account. onCreateView fills read-only labels
 * from the fragment arguments. A button click checks the typed fee against the minimum fee in
 * those arguments, then sends it through SKUApiMethod.SkuSetupForCSF with this fragment as the
 * callback. getResponse reads the reply: on success it replaces the csf_container content with
 * SkuListFrag, and other outcomes show a dialog.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.SKUApiMethod;
import com.alvatra.vision.csfpackage.fragment.SkuListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKUSetupFrag extends Fragment implements ApiDataInterface {
    private View root;
    /**
     * Fragment arguments, read in onCreateView and again by the click handler and the minimum-fee
     * check; the keys used are skuType, csfusername, skuFee, skuTypeID, CsfId and Minfee.
     */
    private Bundle bundle;

    @BindView(R.id.skuedt_fees_input)
    EditText skuedt_fees_input;
    @BindView(R.id.skuedt_action_btn)
    Button skuedt_action_btn;
    @BindView(R.id.skuedt_fee)
    TextView skuedt_fee;
    @BindView(R.id.skuedt_type)
    TextView skuedt_type;
    @BindView(R.id.skuedt_csfname)
    TextView skuedt_csfname;
    @BindView(R.id.csf_edtsku_process_screen)
    LinearLayout csf_edtsku_process_screen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_editsku, null);
        ButterKnife.bind(this, root);
        bundle = getArguments();
        // The labels are filled only when AppUtilities.isUserSessionExpire returns true; otherwise
        // they are left as inflated. The overlay is shown and hidden within this same block, so it
        // ends hidden.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            csf_edtsku_process_screen.setVisibility(View.VISIBLE);
            skuedt_type.setText(bundle.getString("skuType"));
            skuedt_csfname.setText(bundle.getString("csfusername"));
            // Concatenating with an empty string prints the double in Java's default format, so a
            // skuFee of 250 shows as 250.0.
            skuedt_fee.setText(bundle.getDouble("skuFee") + "");
            csf_edtsku_process_screen.setVisibility(View.GONE);
        }
        return root;
    }

    @OnClick(R.id.skuedt_action_btn)
    void skuupdateAction() {
        // The input is trimmed first, so a fee of only spaces counts as blank and no request is
        // sent.
        if (skuedt_fees_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Fees cannot be blank!!!");
        } else {
            if (checkMinFee(skuedt_fees_input.getText().toString().trim())) {
                try {
                    csf_edtsku_process_screen.setVisibility(View.VISIBLE);
                    // The overlay stays visible while the request runs, and getResponse handles
                    // the reply; only an exception thrown while starting the call hides the
                    // overlay here.
                    SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID"), Double.parseDouble(skuedt_fees_input.getText().toString().trim()), bundle.getInt("CsfId"), SKUSetupFrag.this);
                } catch (Exception e) {
                    csf_edtsku_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
    }

    /**
     * Returns true only when the input parses as a double at or above the Minfee argument; a
     * missing Minfee reads as 0.0 from the Bundle. Example: with Minfee 100, input 99.5 shows the
     * minimum-fee dialog and returns false, input 100 returns true, and input abc fails to parse,
     * shows the error dialog and returns false.
     */
    private boolean checkMinFee(String input) {
        boolean flag = false;
        try {
            Double input_double = Double.parseDouble(input);

            if (input_double >= bundle.getDouble("Minfee")) {
                flag = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), "SKU fee cannot be less than min. Fee");
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return flag;
    }

    @Override
    public void getResponse(String response) {
        // Any reply that contains Error: anywhere is treated as a failure message and shown as it
        // is, without parsing.
        if (response.contains("Error: ")) {
            csf_edtsku_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only the first array element is read. A status of 0 means the update was
                    // refused and its description is shown; any other status counts as success.
                    if (main_obj.get("status").toString().equals("0")) {
                        csf_edtsku_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Data").toString());
                        // The success message comes from the Data field, then the list screen
                        // replaces this one; the back stack entry is named after HomeFrag.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container, new SkuListFrag())
                                .addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }
                } else {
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
