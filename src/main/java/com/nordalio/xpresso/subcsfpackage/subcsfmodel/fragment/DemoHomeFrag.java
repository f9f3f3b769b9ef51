/*
 * Shows the logged-in user's name, code, available limit, mobile and email from the shared
 * AppGlobal.userData. It offers two actions: opening SubCSFHomeFrag in the subcsf container, and
 * logging out. Views are bound with ButterKnife in onCreateView and released in onDestroyView, and
 * both actions run through the @OnClick handlers wired by that binding.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.nordalio.xpresso.LoginActivity;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.models.UserData;

public class DemoHomeFrag extends Fragment {

    private View Mroot;
    /**
     * Returned by the bind call and released in onDestroyView; the view fields are null after
     * that.
     */
    private Unbinder unbinder;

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied from a container.
        Mroot = inflater.inflate(R.layout.fragment_subcsfdemo_home, null);


        unbinder = ButterKnife.bind(this,Mroot);

        // The profile views are filled only when this returns true; otherwise they keep the text
        // from the layout.
        boolean UserInfo = AppUtilities.isUserSessionExpire(getActivity());

        if(UserInfo){

            String UserDetails = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
            prf_usercode.setText(Html.fromHtml(UserDetails));
            // The limit is shown in bold green with a rupee sign after it. For example, AvlLimit
            // 1500 displays as " 1500 ₹", with the leading space coming from the markup.
            UserDetails = "<font COLOR='#379432'><b> "+ AppGlobal.userData.AvlLimit+ " ₹"+ "</b></font>";
            prf_wallet.setText(Html.fromHtml(UserDetails));

            prf_mobile.setText(AppGlobal.userData.Mobile);
            prf_email.setText(AppGlobal.userData.Email);
        }

        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder after use stops a second onDestroyView from calling unbind again,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    /**
     * Replaces the content of mainsubcsf_container with a new SubCSFHomeFrag and records the step
     * under this class name, so Back pops it and returns here. getActivity must not be null.
     */
    @OnClick(R.id.subcsfdemohome_listbtn) void listpage(){
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fr = fm.beginTransaction();
        fr.replace(R.id.mainsubcsf_container,new SubCSFHomeFrag()).addToBackStack(DemoHomeFrag.class.getName());
        fr.commit();
    }

    @OnClick(R.id.subcsfdemohome_logout) void logout(){

        AppGlobal.userData.UserId = 0;
        AppGlobal.userData.UserCode = "";
        AppGlobal.userData.UserName = "";
        AppGlobal.userData.Mobile = "";
        AppGlobal.userData.Email = "";
        AppGlobal.userData.SessionKey = "";
        AppGlobal.userData.UserType = 0;
        AppGlobal.userData.ParentId = 0;

        // Session identification
        AppGlobal.ActiveSession = false;

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("message", "");
        // These flags start LoginActivity in a fresh task and clear the existing one, so Back
        // cannot reach this screen after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
