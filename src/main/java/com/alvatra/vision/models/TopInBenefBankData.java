package com.alvatra.vision.models;

/**
 * One bank account that a top-in can be paid into: bank name, bank id, account number and IFSC.
 */
public class TopInBenefBankData {
    private String bank_name;
    private int bankid;
    private String accno;
    private String ifsccode;

    public TopInBenefBankData(String bank_name, int bankid, String accno, String ifsccode) {
        this.bank_name = bank_name;
        this.bankid = bankid;
        this.accno = accno;
        this.ifsccode = ifsccode;
    }

    public String getBank_name() {
        return bank_name;
    }

    public int getBankid() {
        return bankid;
    }

    public String getAccno() {
        return accno;
    }

    public String getIfsccode() {
        return ifsccode;
    }
}
