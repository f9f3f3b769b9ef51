/*
 * Holds one record of two int ids and eight strings, filled by a single constructor and exposed
 * through a getter and setter for each value. Nothing is validated or derived: null strings are
 * stored as given, and any value can be replaced later through its setter. The class does not
 * override equals or hashCode, so two instances holding the same values are still distinct keys or
 * elements in collections.
 */
package com.alvatra.vision.csfpackage.modeldata;

public class MappedSubCSfData {
    /**
     * Primitive int, so unlike the string fields it can never be null; it reads 0 only if 0 was
     * passed in or set.
     */
    private int cspid;
    private int subcsfid;
    private String cspname;
    private String cspmobile;
    private String cspemail;
    private String cspdist;
    private String cspstate;
    private String cspadd;
    private String csppincode;
    private String subcsfcode;

    /**
     * Eight of the ten parameters are Strings in a fixed order, so swapping two of them still
     * compiles and silently stores values in the wrong fields.
     */
    public MappedSubCSfData(int cspid, int subcsfid, String cspname, String cspmobile, String cspemail, String cspdist, String cspstate, String cspadd, String csppincode, String subcsfcode) {
        this.cspid = cspid;
        this.subcsfid = subcsfid;
        this.cspname = cspname;
        this.cspmobile = cspmobile;
        this.cspemail = cspemail;
        this.cspdist = cspdist;
        this.cspstate = cspstate;
        this.cspadd = cspadd;
        this.csppincode = csppincode;
        this.subcsfcode = subcsfcode;
    }

    public int getCspid() {
        return cspid;
    }

    public void setCspid(int cspid) {
        this.cspid = cspid;
    }

    public int getSubcsfid() {
        return subcsfid;
    }

    public void setSubcsfid(int subcsfid) {
        this.subcsfid = subcsfid;
    }

    public String getCspname() {
        return cspname;
    }

    public void setCspname(String cspname) {
        this.cspname = cspname;
    }

    public String getCspmobile() {
        return cspmobile;
    }

    public void setCspmobile(String cspmobile) {
        this.cspmobile = cspmobile;
    }

    public String getCspemail() {
        return cspemail;
    }

    public void setCspemail(String cspemail) {
        this.cspemail = cspemail;
    }

    public String getCspdist() {
        return cspdist;
    }

    public void setCspdist(String cspdist) {
        this.cspdist = cspdist;
    }

    public String getCspstate() {
        return cspstate;
    }

    public void setCspstate(String cspstate) {
        this.cspstate = cspstate;
    }

    public String getCspadd() {
        return cspadd;
    }

    public void setCspadd(String cspadd) {
        this.cspadd = cspadd;
    }

    public String getCsppincode() {
        return csppincode;
    }

    public void setCsppincode(String csppincode) {
        this.csppincode = csppincode;
    }

    public String getSubcsfcode() {
        return subcsfcode;
    }

    public void setSubcsfcode(String subcsfcode) {
        this.subcsfcode = subcsfcode;
    }

}
