package com.belvivio.app.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler tap listener
 * This listener resolves tap events on the items of a RecyclerView
 * @see androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
 */
public class RecyclerTapListener implements RecyclerView.OnItemTouchListener {

    /**
     * Click type callback for the class implementing the interface
     */
    public interface OnItemTapListener {
        void onItemTapped(View childView, int position);
    }

    /**
     * Instance of the implementer
     */
    private OnItemTapListener callback;

    /**
     * Gesture detector to cleanly handle a touch event
     * and present it as a 'click'
     */
    GestureDetector gestureDetector;

    /**
     * Constructor
     *
     * @param context The context instance from the parent interface
     */
    public RecyclerTapListener(Context context, final OnItemTapListener callback) {
        this.callback = callback;

        // Only the single-tap-up callback returns true, so the detector reports true only on the
        // up event of a tap. Scrolls and long presses yield false.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // Report every single tap up so it can be handled as a tap
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

    }

    /**
     * Intercept the touch event and resolve it into a tap event
     * @param recyclerView UI recycler view containing the touch event
     * @param motionEvent Containing touch event
     * @return If we handled the touch event as a tap
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Short-circuit order: touches outside any child, or with no callback set, never reach the
        // detector, so it only sees events that land on items.
        if (view != null && callback != null && gestureDetector.onTouchEvent(motionEvent)) {
            callback.onItemTapped(view, recyclerView.getChildAdapterPosition(view));
            // Returning true intercepts the gesture, so the child does not also handle the tap.
            return true;
        }

        // Everything else passes on to normal scrolling and child handling.
        return false;
    }

    /**
     * Touch event overridden method, not used
     * @param recyclerView Recycler view containing the touch event
     * @param motionEvent Containing touch event information as a motion event
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        /* do nothing */
    }

    /**
     * Disallow intercept touch event
     * @param b whether to disallow intercepting the touch events
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

}
