/*
 * Plain mutable holder for one mapped record: two int ids and eight String fields, all set
 * together by the constructor and exposed through one getter and one setter per field. Nothing
 * here checks or converts values; null strings and any int are stored exactly as given.
 */
package com.smart.pay.csfpackage.modeldata;

public class MappedSubCSfData {

    /**
     * The ids are primitive ints, so unlike the string fields beside them they can never be null.
     */
    private int cspid,subcsfid;
    private String cspname, cspmobile, cspemail,cspdist,cspstate,cspadd,csppincode,subcsfcode;

    /**
     * Arguments are stored with no checks. The eight String parameters share one type, so a
     * swapped pair still compiles, and callers must keep to this exact sequence.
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
