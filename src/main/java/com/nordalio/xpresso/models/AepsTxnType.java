/*
 * Pairs a transaction type id with its display text as two mutable strings; the constructor sets
 * both, and each getter or setter reads or replaces exactly one of them.
 */
package com.nordalio.xpresso.models;

public class AepsTxnType {

    private String txntypeid,txntype;

    public AepsTxnType(String txntypeid, String txntype) {
        this.txntypeid = txntypeid;
        this.txntype = txntype;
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
