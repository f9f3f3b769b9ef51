/*
 * Shows a reply form for one helpdesk complaint, reading the incident id, its current status id,
 * the user id and the user type from the fragment arguments. On creation it requests the status
 * list. getResponse parses every server reply and decides how to read it from api_tag, which each
 * request sets just before it is sent, so the status list, the assignable-user list and the posted
 * reply all share one callback. Once statuses arrive, the spinners are filled and their listeners
 * attached, and picking an assign type fetches the matching users. The action button validates the
 * form, works out the assignee and target date, and posts the reply, closing the screen on
 * success.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.HelpDeskAPIMethods;
import com.smart.pay.models.ComplaintStatusData;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the HelpDeskAPIMethods calls can hand their replies back to
 * getResponse.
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

    /**
     * Root view inflated in onCreateView and returned on every path, including the early return.
     */
    private View Mroot;

    /**
     * tatyear, tatmonth and tatday hold the target date with a zero-based month, as Calendar and
     * DatePickerDialog use it. StatusId, AssignUserType and AssignUserId hold the ids picked in
     * the three spinners and stay 0 until a selection arrives.
     */
    private int tatyear, tatmonth, tatday, StatusId, AssignUserType, AssignUserId;

    /**
     * Fragment arguments, read once in onCreateView; later code reads statusid and incidentID as
     * ints and userid and usertype as strings, so the keys must be stored with those types.
     */
    private Bundle bundle;

    /**
     * Statuses offered in the status spinner, kept in spinner order so that a spinner position
     * indexes this list directly.
     */
    private ArrayList<ComplaintStatusData> lstFinalStatus;
    /**
     * lstAssignTo backs the assign-type spinner and lstUser the assign-to spinner, each in the
     * same order as its adapter's strings.
     */
    private List<ServicesProviderData> lstAssignTo, lstUser;

    //status types in helpdesk
    private final int OpenSTATUS = 1, InProcessSTATUS = 2, AssignToSTATUS = 3,
            ClosedSTATUS = 4, ReopenSTATUS = 5;

    /**
     * Tag of the most recent request; getResponse uses it to decide how to read the reply, so it
     * must be set before the request call is made.
     */
    private String api_tag = "";
    /**
     * Count of assign-user requests sent but not yet answered; reply_action refuses to post while
     * it is above zero.
     */
    private int pendingUserRequests = 0;
    /**
     * Holds this fragment so the anonymous spinner listeners can pass it as the callback, because
     * inside them this names the listener instead.
     */
    private ApiDataInterface apiDataInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_replybox, null);
        ButterKnife.bind(this, Mroot);

        apiDataInterface = this;
        bundle = getArguments();

        // When isUserSessionExpire returns false, the inflated view is returned as is, with no
        // status request made and no spinners filled.
        if (!AppUtilities.isUserSessionExpire(getActivity())) return Mroot;

        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // The overlay stays visible until getResponse hides it after the status list is
                // handled or fails.
                replybox_process_screen.setVisibility(View.VISIBLE);

                // request the status list
                api_tag = "getstatus";
                // The complaint's current status id is sent with the request; if the key is
                // missing, getInt yields 0.
                HelpDeskAPIMethods.ListStatus(bundle.getInt("statusid"), this);
            }
        } catch (Exception ex) {
            // Any failure while starting the request hides the overlay and shows the exception.
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

        return Mroot;
    }

    @Override
    public void getResponse(String response) {
        // Each reply read while the tag is getusersto counts as one answered user request; the
        // guard keeps the counter from going below zero.
        if (api_tag.equals("getusersto") && pendingUserRequests > 0) {
            pendingUserRequests--;
        }
        // A reply that contains the text "Error: " anywhere is shown as a message instead of being
        // parsed as JSON.
        if (response.contains("Error: ")) {
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // A successful reply is a JSON array whose first object carries a status field, a
                // description used when status is 0, and, for list requests, a list array. An
                // empty array is ignored and leaves the overlay showing.
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (this.api_tag.equals("getstatus")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray arrStatus = main_obj.getJSONArray("list");

                            // The shared AppGlobal list is refilled in place when it has items, so
                            // any other reference to that list object sees the new statuses; when
                            // it is empty it is replaced with a fresh list.
                            if (AppGlobal.helpdesk_status_array.size() > 0)
                                AppGlobal.helpdesk_status_array.clear();
                            else
                                AppGlobal.helpdesk_status_array = new ArrayList<>();

                            ComplaintStatusData objStatusData;

                            for (int i = 0; i < arrStatus.length(); i++) {
                                JSONObject object = arrStatus.getJSONObject(i);
                                // statusid arrives as a string and is parsed, so a non-numeric
                                // value throws and is caught below.
                                objStatusData = new ComplaintStatusData(object.getString("statusdesc"),
                                        Integer.parseInt(object.getString("statusid")),
                                        object.getString("seqstatusids"));

                                AppGlobal.helpdesk_status_array.add(objStatusData);
                            }

                            // For user types other than 3, the spinner shows the global list
                            // itself, not a copy.
                            lstFinalStatus = AppGlobal.helpdesk_status_array;
                            // User type 3 gets only the next allowed step: Closed while the
                            // complaint is Open, In Process, Assigned or Reopen, Reopen while it
                            // is Closed, and an empty list for any other current status. For
                            // example, a current status of 5 keeps only the entries whose id is 4.
                            if (UserData.UserType == 3) {
                                lstFinalStatus = new ArrayList<ComplaintStatusData>();

                                switch (bundle.getInt("statusid")) {
                                    case OpenSTATUS:
                                    case InProcessSTATUS:
                                    case AssignToSTATUS:
                                    case ReopenSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ClosedSTATUS)
                                                lstFinalStatus.add(new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids()));
                                        }
                                        break;
                                    case ClosedSTATUS:
                                        for (ComplaintStatusData itm : AppGlobal.helpdesk_status_array) {
                                            if (itm.getStatusid() == ReopenSTATUS)
                                                lstFinalStatus.add(new ComplaintStatusData(itm.getStatusdesc(), itm.getStatusid(), itm.getSeqstatusids()));
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Descriptions are added in list order, so spinner position i matches
                            // lstFinalStatus index i in the status listener.
                            ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstFinalStatus));
                            satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            replybox_status_selector.setAdapter(satusadapter);

                            // Spinners and listeners are set up only after the status list is in
                            // place, because the status listener reads lstFinalStatus by position.
                            BindAssignTo();
                            BindEvents();
                            // The target date label starts at today.
                            SetDefaultValues();

                            replybox_process_screen.setVisibility(View.GONE);
                        }

                    } else if (this.api_tag.equals("getusersto")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The list is cleared in place when it already exists, so the
                            // assign-to listener, which reads lstUser by position, sees the new
                            // entries.
                            if (lstUser == null) lstUser = new ArrayList<>();
                            else lstUser.clear();

                            // Index 0 is a placeholder with id 0; isValidate rejects that id when
                            // the chosen status is Assigned.
                            lstUser.add(new ServicesProviderData("--Select--", 0));
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                // userid is read as text and parsed with parseInt, so the server
                                // must send whole numbers.
                                lstUser.add(new ServicesProviderData(object.get("usernamewithcode").toString(),
                                        Integer.parseInt(object.get("userid").toString())));
                            }

                            ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray2(lstUser));
                            satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            replybox_assignto_selector.setAdapter(satusadapter);

                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    } else if (this.api_tag.equals("post")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // A successful post leaves the screen through the activity's back
                            // handling; the overlay is not hidden on this path.
                            getActivity().onBackPressed();
                        }
                    }
                }
            } catch (JSONException ex) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Maps statuses to their descriptions, keeping order so that array index equals list index; an
     * empty list yields an empty array.
     */
    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }

    /**
     * Same mapping for provider entries, using getService_name as the label.
     */
    private String[] changeArray2(List<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Builds the assign-type choices from the usertype argument: "2" adds CMF, "3" adds five
     * entries, "99" adds four, and any other value adds none. For usertype "2" the final list is
     * --Select--(-1), CMF(1), RH(6), OPS(0). A missing usertype makes the string switch throw a
     * NullPointerException, which getResponse catches.
     */
    protected void BindAssignTo() throws Exception {
        lstAssignTo = new ArrayList<ServicesProviderData>();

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

        // These two entries are appended for every user type, including values the switch does not
        // match.
        lstAssignTo.add(new ServicesProviderData("RH", 6));
        lstAssignTo.add(new ServicesProviderData("OPS", 0));

        // The placeholder goes in at index 0 with id -1, after the other entries are added.
        lstAssignTo.add(0, new ServicesProviderData("--Select--", -1));

        ArrayAdapter<String> satusadapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, changeArray2(lstAssignTo));
        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        replybox_assignusertype_selector.setAdapter(satusadapter);
    }

    /**
     * Starts the target date at today, with Calendar's zero-based month, so the picker opens on
     * today.
     */
    private void SetDefaultValues() throws Exception {
        final Calendar c = Calendar.getInstance();
        tatyear = c.get(Calendar.YEAR);
        tatmonth = c.get(Calendar.MONTH);
        tatday = c.get(Calendar.DAY_OF_MONTH);
        replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
    }

    /**
     * Shows the assign-type row, the assign-to row and the date button only for Assigned when the
     * user type is not 3. In Process shows only the date button, and every other status hides all
     * three. INVISIBLE keeps their space in the layout.
     */
    protected void VisibleAssign() {
        if (StatusId == AssignToSTATUS && !(UserData.UserType == 3)) {
            replybox_usertype_lay.setVisibility(View.VISIBLE);
            replybox_assignto_lay.setVisibility(View.VISIBLE);
            replybox_tatdate_btn.setVisibility(View.VISIBLE);
        } else {
            if (StatusId == InProcessSTATUS) {
                replybox_usertype_lay.setVisibility(View.INVISIBLE);
                replybox_assignto_lay.setVisibility(View.INVISIBLE);
                replybox_tatdate_btn.setVisibility(View.VISIBLE);
            } else {
                replybox_usertype_lay.setVisibility(View.INVISIBLE);
                replybox_assignto_lay.setVisibility(View.INVISIBLE);
                replybox_tatdate_btn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Attaches the three spinner listeners; it must run after the adapters and the lists they
     * index are set, since each listener reads its list by position.
     */
    private void BindEvents() throws Exception {
        replybox_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // position indexes lstFinalStatus because its adapter was built from that same
                    // list in the same order.
                    ComplaintStatusData obj = lstFinalStatus.get(position);
                    StatusId = obj.getStatusid();

                    VisibleAssign();
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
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
                    // This also runs for the placeholder at position 0, which requests users for
                    // type -1.
                    ServicesProviderData obj = lstAssignTo.get(position);
                    AssignUserType = obj.getService_id();


                    // userid is parsed as a double and usertype as an int from the string
                    // arguments; a missing or non-numeric value throws and is shown by the catch
                    // below.
                    double UserId = Double.parseDouble(bundle.getString("userid"));
                    int UserType = Integer.parseInt(bundle.getString("usertype"));

                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        replybox_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        replybox_process_screen.setVisibility(View.VISIBLE);

                        // request the users of the selected assign type
                        api_tag = "getusersto";
                        HelpDeskAPIMethods.ListAssignUsers(UserId, UserType, AssignUserType, apiDataInterface);
                        // The counter rises after the call returns; getResponse lowers it when the
                        // users reply is read.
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
                    // Choosing the placeholder at position 0 sets AssignUserId to 0, which
                    // isValidate rejects for Assigned.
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

    @OnClick(R.id.replybox_tatdate_btn)
    void tatDate() {
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth,
                tatday).show();
    }

    @OnClick(R.id.replybox_action_btn)
    void reply_action() {
        try {
            // Posting waits until every assign-user request has been answered.
            if (pendingUserRequests > 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please wait while the user list loads.");
            } else if (isValidate()) {
                // A missing incidentID reads as 0 from getInt.
                int incidentid = bundle.getInt("incidentID");

                // For a complaint that is currently Open (1) and moved to In Process (2),
                // FinalAssignToId becomes UserData.UserId. One currently In Process (2) and moved
                // to Closed (4) keeps 0. Any move to Assigned (3) uses AssignUserId from the
                // assign-to spinner.
                int FinalAssignToId = 0;
                String ETAT = "";

                // The assignee is always the chosen user for Assigned. Otherwise it is the current
                // user when moving Open to In Process, or whenever the complaint is currently
                // Reopen, and 0 otherwise.
                if (StatusId == AssignToSTATUS) FinalAssignToId = AssignUserId;
                else if ((StatusId == InProcessSTATUS && bundle.getInt("statusid") == OpenSTATUS)
                        || (bundle.getInt("statusid") == ReopenSTATUS))
                    FinalAssignToId = UserData.UserId;

                // The target date is sent only for In Process and Assigned, the statuses that show
                // the date button. It is taken from the label text, not the stored fields, so a
                // rejected pick never reaches the post.
                if (StatusId == InProcessSTATUS || StatusId == AssignToSTATUS) {
                    String strTat = replybox_tatdate_value.getText().toString();
                    ETAT = strTat;
                }

                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The tag is set before the call so that getResponse reads the reply as a post
                    // result.
                    this.api_tag = "post";
                    replybox_process_screen.setVisibility(View.VISIBLE);

                    // The response text is trimmed, matching the blank check in isValidate; the
                    // two empty strings are passed exactly as given.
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
     * Stores the picked date, then rejects it with a message if it is before today. The date
     * fields are updated even on rejection, so the next dialog opens on the rejected date while
     * the label keeps the last accepted one.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when a date is picked in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            try {
                tatyear = selectedYear;
                tatmonth = selectedMonth;
                tatday = selectedDay;

                // Both dates are parsed with this day/month/year pattern, so the text from
                // GetDateFormat must be in that order once dashes become slashes.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                String selectedDate = AppUtilities.GetDateFormat(tatday, tatmonth, tatyear);
                Date dtTAT = formatter.parse(selectedDate.replace("-", "/"));

                final Calendar c = Calendar.getInstance();
                int Y = c.get(Calendar.YEAR);
                int M = c.get(Calendar.MONTH);
                int D = c.get(Calendar.DAY_OF_MONTH);

                // Today's date is rebuilt as text and parsed so that both values are midnight
                // dates and the time of day plays no part; M + 1 turns Calendar's zero-based month
                // into a calendar month.
                String currDate = (D < 9 ? "0" : "") + D + "/" + (M < 9 ? "0" : "") + (M + 1) + "/" + Y;
                Date dtCurrDate = formatter.parse(currDate);

                // before is strict, so picking today is accepted.
                if (dtTAT.before(dtCurrDate))
                    AppUtilities.showMessageDialog(getActivity(), "Estimated TAT cannot be less than current date.");
                else
                    replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday, tatmonth, tatyear));
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    };

    /**
     * Checks run in order and stop at the first failure, each showing its own message: first blank
     * response text after trimming, then Assigned chosen with the placeholder user, whose id is 0.
     */
    private boolean isValidate() throws Exception {
        boolean isValid = false;

        if (replybox_response_input.getText().toString().trim().isEmpty()) {
            AppUtilities.showMessageDialog(getActivity(), "Response Text cannot be blank!!!");
            replybox_response_input.requestFocus();
        } else if (StatusId == AssignToSTATUS && AssignUserId == 0) {
            replybox_assignto_selector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Please select assign to user.");
        } else {
            isValid = true;
        }

        return isValid;
    }
}
