/*
 * Runs a helpdesk screen where the user filters complaints and opens either the complaint list or
 * the add-complaint form. onCreateView binds the views and, when the session and network checks
 * pass, requests the status list with this fragment as callback. getResponse turns the reply into
 * AppGlobal.helpdesk_status_array and calls bindData, which fills both spinners and then calls
 * bindEvent to attach their listeners and set the default dates. The spinners, date pickers and
 * radio group fill the shared fields StatusId, NoOfRecord and the from/to date parts, which
 * viewComplaint packs into a Bundle for ComplaintListFrag.
 */
package com.ns.aeps.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.HelpDeskAPIMethods;
import com.ns.aeps.models.ComplaintStatusData;
import com.ns.aeps.models.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that HelpDeskAPIMethods.ListStatus can hand its reply back
 * through getResponse, which is the only entry point for the status data.
 */
public class HelpdeskFragment extends Fragment implements ApiDataInterface {
    @BindView(R.id.helpdesk_records_selector)
    Spinner helpdesk_records_selector;
    @BindView(R.id.helpdesk_status_selector)
    Spinner helpdesk_status_selector;
    @BindView(R.id.helpdesk_process_screen)
    LinearLayout helpdesk_process_screen;
    @BindView(R.id.helpdesk_comp_frmdate_value)
    TextView helpdesk_comp_frmdate_value;
    @BindView(R.id.helpdesk_comp_todate_value)
    TextView helpdesk_comp_todate_value;
    @BindView(R.id.helpdesk_comp_frmdate_btn)
    RelativeLayout helpdesk_comp_frmdate_btn;
    @BindView(R.id.helpdesk_comp_todate_btn)
    RelativeLayout helpdesk_comp_todate_btn;
    @BindView(R.id.helpdesk_call_btn)
    RelativeLayout helpdesk_call_btn;
    @BindView(R.id.helpdesk_comp_add_btn)
    RelativeLayout helpdesk_comp_add_btn;
    @BindView(R.id.helpdesk_csp_name_input)
    EditText helpdesk_csp_name_input;
    @BindView(R.id.helpdesk_comp_id_input)
    EditText helpdesk_comp_id_input;
    @BindView(R.id.helpdesk_comp_type_radiogrp)
    RadioGroup helpdesk_comp_type_radiogrp;
    @BindView(R.id.helpdesk_complaint_view_action_btn)
    Button helpdesk_complaint_view_action_btn;
    private View Mroot;
    /**
     * Month values are zero-based, as Calendar and DatePicker use them, and are passed that way to
     * GetDateFormat and DatePickerDialog.
     */
    private int fromyear, frommonth, fromday;
    private int toyear, tomonth, today;
    /**
     * Status id of the selected status spinner entry; 0 means the leading placeholder entry.
     */
    private int StatusId;
    /**
     * Record count taken from the records spinner; stays 0 until that spinner reports a selection.
     */
    private int NoOfRecord;
    /**
     * Starts true and is never changed here, so the placeholder status entry is always labelled
     * "--ALL--".
     */
    private boolean AllYN = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        Mroot = inflater.inflate(R.layout.fragment_helpdesk, null);
        ButterKnife.bind(this, Mroot);
        // The status request runs only when isUserSessionExpire returns true; otherwise the bare
        // layout is returned with empty spinners.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                }else{
                    // The process screen stays visible until getResponse either fails or bindEvent
                    // finishes, covering the form while the request is pending.
                    helpdesk_process_screen.setVisibility(View.VISIBLE);
                    HelpDeskAPIMethods.ListStatus(0, this);
                }
            } catch (Exception e) {
                // Any exception from the network check or the request hides the process screen so
                // the form is not left covered.
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        return Mroot;
    }

    /**
     * Opens AddComplainFrag with transID 0 and frm "def"; the container depends on UserType (3 to
     * container, 2 to csf_container, 1 to cmf_container) and any other type does nothing.
     */
    @OnClick(R.id.helpdesk_comp_add_btn)
    void goToAdd(){
        Bundle bundle=new Bundle();
        bundle.putInt("transID",0);
        bundle.putString("frm", "def");
        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);
        if (AppGlobal.userData.UserType == 3){
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Adding to the back stack under this class name lets the back key return to this
            // search form.
            transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        }else if(AppGlobal.userData.UserType == 2) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        }else if(AppGlobal.userData.UserType == 1) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        }
    }
    @Override
    public void getResponse(String response){
        // Any reply containing "Error: " is treated as a failure and shown as is, without JSON
        // parsing.
        if(response.contains("Error: ")){
            helpdesk_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else{
            JSONArray parent_array;
            try {
                parent_array = new JSONArray(response);
                // Only the first object of the array is read; an empty array changes nothing, so
                // the process screen stays as it was.
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of "0" marks a failed call, and its description is shown instead of
                    // the list.
                    if(main_obj.get("status").toString().equals("0")) {
                        helpdesk_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    }else {
                        AppGlobal.helpdesk_status_array= new ArrayList<>();
                        // The placeholder is inserted at index 0 with id 0, so spinner position i
                        // always maps to helpdesk_status_array index i, which the status listener
                        // depends on.
                        AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(AllYN ? "--ALL--" : "--Select--", 0, ""));
                        JSONArray arrStatus = main_obj.getJSONArray("list");
                        for (int i = 0; i < arrStatus.length(); i++) {
                            JSONObject object = arrStatus.getJSONObject(i);
                            // statusid arrives as a string. A non-numeric value throws
                            // NumberFormatException, which reaches the general handler below; that
                            // handler hides the process screen and shows the error.
                            AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(object.getString("statusdesc"), Integer.parseInt(object.getString("statusid")), object.getString("seqstatusids")));
                        }
                        bindData();
                    }
                }
            }catch(JSONException e){
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            } catch (Exception e) {
                e.printStackTrace();
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
    /**
     * Fills both spinners from ComplaintStatusData lists via changeArray, keeping list order so
     * positions line up with the AppGlobal arrays, then hands over to bindEvent.
     */
    private void bindData() throws Exception{
        ArrayAdapter<String> satusadapter=new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item,
                changeArray(AppGlobal.helpdesk_status_array));
        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_status_selector.setAdapter(satusadapter);
        // ComplaintStatusData is reused for page sizes: the description is the label and the
        // statusid field holds the count, e.g. position 2 yields 75.
        AppGlobal.helpdesk_order_array=new ArrayList<>();
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("25", 25, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("50", 50, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("75", 75, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("100", 100, ""));
        ArrayAdapter<String> orderadapter=new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item,
                changeArray(AppGlobal.helpdesk_order_array));
        orderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_records_selector.setAdapter(orderadapter);
        bindEvent();
    }
    /**
     * Listeners are attached only after the adapters are set. The status listener resets the from
     * date on each status change, so a from date picked earlier is overwritten.
     */
    private void bindEvent() throws Exception{
        helpdesk_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // Position indexes helpdesk_status_array directly, relying on the placeholder
                    // at index 0 that getResponse adds.
                    ComplaintStatusData obj = AppGlobal.helpdesk_status_array.get(position);
                    StatusId=obj.getStatusid();
                    // Type 1 keeps the to date and recomputes only the from date from the new
                    // StatusId.
                    SetDefaultValues(1);
                }catch(Exception e){
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        helpdesk_records_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try{
                    ComplaintStatusData obj = AppGlobal.helpdesk_order_array.get(position);
                    // getStatusid here returns the record count, not a status, because the order
                    // list stores counts in that field.
                    NoOfRecord=obj.getStatusid();
                }catch(Exception e){
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Sets both dates to today before the process screen is hidden, so the form shows filled
        // dates once uncovered.
        SetDefaultValues(0);
        helpdesk_process_screen.setVisibility(View.GONE);
    }

    /**
     * Returns the descriptions in list order, one label per entry; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }

    @OnClick(R.id.helpdesk_comp_frmdate_btn)
    void frmDate(){
        // The dialog opens on the last stored from date, including a picked date that the range
        // check rejected.
        new DatePickerDialog(getActivity(), fromdatePickerListener,fromyear, frommonth,fromday).show();
    }
    @OnClick(R.id.helpdesk_comp_todate_btn)
    void toDate(){
         new DatePickerDialog(getActivity(), todatePickerListener,toyear, tomonth,today).show();
    }
    @OnClick(R.id.helpdesk_complaint_view_action_btn)
    void viewComplaint(){
        try {
            if (isValidate()) {
                int Type;
                // isValidate guarantees one of the two radio buttons is checked, so anything other
                // than forbyme means type 1.
                if (helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() == R.id.helpdesk_comp_type_forbyme) {
                    Type = 0;
                } else {
                    Type = 1;
                }
                int IncidentForUserId = 0,MgrId=0;
                // Example: UserType 5 with type 1 gives userid "0", assignid and mgrid equal to
                // UserId; UserType 2 with type 0 gives userid UserId, assignid 0, mgrid 0.
                if (AppGlobal.userData.UserType == 1 ||AppGlobal.userData.UserType == 2 ||AppGlobal.userData.UserType == 3 || AppGlobal.userData.UserType == 4 || AppGlobal.userData.UserType == 5 || AppGlobal.userData.UserType == 6 ) {
                    // Manager types search by manager id; the others by their own id when filtering their own complaints
                    if (AppGlobal.userData.UserType == 4 ||AppGlobal.userData.UserType == 5 ||AppGlobal.userData.UserType == 6) {
                        MgrId = AppGlobal.userData.UserId;
                    } else if(Type == 0) {
                        IncidentForUserId = AppGlobal.userData.UserId;
                    }
                }
                String IncidentId=helpdesk_comp_id_input.getText().toString();
                Bundle bundle=new Bundle();
                bundle.putString("userid",""+IncidentForUserId);
                bundle.putInt("assignid",Type == 0 ? 0 : AppGlobal.userData.UserId);
                bundle.putInt("mgrid", MgrId);
                bundle.putString("fromdate",helpdesk_comp_frmdate_value.getText().toString());
                bundle.putString("todate",helpdesk_comp_todate_value.getText().toString());
                // A blank incident id field is sent as "0".
                bundle.putString("incidentid",IncidentId.length() == 0 ? "0":IncidentId);
                bundle.putDouble("transactionid",0);
                bundle.putString("usercode",helpdesk_csp_name_input.getText().toString());
                bundle.putInt("status", StatusId == 0 ? 0 : StatusId);
                bundle.putInt("noofrecords",NoOfRecord);
                bundle.putInt("lodgeforme",Type);
                // UserType 2 uses csf_container; every other type uses container.
                if(AppGlobal.userData.UserType == 2) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment frag = new ComplaintListFrag();
                    frag.setArguments(bundle);
                    transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
                    transaction.commit();
                }else{
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment frag = new ComplaintListFrag();
                    frag.setArguments(bundle);
                    transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                    transaction.commit();
                }
            }
        }catch(Exception e){
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }
    /**
     * With type 0 both dates become today; otherwise only the from date is reset. For StatusId 1,
     * 3 or 5 it goes back three months, e.g. month index 4 becomes 1 in the same year, and month
     * index 0 becomes 9 of the previous year, since Calendar.add rolls the year.
     */
    private void SetDefaultValues(int type){
        Calendar calendar=Calendar.getInstance();
        if(type==0){
            toyear = calendar.get(Calendar.YEAR);
            tomonth = calendar.get(Calendar.MONTH);
            today = calendar.get(Calendar.DAY_OF_MONTH);
            helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        }else{
            if(StatusId==1 || StatusId==3 || StatusId==5)
                calendar.add(Calendar.MONTH, -3);
        }
        fromyear = calendar.get(Calendar.YEAR);
        frommonth = calendar.get(Calendar.MONTH);
        fromday = calendar.get(Calendar.DAY_OF_MONTH);
        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
    }
    /**
     * Stores the picked from date, then shows it unless a to date is already set and lies before
     * it; equal dates are accepted.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay){
            try {
                // These fields are updated before the range check, so they keep a rejected date.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                if(helpdesk_comp_todate_value.getText().toString().equals("To Date")){
                    helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                }else {
                    // Both texts are parsed with the dd/MM/yyyy pattern. Text in another format
                    // throws ParseException, which is shown through the error dialog below.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(helpdesk_comp_todate_value.getText().toString());
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }};

    /**
     * Mirrors the from-date listener: stores the picked to date and shows it unless a from date is
     * already set and lies after it.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay){
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;
                // While the from field still shows "From Date", no range check is possible and the
                // to date is set directly.
                if(helpdesk_comp_frmdate_value.getText().toString().equals("From Date")) {
                    helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                }else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(helpdesk_comp_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    }
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }};

    /**
     * Checks in order (complaint type, then from date, then to date) and shows only the first
     * failure; the dates fail while their text still equals the placeholder string resources.
     */
    private boolean isValidate(){
        boolean Valid=false;
        if(helpdesk_comp_type_radiogrp.getCheckedRadioButtonId()!=R.id.helpdesk_comp_type_forbyme &&
                helpdesk_comp_type_radiogrp.getCheckedRadioButtonId()!=R.id.helpdesk_comp_type_assignme ){
            AppUtilities.showMessageDialog(getActivity(), "Please choose complaint type!!!");
        }else if(helpdesk_comp_frmdate_value.getText().toString().equals(getResources().getString(R.string.text_frmdate_tag))){
            AppUtilities.showMessageDialog(getActivity(), "Please choose From date!!!");
        }else if(helpdesk_comp_todate_value.getText().toString().equals(getResources().getString(R.string.text_todate_tag))){
            AppUtilities.showMessageDialog(getActivity(), "Please choose To date!!!");
        }else{
            Valid=true;
        }
        return Valid;
    }
    @OnClick(R.id.helpdesk_call_btn)
    void callHelpDesk(){
        // On Android 6.0 and later without CALL_PHONE, the call is deferred: request code 1 is
        // sent, and onRequestPermissionsResult places the call once granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);

        }else{
            // ACTION_CALL dials straight away without a confirmation screen, which is why
            // CALL_PHONE is needed.
            Intent intent=new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:5550-100200"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {


        // Only request code 1 from callHelpDesk is handled; other codes are ignored.
        switch (requestCode){

            case 1:

                // An empty grantResults, as when the request is cancelled, counts as denial and
                // shows the message below.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                Intent intent=new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:5550-100200"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else{

                AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! kindly give permission from setting.");
            }

        }

    }
}
