/*
 * Collects a help-desk complaint on one screen and posts it through HelpDeskAPIMethods.Add. The
 * spinners load in a chain. The lodge-for choice fills the user list, either locally or by a
 * request. A user choice loads that user's details and then the application list. The application
 * reply asks for assignable users, and that reply in turn asks for categories. Every request
 * answers through getResponse, which routes on the single api_name field, so each step starts the
 * next only from its reply. The arguments bundle holds the current transaction id, set by the
 * caller or by a successful transaction search, and both validation and submission read it from
 * there.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.HelpDeskAPIMethods;
import com.nordalio.xpresso.applibrary.TransactionAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.UserData;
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
 * Receives every server reply through getResponse. Because api_name is one field, a reply is
 * matched to whichever request set it last.
 */
public class AddComplainFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    private String api_name = "";
    /**
     * Ids copied from the service id of the chosen spinner row. UserType here is the lodge-for
     * choice, not the signed-in user's UserData.UserType. A value of 0 means nothing chosen for
     * UserType, UserId, ApplicationId and IncidentTypeId, which isValidate checks. AssignUserType
     * uses -1 for its placeholder and 0 for the OPS row.
     */
    private int ComplaintMode, UserId, ApplicationId, IncidentTypeId, UserType, AssignUserType, AssignUserId;
    /**
     * Each list backs one spinner row for row, so a listener's position indexes straight into it.
     * The lists are replaced, not edited, whenever their spinner gets a new adapter. lstCtgType
     * pairs with yn_array, and arrData holds the assignable users.
     */
    ArrayList<ServicesProviderData> lstComplaintMode, lstLodgeFor, lstUser, lstAssignTo, applicationType, lstCtgType, arrData, assignuserdata;
    /**
     * Holds Y when the chosen category needs a transaction and N otherwise. It stays empty until a
     * category is picked, and an empty value takes isValidate's N path.
     */
    private String selectedincidenttype = "";
    /**
     * Set when lodge-for changes so that the next user-list response also loads the user's details
     * (the category list follows the assignee reply), then cleared. The branches of
     * BindUserDropdown that make no call leave it set.
     */
    boolean hitincident = false;
    /**
     * Set while the category list waits for the assignee reply, so the two requests never overlap.
     */
    boolean pendingincident = false;
    /**
     * Estimated turnaround date with the month zero-based, as Calendar gives it. GetTAT sets it,
     * the date picker opens on it, and a picked date overwrites it.
     */
    private int tatyear, tatmonth, tatday;
    /**
     * Summary card for the linked transaction, shown when an id comes with the arguments or a
     * search succeeds.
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
    @BindView(R.id.add_complaint_esttat_btn)
    RelativeLayout add_complaint_esttat_btn;
    @BindView(R.id.add_complaint_esttat_value)
    TextView add_complaint_esttat_value;
    @BindView(R.id.add_complaint_tranid_searchbtn)
    ImageView add_complaint_tranid_searchbtn;
    @BindView(R.id.add_complaint_transid_lay)
    LinearLayout add_complaint_transid_lay;
    @BindView(R.id.add_complaint_modeselector)
    Spinner add_complaint_modeselector;
    @BindView(R.id.add_complaint_logforselector)
    Spinner add_complaint_logforselector;
    @BindView(R.id.add_complaint_userselector)
    SearchableSpinner add_complaint_userselector;
    @BindView(R.id.add_complaint_apptypeselector)
    SearchableSpinner add_complaint_apptypeselector;
    @BindView(R.id.add_complaint_ctgselector)
    SearchableSpinner add_complaint_ctgselector;
    @BindView(R.id.add_complaint_name_input)
    EditText add_complaint_name_input;
    @BindView(R.id.add_complaint_mobile_input)
    EditText add_complaint_mobile_input;
    @BindView(R.id.add_complaint_email_input)
    EditText add_complaint_email_input;
    @BindView(R.id.add_complaint_transid_input)
    EditText add_complaint_transid_input;
    @BindView(R.id.add_complaint_descr_input)
    EditText add_complaint_descr_input;
    @BindView(R.id.add_complaint_usrtypselector)
    Spinner add_complaint_usrtypselector;
    /**
     * Lists the users of the chosen assign-to type, filled from the ListAssignUsers reply.
     */
    @BindView(R.id.add_complaint_assign_usrselector)
    Spinner add_complaint_assign_usrselector;
    @BindView(R.id.add_complaint_action_btn)
    Button add_complaint_action_btn;
    /**
     * Busy overlay, shown while a request is out and hidden by the reply handler or by a failure
     * path.
     */
    @BindView(R.id.addcompl_process_screen)
    LinearLayout addcompl_process_screen;
    @BindView(R.id.userlay)
    LinearLayout userlay;
    @BindView(R.id.usertypelay)
    LinearLayout usertypelay;
    /**
     * Holds the per-row Y/N flags read from tran_yn, sized one past the category list. It is
     * rebuilt on every category reply that has entries.
     */
    private String[] yn_array;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addcomplaint, null);
        // Binding must come before any view access below, because the @BindView fields are null
        // until then.
        ButterKnife.bind(this, Mroot);

        // All setup runs only when AppUtilities.isUserSessionExpire returns true. Otherwise the
        // bare layout is returned with no spinners filled.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Kept in the bundle field for later reads. A fragment created without arguments makes
            // the getInt below throw, and the catch turns that into an error dialog.
            bundle = getArguments();
            try {
                // A transID of 0 means no transaction came with the screen, so the input row stays
                // hidden until a category flagged Y shows it. Any other id pre-fills the input and
                // the summary card from the status, service, mobile and date extras.
                if (bundle.getInt("transID") == 0) {
                    add_complaint_transid_lay.setVisibility(View.GONE);
                } else {
                    transcardlay.setVisibility(View.VISIBLE);
                    add_complaint_transid_input.setText(bundle.getInt("transID") + "");
                    addcomp_transitem_transid.setText("Trans Id : " + bundle.getInt("transID"));
                    addcomp_transitem_status.setText(bundle.getString("status"));
                    addcomp_transitem_sertype_name.setText("Service : " + bundle.getString("service"));
                    addcomp_transmobile_sertype_name.setText("Referance : " + bundle.getString("mobile"));
                    addcomp_transitem_date.setText("Date & Time : " + bundle.getString("date"));
                }
                // Listeners go on before any adapter is set, so the first row each spinner reports
                // after setComplaintModeLogLoad reaches them and starts the loading chain.
                BindEvents();
                setComplaintModeLogLoad();

            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }


        return Mroot;
    }

    @OnClick(R.id.add_complaint_tranid_searchbtn)
    void searchTrans() {
        // The checks and parseInt below use the trimmed text, so non-digits throw
        // NumberFormatException and end in the catch.
        if (add_complaint_transid_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be blank.");
            return;
        } else if (add_complaint_transid_input.getText().toString().trim().equals("0")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be 0.");
            return;
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    return;
                } else {
                    // The reply is read in getResponse's gettransidinfo branch. A good reply
                    // stores the id in bundle, and isValidate and addComplaint use that stored id,
                    // not the typed text.
                    api_name = "gettransidinfo";
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    TransactionAPIMethod.ListTransaction(0, Integer.parseInt(add_complaint_transid_input.getText().toString().trim()), this);
                }
            } catch (Exception ex) {
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Fills the mode and lodge-for spinners from the signed-in user's type, sets the default TAT
     * and shows or hides the TAT button and user rows. Example: type 2 gets mode Mobile (4) and
     * lodge-for SELF (2) and CSP (3). The spinner reports SELF, and the lodge-for listener then
     * loads users for lodge-for 2.
     */
    protected void setComplaintModeLogLoad() throws Exception {
        ArrayAdapter<String> adptComplaintMode;
        ArrayAdapter<String> adptLogFor;
        lstComplaintMode = new ArrayList<ServicesProviderData>();
        lstLodgeFor = new ArrayList<ServicesProviderData>();
        // Type 0 gets two modes, Phone/Call (3) and Email (2). Every other type gets only Mobile
        // (4), which the mode listener stores in ComplaintMode.
        switch (UserData.UserType) {
            case 0:
                lstComplaintMode.add(new ServicesProviderData("Phone/Call", 3));
                lstComplaintMode.add(new ServicesProviderData("Email", 2));
                break;
            default:
                lstComplaintMode.add(new ServicesProviderData("Mobile", 4));
                break;
        }
        adptComplaintMode = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstComplaintMode));
        adptComplaintMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_modeselector.setAdapter(adptComplaintMode);

        // Only type 0 starts with the --Select-- row (id 0), and isValidate rejects a lodge-for of
        // 0, so that user must pick a row. Types 1 to 3 get a SELF row whose id is their own type,
        // which BindUserDropdown answers with only the signed-in user. Type 7's SELF row carries
        // id 3, so its users come from the ListCsp request.
        switch (UserData.UserType) {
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

        adptLogFor = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstLodgeFor));
        adptLogFor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_logforselector.setAdapter(adptLogFor);

        // GetTAT also sets tatyear, tatmonth and tatday, which the date picker opens on.
        add_complaint_esttat_value.setText(GetTAT());

        // The TAT button and the user-type and user rows are shown only to type 0. For other
        // types, the TAT computed above is sent unchanged.
        switch (UserData.UserType) {
            case 0:
                add_complaint_esttat_btn.setVisibility(View.VISIBLE);
                usertypelay.setVisibility(View.VISIBLE);
                userlay.setVisibility(View.VISIBLE);
                break;
            default:
                add_complaint_esttat_btn.setVisibility(View.GONE);
                usertypelay.setVisibility(View.GONE);
                userlay.setVisibility(View.GONE);
                break;
        }
        try {
            // Fills the user spinner for the signed-in type with CmfId and CsfId of 0. The
            // lodge-for listener calls it again once its spinner reports the first row.
            BindUserDropdown(UserData.UserType, 0, 0);
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Turns a list into its display names in the same order, so spinner position i and list index
     * i name the same entry. An empty list gives an empty array and a spinner with no rows.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }


    /**
     * Fills the user spinner for lodge-for type Type. Types 0 and 99, and the signed-in user's own
     * type when it is 1, 2, 3 or 7, are answered at once. Other types send a request whose reply
     * getResponse shows, except type 9, which does nothing. Example: signed-in type 1 picking CSP
     * (3) calls ListCsp with CsfId 0 and CmfId set to its own UserId.
     */
    protected void BindUserDropdown(int Type, double CmfId, double CsfId) throws Exception {
        ArrayAdapter<String> adptuser;
        lstUser = new ArrayList<ServicesProviderData>();
        // The placeholder carries id 0, so choosing it sets UserId 0 and GetUserInfo switches to
        // manual entry.
        lstUser.add(0, new ServicesProviderData("--Select--", 0));
        if (Type == 0) {
            adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if (Type == 99) {
            lstUser.add(new ServicesProviderData("Others", -1));
            adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if (UserData.UserType == Type && (Type == 1 || Type == 2 || Type == 3 || Type == 7)) {
            lstUser.add(new ServicesProviderData(UserData.UserName + " [" + UserData.UserCode + "]", UserData.UserId));
            adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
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
                            return;
                        } else {
                            // The reply comes back in the shared user-list branch of getResponse.
                            // Only the ListCsp case below shows the busy overlay before its
                            // request.
                            api_name = "ListChannel";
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
                            return;
                        } else {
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
                            return;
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
                    // Type 9 sends nothing and leaves the spinner as it was. Any other type calls
                    // CspRepForMgr with the signed-in user's id in the second argument for type 4,
                    // or in the third for types above 4, with 0 in the unused slot.
                    if (Type != 9) {
                        try {
                            if (!AppUtilities.isNetworkConnected(getActivity())) {
                                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                                return;
                            } else {
                                api_name = "CspRepForMgr";
                                UserAPIMethod.CspRepForMgr(0, UserData.UserType == 4 ? UserData.UserId : 0, UserData.UserType > 4 ? UserData.UserId : 0, this);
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
     * Works out the default turnaround date: today, moved to the next day at or after 17:00, and
     * one day more if that lands on a Sunday. Calendar numbers Sunday 1 and Saturday 7, so DOW % 7
     * == 1 catches Sunday and also Saturday pushed to 8. Example: Saturday 18:00 gives DOW 8 and
     * tatday + 2, a Monday. Sunday 10:00 gives tatday + 1.
     */
    protected String GetTAT() {
        String dt;
        Calendar calendar = Calendar.getInstance();
        try {
            tatyear = calendar.get(Calendar.YEAR);
            tatmonth = calendar.get(Calendar.MONTH);
            tatday = calendar.get(Calendar.DAY_OF_MONTH);
            int DOW = calendar.get(Calendar.DAY_OF_WEEK);
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 17) {
                tatday++;
                DOW++;
            }
            if (DOW % 7 == 1) {
                tatday++;
            }
        } catch (Exception ee) {
            tatyear = calendar.get(Calendar.YEAR);
            tatmonth = calendar.get(Calendar.MONTH);
            tatday = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // The formatted text fills add_complaint_esttat_value and is later sent as the TAT with
        // the complaint.
        dt = AppUtilities.GetDateFormat(tatday, tatmonth, tatyear);
        return dt;
    }


    /**
     * Wires every spinner to copy the id of its chosen row into a field. The lodge-for, user,
     * application, category and assign-type listeners also start requests or change the layout, so
     * each new adapter on those spinners can restart work through them.
     */
    protected void BindEvents() throws Exception {
        add_complaint_modeselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                obj = lstComplaintMode.get(i);
                ComplaintMode = obj.getService_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add_complaint_logforselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                obj = lstLodgeFor.get(i);
                // Holds the lodge-for choice. BindAssignTo below reads it to decide which
                // assign-to types to offer, and ListAssignUsers sends it.
                UserType = obj.getService_id();
                try {
                    hitincident = true;
                    // CmfId is passed only for signed-in type 1 and CsfId only for type 2, so
                    // those users get lists filtered by their own UserId.
                    BindUserDropdown(UserType, UserData.UserType == 1 ? UserData.UserId : 0, UserData.UserType == 2 ? UserData.UserId : 0);
                    // Runs at once, even while a user request is still out. It only builds local
                    // lists and never touches api_name.
                    BindAssignTo();
                } catch (Exception ex) {
                    // A failure drops the flag, so a later user-list reply does not also load user
                    // details.
                    hitincident = false;
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add_complaint_userselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                obj = lstUser.get(i);
                // GetUserInfo then chooses manual entry or a user lookup. The user spinner reports
                // its first row after each new adapter, so this runs once per freshly loaded user
                // list too.
                UserId = obj.getService_id();
                GetUserInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add_complaint_apptypeselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                obj = applicationType.get(i);
                ApplicationId = obj.getService_id();
                // Any application change, the placeholder included, reloads the categories, unless
                // they already follow the assignee reply.
                if (!pendingincident) {
                    BindIncidentType(0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add_complaint_ctgselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                obj = lstCtgType.get(i);
                IncidentTypeId = obj.getService_id();

                // yn_array slot 0 is empty and later slots follow the reply's order, so the first
                // row never shows the transaction row. When the arguments carry frm equal to txn,
                // the input and search button are disabled, so the id cannot be changed here.
                if (yn_array[i].equals("Y")) {
                    selectedincidenttype = "Y";
                    add_complaint_transid_lay.setVisibility(View.VISIBLE);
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add_complaint_usrtypselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                obj = lstAssignTo.get(i);
                AssignUserType = obj.getService_id();
                // The placeholder row carries -1 and loads nothing. OPS uses 0, so a 0 still sends
                // a request.
                if (AssignUserType != -1) {
                    BindAssignToUsers();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        add_complaint_assign_usrselector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                ServicesProviderData obj;
                // Row 0 of arrData is --Select-- with id 0. isValidate does not check
                // AssignUserId, so 0 is submitted when no assignee is picked.
                obj = arrData.get(i);
                AssignUserId = obj.getService_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @OnClick(R.id.add_complaint_esttat_btn)
    void tat() {
        // The picked date is checked in tatdatePickerListener before it replaces the shown value.
        DatePickerDialog tatdialog = new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday);
        tatdialog.show();
    }

    private DatePickerDialog.OnDateSetListener tatdatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // The fields take the picked date even when it is refused below, so the next picker
            // opens on it while the label keeps the older date.
            tatyear = selectedYear;
            tatmonth = selectedMonth;
            tatday = selectedDay;
            try {
                // Both dates go through the same dd/MM/yyyy pattern, so the comparison is by day:
                // picking today passes and only earlier days are refused. Hyphens in
                // GetDateFormat's text are swapped for slashes to fit this pattern.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                Date dtTAT = formatter.parse(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear).replace("-", "/"));
                Calendar calendar = Calendar.getInstance();
                int Y, M, D;
                Y = calendar.get(Calendar.YEAR);
                M = calendar.get(Calendar.MONTH);
                D = calendar.get(Calendar.DAY_OF_MONTH);
                // Builds today's date by hand in the same pattern. Calendar.MONTH is zero-based,
                // hence M + 1.
                String currDate = (D < 9 ? "0" : "") + D + "/" + (M < 9 ? "0" : "") + (M + 1) + "/" + Y;
                Date dtCurrDate = formatter.parse(currDate);
                if (dtTAT.before(dtCurrDate)) {
                    AppUtilities.showMessageDialog(getActivity(), "Estimated TAT cannot be less than current date.");
                } else {
                    add_complaint_esttat_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
                }
            } catch (ParseException ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

    //*********Bind user information
    protected void GetUserInfo() {
        // Manual entry is used for Others (lodge-for 99) or for no user (UserId 0): the fields are
        // cleared and unlocked, and the application list loads at once. Otherwise the fields are
        // locked and ListUser is asked for the user's details. Its reply fills them and only then
        // calls BindApplication, so the application list comes after the details.
        try {

            if (UserType == 99 || UserId == 0) {
                ClearCustomerControls();
                add_complaint_name_input.setEnabled(true);
                add_complaint_mobile_input.setEnabled(true);
                add_complaint_email_input.setEnabled(true);
                BindApplication();
            } else {
                add_complaint_name_input.setEnabled(false);
                add_complaint_mobile_input.setEnabled(false);
                add_complaint_email_input.setEnabled(false);
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        return;
                    } else {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "ListUser";
                        UserAPIMethod.ListUser(UserId, 0, 0, this);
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
     * Builds the assign-to types for the lodge-for choice, then resets the assignee spinner. Every
     * list starts with --Select-- (-1) and ends with RH (6) and OPS (0). Example: lodge-for 2
     * gives --Select--, CMF, RH, OPS with ids -1, 1, 6, 0. Lodge-for 0, 1 or 7 gets no rows beyond
     * these three.
     */
    protected void BindAssignTo() {
        try {
            ArrayAdapter<String> adptusertype;
            ArrayAdapter<String> adptassignusertype;
            lstAssignTo = new ArrayList<ServicesProviderData>();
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
            // Added last at index 0, so it leads whatever the switch added. Its -1 makes the
            // assign-type listener skip the user request when the spinner reports it.
            lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));

            adptusertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstAssignTo));
            adptusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_usrtypselector.setAdapter(adptusertype);

            // Leaves the assignee spinner with only --Select-- (id 0) until an assign-to type is
            // chosen and its users arrive.
            arrData = new ArrayList<ServicesProviderData>();
            arrData.add(new ServicesProviderData("--Select--", 0));
            adptassignusertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
            adptassignusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_assign_usrselector.setAdapter(adptassignusertype);
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Resets what a follow-up complaint would change: the description, both assign spinners to
     * their first row, and a freshly computed TAT. Customer, application and category choices are
     * left as they are.
     */
    protected void ClearControls() {
        add_complaint_descr_input.setText("");
        add_complaint_usrtypselector.setSelection(0);
        add_complaint_assign_usrselector.setSelection(0);
        add_complaint_esttat_value.setText(GetTAT());
    }

    protected void ClearCustomerControls() {
        add_complaint_name_input.setText("");
        add_complaint_mobile_input.setText("");
        add_complaint_email_input.setText("");
    }

    /**
     * Asks ListUserApp for the applications of UserId, which is 0 or -1 when manual entry is in
     * use. The reply fills the application spinner and then starts the assignee request.
     */
    protected void BindApplication() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                return;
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
     * Calls ListAssignUsers with the current user, lodge-for and assign-to type. When
     * pendingincident is set, the reply also starts the category load.
     */
    protected void BindAssignToUsers() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // No request goes out, so no assignee reply will load the categories.
                pendingincident = false;
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                return;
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
     * Only Type 0 sends a request; other values do nothing. An ApplicationId of 0, from the
     * placeholder or before any choice, is sent as -1.
     */
    protected void BindIncidentType(int Type) {
        try {
            if (Type == 0) {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    return;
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
     * Validates the form and posts the complaint. The reply lands in the AddComp branch of
     * getResponse.
     */
    @OnClick(R.id.add_complaint_action_btn)
    void addComplaint() {
        try {
            if (isValidate()) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        return;
                    } else {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "AddComp";
                        // The transaction id comes from bundle, not the input text, so only an id
                        // from the caller or a confirmed search is sent, and 0 means none (e.g.
                        // 1234 goes out as 1234.0). The TAT goes out as shown on screen.
                        HelpDeskAPIMethods.Add(IncidentTypeId, add_complaint_descr_input.getText().toString().trim(), ComplaintMode, UserId, add_complaint_name_input.getText().toString().trim(),
                                add_complaint_email_input.getText().toString().trim(), add_complaint_mobile_input.getText().toString().trim(),
                                Double.parseDouble(String.valueOf(bundle.getInt("transID"))), AssignUserId, add_complaint_esttat_value.getText().toString(), "", "", this);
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
     * Checks fields in a fixed order and stops at the first failure, focusing that control and
     * showing one message. UserId -1 from the Others row passes, but 0 does not. For a category
     * flagged Y, bundle must hold a non-zero transaction id before the description is checked.
     */
    private boolean isValidate() throws Exception {
        if (UserType == 0) {
            add_complaint_logforselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select log for.");
            return false;
        } else if (UserId == 0) {
            add_complaint_userselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select user.");
            return false;
        } else if (add_complaint_name_input.getText().toString().trim().length() == 0) {
            add_complaint_name_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please enter customer name.");
            return false;
        } else if (add_complaint_mobile_input.getText().toString().trim().length() == 0) {
            add_complaint_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please enter customer mobile.");
            return false;
        } else if (ApplicationId == 0) {
            add_complaint_apptypeselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select application name.");
            return false;
        } else if (IncidentTypeId == 0) {
            add_complaint_ctgselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select category.");
            return false;
        } else {
            if (selectedincidenttype.equals("Y")) {
                // A typed id that was never searched does not count, since only the caller or the
                // search reply puts a transID into bundle.
                if (bundle.getInt("transID") == 0) {
                    AppUtilities.showMessageDialog(getActivity(), "Trans Id cannot blank .");
                    return false;
                } else if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
                    add_complaint_descr_input.requestFocus();
                    AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
                    return false;
                } else {
                    return true;
                }
            } else {
                if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
                    add_complaint_descr_input.requestFocus();
                    AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
                    return false;
                } else {
                    return true;
                }


            }
        }
    }

    /**
     * Handles every reply, picking the branch by api_name, which names the last request sent. Each
     * reply is a JSON array whose first object carries status, description and usually a list. A
     * status of 0 shows the description and stops that step of the chain.
     */
    @Override
    public void getResponse(String response) {
        // Any reply containing Error: is shown as it stands. The pending category load is dropped,
        // since the chain stops here.
        if (response.contains("Error: ")) {
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array ends handling without touching the screen or the flags.
                if (parent_array.length() == 0) {
                    return;
                }
                JSONObject main_obj = parent_array.getJSONObject(0);
                if (api_name.equals("ListChannel") || api_name.equals("ListCSF") || api_name.equals("ListCsp") || api_name.equals("CspRepForMgr")) {
                    ArrayAdapter<String> adptuser;

                    if (main_obj.get("status").toString().equals("0")) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // Labels are name with code for signed-in types 1, 2, 3 and 7, and code
                        // with name for the others. An empty list leaves the spinner with no rows
                        // and resets UserId to 0.
                        if (main_obj.getJSONArray("list").length() > 0)
                            lstUser = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(),
                                    (UserData.UserType == 1 || UserData.UserType == 2 || UserData.UserType == 3 || UserData.UserType == 7) ? "usernamewithcode" : "usercodewithname",
                                    "userid", "", "", "--Select--");
                        else {
                            lstUser = new ArrayList<ServicesProviderData>();
                            UserId = 0;
                        }
                        adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                        adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        add_complaint_userselector.setAdapter(adptuser);
                        add_complaint_userselector.setPositiveButton("OK");
                        addcompl_process_screen.setVisibility(View.GONE);
                    }


                    // Runs once per lodge-for change, even after a status 0 answer. It loads the
                    // user's details (or opens manual entry), then clears the flag; the categories
                    // follow the assignee reply.
                    if (hitincident) {
                        GetUserInfo();
                        hitincident = false;
                    }

                } else if (api_name.equals("ListUser")) {
                    // Details come from the first record only, and an empty list clears the
                    // fields. A status 0 reply ends the chain here; otherwise the application list
                    // loads next.
                    if (main_obj.get("status").toString().equals("0")) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        JSONArray arrUser = main_obj.getJSONArray("list");
                        if (arrUser.length() > 0) {
                            JSONObject _obj;
                            _obj = arrUser.getJSONObject(0);
                            add_complaint_name_input.setText(_obj.getString("username"));
                            add_complaint_mobile_input.setText(_obj.getString("mobile"));
                            add_complaint_email_input.setText(_obj.getString("emailid"));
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
                        ArrayAdapter<String> adptapptype;
                        // An empty list gives a spinner with no rows, so its listener is not
                        // reached.
                        if (main_obj.getJSONArray("list").length() > 0)
                            applicationType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), "appname", "appid", "", "", "--Select--");
                        else
                            applicationType = new ArrayList<ServicesProviderData>();
                        adptapptype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(applicationType));
                        adptapptype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        add_complaint_apptypeselector.setAdapter(adptapptype);
                        add_complaint_apptypeselector.setPositiveButton("OK");
                        // The new application adapter reports its first row only later, so the
                        // flag must already be set. That stops the application listener from
                        // sending a category request that would overwrite api_name while
                        // ListAssignUsers is out.
                        pendingincident = true;
                        BindAssignToUsers();
                    }
                } else if (api_name.equals("ListAssignUsers")) {
                    if (main_obj.get("status").toString().equals("0")) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        ArrayAdapter<String> adptAssignTo;
                        arrData = new ArrayList<ServicesProviderData>();
                        arrData.add(new ServicesProviderData("--Select--", 0));
                        JSONArray arrUser = main_obj.getJSONArray("list");
                        JSONObject object;
                        // Each record's userid arrives as a string and is parsed to an int. A
                        // non-number throws into the catch, which also clears pendingincident.
                        for (int i = 0; i < arrUser.length(); i++) {
                            object = arrUser.getJSONObject(i);
                            arrData.add(new ServicesProviderData(object.getString("usernamewithcode"), Integer.parseInt(object.getString("userid"))));
                        }
                        adptAssignTo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
                        adptAssignTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        add_complaint_assign_usrselector.setAdapter(adptAssignTo);
                        addcompl_process_screen.setVisibility(View.GONE);
                    }
                    // Runs after either outcome, so a status 0 assignee reply still loads the
                    // categories.
                    if (pendingincident) {
                        pendingincident = false;
                        BindIncidentType(0);
                    }
                } else if (api_name.equals("ListIncidentType")) {
                    if (main_obj.get("status").toString().equals("0")) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        ArrayAdapter<String> adptCTGType;
                        if (main_obj.getJSONArray("list").length() > 0) {
                            // One slot more than the list, for the placeholder row. A missing
                            // tran_yn reads as empty; any other failure while reading is
                            // swallowed, leaving that slot and the later ones null.
                            yn_array = new String[main_obj.getJSONArray("list").length() + 1];
                            yn_array[0] = "";
                            try {

                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    yn_array[i + 1] = main_obj.getJSONArray("list").getJSONObject(i).optString("tran_yn", "");
                                }

                            } catch (Exception ex) {
                            }

                            lstCtgType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(), "incidenttypedesc", "incidenttypeid", "", "", "--Select--");
                        } else
                            lstCtgType = new ArrayList<ServicesProviderData>();
                        adptCTGType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstCtgType));
                        adptCTGType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        add_complaint_ctgselector.setAdapter(adptCTGType);
                        add_complaint_ctgselector.setPositiveButton("OK");
                        addcompl_process_screen.setVisibility(View.GONE);
                    }
                } else if (api_name.equals("AddComp")) {
                    // On success, the form resets. For signed-in types 3 and 2, a fresh instance
                    // with transID 0 replaces this one in that type's container, named on the back
                    // stack after HelpdeskFragment. Other types keep this screen with only
                    // ClearControls applied.
                    if (main_obj.get("status").toString().equals("0")) {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        ClearControls();
                        addcompl_process_screen.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        bundle.putInt("transID", 0);
                        Fragment frag = new AddComplainFrag();
                        frag.setArguments(bundle);
                        if (UserData.UserType == 3) {
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                            transaction.commit();
                        } else if (UserData.UserType == 2) {
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.csf_container, frag).addToBackStack(HelpdeskFragment.class.getName());
                            transaction.commit();
                        }
                    }
                } else if (api_name.equals("gettransidinfo")) {
                    // A status 0 reply and a status 1 reply with an empty list are both treated as
                    // an unknown id. The card is hidden and transID is zeroed, so a Y category
                    // fails validation until a search succeeds.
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
                            // The id from the reply, not the typed one, is stored for validation
                            // and submission.
                            bundle.putInt("transID", Integer.parseInt(obj.getString("transactionid")));
                            transcardlay.setVisibility(View.VISIBLE);
                        }
                        addcompl_process_screen.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException ex) {
                // Both catches clear pendingincident, so a failed reply in the chain does not keep
                // the application listener from loading categories later.
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Holds the arguments read in onCreateView, kept for the fragment's life. Its transID is the
     * one transaction id the screen validates and submits, and the search reply rewrites it.
     */
    Bundle bundle;
}
