/*
 * Lists family members for a guarantee request as rows with a single-choice radio button.
 * selectedPosition, seeded from the caller's last choice, is the one shared state: bindItem checks
 * only the row at that position, and a tap on any row's radio button moves it, rebinds every row
 * and reports the chosen GLMemberList to the listener. Each row shows the member's NRIC with all
 * but its last four characters masked.
 */
package com.belvivio.app.Data;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.GLMemberListReturnObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import logging.DebugLog;

import java.util.List;

public class GuaranteeMemberAdapter extends RecyclerView.Adapter<GuaranteeMemberAdapter.ViewHolder> {

    public interface OnMemberSelectedListener {
        void onMemberSelected(GLMemberListReturnObj.GLMemberList member, int position);
    }

    List items;
    AppThemeObj theme = null;
    /**
     * Index of the checked row; a value outside the list leaves every radio button unchecked.
     */
    int selectedPosition = 0;
    private OnMemberSelectedListener listener;

    public GuaranteeMemberAdapter(List items, int lastSelectedPosition, AppThemeObj theme, OnMemberSelectedListener listener) {
        this.items = items;
        this.selectedPosition = lastSelectedPosition;
        this.theme = theme;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nric_select)
        RadioButton nric_select;

        @BindView(R.id.tv_gl_name)
        TextView tv_gl_name;

        @BindView(R.id.tv_gl_rel)
        TextView tv_gl_rel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            nric_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder that is detached or awaiting layout has no adapter position, so the
                    // tap is ignored rather than used to index items.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    // Rebinding all rows is what unchecks the previously selected radio button,
                    // since bindItem sets each checked state from selectedPosition.
                    notifyDataSetChanged();
                    DebugLog.log("lastSelectedPosition111 %s", selectedPosition);
                    // The listener receives the member and index just stored and must be non-null.
                    listener.onMemberSelected((GLMemberListReturnObj.GLMemberList) items.get(selectedPosition), selectedPosition);
                }
            });
        }
    }

    /**
     * Replaces the first {@code unmaskedEndChars} characters of the given NRIC with
     * the given {@code maskingCharacter}.
     *
     * @param nric                 The NRIC to be masked.
     * @param unmaskedEndChars     The number of leading characters to replace.
     *                             If 0 or less, no masking will occur (returns the original string).
     * @param maskingCharacter     The character to use when masking.
     * @return                     The masked NRIC (or the original, if no masking desired).
     */
    String maskNric(String nric, int unmaskedEndChars, char maskingCharacter) {
        if (unmaskedEndChars <= 0) {
            // No masking desired, return original NRIC
            return nric;
        }

        // Never mask more characters than the string has
        int charsToLeave = Math.min(unmaskedEndChars, nric.length());

        StringBuilder masked = new StringBuilder();

        // Masked portion
        for (int i = 0; i < charsToLeave; i++) {
            masked.append(maskingCharacter);
        }

        // Remaining unmasked portion
        masked.append(nric.substring(charsToLeave));

        return masked.toString();
    }



    public void bindItem(ViewHolder holder, int position) {

        // items is a raw List, so each element must be a GLMemberList, and getPatientnric must
        // return a non-null string because its length is read.
        GLMemberListReturnObj.GLMemberList glMemberList = (GLMemberListReturnObj.GLMemberList) items.get(position);

        String fullNric = glMemberList.getPatientnric();

        int numUnmaskedChars = fullNric.length() - 4; // Leave the last 4 characters unmasked

        // For a nine-character NRIC, 5 leading characters are replaced: "ABCDEFGHI" becomes
        // "*****FGHI". An NRIC of four characters or fewer gives zero or less here, so maskNric
        // returns it unmasked.
        String maskedNric = maskNric(fullNric, numUnmaskedChars, '*');

        holder.nric_select.setText( maskedNric);
        holder.tv_gl_name.setText(glMemberList.getPatientname());
        holder.tv_gl_rel.setText(glMemberList.getRelation());

        holder.nric_select.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_gl_name.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));
        holder.tv_gl_rel.setTypeface(AppUtils.loadLightFont(holder.itemView.getContext()));

        holder.nric_select.setChecked(selectedPosition == position);

        // The radio button's tint and all three text colours share the parsed theme colour; an
        // unreadable colour string makes parseColor throw during bind.
        if (theme != null && theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()){
            CompoundButtonCompat.setButtonTintList(holder.nric_select, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
            holder.nric_select.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            holder.tv_gl_name.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            holder.tv_gl_rel.setTextColor(Color.parseColor(theme.getPrimaryColor()));
        }

        // A non-recyclable holder is discarded when it scrolls away instead of being reused for
        // another row.
        holder.setIsRecyclable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493162, parent, false);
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
