/*
 * Feeds a suggestion list with user codes, showing only the entries held in filteredUserCodes
 * rather than the full list given to the constructor.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ns.aeps.R;

import java.util.ArrayList;
import java.util.List;

public class UserCodeAutocomplete extends ArrayAdapter<String> {
    /**
     * getCount, getItem and getView all read this list; it is public so code outside the adapter
     * can change which codes appear.
     */
    public List<String> filteredUserCodes = new ArrayList<>();
    private final List<String> userCodes;

    public UserCodeAutocomplete(Context context, List<String> userCodes) {
        super(context, 0, userCodes);
        this.userCodes = userCodes;
    }
    @Override
    public int getCount() {
        // The count comes from filteredUserCodes, not the backing list. It starts empty, so no rows
        // show until something fills it.
        return filteredUserCodes.size();
    }
    @Override
    public String getItem(int position) {
        return filteredUserCodes.get(position);
    }
    @Override
    public Filter getFilter() {
        // Each call builds a new UserCodeFilter from this adapter and the complete userCodes list.
        return new UserCodeFilter(this, userCodes);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; the row shows only
        // the code text.
        String userCode = filteredUserCodes.get(position);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.content_usercode_autocomplete_listitem, parent, false);

        TextView tvName = (TextView) view.findViewById(R.id.usercode);
        tvName.setText(userCode);

        return view;
    }
}
