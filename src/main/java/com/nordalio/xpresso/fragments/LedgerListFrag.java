/*
 * Drives a ledger report screen: it loads a selectable user list when the logged-in user type
 * needs one, keeps a from/to date range, requests ledger entries for the chosen user and range,
 * and shows them in a fading-in list. bindEvents picks the start path by
 * AppGlobal.userData.UserType: type 3 asks for the report at once, while types 1 and 2 first fetch
 * a user list whose response then triggers the first report. All server replies come back through
 * getResponse, and the api_tag field tells it which request the reply belongs to. UserId and
 * UserType hold the target of the next report; the spinner listener sets them, and isValidate
 * overrides them for the "Self" entry or a type 3 user.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.LedgerListAdapter;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.LedgerData;
import com.nordalio.xpresso.models.ServicesProviderData;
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
 * Gets server replies as an ApiDataInterface callback and swipe gestures as a
 * SwipeRefreshLayout.OnRefreshListener.
 */
public class LedgerListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {

    private View Mroot;
    @BindView(R.id.ledger_process_screen)
    LinearLayout ledger_process_screen;
    @BindView(R.id.ledgerlist_filter)
    ImageView ledgerlist_filter;
    @BindView(R.id.ledgerlist_frmdate_value)
    TextView ledgerlist_frmdate_value;
    @BindView(R.id.ledgerlist_frmdate_btn)
    RelativeLayout ledgerlist_frmdate_btn;
    @BindView(R.id.ledgerlist_todate_value)
    TextView ledgerlist_todate_value;
    @BindView(R.id.ledgerlist_todate_btn)
    RelativeLayout ledgerlist_todate_btn;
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

    /**
     * Set just before each request ("getList", "ListCsp" or "ListCSF") so getResponse can parse
     * the reply; only the value at arrival time counts.
     */
    private String api_tag = "";
    /**
     * Spinner entries in display order, with "Self" at index 0; the spinner's position indexes
     * straight into this list.
     */
    private ArrayList<ServicesProviderData> lstUser;

