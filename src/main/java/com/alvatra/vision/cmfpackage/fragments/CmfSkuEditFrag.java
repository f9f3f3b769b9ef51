/*
 * Shows the details of one SKU that arrive in the fragment arguments and lets the user submit a
 * new fee for it. onCreateView binds the views and fills the labels from the argument bundle,
 * which it keeps in a field. submit later reads the type and CSF ids from that same bundle, checks
 * the fee input and the network, and hands the request to SKUApiMethod with this fragment as the
 * callback. The reply arrives in getResponse, which hides the progress screen and reports the
 * outcome. onDestroyView clears the unbinder, and getResponse checks it to drop late replies.
 */
package com.alvatra.vision.cmfpackage.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.SKUApiMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmfSkuEditFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Set only inside the branch in onCreateView; submit reads skuTypeID and CsfId from it,
     * defaulting each to 0 when absent.
     */
    private Bundle bundle;
    /**
     * Nulled in onDestroyView, and getResponse treats null as the view being gone.
     */
    private Unbinder unbinder;

    @BindView(R.id.cmfskuedt_for)
    TextView cmfskuedt_for;
    @BindView(R.id.cmfskuedt_type)
    TextView cmfskuedt_type;
    @BindView(R.id.cmfskuedt_fee)
    TextView cmfskuedt_fee;
    @BindView(R.id.cmfskuedt_availunit)
    TextView cmfskuedt_availunit;
    @BindView(R.id.cmfskuedt_fee_input)
    EditText cmfskuedt_fee_input;
    @BindView(R.id.skuedt_process_screen)
    LinearLayout skuedt_process_screen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_skuedit, null);
        unbinder = ButterKnife.bind(this, Mroot);
        // The labels are filled only when this check returns true; otherwise the view keeps its
        // layout defaults.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            skuedt_process_screen.setVisibility(View.VISIBLE);
            bundle = getArguments();
            cmfskuedt_for.setText("SKU FOR : " + bundle.getString("csfusername"));
            cmfskuedt_type.setText("SKU TYPE : " + bundle.getString("skuType"));
            // The fee is followed by the rupee sign, e.g. a fee of 150 shows as "SKU FEE : 150.0
            // ₹".
            cmfskuedt_fee.setText("SKU FEE : " + bundle.getDouble("skuFee") + " \u20b9");
            cmfskuedt_availunit.setText("AVAIL SKU UNIT : " + bundle.getDouble("availUnit"));
            skuedt_process_screen.setVisibility(View.GONE);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick(R.id.cmfskuedt_action_btn)
    void submit() {
        // Nothing is sent unless the fee input holds non-blank text.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity()))
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                else {
                    skuedt_process_screen.setVisibility(View.VISIBLE);
                    // The fee text is parsed as a double, so input such as "12a" throws
                    // NumberFormatException and lands in the catch below, which hides the progress
                    // screen again.
                    SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID", 0), Double.parseDouble(cmfskuedt_fee_input.getText().toString()), bundle.getInt("CsfId", 0), this);
                }
            } catch (Exception e) {
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private boolean isValidate() {
        boolean valid = true;
        // Because of the trim, input made only of spaces counts as blank.
        if (cmfskuedt_fee_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit cannot be blank!!!");
            valid = false;
        }
        return valid;
    }

    @Override
    public void getResponse(String response) {
        // A reply that comes after the view is gone is ignored.
        if (unbinder == null) {
            return;
        }
        // Any reply containing "Error: " is shown to the user as it is, without parsing.
        if (response.contains("Error: ")) {
            skuedt_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply must be a JSON array whose first object has Status and Description;
                // non-array text or a missing key throws JSONException, which is handled below.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    skuedt_process_screen.setVisibility(View.GONE);
                    // Status "F" keeps the user on this screen to retry, while any other value
                    // shows the description and then leaves the screen through onBackPressed.
                    if (main_obj.get("Status").toString().equals("F"))
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        getActivity().onBackPressed();
                    }
                } else {
                    skuedt_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
