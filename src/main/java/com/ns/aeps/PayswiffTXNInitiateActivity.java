/*
 * Runs one card payment through a payment SDK on a Bluetooth card reader and hands the outcome to
 * the receipt screen. onCreate reads the reader address, communication mode, payment type, amount
 * and reference number from the launching intent. onStart makes sure Bluetooth is on and asks the
 * user to enable it if not, and onResume then starts the transaction. The SDK reports back through
 * Messages to the handler, which opens the receipt, returns to category selection, shows a toast
 * or alert, or lists EMV applications for the user to pick. checkFlag stops later onStart and
 * onResume calls from starting a second transaction.
 */
package com.ns.aeps;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.applibrary.AppUtilities;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.TransactionVO;

import java.util.ArrayList;

public class PayswiffTXNInitiateActivity extends AppCompatActivity implements PaymentTransactionConstants {


    /**
     * Replaced in onCreate by a generated reference when the intent gives none, an empty string,
     * or the text null in any case.
     */
    private String merchantRefNo = null;
    private String amount = "11.00", paymentType;
    /**
     * Set only for EMI payments, and passed to the SDK only when paymentoptioncode is emilist.
     */
    private AcquirerEmiDetailsVO emivo;
    @BindView(R.id.postxn_process_screen)LinearLayout postxn_process_screen;

