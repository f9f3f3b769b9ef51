/*
 * Home screen of this section: it shows the wallet's available limit and routes taps to other
 * fragments or to a phone call. Each time the fragment starts, it checks the network and asks
 * UserAPIMethod.GetAvailableLimit for the limit, passing itself as the ApiDataInterface.
 * getResponse parses the reply, stores the amount in UserData.AvlLimit and writes it both to this
 * screen and to the wallet label on CMFMainActivity. ButterKnife binds the views and click
 * handlers in onCreateView, and onDestroyView releases them. The null unbinder left behind is what
 * tells getResponse the view is gone.
 */
package com.smart.pay.cmfpackage.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.cmfpackage.CMFMainActivity;
import com.smart.pay.fragments.AddComplainFrag;
import com.smart.pay.fragments.HelpdeskFragment;
import com.smart.pay.fragments.TopInPendingFrag;
import com.smart.pay.fragments.TopInRequestFrag;
import com.smart.pay.models.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFHomeFrag extends Fragment implements ApiDataInterface
{
    private View Mroot;
    private Unbinder unbinder;
    /**
     * Bound in onCreateView and set to null on unbind; getResponse only writes to it while
     * unbinder is non-null.
     */
    @BindView(R.id.cmf_home_userwallet_limit)   TextView cmf_home_userwallet_limit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Mroot = inflater.inflate(R.layout.fragment_cmf_home, null);
        // The returned Unbinder is kept so onDestroyView can release the bindings, and its
        // non-null value marks the view as alive for getResponse.
        unbinder = ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (unbinder != null)
        {
            unbinder.unbind();
            // Nulling it prevents a second unbind, which would throw, and signals getResponse to
            // drop replies that arrive late.
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.cmfhome_comp_add_btn)
    void goToAdd()
    {
        // Arguments handed to AddComplainFrag: this entry point always sends transID 0 and frm
        // "def".
        Bundle bundle = new Bundle();
        bundle.putInt("transID", 0);
        bundle.putString("frm", "def");

        Fragment frag;
        frag = new AddComplainFrag();
        frag.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // addToBackStack lets Back return to this screen. This entry is named after
        // HelpdeskFragment, while the other navigation methods use this class's name.
        transaction.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.cmfhome_call_btn)
    void callHelpDesk()
    {
        // From API 23, CALL_PHONE is a runtime permission and must be checked before ACTION_CALL;
        // on older versions it is granted at install, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            {
                // onRequestPermissionsResult matches request code 1 to place the call once the
                // user grants the permission.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else
            {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:0100-0000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else
        {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:0100-0000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 1)
        {
            // The results array can be empty when the request is interrupted, so its length is
            // checked before the first entry is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:0100-0000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else
                AppUtilities.showMessageDialog(getActivity(),
                        "User denied call Permission!!! kindly give permission from setting.");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including when Back returns from a fragment pushed by the
        // navigation methods, so the limit is fetched again each time.
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                        " app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                // This fragment is passed as the ApiDataInterface, and its getResponse handles the
                // reply.
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response)
    {
        // After onDestroyView, the bound TextView is null; returning here keeps a late reply from
        // writing to it.
        if (unbinder == null) { return; }
        // A reply containing "Error: " is shown as it is, without any JSON parsing.
        if (response.contains("Error: "))
        {
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else
        {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length()!=0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0); // Only the first entry is read.

                    // A status of "0" shows the description and leaves UserData.AvlLimit and both
                    // labels unchanged.
                    if (main_obj.get("status").toString().equals("0"))
                    {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    }
                    else
                    {
                        // Example: avlamount "1500" parses to 1500.0, so the label reads "Wallet
                        // 1500.0 ₹" with the amount in bold green.
                        UserData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        String text = "Wallet<font COLOR='#379432'><b> "+UserData.AvlLimit+" ₹</b></font>";
                        cmf_home_userwallet_limit.setText(Html.fromHtml (text));
                        // The same text goes to the static wallet label on CMFMainActivity, so
                        // both places show the new amount.
                        CMFMainActivity.wallet.setText(Html.fromHtml (text));
                    }
                }
                else
                {
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }
            catch (JSONException e)
            {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.cmf_home_csfsku_layout)
    void selfSKU()
    {
        // Each navigation method from here down replaces cmf_container with a new instance and
        // names the back-stack entry after this class, so Back returns to this screen.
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
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // TopInRequestFrag and TopInPendingFrag come from the com.smart.pay.fragments package; the
        // other targets opened here are in this package.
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
