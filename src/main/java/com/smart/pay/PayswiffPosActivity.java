/*
 * Lets a user pick a card reader, paired over Bluetooth or attached over USB, and starts a sale or
 * cash withdrawal on it for the amount and type passed in the extras. The radio group, USB attach
 * and detach broadcasts, and the USB permission broadcast all end in rebuilding the device
 * spinner. Selecting an entry records the device address or name, the communication mode (1 for
 * Bluetooth, 2 for USB) and the reader's serial; for USB the serial arrives later through handler.
 * The pay button checks that serial against the user's assigned list, and for cash checks the
 * amount rules, before opening PayswiffTXNInitiateActivity. onResume sends the user to activation
 * first when the SDK account is not activated.
 */
package com.smart.pay;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltevan.sdk.auth.AccountValidator;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PayswiffPosActivity extends AppCompatActivity {

    @BindView(R.id.pos_ser_name)
    TextView pos_ser_name;

    @BindView(R.id.pos_user_name)
    TextView pos_user_name;

    @BindView(R.id.pos_amt_value)
    TextView pos_amt_value;

    @BindView(R.id.pos_paired_provider_selector)
    SearchableSpinner pos_paired_provider_selector;

    @BindView(R.id.pos_maintag)
    TextView pos_maintag;

    @BindView(R.id.pos_pay)
    Button pos_pay;

    @BindView(R.id.pos_radioComm)
    RadioGroup pos_radioComml;

    @BindView(R.id.pos_radioBluetooth)
    RadioButton pos_radioBluetooth;

    @BindView(R.id.pos_radioUSB)
    RadioButton pos_radioUSB;

    @BindView(R.id.pos_process_screen)
    LinearLayout pos_process_screen;

    /**
     * Key of the extra that carries deviceCommMode to the transaction screen: 1 for a Bluetooth
     * reader and 2 for a USB reader, as set in onItemSelected.
     */
    private static String DEVICE_COMMUNICATION_MODE="transactionmode";

    /**
     * Key of the extra that carries the reader's address: the Bluetooth MAC in mode 1, or the USB
     * device name in mode 2.
     */
    private static String MAC_ADDRESS="macAddress";
    private BluetoothAdapter mBluetoothAdapter;
    private static final int REQUEST_ENABLE_BT = 1;
    // Stays empty on a device without Bluetooth, where no adapter lists bonded devices.
    private Set<BluetoothDevice> pairedDevices = new HashSet<>();
    private String selectedUSBDevice;
    /* USB Device */
    private UsbManager mUsbManager;
    private static final String ACTION_USB_PERMISSION = "com.raltevan.sdkdemo.USB_PERMISSION";
    /**
     * Passed to every UsbManager.requestPermission call, so each answer is broadcast to
     * mUsbReceiver with the grant result.
     */
    private PendingIntent mPermissionIntent;
    private ArrayList<String> list;
    private String deviceName,selectedDeviceName,deviceMACAddress;
    /**
     * Spinner position of the current selection. Position 0 is the "Select Device" placeholder,
     * which initiateTxn refuses.
     */
    private int devicePosition;
    private int deviceCommMode;
    private Bundle bundle;
    /**
     * Serial that initiateTxn matches against AppGlobal.serialNoMpos. While it is empty, no match
     * is possible.
     */
    private String serial_number = "";
    private boolean serialMatch = false;
    private boolean activationLaunched = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payswiffpos);
        ButterKnife.bind(this);
        // The extras must hold TxnType and amount. If TxnType is missing, its equals call in
        // bindEvent throws and ends in the catch below, leaving the labels unset.
        bundle=getIntent().getExtras();
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        try
        {
            bindEvent();
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(PayswiffPosActivity.this,e);
        }

    }

    private void bindEvent() throws Exception
    {
        initUSBReceiver();
        /*
         * Radio Group Selection Change method call
         */
        pos_radioComml.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing Bluetooth rebuilds the paired list at once. Choosing USB only asks for
                // permission, and the list is built when mUsbReceiver sees a grant.
                if(checkedId == R.id.pos_radioBluetooth){
                    if(pos_radioBluetooth.isChecked()) {
                        getBlueToothSpinnerList();
                    }
                }
                else if(checkedId == R.id.pos_radioUSB){
                    if(pos_radioUSB.isChecked()) {
                        getUSBPermission();
                    }
                }
            }
        });

        /**
         * Stores the device selected in the spinner
         */
        pos_paired_provider_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored even when it is 0, so re-selecting the placeholder makes
                // initiateTxn refuse again while the earlier device fields remain set.
                devicePosition = position;
                if (position != 0) {
                    if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                        selectedDeviceName = (String) pos_paired_provider_selector.getItemAtPosition(devicePosition);
                        // Keeps the address of the paired device whose name equals the chosen
                        // entry, ignoring case. If several devices share that name, the last one
                        // iterated wins.
                        for (BluetoothDevice device : pairedDevices) {
                            if (selectedDeviceName.equalsIgnoreCase(device.getName())) {
                                deviceMACAddress = device.getAddress();
                            }
                            deviceCommMode = 1;
                        }
                        // The serial is the name with every "C-ME30S-" removed. For example,
                        // "C-ME30S-A1" gives "A1", while a name without that text, such as
                        // "MPOS-7", is used whole.
                        serial_number = selectedDeviceName.replace("C-ME30S-","");
                    } else {
                        selectedUSBDevice = (String) pos_paired_provider_selector.getItemAtPosition(devicePosition);
                        deviceCommMode = 2;
                        // The reader's serial arrives at handler; until then it is empty.
                        serial_number = "";
                        // Mode 2 must be set before this call, because getDeviceeserialNumber
                        // passes deviceCommMode to the SDK.
                        getDeviceeserialNumber(selectedUSBDevice);
                        Toast.makeText(PayswiffPosActivity.this, ""+selectedUSBDevice, Toast.LENGTH_LONG).show();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {}
        });

        // Any TxnType other than "SALE" is labelled CASH@POS here, but initiateTxn starts a cash
        // transaction only for exactly "CASH".
        if(bundle.getString("TxnType").equals("SALE"))
        {
            pos_ser_name.setText("Txn Type : SALE");
        }
        else{
            pos_ser_name.setText("Txn Type : CASH@POS");
        }
        pos_user_name.setText("CSP Name : " + AppGlobal.userData.UserCode + " ["+AppGlobal.userData.UserName+" ]");
        pos_amt_value.setText("Amount : " + bundle.getString("amount"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is null on devices without Bluetooth. getBlueToothSpinnerList and the detach
        // receiver both test for that before using it.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null)
        {
            Toast.makeText(PayswiffPosActivity.this, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();
        }
        else{
            // The enable request is made on every start while Bluetooth is off. When the system
            // dialog closes, this screen resumes, and onResume rebuilds the list if Bluetooth is
            // checked.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent discoveryIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    @Override
    protected void onResume() {
        AccountValidator validator = new AccountValidator(getApplicationContext());
        // Until the SDK account is activated, the activation screen opens instead of the device
        // list, once; if the account is still inactive when this screen resumes again, it closes.
        if (! validator.isAccountActivated()) {
            if (activationLaunched) {
                finish();
            } else {
                activationLaunched = true;
                Intent i = new Intent(PayswiffPosActivity.this, PaySwiffPosActivationActivity.class);
                startActivity(i);
            }
        }
        else {
            // With the account active and Bluetooth chosen, each resume rebuilds the paired list,
            // picking up devices paired or enabled while the user was away.
            if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                getBlueToothSpinnerList();
            }
        }
        super.onResume();
    }
    private void initUSBReceiver()
    {

        // The same receiver is registered for both attach and detach. The single
        // unregisterReceiver call in onDestroy removes both registrations.
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        registerReceiver(mUSBAttachDeattachReceiver, filter);
        IntentFilter filter1 = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUSBAttachDeattachReceiver, filter1);

        // Every permission request carries this broadcast, and filter2 routes its answer to
        // mUsbReceiver.
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter2 = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter2);
    }

    BroadcastReceiver mUSBAttachDeattachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // A detach that carries a device falls back to Bluetooth. It asks to enable Bluetooth
            // when it is off, and otherwise lists the paired readers. Checking the Bluetooth
            // button also fires the group listener, which lists them as well.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null) {
                    pos_radioUSB.setChecked(false);
                    pos_radioBluetooth.setChecked(true);

                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        Intent discoveryIntent = new Intent(
                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
                    } else {
                        getBlueToothSpinnerList();
                    }
                }
            }
            else {
                if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                    // As on detach, the group listener also runs on these calls and requests
                    // the permission itself, unless USB was already checked.
                    boolean usbWasChecked = pos_radioUSB.isChecked();
                    pos_radioUSB.setChecked(true);
                    pos_radioBluetooth.setChecked(false);
                    if (usbWasChecked) {
                        getUSBPermission();
                    }
                }
            }
        }
    };

    /*
     * BroadcastReceiver to get the USB Permission
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A grant with a device rebuilds the list from the SDK's USB device list. A
                    // refusal switches back to Bluetooth and its paired list.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if(device != null){
                            getUSBSpinnerList();
                        }
                    }
                    else {
                        pos_radioUSB.setChecked(false);
                        pos_radioBluetooth.setChecked(true);
                        getBlueToothSpinnerList();
                    }
                }
            }
        }
    };


    /*
     * Handles messages posted by the payment SDK: shows SDK errors, keeps a USB reader's serial,
     * and on success shows the message and closes the screen.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1008) {
                AppUtilities.showMessageDialog(PayswiffPosActivity.this, (String) msg.obj);
                serialMatch = false;
            }
            if (msg.what == 1018) {
                // This replaces the empty serial set in onItemSelected, so initiateTxn can match a
                // USB reader only after this message arrives.
                serial_number = (String) msg.obj;
            }
            if (msg.what == 2050) {
                Toast.makeText(PayswiffPosActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };

    /*
     * Method to get BlueTooth Paired Device List
     *
     * When only one matching device is listed, it is selected automatically
     */
    private void getBlueToothSpinnerList() {
        // Without an adapter, the spinner keeps whatever list it already had.
        if (mBluetoothAdapter == null) {
            return;
        }
        // Index 0 is always the placeholder, which keeps spinner positions consistent with the
        // devicePosition checks.
        list = new ArrayList<>();
        list.add("Select Device");
        // pairedDevices is kept so that onItemSelected can map the chosen name back to its
        // address.
        pairedDevices = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            deviceName = device.getName();

            // Only bonded devices whose names start with one of the three listed prefixes are
            // added, and unnamed devices are skipped. If none match, no adapter is set here and
            // the spinner keeps its earlier entries.
            if(deviceName != null && (deviceName.startsWith("Paynear") || deviceName.startsWith("MPOS") || deviceName.startsWith("C-ME"))) {
                list.add(deviceName);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, list);
                pos_paired_provider_selector.setAdapter(adapter);
                // The adapter is rebuilt after each match. Position 1 is chosen only while the
                // list holds the placeholder plus one reader, so a single matching reader is
                // selected without user action.
                if(list.size() == 2){
                    pos_paired_provider_selector.setSelection(1);
                }
            }
        }
    }
    /*
     * Method for displaying list of USB Connected device in Spinner
     */
    private void getUSBSpinnerList(){
        // The USB list comes from the payment SDK, not from UsbManager. Its entries are the names
        // later passed to getDeviceeserialNumber and put in the transaction extras.
        PaymentInitialization getusblist = new PaymentInitialization(this);
        ArrayList<String> deviceList = getusblist.getUSBDeviceList();
        if(deviceList != null && deviceList.size() > 0) {
            list = new ArrayList<>();
            list.add("Select Device");
            list.addAll(deviceList);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line, list);
            pos_paired_provider_selector.setAdapter(adapter);
        }
        else {
            Toast.makeText(this, "No device found", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Method for getting USB Device Permission
     */
    private void getUSBPermission() {
        try {
            // Permission is requested for every attached USB device, not only readers. Each answer
            // arrives separately at mUsbReceiver, which rebuilds the list for each grant.
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            // With nothing attached, the SDK list is still consulted, and it shows "No device
            // found" when that list is empty too.
            if (deviceList.isEmpty()) {
                Toast.makeText(this, "USB OTG not detected", Toast.LENGTH_LONG).show();
                getUSBSpinnerList();
            }
            else {
                while (deviceIterator.hasNext()) {
                    UsbDevice device = deviceIterator.next();
                    mUsbManager.requestPermission(device, mPermissionIntent);
                }
            }
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(PayswiffPosActivity.this,e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receivers registered in initUSBReceiver during onCreate, so their
        // registration lasts the activity's whole life.
        unregisterReceiver(mUSBAttachDeattachReceiver);
        unregisterReceiver(mUsbReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){

        }
    }

    /*
     * Requests the serial number of the connected MPOS device from the SDK;
     * the result is posted to the handler.
     *
     * @param macAddress the Bluetooth address or USB device name of the selected device
     */
    private void getDeviceeserialNumber(String macAddress) {
        try {
            PaymentInitialization getMposserialnoBixolon = new PaymentInitialization(PayswiffPosActivity.this);
            // The answer comes to handler later. A RuntimeException from the SDK is only printed,
            // which leaves serial_number empty, so initiateTxn then reports the device as not
            // assigned.
            getMposserialnoBixolon.getDeviceeserialNumber(handler,2,deviceCommMode, macAddress);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.pos_pay)

    void initiateTxn()
    {
        // Position 0 is the placeholder, meaning no device was chosen.
        if (devicePosition == 0) {
            AppUtilities.showMessageDialog(PayswiffPosActivity.this, "Please select a device");
            return;
        }

        // A transaction of either type proceeds only when the selected reader's serial is in the
        // user's assigned list. It is empty while a USB reader has not answered.
        if(!serial_number.isEmpty() && AppGlobal.serialNoMpos.contains(serial_number))
        {

            // Both branches pass the device address (Bluetooth MAC or USB name, chosen by
            // deviceCommMode), the mode, the amount and an empty reference number; only the
            // payment type differs. Finishing removes this picker from the back stack. A TxnType
            // that is neither "SALE" nor "CASH" does nothing here.
            if(bundle.getString("TxnType").equals("SALE"))
            {
                Intent i=new Intent(PayswiffPosActivity.this,PayswiffTXNInitiateActivity.class);
                if(deviceCommMode == 1) {
                    i.putExtra(MAC_ADDRESS,deviceMACAddress);
                }else{
                    i.putExtra(MAC_ADDRESS,selectedUSBDevice);
                }
                i.putExtra("paymentType", "Sale");
                i.putExtra(DEVICE_COMMUNICATION_MODE,deviceCommMode);
                i.putExtra("amount",bundle.getString("amount"));
                i.putExtra("referanceno","");
                startActivity(i);
                finish();
            }
            else if (bundle.getString("TxnType").equals("CASH"))
            {
                String amt = bundle.getString("amount");
                // Cash amounts must be whole hundreds from 300 to 2000. For example, 1500 passes,
                // 350 fails because 350 % 100 is 50, and 2100 is over the limit.
                double amountcheck = Double.valueOf(amt);
                if(amountcheck >= 300 && amountcheck <= 2000 && amountcheck % 100 == 0) {
                    Intent i=new Intent(PayswiffPosActivity.this,PayswiffTXNInitiateActivity.class);
                    if(deviceCommMode == 1) {
                        i.putExtra(MAC_ADDRESS,deviceMACAddress);
                    }else{
                        i.putExtra(MAC_ADDRESS,selectedUSBDevice);
                    }
                    i.putExtra(DEVICE_COMMUNICATION_MODE,deviceCommMode);
                    i.putExtra("paymentType", "Cash @ POS");
                    i.putExtra("amount", bundle.getString("amount"));
                    i.putExtra("referanceno", "");
                    startActivity(i);
                    finish();
                }
                else {
                    AppUtilities.showMessageDialog(PayswiffPosActivity.this, "Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                }
            }
        }
        else {
            // This message also appears while a USB reader's serial has not yet arrived, because
            // an empty serial never matches.
            AppUtilities.showMessageDialog(PayswiffPosActivity.this, "Selected MPOS device is not assigned with "+AppGlobal.userData.UserCode);
        }
    }
}
