/*
 * Shows one card per claim that can be modified. Each card combines fixed labels taken from the
 * LanguageRetunObj with values from a ClaimModificationItem. onCreateViewHolder inflates the card,
 * and onBindViewHolder passes it to bindItem, which fills the labels, tints the amend/delete label
 * with the theme colour and marks the holder non-recyclable. The language object must be non-null
 * before any row binds, because bindItem reads from it without checks.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClaimModificationItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;

import java.util.List;

public class ClaimModificationListAdapter extends RecyclerView.Adapter{
    /**
     * Raw list whose elements are cast to ClaimModificationItem when bound.
     */
    List items;
    LanguageRetunObj language;
    AppThemeObj appTheme;
    Context context;
    public ClaimModificationListAdapter(List list, Context activity, AppThemeObj appTheme, LanguageRetunObj language ) {
        this.items=list;
        this.context=activity;
        this.appTheme=appTheme;
        this.language=language;
    }

    /**
     * Holds the title, benefit heading and value, claim number, provider, payable amount, remarks
     * and amend/delete labels of one card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_claim_title)
        TextView tv_claim_title;
        @BindView(R.id.tv_claim_benefit)
        TextView tv_claim_benefit;
        @BindView(R.id.tv_benefits)
        TextView tv_benefits;
        @BindView(R.id.tv_claim_no)
        TextView tv_claim_no;
        @BindView(R.id.tv_claim_service)
        TextView tv_claim_service;
        @BindView(R.id.tv_claim_payable)
        TextView tv_claim_payable;
        @BindView(R.id.tv_claim_remarks)
        TextView tv_claim_remarks;
        @BindView(R.id.tv_amend_delete)
        TextView tv_amend_delete;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The claim date becomes the bold card title; the benefit heading is also bold and comes from
     * the language labels, while its value comes from the item.
     */
    public void bindItem(ClaimModificationListAdapter.ViewHolder viewHolder, int pos){
        ClaimModificationItem modificationItem = (ClaimModificationItem) items.get(pos);

        viewHolder.tv_claim_title.setTypeface(AppUtils.loadBoldFont(viewHolder.itemView.getContext()));
        viewHolder.tv_claim_benefit.setTypeface(AppUtils.loadBoldFont(viewHolder.itemView.getContext()));
        // Labels are drawn from three groups of the language object: claim modification, claim
        // history and claim submission.
        viewHolder.tv_claim_benefit.setText(language.getClaim_modification().getBenefit());
        viewHolder.tv_benefits.setText(modificationItem.getBenefits());
        viewHolder.tv_claim_title.setText(modificationItem.getClmDate());
        // The claim number is the label and the reference joined by a space; the provider, amount
        // and remarks lines use a label, a colon and a space before the value.
        viewHolder.tv_claim_no.setText(language.getClaim_history().getClaim_no()+" "+modificationItem.getClaimRefNo());
        viewHolder.tv_claim_service.setText(language.getClaim_modification().getServiceProvide()+": "+modificationItem.getProvider());
        viewHolder.tv_claim_payable.setText(language.getClaim_history().getPayableAmount()+": "+modificationItem.getClaimAmt());
        viewHolder.tv_claim_remarks.setText(language.getClaim_submission().getRemarks()+": "+modificationItem.getRemarks());
        // Shows both action words in one label, separated by a slash.
        viewHolder.tv_amend_delete.setText(language.getClaim_modification().getAmend()+"/"+language.getClaim_modification().getDelete());
        if (appTheme != null && (appTheme.getPrimaryColor()!=null && !appTheme.getPrimaryColor().isEmpty())){
            // Tinting happens only for a theme with a non-empty primary colour; SRC_ATOP keeps the
            // background's shape and replaces its colour, and a string Color.parseColor cannot
            // read throws.
            viewHolder.tv_amend_delete.getBackground().setColorFilter( Color.parseColor(appTheme.getPrimaryColor()), android.graphics.PorterDuff.Mode.SRC_ATOP );
        }

        // Non-recyclable holders are never rebound to another position.
        viewHolder.setIsRecyclable(false);
    }
    @NonNull
    @Override
    public ClaimModificationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.claim_modification_item, parent, false);
        return new ClaimModificationListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ClaimModificationListAdapter.ViewHolder viewHolder = (ClaimModificationListAdapter.ViewHolder) recyclerViewHolder;

        bindItem(viewHolder, i);
    }
}
