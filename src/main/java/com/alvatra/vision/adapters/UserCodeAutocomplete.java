package com.alvatra.vision.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.alvatra.vision.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The count and the rows come from the public filteredUserCodes list, not from the list given to
 * super, so the dropdown shows whatever that list holds.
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
        return filteredUserCodes.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter over the full userCodes list, bound to this adapter.
        return new UserCodeFilter(this,userCodes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String userCode = filteredUserCodes.get(position);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates a new view on every call; convertView is not reused.
        View view = inflater.inflate(R.layout.content_usercode_autocomplete_listitem, parent, false);

        TextView tvName = (TextView) view.findViewById(R.id.usercode);
        tvName.setText(userCode);

        return view;
    }
}
