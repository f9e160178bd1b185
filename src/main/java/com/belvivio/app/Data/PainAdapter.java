/*
 * Shows SymptomPainItem entries as single-choice rows of checkboxes. A tap reports the item's
 * value, not its title, to the listener. selectedPosition holds the chosen row, and each bind
 * checks a box only when its position matches. A tap updates the field and calls
 * notifyDataSetChanged, which rebinds every row, so the previous choice unchecks.
 */
package com.belvivio.app.Data;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.SymptomPainItem;
import com.belvivio.app.R;

import java.util.List;

public class PainAdapter extends RecyclerView.Adapter {

    List items;
    Typeface typeface;
    /**
     * -1 means nothing is chosen yet, so no box starts checked.
     */
    int selectedPosition = -1;
    PainSelectListener listener;

    public interface PainSelectListener {
        void onValueSelected(String item);
    }

    public PainAdapter(List items, Typeface typeface, PainSelectListener listener) {
        this.items = items;
        this.typeface = typeface;
        this.listener = listener;
    }

    public void bindItem(@NonNull PainAdapter.ViewHolder holder, int position) {
        SymptomPainItem item = (SymptomPainItem) items.get(position);

        holder.txt_item.setTypeface(typeface);
        holder.txt_item.setText(item.getTitle());

        // Setting the state on every bind also unchecks recycled rows that were showing the old
        // choice.
        holder.txt_item.setChecked(selectedPosition == position);

        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the position captured at bind time; the full rebind below re-creates
                // these listeners with current positions.
                selectedPosition = position;
                listener.onValueSelected(item.getValue());
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public PainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_skin_type, parent, false);
        return new PainAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PainAdapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        ConstraintLayout layout_main;
        @BindView(R.id.txt_item)
        CheckBox txt_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The CheckBox ignores taps, so its checked state comes only from selectedPosition in
            // bindItem, and row taps reach itemView's listener.
            txt_item.setClickable(false);
        }

        public void setClickListener(View.OnClickListener clickListener) {
            itemView.setOnClickListener(clickListener);
        }
    }
}
