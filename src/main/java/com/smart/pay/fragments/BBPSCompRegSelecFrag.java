/*
 * Shows the complaint category selection screen from its layout and runs ButterKnife binding on
 * it. The fragment declares no bound fields or click handlers and keeps no state beyond its root
 * view.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.smart.pay.R;

public class BBPSCompRegSelecFrag extends Fragment{
    private View Mroot;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from container.
        Mroot = inflater.inflate(R.layout.content_complainreg_choosectg, null);
        ButterKnife.bind(this, Mroot);
        return Mroot;
    }


}
