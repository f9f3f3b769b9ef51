/*
 * Shows the CMF home screen and refreshes the wallet limit on each start. onStart checks the
 * network and, if it is connected, asks UserAPIMethod.GetAvailableLimit for the limit, and the
 * reply comes back through getResponse. A successful reply is stored in UserData.AvlLimit and
 * written as green bold HTML into both this screen's label and CMFMainActivity.wallet. ButterKnife
 * binds the label and click handlers in onCreateView and releases them in onDestroyView. Each tile
 * swaps another screen into cmf_container on the back stack, and the call button dials the help
 * desk after a runtime CALL_PHONE check on API 23 and up.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.cmfpackage.CMFMainActivity;
import com.alvatra.vision.fragments.AddComplainFrag;
import com.alvatra.vision.fragments.HelpdeskFragment;
import com.alvatra.vision.fragments.TopInPendingFrag;
import com.alvatra.vision.fragments.TopInRequestFrag;
import com.alvatra.vision.models.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFHomeFrag extends Fragment implements ApiDataInterface{

    private View rootView;
    private Unbinder unbinder;
    /**
     * Bound in onCreateView and set to null by unbind, so it is null once the view is destroyed;
     * getResponse checks for that.
     */
    @BindView(R.id.cmf_home_userwallet_limit) TextView cmf_home_userwallet_limit;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cmf_home,null);

        // The Unbinder is kept so that onDestroyView can release the label and the click
        // listeners.
        unbinder = ButterKnife.bind(this,rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards against a second destroy without a new bind, because unbind throws
        // IllegalStateException if it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    @OnClick(R.id.cmfhome_comp_add_btn)
    void  goToAdd()
    {
        Bundle bundle = new Bundle();
        bundle.putInt("transID", 0);
        bundle.putString("frm", "def");
        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The back stack entry is labelled with HelpdeskFragment's class name, but the label only
        // names the entry; Back still returns to this screen.
        transaction.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.cmfhome_call_btn)
    void callHelpDesk()
    {
        // Before API 23 the permission is granted at install, so the call goes straight out. From
        // 23 on, a missing grant starts a runtime request with code 1, whose answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && getActivity().checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        }
        else
        {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0123-4567890"));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request from callHelpDesk, and on a grant the same call is placed
        // there. An empty grantResults array, as on a cancelled request, counts as a denial and
        // leads to the settings message.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:0123-4567890"));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }else {
                AppUtilities.showMessageDialog(getActivity(),"User denied call Permission!!! kindly give permission from setting.");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back from any tile screen fetches the wallet figure
        // again. Any exception from the check or the request is shown as an error dialog instead
        // of being thrown further.
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            } else {
                UserAPIMethod.GetAvailableLimit(CMFHomeFrag.this);
            }
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    @Override
    public void getResponse(String response) {
        // Failures arrive as plain text containing "Error: " rather than JSON, so they are shown
        // as they are, before any parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(),response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Expects a JSON array whose first object carries status, description and
                // avlamount; an empty array is reported as no data.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of "0" means the request was refused, and its description is shown
                    // in place of a limit.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    } else {
                        // For example, an avlamount of "1500" is stored as 1500.0 and rendered as
                        // "Wallet 1500.0 ₹", with the amount in bold green.
                        UserData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        String text = "Wallet<font COLOR='#379432'><b> "+UserData.AvlLimit +" ₹</b></font>";
                        // The label is null if the reply arrives after onDestroyView, so it is
                        // updated only while bound; the activity's wallet view is updated either
                        // way.
                        if (cmf_home_userwallet_limit != null) {
                            cmf_home_userwallet_limit.setText(Html.fromHtml(text));
                        }
                        CMFMainActivity.wallet.setText(Html.fromHtml(text));
                    }
                } else {
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * This and each tile handler after it replace whatever is in cmf_container and push the change
     * under this class's name. Back then pops to the home screen, which runs onCreateView and
     * onStart again.
     */
    @OnClick(R.id.cmf_home_csfsku_layout)
    void selfSKU()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new CMFSkuListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.cmf_home_csftopup_layout)
    void csfTopUp()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new CSFTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.cmf_home_csptopup_layout)
    void cspTopUp()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new CSPTopInFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }


    @OnClick(R.id.cmf_home_topin_layout)
    void topIn()
    {
        // TopInRequestFrag and TopInPendingFrag below come from the app-wide fragments package
        // rather than the cmf package.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new TopInRequestFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }


    @OnClick(R.id.cmf_home_txnrep_layout)
    void cmfTxnLIst()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new CMFTransactionListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.cmf_home_ledgerrep_layout)
    void cmfLedgerList()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new CMFLedgerReportFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }


    @OnClick(R.id.cmf_home_topinrep_layout)
    void cmfTopIn()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new CMFTopInListFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.cmf_home_topinlist_layout)
    void cmfTopInlist()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.cmf_container, new TopInPendingFrag()).addToBackStack(CMFHomeFrag.class.getName());
        transaction.commit();
    }

}
