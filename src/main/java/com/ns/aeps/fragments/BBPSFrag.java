/*
 * Serves as a menu for three bill-payment screens and gates them on an access check. onCreateView
 * binds views and at once requests the biller category list. getResponse stores whether the
 * service is active and, if so, the reply's Data array as text. billPay, txnEnq and compReg each
 * replace the container with their screen and push a back-stack entry, but only while isBBPSActive
 * is true; billPay also passes the stored data under the key "data". Until a reply sets the flag,
 * every tap shows the not-active message.
 */
package com.ns.aeps.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSFrag extends Fragment implements ApiDataInterface {

    private View Mroot;

    /*for process status*/
    @BindView(R.id.bbps_process_screen)
    LinearLayout bbps_process_screen;

    /**
     * Read by all three tap handlers; starting false means taps made before the reply arrives are
     * refused.
     */
    Boolean isBBPSActive = false;
    /**
     * JSON text of the reply's Data array, handed to BBPSBillPayFrag; it stays empty unless the
     * service is reported active.
     */
    private String data = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbps, null);
        ButterKnife.bind(this, Mroot);
        checkBBPSAccess();
        return Mroot;
    }

    private void checkBBPSAccess() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                // The panel stays visible until getResponse hides it.
                bbps_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.ListBillerCategory(this);
            }
        } catch (Exception e) {
            bbps_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.bbps_billpay_lay)
    void billPay() {
        if(isBBPSActive){
            Fragment fragment = new BBPSBillPayFrag();
            Bundle bundle = new Bundle();
            // Arguments are attached before the transaction so the new fragment can read "data"
            // once it is created.
            bundle.putString("data", data);
            fragment.setArguments(bundle);
            FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.container, fragment);
            // Recording the transaction on the back stack lets Back return to this menu.
            fr.addToBackStack(BBPSFrag.class.getName());
            fr.commit();

        } else {
            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
        }
    }

    @OnClick(R.id.bbps_txnenq_lay)
    void txnEnq() {
        if(isBBPSActive){
            Fragment fragment = new BBPSTxnEnqFrag();
            FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.container, fragment);
            fr.addToBackStack(BBPSFrag.class.getName());
            fr.commit();
        } else {
            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
        }
    }

    @OnClick(R.id.bbps_compreg_lay)
    void compReg() {
        if(isBBPSActive){
            Fragment fragment = new BBPSCompStatus();
            FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();
            fr.replace(R.id.container, fragment);
            fr.addToBackStack(BBPSFrag.class.getName());
            fr.commit();
        } else {
            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
        }
    }

    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            bbps_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.getString("Status").equals("S")) {
                        // getBoolean throws JSONException if the key is absent or not a boolean,
                        // leaving the flag at its previous value.
                        isBBPSActive = main_obj.getBoolean("isBBPSActive");
                        if(isBBPSActive){
                            data = main_obj.getJSONArray("Data").toString();
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
                            // Pops the top back-stack entry of the activity's fragment manager;
                            // the same happens below when Status is not S.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    // Reached only for a non-empty array. The catch blocks also hide the panel.
                    bbps_process_screen.setVisibility(View.GONE);
                } else {
                    // An empty array shows the message but leaves the back stack alone.
                    bbps_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
                }
            } catch (JSONException e) {
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
