/*
 * Home screen fragment. Each time it starts, it asks UserAPIMethod for the available wallet limit
 * and shows it when the reply arrives in getResponse. The limit is stored in
 * AppGlobal.userData.AvlLimit and also written to CSFMainActivity.wallet. The progress screen is
 * shown while the request runs and is hidden on every reply path. Each tile replaces the content
 * of csf_container with another fragment and adds the change to the back stack, so Back returns to
 * this screen. unbinder is non-null only while the view is bound, and getResponse checks it before
 * touching any view.
 */
package com.ns.aeps.csfpackage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.csfpackage.CSFMainActivity;
import com.ns.aeps.fragments.FragmentTopInList;
import com.ns.aeps.fragments.HelpdeskFragment;
import com.ns.aeps.fragments.LedgerListFrag;
import com.ns.aeps.fragments.TopInPendingFrag;
import com.ns.aeps.fragments.TopInRequestFrag;
import com.ns.aeps.fragments.TransactionListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFHomeFrag extends Fragment implements ApiDataInterface {

    /**
     * Root view from onCreateView; cleared in onDestroyView.
     */
    private View Mroot;
    /**
     * Non-null only between onCreateView and onDestroyView; getResponse uses this to detect a view
     * that is gone.
     */
    private Unbinder unbinder;

    @BindView(R.id.csf_home_process_screen)
    LinearLayout csf_home_process_screen;

    @BindView(R.id.csf_home_userwallet_limit)
    TextView csf_home_userwallet_limit;

    @BindView(R.id.csf_home_topinrep_layout)
    RelativeLayout csf_home_topinrep_layout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        Mroot = inflater.inflate(R.layout.fragment_csf_home, null);
        // Binding must happen before onStart and the click handlers read the annotated fields.
        unbinder = ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The catch covers failures from the network check and from starting the request, and it
        // hides the progress screen.
        try{
            //load available wallet limit -- API Call
            if(!AppUtilities.isNetworkConnected(getActivity())){
                String response = getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.";
                AppUtilities.showMessageDialog(getActivity(),response);
            }else {
                // Shown before the request starts; every branch of getResponse hides it again.
                csf_home_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAvailableLimit(this);
            }
        }catch (Exception e){
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }

    }

    @OnClick(R.id.csf_home_mapedsubcsf_layout)
    void mappedlist(){
        // Adds the back-stack entry under this class's name, so Back pops MPSubCSFList and shows
        // this screen again.
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new MPSubCSFList()).addToBackStack(CSFHomeFrag.class.getName());
        ft.commit();
    }


    @Override
    public void getResponse(String apiresponse) {
        // A reply that arrives after the view is gone is dropped; onStart fetches again on return.
        if (unbinder == null) {
            return;
        }
        // A reply that contains "Error: " anywhere is treated as a failure and shown to the user
        // as it arrived.
        if (apiresponse.contains("Error: ")) {
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), apiresponse);
        } else {
            try {

                // The reply is expected to be a JSON array whose first object has a status field.
                // Only that first object is read, and any extra elements are ignored.
                JSONArray parent_array = new JSONArray(apiresponse);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The status is compared as text, so both the number 0 and the string "0"
                    // select the failure branch and show the description.
                    if (main_obj.get("status").toString().equals("0")) {
                        String getMSG = main_obj.get("description").toString();
                        csf_home_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),getMSG);
                    }else{
                        // Example: {"status":"1","avlamount":"1500.5"} sets AvlLimit to 1500.5.
                        double AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        AppGlobal.userData.AvlLimit = AvlLimit;

                        // For 1500.5 this builds "Wallet" followed by a bold green " 1500.5 ₹".
                        // Html.fromHtml turns the font and bold tags into styled text.
                        String txted = "Wallet"+"<font COLOR='#379432'>"+"<b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>";

                        csf_home_userwallet_limit.setText(Html.fromHtml(txted));
                        // Writes the same text to the activity's static wallet view so both places
                        // show the same limit.
                        CSFMainActivity.wallet.setText(Html.fromHtml(txted));
                        csf_home_process_screen.setVisibility(View.GONE);
                    }

                } else {
                    // An empty array hides the progress screen and reports that no data was found.
                    csf_home_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                csf_home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }

        }
    }

    @OnClick(R.id.csf_home_selfsku_layout)
    void selfSKU(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_channeltopup_layout)
    void channelTopUp(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new FragmentChannelTopIn()).addToBackStack(CSFHomeFrag.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_topin_layout)
    void topIn(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new TopInRequestFrag()).addToBackStack(CSFHomeFrag.class.getName());
        ft.commit();
    }
    @OnClick(R.id.csf_home_addsubcsf_layout)
    void addSubCSF(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new AddSubCSFFrag()).addToBackStack(CSFHomeFrag.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_mapsubcsf_layout)
    void mapSubCSF(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new MapSubCSF()).addToBackStack(CSFHomeFrag.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_addcsp_layout)
    void addCSP(){
        // Shows a dialog only and does not navigate.
        AppUtilities.showMessageDialog(getActivity(),"Coming Soon!!!");
    }

    @OnClick(R.id.csf_home_topinrep_layout)
    void csfTopIn(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // These report tiles label their back-stack entry with HelpdeskFragment's class name. The
        // label only matters to code that pops by name, and Back still returns to this screen.
        ft.replace(R.id.csf_container, new FragmentTopInList()).addToBackStack(HelpdeskFragment.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_txnrep_layout)
    void csfTxnLIst(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new TransactionListFrag()).addToBackStack(HelpdeskFragment.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_ledgerrep_layout)
    void csfLedgerList(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new LedgerListFrag()).addToBackStack(HelpdeskFragment.class.getName());
        ft.commit();
    }

    @OnClick(R.id.csf_home_topinlist_layout)
    void csfTopInlist(){
        android.support.v4.app.FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.csf_container, new TopInPendingFrag()).addToBackStack(HelpdeskFragment.class.getName());
        ft.commit();
    }

}
