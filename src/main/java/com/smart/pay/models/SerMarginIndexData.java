/*
 * Holds four strings for one service margin entry: a sertype_id, a service type name, a service
 * name and a cspmargindesc.
 */
package com.smart.pay.models;

public class SerMarginIndexData {
    private String servicetypename;
    private String servicename;
    private String cspmargindesc;
    private String sertype_id;
    /**
     * The constructor takes sertype_id first even though that field is declared last, so callers
     * must follow the parameter order, not the field layout.
     */
    public SerMarginIndexData(String _sertype_id, String _servicetypename, String _servicename, String _cspmargindesc) {
        this.sertype_id=_sertype_id;
        this.servicetypename=_servicetypename;
        this.servicename=_servicename;
        this.cspmargindesc=_cspmargindesc;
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
