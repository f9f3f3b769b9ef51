/*
 * Loads, through a fixed chain of five requests, the lists a multi-step top-in form needs, and
 * then turns on a locked step pager. onCreateView resets part of the shared static form state and
 * calls LoadData, which sends the first request. Each reply arrives in getResponse, which uses
 * api_name to tell which reply it holds, fills one AppGlobal list, sets api_name to the next step
 * and sends the next request. The adapter is attached and the loading view hidden only after the
 * fifth reply. Pages then change only through getEvent, because swiping and step clicks are turned
 * off.
 */
package com.smart.pay.fragments;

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
import com.smart.pay.R;
import com.smart.pay.adapters.ScreenSlidePagerAdapter;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.LockableViewPager;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.applibrary.TopInAPIMethod;
import com.smart.pay.applibrary.ZoomOutPageTransformer;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.TopInBenefBankData;
import com.smart.pay.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the response callback for every TopInAPIMethod call it makes and, through the static
 * taskEventInteface, as the receiver of pager events.
 */
public class TopInRequestFrag extends Fragment implements ApiDataInterface,TaskEventInteface {

    ///////////////////////////////////////////////////// Variable Declaration Start ///////////////////////////////////////////////////////////////

    @BindView(R.id.topin_process_screen)
    LinearLayout topin_process_screen;
    @BindView(R.id.topin_tag)
    TextView topin_tag;


    /**
     * These public static fields hold form state outside any one instance. onCreateView resets
     * only amount, visible, selectedId, TopInMode, TopInFromId and KioskId, so the bank, account,
     * IFSC and date fields keep whatever an earlier run left in them.
     */
    public static int TopInMode=0;
    public static int TopInFromId=0;
    public static int RemitterBankId=0;
    public static String amount="";
    public static String deposit_date="";
    public static int KioskId=0;
    public static String BankName="";
    public static int benef_BankId=0;
    public static String AccNo="";
    public static String IfscCode="";
    public static String RemitterBankName="";
    public static int selectedId = 0;
    public static boolean visible=true;

    @BindView(R.id.topin_step_indicator)
    StepIndicator topin_step_indicator;

    @BindView(R.id.topin_pager)
    LockableViewPager topin_pager;

    /**
     * Root view inflated in onCreateView and returned as the fragment's view.
     */
    private View Mroot;

    /**
     * Created in onCreateView, but given to the pager only once the last list has loaded.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Points at the most recently created instance while it has a view, so getEvent calls reach
     * the newest fragment. It is cleared in onDestroyView.
     */
    public static TaskEventInteface taskEventInteface;

    /////////////////////////////////////////////////////// Variable Declaration End ///////////////////////////////////////////////////////////////

    private String api_name = "";

    ///////////////////////////////////////////////////// Create View Start ///////////////////////////////////////////////////////////////

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the @BindView fields are filled before anything
        // below uses them.
        Mroot = inflater.inflate(R.layout.fragment_topinrequest, null);
        ButterKnife.bind(this, Mroot);

        ///////////////////////////////////////////////////////// Check Login //////////////////////////////////////////////

        taskEventInteface=this;

        // Loading runs only when this check returns true; otherwise the view is returned with no
        // pager adapter and no request sent.
        if (AppUtilities.isUserSessionExpire(getActivity()))
        {

            mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
            topin_pager.setPageTransformer(true, new ZoomOutPageTransformer());
            try
            {
                // Clears the selection state before the first request so a new form does not start
                // from the previous run's choices.
                amount = "";
                visible = false;
                selectedId = 0;
                TopInMode = 0;
                TopInFromId = 0;
                KioskId = 0;
                LoadData();
            }
            catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

        return  Mroot;
    }

    /////////////////////////////////////////////////////// Create View End  ///////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////// Process Response Start ///////////////////////////////////////////////////////////

