package com.belvivio.app.Utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports taps, long presses and swipes detected by a
 * GestureDetector.
 */
public abstract class SwipeGestureListener implements View.OnTouchListener {

	private GestureDetector gestureDetector;

	/**
	 * To access the callback function
	 * 
	 * @param ctx
	 *            - Context
	 */
	public SwipeGestureListener(Context ctx) {

		// One detector per listener; it keeps gesture state across the touch events passed to
		// onTouch.
		gestureDetector = new GestureDetector(ctx, new GestureCallbacks());
	}

	private final class GestureCallbacks extends GestureDetector.SimpleOnGestureListener {

		/**
		 * Fires only after the double-tap timeout has passed, so a double tap does not also report
		 * a single tap.
		 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {

			SwipeGestureListener.this.onSingleTap();
			return super.onSingleTapConfirmed(e);
		}

		/**
		 * Both thresholds are in raw pixels, and the velocity limit is in pixels per second;
		 * neither is scaled by screen density.
		 */
		private static final int SWIPE_MIN_DISTANCE = 100;
		private static final int SWIPE_MIN_VELOCITY = 100;

		@Override
		public boolean onFling(MotionEvent from, MotionEvent to,
				float velocityX, float velocityY) {
			try {
				float diffY = to.getY() - from.getY();
				float diffX = to.getX() - from.getX();

				// The dominant axis decides the direction, and equal deltas count as vertical.
				// Example: diffX 150, diffY -40 and velocityX 300 report a right swipe.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityX) > SWIPE_MIN_VELOCITY) {
						if (diffX > 0)
							SwipeGestureListener.this.onSwipeRight();
						else
							SwipeGestureListener.this.onSwipeLeft();
					}
				} else {
					if (Math.abs(diffY) > SWIPE_MIN_DISTANCE
							&& Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
						if (diffY > 0)
							SwipeGestureListener.this.onSwipeDown();
						else
							SwipeGestureListener.this.onSwipeUp();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns false whether or not a swipe was reported, so the fling is left unconsumed.
			return false;
		}

		@Override
		public boolean onDown(MotionEvent arg0) {
			// Returning true from onDown is what lets the detector go on to report taps, flings
			// and long presses for this gesture.
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {

			SwipeGestureListener.this.onLongPress2();
			super.onLongPress(e);
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {

			SwipeGestureListener.this.onDoubleTap2();

			return super.onDoubleTap(e);
		}

	}

	/**
	 * Overridden in subclasses. This method will be accessed when the double
	 * tap is detected
	 */
	public void onDoubleTap2() {
	}

	/**
	 * Overridden in subclasses. This method will be accessed when users long
	 * press down for a period of time
	 */
	public void onLongPress2() {
	}

	/**
	 * Overridden in subclasses. This method will be accessed when a single tap
	 * is detected.
	 */
	public abstract void onSingleTap();

	/**
	 * Overridden in subclasses. This method will be accessed when left swipe of
	 * the gesture is detected.
	 */
	public void onSwipeLeft() {
	}

	/**
	 * Overridden in subclasses. This method will be accessed when right swipe
	 * of the gesture is detected.
	 */
	public void onSwipeRight() {
	}

	/**
	 * Overridden in subclasses. This method will be accessed when up swipe of
	 * the gesture is detected.
	 */
	public void onSwipeUp() {
	}

	/**
	 * Overridden in subclasses. This method will be accessed when down swipe of
	 * the gesture is detected.
	 */
	public void onSwipeDown() {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns the detector's result, so the view consumes only the touches the detector
		// handles.
		return gestureDetector.onTouchEvent(event);
	}

}
