/*
 * Holds one topin request row: usernamewithcode, payment mode, created and approved dates, a
 * reason, a status and the amount, all as strings stored as passed.
 */
package com.alvatra.vision.models;

public class TopInPendingData {

    private String usernamewithcode;
    private String paymodedesc;
    private String createddate;
    private String reason;
    /**
     * Nothing links approveddate to status, so a record can hold a status with no approval date or
     * the reverse.
     */
    private String approveddate;
    private String status;
    private String topinamount;

    /**
     * Seven positional strings with topinamount last; any swap compiles, so the order must match
     * this signature exactly.
     */
    public TopInPendingData(String usernamewithcode, String paymodedesc, String createddate, String reason, String approveddate, String status, String topinamount) {
        this.usernamewithcode = usernamewithcode;
        this.paymodedesc = paymodedesc;
        this.createddate = createddate;
        this.reason = reason;
        this.approveddate = approveddate;
        this.status = status;
        this.topinamount = topinamount;
    }

    /**
     * The amount is text; summing requests means parsing each, so "250" and "750" give 1000 only
     * after conversion.
     */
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
