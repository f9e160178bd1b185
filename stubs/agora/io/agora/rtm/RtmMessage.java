/*
 * Stand-in for Agora RTM's io.agora.rtm.RtmMessage: a text message between peers.
 */
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
