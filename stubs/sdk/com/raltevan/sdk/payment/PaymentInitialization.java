// Stand-in for the card reader SDK (not served by any registry): the app's entry to the card
// reader and the payment host. The reader is the stand-in reader attached under the Bluetooth
// address or USB device name, driven through ResponseManager. The payment network behind the SDK
// is not rebuilt: this class keeps the transactions it saw and approves a sale when the card
// holder's PIN was verified and the amount fits the limit the card carries, less what the card
// already spent here. Answers arrive as Handler messages (1001/1003 sale/cash approved, 1002/1004
// declined, with a TransactionVO; 1008 and -1 alerts; 1018 success, 1019 failure).
package com.raltevan.sdk.payment;

import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.raltevan.sdk.auth.AccountValidator;
import com.raltevan.sdk.miura.StandInReader;
import com.raltevan.sdk.miura.emv.tlv.ISOUtil;
import com.raltevan.sdk.miura.emv.tlv.Tlv;
import com.raltevan.sdk.miura.request.HostRequest;
import com.raltevan.sdk.miura.response.ResponseManager;
import com.raltevan.sdk.vo.AcquirerEmiDetailsVO;
import com.raltevan.sdk.vo.HostResponse;
import com.raltevan.sdk.vo.TransactionVO;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.Tags;

public class PaymentInitialization {
    /** A transaction the payment host answered. */
    private static class Txn {
        String pan, merchantRef;
        long paise;
        boolean approved, voided;
        TransactionVO vo;
        byte[] signature;
    }

    /** Every transaction the host answered, by RRN. */
    private static final Map<String, Txn> HOST = new LinkedHashMap<>();
    private static long sequence;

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

    /** Reads the reader's serial number (its terminal id): 1018 with the serial, or 1008. */
    public void getDeviceeserialNumber(Handler handler, int requestCode, int commMode, String address) {
        StandInReader reader = StandInReader.attached(address);
        if (reader == null) {
            handler.obtainMessage(1008, notConnected(address)).sendToTarget();
            return;
        }
        ResponseManager rm = new ResponseManager(reader.getInputStream(), reader.getOutputStream());
        if (rm.C_resetDevice()) {
            handler.obtainMessage(1018, rm.getTerminalInfo().getTerminalId()).sendToTarget();
        } else {
            handler.obtainMessage(1008, rm.getMessage().getMessage()).sendToTarget();
        }
    }

    /** A sale, or cash at POS when the payment type names cash: the card read, the host's answer, the result. */
    public void initiateTransaction(Handler handler, int requestCode, String address, String amount, String paymentType,
                                    String cardType, String mobile, double latitude, double longitude, String merchantRefNo,
                                    String remarks, int commMode) {
        StandInReader reader = StandInReader.attached(address);
        long paise;
        try {
            paise = Math.round(Double.parseDouble(amount) * 100);
        } catch (NumberFormatException e) {
            handler.obtainMessage(-1, "Invalid amount " + amount).sendToTarget();
            return;
        }
        if (!new AccountValidator(context).isAccountActivated()) {
            handler.obtainMessage(-1, "Card reader account is not activated.").sendToTarget();
            return;
        }
        if (reader == null) {
            handler.obtainMessage(-1, notConnected(address)).sendToTarget();
            return;
        }
        boolean cash = paymentType != null && paymentType.toUpperCase().contains("CASH");
        ResponseManager rm = new ResponseManager(reader.getInputStream(), reader.getOutputStream(), String.format("%012d", paise),
                false, false, cash);
        HostRequest req = rm.getHostRequest();
        try {
            rm.getDate();
            rm.startTransaction();
            if (rm.getMessage() == null && cash && req.isEMVTransaction()) {
                rm.cashAtPOSContinueTransaction();
            } else if (rm.getMessage() == null && req.isSwipeTransaction()) {
                rm.C_SwipeTransaction(true, null);
            }
        } catch (IOException e) {
            handler.obtainMessage(-1, "Card reader " + address + ": " + e.getMessage()).sendToTarget();
            return;
        }
        if (rm.getMessage() != null || req.getTrack2() == null) {
            handler.obtainMessage(-1, rm.getMessage() != null ? rm.getMessage().getMessage() : "Card not read.").sendToTarget();
            return;
        }
        req.setTerminalId(rm.getTerminalInfo().getTerminalId());

        Txn t = new Txn();
        t.pan = req.getTrack2().substring(0, req.getTrack2().indexOf('D'));
        t.paise = paise;
        t.merchantRef = merchantRefNo;
        String status = authorise(req, t);
        if (req.isEMVTransaction()) {
            // the card makes its final decision on the host's answer
            rm.C_ChipTransaction_Continue(Tlv.create(Tags.REQUEST, Collections.singletonList(
                    Tlv.create(Tags.AUTH_RESPONSE_CODE, (status == null ? "00" : "05").getBytes()))).toBytes());
            t.approved = status == null && rm.getMessage() == null && req.isTransactionApproved();
            if (status == null && !t.approved) {
                status = "Declined by the card";
            }
        } else {
            t.approved = status == null;
        }
        req.setTransactionApproved(t.approved);

        HostResponse hr = response(t, amount);
        hr.setCardType(req.getAIDName() != null ? new String(ISOUtil.hex2byte(req.getAIDName())) : req.isEMVTransaction() ? "CHIP" : "MAGSTRIPE");
        hr.setCardBrand(brand(t.pan));
        hr.setTdrPercentage("0.00"); // the stand-in network charges no fee and pays no incentive
        hr.setIncentiveAmount("0.00");
        t.vo = new TransactionVO();
        t.vo.setHostRequest(req);
        t.vo.setHostResponse(hr);
        t.vo.setStatus(t.approved ? "Approved" : status);
        t.vo.setMerchantRefInvoiceNo(merchantRefNo);
        t.vo.setPaymentId(hr.getPaymentId());
        t.vo.setTransactionId(hr.getTransactionId());
        synchronized (HOST) {
            HOST.put(hr.getRRN(), t);
        }
        handler.obtainMessage(cash ? (t.approved ? 1003 : 1004) : (t.approved ? 1001 : 1002), t.vo).sendToTarget();
    }

