/*
 * Loads the lists that a top-in request screen needs, then shows a pager with a step indicator.
 * onCreateView resets the shared request fields and calls LoadData, which sends the first request.
 * Each answer arrives in getResponse, which uses api_name to tell which request it answers, fills
 * one AppGlobal list and sends the next request. The order is getFromData, getFromDataKiosk,
 * RemitterBank, BeneficieryBank, then KioskBank. The adapter is attached and the progress screen
 * hidden only after the KioskBank answer. Static fields hold request state across instances, and
 * taskEventInteface exposes the current instance so getEvent can move the pager.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.ScreenSlidePagerAdapter;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.LockableViewPager;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.TopInAPIMethod;
import com.alvatra.vision.applibrary.ZoomOutPageTransformer;
import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.TopInBenefBankData;
import com.alvatra.vision.models.UserData;
import com.layer_net.stepindicator.StepIndicator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInRequestFrag extends Fragment implements ApiDataInterface,TaskEventInteface{


    /**
     * Progress screen: it is made visible when the chain starts and hidden on any failure or after
     * the last step.
     */
    @BindView(R.id.topin_process_screen) LinearLayout topin_process_screen;
    @BindView(R.id.topin_tag) TextView topin_tag;
    @BindView(R.id.topin_step_indicator)  StepIndicator topin_step_indicator;
    @BindView(R.id.topin_pager) LockableViewPager topin_pager;

    /**
     * Created in onCreateView but attached to topin_pager only once the KioskBank answer has been
     * handled.
     */
    private PagerAdapter mPagerAdapter;

    /**
     * Name of the request in flight, set just before each call so getResponse can route the
     * answer. It holds one name, so only one request at a time can be matched.
     */
    private String api_name="";

    private View Mroot;

    /**
     * Static reference to the current instance, set in onCreateView and cleared in onDestroyView
     * only if it still points to that instance.
     */
    public static TaskEventInteface taskEventInteface;

    /**
     * Request state kept in static fields, shared by every instance and outliving any one of them.
     * onCreateView resets amount, visible, selectedId, TopInMode, TopInFromId and KioskId, while
     * the date and bank fields keep their last values.
     */
    public static int TopInMode=0;
    public static String amount="";
    public static String deposit_date="";
    public static String BankName="";
    public static String AccNo="";
    public static String IfscCode="";
    public static String RemitterBankName="";
    public static int TopInFromId;
    public static int KioskId;
    public static int RemitterBankId;
    public static int benef_BankId=0;
    public static int selectedId=0;
    public static boolean visible=true;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot =inflater.inflate(R.layout.fragment_topinrequest, null);
        ButterKnife.bind(this,Mroot);

        // Registered before loading, so getEvent can be reached as soon as pages exist.
        taskEventInteface=this;

        //Check user session
        if(AppUtilities.isUserSessionExpire(getActivity())) {

            // The child fragment manager ties the page fragments to this fragment rather than to
            // the activity.
            mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());

            // Passing true draws the pages in reverse order while the transformer animates them
            // during scrolling.
            topin_pager.setPageTransformer(true, new ZoomOutPageTransformer());

            try {

                amount="";
                visible=false;
                selectedId=0;
                TopInMode=0;
                TopInFromId=0;
                KioskId=0;
                LoadData();
            }catch (Exception ex){
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }

        return Mroot;
    }


    //Each successful response starts the next request in the chain until the pager is set up
    @Override
    public void getResponse(String response){
        // Any response containing "Error: " is treated as a failed call: the text is shown, the
        // progress screen is hidden, and no further request is sent, so the chain stops here.
        if(response.contains("Error: ")){
            //Show Alert for failed request
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else{
            try {

                // The body must be a JSON array, and only its first object is read. An empty array
                // does nothing, which leaves the progress screen visible and the chain stopped.
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0) {
                    JSONObject main_obj=parent_array.getJSONObject(0);

                    if (api_name.equals("getFromData")){
                        // A status of "0" shows the server's description, but the next request
                        // below is still sent; the same holds for the next three steps.
                        if(main_obj.get("status").toString().equals("0")) {
                            //Show Alert for failed request
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            // Clearing an existing list keeps the same object, so references to it
                            // held elsewhere see the refreshed content.
                            if (AppGlobal.topInFrom_xpresso_array != null)
                                AppGlobal.topInFrom_xpresso_array.clear();
                            else
                                AppGlobal.topInFrom_xpresso_array=new ArrayList<>();

                            JSONArray list=main_obj.getJSONArray("list");
                            // For UserType 1 the list is ignored and one fixed entry with id 0 is
                            // added. Otherwise each item can add up to two entries: its puserid
                            // entry when UserType is above 1, and its popuserid entry when
                            // UserType is above 2. Either entry is skipped when its id is 2 or 3.
                            // For example, UserType 3 with puserid 5 and popuserid 2 adds only the
                            // puserid entry.
                            if(UserData.UserType==1){
                                AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData("Northwind Services", 0));
                            }else {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);
                                    if (UserData.UserType>1 && Integer.parseInt(obj.getString("puserid")) != 2 && Integer.parseInt(obj.getString("puserid")) != 3) {
                                        AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("pnamewithcode"), Integer.parseInt(obj.getString("puserid"))));
                                    }
                                    if (UserData.UserType>2 && Integer.parseInt(obj.getString("popuserid").toString()) != 2 && Integer.parseInt(obj.getString("popuserid").toString()) != 3)
                                        AppGlobal.topInFrom_xpresso_array.add(new ServicesProviderData(obj.getString("popnamewithcode"), Integer.parseInt(obj.getString("popuserid"))));
                                }
                            }
                        }

                        try {
                            // api_name is set before the call so that the answer is routed to the
                            // next branch.
                            api_name="getFromDataKiosk";
                            TopInAPIMethod.ListUnits(this);

                        }catch (Exception ex){
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }
                    }else if(api_name.equals("getFromDataKiosk")){
                        if(main_obj.get("status").toString().equals("0")) {
                            //Show Alert for failed request
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            if (AppGlobal.topInFrom_kiosk_array != null)
                                AppGlobal.topInFrom_kiosk_array.clear();
                            else
                                AppGlobal.topInFrom_kiosk_array=new ArrayList<>();

                            JSONArray list=main_obj.getJSONArray("list");
                            // Only units whose UNIT_ID is 3 are kept. An empty list gets a single
                            // "--Select--" entry with id 0 instead, while a non-empty list with no
                            // UNIT_ID 3 leaves the array empty.
                            if(list.length()>0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject objects = list.getJSONObject(i);
                                    if (Integer.parseInt(objects.get("UNIT_ID").toString()) == 3)
                                        AppGlobal.topInFrom_kiosk_array.add(new ServicesProviderData(objects.get("UNIT_NAME").toString(), Integer.parseInt(objects.get("UNIT_ID").toString())));
                                }
                            }else{
                                AppGlobal.topInFrom_kiosk_array.add(new ServicesProviderData("--Select--",0));
                            }
                        }

                        try {
                            api_name="RemitterBank";
                            // All three bank lists go through ListBank, differing in name and int
                            // argument: 0 here, 1 for beneficiary banks and 2 for kiosk banks.
                            TopInAPIMethod.ListBank("ListBank", 0, this);

                        }catch (Exception ex){
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }
                    }else if (api_name.equals("RemitterBank")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            //Show Alert for failed request
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            if (AppGlobal.topin_remitter_bank_array != null)
                                AppGlobal.topin_remitter_bank_array.clear();
                            else
                                AppGlobal.topin_remitter_bank_array = new ArrayList<>();

                            JSONArray list = main_obj.getJSONArray("list");
                            // Index 0 is a placeholder with id 0 and an empty code, so every
                            // server entry sits one position later than in the server list. A null
                            // bankcode becomes an empty string.
                            AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData("Select Bank", 0,""));
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                AppGlobal.topin_remitter_bank_array.add(new ServicesProviderData(obj.getString("bankname"), Integer.parseInt(obj.getString("bankid")),obj.isNull("bankcode")?"":obj.get("bankcode").toString()));
                            }
                        }

                        try {
                            api_name="BeneficieryBank";
                            TopInAPIMethod.ListBank("ListBeneBank", 1, this);
                        }catch (Exception ex){
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }
                    }else if (api_name.equals("BeneficieryBank")){
                        if(main_obj.get("status").toString().equals("0")) {
                            //Show Alert for failed request
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {

                            if (AppGlobal.topin_benef_bank_array != null)
                                AppGlobal.topin_benef_bank_array.clear();
                            else
                                AppGlobal.topin_benef_bank_array=new ArrayList<>();

                            JSONArray list=main_obj.getJSONArray("list");
                            // The same kind of placeholder sits at index 0, with an empty account
                            // number and IFSC code.
                            AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData("Select Bank", 0, "", ""));
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                AppGlobal.topin_benef_bank_array.add(new TopInBenefBankData(obj.getString("bankname"), Integer.parseInt(obj.getString("bankid")),obj.getString("accno"),obj.getString("ifsccode")));
                            }
                        }

                        try {
                            api_name="KioskBank";
                            TopInAPIMethod.ListBank("ListBeneBank", 2, this);
                        }catch (Exception ex){
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }

                    }else if (api_name.equals("KioskBank")){
                        if(main_obj.get("status").toString().equals("0")) {
                            //Show Alert for failed request
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {

                            if (AppGlobal.topin_kiosk_bank_array != null)
                                AppGlobal.topin_kiosk_bank_array.clear();
                            else
                                AppGlobal.topin_kiosk_bank_array=new ArrayList<>();

                            JSONArray list=main_obj.getJSONArray("list");
                            // Unlike the remitter and beneficiary lists, this one has no
                            // placeholder, and an empty server list leaves the array empty.
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                AppGlobal.topin_kiosk_bank_array.add(new TopInBenefBankData(obj.getString("bankname"), Integer.parseInt(obj.getString("bankid")), obj.getString("accno"), obj.getString("ifsccode")));
                            }
                        }
                        // Final step, reached after either status branch. With indicator taps and
                        // swipes disabled, pages change only through setCurrentItem, for example
                        // via getEvent.
                        topin_step_indicator.setClickable(false);
                        topin_pager.setSwipeable(false);
                        // The adapter is attached before the indicator is linked to the pager.
                        topin_pager.setAdapter(mPagerAdapter);
                        topin_step_indicator.setupWithViewPager(topin_pager);
                        topin_process_screen.setVisibility(View.GONE);
                    }
                }
            }catch(JSONException ex){
                //Show Alert for failed request
                topin_process_screen.setVisibility(View.GONE);
                // Malformed JSON or a missing key at any step ends the chain here.
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }

    private void LoadData() throws Exception {
        try {
            // Without a network only a message is shown: api_name stays unchanged and no request
            // is sent.
            if (!AppUtilities.isNetworkConnected(getActivity()))
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            else {
                topin_process_screen.setVisibility(View.VISIBLE);
                // First step of the chain; its answer reaches getResponse under this name.
                api_name="getFromData";
                TopInAPIMethod.ListManagerForUser(this);
            }
        }catch(Exception ex){
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }

    }

    @Override
    public void getEvent(String task,int position) {
        // Only the "changePagerIndex" task is handled, with position as the page index to show;
        // any other task is ignored.
        if(task.equals("changePagerIndex"))
            topin_pager.setCurrentItem(position);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference is cleared only if no newer instance has replaced it, so a later
        // fragment's registration survives this one's teardown.
        if (taskEventInteface == this)
            taskEventInteface = null;
    }
}
