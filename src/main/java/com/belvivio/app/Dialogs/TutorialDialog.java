/*
 * Shows a full-screen, translucent, cancelable tutorial dialog whose pages are the tutorial items
 * of the language data that onCreate loads from the saved language preference. onViewCreated
 * builds the main pager with one dot indicator per page and wires the close icon, and selecting a
 * page lights its dot. The last page instead shows an inner image pager and a "Got It!" button. A
 * Timer advances that inner pager every 1.5 seconds by posting to a Handler. The timer is shared
 * state: it is replaced each time the last page is built and cancelled when that page or the
 * dialog's view is destroyed.
 */
package com.belvivio.app.Dialogs;

import base.BaseDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TutorialDialog extends BaseDialogFragment {
    public static final String TAG = TutorialDialog.class.getSimpleName();
    @BindView(R.id.imgV_cancel)
    ImageView imgVTClose;
    @BindView(R.id.view_pager_tutorial)
    ViewPager viewPagerTutorial;
    @BindView(R.id.pager_indicator)
    LinearLayout pager_indicator;
    private LanguageRetunObj languageData;
    private List tutorialItems;
    private TutorialPagerAdapter tutorialAdapter;
    private Context hostContext;
    /**
     * Equals the tutorial page count once addPageIndicators has run, and bounds the reset loop in
     * onPageSelected.
     */
    private int indicatorCount;
    private ImageView[] indicators;
    int pageNumber = 0;
    private ImagePagerAdapter imagePagerAdapter;
    private List imageResIds;
    /**
     * Number of images in the inner pager, read once in setupTutorialPages; autoAdvance wraps
     * currentPage when it reaches this value.
     */
    private int pageCount;
    /**
     * Index that the next timer tick shows in the inner pager.
     */
    private int currentPage = 0;
    private Timer swipeTimer;

    /**
     * hostContext is set here, or from the activity in onCreate when the system recreates the
     * fragment. It is used for inflating pages and loading indicator drawables.
     */
    public static TutorialDialog newInstance(Context context) {
        TutorialDialog fragment = new TutorialDialog();
        fragment.hostContext = context;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_view_tutorial;
    }

    /**
     * Needs languageData from onCreate and the bound views. It creates imagePagerAdapter before
     * the tutorial adapter because that adapter's last page gives it to the inner pager.
     */
    public void setupTutorialPages() {
        imageResIds = new ArrayList();
        imageResIds.add(R.drawable.tutorial8);
        imagePagerAdapter = new ImagePagerAdapter();
        // With the single image added above, pageCount is 1, so every tick wraps currentPage to 0
        // and the inner pager stays on image 0.
        pageCount = imageResIds.size();
        tutorialItems = languageData.getTutorialPage().getTutorialPageItems();
        tutorialAdapter = new TutorialPagerAdapter();
        viewPagerTutorial.setAdapter(tutorialAdapter);
        viewPagerTutorial.setCurrentItem(0);
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pager_indicator.setVisibility(View.VISIBLE);
                // Each dot is reset to the inactive drawable before the selected one is lit, so
                // only one dot is active. position is always a valid index because both the dots
                // and the pages come from tutorialAdapter.getCount().
                for (int i = 0; i < indicatorCount; i++) {
                    indicators[i].setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.page_indicator0));
                }
                indicators[position].setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.page_indicator1));
                // Stores a one-based page number: for example, index 2 gives 3.
                pageNumber = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The dots are built after the listener is attached; the listener reads the array only
        // when a later selection happens.
        addPageIndicators();
    }

    /**
     * Adds one dot per tutorial page to pager_indicator with 6-pixel side margins, then lights the
     * first dot to match setCurrentItem(0). It needs at least one tutorial item, because index 0
     * is lit unconditionally.
     */
    private void addPageIndicators() {
        indicatorCount = tutorialAdapter.getCount();
        indicators = new ImageView[indicatorCount];
        for (int i = 0; i < indicatorCount; i++) {
            indicators[i] = new ImageView(hostContext);
            indicators[i].setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.page_indicator0));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(6, 0, 6, 0);
            pager_indicator.addView(indicators[i], params);
        }
        indicators[0].setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.page_indicator1));
    }

    /**
     * Only installs the close icon's listener and handles no click itself; it runs once, from
     * onViewCreated.
     */
    public void onClick() {
        imgVTClose.setOnClickListener(view -> {
            onCloseClicked(view);
        });
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, android.R.style.Theme_Translucent);
        // newInstance is not called when the system recreates the fragment, so the activity
        // becomes the context here.
        if (hostContext == null) {
            hostContext = getActivity();
        }
        String preferredLanguage = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // languageData must be set before onViewCreated, which reads its tutorial page items.
        languageData = AppUtils.loadLanguage(getActivity(), preferredLanguage);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Matching the parent size and clearing the window background turns the dialog into a
            // full-screen overlay. This is done in onStart, where getDialog is checked for a
            // window to exist.
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTutorialPages();
        onClick();
    }

    @Override
    public void onDestroyView() {
        // Stops timer ticks that would otherwise keep posting autoAdvance against an inner pager
        // whose view is gone.
        if (swipeTimer != null) {
            swipeTimer.cancel();
            swipeTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Feeds the inner pager on the last tutorial page, inflating one item for each drawable id in
     * imageResIds. Each page view is added to the container and returned as its own key, which
     * isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(hostContext);
            View layout = inflater.inflate(R.layout.layout_animation_item, container, false);

            ImageView imageView = layout.findViewById(R.id.imgV_heading_animation);
            imageView.setImageResource((Integer) imageResIds.get(position));

            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            return imageResIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private class TutorialPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the item layout's root to be a ConstraintLayout.
            container.removeView((ConstraintLayout) object);
            // Destroying the last page also stops the timer, because that page's inner pager is
            // the one the timer drives.
            if (position == tutorialItems.size() - 1 && swipeTimer != null) {
                swipeTimer.cancel();
                swipeTimer = null;
            }
        }

        @Override
        public int getCount() {
            return tutorialItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(hostContext);
            View layout = inflater.inflate(R.layout.layout_tutorial_item, container, false);


            ImageView imgV_tutorial_item = layout.findViewById(R.id.imgV_tutorial_item);
            TextView T_gotit = layout.findViewById(R.id.txtV_got_it);
            CheckBox tutorial_checkbox = layout.findViewById(R.id.tutorial_checkbox);
            FrameLayout frameLayout_t_got_it = layout.findViewById(R.id.frameLayout_t_got_it);

            ViewPager cVpVestApp = layout.findViewById(R.id.cVpVestApp);


            // The last page swaps its single image for the auto-advancing image pager and shows
            // the "Got It!" frame; every other page hides both.
            if (position == tutorialItems.size() - 1) {
                frameLayout_t_got_it.setVisibility(View.VISIBLE);
                cVpVestApp.setVisibility(View.VISIBLE);
                imgV_tutorial_item.setVisibility(View.GONE);
                cVpVestApp.setAdapter(imagePagerAdapter);
                cVpVestApp.setCurrentItem(0);

                // The Timer runs on its own thread, so each tick posts autoAdvance through this
                // Handler to the thread that built the page, where the pager may be changed.
                final Handler handler = new Handler();

                final Runnable update = () -> autoAdvance(cVpVestApp);

                // The last page can be instantiated again after being destroyed, so any earlier
                // timer is cancelled first and only one timer drives the pager. The first tick
                // comes after 1500 ms, then one every 1500 ms.
                if (swipeTimer != null) {
                    swipeTimer.cancel();
                }
                swipeTimer = new Timer();
                swipeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(update);
                    }
                }, 1500, 1500);
            } else {
                imgV_tutorial_item.setVisibility(View.VISIBLE);
                frameLayout_t_got_it.setVisibility(View.GONE);
                cVpVestApp.setVisibility(View.INVISIBLE);
            }
            // Index 1 shows tutorial6, index 2 tutorial8 and all others tutorial7. With three
            // items, index 2 is the last page, so its tutorial8 is set but hidden by the GONE
            // above.
            if (position == 1) {
                imgV_tutorial_item.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.tutorial6));
            } else if (position == 2) {
                imgV_tutorial_item.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.tutorial8));
            } else {
                imgV_tutorial_item.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.tutorial7));
            }
            T_gotit.setText("Got It!");
            frameLayout_t_got_it.setOnClickListener(view -> {
                onGotItClicked(view);
            });
            container.addView(layout);
            return layout;
        }

        private void autoAdvance(ViewPager cVpVestApp) {
            // currentPage wraps before use and is incremented after use, so with a pageCount of 3
            // the pager shows 0, 1, 2, 0, and so on, animated by the true argument.
            if (currentPage == pageCount) {
                currentPage = 0;
            }
            cVpVestApp.setCurrentItem(currentPage++, true);
        }

        private void onGotItClicked(View view) {
            dismiss();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
