/*
 * Describes a service provider with a name, numeric id, code, agency id and transaction fee,
 * offering four constructors that fill progressively more fields; whatever a constructor skips
 * keeps its default.
 */
package com.alvatra.vision.models;

public class ServicesProviderData {
    private String service_name;
    private int service_id;
    private String service_code;
    private int agencyid;
    /**
     * Boxed Double, so the fee can be null; unboxing a null result into a double throws
     * NullPointerException.
     */
    private Double txnFee;

    /**
     * Leaves every field at its default: null strings and fee, zero for both int ids.
     */
    public ServicesProviderData() {
    }

    public ServicesProviderData(String _service_name, int _service_id, String _service_code, int _agencyid,Double _txnFee) {
        this.service_name = _service_name;
        this.service_id = _service_id;
        this.service_code = _service_code;
        this.agencyid = _agencyid;
        this.txnFee = _txnFee;
    }

    /**
     * Only name and id are set; service_code stays null, agencyid 0 and txnFee null.
     */
    public ServicesProviderData(String _service_name, int _service_id) {
        this.service_name = _service_name;
        this.service_id = _service_id;
    }

    /**
     * Adds the code to the two-field form; agencyid still stays 0 and txnFee null.
     */
    public ServicesProviderData(String _service_name, int _service_id,String _service_code) {
        this.service_name = _service_name;
        this.service_id = _service_id;
        this.service_code = _service_code;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_code() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    public int getAgencyid() {
        return agencyid;
    }

    public void setAgencyid(int agencyid) {
        this.agencyid = agencyid;
    }

    public Double getTxnFee() {
        return txnFee;
    }

    public void setTxnFee(Double txnFee) {
        this.txnFee = txnFee;
    }
}
