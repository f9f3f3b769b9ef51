/*
 * Holds one sub-CSF record, set once in the constructor and read through getters, with no setters
 * and no checks on the values.
 */
package com.alvatra.vision.csfpackage.modeldata;

/**
 * One sub-CSF under the logged-in CSF, with its contact details, remarks and document link.
 */
public class SubCSfData {
    /**
     * Kept but has no getter, so the id cannot be read back from this object.
     */
    private int userid;
    private String usernamewithcode;
    private String mobilenumber;
    private String emailId;
    /**
     * Kept as a string, so leading zeros and spacing stay as given.
     */
    private String aadharNumber;
    private String remarks;
    /**
     * Spelled attachememt here and in its getter; the value is stored as passed.
     */
    private String attachememt;

    public SubCSfData(int userid, String usernamewithcode, String mobilenumber, String emailId, String aadharNumber, String remarks, String attachememt) {
        this.userid = userid;
        this.usernamewithcode = usernamewithcode;
        this.mobilenumber = mobilenumber;
        this.emailId = emailId;
        this.aadharNumber = aadharNumber;
        this.remarks = remarks;
        this.attachememt = attachememt;
    }

    public String getUsernamewithcode() {
        return usernamewithcode;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getAttachememt() {
        return attachememt;
    }
}
