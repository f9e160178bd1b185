/*
 * Shows one membership card in landscape and lets the user flip it between front and back with a
 * 3D rotation. onCreate loads the member list from Realm, then reads a position, a card list, a
 * selected index and a country code from the launching Intent. It then binds either the stored
 * member at that position or one entry of the passed card list. Card-list entries use fixed
 * per-country artwork or the entry's own image URLs, and their member details are drawn as HTML in
 * a WebView sized to the measured front image. Both binding paths inflate four animator sets and
 * wire the flip button, whose state lives in isFlipped.
 */
package com.belvivio.app.View;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class FlipDialogActivity extends FontScaleActivity {
    /**
     * Raw list filled from RealmManager in onCreate; entries are cast to MemberList where they are
     * read, and position indexes into it.
     */
    List memberList = new ArrayList();

    @BindView(R.id.txt_close)
    TextView txt_close;

    @BindView(R.id.img_flip)
    ImageView img_flip;

    @BindView(R.id.card_back_layout)
    FrameLayout mCardBackLayout;

    @BindView(R.id.card_front_layout)
    FrameLayout mCardFrontLayout;

    @BindView(R.id.img_front)
    ImageView mImg_front;

    @BindView(R.id.img_back)
    ImageView mImg_back;

    @BindView(R.id.txt_company_name)
    TextView txt_company_name;

    @BindView(R.id.tv_patient_name)
    TextView tv_patient_name;

    @BindView(R.id.txt_patient_name)
    TextView txt_patient_name;

    @BindView(R.id.tv_patient_id)
    TextView tv_patient_id;

    @BindView(R.id.txt_patient_id)
    TextView txt_patient_id;

    @BindView(R.id.tx_card_remark)
    TextView tx_card_remark;
    @BindView(R.id.web_card)
    WebView web_card;
    @BindView(R.id.rl_info_detail)
    LinearLayout rl_info_detail;

    /**
     * Handler wired by setupCloseListener; it ignores the clicked view and just finishes the
     * activity.
     */
    private void closeActivity(View view) {
        finish();
    }


    /**
     * Parsed translation strings; onCreate reads the close button label from this, so
     * loadLanguageResources must run before that line.
     */
    private LanguageRetunObj languageInfo;
    String languageKey;
    String languageJson;
    int languageResId;

    /**
     * Replaced in onCreate by the Intent's parcelable list, which is null when the extra is
     * absent; null and empty both mean single-card mode.
     */
    List multiCards = new ArrayList();

    /**
     * Index into multiCards of the entry to show; whenever that list is non-empty it must be below
     * multiCards.size(), or the get in onCreate throws.
     */
    int selectedIndex = 0;

    /**
     * Chooses a raw JSON resource from the stored language key (SCN, TCN, MAY or TA), falls back
     * to English for any other value, then parses the file with Gson into languageInfo. The
     * comparison is case-sensitive, so "scn" gets English.
     */
    private void loadLanguageResources() {
        languageKey = EncryptedPrefs.getStringOrDefault(getApplicationContext(), "LanguagePrefKey");
        if (languageKey.equals("SCN")) {
            languageResId = R.raw.scn;
        } else if (languageKey.equals("TCN")) {
            languageResId = R.raw.tcn;
        } else if (languageKey.equals("MAY")) {
            languageResId = R.raw.may;
        } else if (languageKey.equals("TA")) {
            languageResId = R.raw.ta;
        } else {
            languageResId = R.raw.lang_en;
        }

        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        Gson gsonHelper = new Gson();
        languageInfo = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);

    }

    /**
     * Wrapping the base context with ViewPump lets that library intercept view inflation for this
     * activity before any layout is set.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed to landscape; the card sizing in adjustCardImageSize compares
        // screen width against screen height.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_card_flip_dialog);

        // Binding must come before every use of the annotated view fields below.
        ButterKnife.bind(this);

        RealmManager realmManager = RealmManager.getInstance();
        // Members come from the Realm store, not from the Intent; the Intent only supplies an
        // index into this list.
        memberList.addAll(realmManager.getMemberList());

        Window window = getWindow();
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour only takes effect because the flag added above makes the window draw the
        // system bar background.
        window.setStatusBarColor(getResources().getColor(R.color.splash));

        // Runs before binding so that languageInfo is set when the close label is read at the end
        // of onCreate.
        loadLanguageResources();
        // Missing extras default position and selectedIndex to 0; position must lie inside
        // memberList, or the get below throws IndexOutOfBoundsException.
        position = getIntent().getIntExtra("position", 0);
        multiCards = getIntent().getParcelableArrayListExtra("multiEcard");
        selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
        // Read before binding because bindMultiCardMember picks its artwork from this code; when
        // the extra is absent the value is null and no country branch matches.
        countryCode = getIntent().getStringExtra("f1CountryCode");

        String memberUUID = ((MemberList)memberList.get(position)).getMemberUUID();
        MemberList memberObject  = ((MemberList)memberList.get(position));

        // A non-empty card list takes priority over the stored member; the position != 0 and
        // position == 0 branches make the same choice.
        if (memberObject != null) {
            if (position != 0) {
                if (multiCards != null && multiCards.size() > 0) { // multi use
                    MultiCardReturnObj.Members multicard = (MultiCardReturnObj.Members) multiCards.get(selectedIndex);
                    bindMultiCardMember(multicard);

                } else {
                    bindSingleMemberCard(position, memberUUID,memberObject);
                }
            } else {
                if (multiCards != null && multiCards.size() > 0) { // multi use
                    MultiCardReturnObj.Members multicard = (MultiCardReturnObj.Members) multiCards.get(selectedIndex);
                    bindMultiCardMember(multicard);

                } else {
                    bindSingleMemberCard(position, memberUUID,memberObject);
                }

            }
        } else {

            // finish() does not return, so the close label and listener below are still set before
            // the activity goes away.
            finish();
        }


        // getVisitDetails().getBackBtn() supplies the translated label for the close text.
        txt_close.setText(languageInfo.getVisitDetails().getBackBtn());
        setupCloseListener();


    }

    /**
     * Fills the card from the stored member. If the member at position has a card type, its front
     * image URL is loaded and the back URL is made by replacing every "front" with "back", so
     * "card_front.png" becomes "card_back.png". Otherwise the bundled front and back drawables are
     * shown. Only this path makes the detail panel visible. Each text view is set only for a
     * non-null field, so a null field keeps the layout's text. The method ends by inflating the
     * animators and wiring the flip button, as the multi-card path does.
     */
    private void bindSingleMemberCard(int position, String memberUUID, MemberList memberObject) {
        if (((MemberList) memberList.get(position)).getCardType() != null) {

            // RoundedCornersTransformation(30, 0) rounds the corners with radius 30 and no margin;
            // Picasso loads asynchronously, so the images appear after onCreate has returned.
            Picasso.get().load(memberObject.getCardImgUrl()).transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
            Picasso.get().load(memberObject.getCardImgUrl().replace("front", "back")).transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);

            this.rl_info_detail.setVisibility(View.VISIBLE);

            if (memberObject.getCompanyName() != null){
            txt_company_name.setText( memberObject.getCompanyName());}
            if (memberObject.getName() != null) {
                txt_patient_name.setText(memberObject.getName());
            }
            if (memberObject.getNric() != null) {
                txt_patient_id.setText(memberObject.getNric());
            }
            if (memberObject.getCardRemarks() != null) {
                // Each "~" in the remarks becomes a line break, so "A~B" shows as two lines.
                tx_card_remark.setText(memberObject.getCardRemarks().replace("~", "\n"));
                  }
        } else {

            mImg_front.setImageResource(R.drawable.cardfront);
            mImg_back.setImageResource(R.drawable.cardback);

        }
        // Fresh animator sets are inflated here; flipCard needs them, and the flip button gets its
        // listener only after this call.
        loadFlipAnimators();
        img_flip.setOnClickListener(view -> flipCard(view));
        //Change distance of Camera
        float scale = getResources().getDisplayMetrics().density * 8000;
        // The scale is density times 8000, e.g. 24000 at density 3.0; a distant camera keeps the
        // perspective of the rotating layouts mild. Both layouts get the same distance so the two
        // halves of the flip match.
        mCardFrontLayout.setCameraDistance(scale);
        mCardBackLayout.setCameraDistance(scale);


    }

    /**
     * False while the front faces the user; each flip starts the pair of sets for the current
     * state and then inverts this flag.
     */
    boolean isFlipped = false;
    /**
     * Index into memberList, taken from the "position" Intent extra.
     */
    private int position = 0;

    /**
     * Starts the forward pair while the front is showing and the reverse pair otherwise, running
     * the back and front layouts together. setTarget is repeated on every tap because the inflated
     * sets carry no target of their own.
     */
    private void flipCard(View view) {


        if (!isFlipped) {
            backFlipForward.setTarget(mCardBackLayout);
            frontFlipForward.setTarget(mCardFrontLayout);
            backFlipForward.start();
            frontFlipForward.start();
            isFlipped = true;

        } else {
            backFlipReverse.setTarget(mCardBackLayout);
            frontFlipReverse.setTarget(mCardFrontLayout);
            backFlipReverse.start();
            frontFlipReverse.start();
            isFlipped = false;

        }
    }

    /**
     * Reverse sets turn the card back to its front: the back layout gets front_animator and the
     * front layout gets back_animator. They stay null until loadFlipAnimators runs.
     */
    private AnimatorSet backFlipReverse;
    private AnimatorSet frontFlipReverse;

    /**
     * Forward sets turn the card over to its back, using the _flip animator resources.
     */
    private AnimatorSet backFlipForward;
    private AnimatorSet frontFlipForward;

    /**
     * Country code from the Intent; it selects the fixed artwork and the HTML text colour and
     * offset value in bindMultiCardMember.
     */
    private String countryCode = "";


    /**
     * Fills the card from one card-list entry. For HK, SG, MY, ID and PH it loads fixed front and
     * back artwork and renders the entry's HTML template with a per-country text colour and offset
     * value. Any other code, including null, uses the entry's own image URLs and font colour, and
     * draws HTML only when a template is present. HK matches ignoring case; the others match only
     * in upper case. A null entry skips images and HTML but still gets animators and a flip
     * listener.
     */
    private void bindMultiCardMember(MultiCardReturnObj.Members memberObject) {
        if (memberObject != null) {
            if ("HK".equalsIgnoreCase(countryCode)) {
                  String frontImageURL ="https://assets.example/MobApp/images/HK_membership card_front.png";
                  String backImageURL =  "https://assets.example/MobApp/images/HK_membership card_back.png";
                Picasso.get()
                        .load(frontImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
                Picasso.get().load(backImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);

                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to an external browser.
                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                web_card.getSettings().setJavaScriptEnabled(true);
                web_card.setBackgroundColor(Color.TRANSPARENT);
                // The HTML is built only after a post, once the front image has been laid out,
                // because its width is measured there; the helper resizes the image and posts
                // again before loading. HK uses black text with "60%".
                this.mImg_front.post(() -> resizeAndLoadHtmlCard60(memberObject));

            } else if ("SG".equals(countryCode)) {
                String frontImageURL = "https://assets.example/MobApp/images/SG_membership card_front.PNG";
                String backImageURL ="https://assets.example/MobApp/images/SG_membership card_back.png";
                Picasso.get()
                        .load(frontImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
                Picasso.get().load(backImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);
                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                web_card.getSettings().setJavaScriptEnabled(true);
                web_card.setBackgroundColor(Color.TRANSPARENT);
                // SG uses white text with "40%".
                this.mImg_front.post(() -> resizeAndLoadWhiteHtmlCard40(memberObject));
            } else if ("MY".equals(countryCode)) {
                String frontImageURL ="https://assets.example/MobApp/images/MS_membership card_front.png";
                String backImageURL = "https://assets.example/MobApp/images/MS_membership card_back.png";
                Picasso.get()
                        .load(frontImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
                Picasso.get().load(backImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);
                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                web_card.getSettings().setJavaScriptEnabled(true);
                web_card.setBackgroundColor(Color.TRANSPARENT);
                // MY uses white text with "20%".
                this.mImg_front.post(() -> resizeAndLoadWhiteHtmlCard20(memberObject));
            }
            else if ("ID".equals(countryCode)) {
                // Only this branch sets the WebView visible explicitly; the other branches rely on
                // its visibility in the layout.
                web_card.setVisibility(View.VISIBLE);
                String frontImageURL ="https://assets.example/MobApp/images/ID_membership card_front.png";
                String backImageURL ="https://assets.example/MobApp/images/ID_membership card_back.png";
                Picasso.get()
                        .load(frontImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
                Picasso.get().load(backImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);
                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                web_card.getSettings().setJavaScriptEnabled(true);
                web_card.setBackgroundColor(Color.TRANSPARENT);
                // ID uses black text with "20%".
                this.mImg_front.post(() -> resizeAndLoadBlackHtmlCard20(memberObject));
            }
            else if ("PH".equals(countryCode)) {
                String frontImageURL ="https://assets.example/MobApp/images/PH_membership card_front.png";
                String backImageURL ="https://assets.example/MobApp/images/PH_membership card_back.png";
                Picasso.get()
                        .load(frontImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
                Picasso.get().load(backImageURL)
                        .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);
                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                web_card.getSettings().setJavaScriptEnabled(true);
                web_card.setBackgroundColor(Color.TRANSPARENT);
                // PH uses black text with "40%", through loadBlackHtmlCard40.
                this.mImg_front.post(() -> resizeAndLoadHtmlCard40(memberObject));
            }

            else {
                // Each URL is loaded only when it is non-null and non-empty, so a missing URL
                // leaves that image view unchanged.
                if (memberObject.geteCardFrontURL() != null && !memberObject.geteCardFrontURL().isEmpty()) {
                    Picasso.get()
                            .load(memberObject.geteCardFrontURL())
                            .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_front);
                }
                // The back URL still has "front" replaced with "back", so a URL that already names
                // the back is loaded as given.
                if (memberObject.geteCardBackURL() != null && !memberObject.geteCardBackURL().isEmpty())
                    Picasso.get().load(memberObject.geteCardBackURL().replace("front", "back"))
                            .transform(new RoundedCornersTransformation(30, 0)).into(this.mImg_back);
                // Without a template the WebView gets no content here; unlike the country
                // branches, this one turns off both scrollbars.
                if (memberObject.getHtml_template() != null && !memberObject.getHtml_template().isEmpty()) {
                    WebSettings webSettings = this.web_card.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    this.web_card.setBackgroundColor(Color.TRANSPARENT);
                    this.web_card.setVerticalScrollBarEnabled(false);
                    this.web_card.setHorizontalScrollBarEnabled(false);

                    // Text colour comes from the entry's own font colour rather than a fixed one.
                    this.mImg_front.post(() -> resizeAndLoadFontColorCard(memberObject));
                }
            }
        }

        // Runs even for a null entry, so the flip still works over whatever the image views show.
        loadFlipAnimators();
        img_flip.setOnClickListener(view -> toggleCardFlip(view));
        //Change distance of Camera
        float scale = getResources().getDisplayMetrics().density * 8000;
        mCardFrontLayout.setCameraDistance(scale);
        mCardBackLayout.setCameraDistance(scale);
    }



    /**
     * Sets how the two card images fill their frames based on screen size. Both values are
     * compared in dp, with the available height taken as the screen height less 280 px. If the
     * card would be too tall, the images match the parent height and take their width from
     * content; otherwise they match the parent width and take their height from content. For
     * example, 560 dp of card height against 500 dp available takes the first branch.
     */
    private void adjustCardImageSize(){


        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // card height at full screen width (card aspect ratio) against the height left for the card
        float cardHeight = AppUtils.pxToDp(getApplicationContext(), width) / 1.5875707F;
        float availableHeight = AppUtils.pxToDp(getApplicationContext(), height - 280);
        if (cardHeight > availableHeight) {
            mImg_front.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mImg_front.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mImg_back.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mImg_back.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // requestLayout is needed because editing LayoutParams fields in place does not by
            // itself trigger a new layout pass.
            mImg_front.requestLayout();
            mImg_back.requestLayout();
        } else {
            mImg_front.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mImg_front.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mImg_back.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mImg_back.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            mImg_front.requestLayout();
            mImg_back.requestLayout();
        }
    }





    /**
     * Resizes the image, then posts the load so the width is measured after the layout pass that
     * the resize requested; loading at once would read the old width.
     */
    private void resizeAndLoadHtmlCard60(MultiCardReturnObj.Members memberObject) {
        adjustCardImageSize();
        this.mImg_front.post(() -> loadHtmlCardPercent60(memberObject));    }

    /**
     * Converts the front image width to dp and builds the HTML with black text and "60%". The
     * asset base URL makes relative paths in the HTML resolve against the app's assets folder.
     */
    private void loadHtmlCardPercent60(MultiCardReturnObj.Members memberObject) {
        float cardWidth = AppUtils.pxToDp(getApplicationContext(),mImg_front.getWidth());
        String html =  AppUtils.buildCardHtmlWithOffset(memberObject.getFont(), "#000000", memberObject.getFontsize(), memberObject.getHtml_template(), cardWidth, "60%");
        web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * PH path: the same resize-then-post sequence, ending in black text with "40%".
     */
    private void resizeAndLoadHtmlCard40(MultiCardReturnObj.Members memberObject) {
        adjustCardImageSize();
        this.mImg_front.post(() -> loadBlackHtmlCard40(memberObject));    }

    /**
     * Default path: uses the entry's own font colour and the builder that takes no offset value.
     */
    private void loadFontColorCard(MultiCardReturnObj.Members memberObject) {
        float cardWidth = AppUtils.pxToDp(getApplicationContext(),mImg_front.getWidth());
        String html = AppUtils.buildCardHtml(memberObject.getFont(), memberObject.getFontcolor() , memberObject.getFontsize(), memberObject.getHtml_template(), cardWidth);
        web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * Same resize-then-post sequence as the country helpers, so the measured width reflects the
     * new image layout.
     */
    private void resizeAndLoadFontColorCard(MultiCardReturnObj.Members memberObject) {
        adjustCardImageSize();
        this.mImg_front.post(() -> loadFontColorCard(memberObject));    }

    /**
     * Flip handler for the card-list path; it uses the same state logic as flipCard and shares
     * isFlipped and the four sets.
     */
    private void toggleCardFlip(View view) {

        if (!isFlipped) {
            backFlipForward.setTarget(mCardBackLayout);
            frontFlipForward.setTarget(mCardFrontLayout);
            backFlipForward.start();
            frontFlipForward.start();
            isFlipped = true;

        } else {
            backFlipReverse.setTarget(mCardBackLayout);
            frontFlipReverse.setTarget(mCardFrontLayout);
            backFlipReverse.start();
            frontFlipReverse.start();
            isFlipped = false;

        }
    }



    /**
     * SG: resizes the image, then loads white text with "40%" after the next layout.
     */
    private void resizeAndLoadWhiteHtmlCard40(MultiCardReturnObj.Members memberObject) {
        adjustCardImageSize();
        this.mImg_front.post(() -> loadWhiteHtmlCard40(memberObject));    }
    private void loadWhiteHtmlCard40(MultiCardReturnObj.Members memberObject) {
        float cardWidth = AppUtils.pxToDp(getApplicationContext(),mImg_front.getWidth());
        String html = AppUtils.buildCardHtmlWithOffset(memberObject.getFont(), "#ffffff" , memberObject.getFontsize(), memberObject.getHtml_template(), cardWidth, "40%");
        web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }


    /**
     * MY: resizes the image, then loads white text with "20%" after the next layout.
     */
    private void resizeAndLoadWhiteHtmlCard20(MultiCardReturnObj.Members memberObject) {
        adjustCardImageSize();
        this.mImg_front.post(() -> loadWhiteHtmlCard20(memberObject));    }

    private void loadWhiteHtmlCard20(MultiCardReturnObj.Members memberObject) {
        float cardWidth = AppUtils.pxToDp(getApplicationContext(),mImg_front.getWidth());
        String html = AppUtils.buildCardHtmlWithOffset(memberObject.getFont(), "#ffffff" , memberObject.getFontsize(), memberObject.getHtml_template(), cardWidth, "20%");
        web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * ID: resizes the image, then loads black text with "20%" after the next layout.
     */
    private void resizeAndLoadBlackHtmlCard20(MultiCardReturnObj.Members memberObject) {
        adjustCardImageSize();
        this.mImg_front.post(() -> loadBlackHtmlCard20(memberObject));    }

    private void loadBlackHtmlCard20(MultiCardReturnObj.Members memberObject) {
        float cardWidth = AppUtils.pxToDp(getApplicationContext(),mImg_front.getWidth());
        String html = AppUtils.buildCardHtmlWithOffset(memberObject.getFont(), "#000000" , memberObject.getFontsize(), memberObject.getHtml_template(), cardWidth, "20%");
        web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /**
     * Used by the PH path; the width read here is the one after adjustCardImageSize's layout pass.
     */
    private void loadBlackHtmlCard40(MultiCardReturnObj.Members memberObject) {
        float cardWidth = AppUtils.pxToDp(getApplicationContext(),mImg_front.getWidth());
        String html = AppUtils.buildCardHtmlWithOffset(memberObject.getFont(), "#000000" , memberObject.getFontsize(), memberObject.getHtml_template(), cardWidth, "40%");
        web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }


    /**
     * Inflates all four sets again on every call, replacing any earlier ones, and each set needs
     * setTarget before it starts. The forward sets use the _flip resources; the reverse sets use
     * the plain ones, crossed between the layouts.
     */
    private void loadFlipAnimators() {
        backFlipReverse = (AnimatorSet) AnimatorInflater.loadAnimator(FlipDialogActivity.this, R.animator.front_animator);
        frontFlipReverse = (AnimatorSet) AnimatorInflater.loadAnimator(FlipDialogActivity.this, R.animator.back_animator);

        frontFlipForward = (AnimatorSet) AnimatorInflater.loadAnimator(FlipDialogActivity.this, R.animator.front_animator_flip);
        backFlipForward = (AnimatorSet) AnimatorInflater.loadAnimator(FlipDialogActivity.this, R.animator.back_animator_flip);

    }


    /**
     * Called at the end of onCreate, after the close label text has been set.
     */
    private void setupCloseListener() {
        txt_close.setOnClickListener(v -> closeActivity(v));
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