    private static String MAC_ADDRESS = "macAddress";
    private static String DEVICE_COMMUNICATION_MODE = "transactionmode";
    public static final String TRANSACTION_TYPE="transactionType";
    private String deviceMACAddress;
    /**
     * Falls back to 0 when the intent has no transactionmode extra.
     */
    private int deviceCommMode;
    private PaymentInitialization initialization;
    private ListView emvList;
    public static final int REQUEST_ENABLE_BT = 1;
    private BluetoothAdapter mBtAdapter;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payswiffpos_txninitiate);
        ButterKnife.bind(this);
        postxn_process_screen.setVisibility(View.VISIBLE);
        deviceCommMode = getIntent().getIntExtra(DEVICE_COMMUNICATION_MODE,0);
        deviceMACAddress = getIntent().getStringExtra(MAC_ADDRESS);
        paymentType = getIntent().getStringExtra("paymentType");
        // The launching intent must carry extras with an amount string; for example "250" is
        // stored as "250.00".
        amount = getAmountFormat(getIntent().getExtras().getString("amount"));
        merchantRefNo = getIntent().getStringExtra("referanceno");
        if (merchantRefNo == null || merchantRefNo.equalsIgnoreCase("null") || merchantRefNo.equalsIgnoreCase("")){
            this.merchantRefNo = AppUtilities.getCurrentDatetimeRefNo();
        }
        // paymentType must be present, since equalsIgnoreCase is called on it here and again in
        // deviceConnection.
        if(paymentType.equalsIgnoreCase("EMI")){
            this.emivo = (AcquirerEmiDetailsVO)getIntent().getSerializableExtra("vo");
            this.paymentoptioncode = getIntent().getStringExtra("paymentcode");
        }
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Read only for EMI payments. emilist selects the EMI-details call; any other value is passed
     * to the SDK as the payment option code.
     */
    String paymentoptioncode;

    /**
     * Appends ".00" to the text as given, without parsing it; "11" becomes "11.00".
     */
    protected static String getAmountFormat(String amount) {
        StringBuilder strBind = new StringBuilder(amount);
        strBind.append(".00");
        return strBind.toString();
    }

    /**
     * Becomes true once a transaction starts or any SDK message arrives. After that, onStart and
     * onResume do nothing, so coming back to this screen, for example from the Bluetooth prompt,
     * does not start another payment.
     */
    private boolean checkFlag;
    private boolean bluetoothOnFlag ;
    @Override
    protected void onStart() {
        super.onStart();
        if(!checkFlag){
            if(mBtAdapter!=null) {
                // Stops any running device scan first, because an active scan slows Bluetooth
                // connections.
                mBtAdapter.cancelDiscovery();
                // If Bluetooth is off, the system is asked to turn it on and bluetoothOnFlag stays
                // false until the prompt succeeds. With no adapter at all the flag also stays
                // false, and onResume never connects.
                if(!mBtAdapter.isEnabled()) {
                    bluetoothOnFlag = false;
                    Intent enableIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                } else {
                    bluetoothOnFlag = true;
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                bluetoothOnFlag = true;
            } else {
                alertMessage("Bluetooth is required to connect to the card reader.");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!checkFlag){
            // Connects only when Bluetooth is on.
            if(bluetoothOnFlag)
                initiateConnection();
        }
    }

    private void initiateConnection() {
        deviceConnection(deviceMACAddress);
    }
    /**
     * Sets checkFlag before calling the SDK, so a resume during the transaction cannot start
     * another. The EMI branches pass the deviceMACAddress field and the other branch passes the
     * address argument; initiateConnection supplies that same field, so both match. Only the
     * non-EMI call turns a RuntimeException into an alert.
     */
    public  void deviceConnection(String address) {
        checkFlag = true;
        if(paymentType.equalsIgnoreCase("EMI")){
            // paymentoptioncode is non-null here only if the launching intent supplied
            // paymentcode.
            if(paymentoptioncode.equalsIgnoreCase("emilist")){
                initialization = new PaymentInitialization(PayswiffTXNInitiateActivity.this);
                initialization.initiateTransaction(handler,3, deviceMACAddress,amount, paymentType,"Credit" ,"9000000000",71.000001,17.000001,merchantRefNo,null,emivo,deviceCommMode);
            } else{
                initialization = new PaymentInitialization(PayswiffTXNInitiateActivity.this);
                initialization.initiateEMITransactionWithPaymentOptionCode(handler,3, deviceMACAddress,amount, paymentType,"Credit" ,"9000000000",71.000001,17.000001,merchantRefNo,null,paymentoptioncode,deviceCommMode);
            }

        } else{
            try {
                initialization = new PaymentInitialization(PayswiffTXNInitiateActivity.this);
                initialization.initiateTransaction(handler,3, address,amount, paymentType,null ,"9000000000",71.000001,17.000001,merchantRefNo,null,deviceCommMode);
            } catch (RuntimeException e) {
                alertMessage("Unable to start the transaction.");
            }
        }
    }

    // Handles the result codes sent back by the payment SDK
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            checkFlag = true;
            // 1008 shows the message and also opens category selection with selec set to CASH.
            // Pressing the alert's button then finishes this screen.
            if(msg.what==1008){
                alertMessage((String)msg.obj);
                startActivity(new Intent(PayswiffTXNInitiateActivity.this,PayswiffPosCTGSelectionActivity.class).putExtra("selec","CASH"));
            } else if(msg.what==1032 || msg.what==1002 || msg.what==1004){
                TransactionVO vo = (TransactionVO) msg.obj;
                Intent i = new Intent(PayswiffTXNInitiateActivity.this, PayswiffReceiptActicity.class);
                i.putExtra("vo",vo);
                i.putExtra("amount",amount);
                i.putExtra("paymentType",paymentType);
                Toast.makeText(PayswiffTXNInitiateActivity.this,"Transaction Status : "+vo.getStatus(),Toast.LENGTH_LONG).show();
                finish();
                startActivity(i);
            } else if(msg.what==1001 || msg.what==1003){
                Intent i = new Intent(PayswiffTXNInitiateActivity.this, PayswiffReceiptActicity.class);
                TransactionVO vo = (TransactionVO) msg.obj;
                i.putExtra("vo", (TransactionVO)msg.obj);
                i.putExtra("amount",amount);
                i.putExtra("paymentType",paymentType);
                Toast.makeText(PayswiffTXNInitiateActivity.this,"TRANSACTION APPROVED"+vo.getHostResponse().getTdrPercentage()+vo.getHostResponse().getIncentiveAmount(),Toast.LENGTH_LONG).show();
                finish();
                startActivity(i);
            } else if(msg.what==-1){
                alertMessage((String)msg.obj);
            } else if(msg.what==1034){
                Toast.makeText(PayswiffTXNInitiateActivity.this, (String)msg.obj+"Pending status", Toast.LENGTH_LONG).show();
                finish();
            }else if(msg.what==-2){
                Toast.makeText(PayswiffTXNInitiateActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
            } else if(msg.what==2048) {
                ArrayList<String> applicationList = (ArrayList<String>) msg.obj;
                emvList = (ListView) findViewById(R.id.application_list);
                emvList.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(PayswiffTXNInitiateActivity.this, android.R.layout.simple_list_item_1, applicationList);
                emvList.setAdapter(adapter);
                emvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tap while initialization is still null is ignored, and the list stays
                        // visible.
                        if(initialization !=null){
                            initialization.getQposListener().executeSelectedEMVApplication(position);
                            emvList.setVisibility(View.GONE);
                        }

                    }
                });
            }
        }
    };


    /**
     * Every alert has a single button, and pressing it finishes the activity. On API 21 and above,
     * the material alert theme is used.
     */
    public void alertMessage(String message) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle("Alert")
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

}
