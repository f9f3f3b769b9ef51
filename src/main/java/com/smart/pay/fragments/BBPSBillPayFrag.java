/*
 * Drives a bill-payment lookup screen in three steps. The user picks a biller category, then a
 * biller from the list fetched for that category, and the fragment then fetches that biller's full
 * details and hands them to BBPDetailsFrag. onCreateView wires the spinners and builds the
 * category list from the "data" argument. Every later request goes through BBPSAPIMethod with this
 * fragment as callback, so each reply lands in getResponse, which reads api_name to decide how to
 * parse it. For that reason api_name must be set before each request is sent. Spinner choices are
 * mirrored into String fields: the search button displays them and the proceed button sends the
 * biller ID.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;
import com.smart.pay.models.BBPSBillerCTG;
import com.smart.pay.models.BBPSBillerLIST;
import com.smart.pay.models.BBPSCircleLIST;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that BBPSAPIMethod can hand the raw reply text of each request
 * back through getResponse.
 */
public class BBPSBillPayFrag extends Fragment implements ApiDataInterface {

    private View Mroot;

    /**
     * Progress overlay. Each request helper shows it just before sending, and getResponse hides it
     * on error replies, empty lists and finished list loads.
     */
    @BindView(R.id.bbpsbillpay_process_screen)
    LinearLayout bbpsbillpay_process_screen;

    @BindView(R.id.billpay_scroll)
    NestedScrollView billpay_scroll;

    @BindView(R.id.bbpsbillpay_billerctg_selector)
    SearchableSpinner bbpsbillpay_billerctg_selector;

    @BindView(R.id.bbpsbillpay_billername_selector)
    SearchableSpinner bbpsbillpay_billername_selector;

    @BindView(R.id.bbpsbillpay_billercircle_selector)
    SearchableSpinner bbpsbillpay_billercircle_selector;

    @BindView(R.id.bbpsbillpay_search_btn)
    Button bbpsbillpay_search_btn;

    /**
     * Summary block filled by billersearch. Both spinner listeners empty and hide it when a new
     * choice is made while it is on screen, so it does not outlive a change of selection.
     */
    @BindView(R.id.bbpsbillpay_result_lay)
    LinearLayout bbpsbillpay_result_lay;

    @BindView(R.id.bbpsbillpay_proceed_btn)
    Button bbpsbillpay_proceed_btn;

    @BindView(R.id.bbpsbillpay_billerctg_value)
    TextView bbpsbillpay_billerctg_value;

    @BindView(R.id.bbpsbillpay_billername_value)
    TextView bbpsbillpay_billername_value;

    @BindView(R.id.bbpsbillpay_billerid_value)
    TextView bbpsbillpay_billerid_value;

    /**
     * Name of the request sent last. getResponse compares it with "ListBillerCategory",
     * "BillerList", "ListCircle" and "GetBillerDetails" to choose a parser. With any other value,
     * a parsed reply array is left unhandled and the overlay stays as it was.
     */
    private String api_name = "";
    /**
     * Current choices, stored as strings so billersearch can display them and bbpsProceed can send
     * the biller ID. An empty string stands for "nothing chosen".
     */
    private String BBPSBillerCTG_selection = "";
    private String BBPSBillerName_selection = "";
    private String BBPSBillerID_value = "";
    /**
     * Set to the circle id at index 0 each time the circle list loads.
     */
    private String BBPScircle_selection = "";

    /**
     * Model lists behind the three spinners. Each list is turned into a display array in the same
     * order, so a spinner position is also an index into its list. The category list has a
     * "Select" placeholder at index 0; the biller and circle lists do not.
     */
    private ArrayList<BBPSBillerCTG> bbpsBillerCTGSarray = new ArrayList<>();
    private ArrayList<BBPSBillerLIST> bbpsBillerLISTSarray = new ArrayList<>();
    private ArrayList<BBPSCircleLIST> bBPSCircleLISTSarray = new ArrayList<>();

    /**
     * Arguments given at creation. Only the "data" string, a JSON array of categories, is read
     * from it.
     */
    private Bundle bundle;

    /**
     * Empty public constructor, which the framework needs to re-create the fragment. All inputs
     * arrive through setArguments instead.
     */
    public BBPSBillPayFrag(){}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and then bound, so every @BindView field points
        // at a view inside this layout.
        Mroot = inflater.inflate(R.layout.fragment_bbpsbillpay,null);
        ButterKnife.bind(this,Mroot);
        bundle = getArguments();


