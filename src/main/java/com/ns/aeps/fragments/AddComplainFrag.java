/*
 * Builds and submits a help-desk complaint form, filling its dropdowns through a chain of network
 * requests whose replies all arrive in getResponse. onCreateView binds the views, fills the card
 * for any transaction passed in the arguments, attaches the spinner listeners and loads the mode
 * and log-for lists by the logged-in user's type. Choosing a log-for value starts a chain of
 * requests: the user list, then that user's details, then applications, then assignees, then
 * incident categories. The single api_name field records which request is outstanding and decides
 * how its reply is parsed, so each step starts the next one only from inside the previous reply.
 * The hitincident and pendingincident flags keep that chain from firing twice or overlapping.
 * addComplaint checks the form in a fixed order and posts it; a successful post swaps in a fresh
 * copy of this fragment for user types 3 and 2.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.HelpDeskAPIMethods;
import com.ns.aeps.applibrary.TransactionAPIMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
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
 * Receives every reply from the user, transaction and help-desk API helpers through getResponse,
 * since it passes itself as the callback of each request.
 */
public class AddComplainFrag extends Fragment implements ApiDataInterface {
    /**
     * Root view inflated in onCreateView and returned to the host; ButterKnife binds all annotated
     * views against it.
     */
    private View Mroot;

    @BindView(R.id.add_complaint_ctgselector)
    SearchableSpinner add_complaint_ctgselector;

    @BindView(R.id.add_complaint_modeselector)
    Spinner add_complaint_modeselector;

    @BindView(R.id.add_complaint_logforselector)
    Spinner add_complaint_logforselector;

    @BindView(R.id.add_complaint_esttat_btn)
    RelativeLayout add_complaint_esttat_btn;

    @BindView(R.id.add_complaint_esttat_value)
    TextView add_complaint_esttat_value;

    @BindView(R.id.add_complaint_action_btn)
    Button add_complaint_action_btn;

    @BindView(R.id.add_complaint_descr_input)
    EditText add_complaint_descr_input;

    /**
     * Ids taken from the selected entry of each spinner by the listeners in BindEvents. UserType
     * here is the chosen log-for value, not the logged-in user's type, which is read from
     * AppGlobal.userData. A value of 0 means nothing has been chosen yet, and isValidate rejects
     * the form on that basis.
     */
    private int ComplaintMode, UserType, UserId, IncidentTypeId;
    /**
     * ApplicationId, AssignUserType and AssignUserId are also set by spinner listeners.
     * AssignUserType is -1 while the "--Select--" row of the assign-to type list is chosen.
     */
    private int ApplicationId, AssignUserType, AssignUserId;

    @BindView(R.id.add_complaint_userselector)
    SearchableSpinner add_complaint_userselector;

    @BindView(R.id.add_complaint_name_input)
    EditText add_complaint_name_input;

    @BindView(R.id.add_complaint_mobile_input)
    EditText add_complaint_mobile_input;

    @BindView(R.id.add_complaint_email_input)
    EditText add_complaint_email_input;

    /**
     * Each list backs one spinner and is indexed by the spinner position, because changeArray
     * builds the adapter strings in the same order. Any list must therefore be replaced together
     * with its adapter, or a selection would read the wrong entry.
     */
    ArrayList<ServicesProviderData> lstComplaintMode, lstLodgeFor, lstUser, applicationType, arrData, assignuserdata;
    /**
     * lstAssignTo holds the assignee types built in BindAssignTo, and lstCtgType holds the
     * incident categories from the ListIncidentType reply.
     */
    ArrayList<ServicesProviderData> lstAssignTo, lstCtgType;

    /**
     * Name of the most recent request. getResponse branches on it, so starting a new request
     * before the previous reply arrives would make that earlier reply be parsed as the new one.
     */
    private String api_name = "";

    @BindView(R.id.add_complaint_apptypeselector)
    SearchableSpinner add_complaint_apptypeselector;

    @BindView(R.id.add_complaint_assign_usrselector)
    Spinner add_complaint_assign_usrselector;

    @BindView(R.id.add_complaint_usrtypselector)
    Spinner add_complaint_usrtypselector;

    @BindView(R.id.add_complaint_transid_input)
    EditText add_complaint_transid_input;

    @BindView(R.id.add_complaint_tranid_searchbtn)
    ImageView add_complaint_tranid_searchbtn;

    @BindView(R.id.transcardlay)
    CardView transcardlay;

    @BindView(R.id.usertypelay)
    LinearLayout usertypelay;

    @BindView(R.id.userlay)
    LinearLayout userlay;

    @BindView(R.id.add_complaint_transid_lay)
    LinearLayout add_complaint_transid_lay;

    /**
     * Set to "Y" or "N" from the category listener. "Y" makes isValidate require a transaction id
     * that has been confirmed in the arguments bundle.
     */
    private String selectedincidenttype = "";

    /**
     * Per-category transaction flag, offset by one so that it can be indexed directly by the
     * category spinner position; slot 0 is an empty string.
     */
    private String yn_array[];

