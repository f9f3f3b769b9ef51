/*
 * Holds one product tile's values, fixed after construction.
 */
package com.alvatra.vision.models;

/**
 * One solar product tile: id, title, price and picture resource.
 */
public class SolarPrdListData {
    /**
     * Has no getter, so the id is kept but cannot be read here.
     */
    private String prdId;
    private String prdTitle;
    private String prdPrice;
    private int prdPic;

    public SolarPrdListData(String prdId, String prdTitle, String prdPrice, int prdPic) {
        this.prdId = prdId;
        this.prdTitle = prdTitle;
        this.prdPrice = prdPrice;
        this.prdPic = prdPic;
    }

    public String getPrdTitle() {
        return prdTitle;
    }

    /**
     * The price is a string, returned as passed with no formatting.
     */
    public String getPrdPrice() {
        return prdPrice;
    }

    public int getPrdPic() {
        return prdPic;
    }
}
