/*
 * When run, calls ChatbotFragment.sendBotMessage for its fragment with "positive", 10002 and an
 * empty string.
 */
package com.belvivio.app.View.Fragment;

class PositiveReplyRunnable implements Runnable{
    final ChatbotFragment fragment;

    PositiveReplyRunnable(ChatbotFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ChatbotFragment.sendBotMessage(fragment, "positive", 10002, "");
    }
}
