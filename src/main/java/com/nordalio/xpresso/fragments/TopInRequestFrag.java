/*
 * Drives a multi-step top-in request screen. When the session check passes, it resets part of the
 * shared static form state and loads five lists in a fixed chain: getFromData, getFromDataKiosk,
 * RemitterBank, BeneficieryBank, then KioskBank. api_name records which request is outstanding,
 * and getResponse uses it to choose the parsing branch, fill the matching AppGlobal list and start
 * the next request. After the last reply the pager of pages is attached, and the progress overlay
 * is hidden at that point or on an error. The static fields hold form values shared with the
 * pages, and the static taskEventInteface lets a page ask this fragment to change the current page
 * through getEvent.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.layer_net.stepindicator.StepIndicator;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.ScreenSlidePagerAdapter;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.LockableViewPager;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.TopInAPIMethod;
import com.nordalio.xpresso.applibrary.ZoomOutPageTransformer;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.TopInBenefBankData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInRequestFrag extends Fragment implements ApiDataInterface,TaskEventInteface
{
    private View Mroot;
    private PagerAdapter mPagerAdapter;
    /**
     * These static form values are shared with the pager pages. onCreateView resets only amount,
     * visible, selectedId, TopInMode, TopInFromId and KioskId, so the other fields keep whatever
     * an earlier use left in them.
     */
    public static int KioskId=0,TopInFromId=0,TopInMode=0,RemitterBankId=0,benef_BankId=0,selectedId=0;
    public static String amount = "",deposit_date="",BankName="",AccNo="",IfscCode="",RemitterBankName="";
    public static boolean visible=true;
    /**
     * Set in onCreateView so the pages can reach getEvent. It points at the latest instance
     * while that instance has a view, and is cleared in onDestroyView.
     */
    public static TaskEventInteface taskEventInteface;
    /**
     * Name of the request in flight. It is set just before each call so getResponse can tell which
     * list the reply belongs to.
     */
    private String api_name = "";
    @BindView(R.id.topin_pager) LockableViewPager topin_pager;
    @BindView(R.id.topin_step_indicator) StepIndicator topin_step_indicator;
    @BindView(R.id.topin_tag) TextView topin_tag;
    @BindView(R.id.topin_process_screen) LinearLayout topin_process_screen;

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Mroot = inflater.inflate(R.layout.fragment_topinrequest, null);
        ButterKnife.bind(this, Mroot);
        // Assigned before the session check, so the reference exists even when the setup below is
        // skipped.
        taskEventInteface = this;
        // Setup and loading run only when AppUtilities.isUserSessionExpire returns true. Otherwise
        // the view is returned with no pager adapter and no request made.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Uses the child fragment manager, so the page fragments are managed by this fragment.
            // The adapter is only attached to the pager once the chain finishes.
            mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
            topin_pager.setPageTransformer(true, new ZoomOutPageTransformer());
            try {
                amount = "";
                visible = false;
                selectedId = 0;
                TopInMode = 0;
                TopInFromId = 0;
                KioskId = 0;
                // Starts the chain with the getFromData request. LoadData catches its own
                // exceptions and shows them itself.
                LoadData();
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
        return Mroot;
    }

    @Override
    public void getResponse(String response)
    {
        // An error reply hides the overlay and ends the chain, because no further request is made.
        if (response.contains("Error: ")) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else
        {
            try {
                JSONArray parent_array=new JSONArray(response);
                // An empty array matches no branch, so no list is filled and no next request is
                // issued.
                if (parent_array.length()!=0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // In every branch, a status of "0" shows the description, but the code after
                    // the if/else still starts the next request. The chain therefore runs to its
                    // end even after a failure message.
                    if (api_name.equals("getFromData"))
                    {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            if (AppGlobal.topInFrom_xpresso_array != null) {
                                AppGlobal.topInFrom_xpresso_array.clear();
                            } else {
                                AppGlobal.topInFrom_xpresso_array = new ArrayList<>();
                            }
                            JSONArray list = main_obj.getJSONArray("list");
                            // A fixed entry with id 0 is always placed first, ahead of the server
                            // entries.
                            AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData("Example Company", 0));
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                // Each row can add up to two entries: the puser pair when UserType
                                // is above 1, and the popuser pair as well when UserType is above
                                // 2. Ids 2 and 3 are skipped. For example, with UserType 3,
                                // puserid 5 and popuserid 2, only the entry with id 5 is added.
                                // The same id appearing in several rows is added each time.
                                if (AppGlobal.userData.UserType>1) {

                                    if (Integer.parseInt(obj.getString("puserid")) != 2
                                    && Integer.parseInt(obj.getString("puserid")) != 3)
                                    {
                                        AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("pnamewithcode"), Integer.parseInt(obj.getString("puserid"))));
                                    }
                                }
                                if (AppGlobal.userData.UserType>2) {

                                    if (Integer.parseInt(obj.getString("popuserid").toString()) != 2
                                    && Integer.parseInt(obj.getString("popuserid").toString()) != 3)
                                    {
                                        AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("popnamewithcode"), Integer.parseInt(obj.getString("popuserid"))));
                                    }
                                }
                            }
                        }
                        // Runs whether or not the status check above passed.
                        try {
                            api_name = "getFromDataKiosk";
                            TopInAPIMethod.ListUnits(this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                    else if (api_name.equals("getFromDataKiosk"))
                    {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            if (AppGlobal.topInFrom_kiosk_array != null) {
                                AppGlobal.topInFrom_kiosk_array.clear();
                            } else {
                                AppGlobal.topInFrom_kiosk_array = new ArrayList<>();
                            }
                            JSONArray list = main_obj.getJSONArray("list");

                            // Only units whose UNIT_ID is 3 are kept. An empty list instead gets a
                            // "--Select--" entry with id 0. A non-empty list that contains no unit
                            // with id 3 leaves the array empty.
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject object = list.getJSONObject(i);
                                    if (Integer.parseInt(object.get("UNIT_ID").toString()) == 3) {
                                        AppGlobal.topInFrom_kiosk_array.add(new ServicesProviderData(object.get("UNIT_NAME").toString(), Integer.parseInt(object.get("UNIT_ID").toString())));
                                    }
                                }
                            } else {
                                AppGlobal.topInFrom_kiosk_array.add(new ServicesProviderData("--Select--", 0));
                            }
                        }
                        try {
                            api_name = "RemitterBank";
                            TopInAPIMethod.ListBank("ListBank",0,this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                    else if (api_name.equals("RemitterBank"))
                    {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            if (AppGlobal.topin_remitter_bank_array != null) {
                                AppGlobal.topin_remitter_bank_array.clear();
                            } else {
                                AppGlobal.topin_remitter_bank_array = new ArrayList<>();
                            }
                            JSONArray list = main_obj.getJSONArray("list");
                            // Placeholder at index 0, with id 0 and an empty code, ahead of the
                            // real banks. A null bankcode is stored as "".
                            AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData("Select Bank", 0,""));
                            for (int i = 0; i < list.length(); i++) {

                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")),object.isNull("bankcode")?"":object.get("bankcode").toString()));
                            }
                        }
                        try {
                            api_name = "BeneficieryBank";
                            // Uses the same ListBeneBank call as the kiosk bank request; only the
                            // number argument differs, 1 here and 2 there.
                            TopInAPIMethod.ListBank("ListBeneBank",1,this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                    else if (api_name.equals("BeneficieryBank"))
                    {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            if (AppGlobal.topin_benef_bank_array != null) {
                                AppGlobal.topin_benef_bank_array.clear();
                            } else {
                                AppGlobal.topin_benef_bank_array = new ArrayList<>();
                            }
                            JSONArray list = main_obj.getJSONArray("list");
                            // Placeholder at index 0, with id 0 and an empty account number and
                            // IFSC code.
                            AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData("Select Bank", 0,"",""));
                            for (int i = 0; i < list.length(); i++) {

                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")),object.getString("accno"),object.getString("ifsccode")));
                            }
                        }
                        try {
                            api_name = "KioskBank";
                            TopInAPIMethod.ListBank("ListBeneBank",2,this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                    else if (api_name.equals("KioskBank"))
                    {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            if (AppGlobal.topin_kiosk_bank_array != null) {
                                AppGlobal.topin_kiosk_bank_array.clear();
                            } else {
                                AppGlobal.topin_kiosk_bank_array = new ArrayList<>();
                            }
                            JSONArray list = main_obj.getJSONArray("list");

                            // Unlike the other bank lists, this one gets no placeholder, so an
                            // empty reply list leaves the array empty.
                            for (int i = 0; i < list.length(); i++) {

                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_kiosk_bank_array.add(new TopInBenefBankData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")),object.getString("accno"),object.getString("ifsccode")));
                            }
                        }
                        // The pager is set up only after the last reply, once all five lists have
                        // been handled. The indicator is made non-clickable and the pager
                        // non-swipeable before the adapter is set, and getEvent changes the page
                        // with setCurrentItem.
                        topin_step_indicator.setClickable(false);
                        topin_pager.setSwipeable(false);
                        topin_pager.setAdapter(mPagerAdapter);
                        topin_step_indicator.setupWithViewPager(topin_pager);
                        topin_process_screen.setVisibility(View.GONE);
                    }
                }
            }
            catch (JSONException e)
            {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private void LoadData() throws Exception
    {
        try
        {
            // Without a network connection, a message is shown, the overlay stays hidden and no
            // request is made.
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                topin_process_screen.setVisibility(View.VISIBLE);
                // api_name must be set before the call so the first reply is parsed as the
                // getFromData list.
                api_name = "getFromData";
                TopInAPIMethod.ListManagerForUser(this);
            }
        }
        catch (Exception ex)
        {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    @Override
    public void onDestroyView()
    {
        // The reference is cleared only if it still points at this instance, so a newer instance
        // that has already set it keeps working.
        if (taskEventInteface == this)
            taskEventInteface = null;
        super.onDestroyView();
    }

    @Override
    public void getEvent(String tag, int position)
    {
        // Tags other than "changePagerIndex" are ignored. The position is passed straight to the
        // pager without a range check.
        if (tag.equals("changePagerIndex"))
            topin_pager.setCurrentItem(position);
    }
}
