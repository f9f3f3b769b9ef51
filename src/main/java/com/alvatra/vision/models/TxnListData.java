/*
 * Holds one transaction list row of ten strings: user code with name, transaction id, amount, fee,
 * date, service name and type, status, an info field and a reference.
 */
package com.alvatra.vision.models;

public class TxnListData {
    private String usercodewithname;
    /**
     * trans_id and txn_referance are separate fields; nothing here ties one to the other.
     */
    private String trans_id;
    private String txn_amount;
    private String txn_fee;

    private String txn_date;
    private String txn_serName;

    private String txn_serType;
    private String txn_status;
    private String txn_info1;
    private String txn_referance;

    /**
     * Ten positional strings; usercodewithname comes first without an underscore, every other
     * parameter has one, and _txn_referance is last. Because all share one type, swapping amount
     * and fee compiles and stores them reversed.
     */
    public TxnListData(String usercodewithname, String _trans_id, String _txn_amount, String _txn_fee, String _txn_date, String _txn_serName, String _txn_serType, String _txn_status, String _txn_info1,String _txn_referance) {
        this.usercodewithname = usercodewithname;
        this.trans_id = _trans_id;
        this.txn_amount = _txn_amount;
        this.txn_fee = _txn_fee;
        this.txn_date = _txn_date;
        this.txn_serName = _txn_serName;
        this.txn_serType = _txn_serType;
        this.txn_status = _txn_status;
        this.txn_info1 = _txn_info1;
        this.txn_referance = _txn_referance;
    }
    public String getUsercodewithname() {
        return usercodewithname;
    }

    public void setUsercodewithname(String usercodewithname) {
        this.usercodewithname = usercodewithname;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public void setTrans_id(String trans_id) {
        this.trans_id = trans_id;
    }

    /**
     * Amount and fee are both text; a total such as "100" plus "5" is 105 only after parsing,
     * while string concatenation would give "1005".
     */
    public String getTxn_amount() {
        return txn_amount;
    }

    public void setTxn_amount(String txn_amount) {
        this.txn_amount = txn_amount;
    }

    public String getTxn_fee() {
        return txn_fee;
    }

    public void setTxn_fee(String txn_fee) {
        this.txn_fee = txn_fee;
    }

    public String getTxn_date() {
        return txn_date;
    }

    public void setTxn_date(String txn_date) {
        this.txn_date = txn_date;
    }

    public String getTxn_serName() {
        return txn_serName;
    }

    public void setTxn_serName(String txn_serName) {
        this.txn_serName = txn_serName;
    }

    public String getTxn_serType() {
        return txn_serType;
    }

    public void setTxn_serType(String txn_serType) {
        this.txn_serType = txn_serType;
    }

    /**
     * Status is free text; no set of allowed values is enforced.
     */
    public String getTxn_status() {
        return txn_status;
    }

    public void setTxn_status(String txn_status) {
        this.txn_status = txn_status;
    }

    public String getTxn_info1() {
        return txn_info1;
    }

    public void setTxn_info1(String txn_info1) {
        this.txn_info1 = txn_info1;
    }

    public String getTxn_referance() {
        return txn_referance;
    }

    public void setTxn_referance(String txn_referance) {
        this.txn_referance = txn_referance;
    }
}
