/*
 * Starts a card payment through the SDK's PaymentInitialization once Bluetooth is on, then reacts
 * to the result codes the SDK posts to a main-thread Handler. onCreate reads the communication
 * mode, reader MAC address, payment type, amount and reference number from the intent, plus EMI
 * details and an option code for EMI payments. onStart makes sure Bluetooth is enabled, and
 * onActivityResult records whether the user agreed. onResume then calls deviceConnection(), which
 * sets checkFlag so that no later resume starts a second transaction. Result codes open the
 * receipt screen with the TransactionVO, show an alert or toast, or show a list of EMV
 * applications whose chosen position goes back to the SDK.
 */
package com.smart.pay;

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

import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.TransactionVO;
import com.smart.pay.applibrary.AppUtilities;

import java.util.ArrayList;

public class PayswiffTXNInitiateActivity extends AppCompatActivity implements PaymentTransactionConstants {

    // Intent request codes
    public static final int REQUEST_ENABLE_BT = 1;
    public static final String TRANSACTION_TYPE="transactionType";

    private AcquirerEmiDetailsVO emivo;
    private String deviceMACAddress;
    /**
     * Placeholder only; onCreate always overwrites it with the formatted intent amount.
     */
    private String amount = "11.00";
    private String merchantRefNo;
    private String paymentType;
    /**
     * Becomes true when a transaction starts or any SDK message arrives. While true, onStart and
     * onResume do nothing, so one screen runs at most one transaction.
     */
    private boolean checkFlag;
    /**
     * Gates onResume: a connection is attempted only after the adapter is known to be enabled.
     */
    private boolean bluetoothOnFlag;
    private static String MAC_ADDRESS="macAddress";
    private static String DEVICE_COMMUNICATION_MODE="transactionmode";
    private ListView emvList;
    private BluetoothAdapter mBtAdapter;
    String paymentoptioncode;
    /**
     * Read from the intent with a default of 0 and passed unchanged to every SDK initiation call.
     */
    private int deviceCommMode;



    @BindView(R.id.postxn_process_screen)
    LinearLayout postxn_process_screen;


