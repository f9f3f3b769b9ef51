/*
 * Shows a form for requesting SKU units, either for the user's own account or issued against
 * another account id, with its details taken from the fragment arguments. When the session check
 * passes, onCreateView fills the labels and asks for the wallet balance; the action button
 * validates the unit count and sends one of two request calls. Both calls answer through
 * getResponse, and api_tag records which call was sent last so the reply is parsed as a balance or
 * as a request result. A successful request clears the inputs and replaces the container with a
 * list fragment chosen by user type.
 */
package com.ns.aeps.csfpackage.fragment;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.SKUApiMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.cmfpackage.CMFMainActivity;
import com.ns.aeps.cmfpackage.fragments.CMFSkuListFrag;
import com.ns.aeps.csfpackage.CSFMainActivity;
import com.ns.aeps.models.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKURequestFrag extends android.support.v4.app.Fragment implements ApiDataInterface{

    private View Mroot;
    /**
     * Set to "getBal" or "skuReq" just before each call. getResponse reads it to pick a parser, so
     * only the latest tag is kept and any reply is parsed under whichever call was sent last.
     */
    private String api_tag="";
    /**
     * Filled in onCreateView only when the session check passes; skuReq later reads SelfRequest,
     * skuTypeID and CsfId from it.
     */
    private Bundle bundle;

    /**
     * Made visible while a call is outstanding; every reply path, error path and the offline
     * balance path hide it again.
     */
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.frgament_skurequest, null);
        // Binding must follow inflation so the annotated fields hold views before the code below
        // touches them.
        ButterKnife.bind(this, Mroot);
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            skureq_process_screen.setVisibility(View.VISIBLE);

            bundle = getArguments();
            skureq_for.setText("SKU For : " + bundle.getString("csfusername"));
            skureq_type.setText("SKU TYPE : " + bundle.getString("skuType"));
            // Doubles are joined into the text as Java prints them, so a fee of 50 shows as "SKU
            // FEE : 50.0 ₹".
            skureq_fee.setText("SKU FEE : " + bundle.getDouble("skuFee") + " ₹");
            skureq_availunit.setText("AVAIL UNIT : " + bundle.getDouble("availUnit"));

            // The progress screen shown above stays up until the balance reply or an offline or
            // error path hides it.
            getBalance();
        }

        return Mroot;
    }

    @OnClick(R.id.skureq_action_btn)
    void skuReq(){
        if (isValidate()) {
            // Only the exact value "Y" takes the self path; any other value issues units against
            // the CsfId argument.
            if (bundle.getString("SelfRequest").equals("Y")) {
                //Self Sku Request
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity()))
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    else {
                        // The tag is set before the call so the reply is routed to the
                        // request-result branch.
                        api_tag = "skuReq";
                        skureq_process_screen.setVisibility(View.VISIBLE);

                        // parseInt cannot fail on the unit text here because isValidate has
                        // already parsed it.
                        SKUApiMethod.skuRequestSelf(bundle.getInt("skuTypeID"), Integer.parseInt(skureq_unit_input.getText().toString().trim()), skureq_remarks_input.getText().toString(), this);
                    }
                } catch (Exception e) {
                    // Any exception while sending hides the progress screen and shows the error in
                    // a dialog.
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                //CMF Sku Request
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
     * Rejects a blank entry, one that does not parse as an int, and zero.
     */
    private boolean isValidate(){
        // Checks run in order and stop at the first failure. For example, " 12 " trims to "12" and
        // passes, "abc" fails the parse, "0" fails the zero check, and "-3" passes all three.
        boolean flag = false;
        if (skureq_unit_input.getText().toString().trim().equals(""))
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit cannot be blank!!!");
        else if (!isValidUnit(skureq_unit_input.getText().toString().trim()))
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit is not a valid number!!!");
        else if (Integer.parseInt(skureq_unit_input.getText().toString().trim()) == 0)
            AppUtilities.showMessageDialog(getActivity(), "SKU Unit should be greater than 0 !!!");
        else
            flag = true;

        return flag;
    }

    /**
     * Returns true exactly when Integer.parseInt succeeds, so text outside the int range such as
     * "3000000000" is rejected as not a number.
     */
    private boolean isValidUnit(String unit) {
        try {
            Integer.parseInt(unit);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void getResponse(String resp) {
        JSONArray parent_array;
        JSONObject main_obj;
        Log.e(api_tag, resp);
        // A reply containing "Error: " is shown to the user as it stands and is not parsed.
        if (resp.contains("Error: ")) {
            skureq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), resp);
        } else {
            try {
                // The reply is read as a JSON array and only its first object is used; an empty
                // array shows a not-found message instead.
                parent_array = new JSONArray(resp);
                if (parent_array.length()!=0) {
                    main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getBal")){
                        // Balance replies use lowercase keys; a status of "0" means failure and
                        // its description is shown.
                        if (main_obj.getString("status").equals("0")) {
                            skureq_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            // The amount goes into the shared UserData.AvlLimit, and the same
                            // green HTML text is written here and into the host activity's static
                            // wallet view for user types 2 and 1.
                            UserData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            String avlStr="Wallet<font COLOR='#379432'><b> "+UserData.AvlLimit+" ₹</b></font>";
                            skureq_availbal.setText(Html.fromHtml(avlStr));
                            // user type 2 is CSF, 1 is CMF
                            if (UserData.UserType == 2) {
                                CSFMainActivity.wallet.setText(Html.fromHtml(avlStr));
                            }else if (UserData.UserType == 1){
                                CMFMainActivity.wallet.setText(Html.fromHtml(avlStr));
                            }
                            skureq_process_screen.setVisibility(View.GONE);
                        }
                    }else if (api_tag.equals("skuReq")){
                        skureq_process_screen.setVisibility(View.GONE);
                        // Request replies use capitalised keys; only "F" counts as failure and
                        // every other status is treated as success.
                        if (main_obj.get("Status").toString().equals("F"))
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        else{
                            skureq_unit_input.setText("");
                            skureq_remarks_input.setText("");
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());

                            // Type 1 users go to CMFSkuListFrag in cmf_container and all others to
                            // SkuListFrag in csf_container; both transactions are added to the
                            // back stack, so Back returns to this form.
                            if (UserData.UserType == 1) {
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFSkuListFrag.class.getName());
                                ft.commit();
                            }else {
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
                                ft.commit();
                            }
                        }
                    }
                    // Hides the progress screen whatever the tag, including a tag matching neither
                    // branch.
                    skureq_process_screen.setVisibility(View.GONE);
                }else {
                    skureq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private void getBalance(){
        try {
            // When offline, the progress screen shown by onCreateView is hidden here, since no
            // reply will arrive.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                skureq_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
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
