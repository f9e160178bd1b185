package animation;

import android.view.View;

/**
 * The short fade a list row plays when it opens or closes its nested list.
 */
public final class RowAnimator {

    private RowAnimator() {
    }

    public static void animate(View row) {
        row.setAlpha(0.6f);
        row.animate().alpha(1f).setDuration(200).start();
    }
}
