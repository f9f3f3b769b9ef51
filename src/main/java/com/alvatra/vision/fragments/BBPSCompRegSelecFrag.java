/*
 * Shows the complaint-category choice screen by inflating its layout and binding it with
 * ButterKnife. No view fields or click handlers are declared here.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alvatra.vision.R;

public class BBPSCompRegSelecFrag extends Fragment
{
    private View Mroot;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.content_complainreg_choosectg, null);
        ButterKnife.bind(this, Mroot);
        return Mroot;
    }
}
