/*
 * Shows the outcome of a bill payment as a receipt by filling bound text views from the fragment's
 * argument Bundle. On the done button it replaces the container's fragment with HomeFrag.
 * onCreateView reads all the arguments there, so they must be set before the view is created.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;

public class BBPSReceiptFrag extends Fragment {
    private View Mroot;
    private Bundle bundle;

    @BindView(R.id.bbpsrec_process_screen)
    LinearLayout bbpsrec_process_screen;
    @BindView(R.id.bbpsrec_billctg_value)
    TextView bbpsrec_billctg_value;
    @BindView(R.id.bbpsrec_billername_value)
    TextView bbpsrec_billername_value;
    @BindView(R.id.bbpsrec_paramsa_value)
    TextView bbpsrec_paramsa_value;
    @BindView(R.id.bbpsrec_paramsa_tag)
    TextView bbpsrec_paramsa_tag;
    @BindView(R.id.bbpsrec_txnid_value)
    TextView bbpsrec_txnid_value;
    @BindView(R.id.bbpsrec_refno_value)
    TextView bbpsrec_refno_value;
    @BindView(R.id.bbpsrec_finamt_value)
    TextView bbpsrec_finamt_value;
    @BindView(R.id.bbpsrec_status_value)
    TextView bbpsrec_status_value;
    @BindView(R.id.bbpsrec_statusdescr_value) TextView bbpsrec_statusdescr_value;
    @BindView(R.id.bbpsrec_done_btn)
    Button bbpsrec_done_btn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then ButterKnife.bind fills the @BindView fields, which has to
        // happen before any of them is used below.
        Mroot = inflater.inflate(R.layout.fragment_bbpsrecipt, null);
        ButterKnife.bind(this, Mroot);
        bundle = this.getArguments();
        bbpsrec_process_screen.setVisibility(View.VISIBLE);
        bbpsrec_billctg_value.setText(bundle.getString("billerCategoryName"));
        // The name and id are joined by string concatenation, so a biller named X with id 7 shows
        // as "X (7)", and a missing key shows as the text null.
        bbpsrec_billername_value.setText(bundle.getString("billerName") + " (" + bundle.getString("billerId") + ")");

        bbpsrec_paramsa_value.setText(bundle.getString("paramvaluea"));
        bbpsrec_paramsa_tag.setText(bundle.getString("paramNamea"));

        bbpsrec_txnid_value.setText(bundle.getString("TxnId"));
        bbpsrec_refno_value.setText(bundle.getString("ReferenceNo"));
        // The double is appended as Java prints it, so an amount of 150 becomes "150.0 Rs".
        bbpsrec_finamt_value.setText(bundle.getDouble("billAmt") + " Rs");

        bbpsrec_status_value.setText(bundle.getString("TxnStatus"));
        // Only the exact, case-sensitive values FAILED and SUCCESS get orange and the accent
        // colour. Any other status, such as PENDING or a lowercase failed, falls through to
        // yellow.
        if(bundle.getString("TxnStatus").equals("FAILED")){
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.orange));
        }else if(bundle.getString("TxnStatus").equals("SUCCESS")){
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
        }else{
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.yellow));
        }
        bbpsrec_statusdescr_value.setText(bundle.getString("descr"));

        bbpsrec_process_screen.setVisibility(View.GONE);
        return Mroot;
    }

    @OnClick(R.id.bbpsrec_done_btn)
    void homeRet(){
        // replace removes whatever fragment sits in R.id.container. With no addToBackStack call,
        // pressing back does not bring the receipt back.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new HomeFrag());
        transaction.commit();
    }
}
