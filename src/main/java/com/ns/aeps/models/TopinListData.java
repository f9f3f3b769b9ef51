/*
 * Holds one top-in record as strings: usernamewithcode, date, amount, instrumentref, beneaccount,
 * remitter name and remarks.
 */
package com.ns.aeps.models;

public class TopinListData {

    private String usernamewithcode;
    /**
     * The date is a string, so sorting by it compares text, not time, unless the caller parses it.
     */
    private String topindate;
    /**
     * The amount stays text, so totals across records need each value parsed first. A null or
     * empty value is kept as given.
     */
    private String topinamount;
    private String instrumentref;
    private String beneaccount;
    private String remittername;
    private String remarks;

    /**
     * All seven parameters are strings, so the compiler cannot catch a wrong argument order. The
     * order is usernamewithcode, topindate, topinamount, instrumentref, beneaccount, remittername,
     * remarks.
     */
    public TopinListData(String _usernamewithcode, String _topindate, String _topinamount, String _instrumentref,
                         String _beneaccount, String _remittername, String _remarks) {
        this.usernamewithcode = _usernamewithcode;
        this.topindate = _topindate;
        this.topinamount = _topinamount;
        this.instrumentref = _instrumentref;
        this.beneaccount = _beneaccount;
        this.remittername = _remittername;
        this.remarks = _remarks;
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
