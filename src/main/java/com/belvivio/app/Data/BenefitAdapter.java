/*
 * Lists benefit rows, each showing a type, an entitlement, pending and paid utilisation, and a
 * balance. setItems replaces the adapter's own list and triggers a full refresh. onBindViewHolder
 * reads one BenefitListItem, fills missing values with defaults and formats each value that
 * AppUtils.isNumeric accepts as a grouped two-decimal number.
 */
package com.belvivio.app.Data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.BenefitListItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<BenefitAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setItems copies into it rather than keeping the caller's list.
     */
    private List<BenefitListItem> items = new ArrayList();
    private LanguageRetunObj language;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_benefit)
        LinearLayout ll_benefit;
        @BindView(R.id.tv_balance)
        TextView tv_balance;
        @BindView(R.id.tv_benefit_type)
        TextView tv_benefit_type;
        @BindView(R.id.tv_entitlement)
        TextView tv_entitlement;
        @BindView(R.id.tv_utilisation)
        TextView tv_utilisation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

    public BenefitAdapter(LanguageRetunObj language2) {
        this.language = language2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_benefit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_benefit_type.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_entitlement.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_utilisation.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_balance.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        BenefitListItem item = this.items.get(position);
        new DecimalFormat("#,###.00");
        holder.ll_benefit.setVisibility(View.VISIBLE);
        String benefit_type = item.getBenefitType() != null ? item.getBenefitType() : "";
        String entitlement = item.getEntitlement() != null ? item.getEntitlement() : "";
        // Missing utilisation amounts fall back to "0", while a missing entitlement or balance
        // shows as blank.
        String utilPending = item.getUtilPending() != null ? item.getUtilPending() : "0";
        String utilPaid = item.getUtilPaid() != null ? item.getUtilPaid() : "0";
        String balance = item.getBalance() != null ? item.getBalance() : "";
        holder.tv_benefit_type.setText(benefit_type);
        try {
            // %,.2f uses the default locale, so an entitlement of "1234.5" shows as 1,234.50 in an
            // English locale; text that isNumeric rejects is shown unchanged.
            holder.tv_entitlement.setText(AppUtils.isNumeric(entitlement).booleanValue() ? String.format("%,.2f", new Double[]{Double.parseDouble(entitlement)}) : entitlement);
            // Pending and paid appear as one string joined by " | ", for example 120.00 | 35.50.
            holder.tv_utilisation.setText((AppUtils.isNumeric(utilPending).booleanValue() ? String.format("%,.2f", new Double[]{Double.valueOf(Double.parseDouble(utilPending))}) : utilPending) + " | " + (AppUtils.isNumeric(utilPaid).booleanValue() ? String.format("%,.2f", new Double[]{Double.valueOf(Double.parseDouble(utilPaid))}) : utilPaid));
            holder.tv_balance.setText(AppUtils.isNumeric(balance).booleanValue() ? String.format("%,.2f", new Double[]{Double.parseDouble(balance)}) : balance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItems(List<BenefitListItem> items2) {
        // Clearing first makes the new list replace the shown rows rather than extend them.
        this.items.clear();
        this.items.addAll(items2);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
