/*
 * When run, calls ChatbotFragment.sendBotMessage for its fragment with "negative2", 10002 and an
 * empty string.
 */
package com.belvivio.app.View.Fragment;

class Negative2ReplyRunnable implements Runnable{
    final ChatbotFragment fragment;

    Negative2ReplyRunnable(ChatbotFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ChatbotFragment.sendBotMessage(fragment, "negative2", 10002, "");
    }
}
