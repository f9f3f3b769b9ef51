/*
 * Shows a report of top-in entries for a chosen user, date range and type, loaded from a remote
 * API into a list. After the view is bound, the logged-in user's type decides the start: type 3
 * loads its own report at once, while types 2 and 1 first fetch a list of users to fill a
 * searchable selector. Every reply arrives in getResponse, which tells the requests apart by
 * api_tag, so each call sets api_tag just before it is sent. The selected user, filter type and
 * date fields are shared state read by isValidate whenever a report is requested by search, swipe
 * refresh or a finished user list.
 */
package com.ns.aeps.fragments;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.adapters.TopinListAdapter;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.TopinListData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTopInList extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    private View Mroot;
    @BindView(R.id.topin_swipe_container)
    SwipeRefreshLayout topin_swipe_container;


    @BindView(R.id.topinlist_user_selector)
    SearchableSpinner topinlist_user_selector;

    @BindView(R.id.topin_userlay)
    LinearLayout topin_userlay;

    @BindView(R.id.topinlist_recycle)
    RecyclerView topinlist_recycle;

    @BindView(R.id.topinlist_frmdate_btn)
    RelativeLayout topinlist_frmdate_btn;

    @BindView(R.id.topinlist_frmdate_value)
    TextView topinlist_frmdate_value;

    @BindView(R.id.topinlist_todate_btn)
    RelativeLayout topinlist_todate_btn;

    @BindView(R.id.topinlist_todate_value)
    TextView topinlist_todate_value;

    @BindView(R.id.topinlist_type_radaiogrp)
    RadioGroup topinlist_type_radaiogrp;

    @BindView(R.id.topinlist_topin_btn)
    RadioButton topinlist_topin_btn;

    @BindView(R.id.topinlist_transfer_btn)
    RadioButton topinlist_transfer_btn;

    @BindView(R.id.topinlist_searchbtn)
    RelativeLayout topinlist_searchbtn;

    private TopinListAdapter adapter;
    @BindView(R.id.topin_process_screen)
    LinearLayout topin_process_screen;
    @BindView(R.id.topin_filter_layout)
    LinearLayout topin_filter_layout;
    @BindView(R.id.topinlist_filter)
    ImageView topinlist_filter;

    private String api_tag;
    private ApiDataInterface apiDataInterface;
    /**
     * Display entries for the user selector; after a user list loads, index 0 is the "Self" entry,
     * so spinner positions match indexes here.
     */
    private ArrayList<ServicesProviderData> lstUser = new ArrayList<ServicesProviderData>();
    /**
     * User and type sent with the report request; set by the selector, or replaced with the
     * logged-in user's values in isValidate.
     */
    private int UserId = 0;
    /**
     * 1 for the top-in radio button, 2 for the transfer button; starts at 1 until the radio
     * listener changes it.
     */
    private int FilterType = 1;
    private String UserType;

    /**
     * Rows shown by the list adapter; refilled in place on each report reply.
     */
    private ArrayList<TopinListData> array = new ArrayList<TopinListData>();

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_topinlist, null);
        // Views must be bound before bindEvents, which reads and sets many of them.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.topinlist_filter)
    void filter() {
        // Comparing with == works here because setTag(0) autoboxes through Integer.valueOf, which
        // returns the cached instance for 0.
        if (topinlist_filter.getTag() == Integer.valueOf(0)) {
            topin_filter_layout.setVisibility(View.VISIBLE);
            topinlist_filter.setTag(1);
        } else {
            topin_filter_layout.setVisibility(View.GONE);
            topinlist_filter.setTag(0);
        }
    }

    @OnClick(R.id.topinlist_searchbtn)
    void search() {
        isValidate();
    }

    private void bindEvents() {
        // Starts the toggle in the "hidden" state, so the first tap on the filter icon shows the
        // filter panel.
        topinlist_filter.setTag(0);


        // Type 3 has no sub-users, so the selector is hidden and the report loads directly; types
        // 2 and 1 first request their user lists, whose replies then call getlist.
        if (AppGlobal.userData.UserType == 3) {
            topin_userlay.setVisibility(View.GONE);
            getlist();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    topin_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call because getResponse picks its parsing branch from this
                    // tag.
                    api_tag = "ListCsp";
                    UserAPIMethod.ListCsp(0.0, "", AppGlobal.userData.UserId, 0.0, "", this);
                }
            } catch (Exception e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else if (AppGlobal.userData.UserType == 1) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    topin_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "ListCSF";
                    UserAPIMethod.ListCSF(0.0, "", AppGlobal.userData.UserId, "", this);
                }
            } catch (Exception e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        topinlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View v, int position, long id) {
                // Relies on the adapter's entries being built from lstUser in the same order, so
                // position i is lstUser entry i.
                ServicesProviderData obj = lstUser.get(position);
                UserId = obj.getService_id();
                UserType = obj.getService_code();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Type 3 users can only see the top-in report, so the transfer option is removed.
        if (AppGlobal.userData.UserType == 3) {
            topinlist_transfer_btn.setVisibility(View.GONE);
        }
        // Both dates default to today; for type 3 getlist was already called above, but its report
        // request is posted and runs after this method ends, so it sees these dates.
        Calendar c = Calendar.getInstance();
        toyear = c.get(Calendar.YEAR);
        tomonth = c.get(Calendar.MONTH);
        today = c.get(Calendar.DAY_OF_MONTH);
        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;
        topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

        topinlist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves FilterType unchanged.
                switch (checkedId) {
                    case R.id.topinlist_topin_btn:
                        FilterType = 1;
                        break;
                    case R.id.topinlist_transfer_btn:
                        FilterType = 2;
                        break;
                }

            }
        });
    }

    private void getlist() {
        // The swipe listener is only attached here, so pull-to-refresh works once a first report
        // load has been started.
        topin_swipe_container.setOnRefreshListener(this);
        topin_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // Posted to the view's queue so the refresh indicator is set and the request sent after
        // the current work on the UI thread finishes.
        topin_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                topin_swipe_container.setRefreshing(true);
                isValidate();
            }
        });
    }


    private void isValidate() {

        // "Self" (position 0), no entry at all, or a user without sub-users reports for the
        // logged-in user
        if (topinlist_user_selector.getSelectedItemPosition() <= 0 || AppGlobal.userData.UserType == 3) {
            // Overrides the selector values, so choosing "Self" (id 0) sends the logged-in user's
            // id and type rather than 0.
            UserId = AppGlobal.userData.UserId;
            UserType = "" + AppGlobal.userData.UserType;
        }
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (topinlist_todate_value.getText().toString().equals("To Date")) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            } else {
                topin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getList";
                // The dates are sent as the text shown in the two date fields, trimmed.
                MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType, topinlist_frmdate_value.getText().toString().trim(), topinlist_todate_value.getText().toString().trim(), this);
            }
        } catch (Exception e) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }


    /**
     * Handles replies to ListCsp, ListCSF and getList, told apart only by api_tag. A reply
     * containing "Error: " is shown as-is and is not parsed. An empty JSON array hides the
     * progress, and for a user-list request still loads the user's own report.
     */
    @Override
    public void getResponse(String response) {
        // Every reply stops the swipe indicator, including user-list replies.
        topin_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONObject main_obj;
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() == 0) {
                    topin_process_screen.setVisibility(View.GONE);
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        getlist();
                    }
                } else {
                    main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        // For user lists a "status" of "0" means the server refused; its
                        // "description" is shown and the selector is left as it was.
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Rebuilt from scratch with "Self" (id 0, empty type) first, so
                            // isValidate can treat position 0 as the logged-in user.
                            lstUser = new ArrayList<ServicesProviderData>();
                            lstUser.add(new ServicesProviderData("Self", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // Each user is stored as display name with code, numeric user
                                    // id parsed from a string, and user type; a non-numeric id
                                    // throws and ends in the error dialog.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            topinlist_user_selector.setAdapter(adptuser);
                            topinlist_user_selector.setPositiveButton("OK");
                            topin_process_screen.setVisibility(View.GONE);
                            // Once the selector is filled, the report for the current selection is
                            // loaded.
                            getlist();
                        }
                    } else {
                        if (api_tag.equals("getList")) {
                            // Report replies use capitalised keys: "Status" of "S" means success
                            // with rows in "Data", anything else shows "Description" and empties
                            // the list.
                            if (main_obj.get("Status").toString().equals("S")) {
                                JSONArray arrUser = main_obj.getJSONArray("Data");
                                array.clear();
                                for (int i = 0; i < arrUser.length(); i++) {
                                    JSONObject obj = arrUser.getJSONObject(i);
                                    // The first column joins name and code, so username "abc" with
                                    // usercode "12" shows as "abc [12]".
                                    array.add(new TopinListData(obj.getString("username") + " [" + obj.getString("usercode") + "]", obj.getString("topindate"), obj.getString("topinamount"), obj.getString("instrumentref"), obj.getString("beneaccount"), obj.getString("remittername"), obj.getString("remarks")));
                                }
                                topin_process_screen.setVisibility(View.GONE);
                            } else {
                                array.clear();
                                topin_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            }

                            // A new adapter is set on both paths, so a failed report also clears
                            // rows still shown from an earlier search.
                            adapter = new TopinListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            topinlist_recycle.setLayoutManager(verticalLayoutManager);
                            topinlist_recycle.setAdapter(adapter);
                            topinlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    // Removed at once so the fade runs only on the first draw
                                    // after this reply.
                                    topinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < topinlist_recycle.getChildCount(); i++) {
                                        View v = topinlist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        // Each visible row fades in over 700 ms, delayed 50 ms per
                                        // position: the fourth row (i = 3) starts after 150 ms.
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }

                                    return true;
                                }
                            });
                        }
                    }
                }
            } catch (JSONException e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private String[] changeArray(ArrayList<ServicesProviderData> ary_vc) {
        // Produces the display names in lstUser order; the selector's positions depend on this
        // order matching.
        String[] string_array = new String[ary_vc.size()];
        for (int i = 0; i < ary_vc.size(); i++)
            string_array[i] = ary_vc.get(i).getService_name();
        return string_array;
    }

    /**
     * TopInList - currently selected from/to dates
     */
    private int fromyear;
    private int frommonth;
    private int fromday;
    /**
     * The to-date parts as given by Calendar and DatePicker, where the month is zero-based; they
     * also seed the next to-date picker.
     */
    private int toyear;
    private int tomonth;
    private int today;

    @Override
    public void onRefresh() {
        // A swipe reloads the report with the current selector, type and date fields.
        isValidate();
    }

    private DatePickerDialog.OnDateSetListener fromdatePickerListener
            = new DatePickerDialog.OnDateSetListener() {


        // when a date is set in the dialog, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                // Stored before the checks, so the next from-date picker opens on this date even
                // if the range is refused and the field text is not changed.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // With no to date chosen yet there is nothing to compare, so any from date is
                // accepted.
                if (topinlist_todate_value.getText().toString().equals("To Date")) {
                    topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    // The formatted date and the to-date text must both be in dd/MM/yyyy form; a
                    // parse failure lands in the catch and shows an error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(topinlist_todate_value.getText().toString());
                    // Rejects a from date later than the to date; equal dates pass to the length
                    // check.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        final long difference = AppUtilities.printDifference(strFrmDate, strToDate);
                        // The field is updated only when the value from
                        // AppUtilities.printDifference is at most 15; otherwise the old from date
                        // stays shown.
                        if (difference <= 15) {
                            topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }


            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    private DatePickerDialog.OnDateSetListener todatePickerListener
            = new DatePickerDialog.OnDateSetListener() {


        // when a date is set in the dialog, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                // Stored before validation, so the next to-date picker opens on this choice even
                // when it is rejected.
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;

                // With the from-date field still showing its placeholder, any to date is accepted
                // without a range check.
                if (topinlist_frmdate_value.getText().toString().equals("From Date")) {
                    topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(topinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // Together the three conditions reject only a to date earlier than the from
                    // date; the same day passes.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        final long difference = AppUtilities.printDifference(strFrmDate, strToDate);
                        // Same limit as the from-date listener: the new to date is shown only when
                        // the difference is at most 15.
                        if (difference <= 15) {
                            topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    @OnClick(R.id.topinlist_frmdate_btn)
    void frmDate() {
        // Opens on the last picked from date, which starts as today.
        DatePickerDialog frmdatePicker = new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday);
        frmdatePicker.show();
    }

    @OnClick(R.id.topinlist_todate_btn)
    void toDate() {
        // Opens on the last picked to date, which starts as today.
        DatePickerDialog todatePicker = new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today);
        todatePicker.show();
    }

}
