/*
 * Holds one transaction row as nine strings, including amount, fee, service type, status and the
 * generically named info1, info2 and info5 fields. Amount and fee are strings, so no sum or
 * comparison is computed here.
 */
package com.ns.aeps.models;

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
     * All nine parameters are strings, so the compiler cannot catch arguments passed in the wrong
     * order. Callers must follow transactionid, txndate, txnamount, txnfee, info1, info2, sertype,
     * info5, statusname.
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
     * Returns the stored text. A caller that adds amount and fee must parse both first, and a null
     * passed to the constructor comes back as null.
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
