/*
 * Binds one member's ClaimHistoryItem list into rows of item_claim_history for a RecyclerView.
 * Each row shows the incurred date in bold, then the reference, provider, benefit, payable amount
 * and status, each prefixed by a label from the language object's claim-history section. The date
 * takes the theme's primary colour when one is set. The ViewHolder looks up its six TextViews once
 * at creation, and onBindViewHolder only fills them.
 */
package com.belvivio.app.Data;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClaimHistoryItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.FontScaleActivity;

import java.util.List;

/**
 * The claims of one member in the claim history, nested under that member's row in
 * ClaimListAdapter: visit date, claim number, provider, benefit, payable amount and status.
 */
public class ClaimHistoryAdapter extends RecyclerView.Adapter<ClaimHistoryAdapter.ViewHolder> {
    /**
     * Used only as the context for loading the bold font.
     */
    private final FontScaleActivity activity;
    private final List<ClaimHistoryItem> items;
    private final AppThemeObj appTheme;
    /**
     * Must supply getClaim_history() for every bind, because all four labels come from it.
     */
    private final LanguageRetunObj language;

    public ClaimHistoryAdapter(FontScaleActivity activity, List<ClaimHistoryItem> items, AppThemeObj appTheme, LanguageRetunObj language) {
        this.activity = activity;
        this.items = items;
        this.appTheme = appTheme;
        this.language = language;
    }

    /**
     * Caches the row's text views so a bind does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_claim_date;
        TextView tv_claim_ref;
        TextView tv_claim_provider;
        TextView tv_claim_type;
        TextView tv_claim_amount;
        TextView tv_claim_state;

        ViewHolder(View view) {
            super(view);
            tv_claim_date = view.findViewById(R.id.tv_claim_date);
            tv_claim_ref = view.findViewById(R.id.tv_claim_ref);
            tv_claim_provider = view.findViewById(R.id.tv_claim_provider);
            tv_claim_type = view.findViewById(R.id.tv_claim_type);
            tv_claim_amount = view.findViewById(R.id.tv_claim_amount);
            tv_claim_state = view.findViewById(R.id.tv_claim_state);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClaimHistoryItem item = items.get(position);
        holder.tv_claim_date.setText(item.getIncurredDate());
        holder.tv_claim_date.setTypeface(AppUtils.loadBoldFont(activity));
        // The claim number label and the reference are joined with a space only, while the other
        // labelled lines use ": ". With a label "Claim No" and a reference R1, this reads "Claim
        // No R1".
        holder.tv_claim_ref.setText(language.getClaim_history().getClaim_no() + " " + item.getRefNo());
        holder.tv_claim_provider.setText(item.getProvider());
        holder.tv_claim_type.setText(language.getClaim_history().getClaimType() + ": " + item.getBenefit());
        // Plain string concatenation, so the amount appears as the item's value renders in text,
        // without added currency or rounding.
        holder.tv_claim_amount.setText(language.getClaim_history().getPayableAmount() + ": " + item.getPayableAmt());
        holder.tv_claim_state.setText(language.getClaim_history().getClaimStatus() + ": " + item.getClaimStatus());
        // Only the date is recoloured. It stays at the layout's colour when the theme, its colour
        // or the colour text is missing or empty.
        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            holder.tv_claim_date.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
