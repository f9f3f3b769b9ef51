/*
 * Shows the CSF home screen. Each time the fragment starts, it checks the network, shows the
 * progress overlay and asks UserAPIMethod.GetAvailableLimit for the wallet limit; the reply comes
 * back through getResponse as a JSON array. A successful reply stores the amount in the static
 * UserData.AvlLimit and writes it both to this screen and to the static CSFMainActivity.wallet
 * view. Each tile click replaces csf_container with another fragment and pushes the transaction on
 * the back stack, so Back returns here and onStart fetches the limit again. ButterKnife binds the
 * fields in onCreateView and clears them in onDestroyView.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.CSFMainActivity;
import com.nordalio.xpresso.fragments.FragmentTopInList;
import com.nordalio.xpresso.fragments.HelpdeskFragment;
import com.nordalio.xpresso.fragments.LedgerListFrag;
import com.nordalio.xpresso.fragments.TopInPendingFrag;
import com.nordalio.xpresso.fragments.TopInRequestFrag;
import com.nordalio.xpresso.fragments.TransactionListFrag;
import com.nordalio.xpresso.models.UserData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSFHomeFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    /**
     * Kept from the bind call so onDestroyView can release the bindings; it is null once they are
     * released.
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
        Mroot = inflater.inflate(R.layout.fragment_csf_home,null);
        // Binding has to follow inflation because it looks up every annotated field and click
        // target inside Mroot.
        unbinder = ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the three bound fields to null and detaches the click listeners, which is
        // what getResponse's null check relies on. Nulling unbinder keeps a second onDestroyView
        // from unbinding again, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        try{
            // Without a connection only a message is shown and no request is made.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            }else {
                csf_home_process_screen.setVisibility(View.VISIBLE);
                // Passing this makes the fragment the callback, so the result arrives in
                // getResponse, which hides the overlay on each of its outcomes.
                UserAPIMethod.GetAvailableLimit(this);
            }
        }catch (Exception ex){
            // Only a failure thrown while starting the request lands here; the overlay shown just
            // before is hidden again.
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }

    }

    @OnClick(R.id.csf_home_mapedsubcsf_layout)
    void mappedlist(){
        // Replacing removes this fragment's view from csf_container, and addToBackStack lets Back
        // reverse the replace and bring this screen back. Every navigation method below repeats
        // the same pattern with a different fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new MPSubCSFList()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_selfsku_layout)
    void selfSKU(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new SkuListFrag()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_channeltopup_layout)
    void channelTopUp(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new FragmentChannelTopIn()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topin_layout)
    void topIn(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new TopInRequestFrag()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_addsubcsf_layout)
    void addSubCSF(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new AddSubCSFFrag()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_mapsubcsf_layout)
    void mapSubCSF(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new MapSubCSF()).addToBackStack(CSFHomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_addcsp_layout)
    void addCSP(){
        // Navigates nowhere; this tile only shows a message.
        AppUtilities.showMessageDialog(getActivity(),"Coming Soon!!!");
    }

    @Override
    public void getResponse(String str_response) {
        // A reply that arrives after the view is gone is dropped; onStart fetches again on return.
        if (csf_home_process_screen == null) return;
        // Any reply containing "Error: " anywhere is treated as a failure and shown to the user
        // verbatim, before any JSON parsing.
        if (str_response.contains("Error: ")) {
            csf_home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), str_response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(str_response);
                // Only the first object of the array is read; an empty array is reported as no
                // data.
                if (parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of "0" means the server refused, and its description is shown; any
                    // other status is taken as success.
                    if (main_obj.get("status").toString().equals("0")) {
                        csf_home_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    }else {
                        // For example, avlamount "1500" parses to 1500.0, so both views render
                        // "Wallet 1500.0 ₹" with the amount in bold green. The value stays in the
                        // static UserData.AvlLimit after this screen goes away.
                        UserData.AvlLimit=Double.parseDouble(main_obj.get("avlamount").toString());
                        String text1 = "Wallet<font COLOR='#379432'><b> "+ UserData.AvlLimit +" \u20b9</b></font>";
                        csf_home_userwallet_limit.setText(Html.fromHtml(text1));
                        // The activity's static wallet view gets the same text, so its display
                        // matches the home screen.
                        CSFMainActivity.wallet.setText(Html.fromHtml(text1));
                        csf_home_process_screen.setVisibility(View.GONE);
                    }
                }else {
                    csf_home_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }catch (JSONException e){
                csf_home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.csf_home_txnrep_layout)
    void csfTxnLIst(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // This is the same replace-and-push as the tiles above, but here the back stack entry is
        // labelled with HelpdeskFragment's class name rather than this class.
        transaction.replace(R.id.csf_container,new TransactionListFrag()).addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_ledgerrep_layout)
    void csfLedgerList(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new LedgerListFrag()).addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topinrep_layout)
    void csfTopIn() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new FragmentTopInList()).addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.csf_home_topinlist_layout)
    void csfTopInlist() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new TopInPendingFrag()).addToBackStack(HelpdeskFragment.class.getName());
        transaction.commit();
    }
}
