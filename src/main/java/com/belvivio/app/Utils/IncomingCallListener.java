package com.belvivio.app.Utils;

import android.content.Context;
import android.content.Intent;

import com.belvivio.app.View.MainActivity;

import listener.CallInvitationListener;
import model.CallInvitation;

/**
 * A doctor's call invitation, as RtmManager's call listener passes it on: the invitation becomes
 * CallSession's current call and MainActivity is brought up with "receivedCall", which opens
 * TeleReceiveCallFragment. A call the doctor cancels or that fails stops ringing and is dropped,
 * so Connect then reports the call as failed.
 */
public class IncomingCallListener implements CallInvitationListener {

    private final Context context;

    public IncomingCallListener(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onInvitationReceived(CallInvitation invitation) {
        CallSession.getInstance().setCurrentCall(invitation.getRemoteInvitation());
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("receivedCall", "received");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onInvitationAccepted(CallInvitation invitation) {
    }

    @Override
    public void onInvitationCanceled(CallInvitation invitation) {
        CallSession.getInstance().setCurrentCall(null);
        RingerSoundPlayer.getInstance().release();
    }

    @Override
    public void onInvitationFailure(CallInvitation invitation, int errorCode) {
        CallSession.getInstance().setCurrentCall(null);
        RingerSoundPlayer.getInstance().release();
    }
}
