/*
 * Lists members as radio rows from which exactly one is chosen. selectedPosition, set by the
 * caller and then by taps, decides which row's radio is checked on every bind. A tap stores the
 * new position, rebinds every row so the old choice unchecks, and then reports the chosen
 * MemberShortItem and its position to the MemberSelectListener.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import logging.DebugLog;

import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Utils.AppUtils;

import java.util.List;

public class ClaimMemModificationAdapter extends RecyclerView.Adapter{
    Context context;
    List members;
    AppThemeObj appTheme;
    private MemberSelectListener listener;
    /**
     * Index into members of the checked row; a value outside the list's range leaves every radio
     * unchecked.
     */
    private int selectedPosition;
    public ClaimMemModificationAdapter(Context ctx, List members, int selectedPosition, MemberSelectListener listener, AppThemeObj appTheme){
        this.context=ctx;
        this.members=members;
        this.listener=listener;
        this.selectedPosition = selectedPosition;
        this.appTheme=appTheme;
    }
    @NonNull
    @Override
    public ClaimMemModificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.claim_radio_item, viewGroup, false);
        return new ClaimMemModificationAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.nric_select)
        RadioButton nric_select;
        @BindView(R.id.tv_claim_name) TextView tv_claim_name;
        @BindView(R.id.tv_claim_rel) TextView tv_claim_rel;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            // The handler is set once per holder and reads the position at tap time, so it stays
            // right even though the holder is created before any bind.
            nric_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION means the holder is not currently tied to an adapter position,
                    // for example during a pending data change, so the tap is dropped.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = pos;
                    // A full rebind is how the previously checked row gets unchecked, since
                    // bindMember sets each radio from selectedPosition.
                    notifyDataSetChanged();

                    DebugLog.log("lastSelectedPosition111 %s", selectedPosition);

                    // The listener is called after the rebind is requested, with the item read
                    // from members at the stored position.
                    listener.onMemberSelected((MemberShortItem) members.get(selectedPosition), selectedPosition);

                }
            });
        }
    }

    /**
     * Shows NRIC on the radio itself and name and relation in the two labels, all in the light
     * font.
     */
    public void bindMember(ViewHolder viewHolder, int pos){
        MemberShortItem memShortItem = (MemberShortItem) members.get(pos);
        viewHolder.nric_select.setText(memShortItem.getNric());
        viewHolder.tv_claim_name.setText(memShortItem.getName());
        viewHolder.tv_claim_rel.setText(memShortItem.getRelation());

        viewHolder.nric_select.setTypeface(AppUtils.loadLightFont(viewHolder.itemView.getContext()));
        viewHolder.tv_claim_name.setTypeface(AppUtils.loadLightFont(viewHolder.itemView.getContext()));
        viewHolder.tv_claim_rel.setTypeface(AppUtils.loadLightFont(viewHolder.itemView.getContext()));
        // Checked state comes only from selectedPosition, so at most one row is checked after a
        // full rebind.
        viewHolder.nric_select.setChecked(selectedPosition == pos);

        if (appTheme != null && (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty())){

        }
        // Marks the holder non-recyclable so it is never handed to another position.
        viewHolder.setIsRecyclable(false);
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // Safe to cast because onCreateViewHolder creates only this ViewHolder type.
        ClaimMemModificationAdapter.ViewHolder viewHolder = (ClaimMemModificationAdapter.ViewHolder) recyclerViewHolder;

        bindMember(viewHolder, i);
    }

    /**
     * Implemented by the screen that owns this adapter to learn which member was picked and at
     * which index.
     */
    public interface MemberSelectListener{
        public void onMemberSelected(MemberShortItem item, int pos);
    }
}
