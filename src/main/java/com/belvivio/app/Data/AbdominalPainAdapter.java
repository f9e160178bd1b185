/*
 * Displays a checklist of abdominal pain labels, where tapping a row toggles its checkbox and
 * reports the change. Selection lives in selectedPains, keyed by label text rather than held in
 * the views, so each bind restores a recycled row's checked state from the set. The row takes the
 * click, not the checkbox: the holder makes the checkbox non-clickable, and bindPainItem installs
 * a fresh row listener each time it binds.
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

import com.belvivio.app.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AbdominalPainAdapter extends RecyclerView.Adapter<AbdominalPainAdapter.ViewHolder> {
    List items ;
    Typeface typeface;
    OnPainSelectionListener listener;
    /**
     * Holds the currently selected labels; two entries with the same text share one checked state.
     */
    private final Set<String> selectedPains = new HashSet<>();

    public AbdominalPainAdapter(List items, Typeface typeface, OnPainSelectionListener listener ) {
        this.items = items;
        this.typeface = typeface;
        this.listener = listener;
    }

    public void bindPainItem(final ViewHolder viewHolder , int position) {
        String pain = (String) items.get(position);
        viewHolder.txt_item.setTypeface(typeface);
        viewHolder.txt_item.setText(pain);
        // Resets the checkbox from the set instead of leaving whatever state the recycled view
        // last showed.
        viewHolder.txt_item.setChecked(selectedPains.contains(pain));
        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox is flipped first and then read back, so the set and the listener
                // follow the new state. For example, an unchecked row becomes checked, its label
                // is added to the set and onPainSelected fires.
                viewHolder.txt_item.setChecked(!viewHolder.txt_item.isChecked());
                if(viewHolder.txt_item.isChecked()){
                    selectedPains.add(pain);
                    listener.onPainSelected(pain);
                }else {
                    selectedPains.remove(pain);
                    listener.onPainDeselected(pain);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main)
        ConstraintLayout layout_main;
        @BindView(R.id.txt_item)
        CheckBox txt_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // With the checkbox itself not clickable, only the row listener set in bindPainItem
            // toggles it.
            txt_item.setClickable(false);
        }

        public void setItemClickListener(View.OnClickListener listener){
            itemView.setOnClickListener(listener);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_pain_abs, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindPainItem(viewHolder,position);
    }

    public interface OnPainSelectionListener{
        public void onPainSelected(String symptom);
        public void onPainDeselected(String symptom);
    }
}
