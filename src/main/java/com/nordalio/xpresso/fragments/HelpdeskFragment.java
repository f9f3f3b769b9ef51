/*
 * Loads the helpdesk complaint statuses from the server and turns them into a search form. The
 * form has status and record-count spinners, a from/to date range, and a view button that packs
 * the chosen filters into a Bundle for ComplaintListFrag. onCreateView starts
 * HelpDeskAPIMethods.ListStatus with this fragment as the callback. getResponse parses the reply
 * into AppGlobal.helpdesk_status_array, and bindData and bindEvent then fill the spinners, attach
 * listeners and set default dates before hiding the process screen. The spinner listeners write
 * StatusId and NoOfRecord, the date dialogs write the year, month and day fields, and
 * viewComplaint reads them all back. UserData.UserType decides which fragment container receives
 * the next screen.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.HelpDeskAPIMethods;
import com.nordalio.xpresso.models.ComplaintStatusData;
import com.nordalio.xpresso.models.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the status-list request can hand its raw reply text to
 * getResponse.
 */
public class HelpdeskFragment extends Fragment implements ApiDataInterface {

    /**
     * Shown while the status request runs; hidden once the form is bound or when any error is
     * shown.
     */
    @BindView(R.id.helpdesk_process_screen)
    LinearLayout helpdesk_process_screen;

    /**
     * Its checked id decides Type in viewComplaint: the forbyme button gives 0 and any other
     * checked button gives 1. isValidate accepts only forbyme or assignme.
     */
    @BindView(R.id.helpdesk_comp_type_radiogrp)
    RadioGroup helpdesk_comp_type_radiogrp;
    @BindView(R.id.helpdesk_status_selector)
    Spinner helpdesk_status_selector;
    @BindView(R.id.helpdesk_records_selector)
    Spinner helpdesk_records_selector;
    /**
     * Holds either a placeholder label or a date string. The date listeners parse it with
     * dd/MM/yyyy, and viewComplaint sends the text as it stands.
     */
    @BindView(R.id.helpdesk_comp_frmdate_value)
    TextView helpdesk_comp_frmdate_value;
    @BindView(R.id.helpdesk_comp_todate_value)
    TextView helpdesk_comp_todate_value;
    @BindView(R.id.helpdesk_comp_id_input)
    EditText helpdesk_comp_id_input;
    @BindView(R.id.helpdesk_csp_name_input)
    EditText helpdesk_csp_name_input;
    @BindView(R.id.helpdesk_complaint_view_action_btn)
    Button helpdesk_complaint_view_action_btn;


    @BindView(R.id.helpdesk_comp_add_btn)
    RelativeLayout helpdesk_comp_add_btn;

    @BindView(R.id.helpdesk_comp_frmdate_btn)
    RelativeLayout helpdesk_comp_frmdate_btn;
    @BindView(R.id.helpdesk_comp_todate_btn)
    RelativeLayout helpdesk_comp_todate_btn;
    @BindView(R.id.helpdesk_call_btn)
    RelativeLayout helpdesk_call_btn;

    /**
     * Root view inflated once in onCreateView and returned on every path out of it.
     */
    private android.view.View Mroot;

    // selected date range
    private int fromyear;
    private int frommonth;
    private int fromday;

    /**
     * To-date fields, set alongside the from-date fields above. Months are 0-based, as in
     * Calendar.MONTH and DatePicker, so May is 4; the fields seed the date dialogs directly.
     */
    private int toyear;
    private int tomonth;
    private int today;

    /**
     * Record count from the records spinner (25, 50, 75 or 100); it stays 0 until that spinner
     * reports a selection.
     */
    private int NoOfRecord;
    /**
     * Chooses the label of the first status entry. It is true here and never changed, so that
     * entry reads "--ALL--".
     */
    private boolean AllYN = true;
    /**
     * Status id of the selected spinner entry; 0 for the first, placeholder entry. It also decides
     * how far back the default from-date goes.
     */
    private int StatusId;


    /**
     * Public no-argument constructor, which the Android fragment manager needs to re-create the
     * fragment.
     */
    public HelpdeskFragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.Mroot = inflater.inflate(R.layout.fragment_helpdesk, null);
        // Must run before any bound view is touched; every @BindView field is null until then.
        ButterKnife.bind(this, Mroot);

