package com.alvatra.vision.models;

/**
 * One bank for a money-transfer beneficiary: id, name, bank code and IFSC.
 */
public class MTBankData {
    private int bankid;
    private String bankname;
    private String bankcode;
    private String ifsccode;

    public MTBankData(int bankid, String bankname, String bankcode, String ifsccode) {
        this.bankid = bankid;
        this.bankname = bankname;
        this.bankcode = bankcode;
        this.ifsccode = ifsccode;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getIfsccode() {
        return ifsccode;
    }
}
