/*
 * Carries one row of a service margin index: the service type id, the type name, the service name
 * and a margin description string.
 */
package com.alvatra.vision.models;

public class SerMarginIndexData {


    private String sertype_id;
    private String servicetypename;
    private String servicename;
    private String cspmargindesc;

    /**
     * sertype_id shares its name with the id in MarginIndexSetTypeData; both are strings, so
     * matching rows to a type compares text, where "01" and "1" do not match.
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

    /**
     * The margin is a description string, not a number, so nothing here computes or compares
     * margins.
     */
    public String getCspmargindesc() {
        return cspmargindesc;
    }

    public void setCspmargindesc(String cspmargindesc) {
        this.cspmargindesc = cspmargindesc;
    }
}
