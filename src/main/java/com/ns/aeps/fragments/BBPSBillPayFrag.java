/*
 * Lets the user pick a bill-payment biller through three searchable spinners (category, biller,
 * circle), fetch that biller's details and open BBPDetailsFrag with them. Categories come from the
 * "data" argument. Choosing a category requests its billers, and choosing a biller stores its
 * name, category and id. The search button shows the stored values and the proceed button requests
 * details. Every reply arrives in getResponse, which parses it according to api_name, so each
 * request method sets api_name before calling BBPSAPIMethod. The three lists back their spinners
 * index for index, and the selection strings carry choices between listeners, buttons and
 * requests.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;
import com.ns.aeps.models.BBPSBillerCTG;
import com.ns.aeps.models.BBPSBillerLIST;
import com.ns.aeps.models.BBPSCircleLIST;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every network reply through the ApiDataInterface callback getResponse, so one instance
 * handles all four request kinds in turn.
 */
public class BBPSBillPayFrag extends Fragment implements ApiDataInterface {
    /**
     * Root view handed back to the framework; ButterKnife binds the annotated fields against it.
     */
    private View Mroot;
    /**
     * Arguments given at creation; parseBBPSCTGData reads the category JSON text from its "data"
     * key.
     */
    private Bundle bundle;
    /**
     * Name of the request sent last. getResponse compares it with ListBillerCategory, BillerList,
     * ListCircle and GetBillerDetails to pick a parser, so a reply arriving while it holds any
     * other value, such as the initial empty string, is parsed as an array but otherwise ignored.
     */
    private String api_name = "";
    /**
     * Category_Value of the chosen category, later overwritten with the chosen biller's category
     * name by the biller listener; this is the value the search panel shows.
     */
    private String BBPSBillerCTG_selection = "";
    /**
     * Display name of the chosen biller, preset to the first biller of each BillerList reply and
     * then set by the biller listener.
     */
    private String BBPSBillerName_selection = "";
    /**
     * Id of the chosen biller; this is the only value GetBillerDetails sends.
     */
    private String BBPSBillerID_value = "";
    /**
     * Written only from the first circle of a ListCircle reply, because the circle spinner has no
     * selection listener here.
     */
    private String BBPScircle_selection = "";
    /**
     * The three result labels are filled by the search button and blanked whenever a selection
     * changes while they are shown.
     */
    @BindView(R.id.bbpsbillpay_billerctg_value)
    TextView bbpsbillpay_billerctg_value;
    @BindView(R.id.bbpsbillpay_billername_value)
    TextView bbpsbillpay_billername_value;
    @BindView(R.id.bbpsbillpay_billerid_value)
    TextView bbpsbillpay_billerid_value;
    @BindView(R.id.bbpsbillpay_billerctg_selector)
    SearchableSpinner bbpsbillpay_billerctg_selector;
    @BindView(R.id.bbpsbillpay_billername_selector)
    SearchableSpinner bbpsbillpay_billername_selector;
    @BindView(R.id.bbpsbillpay_billercircle_selector)
    SearchableSpinner bbpsbillpay_billercircle_selector;
    @BindView(R.id.bbpsbillpay_search_btn)
    Button bbpsbillpay_search_btn;
    /**
     * Panel holding the three result labels; whether it is shown is what both selection listeners
     * check before resetting it.
     */
    @BindView(R.id.bbpsbillpay_result_lay)
    LinearLayout bbpsbillpay_result_lay;
    /**
     * Progress overlay: each request method shows it, and reply handling hides it once no further
     * request follows.
     */
    @BindView(R.id.bbpsbillpay_process_screen)
    LinearLayout bbpsbillpay_process_screen;
    @BindView(R.id.bbpsbillpay_proceed_btn)
    Button bbpsbillpay_proceed_btn;
    /**
     * Scrolled to the bottom after a search so the result panel comes into view.
     */
    @BindView(R.id.billpay_scroll)
    NestedScrollView billpay_scroll;
    /**
     * Backs the category spinner. Once filled, index 0 is the "Select" placeholder with an empty
     * value, so a spinner position equals a list index.
     */
    private ArrayList<BBPSBillerCTG> bbpsBillerCTGSarray = new ArrayList<>();
    /**
     * Backs the biller spinner, with no placeholder; it is emptied when the placeholder category
     * is chosen.
     */
    private ArrayList<BBPSBillerLIST> bbpsBillerLISTSarray = new ArrayList<>();
    /**
     * Backs the circle spinner, with no placeholder, filled by ListCircle replies.
     */
    private ArrayList<BBPSCircleLIST> bBPSCircleLISTSarray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_bbpsbillpay, null);
        // Must run before any bound field is used below; it fills the @BindView fields and wires
        // the @OnClick methods.
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // Choosing a category either clears the billers or requests the ones for that category,
        // and it invalidates any shown result.
        bbpsbillpay_billerctg_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select" placeholder. Instead of a request, the biller spinner
                // gets an adapter over the emptied list so no billers from an earlier category
                // stay selectable.
                if (position == 0) {
                    bbpsBillerLISTSarray.clear();
                    ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                            changeArrayLIST(bbpsBillerLISTSarray));
                    adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bbpsbillpay_billername_selector.setAdapter(adapterb);
                    bbpsbillpay_billername_selector.setPositiveButton("OK");
                } else {
                    // The position maps straight into the list because the adapter was built from
                    // it in the same order; the request result is handled later in getResponse.
                    BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(position).getCategory_Value();
                    getBillerList(BBPSBillerCTG_selection);
                }
                // A change of category invalidates a shown result, so the stored category, name
                // and id and their labels are blanked and the panel hidden. This runs after the
                // branch above, so the category value just stored is cleared as well, though the
                // biller request has already been sent with it.
                if (bbpsbillpay_result_lay.isShown()) {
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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Choosing a biller only stores its values; nothing is requested until proceed is pressed.
        bbpsbillpay_billername_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The biller's own category name replaces the Category_Value set by the category
                // listener, so a later search shows this name. Position indexes the list directly
                // because the adapter was built from it in order.
                BBPSBillerName_selection = bbpsBillerLISTSarray.get(position).getBillerName();
                BBPSBillerCTG_selection = bbpsBillerLISTSarray.get(position).getBillerCategoryName();
                BBPSBillerID_value = bbpsBillerLISTSarray.get(position).getBillerId();
                // Unlike the category listener, this blanks only the labels and hides the panel;
                // the newly chosen values stay stored for the next search.
                if (bbpsbillpay_result_lay.isShown()) {
                    bbpsbillpay_billerctg_value.setText("");
                    bbpsbillpay_billername_value.setText("");
                    bbpsbillpay_billerid_value.setText("");
                    bbpsbillpay_result_lay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A missing arguments bundle, a missing "data" key or malformed JSON ends here as an error
        // dialog instead of aborting view creation.
        try {
            parseBBPSCTGData();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    /**
     * Starts the details request for the stored biller id; the reply is handled in getResponse.
     */
    @OnClick(R.id.bbpsbillpay_proceed_btn)
    void bbpsProceed() {
        GetBillerDetails();
    }

    /**
     * Fills and reveals the result panel from the stored selections, refusing while the category
     * spinner is on its placeholder.
     */
    @OnClick(R.id.bbpsbillpay_search_btn)
    void billersearch() {
        // Position 0 is the "Select" entry. Only the category spinner is checked here, so an empty
        // biller list still passes, with blank name and id.
        if (bbpsbillpay_billerctg_selector.getSelectedItemPosition() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Select Biller category.");
        } else {
            bbpsbillpay_billerctg_value.setText(BBPSBillerCTG_selection);
            bbpsbillpay_billername_value.setText(BBPSBillerName_selection);
            bbpsbillpay_billerid_value.setText(BBPSBillerID_value);
            bbpsbillpay_result_lay.setVisibility(View.VISIBLE);
            // Posting defers the scroll until the panel, just made visible, has been laid out, so
            // fullScroll reaches the real bottom.
            billpay_scroll.post(new Runnable() {
                public void run() {
                    billpay_scroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Fills the category spinner from the "data" argument, a JSON array of objects each holding
     * Category_Text and Category_Value, then asks for circles. The same steps run on a
     * ListBillerCategory reply in getResponse.
     */
    private void parseBBPSCTGData() throws Exception {
        JSONArray data = new JSONArray(bundle.getString("data"));
        bbpsBillerCTGSarray.clear();
        // The placeholder goes first so that real categories start at index 1.
        bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select", ""));
        for (int i = 0; i < data.length(); i++) {
            bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"),
                    data.getJSONObject(i).getString("Category_Value")));
        }
        ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                changeArrayCTG(bbpsBillerCTGSarray));
        adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbpsbillpay_billerctg_selector.setAdapter(adapterb);
        bbpsbillpay_billerctg_selector.setPositiveButton("OK");
        // A size above 1 means at least one real category. For example, 3 objects give size 4, so
        // the value at index 1 is stored and the circle request keeps the progress screen up. With
        // no categories nothing more is requested, so the screen is hidden here.
        if (bbpsBillerCTGSarray.size() > 1) {
            BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(1).getCategory_Value();
            getCircle();
        } else {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
        }
    }

    /**
     * Single callback for all four requests. A reply is either error text containing "Error: " or
     * a JSON array whose element 0 holds Status, Description and Data.
     */
    @Override
    public void getResponse(String response) {
        // Error text is shown as it is and never parsed.
        if (response.contains("Error: ")) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array matches no branch and only hides the progress screen.
                // Every reply is expected to wrap its result in element 0.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Same steps as parseBBPSCTGData, but it reads Data from the reply. Status "S"
                    // marks success, and any other status shows Description instead.
                    if (api_name.equals("ListBillerCategory")) {
                        if (main_obj.getString("Status").equals("S")) {
                            JSONArray data = main_obj.getJSONArray("Data");
                            bbpsBillerCTGSarray.clear();
                            bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select", ""));
                            for (int i = 0; i < data.length(); i++) {
                                bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"),
                                        data.getJSONObject(i).getString("Category_Value")));
                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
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
                        if (main_obj.getString("Status").equals("S")) {
                            JSONArray data = main_obj.getJSONArray("Data");
                            bbpsBillerLISTSarray.clear();
                            for (int i = 0; i < data.length(); i++) {
                                bbpsBillerLISTSarray.add(new BBPSBillerLIST(data.getJSONObject(i).getString("billerId"),
                                        data.getJSONObject(i).getString("billerName"), data.getJSONObject(i).getString("billerCategoryName"),
                                        data.getJSONObject(i).getString("billerCoverage")));
                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                    changeArrayLIST(bbpsBillerLISTSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billername_selector.setAdapter(adapterb);
                            bbpsbillpay_billername_selector.setPositiveButton("OK");
                            // Only the name is preset from the first biller; id and category keep
                            // their earlier values until the biller listener sets them. An empty
                            // list blanks name and id, so a following details request sends an
                            // empty id rather than the previous biller's.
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
                    } else if (api_name.equals("ListCircle")) {
                        if (main_obj.getString("Status").equals("S")) {
                            JSONArray data = main_obj.getJSONArray("Data");
                            bBPSCircleLISTSarray.clear();
                            for (int i = 0; i < data.length(); i++) {
                                bBPSCircleLISTSarray.add(new BBPSCircleLIST(data.getJSONObject(i).getString("circleid"),
                                        data.getJSONObject(i).getString("circlecode"), data.getJSONObject(i).getString("circlename")));
                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                    changeArrayCIRCLE(bBPSCircleLISTSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billercircle_selector.setAdapter(adapterb);
                            bbpsbillpay_billercircle_selector.setPositiveButton("OK");
                            // The first circle's id becomes the selection. Either way no further
                            // request follows, so the progress screen is hidden.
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
                    } else if (api_name.equals("GetBillerDetails")) {
                        if (main_obj.getString("Status").equals("S")) {
                            JSONObject datObj = main_obj.getJSONObject("Data");
                            // responseMsg is a pipe-separated text prefix followed by the biller
                            // JSON, which starts at {"billerId":. The prefix is everything before
                            // that marker. If the marker is absent, indexOf gives -1, substring
                            // throws, and the general catch below shows the error.
                            String res = datObj.getString("responseMsg").substring(0, datObj.getString("responseMsg").indexOf("{\"billerId\":"));
                            String res_copy = res;
                            // String.split takes a regular expression in which "|" means
                            // alternation, so pipes are first turned into the plain "&". For
                            // example, the prefix "A|Y|B|Msg" becomes "A&Y&B&Msg" and splits into
                            // {"A","Y","B","Msg"}, giving resMsg[1] = "Y" and resMsg[3] = "Msg".
                            // Any "&" already in the prefix splits too.
                            res = res.replace("|", "&");
                            String[] resMsg = res.split("&");
                            // Field 1 equal to "Y" lets the details be opened; any other value
                            // shows field 3 as the message.
                            if (resMsg[1].equals("Y")) {
                                // Removing every occurrence of the prefix leaves only the JSON
                                // object text, which is parsed as it is.
                                String data = datObj.getString("responseMsg").replace(res_copy, "");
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
                                // The biller's input parameters; up to five are flattened into
                                // numbered slots.
                                JSONArray billerCustomerParams = obj.getJSONArray("billerCustomerParams");
                                // Defaults for slots with no parameter: name "NA", other
                                // attributes empty.
                                String paramName1 = "NA", paramName2 = "NA", paramName3 = "NA", paramName4 = "NA", paramName5 = "NA";
                                String dataType1 = "", dataType2 = "", dataType3 = "", dataType4 = "", dataType5 = "";
                                String optional1 = "", optional2 = "", optional3 = "", optional4 = "", optional5 = "";
                                String regex1 = "", regex2 = "", regex3 = "", regex4 = "", regex5 = "";
                                for (int i = 0; i < billerCustomerParams.length(); i++) {
                                    JSONObject params_obj = billerCustomerParams.getJSONObject(i);
                                    // Only indices 0 to 4 are copied, into slots 1 to 5.
                                    // Parameters at any other index leave their slot at the
                                    // defaults set above.
                                    switch (i) {
                                        case 0:
                                            // org.json's getString renders a JSON null as the text
                                            // "null". Here and in the branches below, that text is
                                            // mapped back to the slot's default.
                                            if (params_obj.getString("paramName").equals("null")) {
                                                paramName1 = "NA";
                                            } else {
                                                paramName1 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")) {
                                                dataType1 = "";
                                            } else {
                                                dataType1 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")) {
                                                optional1 = "";
                                            } else {
                                                optional1 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")) {
                                                regex1 = "";
                                            } else {
                                                regex1 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 1:
                                            if (params_obj.getString("paramName").equals("null")) {
                                                paramName2 = "NA";
                                            } else {
                                                paramName2 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")) {
                                                dataType2 = "";
                                            } else {
                                                dataType2 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")) {
                                                optional2 = "";
                                            } else {
                                                optional2 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")) {
                                                regex2 = "";
                                            } else {
                                                regex2 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 2:
                                            if (params_obj.getString("paramName").equals("null")) {
                                                paramName3 = "NA";
                                            } else {
                                                paramName3 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")) {
                                                dataType3 = "";
                                            } else {
                                                dataType3 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")) {
                                                optional3 = "";
                                            } else {
                                                optional3 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")) {
                                                regex3 = "";
                                            } else {
                                                regex3 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 3:
                                            if (params_obj.getString("paramName").equals("null")) {
                                                paramName4 = "NA";
                                            } else {
                                                paramName4 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")) {
                                                dataType4 = "";
                                            } else {
                                                dataType4 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")) {
                                                optional4 = "";
                                            } else {
                                                optional4 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")) {
                                                regex4 = "";
                                            } else {
                                                regex4 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 4:
                                            if (params_obj.getString("paramName").equals("null")) {
                                                paramName5 = "NA";
                                            } else {
                                                paramName5 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null")) {
                                                dataType5 = "";
                                            } else {
                                                dataType5 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null")) {
                                                optional5 = "";
                                            } else {
                                                optional5 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null")) {
                                                regex5 = "";
                                            } else {
                                                regex5 = params_obj.getString("regex");
                                            }
                                            break;
                                    }
                                }
                                // A new Bundle local to this block, not the arguments field. Slots
                                // 1 to 5 go under keys ending in a to e, so slot 3's name is
                                // stored as paramNamec.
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
                                bundle.putString("fetchRequirement", fetchRequirement);
                                bundle.putString("paramNamea", paramName1);
                                bundle.putString("dataTypea", dataType1);
                                bundle.putString("optionala", optional1);
                                bundle.putString("regexa", regex1);
                                bundle.putString("paramNameb", paramName2);
                                bundle.putString("dataTypeb", dataType2);
                                bundle.putString("optionalb", optional2);
                                bundle.putString("regexb", regex2);
                                bundle.putString("paramNamec", paramName3);
                                bundle.putString("dataTypec", dataType3);
                                bundle.putString("optionalc", optional3);
                                bundle.putString("regexc", regex3);
                                bundle.putString("paramNamed", paramName4);
                                bundle.putString("dataTyped", dataType4);
                                bundle.putString("optionald", optional4);
                                bundle.putString("regexd", regex4);
                                bundle.putString("paramNamee", paramName5);
                                bundle.putString("dataTypee", dataType5);
                                bundle.putString("optionale", optional5);
                                bundle.putString("regexe", regex5);
                                // Opens BBPDetailsFrag with every value above as its arguments.
                                Fragment frag = new BBPDetailsFrag();
                                frag.setArguments(bundle);
                                // Replaces whatever sits in R.id.container and records this
                                // class's name on the back stack, so Back returns to this screen.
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
                // A JSONException and any other exception are handled alike: the progress screen
                // is hidden and the exception shown.
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    /**
     * Sends the stored biller id for details. When offline it only shows a message and leaves the
     * progress screen as it was.
     */
    private void GetBillerDetails() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "GetBillerDetails";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetBillerDetails(BBPSBillerID_value, this);
            }
        } catch (Exception e) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Requests the circle list. It is called while the progress screen may still be up after the
     * categories are filled, and unlike the other request methods it hides that screen when
     * offline.
     */
    private void getCircle() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "ListCircle";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.ListCircle(this);
            }
        } catch (Exception e) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Requests the billers of the given Category_Value; offline, it only shows a message.
     */
    private void getBillerList(String ctg) {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "BillerList";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.BillerList(ctg, this);
            }
        } catch (Exception e) {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Maps each category to its display text in the same order, so spinner positions match list
     * indexes; an empty list gives an empty array.
     */
    private String[] changeArrayCTG(ArrayList<BBPSBillerCTG> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getCategory_Text();
        }
        return string_array;
    }

    /**
     * Maps each biller to its name in list order; the empty list used for the placeholder category
     * gives an empty array.
     */
    private String[] changeArrayLIST(ArrayList<BBPSBillerLIST> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getBillerName();
        }
        return string_array;
    }

    /**
     * Maps each circle to its name in list order so the circle spinner matches
     * bBPSCircleLISTSarray index for index.
     */
    private String[] changeArrayCIRCLE(ArrayList<BBPSCircleLIST> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getCirclename();
        }
        return string_array;
    }
}
