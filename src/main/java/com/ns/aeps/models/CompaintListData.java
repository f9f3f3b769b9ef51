/*
 * Carries one complaint record as nine strings, all set at once by the constructor and each read
 * or replaced through a getter and setter pair. Dates, estimatedtat and status are kept as text
 * exactly as supplied, so any formatting or parsing happens wherever the record is built or shown.
 */
package com.ns.aeps.models;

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
     * All nine parameters are strings, so swapping two arguments compiles but puts values in the
     * wrong fields. The order is id, date, app name, type description, description, customer name,
     * customer number, estimatedtat, status description.
     */
    public CompaintListData(String _incidentid, String _incidentdate, String _appname, String _incidenttypedesc, String _incidentdesc,
                            String _incidentcustname, String _incidentcustnumber, String _estimatedtat, String _statusdesc) {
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
     * The customer number accessors come first in the class but work like every other pair here:
     * plain reads and writes with no checks.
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
     * estimatedtat is text, so no arithmetic is done on it here.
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
