/*
 * Stores a Category_Text and a Category_Value string.
 */
package com.smart.pay.models;

public class BBPSBillerCTG {
    private String Category_Text;
    private String Category_Value;

    /**
     * The parameters differ from the fields only in the case of their first letter, so these
     * unqualified assignments reach the fields without needing this.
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