    /**
     * Created on the main thread during activity construction, so handleMessage runs on the UI
     * thread and may update views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Any message, including errors, marks the transaction as begun, so a later onResume
            // never restarts it.
            checkFlag = true;
            // Code 1008 shows an alert and also opens the category selection screen with "selec"
            // set to "CASH". The alert's OK button finishes this activity.
            if (msg.what == 1008) {
                alertMessage((String) msg.obj);
                startActivity(new Intent(PayswiffTXNInitiateActivity.this,PayswiffPosCTGSelectionActivity.class).putExtra("selec", "CASH"));
            } else if(msg.what == 1001 || msg.what == 1003 ) {

                    // Codes 1001 and 1003 are treated as approved. msg.obj must be a
                    // TransactionVO, and the toast appends the host's TDR percentage and incentive
                    // amount to the text.
                    Intent i = new Intent(PayswiffTXNInitiateActivity.this, PayswiffReceiptActicity.class);
                    TransactionVO transactionVO=(TransactionVO)msg.obj;
                    i.putExtra("vo", (TransactionVO)msg.obj);
                    i.putExtra("amount", amount);
                    i.putExtra("paymentType", paymentType);

                    Toast.makeText(PayswiffTXNInitiateActivity.this, "TRANSACTION APPROVED"+transactionVO.getHostResponse().getTdrPercentage()+transactionVO.getHostResponse().getIncentiveAmount(), Toast.LENGTH_LONG).show();

                   // Finishing before starting the receipt removes this screen from the back
                   // stack, so Back from the receipt does not return to a finished transaction.
                   finish();
                   startActivity(i);
            }
            else if( msg.what == 1032 || msg.what == 1002 || msg.what == 1004) {

                    // Codes 1032, 1002 and 1004 also open the receipt, but the toast shows the
                    // transaction's status instead of the approval text.
                    TransactionVO transactionVO=(TransactionVO)msg.obj;
                    Intent i = new Intent(PayswiffTXNInitiateActivity.this, PayswiffReceiptActicity.class);
                    i.putExtra("vo", (TransactionVO)msg.obj);
                    i.putExtra("amount", amount);
                    i.putExtra("paymentType", paymentType);

                    Toast.makeText(PayswiffTXNInitiateActivity.this, "Transaction Status : " + transactionVO.getStatus(), Toast.LENGTH_LONG).show();

                   finish();
                   startActivity(i);


            }
            else if(msg.what == -1) {
                // Code -1 carries a message string, and the alert's OK button closes this screen.
                alertMessage((String) msg.obj);
            }
            else if(msg.what == 1034) {
                // Code 1034 (pending) shows a toast and closes without opening a receipt.
                Toast.makeText(PayswiffTXNInitiateActivity.this, (String) msg.obj + "Pending status", Toast.LENGTH_LONG).show();
                finish();
            }
            else if(msg.what == -2) {
                // Code -2 only shows a toast and leaves the screen open.
                Toast.makeText(PayswiffTXNInitiateActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
            }
            else if(msg.what == 2048) {
                // Code 2048 carries the card's EMV application names. The tapped row position is
                // passed straight back to the SDK, so the list order must match the SDK's order.
                final ArrayList<String> applicationList= (ArrayList<String>) msg.obj;
                emvList = (ListView) findViewById(R.id.application_list);
                emvList.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(PayswiffTXNInitiateActivity.this, android.R.layout.simple_list_item_1, applicationList);
                emvList.setAdapter(adapter);
                emvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list stays visible if no PaymentInitialization exists yet, because
                        // the selection then cannot be forwarded.
                        if (initialization != null) {
                            initialization.getQposListener().executeSelectedEMVApplication(position);
                            emvList.setVisibility(View.GONE);
                        }
                    }
                });


            }



        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payswiffpos_txninitiate);
        ButterKnife.bind(this);
        // The progress screen stays visible until a result moves on or closes the activity.
        postxn_process_screen.setVisibility(View.VISIBLE);

        deviceCommMode = getIntent().getIntExtra(DEVICE_COMMUNICATION_MODE,0);
        deviceMACAddress = getIntent().getStringExtra(MAC_ADDRESS);
        paymentType = getIntent().getStringExtra("paymentType");
        // The amount extra must be a whole number, because getAmountFormat appends ".00". For
        // example, "250" becomes "250.00".
        amount = getAmountFormat(getIntent().getExtras().getString("amount"));
        merchantRefNo = getIntent().getStringExtra("referanceno");
        // A missing or empty reference, or the literal text "null", is replaced with a time-based
        // reference from AppUtilities.
        if(merchantRefNo==null || merchantRefNo.equalsIgnoreCase("null")||merchantRefNo.equalsIgnoreCase("")) {
            merchantRefNo = AppUtilities.getCurrentDatetimeRefNo();
        }
        // paymentType must be present, since it is compared without a null check. Only EMI
        // payments read the EMI details and payment option code.
        if (paymentType.equalsIgnoreCase("EMI")) {
            emivo = (AcquirerEmiDetailsVO) getIntent().getSerializableExtra("vo");
            paymentoptioncode=getIntent().getStringExtra("paymentcode");

        }
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    /**
     * Appends ".00" to the given text unchanged. For example, "1200" becomes "1200.00", and no
     * rounding or parsing takes place.
     */
    protected static String getAmountFormat(String amount) {

        StringBuilder strBind=new StringBuilder(amount);
        strBind.append(".00");

        return strBind.toString();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only before a transaction starts. If the adapter is off, the user is asked to
        // enable it and bluetoothOnFlag stays false until the prompt succeeds, so onResume() does
        // not connect before. Without an adapter no transaction starts.
        if (!checkFlag&&mBtAdapter!=null) {
            // Stops any running device discovery scan before the reader connection is attempted.
            mBtAdapter.cancelDiscovery();
            if (!mBtAdapter.isEnabled()) {
                bluetoothOnFlag = false;
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            } else {
                bluetoothOnFlag = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                // onResume runs next and starts the connection.
                bluetoothOnFlag = true;
            } else {
                // bluetoothOnFlag stays false, so onResume does not connect, and the alert's OK
                // button closes the screen.
                alertMessage("Bluetooth is required to connect to the card reader.");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onStart and after the enable-Bluetooth prompt returns, so the connection
        // starts from whichever of these comes last with Bluetooth on.
        if (!checkFlag) {
            if (bluetoothOnFlag) {
                initiateConnection();
            }
        }
    }

    /**
     * Connects to the reader whose MAC address came in the intent.
     */
    private void initiateConnection() {
        deviceConnection(deviceMACAddress);

    }

    /**
     * Kept so the EMV application list can reach the SDK's reader listener after the transaction
     * has started.
     */
    private PaymentInitialization initialization;

    /**
     * Initiate a transaction.
     */
    public void deviceConnection(String address) {
        // Set first so that a resume during SDK startup cannot start a second transaction.
        checkFlag = true;
        // For EMI, the option code "emilist" sends the stored EMI details through
        // initiateTransaction, and any other code uses the option-code variant. Both pass "Credit"
        // and the field MAC address.
        if(paymentType.equalsIgnoreCase("EMI")){
            if(paymentoptioncode.equalsIgnoreCase("emilist")){
                initialization = new PaymentInitialization(this);
                initialization.initiateTransaction(handler,3,deviceMACAddress,amount,paymentType,"Credit","9000000000",71.000001,17.000001, merchantRefNo, null,emivo,deviceCommMode);
            }
            else {

            initialization = new PaymentInitialization(this);
            initialization.initiateEMITransactionWithPaymentOptionCode(handler, 3, deviceMACAddress, amount, paymentType, "Credit", "9000000000", 71.000001, 17.000001, merchantRefNo, null,paymentoptioncode,deviceCommMode);

            }
        }else{
            // Only the non-EMI path catches RuntimeException and turns it into an alert that
            // closes the screen.
            try {
                initialization = new PaymentInitialization(this);
                initialization.initiateTransaction(handler,3,address, amount, paymentType, null, "9000000000", 71.000001, 17.000001, merchantRefNo, null,deviceCommMode);

            }
            catch (RuntimeException e){
                alertMessage("Unable to start the transaction.");
            }

        }

    }

    /**
     * Uses the Material alert theme on Lollipop and later. Because OK always calls finish(), every
     * alert ends this screen.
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
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

}
