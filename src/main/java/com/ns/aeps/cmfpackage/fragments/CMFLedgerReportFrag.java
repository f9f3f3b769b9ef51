/*
 * Shows ledger entries for a CSP chosen under a CSF, over a date range of at most 15 days. On view
 * creation, bindEvents installs the two spinner listeners, sets both date labels to today and
 * requests the CSF list. Picking a CSF requests its CSP list, and picking a CSP records cspId and
 * UserType. Every server reply arrives in getResponse, which reads api_tag (set just before each
 * call) to decide whether the JSON fills the CSF spinner, the CSP spinner or the ledger
 * RecyclerView. cmfledger_process_screen is shown while a request runs and hidden once a reply or
 * failure is handled.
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
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.models.LedgerData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the API helpers can hand their replies back to getResponse.
 */
public class CMFLedgerReportFrag extends Fragment implements  ApiDataInterface {

    private View Mroot;
    /**
     * Holds "getCSF", "getCSP" or "getList" for the request in flight. getResponse routes the
     * reply by this value, so it must be assigned before each API call.
     */
    private String api_tag = "";
    /**
     * Holds the selected CSP's user type as text and is passed to ledgerReport with cspId.
     */
    private String UserType="";
    /**
     * A value of 0 means no CSP is selected, and isValidate refuses to search while it is 0.
     */
    private int cspId = 0;

    /**
     * Index 0 always holds the "----Select----" placeholder, so a spinner position is also the
     * index into this list.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    /**
     * Built the same way as cspData, with the placeholder at index 0 so spinner positions index
     * straight into it.
     */
    private ArrayList<SubUserData> csfData = new ArrayList<>();
    /**
     * Holds the ledger rows shown in the list; cleared and refilled on each successful ledger
     * reply.
     */
    private ArrayList<LedgerData> array = new ArrayList<>();

    /**
     * Points to this fragment, so the anonymous spinner listener can pass the fragment as the
     * callback instead of itself.
     */
    private ApiDataInterface apiDataInterface;

    private LedgerListAdapter adapter;

      /**
       * Busy overlay, made visible before each request and hidden when the reply or error is
       * handled.
       */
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

