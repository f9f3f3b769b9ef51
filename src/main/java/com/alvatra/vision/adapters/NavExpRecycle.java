/*
 * Feeds an ExpandableListView from two collections it holds by reference. The parent list fixes
 * group order and positions, and the map, keyed by those same parent objects, gives each group's
 * children. Nothing is copied, so changes to either collection show on the next call. Rows use the
 * platform's simple list layouts and are refilled on every call.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alvatra.vision.models.NavExpChild;
import com.alvatra.vision.models.NavExpParent;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Navigation drawer menu: a group row per parent (title and icon) and a row per child (title).
 * The groups come in the order of the parent list; each group's children come from the map.
 */
public class NavExpRecycle extends BaseExpandableListAdapter {
    private Context context;
    private List<NavExpParent> expandableListTitle;
    /**
     * Lookups rely on the key's equals and hashCode, so a parent taken from the list must match a
     * map key.
     */
    private LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail;

    public NavExpRecycle(Context context, List<NavExpParent> expandableListTitle, LinkedHashMap<NavExpParent, List<NavExpChild>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A parent with no map entry reports zero children instead of failing.
        List<NavExpChild> children = expandableListDetail.get(expandableListTitle.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public NavExpParent getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public NavExpChild getChild(int groupPosition, int childPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so they change when items move, and hasStableIds returns false. Child
        // ids repeat across groups: the first child of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, and a new one is inflated only when none is given. Text
            // and icon are set on every call, so no old values remain.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        NavExpParent navExpParent = getGroup(groupPosition);
        TextView title = (TextView) convertView.findViewById(android.R.id.text1);
        title.setText(navExpParent.getParent_title());
        // The icon goes to the left of the title; an imgId of 0 shows no icon.
        title.setCompoundDrawablesWithIntrinsicBounds(navExpParent.getImgId(), 0, 0, 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(android.R.id.text1);
        title.setText(getChild(groupPosition, childPosition).getChild_title());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
