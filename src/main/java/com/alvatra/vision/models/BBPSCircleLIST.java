/*
 * Represents a single circle entry with an id, a code and a name, all strings stored as given;
 * each instance holds one entry, not a list.
 */
package com.alvatra.vision.models;

public class BBPSCircleLIST {
    private String circleid;
    private String circlecode;
    private String circlename;

    /**
     * Argument order is id, code, name; swapping two of them still compiles because all three are
     * strings.
     */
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
