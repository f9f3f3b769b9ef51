package com.alvatra.vision.models;

/**
 * One money-transfer beneficiary of the searched sender: id, name, mobile, account number, bank
 * and IFSC. BenefListFrag passes two more values, always empty; they are not kept.
 */
public class MTBenefData {
    private String benef_id;
    private String benef_name;
    private String benef_mobile;
    private String benef_account;
    private String benef_bank;
    private String benef_ifsc;

    public MTBenefData(String benef_id, String benef_name, String benef_mobile, String benef_account, String benef_bank, String benef_ifsc, String unused1, String unused2) {
        this.benef_id = benef_id;
        this.benef_name = benef_name;
        this.benef_mobile = benef_mobile;
        this.benef_account = benef_account;
        this.benef_bank = benef_bank;
        this.benef_ifsc = benef_ifsc;
    }

    public String getBenef_id() {
        return benef_id;
    }

    public String getBenef_name() {
        return benef_name;
    }

    public String getBenef_mobile() {
        return benef_mobile;
    }

    public String getBenef_account() {
        return benef_account;
    }

    public String getBenef_bank() {
        return benef_bank;
    }

    public String getBenef_ifsc() {
        return benef_ifsc;
    }
}
