/*
 * Loads the lists a multi-step top-in request form needs, then opens its pager of steps. Loading
 * is one chain of server calls: LoadData starts it, and each reply comes back to getResponse.
 * getResponse uses api_name to tell which call answered, fills the matching AppGlobal list and
 * starts the next call. After the fifth reply the pager is attached and the loading panel is
 * hidden. The chosen values live in public static fields, which every instance of this fragment
 * shares, and getEvent lets other code move the pager.
 */
package com.ns.aeps.fragments;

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
import com.ns.aeps.R;
import com.ns.aeps.adapters.ScreenSlidePagerAdapter;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.LockableViewPager;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.TopInAPIMethod;
import com.ns.aeps.applibrary.ZoomOutPageTransformer;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.TopInBenefBankData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInRequestFrag extends Fragment implements ApiDataInterface, TaskEventInteface {
    private View Mroot;
    private String api_name = "";

    /**
     * Points at the fragment whose view was created most recently, so other code can send it
     * events through getEvent. onDestroyView sets it back to null.
     */
    public static TaskEventInteface taskEventInteface;

    /**
     * These static fields hold the form's current choices. onCreateView resets only some of them:
     * amount, visible, selectedId, TopInMode, TopInFromId and KioskId.
     */
    public static int TopInMode = 0;
    public static String amount = "";
    public static String deposit_date = "";

    /**
     * The beneficiary bank fields are not reset in onCreateView, so they keep values from an
     * earlier visit.
     */
    public static int benef_BankId = 0;
    public static String BankName = "";
    public static String AccNo = "";
    public static String IfscCode = "";

    public static int TopInFromId = 0;
    public static int KioskId = 0;
    public static int RemitterBankId = 0;
    public static String RemitterBankName = "";
    public static int selectedId = 0;
    public static boolean visible = true;

    @BindView(R.id.topin_step_indicator)
    StepIndicator topin_step_indicator;
    @BindView(R.id.topin_pager)
    LockableViewPager topin_pager;
    @BindView(R.id.topin_process_screen)
    LinearLayout topin_process_screen;
    @BindView(R.id.topin_tag)
    TextView topin_tag;

    /**
     * Built in onCreateView but handed to the pager only after the last list has loaded. Until
     * then no pages exist.
     */
    private PagerAdapter mPagerAdapter;

    /**
     * Inflating with a null parent means the layout's own root layout parameters are not applied.
     * Binding has to finish before the views are used below.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_topinrequest, null);
        ButterKnife.bind(this, Mroot);

        taskEventInteface = this;

        // Nothing is loaded and no adapter is created unless AppUtilities.isUserSessionExpire
        // returns true. In that case the inflated view is returned with an empty pager.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
            // The transformer is set now, but it only has an effect once the adapter is attached
            // at the end of the load chain.
            topin_pager.setPageTransformer(true, new ZoomOutPageTransformer());
            try {
                //reset shared top-in state before loading
                amount = "";
                visible = false;
                selectedId = 0;
                TopInMode = 0;
                TopInFromId = 0;
                KioskId = 0;
                // LoadData catches its own exceptions, so this catch sees only failures from the
                // lines before it.
                LoadData();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }


        return Mroot;
    }

    /**
     * Each call started in the chain replies here. api_name says which call it was, and only the
     * first object of the returned JSON array is read. Two kinds of failure end the chain and hide
     * the loading panel: a reply containing "Error: ", or a JSONException. A reply whose status is
     * "0" shows its description but still goes on to the next call. An empty array does nothing,
     * so the panel stays visible.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_name.equals("getFromData")) {
                        // Each branch rebuilds its AppGlobal list in place with clear() when it
                        // already exists. Other holders of the same list object therefore see the
                        // new contents.
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topInFrom_xpresso_array != null) {
                                AppGlobal.topInFrom_xpresso_array.clear();
                            } else {
                                AppGlobal.topInFrom_xpresso_array = new ArrayList<ServicesProviderData>();
                            }

                            JSONArray list = main_obj.getJSONArray("list");

                            // UserType 1 skips the returned list and gets one fixed entry with id
                            // 0. Higher types read each row instead.
                            if (AppGlobal.userData.UserType == 1) {
                                AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData("Acme Payments Co.", 0));

                            } else {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);


                                    // Entries whose id is 2 or 3 are dropped. For example, with
                                    // UserType 3, a row with puserid 5 and popuserid 2 adds only
                                    // the puserid 5 entry. With UserType 2 the popuserid columns
                                    // are never read.
                                    if (AppGlobal.userData.UserType > 1) {
                                        if (Integer.parseInt(obj.getString("puserid")) != 2 && Integer.parseInt(obj.getString("puserid")) != 3)
                                            AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("pnamewithcode"), Integer.parseInt(obj.getString("puserid"))));
                                    }

                                    if (AppGlobal.userData.UserType > 2) {
                                        if (Integer.parseInt(obj.getString("popuserid").toString()) != 2 && Integer.parseInt(obj.getString("popuserid").toString()) != 3)
                                            AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("popnamewithcode"), Integer.parseInt(obj.getString("popuserid"))));
                                    }

                                }
                            }
                        }

                        // This sits outside the status check, so the chain moves on even when the
                        // status was "0". api_name must be set before the call so that the reply
                        // is routed to the right branch.
                        try {
                            api_name = "getFromDataKiosk";
                            TopInAPIMethod.ListUnits(this);
                        } catch (Exception e) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    } else if (api_name.equals("getFromDataKiosk")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topInFrom_kiosk_array != null) {
                                AppGlobal.topInFrom_kiosk_array.clear();
                            } else {
                                AppGlobal.topInFrom_kiosk_array = new ArrayList<ServicesProviderData>();
                            }

                            JSONArray list = main_obj.getJSONArray("list");

                            //kiosk type data
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject object = list.getJSONObject(i);
                                    // Only units whose UNIT_ID is 3 are kept. A non-empty list
                                    // with no such unit leaves the kiosk list empty. The
                                    // "--Select--" placeholder is added only when the server list
                                    // itself is empty.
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
                            TopInAPIMethod.ListBank("ListBank", 0, this);
                        } catch (Exception e) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }

                    } else if (api_name.equals("RemitterBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topin_remitter_bank_array != null) {
                                AppGlobal.topin_remitter_bank_array.clear();
                            } else {
                                AppGlobal.topin_remitter_bank_array = new ArrayList<ServicesProviderData>();
                            }

                            JSONArray list = main_obj.getJSONArray("list");

                            // Index 0 is a placeholder with id 0 and an empty code. Real banks
                            // start at index 1, and a null bankcode is stored as an empty string.
                            AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData("Select Bank", 0, ""));
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")), object.isNull("bankcode") ? "" : object.get("bankcode").toString()));
                            }
                        }

                        try {
                            api_name = "BeneficieryBank";
                            TopInAPIMethod.ListBank("ListBeneBank", 1, this);
                        } catch (Exception e) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }

                    } else if (api_name.equals("BeneficieryBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topin_benef_bank_array != null) {
                                AppGlobal.topin_benef_bank_array.clear();
                            } else {
                                AppGlobal.topin_benef_bank_array = new ArrayList<TopInBenefBankData>();
                            }


                            JSONArray list = main_obj.getJSONArray("list");

                            // Here too index 0 is a placeholder with id 0 and empty account and
                            // IFSC values. The kiosk bank list below has no placeholder, so its
                            // index 0 is a real bank.
                            AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData("Select Bank", 0, "", ""));
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")), object.getString("accno"), object.getString("ifsccode")));
                            }
                        }

                        try {
                            api_name = "KioskBank";
                            TopInAPIMethod.ListBank("ListBeneBank", 2, this);
                        } catch (Exception e) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }

                    } else if (api_name.equals("KioskBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topin_kiosk_bank_array != null) {
                                AppGlobal.topin_kiosk_bank_array.clear();
                            } else {
                                AppGlobal.topin_kiosk_bank_array = new ArrayList<TopInBenefBankData>();
                            }


                            JSONArray list = main_obj.getJSONArray("list");

                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                AppGlobal.topin_kiosk_bank_array.add(new TopInBenefBankData(object.getString("bankname"), Integer.parseInt(object.getString("bankid")), object.getString("accno"), object.getString("ifsccode")));
                            }
                        }

                        // Pages are created only now, once all five lists have been filled or
                        // refused. Swiping and clicking the step indicator are turned off, so page
                        // changes come through getEvent.
                        topin_step_indicator.setClickable(false);
                        topin_pager.setSwipeable(false);
                        topin_pager.setAdapter(mPagerAdapter);
                        topin_step_indicator.setupWithViewPager(topin_pager);

                        topin_process_screen.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Starts the load chain with the first call, "getFromData". With no network it only shows a
     * message, and the loading panel is never shown.
     */
    private void LoadData() throws Exception {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                topin_process_screen.setVisibility(View.VISIBLE);
                api_name = "getFromData";
                TopInAPIMethod.ListManagerForUser(this);
            }
        } catch (Exception e) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Only the "changePagerIndex" tag is handled. position is passed straight to setCurrentItem,
     * and other tags are ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("changePagerIndex")) {
            topin_pager.setCurrentItem(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared reference is cleared only if it still points at this instance. This way a
        // newer instance's registration, made in its onCreateView, is not wiped out.
        if (taskEventInteface == this)
            taskEventInteface = null;
    }
}
