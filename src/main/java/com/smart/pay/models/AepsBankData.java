/*
 * Holds a bankiin and a bankname string, both set together by the constructor and afterwards read
 * or replaced one at a time through their own getter and setter.
 */
package com.smart.pay.models;

public class AepsBankData {

    private String bankiin;
    private String bankname;

    public AepsBankData(String _bankiin, String _bankname)
    {
        this.bankiin=_bankiin;
        this.bankname=_bankname;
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
