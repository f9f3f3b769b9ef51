/*
 * Holds one parent menu entry: an id, a title, an image resource id and the list of its child
 * entries.
 */
package com.ns.aeps.models;

import java.util.ArrayList;
import java.util.List;

public class NavExpParent {

    private String parent_id;
    private String parent_title;
    /**
     * The constructor replaces the list created here and stores the caller's list itself rather
     * than a copy, so later changes to that list show here.
     */
    private List<NavExpChild> child_array = new ArrayList<NavExpChild>();
    /**
     * Set from a drawable resource id when the menu data code builds the entry.
     */
    private int imgId;

    public NavExpParent(String _parent_id, String _parent_title, int _imgId, List<NavExpChild> _list) {
        parent_id = _parent_id;
        parent_title = _parent_title;
        imgId = _imgId;
        child_array = _list;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    public List<NavExpChild> getChild_array() {
        return child_array;
    }

    public void setChild_array(List<NavExpChild> child_array) {
        this.child_array = child_array;
    }

}
