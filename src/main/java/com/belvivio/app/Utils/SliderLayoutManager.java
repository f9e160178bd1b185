package com.belvivio.app.Utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager that shrinks items by their distance from the centre and reports a
 * position to the listener when scrolling stops.
 */
public final class SliderLayoutManager extends LinearLayoutManager {

    private SliderLayoutManager.OnCenteredListener centerListener;
    private RecyclerView recyclerView;

    /**
     * Returns X coordinate of the center of the RecyclerView
     */
    private int getCenterX() {
        // Midpoint in the list's own coordinates, e.g. a width of 1080 gives 540.
        return recyclerView.getWidth() / 2;
    }

    /**
     * This is a callback that will notify us every time the list has been centered
     */
    public interface OnCenteredListener {
        /**
         * A callback that will be called when one of the items has been centered
         *
         * @param centeredItemPos position of the item that has been centered
         */
        void onCentered(int centeredItemPos);
    }

    /**
     * Scale all of the currently showed items depending on how far from the center they are
     */
    private void updateItemScales() {
        final float viewCenter = getWidth() / 2.f;

        for (int i = 0; i <= getChildCount(); i++) {
            View child = getChildAt(i);
            // The loop bound is inclusive, so the last index finds no child and is skipped here.
            if (child == null) continue;

            /* The further an item is from the center, the smaller it is drawn */
            final float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
            final float distanceToViewCenter = Math.abs(viewCenter - childCenter);
            // The square root shrinks items quickly near the centre. At a distance of a quarter of
            // getWidth(), sqrt(0.25) * 0.66 = 0.33, so scale = 0.67. At the full getWidth() distance, scale =
            // 0.34.
            final float scaleDownBy = (float) Math.sqrt(distanceToViewCenter / getWidth()) * 0.66f;
            final float scale = 1 - scaleDownBy;

            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only horizontal scrolling is consumed; otherwise 0 pixels are reported as scrolled.
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            final int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            // Rescale after every scroll step so item sizes follow the motion.
            updateItemScales();
            return scrolled;
        }

        return 0;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Kept for the centre and child lookups done when the scroll state changes.
        recyclerView = view;
        final androidx.recyclerview.widget.LinearSnapHelper linearSnapHelper = new androidx.recyclerview.widget.LinearSnapHelper();

        if (recyclerView.getOnFlingListener() == null)
            linearSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * @param context Current context, will be used to access resources.
     */
    public SliderLayoutManager(Context context) {
        super(context);
        // Orientation is fixed at construction; scrolling and scaling assume horizontal.
        setOrientation(RecyclerView.HORIZONTAL);
    }

    /**
     * Sets the callback that will notify us every time the list has been centered
     */
    public final void setOnCenteredListener(SliderLayoutManager.OnCenteredListener onCenteredListener) {
        centerListener = onCenteredListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Also rescale after layout, so items are sized before any scroll happens.
        updateItemScales();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        /* Whenever the scroll state is set back to idle, we want to center the items */
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            final int centerX = getCenterX();
            // Any visible child closer than the full width wins. With no children the position
            // stays -1.
            int minDistance = recyclerView.getWidth();
            int newSelectedChild = -1;

            /* Calculate which item is now closest to the center (selected) position of the list view */
            for (int i = 0; i <= recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child == null) continue;
                final int currentChildCenterX = getDecoratedLeft(child) + (getDecoratedRight(child) - getDecoratedLeft(child)) / 2;
                final int distance = Math.abs(currentChildCenterX - centerX);
                if (distance < minDistance) {
                    minDistance = distance;
                    newSelectedChild = recyclerView.getChildLayoutPosition(child);
                }

            }
            centerListener.onCentered(newSelectedChild);
        }


    }

}
