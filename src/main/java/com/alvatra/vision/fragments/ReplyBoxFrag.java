/*
 * Lets a user post a reply to an incident: a response text, a new status, optionally a user to
 * assign it to, and an estimated TAT date. On creation it asks HelpDeskAPIMethods for the status
 * list. Every API result comes back through getResponse, which decides what to do from the shared
 * api_tag field set just before each request ("getstatus", "getusersto" or "post"). The status
 * result fills the status spinner, builds the assign-type list, wires the spinner listeners and
 * sets the default date, in that order. Picking an assign type fetches its users, and the action
 * button validates, posts, and goes back on success.
 */
package com.alvatra.vision.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.alvatra.vision.models.ComplaintStatusData;
import com.alvatra.vision.models.ServicesProviderData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the ApiDataInterface callback, so all three kinds of request share one
 * getResponse and are told apart only by api_tag.
 */
public class ReplyBoxFrag extends Fragment implements ApiDataInterface {

    /**
     * Root view inflated in onCreateView and returned to the framework; the annotated fields below
     * are bound against it.
     */
    private View Mroot;
    @BindView(R.id.replybox_response_input)
    EditText replybox_response_input;
    @BindView(R.id.replybox_tatdate_btn)
    RelativeLayout replybox_tatdate_btn;
    @BindView(R.id.replybox_tatdate_value)
    TextView replybox_tatdate_value;
    @BindView(R.id.replybox_status_selector)
    Spinner replybox_status_selector;
    @BindView(R.id.replybox_usertype_lay)
    LinearLayout replybox_usertype_lay;
    @BindView(R.id.replybox_assignusertype_selector)
    Spinner replybox_assignusertype_selector;
    @BindView(R.id.replybox_assignto_lay)
    LinearLayout replybox_assignto_lay;
    @BindView(R.id.replybox_assignto_selector)
    Spinner replybox_assignto_selector;
    @BindView(R.id.replybox_action_btn)
    Button replybox_action_btn;
    /**
     * Busy overlay made visible before each request and hidden again on each failure or completed
     * load.
     */
    @BindView(R.id.replybox_process_screen)
    LinearLayout replybox_process_screen;

    private Bundle bundle;

    /**
     * Names the last request sent. Because one callback serves every request, a response is
     * handled by whichever tag was set most recently, not by the request it answers.
     */
    private String api_tag = "";
    /**
     * Count of user-list requests not yet answered. reply_action refuses to post while it is above
     * zero, so the assign-to choice never refers to a list still loading.
     */
    private int pendingUserRequests = 0;
    /**
     * Statuses offered in the status spinner, kept in the same order as its entries so a spinner
     * position maps straight to a status.
     */
    private ArrayList<ComplaintStatusData> lstFinalStatus;
    /**
     * Users in the assign-to spinner, with a "--Select--" entry of id 0 at index 0.
     */
    private List<ServicesProviderData> lstUser;
    /**
     * Assign types in the user-type spinner, with a "--Select--" entry of id -1 at index 0.
     */
    private List<ServicesProviderData> lstAssignTo;


    //Status
    private final int OpenSTATUS = 1;
    private final int InProcessSTATUS = 2;
    private final int AssignToSTATUS = 3;
    private final int ClosedSTATUS = 4;
    private final int ReopenSTATUS = 5;

    /**
     * Status id of the current status-spinner selection; it drives VisibleAssign, isValidate and
     * the posted reply.
     */
    private int StatusId;
    private int AssignUserType;
    /**
     * Id of the chosen user. It stays 0 until a real user is picked, and the "--Select--" entry
     * also has id 0, which isValidate rejects for Assign to.
     */
    private int AssignUserId;

    /**
     * TAT date parts, with a zero-based month as in Calendar; SetDefaultValues sets them to today
     * and they seed the date picker.
     */
    private int tatyear;
    private int tatmonth;
    private int tatday;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Mroot = inflater.inflate(R.layout.fragment_replybox, null);
        ButterKnife.bind(this, Mroot);

        // Must be set before any request, because every HelpDeskAPIMethods call below receives it
        // as the callback.
        apiDataInterface = this;
        bundle = getArguments();

