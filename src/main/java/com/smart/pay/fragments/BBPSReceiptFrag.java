/*
 * Shows the result of a bill payment from the fragment's arguments. onCreateView inflates the
 * receipt layout, binds its views with ButterKnife and copies the argument values into the text
 * views. It then colours the status by its value. The done button replaces whatever is in
 * R.id.container with HomeFrag, so the arguments must be set before the fragment's view is
 * created.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.smart.pay.R;

public class BBPSReceiptFrag extends Fragment{
    /**
     * Kept as fields after onCreateView: the inflated layout and the arguments it read.
     */
    private View root;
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
    @BindView(R.id.bbpsrec_statusdescr_value)
    TextView bbpsrec_statusdescr_value;
    @BindView(R.id.bbpsrec_done_btn)
    Button bbpsrec_done_btn;
    /**
     * Bound to the done button through the matching binding class. The transaction adds no
     * back-stack entry, so Back does not undo this replacement.
     */
    @OnClick(R.id.bbpsrec_done_btn)
    void homeRet(){
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new HomeFrag());
        fragmentTransaction.commit();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_bbpsrecipt, null);
        // Binding must come before any field below is used, since each bound field is null until
        // then.
        ButterKnife.bind(this,root);
        bundle = this.getArguments();
        bbpsrec_process_screen.setVisibility(View.VISIBLE);
        bbpsrec_billctg_value.setText(bundle.getString("billerCategoryName"));
        // The biller line combines name and id, for example billerName "ABC" and billerId "12"
        // give "ABC (12)".
        bbpsrec_billername_value.setText(bundle.getString("billerName")+" ("+bundle.getString("billerId")+")");
        bbpsrec_paramsa_value.setText(bundle.getString("paramvaluea"));
        bbpsrec_paramsa_tag.setText(bundle.getString("paramNamea"));
        bbpsrec_txnid_value.setText(bundle.getString("TxnId"));
        bbpsrec_refno_value.setText(bundle.getString("ReferenceNo"));
        // A double is turned into text by string concatenation, so 150 shows as "150.0 Rs". A
        // missing key reads as 0.0 and shows "0.0 Rs".
        bbpsrec_finamt_value.setText(bundle.getDouble("billAmt")+" Rs");
        bbpsrec_status_value.setText(bundle.getString("TxnStatus"));
        // The match is exact and case-sensitive. "FAILED" gets orange and "SUCCESS" gets
        // colorAccent. Any other value, such as "PENDING" or "success", falls to yellow.
        if(bundle.getString("TxnStatus").equals("FAILED")){
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.orange));
        }else if(bundle.getString("TxnStatus").equals("SUCCESS")){
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
        }else{
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.yellow));
        }
        bbpsrec_statusdescr_value.setText(bundle.getString("descr"));

        // The process screen is shown at the start of this method and hidden here. Once the method
        // returns, it is always GONE.
        bbpsrec_process_screen.setVisibility(View.GONE);
        return root;
    }
}
