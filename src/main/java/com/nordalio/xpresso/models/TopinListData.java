/*
 * Holds one top-in list row for display: the user, date, amount, instrument reference, beneficiary
 * account, remitter name and remarks, all as mutable strings. The constructor stores each argument
 * unchanged in the field of the same name, and every getter or setter reads or replaces a single
 * field, so no value is parsed, trimmed or validated here.
 */
package com.nordalio.xpresso.models;

public class TopinListData {

    /**
     * Date and amount are kept as text, so any numeric total or date ordering has to parse them
     * outside this class.
     */
    private String usernamewithcode,topindate,topinamount,instrumentref,beneaccount,remittername,remarks;



    /**
     * The seven string parameters are taken by position in the same order as the fields, so mixing
     * up two of them compiles without error and puts the values in the wrong fields.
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
