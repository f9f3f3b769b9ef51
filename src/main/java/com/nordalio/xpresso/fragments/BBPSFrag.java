/*
 * Shows the BBPS menu screen. A tap on one of its three layouts swaps the activity's container for
 * the bill-payment, transaction-enquiry or comp-status fragment. Each swap is added to the back
 * stack under this class's name, so Back returns to the menu.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;

/**
 * Main BBPS fragment
 * Uses ButterKnife for view binding and click callbacks
 * Bill Pay -> loads BBPSBillPayFrag
 * Txn Enq -> loads BBPSTxnEnqFrag
 * Comp Status -> loads BBPSCompStatus
 **/
public class BBPSFrag extends Fragment {
    /**
     * Root of the inflated menu layout, kept only to hand to ButterKnife and to return from
     * onCreateView.
     */
    private View Mroot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbps,null);
        // Binding is what installs the click listeners for the three methods below; without it,
        // taps on the layouts do nothing.
        ButterKnife.bind(this,Mroot);
        return Mroot;
    }
    /**
     * replace removes whatever is in the container, and the back-stack entry lets Back restore it.
     */
    @OnClick(R.id.bbps_billpay_lay)
    void billPay(){
        FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container,new BBPSBillPayFrag()).addToBackStack(BBPSFrag.class.getName());
        fragmentTransaction.commit();
    }
    @OnClick(R.id.bbps_txnenq_lay)
    void txnEnq(){
        FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container,new BBPSTxnEnqFrag()).addToBackStack(BBPSFrag.class.getName());
        fragmentTransaction.commit();
    }
    /**
     * Despite its name, this opens BBPSCompStatus, matching the Comp Status entry.
     */
    @OnClick(R.id.bbps_compreg_lay)
    void compReg(){
        FragmentTransaction fragmentTransaction=getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container,new BBPSCompStatus()).addToBackStack(BBPSFrag.class.getName());
        fragmentTransaction.commit();
    }
}
