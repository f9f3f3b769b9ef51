/*
 * Holds three strings, circleid, circlecode and circlename, which the constructor fills in that
 * argument order; each has its own getter and setter.
 */
package com.smart.pay.models;

public class BBPSCircleLIST {
    private String circleid;
    private String circlecode;
    private String circlename;

    /**
     * All three arguments are Strings matched only by position, so a call that swaps two of them
     * compiles and stores each value in the wrong field.
     */
    public BBPSCircleLIST(String _circleid, String _circlecode, String _circlename) {
        this.circleid=_circleid;
        this.circlecode=_circlecode;
        this.circlename=_circlename;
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
