/*
 * Home screen of the CMF section. On every start it checks the network and asks
 * UserAPIMethod.GetAvailableLimit for the wallet balance, with this fragment as the
 * ApiDataInterface callback. getResponse then parses the JSON reply, stores avlamount in
 * AppGlobal.userData.AvlLimit, and shows it both here and in CMFMainActivity.wallet. The tile
 * handlers, bound through ButterKnife in onCreateView, each swap R.id.cmf_container for another
 * fragment and push onto the back stack, so Back returns here. The call button dials the help
 * desk, asking for CALL_PHONE first on Android 6 and later and finishing in
 * onRequestPermissionsResult under request code 1.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

import android.Manifest;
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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.cmfpackage.CMFMainActivity;
import com.nordalio.xpresso.fragments.AddComplainFrag;
import com.nordalio.xpresso.fragments.HelpdeskFragment;
import com.nordalio.xpresso.fragments.TopInPendingFrag;
import com.nordalio.xpresso.fragments.TopInRequestFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFHomeFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    private Unbinder unbinder;
    @BindView(R.id.cmf_home_userwallet_limit)
    TextView cmf_home_userwallet_limit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_home, null);
        // Binds the wallet field and all click handlers. The returned Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, Mroot);

        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if called twice, so the Unbinder is cleared after use and
        // the null check keeps a repeated onDestroyView harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.cmfhome_comp_add_btn)
    void goToAdd() {

        // Arguments passed to AddComplainFrag: a transID of 0 and an frm of "def".
        Bundle bundle = new Bundle();
        bundle.putInt("transID", 0);
        bundle.putString("frm", "def");

        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);

        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        // The back-stack entry is named after HelpdeskFragment, while the other handlers here use
        // CMFHomeFrag's name. The name only matters to code that pops the stack by name.
        tx.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
        tx.commit();
    }

    @OnClick(R.id.cmfhome_call_btn)
    void callHelpDesk() {
        // Runtime permission checks apply only from API 23. Below that, CALL_PHONE is granted at
        // install and the call can start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Fragment.requestPermissions routes the answer back to this fragment. Request
                // code 1 must match the check in onRequestPermissionsResult, which completes the
                // call.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
            else
            {
                Intent callIntent = new Intent(Intent.ACTION_CALL); //use ACTION_CALL class
                callIntent.setData(Uri.parse("tel:0123-4567890"));    //this is the phone number calling
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent); //call activity and make phone call
            }
        }
        else
        {
            Intent callIntent = new Intent(Intent.ACTION_CALL); //use ACTION_CALL class
            callIntent.setData(Uri.parse("tel:0123-4567890"));    //this is the phone number calling
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent); //call activity and make phone call
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults array means the request was interrupted, so it is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL); //use ACTION_CALL class
                callIntent.setData(Uri.parse("tel:0123-4567890"));    //this is the phone number calling
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent); //call activity and make phone call
            } else {
                AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! kindly give permission from setting.");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Any exception from the network check or the API call is shown in an error dialog instead
        // of escaping onStart.
        try {

            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            }
            else{
                // The reply is delivered through getResponse. onStart also runs when Back returns
                // here, so the balance is refreshed after each tile screen.
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @Override
    public void getResponse(String response) {
        // A reply containing "Error: " anywhere is shown as-is and never parsed as JSON.
        if(response.contains("Error: "))
        {
            AppUtilities.showMessageDialog(getActivity(), response );
        }
        else
        {
            try {

                // The reply is expected to be an array whose first object holds status and then
                // either description or avlamount. For example
                // [{"status":"1","avlamount":"1500.5"}] sets AvlLimit to 1500.5 and shows "Wallet
                // 1500.5 ₹" in bold green.
                JSONArray parent_array = new JSONArray(response) ;

                if(parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // Comparing the string form treats both a numeric 0 and a string "0" as the
                    // failure status.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString() );
                    }
                    else
                    {
                        AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        String wallet_str = "Wallet<font COLOR='#379432'><b> "+ AppGlobal.userData.AvlLimit+ " \u20b9</b></font>";
                        // The field becomes null once the view is unbound, so a reply arriving
                        // after onDestroyView skips this label. The activity's wallet label is
                        // still updated.
                        if (cmf_home_userwallet_limit != null) {
                            cmf_home_userwallet_limit.setText(Html.fromHtml(wallet_str));
                        }
                        CMFMainActivity.wallet.setText(Html.fromHtml(wallet_str));
                    }

                }
                else
                {
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!" );
                }

            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * Each tile handler from here down replaces the container and records the back-stack entry
     * under CMFHomeFrag's name, so Back recreates this view and onStart reloads the limit.
     */
    @OnClick(R.id.cmf_home_csfsku_layout)
    void selfSKU() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }


    @OnClick(R.id.cmf_home_csftopup_layout)
    void csfTopUp() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

    @OnClick(R.id.cmf_home_csptopup_layout)
    void cspTopUp() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

    @OnClick(R.id.cmf_home_topin_layout)
    void topIn() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

    @OnClick(R.id.cmf_home_txnrep_layout)
    void cmfTxnLIst() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

    @OnClick(R.id.cmf_home_ledgerrep_layout)
    void cmfLedgerList() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

    @OnClick(R.id.cmf_home_topinrep_layout)
    void cmfTopIn() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

    /**
     * Shows the pending top-in list.
     */
    @OnClick(R.id.cmf_home_topinlist_layout)
    void cmfTopInlist() {
        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
        tx.commit();
    }

}
