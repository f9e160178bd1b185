package event;

/**
 * Engine events that RtcManager passes on to its caller, with the elapsed times dropped where
 * RtcManager drops them. Every method is empty until overridden, so a screen overrides only the
 * events it acts on.
 */
public interface RtcEventListener {

    default void onJoinChannelSuccess(String channel, int uid) {
    }

    default void onUserJoined(int uid, int elapsed) {
    }

    default void onUserOffline(int uid, int reason) {
    }

    default void onLeaveChannel() {
    }

    /** Remote video of uid can be shown: the caller adds a remote view for it. */
    default void onFirstRemoteVideoDecoded(int uid, int width, int height) {
    }

    default void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    default void onVideoSizeChanged(int uid, int width, int height) {
    }

    default void onError(int err, int elapsed) {
    }
}
