/*
 * Stand-in for Agora RTC's io.agora.rtc2.Constants: the values the app and the RtcEngine
 * stand-in use.
 */
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;

    public static final int QUALITY_EXCELLENT = 1;
    public static final int USER_OFFLINE_QUIT = 0;

    public static final int ERR_INVALID_ARGUMENT = -2;
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
}
