package com.alvatra.vision.models;

/**
 * One BBPS complaint disposition: its id and text.
 */
public class BBPSCompDescr {
    private String id;
    private String disposition;

    public BBPSCompDescr(String id, String disposition) {
        this.id = id;
        this.disposition = disposition;
    }

    public String getDisposition() {
        return disposition;
    }
}
