/*
 * Shows the chat list, fills it with the fragment's topics, then posts a scroll to the end. The
 * post queues the scroll instead of running it at once, so it runs after this method returns.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

class ShowHintRunnable implements Runnable{
    final NoAnswerTimer timer;

    ShowHintRunnable(NoAnswerTimer timer){
        this.timer = timer;
    }

    @Override
    public void run() {

        timer.chatList.setVisibility(View.VISIBLE);
        ChatbotFragment.setupChatListStatic(timer.fragment, timer.chatList, ChatbotFragment.getTopics(timer.fragment));
        timer.fragment.scrollview.post(new ScrollToEndRunnable(this));

    }
}
