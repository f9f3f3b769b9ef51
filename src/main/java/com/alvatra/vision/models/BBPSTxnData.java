/*
 * Holds one transaction row, set once in the constructor and read through one getter per field;
 * nothing changes it afterwards.
 */
package com.alvatra.vision.models;

/**
 * One BBPS transaction found by the transaction enquiry.
 */
public class BBPSTxnData {
    private String txnReferenceId;
    /**
     * Amount and date are strings, returned as passed with no parsing or formatting.
     */
    private String amount;
    private String txnDate;
    private String agentId;
    private String billerId;
    private String txnStatus;

    /**
     * Argument order matches the field order: reference, amount, date, agent, biller, status.
     */
    public BBPSTxnData(String txnReferenceId, String amount, String txnDate, String agentId, String billerId, String txnStatus) {
        this.txnReferenceId = txnReferenceId;
        this.amount = amount;
        this.txnDate = txnDate;
        this.agentId = agentId;
        this.billerId = billerId;
        this.txnStatus = txnStatus;
    }

    public String getTxnReferenceId() {
        return txnReferenceId;
    }

    public String getAmount() {
        return amount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getTxnStatus() {
        return txnStatus;
    }
}
