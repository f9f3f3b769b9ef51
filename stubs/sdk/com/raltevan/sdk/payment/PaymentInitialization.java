// Stand-in for the card reader SDK (not served by any registry): the app's entry to the card
// reader and the payment host. Answers arrive as Handler messages (notes: 1001/1003 approved,
// 1002/1004/1032 other results with a TransactionVO; 1008 and -1 alerts; 1018 success, 1019
// failure, 1034 pending). No transport to a reader exists yet, so reader calls answer that the
// reader is not connected.
package com.raltevan.sdk.payment;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.TransactionVO;

import java.util.ArrayList;

public class PaymentInitialization {
    private final Context context;
    private final ReaderListener listener = new ReaderListener();

    public PaymentInitialization(Context context) {
        this.context = context;
    }

    /** Names of the USB devices attached. */
    public ArrayList<String> getUSBDeviceList() {
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        return usb == null ? new ArrayList<String>() : new ArrayList<>(usb.getDeviceList().keySet());
    }

    public ReaderListener getQposListener() {
        return listener;
    }

    public void getDeviceeserialNumber(Handler handler, int requestCode, int commMode, String address) {
        handler.obtainMessage(1008, notConnected(address)).sendToTarget();
    }

    public void initiateTransaction(Handler handler, int requestCode, String address, String amount, String paymentType,
                                    String cardType, String mobile, double latitude, double longitude, String merchantRefNo,
                                    String remarks, int commMode) {
        handler.obtainMessage(-1, notConnected(address)).sendToTarget();
    }

    public void initiateTransaction(Handler handler, int requestCode, String address, String amount, String paymentType,
                                    String cardType, String mobile, double latitude, double longitude, String merchantRefNo,
                                    String remarks, AcquirerEmiDetailsVO emiDetails, int commMode) {
        handler.obtainMessage(-1, notConnected(address)).sendToTarget();
    }

    public void initiateEMITransactionWithPaymentOptionCode(Handler handler, int requestCode, String address, String amount,
                                                            String paymentType, String cardType, String mobile, double latitude,
                                                            double longitude, String merchantRefNo, String remarks,
                                                            String paymentOptionCode, int commMode) {
        handler.obtainMessage(-1, notConnected(address)).sendToTarget();
    }

    /** Sends the transaction's details (and the signature image, unless the PIN was verified). */
    public void initiateTransactionDetails(Handler handler, TransactionVO vo, byte[] signature) {
        if (vo == null || vo.getHostResponse() == null) {
            handler.obtainMessage(1019, "No host response for this transaction.").sendToTarget();
        } else {
            handler.obtainMessage(1018, vo.getHostResponse()).sendToTarget();
        }
    }

    public void initiateVoidTransaction(Handler handler, String rrn, String merchantRefInvoiceNo) {
        handler.obtainMessage(1019, "Transaction " + rrn + " not found.").sendToTarget();
    }

    private static String notConnected(String address) {
        return "Card reader " + address + " is not connected.";
    }
}
