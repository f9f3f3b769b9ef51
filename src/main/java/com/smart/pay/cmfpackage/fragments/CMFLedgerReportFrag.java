/*
 * A ledger report screen: the user picks a date range, then a CSF, then a CSP under it, and the
 * matching ledger rows are fetched and shown in a RecyclerView. All three server calls report to
 * the single getResponse callback, and api_tag is set just before each call so the callback knows
 * which JSON shape to parse. The steps run in order: bindEvents requests the CSF list when the
 * view is created, choosing a CSF requests its CSP list, choosing a CSP fills cspId and UserType,
 * and the search button checks all of these before asking for the ledger. The process screen is
 * shown before each request, and the parse paths hide it again.
 */
package com.smart.pay.cmfpackage.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.LedgerListAdapter;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.models.LedgerData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface, so every request started here delivers its result to
 * getResponse below.
 */
public class CMFLedgerReportFrag extends Fragment implements ApiDataInterface {


    private View Mroot;
    /**
     * Holds this fragment as the callback, so the anonymous spinner listener can pass the fragment
     * rather than itself to UserAPIMethod; it is assigned in onCreateView before bindEvents
     * installs that listener.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Holds "getCSF", "getCSP" or "getList", one for each kind of request. getResponse reads only
     * the value set by the most recent request.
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
     * Filled from the selected CSP's usertype and sent with the ledger request.
     */
    private String UserType="";
    /**
     * Parts of the from-date as a DatePicker reports them; the month is zero-based, as in
     * Calendar.
     */
    private int fromyear, frommonth, fromday;
    private int tomonth, toyear, today;
    /**
     * A value of 0 means no CSP is chosen, and isValidate refuses to search while it is 0.
     */
    private int cspId =0;
    /**
     * Once loaded, index 0 holds the "----Select----" placeholder, so a spinner position can be
     * used directly as a list index.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();
    /**
     * Checks a newly picked from-date against the current to-date label before showing it.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // While the to-date label still shows its "To Date" placeholder, there is nothing
                // to compare against, so the pick is accepted.
                if (cmfledgerlist_todate_value.getText().toString().equals("To Date")) {
                    cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    // Both dates are parsed with the dd/MM/yyyy pattern, so GetDateFormat's output
                    // and the to-date label have to follow that pattern. Otherwise parse throws
                    // and the catch below shows an error.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(cmfledgerlist_todate_value.getText().toString());
                    // Date.after is false for equal dates, so a one-day range with from and to on
                    // the same day passes through to the length check.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        // The gap from printDifference must be 15 or less for the label to change.
                        // When the range is rejected, the label keeps its old text, but
                        // fromyear/frommonth/fromday already hold the rejected pick, so the next
                        // dialog opens at that date.
                        long diff = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (diff <= 15) {
                            cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            } catch (Exception ex) {
                // A parse failure or any other exception from the checks above ends up here as an
                // error dialog.
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };
    /**
     * Works the same way for the to-date, comparing the pick with the from-date label instead.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                // If the from-date label still shows its "From Date" placeholder, the pick is
                // shown without any range check.
                if (cmfledgerlist_frmdate_value.getText().toString().equals("From Date")) {
                    cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(cmfledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // The combined condition is true only when the from-date falls strictly after
                    // the picked to-date.
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        long diff = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (diff <= 15) {
                            cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout is not attached here; the fragment manager
        // attaches the returned view.
        Mroot = inflater.inflate(R.layout.fragment_cmf_ledgerreport, null);
        // Must run before bindEvents, because bindEvents and the listeners use the bound view
        // fields right away.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.cmfledgerlist_searchbtn)
    void search() {
        isValidate();
    }

    /**
     * Checks run in this order: network, to-date placeholder, CSF selected, CSP selected, and no
     * CSP list still loading. A CSP list is still loading when api_tag is "getCSP" and the process
     * screen is visible. Only if every check passes is the ledger requested, with trimmed date
     * strings.
     */
    private void isValidate() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // show net error message
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (cmfledgerlist_todate_value.getText().toString().equals("To Date")) {
                // Stops any swipe-refresh spinner that may be running, since no request will
                // follow.
                cmfledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            } else if(cmfledgerlist_csf_selector.getSelectedItemPosition() == 0){
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSF .");
            } else if(cmfledgerlist_csp_selector.getSelectedItemPosition() <= 0
                    || (api_tag.equals("getCSP") && cmfledger_process_screen.getVisibility() == View.VISIBLE)){
                // This branch also catches a stale CSP choice while a new CSP list for a changed
                // CSF has not yet arrived.
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");
            }else if(cspId == 0){
                // The spinner position can be past the placeholder while cspId is still 0, so the
                // id is checked separately.
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");
            }
            else {
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call so the reply is parsed as ledger data.
                api_tag = "getList";
                MoneyTransferAPIMethod.ledgerReport(cspId,UserType,
                        cmfledgerlist_frmdate_value.getText().toString().trim(),
                        cmfledgerlist_todate_value.getText().toString().trim(),this);
            }
        } catch (Exception ex) {
            // Hides the busy overlay again, because no response will arrive for a request that
            // threw.
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Wires both spinners, sets both dates to today, and starts loading the CSF list, which must
     * arrive before anything can be searched.
     */
    private void bindEvents() {

        cmfledgerlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the "----Select----" placeholder, not a real CSF.
                if (position != 0) {
                    try {
                        cmfledger_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        // Requests the users under the chosen CSF, using csfData.get(position)
                        // because csfData and the spinner share indices.
                        UserAPIMethod.ListUser(0.0, csfData.get(position).getUserid(), 3, apiDataInterface);
                    } catch (Exception ex) {
                        cmfledger_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                } else {
                    // Choosing the placeholder resets the CSP side: it clears cspId and cspData
                    // and gives the CSP spinner an empty adapter.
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        cmfledgerlist_csp_selector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (position != 0) {
                            // cspData index 0 is the placeholder, so any other position maps
                            // directly to a real CSP entry.
                            SubUserData obj = cspData.get(position);
                            cspId = obj.getUserid();
                            // The integer user type is turned into text by concatenating it with
                            // "".
                            UserType = obj.getUsertype()+"";
                        } else {
                            // Choosing the placeholder sets the id back to 0, which makes
                            // isValidate block the search.
                            cspId = 0;
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                }
        );

        // Both dates start at today, so the default range is a single day and neither label shows
        // its placeholder after this point.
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
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // show net error message
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                // The first request: users under the logged-in user's id. Its reply fills the CSF
                // spinner.
                UserAPIMethod.ListUser(0.0, AppGlobal.userData.UserId, 2, this);
            }
        } catch (Exception ex) {
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    @OnClick(R.id.cmfledgerlist_frmdate_btn)
    void frmDate() {

        // The dialog opens at the last stored from-date parts, which begin as today.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    @OnClick(R.id.cmfledgerlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * Single callback for the CSF, CSP and ledger requests. A reply containing "Error: " is shown
     * as-is. Otherwise it is parsed as a JSON array, and only its first object is read. An empty
     * array changes nothing, and the overlay is not hidden.
     */
    @Override
    public void getResponse(String response) {
        cmfledger_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSF")) {
                        // A status of "0" means the lookup failed, and the server's description is
                        // shown instead of a list.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // The list is rebuilt with the placeholder first, so spinner positions
                            // line up with csfData indices.
                            csfData.clear();
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmfledgerlist_csf_selector.setAdapter(adapter);
                            cmfledgerlist_csf_selector.setPositiveButton("OK");
                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            // On failure the list is cleared, so the adapter built after this
                            // if/else leaves the CSP spinner empty.
                            cspData.clear();
                            cmfledger_process_screen.setVisibility(View.GONE);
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
                        // Runs on both success and failure, so the CSP spinner always matches
                        // cspData.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfledgerlist_csp_selector.setAdapter(adapter);
                        cmfledgerlist_csp_selector.setPositiveButton("OK");
                        cmfledger_process_screen.setVisibility(View.GONE);
                    }else if (api_tag.equals("getList")) {
                        // Ledger replies use capitalised keys ("Status", "Description", "Data"),
                        // and "S" marks success.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            // Clearing before filling means each search replaces the earlier rows
                            // rather than adding to them.
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // The debit and credit keys contain spaces and must match the
                                // server exactly; if any key is missing, getString throws and the
                                // row load stops in the catch.
                                array.add(new LedgerData(obj.getString("ledgerdate"),
                                        obj.getString("ledgertype"),
                                        obj.getString("remarks"),
                                        obj.getString("Debit Amount"),
                                        obj.getString("Credit Amount"),
                                        obj.getString("limit"),
                                        obj.getString("referenceid")
                                        
                                ));
                            }
                            // A new adapter and layout manager are set for each result instead of
                            // updating the old adapter.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmfledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            cmfledgerlist_recycle.setAdapter(adapter);
                            // Fades in the rows visible on the first draw. The listener removes
                            // itself first, so it runs once per load. Each row fades over 700 ms,
                            // and row i starts 50 × i ms later, so the third row (i = 2) starts
                            // after 100 ms.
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

                                            // Returning true lets this first draw go ahead, with
                                            // the rows starting at alpha 0.
                                            return true;
                                        }
                                    });
                            
                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException ex) {
                // Both catch branches hide the overlay and show the exception.
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Bound by ButterKnife like the fields above; it is used only to stop the refresh indicator.
     */
    @BindView(R.id.cmfledger_swipe_container)
    SwipeRefreshLayout cmfledger_swipe_container;
    @BindView(R.id.cmfledgerlist_recycle)
    RecyclerView cmfledgerlist_recycle;
    /**
     * Replaced with a new instance on each successful ledger load, wrapping the shared array
     * below.
     */
    private LedgerListAdapter adapter;
    /**
     * Holds the rows of the most recent successful ledger reply.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();

    /**
     * Turns each entry's usernamewithcode into a spinner label in the same order, so label index i
     * names entry i. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
