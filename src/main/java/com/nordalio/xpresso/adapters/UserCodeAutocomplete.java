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

/**
 * Suggestion adapter for user codes. Filtering goes to a UserCodeFilter built with this adapter
 * and the full list.
 */
public class UserCodeAutocomplete extends ArrayAdapter<String> {

    public List<String> filteredDogs = new ArrayList<>();
    private final List<String> dogs;

    public UserCodeAutocomplete(final Context context, final List<String> dogs) {
        super(context, 0, dogs);
        this.dogs = dogs;
    }

    @Override
    public int getCount() {
        // The count comes from filteredDogs, not the full list, so the adapter reports no rows
        // while filteredDogs is empty.
        return filteredDogs.size();
    }

    @Override
    public String getItem(final int position) {
        return filteredDogs.get(position);
    }

    @Override
    public Filter getFilter() {
        return new UserCodeFilter(this, dogs);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final String dog = filteredDogs.get(position);
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.content_usercode_autocomplete_listitem, parent, false);
        final TextView tvName = ((TextView) view.findViewById(R.id.usercode));
        tvName.setText(dog);
        return view;
    }

}
