/*
 * Holds one row of service margin information as four mutable strings: a service type id, the
 * service type name, the service name and a margin description. The constructor takes them in that
 * order and stores each as given, and each getter or setter reads or replaces a single field
 * without any parsing or checks.
 */
package com.nordalio.xpresso.models;

public class SerMarginIndexData {
    private String sertype_id;
    private String servicetypename;
    private String servicename;
    private String cspmargindesc;

    /**
     * All four parameters are strings, so passing them in the wrong order still compiles and
     * simply puts the values in the wrong fields.
     */
    public SerMarginIndexData(String sertype_id, String servicetypename, String servicename, String cspmargindesc  ) {
        this.sertype_id = sertype_id;
        this.servicetypename = servicetypename;
        this.servicename = servicename;
        this.cspmargindesc=cspmargindesc;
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
