/*
 * Shows a ledger report for a chosen user and date range. On creation, bindEvents picks a path by
 * the logged-in user's type: type 3 loads its own ledger at once, while types 2 and 1 first fetch
 * a list of users to fill the searchable spinner. Every network reply comes back through
 * getResponse, and the api_tag field tells it which request the reply answers, so api_tag must be
 * set before each call. The date pickers keep the chosen dates in six int fields and in two text
 * views, and isValidate sends the dates as the text views show them. The search button and
 * pull-to-refresh both end in isValidate.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.LedgerListAdapter;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.LedgerData;
import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LedgerListFrag extends Fragment implements ApiDataInterface,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ledger_process_screen)
    LinearLayout ledger_process_screen;
    @BindView(R.id.ledgerlist_filter)
    ImageView ledgerlist_filter;
    @BindView(R.id.ledgerlist_frmdate_btn)
    RelativeLayout ledgerlist_frmdate_btn;
    @BindView(R.id.ledgerlist_frmdate_value)
    TextView ledgerlist_frmdate_value;
    @BindView(R.id.ledgerlist_todate_btn)
    RelativeLayout ledgerlist_todate_btn;
    @BindView(R.id.ledgerlist_todate_value)
    TextView ledgerlist_todate_value;
    @BindView(R.id.usertype_lay)
    LinearLayout usertype_lay;
    @BindView(R.id.ledgerlist_user_selector)
    SearchableSpinner ledgerlist_user_selector;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.ledger_swipe_container)
    SwipeRefreshLayout ledger_swipe_container;
    @BindView(R.id.ledgerlist_recycle)
    RecyclerView ledgerlist_recycle;
    @BindView(R.id.ledgerlist_searchbtn)
    RelativeLayout ledgerlist_searchbtn;
    private View rootView;
    /**
     * api_tag names the request in flight ("getList", "ListCsp" or "ListCSF"). Because there is
     * only one field, a reply is always parsed as the answer to the most recently sent request.
     */
    private String api_tag = "", UserType = "";
    /**
     * The user whose ledger is requested. It is set from the spinner selection, or from
     * AppGlobal.userData in isValidate for "Self" and for user type 3.
     */
    private int UserId = 0;
    private ArrayList<LedgerData> array=new ArrayList<>();
    /**
     * Spinner entries in display order, with the "Self" placeholder at index 0, so spinner
     * position i maps to lstUser.get(i).
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * These fields hold the dates as DatePicker reports them, so months are zero-based (January is
     * 0), the same as Calendar.MONTH.
     */
    private int fromyear;
    private int frommonth;
    private int fromday;
    private int toyear;
    private int tomonth;
    private int today;
    private LedgerListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ledgerreport, null);
        // Binding must happen before bindEvents, which reads and changes the bound views.
        ButterKnife.bind(this, rootView);
        bindEvents();
        return rootView;
    }

    @OnClick(R.id.ledgerlist_searchbtn)
    void search() {
        isValidate();
    }

    /**
     * Sends the ledger request for the selected user and the dates in the two text views. If the
     * network is off or no to-date has been picked, it shows a dialog and stops the refresh
     * indicator instead.
     */
    private void isValidate() {
        // "Self" selected or user type 3: report for the logged-in user
        if (ledgerlist_user_selector.getSelectedItemPosition() == 0 || AppGlobal.userData.UserType == 3) {
            UserId = AppGlobal.userData.UserId;
            UserType = AppGlobal.userData.UserType + "";
        }
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                        " app needs network connection ! Kindly switch on device network.");
                // Stops the indicator that getList or a swipe may have started.
                ledger_swipe_container.setRefreshing(false);
            } else {
                // This only matches while the to-date view still shows the text "To Date". Once
                // bindEvents runs to its end, it has set the view to today's date.
                if(ledgerlist_todate_value.getText().toString().equals("To Date")){
                    ledger_swipe_container.setRefreshing(false);
                    AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                }else {
                    ledger_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so that getResponse parses the reply as ledger rows.
                    api_tag = "getList";
                    MoneyTransferAPIMethod.ledgerReport(UserId, UserType, ledgerlist_frmdate_value.getText().toString().trim(),
                            ledgerlist_todate_value.getText().toString().trim(), LedgerListFrag.this);
                }
            }
        } catch (Exception e) {
            // Any failure while starting the request hides the overlay and clears the indicator,
            // so the screen is not left looking busy.
            ledger_swipe_container.setRefreshing(false);
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Sets up the screen for the logged-in user's type, then registers the spinner listener and
     * fills both dates with today. For types 2 and 1, the early returns on no network or an
     * exception also skip the listener and date setup below.
     */
    private void bindEvents() {
        ledgerlist_filter.setTag(0);
        // Type 3 has no user to pick, so the selector row is hidden and the user's own ledger
        // loads at once.
        if (AppGlobal.userData.UserType == 3) {
            usertype_lay.setVisibility(View.GONE);
            getList();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                            " app needs network connection ! Kindly switch on device network.");
                    return;
                }

                ledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "ListCsp";
                // The reply fills the spinner, and getResponse then calls getList to load the
                // ledger.
                UserAPIMethod.ListCsp(0, "", AppGlobal.userData.UserId, 0, "", this);
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }
        } else if (AppGlobal.userData.UserType == 1) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                            " app needs network connection ! Kindly switch on device network.");
                    return;
                }

                ledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "ListCSF";
                UserAPIMethod.ListCSF(0, "", AppGlobal.userData.UserId, "", this);
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }
        }
        // Spinner position matches the lstUser index, so the picked entry supplies the id and type
        // that isValidate sends. Position 0 ("Self") yields id 0, which isValidate replaces with
        // the logged-in user.
        ledgerlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
        // Both dates start at today, which makes a one-day range. For example, if Calendar gives
        // day 5 and month 2, the from and to fields both hold day 5, month 2 of the current year.
        Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;
        ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
    }

    /**
     * Turns on pull-to-refresh and starts the first ledger load with the refresh indicator
     * showing.
     */
    private void getList() {
        ledger_swipe_container.setOnRefreshListener(this);
        ledger_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posted to the view's message queue, so the indicator and the request start after the
        // current pass; the request then goes through isValidate like a manual search.
        ledger_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                ledger_swipe_container.setRefreshing(true);
                isValidate();
            }
        });
    }

    @OnClick(R.id.ledgerlist_frmdate_btn)
    void frmDate(){
        // The dialog opens on the last picked from-date, or on today before any pick.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }
    @OnClick(R.id.ledgerlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * Accepts a new from-date only if it is not after the to-date and printDifference returns at
     * most 15 for the pair. Otherwise the text view keeps the old date, while the int fields
     * already hold the new pick and the next dialog opens on it.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // While the to-date still shows "To Date" there is no range to check, so any
                // from-date is taken.
                if(ledgerlist_todate_value.getText().toString().equals("To Date")){
                    ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                }
                else{
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(ledgerlist_todate_value.getText().toString());
                    // For example, a from-date on day 20 with a to-date on day 10 of the same
                    // month is rejected here. Day 1 with day 10 goes on to the span check.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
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
     * Mirrors the from-date listener with the roles swapped: the picked to-date is checked against
     * the from-date text.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                // While the from-date still shows "From Date" there is no range to check.
                if(ledgerlist_frmdate_value.getText().toString().equals("From Date")){
                    ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                }
                else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(ledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // The inner before() check holds whenever the outer condition holds. So a
                    // to-date earlier than the from-date shows the dialog and leaves the text
                    // unchanged.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        if(strToDate.before(strFrmDate)) {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                        }
                    } else {
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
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
     * Handles every reply for this fragment. A reply containing "Error: " is shown as it is;
     * otherwise it is parsed as a JSON array whose first object carries the result. An empty array
     * only stops the refresh indicator.
     */
    @Override
    public void getResponse(String response) {
        ledger_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // User-list replies use lowercase "status" and "description" keys, with "0"
                    // meaning failure. Ledger replies below use "Status" and "Description", with
                    // "S" meaning success.
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            ledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());

                        } else {
                            // Rebuilt from scratch on each reply, with "Self" (id 0, empty type)
                            // first so that spinner position 0 selects the logged-in user.
                            lstUser = new ArrayList<>();
                            lstUser.add(new ServicesProviderData("Self", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);

                                    // userid arrives as a string and is parsed; a non-numeric
                                    // value throws and is caught below, leaving the spinner
                                    // unchanged.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            }
                            // The adapter shows names only; ids and types stay in lstUser at the
                            // same indices.
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            ledgerlist_user_selector.setAdapter(adptuser);
                            ledgerlist_user_selector.setPositiveButton("OK");
                            ledger_process_screen.setVisibility(View.GONE);
                            // The ledger loads only after the list is in place, so the first
                            // request goes out with position 0, which isValidate maps to the
                            // logged-in user.
                            getList();
                        }
                    }
                    else if (api_tag.equals("getList")) {
                        if (main_obj.get("Status").toString().equals("S")) {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            // Cleared before refilling so that a refresh replaces the rows instead
                            // of appending to them.
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // Keys must match the reply exactly, including the spaces in
                                // "Debit Amount" and "Credit Amount". A missing key throws
                                // JSONException, which stops the update before the new adapter is
                                // set.
                                array.add(new LedgerData(obj.getString("ledgerdate"), obj.getString("ledgertype"),
                                        obj.getString("remarks"), obj.getString("Debit Amount"),
                                        obj.getString("Credit Amount"), obj.getString("limit"),obj.getString("referenceid")));
                            }
                            // A new adapter and layout manager are set on every successful load.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            ledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            ledgerlist_recycle.setAdapter(adapter);

                            // Runs once, just before the next draw: it removes itself, then fades
                            // in the visible rows one after another. Each row starts 50 ms after
                            // the previous one, so the fourth row (i = 3) starts at 150 ms and is
                            // fully shown at 850 ms.
                            ledgerlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    ledgerlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < ledgerlist_recycle.getChildCount(); i++) {
                                        View v = ledgerlist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    // Returning true lets the pending draw go ahead.
                                    return true;
                                }
                            });
                            ledger_process_screen.setVisibility(View.GONE);
                        } else {
                            ledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                    }

                }
            } catch (JSONException e) {
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        } catch (Exception e) {
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        }
    }
    /**
     * Builds the spinner labels from the service names, one per entry in the same order; an empty
     * list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * A swipe repeats the search with the current selection and dates.
     */
    @Override
    public void onRefresh() {
        isValidate();
    }
}
