/*
 * Shows a reply form for one help-desk incident and posts the reply text, a chosen status, an
 * optional assignee and an estimated TAT date. Creating the view requests the status list.
 * getResponse then fills the status spinner, builds the user-type list, attaches the spinner
 * listeners and sets today as the TAT date. Picking a user type requests the users of that type,
 * and the action button validates the form and posts it. All three requests report back to
 * getResponse, which handles each response by whichever api_tag was set last. Choices are held in
 * StatusId, AssignUserType and AssignUserId until the post.
 */
package com.nordalio.xpresso.fragments;

import android.annotation.SuppressLint;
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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.HelpDeskAPIMethods;
import com.nordalio.xpresso.models.ComplaintStatusData;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.UserData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so each HelpDeskAPIMethods call can hand its raw response text back
 * to getResponse on this fragment.
 */
public class ReplyBoxFrag extends Fragment implements ApiDataInterface {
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
    @BindView(R.id.replybox_process_screen)
    LinearLayout replybox_process_screen;

    private View Mroot;
    private ApiDataInterface apiDataInterface;
    private Bundle bundle;
    private String api_tag = "";
    /**
     * Status ids as the server list uses them; the arguments key "statusid" holds the incident's
     * current status in the same numbering.
     */
    private final int OpenSTATUS=1, InProcessSTATUS=2;
    private final int AssignToSTATUS=3, ClosedSTATUS=4, ReopenSTATUS=5;
    /**
     * Statuses offered in the status spinner, index for index with its adapter, so a spinner
     * position maps straight to a ComplaintStatusData.
     */
    private ArrayList<ComplaintStatusData> lstFinalStatus;
    private List<ServicesProviderData> lstAssignTo;
    private int StatusId, AssignUserType, AssignUserId;
    private List<ServicesProviderData> lstUser;
    private int tatyear, tatmonth, tatday;
    /**
     * True from sending a user-list request until its response or failure; reply_action refuses to
     * post while it is set.
     */
    private boolean usersPending;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_replybox, null);
        ButterKnife.bind(this, Mroot);

        // Kept in a field so the anonymous spinner listeners can pass this fragment as the
        // callback for their requests.
        apiDataInterface = this;
        bundle = getArguments();

        // Loading goes ahead only when AppUtilities.isUserSessionExpire returns true; otherwise
        // the form shows without a status list or listeners.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                } else {
                    replybox_process_screen.setVisibility(View.VISIBLE);
                    // Set before the request so getResponse parses the answer as a status list.
                    api_tag = "getstatus";
                    HelpDeskAPIMethods.ListStatus(bundle.getInt("statusid"), this);
                }
            } catch (Exception ex) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

        return Mroot;
    }

    @Override
    public void getResponse(String response) {
        // Cleared first so any answer to a user-list request, error text included, releases the
        // wait in reply_action.
        if (api_tag.equals("getusersto"))
            usersPending = false;
        // Failures arrive as plain text containing "Error: " instead of JSON, so they are shown as
        // given. Otherwise the reply is a JSON array whose first object carries "status" ("0"
        // means failure, with the reason in "description") and, on success, a "list" array. An
        // empty array leaves the screen as it is.
        if (response.contains("Error: ")) {
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getstatus")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray arrStatus = main_obj.getJSONArray("list");
                            // The global status list is refilled in place, so everything holding a
                            // reference to it sees the new contents.
                            if (AppGlobal.helpdesk_status_array.size() > 0)
                                AppGlobal.helpdesk_status_array.clear();
                            else
                                AppGlobal.helpdesk_status_array = new ArrayList<ComplaintStatusData>();
                            for (int i = 0; i < arrStatus.length(); i++) {
                                JSONObject object = arrStatus.getJSONObject(i);
                                AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(object.getString("statusdesc"),
                                        Integer.parseInt(object.getString("statusid")),
                                        object.getString("seqstatusids")));

                            }

                            // Unless the user type is 3, the spinner shows the full global list,
                            // and lstFinalStatus refers to that same list object.
                            lstFinalStatus = AppGlobal.helpdesk_status_array;
                            // For user type 3 the offered statuses depend on the incident's
                            // current status. Open, In Process, Assign To or Reopen offers only
                            // Closed, and Closed offers only Reopen. For example, a current status
                            // of 2 with a global list of ids 1 to 5 leaves just the entry with id
                            // 4. Any other current status leaves the list empty.
                            if (UserData.UserType == 3) {
                                lstFinalStatus = new ArrayList<ComplaintStatusData>();
                                switch (bundle.getInt("statusid")) {
                                    case OpenSTATUS:
                                    case InProcessSTATUS:
                                    case AssignToSTATUS:
                                    case ReopenSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ClosedSTATUS)
                                                lstFinalStatus.add(new ComplaintStatusData(itm.getStatusdesc(),
                                                        itm.getStatusid(),
                                                        itm.getSeqstatusids()));
                                        }
                                        break;
                                    case ClosedSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ReopenSTATUS)
                                                lstFinalStatus.add(new ComplaintStatusData(itm.getStatusdesc(),
                                                        itm.getStatusid(),
                                                        itm.getSeqstatusids()));
                                        }
                                        break;
                                }
                            }
                            ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(lstFinalStatus));

                            satusadapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            replybox_status_selector.setAdapter(satusadapter);
                            // Runs in this order: the user-type spinner needs its list before
                            // BindEvents attaches listeners that index into lstAssignTo and
                            // lstFinalStatus.
                            BindAssignTo();
                            BindEvents();
                            SetDefaultValues();
                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getusersto")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            if (lstUser == null)
                                lstUser = new ArrayList<>();
                            else
                                lstUser.clear();
                            // The placeholder has id 0, which is also AssignUserId's starting
                            // value, so leaving it selected fails isValidate when Assign To is
                            // chosen.
                            lstUser.add(new ServicesProviderData("--Select--", 0));
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                lstUser.add(new ServicesProviderData(object.get("usernamewithcode").toString(),
                                        Integer.parseInt(object.get("userid").toString())));
                            }
                            ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray2(lstUser));

                            satusadapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            replybox_assignto_selector.setAdapter(satusadapter);
                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("post")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // A successful post closes this screen by sending the activity a back
                            // press.
                            getActivity().onBackPressed();
                        }
                    }
                }
            } catch (JSONException e) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Builds the spinner labels from the status descriptions, keeping the list order so positions
     * match lstFinalStatus.
     */
    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }

    /**
     * Same as changeArray for ServicesProviderData, using each entry's service name as its label.
     */
    private String[] changeArray2(List<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Builds the user types the incident can be assigned to from the arguments key "usertype", a
     * string. For example, "2" gives --Select-- (-1), CMF (1), RH (6), OPS (0). RH and OPS are
     * added for every value, including ones no case matches, and the placeholder is put in front
     * last so it is position 0.
     */
    protected void BindAssignTo() throws Exception {
        lstAssignTo = new ArrayList<>();

        switch (bundle.getString("usertype")) {
            case "2":
                lstAssignTo.add(new ServicesProviderData("CMF", 1));
                break;
            case "3":
                lstAssignTo.add(new ServicesProviderData("CSF", 2));
                lstAssignTo.add(new ServicesProviderData("CMF", 1));
                lstAssignTo.add(new ServicesProviderData("ASM", 4));
                lstAssignTo.add(new ServicesProviderData("Technical Executive", 8));
                lstAssignTo.add(new ServicesProviderData("Txn Executive", 9));
                break;
            case "99":
                lstAssignTo.add(new ServicesProviderData("CSP", 3));
                lstAssignTo.add(new ServicesProviderData("CSF", 2));
                lstAssignTo.add(new ServicesProviderData("CMF", 1));
                lstAssignTo.add(new ServicesProviderData("CNF", 7));
                break;
        }
        lstAssignTo.add(new ServicesProviderData("RH", 6));
        lstAssignTo.add(new ServicesProviderData("OPS", 0));
        lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));

        ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, changeArray2(lstAssignTo));

        satusadapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        replybox_assignusertype_selector.setAdapter(satusadapter);
    }

    /**
     * Starts the TAT date at today, and tatDate opens its picker on these fields. tatmonth follows
     * Calendar and is zero-based, as DatePickerDialog expects.
     */
    private void SetDefaultValues() throws Exception {
        final Calendar calendar = Calendar.getInstance();
        tatyear = calendar.get(Calendar.YEAR);
        tatmonth = calendar.get(Calendar.MONTH);
        tatday = calendar.get(Calendar.DAY_OF_MONTH);
        replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
    }

    /**
     * Shows the user-type list, user list and TAT button only for Assign To, and only when the
     * user type is not 3. In Process shows just the TAT button, and any other status hides all
     * three. INVISIBLE hides them but keeps their space, so the layout does not shift.
     */
    protected void VisibleAssign() {
        if (StatusId == AssignToSTATUS && UserData.UserType != 3) {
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
                    // The position indexes lstFinalStatus because the adapter was built from it in
                    // the same order.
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
                    // Each user-type choice, including the --Select-- placeholder with id -1,
                    // sends a new request for users of that type.
                    ServicesProviderData obj = lstAssignTo.get(position);
                    AssignUserType = obj.getService_id();

                    // The user id is parsed as a double and the user type as an int from the
                    // argument strings. A parse failure lands in the catch, which clears
                    // usersPending again.
                    double UserId = Double.parseDouble(bundle.getString("userid"));
                    int UserType = Integer.parseInt(bundle.getString("usertype"));

                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        replybox_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                    } else {
                        replybox_process_screen.setVisibility(View.VISIBLE);
                        // Changing api_tag sends the next response to the user-list branch of
                        // getResponse; the user spinner is refilled when it arrives.
                        api_tag = "getusersto";
                        usersPending = true;
                        HelpDeskAPIMethods.ListAssignUsers(UserId, UserType, AssignUserType, apiDataInterface);
                    }

                } catch (Exception ex) {
                    usersPending = false;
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
                    // lstUser is index for index with the user spinner, so position 0 is the
                    // placeholder with id 0.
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

    /**
     * Accepts a TAT date only if it is today or later. The chosen date is formatted by
     * GetDateFormat, its dashes are turned into slashes, and it is parsed as dd/MM/yyyy. Today is
     * built the same way with no time part. Because both dates fall at the start of their day,
     * picking today is not "before" and is accepted.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                tatyear = selectedYear;
                tatmonth = selectedMonth;
                tatday = selectedDay;
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                String tatdate = AppUtilities.GetDateFormat(tatday, tatmonth, tatyear).replace("-", "/");
                Date dtTAT = formatter.parse(tatdate);

                Calendar cal = Calendar.getInstance();
                int Y = cal.get(Calendar.YEAR);
                int M = cal.get(Calendar.MONTH);
                int D = cal.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, so M=2 is printed as 03 through M+1.
                String currDate = (D < 9 ? "0" : "") + D + "/" + (M < 9 ? "0" : "") + (M + 1) + "/" + Y;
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

    @OnClick(R.id.replybox_tatdate_btn)
    void tatDate() {
        // The dialog opens on the last date the picker set, or on today as set by
        // SetDefaultValues.
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday).show();
    }

    @OnClick(R.id.replybox_action_btn)
    void reply_action() {
        try {
            if (isValidate()) {
                // The incident id comes from the arguments; the post sends the trimmed reply text
                // with it.
                int incidentid = bundle.getInt("incidentID");
                int FinalAssignToId = 0;
                String ETAT = "";
                // The reply is assigned to the current user when an open incident moves to In
                // Process, or whenever the incident was reopened. Assign To always uses the chosen
                // user. Every other case sends 0.
                if (StatusId == AssignToSTATUS)
                    FinalAssignToId = AssignUserId;
                else if ((StatusId == InProcessSTATUS && bundle.getInt("statusid") == OpenSTATUS) || bundle.getInt("statusid") == ReopenSTATUS) {
                    FinalAssignToId = UserData.UserId;
                }
                // A TAT date is sent only for In Process and Assign To, the statuses for which
                // VisibleAssign shows the date button; other statuses send an empty string.
                if (StatusId == InProcessSTATUS || StatusId == AssignToSTATUS) {
                    ETAT = replybox_tatdate_value.getText().toString();
                }

                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                } else if (usersPending) {
                    AppUtilities.showMessageDialog(getActivity(), "Please wait while the user list loads.");
                } else {
                    // Set before the request so the answer goes to the post branch of getResponse.
                    api_tag = "post";
                    replybox_process_screen.setVisibility(View.VISIBLE);
                    HelpDeskAPIMethods.AddResponse(incidentid, replybox_response_input.getText().toString().trim(),
                            FinalAssignToId, ETAT, StatusId, "", "", apiDataInterface);
                }
            }
        } catch (Exception ex) {
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Checks that the response text is not blank. It also requires a user whenever the Assign To
     * status is chosen and AssignUserId is 0. Both fields start at 0.
     */
    private boolean isValidate() throws Exception {
        // Returns false after showing the first problem and moving focus to the field involved, so
        // only one message appears per tap.
        boolean isvalidate = false;
        if (replybox_response_input.getText().toString().trim().isEmpty()) {
            AppUtilities.showMessageDialog(getActivity(), "Response Text cannot be blank!!!");
            replybox_response_input.requestFocus();
        } else {
            if (StatusId == AssignToSTATUS && AssignUserId == 0) {
                replybox_assignto_selector.requestFocus();
                AppUtilities.showMessageDialog(getActivity(), "Please select assign to user.");
            } else {
                isvalidate = true;
            }
        }
        return isvalidate;
    }

}
