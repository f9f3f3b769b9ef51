/*
 * Shows the signed-in user's name, code, available limit, mobile number and email from
 * AppGlobal.userData, and offers a logout action. Logout wipes those shared user fields, marks the
 * session inactive and opens LoginActivity in a fresh task.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.LoginActivity;
import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;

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
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_profile, null);
        ButterKnife.bind(this, Mroot);

        // The fields are filled only when isUserSessionExpire returns true; otherwise the layout
        // keeps its default text.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            String userDetails = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
            prf_usercode.setText(Html.fromHtml(userDetails));
            // The limit is wrapped in font and bold markup, which Html.fromHtml turns into a green
            // bold span followed by the rupee sign.
            String avlamt = "<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
            prf_wallet.setText(Html.fromHtml(avlamt));
            prf_mobile.setText(AppGlobal.userData.Mobile);
            prf_email.setText(AppGlobal.userData.Email);
        }

        return Mroot;
    }

    @OnClick(R.id.prf_logout)
    void logout() {
        // Every identity and feature flag in userData is reset before LoginActivity opens, so code
        // that reads AppGlobal sees no signed-in user.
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

        Intent mainintent = new Intent(getActivity(),LoginActivity.class).putExtra("message","");
        // Together these flags start LoginActivity as the root of a new task and remove earlier
        // activities, so Back cannot return to the signed-in screens.
        mainintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(mainintent);
    }

}
