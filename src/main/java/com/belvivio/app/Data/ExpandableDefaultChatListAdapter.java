/*
 * Shows chat bot menu choices as an expandable list in which each group is a DefaultChatSelection
 * whose items are DefaultChatSubSelection rows. The library asks for group and child holders, and
 * the bind overrides cast them to this file's holder types and fill them. Clicks on a child go to
 * subSelectionListener, and clicks on a group go to groupClickListener, except for two titles
 * whose click is left to the holder so the group expands or collapses in place. The holders read
 * primaryColor from the enclosing adapter to tint each group card.
 */
package com.belvivio.app.Data;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DefaultChatSelection;
import com.belvivio.app.Model.DefaultChatSubSelection;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class ExpandableDefaultChatListAdapter extends ExpandableRecyclerViewAdapter {

    public interface SubSelectionListener {
        void onSubSelected(DefaultChatSubSelection subSelection);
    }

    public interface GroupClickListener {
        void onGroupSelected(ExpandableGroup group);
    }

    int selectedPosition = -1;

    public SubSelectionListener subSelectionListener;
    public GroupClickListener groupClickListener;

    /**
     * Colour string handed to Color.parseColor; null or empty leaves group cards untinted, and a
     * string parseColor cannot read throws while binding.
     */
    String primaryColor;

    public ExpandableDefaultChatListAdapter(List<? extends ExpandableGroup> groups, String color, SubSelectionListener subSelectionListener, GroupClickListener groupClickListener) {
        super(groups);
        this.primaryColor = color;
        this.subSelectionListener = subSelectionListener;
        this.groupClickListener = groupClickListener;
    }

    private void onSubSelectionClick(DefaultChatSubSelection subSelection, View view){
        subSelectionListener.onSubSelected(subSelection);
    }

    private void onGroupClick(ExpandableGroup group, View view){
        groupClickListener.onGroupSelected(group);
    }

    @Override
    public ChatBotGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493117, parent, false);
        return new ChatBotGroupViewHolder(view);
    }

    @Override
    public ChatBotChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493118, parent, false);
        return new ChatBotChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, final int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast holds because onCreateChildViewHolder only makes ChatBotChildViewHolder
        // instances.
        this.bindChildHolder((ChatBotChildViewHolder) holder, flatPosition, group, childIndex);
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        this.bindGroupHolder((ChatBotGroupViewHolder) holder, flatPosition, group);
    }


    public void bindChildHolder(final ChatBotChildViewHolder holder, final int flatPosition, ExpandableGroup group, final int childIndex) {

        // group must be a DefaultChatSelection or the cast throws; childIndex is the row's index
        // within that group's item list.
        DefaultChatSubSelection subSelection = ((DefaultChatSelection) group).getItems().get(childIndex);
        holder.setSubSelection(subSelection);
        // A fresh listener is set on each bind because the holder is reused for other children,
        // and the lambda captures this bind's sub-selection.
        holder.itemView.setOnClickListener( v -> onSubSelectionClick(subSelection, v));
    }

    public void bindGroupHolder(final ChatBotGroupViewHolder holder, final int flatPosition, final ExpandableGroup group) {
        holder.setGroup(group);
        // Titles are compared exactly, so a different spelling or case falls into the first
        // branch. For these two titles the holder itself becomes the click listener, which lets
        // the library toggle the group; every other group reports the click to groupClickListener
        // and is not toggled by this adapter.
        if (!group.getTitle().equals("Claims") && !group.getTitle().equals("Letter of Guarantee (LOG)")) {
            holder.itemView.setOnClickListener( v -> onGroupClick(group, v));
        } else {
            holder.itemView.setOnClickListener(holder);
        }
    }

    /**
     * Non-static inner class so setGroup can read the adapter's primaryColor.
     */
    class ChatBotGroupViewHolder extends GroupViewHolder {

        @BindView(R.id.tv_default)
        TextView tv_default;

        @BindView(R.id.img_arrow)
        ImageView img_arrow;

        @BindView(R.id.cardview)
        LinearLayout cardview;

        public ChatBotGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void expand() {
            super.expand();
            // Groups without children hide the arrow, so their icon is left unchanged.
            if (img_arrow.getVisibility() == View.VISIBLE){
                img_arrow.setImageResource(2131165635);
            }
        }

        @Override
        public void collapse() {
            if (img_arrow.getVisibility() == View.VISIBLE){
                img_arrow.setImageResource(2131165550);
            }
        }

        public void setGroup(ExpandableGroup group) {

            // SRC_ATOP tints the card's background drawable only where it already has pixels,
            // using the theme colour.
            if (primaryColor != null && !primaryColor.isEmpty())
                cardview.getBackground().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);

            tv_default.setTypeface(AppUtils.loadRegularFont(itemView.getContext()));
            tv_default.setText(group.getTitle());
            // Arrow visibility and icon are reset on every bind because holders are reused; a
            // group with null or empty items hides the arrow, which also makes expand and collapse
            // leave it alone.
            if (group.getItems() != null && group.getItems().size() > 0){
                img_arrow.setVisibility(View.VISIBLE);
                img_arrow.setImageResource(2131165619);
            }
            else {
                img_arrow.setVisibility(View.GONE);
            }
        }
    }

    class ChatBotChildViewHolder extends ChildViewHolder {

        @BindView(R.id.tv_default_child)
        TextView tv_default_child;

        public ChatBotChildViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setSubSelection(DefaultChatSubSelection subSelection) {
            tv_default_child.setText(subSelection.getTitle());
            tv_default_child.setTypeface(AppUtils.loadRegularFont(itemView.getContext()));
        }
    }
}