        // The status request starts only when isUserSessionExpire returns true; otherwise the view
        // is returned with empty spinners and no listeners.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {

                // Without a network the user gets a message and no request is made.
                if(!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    return Mroot;
                }
                helpdesk_process_screen.setVisibility(View.VISIBLE);
                // Asks for the status list with argument 0; the reply arrives in getResponse on
                // this fragment.
                HelpDeskAPIMethods.ListStatus(0, this);

            } catch (Exception ex) {
                // Any exception while starting the request hides the process screen and shows the
                // error.
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
        return Mroot;
    }

    /**
     * Opens AddComplainFrag with transID 0 and frm "def". It goes on the back stack under this
     * class name, so Back returns here.
     */
    @OnClick(R.id.helpdesk_comp_add_btn)
    void goToAdd(){
        Bundle bundle = new Bundle();
        bundle.putInt("transID", 0);
        bundle.putString("frm","def");
        FragmentTransaction fragmentTransaction;
        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);

        // User type 3 uses container, 2 uses csf_container and 1 uses cmf_container; for any other
        // type nothing is opened.
        if(UserData.UserType == 3) {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
            fragmentTransaction.commit();

        }else if(UserData.UserType == 2) {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            fragmentTransaction.commit();
        }else if(UserData.UserType == 1) {
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            fragmentTransaction.commit();
        }
    }

    @Override
    public void getResponse(String response) {
        // Errors are detected by text: any reply containing "Error: " anywhere is shown as it
        // stands instead of being parsed.
        if (response.contains("Error: ")) {
            helpdesk_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                org.json.JSONArray parent_array = new org.json.JSONArray(response);
                // An empty array returns at once without changing any view.
                if (parent_array.length() == 0)
                    return;

                // Only the first element is read. Its status is compared as text, so a numeric 0
                // and the string "0" both count as a failure.
                org.json.JSONObject main_obj = parent_array.getJSONObject(0);
                if (main_obj.get("status").toString().equals("0")) {
                    helpdesk_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                } else {

                    // Rebuilt on each reply. The placeholder entry with id 0 comes first, so
                    // spinner position 0 means no status filter and later positions follow the
                    // server's list order; three statuses give four rows.
                    AppGlobal.helpdesk_status_array = new ArrayList<>();
                    AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(AllYN ? "--ALL--" : "--Select--", 0, ""));

                    JSONArray arrStatus = main_obj.getJSONArray("list");
                    for (int i = 0; i < arrStatus.length(); i++) {
                        JSONObject object = arrStatus.getJSONObject(i);
                        // statusid arrives as a string and is parsed. A non-numeric value is
                        // caught by the generic catch below, which hides the process screen and
                        // shows the error.
                        AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(object.getString("statusdesc")
                                , Integer.parseInt(object.getString("statusid"))
                                , object.getString("seqstatusids")));
                    }
                    // Reached only on success, so the spinners, listeners and default dates exist
                    // only after statuses have loaded.
                    bindData();
                }

            } catch (org.json.JSONException jex) {
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jex);
            }catch (Exception ex){
                ex.printStackTrace();
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

    }

    /**
     * Fills both spinners from AppGlobal lists that the listeners later index by position, so the
     * lists and adapters must keep the same order.
     */
    private void bindData() throws Exception{

        // Rows come from changeArray, so spinner position i is element i of
        // AppGlobal.helpdesk_status_array.
        ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.helpdesk_status_array));
        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_status_selector.setAdapter(satusadapter);

        // Each record-count choice keeps its number in the statusid field, with a label that
        // matches the number.
        AppGlobal.helpdesk_order_array = new ArrayList<>();
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("25", 25, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("50", 50, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("75", 75, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("100", 100, ""));


        ArrayAdapter<String> orderadapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.helpdesk_order_array));
        orderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_records_selector.setAdapter(orderadapter);


        //-----------------------<EventBinding>--------------------
        bindEvent();
        //-------------------------<Ends Here>-----------------------------------------

    }

    /**
     * Attaches the spinner listeners, then applies the initial dates and hides the process screen.
     * Any exception propagates to getResponse's catch.
     */
    private void bindEvent() throws Exception {


        //---------------<Status Event>--------------------//
        helpdesk_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Maps the position back to a status, then calls SetDefaultValues(1). Every status
            // change therefore overwrites a from-date the user already picked.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ComplaintStatusData obj = AppGlobal.helpdesk_status_array.get(position);
                    StatusId = obj.getStatusid();
                    SetDefaultValues(1);

                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //-------------------------<Ends Here>-----------------------------------------


        //---------------<Noofrecords Event>--------------------//
        helpdesk_records_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Takes the count stored in statusid; position 2, for example, gives 75.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ComplaintStatusData obj = AppGlobal.helpdesk_order_array.get(position);
                    NoOfRecord = obj.getStatusid();

                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //-------------------------<Ends Here>-----------------------------------------


        SetDefaultValues(0);
        // Hidden only after the defaults are written, so the form never shows empty date labels.
        helpdesk_process_screen.setVisibility(View.GONE);

    }//bind events end

    /**
     * Copies the descriptions in list order so adapter positions match list indexes; an empty list
     * gives an empty array.
     */
    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }

    //------------------------------------------------------------

    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // called when a date is picked in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // The fields are stored before the range check, so the dialog reopens on the picked
            // date even when the label is left unchanged.
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // While the to-date still shows its "To Date" placeholder, there is nothing to
                // compare against, so the date is taken as it is.
                if(helpdesk_comp_todate_value.getText().toString().equals("To Date"))
                {
                    helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                }
                else
                {
                    // Both values are parsed with dd/MM/yyyy; text in any other form throws
                    // ParseException, which the catch below shows as an error.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(helpdesk_comp_todate_value.getText().toString());

                    // Only a from-date later than the to-date is rejected. The same day passes
                    // because after returns false for equal dates.
                    if(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }else{
                        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    }
                }


            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }

        }
    };


    /**
     * Mirrors the from-date listener: it compares against the from-date unless that still shows
     * its "From Date" placeholder.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // called when a date is picked in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;


                if(helpdesk_comp_frmdate_value.getText().toString().equals("From Date"))
                {
                    helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                }
                else
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(helpdesk_comp_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                    // Rejects only a to-date earlier than the from-date; a range of a single day
                    // is accepted.
                    if(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }else{
                        helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    }
                }

            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }

        }
    };

    //------------------------------------------------------------


    @OnClick(R.id.helpdesk_comp_frmdate_btn)
    void frmDate(){
        // Opens on the stored from-date. The 0-based month field goes straight into
        // DatePickerDialog.
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth,fromday);
        dpDialog.show();
    }

    @OnClick(R.id.helpdesk_comp_todate_btn)
    void toDate(){
        DatePickerDialog dpDialog = new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth,today);
        dpDialog.show();
    }

    @OnClick(R.id.helpdesk_complaint_view_action_btn)
    void viewComplaint(){
        try {
            // isValidate shows its own message, and nothing else happens when it returns false.
            if(isValidate())
            {
                int Type = 0;
                // After validation the only other checked button is assignme, which gives Type 1.
                if(helpdesk_comp_type_radiogrp.getCheckedRadioButtonId()  == R.id.helpdesk_comp_type_forbyme) {
                    Type = 0;
                }else{
                    Type = 1;
                }
                //----------------[Params]----------------
                int IncidentForUserId = 0;
                // User types 1 to 3 send their own id as userid only for Type 0; types 4 to 6 send
                // it as mgrid; other types send zeros. For example, type 5 with Type 1 gives
                // userid "0", assignid UserId and mgrid UserId.
                int MgrId  = 0;
                if (UserData.UserType == 1 || UserData.UserType == 2 || UserData.UserType == 3) {
                    if(Type == 0)
                    {
                        IncidentForUserId = UserData.UserId;
                    }
                } else if (UserData.UserType == 4 || UserData.UserType == 5 || UserData.UserType == 6) {
                    MgrId  = UserData.UserId;
                }

                String IncidentId = helpdesk_comp_id_input.getText().toString();

                Bundle bundle = new Bundle();
                bundle.putString("userid",""+IncidentForUserId);
                // assignid carries the user id only for Type 1.
                if(Type == 0)
                    bundle.putInt("assignid", 0);
                else
                    bundle.putInt("assignid", UserData.UserId);
                bundle.putInt("mgrid", MgrId);
                // Both dates go as the label text, in the form the date listeners parse.
                bundle.putString("fromdate", helpdesk_comp_frmdate_value.getText().toString());
                bundle.putString("todate",helpdesk_comp_todate_value.getText().toString());
                // An empty complaint id is sent as "0"; any other text is passed on unchecked.
                bundle.putString("incidentid",IncidentId.length() == 0 ? "0" : IncidentId);
                bundle.putDouble("transactionid", 0);
                bundle.putString("usercode", helpdesk_csp_name_input.getText().toString());
                // The expression always equals StatusId, so 0 (the first spinner entry) is sent
                // for all statuses.
                bundle.putInt("status" , StatusId != 0 ? StatusId : 0);
                bundle.putInt("noofrecords", NoOfRecord);
                bundle.putInt("lodgeforme", Type);


                FragmentTransaction fragmentTransaction;
                Fragment frag = new ComplaintListFrag();
                frag.setArguments(bundle);

                // User type 2 uses csf_container; every other type uses container.
                if(UserData.UserType == 2) {
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
                    fragmentTransaction.commit();
                }else{
                    fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                    fragmentTransaction.commit();
                }
            }

        }catch (Exception ex){
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Type 0, used once at bind time, sets both dates to today. Any other type keeps the to-date
     * and moves the from-date to today, or three months back for statuses 1, 3 and 5.
     */
    private void SetDefaultValues(int type){

        Calendar calendar = Calendar.getInstance();
        if(type == 0){
            toyear = calendar.get(Calendar.YEAR);
            tomonth = calendar.get(Calendar.MONTH);
            today = calendar.get(Calendar.DAY_OF_MONTH);
            helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        }else{
            // Calendar.add clamps the day, so three months back from the 31st lands on the last
            // day of the shorter month.
            if(StatusId == 1 || StatusId == 3 || StatusId == 5)
                calendar.add(Calendar.MONTH, -3);
        }
        fromyear = calendar.get(Calendar.YEAR);
        frommonth = calendar.get(Calendar.MONTH);
        fromday = calendar.get(Calendar.DAY_OF_MONTH);
        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
    }

    /**
     * Checks the radio choice, then the from-date, then the to-date against the placeholder string
     * resources. The first failure shows its message and returns false.
     */
    private boolean isValidate(){
        boolean result = false;

        if(helpdesk_comp_type_radiogrp.getCheckedRadioButtonId()  == R.id.helpdesk_comp_type_forbyme || helpdesk_comp_type_radiogrp.getCheckedRadioButtonId()  == R.id.helpdesk_comp_type_assignme) {

            if (helpdesk_comp_frmdate_value.getText().toString().equals(getString(R.string.text_frmdate_tag))) {
                AppUtilities.showMessageDialog(getActivity(), "Please choose From date!!!");
                return result;
            } else if (helpdesk_comp_todate_value.getText().toString().equals(getString(R.string.text_todate_tag))) {
                AppUtilities.showMessageDialog(getActivity(), "Please choose To date!!!");
                return result;
            } else{
                result = true;
            }
        }else {
            AppUtilities.showMessageDialog(getActivity(), "Please choose complaint type!!!");
        }
        return result;
    }

    @OnClick(R.id.helpdesk_call_btn)
    void callHelpDesk(){

        // From API 23 CALL_PHONE must be granted at run time; below that it is granted at install,
        // so the call is placed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the case in onRequestPermissionsResult. That method
                // places the call after a grant, so this click alone does not dial.
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }else{

                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:0100-5550100"));
                // Starts the dialer activity as a new task.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        }else{
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:0100-5550100"));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(callIntent);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The permission was just granted, so the call placed from the click now goes
                    // through.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:0100-5550100"));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } else {
                    // On denial the user is only told to enable the permission in settings;
                    // nothing is requested again.
                    AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! kindly give permission from setting.");
                    return;
                }
                return;
            }
        }
    }




}//class end
