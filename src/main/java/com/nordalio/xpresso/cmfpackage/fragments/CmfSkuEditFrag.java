/*
 * Shows the details of one SKU passed in through the fragment arguments, takes a new fee from the
 * user and sends it to SKUApiMethod.SkuSetupForCSF, which reports back through getResponse because
 * this fragment is its ApiDataInterface. onCreateView binds the views and fills the labels, submit
 * validates the input and starts the call, and getResponse parses the JSON reply and either
 * reports a failure or reports success and leaves the screen. The skuedt_process_screen layout
 * acts as a busy overlay: it is shown before the request, and the reply handlers and the submit
 * error handler hide it again.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.SKUApiMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmfSkuEditFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Set only inside the session check in onCreateView; submit later reads skuTypeID and CsfId
     * from it.
     */
    private Bundle bundle;
    /**
     * Non-null only while the view exists; getResponse treats null here as a sign that the views
     * are unbound.
     */
    private Unbinder unbinder;

    @BindView(R.id.skuedt_process_screen)
    LinearLayout skuedt_process_screen;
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_skuedit, null);
        unbinder = ButterKnife.bind(this, Mroot);
        // The labels are filled only when AppUtilities.isUserSessionExpire returns true; otherwise
        // the view is returned with its layout defaults.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            skuedt_process_screen.setVisibility(View.VISIBLE);
            bundle = getArguments();
            cmfskuedt_for.setText("SKU FOR : "+bundle.getString("csfusername"));
            cmfskuedt_type.setText("SKU TYPE : "+bundle.getString("skuType"));
            // Doubles use Java's default formatting, so a fee of 50 shows as "SKU FEE : 50.0 ₹".
            cmfskuedt_fee.setText("SKU FEE : " +bundle.getDouble("skuFee") + " ₹");
            cmfskuedt_availunit.setText("AVAIL SKU UNIT : "+ bundle.getDouble("availUnit"));
            // The overlay is shown and hidden in the same call, so the screen opens with it
            // hidden.
            skuedt_process_screen.setVisibility(View.GONE);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null; clearing the reference afterwards
        // prevents a second unbind, which would throw, and tells getResponse the views are gone.
        unbinder.unbind();
        unbinder = null;
    }

    @OnClick(R.id.cmfskuedt_action_btn)
    void submit(){
        if(isValidate()){
            try{
                if(!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                }else{
                    skuedt_process_screen.setVisibility(View.VISIBLE);
                    // Double.parseDouble throws NumberFormatException for text such as "12a" or
                    // "."; the catch below turns that into an error dialog and hides the overlay
                    // again. Otherwise the overlay stays up until getResponse runs.
                    SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID"), Double.parseDouble(cmfskuedt_fee_input.getText().toString()), bundle.getInt("CsfId"), this);
                }
            }catch (Exception e){
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    private boolean isValidate(){
        boolean flag = true;
        // Only blank or whitespace-only input is rejected here; whether the text is a number is
        // left to parseDouble in submit.
        if(cmfskuedt_fee_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"SKU Unit cannot be blank!!!");
            flag = false;
        }
        return flag;
    }

    @Override
    public void getResponse(String response) {
        // A reply that comes after the view is gone is ignored.
        if (unbinder == null) {
            return;
        }
        // Any reply that contains "Error: " anywhere is shown as-is rather than parsed.
        if(response.contains("Error: ")){
            skuedt_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else{
            try {
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length() != 0){
                    // Only the first element is read; for example,
                    // [{"Status":"F","Description":"..."}] shows the description and keeps the
                    // user on this screen.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    skuedt_process_screen.setVisibility(View.GONE);
                    if(main_obj.get("Status").toString().equals("F")){
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                    }else{
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        // Any status other than "F" counts as success: after the same dialog, the
                        // fragment leaves by simulating a back press.
                        getActivity().onBackPressed();
                    }
                }else{
                    // An empty array "[]" is reported as missing data rather than as a failure.
                    skuedt_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skuedt_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
}
