/*
 * Holds one ledger row as seven strings: date, type, remarks, debit amount, credit amount, limit
 * and reference id. The constructor sets them in that order, and each field has a plain getter and
 * setter.
 */
package com.smart.pay.models;

public class LedgerData {
    private String ledgerdate;
    private String ledgertype;
    private String remarks;
    /**
     * Debit and credit are separate text fields, and nothing here computes a balance from them or
     * requires that they are numeric.
     */
    private String DebitAmount;
    private String CreditAmount;
    private String limit;
    private String referenceid;

    /**
     * The DebitAmount and CreditAmount parameters hide the fields of the same name, so the this.
     * prefix is what reaches the fields.
     */
    public LedgerData(String ledgerdate, String ledgertype, String remarks,String DebitAmount,String CreditAmount,String limit, String referenceid) {
        this.ledgerdate = ledgerdate;
        this.ledgertype = ledgertype;
        this.remarks = remarks;
        this.DebitAmount=DebitAmount;
        this.CreditAmount=CreditAmount;
        this.limit=limit;
        this.referenceid = referenceid;
    }

    public String getLedgerdate() {
        return ledgerdate;
    }

    public void setLedgerdate(String ledgerdate) {
        this.ledgerdate = ledgerdate;
    }

    public String getLedgertype() {
        return ledgertype;
    }

    public void setLedgertype(String ledgertype) {
        this.ledgertype = ledgertype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDebitAmount() {
        return DebitAmount;
    }

    /**
     * Here the parameter differs from the field only in the case of its first letter, which is why
     * the unqualified assignment reaches the field.
     */
    public void setDebitAmount(String debitAmount) {
        DebitAmount = debitAmount;
    }

    public String getCreditAmount() {
        return CreditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        CreditAmount = creditAmount;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getReferenceid() {
        return referenceid;
    }

    public void setReferenceid(String referenceid) {
        this.referenceid = referenceid;
    }
}
