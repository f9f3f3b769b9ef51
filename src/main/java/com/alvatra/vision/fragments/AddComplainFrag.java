/*
 * Builds a form for logging a help-desk complaint, optionally tied to a transaction id, and
 * submits it through HelpDeskAPIMethods.Add. The logged-in user's type
 * (AppGlobal.userData.UserType) decides the complaint modes, the log-for choices and which panels
 * show. Choosing a log-for type and then a user starts a chain of requests: user list, user
 * details, applications, assignees and finally categories. Each request passes this fragment as
 * its ApiDataInterface, and getResponse routes the reply by api_name, the name of the last request
 * sent, so each reply handler starts the next step. The hitincident and pendingincident flags
 * carry the chain across replies, and the arguments bundle holds the transaction id that
 * validation and submission read.
 */
package com.alvatra.vision.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alvatra.vision.applibrary.TransactionAPIMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields, because selections and replies arrive in separate callbacks that
 * must see each other's results.
 */
public class AddComplainFrag extends Fragment implements ApiDataInterface {
    /**
     * Estimated TAT date as year, zero-based month (as Calendar.MONTH gives it) and day. GetTAT
     * fills them, the date picker opens on them, and the picker stores its pick in them.
     */
    private int tatmonth, tatyear, tatday;
    /**
     * Selections copied from the chosen spinner row's service id. UserType here is the chosen
     * log-for type, not the logged-in user's type, which is always read from AppGlobal.userData.
     * UserId is -1 for the "Others" row and 0 for a locally built "--Select--" row.
     */
    private int UserType, UserId,ComplaintMode,ApplicationId,IncidentTypeId,AssignUserId,AssignUserType;
    /**
     * Name of the most recent request, set just before each call so getResponse can pick the
     * handler. A newer request overwrites it, so a reply is always routed to the handler of
     * whichever request was sent last.
     */
    private String api_name = "";
    /**
     * Fragment arguments. The code reads transID (0 means no transaction), status, service,
     * mobile, date and frm from it. Transaction lookups write the found id, or 0, back into
     * transID, which isValidate and addComplaint then read.
     */
    Bundle bundle;
    private View Mroot;
    /**
     * Holds "Y" when the chosen category needs a transaction id and "N" otherwise; it stays empty
     * until a category is picked. isValidate reads it.
     */
    private String selectedincidenttype = "";
    /**
     * Per-position tran_yn flags for the category selector, filled by the ListIncidentType reply.
     */
    private String[] yn_array;
    /**
     * Set when the log-for choice changes. The next user-list reply then runs GetUserInfo once,
     * leaves BindIncidentType to follow the assignee reply, and clears it. Log-for types 0, 99 and
     * the user's own type send no request, so the flag stays true until some later user-list reply
     * arrives.
     */
    boolean hitincident = false;
    /**
     * Set while the category list waits for the assignee reply, so the two requests never overlap.
     */
    boolean pendingincident = false;
    /**
     * Panel holding the transaction id input and search button. It is hidden at start when no
     * transaction id was passed, and shown again when a category flagged "Y" is picked.
     */
    @BindView(R.id.add_complaint_transid_lay)
    LinearLayout add_complaint_transid_lay;
    @BindView(R.id.add_complaint_transid_input)
    EditText add_complaint_transid_input;
    @BindView(R.id.add_complaint_tranid_searchbtn)
    ImageView add_complaint_tranid_searchbtn;
    /**
     * Card showing the looked-up transaction's id, status, service, reference and date.
     */
    @BindView(R.id.transcardlay)
    CardView transcardlay;
    @BindView(R.id.addcomp_transitem_transid)
    TextView addcomp_transitem_transid;
    @BindView(R.id.addcomp_transitem_status)
    TextView addcomp_transitem_status;
    @BindView(R.id.addcomp_transitem_sertype_name)
    TextView addcomp_transitem_sertype_name;
    @BindView(R.id.addcomp_transmobile_sertype_name)
    TextView addcomp_transmobile_sertype_name;
    @BindView(R.id.addcomp_transitem_date)
    TextView addcomp_transitem_date;
    @BindView(R.id.add_complaint_name_input)
    EditText add_complaint_name_input;
    @BindView(R.id.add_complaint_mobile_input)
    EditText add_complaint_mobile_input;
    @BindView(R.id.add_complaint_email_input)
    EditText add_complaint_email_input;
    @BindView(R.id.add_complaint_userselector)
    SearchableSpinner add_complaint_userselector;
    @BindView(R.id.add_complaint_descr_input)
    EditText add_complaint_descr_input;
    /**
     * Its current text is the TAT value that addComplaint submits.
     */
    @BindView(R.id.add_complaint_esttat_value)
    TextView add_complaint_esttat_value;
    @BindView(R.id.add_complaint_logforselector)
    Spinner add_complaint_logforselector;
    @BindView(R.id.add_complaint_modeselector)
    Spinner add_complaint_modeselector;
    @BindView(R.id.add_complaint_ctgselector)
    SearchableSpinner add_complaint_ctgselector;
    @BindView(R.id.add_complaint_apptypeselector)
    SearchableSpinner add_complaint_apptypeselector;
    @BindView(R.id.add_complaint_usrtypselector)
    Spinner add_complaint_usrtypselector;
    @BindView(R.id.add_complaint_assign_usrselector)
    Spinner add_complaint_assign_usrselector;
    @BindView(R.id.add_complaint_action_btn)
    Button add_complaint_action_btn;
    /**
     * Opens the TAT date picker. It is visible only for user type 0.
     */
    @BindView(R.id.add_complaint_esttat_btn)
    RelativeLayout add_complaint_esttat_btn;
    /**
     * Overlay shown while a request is in flight. Reply handlers that go straight on to another
     * request leave it showing until a later step hides it.
     */
    @BindView(R.id.addcompl_process_screen)
    LinearLayout addcompl_process_screen;
    /**
     * This and userlay are shown only for user type 0, the only type that picks the user type and
     * user by hand.
     */
    @BindView(R.id.usertypelay)
    LinearLayout usertypelay;
    @BindView(R.id.userlay)
    LinearLayout userlay;


