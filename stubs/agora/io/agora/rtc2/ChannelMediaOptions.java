/*
 * Stand-in for Agora RTC's io.agora.rtc2.ChannelMediaOptions: the options given with a join.
 */
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
