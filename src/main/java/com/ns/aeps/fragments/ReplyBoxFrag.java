/*
 * Lets a help-desk user answer a complaint. It loads the allowed statuses from the server, fills
 * three spinners (status, role to assign to, user of that role), takes a response text and a TAT
 * date, and posts the reply. Every server reply arrives in getResponse, which picks its parsing
 * branch from api_tag, so each request must set api_tag before it is sent. Once statuses arrive,
 * BindAssignTo, BindEvents and SetDefaultValues run in that order. The spinner listeners then
 * store the chosen ids for reply_action, and a successful post closes the screen through the
 * activity's back action.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.HelpDeskAPIMethods;
import com.ns.aeps.models.ComplaintStatusData;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.UserData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReplyBoxFrag extends Fragment implements  ApiDataInterface {

    private View Mroot; // root view of the fragment layout
    /**
     * Status id picked in the status spinner. Only its listener sets it; VisibleAssign,
     * reply_action and isValidate read it.
     */
    private int StatusId;
    /**
     * Role id picked in the role spinner, sent to ListAssignUsers to fetch the users of that role.
     */
    private int AssignUserType;
    /**
     * TAT date parts use a 0-based month, as Calendar and DatePicker do. They start at today and
     * preset the date dialog. AssignUserId is the picked user, 0 while the "--Select--" entry is
     * chosen.
     */
    private int tatyear,tatmonth,tatday,AssignUserId;
    /**
     * Arguments read here: "statusid" and "incidentID" as ints, "usertype" and "userid" as
     * strings.
     */
    private Bundle bundle;
    /**
     * These three lists keep the same order as the entries of their spinners, so a spinner
     * position indexes straight into them.
     */
    private List<ServicesProviderData> lstAssignTo;
    private List<ServicesProviderData> lstUser;
    private ArrayList<ComplaintStatusData> lstFinalStatus;
    /**
     * Holds this fragment so the anonymous listeners can pass it as the API callback.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Set to "getstatus", "getusersto" or "post" just before a request; getResponse branches on
     * it.
     */
    private String api_tag="";
    /**
     * Count of user-list requests sent but not yet answered. reply_action refuses to post while it
     * is above zero.
     */
    private int pendingUserRequests=0;
    /**
     * Status ids as the server numbers them in its "statusid" values.
     */
    private final int OpenSTATUS=1;
    private final int InProcessSTATUS=2;
    private final int AssignToSTATUS=3;
    private final int ClosedSTATUS=4;
    private final int ReopenSTATUS=5;


    @BindView(R.id.replybox_response_input) EditText replybox_response_input;
    @BindView(R.id.replybox_tatdate_btn) RelativeLayout replybox_tatdate_btn;
    @BindView(R.id.replybox_tatdate_value) TextView replybox_tatdate_value;
    @BindView(R.id.replybox_status_selector) Spinner replybox_status_selector;
    @BindView(R.id.replybox_usertype_lay) LinearLayout replybox_usertype_lay;
    @BindView(R.id.replybox_assignusertype_selector) Spinner replybox_assignusertype_selector;
    @BindView(R.id.replybox_assignto_lay) LinearLayout replybox_assignto_lay;
    @BindView(R.id.replybox_assignto_selector) Spinner replybox_assignto_selector;
    @BindView(R.id.replybox_action_btn) Button replybox_action_btn;
    @BindView(R.id.replybox_process_screen) LinearLayout replybox_process_screen;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_replybox, null);
        ButterKnife.bind(this, Mroot);
        // Kept so the anonymous listeners, where "this" is the listener, can pass the fragment as
        // callback.
        apiDataInterface=this;
        bundle = this.getArguments(); // retrieve arguments passed to this fragment

        // The status request is made only when isUserSessionExpire returns true; otherwise the
        // layout is returned with empty spinners.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) // check for internet connection
                {
                    AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                } else {
                    // The process screen is the loading overlay; each later outcome path hides it
                    // again.
                    replybox_process_screen.setVisibility(View.VISIBLE);
                    api_tag="getstatus";
                    // Asks for the statuses that apply to the complaint's current status.
                    HelpDeskAPIMethods.ListStatus(bundle.getInt("statusid"),ReplyBoxFrag.this);
                }
            } catch (Exception e) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        return Mroot;
    }

    /**
     * Callback for all three requests. It tells them apart only by the current api_tag, so a reply
     * is parsed as the latest request type.
     */
    @Override public void getResponse(String response) {
        // The count drops before any parsing, so an error reply for a user list still releases the
        // wait in reply_action.
        if (api_tag.equals("getusersto") && pendingUserRequests > 0) {
            pendingUserRequests--;
        }
        // Text containing "Error: " is treated as a failure message and shown as is, without JSON
        // parsing.
        if (response.contains("Error: ")) {
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        } else {
            try {
                // Expects a JSON array whose first object has "status", "description" and, on
                // success, "list". A status of "0" means the server refused, and its description
                // is shown.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getstatus")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            main_obj.getJSONArray("list");
                            // The shared global status list is emptied and refilled rather than
                            // replaced when it already has entries.
                            if (AppGlobal.helpdesk_status_array.size() > 0) {
                                AppGlobal.helpdesk_status_array.clear();
                            } else {
                                AppGlobal.helpdesk_status_array = new ArrayList<ComplaintStatusData>();
                            }
                            JSONArray arrStatus = main_obj.getJSONArray("list");
                            for (int i = 0; i < arrStatus.length(); i++) {
                                JSONObject object = arrStatus.getJSONObject(i);
                                AppGlobal.helpdesk_status_array.add(new ComplaintStatusData(object.getString("statusdesc"),Integer.parseInt(object.getString("statusid")),object.getString("seqstatusids")));
                            }

                            // lstFinalStatus points at that same shared list object unless the
                            // user-type rule below replaces it.
                            lstFinalStatus= AppGlobal.helpdesk_status_array;
                            // User type 3 gets at most one choice. A complaint in status 1, 2, 3
                            // or 5 offers only the Closed entry, a Closed one offers only Reopen,
                            // and any other status leaves the list empty.
                            if(UserData.UserType==3){
                                lstFinalStatus=new ArrayList<ComplaintStatusData>();
                                 switch (bundle.getInt("statusid")){
                                    case OpenSTATUS:
                                    case InProcessSTATUS:
                                    case AssignToSTATUS:
                                    case ReopenSTATUS:
                                        for (ComplaintStatusData itm: AppGlobal.helpdesk_status_array) {
                                            if(itm.getStatusid()==ClosedSTATUS) {
                                                lstFinalStatus.add(new ComplaintStatusData(itm.getStatusdesc(),itm.getStatusid(),itm.getSeqstatusids()));
                                            }
                                        }
                                        break;
                                    case ClosedSTATUS:
                                        for (ComplaintStatusData itm: AppGlobal.helpdesk_status_array) {
                                            if(itm.getStatusid()==ReopenSTATUS) {
                                                lstFinalStatus.add(new ComplaintStatusData(itm.getStatusdesc(),itm.getStatusid(),itm.getSeqstatusids()));
                                            }
                                        }
                                        break;
                                }
                            }

                            // changeArray keeps the list order, so the spinner position later maps
                            // back to lstFinalStatus.
                            final ArrayAdapter<String> satusadapter = new ArrayAdapter<String >(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray(lstFinalStatus));
                            satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            replybox_status_selector.setAdapter(satusadapter);
                            // Spinner adapters are set before BindEvents attaches listeners, and
                            // the listeners index into lists these steps fill.
                            BindAssignTo();
                            BindEvents();
                            SetDefaultValues();
                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    } else if(api_tag.equals("getusersto")){
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            // The user list is reused across role changes. Its position 0 is
                            // "--Select--" with id 0, which isValidate treats as no user chosen.
                            if (lstUser == null) {
                                lstUser = new ArrayList<ServicesProviderData>();
                            } else {
                                lstUser.clear();
                            }
                            lstUser.add(new ServicesProviderData("--Select--",0));
                            JSONArray list= main_obj.getJSONArray("list");
                            for (int i=0;i<list.length();i++) {
                                JSONObject object = list.getJSONObject(i);
                                lstUser.add(new ServicesProviderData(object.get("usernamewithcode").toString(), Integer.parseInt(object.get("userid").toString())));
                            }
                            final ArrayAdapter<String> satusadapter = new ArrayAdapter<String >(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray2(lstUser));
                            satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            replybox_assignto_selector.setAdapter(satusadapter);
                            replybox_process_screen.setVisibility(View.GONE);
                        }
                    }else if(api_tag.equals("post")){
                        if (main_obj.get("status").toString().equals("0")) {
                            replybox_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            // A successful post leaves the screen through the activity's back
                            // action.
                            getActivity().onBackPressed();
                        }
                    }
                }
            } catch (JSONException jex) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),jex);
            } catch (Exception e) {
                replybox_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }


    /**
     * Maps statuses to their descriptions index for index, for the status spinner.
     */
    private String[] changeArray(ArrayList<ComplaintStatusData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getStatusdesc();
        }
        return string_array;
    }


    /**
     * Same mapping for role and user lists, using getService_name as the shown text.
     */
    private String[] changeArray2(List<ServicesProviderData> array){
        String[] string_array=new String[array.size()];
        for(int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getService_name();
        }
        return string_array;
    }


    /**
     * Builds the role list from the "usertype" argument. For "2" the result is --Select--(-1),
     * CMF(1), RH(6), OPS(0); for "3" and "99" more roles come before RH and OPS, and any other
     * value gives only the three common entries.
     */
    protected void BindAssignTo() throws Exception {
        lstAssignTo=new ArrayList<ServicesProviderData>();
        switch (bundle.getString("usertype"))
        {
            case "3":
                lstAssignTo.add(new ServicesProviderData("CSF",2));
                lstAssignTo.add(new ServicesProviderData("CMF",1));
                lstAssignTo.add(new ServicesProviderData("ASM",4));
                lstAssignTo.add(new ServicesProviderData("Technical Executive",8));
                lstAssignTo.add(new ServicesProviderData("Txn Executive",9));
                break;
            case "2":
                lstAssignTo.add(new ServicesProviderData("CMF",1));
                break;
            case "99":
                lstAssignTo.add(new ServicesProviderData("CSP",3));
                lstAssignTo.add(new ServicesProviderData("CSF",2));
                lstAssignTo.add(new ServicesProviderData("CMF",1));
                lstAssignTo.add(new ServicesProviderData("CNF",7));
                break;
        }

        lstAssignTo.add(new ServicesProviderData("RH",6));
        lstAssignTo.add(new ServicesProviderData("OPS",0));
        // Inserted last at index 0 so positions line up with lstAssignTo. The id -1 marks that
        // no role was chosen.
        lstAssignTo.add(0,new ServicesProviderData("--Select--",-1));
        final ArrayAdapter<String> satusadapter = new ArrayAdapter<String >(getActivity(),android.R.layout.simple_spinner_dropdown_item,changeArray2(lstAssignTo));
        satusadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        replybox_assignusertype_selector.setAdapter(satusadapter);
    }

    /**
     * Starts the TAT at today, so a reply without picking a date sends today's date.
     */
    private void SetDefaultValues() throws Exception {
        Calendar calendar = Calendar.getInstance();
        tatyear = calendar.get(Calendar.YEAR);
        tatmonth = calendar.get(Calendar.MONTH);
        tatday = calendar.get(Calendar.DAY_OF_MONTH);
        replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday,tatmonth,tatyear));
    }

    /**
     * The Assign To status shows role, user and TAT only for users whose type is not 3. In Process
     * shows only the TAT; any other status hides all three. INVISIBLE keeps their space in the
     * layout.
     */
    protected void VisibleAssign(){
        if(StatusId==AssignToSTATUS && UserData.UserType!=3){
            replybox_usertype_lay.setVisibility(View.VISIBLE);
            replybox_assignto_lay.setVisibility(View.VISIBLE);
            replybox_tatdate_btn.setVisibility(View.VISIBLE);
        }
        else if(StatusId==InProcessSTATUS){
            replybox_usertype_lay.setVisibility(View.INVISIBLE);
            replybox_assignto_lay.setVisibility(View.INVISIBLE);
            replybox_tatdate_btn.setVisibility(View.VISIBLE);
        }
        else{
            replybox_usertype_lay.setVisibility(View.INVISIBLE);
            replybox_assignto_lay.setVisibility(View.INVISIBLE);
            replybox_tatdate_btn.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Attaches listeners that turn spinner positions into ids through the lists filled just
     * before.
     */
    private void BindEvents() throws Exception {
        replybox_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                try{
                    // The position indexes lstFinalStatus because the adapter was built from it in
                    // the same order.
                    ComplaintStatusData obj=lstFinalStatus.get(selectedPosition);
                    StatusId=obj.getStatusid();
                    VisibleAssign();
                }
                catch (Exception ex){
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Each role selection sends a new user-list request, including the "--Select--" entry with
        // id -1.
        replybox_assignusertype_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                try{
                    ServicesProviderData obj=lstAssignTo.get(selectedPosition);
                    AssignUserType=obj.getService_id();
                    // "userid" is parsed as a double and "usertype" as an int; a non-numeric
                    // argument throws and lands in the catch below.
                    double UserId=Double.parseDouble(bundle.getString("userid"));
                    int UserType=Integer.parseInt(bundle.getString("usertype"));

                    if (!AppUtilities.isNetworkConnected(getActivity())) // check for internet connection
                    {
                        replybox_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                    } else {
                        replybox_process_screen.setVisibility(View.VISIBLE);
                        api_tag="getusersto";
                        HelpDeskAPIMethods.ListAssignUsers(UserId,UserType,AssignUserType,apiDataInterface);
                        // Counted after the call returns; getResponse lowers the count when a
                        // "getusersto" reply arrives.
                        pendingUserRequests++;
                    }
                }
                catch (Exception ex){
                    replybox_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        replybox_assignto_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                try{
                    // Position 0 is "--Select--" with id 0, so AssignUserId returns to 0 when it
                    // is chosen again.
                    ServicesProviderData obj=lstUser.get(selectedPosition);
                    AssignUserId=obj.getService_id();
                }
                catch (Exception ex){
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * The tat fields are updated even when the date is rejected, so the dialog reopens on the
     * rejected date while the label keeps the last accepted one.
     */
    private DatePickerDialog.OnDateSetListener tatdatePickerListener= new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                tatyear = selectedYear;
                tatmonth = selectedMonth;
                tatday = selectedDay;
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // GetDateFormat's output has any dashes changed to slashes so it parses with the
                // dd/MM/yyyy pattern.
                Date dtTAT=formatter.parse(AppUtilities.GetDateFormat(tatday,tatmonth,tatyear).replace("-","/"));
                Calendar calendar = Calendar.getInstance();
                int Y = calendar.get(Calendar.YEAR);
                int M = calendar.get(Calendar.MONTH);
                int D = calendar.get(Calendar.DATE);
                // Today is built as day/month/year text and parsed with the same formatter, so
                // both dates are at midnight and compare by day only. Calendar.MONTH is 0-based,
                // so M=5 is written as 06.
                String currDate= (D <9?"0":"")+""+D+"/"+(M < 9 ? "0" : "")+""+(M+1)+"/"+Y+"";
                Date dtCurrDate=formatter.parse(currDate);

                // A date equal to today is accepted; only earlier days are refused.
                if(dtTAT.before(dtCurrDate)){
                    AppUtilities.showMessageDialog(getActivity(),"Estimated TAT cannot be less than current date.");
                }
                else{
                    replybox_tatdate_value.setText(AppUtilities.GetDateFormat(tatday,tatmonth,tatyear));
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    };

    @OnClick(R.id.replybox_tatdate_btn)
    void tatDate() {
        // The dialog opens on the last stored TAT date, which is today until one is picked.
        new DatePickerDialog(getActivity(), tatdatePickerListener, tatyear, tatmonth, tatday).
                show();
    }

    @OnClick(R.id.replybox_action_btn)
    void reply_action(){
        try{
            // Blocks posting while a user-list reply is outstanding, so AssignUserId cannot refer
            // to an older role's list.
            if(pendingUserRequests > 0){
                AppUtilities.showMessageDialog(getActivity(),"Please wait while the user list loads.");
            }
            else if(isValidate()){
                int incidentid=bundle.getInt("incidentID");
                // 0 is sent as the assignee when no rule below picks one.
                int FinalAssignToId=0;
                String ETAT="";

                if(StatusId==AssignToSTATUS){
                    FinalAssignToId=AssignUserId;
                }
                else if(StatusId== InProcessSTATUS && bundle.getInt("statusid")==OpenSTATUS || bundle.getInt("statusid")==ReopenSTATUS){
                    FinalAssignToId=UserData.UserId;
                }

                // The TAT text is sent only for In Process and Assign To; other statuses send an
                // empty string.
                if(StatusId== InProcessSTATUS || StatusId==AssignToSTATUS){
                    ETAT=replybox_tatdate_value.getText().toString();
                }


                if (!AppUtilities.isNetworkConnected(getActivity())) // check for internet connection
                {
                    AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                } else {
                    // The tag is set before the request so getResponse parses the reply as a post
                    // result.
                    api_tag="post";
                    replybox_process_screen.setVisibility(View.VISIBLE);
                    HelpDeskAPIMethods.AddResponse(incidentid,replybox_response_input.getText().toString().trim(),FinalAssignToId,ETAT,StatusId,"","",apiDataInterface);
                }
            }
        }
        catch(Exception ex){
            replybox_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    /**
     * The response text is required. With the Assign To status, a user must also be picked.
     */
    private  boolean isValidate() throws Exception {
        if(replybox_response_input.getText().toString().trim().isEmpty()){
            AppUtilities.showMessageDialog(getActivity(),"Response Text cannot be blank!!!");
            replybox_response_input.requestFocus();
            return false;
        }
        else if(StatusId==AssignToSTATUS && AssignUserId==0){
            replybox_assignto_selector.requestFocus();
            AppUtilities.showMessageDialog(getActivity(),"Please select assign to user.");
            return false;
        }
        return true;
    }
}
