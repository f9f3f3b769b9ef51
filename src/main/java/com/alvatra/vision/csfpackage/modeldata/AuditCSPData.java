/*
 * Holds one CSP record, set once in the constructor and read through getters; there are no
 * setters.
 */
package com.alvatra.vision.csfpackage.modeldata;

/**
 * One CSP offered for mapping to a sub-CSF: its id, name with code and contact details.
 */
public class AuditCSPData {
    /**
     * The only int field; the rest are strings kept as given.
     */
    private int cspId;
    /**
     * Has no getter, so this value is kept but cannot be read through this class.
     */
    private String cspname;
    private String mobile;
    private String email;
    private String dist;
    private String state;
    private String address;
    private String pincode;

    /**
     * Values are stored as passed, with no check for null or empty strings.
     */
    public AuditCSPData(int cspId, String cspname, String mobile, String email, String dist, String state, String address, String pincode) {
        this.cspId = cspId;
        this.cspname = cspname;
        this.mobile = mobile;
        this.email = email;
        this.dist = dist;
        this.state = state;
        this.address = address;
        this.pincode = pincode;
    }

    public int getCspId() {
        return cspId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDist() {
        return dist;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }
}
