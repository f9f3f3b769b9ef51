/*
 * Carries one biller category as a text and value pair of strings, with plain accessors and no
 * checks on either field.
 */
package com.alvatra.vision.models;

public class BBPSBillerCTG {
    private String Category_Text;
    private String Category_Value;

    /**
     * Parameters start lowercase while fields start uppercase, so the bare names on the left
     * resolve to the fields without this.
     */
    public BBPSBillerCTG(String category_Text, String category_Value) {
        Category_Text = category_Text;
        Category_Value = category_Value;
    }



    public String getCategory_Text() {
        return Category_Text;
    }

    public void setCategory_Text(String category_Text) {
        Category_Text = category_Text;
    }

    public String getCategory_Value() {
        return Category_Value;
    }

    public void setCategory_Value(String category_Value) {
        Category_Value = category_Value;
    }
}