        // The status request is made only when isUserSessionExpire returns true; otherwise the
        // view is returned with empty spinners.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    replybox_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "getstatus";
                    // Sends the incident's current status taken from the arguments; the reply is
                    // handled by the "getstatus" branch of getResponse.
                    HelpDeskAPIMethods.ListStatus(bundle.getInt("statusid"), apiDataInterface);
                }
            } catch (Exception ex) {
                // Hides the overlay if building or sending the request throws, for example when
                // there are no arguments.
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

        return Mroot;

    }

    @OnClick(R.id.replybox_tatdate_btn)
    void tatDate() {
        // Opens the picker at the last picked date, or at today's date once SetDefaultValues has
        // run.
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday).show();
    }

    /**
     * Stores the picked date first and then checks it against today. A rejected date still moves
     * tatyear, tatmonth and tatday, so the next picker opens there, but the shown text is left
     * unchanged.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                tatyear = selectedYear;
                tatmonth = selectedMonth;
                tatday = selectedDay;

                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // The dashes in the GetDateFormat string are replaced with slashes so it parses
                // with the same pattern used for today's date.
                Date dtTAT = formatter.parse(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear).replace("-", "/"));

                Calendar calendar = Calendar.getInstance();
                int Y = calendar.get(Calendar.YEAR);
                int M = calendar.get(Calendar.MONTH);
                int D = calendar.get(Calendar.DAY_OF_MONTH);
                // Today's date rebuilt as text with the month shifted to 1-based and parsed with
                // the same formatter, so both dates are at midnight and only the day counts. For
                // example, picking today gives two equal dates, before() is false, and the date is
                // accepted.
                String currDate = (D < 9 ? "0" : "") + D + "/" +
                        (M < 9 ? "0" : "") + (M + 1) + "/" +
                        Y;
                Date dtCurrDate = formatter.parse(currDate);


                if (dtTAT.before(dtCurrDate)) {
                    AppUtilities.showMessageDialog(getActivity(), "Estimated TAT cannot be less than current date.");
                } else {
                    replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

    /**
     * Callback handed to every HelpDeskAPIMethods call; onCreateView points it at this fragment.
     */
    private ApiDataInterface apiDataInterface;

    @Override
    public void getResponse(String response) {
        JSONObject main_obj;
        JSONArray parent_array;
        // Decremented before anything is parsed, so even an error or failure answer to a user-list
        // request releases the wait in reply_action.
        if (api_tag.equals("getusersto") && pendingUserRequests > 0) {
            pendingUserRequests--;
        }
        // Error text is shown as it is. Anything else must be a JSON array whose first object has
        // "status", where "0" means failure and is explained by "description", plus a "list"
        // array.
        if (response.contains("Error: ")) {
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                parent_array = new JSONArray(response);
                // An empty array matches no branch and leaves the overlay visible.
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getstatus")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            main_obj.getJSONArray("list");
                            // Empties the shared AppGlobal status list in place when it has
                            // entries, otherwise replaces it, before it is refilled from "list".
                            if (AppGlobal.helpdesk_status_array.size() > 0) {
                                AppGlobal.helpdesk_status_array.clear();
                            } else {
                                AppGlobal.helpdesk_status_array = new ArrayList();
                            }
                            JSONArray arrStatus = main_obj.getJSONArray("list");
                            for (int i = 0; i < arrStatus.length(); i++) {
                                JSONObject object = arrStatus.getJSONObject(i);
                                // Each entry takes statusdesc, statusid parsed as an int, and
                                // seqstatusids; a non-numeric statusid throws and lands in the
                                // generic catch.
                                AppGlobal.helpdesk_status_array.add(
                                        new ComplaintStatusData(object.getString("statusdesc"), Integer.parseInt(object.getString("statusid")), object.getString("seqstatusids"))
                                );
                            }

                            // For other user types every returned status is offered, and
                            // lstFinalStatus is then the same list object as the global one.
                            lstFinalStatus = AppGlobal.helpdesk_status_array;

                            // For UserType 3 the choice is narrowed by the incident's current
                            // status: Closed offers only Reopen, while Open, In process, Assign to
                            // and Reopen offer only Closed. The entries are copied, so the global
                            // list stays complete. A current status outside 1 to 5 leaves the
                            // spinner empty.
                            if (AppGlobal.userData.UserType == 3) {
                                lstFinalStatus = new ArrayList<>();
                                switch (bundle.getInt("statusid")) {
                                    case OpenSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ClosedSTATUS) {
                                                lstFinalStatus.add(
                                                        new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids())
                                                );
                                            }
                                        }
                                        break;
                                    case ClosedSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ReopenSTATUS) {
                                                lstFinalStatus.add(
                                                        new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids())
                                                );
                                            }
                                        }
                                        break;
                                    case InProcessSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ClosedSTATUS) {
                                                lstFinalStatus.add(
                                                        new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids())
                                                );
                                            }
                                        }
                                        break;
                                    case AssignToSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ClosedSTATUS) {
                                                lstFinalStatus.add(
                                                        new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids())
                                                );
                                            }
                                        }
                                        break;
                                    case ReopenSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ClosedSTATUS) {
                                                lstFinalStatus.add(
                                                        new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids())
                                                );
                                            }
                                        }
                                        break;
                                }

                            }

                            // Labels come from lstFinalStatus in the same order, which keeps
                            // spinner positions aligned with the list.
                            ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstFinalStatus));
                            satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            replybox_status_selector.setAdapter(satusadapter);


                            // Adapters are set and listeners attached before SetDefaultValues. The
                            // listeners also receive each spinner's first selection once it is
                            // laid out, so a first status and assign type are applied without any
                            // user action.
                            BindAssignTo();
                            BindEvents();

                            // Resets the TAT date to today after each status load.
                            SetDefaultValues();
                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getusersto")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            // The list object is reused so the assign-to listener, which reads
                            // lstUser by position, sees the new entries.
                            if (lstUser == null) {
                                lstUser = new ArrayList<>();
                            } else {
                                lstUser.clear();
                            }
                            lstUser.add(new ServicesProviderData("--Select--", 0));
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                lstUser.add(
                                        new ServicesProviderData(object.get("usernamewithcode").toString(), Integer.parseInt(object.get("userid").toString()))
                                );
                            }
                            // Replacing the adapter resets the assign-to spinner, so the user must
                            // be chosen again after each assign-type change.
                            ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray2(lstUser));
                            satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            replybox_assignto_selector.setAdapter(satusadapter);
                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("post")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                           AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // A successful post closes this screen through the activity's back
                            // handling.
                            getActivity().onBackPressed();
                        }
                    }
                }

            } catch (JSONException ex) {
                // Both catch blocks hide the overlay and show the exception, so a malformed field
                // or parse failure never leaves the screen busy.
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }


    /**
     * Returns status descriptions in list order; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }


    /**
     * Returns display names in list order, used for both the assign-type and the user spinners.
     */
    private String[] changeArray2(List<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }


    /**
     * Choices depend on the usertype argument string. "99", "3" and "2" add their own types; every
     * case, including any other value, ends with RH (6) and OPS (0), and "--Select--" with id -1
     * goes in front. For example, "2" gives --Select--, CMF, RH, OPS. A missing usertype makes the
     * String switch throw a NullPointerException, which reaches getResponse's catch.
     */
    protected void BindAssignTo() throws Exception {
        lstAssignTo = new ArrayList<>();

        switch (bundle.getString("usertype")) {
            case "99":
                lstAssignTo.add(new ServicesProviderData("CSP", 3));
                lstAssignTo.add(new ServicesProviderData("CSF", 2));
                lstAssignTo.add(new ServicesProviderData("CMF", 1));
                lstAssignTo.add(new ServicesProviderData("CNF", 7));
                break;

            case "3":
                lstAssignTo.add(new ServicesProviderData("CSF", 2));
                lstAssignTo.add(new ServicesProviderData("CMF", 1));
                lstAssignTo.add(new ServicesProviderData("ASM", 4));
                lstAssignTo.add(new ServicesProviderData("Technical Executive", 8));
                lstAssignTo.add(new ServicesProviderData("Txn Executive", 9));
                break;

            case "2":
                lstAssignTo.add(new ServicesProviderData("CMF", 1));
                break;
        }

        lstAssignTo.add(new ServicesProviderData("RH", 6));
        lstAssignTo.add(new ServicesProviderData("OPS", 0));

        lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));
        ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray2(lstAssignTo));
        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        replybox_assignusertype_selector.setAdapter(satusadapter);
    }

    /**
     * Sets the date parts to today with a zero-based month and shows them formatted.
     */
    private void SetDefaultValues() throws Exception {
        Calendar calendar = Calendar.getInstance();
        tatyear = calendar.get(Calendar.YEAR);
        tatmonth = calendar.get(Calendar.MONTH);
        tatday = calendar.get(Calendar.DAY_OF_MONTH);

        replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));

    }

    /**
     * Assign to shows all three controls, but only when the user's UserType is not 3. In process
     * shows only the TAT date, and any other status hides all three. INVISIBLE keeps their layout
     * space.
     */
    protected void VisibleAssign() {
        if (StatusId == AssignToSTATUS && AppGlobal.userData.UserType != 3) {
            replybox_usertype_lay.setVisibility(View.VISIBLE);
            replybox_assignto_lay.setVisibility(View.VISIBLE);
            replybox_tatdate_btn.setVisibility(View.VISIBLE);
        } else if (StatusId == InProcessSTATUS) {
            replybox_usertype_lay.setVisibility(View.INVISIBLE);
            replybox_assignto_lay.setVisibility(View.INVISIBLE);
            replybox_tatdate_btn.setVisibility(View.VISIBLE);
        } else {
            replybox_usertype_lay.setVisibility(View.INVISIBLE);
            replybox_assignto_lay.setVisibility(View.INVISIBLE);
            replybox_tatdate_btn.setVisibility(View.INVISIBLE);
        }
    }

    private void BindEvents() throws Exception {
        replybox_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes lstFinalStatus directly because the spinner's adapter
                    // was built from that list.
                    ComplaintStatusData obj = lstFinalStatus.get(position);
                    StatusId = obj.getStatusid();
                    VisibleAssign();
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        replybox_assignusertype_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Every selection, including "--Select--", requests the user list for the
                    // chosen type along with the user id and type from the arguments. Non-numeric
                    // userid or usertype arguments throw and show the error dialog.
                    ServicesProviderData obj = lstAssignTo.get(position);
                    AssignUserType = obj.getService_id();

                    double UserId = Double.parseDouble(bundle.getString("userid"));
                    int UserType = Integer.parseInt(bundle.getString("usertype"));

                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        replybox_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        replybox_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "getusersto";
                        HelpDeskAPIMethods.ListAssignUsers(UserId, UserType, AssignUserType, apiDataInterface);
                        // Counted only after the call returns, so a call that throws is never
                        // waited for.
                        pendingUserRequests++;
                    }

                } catch (Exception ex) {
                    replybox_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        replybox_assignto_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes lstUser, which holds the placeholder at index 0
                    // followed by the users.
                    ServicesProviderData obj = lstUser.get(position);
                    AssignUserId = obj.getService_id();

                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }


    @OnClick(R.id.replybox_action_btn)
    void reply_action() {
        try {
            // A pending user-list request blocks posting before validation even runs.
            if (pendingUserRequests > 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please wait while the user list loads.");
            } else if (isValidate()) {
                int incidentid = bundle.getInt("incidentID");
                int FinalAssignToId = 0;
                String ETAT = "";

                // Assign to always uses the chosen user. Otherwise the reply is assigned to the
                // current user for a reopened incident or an open one moved to In process. Every
                // other combination sends 0.
                if (StatusId == AssignToSTATUS) {
                    FinalAssignToId = AssignUserId;
                } else if ((StatusId == InProcessSTATUS && bundle.getInt("statusid") == OpenSTATUS) || bundle.getInt("statusid") == ReopenSTATUS) {
                    FinalAssignToId =  AppGlobal.userData.UserId;
                }

                // A TAT date is sent only for In process or Assign to; for any other status ETAT
                // stays an empty string.
                if (StatusId == InProcessSTATUS || StatusId == AssignToSTATUS) {
                    ETAT = replybox_tatdate_value.getText().toString();
                }

                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    api_tag = "post";
                    replybox_process_screen.setVisibility(View.VISIBLE);
                    // Sends the trimmed response text, the resolved assignee, ETAT and the chosen
                    // status; the reply is handled by the "post" branch of getResponse.
                    HelpDeskAPIMethods.AddResponse(incidentid, replybox_response_input.getText().toString().trim(), FinalAssignToId, ETAT, StatusId, "", "", apiDataInterface);
                }

            }
        } catch (Exception ex) {
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }


    /**
     * Checks run in order and stop at the first failure, which shows a message and moves focus to
     * the field at fault.
     */
    private boolean isValidate() throws Exception {
        boolean blnResult = false;
        if (replybox_response_input.getText().toString().trim().isEmpty()) {
            AppUtilities.showMessageDialog(getActivity(), "Response Text cannot be blank!!!");
            replybox_response_input.requestFocus();
        } else if (StatusId == AssignToSTATUS && AssignUserId == 0) {
            replybox_assignto_selector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select assign to user.");
        } else
            blnResult = true;
        return blnResult;
    }

}
