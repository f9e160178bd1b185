/*
 * Stand-in for AndroidTagView's co.lujun.androidtagview.TagView (co.lujun:androidtagview, not
 * served on Maven Central): one tag, a text chip. A tap reports onTagClick, a long tap
 * onTagLongClick, a tap on the cross (the chip's right end, when the container shows crosses)
 * onTagCrossClick.
 */
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

@SuppressLint("ViewConstructor")
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /**
         * Never called here, because these tags cannot be dragged, whereas the library reports
         * drags of a selected tag.
         */
        default void onSelectedTagDrag(int position, String text) {
        }

        void onTagCrossClick(int position);
    }

    private static final String CROSS = "  \u00d7";

    private final TagContainerLayout container;
    private final String tagText;
    private float lastTouchX;

    TagView(Context context, TagContainerLayout container, String text) {
        super(context);
        this.container = container;
        this.tagText = text;
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setText(container.crossShown() ? text + CROSS : text);
        setOnClickListener(v -> {
            OnTagClickListener listener = container.listener;
            if (listener == null) {
                return;
            }
            int position = container.indexOfChild(this);
            // Counts the tap as on the cross when it lands in the right quarter of the chip; the
            // library tests the bounds of the cross it draws.
            if (container.crossShown() && lastTouchX > getWidth() * 0.75f) {
                listener.onTagCrossClick(position);
            } else {
                listener.onTagClick(position, tagText);
            }
        });
        setOnLongClickListener(v -> {
            if (container.listener != null) {
                container.listener.onTagLongClick(container.indexOfChild(this), tagText);
            }
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastTouchX = event.getX();
        return super.onTouchEvent(event);
    }

    public String getTagText() {
        return tagText;
    }
}
