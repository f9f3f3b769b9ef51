/*
 * Shows the result of an AEPS transaction from values passed in the fragment's arguments and
 * offers a done button that returns to a fresh transaction form. onCreateView inflates the layout,
 * binds the views, reads the arguments and then fills the views, in that order. Status decides the
 * colour and label, and one transaction type id hides the amount row. onDestroyView releases the
 * bindings when the view goes away.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;

public class AepsTxnReceipt extends Fragment {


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
    @BindView(R.id.aepsreceipt_acbal_value)
    TextView aepsreceipt_acbal_value;
    @BindView(R.id.aepsreceipt_rrno_value)
    TextView aepsreceipt_rrno_value;
    @BindView(R.id.aepsreceipt_txnamount_lay)
    LinearLayout aepsreceipt_txnamount_lay;
    @BindView(R.id.aepsreceipt_txnamount_value)
    TextView aepsreceipt_txnamount_value;


    /**
     * The arguments Bundle, cached in onCreateView; bindViews reads every displayed value from it
     * by string key.
     */
    private Bundle bundle;
    private View root;
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.content_aepstxn_receipt, null);
        // Binding must come before bindViews, which writes to the bound TextViews.
        unbinder = ButterKnife.bind(this, root);
        // The arguments must be read before bindViews, because bindViews reads from bundle rather
        // than calling getArguments itself.
        bundle = getArguments();
        bindViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields so that the destroyed view hierarchy is not kept alive
        // by this fragment.
        unbinder.unbind();
        root = null;
    }

    private void bindViews() {
        // "F" or an empty status both count as failure: the label turns red and reads Failed,
        // whatever the raw value was.
        if (bundle.getString("Status").equals("F") || bundle.getString("Status").equals("")) {
            aepsreceipt_status_tag.setTextColor(getActivity().getResources().getColor(R.color.red));
            aepsreceipt_status_value.setTextColor(getActivity().getResources().getColor(R.color.red));
            aepsreceipt_status_value.setText("Failed");
        } else {
            // Only the exact string "Success" gets the accent colour; any other value, such as
            // "Pending", is shown as-is in yellow.
            if (bundle.getString("Status").equals("Success")) {
                aepsreceipt_status_tag.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                aepsreceipt_status_value.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                aepsreceipt_status_value.setText(bundle.getString("Status"));
            } else {
                aepsreceipt_status_tag.setTextColor(getActivity().getResources().getColor(R.color.yellow));
                aepsreceipt_status_value.setTextColor(getActivity().getResources().getColor(R.color.yellow));
                aepsreceipt_status_value.setText(bundle.getString("Status"));
            }
        }
        // The CSP line comes from the logged-in user held in AppGlobal, not from the arguments,
        // formatted as code followed by the name in brackets, e.g. "U1 [ Asha ]".
        aepsreceipt_csp_value.setText(AppGlobal.userData.UserCode + " [ " + AppGlobal.userData.UserName + " ]");
        aepsreceipt_txntype_value.setText(bundle.getString("txntype"));
        aepsreceipt_bankname_value.setText(bundle.getString("bank"));
        aepsreceipt_txndescr_value.setText(bundle.getString("descr"));
        aepsreceipt_txnid_value.setText(bundle.getString("txnid"));
        aepsreceipt_acbal_value.setText(bundle.getString("accbalance"));
        aepsreceipt_rrno_value.setText(bundle.getString("rrnumber"));
        Log.e("txnType_id",  bundle.getString("txnType_id"));
        // When txnType_id is "31" the amount row is hidden and txnamount is never read; for any
        // other id the row is shown and filled.
        if (bundle.getString("txnType_id").equals("31")) {
            aepsreceipt_txnamount_lay.setVisibility(View.GONE);
        } else {
            aepsreceipt_txnamount_lay.setVisibility(View.VISIBLE);
            aepsreceipt_txnamount_value.setText(bundle.getString("txnamount"));
        }

    }

    @OnClick(R.id.aepsreceipt_done_btn)
    void done() {
        // Replaces whatever is in R.id.container with a new AepsTxnFrag, so done starts a blank
        // transaction form rather than going back.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new AepsTxnFrag();
        // The back stack entry is recorded under HomeFrag's class name, which is the name any pop
        // by name must use.
        ft.replace(R.id.container, fragment).addToBackStack(HomeFrag.class.getName());
        ft.commit();
    }
}
