/*
 * Holds one complaint record of nine strings: id, date, app name, type description, description,
 * customer name and number, estimatedtat and status text. Every value, including the date, stays a
 * raw string, so any sorting or date arithmetic needs parsing by the caller. Getters return the
 * stored references and setters replace them without checks.
 */
package com.alvatra.vision.models;

public class CompaintListData {
    private String incidentid;
    private String incidentdate;
    private String appname;
    private String incidenttypedesc;
    private String incidentdesc;
    private String incidentcustname;
    private String incidentcustnumber;
    private String estimatedtat;
    private String statusdesc;

    /**
     * The nine parameters are positional and all String, so callers must pass them in exactly this
     * order; a swapped pair, such as customer name and number, compiles and is stored silently.
     */
    public CompaintListData(String _incidentid, String _incidentdate, String _appname, String _incidenttypedesc, String _incidentdesc, String _incidentcustname, String _incidentcustnumber, String _estimatedtat, String _statusdesc) {
        this.incidentid = _incidentid;
        this.incidentdate = _incidentdate;
        this.appname = _appname;
        this.incidenttypedesc = _incidenttypedesc;
        this.incidentdesc = _incidentdesc;
        this.incidentcustname = _incidentcustname;
        this.incidentcustnumber = _incidentcustnumber;
        this.estimatedtat = _estimatedtat;
        this.statusdesc = _statusdesc;
    }

    /**
     * The customer number is kept as text, which preserves leading zeros or a plus sign that a
     * numeric type would drop.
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

    /**
     * estimatedtat is free text; nothing here converts it to a duration or a number.
     */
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
