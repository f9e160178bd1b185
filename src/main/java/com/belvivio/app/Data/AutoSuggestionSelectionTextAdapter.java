/*
 * Shows a list of suggestion strings as tappable chips in a RecyclerView and narrows them by typed
 * text. getFilter returns a Filter that builds a result list from allItems; publishing swaps that
 * result into filteredItems and refreshes the list. getItemCount and bindSuggestion read only
 * filteredItems, so allItems stays the full source. Each bound chip passes its text to the
 * SuggestionListener when tapped. The optional textColor is applied once per holder, when it is
 * created, to both the text and the border.
 */
package com.belvivio.app.Data;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.belvivio.app.R;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestionSelectionTextAdapter extends RecyclerView.Adapter<AutoSuggestionSelectionTextAdapter.ViewHolder> implements Filterable {
    private List allItems;
    private List filteredItems;
    private SuggestionListener listener;
    private String textColor;

    public interface SuggestionListener {
        void onSuggestionSelected(String str);
    }

    public AutoSuggestionSelectionTextAdapter(List items, String textColor, SuggestionListener listener) {
        this.allItems = items;
        // Both lists start as the same caller-supplied list, so every item shows until a filter
        // runs.
        this.filteredItems = items;
        this.textColor = textColor;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // toString requires a non-null constraint; an empty one restores allItems itself
                // rather than a copy.
                String searchText = constraint.toString();
                List result;
                if (searchText.isEmpty()) {
                    AutoSuggestionSelectionTextAdapter autoSuggestionSelectionTextAdapter = AutoSuggestionSelectionTextAdapter.this;
                    result = autoSuggestionSelectionTextAdapter.allItems;
                } else {
                    // Case-insensitive substring match
                    List<String> filtered = new ArrayList<>();
                    for (String item : (List<String>) AutoSuggestionSelectionTextAdapter.this.allItems) {
                        // For example, typing "AP" over Apple, Grape and Kiwi keeps Apple and
                        // Grape.
                        if (item.toLowerCase().contains(searchText.toLowerCase())) {
                            filtered.add(item);
                        }
                    }
                    result = filtered;
                }
                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering, so the list swap and
                // the full refresh happen together there.
                AutoSuggestionSelectionTextAdapter.this.filteredItems = (ArrayList) results.values;
                AutoSuggestionSelectionTextAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    public void bindSuggestion(ViewHolder holder, int position) {
        String item = (String) this.filteredItems.get(position);
        holder.tv_auto_suggest.setText(item);
        // The click listener is reset on every bind, so a recycled holder reports the text of the
        // row it now shows.
        holder.tv_auto_suggest.setOnClickListener(view -> {
            onSuggestionTapped(item, view);
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tv_auto_suggestion_text_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindSuggestion(holder, position);
    }

    private void onSuggestionTapped(String text, View view) {
        this.listener.onSuggestionSelected(text);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_auto_suggest)
        TextView tv_auto_suggest;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
            // Null or empty textColor keeps the layout's own colors; otherwise the value must
            // parse with Color.parseColor and the background must be a GradientDrawable.
            if (textColor!= null && !textColor.isEmpty()){
                tv_auto_suggest.setTextColor(Color.parseColor(textColor));
                GradientDrawable gradientDrawable = (GradientDrawable) tv_auto_suggest.getBackground();
                // mutate gives this view its own drawable state, so the 1-pixel stroke does not
                // spread to other views sharing the same background resource.
                gradientDrawable.mutate();
                gradientDrawable.setStroke(1, Color.parseColor(textColor));
            }
            // Under a FlexboxLayoutManager each chip grows to share the spare width of its row.
            if (tv_auto_suggest.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) tv_auto_suggest.getLayoutParams()).setFlexGrow(1.0f);
            }
        }
    }
}
