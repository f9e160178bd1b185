/*
 * Lists prescription items as checkable rows and tells a listener each time a row is checked or
 * unchecked. Check state is kept in the checkedItems set, not in the views. Each bind reads the
 * set, and a tap on a row updates it before the listener is called. Every item in the list given
 * to the constructor starts out checked.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAPrescriptionItem;
import com.belvivio.app.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DAPrescriptionAdapter extends RecyclerView.Adapter<DAPrescriptionAdapter.ViewHolder> {
    Context context;
    List items;
    private OnPrescriptionItemListener listener;
    /**
     * Membership goes by DAPrescriptionItem's equals and hashCode, and the HashSet keeps a single
     * entry for items that compare equal.
     */
    private final Set<DAPrescriptionItem> checkedItems = new HashSet<>();

    public DAPrescriptionAdapter(Context c, List items, OnPrescriptionItemListener listener) {
        context = c;
        this.items = items;
        this.listener = listener;
        // Only the items present now are marked checked; an item added to the list later is not in
        // the set and shows unchecked.
        checkedItems.addAll(items);
    }


    public void bindItem(ViewHolder holder, final int position) {
        final DAPrescriptionItem item = (DAPrescriptionItem) items.get(position);
        holder.cb_items_title.setText(item.getName());
        holder.cb_items_title.setChecked(checkedItems.contains(item));
        // The price is the currency joined directly to the amount. The description is quantity, X,
        // dosage: quantity 2 with dosage 500mg gives 2X500mg.
        holder.tv_items_price.setText(item.getCurrency() + item.getAmount());
        holder.tv_items_desc.setText(item.getQuantity() + "X" + item.getDosage());
        // The whole row toggles the checkbox, which itself is not clickable
        holder.setItemClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The checkbox is flipped first, and its new state decides whether the item is
                // added or removed and which listener method runs.
                holder.cb_items_title.setChecked(!holder.cb_items_title.isChecked());
                if (holder.cb_items_title.isChecked()){
                    checkedItems.add(item);
                    listener.onChecked(item);
                }
                else {
                    checkedItems.remove(item);
                    listener.onUnchecked(item);
                }
            }
        });

        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another row.
        holder.setIsRecyclable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.da_items_prescription_title, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public interface OnPrescriptionItemListener{
        void onChecked(DAPrescriptionItem item);
        void onUnchecked(DAPrescriptionItem item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cb_items_title)
        CheckBox cb_items_title;

        @BindView(R.id.tv_items_price)
        TextView tv_items_price;

        @BindView(R.id.tv_items_desc)
        TextView tv_items_desc;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The checkbox ignores its own taps, so the row click listener is the only way to
            // change the check state.
            cb_items_title.setClickable(false);
        }

        public void setItemClickListener(View.OnClickListener listener){
            itemView.setOnClickListener(listener);
        }

    }

}
