package listener;

/**
 * Outcome of RtcManager.joinChannel: success once the join is requested, or the token error code.
 */
public interface JoinChannelListener {

    void onSuccess();

    void onFailure(int errorCode);
}
