/*
 * Holds one circle record as three strings, id, code and name, filled by the constructor and
 * replaceable through setters, with no checks on any value. Despite the class name, each instance
 * is a single entry, not a list.
 */
package com.ns.aeps.models;

public class BBPSCircleLIST {

    private String circleid;
    private String circlecode;
    private String circlename;

    public BBPSCircleLIST(String circleid, String circlecode, String circlename) {
        this.circleid = circleid;
        this.circlecode = circlecode;
        this.circlename = circlename;
    }

    public String getCircleid() {
        return circleid;
    }

    public void setCircleid(String circleid) {
        this.circleid = circleid;
    }

    public String getCirclecode() {
        return circlecode;
    }

    public void setCirclecode(String circlecode) {
        this.circlecode = circlecode;
    }

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }
}
