/*
 * ButterKnife binding that assigns the tutorial pager and the indicator row from the root view to
 * TutorialActivity's fields. unbind clears them and can be called only once.
 */
package com.belvivio.app.View;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belvivio.app.R;

public class TutorialActivity_ViewBinding implements Unbinder {
    private TutorialActivity activity;

    public TutorialActivity_ViewBinding(TutorialActivity tutorialActivity, View view) {
        this.activity = tutorialActivity;
        // findRequiredViewAsType fails at bind time if either view is missing or of the wrong
        // type, so the activity never runs with these fields null.
        tutorialActivity.viewPagerTutorial = (ViewPager) Utils.findRequiredViewAsType(view, (int) R.id.viewPagerTutorial, "field 'viewPagerTutorial'", ViewPager.class);
        tutorialActivity.pager_indicator = (LinearLayout) Utils.findRequiredViewAsType(view, (int) R.id.pager_indicator, "field 'pager_indicator'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds the activity reference already cleared and throws
        // IllegalStateException.
        TutorialActivity tutorialActivity = this.activity;
        if (tutorialActivity != null) {
            this.activity = null;
            tutorialActivity.viewPagerTutorial = null;
            tutorialActivity.pager_indicator = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
