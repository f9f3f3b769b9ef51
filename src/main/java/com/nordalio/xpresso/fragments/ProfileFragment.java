/*
 * Shows the signed-in user's name, code, available limit, mobile and email from the static
 * UserData fields, and logs out when the logout row is tapped. Logout resets those shared fields
 * and AppGlobal.ActiveSession, then starts LoginActivity with flags that clear the existing task.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.LoginActivity;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.models.UserData;

public class ProfileFragment extends Fragment {

    @BindView(R.id.prf_usercode) TextView prf_usercode;
    @BindView(R.id.prf_wallet) TextView prf_wallet;
    @BindView(R.id.prf_mobile) TextView prf_mobile;
    @BindView(R.id.prf_email) TextView prf_email;
    @BindView(R.id.prf_logout) LinearLayout prf_logout;

    private View Mroot;


    public ProfileFragment() {
        // Required empty public constructor
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Mroot = inflater.inflate(R.layout.fragment_profile, null);
        ButterKnife.bind(this, Mroot);
        // Text is filled only when isUserSessionExpire returns true; otherwise the layout keeps
        // its default texts.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            // Name and code joined as "name - code", then passed through Html.fromHtml.
            String text_ = UserData.UserName + " - " + UserData.UserCode;
            prf_usercode.setText(Html.fromHtml(text_));
            // The limit is wrapped in HTML so it renders bold and green, followed by the rupee
            // sign.
            text_ = "<font COLOR='#379432'><b> " + UserData.AvlLimit+ " \u20b9</b></font>";
            prf_wallet.setText(Html.fromHtml(text_));
            prf_mobile.setText(UserData.Mobile);
            prf_email.setText(UserData.Email);
        }

        return Mroot;
    }

    /**
     * Resets the UserData and AppGlobal session state that other screens read, so nothing of the
     * old user stays in these static fields.
     */
    @OnClick(R.id.prf_logout) void logout(){
        UserData.UserId = 0;
        UserData.UserCode = "";
        UserData.UserName = "";
        UserData.Mobile = "";
        UserData.Email = "";
        UserData.SessionKey = "";
        UserData.UserType = 0;
        UserData.ParentId = 0;
        AppGlobal.ActiveSession = false;
        UserData.easypay = false;
        UserData.YMTGRP = false;
        UserData.IsEkoGrp = false;
        // An empty "message" extra is passed to LoginActivity.
        Intent i = new Intent(getActivity(), LoginActivity.class).putExtra("message", "");
        // NEW_TASK with CLEAR_TASK replaces the whole task with LoginActivity, so Back cannot
        // return to this or earlier screens.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
