/*
 * Holds one topin list row of seven strings: usernamewithcode, topindate, topinamount,
 * instrumentref, beneaccount, remittername and remarks, each stored as passed with no checks.
 */
package com.alvatra.vision.models;

public class TopinListData {
    private String usernamewithcode;
    private String topindate;
    private String topinamount;
    private String instrumentref;
    private String beneaccount;
    private String remittername;
    private String remarks;

    /**
     * Here the amount is third, whereas TopInPendingData takes it last, so the two constructors
     * cannot be filled from the same argument order.
     */
    public TopinListData(String usernamewithcode, String topindate, String topinamount, String instrumentref, String beneaccount, String remittername, String remarks) {
        this.usernamewithcode = usernamewithcode;
        this.topindate = topindate;
        this.topinamount = topinamount;
        this.instrumentref = instrumentref;
        this.beneaccount = beneaccount;
        this.remittername = remittername;
        this.remarks = remarks;
    }

    public String getUsernamewithcode() {
        return usernamewithcode;
    }

    public void setUsernamewithcode(String usernamewithcode) {
        this.usernamewithcode = usernamewithcode;
    }

    public String getTopindate() {
        return topindate;
    }

    public void setTopindate(String topindate) {
        this.topindate = topindate;
    }

    /**
     * Amount text is returned untouched; a null or blank value reaches callers as is.
     */
    public String getTopinamount() {
        return topinamount;
    }

    public void setTopinamount(String topinamount) {
        this.topinamount = topinamount;
    }

    public String getInstrumentref() {
        return instrumentref;
    }

    public void setInstrumentref(String instrumentref) {
        this.instrumentref = instrumentref;
    }

    /**
     * Kept as a string, so leading zeros in an account number survive, which a numeric type would
     * drop.
     */
    public String getBeneaccount() {
        return beneaccount;
    }

    public void setBeneaccount(String beneaccount) {
        this.beneaccount = beneaccount;
    }

    public String getRemittername() {
        return remittername;
    }

    public void setRemittername(String remittername) {
        this.remittername = remittername;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
