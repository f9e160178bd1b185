/*
 * Stand-in for Agora RTC's io.agora.rtc2.video.BeautyOptions (default options only).
 */
package io.agora.rtc2.video;

public class BeautyOptions {
}
