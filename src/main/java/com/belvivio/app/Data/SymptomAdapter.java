package com.belvivio.app.Data;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.SymptomsInteractive;
import com.belvivio.app.R;

import java.util.List;

/**
 * Chip strip of the top symptoms. Tapping a chip toggles it and reports the symptom as selected or
 * deselected. A rebind (notifyDataSetChanged after the screen resets its selection) shows every
 * chip unselected again.
 */
public class SymptomAdapter extends RecyclerView.Adapter<SymptomAdapter.ViewHolder> {
    List items;
    Typeface typeface;
    SymptomListener listener;

    public SymptomAdapter(List items, Typeface typeface, SymptomListener listener) {
        this.items = items;
        this.typeface = typeface;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layout_main;
        CheckBox txt_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_main = itemView.findViewById(R.id.layout_main);
            txt_item = itemView.findViewById(R.id.txt_item);
            txt_item.setClickable(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_pain_abs, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // The screen lists SymptomsInteractive entries: the chip shows the translated label and
        // reports the English name, which the screen's keyword routing is written against.
        Object item = items.get(position);
        final String symptom = item instanceof SymptomsInteractive ? ((SymptomsInteractive) item).getSymptoms() : String.valueOf(item);
        viewHolder.txt_item.setTypeface(typeface);
        viewHolder.txt_item.setText(item instanceof SymptomsInteractive ? ((SymptomsInteractive) item).getTranslateSymptoms() : symptom);
        viewHolder.txt_item.setChecked(false);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.txt_item.setChecked(!viewHolder.txt_item.isChecked());
                if (viewHolder.txt_item.isChecked()) {
                    listener.onSymptomSelected(symptom);
                } else {
                    listener.onSymptomDeselected(symptom);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SymptomListener {
        void onSymptomSelected(String symptomName);

        void onSymptomDeselected(String symptomName);
    }
}
