/*
 * Home screen for the CMF side, which shows the wallet limit and opens other screens. On every
 * start it checks for a network and asks the API for the available limit. The reply arrives in
 * getResponse, which stores it in UserData.AvlLimit and shows it both here and in
 * CMFMainActivity's wallet label. Click handlers bound through ButterKnife swap other screens into
 * R.id.cmf_container, and a call button dials a fixed help-desk number once CALL_PHONE is held.
 * The unbinder field also marks whether the view is alive: it is set in onCreateView, cleared in
 * onDestroyView, and checked first in getResponse.
 */
package com.ns.aeps.cmfpackage.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.cmfpackage.CMFMainActivity;
import com.ns.aeps.fragments.AddComplainFrag;
import com.ns.aeps.fragments.HelpdeskFragment;
import com.ns.aeps.fragments.TopInPendingFrag;
import com.ns.aeps.fragments.TopInRequestFrag;
import com.ns.aeps.models.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFHomeFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    private Unbinder unbinder;
    @BindView(R.id.cmf_home_userwallet_limit)
    TextView cmf_home_userwallet_limit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not resolved against a
        // container.
        Mroot = inflater.inflate(R.layout.fragment_cmf_home, null);
        // Binds the annotated TextView field and every @OnClick handler; the returned Unbinder is
        // what onDestroyView releases.
        unbinder = ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check matters because unbind throws IllegalStateException if it is called a
        // second time on the same binding.
        if (unbinder != null) {
            unbinder.unbind();
            // Setting unbinder to null tells getResponse that the views can no longer be touched.
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.cmfhome_comp_add_btn)
    void goToAdd() {
        Bundle bundle = new Bundle();
        // transID 0 and frm "def" are the arguments AddComplainFrag receives when it is opened
        // from this screen.
        bundle.putInt("transID", 0);
        bundle.putString("frm", "def");

        AddComplainFrag homeFragment = new AddComplainFrag();
        homeFragment.setArguments(bundle);
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        // This back-stack entry is named after HelpdeskFragment, while every other navigation
        // handler here uses CMFHomeFrag's name.
        transaction1.replace(R.id.cmf_container, homeFragment).addToBackStack(HelpdeskFragment.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmfhome_call_btn)
    void callHelpDesk() {
        // From API 23 (M) on, CALL_PHONE must be checked at run time; on older versions it is
        // granted at install and the call starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This branch runs when the permission is missing.
            if (getActivity().checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is what onRequestPermissionsResult matches before it places the
                // call.
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 1);
            } else {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "0100-5550100"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        } else {
            Intent i = new Intent(Intent.ACTION_CALL);
            i.setData(Uri.parse("tel:" + "0100-5550100"));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 with a non-empty result is handled; Android delivers empty arrays
        // when the permission request is interrupted.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "0100-5550100"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            } else {
                AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! kindly give permission from setting.");
            }
            return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // With no network no request is sent, and only the dialog is shown.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                // This fragment is passed as the callback, so the reply comes back through
                // getResponse.
                UserAPIMethod.GetAvailableLimit(this);
            }

        } catch (Exception e) {
            // Any exception from the network check or the API call is shown as an error dialog
            // instead of escaping onStart.
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @Override
    public void getResponse(String response) {
        // A reply that comes after the view is gone is ignored.
        if (unbinder == null) {
            return;
        }
        // Any reply containing "Error: " is treated as failure text and shown as it is, without
        // parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {
                // A normal reply is a JSON array whose first object carries status plus either
                // description or avlamount; any further elements are ignored.
                JSONArray parent_array = new JSONArray(response);
                int parent_length = parent_array.length();
                if (parent_length != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of "0" means the request was refused, and the server's description
                    // is shown instead of a limit.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // The limit goes into the shared static UserData.AvlLimit. For example,
                        // avlamount "1500" parses to 1500.0 and shows as "Wallet 1500.0 ₹", with
                        // the amount in bold green.
                        UserData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        String text = "Wallet<font COLOR='#379432'><b> " + UserData.AvlLimit + " \u20B9</b></font>";
                        cmf_home_userwallet_limit.setText(Html.fromHtml(text));
                        // The same text also goes to the label held statically by CMFMainActivity,
                        // so both screens show the same value.
                        CMFMainActivity.wallet.setText(Html.fromHtml(text));
                    }
                } else {
                    // An empty array means no limit came back.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }


            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    @OnClick(R.id.cmf_home_csfsku_layout)
    void selfSKU() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        // This and each handler below replace the container and push the transaction under
        // CMFHomeFrag's name, so Back returns to this screen.
        transaction1.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmf_home_csftopup_layout)
    void csfTopUp() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmf_home_csptopup_layout)
    void cspTopUp() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmf_home_topin_layout)
    void topIn() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmf_home_txnrep_layout)
    void cmfTxnLIst() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmf_home_ledgerrep_layout)
    void cmfLedgerList() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }


    @OnClick(R.id.cmf_home_topinrep_layout)
    void cmfTopIn() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }

    @OnClick(R.id.cmf_home_topinlist_layout)
    void cmfTopInlist() {
        FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction1.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction1.commit();
    }
}
