/*
 * Lets a user pick a CSF, then a CSP linked to it, a from/to date range of at most 15 days and a
 * top-in or transfer filter, then fetches a top-in report and lists it. bindEvents loads the CSF
 * list when the view is created. Choosing a CSF requests a second list that fills the CSP
 * selector. The search button and swipe-to-refresh both go through isValidate, which sends the
 * report request. All three requests answer through getResponse, and the shared api_tag field
 * tells it which reply it is parsing.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.TopinListAdapter;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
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
 * Implements ApiDataInterface so the API helpers can hand their replies to getResponse, and
 * OnRefreshListener so a swipe reruns the same validation and request as the search button.
 */
public class CMFTopInListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {

    private View Mroot;
    /**
     * Holds this fragment as the callback, so the anonymous listeners below can pass it where a
     * plain `this` would be the listener itself.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Names the request in flight: "getCSF", "getCSP" or "getList". It is set just before each
     * call, so a reply is parsed by whichever tag was set last.
     */
    private String api_tag;
    @BindView(R.id.cmftopin_swipe_container)
    SwipeRefreshLayout cmftopin_swipe_container;
    @BindView(R.id.cmftopin_process_screen)
    LinearLayout cmftopin_process_screen;
    @BindView(R.id.cmftopin_csplay)
    LinearLayout cmftopin_csplay;
    @BindView(R.id.cmftopin_csflay)
    LinearLayout cmftopin_csflay;
    @BindView(R.id.cmftopinlist_type_radaiogrp)
    RadioGroup cmftopinlist_type_radaiogrp;
    @BindView(R.id.cmftopinlist_topin_btn)
    RadioButton cmftopinlist_topin_btn;
    @BindView(R.id.cmftopinlist_transfer_btn)
    RadioButton cmftopinlist_transfer_btn;
    @BindView(R.id.cmftopinlist_frmdate_btn)
    RelativeLayout cmftopinlist_frmdate_btn;
    @BindView(R.id.cmftopinlist_frmdate_value)
    TextView cmftopinlist_frmdate_value;
    @BindView(R.id.cmftopinlist_todate_btn)
    RelativeLayout cmftopinlist_todate_btn;
    @BindView(R.id.cmftopinlist_csf_selector)
    SearchableSpinner cmftopinlist_csf_selector;
    @BindView(R.id.cmftopinlist_csp_selector)
    SearchableSpinner cmftopinlist_csp_selector;
    @BindView(R.id.cmftopinlist_todate_value)
    TextView cmftopinlist_todate_value;
    @BindView(R.id.cmftopinlist_searchbtn)
    RelativeLayout cmftopinlist_searchbtn;
    @BindView(R.id.cmftopinlist_recycle)
    RecyclerView cmftopinlist_recycle;

    /**
     * Index 0 of both lists is a "----Select----" placeholder, so spinner positions index these
     * lists directly.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();
    /**
     * Zero means no CSP is chosen, and isValidate refuses to search while it is zero.
     */
    private int UserId = 0;
    /**
     * 1 for the top-in button and 2 for the transfer button. It is sent unchanged as the report's
     * filter.
     */
    private int FilterType = 1;
    /**
     * Taken from the chosen CSP together with UserId, and sent with the report request.
     */
    private String UserType;
    private TopinListAdapter adapter;


    /**
     * Report rows. The list is cleared and refilled on every "getList" reply, then handed to a new
     * adapter.
     */
    private ArrayList<TopinListData> array = new ArrayList<>();

