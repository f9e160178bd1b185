/*
 * Holds one text message with a flag telling whether it is remote; it is plain Java with no Gson
 * annotations.
 */
package com.belvivio.app.Model.DA;

public class DASignalMessage {
    private String mMessageText;
    private Boolean remote;

    public DASignalMessage(String messageText){
        mMessageText = messageText;
        // The one-argument form marks the message as not remote. The two-argument form accepts
        // null, and isRemote then returns null, which throws when unboxed.
        remote = false;

    }

    public DASignalMessage(String messageText, Boolean isRemote){
        mMessageText = messageText;
        remote = isRemote;
    }

    //Getters and Setters
    public String getMessageText() {
        return mMessageText;
    }

    public Boolean isRemote() {
        return remote;
    }

    public void setMessageText(String messageText) {
        this.mMessageText = messageText;
    }

    public void setRemote(Boolean remote) {
        this.remote = remote;
    }
}
