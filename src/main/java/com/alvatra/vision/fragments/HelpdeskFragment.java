/*
 * Builds a complaint search screen. On creation, when AppUtilities.isUserSessionExpire returns
 * true and a network is present, it shows a busy overlay and requests the status list, passing
 * this fragment as the ApiDataInterface. getResponse turns the reply into the shared AppGlobal
 * status list; bindData then fills both spinners, and bindEvent attaches their listeners, sets
 * default dates and hides the overlay. Date pickers keep the from/to range in order, and
 * viewComplaint validates the form and hands its filters in a Bundle to ComplaintListFrag, placed
 * in a container chosen by user type. Other actions open AddComplainFrag or place a phone call
 * after a CALL_PHONE permission check.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.HelpDeskAPIMethods;
import com.alvatra.vision.models.ComplaintStatusData;
import com.alvatra.vision.models.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpdeskFragment extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Date parts last chosen or defaulted for each picker; months are zero-based as Calendar and
     * DatePicker use them, and they seed the next picker dialog.
     */
    private int fromyear, frommonth, fromday;
    private int toyear, tomonth, today;
    /**
     * StatusId comes from the status spinner (0 for the placeholder) and NoOfRecord from the
     * records spinner; it stays 0 until that spinner reports a selection.
     */
    private int StatusId, NoOfRecord;

    @BindView(R.id.helpdesk_comp_frmdate_value)
    TextView helpdesk_comp_frmdate_value;
    @BindView(R.id.helpdesk_comp_todate_value)
    TextView helpdesk_comp_todate_value;
    @BindView(R.id.helpdesk_comp_id_input)
    EditText helpdesk_comp_id_input;
    @BindView(R.id.helpdesk_csp_name_input)
    EditText helpdesk_csp_name_input;
    @BindView(R.id.helpdesk_records_selector)
    Spinner helpdesk_records_selector;
    @BindView(R.id.helpdesk_status_selector)
    Spinner helpdesk_status_selector;
    @BindView(R.id.helpdesk_comp_frmdate_btn)
    RelativeLayout helpdesk_comp_frmdate_btn;
    @BindView(R.id.helpdesk_comp_todate_btn)
    RelativeLayout helpdesk_comp_todate_btn;
    @BindView(R.id.helpdesk_comp_add_btn)
    RelativeLayout helpdesk_comp_add_btn;
    @BindView(R.id.helpdesk_call_btn)
    RelativeLayout helpdesk_call_btn;

    @BindView(R.id.helpdesk_complaint_view_action_btn)
    Button helpdesk_complaint_view_action_btn;
    @BindView(R.id.helpdesk_comp_type_radiogrp)
    RadioGroup helpdesk_comp_type_radiogrp;

    @BindView(R.id.helpdesk_process_screen)
    LinearLayout helpdesk_process_screen;

    /**
     * Chooses the label of the placeholder at index 0 of the status list; it is not reassigned in
     * this class.
     */
    private boolean AllYN = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_helpdesk, null);
        // Must run before any @BindView field is touched, including the overlay used just below.
        ButterKnife.bind(this, Mroot);

        // When this check returns false, the view is returned with empty spinners and no request
        // is made.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    helpdesk_process_screen.setVisibility(View.VISIBLE);
                    // The reply is handled in getResponse, which ends by hiding the overlay on
                    // every success and error path that reaches bindEvent or a dialog.
                    HelpDeskAPIMethods.ListStatus(0, this);
                }
            } catch (Exception ex) {
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

        return Mroot;
    }

    @OnClick(R.id.helpdesk_comp_add_btn)
    void goToAdd() {
        Bundle bundle = new Bundle();
        bundle.putInt("transID", 0);
        bundle.putString("frm", "def");
        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);
        if (AppGlobal.userData.UserType == 3) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        } else if (AppGlobal.userData.UserType == 2) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        } else if (AppGlobal.userData.UserType == 1) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.cmf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is treated as a failure and shown to the user as it
        // arrived.
        if (response.contains("Error: ")) {
            helpdesk_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first element is read; an empty array leaves the screen as it is.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of "0" marks a failed request, and its description is shown instead
                    // of a list.
                    if (main_obj.get("status").toString().equals("0")) {
                        helpdesk_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // The list is rebuilt on each reply so that list index i matches spinner
                        // position i: index 0 is the placeholder with id 0, then one entry per
                        // item of "list" in server order. The status listener relies on this
                        // match.
                        AppGlobal.helpdesk_status_array = new ArrayList<ComplaintStatusData>();
                        AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(AllYN ? "--ALL--" : "--Select--", 0, ""));
                        JSONArray arrStatus = main_obj.getJSONArray("list");
                        for (int i = 0; i < arrStatus.length(); i++) {
                            JSONObject object = arrStatus.getJSONObject(i);
                            // statusid arrives as a string. A non-numeric value is caught by the
                            // generic catch below, which hides the process screen and shows it.
                            AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(object.getString("statusdesc"), Integer.parseInt(object.getString("statusid")), object.getString("seqstatusids")));
                        }
                        bindData();
                    }
                }
            } catch (JSONException je) {
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), je);
            } catch (Exception e) {
                e.printStackTrace();
                helpdesk_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private void bindData() throws Exception{
        // changeArray supplies the labels in list order, keeping spinner positions aligned with
        // AppGlobal.helpdesk_status_array.
        ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(AppGlobal.helpdesk_status_array));
        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_status_selector.setAdapter(satusadapter);

        // Record-count choices store the count in the id slot, so the label "50" maps to a
        // NoOfRecord of 50 through getStatusid.
        AppGlobal.helpdesk_order_array = new ArrayList<ComplaintStatusData>();
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("25", 25, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("50", 50, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("75", 75, ""));
        AppGlobal.helpdesk_order_array.add(new ComplaintStatusData("100", 100, ""));

        ArrayAdapter<String> orderadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(AppGlobal.helpdesk_order_array));
        orderadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        helpdesk_records_selector.setAdapter(orderadapter);

        bindEvent();
    }

    private void bindEvent() throws Exception{
        // Each status change stores its id and resets the from-date for that status, leaving the
        // to-date alone.
        helpdesk_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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

        helpdesk_records_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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

        // Sets both dates to today once the spinners are ready.
        SetDefaultValues(0);

        helpdesk_process_screen.setVisibility(View.GONE);
    }

    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        // Returns an array with the same length and order as the input, one description per entry;
        // an empty list gives an empty array.
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }

    /**
     * Same navigation as goToAdd but without the "frm" argument and with no branch for user type
     * 1.
     */
    void addComplaint() {
        Bundle bundle = new Bundle();
        bundle.putInt("transID", 0);

        Fragment frag = new AddComplainFrag();
        frag.setArguments(bundle);
        if (AppGlobal.userData.UserType == 3) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        } else if (AppGlobal.userData.UserType == 2) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
            transaction.commit();
        }
    }

    @OnClick(R.id.helpdesk_comp_frmdate_btn)
    void frmDate() {
        // Opens on the stored from-date parts, so it shows the last chosen or defaulted date.
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    @OnClick(R.id.helpdesk_comp_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();
    }

    /**
     * If the to-date still shows its placeholder, any from-date is accepted. Otherwise both are
     * parsed as dd/MM/yyyy and a from-date later than the to-date is refused with a message, while
     * an equal date passes. For example, a from-day of 12 against a to-day of 10 in the same month
     * is refused. The stored parts are updated even when refused.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;

                if (helpdesk_comp_todate_value.getText().toString().equals("To Date")) {
                    helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    // The formatted text must parse with the dd/MM/yyyy pattern; a ParseException
                    // lands in the catch below and is shown as an error.
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(helpdesk_comp_todate_value.getText().toString());

                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    }
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

    /**
     * Mirror of the from listener: a to-date earlier than the shown from-date is refused, and an
     * equal date is accepted.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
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

                    if (strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) {
                        if (strToDate.before(strFrmDate)) {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                        }
                    } else {
                        helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                    }
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

    @OnClick(R.id.helpdesk_complaint_view_action_btn)
    void viewComplaint() {
        try {
            if (isValidate()) {
                // Type 0 means the "forbyme" option; isValidate has already ensured one of the two
                // options is checked, so 1 means the assigned option.
                int Type = helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() == R.id.helpdesk_comp_type_forbyme ? 0 : 1;
                int IncidentForUserId = 0, MgrId = 0;
                // User types 1-3 filter by their own complaints, types 4-6 act as manager
                switch (AppGlobal.userData.UserType) {
                    case 1:
                    case 2:
                    case 3:
                        if (Type == 0)
                            IncidentForUserId = AppGlobal.userData.UserId;
                        break;
                    case 4:
                    case 5:
                    case 6:
                        MgrId = AppGlobal.userData.UserId;
                        break;
                }

                // Example: user type 2 with Type 0 sends userid = own id, assignid 0 and mgrid 0,
                // while user type 5 with Type 1 sends userid "0", assignid = own id and mgrid =
                // own id.
                String IncidentId = helpdesk_comp_id_input.getText().toString();

                Bundle bundle = new Bundle();
                bundle.putString("userid", "" + IncidentForUserId);
                bundle.putInt("assignid", Type == 0 ? 0 : AppGlobal.userData.UserId);
                bundle.putInt("mgrid", MgrId);
                bundle.putString("fromdate", helpdesk_comp_frmdate_value.getText().toString());
                bundle.putString("todate", helpdesk_comp_todate_value.getText().toString());
                // A blank complaint id is sent as "0".
                bundle.putString("incidentid", IncidentId.length() == 0 ? "0" : IncidentId);
                bundle.putDouble("transactionid", 0);
                bundle.putString("usercode", helpdesk_csp_name_input.getText().toString());
                bundle.putInt("status", StatusId == 0 ? 0 : StatusId);
                // Zero if the records spinner has not yet reported a selection.
                bundle.putInt("noofrecords", NoOfRecord);
                bundle.putInt("lodgeforme", Type);

                // Type 2 users host screens in csf_container, type 1 in cmf_container, and every
                // other type uses container.
                if (AppGlobal.userData.UserType == 2) {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment frag = new ComplaintListFrag();
                    frag.setArguments(bundle);
                    transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
                    transaction.commit();
                } else {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    Fragment frag = new ComplaintListFrag();
                    frag.setArguments(bundle);
                    transaction.replace(AppGlobal.userData.UserType == 1 ? R.id.cmf_container : R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                    transaction.commit();
                }
            }
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    private void SetDefaultValues(int type) {
        // Starts from the current device date and time.
        final Calendar c = Calendar.getInstance();
        // Type 0 sets both dates to today. Any other type leaves the to-date alone and sets the
        // from-date to today, or to three months before today for status 1, 3 or 5.
        if (type == 0) {
            toyear = c.get(Calendar.YEAR);
            tomonth = c.get(Calendar.MONTH);
            today = c.get(Calendar.DAY_OF_MONTH);
            helpdesk_comp_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        } else if (StatusId == 1 || StatusId == 3 || StatusId == 5) {
            // These statuses start the range three months back
            c.add(Calendar.MONTH, -3);
        }

        fromyear = c.get(Calendar.YEAR);
        frommonth = c.get(Calendar.MONTH);
        fromday = c.get(Calendar.DAY_OF_MONTH);
        helpdesk_comp_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
    }

    private boolean isValidate() {
        // Checks run in order and only the first failing one is shown, so a missing complaint type
        // hides the date checks.
        boolean bValid = false;

        if (helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() != R.id.helpdesk_comp_type_forbyme && helpdesk_comp_type_radiogrp.getCheckedRadioButtonId() != R.id.helpdesk_comp_type_assignme) {
            AppUtilities.showMessageDialog(getActivity(), "Please choose complaint type!!!");
        } else if (helpdesk_comp_frmdate_value.getText().toString().equals(getString(R.string.text_frmdate_tag))) {
            AppUtilities.showMessageDialog(getActivity(), "Please choose From date!!!");
        } else if (helpdesk_comp_todate_value.getText().toString().equals(getString(R.string.text_todate_tag))) {
            AppUtilities.showMessageDialog(getActivity(), "Please choose To date!!!");
        } else {
            bValid = true;
        }

        return bValid;
    }

    @OnClick(R.id.helpdesk_call_btn)
    void callHelpDesk() {
        // From Android 6 on, CALL_PHONE is a runtime permission; request code 1 links this request
        // to onRequestPermissionsResult, which places the call once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},1);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:0100-5550100"));
            // Starts the dialer as a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults array, as Android gives for a cancelled request, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
