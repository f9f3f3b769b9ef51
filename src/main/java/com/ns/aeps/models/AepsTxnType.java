/*
 * Pairs a transaction type id with its display text, both strings. The constructor stores its
 * arguments as given, so null or empty values pass through unchanged.
 */
package com.ns.aeps.models;

public class AepsTxnType {

    private String txntypeid;
    private String txntype;

    public AepsTxnType(String _txntypeid, String _txntype) {
        this.txntypeid = _txntypeid;
        this.txntype = _txntype;
    }

    public String getTxntypeid() {
        return txntypeid;
    }

    public void setTxntypeid(String txntypeid) {
        this.txntypeid = txntypeid;
    }

    public String getTxntype() {
        return txntype;
    }

    public void setTxntype(String txntype) {
        this.txntype = txntype;
    }

}
