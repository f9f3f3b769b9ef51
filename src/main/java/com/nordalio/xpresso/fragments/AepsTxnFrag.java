/*
 * Runs a one-screen fingerprint-authenticated banking transaction form inside a support-library
 * Fragment, and receives server replies through ApiDataInterface.getResponse. On creation it loads
 * transaction types and then banks from the server, one request after the other, and fills two
 * searchable spinners with them. The scan button launches an external capture service, and
 * onActivityResult keeps the returned PID XML plus its DeviceInfo "dc" attribute. Submit checks
 * the form, AES-encrypts the ID number to hex and sends the transaction. The single api_tag field
 * routes each reply to the right branch, so requests must not overlap.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AepsApiMethod;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.models.AepsBankData;
import com.nordalio.xpresso.models.AepsTxnType;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.Key;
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
 * A simple {@link Fragment} subclass.
 */
public class AepsTxnFrag extends Fragment implements ApiDataInterface {

    @BindView(R.id.aeps_scroll)
    NestedScrollView aeps_scroll;
    @BindView(R.id.aeps_aadhar_rgrp)
    RadioGroup aeps_aadhar_rgrp;
    @BindView(R.id.aeps_mobile_input)
    EditText aeps_mobile_input;
    @BindView(R.id.aeps_aadhar_input)
    EditText aeps_aadhar_input;
    @BindView(R.id.aeps_name_input)
    EditText aeps_name_input;
    @BindView(R.id.aeps_amount_input)
    EditText aeps_amount_input;
    @BindView(R.id.aeps_txntype_selector)
    SearchableSpinner aeps_txntype_selector;
    @BindView(R.id.aeps_bank_selector)
    SearchableSpinner aeps_bank_selector;
    @BindView(R.id.aeps_fid_selector)
    SearchableSpinner aeps_fid_selector;
    @BindView(R.id.aeps_scan_indcator)
    ImageView aeps_scan_indcator;
    @BindView(R.id.aeps_scan_btn)
    Button aeps_scan_btn;
    @BindView(R.id.aeps_submit_btn)
    Button aeps_submit_btn;
    /**
     * Busy overlay, shown before each server request and hidden on each reply path that ends the
     * flow: an error, a status of "F", the bank list arriving, the transaction result or an
     * exception.
     */
    @BindView(R.id.aeps_process_screen)
    LinearLayout aeps_process_screen;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View Mroot;
    /**
     * Callback handed to AepsApiMethod, set to this fragment in onCreateView before bindEvent
     * starts the first request.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Records which request is in flight ("getTxnType", "BANK" or "txn") so getResponse knows how
     * to read the next reply; it is overwritten just before each request is sent.
     */
    private String api_tag = "";
    /**
     * Transaction types in server order; spinner positions index straight into this list, so it
     * must stay in step with the adapter built from it.
     */
    private ArrayList<AepsTxnType> aepsTxnTypes = new ArrayList<>();
    /**
     * Banks in server order, indexed by bank spinner position just like the transaction type list.
     */
    private ArrayList<AepsBankData> aepsbankData = new ArrayList<>();
    /**
     * Name of the selected capture device, matched against the spinner text; its default equals
     * the first branch in getScan, so a scan works before any selection event fires.
     */
    private String fid_Tag = "Morpho";
    /**
     * Raw PID XML string returned by the capture service, and an empty string while no scan has
     * been taken or after the device selection changes.
     */
    private String fid_data = "";
    /**
     * Value of the "dc" attribute from the scan's DeviceInfo element; validation needs both this
     * and fid_data to be non-empty.
     */
    private String fid_dc = "";
    /**
     * Bank IIN of the selected bank, set from the spinner or defaulted to the first bank once the
     * list loads.
     */
    private String bankid = "";
    /**
     * Id of the selected transaction type; the value "31" hides the amount field, skips the amount
     * checks and sends "0" as the amount.
     */
    private String txnType_id = "";
    /**
     * Uppercase hex of the encrypted ID number, filled by changeByteFromOriginal during validation
     * and cleared by clearControl.
     */
    private String encriptaadhar = "";
    /**
     * Either "aadhar" or "virtual", following the radio group; it picks the length rule and the
     * wording of validation messages.
     */
    private String aadhar_tag = "aadhar";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views must be bound before bindEvent runs, because bindEvent sets listeners and hints on
        // the bound fields.
        Mroot = inflater.inflate(R.layout.fragment_aeps_txn, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bindEvent();
        return Mroot;
    }

