/*
 * Shows top-in or transfer records for one CSP over a date range, after the user picks a CSF and
 * then one of its CSPs from searchable spinners. On creation the CSF list is requested. Choosing a
 * CSF requests its CSP list, and choosing a CSP records the UserId and UserType sent with the
 * report request. Every request passes this fragment as the callback, and getResponse picks its
 * parser from api_tag, which is set just before each call. The search button and pull-to-refresh
 * both run isValidate, which sends the report only when the network, the date text and both
 * selections pass its checks.
 */
package com.smart.pay.cmfpackage.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.pay.R;
import com.smart.pay.adapters.TopinListAdapter;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.models.TopinListData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own API callback and swipe-refresh listener, so server answers arrive in
 * getResponse and pull gestures in onRefresh.
 */
public class CMFTopInListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener{
    private View Mroot;
    /**
     * Holds this fragment so the anonymous CSF spinner listener can pass it as the callback;
     * inside that listener, this would mean the listener itself.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * CSP entries for the selected CSF. Once loaded, index 0 is the "----Select----" placeholder,
     * and index i matches spinner position i because changeArray keeps the order.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    /**
     * CSF entries under the logged-in user, laid out like cspData with the placeholder at index 0.
     */
    private ArrayList<SubUserData> csfData = new ArrayList<>();
    /**
     * Names the request last sent: "getCSF", "getCSP" or "getList". getResponse reads it to choose
     * a parser, so each response is handled as the kind of the most recently sent request.
     */
    private String api_tag;

