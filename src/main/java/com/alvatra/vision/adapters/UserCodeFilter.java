package com.alvatra.vision.adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user codes that contain the typed text (ignoring case) and hands them to the
 * adapter's filteredDogs list. No text keeps every code.
 */
public class UserCodeFilter extends Filter {
    private UserCodeAutocomplete adapter;
    private List<String> dogs;

    public UserCodeFilter(UserCodeAutocomplete adapter, List<String> dogs) {
        this.adapter = adapter;
        this.dogs = dogs;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<String> found = new ArrayList<>();
        String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        for (String dog : dogs) {
            if (dog.toLowerCase().contains(typed)) {
                found.add(dog);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredDogs.clear();
        adapter.filteredDogs.addAll((List<String>) results.values);
        adapter.notifyDataSetChanged();
    }
}
