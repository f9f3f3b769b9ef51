/*
 * Builds a complaint search screen. When the view is created, it requests the complaint status
 * list through HelpDeskAPIMethods.ListStatus, passing this fragment as the callback, and
 * getResponse parses the reply into AppGlobal.helpdesk_status_array. bindData then fills the
 * status spinner and a fixed 25/50/75/100 record-count spinner, and bindEvent attaches their
 * listeners and sets the starting date range. The date pickers, radio group and text inputs feed
 * viewComplaint, which packs them into a Bundle for ComplaintListFrag, while the add button opens
 * AddComplainFrag. Both spinner lists are static AppGlobal fields that the listeners index by
 * spinner position, so each list must keep the same order as its adapter.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.HelpDeskAPIMethods;
import com.smart.pay.models.ComplaintStatusData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that network replies arrive in getResponse once onCreateView has
 * passed this fragment to ListStatus.
 */
public class HelpdeskFragment extends Fragment implements ApiDataInterface {

    private View Mroot;

    @BindView(R.id.helpdesk_comp_id_input)
    EditText helpdesk_comp_id_input;
    @BindView(R.id.helpdesk_csp_name_input)
    EditText helpdesk_csp_name_input;
    @BindView(R.id.helpdesk_comp_type_radiogrp)
    RadioGroup helpdesk_comp_type_radiogrp;
    @BindView(R.id.helpdesk_comp_frmdate_btn)
    RelativeLayout helpdesk_comp_frmdate_btn;
    @BindView(R.id.helpdesk_comp_frmdate_value)
    TextView helpdesk_comp_frmdate_value;
    @BindView(R.id.helpdesk_comp_todate_btn)
    RelativeLayout helpdesk_comp_todate_btn;
    @BindView(R.id.helpdesk_comp_todate_value)
    TextView helpdesk_comp_todate_value;
    @BindView(R.id.helpdesk_status_selector)
    Spinner helpdesk_status_selector;
    @BindView(R.id.helpdesk_records_selector)
    Spinner helpdesk_records_selector;
    @BindView(R.id.helpdesk_complaint_view_action_btn)
    Button helpdesk_complaint_view_action_btn;
    @BindView(R.id.helpdesk_process_screen)
    LinearLayout helpdesk_process_screen;
    @BindView(R.id.helpdesk_comp_add_btn)
    RelativeLayout helpdesk_comp_add_btn;
    @BindView(R.id.helpdesk_call_btn)
    RelativeLayout helpdesk_call_btn;

    /**
     * Chooses the label of the first status entry: true gives "--ALL--" and false gives
     * "--Select--". That entry's statusid is 0 either way.
     */
    private boolean AllYN = true;
    /**
     * Record count picked in the records spinner, taken from the statusid slot of a
     * helpdesk_order_array entry; it stays 0 until the spinner reports a selection.
     */
    private int NoOfRecord;

