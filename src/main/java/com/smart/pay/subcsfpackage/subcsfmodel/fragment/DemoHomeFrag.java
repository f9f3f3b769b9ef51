/*
 * Shows a home screen with the user's name and code, available limit, mobile and email, all read
 * from the static UserData fields. It offers two actions. One opens SubCSFHomeFrag in the same
 * container, with Back returning here. The other logs out by clearing the session data and
 * restarting at LoginActivity. Views are bound in onCreateView and released in onDestroyView.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.fragment;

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

import com.smart.pay.LoginActivity;
import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.models.UserData;

public class DemoHomeFrag extends Fragment {

    private View Mroot;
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
        Mroot = inflater.inflate(R.layout.fragment_subcsfdemo_home,null);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods. It returns
        // the Unbinder kept for onDestroyView, and the fields are usable only after this line.
        unbinder = ButterKnife.bind(this,Mroot);
        // The profile is filled only when isUserSessionExpire returns true. Otherwise the text
        // views keep their layout defaults.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            String str = UserData.UserName+ " - " +UserData.UserCode;
            prf_usercode.setText(Html.fromHtml(str));
            // Shows the available limit as a bold coloured amount followed by the rupee sign. For
            // example, AvlLimit 250 renders as " 250 ₹".
            str =  "<font COLOR='#379432'><b> "+UserData.AvlLimit +" ₹</b></font>";
            prf_wallet.setText(Html.fromHtml(str));
            prf_mobile.setText(UserData.Mobile);
            prf_email.setText(UserData.Email);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset keeps a repeated onDestroyView from calling unbind twice,
        // which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }


    @OnClick(R.id.subcsfdemohome_listbtn)
    void listpage(){

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding to the back stack under this class name means Back pops the transaction and
        // restores this fragment.
        transaction.replace(R.id.mainsubcsf_container,new SubCSFHomeFrag())
                .addToBackStack(DemoHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.subcsfdemohome_logout)
    void logout(){
        // Resets the static session fields so later screens do not see the previous user's
        // identity or key.
        UserData.UserId = 0;
        UserData.UserCode = "";
        UserData.UserName = "";
        UserData.Mobile = "";
        UserData.Email = "";
        UserData.SessionKey = "";
        UserData.UserType = 0;
        UserData.ParentId = 0;
        AppGlobal.ActiveSession = false;

        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.putExtra("message","");
        // CLEAR_TASK together with NEW_TASK starts LoginActivity in a fresh task and removes the
        // existing activities, so Back cannot return to this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }


}