    /**
     * Each list backs one spinner row for row, so a spinner position indexes straight into its
     * list. lstLodgeFor backs the log-for selector, lstComplaintMode the mode selector, lstUser
     * the user selector, arrData the assignee users, lstCtgType the categories, lstAssignTo the
     * assignee types and applicationType the applications.
     */
    ArrayList<ServicesProviderData> lstLodgeFor;
    ArrayList<ServicesProviderData> lstComplaintMode;
    ArrayList<ServicesProviderData> lstUser;
    ArrayList<ServicesProviderData> arrData;
    ArrayList<ServicesProviderData> lstCtgType;
    ArrayList<ServicesProviderData> lstAssignTo;
    ArrayList<ServicesProviderData> applicationType;
    ArrayList<ServicesProviderData> assignuserdata;


    /**
     * Inflates and binds the layout, then fills the form only when
     * AppUtilities.isUserSessionExpire returns true; otherwise the view comes back without spinner
     * contents or listeners. A nonzero transID argument prefills the transaction card and input,
     * while 0 hides the transaction panel. Listeners are attached before setComplaintModeLogLoad
     * sets the adapters, so selections made after that reach the listeners.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addcomplaint, null);
        ButterKnife.bind(this, Mroot);
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            // A missing arguments bundle makes getInt throw here. The catch shows the error and
            // the form stays unfilled.
            bundle = this.getArguments();
            try {
                // An absent transID key reads as 0, which is treated the same as no transaction.
                if (bundle.getInt("transID") == 0) {
                    add_complaint_transid_lay.setVisibility(View.GONE);
                } else {
                    transcardlay.setVisibility(View.VISIBLE);
                    // The input is prefilled too, so the search box and the card show the same id.
                    add_complaint_transid_input.setText("" + bundle.getInt("transID"));
                    addcomp_transitem_transid.setText("Trans Id : " + bundle.getInt("transID"));
                    addcomp_transitem_status.setText(bundle.getString("status"));
                    addcomp_transitem_sertype_name.setText("Service : " + bundle.getString("service"));
                    addcomp_transmobile_sertype_name.setText("Referance : " + bundle.getString("mobile"));
                    addcomp_transitem_date.setText("Date & Time : " + bundle.getString("date"));
                }
                BindEvents();
                setComplaintModeLogLoad();
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
        return Mroot;
    }

    /**
     * Looks up the typed transaction id. The gettransidinfo branch of getResponse fills the card
     * and stores the found id in the arguments bundle. Blank text and "0" are rejected before any
     * request is sent.
     */
    @OnClick(R.id.add_complaint_tranid_searchbtn)
    void searchTrans() {
        if (add_complaint_transid_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be blank.");
        } else if (add_complaint_transid_input.getText().toString().trim().equals("0")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be 0.");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Set before the call so the reply reaches the gettransidinfo branch.
                    api_name = "gettransidinfo";
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    // Trimmed text that is not numeric makes parseInt throw. The catch hides the
                    // overlay and shows the error.
                    TransactionAPIMethod.ListTransaction(0,Integer.parseInt(add_complaint_transid_input.getText().toString().trim()), this);
                }
            } catch (Exception ex) {
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Fills the mode and log-for selectors for the logged-in user's type and sets the default TAT.
     * It shows the TAT, user-type and user panels only for type 0, then loads the user selector
     * for the user's own type. Example: a type 2 user gets mode Mobile (4) and log-for SELF (2)
     * and CSP (3), and the closing call BindUserDropdown(2, 0, 0) lists just that user under
     * "--Select--".
     */
    protected void setComplaintModeLogLoad() throws Exception {
        lstComplaintMode = new ArrayList<>();
        lstLodgeFor = new ArrayList<>();

        // Only user type 0 can log by phone or email; every other type logs as Mobile.
        switch (AppGlobal.userData.UserType) {
            case 0:
                lstComplaintMode.add(new ServicesProviderData("Phone/Call", 3));
                lstComplaintMode.add(new ServicesProviderData("Email", 2));
                break;
            default:
                lstComplaintMode.add(new ServicesProviderData("Mobile", 4));
                break;
        }

        ArrayAdapter<String> adptComplaintMode = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstComplaintMode));
        adptComplaintMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_modeselector.setAdapter(adptComplaintMode);

