package com.alvatra.vision.models;

/**
 * One complaint status (also used for the page-size choices): text, id and the ids of the statuses that may follow it.
 */
public class ComplaintStatusData {
    private String statusdesc;
    private int statusid;
    private String seqstatusids;

    public ComplaintStatusData(String statusdesc, int statusid, String seqstatusids) {
        this.statusdesc = statusdesc;
        this.statusid = statusid;
        this.seqstatusids = seqstatusids;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public int getStatusid() {
        return statusid;
    }

    public String getSeqstatusids() {
        return seqstatusids;
    }
}
