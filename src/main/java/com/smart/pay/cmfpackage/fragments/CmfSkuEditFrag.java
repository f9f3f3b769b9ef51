/*
 * Shows one SKU's owner, type, fee and available units from the fragment arguments, and sends a
 * new fee for that SKU to the server. onCreateView fills the labels. submit checks the fee box and
 * the network, then calls SKUApiMethod.SkuSetupForCSF with this fragment as the callback, and
 * getResponse reads the reply. The progress layout skuedt_process_screen is shown before the
 * request and hidden again when a reply or an error is handled. onDestroyView nulls the unbinder
 * field, which is how getResponse tells that the view is gone.
 */
package com.smart.pay.cmfpackage.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.SKUApiMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmfSkuEditFrag extends Fragment implements ApiDataInterface
{
    @BindView(R.id.cmfskuedt_for)TextView cmfskuedt_for;
    @BindView(R.id.cmfskuedt_type)TextView cmfskuedt_type;
    @BindView(R.id.cmfskuedt_fee)TextView cmfskuedt_fee;
    @BindView(R.id.cmfskuedt_availunit)TextView cmfskuedt_availunit;
    @BindView(R.id.cmfskuedt_fee_input)EditText cmfskuedt_fee_input;
    @BindView(R.id.skuedt_process_screen)LinearLayout skuedt_process_screen;
    /**
     * Holds the arguments read in onCreateView; submit later takes skuTypeID and CsfId from it.
     */
    private Bundle bundle;
    private View Mroot;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // With a null parent, the layout's root layout params are not resolved against a
        // container. ButterKnife then binds the annotated fields and the submit click from this
        // view.
        Mroot = inflater.inflate(R.layout.fragment_cmf_skuedit,null);
        unbinder = ButterKnife.bind(this,Mroot);
        // The labels are filled only when AppUtilities.isUserSessionExpire returns true; otherwise
        // the view keeps its layout defaults and bundle is left null.
        if(AppUtilities.isUserSessionExpire(getActivity()))
        {
            skuedt_process_screen.setVisibility(View.VISIBLE);
            bundle = getArguments();
            cmfskuedt_for.setText("SKU FOR : " + bundle.getString("csfusername"));
            cmfskuedt_type.setText("SKU TYPE : " + bundle.getString("skuType"));
            // Doubles print through Java's default conversion, so a fee of 50 shows as "SKU FEE :
            // 50.0 ₹".
            cmfskuedt_fee.setText("SKU FEE : " + bundle.getDouble("skuFee") + " ₹");
            cmfskuedt_availunit.setText("AVAIL SKU UNIT : " + bundle.getDouble("availUnit"));
            skuedt_process_screen.setVisibility(View.GONE);
        }
        return  Mroot;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound fields and the click listener, then nulls unbinder so a later
        // getResponse call returns early instead of touching released views.
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick(R.id.cmfskuedt_action_btn)
    void submit()
    {
        // When the fee box is blank, nothing is sent and the progress layout stays hidden.
        if(isValidate())
        {
            try
            {
                if(!AppUtilities.isNetworkConnected(getActivity()))
                    AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                else
                {
                    skuedt_process_screen.setVisibility(View.VISIBLE);
                    // Double.parseDouble throws NumberFormatException for text such as "12a", and
                    // the catch below handles it. The result comes back through getResponse, since
                    // this fragment is passed as the ApiDataInterface callback.
                    SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID"),Double.parseDouble(cmfskuedt_fee_input.getText().toString()), bundle.getInt("CsfId"),this);
                }
            }
            catch (Exception e)
            {
                // Hides the progress layout shown before the failed call.
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private boolean isValidate()
    {
        boolean flag = true;
        // Only a blank or all-space entry fails here: "  " trims to "" and is rejected.
        // Non-numeric text passes this check and fails later in parseDouble.
        if(cmfskuedt_fee_input.getText().toString().trim().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"SKU Unit cannot be blank!!!");
            flag=false;
        }
        return flag;
    }

    @Override
    public void getResponse(String response)
    {
        // A reply that comes after the view is gone is ignored.
        if (unbinder == null)
        {
            return;
        }
        // Any reply containing the text "Error: " is treated as a failure and shown to the user as
        // it stands, without JSON parsing.
        if(response.contains("Error: "))
        {
            skuedt_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else
        {
            try
            {
                // The reply must be a JSON array and only its first object is read. A missing
                // Status or Description key throws JSONException, which is handled below.
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    skuedt_process_screen.setVisibility(View.GONE);
                    // Status "F" shows the description and leaves the user on this screen; any
                    // other status shows it and then calls onBackPressed on the activity.
                    if (main_obj.get("Status").toString().equals("F"))
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    else
                    {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        getActivity().onBackPressed();
                    }
                }
                else
                {
                    // An empty array, "[]", means no result object came back.
                    skuedt_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }
            catch (JSONException e)
            {
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
}
