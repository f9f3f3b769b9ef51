/*
 * Drives a bill-payment selection screen: it loads biller categories and then a circle list, fills
 * a biller-name list when a category is picked, and on proceed fetches one biller's details and
 * opens BBPDetailsFrag with them in a Bundle. Every request goes through BBPSAPIMethod with this
 * fragment as the ApiDataInterface callback. getResponse chooses its parsing branch from api_name,
 * which each request method sets just before sending. The spinner listeners and the response
 * branches share the selection strings and the three model lists, and spinner positions index
 * those lists directly. A process screen covers the view while a request runs and is hidden when a
 * response ends the chain or fails; a successful detail response replaces this fragment instead.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.BBPSAPIMethod;
import com.nordalio.xpresso.models.BBPSBillerCTG;
import com.nordalio.xpresso.models.BBPSBillerLIST;
import com.nordalio.xpresso.models.BBPSCircleLIST;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so BBPSAPIMethod can hand each raw response string back to
 * getResponse.
 */
public class BBPSBillPayFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * Name of the request last sent; getResponse compares it against "ListBillerCategory",
     * "BillerList", "ListCircle" and "GetBillerDetails" to pick a parser, and uses it as the log
     * tag.
     */
    private String api_name= "";
    /**
     * Current selection: category value, biller name and biller ID. The spinners and response
     * handlers fill them, billersearch copies them into the result TextViews, and GetBillerDetails
     * sends the ID.
     */
    private String BBPSBillerCTG_selection= "", BBPSBillerName_selection= "", BBPSBillerID_value= "";
    /**
     * Set to the first circle's ID when the circle list loads successfully.
     */
    private String BBPScircle_selection = "";
    /**
     * After a load, index 0 holds a "Select" placeholder with an empty value, so category spinner
     * position 0 means nothing chosen.
     */
    private ArrayList<BBPSBillerCTG> bbpsBillerCTGSarray = new ArrayList<>();
    /**
     * Billers for the chosen category, with no placeholder, so biller spinner position equals list
     * index.
     */
    private ArrayList<BBPSBillerLIST> bbpsBillerLISTSarray = new ArrayList<>();
    /**
     * Circles from the last ListCircle response, in spinner order.
     */
    private ArrayList<BBPSCircleLIST> bBPSCircleLISTSarray = new ArrayList<>();

    @BindView(R.id.bbpsbillpay_billerctg_value) TextView bbpsbillpay_billerctg_value;
    @BindView(R.id.bbpsbillpay_billername_value) TextView bbpsbillpay_billername_value;
    @BindView(R.id.bbpsbillpay_billerid_value) TextView bbpsbillpay_billerid_value;
    /**
     * Shows the searched selection; it becomes visible only through billersearch, and any new
     * spinner choice hides it again.
     */
    @BindView(R.id.bbpsbillpay_result_lay) LinearLayout bbpsbillpay_result_lay;
    /**
     * Overlay shown while a request is outstanding.
     */
    @BindView(R.id.bbpsbillpay_process_screen) LinearLayout bbpsbillpay_process_screen;
    @BindView(R.id.bbpsbillpay_proceed_btn) Button bbpsbillpay_proceed_btn;
    @BindView(R.id.bbpsbillpay_search_btn) Button bbpsbillpay_search_btn;
    @BindView(R.id.billpay_scroll) NestedScrollView billpay_scroll;
    @BindView(R.id.bbpsbillpay_billerctg_selector) SearchableSpinner bbpsbillpay_billerctg_selector;
    @BindView(R.id.bbpsbillpay_billername_selector) SearchableSpinner bbpsbillpay_billername_selector;
    @BindView(R.id.bbpsbillpay_billercircle_selector) SearchableSpinner bbpsbillpay_billercircle_selector;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbpsbillpay,null);
        // Binding has to run before the listeners below, since it assigns the spinner fields they
        // are attached to.
        ButterKnife.bind(this,Mroot);
        bbpsbillpay_billerctg_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so the biller list is emptied and the name
                // spinner gets an empty adapter instead of sending a request.
                if(position == 0){
                    bbpsBillerLISTSarray.clear();
                    ArrayAdapter<String> adapterb = new ArrayAdapter<String>
                            (getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayLIST(bbpsBillerLISTSarray));
                    adapterb.setDropDownViewResource
                            (android.R.layout.simple_spinner_dropdown_item);
                    bbpsbillpay_billername_selector.setAdapter(adapterb);
                    bbpsbillpay_billername_selector.setPositiveButton("OK");
                } else {
                    // The position indexes bbpsBillerCTGSarray directly because changeArrayCTG
                    // built the spinner entries from it in the same order; position 2, for
                    // example, reads the second real category after the placeholder.
                    BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(position).getCategory_Value();
                    getBillerList(BBPSBillerCTG_selection);
                }
                // A new category makes a shown search result stale, so the held selections and
                // displayed values are blanked and the result hidden. getBillerList has already
                // received the category value, so blanking the field here does not alter that
                // request.
                if(bbpsbillpay_result_lay.isShown()) {
                    BBPSBillerCTG_selection= "";
                    BBPSBillerName_selection= "";
                    BBPSBillerID_value= "";
                    bbpsbillpay_billerctg_value.setText(BBPSBillerCTG_selection);
                    bbpsbillpay_billername_value.setText(BBPSBillerName_selection);
                    bbpsbillpay_billerid_value.setText(BBPSBillerID_value);
                    bbpsbillpay_result_lay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Name, category name and ID are read from the same list element, so the three stay
        // consistent for search and proceed.
        bbpsbillpay_billername_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BBPSBillerName_selection = bbpsBillerLISTSarray.get(position).getBillerName();
                BBPSBillerCTG_selection = bbpsBillerLISTSarray.get(position).getBillerCategoryName();
                BBPSBillerID_value = bbpsBillerLISTSarray.get(position).getBillerId();
                // Hides a stale result but keeps the selection fields just set.
                if(bbpsbillpay_result_lay.isShown()) {
                    bbpsbillpay_billerctg_value.setText("");
                    bbpsbillpay_billername_value.setText("");
                    bbpsbillpay_billerid_value.setText("");
                    bbpsbillpay_result_lay.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Starts the load chain: categories first, and their response requests the circle list.
        // Without network only a message is shown, and neither the request nor the process screen
        // follows.
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "ListBillerCategory";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.ListBillerCategory(this);
            }
        } catch(Exception e) {
            // A failure while sending also hides the overlay so the screen is not left blocked.
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    @OnClick(R.id.bbpsbillpay_proceed_btn) void bbpsProceed() {
        // Proceed sends whatever biller ID is held at the time of the click.
        GetBillerDetails();
    }

    @OnClick(R.id.bbpsbillpay_search_btn) void billersearch() {
        // Position 0 is the placeholder category, so a search needs a real category to be picked
        // first.
        if(bbpsbillpay_billerctg_selector.getSelectedItemPosition() == 0)  AppUtilities.showMessageDialog(getActivity(), "Select Biller category.");
        else {
            bbpsbillpay_billerctg_value.setText(BBPSBillerCTG_selection);
            bbpsbillpay_billername_value.setText(BBPSBillerName_selection);
            bbpsbillpay_billerid_value.setText(BBPSBillerID_value);
            bbpsbillpay_result_lay.setVisibility(View.VISIBLE);
            // The scroll is posted so it runs after the newly visible result layout has been laid
            // out, letting fullScroll reach its bottom.
            billpay_scroll.post(new Runnable() {
                @Override
                public void run() {
                    billpay_scroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Single callback for every request; the branch is chosen by api_name, so a reply is parsed as
     * whichever request was sent last.
     */
    @Override
    public void getResponse(String response) {
        Log.e(api_name, response);
        // Any response containing "Error: " is treated as a failure and shown as it is, without
        // JSON parsing.
        if(response.contains("Error: ")) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try{
                JSONArray parent_array = new JSONArray(response);
                // Only the first array element is read. On an empty array only the process screen
                // is hidden.
                if(parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Each branch reads Status from the first element: "S" means success, and any
                    // other value shows that element's Description.
                    if(api_name.equals("ListBillerCategory")) {
                        if(main_obj.getString("Status").equals("S")){
                            JSONArray data = main_obj.getJSONArray("Data");
                            bbpsBillerCTGSarray.clear();
                            // The placeholder goes in first so the spinner's position 0 maps to it
                            // and real categories start at index 1.
                            bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select",""));
                            for(int i=0; i < data.length(); i++) {
                                bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"), data.getJSONObject(i).getString("Category_Value")));
                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>
                                    (getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayCTG(bbpsBillerCTGSarray));
                            adapterb.setDropDownViewResource
                                    (android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billerctg_selector.setAdapter(adapterb);
                            bbpsbillpay_billerctg_selector.setPositiveButton("OK");

                            // More than one entry means at least one real category; the first real
                            // one is held and the circle list is requested, so the process screen
                            // stays up until the circle response hides it.
                            if(bbpsBillerCTGSarray.size() > 1) {
                                BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(1).getCategory_Value();
                                getCircle();
                            } else {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                        } else {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if(api_name.equals("BillerList")) {
                        if(main_obj.getString("Status").equals("S")){
                            JSONArray data = main_obj.getJSONArray("Data");
                            bbpsBillerLISTSarray.clear();
                            for(int i=0; i < data.length(); i++) {
                                // Each biller element must carry billerId, billerName,
                                // billerCategoryName and billerCoverage; a missing key throws
                                // JSONException, which is caught below.
                                bbpsBillerLISTSarray.add(new BBPSBillerLIST(
                                        data.getJSONObject(i).getString("billerId"),
                                        data.getJSONObject(i).getString("billerName"),
                                        data.getJSONObject(i).getString("billerCategoryName"),
                                        data.getJSONObject(i).getString("billerCoverage")));
                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>
                                    (getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayLIST(bbpsBillerLISTSarray));
                            adapterb.setDropDownViewResource
                                    (android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billername_selector.setAdapter(adapterb);
                            bbpsbillpay_billername_selector.setPositiveButton("OK");

                            // Only the name is preset from the first biller. An empty list also
                            // clears the name and ID, so proceed cannot send an ID left over from
                            // an earlier category.
                            if(bbpsBillerLISTSarray.size() > 0) {
                                BBPSBillerName_selection = bbpsBillerLISTSarray.get(0).getBillerName();
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            } else {
                                BBPSBillerName_selection = "";
                                BBPSBillerID_value = "";
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                        } else {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if(api_name.equals("ListCircle")) {
                        if(main_obj.getString("Status").equals("S")){
                            JSONArray data = main_obj.getJSONArray("Data");
                            bBPSCircleLISTSarray.clear();
                            for(int i=0; i < data.length(); i++) {
                                // Each circle element must carry circleid, circlecode and
                                // circlename.
                                bBPSCircleLISTSarray.add(new BBPSCircleLIST(
                                        data.getJSONObject(i).getString("circleid"),
                                        data.getJSONObject(i).getString("circlecode"),
                                        data.getJSONObject(i).getString("circlename")));
                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>
                                    (getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayCIRCLE(bBPSCircleLISTSarray));
                            adapterb.setDropDownViewResource
                                    (android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billercircle_selector.setAdapter(adapterb);
                            bbpsbillpay_billercircle_selector.setPositiveButton("OK");

                            if(bBPSCircleLISTSarray.size() > 0) {
                                BBPScircle_selection = bBPSCircleLISTSarray.get(0).getCircleid();
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            } else {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                        } else {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if(api_name.equals("GetBillerDetails")){
                        if(main_obj.getString("Status").equals("S")) {
                            // Here Data is a single object, unlike the arrays in the other
                            // branches.
                            JSONObject datObj = main_obj.getJSONObject("Data");
                            Log.e("datObj", datObj.toString());
                            // responseMsg is a '|'-separated header followed by the biller JSON
                            String res = datObj.getString("responseMsg").substring(0, datObj.getString("responseMsg").indexOf("{\"billerId\":"));
                            Log.e("responseMsg", res);
                            String res_copy = res;

                            // '|' is swapped for '&' because String.split takes a regex, where a
                            // bare '|' matches the empty string and would split between every
                            // character. For a header such as "A|Y|B|text|" this gives
                            // ["A","Y","B","text"], because split drops trailing empty fields.
                            res = res.replace("|","&");

                            String[] resMsg = res.split("&");
                            // Field 1 equal to "Y" marks success; otherwise field 3 holds the
                            // message that is shown. A header with too few fields throws
                            // ArrayIndexOutOfBoundsException, which the general catch handles.
                            if(resMsg[1].equals("Y")) {
                                // Removing the header text leaves only the biller JSON object,
                                // which is then parsed.
                                String data = datObj.getString("responseMsg").replace(res_copy, "");
                                Log.e("objdata", data);
                                JSONObject obj = new JSONObject(data.substring(0));
                                Log.e("obj-json", obj.toString());


                                String billerId = obj.getString("billerId");
                                String billerName = obj.getString("billerName");
                                String billerCategoryName = obj.getString("billerCategoryName");
                                String billerMode = obj.getString("billerMode");
                                String billerAcceptsAdhoc = obj.getString("billerAcceptsAdhoc");
                                String parentBiller = obj.getString("parentBiller");
                                String parentBillerId = obj.getString("parentBillerId");
                                String billerOwnerShp = obj.getString("billerOwnerShp");
                                String billerEffctvFrom = obj.getString("billerEffctvFrom");
                                String billerEffctvTo = obj.getString("billerEffctvTo");

                                JSONArray billerCustomerParams = obj.getJSONArray("billerCustomerParams");
                                // Only the first customer parameter is passed on; an empty array
                                // makes getJSONObject(0) throw JSONException.
                                JSONObject params_obj = billerCustomerParams.getJSONObject(0);

                                // getString returns the text "null" for a JSON null, so both a
                                // JSON null and a literal "null" become an empty string for each
                                // of these four fields.
                                String paramName = params_obj.getString("paramName").equals("null") ? "" : params_obj.getString("paramName");
                                String dataType = params_obj.getString("dataType").equals("null") ? "" : params_obj.getString("dataType");
                                String optional = params_obj.getString("optional").equals("null") ? "" : params_obj.getString("optional");
                                String regex = params_obj.getString("regex").equals("null") ? "" : params_obj.getString("regex");

                                // The Bundle keys repeat the JSON field names and become the
                                // arguments of the new fragment.
                                Bundle bundle = new Bundle();
                                bundle.putString("billerId", billerId);
                                bundle.putString("billerName", billerName);
                                bundle.putString("billerCategoryName", billerCategoryName);
                                bundle.putString("billerMode", billerMode);
                                bundle.putString("billerAcceptsAdhoc", billerAcceptsAdhoc);
                                bundle.putString("parentBiller", parentBiller);
                                bundle.putString("parentBillerId", parentBillerId);
                                bundle.putString("billerOwnerShp", billerOwnerShp);
                                bundle.putString("billerEffctvFrom", billerEffctvFrom);
                                bundle.putString("billerEffctvTo", billerEffctvTo);
                                bundle.putString("paramName", paramName);
                                bundle.putString("dataType", dataType);
                                bundle.putString("optional", optional);
                                bundle.putString("regex", regex);
                                Fragment frag = new BBPDetailsFrag();
                                frag.setArguments(bundle);
                                // The detail fragment replaces whatever is in R.id.container, and
                                // the transaction goes on the back stack under this class name so
                                // Back returns to this screen.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag).addToBackStack(BBPSBillPayFrag.class.getName());
                                transaction.commit();
                            } else {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), resMsg[3]);
                            }
                        } else {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                } else {
                    bbpsbillpay_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch(Exception e) {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Sets api_name before the call so the reply is parsed as biller details; the ID sent is empty
     * if no biller was picked or the last biller list came back empty.
     */
    private void GetBillerDetails(){
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "GetBillerDetails";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetBillerDetails(BBPSBillerID_value, this);
            }
        } catch(Exception e) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Requested right after a category load succeeds; the request takes no category argument, and
     * its response ends the initial load chain.
     */
    private void getCircle(){
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "ListCircle";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.ListCircle(this);
            }
        } catch(Exception e) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Called from the category spinner with the chosen category's value; the response replaces the
     * biller list and the name spinner's entries.
     */
    private void getBillerList(String ctg){
        try {
            if(!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "BillerList";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.BillerList(ctg, this);
            }
        } catch(Exception e) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Maps each element to its display text in list order, so spinner position i shows element i;
     * an empty list gives an empty array and an empty spinner.
     */
    private String[] changeArrayCTG(ArrayList<BBPSBillerCTG> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getCategory_Text();
        }
        return string_array;
    }

    /**
     * Biller names in list order, the same order the name spinner's listener relies on when it
     * indexes bbpsBillerLISTSarray.
     */
    private String[] changeArrayLIST(ArrayList<BBPSBillerLIST> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getBillerName();
        }
        return string_array;
    }

    /**
     * Circle names in list order for the circle spinner.
     */
    private String[] changeArrayCIRCLE(ArrayList<BBPSCircleLIST> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getCirclename();
        }
        return string_array;
    }

}
