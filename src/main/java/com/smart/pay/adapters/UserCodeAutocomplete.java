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
 * The count and the rows come from filteredDogs, not from the list given to super. It starts
 * empty, so nothing shows until it is filled.
 */
public class UserCodeAutocomplete extends ArrayAdapter<String> {
    public List<String> filteredDogs = new ArrayList<>();
    private final List<String> dogs;

    public UserCodeAutocomplete(Context context, List<String> dogs) {
        super(context, 0, dogs);
        this.dogs = dogs;
    }

    @Override
    public int getCount() {
        return filteredDogs.size();
    }

    @Override
    public String getItem(int position) {
        return filteredDogs.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter that holds this adapter and the full list.
        return new UserCodeFilter(this, dogs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String dog = filteredDogs.get(position);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.content_usercode_autocomplete_listitem, parent, false);
        TextView tvName = view.findViewById(R.id.usercode);
        tvName.setText(dog);
        return view;
    }
}
