/*
 * Drives a bill-payment selection screen. Categories come from a JSON array passed in the fragment
 * arguments, while billers for a chosen category, the circle list and one biller's details are
 * fetched through BBPSAPIMethod, which hands raw replies back to getResponse with this fragment as
 * the callback. Before each request the calling method stores a key in api_name, and getResponse
 * picks its parser by that key, so only one request should be outstanding at a time. The overlay
 * bbpsbillpay_process_screen is shown while a request runs. The search button displays the chosen
 * biller, and proceed opens BBPDetailsFrag with the fetched details.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.BBPSAPIMethod;
import com.alvatra.vision.models.BBPSBillerCTG;
import com.alvatra.vision.models.BBPSBillerLIST;
import com.alvatra.vision.models.BBPSCircleLIST;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so BBPSAPIMethod can deliver each raw reply string back through
 * getResponse on this instance.
 */
public class BBPSBillPayFrag extends Fragment implements ApiDataInterface
{
    /**
     * Root view built in onCreateView; ButterKnife binds the annotated view fields and click
     * handlers against it.
     */
    private View Mroot;
    /**
     * Fragment arguments; parseBBPSCTGData reads the string under "data" as the category JSON
     * array.
     */
    private Bundle bundle;
    /**
     * Key of the request last sent. getResponse compares it with "BillerList", "ListCircle" and
     * "GetBillerDetails" to choose how to parse the reply, so it always reflects the latest
     * request rather than the one a reply belongs to.
     */
    private String api_name = "";

    /**
     * Scroll container that billersearch moves to the bottom once the result block becomes
     * visible.
     */
    @BindView(R.id.billpay_scroll)
    NestedScrollView billpay_scroll;

    /**
     * Loading overlay made visible when a request starts and hidden again by the reply handlers
     * and error paths.
     */
    @BindView(R.id.bbpsbillpay_process_screen)
    LinearLayout bbpsbillpay_process_screen;

    /**
     * Category spinner; position 0 is the "Select" placeholder added by parseBBPSCTGData, so real
     * categories start at position 1.
     */
    @BindView(R.id.bbpsbillpay_billerctg_selector)
    SearchableSpinner bbpsbillpay_billerctg_selector;
    /**
     * After a category pick this holds the category value, but the biller listener overwrites it
     * with the picked biller's category name, and that name is what billersearch displays.
     */
    private String BBPSBillerCTG_selection = "";

    @BindView(R.id.bbpsbillpay_billername_selector)
    SearchableSpinner bbpsbillpay_billername_selector;
    /**
     * Name of the picked biller, shown by billersearch in bbpsbillpay_billername_value.
     */
    private String BBPSBillerName_selection  = "";

    @BindView(R.id.bbpsbillpay_search_btn)
    Button bbpsbillpay_search_btn;

    /**
     * Result block shown by billersearch; both spinner listeners hide it on a new pick so stale
     * values do not stay on screen.
     */
    @BindView(R.id.bbpsbillpay_result_lay)
    LinearLayout bbpsbillpay_result_lay;

    @BindView(R.id.bbpsbillpay_billerctg_value)
    TextView bbpsbillpay_billerctg_value;

    @BindView(R.id.bbpsbillpay_billername_value)
    TextView bbpsbillpay_billername_value;

    @BindView(R.id.bbpsbillpay_billerid_value)
    TextView bbpsbillpay_billerid_value;
    /**
     * Biller id copied from the picked biller entry; GetBillerDetails passes it as the argument of
     * the detail request.
     */
    private String BBPSBillerID_value = "";

    @BindView(R.id.bbpsbillpay_billercircle_selector)
    SearchableSpinner bbpsbillpay_billercircle_selector;
    /**
     * Set from the first entry of the last successful ListCircle reply.
     */
    private String BBPScircle_selection  = "";

    @BindView(R.id.bbpsbillpay_proceed_btn)
    Button bbpsbillpay_proceed_btn;

