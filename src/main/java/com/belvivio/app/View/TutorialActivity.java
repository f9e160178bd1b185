/*
 * Full-screen tutorial that loads the texts for the chosen language from a raw JSON resource and
 * shows one page per tutorial item in a ViewPager. A row of dot indicators tracks the selected
 * page. The last page hides its photo and shows an inner image pager with a Got It button that
 * opens login. While that last page exists, a java.util.Timer posts to a main-thread Handler every
 * 1.5 seconds to advance the inner pager. The order in onCreate matters: binding, then language
 * data, then pager setup, since the adapters read tutorialItems and setupIndicators reads the
 * adapter count. onDestroy cancels the timer.
 */
package com.belvivio.app.View;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TutorialActivity extends AppCompatActivity {


    /**
     * Stored language code. "SCN", "TCN", "MAY" and "TA" select their own raw files, and any other
     * value selects English.
     */
    String languageKey;
    String languageJson;
    int languageRawRes;
    @BindView(R.id.viewPagerTutorial)
    ViewPager viewPagerTutorial;
    @BindView(R.id.pager_indicator)
    LinearLayout pager_indicator;

    private ImagePagerAdapter imagePagerAdapter;
    private PagePagerAdapter pageAdapter;

    private List imageIds;
    private List tutorialItems;
    private LanguageRetunObj languageData;
    private int pageCount;
    /**
     * Set to position plus one on each page change; for example, selecting position 2 stores 3.
     */
    int currentPage = 0;
    private int indicatorCount;
    private ImageView[] indicators;

    /**
     * Next index for the inner image pager. autoAdvance wraps it back to 0 once it reaches
     * pageCount.
     */
    private int loopPosition = 0;

    /**
     * Only one timer is kept. A new one replaces and cancels the old one each time the last page
     * is instantiated.
     */
    private Timer autoAdvanceTimer;

    /**
     * Fills languageData, which setupPager needs for the tutorial items. It must run before
     * setupPager.
     */
    private void loadLanguage() {
        languageKey = EncryptedPrefs.getStringOrDefault(this, "LanguagePrefKey");

        if (languageKey.equals("SCN")) {
            languageRawRes = R.raw.zhs;
        } else if (languageKey.equals("TCN")) {
            languageRawRes = R.raw.zht;
        } else if (languageKey.equals("MAY")) {
            languageRawRes = R.raw.malay;
        } else if (languageKey.equals("TA")) {
            languageRawRes = R.raw.tamil;
        } else {
            languageRawRes = R.raw.english;
        }

        // Read the texts of the chosen language from the local raw resource.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageRawRes));
        Gson gson = new Gson();
        languageData = gson.fromJson(languageJson, LanguageRetunObj.class);

    }

    /**
     * Builds one unfilled dot per tutorial page and fills the first one. It assumes at least one
     * item, since indicators[0] is read without a check.
     */
    private void setupIndicators() {
        indicatorCount = pageAdapter.getCount();
        indicators = new ImageView[indicatorCount];

        for (int i = 0; i < indicatorCount; i++) {
            indicators[i] = new ImageView(TutorialActivity.this);
            indicators[i].setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this, R.drawable.viewpager_dot_unfill));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,  //width of dot
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(6, 0, 6, 0);
            pager_indicator.addView(indicators[i], params);
        }

        indicators[0].setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this, R.drawable.viewpager_dot_filled));

    }

    /**
     * Creates the inner image adapter with a single image and the outer page adapter backed by
     * tutorialItems. It then wires page-change handling and builds the indicators.
     */
    public void setupPager() {

        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.icon_touch);
        imagePagerAdapter = new ImagePagerAdapter();

        // With one image id, pageCount is 1, so the auto-advance loop always returns to index 0.
        pageCount = imageIds.size();
        tutorialItems = languageData.getTutorialPage().getTutorialPageItems();

        pageAdapter = new PagePagerAdapter();

        viewPagerTutorial.setAdapter(pageAdapter);
        viewPagerTutorial.setCurrentItem(0);

        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The dots are hidden on the last page. For example, with 3 items, position 2
                // hides them and positions 0 and 1 show them.
                if (position == (tutorialItems.size() - 1)) {
                    pager_indicator.setVisibility(View.GONE);
                } else {
                    pager_indicator.setVisibility(View.VISIBLE);
                }

                // Every dot is reset to unfilled before the selected one is filled, so exactly one
                // dot is filled after each change.
                for (int i = 0; i < indicatorCount; i++) {
                    indicators[i].setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this, R.drawable.viewpager_dot_unfill));
                }
                indicators[position].setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this, R.drawable.viewpager_dot_filled));
                currentPage = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        setupIndicators();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature is requested before setContentView, as Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_tutorial_t);
        ButterKnife.bind(this);

        loadLanguage();

        setupPager();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further posts to the handler once the activity is destroyed.
        if (autoAdvanceTimer != null) {
            autoAdvanceTimer.cancel();
            autoAdvanceTimer = null;
        }
        super.onDestroy();
    }


    /**
     * Outer adapter with one page per tutorial item. Every page inflates the same layout, and the
     * position decides which parts are visible.
     */
    private class PagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return tutorialItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = LayoutInflater.from(TutorialActivity.this).inflate(R.layout.tutorial_item, container, false);

            ImageView tutorialPhoto = view.findViewById(R.id.photo);
            FrameLayout tutorialButton = view.findViewById(R.id.buttonContainer);
            TextView buttonTextView = view.findViewById(R.id.button_text_view);
            CheckBox tutorialCheckBox = view.findViewById(R.id.checkbox_terms);
            ViewPager tutorialPager = view.findViewById(R.id.viewpager_tutorial);

            // Only the last page shows the button and the inner image pager. Creating that page
            // also starts the 1.5-second auto-advance timer.
            if (position == tutorialItems.size() - 1) {
                tutorialButton.setVisibility(View.VISIBLE);
                tutorialPager.setVisibility(View.VISIBLE);

                tutorialPhoto.setVisibility(View.GONE);

                tutorialPager.setAdapter(imagePagerAdapter);
                tutorialPager.setCurrentItem(0);

                // The Handler is created on the main thread. TimerTask.run executes on the timer's
                // own thread, so the pager update is posted back to the main thread.
                final Handler handler = new Handler();
                final Runnable autoAdvanceRunnable = () -> autoAdvance(tutorialPager);

                // The last page can be instantiated again after being destroyed. The previous
                // timer is cancelled first, so two timers never drive the pager.
                if (autoAdvanceTimer != null) {
                    autoAdvanceTimer.cancel();
                }
                autoAdvanceTimer = new Timer();
                autoAdvanceTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(autoAdvanceRunnable);
                    }
                }, 1500, 1500);
            } else {
                tutorialPhoto.setVisibility(View.VISIBLE);
                tutorialButton.setVisibility(View.GONE);
                tutorialPager.setVisibility(View.INVISIBLE);
            }


            buttonTextView.setTypeface(AppUtils.loadLightFont(TutorialActivity.this));
            // Position 1 shows the hand-touch icon, position 2 the touch icon, and every other
            // position the mobile icon. The photo is hidden on the last page anyway.
            switch (position) {
                case 1:
                    tutorialPhoto.setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this,
                            R.drawable.icon_hand_touch));
                    break;
                case 2:
                    tutorialPhoto.setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this,
                            R.drawable.icon_touch));
                    break;
                default:
                    tutorialPhoto.setImageDrawable(ContextCompat.getDrawable(TutorialActivity.this,
                            R.drawable.icon_mobile));
                    break;
            }
            buttonTextView.setText("Got It!");

            // The listener is set on every page, but the button is visible only on the last one.
            tutorialButton.setOnClickListener(this::onGotItClicked);
            container.addView(view);

            return view;
        }

        private void onGotItClicked(View view) {

            Intent intent = new Intent(TutorialActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ConstraintLayout) object);
        }


        /**
         * Example with pageCount 1: the first tick shows index 0 and sets loopPosition to 1. The
         * next tick sees 1 equal to pageCount and resets it to 0, so the pager stays on its only
         * image.
         */
        private void autoAdvance(ViewPager pager) {
            if (loopPosition == pageCount) {
                loopPosition = 0;
            }

            pager.setCurrentItem(loopPosition++, true);
        }
    }


    /**
     * Inner adapter that shows one full image per entry in imageIds, using the drawable id stored
     * at each position.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(TutorialActivity.this).inflate(R.layout.viewpager_item, container, false);

            ImageView imageView = itemView.findViewById(R.id.image_view);
            imageView.setImageResource((Integer) imageIds.get(position));

            container.addView(itemView);

            return itemView;
        }

    }

}
