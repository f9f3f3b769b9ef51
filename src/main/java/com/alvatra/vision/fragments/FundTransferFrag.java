/*
 * Inflates the fund transfer layout without a parent view and returns it as the fragment's view,
 * with no further logic.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvatra.vision.R;

public class FundTransferFrag extends Fragment {

    private View Mroot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_fundtransfer,null);

        return Mroot;
    }
}
