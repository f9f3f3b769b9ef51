/*
 * Shows an SKU request form, fetches the wallet balance when the view is built, and sends the
 * request when the action button is clicked. onCreateView fills the labels from the fragment
 * arguments and calls getBalance, while the button handler skuReq validates the unit field and
 * calls one of two SKUApiMethod requests. Both requests report back through getResponse, which
 * tells them apart only by api_tag, the tag set by whichever request was sent last. The
 * full-screen progress layout is shown before a request and hidden in each response branch and on
 * any caught exception.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.SKUApiMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.cmfpackage.CMFMainActivity;
import com.nordalio.xpresso.cmfpackage.fragments.CMFSkuListFrag;
import com.nordalio.xpresso.csfpackage.CSFMainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that both the balance lookup and the SKU request can pass this
 * fragment as their callback.
 */
public class SKURequestFrag extends Fragment implements ApiDataInterface {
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
    private View Mroot;
    private Bundle bundle;
    /**
     * Names the request in flight, either "getBal" or "skuReq"; getResponse uses it to choose how
     * to parse the reply and as its log tag.
     */
    private String api_tag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.frgament_skurequest, null);
        ButterKnife.bind(this, Mroot);
        // The labels are filled and the balance requested only when
        // AppUtilities.isUserSessionExpire returns true; otherwise the inflated view is returned
        // as it stands.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            skureq_process_screen.setVisibility(View.VISIBLE);
            // The arguments are kept in a field because skuReq later reads skuTypeID, CsfId and
            // SelfRequest from them.
            bundle = getArguments();
            skureq_for.setText("SKU For : " + bundle.getString("csfusername"));
            skureq_type.setText("SKU TYPE : " + bundle.getString("skuType"));
            // Doubles print with Java's default formatting, so a fee of 10 shows as "SKU FEE :
            // 10.0 ₹".
            skureq_fee.setText("SKU FEE : " + bundle.getDouble("skuFee") + " ₹");
            skureq_availunit.setText("AVAIL UNIT : " + bundle.getDouble("availUnit"));
            // Sets api_tag to "getBal"; the reply lands in getResponse, which fills
            // skureq_availbal and hides the progress layout.
            getBalance();
        }
        return Mroot;

    }

    /**
     * Runs on the action button's click, and nothing is sent unless isValidate passes. A
     * SelfRequest argument of "Y" sends a self request with the SKU type id, unit count and
     * remarks; any other value sends an issue request that also carries the CsfId argument.
     */
    @OnClick(R.id.skureq_action_btn)
    void skuReq() {
        if (isValidate()) {
            if (bundle.getString("SelfRequest").equals("Y")) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity()))
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    else {
                        // The tag must be set before the call so that getResponse treats the reply
                        // as an SKU request result.
                        api_tag = "skuReq";
                        skureq_process_screen.setVisibility(View.VISIBLE);
                        SKUApiMethod.skuRequestSelf(bundle.getInt("skuTypeID"), Integer.parseInt(skureq_unit_input.getText().toString().trim()), skureq_remarks_input.getText().toString(), this);
                    }
                } catch (Exception e) {
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }

            } else {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity()))
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    else {
                        api_tag = "skuReq";
                        skureq_process_screen.setVisibility(View.VISIBLE);
                        SKUApiMethod.SkuIssueFromCMF(bundle.getInt("skuTypeID"), Integer.parseInt(skureq_unit_input.getText().toString().trim()), bundle.getInt("CsfId"), skureq_remarks_input.getText().toString(), this);
                    }
                } catch (Exception e) {
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
    }

    /**
     * Checks the unit field in order: blank, not parseable as int, then zero. It shows a dialog
     * for the first failure and returns false. For example, "" fails as blank, "2.5" or
     * "99999999999" fails as not a valid number because Integer.parseInt rejects decimals and
     * values past int range, "0" fails as zero, and "5" passes.
     */
    private boolean isValidate() {
        boolean flag = false;
        if (skureq_unit_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit cannot be blank!!!");
        } else if (!isValidUnit(skureq_unit_input.getText().toString().trim())) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit is not a valid number!!!");
        } else if (Integer.parseInt(skureq_unit_input.getText().toString().trim()) == 0) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit should be greater than 0 !!!");
        } else
            flag = true;
        return flag;
    }

    /**
     * Returns whether Integer.parseInt accepts the string, catching only NumberFormatException.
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
     * Any reply containing "Error: " is shown as it stands in a dialog, without JSON parsing.
     * Otherwise the reply must be a JSON array, and only its first object is read. An empty array
     * shows a not-found dialog, and a parse failure shows an error dialog.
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
                    // Balance replies use lowercase keys: a status of "0" means failure, with the
                    // text in description, and any other status carries avlamount.
                    if (api_tag.equals("getBal")) {
                        if (main_obj.getString("status").equals("0")) {
                            skureq_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The balance is stored in the shared AppGlobal.userData before
                            // display. For an avlamount of "150.5" the label reads Wallet followed
                            // by 150.5 ₹ in bold green.
                            AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            String text = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
                            skureq_availbal.setText(Html.fromHtml(text));
                            // UserType 2 copies the text into the CSF activity's static wallet
                            // view and UserType 1 into the CMF activity's; other user types update
                            // only this screen.
                            if(AppGlobal.userData.UserType==2){
                                CSFMainActivity.wallet.setText(Html.fromHtml(text));
                            }
                            else if(AppGlobal.userData.UserType==1){
                                CMFMainActivity.wallet.setText(Html.fromHtml(text));
                            }
                            skureq_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("skuReq")) {
                        skureq_process_screen.setVisibility(View.GONE);
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // On success the inputs are cleared before the dialog, so the form is
                            // empty if the user comes back to it.
                            skureq_unit_input.setText("");
                            skureq_remarks_input.setText("");
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            // The list fragment replaces the container of the current activity:
                            // cmf_container for UserType 1 and csf_container for any other type.
                            // The transaction is added to the back stack.
                            if(AppGlobal.userData.UserType==1){
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFSkuListFrag.class.getName());
                                transaction.commit();
                            }
                            else {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                                transaction.commit();
                            }
                        }
                    }
                    // Hides the progress layout for every non-empty array, including a tag that
                    // matches neither branch.
                    skureq_process_screen.setVisibility(View.GONE);
                } else {
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * With no network the progress layout is hidden and a dialog shown; no request is sent, and
     * api_tag keeps its previous value.
     */
    private void getBalance() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_tag = "getBal";
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e) {
            skureq_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
