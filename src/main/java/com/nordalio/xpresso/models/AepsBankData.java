/*
 * Holds one bank entry as a mutable pair of strings, an IIN and a name, both set together by the
 * constructor and each replaceable on its own through its setter.
 */
package com.nordalio.xpresso.models;

public class AepsBankData {

    private String bankiin,bankname;

    public AepsBankData(String bankiin, String bankname) {
        this.bankiin = bankiin;
        this.bankname = bankname;
    }

    public String getBankiin() {
        return bankiin;
    }

    public void setBankiin(String bankiin) {
        this.bankiin = bankiin;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
