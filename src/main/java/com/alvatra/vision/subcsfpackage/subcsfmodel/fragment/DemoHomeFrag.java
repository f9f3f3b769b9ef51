/*
 * Shows the user's name, code, balance, mobile and email on a home screen, and offers two actions:
 * open a list screen or sign out. onCreateView inflates the layout, binds the views and fills them
 * from the static UserData fields, and onDestroyView unbinds them. The click handlers either swap
 * this fragment out of the activity's container or reset UserData and relaunch the login screen.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.fragment;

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

import com.alvatra.vision.LoginActivity;
import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.UserData;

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
     * Kept for the life of the view and cleared in onDestroyView along with the unbinder.
     */
    private View Mroot;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.Mroot = inflater.inflate(R.layout.fragment_subcsfdemo_home, null);
        unbinder = ButterKnife.bind(this, Mroot);
        // The views are filled only when isUserSessionExpire returns true; otherwise they keep
        // whatever text the layout gives them.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            String date = UserData.UserName+" - "+ UserData.UserCode;
            prf_usercode.setText(Html.fromHtml(date));
            // The balance is shown as bold coloured markup followed by a rupee sign, so an
            // AvlLimit of 500 displays as a bold " 500 ₹".
            date = "<font COLOR='#379432'><b> "+ UserData.AvlLimit+" ₹</b></font>";
            prf_wallet.setText(Html.fromHtml(date));
            prf_mobile.setText(UserData.Mobile);
            prf_email.setText(UserData.Email);
        }

      return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbind throws on a second call; nulling the unbinder afterwards makes it
        // run at most once per view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.subcsfdemohome_listbtn)
    void listpage() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Added to the back stack so Back returns to this screen instead of leaving the activity.
        ft.replace(R.id.mainsubcsf_container, new SubCSFHomeFrag()).addToBackStack(DemoHomeFrag.class.getName());
        ft.commit();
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
        Intent login = new Intent(getActivity(), LoginActivity.class);
        login.putExtra("message", "");
        // The flags start login in a fresh task and clear the existing one, so Back from the login
        // screen does not return here.
        login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);

    }
}
