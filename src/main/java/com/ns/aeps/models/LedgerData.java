/*
 * Holds one ledger line as seven strings: date, type, remarks, debit, credit, limit and a
 * reference id. Debit and credit are separate fields and every amount stays text, so no balance is
 * computed here.
 */
package com.ns.aeps.models;

public class LedgerData {

    private String ledgerdate;
    private String ledgertype;
    private String remarks;
    /**
     * DebitAmount and CreditAmount start with capitals, so their setters assign without this
     * because the parameter names differ in case.
     */
    private String DebitAmount;
    private String CreditAmount;
    private String limit;
    private String referenceid;

    /**
     * Arguments are stored in the given order with no checks. Passing debit and credit the wrong
     * way round would still compile, since both are strings.
     */
    public LedgerData(String _ledgerdate, String _ledgertype, String _remarks, String _DebitAmount, String _CreditAmount, String _limit, String _referenceid) {
        this.ledgerdate = _ledgerdate;
        this.ledgertype = _ledgertype;
        this.remarks = _remarks;
        this.DebitAmount = _DebitAmount;
        this.CreditAmount = _CreditAmount;
        this.limit = _limit;
        this.referenceid = _referenceid;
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
