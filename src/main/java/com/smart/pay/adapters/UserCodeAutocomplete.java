/*
 * Supplies a filterable dropdown of user code strings. The full list is kept for getFilter, which
 * hands it to a new UserCodeFilter along with this adapter. The rows and the count come from the
 * public filteredUserCodes list instead.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.smart.pay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The count and the rows come from filteredUserCodes, not from the list given to super. It starts
 * empty, so nothing shows until it is filled.
 */
public class UserCodeAutocomplete extends ArrayAdapter<String> {
    public List<String> filteredUserCodes = new ArrayList<>();
    private final List<String> userCodes;

    public UserCodeAutocomplete(Context context, List<String> userCodes) {
        super(context, 0, userCodes);
        this.userCodes = userCodes;
    }

    @Override
    public int getCount() {
        return filteredUserCodes.size();
    }

    @Override
    public String getItem(int position) {
        // Indexes the filtered list, so positions line up with getCount and not with the full
        // list.
        return filteredUserCodes.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on every call, each given this adapter and the full list.
        return new UserCodeFilter(this, userCodes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String userCode = filteredUserCodes.get(position);
        // Inflates a fresh row on every call and ignores convertView, so no earlier view is
        // reused.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.content_usercode_autocomplete_listitem, parent, false);
        TextView tvName = view.findViewById(R.id.usercode);
        tvName.setText(userCode);
        return view;
    }
}
