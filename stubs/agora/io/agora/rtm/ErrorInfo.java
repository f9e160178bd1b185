/*
 * Stand-in for Agora RTM's io.agora.rtm.ErrorInfo: an error code and its description, with the
 * codes the RTM stand-in gives.
 */
package io.agora.rtm;

public class ErrorInfo {
    static final int LOGIN_ERR_INVALID_ARGUMENT = 3;
    static final int LOGIN_ERR_INVALID_TOKEN = 7;
    static final int LOGIN_ERR_ALREADY_LOGIN = 8;
    static final int LOGOUT_ERR_NOT_LOGGED_IN = 101;
    static final int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
    static final int PEER_MESSAGE_ERR_NOT_LOGGED_IN = 102;
    static final int INVITATION_ERR_PEER_OFFLINE = 2;
    static final int INVITATION_ERR_NOT_FOUND = 4;

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