    /**
     * Set when a log-for choice triggers BindUserDropdown. The user-list reply then calls
     * GetUserInfo once and clears the flag.
     */
    boolean hitincident = false;
    /**
     * Set while the category list waits for the assignee reply, so the two requests never overlap.
     */
    boolean pendingincident = false;

    /**
     * Fragment arguments. transID is read at start, updated by the transaction search and sent
     * with the complaint. "frm" equal to "txn" locks the transaction field when a category needs
     * it.
     */
    Bundle bundle;

    @BindView(R.id.addcompl_process_screen)
    LinearLayout addcompl_process_screen;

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not applied from
        // a container.
        Mroot = inflater.inflate(R.layout.fragment_addcomplaint, null);
        ButterKnife.bind(this, Mroot);
        // The form is set up only when this check returns true; otherwise the inflated view is
        // returned with no listeners or lists.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            bundle = getArguments();
            try {
                // A transID of 0, or one that is absent from the bundle, hides the transaction
                // row. A nonzero id fills the summary card from the status, service, mobile and
                // date strings in the arguments.
                if (bundle.getInt("transID") == 0) {
                    add_complaint_transid_lay.setVisibility(View.GONE);
                }
                else {
                    transcardlay.setVisibility(View.VISIBLE);

                    // Prefills the search field so the id shown matches the id that addComplaint
                    // will send from the bundle.
                    add_complaint_transid_input.setText("" + bundle.getInt("transID"));

                    addcomp_transitem_transid.setText("Trans Id : " + bundle.getInt("transID"));
                    addcomp_transitem_status.setText(bundle.getString("status"));
                    addcomp_transitem_sertype_name.setText("Service : " + bundle.getString("service"));
                    addcomp_transmobile_sertype_name.setText("Referance : " + bundle.getString("mobile"));
                    addcomp_transitem_date.setText("Date & Time : " + bundle.getString("date"));
                }
                // Listeners are attached before the lists are filled, so the log-for adapter set
                // next already has a listener to report its first entry to.
                BindEvents();
                // Any exception from building the lists is caught below and shown in an error
                // dialog.
                setComplaintModeLogLoad();
            }
            catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.add_complaint_tranid_searchbtn)
     void searchTrans()
    {
        // Blank and "0" are rejected before parsing. A non-numeric id still reaches
        // Integer.parseInt, and the resulting exception is caught below, which hides the progress
        // overlay.
        if(add_complaint_transid_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be blank.");
        }
        else if(add_complaint_transid_input.getText().toString().trim().equals("0")) {
            AppUtilities.showMessageDialog(getActivity(), "Transaction Id cannot be 0.");
        }
        else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity()))
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                else {
                    // The reply is handled in the "gettransidinfo" branch of getResponse, which
                    // either fills the card and stores the id in the bundle or resets it to 0.
                    api_name = "gettransidinfo";
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    // Only the second argument carries the typed id; the first is passed as 0.
                    TransactionAPIMethod.ListTransaction(0, Integer.parseInt(add_complaint_transid_input.getText().toString().trim()), AddComplainFrag.this);
                }
            }
            catch (Exception e)
            {
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }


        }
    }

    /**
     * Fills the complaint-mode and log-for spinners according to AppGlobal.userData.UserType, sets
     * the default TAT, and shows the TAT, user-type and user rows only for customers (type 0). It
     * then calls BindUserDropdown for the user's own type.
     */
    protected void setComplaintModeLogLoad() throws Exception
    {
        lstComplaintMode = new ArrayList<>();
        lstLodgeFor = new ArrayList<>();
        //*** Set Complaint Mode ***//
        switch (AppGlobal.userData.UserType)
        {
            // Customers choose between Phone/Call (id 3) and Email (id 2); every other user type
            // gets the single Mobile entry (id 4).
            case 0://*** For Customer ***//
                lstComplaintMode.add(new ServicesProviderData("Phone/Call", 3));
                lstComplaintMode.add(new ServicesProviderData("Email", 2));
                break;
            default:
                lstComplaintMode.add(new ServicesProviderData("Mobile", 4));
        }

        // The adapter strings come from changeArray in list order, so the mode listener can use
        // the spinner position as an index into lstComplaintMode.
        ArrayAdapter<String> adptComplaintMode = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstComplaintMode));
        adptComplaintMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_modeselector.setAdapter(adptComplaintMode);

        //*** Set Log for ***/
        switch (AppGlobal.userData.UserType)
        {
            // Only the customer list starts with "--Select--" (id 0). That id leaves UserType at
            // 0, which isValidate rejects until a real log-for value is chosen.
            case 0://*** For Customer ***//
                lstLodgeFor.add(new ServicesProviderData("--Select--", 0));
                lstLodgeFor.add(new ServicesProviderData("CMF", 1));
                lstLodgeFor.add(new ServicesProviderData("CSF", 2));
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                lstLodgeFor.add(new ServicesProviderData("CNF", 7));
                lstLodgeFor.add(new ServicesProviderData("Others", 99));
                break;
            // Non-customer users always get a first entry with a real id. A CMF user, for example,
            // starts on "SELF" with id 1, so UserType becomes 1 as soon as the first entry is
            // reported.
            case 1: //*** CMF ***//
                lstLodgeFor.add(new ServicesProviderData("SELF", 1));
                lstLodgeFor.add(new ServicesProviderData("CSF", 2));
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                break;
            case 2://*** CSF ***//
                lstLodgeFor.add(new ServicesProviderData("SELF", 2));
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                break;
            case 3: //*** CSP ***//
            case 7: //*** CNF ***//
                lstLodgeFor.add(new ServicesProviderData("SELF", 3));
                break;
            default:
                lstLodgeFor.add(new ServicesProviderData("CSP", 3));
                break;
        }

        // Setting this adapter lets the spinner report its current item to the listener from
        // BindEvents, which starts the user and assignee loading for that log-for value.
        ArrayAdapter<String> adptLogFor = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstLodgeFor));
        adptLogFor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        add_complaint_logforselector.setAdapter(adptLogFor);

        //*** Set TAT ***/
        add_complaint_esttat_value.setText(GetTAT());

        //*** For Customer ***//
        if (AppGlobal.userData.UserType == 0) {
            // Only customers can open the TAT date picker; the other user types keep the default
            // from GetTAT.
            add_complaint_esttat_btn.setVisibility(View.VISIBLE);
            usertypelay.setVisibility(View.VISIBLE);
            userlay.setVisibility(View.VISIBLE);
        } else {
            add_complaint_esttat_btn.setVisibility(View.GONE);
            usertypelay.setVisibility(View.GONE);
            userlay.setVisibility(View.GONE);
        }

        // Errors from the user dropdown are shown here, so the mode and log-for lists set above
        // stay in place.
        try {
            BindUserDropdown(AppGlobal.userData.UserType, 0, 0);
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Returns the display names in list order. Position i of the resulting spinner therefore
     * matches element i of the source list, and an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Rebuilds the user spinner for log-for value Type. Some cases fill it locally, while the
     * others send a request whose reply fills lstUser in getResponse. CmfId and CsfId filter the
     * CSF and CSP requests by the logged-in user's own id and are 0 otherwise.
     */
    protected void BindUserDropdown(int Type, double CmfId, double CsfId) throws Exception
    {
        lstUser = new ArrayList<>();
        lstUser.add(new ServicesProviderData("--Select--", 0));
        // A customer log-for (0) gets only "--Select--", so UserId stays 0 and the name, mobile
        // and email fields are typed in by hand.
        if(Type == 0){ //*** Customer ***//
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if(Type == 99){ //*** Other ***//
            lstUser.add(new ServicesProviderData("Others", -1));
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else if(AppGlobal.userData.UserType == Type && (Type == 1 || Type == 2 || Type == 3 || Type == 7)){ ////*** CMF,CSF,CSP,CNF ***//
            lstUser.add(new ServicesProviderData(AppGlobal.userData.UserName + " [" + AppGlobal.userData.UserCode + "]", AppGlobal.userData.UserId));
            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_userselector.setAdapter(adptuser);
            add_complaint_userselector.setPositiveButton("OK");
        } else
        {
            // This switch is reached only when a request is needed. None of these local paths
            // above clear hitincident, so it stays set until a list reply arrives.
            switch (Type)
            {
                // Types 1 and 7 share the ListChannel request, which passes the type itself so
                // that the reply lists users of that channel type.
                case  1://*** CMF ***//
                    case  7://*** CNF ***//
                    try
                    {
                        if (!AppUtilities.isNetworkConnected(getActivity()))
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        else
                        {
                            api_name = "ListChannel";
                            UserAPIMethod.ListChannel(0, "", Type, AddComplainFrag.this);
                        }
                    }
                    catch (Exception e)
                    {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                    break;
                // Lists CSF users filtered by CmfId. That id is nonzero only when the logged-in
                // user is a CMF (type 1), as computed in the log-for listener.
                case  2://*** CSF ***//
                    try
                    {
                        if (!AppUtilities.isNetworkConnected(getActivity()))
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        else
                        {
                            api_name = "ListCSF";
                            UserAPIMethod.ListCSF(0, "", CmfId, "", AddComplainFrag.this);
                        }
                    }
                    catch (Exception e)
                    {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                    break;
                // Lists CSP users filtered by both ids. A CSF user (2) choosing CSP passes its own
                // id as CsfId and 0 as CmfId.
                case  3://*** CSP ***//
                    try
                    {
                        if (!AppUtilities.isNetworkConnected(getActivity()))
                            AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        else
                        {
                            addcompl_process_screen.setVisibility(View.VISIBLE);
                            api_name = "ListCsp";
                            UserAPIMethod.ListCsp(0, "",CsfId,CmfId, "", AddComplainFrag.this);
                        }
                    }
                    catch (Exception e)
                    {
                        addcompl_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                    break;
                // Any other type except 9 asks for CSP representatives. The first id is the user's
                // own id when the logged-in type is 4, and the second is the user's own id when
                // the type is above 4; type 9 sends nothing.
                default:
                    if(Type != 9){
                        try
                        {
                            if (!AppUtilities.isNetworkConnected(getActivity()))
                                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                            else
                            {
                                api_name = "CspRepForMgr";
                                UserAPIMethod.CspRepForMgr(0, AppGlobal.userData.UserType == 4 ? AppGlobal.userData.UserId : 0, AppGlobal.userData.UserType > 4 ? AppGlobal.userData.UserId : 0, AddComplainFrag.this);
                            }
                        }
                        catch (Exception e)
                        {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Year, zero-based month and day of the estimated TAT. GetTAT sets them and the date picker
     * updates them; tat() opens the picker on them.
     */
    private int tatyear, tatmonth, tatday;

    /**
     * Computes the default TAT as today, moved one day on after 17:00 and one more day when the
     * result falls on a Sunday. It formats the result with AppUtilities.GetDateFormat, passing
     * day, zero-based month and year.
     */
    protected String GetTAT() {
        Calendar calendar = Calendar.getInstance();
        try {
            tatyear = calendar.get(Calendar.YEAR);
            tatmonth = calendar.get(Calendar.MONTH);
            tatday = calendar.get(Calendar.DAY_OF_MONTH);
            int DOW = calendar.get(calendar.DAY_OF_WEEK); //*** 1 to Sunday ***//
            // At 17:00 or later the day and the weekday both move forward by one. Saturday (7) at
            // 18:00, for example, becomes 8.
            if (calendar.get(calendar.HOUR_OF_DAY) >= 17) {
                tatday = tatday + 1;
                DOW = DOW + 1;
            }
            // A weekday of 1 (Sunday) or 8 (a Saturday evening pushed past Saturday) both give 1
            // modulo 7, so Sunday is skipped. Saturday at 18:00 therefore moves the day by 2 in
            // total, while Monday at 18:00 moves it by 1.
            if (DOW % 7 == 1)
                tatday = tatday + 1;
        } catch (Exception e) {
            // On any failure, today's date is used without adjustment.
            tatyear = calendar.get(Calendar.YEAR);
            tatmonth = calendar.get(Calendar.MONTH);
            tatday = calendar.get(Calendar.DAY_OF_MONTH);
        }
        return AppUtilities.GetDateFormat(tatday,tatmonth,tatyear);
    }

    /**
     * Attaches one selection listener per spinner. Each listener copies the chosen entry's id into
     * a field, and some also start the next request.
     */
    protected void BindEvents() throws Exception {
        add_complaint_modeselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        ServicesProviderData obj = lstComplaintMode.get(pos);
                        ComplaintMode = obj.getService_id();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        add_complaint_logforselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        // lstLodgeFor must match the adapter currently set on this spinner,
                        // because the position is used directly as an index.
                        ServicesProviderData obj = lstLodgeFor.get(pos);
                        UserType = obj.getService_id();

                        try {
                            hitincident = true;
                            // The CMF id is passed only when the logged-in user is type 1, and the
                            // CSF id only when the user is type 2. A CSF user with id 42 choosing
                            // CSP, for example, calls BindUserDropdown(3, 0, 42).
                            BindUserDropdown(UserType, (AppGlobal.userData.UserType == 1) ? AppGlobal.userData.UserId : 0, (AppGlobal.userData.UserType == 2) ? AppGlobal.userData.UserId : 0);
                            // The assignee types are rebuilt from the new log-for value right
                            // after the user list request is sent; BindAssignTo itself sends no
                            // request.
                            BindAssignTo();
                        } catch (Exception e) {
                            hitincident = false;
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        add_complaint_userselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        // Position 0 is "--Select--" with id 0, so reporting it sends GetUserInfo
                        // down the manual-entry path.
                        ServicesProviderData obj = lstUser.get(pos);
                        UserId = obj.getService_id();

                        // GetUserInfo either clears the customer fields or sends a ListUser
                        // request, and both paths go on to load applications.
                        GetUserInfo();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        add_complaint_apptypeselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        // applicationType is replaced in the ListUserApp reply together with this
                        // spinner's adapter.
                        ServicesProviderData obj = applicationType.get(pos);
                        ApplicationId = obj.getService_id();

                        if (!pendingincident) {
                            BindIncidentType(0);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // A category choice records its id and, from yn_array, decides whether the transaction id
        // row is shown.
        add_complaint_ctgselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        ServicesProviderData obj = lstCtgType.get(pos);
                        IncidentTypeId = obj.getService_id();

                        // yn_array is indexed by the same position as lstCtgType. A category whose
                        // tran_yn is "Y" shows the row, and any other value, including a missing
                        // field read as "", hides it.
                        if (yn_array[pos].equals("Y")) {
                            selectedincidenttype = "Y";
                            add_complaint_transid_lay.setVisibility(View.VISIBLE);
                            // Complaints opened from a transaction keep the passed id fixed: both
                            // the field and the search button are disabled.
                            if ("txn".equals(bundle.getString("frm"))) {
                                add_complaint_transid_input.setEnabled(false);
                                add_complaint_tranid_searchbtn.setEnabled(false);
                            }
                        } else {
                            // Hiding the row does not clear transID in the bundle; addComplaint
                            // sends it whatever the category.
                            selectedincidenttype = "N";
                            add_complaint_transid_lay.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Selecting an assignee type loads the matching users, except for the "--Select--" row
        // with id -1. OPS has id 0 and does trigger a request.
        add_complaint_usrtypselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        ServicesProviderData obj = lstAssignTo.get(pos);
                        AssignUserType = obj.getService_id();

                        // With pendingincident false here, the ListAssignUsers reply fills the
                        // assignee spinner without reloading categories.
                        if (AssignUserType != -1)
                            BindAssignToUsers();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // arrData has "--Select--" with id 0 at position 0, so AssignUserId is 0 until a real
        // assignee is chosen.
        add_complaint_assign_usrselector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view,
                                               int pos, long id) {
                        ServicesProviderData obj = arrData.get(pos);
                        AssignUserId = obj.getService_id();

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * Validates a picked TAT against today at day precision and shows it only if it is not earlier
     * than today. The tat fields are updated before the check, so a rejected date still becomes
     * the picker's starting date next time.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            tatyear = selectedYear;
            tatmonth = selectedMonth;
            tatday = selectedDay;
            try
            {
                // Both dates are parsed with the same dd/MM/yyyy pattern, so before() compares
                // calendar days only and ignores the time of day.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // Turning dashes into slashes lets the GetDateFormat text be parsed with the slash
                // pattern above.
                Date dtTAT = formatter.parse(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear).replace("-","/"));
                Calendar calendar = Calendar.getInstance();
                //*** For Current Date ***//
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // Builds today's date as day/month/year with a one-based month, so that it matches
                // the dd/MM/yyyy pattern.
                String dtCurrent = (day<9 ? "0" : "")+ day + "/" + (month<9 ? "0" : "") +  (month+1) +  "/" + year;
                Date dtCurrDate = formatter.parse(dtCurrent);
                // A date equal to today is accepted; only strictly earlier dates are refused.
                if (dtTAT.before(dtCurrDate))
                {
                    AppUtilities.showMessageDialog(getActivity(), "Estimated TAT cannot be less than current date.");
                } else {
                    add_complaint_esttat_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
                }
            }
            catch (ParseException e)
            {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    @OnClick(R.id.add_complaint_esttat_btn)
    void tat() {
        // Opens on the current TAT, so the first opening shows the default computed by GetTAT.
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday).show();
    }

    /**
     * Decides whether the customer fields are typed in or loaded from the server, then moves on to
     * loading applications. It is called from the user spinner listener and once from the
     * user-list reply after a log-for change.
     */
    protected void GetUserInfo()
    {
        try {
            boolean EnableYN = false;
            // Log-for "Others" (99) or no chosen user (0) empties and unlocks the name, mobile and
            // email fields, then requests applications right away.
            if((UserType == 99) || (UserId == 0)){
                ClearCustomerControls();
                EnableYN = true;
                add_complaint_name_input.setEnabled(EnableYN);
                add_complaint_mobile_input.setEnabled(EnableYN);
                add_complaint_email_input.setEnabled(EnableYN);

                BindApplication();
            }
            else {
                // For a real user the fields are locked, and the ListUser reply fills them before
                // it calls BindApplication.
                add_complaint_name_input.setEnabled(EnableYN);
                add_complaint_mobile_input.setEnabled(EnableYN);
                add_complaint_email_input.setEnabled(EnableYN);

                try
                {
                    if (!AppUtilities.isNetworkConnected(getActivity()))
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    else
                    {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "ListUser";
                        // Only the user id is sent; the two other arguments are passed as 0.
                        UserAPIMethod.ListUser(UserId, 0, 0, AddComplainFrag.this);
                    }
                }
                catch (Exception e)
                {
                    addcompl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
        catch (Exception e)
        {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Builds the assignee-type list for the chosen log-for value and resets the assignee-user
     * spinner to "--Select--" alone.
     */
    protected void BindAssignTo()
    {
        try {
            lstAssignTo = new ArrayList<>();
            // Only log-for values 99, 3 and 2 add extra types. Others, such as 1 or 7, end with
            // just "--Select--", RH and OPS.
            switch (UserType)
            {
                case 99: //*** For other
                    lstAssignTo.add(new ServicesProviderData("CSP", 3));
                    lstAssignTo.add(new ServicesProviderData("CSF", 2));
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    lstAssignTo.add(new ServicesProviderData("CNF", 7));
                    break;
                case 3: //*** For CSP
                    lstAssignTo.add(new ServicesProviderData("CSF", 2));
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    lstAssignTo.add(new ServicesProviderData("ASM", 4));
                    lstAssignTo.add(new ServicesProviderData("Technical Executive", 8));
                    lstAssignTo.add(new ServicesProviderData("Txn Executive", 9));
                    break;
                case 2: //*** For CSF
                    lstAssignTo.add(new ServicesProviderData("CMF", 1));
                    break;
            }
            // RH and OPS are added for every log-for value. For CSP (3), for example, the final
            // list has 8 entries: "--Select--", CSF, CMF, ASM, Technical Executive, Txn Executive,
            // RH, OPS.
            lstAssignTo.add(new ServicesProviderData("RH", 6));
            lstAssignTo.add(new ServicesProviderData("OPS", 0));
            // Inserting at index 0 puts "--Select--" (id -1) first, which the type listener uses
            // to skip the assignee request.
            lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));

            ArrayAdapter<String> adptusertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstAssignTo));
            adptusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_usrtypselector.setAdapter(adptusertype);

            // Clearing arrData together with its adapter keeps the assignee listener's position
            // index valid until the next ListAssignUsers reply.
            arrData = new ArrayList<>();
            arrData.add(new ServicesProviderData("--Select--", 0));

            ArrayAdapter<String> adptassignusertype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
            adptassignusertype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            add_complaint_assign_usrselector.setAdapter(adptassignusertype);
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Resets only the description, the two assignment spinners and the TAT. The log-for, user,
     * customer, application and category choices are kept.
     */
    protected void ClearControls()
    {
        add_complaint_descr_input.setText("");
        add_complaint_usrtypselector.setSelection(0);
        add_complaint_assign_usrselector.setSelection(0);
        add_complaint_esttat_value.setText(GetTAT());
    }

    /**
     * Empties the three customer fields but leaves their enabled state to the caller.
     */
    protected void ClearCustomerControls()
    {
        add_complaint_name_input.setText("");
        add_complaint_mobile_input.setText("");
        add_complaint_email_input.setText("");
    }

    /**
     * Requests the applications for the current UserId. Its reply fills the application spinner,
     * sets pendingincident and goes on to request assignees.
     */
    protected void BindApplication()
    {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity()))
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            else
            {
                addcompl_process_screen.setVisibility(View.VISIBLE);
                api_name = "ListUserApp";
                // UserId may be 0 or -1 here when the customer fields are entered by hand.
                UserAPIMethod.ListUserApp(UserId, AddComplainFrag.this);
            }
        }
        catch (Exception e)
        {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Requests the users of the chosen assignee type for the current log-for value and user. When
     * pendingincident is set, the reply also triggers the category request.
     */
    protected void BindAssignToUsers()
    {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // No request goes out, so no assignee reply will load the categories.
                pendingincident = false;
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else
            {
                addcompl_process_screen.setVisibility(View.VISIBLE);
                api_name = "ListAssignUsers";
                // The three ids sent here come from the log-for, user and assignee-type spinners.
                HelpDeskAPIMethods.ListAssignUsers(UserId, UserType, AssignUserType, AddComplainFrag.this);
            }
        }
        catch (Exception e)
        {
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Requests incident categories for the chosen application when Type is 0; any other Type does
     * nothing.
     */
    protected void BindIncidentType(int Type)
    {
        try {
            if(Type == 0){
                if (!AppUtilities.isNetworkConnected(getActivity()))
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                else
                {
                    addcompl_process_screen.setVisibility(View.VISIBLE);
                    api_name = "ListIncidentType";
                    // An ApplicationId of 0 ("--Select--") is sent as -1.
                    HelpDeskAPIMethods.ListIncidentType(ApplicationId == 0 ? -1 : ApplicationId, 0, 0, AddComplainFrag.this);
                }
            }
        }
        catch (Exception e)
        {
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Validates the form and posts the complaint with the ids held in the fields and the
     * transaction id from the bundle.
     */
    @OnClick(R.id.add_complaint_action_btn)
    void addComplaint() {
        try {
            if (isValidate()) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity()))
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    else
                    {
                        addcompl_process_screen.setVisibility(View.VISIBLE);
                        api_name = "AddComp";
                        // The transaction id is read from the bundle, not from the input field, so
                        // a typed id is sent only after the search reply has stored it. The int
                        // goes through a String to become a double, so 0 is sent when no
                        // transaction applies.
                        HelpDeskAPIMethods.Add(IncidentTypeId, add_complaint_descr_input.getText().toString().trim(), ComplaintMode,
                                UserId, add_complaint_name_input.getText().toString().trim(), add_complaint_email_input.getText().toString().trim(),
                                add_complaint_mobile_input.getText().toString().trim(), Double.parseDouble((String.valueOf(bundle.getInt("transID")))), AssignUserId,
                                add_complaint_esttat_value.getText().toString(), "", "", AddComplainFrag.this);
                    }
                }
                catch (Exception e)
                {
                    addcompl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        }
        catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one message and
     * focusing the field concerned. It returns true only when every check passes.
     */
    private boolean isValidate() throws Exception {
        boolean isReturn = false;
        // Log-for 0 is the customer "--Select--" entry. A customer who never changes that spinner
        // is stopped here.
        if (UserType == 0) {
            add_complaint_logforselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select log for.");
        }
        else if (UserId == 0) {
            add_complaint_userselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select user.");
        }
        else if (add_complaint_name_input.getText().toString().trim().length() == 0) {
            add_complaint_name_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please enter customer name.");
        }
        else if (add_complaint_mobile_input.getText().toString().trim().length() == 0) {
            add_complaint_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please enter customer mobile.");
        }

        else if (ApplicationId == 0) {
            add_complaint_apptypeselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select application name.");
        }
        else if (IncidentTypeId == 0) {
            add_complaint_ctgselector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select category.");
        } else if (selectedincidenttype.equals("Y")) {
            // This check does not move focus to any field.
            if(bundle.getInt("transID") == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Trans Id cannot blank .");
            }
            else {
                if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
                    add_complaint_descr_input.requestFocus();
                    AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
                }
                else
                    isReturn = true;
            }
        } else {
            if (add_complaint_descr_input.getText().toString().trim().length() == 0) {
                add_complaint_descr_input.requestFocus();
                AppUtilities.showMessageDialog(getActivity(), "Description can not be blank.");
            }
            else
                isReturn = true;
        }
        return isReturn;
    }

    /**
     * Handles replies for all requests and branches on api_name, the name of the latest request.
     * Any parse failure clears pendingincident, hides the overlay and shows the exception.
     */
    @Override
    public void getResponse(String response) {
        // Replies containing "Error: " are shown as is. Clearing pendingincident here stops a
        // failed step from leaving the category load blocked.
        if (response.contains("Error: ")) {
            pendingincident = false;
            addcompl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array matches no branch: nothing is updated and the overlay
                // is left as it was.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The four user-list requests share one handler, because each reply fills the
                    // same user spinner.
                    if (api_name.equals("ListChannel") || api_name.equals("ListCSF") || api_name.equals("ListCsp") || api_name.equals("CspRepForMgr")) {
                        // A status of "0" means the request failed; its description is shown
                        // instead of the list.
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            // Users of types 1, 2, 3 and 7 see entries as name with code; other
                            // users see code with name.
                            String userNameKey = (AppGlobal.userData.UserType == 1 || AppGlobal.userData.UserType == 2 || AppGlobal.userData.UserType == 3 || AppGlobal.userData.UserType == 7) ? "usernamewithcode" : "usercodewithname";

                            // The "--Select--" label passed to GetSpinnerAdapter is the
                            // placeholder entry for the list.
                            if (main_obj.getJSONArray("list").length() > 0) {
                                lstUser = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(),
                                        userNameKey, "userid", "", "", "--Select--");
                            } else {
                                // An empty list leaves the spinner with no entries, so UserId is
                                // reset here rather than by a selection event.
                                lstUser = new ArrayList<>();
                                UserId = 0;
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_userselector.setAdapter(adptuser);
                            add_complaint_userselector.setPositiveButton("OK");
                            addcompl_process_screen.setVisibility(View.GONE);
                        }

                        // Runs only after a log-for change, and chains user details once; the
                        // incident types follow the assignee reply.
                        if(hitincident) {
                            GetUserInfo();
                            hitincident = false;
                        }
                    }
                    else if (api_name.equals("ListUser"))
                    {
                        // On success, the first user record fills the locked customer fields; an
                        // empty list clears them.
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else
                        {
                            JSONArray arrUser = main_obj.getJSONArray("list");
                            if (arrUser.length() > 0)
                            {
                                JSONObject _obj = arrUser.getJSONObject(0);
                                add_complaint_name_input.setText(_obj.getString("username"));
                                add_complaint_mobile_input.setText(_obj.getString("mobile"));
                                add_complaint_email_input.setText(_obj.getString("emailid"));
                            } else {
                                ClearCustomerControls();
                            }
                            // Applications are requested only on success. A status of "0" ends the
                            // chain at this step.
                            BindApplication();
                        }
                    }
                    else if (api_name.equals("ListUserApp"))
                    {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else
                        {
                            // Application names and ids come from the appname and appid fields,
                            // with a "--Select--" placeholder.
                            if (main_obj.getJSONArray("list").length() > 0) {
                                applicationType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(),
                                        "appname", "appid", "", "", "--Select--");
                            } else {
                                applicationType = new ArrayList<>();
                            }
                            ArrayAdapter<String> adptapptype = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(applicationType));
                            adptapptype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_apptypeselector.setAdapter(adptapptype);
                            add_complaint_apptypeselector.setPositiveButton("OK");
                            // Set before the assignee request so that the application listener,
                            // which fires for the new adapter, does not send its own category
                            // request. The assignee reply loads the categories instead.
                            pendingincident = true;
                            BindAssignToUsers();
                        }
                    } else if (api_name.equals("ListAssignUsers")) {
                        // A failed assignee reply still reaches the pendingincident check below,
                        // so the categories are loaded anyway.
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            // Rebuilds the assignee list from scratch. Each record supplies its
                            // label from usernamewithcode and its id from the parsed userid text.
                            arrData = new ArrayList<>();
                            arrData.add(new ServicesProviderData("--Select--", 0));

                            JSONArray arrUser = main_obj.getJSONArray("list");
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject object = arrUser.getJSONObject(i);
                                // A non-numeric userid throws here, and the outer handler clears
                                // pendingincident.
                                arrData.add(new ServicesProviderData(object.getString("usernamewithcode"), Integer.parseInt(object.getString("userid"))));
                            }
                            ArrayAdapter<String> adptAssignTo = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(arrData));
                            adptAssignTo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_assign_usrselector.setAdapter(adptAssignTo);
                            addcompl_process_screen.setVisibility(View.GONE);
                        }
                        // The flag is cleared before BindIncidentType runs, so a later assignee
                        // reply started by the type spinner does not reload categories.
                        if (pendingincident) {
                            pendingincident = false;
                            BindIncidentType(0);
                        }
                    } else if (api_name.equals("ListIncidentType")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else {
                            // An empty category list leaves yn_array as it was and sets an empty
                            // adapter.
                            if (main_obj.getJSONArray("list").length() > 0) {

                                // One slot more than the list so that slot i+1 holds the flag of
                                // record i. A 3-item list, for example, gives a 4-slot array whose
                                // slot 0 is "".
                                yn_array = new String[main_obj.getJSONArray("list").length() + 1];
                                yn_array[0] = "";
                                try {
                                    for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                        // A record without tran_yn gets "", which the category
                                        // listener treats as not needing a transaction.
                                        yn_array[i + 1] = main_obj.getJSONArray("list").getJSONObject(i).optString("tran_yn", "");
                                    }

                                } catch (Exception e) {

                                }


                                // Category labels and ids come from incidenttypedesc and
                                // incidenttypeid.
                                lstCtgType = UserAPIMethod.GetSpinnerAdapter(main_obj.getJSONArray("list").toString(),
                                        "incidenttypedesc", "incidenttypeid", "", "", "--Select--");
                            } else {
                                lstCtgType = new ArrayList<>();
                            }
                            ArrayAdapter<String> adptCTGType = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstCtgType));
                            adptCTGType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            add_complaint_ctgselector.setAdapter(adptCTGType);
                            add_complaint_ctgselector.setPositiveButton("OK");
                            addcompl_process_screen.setVisibility(View.GONE);
                        }
                    }
                    else if (api_name.equals("AddComp")) {
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else
                        {
                            // On success the server's description is shown, the assignment fields
                            // are reset, and a new empty form replaces this one.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            ClearControls();
                            addcompl_process_screen.setVisibility(View.GONE);

                            // The new form starts with transID 0, so it opens with no transaction
                            // row.
                            Bundle bundle = new Bundle();
                            bundle.putInt("transID", 0);
                            AddComplainFrag add = new AddComplainFrag();
                            add.setArguments(bundle);
                            // User types 3 and 2 each use their own container id. For any other
                            // type no new form is shown, and this one stays with its cleared
                            // fields.
                            if (AppGlobal.userData.UserType == 3) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, add).addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            } else if (AppGlobal.userData.UserType == 2) {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.csf_container, add).addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            }

                        }
                    }
                    else if (api_name.equals("gettransidinfo")) {
                        // A failed lookup hides the card and resets transID in the bundle. A
                        // category needing a transaction then fails validation until a valid id is
                        // found.
                        if (main_obj.get("status").toString().equals("0")) {
                            transcardlay.setVisibility(View.GONE);
                            bundle.putInt("transID", 0);
                            addcompl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), "Invalid Transaction Id.");
                        } else {
                            // Success with an empty list is treated the same as an invalid id.
                            if (main_obj.getString("status").equals("1") && main_obj.getJSONArray("list").length() == 0) {
                                transcardlay.setVisibility(View.GONE);
                                bundle.putInt("transID", 0);
                                addcompl_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), "Invalid Transaction Id.");
                            } else {
                                JSONArray list = main_obj.getJSONArray("list");
                                JSONObject obj = null;
                                if (list.length() != 0) {
                                    obj = list.getJSONObject(0);
                                    addcomp_transitem_transid.setText("Trans Id : " + obj.getString("transactionid"));
                                    addcomp_transitem_status.setText(obj.getString("status"));
                                    addcomp_transitem_sertype_name.setText("Service : " + obj.getString("servicetypename"));
                                    addcomp_transmobile_sertype_name.setText("Referance : " + obj.getString("reference"));
                                    addcomp_transitem_date.setText("Date & Time : " + obj.getString("txndate"));
                                    // Storing the confirmed id in the bundle is what makes it
                                    // count for validation and get sent by addComplaint.
                                    bundle.putInt("transID", Integer.parseInt(obj.getString("transactionid")));
                                    transcardlay.setVisibility(View.VISIBLE);
                                }
                                addcompl_process_screen.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
            catch (JSONException e) {
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e) {
                pendingincident = false;
                addcompl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