    @BindView(R.id.cmfledger_swipe_container)
    SwipeRefreshLayout cmfledger_swipe_container;
    @BindView(R.id.cmfledgerlist_recycle)
    RecyclerView cmfledgerlist_recycle;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated fields to its views; the views must exist
        // before bindEvents touches them.
        Mroot = inflater.inflate(R.layout.fragment_cmf_ledgerreport, null);
        ButterKnife.bind(this,Mroot);
        // Assigned before bindEvents so the CSF listener has a callback to pass once a CSF is
        // picked.
        apiDataInterface = this;
        bindEvents();
        return Mroot;
    }


    // Search Button Click
    @OnClick(R.id.cmfledgerlist_searchbtn)
    void search(){
        // Every search goes through the same checks before any ledger request is sent.
        isValidate();

    }

    /**
     * Runs the checks in order and stops at the first failure with a message. Only when network,
     * dates, CSF and CSP all pass does it tag the request "getList" and send the two date label
     * texts as the range.
     */
    private void isValidate(){
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            }
            else if(cmfledgerlist_todate_value.getText().toString().equals("To Date")){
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
                // The overlay and the "getList" tag are set before the call so the reply is parsed
                // by the ledger branch.
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getList";
                MoneyTransferAPIMethod.ledgerReport(cspId, UserType, cmfledgerlist_frmdate_value.getText().toString().trim(),
                        cmfledgerlist_todate_value.getText().toString().trim(), CMFLedgerReportFrag.this);
            }
        }
        catch (Exception e){
            // Hides the overlay so a failed request does not leave the screen blocked.
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Wires the CSF and CSP spinners, starts both dates at today and sends the first request, for
     * the CSF list.
     */
    private void bindEvents(){
        cmfledgerlist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real CSF was picked, so its CSPs are requested with that CSF's userid and the
                // reply lands in the "getCSP" branch.
                if(position!=0){
                    try {
                        cmfledger_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getCSP";
                        UserAPIMethod.ListUser(0, csfData.get(position).getUserid(), 3, apiDataInterface);
                    }
                    catch (Exception e){
                        cmfledger_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
                else{
                    // The placeholder was picked: the CSP spinner is rebuilt from an emptied list
                    // and cspId is reset, so a CSP from the previous CSF cannot be searched.
                    cspId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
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
                if(position!=0){
                    // The position indexes cspData directly because both start with the
                    // placeholder at 0.
                    SubUserData obj = cspData.get(position);
                    cspId = obj.getUserid();
                    // The int user type is turned into a String by concatenation, as ledgerReport
                    // receives it.
                    UserType = obj.getUsertype()+"";

                }
                else{
                    cspId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Date
        final Calendar calendar = Calendar.getInstance();
        // From and to both start at today, so the default range is one day and passes the 15-day
        // check.
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        // Date Value
        cmfledgerlist_frmdate_value.setText( AppUtilities.GetDateFormat(today, tomonth,toyear));
        cmfledgerlist_todate_value.setText( AppUtilities.GetDateFormat(today, tomonth,toyear));
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            }
            else{
                cmfledger_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getCSF";
                // Requests the CSF list for the logged-in user; the reply fills csfData in the
                // "getCSF" branch.
                UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, CMFLedgerReportFrag.this);
            }
        }
        catch (Exception e){
            cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    // FROM DATE
    @OnClick(R.id.cmfledgerlist_frmdate_btn)
    void frmDate(){
        // Opens on the last date chosen in the from dialog, or today at first.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }
    @OnClick(R.id.cmfledgerlist_todate_btn)
    void toDate(){
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }
    /**
     * Last date picked in the from dialog, with a zero-based month. It is stored even when the
     * choice is then refused, so the next dialog reopens on it.
     */
    private int fromyear;
    private int frommonth;
    private int fromday;
    // date picker listener
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // If the to label is still the placeholder, the from date is shown as is. Otherwise both
        // dates are parsed and the label changes only when from is not after to and
        // printDifference gives at most 15. For example, a result of 16 leaves the old label in
        // place.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview
            try{
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                if(cmfledgerlist_todate_value.getText().toString().equals("To Date")){
                    cmfledgerlist_frmdate_value.setText( AppUtilities.GetDateFormat(fromday, frommonth,fromyear));
                }
                else{
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = simpleDateFormat.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = simpleDateFormat.parse(cmfledgerlist_todate_value.getText().toString());
                    // Equal dates fail this test, so a one-day range is accepted.
                    if(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)){
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }
                    else{
                        if(AppUtilities.printDifference(strFrmDate, strToDate)<=15){
                            cmfledgerlist_frmdate_value.setText( AppUtilities.GetDateFormat(fromday, frommonth,fromyear));
                        }
                        else{
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            }
            catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    /**
     * Last date picked in the to dialog, also zero-based in month and stored before validation.
     */
    private int toyear;
    private int tomonth;
    private int today;
    // date picker listener
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // Mirrors the from listener: the new to date is written only if the range is in order and
        // printDifference returns 15 or less.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // set selected date into textview
            try{
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                if(cmfledgerlist_frmdate_value.getText().toString().equals("From Date")){
                    cmfledgerlist_todate_value.setText( AppUtilities.GetDateFormat(today, tomonth,toyear));
                }
                else{
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = simpleDateFormat.parse(cmfledgerlist_frmdate_value.getText().toString());
                    Date strToDate = simpleDateFormat.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    // Taken together, the three tests reduce to from being after to, so equal
                    // dates are allowed.
                    if(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)){
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }
                    else{
                        if(AppUtilities.printDifference(strFrmDate, strToDate)<=15){
                            cmfledgerlist_todate_value.setText( AppUtilities.GetDateFormat(today, tomonth,toyear));
                        }
                        else{
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }
            }
            catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    @Override
    public void getResponse(String response) {
        // Clears the pull-to-refresh indicator for every reply, whatever its outcome.
        cmfledger_swipe_container.setRefreshing(false);
         // Any reply containing "Error: " is shown to the user as is, without JSON parsing.
         if(response.contains("Error: ")) {
             cmfledger_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else{
            try {
                // The reply is a JSON array and only its first object is read. An empty array is
                // ignored and leaves the overlay as it was.
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSF")) {
                        // The user-list replies signal failure with lower-case "status" "0" plus
                        // "description"; the ledger reply instead uses "Status" "S" for success
                        // and "Description".
                        if (main_obj.get("status").toString().equals("0")) {
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else{
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder is re-added first so spinner positions keep matching
                            // list indexes.
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }


                            ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmfledgerlist_csf_selector.setAdapter(adapter);
                            cmfledgerlist_csf_selector.setPositiveButton("OK");
                            cmfledger_process_screen.setVisibility(View.GONE);

                        }
                    }
                    else if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            // On failure the list is emptied, and the shared code below then
                            // rebuilds the spinner empty, so the previous CSF's CSPs disappear.
                            cspData.clear();
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else{
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }

                        }
                        // Runs after both success and failure, so the CSP spinner always reflects
                        // the current cspData.
                        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfledgerlist_csp_selector.setAdapter(adapter);
                        cmfledgerlist_csp_selector.setPositiveButton("OK");
                        cmfledger_process_screen.setVisibility(View.GONE);
                    }
                    else if (api_tag.equals("getList")) {
                        if(!main_obj.get("Status").toString().equals("S")){
                            cmfledger_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                        else{
                            // Each "Data" entry becomes one LedgerData. The keys include spaces,
                            // as in "Debit Amount", and each key is read as a string.
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                array.add(new LedgerData(obj.getString("ledgerdate"), obj.getString("ledgertype"), obj.getString("remarks"),
                                        obj.getString("Debit Amount"), obj.getString("Credit Amount"), obj.getString("limit"),
                                        obj.getString("referenceid")));
                            }
                            // A new adapter and layout manager are set on every successful search
                            // instead of updating the old ones.
                            adapter = new LedgerListAdapter(array, getActivity());
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmfledgerlist_recycle.setLayoutManager(verticalLayoutManager);
                            cmfledgerlist_recycle.setAdapter(adapter);
                            // One-shot fade-in of the rows on screen. Row i starts i*50 ms late
                            // and fades over 700 ms, so the third row (i=2) begins after 100 ms.
                            cmfledgerlist_recycle.getViewTreeObserver()
                                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                        public boolean onPreDraw() {
                                            // Removed first so the animation runs only on the
                                            // first draw after new data, not on every frame.
                                            cmfledgerlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < cmfledgerlist_recycle.getChildCount(); i++) {
                                                View v = cmfledgerlist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }

                                            // Returning true lets the frame proceed with the rows
                                            // drawn at alpha 0.
                                            return true;
                                        }
                                    });


                            cmfledger_process_screen.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                // Covers a malformed reply or a missing key, and hides the overlay so the screen
                // is usable again.
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e) {
                cmfledger_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    /**
     * Maps each entry to its display name in the same order, so spinner position i shows list item
     * i. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for(int i=0; i<array.size(); i++){
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

}
