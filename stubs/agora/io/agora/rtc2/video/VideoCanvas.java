/*
 * Stand-in for Agora RTC's io.agora.rtc2.video.VideoCanvas: the view a local or remote video is
 * drawn into (the stand-in draws nothing).
 */
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
