/*
 * Carries one record of two int counts, five Double amounts and two strings, all set in one
 * constructor and read or replaced through plain getters and setters. The amounts are boxed
 * Double, so any of them may be null, and code that unboxes one to a double for arithmetic or
 * comparison throws NullPointerException in that case. Nothing here checks, converts or computes a
 * value.
 */
package com.alvatra.vision.csfpackage.modeldata;

public class SKUListData {
    private int skutypeid;
    private int units;
    private Double skufee;
    private Double topinamount;
    private Double minfee;
    private Double csfmargin;
    private Double fidcost;
    private String skutype;
    /**
     * Kept as a String exactly as given; nothing here limits it to particular values or turns it
     * into a boolean.
     */
    private String verify_yn;

    /**
     * Several Double and String parameters sit next to each other in a fixed order, so two of the
     * same type can be swapped without a compile error.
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

    public String getVerify_yn() {
        return verify_yn;
    }

    public void setVerify_yn(String verify_yn) {
        this.verify_yn = verify_yn;
    }
}
