/*
 * Shows a report of top-in entries for a date range, optionally for a user picked from a
 * searchable list. On creation, bindEvents picks a path by the logged-in user's type. Type 3 goes
 * straight to the report, while types 2 and 1 first fetch a user list whose reply fills the
 * spinner and then starts the report. Every request passes this fragment as its callback, and
 * getResponse reads the shared api_tag, set just before each call, to choose how to parse the
 * reply. The date pickers, user spinner and radio group only update fields and labels; the search
 * button, pull-to-refresh and getlist all go through isValidate, which reads those fields and
 * sends the report request.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.TopinListAdapter;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.TopinListData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the API helpers can hand replies back through getResponse, and
 * OnRefreshListener so a pull-down reruns the report.
 */
public class FragmentTopInList extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.topin_process_screen)
    LinearLayout topin_process_screen;

    @BindView(R.id.topinlist_filter)
    ImageView topinlist_filter;
    @BindView(R.id.topin_filter_layout)
    LinearLayout topin_filter_layout;
    @BindView(R.id.topinlist_frmdate_btn)
    RelativeLayout topinlist_frmdate_btn;
    @BindView(R.id.topinlist_frmdate_value)
    TextView topinlist_frmdate_value;
    @BindView(R.id.topinlist_todate_btn)
    RelativeLayout topinlist_todate_btn;
    @BindView(R.id.topinlist_todate_value)
    TextView topinlist_todate_value;

    @BindView(R.id.topin_userlay)
    LinearLayout topin_userlay;
    @BindView(R.id.topinlist_user_selector)
    SearchableSpinner topinlist_user_selector;

    @BindView(R.id.topinlist_type_radaiogrp)
    RadioGroup topinlist_type_radaiogrp;

    @BindView(R.id.topinlist_topin_btn)
    RadioButton topinlist_topin_btn;

    @BindView(R.id.topinlist_transfer_btn)
    RadioButton topinlist_transfer_btn;

    @BindView(R.id.topinlist_searchbtn)
    RelativeLayout topinlist_searchbtn;

    @BindView(R.id.topin_swipe_container)
    SwipeRefreshLayout topin_swipe_container;
    @BindView(R.id.topinlist_recycle)
    RecyclerView topinlist_recycle;

    private View Mroot;
    /**
     * Users offered in the spinner, in the same order as its entries; after a list reply is
     * parsed, index 0 is the "Self" entry.
     */
    private ArrayList<ServicesProviderData> lstUser = new ArrayList<>();
    /**
     * api_tag names the latest request so getResponse can tell list replies from report replies;
     * UserType is sent to the report as text.
     */
    private String api_tag, UserType;
    /**
     * UserId and UserType come from the spinner selection and are replaced with the logged-in
     * user's own values in isValidate when no other user is chosen; FilterType is 1 for top-in and
     * 2 for transfer.
     */
    private int UserId = 0, FilterType = 1;
    private TopinListAdapter adapter;
    /**
     * Rows shown in the recycler; cleared and refilled on every report reply.
     */
    private ArrayList<TopinListData> array = new ArrayList<>();

    private  ApiDataInterface apiDataInterface;

    /**
     * Last picked dates with zero-based months, as Calendar and DatePickerDialog both use; they
     * preset the pickers so each reopens on the previous choice.
     */
    private int fromyear, frommonth, fromday, toyear, tomonth, today;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are bound before bindEvents runs, because bindEvents reads and changes the
        // bound views.
        Mroot = inflater.inflate(R.layout.fragment_topinlist, null);

        // Bind views with ButterKnife
        ButterKnife.bind(this, Mroot);

        apiDataInterface = this;

        // Bind Events
        bindEvents();

        return Mroot;
    }

    /**
     * Toggles the filter panel; the tag records its state, 0 hidden and 1 shown, starting at 0
     * from bindEvents.
     */
    @OnClick(R.id.topinlist_filter)
    void filter() {
        // The == compares Integer objects; it matches because setTag(0) boxes through
        // Integer.valueOf, which returns one cached instance for small values such as 0 and 1.
        if (topinlist_filter.getTag() == Integer.valueOf(0)) {
            topin_filter_layout.setVisibility(View.VISIBLE);
            topinlist_filter.setTag(1);
        } else {
            topin_filter_layout.setVisibility(View.GONE);
            topinlist_filter.setTag(0);
        }
    }

    @OnClick(R.id.topinlist_frmdate_btn)
    void frmDate() {
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    /**
     * Checks a newly picked from date against the current to date and shows it only if the range
     * passes.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
                              int selectedDay) {
            try {
                // The fields change before validation, so a rejected date still becomes the
                // picker's next preset while the label keeps its old text.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;

                // With no to date chosen yet there is nothing to compare, so the date is shown as
                // picked.
                if (topinlist_todate_value.getText().toString().equals("To Date")) {
                    topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    // Both dates are read with the dd/MM/yyyy pattern, so the label text must
                    // match it; a parse failure lands in the catch and shows an error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(topinlist_todate_value.getText().toString());

                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        // The range is accepted only when the value from printDifference is at
                        // most 15; otherwise the label is left unchanged.
                        long diff = AppUtilities.printDifference(strFrmDate, strToDate);

                        if (diff <= 15) {
                            topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        }else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    @OnClick(R.id.topinlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * Mirrors the from listener with the to date's fields and label, under the same ordering check
     * and 15 limit.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
                              int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                if (topinlist_frmdate_value.getText().toString().equals("From Date")) {
                    topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(topinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        // Inside this branch the to date is already before the from date, so the
                        // message always shows here.
                        if (strToDate.before(strFrmDate)) {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                        }
                    } else {
                        long diff = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (diff <= 15) {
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

    /**
     * Runs the same validation and report request as pull-to-refresh.
     */
    @OnClick(R.id.topinlist_searchbtn)
    void search() {
        isValidate();
    }

    /**
     * Runs once per created view. Types 1, 2 and 3 each take one branch below; any other type
     * sends no request, and the report waits for the search button.
     */
    private void bindEvents() {
        topinlist_filter.setTag(0);

        // Type 3 sees only its own report, so no user list is fetched.
        if (AppGlobal.userData.UserType == 3) {
            // Hide User Filter Layout
            topin_userlay.setVisibility(View.GONE);

            // getlist posts its work, so isValidate runs after this method returns and finds the
            // default dates set at its end.
            getlist();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                //check network connection
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    // The request is skipped here; the spinner listener, the radio listener and
                    // the default dates below are still set.
                } else {
                    // Show Progress
                    topin_process_screen.setVisibility(View.VISIBLE);

                    // The tag is set before the call so that getResponse parses the reply as a
                    // user list and then starts the report.
                    api_tag = "ListCsp";
                    UserAPIMethod.ListCsp(0.0, "", AppGlobal.userData.UserId, 0.0, "", this);
                }
            } catch (Exception e) {
                // Hide Progress
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }else if (AppGlobal.userData.UserType == 1) {
            try {
                //check network connection
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Show Progress
                    topin_process_screen.setVisibility(View.VISIBLE);

                    api_tag = "ListCSF";
                    UserAPIMethod.ListCSF(0.0, "", AppGlobal.userData.UserId, "", this);
                }
            } catch (Exception e) {
                // Hide Progress
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

        // The position indexes lstUser directly, which holds because changeArray builds the
        // spinner entries in lstUser order.
        topinlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = lstUser.get(position);

                UserId = obj.getService_id();
                UserType = obj.getService_code();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Hide Transfer Button
        if (AppGlobal.userData.UserType == 3) {
            topinlist_transfer_btn.setVisibility(View.GONE);
        }

        // Both dates default to today, so the first report covers a single day.
        Calendar calendar = Calendar.getInstance(); // creates calendar

        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);

        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

        // Only the filter type changes here; the new value is used by the next search or refresh.
        topinlist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

    /**
     * Sets up pull-to-refresh and starts a report with the refresh spinner showing. It runs for
     * type 3 at start and after each user-list reply, so the listener and colours are set again
     * each time.
     */
    private void getlist() {
        topin_swipe_container.setOnRefreshListener(this);
        topin_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark)
                , getActivity().getResources().getColor(android.R.color.holo_orange_light), getActivity().getResources().
                        getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));
        // post queues the work on the view, so setRefreshing and isValidate run after the current
        // call chain ends.
        topin_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                topin_swipe_container.setRefreshing(true);
                isValidate();
            }
        });
    }

    /**
     * Resolves which user to report on, checks the network and the to-date label, then sends the
     * report; each early exit stops the refresh spinner so it does not keep spinning.
     */
    private void isValidate() {
        // Position 0 is the "Self" entry, whose id is 0 and code empty. In that case, with no
        // entry at all, and always for UserType 3, the logged-in user's own id and type are sent.
        if ((topinlist_user_selector.getSelectedItemPosition() <= 0) || (AppGlobal.userData.UserType == 3)) {
            UserId = AppGlobal.userData.UserId;
            UserType = AppGlobal.userData.UserType + "";
        }

        try {
            //check network connection
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                return;
            }

            // A to-date label still showing its placeholder means no range has been chosen.
            if (topinlist_todate_value.getText().toString().equals("To Date")) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                return;
            }

            // Show Progress
            topin_process_screen.setVisibility(View.VISIBLE);

            // Tagging the request lets getResponse read the reply as report rows.
            api_tag = "getList";
            // The label texts, trimmed, are sent as the date range.
            MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType, topinlist_frmdate_value.getText().toString().trim()
                    , topinlist_todate_value.getText().toString().trim(), this);
        } catch (Exception e) {
            // Hide Progress
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
            return;
        }
    }

    /**
     * Single callback for every request: it stops the refresh spinner first, then shows an error
     * string or parses a JSON array according to api_tag.
     */
    @Override
    public void getResponse(String response) {
        topin_swipe_container.setRefreshing(false);

        // A reply containing "Error: " anywhere is treated as a failure and shown unchanged.
        if (response.contains("Error: ")) {
            // Hide Progress
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                // Only the first element of the reply array is read. An empty array hides the
                // progress, and an empty user list still loads the user's own report.
                if (parent_array.length() == 0) {
                    topin_process_screen.setVisibility(View.GONE);
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        getlist();
                    }
                } else {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        // List replies use lowercase keys; a status of "0" marks failure, with the
                        // text in description.
                        if (main_obj.get("status").toString().equals("0")) {
                            // Hide Progress
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // A new list replaces the old one, with Self at index 0 so that
                            // spinner position 0 means the logged-in user.
                            lstUser = new ArrayList<>();
                            lstUser.add(new ServicesProviderData("Self", 0, ""));

                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);

                                    // userid arrives as a string and is parsed; a non-numeric
                                    // value throws NumberFormatException, which the general catch
                                    // turns into an error dialog.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            }

                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            topinlist_user_selector.setAdapter(adptuser);
                            topinlist_user_selector.setPositiveButton("OK");

                            // Hide Progress
                            topin_process_screen.setVisibility(View.GONE);

                            // Get List
                            getlist();
                        }
                    } else if (api_tag.equals("getList")) {
                        // Report replies use capitalised keys; any Status other than "S" clears
                        // the rows and shows Description.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            array.clear();
                            // Hide Progress
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // Each row joins username and usercode as "name [code]".
                                array.add(new TopinListData(obj.getString("username") + " [" +
                                        obj.getString("usercode") + "]",
                                        obj.getString("topindate"), obj.getString("topinamount"),
                                        obj.getString("instrumentref"), obj.getString("beneaccount"),
                                        obj.getString("remittername"), obj.getString("remarks")));
                            }

                            // Hide Progress
                            topin_process_screen.setVisibility(View.GONE);
                        }

                        // The adapter is rebuilt on success and failure alike, so a failed report
                        // shows an empty list.
                        adapter = new TopinListAdapter(array, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(
                                getActivity(), LinearLayoutManager.VERTICAL, false);
                        topinlist_recycle.setLayoutManager(verticalLayoutManager);
                        topinlist_recycle.setAdapter(adapter);
                        // A one-shot pre-draw listener fades in the rows present at the first
                        // draw.
                        topinlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        // Removing itself first limits the fade to this one draw.
                                        topinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                        for (int i = 0; i < topinlist_recycle.getChildCount(); i++) {
                                            View v = topinlist_recycle.getChildAt(i);
                                            v.setAlpha(0.0f);
                                            // Each child fades in over 700 ms, starting 50 ms
                                            // after the one before; the child at index 4 starts
                                            // after 200 ms.
                                            v.animate().alpha(1.0f)
                                                    .setDuration(700)
                                                    .setStartDelay(i * 50)
                                                    .start();
                                        }
                                        // Returning true lets this draw go ahead.
                                        return true;
                                    }
                                });
                    }
                }
            } catch (JSONException e) {
                // Hide Progress
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                // Hide Progress
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Maps users to their names in the same order, so a spinner position equals an index into
     * lstUser.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }

        return string_array;
    }

    /**
     * A pull-down reruns the report with the current user, type and dates.
     */
    @Override
    public void onRefresh() {
        isValidate();
    }
}
