// Stand-in for the SearchableSpinner library (not served by any registry): a Spinner that, when
// tapped, opens a dialog listing the adapter's items with a search box; picking one selects it.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends AppCompatSpinner {

    private String positiveButton = "Close";

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Label of the button that closes the search dialog without a choice. */
    public void setPositiveButton(String label) {
        positiveButton = label;
    }

    @Override
    public boolean performClick() {
        final SpinnerAdapter adapter = getAdapter();
        if (adapter == null || !isEnabled()) {
            return super.performClick();
        }
        final List<Integer> shown = new ArrayList<>();
        // The search dialog gets no title in this stub, while the library's dialog shows one,
        // settable with setTitle.
        final ArrayAdapter<String> items = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        final EditText search = new EditText(getContext());
        search.setHint("Search...");
        final Runnable filter = new Runnable() {
            @Override
            public void run() {
                String query = search.getText().toString().toLowerCase();
                shown.clear();
                items.clear();
                for (int i = 0; i < adapter.getCount(); i++) {
                    String label = String.valueOf(adapter.getItem(i));
                    // This stub matches any case-insensitive substring of the item's text, so
                    // "ban" finds both "Bank" and "Urban".
                    if (label.toLowerCase().contains(query)) {
                        shown.add(i);
                        items.add(label);
                    }
                }
            }
        };
        filter.run();
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { filter.run(); }
        });
        ListView list = new ListView(getContext());
        list.setAdapter(items);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(content)
                .setPositiveButton(positiveButton, null)
                .create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelection(shown.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }
}
