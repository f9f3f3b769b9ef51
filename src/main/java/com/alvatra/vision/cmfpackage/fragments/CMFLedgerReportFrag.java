/*
 * Builds a ledger report screen in three steps: on creation it loads the CSF users under the
 * logged-in user, choosing a CSF loads that CSF's CSP users, and Search requests ledger rows for
 * the chosen CSP over a date range of at most 15 days. All three requests answer through the one
 * getResponse callback, which reads api_tag to tell which request a response belongs to, so
 * api_tag must be set before every call. cmfledger_process_screen is shown while a request runs
 * and hidden when it fails or finishes. Both spinners keep a "----Select----" placeholder at
 * position 0, so a spinner position doubles as an index into csfData or cspData.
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
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.models.LedgerData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the API helpers can hand each raw response string back to
 * getResponse.
 */
public class CMFLedgerReportFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Holds this fragment as the callback so the anonymous spinner listeners can pass it on, since
     * inside those listeners this refers to the listener.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Names the request in flight as "getCSF", "getCSP" or "getList"; getResponse branches on it
     * and isValidate reads it to refuse a search while a CSP list is still loading.
     */
    private String api_tag = "";
    @BindView(R.id.cmfledger_process_screen)
    LinearLayout cmfledger_process_screen;
    @BindView(R.id.cmfledgerlist_frmdate_btn)
    RelativeLayout cmfledgerlist_frmdate_btn;
    @BindView(R.id.cmfledgerlist_frmdate_value)
    TextView cmfledgerlist_frmdate_value;
    @BindView(R.id.cmfledgerlist_todate_btn)
    RelativeLayout cmfledgerlist_todate_btn;
    @BindView(R.id.cmfledgerlist_todate_value)
    TextView cmfledgerlist_todate_value;
    @BindView(R.id.cmfledgerlist_csf_selector)
    SearchableSpinner cmfledgerlist_csf_selector;
    @BindView(R.id.cmfledgerlist_csp_selector)
    SearchableSpinner cmfledgerlist_csp_selector;
    @BindView(R.id.cmfledgerlist_searchbtn)
    RelativeLayout cmfledgerlist_searchbtn;

    /**
     * Usertype of the selected CSP as text, sent with the ledger request; it keeps its last value
     * when cspId is reset to 0.
     */
    private String UserType = "";
    /**
     * cspId 0 means no CSP is chosen; the date parts remember the last picked values so each
     * picker reopens there, with months zero-based as Calendar gives them.
     */
    private int cspId = 0, fromyear, frommonth, fromday, toyear, tomonth, today;
    /**
     * Index 0 of each list is the placeholder entry, which keeps list indexes aligned with spinner
     * positions.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>(), csfData = new ArrayList<>();
    @BindView(R.id.cmfledger_swipe_container)
    SwipeRefreshLayout cmfledger_swipe_container;
    @BindView(R.id.cmfledgerlist_recycle)
    RecyclerView cmfledgerlist_recycle;
    /**
     * Reused for every search and cleared before it is refilled.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();
    private LedgerListAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_ledgerreport, null);
        // Binding must happen before bindEvents, because bindEvents reads and writes the bound
        // views.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.cmfledgerlist_searchbtn)
    void search() {
        // The search only goes ahead if every check in isValidate passes.
        isValidate();

    }

    /**
     * Runs its checks in order and stops at the first failure: network, date range, CSF, then CSP;
     * only when all pass does it send the ledger request.
     */
    private void isValidate() {
        try {
            if (AppUtilities.isNetworkConnected(getActivity())) {
                // "To Date" is the placeholder label, so seeing it means no end date is set.
                if (cmfledgerlist_todate_value.getText().toString().equals("To Date")) {
                    cmfledger_swipe_container.setRefreshing(false);
                    AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
                } else if (cmfledgerlist_csf_selector.getSelectedItemPosition() == 0) {
                    AppUtilities.showMessageDialog(getActivity(), "PLease select CSF .");
                } else if (cmfledgerlist_csp_selector.getSelectedItemPosition() <= 0 || cspId == 0
                        || (api_tag.equals("getCSP") && cmfledger_process_screen.getVisibility() == View.VISIBLE)) {
                    AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");

                } else {
                    cmfledger_process_screen.setVisibility(View.VISIBLE);
                    // The tag is set before the call so getResponse parses the answer as ledger
                    // rows.
                    api_tag = "getList";
                    // The dates go as the label texts, in the same form GetDateFormat produced
                    // them.
                    MoneyTransferAPIMethod.ledgerReport(cspId, UserType, cmfledgerlist_frmdate_value.getText().toString().trim(),
                            cmfledgerlist_todate_value.getText().toString().trim(), this);
                }
            } else {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
        } catch (Exception e) {
            // Hides the progress overlay so a failed call does not leave the screen blocked.
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Wires both spinners, fills both date labels with today's date and starts the CSF request;
     * onCreateView calls it once after binding.
     */
    private void bindEvents() {
        cmfledgerlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so only a real CSF triggers a CSP lookup for that
                // CSF's user id.
                if (position != 0) {
                    try {
                        cmfledger_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // apiDataInterface is passed instead of this, which here would be the
                        // listener.
                        UserAPIMethod.ListUser(0, csfData.get(position).getUserid(), 3, apiDataInterface);
                    } catch (Exception e) {
                        cmfledger_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Going back to the placeholder empties the CSP spinner and forgets the chosen
                    // CSP, so a search cannot use a CSP from another CSF.
                    cspId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmfledgerlist_csp_selector.setAdapter(adapter);
                    cmfledgerlist_csp_selector.setPositiveButton("OK");
                    cmfledger_process_screen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        cmfledgerlist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a real CSP sets cspId and UserType; the placeholder resets cspId to 0,
                // which isValidate rejects.
                if (position != 0) {
                    SubUserData obj = cspData.get(position);
                    cspId = obj.getUserid();
                    UserType = obj.getUsertype() + "";
                } else {
                    cspId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        // Both dates start at today, so the default range is a single day and passes the 15-day
        // check.
        Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;
        cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

        try {
            if (AppUtilities.isNetworkConnected(getActivity())) {
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the request so getResponse fills the CSF spinner from the
                // reply.
                api_tag = "getCSF";
                // Asks for the users under the logged-in user's id; the reply fills csfData.
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, this);
            } else {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
        } catch (Exception e) {
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @OnClick(R.id.cmfledgerlist_frmdate_btn)
    void frmDate() {
        // The picker opens on the last from date chosen, accepted or not.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    @OnClick(R.id.cmfledgerlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * Saves the picked date into the from fields first, then checks it against the current end
     * date; only a valid pick updates the label, but a rejected pick still becomes the picker's
     * start next time.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // With no end date yet there is nothing to compare against, so the pick is taken
                // as it is.
                if (cmfledgerlist_todate_value.getText().toString().equals("To Date")) {
                    cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    // Both dates are parsed with dd/MM/yyyy, the form GetDateFormat writes; text
                    // that does not parse throws and falls into the catch below.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(cmfledgerlist_todate_value.getText().toString());

                    // Only a from date strictly after the end date is rejected; the same day
                    // passes. Example: end 20/05/2020, picked 25/05/2020 gives the message and the
                    // label is left unchanged.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        // printDifference of the two dates must be 15 or less for the label to
                        // change; otherwise the range is refused.
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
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
     * Mirror of the from listener: saves the picked end date, then checks it against the current
     * from date before updating the label.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                // "From Date" is the placeholder label, so with no start date the pick is taken
                // without checks.
                if (cmfledgerlist_frmdate_value.getText().toString().equals("From Date")) {
                    cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(cmfledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        // The message is shown when the new end date falls before the from date;
                        // the label keeps its old value.
                        if (strToDate.before(strFrmDate)) {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                        }

                    } else {
                        // Example: from 01/05/2020 and a picked end date of 10/05/2020 go through
                        // printDifference, and the label updates only if the result is 15 or less.
                        if (AppUtilities.printDifference(strFrmDate, strToDate) <= 15) {
                            cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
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

    @Override
    public void getResponse(String response) {
        // The refresh indicator is stopped first, whatever the outcome.
        cmfledger_swipe_container.setRefreshing(false);
        // A response containing "Error: " is treated as a failure and shown as it is, without
        // parsing.
        if (response.contains("Error: ")) {
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the array is read; an empty array is ignored.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSF")) {
                        // A status of "0" is a refusal, and its description is shown to the user.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in first so that position 0 in the spinner
                            // stays "----Select----".
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmfledgerlist_csf_selector.setAdapter(adapter);
                            cmfledgerlist_csf_selector.setPositiveButton("OK");
                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        // On refusal the CSP list is emptied; the adapter below is rebuilt in both
                        // cases, so the spinner shows either the new list or nothing, never the
                        // previous CSF's users.
                        if (main_obj.get("status").toString().equals("0")) {
                            cspData.clear();
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }

                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfledgerlist_csp_selector.setAdapter(adapter);
                        cmfledgerlist_csp_selector.setPositiveButton("OK");
                        cmfledger_process_screen.setVisibility(View.GONE);

                    } else if (api_tag.equals("getList")) {
                        // The ledger reply uses different keys: "Status" must be "S", and on
                        // failure the text is under "Description".
                        if (!main_obj.get("Status").toString().equals("S")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // The debit and credit keys contain spaces and must match the
                                // server's field names exactly.
                                array.add(new LedgerData(obj.getString("ledgerdate"),
                                        obj.getString("ledgertype"),
                                        obj.getString("remarks"),
                                        obj.getString("Debit Amount"),
                                        obj.getString("Credit Amount"),
                                        obj.getString("limit"),
                                        obj.getString("referenceid")));
                            }
                            // A new adapter is made for every search rather than reusing the old
                            // one.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmfledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            cmfledgerlist_recycle.setAdapter(adapter);

                            // A one-shot fade-in: the listener removes itself on the first
                            // pre-draw, then fades each laid-out row from alpha 0 to 1 over 700
                            // ms, each row starting 50 ms after the one before it (row 3 starts at
                            // 150 ms).
                            cmfledgerlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            cmfledgerlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < cmfledgerlist_recycle.getChildCount(); i++) {
                                                View v = cmfledgerlist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            // Returning true lets that first frame draw.
                                            return true;
                                        }
                                    });
                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    }
                }

            } catch (JSONException e) {
                // Both catch blocks do the same thing: hide the overlay and show the error.
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * Returns the display names in list order, so spinner positions line up with the indexes in
     * the list that was passed in.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

}
