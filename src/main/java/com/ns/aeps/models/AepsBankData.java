/*
 * Holds one bank entry as two strings, bankiin and bankname, set together by the constructor and
 * replaceable through setters, with no checks on either value.
 */
package com.ns.aeps.models;

public class AepsBankData {

    private String bankiin;
    private String bankname;

    public AepsBankData(String _bankiin, String _bankname) {
        bankiin = _bankiin;
        bankname = _bankname;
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
