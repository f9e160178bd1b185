/*
 * Lists members as single-choice radio rows and reports the chosen one to a listener. The choice
 * is kept only as selectedPosition in the adapter, and each bind checks the button whose position
 * matches it. A click or a reset stores a new index, rebinds all rows and calls the listener with
 * that index and the whole member list. setData must run before any click or resetSelection,
 * because both of them call the listener it stores.
 */
package com.belvivio.app.Data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.MemberDAItem;
import com.belvivio.app.R;

import java.util.ArrayList;
import java.util.List;

public class DAMemberAdapter
        extends RecyclerView.Adapter<DAMemberAdapter.VHDAMember> {

    private List<MemberDAItem> members = new ArrayList<>();
    /**
     * Starts at 0, so the first member shows as checked before any tap, but the listener hears of
     * it only after a click or resetSelection.
     */
    private int selectedPosition = 0;
    private OnMemberSelectedListener listener;

    @Override
    public int getItemCount() {
        return members.size();    }

    public void bindMember(VHDAMember holder, int position) {
        MemberDAItem member = members.get(position);
        // Only the last four characters of the NRIC are shown
        String maskedNRIC = member.getNric().substring(member.getNric().length()-4);
        holder.rdNameNRIC.setText(member.getName()+" (***"+maskedNRIC+")");
        holder.rdNameNRIC.setChecked(selectedPosition == position);

        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false);
    }

    @Override
    public VHDAMember onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.da_items_radiobutton, parent, false);
        VHDAMember vh = new VHDAMember(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(VHDAMember holder, int position) {
        bindMember(holder, position);
    }

    /**
     * Copies the given members into the adapter's own list. It neither calls notifyDataSetChanged
     * nor changes selectedPosition, so the rows on screen refresh only after a later notify, for
     * example through resetSelection.
     */
    public void setData (List<MemberDAItem> members, OnMemberSelectedListener listener){
        this.members.clear();
        this.members.addAll(members);
        this.listener = listener;
    }

    /**
     * Moves the selection back to the first member, redraws the rows and reports position 0, even
     * when the list is empty.
     */
    public void resetSelection(){
        this.selectedPosition = 0;
        notifyDataSetChanged();
        listener.onSelected(selectedPosition, members);
    }




    public interface OnMemberSelectedListener{
        void onSelected(int position , List<MemberDAItem> members);
    }

    public class VHDAMember extends RecyclerView.ViewHolder {

        @BindView(R.id.rdNameNRIC)
        public RadioButton rdNameNRIC;

        public VHDAMember(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rdNameNRIC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored value is what getAdapterPosition returns at click time. A tap
                    // before the list is laid out again has no position and is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    notifyDataSetChanged();
                    listener.onSelected(selectedPosition, members);

                }
            });

        }

    }
}
