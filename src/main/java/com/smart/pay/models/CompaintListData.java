/*
 * Carries one incident record as nine string fields: id, date, app name, type description,
 * description, customer name, customer number, estimatedtat and status description. Every value,
 * including the date, is kept exactly as given, with no parsing, checking or formatting, so
 * readers get back precisely what was passed in or last set.
 */
package com.smart.pay.models;

public class CompaintListData {
    private String incidentid;
    /**
     * The date is stored as text, and nothing here parses it, so any sorting or comparing by it
     * works on the raw characters.
     */
    private String incidentdate;
    private String appname;
    private String incidenttypedesc;
    private String incidentdesc;
    private String incidentcustname;
    private String incidentcustnumber;
    private String estimatedtat;
    private String statusdesc;

    /**
     * The nine String parameters are matched only by position, so a call that swaps, for example,
     * the customer name and the customer number still compiles and stores each in the other's
     * field.
     */
    public CompaintListData(String _incidentid, String _incidentdate, String _appname, String _incidenttypedesc, String _incidentdesc, String _incidentcustname, String _incidentcustnumber, String _estimatedtat, String _statusdesc) {
        this.incidentid = _incidentid;
        this.incidentdate = _incidentdate;
        this.appname = _appname;
        this.incidenttypedesc = _incidenttypedesc;
        this.incidentdesc = _incidentdesc;
        this.incidentcustname = _incidentcustname;
        this.incidentcustnumber=_incidentcustnumber;
        this.estimatedtat = _estimatedtat;
        this.statusdesc = _statusdesc;
    }

    /**
     * Returns the seventh constructor argument, or the value from the last setIncidentcustnumber
     * call.
     */
    public String getIncidentcustnumber() {
        return incidentcustnumber;
    }

    public void setIncidentcustnumber(String incidentcustnumber) {
        this.incidentcustnumber = incidentcustnumber;
    }

    public String getIncidentid() {
        return incidentid;
    }

    public void setIncidentid(String incidentid) {
        this.incidentid = incidentid;
    }

    public String getIncidentdate() {
        return incidentdate;
    }

    public void setIncidentdate(String incidentdate) {
        this.incidentdate = incidentdate;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getIncidenttypedesc() {
        return incidenttypedesc;
    }

    public void setIncidenttypedesc(String incidenttypedesc) {
        this.incidenttypedesc = incidenttypedesc;
    }

    public String getIncidentdesc() {
        return incidentdesc;
    }

    public void setIncidentdesc(String incidentdesc) {
        this.incidentdesc = incidentdesc;
    }

    public String getIncidentcustname() {
        return incidentcustname;
    }

    public void setIncidentcustname(String incidentcustname) {
        this.incidentcustname = incidentcustname;
    }

    public String getEstimatedtat() {
        return estimatedtat;
    }

    public void setEstimatedtat(String estimatedtat) {
        this.estimatedtat = estimatedtat;
    }

    public String getStatusdesc() {
        return statusdesc;
    }

    public void setStatusdesc(String statusdesc) {
        this.statusdesc = statusdesc;
    }
}