    private String UserType = "";
    /**
     * Stays 0 until isValidate or a spinner selection sets it.
     */
    private int UserId = 0;
    /**
     * Reused for every report: cleared and refilled on each successful response.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();
    private LedgerListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's root parameters are not resolved against container.
        Mroot = inflater.inflate(R.layout.fragment_ledgerreport, null);
        ButterKnife.bind(this, Mroot);
        // Must follow bind, because bindEvents touches the bound views.
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.ledgerlist_searchbtn)
    void search() {
        isValidate();
    }

    /**
     * Runs for the search button, the swipe refresh and the first automatic load; the request
     * result arrives later in getResponse.
     */
    private void isValidate() {
      // "Self" entry or a retailer: report for the logged-in user
      if (ledgerlist_user_selector.getSelectedItemPosition() == 0 || AppGlobal.userData.UserType == 3) {
        UserId = AppGlobal.userData.UserId;
        UserType = AppGlobal.userData.UserType + "";
      }
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                ledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // The labels still showing their placeholder text means no date was set;
                // bindEvents normally fills both labels with today's date.
                if (ledgerlist_todate_value.getText().toString().equals("To Date") || ledgerlist_frmdate_value.getText().toString().equals("From Date"))
                {
                    ledger_swipe_container.setRefreshing(false);
                    AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                }
                else {
                    ledger_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so the reply is parsed as ledger data.
                    api_tag = "getList";
                    // Sends the label text as shown, so the request dates use the format
                    // GetDateFormat produces.
                    MoneyTransferAPIMethod.ledgerReport(UserId, UserType, ledgerlist_frmdate_value.getText().toString().trim(), ledgerlist_todate_value.getText().toString().trim(), this);
                }
            }
        } catch (Exception e) {
            ledger_swipe_container.setRefreshing(false);
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Type 3 users skip the user list and load their own report; types 1 and 2 load a user list
     * first, and its reply calls getList.
     */
    private void bindEvents() {
        // The filter icon's tag starts at 0; nothing read in this class uses it.
        ledgerlist_filter.setTag(0);
        if (AppGlobal.userData.UserType == 3) {
            usertype_lay.setVisibility(View.GONE);
            getList();
        } else if (AppGlobal.userData.UserType == 2) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    // Returning here also skips the spinner listener and the default dates set
                    // below.
                    return;
                } else {
                    ledger_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "ListCsp";
                    UserAPIMethod.ListCsp(0.0, "", AppGlobal.userData.UserId, 0.0, "", this);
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
                    UserAPIMethod.ListCSF(0.0, "", AppGlobal.userData.UserId, "", this);
                }
            } catch (Exception e) {
                ledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }
        }
        // Keeps UserId and UserType in step with the picked entry; position N maps to
        // lstUser.get(N) because the adapter is built from lstUser in the same order.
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
        // Both ranges start on today, so a first search covers one day; Calendar.MONTH is
        // zero-based, matching what DatePickerDialog takes and returns.
        Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DATE);
        fromyear=toyear;
        frommonth=tomonth;
        fromday=today;
        ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
    }

    /**
     * Turns on swipe-to-refresh and starts one load; onRefresh only fires once this has set the
     * listener.
     */
    private void getList() {
        ledger_swipe_container.setOnRefreshListener(this);
        ledger_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(
                        android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(
                        R.color.red));

        // The posted runnable runs after the current call returns, so for a type 3 user bindEvents
        // has already filled both date labels before isValidate checks them; calling setRefreshing
        // directly at this point may show no indicator.
        ledger_swipe_container.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     ledger_swipe_container.setRefreshing(true);
                                     isValidate();
                                 }
                             }
        );
    }

    // DATE PICKER
    private int toyear = Calendar.getInstance().get(Calendar.YEAR);
    private int tomonth = Calendar.getInstance().get(Calendar.MONTH);
    private int today = Calendar.getInstance().get(Calendar.DATE);

    /**
     * Field initializers run in written order, so these copy the to-date values already set above;
     * bindEvents later resets all six to the current date.
     */
    private int fromyear = toyear;
    private int frommonth = tomonth;
    private int fromday = today;

    /**
     * Opens the picker on the last stored from-date.
     */
    @OnClick(R.id.ledgerlist_frmdate_btn)
    void frmDate() {
        DatePickerDialog fromDatedialog = new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday);
        fromDatedialog.show();
    }

    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // The pick is stored before it is checked, so a rejected date still becomes the
                // dialog's starting date next time, though the label keeps its old text.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // With no to-date yet there is nothing to compare, so the pick is accepted as is.
                if (ledgerlist_todate_value.getText().toString().equals("To Date"))
                    ledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                else {
                    // The labels are parsed as dd/MM/yyyy; text in another pattern makes parse
                    // throw, which the catch below reports as an error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(ledgerlist_todate_value.getText().toString());
                    // A from-date equal to the to-date passes, because after() is false for equal
                    // dates.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate))
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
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
     * Opens the picker on the last stored to-date.
     */
    @OnClick(R.id.ledgerlist_todate_btn)
    void toDate() {
        DatePickerDialog toDateDialog = new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today);
        toDateDialog.show();
    }

    /**
     * Mirrors the from-date listener, with the new date as the range's end.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                if (ledgerlist_frmdate_value.getText().toString().equals("From Date"))
                    ledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(ledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // The last two terms repeat what after() already checks; together they reject
                    // only a to-date earlier than the from-date, and equal dates pass.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate))
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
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


    /**
     * Clears the refresh indicator first in every case; the reply must be a JSON array whose first
     * object carries the result.
     */
    @Override
    public void getResponse(String response) {
        ledger_swipe_container.setRefreshing(false);
        // Any reply containing "Error: " is shown to the user as is, without parsing.
        if (response.contains("Error: ")) {
            ledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONObject main_obj;
                JSONArray arrUser, parent_array = new JSONArray(response);
                // An empty top-level array skips all handling below.
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("ListCSF") || api_tag.equals("ListCsp")) {
                        // The user-list replies use lower-case "status" and "description", unlike
                        // the report reply below, and "0" means failure.
                        if (main_obj.get("status").toString().equals("0")) {
                            ledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            // "Self" at index 0, with id 0 and an empty type, is the position
                            // isValidate treats as the logged-in user.
                            lstUser.add(new ServicesProviderData("Self", 0, ""));
                            // With no users the list keeps only the "Self" entry.
                            if (main_obj.getJSONArray("list").length() > 0)
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid comes as a string and is parsed; a non-numeric value
                                    // throws NumberFormatException, which the generic catch
                                    // reports.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            // Spinner labels come from changeArray, so their order matches
                            // lstUser.
                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            ledgerlist_user_selector.setAdapter(adptuser);
                            ledgerlist_user_selector.setPositiveButton("OK");
                            ledger_process_screen.setVisibility(View.GONE);
                            // The user list is ready, so the first report load now runs for the
                            // default selection.
                            getList();
                        }
                    } else if (api_tag.equals("getList")) {
                        // Anything but "S" in the report's "Status" is a failure, and its
                        // "Description" is shown.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            ledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // Every object must have all seven keys, including the ones with
                                // spaces; a missing key throws JSONException and aborts the whole
                                // list.
                                array.add(new LedgerData(obj.getString("ledgerdate"), obj.getString("ledgertype"),
                                        obj.getString("remarks"), obj.getString("Debit Amount"), obj.getString("Credit Amount"),
                                        obj.getString("limit"), obj.getString("referenceid")));
                            }
                            // A fresh adapter and layout manager are set on each load.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            ledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            ledgerlist_recycle.setAdapter(adapter);
                            // Hooks the next frame, when the new rows exist as child views but are
                            // not yet drawn, to fade them in.
                            ledgerlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {

                                        @Override
                                        public boolean onPreDraw() {
                                            // Removing itself first makes the animation run once
                                            // per load rather than before every frame.
                                            ledgerlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < ledgerlist_recycle.getChildCount(); i++) {
                                                View v = ledgerlist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Rows fade in over 700 ms, each starting 50 ms
                                                // after the one above: row 0 at once, row 3 after
                                                // 150 ms; only rows on screen, that is the current
                                                // child views, are animated.
                                                v.animate().alpha(1.0f).setDuration(700).setStartDelay(i * 50).start();
                                            }

                                            // Returning true lets the pending frame draw.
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
     * Turns the entries into their display names in the same order, giving the spinner adapter its
     * labels.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * A swipe reruns the whole check-and-request path with the current selection and dates.
     */
    @Override
    public void onRefresh() {
        isValidate();
    }
}
