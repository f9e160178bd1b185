package listener;

/**
 * Outcome of an RTM request without a result, such as RtmManager.logout.
 */
public interface SyncCallback {

    void onSuccess();

    void onFailure(int errorCode);
}
