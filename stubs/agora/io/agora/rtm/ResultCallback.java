/*
 * Stand-in for Agora RTM's io.agora.rtm.ResultCallback: the outcome of an RTM request.
 */
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
