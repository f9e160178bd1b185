/*
 * Lists the prescription lines of a consult, one row per PrescriptionDetails, showing name with
 * quantity, a dosage line and a price. One purchase status applies to all rows. Unless it equals
 * "Pending Purchase", rows whose item is not marked purchased are skipped by bindItem, although
 * getItemCount still counts them.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAGetConsultDetailReturnObj;
import com.belvivio.app.R;

import java.util.List;

public class DAConsultPrescriptionAdapter extends RecyclerView.Adapter {
Context context;
    List prescriptionItems;
    /**
     * Must be non-null, because bindItem calls equals on it for every row.
     */
    String purchaseStatus;

    public DAConsultPrescriptionAdapter(Context c, List prescriptionItems, String purchaseStatus) {
        this.context = c;
        this.prescriptionItems = prescriptionItems;
        this.purchaseStatus = purchaseStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.da_consult_prescription_items, viewGroup, false);
        return new ViewHolder(v);
    }

    public void bindItem(ViewHolder viewHolder, final int position) {
        // Raw list element cast; an element of any other type throws ClassCastException.
        final DAGetConsultDetailReturnObj.Prescription.PrescriptionDetails item = (DAGetConsultDetailReturnObj.Prescription.PrescriptionDetails) prescriptionItems.get(position);

        // Rows are only filled for pending purchases or items already purchased
        if(!purchaseStatus.equals("Pending Purchase")) if(!item.getPurchased()){ return; }


        // Quantity and its description are joined with no space. For example, quantity 30 and
        // "tabs" give "Name - 30tabs".
        viewHolder.tv_items_title.setText(item.getName()+ " - " + item.getQuantity() + item.getQuantityDesc());

        // Dosage and frequency are also joined with no separator after the word "Take".
        viewHolder.tv_items_desc.setText("Take " + item.getDosage() + item.getFrequency());

        // If building the price throws NullPointerException, the row shows the currency followed
        // by "0.00" instead.
        try {
            viewHolder.tv_items_price.setText(item.getCurrency()+item.getAmount());
        } catch (NullPointerException e) {
            System.err.println("Null pointer exception");
            viewHolder.tv_items_price.setText(item.getCurrency()+"0.00");
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // Counts every item, including rows that bindItem leaves unfilled.
        return prescriptionItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_items_title)
        TextView tv_items_title;
        @BindView(R.id.tv_items_desc)
        TextView tv_items_desc;
        @BindView(R.id.tv_items_price)
        TextView tv_items_price;

        /**
         * ButterKnife fills the title, description and price fields from the inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