    @Override
    public void getResponse(String result) {

        // Any reply containing the text "Error: " counts as a failure: the loader is hidden, the
        // text is shown and no further request is sent.
        if (result.contains("Error: ")) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), result);

        } else {
            try {
                JSONArray parent_array = new JSONArray(result);
                // An empty top-level array skips every branch, so the chain ends with no further
                // request.
                if (parent_array.length() != 0) {

                    // Only the first object is read, and it carries the status, the description
                    // and the list.
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // Step 1 of 5 fills the provider list.
                    if (api_name.equals("getFromData")) {
                        // A status of "0" shows the server description instead of filling the
                        // list, yet the request below still runs, so the chain continues with the
                        // array unchanged.
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Reused if it exists and created on first use; either way this step
                            // starts it empty.
                            if (AppGlobal.topInFrom_xpresso_array != null)
                                AppGlobal.topInFrom_xpresso_array.clear();
                            else
                                AppGlobal.topInFrom_xpresso_array = new ArrayList<>();

                            JSONArray list = main_obj.getJSONArray("list");

                            // User type 1 gets one fixed entry with id 0 and ignores the list. For
                            // types above 1, each list row can add up to two entries.
                            if (UserData.UserType == 1) {
                                AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData("Example Payments Pvt. Ltd.", 0));
                            } else {

                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);

                                    // The p-entry is added when the type is above 1 and puserid is
                                    // neither 2 nor 3. The pop-entry below needs a type above 2
                                    // and the same test on popuserid. Example: type 3 with puserid
                                    // 5 and popuserid 2 adds only the p-entry; type 2 never adds
                                    // pop-entries; type 0 or below adds nothing.
                                    if (UserData.UserType > 1 && Integer.parseInt(obj.getString("puserid")) != 2 && Integer.parseInt(obj.getString("puserid")) != 3)
                                        AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("pnamewithcode"), Integer.parseInt(obj.getString("puserid"))));

                                    if (UserData.UserType > 2 && Integer.parseInt(obj.getString("popuserid").toString()) != 2 && Integer.parseInt(obj.getString("popuserid").toString()) != 3)
                                        AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("popnamewithcode"), Integer.parseInt(obj.getString("popuserid"))));
                                }
                            }
                        }

                        // Step 2 is requested after step 1 whether step 1 filled the list or
                        // showed a status-0 message.
                        try {
                            api_name = "getFromDataKiosk";
                            TopInAPIMethod.ListUnits(this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    } else if (api_name.equals("getFromDataKiosk")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topInFrom_kiosk_array != null)
                                AppGlobal.topInFrom_kiosk_array.clear();
                            else
                                AppGlobal.topInFrom_kiosk_array = new ArrayList<>();

                            JSONArray list = main_obj.getJSONArray("list");
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject object = list.getJSONObject(i);
                                    // Only units whose UNIT_ID is 3 are kept, so a non-empty list
                                    // with no such unit leaves the array empty.
                                    if (Integer.parseInt(object.get("UNIT_ID").toString()) == 3)
                                        AppGlobal.topInFrom_kiosk_array.add(new ServicesProviderData(object.get("UNIT_NAME").toString(), Integer.parseInt(object.get("UNIT_ID").toString())));
                                }
                            } else {
                                // An empty list gets a single placeholder with id 0.
                                AppGlobal.topInFrom_kiosk_array.add(new ServicesProviderData("--Select--", 0));
                            }
                        }

                        try {
                            api_name = "RemitterBank";
                            TopInAPIMethod.ListBank("ListBank", 0, this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    } else if (api_name.equals("RemitterBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topin_remitter_bank_array != null)
                                AppGlobal.topin_remitter_bank_array.clear();
                            else
                                AppGlobal.topin_remitter_bank_array = new ArrayList<>();

                            JSONArray list = main_obj.getJSONArray("list");

                            // Index 0 is a placeholder with id 0, so the real banks start at index
                            // 1.
                            AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData("Select Bank", 0, ""));

                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                // A null bankcode is stored as an empty string.
                                AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")), object.isNull("bankcode")?"":object.get("bankcode").toString()));
                            }
                        }

                        try {
                            api_name = "BeneficieryBank";
                            // Uses the same ListBank name as the kiosk-bank step below; only the
                            // second argument differs, 1 here and 2 there.
                            TopInAPIMethod.ListBank("ListBeneBank", 1, this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    } else if (api_name.equals("BeneficieryBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topin_benef_bank_array != null)
                                AppGlobal.topin_benef_bank_array.clear();
                            else
                                AppGlobal.topin_benef_bank_array = new ArrayList<>();

                            JSONArray list = main_obj.getJSONArray("list");

                            // Placeholder at index 0 with id 0 and an empty account and IFSC, as
                            // in the remitter list.
                            AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData("Select Bank", 0, "", ""));

                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")), object.getString("accno"), object.getString("ifsccode")));
                            }
                        }

                        try {
                            api_name = "KioskBank";
                            TopInAPIMethod.ListBank("ListBeneBank", 2, this);
                        } catch (Exception ex) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    } else if (api_name.equals("KioskBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topin_kiosk_bank_array != null){
                                AppGlobal.topin_kiosk_bank_array.clear();
                            }
                            else{
                                AppGlobal.topin_kiosk_bank_array = new ArrayList<>();
                            }

                            // Unlike the two lists above, this one gets no placeholder.
                            JSONArray list = main_obj.getJSONArray("list");

                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_kiosk_bank_array.add(new TopInBenefBankData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")), object.getString("accno"), object.getString("ifsccode")));
                            }
                        }

                        // Step clicks and swiping are disabled, so the page changes only through
                        // getEvent with "changePagerIndex".
                        topin_step_indicator.setClickable(false);
                        topin_pager.setSwipeable(false);
                        // The adapter is set before the indicator is linked, so the indicator
                        // attaches to a pager that already has its pages.
                        topin_pager.setAdapter(mPagerAdapter);
                        topin_step_indicator.setupWithViewPager(topin_pager);

                        // On success the loader is hidden only here; each failure path above hides
                        // it itself.
                        topin_process_screen.setVisibility(View.GONE);


                    }
                }
            } catch (JSONException ex) {
                // Catches malformed JSON and missing keys from any step; the chain stops because
                // no further request is sent.
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /////////////////////////////////////////////////////// Process Response End //////////////////////////////////////////////////////////////




    ///////////////////////////////////////////////////////// Load Data Start ///////////////////////////////////////////////////////////////
    private void LoadData() throws Exception {
        try {
            // Without a network connection a message is shown, the loader stays hidden and nothing
            // is requested, so the pager is never set up.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                topin_process_screen.setVisibility(View.VISIBLE);
                // api_name must be set before the call so that getResponse routes the reply to
                // step 1.
                api_name = "getFromData";
                TopInAPIMethod.ListManagerForUser(this);
            }
        } catch (Exception ex) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    ///////////////////////////////////////////////////////// Load Data End ///////////////////////////////////////////////////////////////


    @Override
    public void getEvent(String eventName, int index) {
     // Other event names are ignored, and index is passed straight to the pager.
     if(eventName.equals("changePagerIndex"))
     {
        topin_pager.setCurrentItem(index);
     }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still refers to this instance, so a newer fragment that has
        // registered itself keeps its registration.
        if (taskEventInteface == this)
            taskEventInteface = null;
    }
}
