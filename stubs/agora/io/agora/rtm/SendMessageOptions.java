/*
 * Stand-in for Agora RTM's io.agora.rtm.SendMessageOptions (no options are honoured).
 */
package io.agora.rtm;

public class SendMessageOptions {
}
