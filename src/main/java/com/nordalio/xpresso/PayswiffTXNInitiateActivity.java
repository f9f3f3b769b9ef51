/*
 * Starts a card payment on a Bluetooth reader and routes the outcome to the next screen. onCreate
 * reads the amount, reader address, mode, payment type and reference from the intent. onStart asks
 * the user to turn Bluetooth on if it is off, and onResume then opens the transaction through
 * PaymentInitialization. The SDK replies through the handler, and the message code decides whether
 * to open the receipt, show an alert or toast, finish, or offer an EMV application list.
 */
package com.nordalio.xpresso;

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
import com.nordalio.xpresso.applibrary.AppUtilities;

import java.util.ArrayList;

public class PayswiffTXNInitiateActivity extends AppCompatActivity implements
		PaymentTransactionConstants {
	public static final int REQUEST_ENABLE_BT = 1;
	public static final String TRANSACTION_TYPE = "transactionType";
	private PaymentInitialization initialization;
	private String amount = "11.00";
	private String deviceMACAddress;
	private BluetoothAdapter mBtAdapter;
	private boolean bluetoothOnFlag;
	private String merchantRefNo;
	/**
	 * False until deviceConnection runs or the handler gets any message; only while it is false
	 * may onStart and onResume start the connection, so resuming never starts a second
	 * transaction.
	 */
	private boolean checkFlag;
	private String paymentType;
	private ListView emvList;
	private AcquirerEmiDetailsVO emivo;
	private int deviceCommMode;
//static variables 
    private static String  MAC_ADDRESS = "macAddress";
    private static String  DEVICE_COMMUNICATION_MODE = "transactionmode";

	@BindView(R.id.postxn_process_screen) LinearLayout postxn_process_screen;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payswiffpos_txninitiate);
		ButterKnife.bind(this);
		postxn_process_screen.setVisibility(View.VISIBLE);
		Intent i = getIntent();
		deviceCommMode = i.getIntExtra(DEVICE_COMMUNICATION_MODE, 0);
		deviceMACAddress = i.getStringExtra(MAC_ADDRESS);
		paymentType = i.getStringExtra("paymentType");
		// The amount is read through getExtras, so the intent must carry extras; the raw value
		// then goes through getAmountFormat.
		amount = getAmountFormat(i.getExtras().getString("amount"));
		merchantRefNo = i.getStringExtra("referanceno");
		// A missing, empty or literal "null" reference, in any letter case, is replaced by a
		// generated date-time reference.
		if (merchantRefNo == null || merchantRefNo.equalsIgnoreCase("null")
				|| merchantRefNo.equalsIgnoreCase(""))
			merchantRefNo = AppUtilities.getCurrentDatetimeRefNo();

		// paymentType must be present because it is dereferenced here. For EMI the intent must
		// also carry "vo" and "paymentcode", which deviceConnection requires.
		if (paymentType.equalsIgnoreCase("EMI")) {
			emivo = (AcquirerEmiDetailsVO) i.getSerializableExtra("vo");
			paymentoptioncode = i.getStringExtra("paymentcode");
		}

		// Get BluetoothAdapter
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();

	}

	/**
	 * Appends ".00" to the given text, so "250" becomes "250.00"; the argument must not be null,
	 * because the StringBuilder constructor rejects null.
	 */
	protected static String getAmountFormat(String amount) {
		StringBuilder strBind = new StringBuilder(amount);
		strBind.append(".00");
		return strBind.toString();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!checkFlag && mBtAdapter != null) {
			mBtAdapter.cancelDiscovery();
			if (!mBtAdapter.isEnabled()) {
				bluetoothOnFlag = false;
				Intent enableIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
			} else {
				bluetoothOnFlag = true;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!checkFlag) {
			if (bluetoothOnFlag) {
				initiateConnection();
			}
		}
	}

	private void initiateConnection() {
		deviceConnection(deviceMACAddress);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_ENABLE_BT) {
			if (resultCode == RESULT_OK) {
				// onResume runs next and starts the connection.
				bluetoothOnFlag = true;
			} else {
				// If the user refuses Bluetooth, an alert is shown whose OK button finishes the
				// activity.
				alertMessage("Bluetooth is required to connect to the card reader.");
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Any message, whatever its code, marks the transaction as started.
			checkFlag = true;

			// Code 1008 carries text: the alert is shown, and the category selection screen is
			// opened with "selec" set to "CASH".
			if (msg.what == 1008) {

				alertMessage((String) msg.obj);
				startActivity(new Intent(PayswiffTXNInitiateActivity.this,
						PayswiffPosCTGSelectionActivity.class)
						.putExtra("selec", "CASH"));

			} else if (msg.what == 1001 || msg.what == 1003) {
				// Codes 1001 and 1003 carry a TransactionVO. It is sent to the receipt screen with
				// the formatted amount and payment type, after a toast built from its host
				// response.
				Intent i = new Intent(PayswiffTXNInitiateActivity.this,
						PayswiffReceiptActicity.class);
				TransactionVO vo = (TransactionVO) msg.obj;
				i.putExtra("vo", (TransactionVO) msg.obj);
				i.putExtra("amount", amount);
				i.putExtra("paymentType", paymentType);
				Toast.makeText(PayswiffTXNInitiateActivity.this,
						"TRANSACTION APPROVED" + vo.getHostResponse().getTdrPercentage()+vo.getHostResponse().getIncentiveAmount(),
						Toast.LENGTH_LONG).show();
				// The activity finishes before the receipt starts, so pressing back on the receipt
				// does not return to this screen.
				PayswiffTXNInitiateActivity.this.finish();
				startActivity(i);

			} else if (msg.what == 1032 || msg.what == 1002 || msg.what == 1004) {

				// Codes 1032, 1002 and 1004 also open the receipt, but here the toast shows the
				// transaction status.
				TransactionVO vo = (TransactionVO) msg.obj;
				Intent i = new Intent(PayswiffTXNInitiateActivity.this,
						PayswiffReceiptActicity.class);
				i.putExtra("vo", (TransactionVO) msg.obj);
				i.putExtra("amount", amount);
				i.putExtra("paymentType", paymentType);
				Toast.makeText(
						PayswiffTXNInitiateActivity.this,
						"Transaction Status : " + vo.getStatus(),
						Toast.LENGTH_LONG).show();
				PayswiffTXNInitiateActivity.this.finish();
				startActivity(i);

			} else if (msg.what == -1) {
				// Code -1 carries text that is shown in an alert; dismissing the alert finishes
				// the activity.
				alertMessage((String) msg.obj);

			} else if (msg.what == 1034) {
				// Code 1034 appends "Pending status" to its text and closes this screen without
				// opening the receipt.
				Toast.makeText(PayswiffTXNInitiateActivity.this,
						(String) msg.obj + "Pending status", Toast.LENGTH_LONG)
						.show();
				PayswiffTXNInitiateActivity.this.finish();

			} else if (msg.what == -2) {
				// Code -2 only shows its text, and the screen stays open.
				Toast.makeText(PayswiffTXNInitiateActivity.this,
						(String) msg.obj, Toast.LENGTH_LONG).show();

			} else if (msg.what == 2048) {
				// Code 2048 carries the application names, which are shown in the list for the
				// user to pick from.
				ArrayList<String> applicationList = (ArrayList<String>) msg.obj;

				emvList = (ListView) findViewById(R.id.application_list);
				emvList.setVisibility(View.VISIBLE);

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						PayswiffTXNInitiateActivity.this,
						android.R.layout.simple_list_item_1, applicationList);
				emvList.setAdapter(adapter);

				emvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent,
							final View view, int position, long id) {
						if (initialization != null) {
							// The tapped position is passed back to the SDK as the index of the
							// chosen application, and the list is then hidden.
							initialization.getQposListener()
									.executeSelectedEMVApplication(position);
							emvList.setVisibility(View.GONE);
						}
					}
				});
			}
		}
	};
	String paymentoptioncode;

	/**
	 * Makes one of three SDK calls. EMI with option code "emilist" sends the EMI details object,
	 * other EMI codes send the option code itself, and any other payment type starts a plain
	 * transaction to the given address. Only the last call turns a RuntimeException into an alert
	 * that closes the screen.
	 */
	public void deviceConnection(final String address) {
		checkFlag = true;
		if (paymentType.equalsIgnoreCase("EMI")) {

			if (paymentoptioncode.equalsIgnoreCase("emilist")) {

				initialization = new PaymentInitialization(
						PayswiffTXNInitiateActivity.this);
				initialization.initiateTransaction(handler, 3, deviceMACAddress,
						amount, paymentType, "Credit", "9000000000", 71.000001,
						17.000001, merchantRefNo, null, emivo, deviceCommMode);
			} else {
				initialization = new PaymentInitialization(
						PayswiffTXNInitiateActivity.this);
				initialization.initiateEMITransactionWithPaymentOptionCode(
						handler, 3, deviceMACAddress, amount, paymentType,
						"Credit", "9000000000", 71.000001, 17.000001,
						merchantRefNo, null, paymentoptioncode, deviceCommMode);
			}
		} else {
			try {
				initialization = new PaymentInitialization(
						PayswiffTXNInitiateActivity.this);

				initialization.initiateTransaction(handler, 3, address, amount,
						paymentType, null, "9000000000", 71.000001,
						17.000001, merchantRefNo, null, deviceCommMode);
			} catch (RuntimeException e) {
				alertMessage("Unable to start the transaction.");
			}
		}
	}

	/**
	 * Uses the Material alert theme on Lollipop and later. Its OK button finishes this activity,
	 * so every alert ends the screen once dismissed.
	 */
	public void alertMessage(String message) {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(this,
					android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setTitle("Alert")
				.setMessage(message)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								PayswiffTXNInitiateActivity.this.finish();
							}
						}).show();
	}
}
