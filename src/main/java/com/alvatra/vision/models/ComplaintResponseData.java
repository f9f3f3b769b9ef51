/*
 * Holds one response record, fixed after construction and read through a getter per field.
 */
package com.alvatra.vision.models;

/**
 * One reply in a complaint's history.
 */
public class ComplaintResponseData {
    /**
     * userby and username are separate fields, each returned as passed.
     */
    private String userby;
    private String responseDate;
    private String status;
    private String username;
    private String responsedescr;
    /**
     * Kept as text, with no time unit or number parsing applied.
     */
    private String estimateTat;

    /**
     * Argument order matches the fields; swapping two strings compiles but mixes up what is shown.
     */
    public ComplaintResponseData(String userby, String responseDate, String status, String username, String responsedescr, String estimateTat) {
        this.userby = userby;
        this.responseDate = responseDate;
        this.status = status;
        this.username = username;
        this.responsedescr = responsedescr;
        this.estimateTat = estimateTat;
    }

    public String getUserby() {
        return userby;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getResponsedescr() {
        return responsedescr;
    }

    public String getEstimateTat() {
        return estimateTat;
    }
}
