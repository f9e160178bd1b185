/*
 * Lists statement entries in a RecyclerView, one HealObj per row. bindItem sets the fonts and the
 * description and explanation text. It formats the withdrawal, deposit and balance strings as
 * money through setAmount, where a value that does not parse leaves that field blank without
 * affecting the others.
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

import com.belvivio.app.Model.HealReturnObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HealStatementAdapter extends RecyclerView.Adapter<HealStatementAdapter.ViewHolder> {


    List items;
    Context context;

    public HealStatementAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_heal_detail)
        TextView tv_heal_detail;

        @BindView(R.id.tv_heal_withdrawal)
        TextView tv_heal_withdrawal;

        @BindView(R.id.tv_heal_deposit)
        TextView tv_heal_deposit;

        @BindView(R.id.tv_heal_balance)
        TextView tv_heal_balance;

        @BindView(R.id.tv_heal_explanation)
        TextView tv_heal_explanation;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindItem(ViewHolder holder, int position) {

        // items is a raw List, so each element must be a HealReturnObj.HealObj or the cast throws.
        HealReturnObj.HealObj healObj = (HealReturnObj.HealObj) items.get(position);
        // Fonts are loaded from the item view's context on each bind rather than from the stored
        // context.
        holder.tv_heal_detail.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_heal_withdrawal.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_heal_deposit.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_heal_balance.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_heal_explanation.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));

        holder.tv_heal_detail.setText(healObj.getDescription());

        try {
            DecimalFormat df = new DecimalFormat("#,###,###.##");
            setAmount(holder.tv_heal_withdrawal, healObj.getWithdrawals());
            setAmount(holder.tv_heal_deposit, healObj.getDeposits());
            setAmount(holder.tv_heal_balance, healObj.getBalance());
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        holder.tv_heal_explanation.setText(healObj.getExplanation());
    }

    /**
     * Parses amount as a double and prints it with a dollar sign, grouping separators and two
     * decimals in the device's default locale; under a US locale "1234.5" becomes "$1,234.50" and
     * "-20" becomes "$-20.00". A null or non-numeric string throws inside the try, so the view is
     * set to empty text, which also replaces any value left from a reused holder.
     */
    private void setAmount(TextView view, String amount) {
        try {
            view.setText("$" +  String.format("%,.2f", Double.parseDouble(amount)));
        }
        catch (Exception e) {
            e.printStackTrace();
            view.setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493139, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
