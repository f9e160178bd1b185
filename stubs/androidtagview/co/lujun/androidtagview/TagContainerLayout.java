/*
 * Stand-in for AndroidTagView's co.lujun.androidtagview.TagContainerLayout (co.lujun:androidtagview,
 * not served on Maven Central): a layout that flows its TagView chips into rows.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {

    TagView.OnTagClickListener listener;
    private int tagBackgroundColor = 0xFFE0E0E0;
    private int tagBorderColor = 0xFF9E9E9E;
    private int tagTextColor = 0xFF212121;
    private int crossColor;
    private boolean crossEnabled;
    private int defaultImageDrawableID;
    private final int gap;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    boolean crossShown() {
        return crossEnabled;
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        restyle();
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
        restyle();
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
        restyle();
    }

    /** Shows a cross on every tag, in this colour. */
    public void setCrossColor(int color) {
        crossColor = color;
        // Setting a colour also switches crosses on and rebuilds every tag so its text gains the
        // mark, whereas the library turns crosses on through setEnableCross. The stored colour is
        // never used, since the cross is text drawn in the tag text colour.
        crossEnabled = true;
        setTags(getTags());
    }

    public void setDefaultImageDrawableID(int drawableId) {
        defaultImageDrawableID = drawableId;
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag);
            }
        }
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            tags.add(((TagView) getChildAt(i)).getTagText());
        }
        return tags;
    }

    public void addTag(String text) {
        addTag(text, getChildCount());
    }

    public void addTag(String text, int position) {
        if (position < 0 || position > getChildCount()) {
            throw new IndexOutOfBoundsException("position " + position + " of " + getChildCount());
        }
        TagView tag = new TagView(getContext(), this, text);
        style(tag);
        addView(tag, position);
    }

    public void removeTag(int position) {
        if (position < 0 || position >= getChildCount()) {
            throw new IndexOutOfBoundsException("position " + position + " of " + getChildCount());
        }
        removeViewAt(position);
    }

    public String getTagText(int position) {
        return ((TagView) getChildAt(position)).getTagText();
    }

    private void restyle() {
        for (int i = 0; i < getChildCount(); i++) {
            style((TagView) getChildAt(i));
        }
    }

    private void style(TagView tag) {
        GradientDrawable chip = new GradientDrawable();
        chip.setCornerRadius(gap * 3);
        chip.setColor(tagBackgroundColor);
        chip.setStroke(Math.max(1, gap / 4), tagBorderColor);
        tag.setBackground(chip);
        tag.setTextColor(tagTextColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (!unbounded && x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        int width = unbounded ? widest + getPaddingRight() : maxWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w + getPaddingRight() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
