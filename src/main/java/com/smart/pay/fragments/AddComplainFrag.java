/*
 * Runs a complaint-entry screen where the user picks how the complaint came in, whom it is logged
 * for, the customer, the application, the category and an assignee, then submits it to the
 * help-desk service. Selections chain network requests: the log-for choice loads a user list, a
 * user choice loads customer details, then applications, then assignable users, then categories,
 * with each reply in getResponse starting the next step. Each request passes this fragment as its
 * ApiDataInterface, and getResponse picks its parsing branch from api_name, the name stored by
 * whichever request was started last. The flags hitincident and pendingincident carry a pending
 * step from one reply to the next, and the arguments bundle holds the transaction id that
 * validation and submission read. A successful submit by a type 2 or type 3 user swaps in a fresh
 * instance with no transaction.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.HelpDeskAPIMethods;
import com.smart.pay.applibrary.TransactionAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.ServicesProviderData;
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
 * Implements ApiDataInterface so the API helpers called below can report back through getResponse;
 * the view fields that follow are filled by ButterKnife.bind in onCreateView and are null before
 * it.
 */
public class AddComplainFrag extends Fragment implements ApiDataInterface {

    /**
     * Summary card for the linked transaction; shown when the arguments carry a nonzero transID or
     * a search succeeds, and hidden when a search finds nothing.
     */
    @BindView(R.id.transcardlay)
    CardView transcardlay;
    /**
     * Busy overlay, made visible before most requests and hidden when their reply or failure is
     * handled.
     */
    @BindView(R.id.addcompl_process_screen)
    LinearLayout addcompl_process_screen;
    /**
     * Log-for spinner; its positions index lstLodgeFor, and each selection rebuilds the user and
     * assign-to lists.
     */
    @BindView(R.id.add_complaint_logforselector)
    Spinner add_complaint_logforselector;
    @BindView(R.id.add_complaint_descr_input)
    EditText add_complaint_descr_input;
    @BindView(R.id.add_complaint_modeselector)
    Spinner add_complaint_modeselector;
    @BindView(R.id.add_complaint_usrtypselector)
    Spinner add_complaint_usrtypselector;
    @BindView(R.id.add_complaint_assign_usrselector)
    Spinner add_complaint_assign_usrselector;
    @BindView(R.id.add_complaint_name_input)
    EditText add_complaint_name_input;
    @BindView(R.id.add_complaint_mobile_input)
    EditText add_complaint_mobile_input;
    @BindView(R.id.add_complaint_email_input)
    EditText add_complaint_email_input;
    @BindView(R.id.add_complaint_esttat_btn)
    RelativeLayout add_complaint_esttat_btn;
    @BindView(R.id.add_complaint_esttat_value)
    TextView add_complaint_esttat_value;
    @BindView(R.id.add_complaint_action_btn)
    Button add_complaint_action_btn;
    /**
     * Category spinner; its positions index lstCtgType and yn_array, and the chosen entry decides
     * whether the transaction id row shows.
     */
    @BindView(R.id.add_complaint_ctgselector)
    SearchableSpinner add_complaint_ctgselector;
    @BindView(R.id.add_complaint_transid_input)
    EditText add_complaint_transid_input;
    @BindView(R.id.add_complaint_tranid_searchbtn)
    ImageView add_complaint_tranid_searchbtn;
    /**
     * Application spinner; a selection stores ApplicationId and, unless pendingincident is set,
     * reloads categories for it.
     */
    @BindView(R.id.add_complaint_apptypeselector)
    SearchableSpinner add_complaint_apptypeselector;
    @BindView(R.id.add_complaint_transid_lay)
    LinearLayout add_complaint_transid_lay;
    /**
     * User spinner; its positions index lstUser, and each selection reloads customer details
     * through GetUserInfo.
     */
    @BindView(R.id.add_complaint_userselector)
    SearchableSpinner add_complaint_userselector;
    @BindView(R.id.userlay)
    LinearLayout userlay;
    @BindView(R.id.usertypelay)
    LinearLayout usertypelay;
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
    private View Mroot;
    /**
     * Ids copied from the current spinner selections; isValidate treats 0 in UserType, UserId,
     * ApplicationId and IncidentTypeId as not chosen, and addComplaint sends them as they stand.
     */
    private int ApplicationId;
    private int IncidentTypeId;
    private int ComplaintMode;
    /**
     * This holds the chosen log-for id, such as 99 for Others, and is separate from
     * AppGlobal.userData.UserType, the signed-in user's type.
     */
    private int UserType;
    private int UserId;
    private int AssignUserType;
    private int AssignUserId;

