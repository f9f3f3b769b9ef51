/*
 * Requests units of an SKU, either for the signed-in user or issued to another account, and shows
 * the wallet balance. onCreateView fills the labels from the fragment arguments and starts the
 * balance call, but only when AppUtilities.isUserSessionExpire returns true. The button path
 * validates the unit text and then calls one of two SKUApiMethod requests. Both the balance reply
 * and the request reply come back through getResponse. That method picks its branch from the
 * shared api_tag field, so each reply is read as the answer to the call that set the tag last.
 */
package com.smart.pay.csfpackage.fragment;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.SKUApiMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.cmfpackage.CMFMainActivity;
import com.smart.pay.cmfpackage.fragments.CMFSkuListFrag;
import com.smart.pay.csfpackage.CSFMainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as the callback to the API calls, so their reply strings arrive in getResponse.
 */
public class SKURequestFrag extends Fragment implements ApiDataInterface {
    /**
     * The process screen is shown while a call is in flight, and every reply and failure path
     * hides it again.
     */
    @BindView(R.id.skureq_process_screen)   LinearLayout    skureq_process_screen;
    @BindView(R.id.skureq_for)              TextView        skureq_for;
    @BindView(R.id.skureq_type)             TextView        skureq_type;
    @BindView(R.id.skureq_fee)              TextView        skureq_fee;
    @BindView(R.id.skureq_availunit)        TextView        skureq_availunit;
    @BindView(R.id.skureq_availbal)         TextView        skureq_availbal;
    @BindView(R.id.skureq_unit_input)       EditText        skureq_unit_input;
    @BindView(R.id.skureq_remarks_input)    EditText        skureq_remarks_input;
    @BindView(R.id.skureq_action_btn)       Button          skureq_action_btn;

    private View Mroot;
    /**
     * Set to "getBal" or "skuReq" just before each call. While it is still empty, getResponse
     * matches neither branch.
     */
    private String api_tag = "";
    /**
     * Assigned only inside the session check. skuReq later reads SelfRequest, skuTypeID and CsfId
     * from it.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.frgament_skurequest, null);
        ButterKnife.bind(this, Mroot);

        // The labels and the balance fetch happen only on a true result; otherwise the inflated
        // view is returned as it is.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Shown before getBalance runs. It is hidden either by getBalance on failure or by
            // getResponse.
            skureq_process_screen.setVisibility(View.VISIBLE);

            bundle = getArguments();
            skureq_for.setText("SKU For : "+bundle.getString("csfusername"));
            skureq_type.setText("SKU TYPE : "+bundle.getString("skuType"));
            // Bundle.getDouble gives 0.0 for a missing key. A fee of 50 shows as "SKU FEE : 50.0
            // ₹".
            skureq_fee.setText("SKU FEE : "+bundle.getDouble("skuFee")+" ₹");
            skureq_availunit.setText("AVAIL UNIT : "+bundle.getDouble("availUnit"));

            // Sets api_tag to "getBal" before the call goes out.
            getBalance();
        }
        return Mroot;
    }

    @OnClick(R.id.skureq_action_btn)
    void skuReq () {
        if (isValidate()) {
            // "Y" requests units for the user themself. Any other value issues the units to the
            // account in CsfId.
            if (bundle.getString("SelfRequest").equals("Y")) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        // Set before the call so that getResponse reads the reply as a request
                        // result, not a balance.
                        api_tag = "skuReq";
                        skureq_process_screen.setVisibility(View.VISIBLE);

                        // Units are parsed from the trimmed text. A parse or call failure lands
                        // in the catch, which hides the progress screen and shows the error.
                        SKUApiMethod.skuRequestSelf(bundle.getInt("skuTypeID"), Integer.parseInt(skureq_unit_input.getText().toString().trim()), skureq_remarks_input.getText().toString(), this);
                    }
                } catch (Exception e) {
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

                        // Same as the self request, but also passes the target CsfId from the
                        // arguments.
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
     * Checks run in order and stop at the first failure, which shows a dialog and returns false.
     * "12" passes, " 0 " fails the zero check after trimming, and "1.5" fails the number check.
     * Only zero is rejected by value, so "-5" passes.
     */
    private boolean isValidate() {
        boolean result = false;

        if (skureq_unit_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit cannot be blank!!!");
        } else if (!isValidUnit(skureq_unit_input.getText().toString().trim())) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit is not a valid number!!!");
        } else if (Integer.parseInt(skureq_unit_input.getText().toString().trim()) == 0) {
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit should be greater than 0 !!!");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Integer.parseInt accepts an optional sign followed by digits within the int range.
     * "3000000000" overflows and returns false.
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
     * Error strings are spotted by the "Error: " substring before any parsing. Any other reply
     * must be a JSON array, and only its first element is read.
     */
    @Override
    public void getResponse(String output) {
        Log.e(api_tag,output);

        if (output.contains("Error: ")) {
            skureq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),output);
        } else {
            try {
                JSONArray parent_array = new JSONArray(output);
                if (parent_array.length()!=0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getBal")) {
                        // Balance reply: a status of "0" shows the description. Otherwise
                        // avlamount is stored in AppGlobal.userData.AvlLimit and displayed.
                        if (main_obj.getString("status").equals("0")) {
                            skureq_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            // With AvlLimit 250.5, this shows "Wallet" followed by a bold green
                            // "250.5 ₹".
                            String text="Wallet<font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>";
                            skureq_availbal.setText(Html.fromHtml(text));
                            // UserType 2 also updates CSFMainActivity's static wallet, and 1
                            // updates CMFMainActivity's. Any other value updates only this screen.
                            if (AppGlobal.userData.UserType==2) {
                                CSFMainActivity.wallet.setText(Html.fromHtml(text));
                            } else if (AppGlobal.userData.UserType==1) {
                                CMFMainActivity.wallet.setText(Html.fromHtml(text));
                            }

                            skureq_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("skuReq")) {
                        skureq_process_screen.setVisibility(View.GONE);
                        // The request reply uses capitalised keys "Status" and "Description". Only
                        // "F" is treated as failure; any other status counts as success.
                        if(main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }else {
                            skureq_unit_input.setText("");
                            skureq_remarks_input.setText("");
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                            // UserType 1 replaces cmf_container with CMFSkuListFrag. Every other
                            // value replaces csf_container with SkuListFrag, on a back stack entry
                            // named after CSFHomeFrag.
                            if (AppGlobal.userData.UserType==1) {  // Cmf
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFSkuListFrag.class.getName());
                                transaction.commit();
                            } else { //Csf
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                                transaction.commit();
                            }
                        }
                    }

                    // Hides the screen again on every parsed path, including a tag that matches
                    // neither branch.
                    skureq_process_screen.setVisibility(View.GONE);
                } else {
                    // An empty array has no first element, so a message is shown instead.
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    private void getBalance() {
        try {
            // The offline check comes first. It hides the process screen that onCreateView showed,
            // since no reply will arrive to hide it.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_tag = "getBal";
                // The reply arrives in getResponse and is handled by the getBal branch.
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e) {
            skureq_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