    /**
     * Sends the transaction only when isValidate passes; validation also fills encriptaadhar, so
     * it must run first. The reply arrives in getResponse under the "txn" tag.
     */
    @OnClick(R.id.aeps_submit_btn)
    void submit() {
        if (isValidate()) {
            api_tag = "txn";
            try {
                aeps_process_screen.setVisibility(View.VISIBLE);
                // For type "31" the amount input is hidden, so the literal "0" is sent in place of
                // its text; every other argument is the same in both calls.
                if (txnType_id.equals("31")) {
                    AepsApiMethod.AEPSTransaction(aeps_mobile_input.getText().toString(), encriptaadhar, txnType_id, bankid, "0", aeps_name_input.getText().toString(), fid_data, aeps_fid_selector.getSelectedItem().toString(), fid_dc, this);
                } else {

                    AepsApiMethod.AEPSTransaction(aeps_mobile_input.getText().toString(), encriptaadhar, txnType_id, bankid, aeps_amount_input.getText().toString(), aeps_name_input.getText().toString(), fid_data, aeps_fid_selector.getSelectedItem().toString(), fid_dc, this);
                }

            } catch (Exception e) {
                // A failure while building or sending the request shows an error dialog, but
                // leaves the process overlay visible.
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Resets the form after a transaction that returned a non-empty txnstatus. The bank and type
     * ids go back to the first list entries, as they do when the bank list loads, and the scan
     * data and encrypted ID are emptied, so the next submit needs a fresh scan.
     */
    private void clearControl() {
        if ( aepsbankData.size() > 0 && aepsTxnTypes.size() > 0) {
            bankid = aepsbankData.get(0).getBankiin();
            txnType_id = aepsTxnTypes.get(0).getTxntypeid();
            if (txnType_id.equals("31")) {
                aeps_amount_input.setVisibility(View.GONE);
            }
        }
        aeps_mobile_input.setText("");
        aeps_name_input.setText("");
        aeps_aadhar_input.setText("");
        fid_data = "";
        fid_dc = "";
        encriptaadhar ="";
        aeps_amount_input.setText("");
    }

    /**
     * Runs an else-if chain in which only the first failing check shows its message. With type
     * "31" the amount checks are skipped; otherwise the amount must be a whole number of at least
     * 100. Encryption comes last, so a result of true also means encriptaadhar holds fresh hex.
     */
    private Boolean isValidate() {
        Boolean valid =true;
        if (txnType_id.equals("31")) {
            if (this.bankid.equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Kindly select bank");
                valid=false;
            }  else if (this.aeps_mobile_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is  mandatory");
                valid=false;
            } else if (this.aeps_mobile_input.getText().toString().length() < 10) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is  invalid");
                valid=false;
            } else if (this.aeps_name_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Name is mandatory");
                valid=false;
            }else if (this.aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("aadhar")) {
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is mandatory");
                valid=false;
            }else if (this.aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("virtual")) {
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is mandatory");
                valid=false;
            } else if (aadhar_tag.equals("aadhar") && this.aeps_aadhar_input.getText().toString().length() < 12) {
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is invalid");
                valid=false;
            } else if (aadhar_tag.equals("virtual") && this.aeps_aadhar_input.getText().toString().length() < 16) {
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is invalid");
                valid=false;
            }  else if (this.fid_data.equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Kindly scan finger");
                valid=false;
            } else if (fid_dc.equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Fid data could not fetch");
                valid=false;
            } else {
                // Encryption runs only after every other check has passed; it writes its hex into
                // encriptaadhar, and an empty result means an encoding error was already reported.
                changeByteFromOriginal(aeps_aadhar_input.getText().toString(), AppGlobal.strKey, AppGlobal.strIV);
                if (encriptaadhar.equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Encryption failed...");
                    valid=false;
                }
            }
        } else {
            if (this.bankid.equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Kindly select bank");
                valid=false;
            }  else if (this.aeps_mobile_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is  mandatory");
                valid=false;
            } else if (this.aeps_mobile_input.getText().toString().length() < 10) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile number is  invalid");
                valid=false;
            } else if (this.aeps_name_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Name is mandatory");
                valid=false;
            }else if (this.aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("aadhar")) {
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is mandatory");
                valid=false;
            }else if (this.aeps_aadhar_input.getText().toString().equals("") && aadhar_tag.equals("virtual")) {
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is mandatory");
                valid=false;
            } else if (aadhar_tag.equals("aadhar") && this.aeps_aadhar_input.getText().toString().length() < 12) {
                AppUtilities.showMessageDialog(getActivity(), "Aadhar number is invalid");
                valid=false;
            } else if (aadhar_tag.equals("virtual") && this.aeps_aadhar_input.getText().toString().length() < 16) {
                AppUtilities.showMessageDialog(getActivity(), "Virtual Id is invalid");
                valid=false;
            } else if (this.aeps_amount_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory");
                valid=false;
            } else if (parseAmount(aeps_amount_input.getText().toString()) < 100 ) {
                AppUtilities.showMessageDialog(getActivity(), "Minimum Txn Amount is 100 Rs");
                valid=false;
            } else if (this.fid_data.equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Kindly scan finger");
                valid=false;
            }
                else if (fid_dc.equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Fid data could not fetch");
                valid=false;
            } else {
                changeByteFromOriginal(aeps_aadhar_input.getText().toString(), AppGlobal.strKey, AppGlobal.strIV);
                if (encriptaadhar.equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Encryption failed...");
                    valid=false;
                }
            }
        }
        return valid;
    }

    /**
     * Parses with Integer.parseInt and falls back to 0 on NumberFormatException, so text that is
     * not an integer, or one too large for an int, counts as below the minimum.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Takes the UTF-8 bytes of the text, key and IV, encrypts with aesEncrypt and stores the
     * result as uppercase hex in encriptaadhar. It returns nothing, and an encoding failure leaves
     * the old value in place.
     */
    private void changeByteFromOriginal(String originalString, String strKey, String strIV) {
        try {
            byte[] strBytes = originalString.getBytes("UTF-8");
            byte[] strKeyBytes = strKey.getBytes("UTF-8");
            byte[] strIVBytes = strIV.getBytes("UTF-8");
            byte[] parseByte = aesEncrypt(strBytes, strKeyBytes, strIVBytes);
            // Each byte becomes two hex digits, high nibble first. For the byte -85, v = -85 &
            // 0xFF = 171, and 171 >>> 4 = 10 gives 'A' while 171 & 0x0F = 11 gives 'B', so the
            // pair is "AB".
            final char[] hexArray = "0123456789ABCDEF".toCharArray();
            char[] hexChars = new char[parseByte.length * 2];
            for (int j = 0; j < parseByte.length; j++) {
                // Masking with 0xFF turns negative Java bytes into 0 to 255, so the shift and the
                // index stay in range 0 to 15.
                int v = parseByte[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            encriptaadhar = new String(hexChars);
        } catch (UnsupportedEncodingException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Returns null unless the key is 16, 24 or 32 bytes and the IV is either null or 16 bytes. A
     * non-null IV selects CBC, and a null IV selects ECB with no IV. With PKCS7 padding to 16-byte
     * blocks, a 12-byte input gives 16 bytes of output, that is 32 hex digits, and a 16-byte input
     * gains a full padding block and gives 32 bytes.
     */
    public static byte[] aesEncrypt(byte[] data, byte[] key, byte[] iv) {
        if (key == null ||
                (key.length != 16 && key.length != 24 && key.length != 32) ||
                ( iv != null && iv.length != 16 )) {
            return null;
        }
        byte[] result = null;
        try {
            Key expKey;
            Cipher ciper;
            if (iv != null) {
                expKey = new SecretKeySpec(key, "AES/CBC/PKCS7Padding");
                ciper = Cipher.getInstance("AES/CBC/PKCS7Padding");
                ciper.init(Cipher.ENCRYPT_MODE, expKey, new IvParameterSpec(iv));
            } else {
                expKey = new SecretKeySpec(key, "AES/ECB/PKCS7Padding");
                ciper = Cipher.getInstance("AES/ECB/PKCS7Padding");
                ciper.init(Cipher.ENCRYPT_MODE, expKey);
            }
            // doFinal both pads and encrypts in one call; any exception from key setup, cipher
            // lookup or encryption leaves result null.
            result = ciper.doFinal(data);
        } catch (Exception e) {
            // encryption failure yields null
        }
        return result;
    }

    /**
     * Picks the capture service package that matches fid_Tag and starts the standard capture
     * intent with a PID_OPTIONS XML for that service. The reply comes back in onActivityResult
     * under request code 123.
     */
    @OnClick(R.id.aeps_scan_btn)
    void getScan() {
        if (fid_Tag.equals("Morpho")) {
            try {Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.scl.rdservice");
                intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"> <Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"\" format=\"1\" pidVer=\"2.0\" timeout=\"15\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\"/> <Demo></Demo>  <CustOpts></CustOpts></PidOptions>");
                // Request code 123 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.scl.rdservice"));
                    startActivity(intent);
                } catch (Exception e2) {
                    AppUtilities.showMessageDialog(getActivity(), e2.getMessage());
                }
            } }else if (fid_Tag.equals("Mantra")) {
            try {Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.mantra.rdservice");
                intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/></PidOptions>");
                startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice"));
                    startActivity(intent);
                } catch (Exception e2) {
                    AppUtilities.showMessageDialog(getActivity(), e2.getMessage());
                }
            } }else if (fid_Tag.equals("PB-510")) {
            try {Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage("com.precision.pb510.rdservice");
                intent.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\"/></PidOptions>");
                startActivityForResult(intent, 123);
            } catch (ActivityNotFoundException e) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.precision.pb510.rdservice"));
                    startActivity(intent);
                } catch (Exception e2) {
                    AppUtilities.showMessageDialog(getActivity(), e2.getMessage());
                }
            } }
    }

    /**
     * Sets up the listeners for the radio group and the three spinners, then starts the first
     * request of the load chain: transaction types, followed by banks from getResponse.
     */
    private void bindEvent() {
        aeps_aadhar_input.setHint(R.string.aeps_aadhar);
        // Switching the ID kind replaces the input filters with a single length limit of 12 or 16
        // characters, swaps the hint and updates aadhar_tag, which validation reads.
        aeps_aadhar_rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.aeps_aadhar_rbtn) {
                    InputFilter[] filterArray = new InputFilter[1];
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
        // The position indexes aepsTxnTypes, whose order matches the adapter array built by
        // changeArrayTxnType. Type "31" hides the amount field and makes the ID field's keyboard
        // action Done, and other types show the amount and set it to Next.
        aeps_txntype_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                txnType_id = aepsTxnTypes.get(position).getTxntypeid();
                if (txnType_id.equals("31")) {
                    aeps_amount_input.setVisibility(View.GONE);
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

        // The position maps to the bank at the same index in aepsbankData, whose order matches
        // changeArrayBank's array.
        aeps_bank_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bankid = aepsbankData.get(position).getBankiin();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Choosing a device clears fid_data and fid_dc, so a scan taken with another device cannot
        // be submitted and validation asks for a new scan.
        aeps_fid_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // Without a network only a message is shown and the spinners stay empty, which leaves
        // bankid empty, so validation stops at "Kindly select bank".
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                aeps_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getTxnType";
                // Passes apiDataInterface, the fragment itself, so the reply reaches getResponse
                // with api_tag already set to "getTxnType".
                AepsApiMethod.ListTxnType_Bank("TXNTYPE", apiDataInterface);

            }
        } catch (Exception e) {
            aeps_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Handles every server reply. Text containing "Error: " is shown as is; anything else is
     * parsed as a JSON array, and only its first object is read. A "status" of "F" shows
     * "description". Otherwise api_tag decides whether to load types, load banks or open the
     * receipt.
     */
    @Override
    public void getResponse(String data) {
        Log.e(api_tag, data);
        if (data.contains("Error: ")) {
            aeps_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), data);
        } else {
            JSONObject main_obj;
            JSONArray parent_array;
            try {
                // A reply that is neither an error nor a JSON array throws JSONException, caught
                // below, and an empty array only hides the overlay.
                parent_array = new JSONArray(data);
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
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
                            // Chains the bank request from the type reply, changing the tag first
                            // so the next reply is read as a bank list. The overlay stays visible
                            // until the banks arrive.
                            api_tag = "BANK";
                            AepsApiMethod.ListTxnType_Bank("BANK", this);
                        }
                    } else if (api_tag.equals("BANK")) {
                        if (main_obj.get("status").toString().equals("F")) {
                            aeps_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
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
                            // Defaults both ids to the first entries, because the spinners may not
                            // fire a selection event for their initial item; a first type of "31"
                            // hides the amount field here as well.
                            if ( aepsbankData.size() > 0 && aepsTxnTypes.size() > 0) {
                                bankid = aepsbankData.get(0).getBankiin();
                                txnType_id = aepsTxnTypes.get(0).getTxntypeid();
                                if (txnType_id.equals("31")) {
                                    aeps_amount_input.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (api_tag.equals("txn")) {
                        // Both outcomes open the receipt fragment: a failure passes "status" and
                        // "description", and a success passes "txnstatus" and "txndescription",
                        // along with the shared keys.
                        Fragment frag = new AepsTxnReceipt();
                        if (main_obj.get("status").toString().equals("F")) {
                            aeps_process_screen.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString("Status", main_obj.getString("status"));
                            bundle.putString("descr", main_obj.getString("description"));
                            bundle.putString("txnid", main_obj.getString("txnid"));
                            bundle.putString("accbalance", main_obj.getString("accbalance"));
                            bundle.putString("rrnumber", main_obj.getString("rrnumber"));
                            // The amount and spinner text are read into the bundle before
                            // clearControl runs, because clearControl empties the amount input.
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
                            // The form is cleared only when the server returned a non-empty
                            // txnstatus; an empty status keeps the input and the scan for another
                            // try.
                            if (!main_obj.getString("txnstatus").equals("")) {
                                clearControl();
                            }
                            frag.setArguments(bundle);
                        }
                        // Replaces the container with the receipt and adds it to the back stack
                        // under HomeFrag's class name, so Back returns to this form.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }
                } else {
                    aeps_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                aeps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                aeps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * Builds the display names in the same order as the list, so spinner position i refers to
     * element i of the list in the selection listeners.
     */
    private String[] changeArrayTxnType(ArrayList<AepsTxnType> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getTxntype();
        }
        return string_array;
    }

    /**
     * Same index-aligned conversion for bank names, feeding the bank spinner adapter.
     */
    private String[] changeArrayBank(ArrayList<AepsBankData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getBankname();
        }
        return string_array;
    }

    /**
     * Accepts only request code 123 from getScan. On RESULT_OK it stores the PID_DATA extra and
     * the dc value taken from it, and any other result code shows a scan failure message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("data", String.valueOf(data));
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                // Success.
                Bundle b = data.getExtras();
                if (b != null) {
                    Log.e("data0", b.toString());
                    fid_data = b.getString(("PID_DATA"));
                    // xmlParse also sets fid_dc itself and toggles the submit button; this
                    // assignment then stores the same value it returns.
                    fid_dc = xmlParse(fid_data);
                    Log.e("fid_dc", fid_dc);
                }
            } else {
                // Failure.
                AppUtilities.showMessageDialog(getActivity(), "Scan couldn't completed.");
            }
        }
    }

    /**
     * Parses the PID XML and returns the "dc" attribute of its DeviceInfo element. It also
     * controls the submit button: hidden when no dc is found, shown otherwise. Parse errors show a
     * dialog and return an empty string, and a root other than PidData returns an empty string
     * with a message.
     */
    private String xmlParse(String s) {
        String info = "";
        InputStream is = new ByteArrayInputStream(s.getBytes(Charset.forName("UTF-8")));
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        // PID data comes from another app; do not expand entity references
        dbFactory.setExpandEntityReferences(false);
        Log.e("bef try", "okk");
        try {
            Log.e("try etry", "okk");
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(is);
            Element element = doc.getDocumentElement();
            String se = element.getTagName();
            Log.e("if up", "okk");
            // The root tag is compared ignoring case, so "piddata" and "PidData" are both
            // accepted.
            if (se.equalsIgnoreCase("PidData")) {
                Log.e("if in", "okk");
                NodeList deviceInfoNodes = element.getElementsByTagName("DeviceInfo");
                // When more than one DeviceInfo element exists, the last one wins, and one without
                // a dc attribute sets the value to an empty string.
                for (int i = 0; i < deviceInfoNodes.getLength(); i++) {
                    Node node = deviceInfoNodes.item(i);
                    Node dcAttr = node.getAttributes().getNamedItem("dc");
                    info = dcAttr != null ? dcAttr.getNodeValue() : "";
                    this.fid_dc = info;
                    Log.e("fid_dc loop", this.fid_dc);
                }
                // An empty dc hides the submit button, so the user must scan again before
                // submitting.
                if (info.equals("")) {
                    aeps_submit_btn.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Scan Data not found . Try again!");
                } else {
                    aeps_submit_btn.setVisibility(View.VISIBLE);
                    // The scroll is posted to run after the button becomes visible and the layout
                    // updates, so scrolling to the bottom brings the button into view.
                    aeps_scroll.post(new Runnable() {
                        @Override
                        public void run() {
                            aeps_scroll.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            } else {
                Log.e("piddatanot match", "okk");
                AppUtilities.showMessageDialog(getActivity(), "Scan Data not found . Try again!");
            }
        } catch (ParserConfigurationException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        } catch (SAXException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        } catch (IOException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return info;
    }


}