    /**
     * Each list backs one spinner entry for entry, so a spinner position is also the index into
     * its list; a list is replaced, not edited, whenever its spinner gets a new adapter.
     */
    ArrayList<ServicesProviderData> applicationType, lstCtgType,
            arrData, assignuserdata, lstLodgeFor, lstComplaintMode, lstUser, lstAssignTo;
    /**
     * Estimated TAT date parts with a zero-based month, as Calendar and DatePickerDialog use;
     * GetTAT and the date picker overwrite them, and tat() opens the picker on them.
     */
    private int tatday, tatmonth, tatyear;
    /**
     * Name of the most recently started request; getResponse decides from it how to parse a reply.
     */
    private String api_name = "";

    /**
     * Set to Y when the chosen category carries tran_yn Y and to N otherwise; with Y, isValidate
     * demands a nonzero transID in the arguments.
     */
    private String selectedincidenttype = "";
    /**
     * Per-category tran_yn flags, one slot longer than the reply's list with an empty slot 0, so
     * spinner position p reads the flag of list element p - 1.
     */
    private String yn_array[];
    /**
     * Arguments handed to this fragment; transaction searches write the found id, or 0, back into
     * it under transID, and submission reads the id from there.
     */
    Bundle bundle;

    /**
     * True from a log-for selection until the next user-list reply consumes it.
     */
    boolean hitincident = false;
    /**
     * Set while the category list waits for the assignee reply, so the two requests never overlap.
     */
    boolean pendingincident = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addcomplaint, null);

        // Binding must come before anything below, because every @BindView field is null until
        // this call.
        ButterKnife.bind(this, Mroot);


        // The screen is filled and its listeners attached only when this check returns true;
        // otherwise the bare inflated layout is returned.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            bundle = getArguments();

            try {

                // Bundle.getInt gives 0 for an absent key, so no transID hides the id row; a
                // nonzero one fills the summary card from the status, service, mobile and date
                // strings passed with it.
                if (bundle.getInt("transID") == 0) {
                    add_complaint_transid_lay.setVisibility(View.GONE);
                } else {
                    transcardlay.setVisibility(View.VISIBLE);
                    add_complaint_transid_input.setText("" + bundle.getInt("transID"));
                    addcomp_transitem_transid.setText("Trans Id : " + bundle.getInt("transID"));
                    addcomp_transitem_status.setText(bundle.getString("status"));
                    addcomp_transitem_sertype_name.setText("Service : " + bundle.getString("service"));
                    addcomp_transmobile_sertype_name.setText("Referance : " + bundle.getString("mobile"));
                    addcomp_transitem_date.setText("Date & Time : " + bundle.getString("date"));
                }

                // Listeners go on first so that selections on the adapters set next are handled,
                // which is what starts the user, application and category loading chain.
                BindEvents();
                setComplaintModeLogLoad();

            } catch (Exception ex) {
                // Any failure above, including a missing arguments bundle, ends in this dialog
                // instead of a crash, and the root view is still returned.
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
        return Mroot;
    }




    @OnClick(R.id.add_complaint_tranid_searchbtn)
    void searchTrans(){
        if (add_complaint_transid_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be blank.");
        } else if (add_complaint_transid_input.getText().toString().trim().equals("0")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be 0.");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Set before the call so the reply is routed to the gettransidinfo branch of
                    // getResponse.
                    api_name = "gettransidinfo";
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    // Trimmed text that Integer.parseInt rejects, such as anything past 2147483647,
                    // lands in the catch below and shows the error dialog.
                    TransactionAPIMethod.ListTransaction(0, Integer.parseInt(add_complaint_transid_input.getText().toString().trim()), AddComplainFrag.this);
                }
            } catch (Exception ex) {
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }




    /**
     * Builds the mode and log-for choices from the signed-in user's type, shows the default TAT,
     * hides the TAT, user-type and user rows for any type but 0, and prepares the user spinner for
     * the user's own type. Example: a type 2 user gets mode Mobile (4) and log-for SELF (2) and
     * CSP (3).
     */
    protected void setComplaintModeLogLoad() throws Exception {

        lstComplaintMode = new ArrayList<>();
        lstLodgeFor = new ArrayList<>();


        switch (AppGlobal.userData.UserType) {
            case 0:
                lstComplaintMode.add(new ServicesProviderData("Phone/Call", 3));
                lstComplaintMode.add(new ServicesProviderData("Email", 2));
                break;
            default:
                lstComplaintMode.add(new ServicesProviderData("Mobile", 4));
                break;
        }

        ArrayAdapter<String> adptComplaintMode = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstComplaintMode));
        adptComplaintMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_modeselector.setAdapter(adptComplaintMode);


        // Only type 0 starts with a --Select-- entry of id 0, which isValidate rejects; every
        // other type starts on a real id, so its first selection already yields a usable UserType.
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

        ArrayAdapter<String> adptLogFor = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstLodgeFor));
        adptLogFor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_logforselector.setAdapter(adptLogFor);

        // GetTAT also sets tatday, tatmonth and tatyear, which the date picker later opens on.
        add_complaint_esttat_value.setText(GetTAT());


        if (AppGlobal.userData.UserType == 0) {
            add_complaint_esttat_btn.setVisibility(View.VISIBLE);
            usertypelay.setVisibility(View.VISIBLE);
            userlay.setVisibility(View.VISIBLE);
        } else {
            add_complaint_esttat_btn.setVisibility(View.GONE);
            usertypelay.setVisibility(View.GONE);
            userlay.setVisibility(View.GONE);
        }

        try {
            // Passed the user's own type and no CMF or CSF id: types 1, 2, 3 and 7 get their own
            // entry without a request, and type 0 gets only the placeholder.
            BindUserDropdown(AppGlobal.userData.UserType, 0, 0);
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }


    /**
     * Copies each entry's service name in order, so adapter position i shows list element i; an
     * empty list gives an empty array and so an empty spinner.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }


    /**
     * Fills the user spinner for log-for id Type, either locally or by starting a list request
     * whose reply getResponse turns into lstUser; CmfId and CsfId narrow the CSF and CSP lists.
     * Example: a signed-in type 2 user choosing CSP (3) calls ListCsp with CsfId set to that
     * user's id and CmfId 0.
     */
    protected void BindUserDropdown(int Type, double CmfId, double CsfId) throws Exception {


        // The local branches keep this leading --Select-- entry of id 0; the request branches have
        // the whole list replaced in getResponse.
        lstUser = new ArrayList<>();
        lstUser.add(new ServicesProviderData("--Select--", 0));


        if (Type == 0) {
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if (Type == 99) {
            // Others carries id -1, so UserId becomes -1, and GetUserInfo treats the customer as
            // hand-entered because UserType is 99.
            lstUser.add(new ServicesProviderData("Others", -1));
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if (AppGlobal.userData.UserType == Type && (Type == 1 || Type == 2 || Type == 3 || Type == 7)) {
            lstUser.add(new ServicesProviderData(AppGlobal.userData.UserName + " [" + AppGlobal.userData.UserCode + "]", AppGlobal.userData.UserId));
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else {
            switch (Type) {
                case 1:
                case 7:

                    try {

                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            api_name = "ListChannel";
                            // Types 1 and 7 share the channel list request, with Type passed
                            // through.
                            UserAPIMethod.ListChannel(0, "", Type, AddComplainFrag.this);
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
                        } else {
                            api_name = "ListCSF";
                            // Only CmfId narrows the CSF list; CsfId is not sent.
                            UserAPIMethod.ListCSF(0, "", CmfId, "", AddComplainFrag.this);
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
                            UserAPIMethod.ListCsp(0, "", CsfId, CmfId, "", AddComplainFrag.this);
                        }

                    } catch (Exception ex) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }


                    break;

                default:

                    // Type 9 starts no request and sets no adapter here.
                    if (Type != 9) {
                        try {

                            if (!AppUtilities.isNetworkConnected(getActivity())) {
                                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                            } else {
                                api_name = "CspRepForMgr";
                                // A type 4 user goes in the first id slot and any type above 4 in
                                // the second, the other slot being 0; for a type 5 user with id 40
                                // the call is CspRepForMgr(0, 0, 40, this).
                                UserAPIMethod.CspRepForMgr(0, AppGlobal.userData.UserType == 4 ? AppGlobal.userData.UserId : 0, AppGlobal.userData.UserType > 4 ? AppGlobal.userData.UserId : 0, AddComplainFrag.this);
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
     * Computes the default estimated TAT from the current time, leaves its parts in the tat fields
     * and returns it formatted by AppUtilities.GetDateFormat. Example: a Saturday at 18:00 moves
     * to Sunday by the hour rule and then to Monday by the Sunday rule, two days ahead.
     */
    protected String GetTAT() {

        Calendar c = Calendar.getInstance();
        try {
            tatyear = c.get(Calendar.YEAR);
            tatmonth = c.get(Calendar.MONTH);
            tatday = c.get(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
            int weekday = c.get(Calendar.DAY_OF_WEEK);
            int currHour = c.get(Calendar.HOUR_OF_DAY);

            // From 17:00 on the TAT rolls to the next day, and a Sunday TAT moves one more day
            if (currHour >= 17) {
                tatday++;
                weekday++;
            }

            // weekday % 7 == 1 catches both Sunday (1) and a Saturday pushed to 8, so a Sunday
            // before 17:00 also gains a day.
            if (weekday % 7 == 1)
                tatday++;
        } catch (Exception e) {
            tatyear = c.get(Calendar.YEAR);
            tatmonth = c.get(Calendar.MONTH);
            tatday = c.get(Calendar.DAY_OF_MONTH);
        }

        return AppUtilities.GetDateFormat(tatday, tatmonth, tatyear);
    }


    /**
     * Attaches one selection listener per spinner; each copies the chosen entry's id into its
     * field by position, and the log-for, user, application and assign-type listeners also start
     * the next load step. A position outside the backing list would throw, so each adapter must be
     * built from the same list its listener reads.
     */
    protected void BindEvents() throws Exception {

        add_complaint_modeselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                ServicesProviderData obj = lstComplaintMode.get(pos);
                ComplaintMode = obj.getService_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        add_complaint_logforselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                ServicesProviderData obj = lstLodgeFor.get(pos);
                UserType = obj.getService_id();

                try {
                    // Set before the user-list request so its reply reloads customer details, and
                    // cleared again if starting that request throws.
                    hitincident = true;
                    // CmfId is the signed-in user's id only for a type 1 user and CsfId only for a
                    // type 2 user; both are 0 otherwise.
                    BindUserDropdown(UserType, AppGlobal.userData.UserType == 1 ? AppGlobal.userData.UserId : 0, AppGlobal.userData.UserType == 2 ? AppGlobal.userData.UserId : 0);
                    // Runs after UserType is stored because the assign-to choices depend on the
                    // new log-for id.
                    BindAssignTo();
                } catch (Exception ex) {
                    hitincident = false;
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        add_complaint_userselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                ServicesProviderData obj = lstUser.get(pos);
                UserId = obj.getService_id();

                // Each user choice reloads customer details and, through them, the application
                // list.
                GetUserInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        add_complaint_apptypeselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
                ServicesProviderData obj = applicationType.get(pos);
                ApplicationId = obj.getService_id();

                // Skipped while pendingincident is set because api_name holds one name: starting
                // ListIncidentType now would route the pending assignee reply through the category
                // branch.
                if (!pendingincident) {
                    BindIncidentType(0);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        add_complaint_ctgselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ServicesProviderData obj = lstCtgType.get(position);
                IncidentTypeId = obj.getService_id();

                // Position 0 reads yn_array's empty first slot and so takes the N branch.
                if (yn_array[position].equals("Y")) {

                    selectedincidenttype = "Y";

                    add_complaint_transid_lay.setVisibility(View.VISIBLE);

                    // When the arguments carry frm set to txn, the id field and search button are
                    // locked, so the transaction passed in cannot be changed here.
                    if ("txn".equals(bundle.getString("frm"))) {
                        add_complaint_transid_input.setEnabled(false);
                        add_complaint_tranid_searchbtn.setEnabled(false);
                    }

                } else {

                    selectedincidenttype = "N";
                    add_complaint_transid_lay.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        add_complaint_usrtypselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                ServicesProviderData obj = lstAssignTo.get(pos);
                AssignUserType = obj.getService_id();

                // The --Select-- entry (-1) starts nothing; every other entry, OPS with id 0
                // included, requests assignable users.
                if (AssignUserType != -1) {
                    BindAssignToUsers();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        add_complaint_assign_usrselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {

                // The assignee is not checked by isValidate, so the --Select-- entry's 0 can be
                // submitted.
                ServicesProviderData obj = arrData.get(pos);
                AssignUserId = obj.getService_id();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }


    @OnClick(R.id.add_complaint_esttat_btn)
    void tat(){
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday).show();
    }


    /**
     * Stores the pick in the tat fields before checking it, then shows it only if it is not before
     * today; a rejected date is still where the picker reopens.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            tatyear = selectedYear;
            tatmonth = selectedMonth;
            tatday = selectedDay;

            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // The formatted TAT is parsed as dd/MM/yyyy once hyphens become slashes; text that
                // does not fit raises ParseException and the error dialog.
                Date dtTAT = formatter.parse(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear).replace("-", "/"));

                Calendar cdt = Calendar.getInstance();
                int year = cdt.get(Calendar.YEAR);
                int month = cdt.get(Calendar.MONTH);
                int day = cdt.get(Calendar.DAY_OF_MONTH);

                // Today is built as text and parsed with the same formatter so both Dates fall at
                // midnight and before() compares whole days, which lets today itself pass; month +
                // 1 turns Calendar's zero-based month into the calendar month.
                String currDate = (day < 9 ? "0" : "") + day + "/" + (month < 9 ? "0" : "") + (month + 1) + "/" + (year);
                Date dtCurrDate = formatter.parse(currDate);

                if (dtTAT.before(dtCurrDate)) {
                    AppUtilities.showMessageDialog(getActivity(), "Estimated TAT cannot be less than current date.");
                } else {
                    add_complaint_esttat_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
                }

            } catch (ParseException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    };


    /**
     * Decides whether the customer fields are typed by hand or filled from the server. For Others
     * (UserType 99) or no user (UserId 0) it clears and enables them and loads applications at
     * once; otherwise it disables them and requests the user record, whose reply fills them and
     * then loads applications.
     */
    protected void GetUserInfo() {

        try {


            boolean EnableYN = false;

            if (UserType == 99 || UserId == 0) {
                ClearCustomerControls();
                EnableYN = true;
            }


            add_complaint_name_input.setEnabled(EnableYN);
            add_complaint_mobile_input.setEnabled(EnableYN);
            add_complaint_email_input.setEnabled(EnableYN);


            if (UserType == 99 || UserId == 0) {
                BindApplication();
            } else {

                try {

                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "ListUser";
                        UserAPIMethod.ListUser(UserId, 0, 0, AddComplainFrag.this);
                    }

                } catch (Exception ex) {
                    addcompl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }

            }


        } catch (Exception ex) {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }


    /**
     * Rebuilds the assign-to type list for the log-for id in UserType and resets the assignee
     * spinner to a lone --Select--. Example: UserType 2 yields --Select-- (-1), CMF (1), RH (6),
     * OPS (0); an id with no case, such as 1, gets only --Select--, RH and OPS.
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
                    lstAssignTo.add(new ServicesProviderData("Technical Executive", 8));
                    lstAssignTo.add(new ServicesProviderData("Txn Executive", 9));
                    break;
                case 99:
                    lstAssignTo.add(new ServicesProviderData("CSP", 3));
                    lstAssignTo.add(new ServicesProviderData("CSF", 2));
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    lstAssignTo.add(new ServicesProviderData("CNF", 7));
                    break;
            }

            lstAssignTo.add(new ServicesProviderData("RH", 6));
            lstAssignTo.add(new ServicesProviderData("OPS", 0));

            // Inserted last at index 0 so it leads whichever list the switch built; its -1 id is
            // what the assign-type listener ignores.
            lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));

            ArrayAdapter<String> adptusertype = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstAssignTo));
            adptusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_usrtypselector.setAdapter(adptusertype);

            // arrData must be replaced together with its adapter because the assignee listener
            // indexes it by spinner position.
            arrData = new ArrayList<>();
            arrData.add(new ServicesProviderData("--Select--", 0));

            ArrayAdapter<String> adptassignusertype = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
            adptassignusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_assign_usrselector.setAdapter(adptassignusertype);
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }


    /**
     * Resets the per-complaint inputs after a successful submit; customer, user, application and
     * category selections stay as they are, and the TAT returns to the GetTAT default.
     */
    protected void ClearControls() {

        add_complaint_descr_input.setText("");
        add_complaint_usrtypselector.setSelection(0);
        add_complaint_assign_usrselector.setSelection(0);
        add_complaint_esttat_value.setText(GetTAT());

    }

    protected void ClearCustomerControls() {

        // Only the text is emptied; whether the fields are editable is left to GetUserInfo.
        add_complaint_name_input.setText("");
        add_complaint_mobile_input.setText("");
        add_complaint_email_input.setText("");

    }

    /**
     * Requests the application list for UserId, which is -1 for Others and 0 for no user; the
     * reply rebuilds the application spinner and then starts the assignee reload.
     */
    protected void BindApplication() {

        try {

            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                addcompl_process_screen.setVisibility(View.VISIBLE);
                api_name = "ListUserApp";
                UserAPIMethod.ListUserApp(UserId, AddComplainFrag.this);
            }

        } catch (Exception ex) {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }

    /**
     * Requests assignable users for the current UserId, log-for UserType and AssignUserType; the
     * reply refills arrData and, when pendingincident is set, goes on to categories.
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
                HelpDeskAPIMethods.ListAssignUsers(UserId, UserType, AssignUserType, AddComplainFrag.this);
            }

        } catch (Exception ex) {
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }


    /**
     * Only Type 0 does anything: it requests categories for ApplicationId, sending -1 when no
     * application is chosen; any other Type returns without a request.
     */
    protected void BindIncidentType(int Type) {

        try {
            if (Type == 0) {

                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    api_name = "ListIncidentType";
                    HelpDeskAPIMethods.ListIncidentType(ApplicationId == 0 ? -1 : ApplicationId, 0, 0, AddComplainFrag.this);
                }
            }

        } catch (Exception ex) {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }


    }


    /*
    *
    * Add complaint button event
    *
    * */
    @OnClick(R.id.add_complaint_action_btn)
    void addComplaint(){

        try {

            // The transaction id sent is the transID in the arguments, not the text in the id
            // field, so a typed id counts only after a search has stored it; transID 12345 goes
            // out as 12345.0.
            if (isValidate()) {

                try {

                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "AddComp";
                        HelpDeskAPIMethods.Add(IncidentTypeId, add_complaint_descr_input.getText().toString().trim(), ComplaintMode, UserId, add_complaint_name_input.getText().toString().trim()
                                , add_complaint_email_input.getText().toString().trim(), add_complaint_mobile_input.getText().toString().trim(), Double.parseDouble(String.valueOf(bundle.getInt("transID"))), AssignUserId, add_complaint_esttat_value.getText().toString(), "", "", AddComplainFrag.this);
                    }

                } catch (Exception ex) {
                    addcompl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }

            }

        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }


    /**
     * Runs the checks in a fixed order and reports only the first failure, focusing its control;
     * returns true only when every check passes. For a category flagged Y, a zero transID in the
     * arguments fails before the description is checked.
     */
    private boolean isValidate() throws Exception {


        boolean isValid = false;

        if (UserType == 0) {
            add_complaint_logforselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select log for.");
        } else if (UserId == 0) {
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

            // A transID of 0 here means neither the arguments nor a successful search supplied a
            // transaction.
            if (bundle.getInt("transID") == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Trans Id cannot blank .");
            } else if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
                add_complaint_descr_input.requestFocus();
                AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
            } else {
                isValid = true;
            }

        } else if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
            add_complaint_descr_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
        } else {
            isValid = true;
        }


        return isValid;
    }


    /**
     * Single callback for every request; the branch is chosen by api_name, so each reply is read
     * as belonging to the last request started. A reply containing Error: is shown and clears
     * pendingincident, a JSON array with no elements matches no branch and changes nothing, and
     * parse failures hide the overlay and clear pendingincident.
     */
    @Override
    public void getResponse(String response) {

        if (response.contains("Error: ")) {
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {

                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);


                    // The four user-list requests share one reply shape, with status, description
                    // and list keys.
                    if (api_name.equals("ListChannel") || api_name.equals("ListCSF") || api_name.equals("ListCsp") || api_name.equals("CspRepForMgr")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            if (main_obj.getJSONArray("list").length() > 0) {
                                // Labels use name-with-code for signed-in types 1, 2, 3 and 7 and
                                // code-with-name for every other type, with ids taken from userid.
                                lstUser = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), (
                                        (AppGlobal.userData.UserType == 1 || AppGlobal.userData.UserType == 2 || AppGlobal.userData.UserType == 3 || AppGlobal.userData.UserType == 7) ? "usernamewithcode" : "usercodewithname"),
                                        "userid", "", "", "--Select--");
                            } else {
                                lstUser = new ArrayList<>();
                                // An empty list leaves the spinner with no entries and
                                // onNothingSelected does nothing, so UserId is reset to 0 here
                                // directly.
                                UserId = 0;
                            }

                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_userselector.setAdapter(adptuser);
                            add_complaint_userselector.setPositiveButton("OK");

                            addcompl_process_screen.setVisibility(View.GONE);

                        }

                        // hitincident marks a pending log-for change. Once the user list for it
                        // arrives, customer details reload a single time, even when the list call
                        // reported status 0; incident types follow the assignee reply. Log-for
                        // values answered locally in BindUserDropdown send no request, so the flag
                        // stays set until the next list response.
                        if(hitincident) {
                            GetUserInfo();
                            hitincident = false;
                        }


                    } else if (api_name.equals("ListUser")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            JSONArray arrUser = main_obj.getJSONArray("list");

                            // Only the first record fills the customer fields and an empty list
                            // clears them; in both cases applications load next so the chain
                            // continues.
                            if (arrUser.length() > 0) {
                                JSONObject userObj = arrUser.getJSONObject(0);
                                add_complaint_name_input.setText(userObj.getString("username"));
                                add_complaint_mobile_input.setText(userObj.getString("mobile"));
                                add_complaint_email_input.setText(userObj.getString("emailid"));
                            } else {
                                ClearCustomerControls();
                            }

                            BindApplication();

                        }

                    } else if (api_name.equals("ListUserApp")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            if (main_obj.getJSONArray("list").length() > 0) {
                                applicationType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), "appname", "appid", "", "", "--Select--");
                            } else {
                                // With an empty list the spinner empties and ApplicationId keeps
                                // its previous value, because onNothingSelected does nothing.
                                applicationType = new ArrayList<>();
                            }

                            ArrayAdapter<String> adptapptype = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(applicationType));
                            adptapptype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_apptypeselector.setAdapter(adptapptype);
                            add_complaint_apptypeselector.setPositiveButton("OK");

                            // Assign users reload after the application list, using the current
                            // AssignUserType, and incident types after them. The overlay stays up
                            // until that response hides it.
                            pendingincident = true;
                            BindAssignToUsers();

                        }

                    } else if (api_name.equals("ListAssignUsers")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            // The list restarts with --Select-- of id 0, which leaves the assignee
                            // optional.
                            arrData = new ArrayList<>();
                            arrData.add(new ServicesProviderData("--Select--", 0));

                            JSONArray arrUser = main_obj.getJSONArray("list");
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject object = arrUser.getJSONObject(i);
                                // userid arrives as a string; a value Integer.parseInt rejects
                                // throws into the outer catch, which clears pendingincident and
                                // skips the category load.
                                arrData.add(new ServicesProviderData(object.getString("usernamewithcode"), Integer.parseInt(object.getString("userid"))));
                            }

                            ArrayAdapter<String> adptAssignTo = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
                            adptAssignTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_assign_usrselector.setAdapter(adptAssignTo);

                            addcompl_process_screen.setVisibility(View.GONE);

                        }
                        // Reached after both a status 0 reply and a filled list, so categories
                        // still load when assignees could not.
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

                                yn_array = new String[main_obj.getJSONArray("list").length() + 1];
                                yn_array[0] = "";

                                try {
                                    for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                        // A record without a tran_yn key yields an empty string,
                                        // which the category listener treats as N.
                                        yn_array[i + 1] = main_obj.getJSONArray("list").getJSONObject(i).optString("tran_yn", "");
                                    }
                                } catch (Exception ex) {

                                }

                                lstCtgType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), "incidenttypedesc", "incidenttypeid", "", "", "--Select--");
                            } else {
                                lstCtgType = new ArrayList<>();
                            }

                            ArrayAdapter<String> adptCTGType = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstCtgType));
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

                            // The server's description is shown for success as well as failure; on
                            // success the per-complaint inputs reset before any screen swap.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            ClearControls();

                            addcompl_process_screen.setVisibility(View.GONE);

                            Bundle bundle = new Bundle();
                            bundle.putInt("transID", 0);

                            Fragment frag = new AddComplainFrag();
                            frag.setArguments(bundle);

                            // Type 3 and type 2 users get a fresh instance with transID 0 in their
                            // own container, and addToBackStack lets Back undo the replace; other
                            // types stay on this cleared screen.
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
                    } else if (api_name.equals("gettransidinfo")) {

                        // Status 0, or status 1 with an empty list, counts as not found: the card
                        // hides and transID in the arguments drops to 0, so a category flagged Y
                        // can no longer pass validation.
                        if (main_obj.get("status").toString().equals("0")) {
                            transcardlay.setVisibility(View.GONE);
                            bundle.putInt("transID", 0);
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), "Invalid Transaction Id.");
                        } else if (main_obj.getString("status").equals("1") && main_obj.getJSONArray("list").length() == 0) {
                            transcardlay.setVisibility(View.GONE);
                            bundle.putInt("transID", 0);
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), "Invalid Transaction Id.");
                        } else {

                            JSONArray list = main_obj.getJSONArray("list");

                            if (list.length() != 0) {

                                JSONObject obj = list.getJSONObject(0);
                                addcomp_transitem_transid.setText("Trans Id : " + obj.getString("transactionid"));
                                addcomp_transitem_status.setText(obj.getString("status"));
                                addcomp_transitem_sertype_name.setText("Service : " + obj.getString("servicetypename"));
                                addcomp_transmobile_sertype_name.setText("Referance : " + obj.getString("reference"));
                                addcomp_transitem_date.setText("Date & Time : " + obj.getString("txndate"));
                                // The id stored is the one from the reply, and it is what
                                // addComplaint later sends.
                                bundle.putInt("transID", Integer.parseInt(obj.getString("transactionid")));

                                transcardlay.setVisibility(View.VISIBLE);
                            }

                            addcompl_process_screen.setVisibility(View.GONE);
                        }


                    }

                }

            } catch (JSONException je) {
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), je);
            } catch (Exception ex) {
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

    }
}
