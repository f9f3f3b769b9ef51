/*
 * A report screen in which the user picks a CSF, then a CSP under that CSF, a date range and a
 * top-in or transfer filter, then loads and lists the matching records. Loading the screen
 * requests the CSF list, and choosing a CSF requests its CSP list. The search button and
 * swipe-to-refresh both run the same validation before requesting the report. All three requests
 * answer through getResponse, which decides how to parse the reply from the api_tag field set just
 * before each call, so a newer request overwrites the tag of any earlier one still pending. The
 * spinner contents, the selected user, the filter type and the picker dates are fields shared by
 * these callbacks.
 */
package com.ns.aeps.cmfpackage.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.adapters.TopinListAdapter;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.models.TopinListData;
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
 * Serves as its own ApiDataInterface, receiving every server reply, and as the SwipeRefreshLayout
 * listener that re-runs the search.
 */
public class CMFTopInListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    private View Mroot;

    @BindView(R.id.cmftopin_swipe_container)
    SwipeRefreshLayout cmftopin_swipe_container;
    @BindView(R.id.cmftopin_process_screen)
    LinearLayout cmftopin_process_screen;
    @BindView(R.id.cmftopin_csplay)
    LinearLayout cmftopin_csplay;
    @BindView(R.id.cmftopin_csflay)
    LinearLayout cmftopin_csflay;

    /*From / to date*/
    @BindView(R.id.cmftopinlist_frmdate_btn)
    RelativeLayout cmftopinlist_frmdate_btn;
    @BindView(R.id.cmftopinlist_todate_btn)
    RelativeLayout cmftopinlist_todate_btn;
    @BindView(R.id.cmftopinlist_frmdate_value)
    TextView cmftopinlist_frmdate_value;
    @BindView(R.id.cmftopinlist_todate_value)
    TextView cmftopinlist_todate_value;

    /*Spinner*/
    @BindView(R.id.cmftopinlist_csf_selector)
    SearchableSpinner cmftopinlist_csf_selector;
    @BindView(R.id.cmftopinlist_csp_selector)
    SearchableSpinner cmftopinlist_csp_selector;

    @BindView(R.id.cmftopinlist_recycle)
    RecyclerView cmftopinlist_recycle;

    /*Buttons*/
    @BindView(R.id.cmftopinlist_searchbtn)
    RelativeLayout cmftopinlist_searchbtn;

    /*RadioButtons*/
    @BindView(R.id.cmftopinlist_type_radaiogrp)
    RadioGroup cmftopinlist_type_radaiogrp;
    @BindView(R.id.cmftopinlist_topin_btn)
    RadioButton cmftopinlist_topin_btn;
    @BindView(R.id.cmftopinlist_transfer_btn)
    RadioButton cmftopinlist_transfer_btn;

    /**
     * Holds this fragment so the anonymous spinner listener can pass it as the callback target.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * One of "getCSF", "getCSP" or "getList"; it is set right before each request and read by
     * getResponse to choose the parser.
     */
    private String api_tag;
    /**
     * CSP rows shown in the CSP spinner, with a placeholder at index 0 when filled, so spinner
     * position i maps to cspData.get(i).
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    /**
     * CSF rows in the same order as the CSF spinner, index 0 being the "----Select----"
     * placeholder.
     */
    private ArrayList<SubUserData> csfData = new ArrayList<>();
    /**
     * Id of the chosen CSP; 0 means none is chosen, and isValidate refuses to search while it is
     * 0.
     */
    private int UserId = 0;
    private String UserType;
    /**
     * Set to 1 for top-in and 2 for transfer by the radio group listener; it stays 1 until the
     * group reports a change.
     */
    private int FilterType = 1;
    private ArrayList<TopinListData> array = new ArrayList<>();
    private TopinListAdapter adapter;

    /**
     * Last date taken by each picker, used to reopen it there; updated on every pick, even one the
     * range check rejects.
     */
    private int fromyear, frommonth, fromday;
    private int toyear, tomonth, today;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife must bind before bindEvents, which uses the bound
        // views.
        Mroot = inflater.inflate(R.layout.fragment_cmftopinlist, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bindEvents();

        return Mroot;
    }

    @OnClick(R.id.cmftopinlist_searchbtn)
    void search() {
        isValidate();
    }

    private void bindEvents() {
        cmftopin_swipe_container.setOnRefreshListener(this);

        cmftopinlist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row; picking it clears UserId so search is
                // blocked, while UserType keeps its last value.
                if (position != 0) {
                    // Relies on cspData matching the spinner's adapter order.
                    SubUserData obj = cspData.get(position);
                    UserId = obj.getUserid();
                    UserType = obj.getUsertype() + "";
                } else
                    UserId = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cmftopinlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real CSF triggers a request for its CSP list (list type 3) whose reply is
                // parsed under the "getCSP" tag.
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
                    // Choosing the CSF placeholder empties the CSP spinner and forgets the chosen
                    // CSP.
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
        // Both dates start at today, so the date labels leave their "From Date" and "To Date"
        // texts and the range is valid from the start.
        Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

        cmftopinlist_type_radaiogrp.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.cmftopinlist_topin_btn:
                                FilterType = 1;
                                break;
                            case R.id.cmftopinlist_transfer_btn:
                                FilterType = 2;
                                break;
                        }
                    }
                }
        );

        /*Filling data*/
        try {
            // The CSF spinner is filled once here from a type-2 user list for the signed-in user;
            // nothing else loads it.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                cmftopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                UserAPIMethod.ListUser(0.0, UserData.UserId, 2, this);
            }
        } catch (Exception e) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Checks run in order: network, a chosen to date, a chosen CSF, then a chosen CSP; only when
     * all pass is the report requested, and each failure stops the refresh spinner and shows a
     * message.
     */
    private void isValidate() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (cmftopinlist_todate_value.getText().toString().equals("To Date")) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            } else if (cmftopinlist_csf_selector.getSelectedItemPosition() == 0) {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSF .");
            } else if (!(cmftopinlist_csp_selector.getSelectedItemPosition() == 0 || UserId == 0)) {
                cmftopin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getList";
                // The dates are sent as the label text, the same dd/MM/yyyy form the picker
                // listeners parse.
                MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType,
                        cmftopinlist_frmdate_value.getText().toString().trim(),
                        cmftopinlist_todate_value.getText().toString().trim(),
                        this);
            } else {
                cmftopin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");
            }
        } catch (Exception e) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @Override
    public void getResponse(String response) {
        // Stopped first so the refresh spinner ends for every kind of reply.
        cmftopin_swipe_container.setRefreshing(false);
        // Any reply containing "Error: " is treated as a failure and shown to the user as it came.
        if (response.contains("Error: ")) {
            cmftopin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the array is read; an empty array skips every branch.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSF")) {
                        // For user lists a status of "0" marks a failure, and its description is
                        // shown.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in first so spinner positions line up with list
                            // indexes for the selection listeners.
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmftopinlist_csf_selector.setAdapter(adapter);
                            cmftopinlist_csf_selector.setPositiveButton("OK");
                            cmftopin_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        // On failure the CSP list and UserId are cleared, and the spinner is still
                        // rebuilt below from the empty list, so CSPs of an earlier CSF can no
                        // longer be chosen.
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
                        // Runs on both outcomes, so the CSP spinner always reflects the current
                        // cspData.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmftopinlist_csp_selector.setAdapter(adapter);
                        cmftopinlist_csp_selector.setPositiveButton("OK");
                        cmftopin_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("getList")) {
                        // The report reply uses capitalised keys, "Status", "Description" and
                        // "Data", and "S" for success, unlike the user lists.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            array.clear();
                            cmftopin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // The first column joins name and code, e.g. username "Shop" and
                                // usercode "C101" give "Shop [C101]".
                                array.add(new TopinListData(obj.getString("username") + " [" + obj.getString("usercode") + "]",
                                        obj.getString("topindate"),
                                        obj.getString("topinamount"),
                                        obj.getString("instrumentref"),
                                        obj.getString("beneaccount"),
                                        obj.getString("remittername"),
                                        obj.getString("remarks")
                                ));
                            }
                            cmftopin_process_screen.setVisibility(View.GONE);
                        }

                        // Adapter and layout manager are rebuilt after every report reply; after a
                        // failure array was cleared, so the list shows empty.
                        this.adapter = new TopinListAdapter(array, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        cmftopinlist_recycle.setLayoutManager(verticalLayoutManager);
                        cmftopinlist_recycle.setAdapter(adapter);

                        // Fade the list rows in one after another
                        cmftopinlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        // Removed before animating so the fade runs once for this
                                        // layout pass rather than on every later redraw.
                                        cmftopinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                        // Only rows already laid out are children here; a row at i
                                        // = 9 starts after 9 × 50 = 450 ms and fades in over 700
                                        // ms.
                                        for (int i = 0; i < cmftopinlist_recycle.getChildCount(); i++) {
                                            View v = cmftopinlist_recycle.getChildAt(i);
                                            v.setAlpha(0.0f);
                                            v.animate().alpha(1.0f)
                                                    .setDuration(700)
                                                    .setStartDelay(i * 50)
                                                    .start();
                                        }
                                        // Returning true lets this frame draw, with the rows
                                        // starting at alpha 0.
                                        return true;
                                    }
                                });

                    }
                }
            } catch (JSONException e) {
                cmftopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                cmftopin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Turns user rows into their display labels in the same order, keeping spinner positions
     * aligned; an empty list yields an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * Swipe-to-refresh reuses the search validation, so it only reloads when the same conditions
     * hold.
     */
    @Override
    public void onRefresh() {
        isValidate();
    }

    @OnClick(R.id.cmftopinlist_frmdate_btn)
    void frmDate() {
        // Opens at the last picked from date, which may be a pick the range check refused.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    @OnClick(R.id.cmftopinlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * While the to date still reads "To Date" any from date is taken; otherwise both dates are
     * parsed and the pick is shown only if it is not after the to date and
     * AppUtilities.printDifference between them is at most 15.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;

                if (cmftopinlist_todate_value.getText().toString().equals("To Date")) {
                    cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(cmftopinlist_todate_value.getText().toString());

                    // A from date equal to the to date is not after it, so it goes on to the
                    // length check.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                        cmftopinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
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
     * Mirrors the from listener: while the from date reads "From Date" any to date is taken,
     * otherwise it must not fall before the from date and the printDifference result must be at
     * most 15.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;

                if (cmftopinlist_frmdate_value.getText().toString().equals("From Date")) {
                    cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(cmftopinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                    // Rejects the pick when the shown from date is later than the new to date;
                    // equal dates go on to the length check.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                        cmftopinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                    }
                }
            } catch (Exception e) {
                // Parse or dialog failures are shown as an error, and the label keeps its previous
                // date.
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };
}
