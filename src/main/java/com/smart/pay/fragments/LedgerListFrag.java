/*
 * Shows a ledger report for a date range, either for the logged-in user or for a user picked from
 * a searchable spinner. On view creation, bindEvents loads the report directly for user type 3.
 * For types 2 and 1 it first requests a user list, through ListCsp or ListCSF. getResponse fills
 * the spinner from that list and then calls getList, which attaches pull-to-refresh and posts a
 * refresh that runs isValidate and calls ledgerReport. Both kinds of reply arrive in getResponse,
 * which tells them apart by the shared api_tag field, so api_tag must be set before each request.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.LedgerListAdapter;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.LedgerData;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LedgerListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ledger_process_screen)
    LinearLayout ledger_process_screen;


    @BindView(R.id.ledgerlist_frmdate_btn)
    RelativeLayout ledgerlist_frmdate_btn;

    @BindView(R.id.ledgerlist_frmdate_value)
    TextView ledgerlist_frmdate_value;

    @BindView(R.id.ledgerlist_todate_btn)
    RelativeLayout ledgerlist_todate_btn;

    @BindView(R.id.ledgerlist_todate_value)
    TextView ledgerlist_todate_value;

    @BindView(R.id.ledgerlist_searchbtn)
    RelativeLayout ledgerlist_searchbtn;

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

    @BindView(R.id.ledgerlist_filter)
    ImageView ledgerlist_filter;

    /**
     * Date state for the to-date picker; the month is zero-based, as Calendar.MONTH returns it,
     * and Calendar.DATE is the same field as DAY_OF_MONTH. bindEvents resets these values anyway.
     */
    private int toyear = Calendar.getInstance().get(Calendar.YEAR), tomonth = Calendar.getInstance().get(Calendar.MONTH), today = Calendar.getInstance().get(Calendar.DATE);
    /**
     * The from-date fields start equal to the to-date fields, so both pickers first open on the
     * same day.
     */
    private int fromyear = toyear, frommonth = tomonth, fromday = today;

    private View Mroot;

    /**
     * Tag of the request in flight, one of "getList", "ListCsp" or "ListCSF"; getResponse parses
     * the reply according to this value.
     */
    private String api_tag = "";

    /**
     * Target of the ledger request, set either by the spinner listener or by isValidate from the
     * logged-in user; it is kept as a string because it comes from the list's "usertype" value.
     */
    private String UserType = "";
    private int UserId = 0;


    /**
     * Spinner entries: index 0 is a "Self" entry with id 0 and an empty code, followed by the
     * returned users in order. Spinner positions map directly onto these indices. The list is only
     * built after a user-list reply, so it stays null for type 3 users.
     */
    private ArrayList<ServicesProviderData> lstUser;

    /**
     * Ledger rows shown in the list; the same list object is cleared and refilled on each
     * successful load.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();
    private LedgerListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_ledgerreport, null);

        // Binding must come before bindEvents, because bindEvents reads and changes the bound
        // views.
        ButterKnife.bind(this, Mroot);

        bindEvents();

        return Mroot;
    }

    @OnClick(R.id.ledgerlist_searchbtn)
    void search() {
        isValidate();
    }

    private void isValidate() {
        // Position 0 is the "Self" entry. Type 3 users never see the selector, so their request
        // always uses their own id and type. Otherwise the fields keep whatever the spinner
        // listener last stored.
        if (ledgerlist_user_selector.getSelectedItemPosition() == 0 || AppGlobal.userData.UserType == 3) {
            UserId = AppGlobal.userData.UserId;
            UserType = "" + AppGlobal.userData.UserType;
        }

        try {
            // Every failure branch turns off the refresh indicator, which getList or a pull
            // gesture may have switched on.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                ledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (ledgerlist_todate_value.getText().toString().equals("To Date") || ledgerlist_frmdate_value.getText().toString().equals("From Date")) {
                ledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            } else {
                // The progress overlay stays visible until getResponse or the catch block below
                // hides it.
                ledger_process_screen.setVisibility(View.VISIBLE);

                api_tag = "getList";
                // The dates are sent exactly as the labels show them, in the format produced by
                // AppUtilities.GetDateFormat.
                MoneyTransferAPIMethod.ledgerReport(UserId, UserType, ledgerlist_frmdate_value.getText().toString().trim(), ledgerlist_todate_value.getText().toString().trim(), this);
            }
        } catch (Exception e) {
            // Any exception while checking or sending hides both the refresh indicator and the
            // overlay, then shows the error.
            ledger_swipe_container.setRefreshing(false);
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void bindEvents() {

        ledgerlist_filter.setTag(0);

        // Type 3 skips user selection and loads the report right away. Types 2 and 1 fetch a user
        // list first, and the report loads only after that reply arrives. Any other type starts no
        // request here.
        if (AppGlobal.userData.UserType == 3) {
            usertype_lay.setVisibility(View.GONE);
            getList();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    // Returning here also skips attaching the spinner listener and setting the
                    // default dates further down.
                    return;
                } else {
                    ledger_process_screen.setVisibility(View.VISIBLE);

                    api_tag = "ListCsp";
                    // The tag is set before the call so getResponse parses the reply as a user
                    // list.
                    UserAPIMethod.ListCsp(0, "", AppGlobal.userData.UserId, 0, "", this);
                }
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
                } else {
                    ledger_process_screen.setVisibility(View.VISIBLE);

                    api_tag = "ListCSF";
                    UserAPIMethod.ListCSF(0, "", AppGlobal.userData.UserId, "", this);
                }
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }

        }

        // On selection, the chosen user's id and code are copied into the fields that isValidate
        // sends. The position indexes lstUser, which works because the spinner adapter was built
        // from lstUser in the same order.
        ledgerlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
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

        // Default both dates to today
        Calendar cal = Calendar.getInstance();
        toyear = cal.get(Calendar.YEAR);
        tomonth = cal.get(Calendar.MONTH);
        // DAY_OF_MONTH is used here, which matches the Calendar.DATE value used in the field
        // initialisers.
        today = cal.get(Calendar.DAY_OF_MONTH);

        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        // Both labels show today, so the first search covers a single day unless the user changes
        // the dates.
        ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
    }

    private void getList() {

        // This runs again after every user-list reply. Setting the listener replaces the previous
        // one instead of adding a second.
        ledger_swipe_container.setOnRefreshListener(this);

        ledger_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));

        // Posting defers the load until after the current call finishes. When getList is called
        // from bindEvents, this means the default dates below are already set when isValidate
        // reads the labels.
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

        // The dialog opens on the last from-date that was picked, even one that was rejected,
        // because the listener stores the date before it validates it.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday);
        datePickerDialog.show();

    }

    @OnClick(R.id.ledgerlist_todate_btn)
    void toDate() {

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today);
        datePickerDialog.show();

    }

    private DatePickerDialog.OnDateSetListener fromdatePickerListener

            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // The picked date is stored in the from fields first. The label changes only if the
            // checks below pass.
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;

                // If no to-date has been chosen yet, there is nothing to compare against, so the
                // from-date is accepted as is.
                if (ledgerlist_todate_value.getText().toString().equals("To Date")) {
                    ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                }
                else
                {
                    // Parsing depends on GetDateFormat producing dd/MM/yyyy. A mismatch throws
                    // ParseException, which ends in the error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(ledgerlist_todate_value.getText().toString());

                    // A from-date after the to-date is rejected. Otherwise the label updates only
                    // when printDifference returns 15 or less for the pair. For example, a result
                    // of 20 leaves the label unchanged and shows the limit message.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate))
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15)
                        ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    else
                        AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                }

            } catch (Exception e) {
                // Errors from parsing or date formatting are shown rather than thrown, so a bad
                // value leaves both labels as they were.
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }

    };

    private DatePickerDialog.OnDateSetListener todatePickerListener

            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // Same as the from-date listener, with the roles of the two dates swapped.
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;

                // If no from-date has been chosen yet, the to-date is accepted without any range
                // check.
                if (ledgerlist_frmdate_value.getText().toString().equals("From Date")) {
                    ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                }
                else
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(ledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                    // Same order of checks as the from-date listener: first the direction of the
                    // range, then the limit of 15 from printDifference.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate))
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15)
                        ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    else
                        AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                }

            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }

    };

    @Override
    public void getResponse(String response) {
        // The refresh indicator is turned off for every reply, before the reply is looked at.
        ledger_swipe_container.setRefreshing(false);
        // A reply containing "Error: " is shown to the user as is, without being parsed as JSON.
        if (response.contains("Error: ")) {
            ledger_process_screen.setVisibility(View.GONE);

            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is expected to be a JSON array, and only its first object is read.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        // User-list replies use lowercase "status" and "description", and "0"
                        // means failure. Ledger replies use "Status" and "Description" instead.
                        if (main_obj.get("status").toString().equals("0")) {
                            ledger_process_screen.setVisibility(View.GONE);

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // A new list is built for each reply. Putting "Self" with id 0 first
                            // keeps it at position 0, which is the position isValidate checks for.
                            lstUser = new ArrayList<>();
                            lstUser.add(new ServicesProviderData("Self", 0, ""));

                            if (main_obj.getJSONArray("list").length() > 0)
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);

                                    // "userid" arrives as a string and is parsed as an int. A
                                    // value that is not a number throws NumberFormatException,
                                    // which the general catch below handles.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }

                            // Display names come from changeArray, so each spinner position
                            // matches the same index in lstUser.
                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            ledgerlist_user_selector.setAdapter(adptuser);
                            ledgerlist_user_selector.setPositiveButton("OK");


                            ledger_process_screen.setVisibility(View.GONE);

                            // With the user list in place, the first ledger load starts, using
                            // whatever the spinner currently has selected.
                            getList();
                        }
                    } else if (api_tag.equals("getList")) {
                        // Any "Status" other than "S" counts as failure, and the server's
                        // description is shown.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            ledger_process_screen.setVisibility(View.GONE);

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");

                            // The list is cleared before refilling so a refresh does not add the
                            // same rows twice.
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);

                                // The keys must match exactly, including the spaces in "Debit
                                // Amount" and "Credit Amount". A missing key throws JSONException
                                // and ends in the error dialog.
                                array.add(new LedgerData(obj.getString("ledgerdate"), obj.getString("ledgertype")
                                        , obj.getString("remarks"), obj.getString("Debit Amount")
                                        , obj.getString("Credit Amount"), obj.getString("limit")
                                        , obj.getString("referenceid")));
                            }

                            // A new adapter and layout manager are attached on every successful
                            // load.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

                            ledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            ledgerlist_recycle.setAdapter(adapter);
                            // This listener runs once for the next draw. It removes itself first
                            // so the fade is not repeated on later frames. Each visible row fades
                            // in over 700 ms, starting 50 ms after the row before it; for example,
                            // the third row (i = 2) starts at 100 ms. Returning true lets the draw
                            // go ahead.
                            ledgerlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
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
                                            return true;
                                        }
                                    });

                            ledger_process_screen.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // Both catch blocks do the same thing: hide the overlay and show the exception.
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Maps each entry to its display name, keeping size and order, so index i here is index i in
     * the source list. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getService_name();

        return string_array;
    }


    @Override
    public void onRefresh() {
        // A pull gesture reruns the same checks and request, using the current labels and the
        // current selection.
        isValidate();
    }
}
