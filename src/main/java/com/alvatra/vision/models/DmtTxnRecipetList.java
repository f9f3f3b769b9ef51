/*
 * Stores one receipt line for a transaction as nine strings: id, date, amount, fee, info1, info2,
 * sertype, info5 and status name. Amount and fee are text, so a value such as "100.50" must be
 * parsed before any fee can be added to it, and no field is checked on the way in.
 */
package com.alvatra.vision.models;

public class DmtTxnRecipetList {
    private String transactionid;
    private String txndate;
    private String txnamount;
    private String txnfee;
    private String info1;
    private String info2;
    private String sertype;
    private String info5;
    private String statusname;


    /**
     * Arguments follow field order; info5 comes after sertype, so the info fields are not
     * contiguous in the call and are easy to misplace.
     */
    public DmtTxnRecipetList(String transactionid, String txndate, String txnamount, String txnfee, String info1, String info2, String sertype, String info5, String statusname) {
        this.transactionid = transactionid;
        this.txndate = txndate;
        this.txnamount = txnamount;
        this.txnfee = txnfee;
        this.info1 = info1;
        this.info2 = info2;
        this.sertype = sertype;
        this.info5 = info5;
        this.statusname = statusname;
    }


    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public String getTxndate() {
        return txndate;
    }

    public void setTxndate(String txndate) {
        this.txndate = txndate;
    }

    /**
     * Returned as stored; a null or non-numeric amount passes through here and fails only where a
     * caller parses it.
     */
    public String getTxnamount() {
        return txnamount;
    }

    public void setTxnamount(String txnamount) {
        this.txnamount = txnamount;
    }

    public String getTxnfee() {
        return txnfee;
    }

    public void setTxnfee(String txnfee) {
        this.txnfee = txnfee;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getSertype() {
        return sertype;
    }

    public void setSertype(String sertype) {
        this.sertype = sertype;
    }

    public String getInfo5() {
        return info5;
    }

    public void setInfo5(String info5) {
        this.info5 = info5;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }
}