    /**
     * Date parts of the from and to pickers. Months are zero-based, as Calendar and
     * DatePickerDialog use them, and today holds the to-date's day, not the current date. StatusId
     * is the selected status id, which is 0 for the placeholder entry.
     */
    private int fromyear,frommonth,fromday,today,tomonth,toyear,StatusId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_helpdesk, null);
        // Binding must come before any use of the @BindView fields, including the process screen
        // below.
        ButterKnife.bind(this, Mroot);
        // The status request is sent only when AppUtilities.isUserSessionExpire returns true;
        // otherwise the view is returned with empty spinners and no listeners.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity()))
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                else {
                    // The process screen stays visible until bindEvent or one of the error paths
                    // hides it again.
                    helpdesk_process_screen.setVisibility(View.VISIBLE);
                    HelpDeskAPIMethods.ListStatus(0, this);
                }
            } catch (Exception e) {
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.helpdesk_comp_add_btn)
    void goToAdd() {
        // Opens AddComplainFrag with transID 0 and frm "def". The container depends on UserType: 3
        // uses container, 2 uses csf_container and 1 uses cmf_container; any other type does
        // nothing. The back stack entry lets the back button return here.
        Bundle bundle = new Bundle();
        bundle.putInt("transID",0);
        bundle.putString("frm","def");
        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);
        FragmentTransaction transaction;
        if (AppGlobal.userData.UserType == 3) {
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        } else if (AppGlobal.userData.UserType == 2) {
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        } else if (AppGlobal.userData.UserType == 1) {
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        }

    }

    /**
     * Expects either text containing "Error: " or a JSON array whose first object carries status,
     * description and list. Status "0" shows the description; any other status rebuilds the status
     * list. An empty array matches neither branch and leaves the process screen showing with
     * nothing bound.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            helpdesk_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array;
                JSONObject main_obj;
                parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("status").toString().equals("0")) {
                        helpdesk_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // A new list replaces the old one, so repeated replies don't add to it.
                        // The placeholder at index 0 keeps spinner positions equal to list
                        // indices; for example, position 2 maps to the second status from the
                        // server.
                        AppGlobal.helpdesk_status_array = new ArrayList<>();
                        AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(AllYN ? "--ALL--" : "--Select--", 0, ""));
                        JSONArray arrStatus=main_obj.getJSONArray("list");
                        JSONObject object;
                        for (int i=0;i<arrStatus.length();i++) {
                            object = arrStatus.getJSONObject(i);
                            // statusid arrives as a string. A non-numeric value throws
                            // NumberFormatException, which reaches the general catch below; it
                            // hides the process screen and shows the error.
                            AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(object.getString("statusdesc"), Integer.parseInt(object.getString("statusid")), object.getString("seqstatusids")));
                        }
                        // Binding runs only after the whole list has parsed, so a bad entry leaves
                        // the spinners as they were.
                        bindData();
                    }
                }
            } catch (JSONException e) {
                // Both catch blocks hide the process screen, so a failed parse doesn't leave the
                // loading view stuck on screen.
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                e.printStackTrace();
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Both adapters show only the getStatusdesc texts. The listeners in bindEvent map each
     * position back to the same index of the matching AppGlobal list.
     */
    private void bindData() throws Exception {

        ArrayAdapter<String> satusadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.helpdesk_status_array));

        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_status_selector.setAdapter(satusadapter);
        // Record-count choices reuse ComplaintStatusData: the description is the label and
        // statusid holds the count, which the records listener copies into NoOfRecord.
        AppGlobal.helpdesk_order_array = new ArrayList<>();
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("25", 25, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("50", 50, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("75", 75, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("100", 100, ""));

        ArrayAdapter<String> orderadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.helpdesk_order_array));
        orderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_records_selector.setAdapter(orderadapter);

        bindEvent();
    }

    /**
     * Attaches the two spinner listeners, sets both dates to the current day through
     * SetDefaultValues(0), and then hides the process screen to end the loading state.
     */
    private void bindEvent() throws Exception {
        helpdesk_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ComplaintStatusData obj = AppGlobal.helpdesk_status_array.get(position);
                    StatusId = obj.getStatusid();
                    // A status change resets only the from date. SetDefaultValues(1) moves it
                    // three months back for status ids 1, 3 and 5, and to the current day for any
                    // other id; the to date is kept.
                    SetDefaultValues(1);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        helpdesk_records_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ComplaintStatusData obj = AppGlobal.helpdesk_order_array.get(position);
                    // For the records spinner, getStatusid returns the count itself, for example
                    // 50 for the "50" entry.
                    NoOfRecord = obj.getStatusid();
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Runs after the listeners are attached. If the status spinner later reports its first
        // selection, the placeholder's StatusId of 0 makes SetDefaultValues(1) set the from date
        // to the current day.
        SetDefaultValues(0);
        helpdesk_process_screen.setVisibility(View.GONE);
    }

    /**
     * Maps each entry to its getStatusdesc text in the same order; an empty list gives an empty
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
                // Opens the picker at the from date last stored by SetDefaultValues or by an
                // earlier pick.
                new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
            }

    @OnClick(R.id.helpdesk_comp_todate_btn)
    void toDate(){
                new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
            }

            /**
             * Stores the picked from date, then shows it unless it falls after the to date on
             * screen. While the to label still reads "To Date", no comparison is made. Example:
             * picking 15/04 when the to date is 10/04 shows the range message and keeps the old
             * text, but the fields already hold 15/04, so the picker reopens there.
             */
            private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    try {
                        fromyear = selectedYear;
                        frommonth = selectedMonth;
                        fromday = selectedDay;

                        if (helpdesk_comp_todate_value.getText().toString().equals("To Date")) {
                            helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        } else {
                            // Both dates are parsed as dd/MM/yyyy, so the comparison depends on
                            // GetDateFormat producing that pattern. A parse failure is caught
                            // below and shown as an error dialog.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                            Date strToDate = sdf.parse(helpdesk_comp_todate_value.getText().toString());

                            // Equal dates pass this check, so a range of one day is allowed.
                            if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate))
                                AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                            else
                                helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        }
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            };
            /**
             * Works like the from listener: a to date earlier than the from date on screen is
             * refused with the range message, an equal date is accepted, and the check is skipped
             * while the from label reads "From Date". The picked values are stored even when
             * refused.
             */
            private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    try {
                        toyear = selectedYear;
                        tomonth = selectedMonth;
                        today = selectedDay;

                        if (helpdesk_comp_frmdate_value.getText().toString().equals("From Date")) {
                            helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        } else {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            Date strFrmDate = sdf.parse(helpdesk_comp_frmdate_value.getText().toString());
                            Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                            if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate) && strToDate.before(strFrmDate))
                                AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                            else
                                helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        }
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }

                }
            };
    @OnClick(R.id.helpdesk_complaint_view_action_btn)
    void viewComplaint(){
                try {
                    // Type is 0 when the forbyme radio button is checked and 1 for the other
                    // choice that isValidate accepts.
                    if (isValidate()) {
                        int Type;
                        if (helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() == R.id.helpdesk_comp_type_forbyme)
                            Type = 0;
                        else
                            Type = 1;
                        int IncidentForUserId = 0;
                        int MgrId=0;
                        // For UserType 1 to 3 with Type 0, userid becomes the current user's id;
                        // for UserType 4 to 6, mgrid does. Every other case leaves both at 0.
                        if (AppGlobal.userData.UserType == 1 || AppGlobal.userData.UserType==2 || AppGlobal.userData.UserType==3) {
                            if (Type == 0)
                                IncidentForUserId = AppGlobal.userData.UserId;
                        } else if (AppGlobal.userData.UserType==4 || AppGlobal.userData.UserType==5 || AppGlobal.userData.UserType==6){
                            MgrId=AppGlobal.userData.UserId;
                        }
                        String IncidentId=helpdesk_comp_id_input.getText().toString();
                        Bundle bundle = new Bundle();
                        bundle.putString("userid",""+IncidentForUserId);
                        // assignid is the current user's id only for Type 1. userid is sent as a
                        // string, while assignid and mgrid are sent as ints.
                        bundle.putInt("assignid", Type == 0 ? 0 : AppGlobal.userData.UserId);
                        bundle.putInt("mgrid", MgrId);
                        // Both dates are sent as displayed; isValidate has already checked that
                        // they differ from the text_frmdate_tag and text_todate_tag labels.
                        bundle.putString("fromdate", helpdesk_comp_frmdate_value.getText().toString());
                        bundle.putString("todate", helpdesk_comp_todate_value.getText().toString());
                        // An empty complaint id becomes "0"; any other text is passed on as typed,
                        // whether it is numeric or not.
                        bundle.putString("incidentid", IncidentId.length()==0 ? "0" : IncidentId);
                        bundle.putDouble("transactionid",0);
                        bundle.putString("usercode", helpdesk_csp_name_input.getText().toString());
                        bundle.putInt("status", StatusId==0 ? 0 : StatusId);
                        // NoOfRecord is still 0 if the records spinner never reported a selection.
                        bundle.putInt("noofrecords", NoOfRecord);
                        bundle.putInt("lodgeforme", Type);
                        FragmentTransaction transaction;
                        // UserType 2 uses csf_container; every other type, including 1, uses
                        // container.
                        if (AppGlobal.userData.UserType == 2) {
                            transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment frag = new ComplaintListFrag();
                            frag.setArguments(bundle);
                            transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
                            transaction.commit();
                        } else{
                            transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment frag = new ComplaintListFrag();
                            frag.setArguments(bundle);
                            transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                            transaction.commit();
                        }
                    }
                }  catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }


            }
    /**
     * With type 0, sets the to date and the from date to the current day. With any other type,
     * leaves the to date alone and sets the from date to the current day, or three months back for
     * StatusId 1, 3 or 5. Example: on 31 May with StatusId 3, Calendar.add clamps the day and
     * gives 28 or 29 February.
     */
    private void SetDefaultValues(int type) {
        Calendar calendar = Calendar.getInstance();
        if (type == 0) {
            toyear = calendar.get(Calendar.YEAR);
            tomonth = calendar.get(Calendar.MONTH);
            today = calendar.get(Calendar.DAY_OF_MONTH);
            helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        } else {
            if (StatusId == 1 || StatusId == 3 || StatusId ==5)
                calendar.add(Calendar.MONTH, -3);
        }
        // Read after the branch, so the from fields follow any shift made above.
        fromyear = calendar.get(Calendar.YEAR);
        frommonth = calendar.get(Calendar.MONTH);
        fromday = calendar.get(Calendar.DAY_OF_MONTH);
        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
    }
    /**
     * Checks, in this order, that a complaint type radio button is checked, that the from label
     * differs from text_frmdate_tag and that the to label differs from text_todate_tag. Only the
     * first failure is shown, and false is returned.
     */
    private boolean isValidate() {
        boolean result = false;

        if (helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() != R.id.helpdesk_comp_type_forbyme &&
                helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() != R.id.helpdesk_comp_type_assignme)
            AppUtilities.showMessageDialog(getActivity(), "Please choose complaint type!!!");
        else if (helpdesk_comp_frmdate_value.getText().toString().equals(getString(R.string.text_frmdate_tag)))
            AppUtilities.showMessageDialog(getActivity(), "Please choose From date!!!");
        else if (helpdesk_comp_todate_value.getText().toString().equals(getString(R.string.text_todate_tag)))
            AppUtilities.showMessageDialog(getActivity(), "Please choose To date!!!");
        else result = true;
        return result;
    }

    @OnClick( R.id.helpdesk_call_btn)
    void callHelpDesk(){

        // On API 23 and later, if CALL_PHONE is not granted, asks for it with request code 1 and
        // places no call; onRequestPermissionsResult places the call once it is granted. Below API
        // 23, the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:0100-5550100"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Handles only request code 1. An empty results array, as when the request is interrupted,
        // does nothing. A grant starts the same call intent as callHelpDesk, and a denial shows a
        // message.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:0100-5550100"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! kindly give permission from setting.");
            }
        }
    }
}
