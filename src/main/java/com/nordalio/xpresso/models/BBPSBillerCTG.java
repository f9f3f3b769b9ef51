/*
 * Holds one category as a text and value pair of strings, set together by the constructor and read
 * or replaced one at a time through getters and setters.
 */
package com.nordalio.xpresso.models;

public class BBPSBillerCTG {
    /**
     * The fields start with a capital letter while the parameters start lowercase, so the
     * constructor and setters can assign without this and still reach the fields rather than the
     * parameters.
     */
    private String Category_Text,Category_Value;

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
