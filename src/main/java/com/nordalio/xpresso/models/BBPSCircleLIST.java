/*
 * Holds one circle record as three mutable strings, an id, a code and a name, with no checks or
 * conversion on any of them.
 */
package com.nordalio.xpresso.models;

public class BBPSCircleLIST {
    private String circleid,circlecode,circlename;

    /**
     * Arguments are stored in the order id, code, name; since all three are strings, swapping two
     * at a call site still compiles and silently mislabels the record.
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
