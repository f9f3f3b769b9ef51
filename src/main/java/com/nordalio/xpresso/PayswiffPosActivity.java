/*
 * Lets the user pick a card reader, over Bluetooth or USB, and start a sale or cash withdrawal on
 * it for the amount passed in the launching intent. onCreate binds views, registers the USB
 * broadcast receivers and wires the radio group and spinner listeners. onStart asks to enable
 * Bluetooth, and onResume checks account activation before refreshing the Bluetooth list. Choosing
 * the USB radio requests permission for each attached device, and mUsbReceiver fills the spinner
 * once permission is granted. A spinner choice sets deviceCommMode, the MAC address or USB name,
 * and serial_number, which initiateTxn checks against AppGlobal.serialNoMpos before launching
 * PayswiffTXNInitiateActivity.
 */
package com.nordalio.xpresso;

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
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class PayswiffPosActivity extends AppCompatActivity {


    @BindView(R.id.pos_radioBluetooth)
    RadioButton pos_radioBluetooth;
    @BindView(R.id.pos_radioUSB)
    RadioButton pos_radioUSB;
    @BindView(R.id.pos_paired_provider_selector)
    SearchableSpinner pos_paired_provider_selector;
    @BindView(R.id.pos_radioComm)
    RadioGroup pos_radioComml;
    @BindView(R.id.pos_process_screen)
    LinearLayout pos_process_screen;
    @BindView(R.id.pos_pay)
    Button pos_pay;
    @BindView(R.id.pos_maintag)
    TextView pos_maintag;
    @BindView(R.id.pos_amt_value)
    TextView pos_amt_value;
    @BindView(R.id.pos_ser_name)
    TextView pos_ser_name;
    @BindView(R.id.pos_user_name)
    TextView pos_user_name;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Request code sent with the enable-Bluetooth intent from onStart and from the USB detach
     * handler.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    private UsbManager mUsbManager;
    /**
     * Backing data for the spinner: the "Select Device" placeholder at index 0 followed by reader
     * names, rebuilt by whichever of the Bluetooth or USB builders ran last.
     */
    private ArrayList<String> list;
    // Stays empty on a device without Bluetooth, where no adapter lists bonded devices.
    private Set<BluetoothDevice> pairedDevices = new HashSet<>();
    private String deviceName;
    private PendingIntent mPermissionIntent;
    /**
     * The same action string names the permission PendingIntent and the filter of mUsbReceiver;
     * they must match for the grant result to reach the receiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.raltevan.sdkdemo.USB_PERMISSION";
    /**
     * Spinner position of the current choice; 0 is the placeholder, and also the starting value,
     * which initiateTxn treats as no device chosen.
     */
    private int devicePosition;
    private String selectedDeviceName, deviceMACAddress;
    /**
     * 1 for Bluetooth, 2 for USB; forwarded to the transaction screen and to the serial-number
     * request.
     */
    private int deviceCommMode;
    private String serial_number = "";
    /**
     * Extra keys under which initiateTxn passes the chosen device and its mode to the transaction
     * screen.
     */
    private static String MAC_ADDRESS = "macAddress";
    private static String DEVICE_COMMUNICATION_MODE = "transactionmode";
    private boolean serialMatch = false;
    private boolean activationLaunched = false;
    private String selectedUSBDevice;
    /**
     * Extras of the launching intent; bindEvent and initiateTxn read TxnType and amount from it,
     * so both must be present.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payswiffpos);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // Fetched before bindEvent, because choosing the USB radio calls getUSBPermission, which
        // reads mUsbManager.
        mUsbManager = (UsbManager) getSystemService(USB_SERVICE);

        try {
            // Any exception while setting up receivers or listeners is shown as a dialog instead
            // of ending the activity.
            bindEvent();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(this, e);
        }
    }

    private void bindEvent() throws Exception {
        // Registered first, so attach, detach and permission broadcasts are heard for the whole
        // life of the screen; onDestroy unregisters both receivers.
        initUSBReceiver();

        pos_radioComml.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing Bluetooth rebuilds the list from bonded devices at once; choosing USB
                // only asks for permission, and the list follows from mUsbReceiver.
                switch (checkedId) {
                    case R.id.pos_radioBluetooth:
                        // Bluetooth
                        if (pos_radioBluetooth.isChecked()) {
                            getBlueToothSpinnerList();
                        }
                        break;
                    case R.id.pos_radioUSB:
                        // USB
                        if (pos_radioUSB.isChecked()) {
                            getUSBPermission();
                        }
                        break;
                }
            }
        });

        pos_paired_provider_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                PayswiffPosActivity.this.devicePosition = position;

                // At position 0, the placeholder, only the stored position changes and no device
                // state is set.
                if (devicePosition != 0) {
                    if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                        selectedDeviceName = (String) pos_paired_provider_selector.getItemAtPosition(PayswiffPosActivity.this.devicePosition);
                        // Looks up the chosen name among the bonded devices, ignoring case; if
                        // several devices share the name, the last one's address is kept.
                        Iterator<BluetoothDevice> i1 = pairedDevices.iterator();
                        while (i1.hasNext()) {
                            BluetoothDevice device = i1.next();
                            if (selectedDeviceName.equalsIgnoreCase(device.getName())) {

                                deviceMACAddress = device.getAddress();
                            }
                            deviceCommMode = 1;
                        }
                        // The serial is the name without this prefix: "C-ME30S-123456" gives
                        // "123456", while a name lacking the prefix, such as "MPOS-01", is kept
                        // whole and must itself be in the serial list.
                        serial_number = selectedDeviceName.replace("C-ME30S-", "");
                    } else {

                        selectedUSBDevice = (String) pos_paired_provider_selector.getItemAtPosition(PayswiffPosActivity.this.devicePosition);
                        // Mode 2 means USB. The chosen name is later sent under the MAC_ADDRESS
                        // key. The reader's serial arrives at handler; until then it is empty.
                        deviceCommMode = 2;
                        serial_number = "";
                        // Runs after deviceCommMode is set to 2, because the request passes the
                        // mode along with the device name.
                        getDeviceeserialNumber(selectedUSBDevice);
                        Toast.makeText(PayswiffPosActivity.this, "" + selectedUSBDevice, Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Any TxnType other than SALE is labelled CASH@POS here; initiateTxn starts a transaction
        // only for SALE or CASH.
        if (bundle.getString("TxnType").equals("SALE")) {
            pos_ser_name.setText("Txn Type : " + "SALE");
        } else {
            pos_ser_name.setText("Txn Type : " + "CASH@POS");
        }
        pos_user_name.setText("CSP Name : " + AppGlobal.userData.UserCode + " [" + AppGlobal.userData.UserName + " ]");
        pos_amt_value.setText("Amount : " + bundle.getString("amount"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bluetooth check here

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without an adapter, getBlueToothSpinnerList returns early, so only USB readers can be
        // listed.
        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            Toast.makeText(this, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();

        } else if (!mBluetoothAdapter.isEnabled()) {
            // Asks the user to turn Bluetooth on; the request is tagged with REQUEST_ENABLE_BT.
            Intent discoveryIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
        }
    }

    @Override
    protected void onResume() {

        // Checked on every resume. An inactive account goes to activation once; if it is still
        // inactive when this screen resumes again, the screen closes. Otherwise the Bluetooth
        // list is rebuilt, so readers paired meanwhile appear.
        AccountValidator validator = new AccountValidator(getApplicationContext());
        if (!validator.isAccountActivated()) {
            if (activationLaunched) {
                finish();
            } else {
                activationLaunched = true;
                Intent i = new Intent(this, PaySwiffPosActivationActivity.class);
                startActivity(i);
            }
        } else {

            // Only while the Bluetooth radio is checked; the USB list depends on a permission
            // answer instead.
            if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                getBlueToothSpinnerList();
            }
        }
        super.onResume();
    }

    private void initUSBReceiver() {

        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // One receiver is registered once for each action, so onReceive tells attach from detach
        // by the intent's action.
        registerReceiver(mUSBAttachDeattachReceiver, filter);
        filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
        registerReceiver(mUSBAttachDeattachReceiver, filter);
        // The system broadcasts this intent with EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED once
        // the user answers a requestPermission dialog, and mUsbReceiver handles it.
        mPermissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(
                ACTION_USB_PERMISSION), 0);
        IntentFilter filter1 = new IntentFilter(ACTION_USB_PERMISSION);
        registerReceiver(mUsbReceiver, filter1);
    }

    BroadcastReceiver mUSBAttachDeattachReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // usb detach
                UsbDevice dev = intent
                        .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                // A detach switches the screen to Bluetooth: if the adapter is off it asks to
                // enable it, otherwise it rebuilds the Bluetooth list.
                if (dev != null) {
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
                // usb attach
                boolean usbWasChecked = pos_radioUSB.isChecked();
                pos_radioUSB.setChecked(true);
                // setChecked also fires the radio group listener, which itself calls
                // getUSBPermission, unless USB was already checked.
                pos_radioBluetooth.setChecked(false);
                if (usbWasChecked) {
                    getUSBPermission();
                }
            }

        }
    };
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    // Permission counts as denied when the extra is absent. Each granted device
                    // rebuilds the whole USB list, and a denial falls back to Bluetooth.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {

                        if (device != null) {
                            // call method to set up device communication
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
        // On a device without Bluetooth, the spinner and pairedDevices are left as they were.
        if (mBluetoothAdapter == null) {
            return;
        }
        list = new ArrayList<String>();
        list.add("Select Device");
        // Replaces pairedDevices with the current bonded set, which onItemSelected later searches
        // for the chosen reader's address.
        pairedDevices = mBluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : pairedDevices) {
            deviceName = device.getName();

            // Only names starting with one of these three prefixes are offered; other bonded
            // devices, and any device whose name is null, are skipped.
            if (deviceName != null && (deviceName.startsWith("Paynear")
                    || deviceName.startsWith("MPOS")
                    || deviceName.startsWith("C-ME"))) {

                list.add(deviceName);

                // The adapter is rebuilt after each accepted name. If no name is accepted, the
                // spinner keeps its previous adapter.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_dropdown_item_1line, list);
                pos_paired_provider_selector.setAdapter(adapter);
                // With exactly one reader besides the placeholder, that reader is preselected,
                // which normally fires onItemSelected and fills the device state without a tap.
                if (list.size() == 2) {
                    pos_paired_provider_selector.setSelection(1);
                }

            }

        }
    }

    private void getUSBSpinnerList() {

        // Device names come from PaymentInitialization; a null or empty result leaves the spinner
        // as it was and only shows a toast.
        PaymentInitialization getusblist = new PaymentInitialization(this);
        ArrayList<String> deviceList = getusblist.getUSBDeviceList();
        if (deviceList != null && deviceList.size() > 0) {
            list = new ArrayList<String>();
            list.add("Select Device");
            list.addAll(deviceList);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_dropdown_item_1line, list);
            pos_paired_provider_selector.setAdapter(adapter);
        } else {
            Toast.makeText(this, "No device found", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUSBPermission() {
        try {

            HashMap<String, UsbDevice> deviceList = mUsbManager
                    .getDeviceList();
            Iterator<UsbDevice> deviceIterator = deviceList.values()
                    .iterator();

            // With nothing attached, the PaymentInitialization list is still tried, and it toasts
            // again if that list is also empty.
            if (deviceList.isEmpty()) {
                Toast.makeText(
                        this,
                        "USB OTG not detected",
                        Toast.LENGTH_LONG).show();
                getUSBSpinnerList();
                return;
            }

            // Permission is requested for every attached device, not only for readers; each answer
            // arrives separately at mUsbReceiver.
            while (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(this, e);
        }

    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Message 1008 shows its text and clears serialMatch. Message 1018 carries a USB
            // reader's serial. Message 2050 shows a toast and closes the screen.
            if (msg.what == 1008) {
                AppUtilities.showMessageDialog(PayswiffPosActivity.this, (String) msg.obj);
                serialMatch = false;
            }
            if (msg.what == 1018) {
                // Replaces the serial that was cleared when the USB device was chosen; until this
                // message arrives, initiateTxn refuses the USB reader.
                serial_number = (String) msg.obj;
            }
            if (msg.what == 2050) {

                Toast.makeText(PayswiffPosActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                finish();
            }
        }// handleMessage
    };

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the registration in initUSBReceiver, so both receivers stay active until the
        // screen is destroyed.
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

    private void getDeviceeserialNumber(String deviceMACAddress2) {

        try {
            PaymentInitialization initialization = new PaymentInitialization(this);
            // Passes handler, so replies come back as the messages handled above; a
            // RuntimeException is only printed, and serial_number stays empty.
            initialization.getDeviceeserialNumber(handler, 2, deviceCommMode, deviceMACAddress2);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.pos_pay)
    void initiateTxn() {
        // Also catches the case where nothing was ever chosen, since devicePosition starts at 0.
        if (devicePosition == 0) {
            AppUtilities.showMessageDialog(this, "Please select a device");
            return;
        }
        // The reader's serial must be in the user's assigned serial list before any transaction
        // starts. It is empty while a USB reader has not answered.
        if (!serial_number.isEmpty() && AppGlobal.serialNoMpos.contains(serial_number)) {

            // SALE goes straight through; CASH also checks the amount; any other type does nothing
            // after the serial check.
            if (bundle.getString("TxnType").equals("SALE")) {

                Intent i = new Intent(this, PayswiffTXNInitiateActivity.class);
                // Mode 1 sends the Bluetooth MAC found in onItemSelected; mode 2 sends the chosen
                // USB device name under the same key.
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
                // Finishing means Back from the transaction screen does not return here.
                finish();
            } else if (bundle.getString("TxnType").equals("CASH")) {
                // Examples: 500 passes; 250 fails as not a multiple of 100; 200 fails as below
                // 300; 2100 fails as above 2000.
                double amountcheck = Double.valueOf((bundle.getString("amount")));
                if ((amountcheck >= 300) && (amountcheck <= 2000) && (amountcheck % 100 == 0)) {
                    Intent i = new Intent(this, PayswiffTXNInitiateActivity.class);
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
                    AppUtilities.showMessageDialog(this, "Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                }
            }
        } else {
            // Shown both when the serial is still empty and when it is not in the assigned list.
            AppUtilities.showMessageDialog(this, "Selected MPOS device is not assigned with " + AppGlobal.userData.UserCode);
        }
    }
}
