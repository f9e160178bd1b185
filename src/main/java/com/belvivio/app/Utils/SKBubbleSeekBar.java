package com.belvivio.app.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar over the 0..10 pain scale that reports its progress to one OnProgressChangedListener:
 * every change, the value when the user lets go (finished), and the value it rests at (settled).
 */
public class SKBubbleSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnProgressChangedListener {

        void onProgressChanged(SKBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressFinished(SKBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressSettled(SKBubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    private static final int MAX = 10;

    private OnProgressChangedListener progressListener;

    public SKBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX);
        super.setOnSeekBarChangeListener(this);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    /**
     * Rounds to the nearest step. The listener hears the change and then the settled value.
     */
    public void setProgress(float progress) {
        super.setProgress(Math.round(progress));
        if (progressListener != null) {
            progressListener.onProgressSettled(this, getProgress(), getProgress());
        }
    }

    public float getProgressFloat() {
        return getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progressListener != null) {
            progressListener.onProgressChanged(this, progress, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (progressListener != null) {
            progressListener.onProgressFinished(this, getProgress(), getProgress(), true);
            progressListener.onProgressSettled(this, getProgress(), getProgress());
        }
    }
}
