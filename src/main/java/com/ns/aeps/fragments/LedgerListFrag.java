/*
 * Shows a ledger report for a chosen user and date range inside a swipe-to-refresh list. On
 * creation the fragment branches on the logged-in user's type. Type 3 requests its own ledger at
 * once. Types 2 and 1 first request a list of users for a searchable spinner, and request the
 * ledger only once that list arrives. Every reply comes back through getResponse, which reads the
 * shared api_tag to decide whether the reply is a user list or ledger rows. The two date pickers
 * keep the from and to labels in order and within the span printDifference allows, and isValidate
 * sends those label texts as the report dates.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.adapters.LedgerListAdapter;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.LedgerData;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for its own API calls (getResponse) and for the pull-to-refresh gesture
 * (onRefresh), so both the first load and later reloads pass through isValidate.
 */
public class LedgerListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    private View Mroot;
    /**
     * Names the request in flight. It is set just before each API call and read in getResponse to
     * choose how to parse the reply, so a reply is read according to whichever request was started
     * most recently.
     */
    private String api_tag = "";
    @BindView(R.id.ledger_process_screen) LinearLayout ledger_process_screen;
    @BindView(R.id.ledger_swipe_container) SwipeRefreshLayout ledger_swipe_container;
    @BindView(R.id.ledgerlist_filter) ImageView ledgerlist_filter;
    @BindView(R.id.ledgerlist_frmdate_btn) RelativeLayout ledgerlist_frmdate_btn;
    @BindView(R.id.ledgerlist_frmdate_value) TextView ledgerlist_frmdate_value;
    @BindView(R.id.ledgerlist_todate_btn) RelativeLayout ledgerlist_todate_btn;
    @BindView(R.id.ledgerlist_todate_value) TextView ledgerlist_todate_value;
    @BindView(R.id.usertype_lay) LinearLayout usertype_lay;
    @BindView(R.id.ledgerlist_user_selector) SearchableSpinner ledgerlist_user_selector;
    @BindView(R.id.filter_layout) LinearLayout filter_layout;
    @BindView(R.id.ledgerlist_recycle) RecyclerView ledgerlist_recycle;
    @BindView(R.id.ledgerlist_searchbtn) RelativeLayout ledgerlist_searchbtn;
    private LedgerListAdapter adapter;
    /**
     * Target of the ledger request. The spinner listener overwrites it with the chosen user's code
     * and id, and isValidate overwrites it with the logged-in user's values when "Self" is
     * selected or the user is type 3.
     */
    private String UserType = "";
    private int UserId = 0;

    /**
     * Backs the spinner. Index 0 is always the "Self" entry, and index i lines up with spinner
     * position i because changeArray keeps the order. Stays null for type 3 users, whose selector
     * is hidden.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * Reused across loads: cleared and refilled on each successful ledger reply, then handed to a
     * fresh adapter.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();
    /**
     * Seed values for the date pickers' initial selection, with the month zero-based as Calendar
     * returns it. bindEvents resets them to the current date, and the listeners overwrite them on
     * every pick.
     */
    private int fromyear = Calendar.getInstance().get(Calendar.YEAR);
    private int frommonth = Calendar.getInstance().get(Calendar.MONTH);
    private int fromday = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private int toyear = fromyear;
    private int tomonth = frommonth;
    private int today = fromday;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then bound so the @BindView fields are set before bindEvents
        // touches them.
        Mroot = inflater.inflate(R.layout.fragment_ledgerreport, null);
        ButterKnife.bind(this, Mroot);
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.ledgerlist_searchbtn)
    void search() {
        isValidate();
    }

    /**
     * Picks whose ledger to report and sends the request. It is called from the search button, the
     * swipe gesture and getList. Both early returns stop the refresh indicator so a
     * pull-to-refresh does not keep spinning.
     */
    private void isValidate() {
        // "Self" entry or user type 3: report on the logged-in user's own ledger
        if (ledgerlist_user_selector.getSelectedItemPosition() == 0 || AppGlobal.userData.UserType == 3) {
            UserId = AppGlobal.userData.UserId;
            UserType = AppGlobal.userData.UserType + "";
        }
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                ledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                return;
            } else if (ledgerlist_todate_value.getText().toString().equals("To Date") || ledgerlist_frmdate_value.getText().toString().equals("From Date")) {
                ledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                return;
            }
            ledger_process_screen.setVisibility(View.VISIBLE);
            api_tag = "getList";
            // Dates are sent as the label text, in whatever format GetDateFormat produced. The
            // reply reaches getResponse under the tag "getList".
            MoneyTransferAPIMethod.ledgerReport(UserId, UserType, ledgerlist_frmdate_value.getText().toString().trim(), ledgerlist_todate_value.getText().toString().trim(), this);
        } catch (Exception e) {
            ledger_swipe_container.setRefreshing(false);
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Chooses the first request from the logged-in user's type, then sets up the selector and the
     * date defaults. A failed network check or an exception in the type 2 or type 1 branch returns
     * early, which also skips the spinner listener and the date defaults below.
     */
    private void bindEvents() {
        ledgerlist_filter.setTag(0);
        if (AppGlobal.userData.UserType == 3) {
            usertype_lay.setVisibility(View.GONE);
            // Type 3 never sees the selector. getList posts its request, so the request runs after
            // this method finishes and the date labels below are already set.
            getList();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    return;
                }
                ledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "ListCsp";
                // The reply comes back to getResponse under the tag "ListCsp". The ledger itself
                // is requested only after that reply is parsed.
                UserAPIMethod.ListCsp(0.0, "", AppGlobal.userData.UserId, 0.0, "", this);
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }
        } else if (AppGlobal.userData.UserType == 1) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    return;
                }
                ledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "ListCSF";
                // Type 1 uses ListCSF instead, and its reply is handled by the same user-list
                // branch in getResponse.
                UserAPIMethod.ListCSF(0.0, "", AppGlobal.userData.UserId, "", this);
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }
        }
        ledgerlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the spinner adapter being built from lstUser in the same order.
                // Position 0 yields the "Self" entry, whose id 0 and empty type isValidate then
                // replaces.
                ServicesProviderData obj = lstUser.get(position);
                UserId = obj.getService_id();
                UserType = obj.getService_code();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both dates start at today, so the first search covers a single day.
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
     * Registers the swipe listener and starts a ledger load with the refresh indicator showing.
     * For types 1 and 2 it runs after the user-list reply, so pull-to-refresh is wired only once
     * that list has loaded.
     */
    private void getList() {

        ledger_swipe_container.setOnRefreshListener(this);
        ledger_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // Posting defers setRefreshing and the request to a later message on the UI thread, after
        // the current setup has finished.
        ledger_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                ledger_swipe_container.setRefreshing(true);
                isValidate();
            }
        });
    }

    @OnClick(R.id.ledgerlist_frmdate_btn)
    void frmDate() {
        // The dialog opens at the last picked from date, even a rejected one, because the listener
        // stores the selection before validating it.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();

    }

    @OnClick(R.id.ledgerlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * Checks a new from date against the current to-date label before showing it. A rejected pick
     * leaves the label unchanged, but fromyear, frommonth and fromday keep the rejected values.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                if (ledgerlist_todate_value.getText().toString().equals("To Date")) {
                    ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    // Parsing the formatted date back needs GetDateFormat's output to match
                    // dd/MM/yyyy. A mismatch raises ParseException, which the catch shows as an
                    // error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(ledgerlist_todate_value.getText().toString());
                    // Rejects a from date later than the to date, for example day 20 when the to
                    // date is day 10 of the same month. Equal dates go on to the span check.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                        ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };
    /**
     * Mirrors the from listener for the to date: it stores the pick, then checks it against the
     * from label.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                if (ledgerlist_frmdate_value.getText().toString().equals("From Date")) {
                    ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(ledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // All three tests reduce to the from date being later than the new to date, so
                    // a to date before the from date is rejected.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                        ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    @Override
    public void getResponse(String response) {
        // Stops the pull-to-refresh indicator for every reply, whichever request it answers.
        ledger_swipe_container.setRefreshing(false);
        // A reply containing "Error: " is shown as a message as it stands and is not parsed as
        // JSON.
        if (response.contains("Error: ")) {
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array matches no branch, so nothing is shown and the process
                // screen keeps its current visibility.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        // User-list replies use lowercase "status" and "description" keys, with
                        // "0" meaning failure. Ledger replies below use capitalised keys.
                        if (main_obj.get("status").toString().equals("0")) {
                            ledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            // The "Self" row always goes first, so spinner position 0 means the
                            // logged-in user.
                            lstUser.add(new ServicesProviderData("Self", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid arrives as a string. A non-numeric value throws
                                    // NumberFormatException, which the generic handler below
                                    // catches.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"),
                                            Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            ledgerlist_user_selector.setAdapter(adptuser);
                            ledgerlist_user_selector.setPositiveButton("OK");
                            ledger_process_screen.setVisibility(View.GONE);

                            // With the selector now populated and sitting on "Self", this loads
                            // the logged-in user's own ledger as the first report.
                            getList();
                        }
                    } else if (api_tag.equals("getList")) {
                        // A ledger reply succeeds only with Status "S". Any other value shows its
                        // Description instead.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            ledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // getString throws JSONException if any key is missing, including
                                // the spaced "Debit Amount" and "Credit Amount", and that abandons
                                // the whole list.
                                array.add(new LedgerData(obj.getString("ledgerdate"),
                                        obj.getString("ledgertype"),
                                        obj.getString("remarks"),
                                        obj.getString("Debit Amount"),
                                        obj.getString("Credit Amount"),
                                        obj.getString("limit"),
                                        obj.getString("referenceid")));
                            }

                            // A new adapter and layout manager are set on every load; the old
                            // adapter is not reused.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            ledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            ledgerlist_recycle.setAdapter(adapter);
                            // The fade-in runs once per load. The listener removes itself on the
                            // first pre-draw, when the rows are laid out but not yet drawn.
                            ledgerlist_recycle.getViewTreeObserver()
                                    .addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    ledgerlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    // Only rows currently attached are animated. Each
                                                    // fades over 700 ms with a 50 ms stagger per
                                                    // position, so the row at index 4 starts after 200
                                                    // ms.
                                                    for (int i = 0; i < ledgerlist_recycle.getChildCount(); i++) {
                                                        View v = ledgerlist_recycle.getChildAt(i);
                                                        v.setAlpha(0.0f);
                                                        v.animate().alpha(1.0f)
                                                                .setDuration(700)
                                                                .setStartDelay(i * 50)
                                                                .start();
                                                    }
                                                    // Returning true lets this frame draw, with each
                                                    // row's alpha already set to 0.
                                                    return true;
                                                }
                                            });
                            ledger_process_screen.setVisibility(View.GONE);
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
     * Turns the user list into display names in the same order, which keeps spinner positions
     * aligned with lstUser indexes.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Pull-to-refresh reloads the ledger with the current selection and date labels. isValidate
     * clears the indicator on its early returns and errors, and getResponse clears it otherwise.
     */
    @Override
    public void onRefresh() {
        isValidate();
    }
}
