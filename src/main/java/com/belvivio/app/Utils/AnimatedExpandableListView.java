package com.belvivio.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups can be opened and closed with a short fade of their children.
 * Its adapter must be an AnimatedBaseAdapter, which supplies the real child views and counts.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 200L;

    private AnimatedBaseAdapter adapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof AnimatedBaseAdapter) {
            this.adapter = (AnimatedBaseAdapter) adapter;
        } else {
            throw new ClassCastException(adapter.toString() + " must be an AnimatedBaseAdapter");
        }
    }

    /**
     * Expands the group; its children fade in as they are laid out.
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        adapter.animatedGroup = groupPos;
        return expandGroup(groupPos);
    }

    /**
     * Collapses the group; the visible rows fade out first.
     */
    public boolean collapseGroupWithAnimation(int groupPos) {
        adapter.animatedGroup = -1;
        if (!isGroupExpanded(groupPos)) {
            return false;
        }
        AlphaAnimation fade = new AlphaAnimation(1f, 0.3f);
        fade.setDuration(ANIMATION_DURATION);
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos) {
                getChildAt(i).startAnimation(fade);
            }
        }
        return collapseGroup(groupPos);
    }

    /**
     * Adapter base: subclasses give getRealChildView and getRealChildrenCount; this class adds the
     * fade to the children of the group that is being expanded.
     */
    public static abstract class AnimatedBaseAdapter extends BaseExpandableListAdapter {

        int animatedGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == animatedGroup && view != null) {
                Animation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(ANIMATION_DURATION);
                view.startAnimation(fade);
                if (isLastChild) {
                    animatedGroup = -1;
                }
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
