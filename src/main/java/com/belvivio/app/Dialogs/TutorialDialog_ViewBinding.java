/*
 * Binds TutorialDialog's close icon, tutorial pager and indicator row from the given root view by
 * id, using required lookups that throw when an id is absent or has the wrong type. unbind nulls
 * those three fields and may run only once. No listeners are attached here because TutorialDialog
 * installs its own close listener.
 */
package com.belvivio.app.Dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class TutorialDialog_ViewBinding implements Unbinder {
  private TutorialDialog target;

  public TutorialDialog_ViewBinding(TutorialDialog target, View source) {
    this.target = target;

    target.imgVTClose = Utils.findRequiredViewAsType(source, R.id.imgV_cancel, "field 'imgVTClose'", ImageView.class);
    target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.view_pager_tutorial, "field 'viewPagerTutorial'", ViewPager.class);
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pager_indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorialDialog target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVTClose = null;
    target.viewPagerTutorial = null;
    target.pager_indicator = null;
  }
}
