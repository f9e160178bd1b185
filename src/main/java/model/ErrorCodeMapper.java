package model;

import io.agora.rtm.ErrorInfo;

/**
 * Turns an RTM error into the int code the login listeners receive.
 */
public class ErrorCodeMapper {

    /** The SDK's own code is passed on unchanged. */
    public static int toErrorCode(ErrorInfo errorInfo) {
        return errorInfo.getErrorCode();
    }
}
