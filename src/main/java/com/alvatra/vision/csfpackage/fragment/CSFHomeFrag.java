/*
 * Home screen of the CSF section: it shows the user's wallet balance and a set of tiles, each
 * opening another screen. onCreateView inflates the layout and binds fields and click handlers
 * through Butter Knife, and onDestroyView releases that binding. Each onStart checks the network
 * and requests the available limit with this fragment as the callback. getResponse parses the
 * reply and stores the amount in AppGlobal.userData.AvlLimit. It then writes the formatted balance
 * both into this screen's label and into CSFMainActivity.wallet. The progress panel
 * csf_home_process_screen is shown before the request and hidden on each outcome in getResponse.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.csfpackage.CSFMainActivity;
import com.alvatra.vision.fragments.FragmentTopInList;
import com.alvatra.vision.fragments.HelpdeskFragment;
import com.alvatra.vision.fragments.LedgerListFrag;
import com.alvatra.vision.fragments.TopInPendingFrag;
import com.alvatra.vision.fragments.TopInRequestFrag;
import com.alvatra.vision.fragments.TransactionListFrag;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFHomeFrag extends Fragment implements ApiDataInterface {

    /**
     * Root view of the inflated layout, kept from onCreateView until onDestroyView.
     */
    private View Mroot;
    /**
     * Handle from ButterKnife.bind; unbinding twice throws, so it is set to null after use.
     */
    private Unbinder unbinder;
    @BindView(R.id.csf_home_userwallet_limit)
    TextView csf_home_userwallet_limit;
    @BindView(R.id.csf_home_process_screen)
    LinearLayout csf_home_process_screen;
    @BindView(R.id.csf_home_topinrep_layout)
    RelativeLayout csf_home_topinrep_layout;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters declared on the layout's root are not
        // resolved against the container.
        Mroot = inflater.inflate(R.layout.fragment_csf_home, null);
        // Fills the @BindView fields and attaches the @OnClick handlers; it needs the inflated
        // Mroot, so it must follow inflate.
        unbinder = ButterKnife.bind(this,Mroot);
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so getResponse can tell the view is gone by checking
        // csf_home_process_screen.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    /**
     * Replaces whatever is in csf_container with the top-in list and pushes the change onto the
     * back stack, so Back returns to this home screen; the entry's name is taken from
     * HelpdeskFragment.
     */
    @OnClick(R.id.csf_home_topinrep_layout)
    void csfTopIn(){
        FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.csf_container, new FragmentTopInList()).addToBackStack(HelpdeskFragment.class.getName());
        transaction2.commit();
    }

    /**
     * Each tile handler below follows the same pattern: replace csf_container with a new screen
     * and record the transaction so Back restores this one.
     */
    @OnClick(R.id.csf_home_mapedsubcsf_layout)
    void mappedlist(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new MPSubCSFList()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_selfsku_layout)
    void selfSKU(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_channeltopup_layout)
    void channelTopUp(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new FragmentChannelTopIn()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topin_layout)
    void topIn(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new TopInRequestFrag()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_addsubcsf_layout)
    void addSubCSF(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new AddSubCSFFrag()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_mapsubcsf_layout)
    void mapSubCSF(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new MapSubCSF()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    /**
     * This tile opens no screen; it only shows a message dialog.
     */
    @OnClick(R.id.csf_home_addcsp_layout)
    void addCSP(){
        AppUtilities.showMessageDialog(getActivity(),"Coming Soon!!!");
    }
    /**
     * The transaction, ledger and pending top-in reports use back-stack entries named after
     * HelpdeskFragment, as csfTopIn does.
     */
    @OnClick(R.id.csf_home_txnrep_layout)
    void csfTxnLIst(){
        FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.csf_container, new TransactionListFrag()).addToBackStack(HelpdeskFragment.class.getName());
        transaction2.commit();
    }

    @OnClick(R.id.csf_home_ledgerrep_layout)
    void csfLedgerList(){
        FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.csf_container, new LedgerListFrag()).addToBackStack(HelpdeskFragment.class.getName());
        transaction2.commit();
    }

    @OnClick(R.id.csf_home_topinlist_layout)
    void csfTopInlist(){
        FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
        transaction2.replace(R.id.csf_container, new TopInPendingFrag()).addToBackStack(HelpdeskFragment.class.getName());
        transaction2.commit();
    }

    /**
     * Runs each time the fragment becomes visible, including on return from a screen pushed by a
     * tile, so the balance is fetched again then.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // Offline: only a dialog is shown; the progress panel stays hidden and no request is
            // made.
            if(!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }else {
                csf_home_process_screen.setVisibility(View.VISIBLE);
                // The reply is delivered to getResponse, which hides the panel again.
                UserAPIMethod.GetAvailableLimit(this);
            }
        }catch (Exception ex){
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    @Override
    public void getResponse(String response) {
        // A reply that arrives after the view is gone is dropped; onStart fetches again on return.
        if (csf_home_process_screen == null) return;
        // A reply containing "Error: " anywhere is treated as a failure, and its text is shown as
        // is.
        if(response.contains("Error: ")){
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else {
            try {
                // The reply is expected to be a JSON array whose first object carries status and
                // either description or avlamount; a missing key or malformed text throws
                // JSONException, handled below.
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status "0" means the server refused, and its description is shown to the
                    // user.
                    if(main_obj.get("status").toString().equals("0")){
                        csf_home_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    }else{
                        // Example: avlamount "1500" gives AvlLimit 1500.0, and the label becomes
                        // "Wallet" followed by bold green "1500.0 ₹" once the markup is rendered.
                        AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        String wallet = "Wallet<font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>";
                        csf_home_userwallet_limit.setText(Html.fromHtml(wallet));
                        // The activity's static wallet label is updated too, so both places show
                        // the same figure.
                        CSFMainActivity.wallet.setText(Html.fromHtml(wallet));
                        csf_home_process_screen.setVisibility(View.GONE);
                    }
                }else{
                    // An empty array is reported as no data.
                    csf_home_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException ex) {
                csf_home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }
}
