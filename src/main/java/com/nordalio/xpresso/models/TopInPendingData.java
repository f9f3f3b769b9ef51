/*
 * Holds one pending top-in entry for display, with the user, payment mode, creation date, reason,
 * approval date, status and amount all kept as strings. Nothing is parsed or checked, so the dates
 * and amount keep whatever text format the caller supplied, and any arithmetic or date comparison
 * must convert them first.
 */
package com.nordalio.xpresso.models;

public class TopInPendingData {

    /**
     * The amount and both dates are strings, so sorting these fields compares text, not numbers or
     * time.
     */
    private String usernamewithcode,paymodedesc,createddate,reason,approveddate,status,topinamount;

    /**
     * The paymode argument is stored in paymodedesc and read back through getPaymodedesc; all
     * seven arguments are strings taken by position, so a swapped pair still compiles.
     */
    public TopInPendingData(String usernamewithcode, String paymode, String createddate, String reason, String approveddate, String status, String topinamount) {
        this.usernamewithcode = usernamewithcode;
        this.paymodedesc = paymode;
        this.createddate = createddate;
        this.reason = reason;
        this.approveddate = approveddate;
        this.status = status;
        this.topinamount = topinamount;
    }

    public String getTopinamount() {
        return topinamount;
    }

    public void setTopinamount(String topinamount) {
        this.topinamount = topinamount;
    }

    public String getUsernamewithcode() {
        return usernamewithcode;
    }

    public void setUsernamewithcode(String usernamewithcode) {
        this.usernamewithcode = usernamewithcode;
    }

    public String getPaymodedesc() {
        return paymodedesc;
    }

    public void setPaymodedesc(String paymodedesc) {
        this.paymodedesc = paymodedesc;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getApproveddate() {
        return approveddate;
    }

    public void setApproveddate(String approveddate) {
        this.approveddate = approveddate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
