/*
 * Shows the user's name, code, available limit, mobile and email, read from the static UserData
 * fields, and offers two actions. One action replaces the shared container with SubCSFHomeFrag,
 * and the other clears the user data and opens LoginActivity. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView, so the annotated fields are usable only between
 * those two calls.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ns.aeps.LoginActivity;
import com.ns.aeps.R;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.models.UserData;

public class DemoHomeFrag extends Fragment {
    @BindView(R.id.subcsfdemohome_usercode)
    TextView prf_usercode;
    @BindView(R.id.subcsfdemohome_wallet)
    TextView prf_wallet;
    @BindView(R.id.subcsfdemohome_mobile)
    TextView prf_mobile;
    @BindView(R.id.subcsfdemohome_email)
    TextView prf_email;
    @BindView(R.id.subcsfdemohome_listbtn)
    Button subcsfdemohome_listbtn;
    /**
     * Root view returned from onCreateView and cleared in onDestroyView.
     */
    private View Mroot;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so layout parameters on the layout's root element are not
        // applied and the view is not attached here.
        Mroot = inflater.inflate(R.layout.fragment_subcsfdemo_home, null);
        unbinder = ButterKnife.bind(this, Mroot);
        // The profile texts are filled only when isUserSessionExpire returns true; otherwise the
        // views keep the text from the layout.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            String userdet = UserData.UserName + " - " + UserData.UserCode;
            prf_usercode.setText(Html.fromHtml(userdet));

            // Renders the available limit in bold, colored text followed by the rupee sign,
            // through Html.fromHtml.
            userdet = "<font COLOR='#379432'><b> " + UserData.AvlLimit + " \u20B9</b></font>";
            prf_wallet.setText(Html.fromHtml(userdet));
            prf_mobile.setText(UserData.Mobile);
            prf_email.setText(UserData.Email);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset below prevent a second unbind, which would throw
        // IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }


    @OnClick(R.id.subcsfdemohome_listbtn)
    void listpage() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding the transaction to the back stack lets Back bring this fragment back after
        // SubCSFHomeFrag.
        fragmentTransaction.replace(R.id.mainsubcsf_container, new SubCSFHomeFrag()).addToBackStack(DemoHomeFrag.class.getName());
        fragmentTransaction.commit();
    }


    @OnClick(R.id.subcsfdemohome_logout)
    void logout() {
        UserData.UserId = 0;
        UserData.UserCode = "";
        UserData.UserName = "";
        UserData.Mobile = "";
        UserData.Email = "";
        UserData.SessionKey = "";
        UserData.UserType = 0;
        UserData.ParentId = 0;
        AppGlobal.ActiveSession = false;
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("message", "");
        // These flags start LoginActivity in a cleared task, so Back from the login screen cannot
        // return to this fragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
