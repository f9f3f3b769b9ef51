/*
 * Holds one row of the service margin index as four strings: a service type id, the service type
 * name, the service name and a margin description.
 */
package com.ns.aeps.models;

public class SerMarginIndexData {

    private String sertype_id;
    private String servicetypename;
    private String servicename;
    /**
     * cspmargindesc is descriptive text, not a number, so no margin value is calculated from it
     * here.
     */
    private String cspmargindesc;

    /**
     * The four strings are stored in argument order without checks, so swapped arguments compile
     * silently.
     */
    public SerMarginIndexData(String sertype_id, String servicetypename, String servicename, String cspmargindesc) {
        this.sertype_id = sertype_id;
        this.servicetypename = servicetypename;
        this.servicename = servicename;
        this.cspmargindesc = cspmargindesc;
    }

    public String getSertype_id() {
        return sertype_id;
    }

    public void setSertype_id(String sertype_id) {
        this.sertype_id = sertype_id;
    }

    public String getServicetypename() {
        return servicetypename;
    }

    public void setServicetypename(String servicetypename) {
        this.servicetypename = servicetypename;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getCspmargindesc() {
        return cspmargindesc;
    }

    public void setCspmargindesc(String cspmargindesc) {
        this.cspmargindesc = cspmargindesc;
    }

}
