/*
 * Counts down and, when it ends, prompts again if the query box is still empty. It shows a fixed
 * hint in hintView, schedules ShowHintRunnable two seconds later to reveal and fill chatList, and
 * cancels the fragment's timer.
 */
package com.belvivio.app.View.Fragment;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class NoAnswerTimer extends CountDownTimer {
    final TextView hintView;
    final RecyclerView chatList;
    final ChatbotFragment fragment;

    NoAnswerTimer(ChatbotFragment fragment, long timer, long interval, TextView hintView, RecyclerView chatList){
        super(timer, interval);
        this.fragment = fragment;
        this.hintView = hintView;
        this.chatList = chatList;
    }

    /**
     * Ticks do nothing; only the end of the countdown acts, so interval has no visible effect.
     */
    @Override
    public void onTick(long millisUntilFinished) {}

    @Override
    public void onFinish() {

        // Any typed text, even a single space, fails this test and skips the whole prompt.
        if(fragment.queryEditText.getText().toString().equals("")){
            hintView.setVisibility(View.VISIBLE);

            hintView.setText("Not the answer your looking for? Let us help you again by selecting our quick button below:");
            new Handler().postDelayed(new ShowHintRunnable(this), 2000L);

            ChatbotFragment.getTimer(fragment).cancel();
        }
    }
}
