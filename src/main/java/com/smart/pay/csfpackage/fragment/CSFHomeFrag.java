/*
 * Displays a home screen that fetches the user's available limit each time it starts and offers
 * tiles that swap other screens into csf_container. onStart checks the network, shows the progress
 * layout and asks UserAPIMethod.GetAvailableLimit for the limit, passing this fragment as the
 * ApiDataInterface whose getResponse receives the reply. getResponse parses the reply, stores the
 * amount in AppGlobal.userData and writes it both to this screen and to CSFMainActivity's wallet
 * text. The unbinder field is shared state: onDestroyView nulls it, and getResponse uses that to
 * ignore replies that arrive after the views are gone.
 */
package com.smart.pay.csfpackage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.csfpackage.CSFMainActivity;
import com.smart.pay.fragments.FragmentTopInList;
import com.smart.pay.fragments.HelpdeskFragment;
import com.smart.pay.fragments.LedgerListFrag;
import com.smart.pay.fragments.TopInPendingFrag;
import com.smart.pay.fragments.TopInRequestFrag;
import com.smart.pay.fragments.TransactionListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFHomeFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.csf_home_process_screen)
    LinearLayout csf_home_process_screen;
    @BindView(R.id.csf_home_userwallet_limit)
    TextView csf_home_userwallet_limit;
    @BindView(R.id.csf_home_topinrep_layout)
    RelativeLayout csf_home_topinrep_layout;
    /**
     * The inflated root is held only between onCreateView and onDestroyView.
     */
    private View Mroot;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        {
            // With a null parent, the root element's layout params are not resolved against
            // container; the fragment manager attaches the returned view itself.
            Mroot = inflater.inflate(R.layout.fragment_csf_home, null);
            // Binding has to happen here, before onStart, because onStart already uses
            // csf_home_process_screen.
            unbinder = ButterKnife.bind(this, Mroot);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the unbinder marks the views as released, which getResponse checks, and it
            // prevents a second unbind call, which would throw.
            unbinder = null;
        }
        Mroot = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // When offline, no request is made and the progress layout is left in its current
            // state.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                csf_home_process_screen.setVisibility(View.VISIBLE);
                // The progress layout stays visible until getResponse hides it in one of its
                // branches.
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e) {
            // An exception thrown while starting the request hides the progress layout so the
            // screen is not left blocked.
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.csf_home_mapedsubcsf_layout)
    void mappedlist() {
        // Each tile replaces the current screen in csf_container and records the step on the back
        // stack. Back then returns to this fragment, which recreates its view and fetches the
        // limit again in onStart.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new MPSubCSFList())
                .addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @Override
    public void getResponse(String response) {
        // A reply that arrives after the view is gone is dropped; onStart fetches again on return.
        if (unbinder == null) { return; }
        // The reply is plain text; any string containing "Error: " counts as a failure and is
        // shown to the user exactly as received, without JSON parsing.
        if (response.contains("Error: ")) {
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONObject main_obj;
                // A successful reply is a JSON array whose first object carries status, plus
                // either description or avlamount.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
                    // status is compared as text, so both a numeric 0 and the string "0" select
                    // the failure branch.
                    if (main_obj.get("status").toString().equals("0")) {
                        csf_home_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // The amount is parsed and stored globally before it is displayed. For
                        // example, avlamount "1500" is stored as 1500.0, and the label reads
                        // Wallet 1500.0 followed by the rupee sign, bold and in green.
                        AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        final String text1 = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " &#x20B9;</b></font>";
                        csf_home_userwallet_limit.setText(Html.fromHtml(text1));
                        // The same markup goes to the activity's static wallet TextView so its
                        // header matches this screen.
                        CSFMainActivity.wallet.setText(Html.fromHtml(text1));
                        csf_home_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    csf_home_process_screen.setVisibility(View.GONE);
                    // An empty array means no limit record came back, so the user gets a message
                    // and the stored limit is left unchanged.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                csf_home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.csf_home_selfsku_layout)
    void selfSKU() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new SkuListFrag())
                .addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_channeltopup_layout)
    void channelTopUp() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new FragmentChannelTopIn())
                .addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topin_layout)
    void topIn() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new TopInRequestFrag())
                .addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_addsubcsf_layout)
    void addSubCSF() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new AddSubCSFFrag())
                .addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_mapsubcsf_layout)
    void mapSubCSF() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new MapSubCSF())
                .addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_addcsp_layout)
    void addCSP() {
        // This tile only shows a message dialog and does not navigate anywhere.
        AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
    }

    @OnClick(R.id.csf_home_txnrep_layout)
    void csfTxnLIst() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // These report screens name their back stack entries after HelpdeskFragment rather than
        // CSFHomeFrag, so a popBackStack by name must use that name to reach them.
        transaction.replace(R.id.csf_container, new TransactionListFrag())
                .addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_ledgerrep_layout)
    void csfLedgerList() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new LedgerListFrag())
                .addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topinrep_layout)
    void csfTopIn() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new FragmentTopInList())
                .addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topinlist_layout)
    void csfTopInlist() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new TopInPendingFrag())
                .addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }
}
