/*
 * Lets the user pick a card reader over Bluetooth or USB, then starts a sale or cash-at-POS
 * transaction for the amount in the launching intent's extras. Checking a radio button fills the
 * searchable spinner, either from bonded Bluetooth devices with known name prefixes or, once USB
 * permission is granted, from the payment SDK's USB device list. Picking an entry records the
 * mode, the address and a reader serial, which for USB arrives later through the handler. The pay
 * button accepts the reader only if that serial is in AppGlobal.serialNoMpos, then hands
 * everything to PayswiffTXNInitiateActivity and closes.
 */
package com.alvatra.vision;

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

import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.UserData;
import com.raltevan.sdk.auth.AccountValidator;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PayswiffPosActivity extends AppCompatActivity {
    /**
     * Receives replies posted back from the payment SDK. It is created with the activity on the
     * main thread, so handleMessage runs on the UI thread. Each branch casts msg.obj to String,
     * so any other payload type throws ClassCastException. 1018 carries the serial read from a
     * USB reader.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1008) {
                AppUtilities.showMessageDialog(PayswiffPosActivity.this, (String) msg.obj);
                serialMatch = false;
            }

            if (msg.what == 1018) {
                serial_number = (String) msg.obj;
            }

            if (msg.what == 2050) {
                Toast.makeText(PayswiffPosActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };

    @BindView(R.id.pos_process_screen)
    LinearLayout pos_process_screen;
    @BindView(R.id.pos_maintag)
    TextView pos_maintag;
    @BindView(R.id.pos_ser_name)
    TextView pos_ser_name;
    @BindView(R.id.pos_user_name)
    TextView pos_user_name;
    @BindView(R.id.pos_amt_value)
    TextView pos_amt_value;
    @BindView(R.id.pos_radioComm)
    RadioGroup pos_radioComml;
    @BindView(R.id.pos_radioBluetooth)
    RadioButton pos_radioBluetooth;
    @BindView(R.id.pos_radioUSB)
    RadioButton pos_radioUSB;
    @BindView(R.id.pos_paired_provider_selector)
    SearchableSpinner pos_paired_provider_selector;

    @BindView(R.id.pos_pay)
    Button pos_pay;

    /**
     * Entries shown in the spinner. Both builders put the "Select Device" placeholder at index 0,
     * so real readers start at position 1.
     */
    private ArrayList<String> list;
    private Bundle bundle;
    /**
     * Last spinner position picked. 0 means the placeholder, and initiateTxn then refuses to
     * continue.
     */
    private int devicePosition;
    private String selectedDeviceName;
    /**
     * Address of the bonded Bluetooth device whose name matched the selection. It is sent as the
     * MAC_ADDRESS extra when deviceCommMode is 1.
     */
    private String deviceMACAddress;
    /**
     * Spinner text of the chosen USB entry. It is used both for the serial request and as the
     * MAC_ADDRESS extra in USB mode.
     */
    private String selectedUSBDevice;
    /**
     * 1 for Bluetooth, 2 for USB, as set in the selection listener. It decides which address
     * initiateTxn sends, and it is also passed to the SDK serial request.
     */
    private int deviceCommMode;
    private String deviceName;
    /**
     * Extra keys under which initiateTxn passes the reader address and the communication mode to
     * the next screen.
     */
    private static String MAC_ADDRESS = "macAddress";
    private static String DEVICE_COMMUNICATION_MODE = "transactionmode";
    private BluetoothAdapter mBluetoothAdapter;
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Reader serial that initiateTxn checks against AppGlobal.serialNoMpos. Empty means no reader
     * has been identified yet.
     */
    private String serial_number = "";

    private boolean serialMatch = false;
    private boolean activationLaunched = false;
    // Stays empty on a device without Bluetooth, where no adapter lists bonded devices.
    private Set<BluetoothDevice> pairedDevices = new HashSet<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payswiffpos);
        // Views must be bound before bindEvent, which installs listeners on them and writes the
        // header texts.
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // getUSBPermission relies on mUsbManager, so it is set before any listener installed by
        // bindEvent can ask for USB permission.
        mUsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        try {
            // A failure while wiring up, for example from missing extras, is shown in an error
            // dialog and the activity stays open.
            bindEvent();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(this, e);
        }
    }

    private void bindEvent() throws Exception {
        // Receivers and the permission PendingIntent are created first, so mPermissionIntent
        // exists before any USB permission request is made.
        initUSBReceiver();
        pos_radioComml.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both the checked id and isChecked are tested, so the list reloads only for the
                // button that became checked.
                if (checkedId == R.id.pos_radioBluetooth) {
                    if (pos_radioBluetooth.isChecked()) {
                        getBlueToothSpinnerList();
                    }
                } else if (checkedId == R.id.pos_radioUSB) {

                    if (pos_radioUSB.isChecked()) {
                        getUSBPermission();
                    }
                }
            }
        });

        pos_paired_provider_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                devicePosition = position;
                // Choosing the placeholder changes only devicePosition; the previous mode, address
                // and serial are left as they were.
                if (devicePosition != 0) {


                    if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                        // The spinner shows names only, so the bonded set is scanned for a device
                        // with the same name, ignoring case, to get its MAC address. With several
                        // matches, the last one iterated wins.
                        selectedDeviceName = (String) pos_paired_provider_selector.getItemAtPosition(devicePosition);
                        Iterator<BluetoothDevice> iterator = pairedDevices.iterator();

                        while (iterator.hasNext()) {
                            BluetoothDevice bluetoothDevice = iterator.next();
                            if (selectedDeviceName.equalsIgnoreCase(bluetoothDevice.getName())) {
                                deviceMACAddress = bluetoothDevice.getAddress();
                            }
                            // 1 = Bluetooth communication mode
                            deviceCommMode = 1;

                        }

                        // The serial number is the device name without its model prefix
                        serial_number = selectedDeviceName.replace("C-ME30S-", "");


                    } else {
                        // USB entries come straight from the SDK's device list and are passed on
                        // unchanged. The reader's serial is read from it and arrives at handler;
                        // until then serial_number is empty.
                        selectedUSBDevice = (String) pos_paired_provider_selector.getItemAtPosition(devicePosition);
                        // 2 = USB communication mode
                        deviceCommMode = 2;
                        serial_number = "";
                        // deviceCommMode has to be 2 before this call, because the request passes
                        // it on to the SDK.
                        getDeviceeserialNumber(selectedUSBDevice);

                        Toast.makeText(PayswiffPosActivity.this, "" + selectedUSBDevice, Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Any type other than SALE is labelled CASH@POS here, but initiateTxn starts a transaction
        // only for SALE or CASH.
        if (bundle.getString("TxnType").equals("SALE")) {
            pos_ser_name.setText("Txn Type : SALE");
        } else {
            pos_ser_name.setText("Txn Type : CASH@POS");
        }

        pos_user_name.setText("CSP Name : " + UserData.UserCode + " [" + UserData.UserName + " ]");
        pos_amt_value.setText("Amount : " + bundle.getString("amount"));


    }

    @Override
    protected void onStart() {
        super.onStart();

        // The adapter is fetched again on every start. A null adapter makes
        // getBlueToothSpinnerList return without doing anything.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent discoveryIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Asks the system to prompt the user to turn Bluetooth on; the answer comes back
                // under request code REQUEST_ENABLE_BT.
                startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
            }
        }

    }

    @Override
    protected void onResume() {

        // An inactive account is sent to activation once. If it is still inactive when this screen
        // resumes again, the screen closes. The device
        // list is refreshed only for an activated account with Bluetooth chosen.
        AccountValidator accountValidator = new AccountValidator(getApplicationContext());
        if (!accountValidator.isAccountActivated()) {
            if (activationLaunched) {
                finish();
            } else {
                activationLaunched = true;
                Intent i = new Intent(this, PaySwiffPosActivationActivity.class);
                // The activation screen receives the same extras, including TxnType and amount.
                i.putExtras(bundle);
                startActivity(i);
            }
        } else {
            if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                getBlueToothSpinnerList();
            }
        }
        super.onResume();
    }

    BroadcastReceiver mUSBAttachDeattachReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A detached USB device moves the choice back to Bluetooth, either by asking for the
            // adapter to be enabled or by reloading the bonded devices.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null) {
                    pos_radioUSB.setChecked(false);
                    pos_radioBluetooth.setChecked(true);

                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        Intent discoveryIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
                    } else {
                        getBlueToothSpinnerList();
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // Checking the USB button fires the radio group listener, which requests
                // permission, only if the button was not already checked. If it was, no change
                // event fires, so permission is requested directly here.
                boolean usbWasChecked = pos_radioUSB.isChecked();
                pos_radioUSB.setChecked(true);
                pos_radioBluetooth.setChecked(false);
                if (usbWasChecked) {
                    getUSBPermission();
                }
            }
        }
    };


    /**
     * Action of the PendingIntent given to UsbManager.requestPermission. The same string filters
     * mUsbReceiver, so the answer returns to this activity.
     */
    private static final String ACTION_USB_PERMISSION = "com.raltevan.sdkdemo.USB_PERMISSION";
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;

    private void initUSBReceiver() {
        IntentFilter pConnectFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // Both filters feed the same receiver, which tells attach and detach apart by the intent
        // action.
        registerReceiver(mUSBAttachDeattachReceiver, pConnectFilter);

        IntentFilter pDisconnectFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUSBAttachDeattachReceiver, pDisconnectFilter);

        // UsbManager fires this broadcast with the device and the granted flag as extras once the
        // user answers the permission prompt.
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter);
    }

    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // If permission is granted, the USB list is rebuilt from the SDK. If it is
                    // refused, the screen falls back to Bluetooth by switching the radios and
                    // reloading the bonded devices.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {
                            getUSBSpinnerList();
                        }
                    } else {

                        pos_radioUSB.setChecked(false);
                        pos_radioBluetooth.setChecked(true);
                        getBlueToothSpinnerList();
                    }
                }
            }
        }
    };

    private void getBlueToothSpinnerList() {

        if (mBluetoothAdapter == null) {
            return;
        }
        // The list is rebuilt from scratch on each call, so readers unpaired since the last call
        // disappear.
        list = new ArrayList<String>();
        list.add("Select Device");

        pairedDevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice bt : pairedDevices) {
            deviceName = bt.getName();


            // Only bonded devices whose names start with Paynear, MPOS or C-ME are offered.
            if (deviceName != null && (deviceName.startsWith("Paynear") || deviceName.startsWith("MPOS") || deviceName.startsWith("C-ME"))) {
                list.add(deviceName);
                // The adapter is replaced after each match, so the spinner shows the full list
                // once the loop ends. If no bonded name matches, the previous adapter stays in
                // place.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, list);
                pos_paired_provider_selector.setAdapter(adapter);
                // With exactly one matching reader the list is [placeholder, reader], so that
                // reader is preselected at position 1 without the user having to choose.
                if (list.size() == 2) {
                    pos_paired_provider_selector.setSelection(1);
                }
            }
        }




    }


    private void getUSBSpinnerList() {

        // The SDK supplies the USB entries. A null or empty list only shows a toast and leaves the
        // spinner as it was.
        PaymentInitialization getusblist = new PaymentInitialization(this);
        ArrayList<String> deviceList = getusblist.getUSBDeviceList();
        if (deviceList != null && deviceList.size() > 0) {
            list = new ArrayList<String>();
            list.add("Select Device");
            list.addAll(deviceList);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, list);
            pos_paired_provider_selector.setAdapter(adapter);
        } else {
            Toast.makeText(this, "No device found", Toast.LENGTH_SHORT).show();
        }


    }


    private void getUSBPermission() {

        try {
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            if (deviceList.isEmpty()) {
                Toast.makeText(this, "USB OTG not detected", Toast.LENGTH_LONG).show();
                // With nothing attached, the SDK list is still queried, so the spinner is
                // refreshed or the "No device found" toast appears.
                getUSBSpinnerList();
            } else {

                while (deviceIterator.hasNext()) {
                    UsbDevice device = deviceIterator.next();
                    // Permission is requested for every attached USB device. Each answer reaches
                    // mUsbReceiver, and each grant rebuilds the spinner list.
                    mUsbManager.requestPermission(device, mPermissionIntent);
                }
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(this, e);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initUSBReceiver.
        unregisterReceiver(mUSBAttachDeattachReceiver);
        unregisterReceiver(mUsbReceiver);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {


        }


    }


    private void getDeviceeserialNumber(String address) {
        PaymentInitialization payment = null;
        try {
            payment = new PaymentInitialization(this);
            // The reply goes to handler. If the SDK throws a RuntimeException, it is only printed,
            // serial_number stays empty, and initiateTxn then reports the reader as not assigned.
            payment.getDeviceeserialNumber(handler, 2, deviceCommMode, address);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.pos_pay)
    void initiateTxn() {
        // Position 0 is the placeholder, so no reader has been chosen yet.
        if (devicePosition == 0) {
            AppUtilities.showMessageDialog(this, "Please select a device");
            return;
        }
        // serial_number comes from a Bluetooth reader's name or a USB reader's reply. It is empty
        // while a USB reader has not answered, and then no reader counts as assigned.
        if (!serial_number.isEmpty() && AppGlobal.serialNoMpos.contains(serial_number)) {
            if (bundle.getString("TxnType").equals("SALE")) {
                Intent i = new Intent(PayswiffPosActivity.this, PayswiffTXNInitiateActivity.class);
                // Mode 1 sends the Bluetooth MAC address. Otherwise the USB entry text travels
                // under the same MAC_ADDRESS key.
                if (deviceCommMode == 1) {

                    i.putExtra(MAC_ADDRESS, deviceMACAddress);
                } else {
                    i.putExtra(MAC_ADDRESS, selectedUSBDevice);
                }
                i.putExtra("paymentType", "Sale");
                i.putExtra(DEVICE_COMMUNICATION_MODE, deviceCommMode);
                i.putExtra("amount", bundle.getString("amount"));
                i.putExtra("referanceno", "");
                startActivity(i);
                // Finishing right after the start removes this screen from the back stack, so Back
                // does not return to reader selection.
                finish();
            } else if (bundle.getString("TxnType").equals("CASH")) {

                // Cash at POS accepts 300 to 2000 in steps of 100. For example, 1500 passes, 350
                // fails because 350 % 100 = 50, and 2100 fails the upper bound.
                double amountcheck = Double.valueOf(bundle.getString("amount"));

                if (amountcheck >= 300 && amountcheck <= 2000 && (amountcheck % 100) == 0) {
                    Intent i = new Intent(PayswiffPosActivity.this, PayswiffTXNInitiateActivity.class);
                    if (deviceCommMode == 1) {

                        i.putExtra(MAC_ADDRESS, deviceMACAddress);
                    } else {
                        i.putExtra(MAC_ADDRESS, selectedUSBDevice);
                    }
                    i.putExtra(DEVICE_COMMUNICATION_MODE, deviceCommMode);
                    i.putExtra("paymentType", "Cash @ POS");
                    i.putExtra("amount", bundle.getString("amount"));
                    i.putExtra("referanceno", "");
                    startActivity(i);
                    finish();

                } else {
                    AppUtilities.showMessageDialog(PayswiffPosActivity.this, "Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                }
            }
        } else {
            // Reached when the serial is empty or is not in AppGlobal.serialNoMpos.
            AppUtilities.showMessageDialog(this, "Selected MPOS device is not assigned with " + UserData.UserCode);
        }
    }

}
