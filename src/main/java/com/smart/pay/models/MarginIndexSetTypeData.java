/*
 * Pairs a sertype id and name with a sertype_enable flag; the flag is a primitive, so unlike the
 * two strings it can never be null and always holds true or false.
 */
package com.smart.pay.models;

public class MarginIndexSetTypeData {
    private  String sertype_id;
    private  String  sertype_name;
    private boolean sertype_enable;

    public MarginIndexSetTypeData(String _sertype_id, String  _sertype_name,boolean _sertype_enable) {
        this.sertype_id=_sertype_id;
        this.sertype_name=_sertype_name;
        this.sertype_enable=_sertype_enable;
    }

    /**
     * The getter uses the is prefix usual for a boolean property, not get, so callers look for
     * isSertype_enable.
     */
    public boolean isSertype_enable() {
        return sertype_enable;
    }

    public void setSertype_enable(boolean sertype_enable) {
        this.sertype_enable = sertype_enable;
    }

    public String getSertype_id() {
        return sertype_id;
    }

    public void setSertype_id(String sertype_id) {
        this.sertype_id = sertype_id;
    }

    public String getSertype_name() {
        return sertype_name;
    }

    public void setSertype_name(String sertype_name) {
        this.sertype_name = sertype_name;
    }
}