        // Position 0 is the "Select" placeholder, so choosing it empties the biller spinner by
        // giving it an adapter over the cleared list. Any other position requests that category's
        // billers, and their reply refills the biller spinner in getResponse.
        bbpsbillpay_billerctg_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,int position, long id){

                if (position == 0){
                    bbpsBillerLISTSarray.clear();
                    ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item,
                            changeArrayLIST(bbpsBillerLISTSarray));
                    adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bbpsbillpay_billername_selector.setAdapter(adapterb);
                    bbpsbillpay_billername_selector.setPositiveButton("OK");

                }else {
                    // The spinner position is a valid index here because the adapter was built
                    // from this same list, placeholder included.
                    BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(position).getCategory_Value();
                    getBillerList(BBPSBillerCTG_selection);
                }

                // A summary still on screen would no longer match the new category, so it is
                // emptied and hidden and the three selection strings are reset. In this case the
                // category value stored just above is emptied as well.
                if (bbpsbillpay_result_lay.isShown()){
                    BBPSBillerCTG_selection = "";
                    BBPSBillerName_selection = "";
                    BBPSBillerID_value = "";

                    bbpsbillpay_billerctg_value.setText(BBPSBillerCTG_selection);
                    bbpsbillpay_billername_value.setText(BBPSBillerName_selection);
                    bbpsbillpay_billerid_value.setText(BBPSBillerID_value);

                    bbpsbillpay_result_lay.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Copies the name, category and ID of the chosen biller. The ID is what GetBillerDetails
        // later sends. The biller list has no placeholder, so position 0 here is a real biller.
        bbpsbillpay_billername_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView,int position, long id){

                BBPSBillerName_selection = bbpsBillerLISTSarray.get(position).getBillerName();
                BBPSBillerCTG_selection = bbpsBillerLISTSarray.get(position).getBillerCategoryName();
                BBPSBillerID_value = bbpsBillerLISTSarray.get(position).getBillerId();

                // Only the displayed text is cleared, not the stored strings, because those were
                // just refreshed from the newly chosen biller.
                if (bbpsbillpay_result_lay.isShown()){
                    bbpsbillpay_billerctg_value.setText("");
                    bbpsbillpay_billername_value.setText("");
                    bbpsbillpay_billerid_value.setText("");

                    bbpsbillpay_result_lay.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // A missing argument bundle or malformed "data" JSON throws here. The exception is shown
        // in an error dialog and the view is still returned, with empty spinners.
        try {
            parseBBPSCTGData();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(),e);
        }



        return Mroot;
    }

    /**
     * Sends the stored biller ID for a details lookup. The move to the details screen happens only
     * later, when getResponse parses a successful reply.
     */
    @OnClick(R.id.bbpsbillpay_proceed_btn)
            void bbpsProceed(){
        GetBillerDetails();
    }

    /**
     * Refuses to show a summary while the category spinner is still on the placeholder at position
     * 0. Otherwise it copies the stored choices into the summary, reveals it and scrolls down to
     * it.
     */
    @OnClick(R.id.bbpsbillpay_search_btn)
    void billersearch(){

        if (bbpsbillpay_billerctg_selector.getSelectedItemPosition() == 0){
            AppUtilities.showMessageDialog(getActivity(),"Select Biller category." );
        }else {

                bbpsbillpay_billerctg_value.setText(BBPSBillerCTG_selection);
                bbpsbillpay_billername_value.setText(BBPSBillerName_selection);
                bbpsbillpay_billerid_value.setText(BBPSBillerID_value);

                bbpsbillpay_result_lay.setVisibility(View.VISIBLE);

                // The scroll is posted so it runs after the next layout pass has measured the
                // newly visible summary. Run at once, fullScroll would use the old content height.
                billpay_scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        billpay_scroll.fullScroll(View.FOCUS_DOWN);
                    }
                });

        }
    }



    /**
     * Builds the category spinner from the "data" argument, a JSON array of objects with
     * Category_Text and Category_Value. For example, two categories give a list of three entries:
     * "Select" at 0 and the two categories at 1 and 2. If there is at least one real category, the
     * value at index 1 becomes the stored selection and the circle list is requested. With none,
     * the overlay is hidden, since no request follows.
     */
    private void parseBBPSCTGData() throws Exception{
        JSONArray data = new JSONArray(bundle.getString("data"));

        bbpsBillerCTGSarray.clear();

        // Placeholder at index 0 with an empty value. The position-0 checks in the category
        // listener and in billersearch rely on it.
        bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select",""));

        for (int i = 0; i < data.length(); i++) {
            bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"),data.getJSONObject(i).getString("Category_Value")));
        }

        ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                changeArrayCTG(bbpsBillerCTGSarray));
        adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbpsbillpay_billerctg_selector.setAdapter(adapterb);
        bbpsbillpay_billerctg_selector.setPositiveButton("OK");

        if (bbpsBillerCTGSarray.size() > 1) {
            BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(1).getCategory_Value();
            getCircle();
        } else {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
        }

    }

    /**
     * Callback for every request this fragment sends. A reply containing "Error: " is shown as it
     * is. Otherwise the reply must be a JSON array whose first object carries Status, plus Data or
     * Description. Status "S" leads to the parser chosen by api_name, and any other status shows
     * Description. Parse failures hide the overlay and show the exception.
     */
    @Override
    public void getResponse(String response) {

        if (response.contains("Error: ")) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {
                JSONArray parent_array = new JSONArray(response);

                // Only the first object of the reply array is read. An empty array only hides the
                // progress screen.
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // Rebuilds the category list from the reply's Data array, with the same
                    // placeholder, preselection and circle request as parseBBPSCTGData.
                    if (api_name.equals("ListBillerCategory")) {

                        if (main_obj.getString("Status").equals("S")) {

                            JSONArray data = main_obj.getJSONArray("Data");

                            bbpsBillerCTGSarray.clear();

                            bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select",""));

                            for (int i = 0; i < data.length(); i++) {
                                bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"),data.getJSONObject(i).getString("Category_Value")));
                            }

                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    changeArrayCTG(bbpsBillerCTGSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billerctg_selector.setAdapter(adapterb);
                            bbpsbillpay_billerctg_selector.setPositiveButton("OK");

                            if (bbpsBillerCTGSarray.size() > 1) {
                                BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(1).getCategory_Value();
                                getCircle();
                            } else {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }

                        } else {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if (api_name.equals("BillerList")) {

                        // Fills the biller list without a placeholder, so its spinner starts on a
                        // real biller. Only that biller's name is preset here; its ID and category
                        // come from the biller spinner's listener. An empty list also empties the
                        // stored name and ID.
                        if (main_obj.getString("Status").equals("S")) {

                            JSONArray data = main_obj.getJSONArray("Data");

                            bbpsBillerLISTSarray.clear();

                            for (int i = 0; i < data.length(); i++) {
                                bbpsBillerLISTSarray.add(new BBPSBillerLIST(data.getJSONObject(i).getString("billerId"),
                                        data.getJSONObject(i).getString("billerName"),
                                        data.getJSONObject(i).getString("billerCategoryName"),
                                        data.getJSONObject(i).getString("billerCoverage")));
                            }

                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    changeArrayLIST(bbpsBillerLISTSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billername_selector.setAdapter(adapterb);
                            bbpsbillpay_billername_selector.setPositiveButton("OK");

                            if (bbpsBillerLISTSarray.size() > 0) {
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
                    }else if (api_name.equals("ListCircle")) {

                        // Fills the circle spinner from circleid, circlecode and circlename. Rows
                        // display circlename, and the first circleid becomes the stored circle.
                        if (main_obj.getString("Status").equals("S")) {

                            JSONArray data = main_obj.getJSONArray("Data");

                            bBPSCircleLISTSarray.clear();

                            for (int i = 0; i < data.length(); i++) {
                                bBPSCircleLISTSarray.add(new BBPSCircleLIST(data.getJSONObject(i).getString("circleid"),
                                        data.getJSONObject(i).getString("circlecode"),
                                        data.getJSONObject(i).getString("circlename")));
                            }

                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item,
                                    changeArrayCIRCLE(bBPSCircleLISTSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billercircle_selector.setAdapter(adapterb);
                            bbpsbillpay_billercircle_selector.setPositiveButton("OK");

                            if (bBPSCircleLISTSarray.size() > 0) {
                                BBPScircle_selection = bBPSCircleLISTSarray.get(0).getCircleid();

                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            } else {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }

                        } else {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }else if (api_name.equals("GetBillerDetails")) {

                        if (main_obj.getString("Status").equals("S")) {

                            JSONObject datObj = main_obj.getJSONObject("Data");

                            // responseMsg is a "|"-separated status prefix followed by the biller JSON
                            String res = datObj.getString("responseMsg").substring(0,datObj.getString("responseMsg").indexOf("{\"billerId\":"));
                            // The prefix is kept unchanged so it can be stripped from responseMsg
                            // below. Turning "|" into "&" before splitting avoids passing "|" to
                            // split, where the regex would match the empty string and cut between
                            // every character.
                            String res_copy = res;
                            res = res.replace("|","&");
                            // For a prefix "A|Y|B|text|", the split gives "A", "Y", "B", "text"
                            // (the trailing empty string is dropped). Index 1 is the flag tested
                            // next, and index 3 is the message shown when the flag is not "Y". If
                            // the billerId marker is absent, indexOf returns -1 and substring
                            // throws, which the generic catch turns into an error dialog.
                            String[] resMsg = res.split("&");

                            if (resMsg[1].equals("Y")) {

                                // Removing every copy of the prefix leaves only the JSON object
                                // that begins at the billerId key, which is parsed next.
                                String data = datObj.getString("responseMsg").replace(res_copy,"");


                                JSONObject obj = new JSONObject(data.substring(0));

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

                                String fetchRequirement = obj.getString("fetchRequirement");

                                // Each element describes one input the biller asks for, with
                                // paramName, dataType, optional and regex fields.
                                JSONArray billerCustomerParams = obj.getJSONArray("billerCustomerParams");

                                // Defaults for the five parameter slots: "NA" marks an absent
                                // parameter name, and empty strings mark absent details. The next
                                // screen receives these for any slot the reply leaves unfilled.
                                String paramName1 = "NA";
                                String paramName2 = "NA";
                                String paramName3 = "NA";
                                String paramName4 = "NA";
                                String paramName5 = "NA";

                                String dataType1 = "";
                                String dataType2 = "";
                                String dataType3 = "";
                                String dataType4 = "";
                                String dataType5 = "";

                                String optional1 = "";
                                String optional2 = "";
                                String optional3 = "";
                                String optional4 = "";
                                String optional5 = "";

                                String regex1 = "";
                                String regex2 = "";
                                String regex3 = "";
                                String regex4 = "";
                                String regex5 = "";


                                // Indices 0 to 4 are copied into slots 1 to 5. Unfilled slots
                                // keep their defaults, and any parameter past the fifth is
                                // ignored.
                                for (int i = 0; i < billerCustomerParams.length(); i++) {
                                    JSONObject params_obj = billerCustomerParams.getJSONObject(i);

                                    switch (i){
                                        case 0:
                                            // On a JSON null, org.json's getString returns the
                                            // text "null". That text is mapped back to the slot
                                            // default here and in each field below, so it never
                                            // reaches the next screen as a real value.
                                            if (params_obj.getString("paramName").equals("null")){
                                                paramName1 = "NA";
                                            }else {
                                                paramName1 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")){
                                                dataType1 = "";
                                            }else {
                                                dataType1 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")){
                                                optional1 = "";
                                            }else {
                                                optional1 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")){
                                                regex1 = "";
                                            }else {
                                                regex1 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 1:
                                            if (params_obj.getString("paramName").equals("null")){
                                                paramName2 = "NA";
                                            }else {
                                                paramName2 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")){
                                                dataType2 = "";
                                            }else {
                                                dataType2 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")){
                                                optional2 = "";
                                            }else {
                                                optional2 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")){
                                                regex2 = "";
                                            }else {
                                                regex2 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 2:
                                            if (params_obj.getString("paramName").equals("null")){
                                                paramName3 = "NA";
                                            }else {
                                                paramName3 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")){
                                                dataType3 = "";
                                            }else {
                                                dataType3 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")){
                                                optional3 = "";
                                            }else {
                                                optional3 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")){
                                                regex3 = "";
                                            }else {
                                                regex3 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 3:
                                            if (params_obj.getString("paramName").equals("null")){
                                                paramName4 = "NA";
                                            }else {
                                                paramName4 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")){
                                                dataType4 = "";
                                            }else {
                                                dataType4 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")){
                                                optional4 = "";
                                            }else {
                                                optional4 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")){
                                                regex4 = "";
                                            }else {
                                                regex4 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 4:
                                            if (params_obj.getString("paramName").equals("null")){
                                                paramName5 = "NA";
                                            }else {
                                                paramName5 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")){
                                                dataType5 = "";
                                            }else {
                                                dataType5 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")){
                                                optional5 = "";
                                            }else {
                                                optional5 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")){
                                                regex5 = "";
                                            }else {
                                                regex5 = params_obj.getString("regex");
                                            }
                                            break;
                                    }
                                }


                                // A new local Bundle, separate from the field of the same name,
                                // carries the biller and parameter details. Slots 1 to 5 map to
                                // the key suffixes a to e; for example, the third parameter's
                                // regex travels as "regexc".
                                Bundle bundle = new Bundle();
                                bundle.putString("billerId",billerId);
                                bundle.putString("billerName",billerName);
                                bundle.putString("billerCategoryName",billerCategoryName);
                                bundle.putString("billerMode",billerMode);
                                bundle.putString("billerAcceptsAdhoc",billerAcceptsAdhoc);

                                bundle.putString("parentBiller",parentBiller);
                                bundle.putString("parentBillerId",parentBillerId);
                                bundle.putString("billerOwnerShp",billerOwnerShp);
                                bundle.putString("billerEffctvFrom",billerEffctvFrom);
                                bundle.putString("billerEffctvTo",billerEffctvTo);

                                bundle.putString("fetchRequirement",fetchRequirement);

                                bundle.putString("paramNamea",paramName1);
                                bundle.putString("dataTypea",dataType1);
                                bundle.putString("optionala",optional1);
                                bundle.putString("regexa",regex1);

                                bundle.putString("paramNameb",paramName2);
                                bundle.putString("dataTypeb",dataType2);
                                bundle.putString("optionalb",optional2);
                                bundle.putString("regexb",regex2);

                                bundle.putString("paramNamec",paramName3);
                                bundle.putString("dataTypec",dataType3);
                                bundle.putString("optionalc",optional3);
                                bundle.putString("regexc",regex3);

                                bundle.putString("paramNamed",paramName4);
                                bundle.putString("dataTyped",dataType4);
                                bundle.putString("optionald",optional4);
                                bundle.putString("regexd",regex4);

                                bundle.putString("paramNamee",paramName5);
                                bundle.putString("dataTypee",dataType5);
                                bundle.putString("optionale",optional5);
                                bundle.putString("regexe",regex5);


                                // Replaces the fragment in R.id.container and records the
                                // transaction on the back stack under this class's name, so Back
                                // returns to this fragment. The progress overlay is not hidden on
                                // this path.
                                Fragment frag = new BBPDetailsFrag();
                                frag.setArguments(bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                                transaction.replace(R.id.container, frag)
                                        .addToBackStack(BBPSBillPayFrag.class.getName());
                                transaction.commit();

                            }else {
                                // The flag at split index 1 is not "Y", so the message at index 3
                                // is shown instead of moving on.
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
            }catch (Exception e) {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * Requests details for the stored biller ID. api_name is set before the call so getResponse
     * parses the reply as details. With no network, only a dialog is shown and nothing is sent.
     */
    private void GetBillerDetails(){
        try{
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }else{
                api_name = "GetBillerDetails";

                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetBillerDetails(BBPSBillerID_value,BBPSBillPayFrag.this);
            }
        }catch (Exception e){
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }




    /**
     * Requests the circle list, with "ListCircle" recorded first so the reply is parsed as
     * circles. With no network, it also hides the overlay, which parseBBPSCTGData and the category
     * branch of getResponse leave unchanged when they call here.
     */
    private void getCircle(){
        try{
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }else{
                api_name = "ListCircle";

                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.ListCircle(BBPSBillPayFrag.this);
            }
        }catch (Exception e){
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }


    /**
     * Requests the billers for ctg, which is the Category_Value of the chosen spinner row. With no
     * network, only a dialog is shown and the overlay is not touched.
     */
    private void getBillerList(String ctg){
        try{
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }else{
                api_name = "BillerList";

                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.BillerList(ctg,BBPSBillPayFrag.this);
            }
        }catch (Exception e){
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }


    /**
     * Maps categories to their display text in list order, so spinner position i shows list item
     * i. An empty list gives an empty array.
     */
    private String[] changeArrayCTG(ArrayList<BBPSBillerCTG> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getCategory_Text();
        }
        return string_array;
    }

    /**
     * Maps billers to their names in list order. This keeps spinner positions valid as indices
     * into bbpsBillerLISTSarray for the biller listener.
     */
    private String[] changeArrayLIST(ArrayList<BBPSBillerLIST> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getBillerName();
        }
        return string_array;
    }

    /**
     * Maps circles to their names in list order. The circleid stays in the model list, at the same
     * index as the displayed name.
     */
    private String[] changeArrayCIRCLE(ArrayList<BBPSCircleLIST> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getCirclename();
        }
        return string_array;
    }

}
