/*
 * Shows a ledger report for one chosen CSP over a date range, filling its pickers and list through
 * asynchronous API calls that all report back to getResponse. On creation the fragment binds its
 * views, sets both dates to today and requests the CSF list. Picking a CSF requests its CSPs, and
 * picking a CSP records its id and user type. The search button checks the network, the dates and
 * both selections before it requests the ledger, which fills a RecyclerView. The shared api_tag
 * field names the request in flight and decides how getResponse parses the reply, so each request
 * sets it before the call is made. The cmfledger_process_screen overlay is shown when a request
 * starts and hidden again by the reply handling or the error paths.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.LedgerListAdapter;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.nordalio.xpresso.models.LedgerData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFLedgerReportFrag extends Fragment implements ApiDataInterface{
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
    @BindView(R.id.cmfledgerlist_recycle)
    RecyclerView cmfledgerlist_recycle;
    @BindView(R.id.cmfledger_swipe_container)
    SwipeRefreshLayout cmfledger_swipe_container;
    /**
     * Last date chosen in each picker, with the 0-based month that Calendar and DatePickerDialog
     * use. These seed the next dialog and start as today's date.
     */
    private int fromday,frommonth,fromyear,today,tomonth,toyear;
    private View Mroot;
    /**
     * Set to this fragment in onCreateView, so the anonymous CSF listener can pass it as the API
     * callback.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * After the first request, api_tag holds getCSF, getCSP or getList and selects the parsing
     * branch in getResponse. UserType holds the chosen CSP's usertype as text for the ledger
     * request.
     */
    private String api_tag = "", UserType = "";
    /**
     * Id of the chosen CSP. 0 means none, which isValidate rejects.
     */
    private int cspId = 0;
    /**
     * Both lists keep a placeholder row at index 0, so a spinner position indexes straight into
     * its list.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();
    /**
     * Ledger rows from the last successful getList reply, cleared and refilled on each one.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();
    private LedgerListAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container supplies layout parameters for the root view.
        Mroot = inflater.inflate(R.layout.fragment_cmf_ledgerreport, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // bindEvents must run after ButterKnife.bind, because it uses the bound spinners and text
        // views and starts the first request.
        bindEvents();
        return Mroot;
    }


    /**
     * Accepts a new from-date only if it keeps a valid range with the current to-date.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // The fields are set before the checks, so a refused date still becomes the
                // starting point of the next from-date dialog.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // While the to-date still shows its placeholder text there is nothing to compare
                // with, so the date is taken as is.
                if(cmfledgerlist_todate_value.getText().toString().equals("To Date")){
                    cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday,frommonth,fromyear));
                }
                else{
                    // Both strings must be dd/MM/yyyy. Text in another form throws ParseException,
                    // which the catch below shows as an error dialog.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday,frommonth,fromyear));
                    Date strToDate = sdf.parse(cmfledgerlist_todate_value.getText().toString());
                    // after is false for equal dates, so a range that starts and ends on the same
                    // day passes this test and goes on to the length check.
                    if(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)){
                        AppUtilities.showMessageDialog(getActivity(),"Please choose valid Date range!!!");
                    }
                    else{
                        // The new from-date is shown only when the value from
                        // AppUtilities.printDifference is at most 15. Otherwise the displayed date
                        // stays as it was.
                        long different = AppUtilities.printDifference(strFrmDate,strToDate);
                        if(different<= 15){
                            cmfledgerlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday,frommonth,fromyear));
                        }
                        else{
                            AppUtilities.showMessageDialog(getActivity(),"Please choose max 15 day Date range!!!");
                        }
                    }
                }
            }catch(Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    };
    /**
     * Mirror of the from-date listener: accepts a new to-date only if it keeps a valid range with
     * the current from-date.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                // With the from-date still at its placeholder text, the to-date is taken without
                // checks.
                if(cmfledgerlist_frmdate_value.getText().toString().equals("From Date")){
                    cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today,tomonth,toyear));
                }
                else{
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(cmfledgerlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today,tomonth,toyear));
                    // after already implies the other two conditions, so only a to-date earlier
                    // than the from-date is refused. Equal dates go on to the length check.
                    if(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)){
                        AppUtilities.showMessageDialog(getActivity(),"Please choose valid Date range!!!");
                    }
                    else{
                        long different = AppUtilities.printDifference(strFrmDate,strToDate);
                        if(different<= 15){
                            cmfledgerlist_todate_value.setText(AppUtilities.GetDateFormat(today,tomonth,toyear));
                        }
                        else{
                            AppUtilities.showMessageDialog(getActivity(),"Please choose max 15 day Date range!!!");
                        }
                    }
                }
            }catch(Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    };

    @OnClick(R.id.cmfledgerlist_searchbtn)
    void search(){
        isValidate();
    }
    /**
     * The checks run in order and stop at the first failure, each with its own message. The ledger
     * is requested only when all of them pass.
     */
    private void isValidate(){
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (cmfledgerlist_todate_value.getText().toString().equals("To Date")) {
                cmfledger_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            }
            else if(cmfledgerlist_csf_selector.getSelectedItemPosition() == 0){
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSF .");
            }
            else if(cmfledgerlist_csp_selector.getSelectedItemPosition() <= 0 || cspId == 0
                    || (api_tag.equals("getCSP") && cmfledger_process_screen.getVisibility() == View.VISIBLE)){
                AppUtilities.showMessageDialog(getActivity(), "PLease select CSP .");
            }
            else{
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call so that getResponse reads the reply as ledger
                // data. The dates go out as the trimmed dd/MM/yyyy display text.
                api_tag = "getList";
                MoneyTransferAPIMethod.ledgerReport(cspId,UserType,cmfledgerlist_frmdate_value.getText().toString().trim(),cmfledgerlist_todate_value.getText().toString().trim(),this);
            }
        }
        catch(Exception e){
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * Installs both spinner listeners, sets both dates to today and starts loading the CSF list
     * for AppGlobal.userData.UserId.
     */
    private void bindEvents(){
        cmfledgerlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a real CSF requests its CSP list by that CSF's user id. getResponse
                // then replaces the CSP spinner's contents.
                if(position != 0) {
                    try {
                        cmfledger_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        UserAPIMethod.ListUser(0.0,csfData.get(position).getUserid(), 3, apiDataInterface);
                    } catch (Exception e) {
                        cmfledger_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                }
                else{
                    // Choosing the placeholder clears the CSP choice. With cspData empty,
                    // changeArray yields an empty array and the CSP spinner lists nothing.
                    cspId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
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
                // position indexes cspData directly, because the spinner labels come from that
                // list in the same order.
                if(position != 0) {
                    SubUserData obj = cspData.get(position);
                    cspId = obj.getUserid();
                    UserType = ""+obj.getUsertype();
                }
                else{
                    cspId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both dates start at today, a same-day range that passes both date checks.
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
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                // The reply to this first request fills the CSF spinner in the getCSF branch of
                // getResponse.
                UserAPIMethod.ListUser(0.0,AppGlobal.userData.UserId, 2, this);
            }
        } catch (Exception e) {
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }
    @OnClick(R.id.cmfledgerlist_frmdate_btn)
    void frmDate(){
        // Opens the picker at the last chosen from-date. The result goes to
        // fromdatePickerListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday);
        datePickerDialog.show();
    }
    @OnClick(R.id.cmfledgerlist_todate_btn)
    void toDate(){
        // Opens the picker at the last chosen to-date. The result goes to todatePickerListener.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today);
        datePickerDialog.show();
    }

    /**
     * One callback serves all three requests, and api_tag decides how the reply is read. A reply
     * containing "Error: " is shown as a message instead of being parsed.
     */
    @Override
    public void getResponse(String response) {
        cmfledger_swipe_container.setRefreshing(false);
        if(response.contains("Error: ")){
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else {
            try {
                // Only the first object of the top-level array is read, and an empty array leads
                // to no branch at all.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSF")) {
                        // CSF and CSP replies use the lowercase keys status, description and list,
                        // and status "0" means failure.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder with id 0 goes first, so spinner position 0 means no
                            // selection and position n is entry n-1 of the reply list. For
                            // example, position 2 is the reply's second user.
                            SubUserData subUserData = new SubUserData(0, 0, "----Select----");
                            csfData.add(subUserData);
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData = new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode"));
                                csfData.add(subUserData);
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmfledgerlist_csf_selector.setAdapter(adapter);
                            cmfledgerlist_csf_selector.setPositiveButton("OK");
                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    }
                    else if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            // After a failure cspData stays empty, and the adapter is still
                            // rebuilt below. This leaves the CSP spinner empty, so no CSP from an
                            // earlier CSF remains listed.
                            cspData.clear();
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            SubUserData subUserData = new SubUserData(0, 0, "----Select----");
                            cspData.add(subUserData);
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData = new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode"));
                                cspData.add(subUserData);
                            }
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfledgerlist_csp_selector.setAdapter(adapter);
                        cmfledgerlist_csp_selector.setPositiveButton("OK");
                        cmfledger_process_screen.setVisibility(View.GONE);
                    }
                    else if (api_tag.equals("getList")) {
                        // Ledger replies use capitalized keys and count as a success only when
                        // Status is "S".
                        if (!main_obj.get("Status").toString().equals("S")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // Each key read here, including "Debit Amount" and "Credit Amount"
                                // with their spaces, must be present. A missing one throws
                                // JSONException and drops the whole list.
                                LedgerData data = new LedgerData(obj.getString("ledgerdate"), obj.getString("ledgertype"), obj.getString("remarks"),obj.getString("Debit Amount"), obj.getString("Credit Amount"), obj.getString("limit"),obj.getString("referenceid") );
                                array.add(data);
                            }
                            // A new adapter and layout manager are attached on each search instead
                            // of the old adapter being updated.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmfledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            cmfledgerlist_recycle.setAdapter(adapter);
                            // Fades in the rows present at the first draw, each starting 50 ms
                            // after the one before it. For example, the fourth row (i = 3) starts
                            // at 150 ms and is fully opaque at 850 ms.
                            cmfledgerlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Remove after the first run so it doesn't fire forever
                                            cmfledgerlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < cmfledgerlist_recycle.getChildCount(); i++) {
                                                View v = cmfledgerlist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            // Returning true lets this frame draw, with the rows
                                            // starting transparent and then animating in.
                                            return true;
                                        }
                                    });
                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // Both catch blocks hide the overlay and show the error in the same way.
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            } catch (Exception e) {
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
    /**
     * Builds the spinner labels in list order, so label i always belongs to list entry i. An empty
     * list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }
}
