/*
 * Holds one child item of the navigation menu as an id and a title, both mutable strings set by
 * the constructor.
 */
package com.nordalio.xpresso.models;

public class NavExpChild {
    private String child_id;
    private String child_title;

    public NavExpChild(String _child_id, String _child_title) {
        this.child_id = _child_id;
        this.child_title = _child_title;
    }

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    public String getChild_title() {
        return child_title;
    }

    public void setChild_title(String child_title) {
        this.child_title = child_title;
    }
}
