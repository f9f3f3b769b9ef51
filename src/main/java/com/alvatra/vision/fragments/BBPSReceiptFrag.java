/*
 * Shows the result of a bill payment, passed in as fragment arguments, and returns to the home
 * screen on request. onCreateView inflates the layout, binds the annotated fields, copies argument
 * values into the text views and colors the status by its value. homeRet, wired to the done
 * button, replaces this fragment in the container with HomeFrag.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.R;

/**
 * A simple {@link Fragment} subclass.
 */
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

    @BindView(R.id.bbpsrec_statusdescr_value)
    TextView bbpsrec_statusdescr_value;
    @BindView(R.id.bbpsrec_done_btn)
    Button bbpsrec_done_btn;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root. ButterKnife.bind must come before any annotated field is used, since those fields
        // stay null until it runs.
        Mroot = inflater.inflate(R.layout.fragment_bbpsrecipt, null);
        ButterKnife.bind(this, Mroot);
        // The arguments must be set and must hold TxnStatus, because the status checks below call
        // equals on that value.
        bundle = getArguments();
        bbpsrec_process_screen.setVisibility(View.VISIBLE);
        bbpsrec_billctg_value.setText(bundle.getString("billerCategoryName"));
        // Combines name and id, for example billerName X with billerId 7 gives X (7).
        bbpsrec_billername_value.setText(bundle.getString("billerName") + " (" + bundle.getString("billerId") + ")");
        bbpsrec_paramsa_value.setText(bundle.getString("paramvaluea"));
        bbpsrec_paramsa_tag.setText(bundle.getString("paramNamea"));
        bbpsrec_txnid_value.setText(bundle.getString("TxnId"));
        bbpsrec_refno_value.setText(bundle.getString("ReferenceNo"));

        // getDouble returns 0.0 when the key is absent, and concatenation prints a double with its
        // decimal part, so 150 shows as 150.0 Rs.
        bbpsrec_finamt_value.setText(bundle.getDouble("billAmt") + " Rs");
        bbpsrec_status_value.setText(bundle.getString("TxnStatus"));
        // Matching is exact and case-sensitive: FAILED is orange, SUCCESS takes colorAccent, and
        // any other value, including lowercase success, falls to yellow.
        if (bundle.getString("TxnStatus").equals("FAILED"))
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.orange));
        else if (bundle.getString("TxnStatus").equals("SUCCESS"))
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
        else {
            bbpsrec_status_value.setTextColor(getActivity().getResources().getColor(R.color.yellow));
        }

        bbpsrec_statusdescr_value.setText(bundle.getString("descr"));

        // The process screen is shown and hidden within this one call, so the returned view starts
        // with it gone.
        bbpsrec_process_screen.setVisibility(View.GONE);
        return Mroot;
    }

    @OnClick(R.id.bbpsrec_done_btn)
    void homeRet() {
        // Nothing is added to the back stack, so Back does not return to this receipt. commit only
        // schedules the replacement, and getActivity must be non-null, so this needs the fragment
        // to be attached.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new HomeFrag());
        transaction.commit();
    }

}
