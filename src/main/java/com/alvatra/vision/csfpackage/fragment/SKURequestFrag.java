/*
 * Shows an SKU request form, fetches the wallet balance when it opens, checks the unit count, and
 * sends either a self request or an issue request for another user, depending on the arguments.
 * Each of the three network calls passes this fragment as the callback. api_tag records which call
 * is pending, so getResponse can tell a balance reply ("getBal") from a request reply ("skuReq").
 * skureq_process_screen is shown before a call and hidden when the reply is handled or the call
 * throws. After a successful request, the fragment replaces itself with an SKU list screen chosen
 * by user type.
 */
package com.alvatra.vision.csfpackage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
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
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.SKUApiMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.cmfpackage.CMFMainActivity;
import com.alvatra.vision.cmfpackage.fragments.CMFSkuListFrag;
import com.alvatra.vision.csfpackage.CSFMainActivity;
import com.alvatra.vision.models.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKURequestFrag extends Fragment implements ApiDataInterface {
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View Mroot;
    @BindView(R.id.skureq_process_screen)
    LinearLayout skureq_process_screen;
    @BindView(R.id.skureq_for)
    TextView skureq_for;
    @BindView(R.id.skureq_type)
    TextView skureq_type;
    @BindView(R.id.skureq_fee)
    TextView skureq_fee;
    @BindView(R.id.skureq_availunit)
    TextView skureq_availunit;
    @BindView(R.id.skureq_availbal)
    TextView skureq_availbal;
    @BindView(R.id.skureq_unit_input)
    EditText skureq_unit_input;
    @BindView(R.id.skureq_remarks_input)
    EditText skureq_remarks_input;
    @BindView(R.id.skureq_action_btn)
    Button skureq_action_btn;

    /**
     * Arguments read in onCreateView. skuReq later reads SelfRequest, skuTypeID and CsfId from
     * them, so this must be set before the button is used.
     */
    private Bundle bundle;
    /**
     * Name of the pending call, set just before each request and read in getResponse. While it is
     * still empty, a reply is parsed but only hides the overlay.
     */
    private String api_tag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.frgament_skurequest, null);
        ButterKnife.bind(this, Mroot);
        // The form is filled and the balance fetched only when isUserSessionExpire returns true.
        // Otherwise the bare layout is returned and bundle stays null.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            skureq_process_screen.setVisibility(View.VISIBLE);
            bundle = getArguments();
            skureq_for.setText("SKU For : " + bundle.getString("csfusername"));
            skureq_type.setText("SKU TYPE : " + bundle.getString("skuType"));
            // Doubles always print with a decimal part, so a skuFee of 150 shows as "SKU FEE :
            // 150.0 ₹".
            skureq_fee.setText("SKU FEE : " + bundle.getDouble("skuFee") + " \u20B9");
            skureq_availunit.setText("AVAIL UNIT : " + bundle.getDouble("availUnit"));
            // The overlay made visible above stays up until getResponse handles the "getBal"
            // reply. If the device is offline or the call throws, getBalance hides it at once.
            getBalance();
        }
        return Mroot;
    }

    @OnClick(R.id.skureq_action_btn)
    void skuReq() {
        if (isValidate()) {
            // SelfRequest must be present in the arguments. "Y" sends a self request; any other
            // value issues units to the CsfId from the arguments.
            if (bundle.getString("SelfRequest").equals("Y")) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        // Set before the call so the reply goes to the request branch of
                        // getResponse.
                        api_tag = "skuReq";
                        skureq_process_screen.setVisibility(View.VISIBLE);
                        // parseInt cannot fail here, because isValidate already parsed the same
                        // trimmed text. Remarks are sent untrimmed.
                        SKUApiMethod.skuRequestSelf(bundle.getInt("skuTypeID"), Integer.parseInt(skureq_unit_input.getText().toString().trim()), skureq_remarks_input.getText().toString(), this);
                    }
                } catch (Exception e) {
                    // Hides the overlay when the call throws before any reply arrives.
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        api_tag = "skuReq";
                        skureq_process_screen.setVisibility(View.VISIBLE);
                        SKUApiMethod.SkuIssueFromCMF(bundle.getInt("skuTypeID"),
                                Integer.parseInt(skureq_unit_input.getText().toString().trim()),
                                bundle.getInt("CsfId"),
                                skureq_remarks_input.getText().toString(),
                                this);
                    }
                } catch (Exception e) {
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
    }

    /**
     * Rejects a blank, non-numeric or zero unit count with a dialog and returns false.
     */
    private boolean isValidate() {
        boolean valid = false;
        // The checks run in order, so each parse only sees text that passed the earlier checks.
        // For example, "" is blank, "12a" is not a number, "0" is rejected as zero, and "5"
        // passes.
        if (skureq_unit_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit cannot be blank!!!");
        } else if (!isValidUnit(skureq_unit_input.getText().toString().trim())) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit is not a valid number!!!");
        } else if (Integer.parseInt(skureq_unit_input.getText().toString().trim()) == 0) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit should be greater than 0 !!!");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Returns true when the text parses as an int. A value outside int range, such as
     * "3000000000", counts as not a number.
     */
    private boolean isValidUnit(String unit) {
        try {
            Integer.parseInt(unit);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Handles replies to both calls. A reply containing "Error: " is shown as it is. Any other
     * reply must be a JSON array whose first object is read: the balance reply uses lowercase keys
     * and the request reply uses capitalised keys.
     */
    @Override
    public void getResponse(String response) {
        Log.e(api_tag, response);
        if (response.contains("Error: ")) {
            skureq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getBal")) {
                        // A status of "0" means the balance could not be fetched, and the server's
                        // description is shown instead.
                        if (main_obj.getString("status").equals("0")) {
                            skureq_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Stored in the shared UserData field, so other code that reads
                            // AvlLimit sees the new balance.
                            UserData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            // For example, an avlamount of "250.5" renders as "Wallet 250.5 ₹",
                            // with the amount bold and green.
                            String text = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " \u20B9</b></font>";
                            skureq_availbal.setText(Html.fromHtml(text));
                            // Also updates the host activity's static wallet label. UserType 2
                            // uses CSFMainActivity and 1 uses CMFMainActivity; any other type
                            // updates neither.
                            if (UserData.UserType == 2) {
                                CSFMainActivity.wallet.setText(Html.fromHtml(text));
                            } else if (UserData.UserType == 1) {
                                CMFMainActivity.wallet.setText(Html.fromHtml(text));
                            }
                            skureq_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("skuReq")) {
                        skureq_process_screen.setVisibility(View.GONE);
                        // "F" marks a failed request; any other status is treated as success.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Clears both inputs, then shows the server's description before
                            // switching screens.
                            skureq_unit_input.setText("");
                            skureq_remarks_input.setText("");
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            // UserType 1 goes to CMFSkuListFrag in cmf_container; any other type
                            // goes to SkuListFrag in csf_container. Both transactions are added to
                            // the back stack, so Back returns to this form.
                            if (UserData.UserType == 1) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFSkuListFrag.class.getName());
                                transaction.commit();
                            } else {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                                transaction.commit();
                            }
                        }
                    }
                    // Reached after either branch, so the overlay is hidden even when api_tag
                    // matches neither tag.
                    skureq_process_screen.setVisibility(View.GONE);
                } else {
                    skureq_process_screen.setVisibility(View.GONE);
                    // An empty array is reported to the user as missing data.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Requests the available limit. The reply arrives in getResponse under the "getBal" tag.
     */
    private void getBalance() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_tag = "getBal";
                UserAPIMethod.GetAvailableLimit(this);
                // Returns so the overlay stays up while the request is pending. Only the offline
                // and exception paths fall through to hide it.
                return;
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        skureq_process_screen.setVisibility(View.GONE);

    }
}
