/*
 * Mutable value object for one SKU type row, holding an id, a unit count, five Double amounts and
 * two text fields. The constructor sets all of them, and each is exposed through a getter and
 * setter pair with no checks.
 */
package com.ns.aeps.csfpackage.modeldata;

public class SKUListData {

    private int skutypeid, units;

    private String skutype, verify_yn;

    /**
     * These are boxed Doubles and may hold null, and unboxing a null getter result into a double
     * throws NullPointerException.
     */
    private Double skufee, topinamount, minfee, csfmargin, fidcost;

    /**
     * The parameter order differs from the field declarations: the five Doubles (skufee,
     * topinamount, minfee, csfmargin, fidcost) come before the two Strings. As a result skutype,
     * declared early, is the eighth argument and verify_yn the ninth.
     */
    public SKUListData(int skutypeid, int units, Double skufee, Double topinamount, Double minfee, Double csfmargin, Double fidcost, String skutype, String verify_yn) {
        this.skutypeid = skutypeid;
        this.units = units;
        this.skufee = skufee;
        this.topinamount = topinamount;
        this.minfee = minfee;
        this.csfmargin = csfmargin;
        this.fidcost = fidcost;
        this.skutype = skutype;
        this.verify_yn = verify_yn;
    }

    public int getSkutypeid() {
        return skutypeid;
    }

    public void setSkutypeid(int skutypeid) {
        this.skutypeid = skutypeid;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public Double getSkufee() {
        return skufee;
    }

    public void setSkufee(Double skufee) {
        this.skufee = skufee;
    }

    public Double getTopinamount() {
        return topinamount;
    }

    public void setTopinamount(Double topinamount) {
        this.topinamount = topinamount;
    }

    public Double getMinfee() {
        return minfee;
    }

    public void setMinfee(Double minfee) {
        this.minfee = minfee;
    }

    public Double getCsfmargin() {
        return csfmargin;
    }

    public void setCsfmargin(Double csfmargin) {
        this.csfmargin = csfmargin;
    }

    public Double getFidcost() {
        return fidcost;
    }

    public void setFidcost(Double fidcost) {
        this.fidcost = fidcost;
    }

    public String getSkutype() {
        return skutype;
    }

    public void setSkutype(String skutype) {
        this.skutype = skutype;
    }

    /**
     * verify_yn is stored as raw text, and the class neither checks nor converts its value.
     */
    public String getVerify_yn() {
        return verify_yn;
    }

    public void setVerify_yn(String verify_yn) {
        this.verify_yn = verify_yn;
    }
}
