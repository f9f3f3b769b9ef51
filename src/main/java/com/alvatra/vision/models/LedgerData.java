/*
 * Represents one ledger line: date, type, remarks, debit and credit amounts, a limit and a
 * reference id, all as strings. Debit and credit are separate text fields, so a net change such as
 * credit "500" minus debit "200" yields 300 only after parsing both.
 */
package com.alvatra.vision.models;

public class LedgerData {
    private String ledgerdate;
    private String ledgertype;
    private String remarks;
    private String DebitAmount;
    private String CreditAmount;
    private String limit;
    private String referenceid;

    /**
     * Seven positional strings; debitAmount precedes creditAmount, and swapping them compiles but
     * records the entry on the wrong side.
     */
    public LedgerData(String ledgerdate, String ledgertype, String remarks, String debitAmount, String creditAmount, String limit, String referenceid) {
        this.ledgerdate = ledgerdate;
        this.ledgertype = ledgertype;
        this.remarks = remarks;
        this.DebitAmount = debitAmount;
        this.CreditAmount = creditAmount;
        this.limit = limit;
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
     * Field and parameter differ only in case, so the bare assignment reaches the field.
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
