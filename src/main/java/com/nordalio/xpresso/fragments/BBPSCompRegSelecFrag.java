/*
 * Inflates the content_complainreg_choosectg layout and returns it as this fragment's view. The
 * class binds no fields and handles no clicks of its own, so it only displays that layout.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.nordalio.xpresso.R;

public class BBPSCompRegSelecFrag extends Fragment {

    private View Mroot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.content_complainreg_choosectg, null);
        ButterKnife.bind(this, Mroot);
        return Mroot;
    }
}
