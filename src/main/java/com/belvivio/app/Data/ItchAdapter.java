/*
 * Shows a list of strings as multi-select rows, each row toggling its RadioButton on tap and
 * reporting every select and deselect to a listener. The selection lives in checkedItems, keyed by
 * item text rather than by position. When bindItem reuses a recycled row, it sets the button from
 * that set so the row shows the right state. Because the button itself is not clickable, every tap
 * goes to the row view, and bindItem replaces that row's listener on each bind.
 */
package com.belvivio.app.Data;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItchAdapter extends RecyclerView.Adapter {

    List items;
    Typeface typeface;
    public ItchSelectListener listener;
    /**
     * A set of item strings, so two equal strings in items share one checked state.
     */
    private final Set<String> checkedItems = new HashSet<>();

    public interface ItchSelectListener {
        void onItemSelected(String item);

        void onItemDeselected(String item);
    }

    public ItchAdapter(List items, Typeface typeface, ItchSelectListener listener) {
        this.items = items;
        this.typeface = typeface;
        this.listener = listener;
    }

    public void bindItem(@NonNull ItchAdapter.ViewHolder holder, int position) {
        final String item = (String) items.get(position);
        holder.rd_itches.setTypeface(typeface);
        holder.rd_itches.setText(item);
        // Restoring the check here matters: without it, a recycled row would keep the state of the
        // item it showed before.
        holder.rd_itches.setChecked(checkedItems.contains(item));

        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The toggle is done by hand, since a RadioButton left to itself only ever turns
                // on. The new state then decides whether the item is added or removed and which
                // listener method runs.
                holder.rd_itches.setChecked(!holder.rd_itches.isChecked());

                if (holder.rd_itches.isChecked()) {
                    checkedItems.add(item);
                    listener.onItemSelected(item);
                } else {
                    checkedItems.remove(item);
                    listener.onItemDeselected(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.checkbox_layout, parent, false);
        return new ItchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItchAdapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rd_itches)
        RadioButton rd_itches;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps fall through to itemView's listener from bindItem, so the button never flips
            // its own state out of step with checkedItems.
            rd_itches.setClickable(false);
        }

        public void setClickListener(View.OnClickListener clickListener) {
            itemView.setOnClickListener(clickListener);
        }
    }
}
