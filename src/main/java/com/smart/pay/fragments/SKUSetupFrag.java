/*
 * Shows one SKU's type, CSF name and current fee from the fragment arguments, and lets the user
 * submit a new fee for that SKU. A button click checks that the fee is not blank and not below the
 * minimum fee, then shows the process overlay and starts SKUApiMethod.SkuSetupForCSF with this
 * fragment as the callback. The reply reaches getResponse as a string. On an error marker, an
 * empty array or a "0" status, the overlay is hidden and a message is shown; otherwise the
 * container is replaced with SkuListFrag. The arguments bundle, read in onCreateView, is shared by
 * every later step.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.SKUApiMethod;
import com.smart.pay.csfpackage.fragment.SkuListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKUSetupFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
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
  /**
   * Set once in onCreateView from getArguments(); later read for skuTypeID, CsfId and Minfee, and
   * Bundle's number getters return 0 for a missing key.
   */
  private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not applied from the
        // container.
        Mroot = inflater.inflate(R.layout.fragment_editsku, null);
        // Must run before any bound view field is used, because ButterKnife sets those fields
        // here.
        ButterKnife.bind(this, Mroot);
        bundle=this.getArguments();
        // The labels are filled only when isUserSessionExpire returns true; the overlay is shown
        // and hidden again in the same pass, so it is left hidden.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            csf_edtsku_process_screen.setVisibility(View.VISIBLE);
            skuedt_type.setText(bundle.getString("skuType"));
            skuedt_csfname.setText(bundle.getString("csfusername"));
            // The double is turned into text by string concatenation, so a fee of 25 shows as
            // "25.0".
            skuedt_fee.setText(bundle.getDouble("skuFee")+"");
            csf_edtsku_process_screen.setVisibility(View.GONE);


        }

        return Mroot;
    }

    @OnClick(R.id.skuedt_action_btn)
    void skuupdateAction(){
        // The input is trimmed first, so input made only of spaces counts as blank.
        if(skuedt_fees_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Fees cannot be blank!!!");
        }else if(checkMinFee(skuedt_fees_input.getText().toString().trim())){
            try {
                // The overlay stays visible until getResponse or the catch below hides it.
                csf_edtsku_process_screen.setVisibility(View.VISIBLE);
                // The fee is parsed again here; it has already passed checkMinFee, so this parse
                // succeeds for the same text. Passing this registers the fragment as the
                // ApiDataInterface callback for the reply.
                SKUApiMethod.SkuSetupForCSF(bundle.getInt("skuTypeID"),
                        Double.parseDouble(skuedt_fees_input.getText().toString().trim()),
                        bundle.getInt("CsfId"),
                        this);
            }catch (Exception e){
                csf_edtsku_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }

    }
/**
 * Returns true only when the text parses as a double that is at least the Minfee argument. For
 * example, with Minfee 10.0, "9.5" shows the minimum-fee message and returns false, and "10"
 * returns true.
 */
private boolean checkMinFee(String minFee){
        Double input_double=0.0;
        boolean res=false;
        try{
            input_double=Double.parseDouble(minFee);

            if(input_double>=bundle.getDouble("Minfee")){
                res=true;
            }else{
                AppUtilities.showMessageDialog(getActivity(),"SKU fee cannot be less than min. Fee");
            }
        }catch (Exception e){
            AppUtilities.showErrorDialog(getActivity(),e);
        }

    return res;
}



    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is treated as a failure text rather than JSON, and it is
        // shown as it is.
        if (response.contains("Error: ")){
            csf_edtsku_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),""+response);
        }else{
            try {
                JSONArray parent_array=new JSONArray(response);
                // Only the first element of the array is read; an empty array gives the "Data
                // Couldn't found" message.
                if(parent_array.length()!=0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    // A status of "0" means failure, and its description is shown; any other
                    // status is handled as success.
                    if(main_obj.get("status").toString().equals("0")){
                        csf_edtsku_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    }else{
                        // On success, the Data value is shown as the message before leaving the
                        // screen.
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("Data").toString());
                        FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
                        FragmentTransaction transaction=fragmentManager.beginTransaction();
                        // The back-stack entry is named after HomeFrag, so popping it returns to
                        // this fragment's screen.
                        transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }
                }else {
                    csf_edtsku_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                csf_edtsku_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
}
