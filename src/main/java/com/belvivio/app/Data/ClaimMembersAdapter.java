/*
 * Lists members as checkbox rows for multi-select. The adapter keeps its own set of checked items;
 * a row tap flips the box, updates that set and tells the MemberCheckListener. selectAll and
 * deselectAll change the whole set at once and rebind every row without calling the listener, so
 * the caller must track bulk changes itself.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClaimMembersAdapter extends RecyclerView.Adapter{
    Context context;
    List members;
    AppThemeObj appTheme;
    /**
     * Receives a call for each single-row tap, never for selectAll or deselectAll.
     */
    private MemberCheckListener listener;
    public ClaimMembersAdapter(Context ctx, List members, MemberCheckListener listener, AppThemeObj appTheme){
        context=ctx;
        this.members=members;
        this.listener = listener;
        this.appTheme=appTheme;
    }
    /**
     * Set by selectAll and deselectAll. Each bind shows the box from checkedMembers, so ticks made
     * by tapping survive a rebind.
     */
    boolean selectAll = false;
    /**
     * Holds MemberShortItem objects; whether two items count as the same member follows that
     * class's equals and hashCode.
     */
    private final Set<Object> checkedMembers = new HashSet<>();
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.claim_member_checkbox, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cb_claim_nric) CheckBox cb_claim_nric;
        @BindView(R.id.tv_claim_name) TextView tv_claim_name;
        @BindView(R.id.tv_claim_rel) TextView tv_claim_rel;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // The box itself ignores touches, so every tap reaches the row's click listener and
            // goes through the bookkeeping below.
            cb_claim_nric.setClickable(false);
        }

        public void setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * Fills NRIC, trimmed name and relation, then attaches a fresh tap handler and restores the
     * checked state from checkedMembers.
     */
    public void bindMember(ClaimMembersAdapter.ViewHolder viewHolder, int pos){
        MemberShortItem memShortItem = (MemberShortItem) members.get(pos);
        viewHolder.cb_claim_nric.setText(memShortItem.getNric());
        viewHolder.tv_claim_name.setText(memShortItem.getName().trim());
        viewHolder.tv_claim_rel.setText(memShortItem.getRelation());

        viewHolder.cb_claim_nric.setTypeface(AppUtils.loadLightFont(viewHolder.itemView.getContext()));
        viewHolder.tv_claim_name.setTypeface(AppUtils.loadLightFont(viewHolder.itemView.getContext()));
        viewHolder.tv_claim_rel.setTypeface(AppUtils.loadLightFont(viewHolder.itemView.getContext()));
        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is flipped first and then read back, so the branch below follows the new
                // state.
                viewHolder.cb_claim_nric.setChecked(!viewHolder.cb_claim_nric.isChecked());
                if (viewHolder.cb_claim_nric.isChecked()){
                    // Example: tapping an unchecked row checks the box, adds the item to
                    // checkedMembers and calls onMemberChecked; a second tap reverses all three.
                    checkedMembers.add(memShortItem);
                    listener.onMemberChecked(memShortItem);
                } else {
                    checkedMembers.remove(memShortItem);
                    listener.onMemberUnchecked(memShortItem);
                }
            }
        });
        // Restores the state the member had from earlier taps or select/deselect all.
        viewHolder.cb_claim_nric.setChecked(checkedMembers.contains(memShortItem));

        if (appTheme != null && (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty())){

        }
        // A non-recyclable holder keeps the handler bound above tied to this member only.
        viewHolder.setIsRecyclable(false);
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ClaimMembersAdapter.ViewHolder viewHolder = (ClaimMembersAdapter.ViewHolder) recyclerViewHolder;

        bindMember(viewHolder, i);
    }

    public interface MemberCheckListener {
        public void onMemberChecked(MemberShortItem item);
        public void onMemberUnchecked(MemberShortItem item);
    }

    /**
     * Adds every current member to the set, including ones already checked, then rebinds all rows
     * so each box reads checked.
     */
    public void selectAll(){
        selectAll = true;
        // Items added to members after this call are not included until selectAll runs again.
        checkedMembers.addAll(members);
        ClaimMembersAdapter.this.notifyDataSetChanged();
    }
    /**
     * Empties the set and rebinds so every box reads unchecked.
     */
    public void deselectAll(){
        selectAll = false;
        checkedMembers.clear();
        ClaimMembersAdapter.this.notifyDataSetChanged();
    }

}
