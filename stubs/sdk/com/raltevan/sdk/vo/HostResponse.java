// Stand-in for the card reader SDK (not served by any registry): the payment host's answer to a
// transaction or a void. cardNumber holds digits only (the receipt reads it as a number).
package com.raltevan.sdk.vo;

import java.io.Serializable;

public class HostResponse implements Serializable {
    private String amount;
    private String batchNo;
    private String cardType;
    private String cardBrand;
    private String cardNumber;
    private String invoiceNo;
    private String paymentId;
    private String RRN;
    private String time;
    private String transactionId;
    private String tdrPercentage;
    private String incentiveAmount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getRRN() {
        return RRN;
    }

    public void setRRN(String RRN) {
        this.RRN = RRN;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTdrPercentage() {
        return tdrPercentage;
    }

    public void setTdrPercentage(String tdrPercentage) {
        this.tdrPercentage = tdrPercentage;
    }

    public String getIncentiveAmount() {
        return incentiveAmount;
    }

    public void setIncentiveAmount(String incentiveAmount) {
        this.incentiveAmount = incentiveAmount;
    }
}
