/*
 * Holds one bank entry as two strings, bankiin and bankname, set by the constructor and changeable
 * through plain getters and setters, with no checks on either value.
 */
package com.alvatra.vision.models;

public class AepsBankData {
    private String bankiin;
    private String bankname;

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
