/*
 * Holds one pending top-in record as seven strings: user name with code, pay mode, created date,
 * reason, approved date, status and amount.
 */
package com.smart.pay.models;

public class TopInPendingData {
    private String usernamewithcode;
    private String paymodedesc;
    /**
     * The created and approved dates are both plain strings; nothing here orders them or checks
     * that approval comes after creation.
     */
    private String createddate;
    private String reason;
    private String approveddate;
    private String status;
    private String topinamount;

    /**
     * The seven String parameters are bound only by position, so passing reason and status in
     * swapped order compiles and stores each in the other's field.
     */
    public TopInPendingData(String usernamewithcode,String paymodedesc,String createddate,String reason,String approveddate,String status,String topinamount)
    {
        this.usernamewithcode=usernamewithcode;
        this.paymodedesc=paymodedesc;
        this.createddate=createddate;
        this.reason=reason;
        this.approveddate=approveddate;
        this.status=status;
        // The amount comes last in the parameter list even though its getter is declared first, so
        // the order callers must follow is the constructor's.
        this.topinamount=topinamount;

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
