package listener;

import model.LoginResult;

/**
 * Outcome of RtmManager.loginWithUserId: the login result, or an error code and message.
 */
public interface LoginListener {

    void onSuccess(LoginResult result);

    void onFailure(int errorCode, String message);
}
