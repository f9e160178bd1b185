/*
 * RecyclerView adapter that lists a tele-consultation's prescriptions, one item_drugs_tele row per
 * drug. It copies the given list at construction. onBindViewHolder writes the medicine name, the
 * quantity with its unit, a usage line joined from dosage, frequency, usage text and duration, and
 * a line price. The price is the unit price (contract price when present, otherwise list price)
 * times the quantity, formatted to two decimals after a dollar sign.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.AppointmentInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drugs prescribed at a tele-consultation (AppointmentInfoReturnObj.Data.getPrescriptions()):
 * one row per drug with its name, quantity, how to take it and its line price (qty times the
 * contract price when there is one, else the list price).
 */
public class DrugsTeleAdapter extends RecyclerView.Adapter<DrugsTeleAdapter.ViewHolder> {

    private final Context context;
    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until a new
     * adapter is built. A null list gives an empty adapter.
     */
    private final List<AppointmentInfoReturnObj.Data.Prescription> prescriptions = new ArrayList<>();

    /**
     * Raw list parameter. Each entry is used as a Prescription when bound.
     */
    public DrugsTeleAdapter(Context context, List prescriptions, LanguageRetunObj language) {
        this.context = context;
        if (prescriptions != null) {
            this.prescriptions.addAll(prescriptions);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_drug_name;
        public TextView txt_drug_qty;
        public TextView txt_drug_usage;
        public TextView txt_drug_price;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_drug_name = (TextView) itemView.findViewById(R.id.txt_drug_name);
            txt_drug_qty = (TextView) itemView.findViewById(R.id.txt_drug_qty);
            txt_drug_usage = (TextView) itemView.findViewById(R.id.txt_drug_usage);
            txt_drug_price = (TextView) itemView.findViewById(R.id.txt_drug_price);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_drugs_tele, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppointmentInfoReturnObj.Data.Prescription drug = prescriptions.get(position);
        // A missing quantity counts as 0, so it shows "0" and makes the line price 0.00 whenever a
        // unit price exists.
        int qty = drug.getQty() != null ? drug.getQty() : 0;
        holder.txt_drug_name.setText(drug.getMedicine() != null ? drug.getMedicine() : "");
        holder.txt_drug_qty.setText(qty + (drug.getUnit() != null ? " " + drug.getUnit() : ""));
        StringBuilder usage = new StringBuilder();
        // Non-empty parts are joined with ", ". Null and empty ones are skipped, so no stray
        // separators appear.
        for (String part : new String[]{drug.getDosage(), drug.getFrequency(), drug.getUsage()}) {
            if (part != null && !part.isEmpty()) {
                usage.append(usage.length() > 0 ? ", " : "").append(part);
            }
        }
        // Duration goes last with its unit after a space. For example, dosage "1 tab", frequency
        // "twice daily", no usage and duration 5 "days" give "1 tab, twice daily, 5 days".
        if (drug.getDuration() != null) {
            usage.append(usage.length() > 0 ? ", " : "").append(drug.getDuration())
                    .append(drug.getDurationUnit() != null ? " " + drug.getDurationUnit() : "");
        }
        holder.txt_drug_usage.setText(usage.toString());
        // The contract price wins whenever it is non-null, even if the list price differs. The
        // list price is used only when no contract price exists.
        Double unitPrice = drug.getContractPrice() != null ? drug.getContractPrice() : drug.getPrice();
        // For example, a contract price of 2.5 with qty 4 shows "$10.00". When neither price is
        // set, the price is left blank.
        holder.txt_drug_price.setText(unitPrice != null ? "$" + String.format("%.2f", unitPrice * qty) : "");
        holder.txt_drug_name.setTypeface(AppUtils.loadSemiBoldFont(context));
    }

    @Override
    public int getItemCount() {
        return prescriptions.size();
    }
}
