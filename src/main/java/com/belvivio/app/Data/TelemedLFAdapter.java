/*
 * Lists family members as radio rows and reports the chosen member's ID to a listener.
 * updateMembers, or setItems which delegates to it, replaces the adapter's own list and sets the
 * listener. A row click or selectFirstMember then sets selectedPosition, calls the listener and
 * redraws, so only that row shows checked. Because selectedPosition starts at 0, the first row is
 * checked before any click. The listener must be set before either selection path runs.
 */
package com.belvivio.app.Data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.R;

import java.util.ArrayList;
import java.util.List;

public class TelemedLFAdapter extends RecyclerView.Adapter<TelemedLFAdapter.ViewHolder> {

    /**
     * The adapter owns this list; updateMembers copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<LFFamilyMemberList> members = new ArrayList<>();
    private OnMemberSelectListener listener;
    private int selectedPosition = 0;

    public interface OnMemberSelectListener {
        void onMemberSelect(String memberID);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rdNameNRIC)
        public RadioButton rdNameNRIC;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            rdNameNRIC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the holder is not bound to a current position,
                    // and indexing members with it would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    String memberID = members.get(selectedPosition).getMemberID();
                    // Rebinding every row unchecks the previous selection before the listener is
                    // told about the new one.
                    notifyDataSetChanged();
                    listener.onMemberSelect(memberID);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.item_lf_family_member, parent, false);
        return new ViewHolder(contactView);
    }

    public void bindItem(ViewHolder holder, int position) {
        LFFamilyMemberList member = members.get(position);
        // Only the last four NRIC characters are shown
        String lastFour = member.getNRIC().substring(member.getNRIC().length() - 4);
        holder.rdNameNRIC.setText(member.getFullName() + " (***" + lastFour + ")");
        holder.rdNameNRIC.setChecked(selectedPosition == position);
        // Holders are marked non-recyclable, so each row's views are not reused for other
        // positions.
        holder.setIsRecyclable(false);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    /**
     * No notify call is made here, so rows redraw only when a later call such as selectFirstMember
     * triggers it.
     */
    public void updateMembers(List<LFFamilyMemberList> members, OnMemberSelectListener listener) {
        this.members.clear();
        this.members.addAll(members);
        this.listener = listener;
    }

    public void setItems(List<LFFamilyMemberList> members, OnMemberSelectListener listener) {
        updateMembers(members, listener);
    }

    /**
     * Resets the selection to the first row and reports its ID before redrawing; an empty list
     * throws on the get call.
     */
    public void selectFirstMember() {
        selectedPosition = 0;
        String memberID = members.get(selectedPosition).getMemberID();
        listener.onMemberSelect(memberID);
        notifyDataSetChanged();
    }
}
