/*
 * Shows one SKU's type, CSF user name and current fee from the fragment arguments, and lets the
 * user submit a new fee. A click on the action button (skuupdateAction) rejects a blank entry and
 * checks the value against the "Minfee" argument in checkMinFee. It then sends skuTypeID, the
 * parsed fee and CsfId through SKUApiMethod.SkuSetupForCSF, with this fragment as the callback.
 * The reply comes back in getResponse, which either shows the failure text or, on success, shows
 * the returned message and replaces csf_container with SkuListFrag. The arguments Bundle read in
 * onCreateView is kept and reused by the later steps.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.SKUApiMethod;
import com.nordalio.xpresso.csfpackage.fragment.SkuListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKUSetupFrag extends Fragment implements ApiDataInterface{
    @BindView(R.id.skuedt_type)TextView skuedt_type;
    @BindView(R.id.skuedt_csfname)TextView skuedt_csfname;
    @BindView(R.id.skuedt_fees_input)EditText skuedt_fees_input;
    @BindView(R.id.skuedt_action_btn)Button skuedt_action_btn;
    @BindView(R.id.csf_edtsku_process_screen)LinearLayout csf_edtsku_process_screen;
    @BindView(R.id.skuedt_fee)TextView skuedt_fee;

    private View Mroot;
    /**
     * Arguments captured in onCreateView; skuupdateAction and checkMinFee read skuTypeID, CsfId
     * and Minfee from it.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_editsku,null);
        ButterKnife.bind(this,Mroot);

        bundle = getArguments();

        // The labels are filled from the arguments only when AppUtilities.isUserSessionExpire
        // returns true; otherwise the views keep their layout defaults.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            csf_edtsku_process_screen.setVisibility(View.VISIBLE);

            skuedt_type.setText(bundle.getString("skuType"));
            skuedt_csfname.setText(bundle.getString("csfusername"));
            // Concatenating with an empty string turns the double into its Java text form, so a
            // fee of 250 shows as "250.0".
            skuedt_fee.setText(""+bundle.getDouble("skuFee"));

            csf_edtsku_process_screen.setVisibility(View.GONE);
        }

        return Mroot;
    }

    @OnClick(R.id.skuedt_action_btn)void skuupdateAction(){
        // The input is trimmed first, so an entry of only spaces counts as blank and never reaches
        // the number parse.
        if(skuedt_fees_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Fees cannot be blank!!!");
        }
            else if(checkMinFee(skuedt_fees_input.getText().toString().trim())){
            try{
                csf_edtsku_process_screen.setVisibility(View.VISIBLE);
                // The callback is this fragment, so the server reply arrives in getResponse; the
                // overlay shown just before is hidden in the catch below or on the failure paths
                // of getResponse.
                SKUApiMethod.SkuSetupForCSF(
                        bundle.getInt("skuTypeID"),
                        Double.parseDouble(skuedt_fees_input.getText().toString().trim()),
                        bundle.getInt("CsfId"),SKUSetupFrag.this);
            }catch (Exception e){
                csf_edtsku_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }

        }
    }

    /**
     * Returns true only when input parses as a double no smaller than the Minfee argument. With
     * Minfee 100.0, "150" passes and "80" fails with a message dialog. "abc" throws inside the
     * parse, shows the error dialog and returns false. A missing Minfee key reads as 0.0, so any
     * non-negative fee passes.
     */
    private boolean checkMinFee(String input){
        boolean isvalid=false;
        try{

            Double input_double = Double.parseDouble((input));

            if(input_double>=bundle.getDouble("Minfee")){
               isvalid=true;
            }
            else{
                AppUtilities.showMessageDialog(getActivity(),"SKU fee cannot be less than min. Fee");
            }
        }catch (Exception e){
            AppUtilities.showErrorDialog(getActivity(),e);
        }
        return  isvalid;
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is treated as a failure and shown as it is, without JSON
        // parsing.
        if(response.contains("Error: ")){
            csf_edtsku_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else {
            try{
                JSONArray parent_array = new JSONArray(response);

                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only the first object of the array is read. A "status" of "0" means the
                    // update was refused and "description" holds the reason; any other value
                    // counts as success.
                    if(main_obj.get("status").toString().equals("0")){
                        csf_edtsku_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    }
                    else{
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("Data").toString());

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // On success the list screen replaces this one in csf_container, and the
                        // back stack entry is tagged with HomeFrag's class name.
                        transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }

                }
                else{
                    csf_edtsku_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            }catch (JSONException e){
                // Malformed JSON or a missing key ends here, which hides the overlay and shows the
                // exception.
                csf_edtsku_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
}
