package listener;

/**
 * Outcome of a call action such as RtmManager.acceptCall.
 */
public interface CallActionListener {

    void onSuccess();

    void onFailure(int errorCode);
}
