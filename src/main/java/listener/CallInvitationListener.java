package listener;

import model.CallInvitation;

/**
 * Incoming call events that RtmCallListener passes on, each with the invitation wrapped.
 */
public interface CallInvitationListener {

    void onInvitationReceived(CallInvitation invitation);

    void onInvitationAccepted(CallInvitation invitation);

    void onInvitationCanceled(CallInvitation invitation);

    void onInvitationFailure(CallInvitation invitation, int errorCode);
}
