// Stand-in for the card reader SDK (not served by any registry): one card transaction, the card
// data sent to the payment host and the host's answer. Serializable only (it travels in an Intent).
package com.raltevan.sdk.vo;

import com.raltevan.sdk.miura.request.HostRequest;

import java.io.Serializable;

public class TransactionVO implements Serializable {
    private HostRequest hostRequest;
    private HostResponse hostResponse;
    private String status;
    private String merchantRefInvoiceNo;
    private String paymentId;
    private String transactionId;

    public HostRequest getHostRequest() {
        return hostRequest;
    }

    public void setHostRequest(HostRequest hostRequest) {
        this.hostRequest = hostRequest;
    }

    public HostResponse getHostResponse() {
        return hostResponse;
    }

    public void setHostResponse(HostResponse hostResponse) {
        this.hostResponse = hostResponse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerchantRefInvoiceNo() {
        return merchantRefInvoiceNo;
    }

    public void setMerchantRefInvoiceNo(String merchantRefInvoiceNo) {
        this.merchantRefInvoiceNo = merchantRefInvoiceNo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
