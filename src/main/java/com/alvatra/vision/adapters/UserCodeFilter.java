/*
 * Narrows UserCodeAutocomplete's list. Filter calls performFiltering off the UI thread, which
 * builds a fresh list of matches from the full code list. It then calls publishResults on the UI
 * thread, which copies the matches into the adapter and redraws it.
 */
package com.alvatra.vision.adapters;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user codes that contain the typed text (ignoring case) and hands them to the
 * adapter's filteredUserCodes list. No text keeps every code.
 */
public class UserCodeFilter extends Filter {
    private UserCodeAutocomplete adapter;
    private List<String> userCodes;

    public UserCodeFilter(UserCodeAutocomplete adapter, List<String> userCodes) {
        this.adapter = adapter;
        this.userCodes = userCodes;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        List<String> found = new ArrayList<>();
        // Null becomes "", which every code contains. Trimming and lower-casing make " ab " match
        // "XAB12".
        String typed = constraint == null ? "" : constraint.toString().trim().toLowerCase();
        for (String userCode : userCodes) {
            if (userCode.toLowerCase().contains(typed)) {
                found.add(userCode);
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
        // The adapter's list is refilled in place, not replaced.
        adapter.filteredUserCodes.clear();
        adapter.filteredUserCodes.addAll((List<String>) results.values);
        adapter.notifyDataSetChanged();
    }
}
