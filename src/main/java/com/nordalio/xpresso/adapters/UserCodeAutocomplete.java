/*
 * Supplies user-code suggestions to an autocomplete view, with rows coming only from
 * filteredUserCodes. The full userCodes list is handed to a UserCodeFilter, which the adapter
 * creates on each getFilter call together with a reference to itself. getCount, getItem and
 * getView all index filteredUserCodes, so those three stay consistent with one another.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.nordalio.xpresso.R;

import java.util.ArrayList;
import java.util.List;

public class UserCodeAutocomplete extends ArrayAdapter<String> {

    public List<String> filteredUserCodes = new ArrayList<>();
    private final List<String> userCodes;

    public UserCodeAutocomplete(final Context context, final List<String> userCodes) {
        super(context, 0, userCodes);
        this.userCodes = userCodes;
    }

    @Override
    public int getCount() {
        // The count comes from filteredUserCodes, not the full list, so the adapter reports no rows
        // while filteredUserCodes is empty.
        return filteredUserCodes.size();
    }

    @Override
    public String getItem(final int position) {
        return filteredUserCodes.get(position);
    }

    @Override
    public Filter getFilter() {
        return new UserCodeFilter(this, userCodes);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final String userCode = filteredUserCodes.get(position);
        // A new row view is inflated on every call, with convertView unused, and shows the code at
        // this position.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.content_usercode_autocomplete_listitem, parent, false);
        final TextView tvName = ((TextView) view.findViewById(R.id.usercode));
        tvName.setText(userCode);
        return view;
    }

}