        // Each row's id is the user type the complaint is logged for, and SELF rows carry the
        // user's own type, so picking them takes BindUserDropdown's own-type branch. Type 0 also
        // gets "--Select--" with id 0, which isValidate rejects, and "Others" (99), which lets the
        // customer details be typed by hand.
        switch (AppGlobal.userData.UserType) {
           case 0:
               lstLodgeFor.add(new ServicesProviderData("--Select--", 0));
               lstLodgeFor.add(new ServicesProviderData("CMF", 1));
               lstLodgeFor.add(new ServicesProviderData("CSF", 2));
               lstLodgeFor.add(new ServicesProviderData("CSP", 3));
               lstLodgeFor.add(new ServicesProviderData("CNF", 7));
               lstLodgeFor.add(new ServicesProviderData("Others", 99));
               break;
           case 1:
                lstLodgeFor.add(new ServicesProviderData("SELF", 1));
                lstLodgeFor.add(new ServicesProviderData("CSF", 2));
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                break;
            case 2:
                lstLodgeFor.add(new ServicesProviderData("SELF", 2));
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                break;
            case 3:
            case 7:
                lstLodgeFor.add(new ServicesProviderData("SELF", 3));
                break;
            default:
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                break;
        }

        ArrayAdapter<String> adptLogFor = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstLodgeFor));
        adptLogFor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_logforselector.setAdapter(adptLogFor);

        // GetTAT also stores tatyear, tatmonth and tatday, the picker's starting date.
        add_complaint_esttat_value.setText(GetTAT());

        if(AppGlobal.userData.UserType == 0) {
            add_complaint_esttat_btn.setVisibility(View.VISIBLE);
            usertypelay.setVisibility(View.VISIBLE);
            userlay.setVisibility(View.VISIBLE);
        } else {
            add_complaint_esttat_btn.setVisibility(View.GONE);
            usertypelay.setVisibility(View.GONE);
            userlay.setVisibility(View.GONE);
        }
        try {
            // Called with 0 for both ids. For the user's own types 1, 2, 3 and 7 no request is
            // made, type 0 gets only the placeholder, type 9 sends nothing, and any other type
            // sends CspRepForMgr.
            BindUserDropdown(AppGlobal.userData.UserType,0,0);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Returns the display names in list order, so adapter index i is list row i; an empty list
     * gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Refills the user selector for log-for type Type, either locally or by sending a request. The
     * reply to that request goes to the ListChannel/ListCSF/ListCsp/CspRepForMgr branch of
     * getResponse, which builds lstUser from it. CmfId and CsfId are passed through to ListCSF and
     * ListCsp. The log-for listener passes the user's id as CmfId for type 1 users and as CsfId
     * for type 2 users, otherwise 0. Example: a type 1 user picking CSP sends ListCsp(0, "", 0,
     * ownId, "", this).
     */
    protected void BindUserDropdown(int Type, double CmfId, double CsfId) throws Exception {
        lstUser = new ArrayList<>();
        lstUser.add(new ServicesProviderData("--Select--", 0));

        // Type 0 is the "--Select--" log-for row, so only the placeholder remains.
        if(Type == 0){
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if(Type == 99) {
            lstUser.add(new ServicesProviderData("Others", -1));
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if(Type == AppGlobal.userData.UserType && (Type == 1 || Type == 2 || Type == 3 || Type == 7) ) {
            lstUser.add(new ServicesProviderData(AppGlobal.userData.UserName + " [" + AppGlobal.userData.UserCode + "]", AppGlobal.userData.UserId));
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else {
            // Branches that reach the network set api_name first, so getResponse routes the reply
            // to the user-list handler. Only the CSP branch shows the overlay here; the user-list
            // reply hides it.
            switch (Type) {
                case 1:
                case 7:
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            api_name = "ListChannel";
                            // Types 1 and 7 share ListChannel and are told apart by the Type
                            // argument.
                            UserAPIMethod.ListChannel(0, "", Type, this);
                        }
                    } catch (Exception ex) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                    break;
                case 2:
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else  {
                            api_name = "ListCSF";
                            UserAPIMethod.ListCSF(0, "", CmfId, "", this);
                        }
                    } catch (Exception ex) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                    break;
                case 3:
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            addcompl_process_screen.setVisibility(View.VISIBLE);
                            api_name = "ListCsp";
                            UserAPIMethod.ListCsp(0, "", CsfId, CmfId, "", this);
                        }
                    } catch (Exception ex) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                    break;
                default:
                    // Type 9 sends nothing and keeps the placeholder-only list. The log-for rows
                    // only carry 0, 1, 2, 3, 7 and 99, so this branch is reached from the initial
                    // own-type call.
                    if(Type != 9) {
                        try {
                            if (!AppUtilities.isNetworkConnected(getActivity())) {
                                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                            } else {
                                api_name = "CspRepForMgr";
                                // The logged-in user's id goes in the second argument for type 4
                                // and in the third for types above 4, with 0 in the other slot.
                                // Example: a type 5 user with id 42 sends CspRepForMgr(0, 0, 42,
                                // this).
                                UserAPIMethod.CspRepForMgr(0,(AppGlobal.userData.UserType == 4 ? AppGlobal.userData.UserId : 0),(AppGlobal.userData.UserType > 4 ? AppGlobal.userData.UserId : 0),this);
                            }
                        } catch (Exception ex) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Computes the default estimated TAT. It starts from today, moves to the next day from 17:00
     * on, and moves one more day if the resulting day is a Sunday. It stores the result in
     * tatyear, tatmonth and tatday and returns it formatted by AppUtilities.GetDateFormat.
     */
    protected String GetTAT() {
        Calendar c = Calendar.getInstance();
        try {
            tatyear = c.get(Calendar.YEAR);
            tatmonth = c.get(Calendar.MONTH);
            tatday = c.get(Calendar.DAY_OF_MONTH);

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding 1 after 17:00 turns
            // Saturday into 8, and 8 % 7 == 1, so both a Sunday and a Saturday after 17:00 match
            // the check below. Example: Saturday 18:00 moves two days to Monday, Friday 18:00
            // gives 7 % 7 == 0 and lands on Saturday, and Sunday 10:00 moves to Monday.
            int DOW = c.get(Calendar.DAY_OF_WEEK);
            if (c.get(Calendar.HOUR_OF_DAY) >= 17) {
                tatday = tatday + 1;
                DOW = DOW + 1;
            }
            if (DOW % 7 == 1) {
                tatday = tatday + 1;
            }
        } catch (Exception e) {
            // If reading the calendar fails, the TAT falls back to today.
            tatyear = c.get(Calendar.YEAR);
            tatmonth = c.get(Calendar.MONTH);
            tatday = c.get(Calendar.DAY_OF_MONTH);
        }
        // A day moved past the month's end rolls into the next month (the calendar is lenient).
        c.set(tatyear, tatmonth, tatday);
        tatyear = c.get(Calendar.YEAR);
        tatmonth = c.get(Calendar.MONTH);
        tatday = c.get(Calendar.DAY_OF_MONTH);
        return AppUtilities.GetDateFormat(tatday, tatmonth, tatyear);
    }

    /**
     * Attaches one selection listener per spinner. Each copies the chosen row's id into its field,
     * and the log-for, user, application and assignee-type listeners also start the next load. The
     * listeners index the backing lists by position, so each list must be replaced together with
     * its adapter.
     */
    protected void BindEvents() throws Exception {
        add_complaint_modeselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = lstComplaintMode.get(position);
                ComplaintMode = obj.getService_id();
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add_complaint_logforselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Changing the log-for type refills both the user selector and the assignee-type
                // selector, because both depend on UserType.
                ServicesProviderData obj = lstLodgeFor.get(position);
                UserType = obj.getService_id();
                try {
                    hitincident = true;
                    BindUserDropdown(UserType, (AppGlobal.userData.UserType == 1 ? AppGlobal.userData.UserId : 0), (AppGlobal.userData.UserType == 2 ? AppGlobal.userData.UserId : 0));
                    // BindAssignTo only sets adapters and sends no request, so api_name still
                    // names the user-list request sent just before.
                    BindAssignTo();
                } catch (Exception ex) {
                    hitincident = false;
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add_complaint_userselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = lstUser.get(position);
                UserId = obj.getService_id();
                // Each user choice reloads the customer details, then the applications, assignees
                // and categories.
                GetUserInfo();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add_complaint_apptypeselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = applicationType.get(position);
                ApplicationId = obj.getService_id();
                // While pendingincident is set, the ListAssignUsers reply loads the categories.
                // Skipping here avoids a second ListIncidentType request that would overwrite
                // api_name mid-chain.
                if (!pendingincident) {
                    BindIncidentType(0);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add_complaint_ctgselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = lstCtgType.get(position);
                IncidentTypeId = obj.getService_id();
                // Position 0 is the "--Select--" row, whose flag is "", so choosing it hides the
                // transaction panel.
                if (yn_array[position].equals("Y")) {
                    selectedincidenttype = "Y";
                    add_complaint_transid_lay.setVisibility(View.VISIBLE);
                    // When the form was opened with frm set to "txn", the prefilled id cannot be
                    // edited or searched again.
                    if("txn".equals(bundle.getString("frm"))) {
                        add_complaint_transid_input.setEnabled(false);
                        add_complaint_tranid_searchbtn.setEnabled(false);
                    }
                } else {
                    selectedincidenttype = "N";
                    add_complaint_transid_lay.setVisibility(View.GONE);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add_complaint_usrtypselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = lstAssignTo.get(position);
                AssignUserType = obj.getService_id();
                // -1 is the "--Select--" row. OPS carries 0, so choosing it still fetches
                // assignees.
                if(AssignUserType != -1) {
                    BindAssignToUsers();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        add_complaint_assign_usrselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 of arrData is "--Select--" with id 0.
                ServicesProviderData obj = arrData.get(position);
                AssignUserId = obj.getService_id();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Opens the date picker on the current TAT date, with the zero-based month that
     * DatePickerDialog expects.
     */
    @OnClick(R.id.add_complaint_esttat_btn)
    void tat() {
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday).show();
    }

    /**
     * Shows the picked date as the TAT only if it is not before today. The date fields are stored
     * before the check, so a rejected pick still becomes the picker's next starting date while the
     * shown text keeps the old value.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            tatyear = selectedYear;
            tatmonth = selectedMonth;
            tatday = selectedDay;
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // The formatted TAT is parsed as day/month/year after any hyphens become slashes.
                // Both dates use the same pattern with no time, so they compare at midnight and
                // picking today is accepted.
                Date dtTAT = formatter.parse(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear).replace("-", "/"));

                Calendar calendar = Calendar.getInstance();
                final int year = calendar.get(Calendar.YEAR);
                final int month = calendar.get(Calendar.MONTH);
                final int day = calendar.get(Calendar.DAY_OF_MONTH);

                // month + 1 turns Calendar's zero-based month into the calendar month. Leading
                // zeros are optional, because SimpleDateFormat parses one or two digits for dd and
                // MM.
                String currDate = (day < 9 ? "0" : "") + day + "/" + (month < 9 ? "0" : "") + (month + 1) + "/" + year;
                Date dtCurrDate = formatter.parse(currDate);

                if (dtTAT.before(dtCurrDate)) {
                    AppUtilities.showMessageDialog(getActivity(), "Estimated TAT cannot be less than current date.");
                } else {
                    add_complaint_esttat_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
                }
            } catch (ParseException e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    };

    /**
     * Fills the customer name, mobile and email. For a chosen known user the fields are locked and
     * filled by the ListUser reply, which then calls BindApplication. For log-for "Others" (99) or
     * no user (0), the fields are cleared and unlocked for typing, and the applications are
     * requested at once.
     */
    protected void GetUserInfo() {
        try {
            boolean EnableYN = false;
            if (UserType != 99 && UserId != 0) {
                add_complaint_name_input.setEnabled(EnableYN);
                add_complaint_mobile_input.setEnabled(EnableYN);
                add_complaint_email_input.setEnabled(EnableYN);

                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "ListUser";
                        UserAPIMethod.ListUser(UserId, 0, 0, this);
                    }
                } catch (Exception ex) {
                    addcompl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            } else {
                ClearCustomerControls();
                EnableYN = true;
                add_complaint_name_input.setEnabled(EnableYN);
                add_complaint_mobile_input.setEnabled(EnableYN);
                add_complaint_email_input.setEnabled(EnableYN);
                BindApplication();
            }
        } catch (Exception e) {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Rebuilds the assignee-type choices for the current log-for type, resets the assignee users
     * to the placeholder, and sends no request. Types 2, 3 and 99 get their own rows, every type
     * then gets RH (6) and OPS (0), and "--Select--" (-1) goes first. Example: UserType 2 gives
     * --Select--, CMF, RH, OPS.
     */
    protected void BindAssignTo() {
        try {
            lstAssignTo = new ArrayList<>();
            switch (UserType) {
                case 2:
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    break;
                case 3:
                    lstAssignTo.add(new ServicesProviderData("CSF", 2));
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    lstAssignTo.add(new ServicesProviderData("ASM", 4));
                    lstAssignTo.add(new ServicesProviderData("Technical Executive",8));
                    lstAssignTo.add(new ServicesProviderData("Txn Executive",9));
                    break;
                case 99:
                    lstAssignTo.add(new ServicesProviderData("CSP", 3));
                    lstAssignTo.add(new ServicesProviderData("CSF", 2));
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    lstAssignTo.add(new ServicesProviderData("CNF", 7));
                    break;
            }
            lstAssignTo.add(new ServicesProviderData("RH", 6));
            lstAssignTo.add(new ServicesProviderData("OPS",0));

            // Inserted last at index 0, so the placeholder comes before both the type-specific
            // rows and RH/OPS.
            lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));
            ArrayAdapter<String> adptusertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstAssignTo));
            adptusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_usrtypselector.setAdapter(adptusertype);

            // Resetting arrData together with its adapter keeps an earlier assignee list from
            // pairing with the new types.
            arrData = new ArrayList<>();
            arrData.add(new ServicesProviderData("--Select--", 0));
            ArrayAdapter<String> adptassignusertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
            adptassignusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_assign_usrselector.setAdapter(adptassignusertype);

        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Resets the description, the assignee selectors and the TAT after a successful submission.
     * The customer, user, application and category selections stay.
     */
    protected void ClearControls() {
        add_complaint_descr_input.setText("");
        add_complaint_usrtypselector.setSelection(0);
        add_complaint_assign_usrselector.setSelection(0);
        // Recomputing the TAT also resets the picker's starting date.
        add_complaint_esttat_value.setText(GetTAT());
    }

    protected void ClearCustomerControls() {
        add_complaint_name_input.setText("");
        add_complaint_mobile_input.setText("");
        add_complaint_email_input.setText("");
    }

    /**
     * Requests the applications for UserId. The reply fills the application selector and moves on
     * to the assignee load.
     */
    protected void BindApplication() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                addcompl_process_screen.setVisibility(View.VISIBLE);
                api_name = "ListUserApp";
                UserAPIMethod.ListUserApp(UserId, this);
            }
        } catch (Exception ex) {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Requests the users for the chosen assignee type, passing the log-for UserId and UserType
     * along with it. The reply fills arrData and, if pendingincident is set, goes on to the
     * categories.
     */
    protected void BindAssignToUsers() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // No request goes out, so no assignee reply will load the categories.
                pendingincident = false;
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                addcompl_process_screen.setVisibility(View.VISIBLE);
                api_name = "ListAssignUsers";
                HelpDeskAPIMethods.ListAssignUsers(UserId, UserType, AssignUserType, this);
            }
        } catch (Exception ex) {
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Requests the complaint categories for the chosen application. Only Type 0 does anything, and
     * an ApplicationId of 0 is sent as -1.
     */
    protected void BindIncidentType(int Type) {
        try {
            if (Type == 0) {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    api_name = "ListIncidentType";
                    HelpDeskAPIMethods.ListIncidentType(ApplicationId == 0 ? -1 : ApplicationId, 0, 0, this);
                }
            }
        } catch (Exception ex) {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Validates the form, then submits the selected ids, the trimmed customer fields, the
     * transaction id from the arguments bundle and the shown TAT text. The AddComp branch of
     * getResponse reports the result.
     */
    @OnClick(R.id.add_complaint_action_btn)
    void addComplaint() {
        try {
            if (isValidate()) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "AddComp";
                        HelpDeskAPIMethods.Add(IncidentTypeId,
                                add_complaint_descr_input.getText().toString().trim(),
                                ComplaintMode, UserId,
                                add_complaint_name_input.getText().toString().trim(),
                                add_complaint_email_input.getText().toString().trim(),
                                add_complaint_mobile_input.getText().toString().trim(),
                               Double.parseDouble( String.valueOf(bundle.getInt("transID"))),
                                AssignUserId,
                                add_complaint_esttat_value.getText().toString(),
                                "",
                                "",
                                this);
                    }

                } catch (Exception ex) {
                    addcompl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, focusing that control and
     * showing its message. It returns true only when every check passes, and email is never
     * required. A category flagged "Y" also needs a nonzero transID in the arguments, set either
     * by the opening arguments or by a successful search.
     */
    private boolean isValidate() throws Exception {
        boolean status = false;
        if (UserType == 0) {
            add_complaint_logforselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select log for.");
        }  else if (UserId == 0) {
            add_complaint_userselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select user.");
        } else if (add_complaint_name_input.getText().toString().trim().length() == 0) {
            add_complaint_name_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please enter customer name.");
        } else if (add_complaint_mobile_input.getText().toString().trim().length() == 0) {
            add_complaint_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please enter customer mobile.");
        } else if (ApplicationId == 0) {
            add_complaint_apptypeselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select application name.");
        } else if (IncidentTypeId == 0) {
            add_complaint_ctgselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select category.");
        } else if (selectedincidenttype.equals("Y")) {
            if (bundle.getInt("transID")==0) {
                AppUtilities.showMessageDialog(getActivity(), "Trans Id cannot blank .");
            } else if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
                add_complaint_descr_input.requestFocus();
                AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
            } else {
                status = true;
            }
        } else if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
            add_complaint_descr_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
        } else {
            status = true;
        }
        return status;
    }

    /**
     * Handles the replies to the requests sent above, choosing the branch by api_name. A reply
     * containing "Error: " is shown as it is. Otherwise the text must be a JSON array whose first
     * object has a status field and, depending on the branch, list and description. An empty array
     * is ignored and leaves the overlay as it was, and status "0" shows the server's description.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            // An error ends the chain. Clearing pendingincident lets the next application choice
            // request categories again.
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first object of the array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("ListChannel") || api_name.equals("ListCSF") || api_name.equals("ListCsp") || api_name.equals("CspRepForMgr")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (main_obj.getJSONArray("list").length() > 0) {
                                // Row labels come from "usercodewithname" for logged-in types
                                // other than 1, 2, 3 and 7, which use "usernamewithcode". Ids come
                                // from "userid".
                                lstUser = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), (AppGlobal.userData.UserType == 1 ? "usernamewithcode" : (AppGlobal.userData.UserType == 2 ? "usernamewithcode" : (AppGlobal.userData.UserType == 3 || AppGlobal.userData.UserType == 7 ? "usernamewithcode" : "usercodewithname"))), "userid", "", "", "--Select--");
                            } else {
                                // With no users the selector gets no rows at all. UserId is reset
                                // so isValidate reports that no user is selected.
                                lstUser = new ArrayList();
                                UserId = 0;
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_userselector.setAdapter(adptuser);
                            add_complaint_userselector.setPositiveButton("OK");
                            addcompl_process_screen.setVisibility(View.GONE);
                        }
                        // This runs even after a status "0" reply, so the customer and application
                        // loads still follow a log-for change.
                        if (hitincident) {
                            GetUserInfo();
                            hitincident = false;
                        }
                    } else if (api_name.equals("ListUser")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("list");
                            if (arrUser.length() > 0) {
                                JSONObject _obj = arrUser.getJSONObject(0);
                                add_complaint_name_input.setText(_obj.getString("username"));
                                add_complaint_mobile_input.setText(_obj.getString("mobile"));
                                add_complaint_email_input.setText(_obj.getString("emailid"));
                            } else {
                                ClearCustomerControls();
                            }
                            // Applications are requested whether or not the user was found, and
                            // the overlay stays up for that request.
                            BindApplication();
                        }
                    } else if (api_name.equals("ListUserApp")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (main_obj.getJSONArray("list").length() > 0) {
                                // Rows are labeled from appname with ids from appid. An empty list
                                // gives no rows, not even a placeholder.
                                applicationType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), "appname", "appid", "", "", "--Select--");
                            } else {
                                applicationType = new ArrayList();
                            }
                            ArrayAdapter<String> adptapptype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(applicationType));
                            adptapptype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_apptypeselector.setAdapter(adptapptype);
                            add_complaint_apptypeselector.setPositiveButton("OK");
                            // Applications, assignees and then categories load in sequence. Only
                            // one request runs at a time because api_name tracks just one.
                            pendingincident = true;
                            BindAssignToUsers();
                        }
                    } else if (api_name.equals("ListAssignUsers")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            arrData = new ArrayList<>();
                            arrData.add(new ServicesProviderData("--Select--",0));
                            JSONArray arrUser = main_obj.getJSONArray("list");
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject object = arrUser.getJSONObject(i);
                                // userid arrives as a string and is parsed here. A non-numeric
                                // value throws and lands in the outer catch, which clears
                                // pendingincident.
                                arrData.add(new ServicesProviderData(object.getString("usernamewithcode"), Integer.parseInt(object.getString("userid"))));
                            }
                            ArrayAdapter<String> adptAssignTo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
                            adptAssignTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_assign_usrselector.setAdapter(adptAssignTo);
                            addcompl_process_screen.setVisibility(View.GONE);
                        }
                        // This runs on both the success and the status "0" paths, so a failed
                        // assignee load still goes on to the categories.
                        if (pendingincident) {
                            pendingincident = false;
                            BindIncidentType(0);
                        }
                    } else if (api_name.equals("ListIncidentType")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (main_obj.getJSONArray("list").length() > 0) {
                                // Built with a leading "" slot so its positions line up with
                                // lstCtgType rows. A missing tran_yn reads as empty; any other
                                // exception in the loop is swallowed and leaves the remaining
                                // slots unset.
                                yn_array = new String[main_obj.getJSONArray("list").length() + 1];
                                yn_array[0] = "";
                                try {
                                    for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                        yn_array[i + 1] = main_obj.getJSONArray("list").getJSONObject(i).optString("tran_yn", "");
                                    }
                                } catch (Exception ex) {
                                }
                                lstCtgType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), "incidenttypedesc", "incidenttypeid", "", "", "--Select--");
                            } else {
                                lstCtgType = new ArrayList();
                            }
                            ArrayAdapter<String> adptCTGType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstCtgType));
                            adptCTGType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_ctgselector.setAdapter(adptCTGType);
                            add_complaint_ctgselector.setPositiveButton("OK");
                            addcompl_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_name.equals("AddComp")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // On success the server's description is shown before the form is
                            // cleared.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            ClearControls();
                            addcompl_process_screen.setVisibility(View.GONE);
                            // This local bundle shadows the field. The fresh fragment starts with
                            // transID 0 and no frm value.
                            Bundle bundle = new Bundle();
                            bundle.putInt("transID", 0);
                            Fragment frag = new AddComplainFrag();
                            frag.setArguments(bundle);

                            // Only user types 3 and 2 swap in a fresh form, each into its own
                            // container, with the back-stack entry named after HelpdeskFragment.
                            // Other types stay on this screen with the cleared controls.
                            if (AppGlobal.userData.UserType == 3) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag)
                                        .addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            } else if (AppGlobal.userData.UserType == 2) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.csf_container, frag)
                                        .addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            }
                        }
                    } else if (api_name.equals("gettransidinfo")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            transcardlay.setVisibility(View.GONE);
                            // With transID cleared, a "Y" category fails validation until a valid
                            // id is found.
                            bundle.putInt("transID", 0);
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), "Invalid Transaction Id.");
                        } else if (!main_obj.getString("status").equals("1") || main_obj.getJSONArray("list").length() != 0) {
                            JSONArray list = main_obj.getJSONArray("list");
                            if (list.length() != 0) {
                                JSONObject obj = list.getJSONObject(0);
                                addcomp_transitem_transid.setText("Trans Id : " + obj.getString("transactionid"));
                                addcomp_transitem_status.setText(obj.getString("status"));
                                addcomp_transitem_sertype_name.setText("Service : " + obj.getString("servicetypename"));
                                addcomp_transmobile_sertype_name.setText("Referance : " + obj.getString("reference"));
                                addcomp_transitem_date.setText("Date & Time : " + obj.getString("txndate"));
                                // isValidate checks this stored id, and addComplaint sends it.
                                bundle.putInt("transID", Integer.parseInt(obj.getString("transactionid")));
                                transcardlay.setVisibility(View.VISIBLE);
                            }
                            addcompl_process_screen.setVisibility(View.GONE);
                        } else {
                            transcardlay.setVisibility(View.GONE);
                            bundle.putInt("transID", 0);
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), "Invalid Transaction Id.");
                        }
                    }
                }
            } catch (JSONException jsonex) {
                // Either failure ends the chain. pendingincident is cleared so later application
                // choices request categories, the overlay is hidden and the error is shown.
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jsonex);
            } catch (Exception ex) {
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