    /**
     * Date parts with 0-based months, as Calendar and DatePicker use. Each dialog opens on them.
     */
    private int fromyear, frommonth, fromday, toyear, tomonth, today;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmftopinlist, null);
        ButterKnife.bind(this, Mroot);
        // Must run before bindEvents, which already uses apiDataInterface for the first CSF
        // request.
        apiDataInterface = this;
        bindEvents();
        return Mroot;
    }

    private DatePickerDialog.OnDateSetListener fromdatePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        // The picked parts are stored before any check, so a rejected date still becomes the
        // dialog's starting point next time.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                // set selected date into textview
                CMFTopInListFrag.this.fromyear = selectedYear;
                CMFTopInListFrag.this.frommonth = selectedMonth;
                CMFTopInListFrag.this.fromday = selectedDay;
                // With no to-date shown there is no range to check, so the from-date is accepted
                // as is.
                if (cmftopinlist_todate_value.getText().toString().equals("To Date")) {
                    cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    // Both labels are parsed back as dd/MM/yyyy. A label in another format throws
                    // ParseException, which the catch below shows as an error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(cmftopinlist_todate_value.getText().toString());
                    // A from-date later than the to-date is refused. The same day on both sides
                    // counts as a valid range.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        // The span goes through AppUtilities.printDifference against a limit of
                        // 15. If that returns whole days, the 1st to the 16th gives 15 and is
                        // accepted, while the 1st to the 17th gives 16 and is refused with the
                        // label left unchanged.
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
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

        // Mirrors the from-date listener with the roles swapped: the new to-date is checked
        // against the from-date label.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                // set selected date into textview
                CMFTopInListFrag.this.toyear = selectedYear;
                CMFTopInListFrag.this.tomonth = selectedMonth;
                CMFTopInListFrag.this.today = selectedDay;
                // With no from-date shown there is nothing to compare, so the to-date is taken as
                // is.
                if (cmftopinlist_frmdate_value.getText().toString().equals("From Date")) {
                    cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(cmftopinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        // A to-date earlier than the from-date only shows the message. The label
                        // keeps its old value.
                        if (strToDate.before(strFrmDate)) {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                        }

                    } else {
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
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

    @OnClick(R.id.cmftopinlist_frmdate_btn)
    void frmDate() {
        // Reopens on the last stored from-date parts, which start as today from bindEvents.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    @OnClick(R.id.cmftopinlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    @OnClick(R.id.cmftopinlist_searchbtn)
    void search() {
        // Search and onRefresh share one path, so any rule added in isValidate covers both.
        isValidate();
    }

    private void bindEvents() {
        cmftopin_swipe_container.setOnRefreshListener(this);


        cmftopinlist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder. Choosing it clears UserId, which blocks searching
                // until a real CSP is picked.
                if (i != 0) {
                    // cspData and the spinner's strings come from the same list through
                    // changeArray, so position i is the same entry in both.
                    SubUserData obj = cspData.get(i);
                    UserId = obj.getUserid();
                    UserType = obj.getUsertype() + "";
                } else {
                    UserId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cmftopinlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A real CSF starts the "getCSP" request with that CSF's user id. The CSP spinner
                // is rebuilt only when the reply arrives.
                if (i != 0) {
                    try {
                        cmftopin_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // The process screen was shown first, and this catch hides it again if the
                        // call throws before any reply.
                        UserAPIMethod.ListUser(0, csfData.get(i).getUserid(), 3, apiDataInterface);
                    } catch (Exception e) {
                        cmftopin_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Going back to the placeholder empties the CSP choices and shows an empty CSP
                    // spinner. changeArray on an empty list gives a zero-length array.
                    UserId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmftopinlist_csp_selector.setAdapter(adapter);
                    cmftopinlist_csp_selector.setPositiveButton("OK");
                    cmftopin_process_screen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Both dates start at today, so the range is one day and the labels never hold the "To
        // Date" or "From Date" text that isValidate and the listeners check for.
        final Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);


        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

        // Only the two known button ids change FilterType. Any other id leaves the last value in
        // place.
        cmftopinlist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.cmftopinlist_topin_btn:
                        FilterType = 1;
                        break;
                    case R.id.cmftopinlist_transfer_btn:
                        FilterType = 2;
                        break;
                }
            }
        });

        // Loads the CSF list once per view creation, after checking the network so no request is
        // sent offline.
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                cmftopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                // Lists the CSFs for the signed-in user held in AppGlobal.userData. The reply is
                // handled under the "getCSF" tag.
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, apiDataInterface);
            }
        } catch (Exception e) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Checks run in order: network, date range, CSF, then CSP, and the first failure shows its
     * message. Every failure stops the swipe indicator, since a refresh gesture also lands here.
     */
    private void isValidate() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                if (cmftopinlist_todate_value.getText().toString().equals("To Date")) {
                    cmftopin_swipe_container.setRefreshing(false);
                    AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                } else {
                    if (cmftopinlist_csf_selector.getSelectedItemPosition() == 0) {
                        cmftopin_swipe_container.setRefreshing(false);
                        AppUtilities.showMessageDialog(getActivity(), "PLease select CSF .");
                    } else if (cmftopinlist_csp_selector.getSelectedItemPosition() == 0 || UserId == 0) {
                        cmftopin_swipe_container.setRefreshing(false);
                        AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");
                    } else {
                        cmftopin_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getList";
                        // Dates are sent as the label text, trimmed, in the same dd/MM/yyyy form
                        // the listeners write.
                        MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType, cmftopinlist_frmdate_value.getText().toString().trim(),
                                cmftopinlist_todate_value.getText().toString().trim(), this);
                    }
                }
            }
        } catch (Exception e) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        // Runs first for every reply, so the refresh indicator stops whether the reply succeeds or
        // fails.
        cmftopin_swipe_container.setRefreshing(false);
        // Any reply containing "Error: " counts as a failure and is shown to the user word for
        // word.
        if (response.contains("Error: ")) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Replies are a JSON array whose first object carries the result. An empty array
                // goes to none of the branches below.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // CSF and CSP replies report failure as a lowercase "status" of "0", while the
                    // report reply uses "Status" with "S" for success.
                    if (api_tag.equals("getCSF")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in first so spinner position 0 stays the "no
                            // selection" entry that isValidate checks.
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                // Each entry needs userid, usertype and usernamewithcode. A
                                // missing key throws JSONException and aborts the whole list.
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmftopinlist_csf_selector.setAdapter(adapter);
                            cmftopinlist_csf_selector.setPositiveButton("OK");
                            cmftopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        // On failure the CSP list is emptied and UserId cleared, so no stale CSP
                        // can be searched.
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
                        // Rebuilt on both outcomes, so a failed reply leaves an empty CSP spinner
                        // rather than the previous CSF's choices.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmftopinlist_csp_selector.setAdapter(adapter);
                        cmftopinlist_csp_selector.setPositiveButton("OK");
                        cmftopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getList")) {
                        // On failure the old rows are cleared before the message, so the list
                        // built below comes up empty.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            array.clear();
                            cmftopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // The first column joins name and code, e.g. username "A1" with
                                // usercode "77" gives "A1 [77]". The other six fields are passed
                                // as strings in this order.
                                array.add(new TopinListData(obj.getString("username") + " [" + obj.getString("usercode") + "]", obj.getString("topindate"),
                                        obj.getString("topinamount"), obj.getString("instrumentref"),
                                        obj.getString("beneaccount"), obj.getString("remittername"), obj.getString("remarks")));
                            }
                            cmftopin_process_screen.setVisibility(View.GONE);
                        }
                        // A new adapter and layout manager are set on each reply, including
                        // failures, so the view always matches array.
                        adapter = new TopinListAdapter(array, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                                LinearLayoutManager.VERTICAL, false);
                        cmftopinlist_recycle.setLayoutManager(verticalLayoutManager);
                        cmftopinlist_recycle.setAdapter(adapter);
                        // Fades in the rows shown after the new adapter is set. The listener
                        // removes itself at the first pre-draw, so the animation runs once per
                        // reply and not on every frame.
                        cmftopinlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                cmftopinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < cmftopinlist_recycle.getChildCount(); i++) {
                                    View v = cmftopinlist_recycle.getChildAt(i);
                                    // Each visible row starts transparent and fades in over 700
                                    // ms, delayed 50 ms per position: the third row (i = 2) starts
                                    // after 100 ms.
                                    v.setAlpha(0.0f);
                                    v.animate().alpha(1.0f)
                                            .setDuration(700)
                                            .setStartDelay(i * 50)
                                            .start();
                                }
                                // Returning true lets this frame draw, so the rows appear at alpha
                                // 0 and the fade starts from there.
                                return true;
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // JSON parse failures and any other exception both hide the process screen and
                // show the error, so the screen is never left on the spinner after a throw here.
                cmftopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                cmftopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Builds the spinner labels from usernamewithcode in list order, keeping label positions equal
     * to list indexes for the selection listeners.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }


    /**
     * A swipe takes the same path as the search button. isValidate stops the indicator on any
     * early failure, and getResponse stops it when a reply arrives.
     */
    @Override
    public void onRefresh() {
        isValidate();
    }
}
