package unnamed;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;

import listener.CallInvitationListener;
import model.CallInvitation;

/**
 * Bridges RTM call events to CallInvitationListener. Only remote-invitation events are forwarded;
 * the local-invitation callbacks do nothing.
 */
public class RtmCallListener implements RtmCallEventListener {

    public CallInvitationListener callback;
    public RtmCallManager callManager;

    public RtmCallListener(RtmCallManager callManager, CallInvitationListener callback) {
        this.callManager = callManager;
        this.callback = callback;
    }

    /**
     * Wraps the invitation so callbacks always get a non-null CallInvitation. On null input, only
     * the remote invitation is set, and it is null. The original object is kept so it can later be
     * accepted or refused.
     */
    public final CallInvitation toInfo(RemoteInvitation invitation) {
        CallInvitation info = new CallInvitation();
        if (invitation != null) {
            info.setCallerId(invitation.getCallerId());
            info.setChannelId(invitation.getChannelId());
            info.setContent(invitation.getContent());
            info.setResponse(invitation.getResponse());
            info.setState(invitation.getState());
        }
        info.setRemoteInvitation(invitation);
        return info;
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {

    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {

    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {

    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        AppLog.debug("收到呼叫邀请了");
        // Only pass the invitation on when no channel is active; otherwise refuse it
        if (ChannelQueue.getInstance().isEmpty()) {
            callback.onInvitationReceived(toInfo(remoteInvitation));
        } else {
            // If callManager is null, a busy-time invitation is neither forwarded nor refused.
            if (callManager != null) {
                AppLog.debug("当前频道列表不为空 直接发送拒绝");
                callManager.refuseRemoteInvitation(remoteInvitation, null);
            }
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        AppLog.debug("接受呼叫邀请成功");
        callback.onInvitationAccepted(toInfo(remoteInvitation));
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        AppLog.debug("主叫已取消呼叫邀请");
        callback.onInvitationCanceled(toInfo(remoteInvitation));
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        // i is the SDK failure code, passed on unchanged.
        AppLog.debug("主叫呼叫邀请失败>>>>>>>" + i);
        callback.onInvitationFailure(toInfo(remoteInvitation), i);
    }
}
