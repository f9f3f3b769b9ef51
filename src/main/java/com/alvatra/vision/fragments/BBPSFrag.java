/*
 * Entry menu for the BBPS features that asks the server whether BBPS is active as soon as its view
 * is created and gates three menu items on the answer. checkBBPSAccess shows the progress overlay
 * and calls BBPSAPIMethod.ListBillerCategory with this fragment as callback; getResponse records
 * isBBPSActive and keeps the reply's Data array as text. Until a successful reply sets the flag,
 * each menu tap only shows a "not active" dialog; once set, bill pay opens BBPSBillPayFrag with
 * the saved data, and the other items open BBPSTxnEnqFrag and BBPSCompStatus, each added to the
 * back stack.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    @BindView(R.id.bbps_process_screen)
    LinearLayout bbps_process_screen;
    /**
     * Starts false and is changed only by a reply with Status "S", so taps that come before the
     * reply are refused.
     */
    Boolean isBBPSActive = false;
    /**
     * Data array of the reply kept as JSON text so it can travel in a Bundle to the bill pay
     * screen; stays empty unless BBPS is reported active.
     */
    private String data = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbps, null);
        ButterKnife.bind(this, Mroot);
        // The check runs each time the view is created, so the flag and data are refreshed
        // whenever this screen is rebuilt.
        checkBBPSAccess();
        return Mroot;
    }

    private void checkBBPSAccess() {
        try {
            // Without a network no request is sent, so isBBPSActive keeps whatever value it
            // already had.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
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
        if (isBBPSActive) {
            Fragment frag=new BBPSBillPayFrag();
            Bundle bundle=new Bundle();
            // The stored Data text is handed to the bill pay screen through its arguments under
            // the key "data".
            bundle.putString("data",data);
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing with addToBackStack lets Back return to this menu; the entry is named
            // after this class.
            transaction.replace(R.id.container,frag).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
        } else {
            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
        }
    }

    @OnClick(R.id.bbps_txnenq_lay)
    void txnEnq() {
        if (isBBPSActive) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container,new BBPSTxnEnqFrag()).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
        } else {
            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
        }
    }

    @OnClick(R.id.bbps_compreg_lay)
    void compReg() {
        if (isBBPSActive) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container,new BBPSCompStatus()).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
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
                        // getBoolean throws when the key is missing, which the JSON catch turns
                        // into an error dialog.
                        isBBPSActive = main_obj.getBoolean("isBBPSActive");
                        if (isBBPSActive) {
                            data = main_obj.getJSONArray("Data").toString();
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "BBPS is not active!");
                            // After the dialog, pops the most recent back stack entry so the user
                            // does not stay on an inactive menu; the failure branch below does the
                            // same.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    // Reached from both the success and failure branches, so the overlay is hidden
                    // either way.
                    bbps_process_screen.setVisibility(View.GONE);
                } else {
                    // An empty array is reported as inactive but, unlike the branches above, does
                    // not pop the back stack.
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
