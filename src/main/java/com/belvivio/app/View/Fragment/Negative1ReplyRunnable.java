/*
 * When run, calls ChatbotFragment.sendBotMessage for its fragment with "negative1", 10002 and an
 * empty string.
 */
package com.belvivio.app.View.Fragment;

class Negative1ReplyRunnable implements Runnable{
    final ChatbotFragment fragment;

    Negative1ReplyRunnable(ChatbotFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ChatbotFragment.sendBotMessage(fragment, "negative1", 10002, "");
    }
}
