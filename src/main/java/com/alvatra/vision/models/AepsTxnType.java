/*
 * Pairs a txntypeid with its txntype text, both stored exactly as passed; nothing is validated, so
 * null or empty inputs are kept unchanged.
 */
package com.alvatra.vision.models;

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
