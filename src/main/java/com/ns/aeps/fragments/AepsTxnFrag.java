/*
 * Runs one Aadhaar-enabled payment transaction inside a fragment: it loads transaction types and
 * banks from the server, captures a fingerprint through an external RD service app, encrypts the
 * Aadhaar or virtual id, submits the transaction and opens a receipt screen. All server replies
 * come back through the single getResponse callback, which uses the api_tag field to tell which
 * request was answered. So every request must set api_tag before it is sent, and the startup
 * requests run in a fixed chain: transaction types first, then banks. The scan result arrives in
 * onActivityResult, which fills fid_data and fid_dc. submit only proceeds once isValidate has
 * checked those fields and produced the encrypted id.
 */
package com.ns.aeps.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.AepsApiMethod;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.models.AepsBankData;
import com.ns.aeps.models.AepsTxnType;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Acts as its own ApiDataInterface, so the list requests and the transaction request all report to
 * getResponse on this instance.
 */
public class AepsTxnFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Names the request in flight ("getTxnType", "BANK" or "txn"). getResponse branches on it, so
     * it must be assigned before each AepsApiMethod call, not after.
     */
    private String api_tag = "";
    private ArrayList<AepsTxnType> aepsTxnTypes = new ArrayList<>();
    private ArrayList<AepsBankData> aepsbankData = new ArrayList<>();
    /**
     * Device tag that picks the capture app in getScan. It keeps this starting value until the
     * device spinner reports a selection.
     */
    private String fid_Tag = "Morpho";
    /**
     * Raw PID XML returned by the capture app. It is empty until a scan succeeds, and it is
     * emptied again on a device change or after a completed transaction.
     */
    private String fid_data = "";
    /**
     * The dc attribute read from the PID XML's DeviceInfo element. isValidate refuses to submit
     * while it is empty.
     */
    private String fid_dc = "";
    /**
     * Bank IIN of the selected bank. It is empty until the bank list loads, and isValidate rejects
     * the empty value with "Kindly select bank".
     */
    private String bankid = "";
    /**
     * Id of the selected transaction type. The value "31" switches to a path where the amount
     * field is hidden and the amount is sent as "0".
     */
    private String txnType_id = "";
    /**
     * Upper-case hex ciphertext of the Aadhaar or virtual id. It is written by
     * changeByteFromOriginal during isValidate and then sent by submit.
     */
    private String encriptaadhar = "";
    /**
     * Either "aadhar" or "virtual", set by the radio group. It selects which length rule and which
     * messages isValidate applies.
     */
    private String aadhar_tag = "aadhar";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the layout's root layout parameters are not resolved
        // against the container.
        Mroot = inflater.inflate(R.layout.fragment_aeps_txn, null);
        ButterKnife.bind(this, Mroot);
        // Stored so that bindEvent can pass this fragment as the callback for the first list
        // request.
        apiDataInterface = this;
        bindEvent();
        return Mroot;
    }

    /**
     * Submit handler. It validates the form, which also encrypts the id, then sends the
     * transaction with api_tag "txn" so that getResponse builds the receipt. The progress overlay
     * is shown here and is hidden only by getResponse.
     */
    @OnClick(R.id.aeps_submit_btn)
    void submit() {
        if (isValidate()) {
            api_tag = "txn";
            try {
                aeps_process_screen.setVisibility(View.VISIBLE);
                // For type "31" the amount field is hidden, so the literal "0" is sent in its
                // place. Every other type sends the typed amount, which isValidate has already
                // checked.
                if (txnType_id.equals("31")) {
                    AepsApiMethod.AEPSTransaction(aeps_mobile_input.getText().toString(), encriptaadhar, txnType_id, bankid, "0", aeps_name_input.getText().toString(), fid_data, aeps_fid_selector.getSelectedItem().toString(), fid_dc, this);

                } else {
                    AepsApiMethod.AEPSTransaction(aeps_mobile_input.getText().toString(), encriptaadhar, txnType_id, bankid, aeps_amount_input.getText().toString(), aeps_name_input.getText().toString(), fid_data, aeps_fid_selector.getSelectedItem().toString(), fid_dc, this);

                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @BindView(R.id.aeps_mobile_input)
    EditText aeps_mobile_input;
    @BindView(R.id.aeps_aadhar_input)
    EditText aeps_aadhar_input;
    @BindView(R.id.aeps_amount_input)
    EditText aeps_amount_input;
    @BindView(R.id.aeps_fid_selector)
    SearchableSpinner aeps_fid_selector;
    @BindView(R.id.aeps_submit_btn)
    Button aeps_submit_btn;
    @BindView(R.id.aeps_name_input)
    EditText aeps_name_input;
    @BindView(R.id.aeps_txntype_selector)
    SearchableSpinner aeps_txntype_selector;
    @BindView(R.id.aeps_bank_selector)
    SearchableSpinner aeps_bank_selector;
    @BindView(R.id.aeps_scan_indcator)
    ImageView aeps_scan_indcator;
    @BindView(R.id.aeps_scan_btn)
    Button aeps_scan_btn;
    @BindView(R.id.aeps_process_screen)
    LinearLayout aeps_process_screen;

    @BindView(R.id.aeps_scroll)
    NestedScrollView aeps_scroll;

    @BindView(R.id.aeps_aadhar_rgrp)
    RadioGroup aeps_aadhar_rgrp;

    /**
     * Resets the form after a transaction that returned a non-empty txnstatus. It points bankid
     * and txnType_id back at the first list entries, the same way the BANK branch of getResponse
     * does right after loading.
     */
    private void clearControl() {
        // Both lists must be non-empty before reading index 0. If either is empty, the ids keep
        // their current values and only the inputs are cleared.
        if (aepsbankData.size() > 0 && aepsTxnTypes.size() > 0) {
            bankid = aepsbankData.get(0).getBankiin();

            txnType_id = aepsTxnTypes.get(0).getTxntypeid();
            if (txnType_id.equals("31")) {
                aeps_amount_input.setVisibility(View.GONE);
            }
        }
        aeps_mobile_input.setText("");
        aeps_name_input.setText("");
        aeps_aadhar_input.setText("");

        // Clearing the scan fields means the next submit fails with "Kindly scan finger" until a
        // new capture is made.
        fid_data = "";
        fid_dc = "";
        encriptaadhar = "";
        aeps_amount_input.setText("");
    }

    /**
     * Checks the form in a fixed order inside an else-if chain, so at most one message dialog
     * appears and it names the first failing field. Only when every check passes does it encrypt
     * the id; the last test reads encriptaadhar, which that encryption step writes.
     */
    private Boolean isValidate() {
        Boolean flag = true;

        // Type "31" runs the same checks as the other branch but skips both amount checks, because
        // no amount is entered for it.
        if (txnType_id.equals("31")) {
            if (bankid.equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Kindly select bank");
            } else if (aeps_mobile_input.getText().toString().equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is " + " mandatory");
            } else if (aeps_mobile_input.getText().toString().length() < 10) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is " + " invalid");
            } else if (aeps_name_input.getText().toString().equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Name is mandatory");
            } else if (aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("aadhar")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is mandatory");
            } else if (aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("virtual")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is mandatory");
            } else if (aadhar_tag.equals("aadhar") && (aeps_aadhar_input.getText().toString().length() < 12)) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is invalid");
            } else if (aadhar_tag.equals("virtual") && (aeps_aadhar_input.getText().toString().length() < 16)) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is invalid");
            } else if (fid_data.equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Kindly scan finger");
            } else if (fid_dc.equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Fid data could not fetch");
            } else {
                // Uses the key and IV from AppGlobal. The result is stored in encriptaadhar rather
                // than returned, which is why the next line checks that field.
                changeByteFromOriginal(aeps_aadhar_input.getText().toString(), AppGlobal.strKey, AppGlobal.strIV);
                if (encriptaadhar.equals("")) {
                    flag = false;
                    AppUtilities.showMessageDialog(getActivity(), "Encryption failed...");
                }
            }
        } else {
            if (bankid.equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Kindly select bank");
            } else if (aeps_mobile_input.getText().toString().equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is " + " mandatory");
            } else if (aeps_mobile_input.getText().toString().length() < 10) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is " + " invalid");
            } else if (aeps_name_input.getText().toString().equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Name is mandatory");
            } else if (aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("aadhar")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is mandatory");
            } else if (aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("virtual")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is mandatory");
            } else if (aadhar_tag.equals("aadhar") && (aeps_aadhar_input.getText().toString().length() < 12)) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is invalid");
            } else if (aadhar_tag.equals("virtual") && (aeps_aadhar_input.getText().toString().length() < 16)) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is invalid");
            } else if (aeps_amount_input.getText().toString().equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory");
            } else if (parseAmount(aeps_amount_input.getText().toString()) < 100) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Minimum Txn Amount is 100 Rs");
            } else if (fid_data.equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Kindly scan finger");
            } else if (fid_dc.equals("")) {
                flag = false;
                AppUtilities.showMessageDialog(getActivity(), "Fid data could not fetch");
            } else {
                changeByteFromOriginal(aeps_aadhar_input.getText().toString(), AppGlobal.strKey, AppGlobal.strIV);
                if (encriptaadhar.equals("")) {
                    flag = false;
                    AppUtilities.showMessageDialog(getActivity(), "Encryption failed...");
                }
            }
        }
        return flag;
    }

    /**
     * Whole-rupee parse that returns 0 on any NumberFormatException. That covers decimals, signs
     * combined with stray text, and values beyond int range such as "3000000000".
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Encrypts the UTF-8 bytes of the id with aesEncrypt and stores the result as upper-case hex
     * in encriptaadhar. Only the encoding exception is caught here.
     */
    private void changeByteFromOriginal(String data, String key, String iv) {
        try {
            byte[] inputData = data.getBytes("UTF-8");
            byte[] inputDecKey = key.getBytes("UTF-8");
            byte[] inputIV = iv.getBytes("UTF-8");
            // With a 16-byte IV, CBC mode with PKCS7 padding is used. A 12-character Aadhaar (12
            // bytes) pads to one 16-byte block, giving 32 hex characters. A 16-character virtual
            // id fills a whole block, so padding adds a second block, giving 32 bytes and 64 hex
            // characters.
            byte[] encryption = aesEncrypt(inputData, inputDecKey, inputIV);
            final char[] hexArray = "0123456789ABCDEF".toCharArray();
            char[] hexChars = new char[encryption.length * 2];
            for (int j = 0; j < encryption.length; j++) {
                // Masking with 0xFF turns the signed byte into the range 0 to 255 before splitting
                // it. For example, byte -85 becomes 171 (0xAB): the high nibble 10 maps to 'A' and
                // the low nibble 11 maps to 'B'.
                int v = encryption[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            encriptaadhar = new String(hexChars);
        } catch (UnsupportedEncodingException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * AES encryption helper that returns the ciphertext, or null in three cases: the key length is
     * not 16, 24 or 32 bytes; a non-null IV is not 16 bytes; or cipher setup or encryption throws.
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key, byte[] iv) {
        byte[] encryptedData = null;
        if ((key != null) && ((key.length == 16) || (key.length == 24) || (key.length == 32)) && ((iv == null) || (iv.length == 16))) {

            Cipher cipher;
            try {
                // A non-null IV selects CBC mode. A null IV falls through to ECB mode, which takes
                // no IV in init.
                if (iv != null) {
                    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES/CBC/PKCS7Padding");
                    cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    IvParameterSpec ivSpec = new IvParameterSpec(iv);
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

                } else {
                    SecretKeySpec skeySpec = new SecretKeySpec(key, "AES/ECB/PKCS7Padding");
                    cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                }
            } catch (Exception e) {
                return null;
            }

            try {
                // doFinal applies the padding, so the output is always a whole number of 16-byte
                // blocks and at least one block long.
                encryptedData = cipher.doFinal(data);
            } catch (Exception e) {
                return null;
            }
        }
        return encryptedData;
    }

    /**
     * Sends the standard RD service capture intent to the capture app package that matches
     * fid_Tag. The result comes back through onActivityResult with request code 123. If the
     * package is not installed, it opens that package's app store page instead. A tag with no
     * branch here starts no capture.
     */
    @OnClick(R.id.aeps_scan_btn)
    void getScan() {
        if (fid_Tag.equals("Morpho")) {
            try {

                Intent intent = new Intent();
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.scl.rdservice");
                // The PidOptions XML sent to the capture app requests a single finger (fCount="1")
                // and no iris capture. The attribute sets differ slightly between devices.
                intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"> <Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" format=\"1\" pidVer=\"2.0\" timeout=\"15\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/> <Demo></Demo>  <CustOpts></CustOpts></PidOptions>");
                // Request code 123 must match the check in onActivityResult; otherwise the scan
                // result is ignored.
                startActivityForResult(intent, 123);

            } catch (ActivityNotFoundException e) {
                // Reached only when no activity can handle the capture intent. A failure to open
                // the store page is shown as a message dialog.
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                    startActivity(browserIntent);
                } catch (Exception ex) {
                    AppUtilities.showMessageDialog(getActivity(), ex.getMessage());
                }
            }
        } else if (fid_Tag.equals("Mantra")) {
            try {

                Intent intent = new Intent();
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.mantra.rdservice");
                intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/></PidOptions>");
                startActivityForResult(intent, 123);


            } catch (ActivityNotFoundException e) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                    startActivity(browserIntent);
                } catch (Exception ex) {
                    AppUtilities.showMessageDialog(getActivity(), ex.getMessage());
                }
            }
        } else if (fid_Tag.equals("PB-510")) {
            try {

                Intent intent = new Intent();
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.precision.pb510.rdservice");
                intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/></PidOptions>");
                startActivityForResult(intent, 123);


            } catch (ActivityNotFoundException e) {
                try {
                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.precision.pb510.rdservice"));
                    startActivity(browserIntent);
                } catch (Exception ex) {
                    AppUtilities.showMessageDialog(getActivity(), ex.getMessage());
                }
            }
        }

    }

    /**
     * Wires the listeners for the id-type radio group and the three spinners, then starts the
     * startup request chain by asking for the transaction types. Each listener writes the state
     * fields that isValidate and submit read later.
     */
    private void bindEvent() {
        aeps_aadhar_input.setHint(R.string.aeps_aadhar);
        aeps_aadhar_rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.aeps_aadhar_rbtn) {
                    InputFilter[] filterArray = new InputFilter[1];
                    // Replacing the filters caps the input at 12 characters for an Aadhaar number
                    // or 16 for a virtual id, matching the minimums in isValidate. Any text
                    // already typed is not trimmed by the new filter.
                    filterArray[0] = new InputFilter.LengthFilter(12);
                    aeps_aadhar_input.setFilters(filterArray);
                    aeps_aadhar_input.setHint("");
                    aeps_aadhar_input.setHint(R.string.aeps_aadhar);
                    aadhar_tag = "aadhar";
                } else if (checkedId == R.id.aeps_virtualid_rbtn) {
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(16);
                    aeps_aadhar_input.setFilters(filterArray);
                    aeps_aadhar_input.setHint("");
                    aeps_aadhar_input.setHint(R.string.tag_virtualid);
                    aadhar_tag = "virtual";
                }
            }
        });
        aeps_txntype_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used as an index into aepsTxnTypes. This works because
                // the adapter in getResponse is built from that same list in the same order.
                txnType_id = aepsTxnTypes.get(position).getTxntypeid();
                if (txnType_id.equals("31")) {
                    aeps_amount_input.setVisibility(View.GONE);
                    // For type "31" the Aadhaar field is the last input, so the keyboard action
                    // becomes Done. For other types it becomes Next, moving focus to the amount
                    // field that is made visible here.
                    aeps_aadhar_input.setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    aeps_aadhar_input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    aeps_amount_input.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        aeps_bank_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the spinner position as an index into aepsbankData, which relies on the
                // same order as the adapter built in the BANK branch of getResponse.
                bankid = aepsbankData.get(position).getBankiin();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        aeps_fid_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any recognised device change clears fid_data and fid_dc, so a scan made with one
                // device is never submitted under another device's name.
                if (aeps_fid_selector.getSelectedItem().toString().equals("Morpho")) {
                    fid_Tag = "Morpho";
                    fid_data = "";
                    fid_dc = "";
                } else if (aeps_fid_selector.getSelectedItem().toString().equals("Mantra")) {
                    fid_Tag = "Mantra";
                    fid_data = "";
                    fid_dc = "";
                } else if (aeps_fid_selector.getSelectedItem().toString().equals("PB-510")) {
                    fid_Tag = "PB-510";
                    fid_data = "";
                    fid_dc = "";
                } else if (aeps_fid_selector.getSelectedItem().toString().equals("CSD 200")) {
                    fid_Tag = "CSD 200";
                    fid_data = "";
                    fid_dc = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        try {
            // Without a network connection no request is sent and the progress overlay is never
            // shown. The lists stay empty until the fragment is recreated.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                aeps_process_screen.setVisibility(View.VISIBLE);
                // Sets the tag before the call so that getResponse treats the reply as the type
                // list. That branch then starts the bank request itself.
                api_tag = "getTxnType";
                AepsApiMethod.ListTxnType_Bank("TXNTYPE", apiDataInterface);
            }
        } catch (Exception e) {
            aeps_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Single callback for every request made by this fragment. Replies containing "Error: " go
     * straight to a dialog. Any other reply is parsed as a JSON array whose first object is read,
     * and api_tag decides how that object is handled. Any exception while parsing hides the
     * progress overlay and shows an error dialog.
     */
    @Override
    public void getResponse(String response) {
        Log.e(api_tag, response);
        // A transport-level error is reported as plain text rather than JSON, so it is checked
        // before any parsing is attempted.
        if (response.contains("Error: ")) {
            aeps_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of "F" stops the chain and shows the server's description.
                    // Otherwise the type list is rebuilt, bound to its spinner, and the bank
                    // request is started, with the progress overlay still showing.
                    if (api_tag.equals("getTxnType")) {
                        if (main_obj.get("status").toString().equals("F")) {
                            aeps_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray DATA_obj = main_obj.getJSONArray("data");
                            aepsTxnTypes.clear();
                            for (int i = 0; i < DATA_obj.length(); i++) {
                                aepsTxnTypes.add(new AepsTxnType(DATA_obj.getJSONObject(i).getString("txntypeid"), DATA_obj.getJSONObject(i).getString("txntype")));

                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayTxnType(aepsTxnTypes));

                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            aeps_txntype_selector.setAdapter(adapter);
                            aeps_txntype_selector.setPositiveButton("OK");

                            // Moving api_tag to "BANK" before the call is what sends the next
                            // reply into the bank branch below.
                            api_tag = "BANK";
                            AepsApiMethod.ListTxnType_Bank("BANK", this);
                        }
                    } else if (api_tag.equals("BANK")) {
                        if (main_obj.get("status").toString().equals("F")) {
                            aeps_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The bank reply ends the startup chain, so the overlay is hidden here
                            // whether the list is empty or not.
                            aeps_process_screen.setVisibility(View.GONE);
                            JSONArray DATA_obj = main_obj.getJSONArray("data");
                            aepsbankData.clear();
                            for (int i = 0; i < DATA_obj.length(); i++) {
                                aepsbankData.add(new AepsBankData(DATA_obj.getJSONObject(i).getString("bankiin"), DATA_obj.getJSONObject(i).getString("bankname")));

                            }
                            ArrayAdapter<String> adapterb = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArrayBank(aepsbankData));

                            adapterb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            aeps_bank_selector.setAdapter(adapterb);
                            aeps_bank_selector.setPositiveButton("OK");
                            // Preselects the first bank and the first type so that a user who
                            // never touches the spinners still has valid ids. The same rule is
                            // repeated in clearControl.
                            if (aepsbankData.size() > 0  && aepsTxnTypes.size()>0) {
                                bankid = aepsbankData.get(0).getBankiin();

                                txnType_id = aepsTxnTypes.get(0).getTxntypeid();
                                if(txnType_id.equals("31")){
                                    aeps_amount_input.setVisibility(View.GONE);
                                }
                            }

                        }

                    } else if (api_tag.equals("txn")) {
                        // AEPSTXNRECEIPT
                        Fragment frag = new AepsTxnReceipt();
                        // A failed transaction reads the "status" and "description" keys. A
                        // successful one reads "txnstatus" and "txndescription". Both branches
                        // copy the txnid, accbalance and rrnumber values, plus the on-screen
                        // amount, type and bank, into the receipt arguments.
                        if (main_obj.get("status").toString().equals("F")) {
                            aeps_process_screen.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("Status", main_obj.getString("status"));
                            bundle.putString("descr", main_obj.getString("description"));
                            bundle.putString("txnid", main_obj.getString("txnid"));
                            bundle.putString("accbalance", main_obj.getString("accbalance"));
                            bundle.putString("rrnumber", main_obj.getString("rrnumber"));
                            // The amount is read from the field before any clearControl call in
                            // the success branch empties it. For type "31" this field is hidden,
                            // so the value passed is whatever text it held.
                            bundle.putString("txnamount", aeps_amount_input.getText().toString());
                            bundle.putString("txntype", aeps_txntype_selector.getSelectedItem().toString());
                            bundle.putString("bank", aeps_bank_selector.getSelectedItem().toString());
                            bundle.putString("txnType_id", txnType_id);
                            frag.setArguments(bundle);
                        } else {
                            aeps_process_screen.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("Status", main_obj.getString("txnstatus"));
                            bundle.putString("descr", main_obj.getString("txndescription"));
                            bundle.putString("txnid", main_obj.getString("txnid"));
                            bundle.putString("accbalance", main_obj.getString("accbalance"));
                            bundle.putString("rrnumber", main_obj.getString("rrnumber"));
                            bundle.putString("txnamount", aeps_amount_input.getText().toString());
                            bundle.putString("txntype", aeps_txntype_selector.getSelectedItem().toString());
                            bundle.putString("bank", aeps_bank_selector.getSelectedItem().toString());
                            bundle.putString("txnType_id", txnType_id);
                            // The form is reset only when txnstatus is non-empty. Because the
                            // bundle was filled above, the receipt still gets the values that were
                            // entered.
                            if (!main_obj.getString("txnstatus").equals(""))
                                clearControl();
                            frag.setArguments(bundle);
                        }
                        FragmentTransaction transaction = getActivity()
                                .getSupportFragmentManager().beginTransaction();
                        // Replaces the fragment in the container and records the transaction on
                        // the back stack under HomeFrag's class name, so Back returns from the
                        // receipt.
                        transaction.replace(R.id.container, frag).addToBackStack(
                                HomeFrag.class.getName());
                        transaction.commit();
                    }
                } else {
                    // An empty reply array only hides the overlay, and no message is shown.
                    aeps_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e1) {
                aeps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            } catch (Exception e1) {
                aeps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            }
        }
    }

    /**
     * Builds the spinner labels in the same order as the list, which is what lets the spinner
     * listeners index the list by position. An empty list gives an empty array.
     */
    private String[] changeArrayTxnType(ArrayList<AepsTxnType> array) {
        String[] string_array;
        string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getTxntype();
        }
        return string_array;
    }

    private String[] changeArrayBank(ArrayList<AepsBankData> array) {
        String[] string_array;
        string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getBankname();
        }
        return string_array;
    }

    /**
     * Handles the capture result. When the result is OK and the intent has extras, the PID_DATA
     * extra becomes fid_data and its device code becomes fid_dc. Any other result code leaves both
     * fields unchanged and shows a message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("data", String.valueOf(data));
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle b = data.getExtras();
                if (b != null) {
                    Log.e("data0", b.toString());
                    fid_data = b.getString("PID_DATA");
                    // xmlParse also writes fid_dc itself and toggles the submit button. This
                    // assignment stores its return value, which is empty when parsing fails or no
                    // dc is found.
                    fid_dc = xmlParse(fid_data);
                    Log.e("fid_dc",fid_dc);
                }
            } else {
                AppUtilities.showMessageDialog(getActivity(), "Scan couldn't completed.");
            }
        }
    }

    /**
     * Parses the PID XML and returns the dc attribute of its DeviceInfo element, or an empty
     * string if there is none. It also shows or hides the submit button depending on whether a
     * device code was found. Parser exceptions are reported in a dialog, and in that case the
     * empty default is returned.
     */
    private String xmlParse(String data) {
        String dc = "";
        InputStream inputStream = new ByteArrayInputStream(data.getBytes(Charset.forName("UTF-8")));
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // Keep external entities out of the scanner's PID XML
        dbFactory.setExpandEntityReferences(false);
        try {
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // feature not supported by this parser
        }
        Log.e("bef try","okk");
        try {
            Log.e("try etry","okk");
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(inputStream);

            Element element = doc.getDocumentElement();
            String name = element.getTagName();
            Log.e("if up","okk");
            // The root tag is compared case-insensitively. A different root shows the "Scan Data
            // not found" message and leaves the submit button's visibility as it was.
            if (name.equalsIgnoreCase("PidData")) {
                Log.e("if in","okk");
                NodeList nodes = element.getElementsByTagName("DeviceInfo");
                // With several DeviceInfo elements, each one overwrites dc in turn, so the last
                // element wins. An element without a dc attribute resets the value to empty.
                for (int i = 0; i < nodes.getLength(); i++)
                {
                    Node node = nodes.item(i);
                    Node dcNode = node.getAttributes().getNamedItem("dc");
                    dc = dcNode != null ? dcNode.getNodeValue() : "";
                    fid_dc = dc;
                    Log.e("fid_dc loop",fid_dc);
                }
                // An empty device code hides the submit button, so a failed scan cannot be
                // submitted until a new scan yields a device code.
                if (dc.equals("")) {
                    aeps_submit_btn.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Scan Data not found . Try again!");
                } else {
                    aeps_submit_btn.setVisibility(View.VISIBLE);
                    // Posting the scroll to the view's queue runs it after the pending layout
                    // pass, so the scroll reaches the newly visible button at the bottom.
                    aeps_scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            aeps_scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            } else {
                Log.e("piddatanot match","okk");
                AppUtilities.showMessageDialog(getActivity(), "Scan Data not found . Try again!");
            }
        } catch (ParserConfigurationException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        } catch (SAXException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        } catch (IOException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        // The returned value equals what the loop last wrote to fid_dc, or the empty default if
        // parsing failed or no DeviceInfo element was found.
        return  dc;
    }
}
