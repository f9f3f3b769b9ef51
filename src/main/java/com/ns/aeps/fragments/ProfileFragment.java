/*
 * Shows the signed-in user's name and code, available limit, mobile and email, read from
 * AppGlobal.userData, and provides logout. Logout clears the user fields and session flags, then
 * starts LoginActivity as a fresh task.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.LoginActivity;
import com.ns.aeps.R;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.models.UserData;

public class ProfileFragment extends Fragment {

    private View Mroot;
    @BindView(R.id.prf_usercode) TextView prf_usercode;
    @BindView(R.id.prf_wallet) TextView prf_wallet;
    @BindView(R.id.prf_mobile) TextView prf_mobile;
    @BindView(R.id.prf_email) TextView prf_email;
    @BindView(R.id.prf_logout) LinearLayout prf_logout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_profile,null);
        ButterKnife.bind(this, Mroot);
        // The profile text is filled only when this check returns true; otherwise the layout shows
        // its default content.
        if (AppUtilities.isUserSessionExpire(getActivity()))
        {
            String text = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
            prf_usercode.setText(Html.fromHtml(text));
            // The limit is wrapped in a bold green font tag followed by the rupee sign, and
            // Html.fromHtml turns that into styled text.
            text="<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " \u20B9</b></font>";
            prf_wallet.setText(Html.fromHtml(text));
            prf_mobile.setText(AppGlobal.userData.Mobile);
            prf_email.setText(AppGlobal.userData.Email);

        }
        return Mroot;
    }

    @OnClick(R.id.prf_logout)
    void logout(){
        // The first fields are set through the UserData class itself and the flags through the
        // AppGlobal.userData instance; ActiveSession false marks that no session is open.
        UserData.UserId=0;
        UserData.UserCode="";
        UserData.UserName="";
        UserData.Mobile="";
        UserData.Email="";
        UserData.SessionKey="";
        UserData.UserType=0;
        UserData.ParentId=0;
        AppGlobal.ActiveSession=false;
        AppGlobal.userData.easypay=false;
        AppGlobal.userData.YMTGRP=false;
        AppGlobal.userData.IsEkoGrp=false;
        final Intent intent = new Intent(getActivity(), LoginActivity.class).putExtra("message","");
        // NEW_TASK with CLEAR_TASK removes the existing activities, so Back from the login screen
        // cannot return to screens of the logged-out user.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