    public void initiateTransaction(Handler handler, int requestCode, String address, String amount, String paymentType,
                                    String cardType, String mobile, double latitude, double longitude, String merchantRefNo,
                                    String remarks, AcquirerEmiDetailsVO emiDetails, int commMode) {
        // the stand-in network has no EMI plans: the card is charged in full
        initiateTransaction(handler, requestCode, address, amount, paymentType, cardType, mobile, latitude, longitude,
                merchantRefNo, remarks, commMode);
    }

    public void initiateEMITransactionWithPaymentOptionCode(Handler handler, int requestCode, String address, String amount,
                                                            String paymentType, String cardType, String mobile, double latitude,
                                                            double longitude, String merchantRefNo, String remarks,
                                                            String paymentOptionCode, int commMode) {
        initiateTransaction(handler, requestCode, address, amount, paymentType, cardType, mobile, latitude, longitude,
                merchantRefNo, remarks, commMode);
    }

    /** Sends the transaction's details (and the signature image, unless the PIN was verified). */
    public void initiateTransactionDetails(Handler handler, TransactionVO vo, byte[] signature) {
        Txn t = vo == null || vo.getHostResponse() == null ? null : find(vo.getHostResponse().getRRN());
        if (t == null) {
            handler.obtainMessage(1019, "No host response for this transaction.").sendToTarget();
        } else if (signature == null && !vo.getHostRequest().isPinVerifiedFlag()) {
            handler.obtainMessage(1019, "The card holder's signature is missing.").sendToTarget();
        } else {
            t.signature = signature;
            handler.obtainMessage(1018, t.vo.getHostResponse()).sendToTarget();
        }
    }

    /** Reverses an approved sale: the card's limit is freed and the void's details come back (1018). */
    public void initiateVoidTransaction(Handler handler, String rrn, String merchantRefInvoiceNo) {
        Txn t = find(rrn);
        if (t == null || !t.approved || (merchantRefInvoiceNo != null && !merchantRefInvoiceNo.equals(t.merchantRef))) {
            handler.obtainMessage(1019, "No approved transaction with RRN " + rrn + ".").sendToTarget();
            return;
        }
        synchronized (HOST) {
            if (t.voided) {
                handler.obtainMessage(1019, "Transaction " + rrn + " is already voided.").sendToTarget();
                return;
            }
            t.voided = true;
        }
        HostResponse hr = response(t, t.vo.getHostResponse().getAmount());
        hr.setRRN(rrn);
        handler.obtainMessage(1018, hr).sendToTarget();
    }

    /** The host's decision: null approves, otherwise the reason for the decline. */
    private static String authorise(HostRequest req, Txn t) {
        if (!req.isPinVerifiedFlag() && req.getPinData() == null) {
            return "Declined: PIN not verified";
        }
        long limit;
        try {
            limit = Long.parseLong(req.isEMVTransaction() ? ISOUtil.hexString(Tlv.find(Tlv.parse(req.getIccData(), true), Tags.ISSUER_APPLICATION_DATA).getValue())
                    : req.getTrack2().substring(req.getTrack2().indexOf('D') + 8).replace("F", ""));
        } catch (Exception e) {
            return "Declined: the card carries no limit";
        }
        long spent = 0;
        synchronized (HOST) {
            for (Txn o : HOST.values()) {
                if (o.approved && !o.voided && o.pan.equals(t.pan)) {
                    spent += o.paise;
                }
            }
        }
        return t.paise > limit - spent ? "Declined: amount exceeds the card's available limit" : null;
    }

    /** A host answer with new ids: its RRN is the Julian date and hour with the system trace number. */
    private static HostResponse response(Txn t, String amount) {
        long id;
        synchronized (HOST) {
            id = ++sequence;
        }
        Date now = new Date();
        String stan = String.format("%06d", id % 1000000);
        HostResponse hr = new HostResponse();
        hr.setAmount(amount);
        hr.setBatchNo(new SimpleDateFormat("yyDDD").format(now));
        hr.setCardNumber(t.pan.substring(t.pan.length() - 4));
        hr.setInvoiceNo(stan);
        hr.setRRN(new SimpleDateFormat("yyDDDHH").format(now).substring(1) + stan);
        hr.setPaymentId(String.valueOf(now.getTime() / 1000) + stan);
        hr.setTransactionId(stan + t.pan.substring(t.pan.length() - 4));
        hr.setTime(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(now));
        return hr;
    }

    private static Txn find(String rrn) {
        synchronized (HOST) {
            return rrn == null ? null : HOST.get(rrn);
        }
    }

    /** The card scheme by the PAN's first digit. */
    private static String brand(String pan) {
        switch (pan.charAt(0)) {
            case '4':
                return "VISA";
            case '2':
            case '5':
                return "MASTERCARD";
            case '6':
                return "RUPAY";
            default:
                return "CARD";
        }
    }

    private static String notConnected(String address) {
        return "Card reader " + address + " is not connected.";
    }
}
