/*
 * Runs one card payment on an external card reader through PaymentInitialization and passes the
 * result to the receipt screen. onCreate reads the amount, payment type, reader address,
 * communication mode and reference number from the launching intent. onStart makes sure Bluetooth
 * is on and asks the user to enable it when it is off. onResume starts the transaction once the
 * adapter is known to be on. The SDK answers through handler, which, depending on msg.what, opens
 * the receipt, shows a message, offers an EMV application list or closes the screen; checkFlag
 * stops later onStart and onResume calls from starting a second transaction.
 */
package com.alvatra.vision;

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

import com.alvatra.vision.applibrary.AppUtilities;
import com.raltevan.sdk.interfaces.PaymentTransactionConstants;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.TransactionVO;

import java.util.ArrayList;

public class PayswiffTXNInitiateActivity extends AppCompatActivity implements PaymentTransactionConstants {
    public static final String TRANSACTION_TYPE ="transactionType";
    /**
     * Request code that onActivityResult matches for the Bluetooth enable prompt.
     */
    public static final int    REQUEST_ENABLE_BT = 1;
    private static String MAC_ADDRESS ="macAddress";
    private static String DEVICE_COMMUNICATION_MODE ="transactionmode";
    /**
     * onCreate always replaces this with the formatted intent amount before any transaction
     * starts.
     */
    private String amount="11.00";
    private PaymentInitialization initialization;
    private AcquirerEmiDetailsVO emivo;
    private String paymentType,deviceMACAddress;
    private int deviceCommMode;
    private String merchantRefNo  ;
    private ListView emvList;
    /**
     * checkFlag turns true once a connection is attempted or the SDK sends any message, after
     * which onStart and onResume do nothing.
     */
    private boolean checkFlag , bluetoothOnFlag;
    private BluetoothAdapter mBtAdapter;
    String  paymentoptioncode;
    @BindView(R.id.postxn_process_screen) LinearLayout postxn_process_screen;
    // Receives transaction results and prompts from the payment SDK
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Set on every message, so returning to this screen later cannot start another
            // transaction.
            checkFlag =true;
            // Code 1008 carries a String: it is shown in a dialog, and the category selection
            // screen opens with the selec extra set to CASH.
            if(msg.what==1008){
                alertMessage((String) msg.obj);
                startActivity(new Intent(PayswiffTXNInitiateActivity.this,PayswiffPosCTGSelectionActivity.class).putExtra("selec","CASH"));
            }
            else if(msg.what==1001  || msg.what==1003 ){
                	Intent i = new Intent(PayswiffTXNInitiateActivity.this,PayswiffReceiptActicity.class);
                	TransactionVO vo= (TransactionVO)msg.obj;
                    i.putExtra("vo", (TransactionVO)msg.obj );
                    i.putExtra("amount", amount);
                    i.putExtra("paymentType", paymentType);
                    // The toast appends the getTdrPercentage and getIncentiveAmount values
                    // straight after the text, with no separator.
                    Toast.makeText(PayswiffTXNInitiateActivity.this, "TRANSACTION APPROVED"+vo.getHostResponse().getTdrPercentage()+vo.getHostResponse().getIncentiveAmount(), Toast.LENGTH_LONG).show();
                    PayswiffTXNInitiateActivity.this.finish();
                PayswiffTXNInitiateActivity.this.startActivity(i);
			}
            else if (msg.what==1032 || msg.what==1002 || msg.what==1004 ) {  
                 TransactionVO vo1= (TransactionVO)msg.obj;
                      Intent i1 = new Intent(PayswiffTXNInitiateActivity.this,PayswiffReceiptActicity.class);
                      i1.putExtra("vo", (TransactionVO)msg.obj );
                      i1.putExtra("amount", amount);
                      i1.putExtra("paymentType", paymentType);
                      Toast.makeText(PayswiffTXNInitiateActivity.this, "Transaction Status : "+vo1.getStatus(), Toast.LENGTH_LONG).show();
                      PayswiffTXNInitiateActivity.this.finish();
                      PayswiffTXNInitiateActivity.this.startActivity(i1);                
          	}	
            else if (msg.what==-1){
                alertMessage((String) msg.obj);
            }else if (msg.what==1034){
                Toast.makeText(PayswiffTXNInitiateActivity.this, (String)msg.obj+"Pending status", Toast.LENGTH_LONG).show();
                PayswiffTXNInitiateActivity.this.finish();
            }else if (msg.what==-2){
                Toast.makeText(PayswiffTXNInitiateActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
            }else if (msg.what==2048){
                ArrayList<String> applicationList =(ArrayList<String>) msg.obj;
                emvList  = (ListView)findViewById(R.id.application_list);
                emvList.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter =new ArrayAdapter<String>(PayswiffTXNInitiateActivity.this,android.R.layout.simple_list_item_1,applicationList);
                emvList.setAdapter(adapter);
                emvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // A tap before the SDK object exists is ignored.
                        if(initialization!=null){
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
        postxn_process_screen.setVisibility(View.VISIBLE);
       // Defaults to 0 when the launcher sets no mode.
       deviceCommMode=getIntent().getIntExtra(DEVICE_COMMUNICATION_MODE, 0);
       deviceMACAddress=getIntent().getStringExtra(MAC_ADDRESS);
       paymentType =getIntent().getStringExtra("paymentType");
       // The amount extra must be present; for example, an amount of 250 becomes 250.00.
       amount=getAmountFormat(getIntent().getExtras().getString("amount"));
       merchantRefNo = getIntent().getStringExtra("referanceno");
        // A missing or empty reference, or the literal text null, is replaced by
        // AppUtilities.getCurrentDatetimeRefNo().
        if(merchantRefNo == null|| merchantRefNo.equalsIgnoreCase("null")||
            merchantRefNo.equalsIgnoreCase("")){
            merchantRefNo=AppUtilities.getCurrentDatetimeRefNo();
        }
       // paymentType must be non-null here. Only EMI reads the EMI details and paymentoptioncode,
       // so for other types paymentoptioncode stays null and deviceConnection does not read it.
       if(paymentType.equalsIgnoreCase("EMI")){
           emivo = (AcquirerEmiDetailsVO)getIntent().getSerializableExtra("vo");
           paymentoptioncode =getIntent().getStringExtra("paymentcode");
       }
        // getDefaultAdapter returns null on a device without Bluetooth; onStart then skips the
        // check and no connection starts.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    }



    /**
     * Appends .00 to the text exactly as given: 11 gives 11.00.
     */
    protected static String getAmountFormat(String amount){
        StringBuilder strBind=new StringBuilder(amount);
            strBind.append(".00");
        return strBind.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (checkFlag == false) {

            if(mBtAdapter!=null) {
                // Any discovery still running is stopped before the reader connection is made.
                mBtAdapter.cancelDiscovery();
                // bluetoothOnFlag is set here or when the enable prompt succeeds, so onResume
                // connects only if the adapter is on; a null adapter never connects.
                if (!mBtAdapter.isEnabled()) {
                    bluetoothOnFlag = false;
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                } else {
                    bluetoothOnFlag = true;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkFlag == false) {
            if(bluetoothOnFlag){
                // onActivityResult runs before onResume, so after an approved enable prompt the
                // flag is already true here.
                initiateConnection();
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
                // Confirming this dialog finishes the screen, so refusing Bluetooth ends the
                // payment attempt.
                alertMessage("Bluetooth is required to connect to the card reader.");
            }
        }
    }

    private void initiateConnection(){
        deviceConnection(deviceMACAddress);
    }
    public void deviceConnection(String address) {
        // Set before the SDK call, so onResume cannot start a second attempt even if this one
        // throws.
        checkFlag = true;
        if(paymentType.equalsIgnoreCase("EMI")){
            // The value emilist sends the EMI details through initiateTransaction; any other
            // option code goes through initiateEMITransactionWithPaymentOptionCode. Both EMI
            // branches use the stored deviceMACAddress rather than the address argument.
            if(paymentoptioncode.equalsIgnoreCase("emilist")) {
                initialization = new PaymentInitialization(this);
                initialization.initiateTransaction(handler, 3, deviceMACAddress, amount, paymentType, "Credit", "9000000000", 71.000001, 17.000001, merchantRefNo, null, emivo, deviceCommMode);
            }else{
                initialization = new PaymentInitialization(this);
                initialization.initiateEMITransactionWithPaymentOptionCode(handler, 3, deviceMACAddress, amount, paymentType, "Credit", "9000000000", 71.000001, 17.000001, merchantRefNo, null, paymentoptioncode, deviceCommMode);
            }
        }else
        {
            // A RuntimeException from the SDK is shown in a dialog, and confirming it closes the
            // screen.
            try {
    		    initialization = new PaymentInitialization(this);
                initialization.initiateTransaction(handler, 3, address, amount, paymentType, null, "9000000000", 71.000001, 17.000001, merchantRefNo, null, deviceCommMode);
    		}catch (RuntimeException e){
                alertMessage(e.getMessage());

    		}
        }
    }

    public void alertMessage(String message){
        AlertDialog.Builder builder;
        // The Material alert theme exists from Lollipop on; older versions get the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(PayswiffTXNInitiateActivity.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(PayswiffTXNInitiateActivity.this);
        }
        builder.setTitle("Alert").setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Every dialog from alertMessage closes this screen on confirmation,
                        // including the 1008 case, which has already started the next screen.
                        PayswiffTXNInitiateActivity.this.finish();
                    }
                }).show();
    }

}
