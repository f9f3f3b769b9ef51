/*
 * A menu parent entry combining an id, a title, an int image id and a list of NavExpChild entries.
 */
package com.smart.pay.models;

import java.util.ArrayList;
import java.util.List;

public class NavExpParent {
    private String parent_id;
    private String parent_title;
    private int imgId;
    /**
     * The constructor replaces this initial empty list at once with its argument, so child_array
     * holds whatever list was passed in, including null.
     */
    private List<NavExpChild> child_array=new ArrayList<>();

    public NavExpParent(String _parent_id, String _parent_title, int _imgId, List<NavExpChild> _list) {
        this.parent_id=_parent_id;
        this.parent_title=_parent_title;
        this.imgId=_imgId;
        // Stores a reference to the given list, not a copy, so later changes to that list show
        // through getChild_array.
        this.child_array=_list;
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
