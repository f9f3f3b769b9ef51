/*
 * Shows the receipt of a finished transaction, using values from the fragment arguments plus the
 * signed-in user's code and name. bindViews sets the colour and wording of the status line from
 * the status value, and hides the amount row for one transaction type id. The done button opens a
 * fresh transaction screen in the same container.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;

public class AepsTxnReceipt extends Fragment {

    private View Mroot;
    private Unbinder unbinder;
    @BindView(R.id.aepsreceipt_status_tag)
    TextView aepsreceipt_status_tag;
    @BindView(R.id.aepsreceipt_status_value)
    TextView aepsreceipt_status_value;
    @BindView(R.id.aepsreceipt_csp_value)
    TextView aepsreceipt_csp_value;
    @BindView(R.id.aepsreceipt_txntype_value)
    TextView aepsreceipt_txntype_value;
    @BindView(R.id.aepsreceipt_bankname_value)
    TextView aepsreceipt_bankname_value;
    @BindView(R.id.aepsreceipt_txndescr_value)
    TextView aepsreceipt_txndescr_value;
    @BindView(R.id.aepsreceipt_txnid_value)
    TextView aepsreceipt_txnid_value;
    @BindView(R.id.aepsreceipt_txnamount_lay)
    LinearLayout aepsreceipt_txnamount_lay;
    @BindView(R.id.aepsreceipt_txnamount_value)
    TextView aepsreceipt_txnamount_value;
    @BindView(R.id.aepsreceipt_acbal_value)
    TextView aepsreceipt_acbal_value;
    @BindView(R.id.aepsreceipt_rrno_value)
    TextView aepsreceipt_rrno_value;

    /**
     * Read in onCreateView; bindViews calls equals on Status and txnType_id, so both must be
     * present, while the other keys are shown as given.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.content_aepstxn_receipt, null);
        unbinder = ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // Must run after ButterKnife.bind, because bindViews writes into the bound fields.
        bindViews();
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        Mroot = null;
    }

    private void bindViews() {
        // Status "F" or an empty status shows a red "Failed"; "Success" shows in the accent
        // colour; any other value is shown as received, in yellow. For example, Status "Success"
        // colours both tag and value with the accent colour and sets the text "Success".
        if (bundle.getString("Status").equals("F") || bundle.getString("Status").equals("")) {
            aepsreceipt_status_tag.setTextColor(getActivity().getResources().getColor(R.color.red));
            aepsreceipt_status_value.setTextColor(getActivity().getResources().getColor(R.color.red));
            aepsreceipt_status_value.setText("Failed");
        } else if (bundle.getString("Status").equals("Success")) {
            aepsreceipt_status_tag.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
            aepsreceipt_status_value.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
            aepsreceipt_status_value.setText(bundle.getString("Status"));
        } else {
            aepsreceipt_status_tag.setTextColor(getActivity().getResources().getColor(R.color.yellow));
            aepsreceipt_status_value.setTextColor(getActivity().getResources().getColor(R.color.yellow));
            aepsreceipt_status_value.setText(bundle.getString("Status"));
        }

        // Shown as code, then name in brackets; user code "U1" with name "N" gives "U1 [ N ]".
        aepsreceipt_csp_value.setText(AppGlobal.userData.UserCode + " [ " + AppGlobal.userData.UserName + " ]");
        aepsreceipt_txntype_value.setText(bundle.getString("txntype"));
        aepsreceipt_bankname_value.setText(bundle.getString("bank"));
        aepsreceipt_txndescr_value.setText(bundle.getString("descr"));
        aepsreceipt_txnid_value.setText(bundle.getString("txnid"));
        aepsreceipt_acbal_value.setText(bundle.getString("accbalance"));
        aepsreceipt_rrno_value.setText(bundle.getString("rrnumber"));
        // Logs the raw type id at error level before it is compared.
        Log.e("txnType_id", bundle.getString("txnType_id"));
        // Id "31" hides the amount row entirely; any other id shows the row with txnamount.
        if (bundle.getString("txnType_id").equals("31")) {
            aepsreceipt_txnamount_lay.setVisibility(View.GONE);
        } else {
            aepsreceipt_txnamount_lay.setVisibility(View.VISIBLE);
            aepsreceipt_txnamount_value.setText(bundle.getString("txnamount"));
        }

    }

    @OnClick(R.id.aepsreceipt_done_btn)
    void done() {
        // Replaces whatever is in R.id.container with a new AepsTxnFrag. The step goes on the back
        // stack under HomeFrag's class name, so Back brings this receipt back and a popBackStack
        // by that name can find the entry.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new AepsTxnFrag());
        transaction.addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }
}
