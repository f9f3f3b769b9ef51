/*
 * Lets the user pick a card reader, paired over Bluetooth or attached over USB, and start a SALE
 * or CASH transaction on it. The radio group chooses the transport. Bluetooth lists bonded devices
 * whose names match known prefixes. USB first asks permission for attached devices and lists what
 * the SDK reports once a grant arrives through mUsbReceiver. Choosing a list entry sets
 * deviceCommMode, the address to pass on, and serial_number, which for USB arrives later through
 * handler. The pay button checks the serial against AppGlobal.serialNoMpos and, for CASH, the
 * amount, then opens PayswiffTXNInitiateActivity with address, mode, payment type and amount.
 */
package com.ns.aeps;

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

import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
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
     * Request code for the system prompt that asks the user to turn Bluetooth on, used from
     * onStart and from the detach receiver.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    // Intent extra keys passed on to the transaction screen
    private static String DEVICE_COMMUNICATION_MODE="transactionmode";
    private static String MAC_ADDRESS = "macAddress";
    private String selectedDeviceName;
    @BindView(R.id.pos_paired_provider_selector)
    SearchableSpinner pos_paired_provider_selector;
    @BindView(R.id.pos_radioBluetooth)
    RadioButton pos_radioBluetooth;
    @BindView(R.id.pos_radioUSB)
    RadioButton pos_radioUSB;
    @BindView(R.id.pos_radioComm)
    RadioGroup pos_radioComml;
    @BindView(R.id.pos_maintag)
    TextView pos_maintag;
    @BindView(R.id.pos_ser_name)
    TextView pos_ser_name;
    @BindView(R.id.pos_user_name)
    TextView pos_user_name;
    @BindView(R.id.pos_amt_value)
    TextView pos_amt_value;
    @BindView(R.id.pos_pay)
    Button pos_pay;
    @BindView(R.id.pos_process_screen)
    LinearLayout pos_process_screen;
    // Serial number taken from the selected Bluetooth device name
    private String serial_number = "";
    private boolean serialMatch = false;
    /**
     * Set once the activation screen has been launched, so onResume can tell a first inactive
     * visit from a return after activation was attempted.
     */
    private boolean activationLaunched = false;

    private BluetoothAdapter mBluetoothAdapter;
    // Stays empty on a device without Bluetooth, where no adapter lists bonded devices.
    private Set<BluetoothDevice> pairedDevices = new HashSet<>();
    private ArrayList<String> list;
    private String deviceName;
    /**
     * Index of the current spinner entry; 0 is the "Select Device" placeholder, which initiateTxn
     * refuses.
     */
    private int devicePosition;
    private String deviceMACAddress, selectedUSBDevice;

    private Bundle bundle;
    /**
     * 1 for a Bluetooth reader and 2 for USB. It is passed to the SDK serial lookup and to the
     * transaction screen, and it picks which address initiateTxn sends.
     */
    private int deviceCommMode;

    private UsbManager mUsbManager;

    /**
     * Action of the broadcast that carries the answer to a USB permission request;
     * mPermissionIntent and mUsbReceiver's filter are both built from this one string, so they
     * always match.
     */
    private static final String ACTION_USB_PERMISSION = "com.raltevan.sdkdemo.USB_PERMISSION";
    private PendingIntent mPermissionIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payswiffpos);
        ButterKnife.bind(this);
        // bindEvent and initiateTxn read "TxnType" and "amount" from these extras.
        bundle = getIntent().getExtras();
        mUsbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        try {
            bindEvent();
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(PayswiffPosActivity.this, ex);
        }
    }

    private void bindEvent() throws Exception{
        // Receivers are registered here and unregistered in onDestroy, so they live for the whole
        // lifetime of the activity.
        initUSBReceiver();


        pos_radioComml.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking Bluetooth rebuilds the paired list at once. Checking USB only asks
                // permission, and the USB list is built after the grant arrives, or straight away
                // when no USB device is attached.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                devicePosition = i;
                // Position 0 is the placeholder and leaves mode, address and serial as they were.
                if (i != 0) {
                    if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                        // The address comes from the paired device with the selected name,
                        // compared ignoring case. If none matches, deviceMACAddress keeps its
                        // earlier value.
                        selectedDeviceName = (String) pos_paired_provider_selector.getItemAtPosition(devicePosition);
                        Iterator<BluetoothDevice> pairedIterator = pairedDevices.iterator();
                        while (pairedIterator.hasNext()) {
                            BluetoothDevice device = pairedIterator.next();
                            if (selectedDeviceName.equalsIgnoreCase(device.getName())) {
                                deviceMACAddress = device.getAddress();
                            }
                            deviceCommMode = 1;
                        }
                        // The Bluetooth serial is the selected name without the "C-ME30S-" text;
                        // for example a reader named C-ME30S-1234 gives 1234, while a name without
                        // that text is used whole.
                        serial_number = selectedDeviceName.replace("C-ME30S-", "");
                    } else {
                        selectedUSBDevice = (String) pos_paired_provider_selector.getItemAtPosition(devicePosition);
                        // For USB, the list entry itself is passed on as the device identifier.
                        // The reader's serial arrives at handler; until then it is empty.
                        deviceCommMode = 2;
                        serial_number = "";
                        getDeviceeserialNumber(selectedUSBDevice);
                        Toast.makeText(PayswiffPosActivity.this, "" + selectedUSBDevice, Toast.LENGTH_LONG).show();
                    }


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Any TxnType other than SALE is labelled CASH@POS here, though initiateTxn acts only on
        // "SALE" and "CASH".
        if (bundle.getString("TxnType").equals("SALE")) {
            pos_ser_name.setText("Txn Type : SALE");
        } else {
            pos_ser_name.setText("Txn Type : CASH@POS");
        }
        pos_user_name.setText("CSP Name : " + AppGlobal.userData.UserCode + " [" + AppGlobal.userData.UserName + " ]");
        pos_amt_value.setText("Amount : " + bundle.getString("amount"));
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Fetched on every start. On a device without Bluetooth it stays null, and
        // getBlueToothSpinnerList then returns at once.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter == null) {
            Toast.makeText(PayswiffPosActivity.this, "Bluetooth is not supported in this device", Toast.LENGTH_LONG).show();
        } else {
            // A disabled adapter triggers the system enable prompt; the list itself is built
            // later, from onResume or the radio listener.
            if (!mBluetoothAdapter.isEnabled()) {
                Intent discoveryIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
            }
        }
    }

    @Override
    protected void onResume() {
        // An account that is not activated is sent to activation once; if it is still not
        // activated when this screen resumes again, the screen closes. The Bluetooth list is
        // refreshed on every resume, so a reader paired meanwhile appears.
        AccountValidator accountValidator = new AccountValidator(getApplicationContext());
        if (!accountValidator.isAccountActivated()) {
            if (activationLaunched) {
                finish();
            } else {
                activationLaunched = true;
                Intent intent = new Intent(PayswiffPosActivity.this, PaySwiffPosActivationActivity.class);
                startActivity(intent);
            }
        } else {
            if (pos_radioComml.getCheckedRadioButtonId() == R.id.pos_radioBluetooth) {
                getBlueToothSpinnerList();
            }
        }

        super.onResume();
    }


    private void initUSBReceiver() {

        IntentFilter attachfilter = new IntentFilter(
                "android.hardware.usb.action.USB_DEVICE_ATTACHED");
        // Attach and detach broadcasts go to the same receiver, which branches on the action.
        registerReceiver(mUSBAttachDeattachReceiver, attachfilter);

        IntentFilter detachfilter = new IntentFilter(
                "android.hardware.usb.action.USB_DEVICE_DETACHED");
        registerReceiver(mUSBAttachDeattachReceiver, detachfilter);


        // The user's answer to each requestPermission call comes back as this broadcast, with the
        // device and a granted flag as extras, and reaches mUsbReceiver.
        mPermissionIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(ACTION_USB_PERMISSION), 0);
        IntentFilter permissionFilter = new IntentFilter(ACTION_USB_PERMISSION);

        registerReceiver(mUsbReceiver, permissionFilter);
    }

    private void getBlueToothSpinnerList() {


        if (mBluetoothAdapter == null) {
            return;
        }
        // A fresh list on each call, with the placeholder first so that real readers start at
        // position 1.
        list = new ArrayList<>();
        list.add("Select Device");

        pairedDevices = mBluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device : pairedDevices) {
            deviceName = device.getName();

            // Only bonded devices whose names start with one of these three prefixes are listed;
            // unnamed devices are skipped.
            if (deviceName != null && (deviceName.startsWith("Paynear") || deviceName.startsWith("MPOS") || deviceName.startsWith("C-ME"))) {

                list.add(deviceName);

                // The adapter is replaced after each match, so the spinner changes only when at
                // least one name matches. With exactly one match the list holds placeholder plus
                // reader (size 2), and that reader is selected automatically, which fires the
                // selection listener.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(PayswiffPosActivity.this, android.R.layout.simple_dropdown_item_1line, list);
                pos_paired_provider_selector.setAdapter(dataAdapter);
                if (list.size() == 2) {
                    pos_paired_provider_selector.setSelection(1);
                }
            }

        }
    }

    private void getUSBSpinnerList() {
        // The USB entries are the device names the SDK reports, not the devices named in the
        // permission broadcast.
        PaymentInitialization initialization = new PaymentInitialization(PayswiffPosActivity.this);
        ArrayList<String> usbdeviceNameList = initialization.getUSBDeviceList();

        // With a null or empty SDK list the spinner keeps its previous entries and only a toast
        // appears.
        if (usbdeviceNameList != null && usbdeviceNameList.size() > 0) {
            list = new ArrayList<>();
            list.add("Select Device");
            list.addAll(usbdeviceNameList);

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(PayswiffPosActivity.this, android.R.layout.simple_dropdown_item_1line, list);
            pos_paired_provider_selector.setAdapter(dataAdapter);

        } else {
            Toast.makeText(PayswiffPosActivity.this, "No device found", Toast.LENGTH_SHORT).show();
        }
    }

    private void getUSBPermission() {
        try {
            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

            // With nothing attached there is nothing to ask permission for, so the SDK list is
            // queried directly.
            if (deviceList.isEmpty()) {
                Toast.makeText(PayswiffPosActivity.this, "USB OTG not detected", Toast.LENGTH_LONG).show();
                getUSBSpinnerList();
            } else {
                // Permission is requested for every attached USB device, whatever it is, and each
                // answer arrives separately at mUsbReceiver.
                while (deviceIterator.hasNext()) {
                    UsbDevice device = deviceIterator.next();
                    mUsbManager.requestPermission(device, mPermissionIntent);
                }
            }
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(PayswiffPosActivity.this,ex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initUSBReceiver, so the receivers don't outlive the
        // activity.
        unregisterReceiver(mUSBAttachDeattachReceiver);
        unregisterReceiver(mUsbReceiver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
        }
    }


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // In every handled case msg.obj is cast to String; codes not listed here are ignored.
            switch (msg.what) {
                // Code 1008 shows the SDK's text in a dialog and clears serialMatch.
                case 1008:
                    AppUtilities.showMessageDialog(PayswiffPosActivity.this,(String) msg.obj);
                    serialMatch = false;
                    break;
                // Code 1018 supplies the USB reader's serial that initiateTxn checks; until it
                // arrives, serial_number stays empty from the selection.
                case 1018:
                    serial_number = (String) msg.obj;
                    break;
            }

            // Messages from the Payswiff SDK
            switch (msg.what) {
                // Code 2050 shows the SDK's text and closes this screen.
                case 2050:
                    Toast.makeText(PayswiffPosActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                    finish();
                    break;
            }
        }
    };

    // Asks the SDK for the serial number of the device at the given address; the result arrives at the handler
    private void getDeviceeserialNumber(String deviceAddress) {
        try {
            PaymentInitialization posDevice = new PaymentInitialization(this);
            // The selection listener sets deviceCommMode to 2 before calling, so a USB lookup runs
            // in USB mode; the reply comes to handler on the main thread.
            posDevice.getDeviceeserialNumber(handler, 2, deviceCommMode, deviceAddress);
        } catch (RuntimeException runtimeexception) {
            // A RuntimeException from the SDK is only logged, so serial_number stays empty and
            // initiateTxn refuses the reader.
            runtimeexception.printStackTrace();
        }
    }


    @OnClick(R.id.pos_pay)
    void initiateTxn() {

        // A real entry must be chosen, and its serial listed in AppGlobal.serialNoMpos: a
        // Bluetooth reader's from its name, a USB reader's as the reader reports it.
        boolean deviceAssigned = devicePosition != 0
                && !serial_number.isEmpty() && AppGlobal.serialNoMpos.contains(serial_number);
        if (deviceAssigned) {


            // SALE has no amount limit here; only CASH is range-checked below.
            if (bundle.getString("TxnType").equals("SALE")) {
                Intent intent = new Intent(PayswiffPosActivity.this, PayswiffTXNInitiateActivity.class);
                // Mode 1 passes the Bluetooth MAC address. Otherwise the chosen USB list entry
                // goes under the same MAC_ADDRESS key.
                if (deviceCommMode == 1) {
                    intent.putExtra(MAC_ADDRESS, deviceMACAddress);
                } else {
                    intent.putExtra(MAC_ADDRESS, selectedUSBDevice);
                }
                intent.putExtra(PayswiffPosActivity.DEVICE_COMMUNICATION_MODE, deviceCommMode);
                intent.putExtra("paymentType", "Sale");
                intent.putExtra("amount", bundle.getString("amount"));
                intent.putExtra("referanceno", "");
                startActivity(intent);
                // Closing this screen after starting the transaction means Back from it does not
                // return to reader selection.
                finish();
            } else if (bundle.getString("TxnType").equals("CASH")) {
                // For example, 450 is within 300 to 2000 but 450 % 100 = 50, so it is refused.
                // 2000 passes both checks, and 2100 fails the range check. Both refusals show the
                // same message.
                double amountcheck = Double.valueOf(bundle.getString("amount"));
                if (amountcheck >= 300 && amountcheck <= 2000) {
                    if (amountcheck % 100 == 0) {
                        Intent intent = new Intent(PayswiffPosActivity.this, PayswiffTXNInitiateActivity.class);
                        if (deviceCommMode == 1) {
                            intent.putExtra(MAC_ADDRESS, deviceMACAddress);
                        } else {
                            intent.putExtra(MAC_ADDRESS, selectedUSBDevice);
                        }
                        intent.putExtra(PayswiffPosActivity.DEVICE_COMMUNICATION_MODE, deviceCommMode);
                        intent.putExtra("paymentType", "Cash @ POS");
                        intent.putExtra("amount", bundle.getString("amount"));
                        intent.putExtra("referanceno", "");
                        startActivity(intent);
                        finish();
                    } else {
                        AppUtilities.showMessageDialog(PayswiffPosActivity.this,"Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                    }
                } else {
                    AppUtilities.showMessageDialog(PayswiffPosActivity.this,"Minimum Value is Rs.300 and Maximum value is Rs.2000.\nIt should be multiple of 100");
                }
            }


        } else {
            // The same refusal covers the placeholder entry and an empty or unlisted serial, not
            // only a reader assigned to someone else.
            AppUtilities.showMessageDialog(PayswiffPosActivity.this,"Selected MPOS device is not assigned with " + AppGlobal.userData.UserCode);
        }

    }

    private static final String ACTION_USB_DEVICE_ATTACHED = "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    private static final String ACTION_USB_DEVICE_DETACHED = "android.hardware.usb.action.USB_DEVICE_DETACHED";
    BroadcastReceiver mUSBAttachDeattachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            // On detach the screen falls back to Bluetooth, asking the user to enable it first if
            // it is off.
            if (ACTION_USB_DEVICE_DETACHED.equals(action)) {
                UsbDevice device = intent
                        .getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (device != null) {
                    // setChecked fires the radio group's listener, which rebuilds the Bluetooth
                    // list when the Bluetooth radio becomes checked.
                    pos_radioUSB.setChecked(false);
                    pos_radioBluetooth.setChecked(true);
                    if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                        Intent discoveryIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(discoveryIntent, REQUEST_ENABLE_BT);
                    } else {
                        getBlueToothSpinnerList();
                    }


                }
            } else if (ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // On attach, the screen switches to USB and asks permission for the attached
                // devices; checking the radio already asks, unless USB was checked before.
                boolean usbWasChecked = pos_radioUSB.isChecked();
                pos_radioUSB.setChecked(true);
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
                    // On a grant the USB list is rebuilt from the SDK; a grant without a device
                    // extra changes nothing.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (device != null) {

                            getUSBSpinnerList();

                        }
                    } else {
                        // A denied request moves the screen back to Bluetooth and lists the paired
                        // readers again.
                        pos_radioUSB.setChecked(false);
                        pos_radioBluetooth.setChecked(true);
                        getBlueToothSpinnerList();
                    }
                }
            }
        }
    };
}
