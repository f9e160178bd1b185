/*
 * Backs an AutoCompleteTextView with suggestions drawn from a raw list of model objects. The
 * AutoCompleteMapEnum given at construction turns each entry into text. The filter keeps the text
 * of every entry that contains the typed text, ignoring case and surrounding spaces, and publishes
 * the matches into the shown list. getCount, getItem and getView all read the shown list, so what
 * appears is always the result of the last filtering. Until a first filter result is published,
 * the adapter shows nothing.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions for an AutoCompleteTextView: the entries of the list whose text (as the map says)
 * contains the typed text, ignoring case. Picking one puts that text into the field.
 */
public class AutoCompleteAdapter extends ArrayAdapter<String> {
    private final int resource;
    /**
     * The full source list. Filtering reads it and never changes it.
     */
    private final List items;
    private final AutoCompleteMapEnum map;
    /**
     * The current suggestions. It is replaced only in publishResults, which the Filter calls on
     * the main thread.
     */
    private final List<String> shown = new ArrayList<>();

    public AutoCompleteAdapter(Context context, int resource, List items, AutoCompleteMapEnum map) {
        super(context, resource);
        this.resource = resource;
        this.items = items;
        this.map = map;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) convertView).setText(shown.get(position));
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> found = new ArrayList<>();
                // A null constraint becomes empty, and "".contains check below is then true for
                // every entry, so every entry's text is suggested.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
                for (Object item : items) {
                    String text = map.textOf(item);
                    // Substring match in lower case: typing "  ast " matches "Asthma" and
                    // "Gastritis". Entries whose text repeats are added once each, so duplicates
                    // can appear.
                    if (text.toLowerCase(Locale.ROOT).contains(typed)) {
                        found.add(text);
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
                // The old suggestions are dropped even when results are null, which leaves the
                // list empty in that case.
                shown.clear();
                if (results != null && results.values != null) {
                    shown.addAll((List<String>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }
}