    /**
     * Category entries in spinner order with the placeholder at index 0, so a spinner position
     * indexes this list directly.
     */
    private ArrayList<BBPSBillerCTG> bbpsBillerCTGSarray = new ArrayList<>();
    /**
     * Billers for the current category in spinner order; there is no placeholder here, so position
     * 0 is already a real biller.
     */
    private ArrayList<BBPSBillerLIST> bbpsBillerLISTSarray = new ArrayList<>();
    /**
     * Circles from the last ListCircle reply, kept in the same order as the circle spinner labels.
     */
    private ArrayList<BBPSCircleLIST> bBPSCircleLISTSarray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated without a parent; the returned view is attached to the container by the
        // fragment manager.
        Mroot = inflater.inflate(R.layout.fragment_bbpsbillpay, null);
        // Binding must come before the listeners are set, because the spinner and layout fields
        // are null until ButterKnife fills them.
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // A category change starts a biller request for that category and clears any result
        // already shown.
        bbpsbillpay_billerctg_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selection, long l) {
                // Position 0 is the placeholder, so no request is sent; the biller list is emptied
                // and the biller spinner gets an empty adapter so billers of an earlier category
                // disappear. BBPSBillerCTG_selection keeps its earlier value on this path.
                if ((selection == 0))
                {
                    bbpsBillerLISTSarray.clear();
                    ArrayAdapter<String> adapterb = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayLIST(bbpsBillerLISTSarray));
                    adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bbpsbillpay_billername_selector.setAdapter(adapterb);
                    bbpsbillpay_billername_selector.setPositiveButton("OK");
                }
                else
                {
                    // The spinner labels were built from this same list, so position n is list
                    // index n; picking position 2, for example, reads the second real category and
                    // requests its billers.
                    BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(selection).getCategory_Value();
                    getBillerList(BBPSBillerCTG_selection);
                }
                // isShown is true only while the block and all its ancestors are visible. A new
                // category makes the displayed biller stale, so the three fields and their text
                // views are blanked and the block hidden; the biller request above already
                // received the category value, so blanking the field here does not alter it.
                if (bbpsbillpay_result_lay.isShown())
                {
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
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A biller pick copies that entry's name, category name and id into the fields that
        // billersearch and GetBillerDetails read.
        bbpsbillpay_billername_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selection, long l) {
                // The biller list has no placeholder, so the position indexes bbpsBillerLISTSarray
                // directly. The category field takes the biller's category name here, replacing
                // the category value the category listener stored.
                BBPSBillerName_selection = bbpsBillerLISTSarray.get(selection).getBillerName();
                BBPSBillerCTG_selection = bbpsBillerLISTSarray.get(selection).getBillerCategoryName();
                BBPSBillerID_value = bbpsBillerLISTSarray.get(selection).getBillerId();
                // Unlike the category listener, only the text views are blanked; the fields keep
                // the new biller's values for the next search or detail request.
                if (bbpsbillpay_result_lay.isShown())
                {
                    bbpsbillpay_billerctg_value.setText("");
                    bbpsbillpay_billername_value.setText("");
                    bbpsbillpay_billerid_value.setText("");
                    bbpsbillpay_result_lay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Parsing runs after both listeners are registered. Any failure, such as missing arguments
        // or malformed JSON, is caught here and shown in an error dialog, and the view is still
        // returned.
        try
        {
            parseBBPSCTGData();
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return(Mroot);
    }

    /**
     * Only sends the detail request for BBPSBillerID_value; moving to the next screen happens
     * later in getResponse.
     */
    @OnClick(R.id.bbpsbillpay_proceed_btn)
    void bbpsProceed()
    {
        GetBillerDetails();
    }

    @OnClick(R.id.bbpsbillpay_search_btn)
    void billersearch()
    {
        // Position 0 is the "Select" placeholder; with no real category chosen, a message appears
        // and the result block stays hidden.
        if ((bbpsbillpay_billerctg_selector.getSelectedItemPosition() == 0))
        {
            AppUtilities.showMessageDialog(getActivity(), "Select Biller category.");
        }
        else
        {
            // Shows the stored fields, last set by the spinner listeners, instead of reading the
            // spinners again.
            bbpsbillpay_billerctg_value.setText(BBPSBillerCTG_selection);
            bbpsbillpay_billername_value.setText(BBPSBillerName_selection);
            bbpsbillpay_billerid_value.setText(BBPSBillerID_value);
            bbpsbillpay_result_lay.setVisibility(View.VISIBLE);
            // post defers the scroll until after the next layout pass, when the newly visible
            // result block has a measured height; scrolling immediately could stop short of it.
            billpay_scroll.post(new Runnable() {
                @Override
                public void run()
                {
                    billpay_scroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Fills the category spinner from the arguments, then starts the circle request when at least
     * one real category exists. Any parsing failure propagates to onCreateView, which reports it.
     */
    private void parseBBPSCTGData() throws Exception
    {
        JSONArray data = new JSONArray(bundle.getString("data"));

        bbpsBillerCTGSarray.clear();
        // The placeholder with an empty value sits at index 0 so the spinner opens on "Select" and
        // checks against position 0 detect that nothing is chosen; a data array of 3 categories
        // yields a list of 4 entries.
        bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select",""));

        for (int i=0; i < data.length(); i++)
        {
            // A missing "Category_Text" or "Category_Value" key in any entry throws JSONException
            // and aborts the whole fill.
            bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"), data.getJSONObject(i).getString("Category_Value")));

        }
        // Labels come from changeArrayCTG in list order, keeping spinner positions aligned with
        // list indices.
        ArrayAdapter<String> adapterb = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayCTG(bbpsBillerCTGSarray));
        adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bbpsbillpay_billerctg_selector.setAdapter(adapterb);
        bbpsbillpay_billerctg_selector.setPositiveButton("OK");
        // A size above 1 means at least one real category besides the placeholder. The value at
        // index 1 is stored without moving the spinner, and the circle request follows; with no
        // categories the overlay is hidden because no request is sent.
        if (bbpsBillerCTGSarray.size() > 1)
        {
            BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(1).getCategory_Value();
            getCircle();
        }
        else
        {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
        }
    }

    @Override
    public void getResponse(String response)
    {
        // This is a substring test, so any reply containing "Error: " anywhere is treated as a
        // failure and shown word for word.
        if (response.contains("Error: "))
        {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else
        {
            try
            {
                // A reply that is not a JSON array throws JSONException and ends in the matching
                // catch below.
                JSONArray parent_array = new JSONArray(response);
                // Only the first element is read. An empty array only hides the overlay.
                if (parent_array.length() != 0)
                {
                    // The first object is expected to carry "Status", plus "Data" on success or
                    // "Description" on failure; each branch reads these keys.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("ListBillerCategory"))
                    {
                        if (main_obj.getString("Status").equals("S"))
                        {
                            JSONArray data =  main_obj.getJSONArray("Data");
                            bbpsBillerCTGSarray.clear();
                            bbpsBillerCTGSarray.add(new BBPSBillerCTG("Select",""));

                            for (int i=0; i < data.length(); i++)
                            {
                                bbpsBillerCTGSarray.add(new BBPSBillerCTG(data.getJSONObject(i).getString("Category_Text"), data.getJSONObject(i).getString("Category_Value")));

                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayCTG(bbpsBillerCTGSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billerctg_selector.setAdapter(adapterb);
                            bbpsbillpay_billerctg_selector.setPositiveButton("OK");
                            if (bbpsBillerCTGSarray.size() > 1)
                            {
                                BBPSBillerCTG_selection = bbpsBillerCTGSarray.get(1).getCategory_Value();
                                getCircle();
                            }
                            else
                            {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                    else if (api_name.equals("BillerList"))
                    {
                        // As in the other branches, "Status" equal to "S" is success; any other
                        // status shows the reply's "Description" text.
                        if (main_obj.getString("Status").equals("S"))
                        {
                            JSONArray data =  main_obj.getJSONArray("Data");
                            bbpsBillerLISTSarray.clear();
                            for (int i=0; i < data.length(); i++)
                            {
                                // Every entry must carry all four keys; one missing key fails the
                                // whole list through the JSONException catch, leaving the list
                                // cleared or partly filled.
                                bbpsBillerLISTSarray.add(new BBPSBillerLIST(data.getJSONObject(i).getString("billerId"),
                                        data.getJSONObject(i).getString("billerName"),
                                        data.getJSONObject(i).getString("billerCategoryName"),
                                        data.getJSONObject(i).getString("billerCoverage")));

                            }
                            // A new adapter replaces the old one so the spinner shows exactly the
                            // new list; an empty Data array yields an empty spinner.
                            ArrayAdapter<String> adapterb = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayLIST(bbpsBillerLISTSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billername_selector.setAdapter(adapterb);
                            bbpsbillpay_billername_selector.setPositiveButton("OK");
                            // Both paths hide the overlay. They differ only in whether the name
                            // field takes the first biller's name or the name and id fields are
                            // blanked.
                            if (bbpsBillerLISTSarray.size() > 0)
                            {
                                BBPSBillerName_selection = bbpsBillerLISTSarray.get(0).getBillerName();
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                            else
                            {
                                BBPSBillerName_selection = "";
                                BBPSBillerID_value = "";
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                    else if (api_name.equals("ListCircle"))
                    {
                        if (main_obj.getString("Status").equals("S"))
                        {
                            JSONArray data =  main_obj.getJSONArray("Data");
                            bBPSCircleLISTSarray.clear();
                            for (int i=0; i < data.length(); i++)
                            {
                                // Each circle keeps its id, code and name; only the names become
                                // spinner labels.
                                bBPSCircleLISTSarray.add(new BBPSCircleLIST(data.getJSONObject(i).getString("circleid"),
                                        data.getJSONObject(i).getString("circlecode"),
                                        data.getJSONObject(i).getString("circlename")));

                            }
                            // Labels come from changeArrayCIRCLE in list order, so spinner
                            // position n is list index n.
                            ArrayAdapter<String> adapterb = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayCIRCLE(bBPSCircleLISTSarray));
                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            bbpsbillpay_billercircle_selector.setAdapter(adapterb);
                            bbpsbillpay_billercircle_selector.setPositiveButton("OK");
                            if (bBPSCircleLISTSarray.size() > 0)
                            {
                                BBPScircle_selection = bBPSCircleLISTSarray.get(0).getCircleid();
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                            else
                            {
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                    else if (api_name.equals("GetBillerDetails"))
                    {
                        if (main_obj.getString("Status").equals("S"))
                        {
                            JSONObject datObj = main_obj.getJSONObject("Data");
                            // responseMsg is a pipe-separated status prefix followed by the biller JSON
                            String res = datObj.getString("responseMsg").substring(0, datObj.getString("responseMsg").indexOf("{\"billerId\":"));
                            // The prefix with its pipes intact is kept so it can later be removed
                            // from the full message, leaving only the JSON text.
                            String res_copy = res;
                            // String.split takes a regular expression, in which a bare "|" is an
                            // empty alternation that splits between every character; swapping
                            // pipes for "&" first lets the split cut at the separators. For
                            // example, "a|Y|c|d" becomes "a&Y&c&d" and splits into four tokens,
                            // with "Y" at index 1.
                            res = res.replace("|","&");
                            String [] resMsg = res.split("&");
                            // The second token decides the outcome: "Y" goes on to parse the
                            // biller JSON, and anything else shows the fourth token. A prefix with
                            // too few tokens for the index being read throws, and the generic
                            // catch reports it.
                            if (resMsg[1].equals("Y"))
                            {
                                // Removing the saved prefix leaves the text from the biller JSON
                                // start onward, which is parsed as a single JSON object; replace
                                // removes every occurrence of the prefix, not just the first.
                                String data = datObj.getString("responseMsg").replace(res_copy,"");
                                JSONObject obj = new JSONObject(data.substring(0));
                                // Each getString throws JSONException when its key is absent, so a
                                // reply missing any of these fields shows an error dialog and
                                // opens no details screen.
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
                                JSONArray billerCustomerParams = obj.getJSONArray("billerCustomerParams");
                                // Five fixed parameter slots. Names default to "NA" and the other
                                // three fields to empty text, and these defaults are passed on
                                // unchanged for any slot the array does not fill.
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
                                // Array positions 0 to 4 are copied into slots 1 to 5. Later
                                // entries are ignored, and unfilled slots keep their defaults.
                                for (int i=0; i<billerCustomerParams.length(); i++)
                                {
                                    JSONObject params_obj = billerCustomerParams.getJSONObject(i);
                                    switch (i)
                                    {
                                        case 0:
                                            // org.json's getString turns a JSON null into the text
                                            // "null", so this comparison maps null values to the
                                            // slot defaults; an actual string "null" is mapped the
                                            // same way. A missing key still throws JSONException.
                                            if (params_obj.getString("paramName").equals("null"))
                                            {
                                                paramName1 = "NA";
                                            }
                                            else
                                            {
                                                paramName1 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null"))
                                            {
                                                dataType1 = "";
                                            }
                                            else
                                            {
                                                dataType1 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null"))
                                            {
                                                optional1 = "";
                                            }
                                            else
                                            {
                                                optional1 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null"))
                                            {
                                                regex1 = "";
                                            }
                                            else
                                            {
                                                regex1 = params_obj.getString("regex");
                                            }
                                            break;
                                        // Cases 1 to 4 repeat the slot 1 mapping for slots 2 to 5,
                                        // so any change to the null handling has to be made in all
                                        // five cases.
                                        case 1:
                                            if (params_obj.getString("paramName").equals("null"))
                                            {
                                                paramName2 = "NA";
                                            }
                                            else
                                            {
                                                paramName2 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null"))
                                            {
                                                dataType2 = "";
                                            }
                                            else
                                            {
                                                dataType2 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null"))
                                            {
                                                optional2 = "";
                                            }
                                            else
                                            {
                                                optional2 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null"))
                                            {
                                                regex2 = "";
                                            }
                                            else
                                            {
                                                regex2 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 2:
                                            if (params_obj.getString("paramName").equals("null"))
                                            {
                                                paramName3 = "NA";
                                            }
                                            else
                                            {
                                                paramName3 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null"))
                                            {
                                                dataType3 = "";
                                            }
                                            else
                                            {
                                                dataType3 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null"))
                                            {
                                                optional3 = "";
                                            }
                                            else
                                            {
                                                optional3 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null"))
                                            {
                                                regex3 = "";
                                            }
                                            else
                                            {
                                                regex3 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 3:
                                            if (params_obj.getString("paramName").equals("null"))
                                            {
                                                paramName4 = "NA";
                                            }
                                            else
                                            {
                                                paramName4 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null"))
                                            {
                                                dataType4 = "";
                                            }
                                            else
                                            {
                                                dataType4 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null"))
                                            {
                                                optional4 = "";
                                            }
                                            else
                                            {
                                                optional4 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null"))
                                            {
                                                regex4 = "";
                                            }
                                            else
                                            {
                                                regex4 = params_obj.getString("regex");
                                            }
                                            break;
                                        case 4:
                                            if (params_obj.getString("paramName").equals("null"))
                                            {
                                                paramName5 = "NA";
                                            }
                                            else
                                            {
                                                paramName5 = params_obj.getString("paramName");
                                            }
                                            if (params_obj.getString("dataType").equals("null"))
                                            {
                                                dataType5 = "";
                                            }
                                            else
                                            {
                                                dataType5 = params_obj.getString("dataType");
                                            }
                                            if (params_obj.getString("optional").equals("null"))
                                            {
                                                optional5 = "";
                                            }
                                            else
                                            {
                                                optional5 = params_obj.getString("optional");
                                            }
                                            if (params_obj.getString("regex").equals("null"))
                                            {
                                                regex5 = "";
                                            }
                                            else
                                            {
                                                regex5 = params_obj.getString("regex");
                                            }
                                            break;
                                    }
                                }
                                // This local Bundle shadows the arguments field of the same name,
                                // so this fragment's arguments stay untouched; it becomes the
                                // argument set of the details screen.
                                Bundle bundle = new Bundle();
                                bundle.putString("billerId", billerId);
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

                                // Slots 1 to 5 are stored under keys ending in a to e; for
                                // example, slot 3's name goes to "paramNamec" and its regex to
                                // "regexc".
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

                                // Replaces the fragment in R.id.container with the details screen.
                                // Adding the transaction to the back stack under this class's name
                                // lets Back return to this selection screen.
                                Fragment frag = new BBPDetailsFrag();
                                frag.setArguments(bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag).addToBackStack(BBPSBillPayFrag.class.getName());
                                transaction.commit();
                            }
                            else
                            {
                                // A status other than "Y" hides the overlay and shows the fourth
                                // token of the prefix as the message.
                                bbpsbillpay_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), resMsg[3]);
                            }
                        }
                        else
                        {
                            bbpsbillpay_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                }
                else
                {
                    bbpsbillpay_process_screen.setVisibility(View.GONE);
                }
            }
            catch (JSONException e)
            {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e)
            {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Requests details for the stored biller id. When offline only a message appears, and the
     * overlay's visibility is left as it is.
     */
    private void GetBillerDetails()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                // api_name is set before the call so getResponse parses the reply as biller
                // details; a reply to an earlier request that arrives after this point is parsed
                // as biller details too.
                api_name = "GetBillerDetails";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetBillerDetails(BBPSBillerID_value, this);
            }
        }
        catch (Exception e)
        {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Loads the circle list. Unlike the other two request methods, it also hides the overlay when
     * the device is offline.
     */
    private void getCircle()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                bbpsbillpay_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                // Setting the key switches getResponse to the circle parser for the next reply.
                api_name = "ListCircle";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.ListCircle(this);
            }
        }
        catch (Exception e)
        {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Fetches billers for the given category value; getResponse replaces bbpsBillerLISTSarray and
     * the biller spinner with the reply.
     */
    private void getBillerList(String ctg)
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                // Setting the key switches getResponse to the biller-list parser; it overwrites
                // any key set by an earlier request still in flight.
                api_name = "BillerList";
                bbpsbillpay_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.BillerList(ctg, this);
            }
        }
        catch (Exception e)
        {
            bbpsbillpay_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Builds spinner labels in list order so label i belongs to entry i; an empty list gives an
     * empty array and an empty spinner.
     */
    private String[] changeArrayCTG(ArrayList<BBPSBillerCTG> array)
    {
        String[] string_array = new String[array.size()];
        for(int i=0;i<array.size();i++)
        {
            string_array[i] = array.get(i).getCategory_Text();
        }
        return string_array;
    }

    /**
     * Same mapping for billers, using each biller's name as its label.
     */
    private String[] changeArrayLIST(ArrayList<BBPSBillerLIST> array)
    {
        String[] string_array = new String[array.size()];
        for(int i=0;i<array.size();i++)
        {
            string_array[i] = array.get(i).getBillerName();
        }
        return string_array;
    }

    /**
     * Same mapping for circles, using each circle's name as its label.
     */
    private String[] changeArrayCIRCLE(ArrayList<BBPSCircleLIST> array)
    {
        String[] string_array = new String[array.size()];
        for(int i=0;i<array.size();i++)
        {
            string_array[i] = array.get(i).getCirclename();
        }
        return string_array;
    }
}