    private String UserType;
    /**
     * UserId 0 means no CSP is chosen, and isValidate then refuses the search. FilterType starts
     * at 1 to match the top-in radio button and becomes 2 for transfers.
     */
    private int UserId = 0, FilterType = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmftopinlist, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // bindEvents uses the views bound just above, so it has to run after ButterKnife.bind.
        bindEvents();
        return Mroot;
    }

    @BindView(R.id.cmftopinlist_csf_selector)
    SearchableSpinner cmftopinlist_csf_selector;

    @BindView(R.id.cmftopinlist_csp_selector)
    SearchableSpinner cmftopinlist_csp_selector;

    @BindView(R.id.cmftopinlist_frmdate_btn)
    RelativeLayout cmftopinlist_frmdate_btn;

    @BindView(R.id.cmftopinlist_frmdate_value)
    TextView cmftopinlist_frmdate_value;

    @BindView(R.id.cmftopinlist_todate_btn)
    RelativeLayout cmftopinlist_todate_btn;

    @BindView(R.id.cmftopinlist_todate_value)
    TextView cmftopinlist_todate_value;

    @BindView(R.id.cmftopinlist_searchbtn)
    RelativeLayout cmftopinlist_searchbtn;

    @BindView(R.id.cmftopinlist_type_radaiogrp)
    RadioGroup cmftopinlist_type_radaiogrp;

    @BindView(R.id.cmftopinlist_recycle)
    RecyclerView cmftopinlist_recycle;

    @BindView(R.id.cmftopin_swipe_container)
    SwipeRefreshLayout cmftopin_swipe_container;

    @BindView(R.id.cmftopin_csflay)
    LinearLayout cmftopin_csflay;

    @BindView(R.id.cmftopin_csplay)
    LinearLayout cmftopin_csplay;

    @BindView(R.id.cmftopinlist_transfer_btn)
    RadioButton cmftopinlist_transfer_btn;

    @BindView(R.id.cmftopinlist_topin_btn)
    RadioButton cmftopinlist_topin_btn;

    @BindView(R.id.cmftopin_process_screen)
    LinearLayout cmftopin_process_screen;


    @OnClick(R.id.cmftopinlist_searchbtn)
    void search(){
        isValidate();
    }


    private int fromyear; //from date year value
    /**
     * Months in these fields are zero-based, as Calendar.MONTH and DatePickerDialog supply them,
     * and are passed as-is to GetDateFormat.
     */
    private int frommonth; //from date month value
    private int fromday; //from date day value
    private int toyear; //to date year value
    private int tomonth; //to date month value
    private int today; //to date day value


    private void bindEvents() {
        cmftopin_swipe_container.setOnRefreshListener(this);

        cmftopinlist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so it clears UserId and blocks the search.
                // UserType is the chosen user's type turned into a String for TopInReport.
                if (position != 0) {
                    SubUserData obj = cspData.get(position);
                    UserId = obj.getUserid();
                    UserType = obj.getUsertype() + "";
                }else{
                    UserId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        cmftopinlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real CSF starts a list request with type 3 for that CSF's user id, and
                // getResponse fills cspData from the answer. apiDataInterface is passed because
                // this here is the listener.
                if (position != 0) {
                    try {
                        cmftopin_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        UserAPIMethod.ListUser(0.0, csfData.get(position).getUserid(), 3, apiDataInterface);
                    } catch (Exception e) {
                        cmftopin_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Choosing the placeholder empties the CSP spinner completely, with no
                    // placeholder row. isValidate still stops the search because UserId is reset
                    // here.
                    UserId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmftopinlist_csp_selector.setAdapter(adapter);
                    cmftopinlist_csp_selector.setPositiveButton("OK");
                    cmftopin_process_screen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both dates start at today, so the first range covers a single day and both pickers open
        // on today.
        Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);

        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));


        // Only the two known buttons change FilterType; any other id keeps the previous value.
        cmftopinlist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cmftopinlist_topin_btn:
                        FilterType = 1;
                        break;
                    case R.id.cmftopinlist_transfer_btn:
                        FilterType = 2;
                        break;
                    default:
                        break;
                }

            }
        });

        try {

            // The CSF list is fetched only here, with type 2 and the logged-in user's id. Without
            // a network the CSF spinner gets no adapter in this pass.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // The process screen covers the form until getResponse or the catch below hides
                // it.
                cmftopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                UserAPIMethod.ListUser(0.0, AppGlobal.userData.UserId, 2, this);
            }
        } catch (Exception e) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }


    /**
     * The checks run in order and only the first failing one is shown. The request is sent only
     * when all of them pass.
     */
    private void isValidate(){
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // Each failing branch stops the swipe indicator itself, since no response will
                // come back to stop it in getResponse.
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (cmftopinlist_todate_value.getText().toString().equals("To Date")) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            } else if (cmftopinlist_csf_selector.getSelectedItemPosition() == 0) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSF .");
            } else if (cmftopinlist_csp_selector.getSelectedItemPosition() == 0 || UserId == 0) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");
            } else {
                cmftopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getList";
                // The dates are sent as the shown field text, trimmed. The swipe indicator stays
                // on until getResponse stops it.
                MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType, cmftopinlist_frmdate_value.getText().toString().trim(),
                        cmftopinlist_todate_value.getText().toString().trim(), this);
            }

        }catch (Exception e){
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    /**
     * Rows of the last report. They are cleared in both branches of each getList response, so rows
     * from two searches never mix.
     */
    private ArrayList<TopinListData> array = new ArrayList<>();
    private TopinListAdapter adapter;

    @Override
    public void getResponse(String response) {
        // Stops the pull-to-refresh indicator for every response, errors included.
        cmftopin_swipe_container.setRefreshing(false);
        // Any response text containing "Error: " is shown as it is and not parsed.
        if (response.contains("Error: ")) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the top-level array is read, and an empty array is
                // ignored.
                if(parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getCSF")) {
                        // A status of "0" means the lookup failed, and its description is shown to
                        // the user.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in first, so real entries start at spinner
                            // position 1. For example, two returned users give three rows.
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            // This local adapter is an ArrayAdapter and hides the TopinListAdapter
                            // field of the same name.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmftopinlist_csf_selector.setAdapter(adapter);
                            cmftopinlist_csf_selector.setPositiveButton("OK");
                            cmftopin_process_screen.setVisibility(View.GONE);
                        }
                    }else if (api_tag.equals("getCSP")){

                        // On failure the old CSP list and UserId are dropped, so a CSP left over
                        // from an earlier CSF cannot be searched.
                        if (main_obj.get("status").toString().equals("0")) {
                            cspData.clear();
                            UserId = 0;
                            cmftopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                        }
                        // Runs after both success and failure, so a failed lookup leaves the CSP
                        // spinner empty.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmftopinlist_csp_selector.setAdapter(adapter);
                        cmftopinlist_csp_selector.setPositiveButton("OK");
                        cmftopin_process_screen.setVisibility(View.GONE);


                    }else if (api_tag.equals("getList")){
                            // The report uses capitalised keys, and any Status other than "S"
                            // counts as failure.
                            if (!main_obj.get("Status").toString().equals("S")) {
                                array.clear();
                                cmftopin_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            } else {
                                JSONArray arrUser = main_obj.getJSONArray("Data");
                                array.clear();
                                for (int i = 0; i < arrUser.length(); i++) {
                                    JSONObject obj = arrUser.getJSONObject(i);

                                    // The first column joins name and code. For example, username
                                    // "A" with usercode "7" becomes "A [7]".
                                    array.add(new TopinListData(obj.getString("username") + " [" + obj.getString("usercode") + "]", obj.getString("topindate"),
                                            obj.getString("topinamount"), obj.getString("instrumentref"),
                                            obj.getString("beneaccount"),
                                            obj.getString("remittername"),obj.getString("remarks")));
                                }
                                cmftopin_process_screen.setVisibility(View.GONE);
                            }
                            // A new adapter and layout manager are set after either branch, so a
                            // failed search shows an empty list and not the earlier rows.
                            adapter = new TopinListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmftopinlist_recycle.setLayoutManager(verticalLayoutManager);
                            cmftopinlist_recycle.setAdapter(adapter);

                            // Fades in the newly laid-out rows once, just before they are drawn.
                            cmftopinlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // The listener removes itself first, so the animation
                                            // runs only on the first draw after this result.
                                            cmftopinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < cmftopinlist_recycle.getChildCount(); i++) {
                                                View v = cmftopinlist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Each visible row fades in over 700 ms and starts
                                                // 50 ms after the row above it. The fourth row (i =
                                                // 3) starts at 150 ms.
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            // Returning true lets this draw pass go ahead.
                                            return true;
                                        }
                                    });

                    }
                }
                } catch(JSONException e){
                    cmftopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                } catch(Exception e){
                    cmftopin_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
    }


    /**
     * Turns the user list into spinner labels in the same order, which lets a spinner position
     * index straight into csfData or cspData. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {

        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();

        }
        return string_array;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same checks and request as the search button.
        isValidate();
    }

    @OnClick(R.id.cmftopinlist_frmdate_btn)
    void frmDate(){
        // The dialog opens on the last from date picked, even one the range checks below turned
        // down.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // The stored values change before the checks, so a rejected date becomes the
                // dialog's starting point next time while the field keeps the old text.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;

                // While the to field still shows "To Date", the from date is taken without any
                // range check.
                if (cmftopinlist_todate_value.getText().toString().equals("To Date")) {
                    cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {

                    // Both dates are parsed with the dd/MM/yyyy pattern, so GetDateFormat output
                    // and the field text must follow it. A parse failure reaches the catch and
                    // shows an error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(cmftopinlist_todate_value.getText().toString());
                    // after already excludes equal dates, so this rejects only a from date later
                    // than the to date; equal dates pass.
                    if (!(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate))) {
                        // The value printDifference gives for the pair must be 15 or less, or the
                        // field keeps its old date.
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };


    @OnClick(R.id.cmftopinlist_todate_btn)
    void toDate(){
        // Opens on the last to date picked, accepted or not.
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                // As with the from date, these change before validation, so a rejected pick still
                // moves the next dialog's start.
                today = selectedDay;

                // While the from field still shows "From Date", the to date is taken without any
                // range check.
                if (cmftopinlist_frmdate_value.getText().toString().equals("From Date")) {
                    cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(cmftopinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // The second test decides the result: the pair fails only when the to date is
                    // before the from date, and equal dates pass.
                    if (!(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) || !(strToDate.before(strFrmDate))) {
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };


}
