/*
 * Shows a server-side top-in report as a list the user can filter by date range, by record type
 * and, for some user types, by a chosen user. On creation, bindEvents branches on the logged-in
 * user's type: type 3 requests the report at once, while types 2 and 1 first fetch a user list for
 * the searchable spinner and request the report once that list arrives. Every request answers
 * through getResponse, which relies on the api_tag field, set just before each call, to tell which
 * request replied. Report requests come from the search button, pull-to-refresh and the first
 * load, all through isValidate. The date pickers refuse a date that would put the range outside
 * the allowed order or span.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.TopinListAdapter;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.TopinListData;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface callback, so every API call here passes this and results arrive
 * in getResponse, and as the refresh listener for the swipe container.
 */
public class FragmentTopInList extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    private ApiDataInterface apiDataInterface;
    @BindView(R.id.topinlist_filter)
    ImageView topinlist_filter;
    @BindView(R.id.topin_filter_layout)
    LinearLayout topin_filter_layout;
    /**
     * api_tag holds "ListCsp", "ListCSF" or "getList" for the request in flight and must be set
     * before each call, because getResponse branches on it. UserType is the text sent to
     * TopInReport: either the chosen spinner entry's service code or the logged-in user's numeric
     * type converted to a string.
     */
    private String api_tag, UserType;
    @BindView(R.id.topin_process_screen)
    LinearLayout topin_process_screen;
    @BindView(R.id.topin_userlay)
    LinearLayout topin_userlay;
    @BindView(R.id.topinlist_user_selector)
    SearchableSpinner topinlist_user_selector;
    /**
     * Parallel to the spinner's entries, so spinner position i maps to lstUser.get(i); getResponse
     * puts a "Self" entry with id 0 at index 0.
     */
    private ArrayList<ServicesProviderData> lstUser = new ArrayList<>();
    /**
     * Sent as the report's user id; isValidate replaces it with the logged-in user's id when
     * "Self" or nothing is selected.
     */
    private int UserId = 0;
    /**
     * 1 while the top-in radio button is checked and 2 for the transfer button; starts at 1 to
     * match the default choice.
     */
    private int FilterType = 1;
    @BindView(R.id.topinlist_type_radaiogrp)
    RadioGroup topinlist_type_radaiogrp;
    @BindView(R.id.topinlist_topin_btn)
    RadioButton topinlist_topin_btn;
    @BindView(R.id.topinlist_transfer_btn)
    RadioButton topinlist_transfer_btn;

    @BindView(R.id.topinlist_frmdate_btn)
    RelativeLayout topinlist_frmdate_btn;
    @BindView(R.id.topinlist_frmdate_value)
    TextView topinlist_frmdate_value;
    @BindView(R.id.topinlist_todate_btn)
    RelativeLayout topinlist_todate_btn;
    @BindView(R.id.topinlist_todate_value)
    TextView topinlist_todate_value;
    @BindView(R.id.topinlist_searchbtn)
    RelativeLayout topinlist_searchbtn;

    /**
     * Report rows, cleared and refilled on each report response; a new adapter wraps this same
     * list each time.
     */
    private ArrayList<TopinListData> array = new ArrayList<TopinListData>();
    private TopinListAdapter adapter;
    @BindView(R.id.topinlist_recycle)
    RecyclerView topinlist_recycle;

    @BindView(R.id.topin_swipe_container)
    SwipeRefreshLayout topin_swipe_container;
    private View Mroot;
    /**
     * Date parts as Calendar gives them, with zero-based months; both ends start at today and seed
     * the date pickers when they open.
     */
    private int fromyear, toyear, frommonth, tomonth, fromday, today;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        Mroot = inflater.inflate(R.layout.fragment_topinlist, null);
        // Binding must come before bindEvents, which reads and configures the bound views.
        ButterKnife.bind(this, Mroot);
        apiDataInterface=this;
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.topinlist_filter)
    void filter() {
        // The view tag toggles the filter panel, e.g. tag 0 shows it and stores 1, the next click
        // hides it and stores 0; a missing tag falls into the hide branch.
        if (Integer.valueOf(0).equals(topinlist_filter.getTag())) {
            topin_filter_layout.setVisibility(View.VISIBLE);
            topinlist_filter.setTag(1);
        } else {
            topin_filter_layout.setVisibility(View.GONE);
            topinlist_filter.setTag(0);
        }
    }
    @OnClick(R.id.topinlist_searchbtn)
    void search() {
        // Runs the same validation and report request as pull-to-refresh.
        isValidate();
    }
   private void bindEvents() {
        topinlist_filter.setTag(0);
        // Type 3 hides the user selector and loads its own report directly; types 2 and 1 fetch
        // the list of users they may report on, and getResponse starts the report afterwards. Any
        // other type sends no request from here.
        if (AppGlobal.userData.UserType == 3) {
            topin_userlay.setVisibility(View.GONE);
            getlist();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {

                        topin_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "ListCsp";

                        UserAPIMethod.ListCsp(0.0, "", AppGlobal.userData.UserId, 0.0, "", this);


                }
            } catch (Exception ex) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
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
            } catch (Exception ex) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }

        }
        // Reads lstUser at the same position as the spinner item, which only holds because
        // getResponse builds the spinner's adapter from lstUser in the same order.
        topinlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedItemPosition, long l) {
                ServicesProviderData obj = lstUser.get(selectedItemPosition);
                UserId = obj.getService_id();
                UserType = obj.getService_code();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Type 3 can only request top-in records, so the transfer option is hidden.
        if(AppGlobal.userData.UserType==3){
            topinlist_transfer_btn.setVisibility(View.GONE);
        }
        final Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        fromyear = toyear;
        frommonth  = tomonth;
        fromday =  today;
        // GetDateFormat takes day, zero-based month and year; the pickers later parse these labels
        // as dd/MM/yyyy, so both must agree on that layout.
        topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));  //load default fromdate & todate on page load
        topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

       topinlist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
           public void onCheckedChanged(RadioGroup group, int checkedId) {
               switch(checkedId) {
                   case R.id.topinlist_topin_btn:
                       FilterType = 1;
                       break;
                   case R.id.topinlist_transfer_btn:
                       FilterType = 2;
                       break;
               }
           }});

    }

    /**
     * Sets up pull-to-refresh and starts the first report load. Posting queues the work on the
     * view's message queue, so the refresh indicator and the request start after the current
     * layout pass rather than during setup.
     */
    private void getlist() {

        topin_swipe_container.setOnRefreshListener(this);
        topin_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        topin_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                topin_swipe_container.setRefreshing(true);
                isValidate();
            }
        });
    }

    private void isValidate() {

        // Falls back to the logged-in user when "Self" (position 0) is chosen, when the spinner
        // has no adapter yet and reports -1, or for type 3, e.g. type 2 on "Self" sends its own id
        // and UserType "2".
        if (topinlist_user_selector.getSelectedItemPosition() <= 0 || AppGlobal.userData.UserType == 3) {
            UserId = AppGlobal.userData.UserId;
            UserType = AppGlobal.userData.UserType + "";
        }
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // Blocks the request while the to-date label still shows its placeholder text.
                if (topinlist_todate_value.getText().toString().equals("To Date")){
                    topin_swipe_container.setRefreshing(false);
                    AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                }else {
                    topin_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "getList";

                    // Dates go to the server exactly as the labels show them, trimmed.
                    MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType, topinlist_frmdate_value.getText().toString().trim(), topinlist_todate_value.getText().toString().trim(), this);

                }

            }
        } catch (Exception ex) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }


    }

    @Override
    public void getResponse(String response) {
        // Any response ends the pull-to-refresh indicator, whichever request it answers.
        topin_swipe_container.setRefreshing(false);
        // Failures are detected by the "Error: " substring and the raw response text is shown to
        // the user.
        if (response.contains("Error: ")) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty reply to a user-list request still moves on to the report, with lstUser
                // left as it was; an empty report reply only hides the progress screen and leaves
                // the list unchanged.
                if (parent_array.length() == 0) {
                    topin_process_screen.setVisibility(View.GONE);
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        getlist();
                    }
                } else {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        // A user-list status of "0" shows the server's description and stops
                        // there, so no report is requested.
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Rebuilt from scratch with "Self" at index 0 so spinner position 0
                            // means the logged-in user, as isValidate expects.
                            lstUser = new ArrayList<>();
                            lstUser.add(new ServicesProviderData("Self", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid arrives as a string and is parsed; a non-numeric
                                    // value throws and lands in the generic catch below.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            topinlist_user_selector.setAdapter(adptuser);
                            topinlist_user_selector.setPositiveButton("OK");

                            topin_process_screen.setVisibility(View.GONE);

                                // With the spinner filled, the first report load starts.
                                getlist();
                        }
                    } else if (api_tag.equals("getList")) {
                        // Any status other than "S" clears the rows and shows the description; the
                        // adapter below is still rebuilt, so the list shows empty.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            array.clear();
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // The display name joins name and code, e.g. username "A" and
                                // usercode "X1" become "A [X1]".
                                array.add(new TopinListData(obj.getString("username") + " [" + obj.getString("usercode") + "]", obj.getString("topindate"), obj.getString("topinamount"),obj.getString("instrumentref"),obj.getString("beneaccount"),obj.getString("remittername"),obj.getString("remarks")));
                            }
                            topin_process_screen.setVisibility(View.GONE);
                        }
                        // A new adapter and layout manager are attached on every report response,
                        // replacing the previous ones.
                        adapter = new TopinListAdapter(array, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        topinlist_recycle.setLayoutManager(verticalLayoutManager);
                        topinlist_recycle.setAdapter(adapter);
                        // One-shot fade-in for the rows on screen: the listener removes itself
                        // first so it does not rerun every frame. Child i starts after i * 50 ms
                        // and fades for 700 ms, e.g. the third row (i = 2) begins at 100 ms;
                        // returning true lets this frame draw.
                        topinlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                topinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < topinlist_recycle.getChildCount(); i++) {
                                    View v = topinlist_recycle.getChildAt(i);
                                    v.setAlpha(0.0f);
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
            } catch (JSONException ex) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Builds the spinner labels from each entry's service name, keeping lstUser's order so
     * positions line up.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    @Override
    public void onRefresh() {
        isValidate();
    }
    @OnClick(R.id.topinlist_frmdate_btn)
    void frmDate() {

        // The picker opens on the last picked from-date.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear,frommonth,fromday).show();
    }
    /**
     * The picked values are stored before any check, so the picker reopens at this date even when
     * the label keeps its old value.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // With no to-date set there is nothing to compare, so the pick is accepted as is.
                if(topinlist_todate_value.getText().toString().equals("To Date")) {
                    topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                }else{
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(topinlist_todate_value.getText().toString());
                    // Rejects only a from-date later than the to-date; equal dates pass on to the
                    // span check.
                    if (strFrmDate.after(strToDate) &&
                            (!strFrmDate.equals(strToDate))) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }else {
                        // AppUtilities.printDifference gives the span between the two dates; above
                        // 15 the label is left unchanged and the user is told the limit.
                        long diffdays = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (diffdays<=15) {
                            topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        }else{
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };
    @OnClick(R.id.topinlist_todate_btn)
    void toDate() {

        // The picker opens on the last picked to-date.
        new DatePickerDialog(getActivity(), todatePickerListener, toyear,tomonth,today).show();
    }

    /**
     * Mirrors the from-date listener with the roles swapped: stores the pick first, then checks it
     * against the current from-date label.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                // With no from-date set the to-date is accepted without a range check.
                if(topinlist_frmdate_value.getText().toString().equals("From Date")) {
                    topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                }else{
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(topinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // Taken together these conditions reject only a to-date earlier than the
                    // from-date; equal dates are allowed.
                    if (strFrmDate.after(strToDate) &&
                            (!strFrmDate.equals(strToDate)) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }else {
                        // The same span limit as the from-date picker: a range above 15 by
                        // printDifference keeps the old to-date label.
                        long diffdays = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (diffdays<=15) {
                            topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        }else{
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

}
