/*
 * Holds one category as a text and value pair of strings.
 */
package com.ns.aeps.models;

public class BBPSBillerCTG {

    /**
     * These fields start with a capital letter, so the constructor and setters can assign them
     * without this: the parameter names differ from them only in case.
     */
    private String Category_Text;
    private String Category_Value;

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
