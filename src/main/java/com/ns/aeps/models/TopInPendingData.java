/*
 * Holds one top-in request row as strings set by the constructor: requester, pay mode, created and
 * approved dates, reason, status and amount.
 */
package com.ns.aeps.models;

public class TopInPendingData {

    private String usernamewithcode;
    private String paymodedesc;
    private String createddate;
    private String reason;
    /**
     * Stored as given. The class places no rule on whether it is empty or null, whatever the
     * status.
     */
    private String approveddate;
    private String status;
    private String topinamount;

    /**
     * The seven strings are stored in argument order, which differs from the getter order below:
     * the amount comes last here, but its accessors come first.
     */
    public TopInPendingData(String _usernamewithcode, String _paymodedesc, String _createddate, String _reason, String _approveddate, String _status, String _topinamount) {
        this.usernamewithcode = _usernamewithcode;
        this.paymodedesc = _paymodedesc;
        this.createddate = _createddate;
        this.reason = _reason;
        this.approveddate = _approveddate;
        this.status = _status;
        this.topinamount = _topinamount;
    }

    /**
     * Returns the amount as text, so parse it before any arithmetic.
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
