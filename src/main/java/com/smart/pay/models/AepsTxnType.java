/*
 * Pairs a txntypeid string with a txntype string; the constructor sets both, and each can later be
 * read or replaced on its own through its accessor.
 */
package com.smart.pay.models;

public class AepsTxnType {
    private String txntypeid;
    private String txntype;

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
