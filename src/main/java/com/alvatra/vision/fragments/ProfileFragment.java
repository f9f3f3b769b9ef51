/*
 * Shows the signed-in user's name and code, available limit, mobile and email from the shared
 * AppGlobal.userData, and logs out on request. Logout resets those shared fields and the session
 * flag, then opens LoginActivity with the existing task cleared.
 */
package com.alvatra.vision.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.LoginActivity;
import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.UserData;

public class ProfileFragment extends Fragment {
    private View Mroot;
    @BindView(R.id.prf_usercode)
    TextView prf_usercode;
    @BindView(R.id.prf_wallet)
    TextView prf_wallet;
    @BindView(R.id.prf_mobile)
    TextView prf_mobile;
    @BindView(R.id.prf_email)
    TextView prf_email;
    @BindView(R.id.prf_logout)
    LinearLayout prf_logout;
    public ProfileFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_profile,null);
        ButterKnife.bind(this,Mroot);
        // Fields are filled only when this AppUtilities check returns true; otherwise the views
        // keep their layout text.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            String text = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
            // Name and code go through Html.fromHtml, so any markup in them is rendered rather
            // than shown as typed.
            prf_usercode.setText(Html.fromHtml(text));
            // Limit is wrapped in a colored bold font tag, then followed by the rupee sign.
            text = "<font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>";
            prf_wallet.setText(Html.fromHtml(text));
            prf_mobile.setText(AppGlobal.userData.Mobile);
            prf_email.setText(AppGlobal.userData.Email);
        }
        return Mroot;
    }
    @OnClick(R.id.prf_logout)
    void logout(){
        // Resets shared user state that other screens read through AppGlobal, so they no longer
        // see the previous user's identity, session key or group flags.
        AppGlobal.userData.UserId = 0;
        AppGlobal.userData.UserCode = "";
        AppGlobal.userData.UserName = "";
        AppGlobal.userData.Mobile = "";
        AppGlobal.userData.Email = "";
        AppGlobal.userData.SessionKey = "";
        AppGlobal.userData.UserType = 0;
        AppGlobal.userData.ParentId = 0;
        AppGlobal.ActiveSession = false;
        AppGlobal.userData.easypay = false;
        AppGlobal.userData.YMTGRP = false;
        AppGlobal.userData.IsEkoGrp = false;
        Intent intent = new Intent(getActivity(),LoginActivity.class).putExtra("message","");
        // CLEAR_TASK with NEW_TASK ends every activity in the current task, so back from the login
        // screen cannot return to this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
