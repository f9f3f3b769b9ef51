/*
 * Holds one heading of the navigation menu: an id, a title, an icon resource id and the list of
 * its child items. ExpandableListDataPump passes the same list object here that it stores as the
 * map value for this heading, and without equals or hashCode overrides each instance is compared
 * by identity when used as a map key.
 */
package com.nordalio.xpresso.models;

import java.util.ArrayList;
import java.util.List;

public class NavExpParent {
    private String parent_id;
    private String parent_title;
    private int imgId;
    /**
     * The constructor always overwrites this initial list with the one it is given, so the field
     * holds exactly the caller's list, even null.
     */
    private List<NavExpChild> child_array=new ArrayList<NavExpChild>();
    public NavExpParent(String _parent_id, String _parent_title,int _imgId,List<NavExpChild> _list) {
            this.parent_id=_parent_id;
            this.parent_title=_parent_title;
            this.imgId=_imgId;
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

    /**
     * Returns the stored list itself, so changes made through it show up in this parent and in any
     * map that holds the same list.
     */
    public List<NavExpChild> getChild_array() {
        return child_array;
    }

    public void setChild_array(List<NavExpChild> child_array) {
        this.child_array = child_array;
    }
}
