/*
 * Inflates the fragment_fundtransfer layout without a parent view, keeps it in Mroot and returns
 * it as the fragment's view; the fragment holds no other state and has no other behaviour.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.pay.R;

public class FundTransferFrag extends Fragment {

    private View Mroot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_fundtransfer, null);
        return Mroot;
    }
}
