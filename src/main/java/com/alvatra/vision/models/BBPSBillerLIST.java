/*
 * Holds one biller record, fixed after construction and read through getters.
 */
package com.alvatra.vision.models;

/**
 * One BBPS biller of the chosen category.
 */
public class BBPSBillerLIST {
    /**
     * The id is a string, kept exactly as received.
     */
    private String billerId;
    private String billerName;
    private String billerCategoryName;
    /**
     * Stored but has no getter, so coverage cannot be read from this class.
     */
    private String billerCoverage;

    public BBPSBillerLIST(String billerId, String billerName, String billerCategoryName, String billerCoverage) {
        this.billerId = billerId;
        this.billerName = billerName;
        this.billerCategoryName = billerCategoryName;
        this.billerCoverage = billerCoverage;
    }

    public String getBillerId() {
        return billerId;
    }

    public String getBillerName() {
        return billerName;
    }

    public String getBillerCategoryName() {
        return billerCategoryName;
    }
}
