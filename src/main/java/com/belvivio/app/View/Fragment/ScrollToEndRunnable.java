/*
 * Scrolls the chat fragment's scroll view to its bottom, reaching the fragment through the hint
 * runnable's timer.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

class ScrollToEndRunnable implements Runnable{
    final ShowHintRunnable hintRunnable;


    ScrollToEndRunnable(ShowHintRunnable hintRunnable){
        this.hintRunnable = hintRunnable;
    }

    @Override
    public void run() {
        hintRunnable.timer.fragment.scrollview.fullScroll(View.FOCUS_DOWN);
    }
}
