/*
 * The home screen: it reads the stored mobile user and member list from Realm through
 * RealmManager, asks several backend services for landing parameters, e-cards, theme,
 * announcements and notifications, and turns the replies into a Patient whose flags decide which
 * menu tiles appear. The usual path is onCreateView → loadMembers → loadHomePageParams
 * (loadHomePageParams2 for COSSB users) → a callback → parseLandingParams or loadPatientCard,
 * which save the Patient and one second later start fetchCardForMember; the theme callback leads
 * to showCard, which renders the card and calls loadMenuForMember to fill the grid rows through
 * MainItemPanel. The separate callback classes named in the enqueue calls reach private state
 * through the static package-level accessors, most of them collected at the end of the class.
 * Three Handlers drive a one-second clock, a five-second announcement carousel and one-second
 * deferred card loads. onPause and onDestroyView remove those posts and dismiss the dialogs.
 */
package com.belvivio.app.View.Fragment;

import app.menu.MainItemPanel;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Data.CardsListAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberBankListRequest;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.OnDemandWaitingReturnObj;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.CustomWebView;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;

import app.soldafen.ui.WaitingRoomFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.DialogInterface;
import android.content.Intent;
import com.belvivio.app.Model.LandPgParam;
import com.belvivio.app.Model.MainItem;
import com.belvivio.app.Model.MultiCardObj;
import com.belvivio.app.Model.PDPADeclarationRequest;
import com.belvivio.app.Model.PatientItem;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.View.LoginActivity;
import com.google.gson.Gson;
import logging.DebugLog;
import java.util.Collections;
import java.util.regex.Pattern;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Utils.IconHelper;
import com.mikepenz.iconics.IconicsDrawable;
import com.belvivio.app.Utils.AppUtils;
import android.animation.AnimatorInflater;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.webkit.WebViewClient;
import com.belvivio.app.Model.ChatBotClaims;
import com.belvivio.app.Model.ChatBotLog;
import com.belvivio.app.Model.ChatbotEndorsementReturnObj;
import com.belvivio.app.Model.ChatbotInfoParams;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.View.MainActivity;
import com.squareup.picasso.Picasso;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import android.Manifest;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentTransaction;
import com.belvivio.app.Model.Home;
import com.belvivio.app.Model.IHPAuthorization;
import io.realm.RealmResults;
import androidx.appcompat.content.res.AppCompatResources;
import app.rtc.RtmManager;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import com.belvivio.app.Data.AnnouncementAdapter;
import com.belvivio.app.Model.Announcement;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;
import android.view.Window;
import com.google.android.gms.location.LocationSettingsRequest;
import android.app.Activity;
import android.content.IntentSender;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.belvivio.app.Model.GetAppVersionRequestBody;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.SwipeGestureListener;
import com.belvivio.app.View.FlipDialogActivity;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;
import android.location.Address;
import android.location.Geocoder;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import butterknife.ButterKnife;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DASearchPatientObj;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.View.Fragment.DA.DAPreUploadPhotoFragment;
import com.belvivio.app.View.Fragment.DA.DAServicesFragment;
import java.io.IOException;
import androidx.transition.TransitionManager;
import com.belvivio.app.Dialogs.TelemedMemberListDialog;
import com.belvivio.app.Utils.AppUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belvivio.app.Model.DA.DACheckStatusReturnObj;
import com.belvivio.app.Model.DA.DAJoinCallReturnObj;
import com.belvivio.app.Utils.RecyclerTapListener;
import com.belvivio.app.View.Fragment.DA.DAJoinCallFragment;
import androidx.appcompat.content.res.AppCompatResources;
import retrofit2.Retrofit;

/**
 * Tiles built by MainItemPanel report taps to onItemClicked. The OTP dialog reports through
 * onFragmentComplete and onComplete, and the QR terms screen through onProceed and onCancel.
 */
public class HomeFragment extends Fragment implements MainItemPanel.ItemClickListener, OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {

    /**
     * The hosting activity must implement this. onStart, restoreSelectedPosition and showCard cast
     * getActivity() to it and report the chosen card position, and a ClassCastException is thrown
     * when the activity does not implement it.
     */
    public interface CardSwipeListener {
        void onCardPositionSelected(int position);
    }

    /**
     * checkPermissions stores this as cardListener and calls onCardTapped with the request code
     * when every requested permission is already granted. The method name does not say so, but the
     * argument is a request code here, not a card position.
     */
    public interface PermissionCallback {
        void onCardTapped(int position);
    }

    public static MemberList memberList2_1;
    public static boolean homeFlag;

    @BindView(R.id.edit_home_search)
    EditText edit_home_search;
    @BindView(R.id.rlt_card_back)
    RelativeLayout rlt_tap_zoom, rlt_tap_flip, rlt_card_back;
    @BindView(R.id.img_row_grid_5)
    ImageView img_card_back, img_card_front, img_row_grid_1, img_row_grid_2, img_row_grid_3, img_row_grid_4, img_row_grid_5;

    @BindView(R.id.web_card)
    CustomWebView web_card;
    @BindView(R.id.fl_over_flow)
    FrameLayout fm_search, fl_over_flow;
    @BindView(R.id.ll_sub_grid_1)
    LinearLayout ll_sub_grid_1, ll_sub_grid_2, ll_sub_grid_3, ll_sub_grid_3_1, ll_sub_grid_3_2, ll_sub_grid_4, ll_sub_grid_4_1, ll_sub_grid_4_2, ll_sub_grid_5, ll_sub_grid_5_1, ll_sub_grid_5_2, ll_sub_grid_6, ll_sub_grid_8, ll_sub_grid_9,
            ln_fu_card, ll_row_grid_1, ll_row_grid_2, ll_row_grid_3, ll_row_grid_4, ll_row_grid_5, ln_copyright, rl_grid_lower, ll_row_grid_over;
    @BindView(R.id.rl_home_main)
    RelativeLayout frm_card_list, rl_home_main;
    @BindView(R.id.home_scroll)
    ScrollView home_scroll;
    @BindView(R.id.v_flip)
    View v_flip;
    /**
     * Looked up in MainActivity's layout by bindMainActivityViews and made visible there; it is
     * not part of this fragment's own layout.
     */
    RelativeLayout cardContainer;

    /**
     * Top-row tiles of the home grid. loadMenuForMember assigns a fresh list on every call instead
     * of clearing this one, so a reference taken earlier keeps the previous tiles.
     */
    private List items = new ArrayList<>();
    /**
     * Panel sub-menu tiles (GP, dental, telemed and so on). loadMenuForMember points this and
     * mainItemsL at the same new list, and onItemClicked checks its size to decide which
     * collapsible panel to toggle.
     */
    private List mainItems = new ArrayList<>();

    private RealmManager mRealm;


    MobileUser mobileUser;
    /**
     * Holds the feature flags for the signed-in member. parseLandingParams and loadPatientCard set
     * it to null and rebuild it, loadMembers reloads it from Realm, and loadMenuForMember and
     * onItemClicked read it to decide which tiles exist and what they do.
     */
    private Patient patient = new Patient();

    AppThemeObj appTheme;
    Toolbar toolbar;

    Dialog alertDialog;

    private double currentZoom = 0.0;
    private double defaultZoom = 1.0;


    @BindView(R.id.viewPager_announcement)
    ViewPager2 viewPager_announcement;

    @BindView(R.id.layout_card_list)
    RelativeLayout layoutCardList;
    CardView memberCardView;
    @BindView(R.id.ln_announcement)
    LinearLayout ln_announcement, ln_dot_layout_announcement, img_up1, img_up2, img_up3, img_up4, img_up5,
            ll_sub_1, ll_sub_2, ll_sub_3, ll_sub_4, ll_sub_5;
    @BindView(R.id.tx_card_remark)
    TextView tx_card_remark, tv_tap_zoom, tv_tap_flip, txt_date, lblPhilipinesName, lblPhilipinesCompanySep, lblPhilipinesIDNumberSep,
            lblPhilipinesNameSep, lblPhilipinesIDNumber, lblPhilipinesCompany, lblTextPhilipinesName, lblTextPhilipinesCompany,
            lblTextPhilipinesIDNumber, lblMalayName, lblMalayCompany, lblMalayNameSep, lblMalayCompanySep, lblMalayIDNumber,
            lblMalayIDNumberSep, lblMalayRemark, lblTextMalayCompany, lblTextMalayIDNumber, lblTextMalayName, lblSGName, lblSGCompanySep,
            lblSGCompany, lblSGNameSep, lblSGIDNumberSep, lblSGIDNumber, lblTextSGName, lblTextSGCompany, lblTextSGIDNumber,
            tv_patient_name, tv_patient_id, tv_member_list, txt_copyright, lblHKIDNumber, lblHKCompany, lblHKName;

    @BindView(R.id.ln_wtwfwd_card_hk)
    LinearLayout ln_wtwfwd_card_philipines, ln_wtwfwd_card_malay, ln_wtwfwd_card_sg, ln_wtwfwd_card_hk;

    @BindView(R.id.default_card_layout)
    View default_card_layout;

    View cardView;
    TextView statusText;
    String cardKey;
    private AnimatorSet fadeAnimatorSet, fadeAnimatorSet2;
    /**
     * Progress dialog of the DA patient flow (searchPatient, fetchPatient,
     * checkSearchStatusAndJoin); checkSearchStatusAndJoin replaces it, the other two create it
     * once and reuse it.
     */
    ProgressDialog loadingDialog;

    private Handler cardHandler = new Handler();
    /**
     * Tile width in pixels: the window width minus AppUtils.dpToPx of 30, divided by 3.5 and
     * truncated. If the width is 1080 and the inset comes to 90, the result is (1080 − 90) / 3.5 =
     * 282.
     */
    private int gridItemWidth;
    /**
     * Index into memberList of the active member. restoreSelectedPosition loads it from the
     * "current pay" preference, onMemberSelected resets it to 0, and tap-to-zoom and
     * buildFullerUser index memberList with it, so it has to stay within the list.
     */
    private int selectedPosition;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    /**
     * The pager's onPageSelected callback removes this runnable from handler on every page change.
     */
    private Runnable cardDisplayRunnable;
    /**
     * True while the back face of the card is showing. The rl_card and web_card tap listeners read
     * it to choose between the flip-to-back and flip-to-front animator pairs and then invert it
     * through setFlipped.
     */
    private boolean cardFlipped = false;

    @BindView(R.id.rl_card_tap)
    RelativeLayout rl_card_tap;
    /**
     * Inflated by loadAnimators; started on rl_card when the card flips to its back.
     */
    private AnimatorSet cardAnimatorSet;

    int index;
    @BindView(2131296713)
    ConstraintLayout btn_chatbot;

    @BindView(R.id.iv_chatbot_icon)
    ImageView iv_chatbot_icon;

    /**
     * onDestroyView dismisses dialog if it is still showing.
     */
    public Dialog dialog, dialog2;

    String alertTxt, searchAlertTxt, eCardTxt, eCardTxtValid, closeTxt;

    @BindView(R.id.txt_view_all_announcement)
    TextView txt_view_all_announcement;

    private AlertDialog alertDialog3;

    @BindView(R.id.txt_empty)
    TextView txt_empty;
    @BindView(R.id.txt_company_name)
    TextView txt_patient_name, txt_patient_id, txt_client_name, txt_company_name;

    View hintView;
    private ArrayList cardList = new ArrayList<>();
    /**
     * Passed to CardsListAdapter together with memberList and cardColors when the card picker
     * opens.
     */
    private ArrayList bankCardList = new ArrayList<>();
    private int pageIndex = 0, flipCount = 0;
    ProgressDialog progressDialog;
    ProgressDialog loadingDialog2;
    ProgressDialog progressDialog2;

    String selectedKey = "";
    /**
     * Preference key names used with EncryptedPrefs. firstKey holds "YES" or "NO" and gates the
     * onResume reload; otpAfterLoginKey holding "yes" routes protected screens through the OTP
     * dialog first, and onFragmentComplete sets it back to "no".
     */
    String dialogKey = "dialog",
            loginKey = "login",
            contactKey = "contact",
            firstKey = "first",
            fragmentKey = "fragment",
            documentKey = "document",
            idKey = "id",
            dobKey = "dob",
            tabKey = "tab",
            typeKey = "type",
            otpAfterLoginKey = "otp_after_login";
    /**
     * A GpsLocationService despite the field name. showCard creates it lazily for F1 cards,
     * setupCardTimer replaces it, and onDestroyView calls stopUsingGps on it.
     */
    GpsLocationService appUtils;
    /**
     * loadMembers copies memberId into memberNric and companyId into memberIdNo;
     * fetchMemberBankList sends these two in MemberBankListRequest.
     */
    private String memberNric, memberIdNo, countryCode, memberFullName, memberListJson;
    /**
     * callSurchargeEnabled is set when the fragment is reached from login and is copied into the
     * telemed arguments as isCallSurchargeAPI, then cleared so it is sent once. cardChecked is set
     * through setLocationReady when the location settings check succeeds.
     */
    private boolean callSurchargeEnabled = false, cardChecked = false, isLoading = false;

    private CardSwipeListener swiperFragment;
    /**
     * The most recent callback handed to checkPermissions; it is called immediately when every
     * permission is already held.
     */
    public PermissionCallback cardListener;
    private MultiCardReturnObj multiCard;
    private CardsListAdapter cardsListAdapter;
    private AnimatorSet cardAnimator;

    /**
     * Members loaded from Realm by loadMembers; selectedPosition and the memberList-based lookups
     * index into it, and openFlipDialog sends it as JSON.
     */
    private ArrayList memberList = new ArrayList<>();
    /**
     * Parsed translation bundle. loadLanguage fills it in onCreateView before any code that reads
     * labels, so it is expected to be non-null everywhere after that.
     */
    private LanguageRetunObj languageData;

    private Handler refreshHandler = new Handler();
    // Shows the localized day, date and time, refreshed every second
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // isAdded protects the view bindings. The runnable still reposts itself below while
            // the fragment is detached; onDestroyView removes it through dateUpdater, which refers
            // to this same object.
            if (isAdded()) {
                Calendar calendar = Calendar.getInstance();
                // Day name in the device locale. The translation map is keyed by English names, so
                // the localized word replaces it only when the device returns English names; any
                // other locale keeps its own name because containsKey fails.
                String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
                Map<String, String> days = new HashMap<>();
                days.put("Monday", languageData.getDayOfWeek().getMonday());
                days.put("Tuesday", languageData.getDayOfWeek().getTuesday());
                days.put("Wednesday", languageData.getDayOfWeek().getWednesday());
                days.put("Thursday", languageData.getDayOfWeek().getThursday());
                days.put("Friday", languageData.getDayOfWeek().getFriday());
                days.put("Saturday", languageData.getDayOfWeek().getSaturday());
                days.put("Sunday", languageData.getDayOfWeek().getSunday());

                if (days.containsKey(day)) {
                    day = days.get(day);
                }

                // The localized "at" word from the documents page is quoted so SimpleDateFormat
                // copies it literally; "hh" with "a" gives a 12-hour clock, so an hour of 14
                // prints as 02 with PM.
                SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy '" + languageData.getDocumentsPage().getAt() + "' hh:mm:ss a", Locale.getDefault());
                String currentTime = dateFormat.format(calendar.getTime());
                Map<String, String> monthTranslations = new HashMap<>();
                monthTranslations.put("January", languageData.getMonth().getJanuary());
                monthTranslations.put("February", languageData.getMonth().getFebruary());
                monthTranslations.put("March", languageData.getMonth().getMarch());
                monthTranslations.put("April", languageData.getMonth().getApril());
                monthTranslations.put("May", languageData.getMonth().getMay());
                monthTranslations.put("June", languageData.getMonth().getJune());
                monthTranslations.put("July", languageData.getMonth().getJuly());
                monthTranslations.put("August", languageData.getMonth().getAugust());
                monthTranslations.put("September", languageData.getMonth().getSeptember());
                monthTranslations.put("October", languageData.getMonth().getOctober());
                monthTranslations.put("November", languageData.getMonth().getNovember());
                monthTranslations.put("December", languageData.getMonth().getDecember());


                // HashMap order is unspecified, but no English month name is contained in another,
                // so at most one key matches. After the first replacement the loop stops; a null
                // translation leaves the English name and keeps looking.
                for (String key : monthTranslations.keySet()) {
                    if (currentTime.contains(key)) {
                        String translatedMonth = monthTranslations.get(key);
                        if (translatedMonth != null) {
                            currentTime = currentTime.replace(key, translatedMonth);
                            break;
                        }
                    }
                }


                // Example output: the translated day, a comma, then the translated date and the
                // time, all in one string.
                txt_date.setText(day + ", " + currentTime);
            }
            // Re-posting after 1000 ms makes this a one-second clock. restartRefreshTimer removes
            // pending posts before posting, so repeated starts do not stack extra ticks.
            HomeFragment.getRefreshHandler(HomeFragment.this).postDelayed(this, 1000L);
        }
    };

    /**
     * Index into cardColors of the e-card on display; onMemberSelected sets it from the picker,
     * and showCard, setupCardTimer, onResume and onActivityResult read the card at this index.
     */
    int selectedMemberIndex = 0;


    int sortIndex = 0;
    public static MemberList memberList2;
    /**
     * Icons from the theme filtered to the "Home Page" category by loadIconLists;
     * loadMenuForMember takes the icon-based tile path when this list is non-empty.
     */
    private List bankList = new ArrayList<>();

    /**
     * Theme icons of the "Panel Dropdown" category, filled by loadIconLists and searched for each
     * panel sub-menu tile.
     */
    private List familyMemberList = new ArrayList<>();

    private ActivityCallbacks activityListener;

    /**
     * Claim-menu icons; loadIconLists fills it only when the "Home Page" icons include "Claims".
     * loadMenuForMember looks up the claim sub-item icons here.
     */
    private List announcementList = new ArrayList<>();
    /**
     * Dot views of the announcement pager, one per announcement, rebuilt by setupAnnouncements and
     * repainted by updatePageIndicators.
     */
    private List cardItems = new ArrayList<>();

    /**
     * Items shown in the announcement pager. fetchAnnouncement clears it; the carousel reads its
     * size through getMemberCardItems.
     */
    private List announcements = new ArrayList<>();
    private List memberCards = new ArrayList<>();
    /**
     * LF family members parsed from the Patient's stored JSON in loadMenuForMember; the telemed
     * tile, the AUTH_401 path and the telemed picker read it.
     */
    private List familyMembers = new ArrayList<>();
    /**
     * Family member whose id matched and who was "Eligible"; set in loadMenuForMember and
     * onActivityResult, then opened by openFamilyCard.
     */
    private LFFamilyMemberList eligibleFamilyMember = null;

    /**
     * Carries both the announcement carousel and cardLoadRunnable; onPause removes only the
     * carousel runnable from it.
     */
    private Handler announcementHandler = new Handler();

    // The card-load step posted after the patient is saved, kept apart from announcementRunnable
    private Runnable cardLoadRunnable;

    // Moves the announcement pager to the next page, wrapping back to the first one
    private Runnable announcementRunnable = new Runnable() {
        @Override
        public void run() {
            // A detached fragment or an empty announcement list stops the carousel; nothing is
            // reposted from here.
            if (!isAdded()) {
                return;
            }
            if (!(HomeFragment.getMemberCardItems(HomeFragment.this).size() > 0)) {
                return;
            }
            // The index wraps to 0 once the next index would pass the last item. With three
            // announcements: −1 → 0, 0 → 1, 1 → 2, and from 2 the test 2 + 2 > 3 sends it back to
            // 0.
            if ((HomeFragment.getActiveCardIndex(HomeFragment.this) + 2) > HomeFragment.getMemberCardItems(HomeFragment.this).size()) {
                HomeFragment.setSelectedCardIndex(HomeFragment.this, 0);
            } else {
                HomeFragment.setSelectedCardIndex(HomeFragment.this, HomeFragment.getActiveCardIndex(HomeFragment.this) + 1);
            }
            // Changing the page fires onPageSelected in setupAnnouncements, which repaints the
            // dots and calls restartFlip; that callback schedules the next tick, not this
            // runnable.
            viewPager_announcement.setCurrentItem(HomeFragment.getActiveCardIndex(HomeFragment.this));
            HomeFragment.updateCardList(HomeFragment.this, HomeFragment.getActiveCardIndex(HomeFragment.this), HomeFragment.getCardItems(HomeFragment.this));
        }
    };

    /**
     * Current announcement page; −1 before the first page, so the first carousel tick moves to
     * page 0.
     */
    private int activeCardIndex = -1;


    /**
     * Set when setupAnnouncements finds at least one announcement; read through
     * getAnnouncementLoaded.
     */
    private boolean announcementLoaded = false;

    /**
     * Returns branchCode, which loadMembers fills from the mobile user's name; the AUTH_401 path
     * of navigateAfterOnDemandCheck compares it with family members' full names.
     */
    static String getMemberFullName(HomeFragment fragment) {
        return fragment.branchCode;
    }

    /**
     * Multiplies by the display density and truncates: 15 dp at density 2.75 gives 41.25, stored
     * as 41 px.
     */
    private int dpToPx(int dp) {
        return (int) ((double) getResources().getDisplayMetrics().density * dp);
    }

    /**
     * Holds the theme's HOME_icon colour once applyTheme has run, and is passed as the tint colour
     * to every IconHelper.createColoredIconDrawable call in loadMenuForMember.
     */
    String chatbotInput = "";
    /**
     * Label shown on tv_member_list when more than one card is available.
     */
    String ecardSelectLabel = "SELECT E-CARD";

    boolean hasContactUs = false;
    /**
     * cachedNric holds the theme's primary colour after applyTheme; comparing it with one fixed
     * colour value decides whether the toolbar, footer and body colours are replaced.
     */
    String dob = "", cachedNric = "";
    /**
     * JSON of the chatbot claims list, written by fetchChatbotEndorsement and handed to
     * ChatbotFragment as "ClaimEndorsement".
     */
    String cardIssuer = "";


    boolean isCardEligible = false;
    String cardStatusDisplay = "";
    String defaultAmount = "0.00";

    /**
     * Decides where the telemed flow lands. It asks the on-demand waiting service whether a
     * consultation is open: an open one goes to WaitingRoomFragment with its appointment id,
     * AUTH_401 re-runs the family member login through openFamilyCard, and every other reply, null
     * body, HTTP error or failure opens TeleDashboardFragment with teleArgs. Detached or offline,
     * it returns without doing anything.
     */
    private void navigateAfterOnDemandCheck(LFFamilyMemberList family, Bundle teleArgs, String memberUUID) {
        if (getActivity() == null || !AppUtils.isNetworkAvailable(getActivity())) {
            return;
        }

        ProgressDialog progress = getActivity() != null ? AppUtils.createProgressDialog(getActivity()) : null;


        // The account token read from preferences is the third argument of the waiting-room
        // request.
        String token = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        ApiService apiService = RetrofitHelper.getSoldafenRetrofit().create(ApiService.class);
        apiService.getOnDemandWaiting(
                "CLIENT_IHP",
                EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"),
                token
        ).enqueue(new retrofit2.Callback<OnDemandWaitingReturnObj>() {
            @Override
            public void onResponse(Call<OnDemandWaitingReturnObj> call, Response<OnDemandWaitingReturnObj> response) {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

                if (response.isSuccessful()) {
                    OnDemandWaitingReturnObj result = response.body();
                    if (result != null) {
                        String code = result.getCode();

                        // The success code is compared ignoring case; only a success whose data
                        // reports hasConsultation leads to the waiting room, every other success
                        // shape falls through to the dashboard.
                        if (code != null && code.equalsIgnoreCase("SUC_200")) {
                            if (result.getData() != null) {
                                OnDemandWaitingReturnObj.Data waitingObj = result.getData();
                                if (waitingObj != null) {
                                    if (waitingObj.isHasConsultation()) {
                                        Bundle bundle = new Bundle();

                                        bundle.putString("appointmentId", waitingObj.getAppointmentId());
                                        bundle.putString("memberUUID", memberUUID);
                                        // The waiting room is added to the back stack, so back
                                        // returns to home; the dashboard replacements below are
                                        // not added.
                                        Fragment fragment = new WaitingRoomFragment();
                                        if (getActivity() != null) {
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragment.setArguments(bundle);
                                            transaction.replace(R.id.home_search_tabMain, fragment);
                                            transaction.addToBackStack(null);
                                            transaction.commit();
                                        }
                                    } else {
                                        Fragment fragment = new TeleDashboardFragment();
                                        if (getActivity() != null) {
                                            // The one-shot surcharge flag goes into the dashboard
                                            // arguments before being cleared by
                                            // setCallSurchargeApi(false) after commit.
                                            teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragment.setArguments(teleArgs);
                                            transaction.replace(R.id.home_search_tabMain, fragment);
                                            transaction.commit();
                                            HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                                        }

                                    }
                                } else {
                                    Fragment fragment = new TeleDashboardFragment();
                                    if (getActivity() != null) {
                                        teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        fragment.setArguments(teleArgs);
                                        transaction.replace(R.id.home_search_tabMain, fragment);
                                        transaction.commit();
                                        HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                                    }
                                }
                            } else {
                                Fragment fragment = new TeleDashboardFragment();
                                if (getActivity() != null) {
                                    teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));

                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragment.setArguments(teleArgs);
                                    transaction.replace(R.id.home_search_tabMain, fragment);
                                    transaction.commit();
                                    HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                                }
                            }

                        } else if (code != null && code.equals("AUTH_401")) {
                            // The member to re-login is the one passed in; when that is null, it
                            // is the first family member whose full name equals getMemberFullName
                            // and whose eligibility is exactly "Eligible".
                            LFFamilyMemberList member = family;
                            if (member == null) {
                                List members = HomeFragment.getFamilyMembers(HomeFragment.this);
                                if (members != null && members.size() > 0) {
                                    for (Object item : members) {
                                        LFFamilyMemberList familyMember = (LFFamilyMemberList) item;
                                        if (HomeFragment.getMemberFullName(HomeFragment.this).equals(familyMember.getFullName())
                                                && familyMember.getEligiblity().equals("Eligible")) {
                                            member = familyMember;
                                            break;
                                        }
                                    }
                                }
                            }

                            // Called before the retry whether or not a member was found.
                            ActivityRefreshHelper.refresh(getActivity());

                            // Without a matching member the 401 ends here with no navigation.
                            if (member != null) {
                                HomeFragment.showFamilyMemberInfo(HomeFragment.this, member.getMemberID(), member,
                                        false, false, null);
                            }

                        }
                    } else {
                        // A successful HTTP reply with a null body opens the dashboard like the
                        // other fallbacks.
                        Fragment fragment = new TeleDashboardFragment();
                        if (getActivity() != null) {
                            teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragment.setArguments(teleArgs);
                            transaction.replace(R.id.home_search_tabMain, fragment);
                            transaction.commit();
                            HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                        }
                    }
                } else {
                    Fragment fragment = new TeleDashboardFragment();
                    if (getActivity() != null) {
                        teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragment.setArguments(teleArgs);
                        transaction.replace(R.id.home_search_tabMain, fragment);
                        transaction.commit();
                        HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<OnDemandWaitingReturnObj> call, Throwable t) {
                // A network failure also opens the dashboard, so telemed stays reachable when the
                // waiting-room check cannot be made.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                t.printStackTrace();

                Fragment fragment = new TeleDashboardFragment();
                if (getActivity() != null) {
                    teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragment.setArguments(teleArgs);
                    transaction.replace(R.id.home_search_tabMain, fragment);
                    transaction.commit();
                    HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                }
            }
        });
    }


    /**
     * Requests the LF member list. COSSB (ignoring case) selects the MY key pair and seed, others
     * the default pair; the second header key comes from CryptoUtils.deriveKey of the encoded seed
     * and the stored encryption key. startVerification passes the company id, landing string,
     * member info and card key into the mobile, fName, lName and nric slots, and the token from
     * requestToken as identityNo.
     */
    private void fetchLfMemberList(String countryCode, ApiService apiService,
                                   String memberId, String mobile, String fName,
                                   String lName, String nric, String identityNo, Boolean routeTo) {
        String keyAPI, apiKey, keyID;
        if (countryCode.equalsIgnoreCase("COSSB")) {
            keyAPI = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            keyID = CryptoUtils.encodeSeed("SkubbsMY");
        } else {
            keyAPI = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            keyID = CryptoUtils.encodeSeed("Skubbs");
        }
        String apiKeyValue = keyID;

        String API_KEY2 = CryptoUtils.deriveKey(apiKeyValue, apiKey);
        // routeTo comes from the token listener; true sends null as the code, false sends "004".
        // LfMemberListCallback receives the identifiers for the follow-up.
        apiService.getLFMemberList(identityNo, routeTo.booleanValue() ? null : "004", memberId, mobile, countryCode, keyAPI, API_KEY2, "IHP")
                .enqueue(new LfMemberListCallback(this, fName, lName, countryCode, nric, memberId));
    }

    static String getCountryCode(HomeFragment fragment) {
        return fragment.countryCode;
    }

    /**
     * Requests the member's bank details; it is reached from loadTheme after requestToken, with
     * the token as identityNo. countryCode is compared case-sensitively here, unlike
     * fetchLfMemberList; routeTo picks the request-body constructor without or with "004".
     */
    private void fetchMemberBankList(ApiService apiService, String identityNo, Boolean routeTo) {
        String keyAPI, apiKey, keyID;
        if (countryCode.equals("COSSB")) {
            keyAPI = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            keyID = CryptoUtils.encodeSeed("SkubbsMY");
        } else {
            keyAPI = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            keyID = CryptoUtils.encodeSeed("Skubbs");
        }
        apiService.getMemberBankList(identityNo, keyAPI, CryptoUtils.deriveKey(keyID, apiKey),
                routeTo.booleanValue() ? new MemberBankListRequest(memberNric, memberIdNo, countryCode, "IHP")
                        : new MemberBankListRequest(memberNric, memberIdNo, countryCode, "IHP", "004"))
                .enqueue(new BankInfoCallback(this));
    }

    /**
     * Same list that getMemberCards returns.
     */
    static ArrayList getMemberList(HomeFragment fragment) {
        return fragment.memberList;
    }

    private RealmManager sessionHelper;

    int cardCount;

    /**
     * Returned by getMultiCardReturnObj.
     */
    private MultiCardReturnObj multiCardReturnObj;

    /**
     * The mobile user's RegTo value, set by loadMembers and overwritten by tile 25 in
     * onItemClicked.
     */
    private String memberId;

    /**
     * The "user_type" preference, the same value loadMembers puts into countryCode and memberType.
     */
    private String type;

    private String companyId;

    /**
     * Alias of mainItems after loadMenuForMember. layoutSubGrids and layoutExtraGrids use whether
     * it has items to pick their containers.
     */
    private List mainItemsL = new ArrayList<>();

    /**
     * Alias of claimItems after loadMenuForMember; layoutSubGrids lays these out.
     */
    private List subItemsL2 = new ArrayList<>();

    /**
     * Request-log sub-items (access 22 and 23) added alongside the eLog tile and laid out by
     * layoutExtraGrids.
     */
    private List extraItems = new ArrayList<>();

    /**
     * Carries pendingRunnable posted by parseLandingParams; onDestroyView removes it from here.
     */
    private Handler handlerL = new Handler();

    /**
     * The deferred card load from parseLandingParams. refreshMembers removes it from handler,
     * onDestroyView from both handler and handlerL.
     */
    private Runnable pendingRunnable;

    /**
     * Set through setMembersLoaded.
     */
    private boolean loadFinish = false;

    public static boolean isActive;

    static MultiCardReturnObj getMultiCardReturnObj(HomeFragment fragment) {
        return fragment.multiCardReturnObj;
    }

    static Patient getPatient(HomeFragment fragment) {
        return fragment.patient;
    }

    /**
     * Returns configManager, the RealmManager instance stored in onCreateView.
     */
    static RealmManager getSessionHelper(HomeFragment fragment) {
        return fragment.configManager;
    }

    static String getMemberId(HomeFragment fragment) {
        return fragment.memberId;
    }

    /**
     * refreshRunnable reposts itself through this accessor.
     */
    static Handler getRefreshHandler(HomeFragment fragment) {
        return fragment.refreshHandler;
    }

    static Dialog getAlertDialog(HomeFragment fragment) {
        return fragment.alertDialog;
    }

    // Accessors the start and account area's callbacks call (AppThemeCallback, AppVersionCheckTask,
    // LoginCallback, RetryLoginCallback, LoginSuccessRunnable, LoginCheckCallback) and this class.
    static void setAlertDialog(HomeFragment fragment, AlertDialog dialog) { fragment.alertDialog = dialog; }
    /**
     * Returns the same alertDialog field as getAlertDialog.
     */
    static Dialog getDialog(HomeFragment fragment) { return fragment.alertDialog; }
    /**
     * Restarts the one-second clock, as scheduleRefresh does from showCard.
     */
    static void resetCardTimer(HomeFragment fragment) { fragment.restartRefreshTimer(); }
    static void refreshCards(HomeFragment fragment) { fragment.refreshMembers(); }
    /**
     * Despite its name this forwards to parseLandingParams; loadHomePageParams2 calls it for AHB
     * users with a null extraDetail.
     */
    static void loadFamilyGroup(HomeFragment fragment, String extraDetail, String landingDataParam) { fragment.parseLandingParams(extraDetail, landingDataParam); }
    /**
     * The last argument becomes memberUUID in navigateAfterOnDemandCheck; loadFullerUser passes
     * its accountStatus here.
     */
    static void loadFamilyCard(HomeFragment fragment, LFFamilyMemberList member, Bundle args, String memberUUID) { fragment.navigateAfterOnDemandCheck(member, args, memberUUID); }
    /**
     * loadFullerUser re-runs through this forwarder after saveFullerUser, with isClickable set to
     * TRUE.
     */
    static void openFamilyMember(HomeFragment fragment, String memberID, LFFamilyMemberList member, Boolean isClickable, String accountStatus) { fragment.loadFullerUser(memberID, member, isClickable, accountStatus); }
    static void showFamilyMemberDetail(HomeFragment fragment, String uuid, LFFamilyMemberList member, boolean showLoading, boolean fromPopup, Bundle args, int position) { fragment.openFamilyCardAt(uuid, member, showLoading, fromPopup, args, position); }

    // Restarts the one-second refresh cycle
    private void restartRefreshTimer() {
        // dateUpdater refers to refreshRunnable itself, so removing it clears the clock's own
        // pending posts before the new one.
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacks(dateUpdater);
            refreshHandler.postDelayed(dateUpdater, 1000L);
        }
    }

    /**
     * requestMemberList reaches this after requestToken: the payorId parameter receives the access
     * token and isDHA the listener's success flag, which selects "DA002" or "004". The sessionData
     * list goes to MembersCallback.
     */
    private void loadMembers(ApiService apiService, ArrayList sessionData, String payorId, Boolean isDHA) {
        Call callM = apiService.getMembers(payorId, isDHA ? "DA002" : "004", memberId, companyId, type, "IHP");
        callM.enqueue(new MembersCallback(this, sessionData));
    }

    /**
     * Same as loadMembers but for the DA member endpoint; requestMembersDA is the caller, and
     * MembersDACallback handles the reply.
     */
    private void loadMembersDA(ApiService apiService, String payorId, Boolean isDHA) {

        Call call2 = apiService.getMembersDA(payorId, isDHA ? "DA002" : "004", memberId, companyId, type, "IHP");
        call2.enqueue(new MembersDACallback(this));
    }

    /**
     * Requests all e-cards of the member. loadFamilyMembers passes its member-type value as type,
     * "reload" as tag, the token as packageCode and the listener's flag as isDHA. Nothing happens
     * while the fragment is detached.
     */
    private void loadMultipleEcards(String type, String companyId, String memberId, ApiService apiService, String tag, String packageCode, Boolean isDHA) {

        if (isAdded()) {

            String apiKey = "";
            String salt = "";
            String generateToken = "";
            String keyId = "";
            String countryCode2 = type;

            if (type.equalsIgnoreCase("COSSB")) {

                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                salt = CryptoUtils.encode("<SALT_MY>");

            } else {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                salt = CryptoUtils.encode("<SALT>");

            }
            // The request token is built from the encoded placeholder salt and the stored
            // encryption key of the chosen key set.
            generateToken = CryptoUtils.createToken(salt, keyId);

            // The member type is mapped before sending: "COSSB" (any case) becomes "IHPMY", any
            // other value such as "AHB" is sent unchanged.
            MultiCardObj multiCardObj = new MultiCardObj(companyId, countryCode2.equalsIgnoreCase("COSSB") ? "IHPMY" : countryCode2, memberId);
            Call call = apiService.getMultipleEcards(packageCode, isDHA ? null : "004", multiCardObj.getCompanyID(), multiCardObj.getMemberType(), multiCardObj.getRegTo(), apiKey, generateToken, "IHP");

            call.enqueue(new CheckCardCallback(this, tag));
        }
    }

    /**
     * Requests notification messages for the badge. loadMemberCount passes the current calendar
     * year as lastId, which is sent as text in the last-id position; the reply goes to
     * NotificationBadgeCallback.
     */
    private void loadNotificationMsg(ApiService apiService, int lastId, String packageCode, Boolean isDHA) {

        if (isAdded()) {

            String apiKey = "";
            String salt = "";
            String generateToken = "";
            String keyId = "";

            // Key set chosen from the mobile user's member type rather than countryCode.
            if (mobileUser.getMembertype().equalsIgnoreCase("COSSB")) {

                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                salt = CryptoUtils.encode("<SALT_MY>");

            } else {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                salt = CryptoUtils.encode("<SALT>");

            }
            generateToken = CryptoUtils.createToken(salt, keyId);

            Call callNoti = apiService.getNotificationMsg(packageCode, apiKey, generateToken, "004", memberId, companyId, mobileUser.getMembertype(), "", "" + lastId, "", "IHP");
            callNoti.enqueue(new NotificationBadgeCallback(this));
        }
    }

    /**
     * Requests the PDPA declaration; loadLogoutStatus calls it when the QR tile (access 6) is
     * tapped. The reply goes to PdpaDeclarationCallback.
     */
    private void loadPdpaDeclaration(ApiService apiService, String packageCode, Boolean isDHA) {

        String apiKey = "";
        String salt = "";
        String generateToken = "";
        String keyId = "";
        if (mobileUser.getMembertype().equalsIgnoreCase("COSSB")) {

            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            salt = CryptoUtils.encode("<SALT_MY>");

        } else {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            salt = CryptoUtils.encode("<SALT>");

        }
        generateToken = CryptoUtils.createToken(salt, keyId);

        PDPADeclarationRequest pdpaDeclarationRequest = new PDPADeclarationRequest(memberId, companyId, mobileUser.getMembertype(), "IHP", "004");
        Call callPdpaDeclaration = apiService.getPDPADeclaration(packageCode, apiKey, generateToken, pdpaDeclarationRequest);
        callPdpaDeclaration.enqueue(new PdpaDeclarationCallback(this));

    }

    /**
     * Lays the claim sub-items into two rows of up to two tiles; items past index 3 are not shown.
     * When mainItemsL has items the rows go into ll_sub_grid_4 and ll_sub_grid_5, otherwise into
     * ll_sub_grid_3_1 and ll_sub_grid_3_2, matching the panel that case 3 of onItemClicked opens.
     */
    private void layoutSubGrids() {

        ArrayList<MainItem> mainItemModelsRow1 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow2 = new ArrayList<MainItem>();

        if (mainItemsL != null && mainItemsL.size() > 0) {

            //main items row 1
            for (int i = 0; subItemsL2.size() > i; i++) {

                if (i == 0 || i == 1) {

                    mainItemModelsRow1.add(((MainItem) subItemsL2.get(i)));

                } else if (i == 2 || i == 3) {
                    // The second row's container is made visible only when it receives an item; it
                    // is not hidden again when a later call has fewer items.
                    ll_sub_grid_5.setVisibility(View.VISIBLE);
                    mainItemModelsRow2.add(((MainItem) subItemsL2.get(i)));
                }

            }

            // Old tile views are removed before repopulating, so repeated calls replace the tiles
            // instead of appending duplicates.
            if (ll_sub_grid_4.getChildCount() > 0) {
                ll_sub_grid_4.removeAllViews();
            }
            if (ll_sub_grid_5.getChildCount() > 0) {
                ll_sub_grid_5.removeAllViews();
            }

            gridItemWidth = (int) ((AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30)) / 3.5);

            if (mainItemModelsRow1.size() > 0) {
                // Sub-menu panels pass true for the fourth argument; the top rows built in
                // loadMenuForMember pass false.
                MainItemPanel mainItemPanel1 = new MainItemPanel(getContext(), mainItemModelsRow1, ll_sub_grid_4, true, this, appTheme);
                mainItemPanel1.populate();
            }

            if (mainItemModelsRow2.size() > 0) {
                MainItemPanel mainItemPanel2 = new MainItemPanel(getContext(), mainItemModelsRow2, ll_sub_grid_5, true, this, appTheme);
                mainItemPanel2.populate();
            }
        } else {


            //main items row 1
            for (int i = 0; subItemsL2.size() > i; i++) {

                if (i == 0 || i == 1) {

                    mainItemModelsRow1.add(((MainItem) subItemsL2.get(i)));

                } else if (i == 2 || i == 3) {
                    ll_sub_grid_3_2.setVisibility(View.VISIBLE);
                    mainItemModelsRow2.add(((MainItem) subItemsL2.get(i)));
                }

            }

            if (ll_sub_grid_3_1.getChildCount() > 0) {
                ll_sub_grid_3_1.removeAllViews();
            }
            if (ll_sub_grid_3_2.getChildCount() > 0) {
                ll_sub_grid_3_2.removeAllViews();
            }

            gridItemWidth = (int) ((AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30)) / 3.5);

            if (mainItemModelsRow1.size() > 0) {
                MainItemPanel mainItemPanel1 = new MainItemPanel(getContext(), mainItemModelsRow1, ll_sub_grid_3_1, true, this, appTheme);
                mainItemPanel1.populate();
            }

            if (mainItemModelsRow2.size() > 0) {
                MainItemPanel mainItemPanel2 = new MainItemPanel(getContext(), mainItemModelsRow2, ll_sub_grid_3_2, true, this, appTheme);
                mainItemPanel2.populate();
            }

        }
    }

    /**
     * Sorts extraItems with MainItem.StuRollno, then lays out two rows of up to two like
     * layoutSubGrids. With mainItemsL non-empty the rows go into ll_sub_grid_5_1 and
     * ll_sub_grid_5_2, otherwise into ll_sub_grid_4_1 and ll_sub_grid_4_2, matching the panel case
     * 21 opens.
     */
    private void layoutExtraGrids() {

        Collections.sort(extraItems, MainItem.StuRollno);
        for (int x = 0; extraItems.size() > x; x++) {

            ((MainItem) extraItems.get(x)).setTitle((((MainItem) extraItems.get(x)).getTitle()));
        }


        ArrayList<MainItem> mainItemModelsRow1 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow2 = new ArrayList<MainItem>();

        if (mainItemsL != null && mainItemsL.size() > 0) {

            //main items row 1
            for (int i = 0; extraItems.size() > i; i++) {

                if (i == 0 || i == 1) {

                    mainItemModelsRow1.add(((MainItem) extraItems.get(i)));

                } else if (i == 2 || i == 3) {
                    // Visibility for the second row is set only when it receives an item.
                    ll_sub_grid_5_2.setVisibility(View.VISIBLE);
                    mainItemModelsRow2.add(((MainItem) extraItems.get(i)));
                }

            }

            if (ll_sub_grid_5_1.getChildCount() > 0) {
                ll_sub_grid_5_1.removeAllViews();
            }
            if (ll_sub_grid_5_2.getChildCount() > 0) {
                ll_sub_grid_5_2.removeAllViews();
            }

            gridItemWidth = (int) ((AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30)) / 3.5);

            if (mainItemModelsRow1.size() > 0) {
                MainItemPanel mainItemPanel1 = new MainItemPanel(getContext(), mainItemModelsRow1, ll_sub_grid_5_1, true, this, appTheme);
                mainItemPanel1.populate();
            }

            if (mainItemModelsRow2.size() > 0) {
                MainItemPanel mainItemPanel2 = new MainItemPanel(getContext(), mainItemModelsRow2, ll_sub_grid_5_2, true, this, appTheme);
                mainItemPanel2.populate();
            }
        } else {


            //main items row 1
            for (int i = 0; extraItems.size() > i; i++) {

                if (i == 0 || i == 1) {

                    mainItemModelsRow1.add(((MainItem) extraItems.get(i)));

                } else if (i == 2 || i == 3) {
                    ll_sub_grid_4_2.setVisibility(View.VISIBLE);
                    mainItemModelsRow2.add(((MainItem) extraItems.get(i)));
                }

            }

            if (ll_sub_grid_4_1.getChildCount() > 0) {
                ll_sub_grid_4_1.removeAllViews();
            }
            if (ll_sub_grid_4_2.getChildCount() > 0) {
                ll_sub_grid_4_2.removeAllViews();
            }

            gridItemWidth = (int) ((AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30)) / 3.5);

            if (mainItemModelsRow1.size() > 0) {
                MainItemPanel mainItemPanel1 = new MainItemPanel(getContext(), mainItemModelsRow1, ll_sub_grid_4_1, true, this, appTheme);
                mainItemPanel1.populate();
            }

            if (mainItemModelsRow2.size() > 0) {
                MainItemPanel mainItemPanel2 = new MainItemPanel(getContext(), mainItemModelsRow2, ll_sub_grid_4_2, true, this, appTheme);
                mainItemPanel2.populate();
            }

        }
    }

    /**
     * Sorts mainItemsL with MainItem.StuRollno and lays up to twelve tiles into six rows of two:
     * indices 0–1, 2–3, 4–5, 6–7, 8–9 and 10–11 go to ll_sub_grid_1, 2, 3, 6, 8 and 9. A
     * thirteenth item and beyond is not shown.
     */
    private void layoutMainGrids() {

        Collections.sort(mainItemsL, MainItem.StuRollno);
        for (int x = 0; mainItemsL.size() > x; x++) {

            ((MainItem) mainItemsL.get(x)).setTitle((((MainItem) mainItemsL.get(x)).getTitle()));
        }


        ArrayList<MainItem> mainItemModelsRow1 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow2 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow3 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow4 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow5 = new ArrayList<MainItem>();
        ArrayList<MainItem> mainItemModelsRow6 = new ArrayList<MainItem>();

        //main items row 1
        for (int i = 0; mainItemsL.size() > i; i++) {

            // With seven items rows one to three are full and row four holds item 6 alone; rows
            // five and six are emptied below but keep whatever visibility they had.
            if (i == 0 || i == 1) {

                mainItemModelsRow1.add(((MainItem) mainItemsL.get(i)));

            } else if (i == 2 || i == 3) {
                ll_sub_grid_2.setVisibility(View.VISIBLE);
                mainItemModelsRow2.add(((MainItem) mainItemsL.get(i)));
            } else if (i == 4 || i == 5) {
                ll_sub_grid_3.setVisibility(View.VISIBLE);
                mainItemModelsRow3.add(((MainItem) mainItemsL.get(i)));
            } else if (i == 6 || i == 7) {
                ll_sub_grid_6.setVisibility(View.VISIBLE);
                mainItemModelsRow4.add(((MainItem) mainItemsL.get(i)));
            } else if (i == 8 || i == 9) {
                ll_sub_grid_8.setVisibility(View.VISIBLE);
                mainItemModelsRow5.add(((MainItem) mainItemsL.get(i)));
            } else if (i == 10 || i == 11) {
                ll_sub_grid_9.setVisibility(View.VISIBLE);
                mainItemModelsRow6.add(((MainItem) mainItemsL.get(i)));
            }

        }

        // Every row container is cleared before repopulating so a second call does not stack
        // tiles.
        if (ll_sub_grid_1.getChildCount() > 0) {
            ll_sub_grid_1.removeAllViews();
        }
        if (ll_sub_grid_2.getChildCount() > 0) {
            ll_sub_grid_2.removeAllViews();
        }
        if (ll_sub_grid_3.getChildCount() > 0) {
            ll_sub_grid_3.removeAllViews();
        }
        if (ll_sub_grid_6.getChildCount() > 0) {
            ll_sub_grid_6.removeAllViews();
        }
        if (ll_sub_grid_8.getChildCount() > 0) {
            ll_sub_grid_8.removeAllViews();
        }
        if (ll_sub_grid_9.getChildCount() > 0) {
            ll_sub_grid_9.removeAllViews();
        }

        gridItemWidth = (int) ((AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30)) / 3.5);

        if (mainItemModelsRow1.size() > 0) {
            MainItemPanel mainItemPanel1 = new MainItemPanel(getContext(), mainItemModelsRow1, ll_sub_grid_1, true, this, appTheme);
            mainItemPanel1.populate();
        }

        if (mainItemModelsRow2.size() > 0) {
            MainItemPanel mainItemPanel2 = new MainItemPanel(getContext(), mainItemModelsRow2, ll_sub_grid_2, true, this, appTheme);
            mainItemPanel2.populate();
        }

        if (mainItemModelsRow3.size() > 0) {
            MainItemPanel mainItemPanel3 = new MainItemPanel(getContext(), mainItemModelsRow3, ll_sub_grid_3, true, this, appTheme);
            mainItemPanel3.populate();
        }
        if (mainItemModelsRow4.size() > 0) {
            MainItemPanel mainItemPanel5 = new MainItemPanel(getContext(), mainItemModelsRow4, ll_sub_grid_6, true, this, appTheme);
            mainItemPanel5.populate();
        }
        if (mainItemModelsRow5.size() > 0) {
            MainItemPanel mainItemPanel6 = new MainItemPanel(getContext(), mainItemModelsRow5, ll_sub_grid_8, true, this, appTheme);
            mainItemPanel6.populate();
        }
        if (mainItemModelsRow6.size() > 0) {
            MainItemPanel mainItemPanel6 = new MainItemPanel(getContext(), mainItemModelsRow6, ll_sub_grid_9, true, this, appTheme);
            mainItemPanel6.populate();
        }
    }

    /**
     * Turns the landing string into a Patient. Records are split on "$$" and fields on "::"; the
     * first four fields of each record form a LandPgParam, but only the first record's hotline,
     * claim and clinic-type fields set the flags. Field 7 gives the e-pharmacy code, field 8 the
     * COSSB category and field 9 a country value, with the last non-empty value winning. The
     * Patient is saved under memberId and the card load follows one second later.
     */
    private void parseLandingParams(String extraDetail, String landingDataParam) {


        rl_card.setVisibility(View.VISIBLE);
        rl_home_main.setVisibility(View.VISIBLE);
        String[] landingPartnerdetails = null;

        // Pattern.quote is needed because "$" is a regex anchor; "A::B::C::D$$E::F::G::H" splits
        // into two records.
        String[] splitMainMultiTieredData = landingDataParam.split(Pattern.quote("$$"));
        String[] splitSecAssistData = null;

        if (extraDetail != null) {
            splitSecAssistData = extraDetail.split(Pattern.quote("$$"));
        }

        String extraUrl = "";
        boolean extraUrlEnable = false;

        if (splitSecAssistData != null && splitSecAssistData.length > 0) {

            for (String splitSecAssistDatum : splitSecAssistData) {

                // In extraDetail only field 9 of each record is read.
                String[] details = splitSecAssistDatum.split("::");

                DebugLog.log("details %s", details.length);
                // length > 9 means index 9 exists; among several records the last one with a
                // non-empty field 9 wins.
                if (details.length > 9) {

                    if (details[9] != null && !details[9].equals("")) {

                        // Spaces are percent-encoded, so "a b.png" becomes "a%20b.png";
                        // extraUrlEnable marks that a URL was found.
                        extraUrl = details[9].replace(" ", "%20");
                        extraUrlEnable = true;

                    }
                }
            }
        } else {
            extraUrl = "";
            extraUrlEnable = false;
        }

        String ePharmacyCode = "-";
        String lpCountryCode = "";
        String lpCountryCode2 = "";

        String hotline;
        String cq;
        boolean isClaim;
        boolean pomc;
        boolean isGp;
        boolean mvpc;
        boolean dental;
        boolean tcm;
        boolean renal;
        boolean telemedLF;
        boolean telemedDA;
        boolean physiotherapy;
        boolean optical;
        boolean qr;
        boolean heal;
        boolean eLog;
        boolean wicaFlag;
        boolean marketPlaceFlag;
        boolean fitness;
        boolean hs;
        boolean psychiatrist;
        boolean multiLanguage;
        boolean liveChat;
        boolean corpPartners;
        boolean isEnableEditBankInfo;
        boolean hasData;


        List<LandPgParam> params = new ArrayList<>();

        // String.split drops trailing empty strings, so a string made only of "$$" separators
        // yields no records and the else branch sets every flag off.
        if (splitMainMultiTieredData.length > 0) {

            for (String param : splitMainMultiTieredData) {

                landingPartnerdetails = param.split("::");

                // Each record must have at least four "::" fields, otherwise indexing the fourth
                // field throws ArrayIndexOutOfBoundsException.
                params.add(new LandPgParam(landingPartnerdetails[0], landingPartnerdetails[1], landingPartnerdetails[2], landingPartnerdetails[3]));

                String[] sfLandingResultDataE = param.split("::");

                if (sfLandingResultDataE.length > 7) {
                    if (sfLandingResultDataE[7] != null && !sfLandingResultDataE[7].equalsIgnoreCase("")) {
                        ePharmacyCode = sfLandingResultDataE[7];

                    }
                }

                if (sfLandingResultDataE.length > 8) {

                    if (sfLandingResultDataE[8] != null && !sfLandingResultDataE[8].equalsIgnoreCase("")) {

                        // Field 8 is kept only for COSSB members; for others lpCountryCode stays
                        // empty and isF1Enable stays false.
                        if (type.equals("COSSB"))
                            lpCountryCode = sfLandingResultDataE[8];


                    }
                }

                if (sfLandingResultDataE.length > 9) {

                    if (sfLandingResultDataE[9] != null && !sfLandingResultDataE[9].equalsIgnoreCase("")) {

                        lpCountryCode2 = sfLandingResultDataE[9];

                    }
                }
            }

            LandPgParam f = params.get(0);

            hotline = f.getHotline();
            cq = f.getClaimSubmitE();
            // A case-sensitive substring test: "Yes" anywhere in the claim field enables claims,
            // "yes" does not.
            isClaim = cq.contains("Yes");

            // Each clinic flag is a case-sensitive substring test on the clinic-type field, so a
            // token whose text sits inside a longer token sets both flags.
            String cros = f.getClinicTypeE();
            pomc = cros.contains("GP");//pomc
            mvpc = cros.contains("Specialist");//mvpc
            dental = cros.contains("Dental");//dental
            tcm = cros.contains("TCM");//tcm
            renal = cros.contains("IP");//renal
            telemedLF = cros.contains("TelemedLF");//tele
            telemedDA = cros.contains("TelemedDA");//teleDA
            physiotherapy = cros.contains("Physio");//physi
            optical = cros.contains("Optical");//optical
            qr = cros.contains("QR");//qr
            heal = cros.contains("Heal");//heal
            eLog = cros.contains("eLOG");//eLog
            wicaFlag = cros.contains("WICA");//Wica
            marketPlaceFlag = cros.contains("MarketPlace");//MarketPlace
            fitness = cros.contains("Fitness");//Fitness
            hs = cros.contains("HS");//HS
            psychiatrist = cros.contains("PSYCHIATRIST");//PSYCHIATRIST
            cros.contains("Vaccine");  //Vaccine
            multiLanguage = cros.contains("MultiLanguage");  //multiLanguage
            liveChat = cros.contains("Chat");  //liveChat
            corpPartners = cros.contains("CorpPartners");  //corpPartners
            isEnableEditBankInfo = cros.contains("EditBankInfo");  //editBankInf

            // hasData reflects only the clinic and telemed flags listed here; QR, Heal, eLog,
            // marketplace and claim availability do not count.
            if (!pomc && !mvpc && !dental && !tcm && !renal && !physiotherapy && !optical && !telemedLF && !pomc && !wicaFlag && !fitness && !telemedDA && !telemedLF && !hs && !psychiatrist) {
                hasData = false;
            } else {
                hasData = true;
            }

            // GP flag before the member-type overrides below
            isGp = pomc;

        } else {

            isClaim = false;
            cq = "";
            pomc = false;
            isGp = false;
            mvpc = false;
            dental = false;
            tcm = false;
            hasData = false;
            hotline = "";
            physiotherapy = false;
            renal = false;
            optical = false;
            telemedLF = false;
            telemedDA = false;
            hasData = false;
            extraUrl = "";
            ePharmacyCode = "-";
            qr = false;
            heal = false;
            eLog = false;
            wicaFlag = false;
            marketPlaceFlag = false;
            fitness = false;
            hs = false;
            psychiatrist = false;
            multiLanguage = false;
            liveChat = false;
            lpCountryCode2 = "";
            corpPartners = false;
            isEnableEditBankInfo = false;

        }

        // The mobile user's OTP-enabled value compared with "yes" ignoring case.
        boolean isCARDKEY2 = cardKey.equalsIgnoreCase("yes");
        boolean isFindDr = true;
        boolean isFindClinic = true;
        boolean isF1Enable = false;
        // AHB members lose claims, corporate partners, F1 and doctor and clinic search, and
        // hasData is forced true whatever the clinic field said.
        if (type.equals("AHB")) {
            isClaim = false;
            corpPartners = false;
            hasData = true;
            isF1Enable = false;
            isFindDr = false;
            isFindClinic = false;
            hasData = true;

        }
        // For COSSB the F1 flag comes from field 8 equalling "F1Enabled" ignoring case; pomc is
        // cleared here but isGp, copied earlier, keeps the clinic value, so the Patient receives
        // both.
        if (type.equals("COSSB")) {
            isF1Enable = lpCountryCode.equalsIgnoreCase("F1Enabled");

            isFindDr = true;
            isFindClinic = true;
            pomc = false;
            corpPartners = true;
        }

        Gson helper = new Gson();

        RealmManager realmManager = RealmManager.getInstance();
        // The old Patient reference is dropped before the new one is built.
        if (patient != null) {
            patient = null;
        }

        // PatientItem takes its values by position, so the argument order must match its
        // constructor exactly; loadPatientCard uses the same slot layout with different sources.
        PatientItem patientItem = new PatientItem(memberId, isGp, mvpc, dental, tcm, isClaim, cq, true, isCARDKEY2, corpPartners, isFindClinic, hasData, isFindDr, extraUrlEnable, physiotherapy, optical, telemedDA, telemedLF, extraUrl, ePharmacyCode, hotline, null, qr, renal, heal, pomc, isF1Enable, eLog, wicaFlag, marketPlaceFlag, fitness, hs, psychiatrist, false, multiLanguage, liveChat, lpCountryCode2, isEnableEditBankInfo);
        // A Gson round trip copies every field whose JSON name PatientItem and Patient share,
        // turning the item into a Patient.
        patient = helper.fromJson(helper.toJson(patientItem), Patient.class);
        // Saved under memberId so loadMembers can reload it with getPatientByMemberId.
        realmManager.savePatient(patient, memberId);


        // After one second the static showCardMessage(fragment, String, String) runs
        // fetchCardForMember with memberId as regTo and type as memberType.
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                HomeFragment fragment = HomeFragment.this;
                HomeFragment.showCardMessage(fragment, HomeFragment.getMemberId(fragment), HomeFragment.getType(HomeFragment.this));
            }
        };

        handlerL.postDelayed(pendingRunnable, 1000);

    }

    /**
     * Marks the user logged out, drops the notification-prompt date, resets "type", then starts
     * LoginActivity with NEW_TASK and CLEAR_TOP and finishes this activity so back cannot return
     * here.
     */
    private void onLogoutDialogClick(DialogInterface dialog, int which) {
        ActivityRefreshHelper.refresh(getActivity());
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.remove(getActivity().getApplicationContext(), "is_notification_dialog_shown");
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "type", "defaultValue");
        Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    private List claimItems = new ArrayList();

    /**
     * Builds the home menu, sub menu and extra items for the member at the given
     * position and lays them out in the grid rows.
     */
    private void loadMenuForMember(int position) {
        // One progress dialog is created lazily and reused; it is dismissed at the end of this
        // method.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        List localItems = new ArrayList();
        List localMainItems = new ArrayList();
        List localClaimItems = new ArrayList();
        List localExtraItems = new ArrayList();
        Gson g = new Gson();


        // Fresh lists are assigned rather than cleared, so tile lists held elsewhere from an
        // earlier call keep their old content.
        items = localItems;
        // the grids read the main and claim items as mainItemsL and subItemsL2
        mainItems = mainItemsL = localMainItems;
        claimItems = subItemsL2 = localClaimItems;
        extraItems = localExtraItems;


        // familyMembers is emptied first; if the Patient has no stored family JSON it stays empty
        // and no telemed tile is added in the plain path.
        if (familyMembers.size() > 0) {
            familyMembers.clear();
        }
        if (patient != null && patient.getLFFamilyMemberList() != null) {
            // The Patient keeps the family list as a JSON string of LFMemberListReturnObj.
            LFMemberListReturnObj memberListObj = g.fromJson(patient.getLFFamilyMemberList(), LFMemberListReturnObj.class);
            familyMembers = memberListObj.getLFFamilyMemberList();
        }
        btn_chatbot.setVisibility(View.VISIBLE);

        // A non-empty "Home Page" icon list selects the themed path with tinted icons; without it
        // the plain drawables in the final else branch are used.
        if (bankList != null && bankList.size() > 0) {

            if (IconHelper.findIconByCategoryAndLabel("Home Page","Panel ",bankList) != null) {
                // In the themed path the Panel tile and all its sub-items need a "Panel " home
                // icon and the search-clinic flag; without that icon the code falls to the plain
                // sub-items in the next else.
                if (patient != null && patient.isHasSearchClinic()) {
                        IconsObj iconsObj = IconHelper.findIconByCategoryAndLabel("Home Page","Panel ",bankList);
                        IconicsDrawable iconicsDrawable = IconHelper.createColoredIconDrawable(getContext(), iconsObj.getIconRef(), chatbotInput, 20);
                        // The Panel tile is added only when a drawable could be created from the
                        // icon reference.
                        if (iconicsDrawable != null)
                            items.add(new MainItem(languageData.getHome().getPanel(), R.drawable.home_panel_icon, 1, iconicsDrawable));

                    // Each panel sub-item here needs its label in the "Panel Dropdown" icons, the
                    // matching Patient flag, and an icon actually found.
                    if (familyMemberList != null && familyMemberList.size() > 0) {
                        if (IconHelper.containsIconLabel(familyMemberList, "GRH")) {
                            if (patient != null && patient.isHasHospital()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "GRH", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getHospital(), R.drawable.home_hospital_icon, 19, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "GP Clinics")) {
                            if (patient != null && patient.isHasGP()) {
                                IconsObj itemIcon = IconHelper.findIconByLabel("GP Clinics", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getGp(), R.drawable.home_gp_icon, 8, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "TCM")) {
                            if (patient != null && patient.isHasTCM()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "TCM", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getTcm(), R.drawable.home_tcm_icon, 9, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Dental")) {
                            if (patient != null && patient.isHasDental()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Dental", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getDental(), R.drawable.home_dental_icon, 10, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Specialists")) {
                            if (patient != null && patient.isHasSP()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Specialists", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getSpecialist(), R.drawable.home_specialist_icon, 11, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Physio")) {
                            if (patient != null && patient.isHasPhysio()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Physio", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getPhysio(), R.drawable.home_physio_icon, 12, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Optical")) {
                            if (patient != null && patient.isHasOptical()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Optical", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getOptical(), R.drawable.home_optical_icon, 16, itemIconDraw));
                                }
                            }
                        }

                        // WICA has no icon lookup and is added on the flag alone.
                        if (patient != null && patient.isHasWICA()) {
                            mainItems.add(new MainItem(languageData.getHome().getWica(), R.drawable.home_wica_icon, 24));
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Fitness")) {
                            if (patient != null && patient.isHasFitness()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Fitness", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    // Fitness reuses the physio drawable resource and carries
                                    // access code 26.
                                    mainItems.add(new MainItem(languageData.getHome().getFitness(), R.drawable.home_physio_icon, 26, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Panel Health Screening")) {
                            if (patient != null && patient.isHasHS()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Panel Health Screening", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    // Health screening passes 0 as the drawable resource and
                                    // relies on the themed drawable.
                                    mainItems.add(new MainItem(languageData.getHome().getHealthScreening(), 0, 27, itemIconDraw));
                                }
                            }
                        }

                        if (IconHelper.containsIconLabel(familyMemberList, "Panel Psychiatrist")) {
                            if (patient != null && patient.isHasPsychiatrist()) {
                                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Panel Dropdown", "Panel Psychiatrist", familyMemberList);
                                if (itemIcon != null) {
                                    IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                                    mainItems.add(new MainItem(languageData.getHome().getPsychiatrist(), 0, 28, itemIconDraw));
                                }
                            }
                        }

                  // The telemed icon is looked up in the theme's full icon list. In this path the
                  // tile needs the TelemedLF flag and a non-empty stored family list, without the
                  // eligibility match the plain path applies.
                  IconsObj itemIconTele = IconHelper.findIconByCategoryAndLabel("Home Page", "Telemedicine", appTheme.getIconsList());
                  if (itemIconTele != null && patient != null && patient.isHasTelemedLF() && patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty()) {
                      IconicsDrawable itemIconDrawTele = IconHelper.createColoredIconDrawable(getContext(), itemIconTele.getIconRef(), chatbotInput, 20);
                      mainItems.add(new MainItem(languageData.getHome().getTelmed(), R.drawable.home_telemed_icon, 17, itemIconDrawTele));
                  } else if (patient != null && patient.isHasTelemedLF() && patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty()) {
                      mainItems.add(new MainItem(languageData.getHome().getTelmed(), R.drawable.home_telemed_icon, 17));
                  }

                        // The virtual clinic tile falls back to the plain drawable when no icon is
                        // found.
                        if (patient != null && patient.isHasTelemedDA()) {
                            IconsObj iconsObjVirtual = IconHelper.findIconByCategoryAndLabel("Panel Dropdown","Virtual clinic",appTheme.getIconsList());
                            if(iconsObjVirtual != null)
                            {
                                IconicsDrawable iconsVirtualDrawable = IconHelper.createColoredIconDrawable(getContext(),iconsObjVirtual.getIconRef(),chatbotInput,20);
                                mainItems.add(new MainItem(languageData.getHome().getVirtual(), R.drawable.home_virtual_doctor_icon, 18,iconsVirtualDrawable));
                            }else {
                                mainItems.add(new MainItem(languageData.getHome().getVirtual(), R.drawable.home_virtual_doctor_icon, 18));
                            }
                        }

                        // The 24-hour tile has no icon lookup.
                        if (patient != null && patient.isHas24hr()) {
                            mainItems.add(new MainItem(languageData.getHome().getTwentyFourhr(), R.drawable.icon_24hr, 20));
                        }
                    }
                }
            } else {

                if (patient != null && patient.isHasSearchClinic()) {
                    items.add(new MainItem(languageData.getHome().getPanel(),
                            R.drawable.home_panel_icon, 1));
                    if (patient != null && patient.isHasHospital()) {
                        mainItems.add(new MainItem(languageData.getHome().getHospital(),
                                R.drawable.home_hospital_icon, 19));
                    }
                    if (patient != null && patient.isHasGP()) {
                        mainItems.add(new MainItem(languageData.getHome().getGp(),
                                R.drawable.home_gp_icon, 8));
                    }

                    if (patient != null && patient.isHasTCM()) {
                        mainItems.add(new MainItem(languageData.getHome().getTcm(),
                                R.drawable.home_tcm_icon, 9));
                    }

                    if (patient != null && patient.isHasDental()) {
                        mainItems.add(new MainItem(languageData.getHome().getDental(),
                                R.drawable.home_dental_icon, 10));
                    }

                    if (patient != null && patient.isHasSP()) {
                        mainItems.add(new MainItem(languageData.getHome().getSpecialist(),
                                R.drawable.home_specialist_icon, 11));
                    }

                    if (patient != null && patient.isHasPhysio()) {
                        mainItems.add(new MainItem(languageData.getHome().getPhysio(),
                                R.drawable.home_physio_icon, 12));
                    }

                    if (patient != null && patient.isHasOptical()) {
                        mainItems.add(new MainItem(languageData.getHome().getOptical(),
                                R.drawable.home_optical_icon, 16));
                    }

                    if (patient != null && patient.isHasWICA()) {
                        mainItems.add(new MainItem(languageData.getHome().getWica(),
                                R.drawable.home_wica_icon, 24));
                    }

                    // Telemed in the plain path: the family member whose id equals the UUID of
                    // memberList at position must be "Eligible"; position must index memberList.
                    if (patient != null && patient.isHasTelemedLF()) {
                        if (familyMembers != null && familyMembers.size() > 0)
                            for (LFFamilyMemberList member : (List<LFFamilyMemberList>) familyMembers) {
                                // Each matching eligible member adds a tile and overwrites
                                // eligibleFamilyMember.
                                if (member.getMemberID().equals(((MemberList) memberList.get(position)).getMemberUUID())) {
                                    if (member.getEligiblity().equals("Eligible")) {
                                        eligibleFamilyMember = member;
                                        mainItems.add(new MainItem(languageData.getHome().getTelmed(),
                                                R.drawable.home_telemed_icon, 17));
                                    }
                                }
                            }
                    }

                    if (patient != null && patient.isHasTelemedDA()) {
                        mainItems.add(new MainItem(
                                languageData.getHome().getVirtual(),
                                R.drawable.home_virtual_doctor_icon, 18));
                    }

                    if (patient != null && patient.isHas24hr()) {
                        mainItems.add(new MainItem(
                                languageData.getHome().getTwentyFourhr(),
                                R.drawable.icon_24hr, 20));
                    }
                }
            }

            // Contact is always added in the themed path, tinted when the icon exists; access 2
            // dials the hotline.
            if (IconHelper.containsIconLabel(bankList,"Contact us")) {
                IconsObj itemIcon = IconHelper.findIconByLabel("Contact us", bankList);
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getContact(),
                        R.drawable.home_contact_icon, 2, itemIconDrawable));
            } else {
                items.add(new MainItem(languageData.getHome().getContact(),
                        R.drawable.home_contact_icon, 2));
            }
            // With a "Claims" home icon the claim sub-items are added only for the claim-menu
            // labels present in announcementList; the else branch adds all three plain sub-items
            // when only the flag is set.
            if (IconHelper.containsIconLabel(bankList,"Claims")
                    && patient != null && patient.isHasSubmitClaimBtn()) {
                IconsObj itemIcon = IconHelper.findIconByLabel("Claims",  bankList);
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getClaims(),
                        R.drawable.home_claims_icon, 3, itemIconDrawable));
                if (IconHelper.containsIconLabel(announcementList,"Claim Submission")) {
                    IconsObj itemIcon2 = IconHelper.findIconByLabel("Claim Submission",  announcementList);
                    IconicsDrawable itemIconDrawable2 = null;
                    if (itemIcon2 != null) {
                        itemIconDrawable2 = IconHelper.createColoredIconDrawable(getContext(), itemIcon2.getIconRef(), chatbotInput, 20);
                    }
                    claimItems.add(new MainItem(languageData.getHome().getClaimSubmission(),
                            R.drawable.home_lower_icon, 13, itemIconDrawable2));
                }
                if (IconHelper.containsIconLabel(announcementList,"Claim Modification")) {
                    IconsObj itemIcon2 = IconHelper.findIconByLabel("Claim Modification",  announcementList);
                    IconicsDrawable itemIconDrawable2 = null;
                    if (itemIcon2 != null) {
                        itemIconDrawable2 = IconHelper.createColoredIconDrawable(getContext(), itemIcon2.getIconRef(), chatbotInput, 20);
                    }
                    claimItems.add(new MainItem(languageData.getHome().getClaimModification(),
                            R.drawable.home_lower_icon, 15, itemIconDrawable2));
                }
                if (IconHelper.containsIconLabel(announcementList,"Claim History")) {
                    IconsObj itemIcon2 = IconHelper.findIconByLabel("Claim History",  announcementList);
                    IconicsDrawable itemIconDrawable2 = null;
                    if (itemIcon2 != null) {
                        itemIconDrawable2 = IconHelper.createColoredIconDrawable(getContext(), itemIcon2.getIconRef(), chatbotInput, 20);
                    }
                    claimItems.add(new MainItem(languageData.getHome().getClaimHistory(),
                            R.drawable.home_lower_icon, 14, itemIconDrawable2));
                }

            } else if (patient != null && patient.isHasSubmitClaimBtn()) {
                items.add(new MainItem(languageData.getHome().getClaims(),
                        R.drawable.home_claims_icon, 3));
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimSubmission(),
                            R.drawable.home_lower_icon, 13));
                }
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimModification(),
                            R.drawable.icon_claim_modification, 15));
                }
                claimItems.add(new MainItem(languageData.getHome().getClaimHistory(),
                        R.drawable.icon_claim_history, 14));
            }

            // The tile order depends on the claim flag: with it Entitlement, eLog, Marketplace;
            // without it Entitlement, Marketplace, eLog. Order matters because tiles fill the rows
            // two at a time.
            if (patient != null && patient.isHasSubmitClaimBtn()) {
                //Entitlement
                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Entitlement")
                        && patient != null && patient.isHasEntitlement()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Menu","Entitlement",appTheme.getIconsList());
                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4,itemIconDraw));
                    }else if (patient != null && patient.isHasEntitlement()) {
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4));
                    }

                } else if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Request Log")
                        && patient != null && patient.isHasELog()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Home Page","Request Log",appTheme.getIconsList());

                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21,itemIconDraw));
                        // The eLog tile (access 21) brings two extra sub-items, 22 for requests
                        // and 23 for history, shown in the panel that tile toggles.
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }else {
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21));
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }

                } else if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }

            } else {
                //Entitlement
                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Entitlement")
                        && patient != null && patient.isHasEntitlement()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Menu","Entitlement",appTheme.getIconsList());
                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4,itemIconDraw));
                    }else if (patient != null && patient.isHasEntitlement()) {
                        items.add(new MainItem(languageData.getHome().getEntitlement(),
                                R.drawable.home_entitlement_icon, 4));
                    }

                } else if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }

                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Request Log")
                        && patient != null && patient.isHasELog()) {
                    IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Home Page","Request Log",appTheme.getIconsList());
                    if (itemIcon != null){
                        IconicsDrawable itemIconDraw = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(),chatbotInput,20);
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21,itemIconDraw));
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }else {
                        items.add(new MainItem(languageData.getHome().geteLog(),
                                R.drawable.home_approval_x_option_icon, 21));
                        extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                                R.drawable.icon_elog_recent_invoices, 22));
                        extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                                R.drawable.icon_elog_request_log, 23));
                    }
                } else if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }

            }

            // The label is checked in the theme's icon list but the icon is fetched from the "Home
            // Page" list, so the tile may carry no drawable.
            if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Corporate Partners")
                    && patient != null && patient.isHasCorpPart()) {
                IconsObj itemIcon = IconHelper.findIconByLabel("Corporate Partners",  bankList);
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getCorporate(),
                        R.drawable.home_corporate_icon, 5, itemIconDrawable));
            } else if (patient != null && patient.isHasCorpPart()) {
                items.add(new MainItem(languageData.getHome().getCorporate(),
                        R.drawable.home_corporate_icon, 5));
            }
            // The QR tile (access 6) triggers loadLogoutStatus, which requests the PDPA
            // declaration.
            if (IconHelper.containsIconLabel(appTheme.getIconsList(),"QR")
                    && patient != null && patient.isHasQR()) {
                IconsObj itemIcon = IconHelper.findIconByCategoryAndLabel("Menu","QR",appTheme.getIconsList());
                IconicsDrawable itemIconDrawable = null;
                if (itemIcon != null) {
                    itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                }
                items.add(new MainItem(languageData.getHome().getQrScanner(),
                        R.drawable.home_qr_option_icon, 6, itemIconDrawable));
            } else if (patient != null && patient.isHasQR()) {
                items.add(new MainItem(languageData.getHome().getQrScanner(),
                        R.drawable.home_qr_option_icon, 6));
            }

                // Logout is added last in both branches, with access code 7.
                if (IconHelper.containsIconLabel(appTheme.getIconsList(),"Logout")) {
                    IconsObj itemIcon = IconHelper.findIconByLabel("Logout",  bankList);
                    IconicsDrawable itemIconDrawable = null;
                    if (itemIcon != null) {
                        itemIconDrawable = IconHelper.createColoredIconDrawable(getContext(), itemIcon.getIconRef(), chatbotInput, 20);
                    }
                    items.add(new MainItem(languageData.getHome().getLogout(),
                            R.drawable.logout_icon, 7, itemIconDrawable));
                } else {
                    items.add(new MainItem(languageData.getHome().getLogout(),
                            R.drawable.logout_icon, 7));
                }

        } else {

            if (patient != null && patient.isHasSearchClinic()) {
                items.add(new MainItem(languageData.getHome().getPanel(),
                        R.drawable.home_panel_icon, 1));
                if (patient != null && patient.isHasHospital()) {
                    mainItems.add(new MainItem(languageData.getHome().getHospital(),
                            R.drawable.home_hospital_icon, 19));
                }
                if (patient != null && patient.isHasGP()) {
                    mainItems.add(new MainItem(languageData.getHome().getGp(),
                            R.drawable.home_gp_icon, 8));
                }

                if (patient != null && patient.isHasTCM()) {
                    mainItems.add(new MainItem(languageData.getHome().getTcm(),
                            R.drawable.home_tcm_icon, 9));
                }

                if (patient != null && patient.isHasDental()) {
                    mainItems.add(new MainItem(languageData.getHome().getDental(),
                            R.drawable.home_dental_icon, 10));
                }

                if (patient != null && patient.isHasSP()) {
                    mainItems.add(new MainItem(languageData.getHome().getSpecialist(),
                            R.drawable.home_specialist_icon, 11));
                }

                if (patient != null && patient.isHasPhysio()) {
                    mainItems.add(new MainItem(languageData.getHome().getPhysio(),
                            R.drawable.home_physio_icon, 12));
                }

                if (patient != null && patient.isHasOptical()) {
                    mainItems.add(new MainItem(languageData.getHome().getOptical(),
                            R.drawable.home_optical_icon, 16));
                }

                if (patient != null && patient.isHasTelemedLF()) {
                    if (familyMembers != null && familyMembers.size() > 0)
                        for (LFFamilyMemberList member : (List<LFFamilyMemberList>) familyMembers) {
                            if (member.getMemberID().equals(((MemberList) memberList.get(position)).getMemberUUID())) {
                                if (member.getEligiblity().equals("Eligible")) {
                                    eligibleFamilyMember = member;
                                    mainItems.add(new MainItem(languageData.getHome().getTelmed(),
                                            R.drawable.home_telemed_icon, 17));
                                }
                            }
                        }
                }

                if (patient != null && patient.isHasTelemedDA()) {
                    mainItems.add(new MainItem(
                            languageData.getHome().getVirtual(),
                            R.drawable.home_virtual_doctor_icon, 18));
                }

                if (patient != null && patient.isHas24hr()) {
                    mainItems.add(new MainItem(
                            languageData.getHome().getTwentyFourhr(),
                            R.drawable.icon_24hr, 20));
                }
            }

            // Contact is added unconditionally in the plain path.
            items.add(new MainItem(languageData.getHome().getContact(),
                    R.drawable.home_contact_icon, 2));

            if (patient != null && patient.isHasSubmitClaimBtn()) {
                items.add(new MainItem(languageData.getHome().getClaims(),
                        R.drawable.home_claims_icon, 3));
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimSubmission(),
                            R.drawable.home_lower_icon, 13));
                }
                if (patient != null && patient.isHasSubmitClaimBtn()) {
                    claimItems.add(new MainItem(languageData.getHome().getClaimModification(),
                            R.drawable.icon_claim_modification, 15));
                }
                claimItems.add(new MainItem(languageData.getHome().getClaimHistory(),
                        R.drawable.icon_claim_history, 14));

                if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }
            } else {
                if (patient != null && patient.isHasEntitlement()) {
                    items.add(new MainItem(languageData.getHome().getEntitlement(),
                            R.drawable.home_entitlement_icon, 4));
                }

                if (patient != null && patient.isHasMarket()) {
                    items.add(new MainItem(languageData.getHome().getMarketplace(),
                            R.drawable.icon_marketplace, 25));
                }

                if (patient != null && patient.isHasELog()) {
                    items.add(new MainItem(languageData.getHome().geteLog(),
                            R.drawable.home_approval_x_option_icon, 21));
                    extraItems.add(new MainItem(languageData.getHome().geteLogReq(),
                            R.drawable.icon_elog_recent_invoices, 22));
                    extraItems.add(new MainItem(languageData.getHome().geteLogHis(),
                            R.drawable.icon_elog_request_log, 23));
                }
            }

            if (patient != null && patient.isHasCorpPart()) {
                items.add(new MainItem(languageData.getHome().getCorporate(),
                        R.drawable.home_corporate_icon, 5));
            }
            items.add(new MainItem(languageData.getHome().getQrScanner(),
                    R.drawable.home_qr_option_icon, 6));
            items.add(new MainItem(languageData.getHome().getLogout(),
                    R.drawable.logout_icon, 7));
        }

        for (int i = 0; items.size() > i; i++) {
            ((MainItem) items.get(i)).setTitle(((MainItem) items.get(i)).getTitle());
        }

        if(items != null) {
            rl_grid_lower.setVisibility(View.VISIBLE);

            List itemRow1 = new ArrayList();
            List itemRow2 = new ArrayList();
            List itemRow3 = new ArrayList();
            List itemRow4 = new ArrayList();
            List itemRow5 = new ArrayList();
            // Top tiles fill rows of two; index 8 and beyond all go to row five, so with eleven
            // tiles rows one to four hold two each and row five holds three.
            for (int x = 0; items.size() > x; x++) {
                if (x < 2) {
                    itemRow1.add((MainItem) items.get(x));
                } else if (x < 4) {
                    itemRow2.add((MainItem) items.get(x));
                    ll_row_grid_2.setVisibility(View.VISIBLE);
                } else if (x < 6) {
                    itemRow3.add((MainItem) items.get(x));
                    ll_row_grid_3.setVisibility(View.VISIBLE);
                } else if (x < 8) {
                    itemRow4.add((MainItem) items.get(x));
                    ll_row_grid_4.setVisibility(View.VISIBLE);
                } else {
                    itemRow5.add((MainItem) items.get(x));
                    ll_row_grid_5.setVisibility(View.VISIBLE);
                }
            }

            // Rows are emptied before repopulating; rows that receive no tiles keep their earlier
            // visibility.
            if (ll_row_grid_1.getChildCount() > 0) {
                ll_row_grid_1.removeAllViews();
            }
            if (ll_row_grid_2.getChildCount() > 0) {
                ll_row_grid_2.removeAllViews();
            }
            if (ll_row_grid_3.getChildCount() > 0) {
                ll_row_grid_3.removeAllViews();
            }
            if (ll_row_grid_4.getChildCount() > 0) {
                ll_row_grid_4.removeAllViews();
            }
            if (ll_row_grid_5.getChildCount() > 0) {
                ll_row_grid_5.removeAllViews();
            }

            // Same width formula as the gridItemWidth field: window width minus the 30 dp inset,
            // divided by 3.5.
            int w = AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30);
            w = (int) ((double) w / 3.5);
            AppUtils.dpToPx(getActivity(), 10);

            gridItemWidth = w;

            if (itemRow1.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow1,
                        ll_row_grid_1, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow2.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow2,
                        ll_row_grid_2, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow3.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow3,
                        ll_row_grid_3, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow4.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow4,
                        ll_row_grid_4, false, HomeFragment.this, appTheme);
                panel.populate();
            }
            if (itemRow5.size() > 0) {
                MainItemPanel panel = new MainItemPanel(getContext(), itemRow5,
                        ll_row_grid_5, false, HomeFragment.this, appTheme);
                panel.populate();
            }

        }else{
            rl_grid_lower.setVisibility(View.GONE);
        }
        // All three sub-grids are laid out now so the collapsible panels show current tiles when
        // onItemClicked toggles them.
        if(mainItems != null) {
            layoutMainGrids();
        }else {
            ll_sub_1.setVisibility(View.GONE);
        }

        if(claimItems != null){
            layoutSubGrids();
        }else {
            ll_sub_2.setVisibility(View.GONE);
        }

        if(extraItems!= null){
            layoutExtraGrids();
        }else {
            ll_sub_4.setVisibility(View.GONE);
        }

        // Closes this method's dialog and also loadingDialog2, which onCreateView and the landing
        // requests open.
        progressDialog.dismiss();

        if (loadingDialog2 != null)
            if (loadingDialog2.isShowing())
                loadingDialog2.dismiss();
}

    /**
     * Preference key whose value restoreSelectedPosition stores in cardHolderId.
     */
    String mDialogKey = "dialog";

    /**
     * Preference key whose value restoreSelectedPosition stores in cardHolderName.
     */
    String mFirstKey = "first";

    /**
     * The member's e-cards as MultiCardReturnObj.Members, indexed by selectedMemberIndex;
     * openFlipDialog sends it as a parcelable list and the card picker shows it.
     */
    private ArrayList cardColors = new ArrayList();

    /**
     * Progress dialog opened by checkLocationAndStart; showCard hides and dismisses it before
     * resolving the card's country.
     */
    ProgressDialog cardDialog;

    /**
     * The activity cast to CardSwipeListener; showCard and restoreSelectedPosition report the
     * selected card through it.
     */
    private CardSwipeListener cardSelectionListener;

    /**
     * onResume restarts the carousel when this is true; fetchAnnouncement sets it false.
     */
    private boolean isFlipping = false;

    /**
     * The mobile user's name, set by loadMembers; shown trimmed in the greeting and in the login
     * success dialog.
     */
    private String branchCode;

    /**
     * Value of the "hide_back" preference; "true" makes refreshMembers open the card picker with
     * its cancel control hidden.
     */
    String cardExpiry;

    /**
     * JSON of the chatbot log from fetchChatbotLog, handed to ChatbotFragment as "LOGEndorsement".
     */
    String cardExpiryDisplay = "";

    /**
     * Value of the "dialog" preference; "true" makes refreshMembers open the picker once and then
     * set this copy to "false".
     */
    String cardHolderId;

    /**
     * Value of the "first" preference; "YES" makes animateCardIn write "NO" back.
     */
    String cardHolderName = "";

    /**
     * Returned by getMultiCardReturn; tap-to-zoom checks its members count for "nocard" members.
     */
    private MultiCardReturnObj multiCardData;

    CardView cardView2;

    /**
     * The chatbot button lands here. It requests a token with three fixed strings; a non-empty
     * token leads to fetchChatbotEndorsement, whose reply leads to fetchChatbotLog, whose reply
     * opens ChatbotFragment through openChatbot.
     */
    private void loginToMarketPlace(View v) {
        requestToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password");
    }

    static void setSelectedCardIndex(HomeFragment fragment, int index) {
        fragment.activeCardIndex = index;
    }

    /**
     * Hides the strip, stops the carousel and empties the list first so stale pages do not show,
     * then gets a token for the member and calls requestAnnouncement; the clearing needs the
     * fragment attached, the request only a network.
     */
    private void fetchAnnouncement() {
        if (this.isAdded()) {
            this.ln_announcement.setVisibility(View.GONE);
            this.isFlipping = false;
            this.announcements.clear();
            this.announcementHandler.removeCallbacks(this.announcementRunnable);
        }

        if (AppUtils.isNetworkAvailable(getActivity())) {
            ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
            HomeFragment fragment = this;
            AppUtils.requestToken(this.getContext(), mobileUser.getMembertype(), mobileUser.getRegTo(), new AppUtils.TokenListener() {
                @Override
                public void onTokenLoaded(String token, Boolean success) {
                    fragment.requestAnnouncement(apiService, token, success);
                }
            });
        }

    }

    /**
     * "View all" opens the announcement screen with an empty id; a tapped pager item passes its
     * own announcement id instead.
     */
    private static void openAnnouncement(View v) {
        MainActivity.instance.showActionFragment("announcement", "");
    }

    static void setAnnouncementLoaded(HomeFragment fragment, boolean loaded) {
        fragment.announcementLoaded = loaded;
    }

    /**
     * Shows the progress dialog, gets a token for the member type and RegTo, then requests the app
     * skin; AppThemeCallback handles the reply.
     */
    private void fetchCardForMember(String regTo, String memberType) {

        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        HomeFragment fragment = this;
        AppUtils.requestToken(this.getContext(), memberType, regTo, new AppUtils.TokenListener() {
            @Override
            public void onTokenLoaded(String token, Boolean success) {
                fragment.requestAppSkin(apiService, regTo, memberType, token, success);
            }
        });

    }

    private void onEcardClicked(View v) {
        launchEcardApp();
    }

    static void setPendingAction(HomeFragment fragment, Runnable runnable) {
        fragment.pendingRunnable = runnable;
    }

    private static final String ECARD_PACKAGE_NAME = "com.ihpsg.ihp";

    /**
     * Starts the app with the fixed package name; a null context or a missing launch intent is
     * turned into ActivityNotFoundException so it shares the catch with a real launch failure.
     */
    private void launchEcardApp() {
        try {
            Context context = this.getActivity();
            if (context == null) {
                throw new ActivityNotFoundException();
            }

            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(ECARD_PACKAGE_NAME);
            if (launchIntent == null) {
                throw new ActivityNotFoundException();
            }
            this.startActivity(launchIntent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // App not installed or not launchable: open its store listing instead
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + ECARD_PACKAGE_NAME + "&hl=en"));
            // The fallback opens the store listing for the same package in a viewer.
            this.startActivity(marketIntent);
        }
    }

    static void setFlipped(HomeFragment fragment, boolean value) {
        fragment.cardFlipped = value;
    }

    /**
     * Reads the "first", "dialog" and "hide_back" preferences, then restores selectedPosition.
     * From login ("from_login" is "yes") the saved position is used only with more than one member
     * and a real stored value, the surcharge flag is turned on and the position written back;
     * otherwise a non-empty saved value is parsed as an integer. The activity is told the position
     * at the end.
     */
    private void restoreSelectedPosition() {
        this.cardHolderName = EncryptedPrefs.getStringOrDefault(this.getActivity(), this.mFirstKey);
        this.cardHolderId = EncryptedPrefs.getStringOrDefault(this.getActivity(), this.mDialogKey);
        this.cardExpiry = EncryptedPrefs.getStringOrDefault(this.getActivity(), "hide_back");
        BaseBundle args = this.getArguments();
        if (args != null) {
            String fromLogin = args.getString("from_login");
            if (fromLogin != null && fromLogin.equalsIgnoreCase("yes")) {
                // The stored value must be neither empty nor "defaultValue", and more than one
                // member must exist, before it is trusted.
                if (!EncryptedPrefs.getCurrentPay(this.getActivity()).equals("") && !EncryptedPrefs.getCurrentPay(this.getActivity()).equals("defaultValue") && this.memberList.size() > 1) {
                    this.selectedPosition = Integer.parseInt(EncryptedPrefs.getCurrentPay(this.getActivity()));
                } else {
                    this.selectedPosition = 0;
                }

                this.callSurchargeEnabled = true;
                EncryptedPrefs.setCurrentPay(this.getActivity(), "" + this.selectedPosition);
            }

            timber.log.Timber.d("mPosition from_login %s", this.selectedPosition);
        } else {
            if (!EncryptedPrefs.getCurrentPay(this.getActivity()).equals("")) {
                this.selectedPosition = Integer.parseInt(EncryptedPrefs.getCurrentPay(this.getActivity()));
            }
            timber.log.Timber.d("mPosition default %s", this.selectedPosition);
        }
        if (this.cardSelectionListener == null) {
            try {
                this.cardSelectionListener = (CardSwipeListener)this.getActivity();
            } catch (ClassCastException cce) {
                throw new ClassCastException(this.getActivity().toString() + " must implement OnHeadlineSelectedListener");
            }
        }

        this.cardSelectionListener.onCardPositionSelected(this.selectedPosition);
    }

    private void loadAnimators() {
        // Four animator sets from resource ids: the first two run when the card flips to its back,
        // the last two when it flips to its front. showCard and setupHomeViews re-inflate them,
        // and the tap listeners read the fields at tap time, so the newest sets are used.
        this.cardAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837514);
        this.cardAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837513);
        this.fadeAnimatorSet2 = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837532);
        this.fadeAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837531);
    }

    static void setCardPosition(HomeFragment fragment, int position) {
        fragment.selectedPosition = position;
    }

    /**
     * Called with "Bearer " plus the token from requestToken. The key pair is chosen by COSSB
     * (ignoring case) and stored in CryptoUtils before the request is built. An "Ok" status with
     * claims stores them as JSON in cardIssuer; any other status shows the server message. Every
     * response then continues to fetchChatbotLog, while a failure stops with an alert.
     */
    private void fetchChatbotEndorsement(String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(this.getContext());
        }

        this.progressDialog.show();
        String encryptionKey;
        String key;
        if (this.countryCode.equalsIgnoreCase("COSSB")) {
            EncryptedPrefs.getString(this.getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(this.getContext(), "API_ENCRYPTION_KEY_MY");
            key = CryptoUtils.getKey("SkubbsMY");
        } else {
            EncryptedPrefs.getString(this.getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(this.getContext(), "API_ENCRYPTION_KEY");
            key = CryptoUtils.getKey("Skubbs");
        }

        ChatbotInfoParams params = new ChatbotInfoParams(this.countryCode, "Chatbot_Claims", this.companyId);
        CryptoUtils.setKeys(key, encryptionKey);
        retrofit2.Call<ChatbotEndorsementReturnObj> callEndorsement = RetrofitHelper.getAppRetrofit().create(ApiService.class).getChatbotEndorsement(params, msg);
        callEndorsement.enqueue(new retrofit2.Callback<ChatbotEndorsementReturnObj>() {
            public void onResponse(retrofit2.Call<ChatbotEndorsementReturnObj> call, retrofit2.Response<ChatbotEndorsementReturnObj> response) {
                HomeFragment.this.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getStatus().equals("Ok")) {
                        List<ChatBotClaims> claimsList = response.body().getClaims();
                        if (claimsList != null && claimsList.size() > 0) {
                            com.google.gson.Gson json = new com.google.gson.Gson();
                            HomeFragment.this.cardIssuer = json.toJson(claimsList);
                        }
                    } else {
                        AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", response.body().getMessage(), getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (DialogInterface.OnClickListener)null);
                    }
                }

                // Reached on every response outcome, so the log request follows even after an
                // error alert.
                HomeFragment.showCardError(HomeFragment.this, msg);
            }

            public void onFailure(retrofit2.Call<ChatbotEndorsementReturnObj> call, Throwable t) {
                HomeFragment.this.progressDialog.dismiss();
                AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (DialogInterface.OnClickListener)null);
            }
        });
    }

    /**
     * Renders the chosen e-card. It sets the greeting from branchCode, restarts the clock and
     * shows the search box when clinic search is allowed. A member without a name, or with both
     * URLs empty, hides the card views; otherwise it picks the F1 location path or the image and
     * HTML path. It then builds the menu for member 0, tells the activity position 0 and dismisses
     * both progress dialogs; loadingDialog2 must already exist, as onCreateView creates it.
     */
    private void showCard(final String msg, final MultiCardReturnObj.Members mem) {

        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(this.getContext());
        }

        this.progressDialog.show();
        if (msg.equals("reload")) {
        }

        this.txt_empty.setText(this.languageData.getAlerts().getEmptycardMultipleAcc());
        // Example: a name "  Jane Doe " shows as "HELLO Jane Doe!".
        this.txt_client_name.setText("HELLO " + this.branchCode.trim() + "!");
        this.scheduleRefresh();

        if (this.patient != null && this.patient.isHasSearchClinic()) {
            this.fm_search.setVisibility(View.VISIBLE);
        } else {
            this.fm_search.setVisibility(View.GONE);
        }

        // && binds tighter than ||, so the card is hidden when the name is empty, or when both
        // URLs are empty; one non-empty URL with a name is enough to show it.
        if (mem.getName().equals("") || mem.geteCardFrontURL().equals("") && mem.geteCardBackURL().equals("")) {
            ln_fu_card.setVisibility(View.GONE);
            frm_card_list.setVisibility(View.GONE);
            web_card.setVisibility(View.GONE);
            tv_member_list.setVisibility(View.GONE);
            rlt_tap_zoom.setVisibility(View.GONE);
            rlt_tap_flip.setVisibility(View.GONE);
            tv_member_list.setVisibility(View.GONE);
        } else {
            // The selector label appears only with more than one card, matching the picker opening
            // from tv_member_list only with two or more.
            if (cardColors.size() > 1) {
                tv_member_list.setVisibility(View.VISIBLE);
                tv_member_list.setText(ecardSelectLabel);
            } else {
                tv_member_list.setVisibility(View.GONE);
            }

            frm_card_list.setVisibility(View.VISIBLE);
            img_card_front.setVisibility(View.VISIBLE);
            rlt_tap_zoom.setVisibility(View.VISIBLE);
            rlt_tap_flip.setVisibility(View.VISIBLE);
            loadAnimators();
            layoutCardList.setVisibility(View.VISIBLE);

            // F1 cards pick their artwork from the device's country. With permission and a usable
            // location the country is resolved from coordinates; otherwise checkLocationAndStart
            // asks for permission or location settings and shows the card once they are in place.
            if (patient != null && patient.isF1Enabled()) {
                txt_empty.setVisibility(View.GONE);
                web_card.setVisibility(View.GONE);

                if (appUtils == null) {
                    appUtils = new GpsLocationService(getContext());
                }
                // The location-check dialog from checkLocationAndStart is closed before the
                // country is resolved.
                if (cardDialog != null && cardDialog.isShowing()) {
                    cardDialog.hide();
                    cardDialog.dismiss();
                }
                boolean check = AppUtils.hasLocationPermission(getContext());
                if (check) {
                    if (appUtils.canGetLocation()) {
                        resolveCountryCode(getActivity(),appUtils.getLatitude(), appUtils.getLongitude(), mem);
                    } else {
                        checkLocationAndStart(appUtils,msg,mem);
                    }
                } else {
                    checkLocationAndStart(appUtils,msg,mem);
                }
            } else {
                txt_empty.setVisibility(View.GONE);
                web_card.setVisibility(View.VISIBLE);

                // ---------- Card front image ----------
                if (mem.geteCardFrontURL() != null && !mem.geteCardFrontURL().equals("")) {
                    // Rounded corners of radius 30 px with no margin are applied to both faces.
                    Picasso.get()
                            .load(mem.geteCardFrontURL())
                            .transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(30, 0))
                            .into(img_card_front);
                }

                // ---------- Card back image ----------
                if (mem.geteCardBackURL() != null && !mem.geteCardBackURL().equals("")) {
                    // String.replace changes every "front" to "back", so ".../card_front.png"
                    // becomes ".../card_back.png".
                    String backUrl = mem.geteCardBackURL().replace("front", "back");

                    Picasso.get()
                            .load(backUrl)
                            .transform(new jp.wasabeef.picasso.transformations.RoundedCornersTransformation(30, 0))
                            .into(img_card_back);
                }


                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                // JavaScript is enabled for the server's HTML template.
                web_card.getSettings().setJavaScriptEnabled(true);
                // The page's transparent body shows whatever lies behind the WebView.
                web_card.setBackgroundColor(Color.TRANSPARENT);
                // This head is built only for the debug log below; the page actually loaded comes
                // from buildCardHtml.
                String htmlHead = "<head> <link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n" +
                        "<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n" +
                        "<style>\n" +
                        "        .text-left {font-family:" + mem.getFont() + "; color: " + mem.getFontcolor() + "; font-size: " + mem.getFontsize() + ";}\n" +
                        "        .label {font-family:" + mem.getFont() + "; color:" + mem.getFontcolor() + "; font-size: " + mem.getFontsize() + ";}\n" +
                        "        .value {font-family:" + mem.getFont() + "; color: " + mem.getFontcolor() + "; font-size:" + mem.getFontsize() + ";}\n" +
                        "        body {background-color: transparent;}\n" +
                        "    </style></head><body>";

                String htmlText = mem.getHtml_template();
                timber.log.Timber.d("HTML Temp" + htmlHead + htmlText + "</body></html>");
                String htmlTemplate = this.buildCardHtml(mem.getFont(), mem.getFontcolor(), mem.getFontsize(), mem.getHtml_template());
                // The asset base URL lets index.css and bootstrap.min.css resolve from the app's
                // assets.
                web_card.loadDataWithBaseURL("file:///android_asset/", htmlTemplate, "text/html", "UTF-8", null);

            }
        }
        // The slide-in runs only with two or more members and when the first one has a card.
        if (this.memberList.size() >= 2) {
            if (!((MemberList)this.memberList.get(0)).getCardType().equals("nocard")) {
                this.animateCardIn();
            }
        }
        if (isAdded()) {
            // The menu is built for member index 0 here, whatever selectedPosition holds.
            loadMenuForMember(0);
        }
        if (this.cardSelectionListener == null) {
            try {
                this.cardSelectionListener = (CardSwipeListener)this.getActivity();
            } catch (ClassCastException cce) {
                throw new ClassCastException(this.getActivity().toString() + " must implement OnHeadlineSelectedListener");
            }
        }

        this.cardSelectionListener.onCardPositionSelected(0);
        this.progressDialog.dismiss();
        if (this.loadingDialog2.isShowing()) {
            this.loadingDialog2.dismiss();
        }
    }

    static void setMultiCardData(HomeFragment fragment, MultiCardReturnObj data) {
        fragment.multiCardData = data;
    }

    /**
     * Same request as fetchChatbotEndorsement with "Chatbot_Log". An "Ok" reply with log entries
     * stores them as JSON in cardExpiryDisplay, a null body shows a generic alert, and every
     * response then opens the chatbot through resetCardState; a failure stops with an alert.
     */
    private void fetchChatbotLog(String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(this.getContext());
        }

        this.progressDialog.show();
        String encryptionKey;
        String key;
        if (this.countryCode.equalsIgnoreCase("COSSB")) {
            EncryptedPrefs.getString(this.getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(this.getContext(), "API_ENCRYPTION_KEY_MY");
            key = CryptoUtils.getKey("SkubbsMY");
        } else {
            EncryptedPrefs.getString(this.getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(this.getContext(), "API_ENCRYPTION_KEY");
            key = CryptoUtils.getKey("Skubbs");
        }

        ChatbotInfoParams params = new ChatbotInfoParams(this.countryCode, "Chatbot_Log", this.companyId);
        CryptoUtils.setKeys(key, encryptionKey);
        retrofit2.Call<ChatbotEndorsementReturnObj> callEndorsement = RetrofitHelper.getAppRetrofit().create(ApiService.class).getChatbotEndorsement(params, msg);
        callEndorsement.enqueue(new retrofit2.Callback<ChatbotEndorsementReturnObj>() {
            public void onResponse(retrofit2.Call<ChatbotEndorsementReturnObj> call, retrofit2.Response<ChatbotEndorsementReturnObj> response) {
                HomeFragment.this.progressDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("Ok")) {
                            List<ChatBotLog> chatbotLog = response.body().getLog();
                            if (chatbotLog != null && chatbotLog.size() > 0) {
                                com.google.gson.Gson json = new com.google.gson.Gson();
                                HomeFragment.this.cardExpiryDisplay = json.toJson(chatbotLog);
                            }
                        }
                    } else {
                        AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (DialogInterface.OnClickListener)null);
                    }
                }

                HomeFragment.resetCardState(HomeFragment.this);
            }

            public void onFailure(retrofit2.Call<ChatbotEndorsementReturnObj> call, Throwable t) {
                HomeFragment.this.progressDialog.dismiss();
                AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (DialogInterface.OnClickListener)null);
            }
        });
    }

    /**
     * Merges the LF profile with the family member record into a FullerUser and saves it;
     * buildFullerUserOf supplies the member id as tag and the account status as accessToken. After
     * saving, saveFullerUser re-enters loadFullerUser with isClickable TRUE, so the telemed flow
     * continues.
     */
    private void buildFullerUser(LFUserInfoReturnObj.Data it, String tag, LFFamilyMemberList resultMember, String accessToken) {
        String name;
        String certificate;
        String gender;
        String birthday;
        String mobile;
        String countryCode;
        String emergencyCountryCode;
        String emergencyMobile;
        String emergencyName;
        String emergencyRelationship;
        String email;
        String companyId;
        String companyName;
        String companyCode;
        String nationality;
        String drugAllergy;
        String addressLine1 = "";
        String addressLine2 = "";
        String addressLine3 = "";
        String postalCode = "";
        if (it.getDeliveryAddress() != null) {
            LFUserInfoReturnObj.Data.DeliveryAddress da = it.getDeliveryAddress();
            addressLine1 = da.getAddressLine1();
            addressLine2 = da.getAddressLine2();
            addressLine3 = da.getAddressLine3();
            postalCode = da.getAddressPostalCode();
        }
        // The delivery address is built first, then the same four variables are reset and reused
        // for the home address.
        FullerUser.DeliveryAddress deliveryAddress = new FullerUser.DeliveryAddress(addressLine1, addressLine2, addressLine3, postalCode);
        addressLine1 = "";
        addressLine2 = "";
        addressLine3 = "";
        postalCode = "";
        if (it.getAddress() != null) {
            LFUserInfoReturnObj.Data.Address a = it.getAddress();
            addressLine1 = a.getAddressLine1();
            addressLine2 = a.getAddressLine2();
            addressLine3 = a.getAddressLine3();
            postalCode = a.getAddressPostalCode();
        }
        FullerUser.Address address = new FullerUser.Address(addressLine1, addressLine2, addressLine3, postalCode);
        // Name rules: a non-empty profile name wins unless the member's non-empty name differs;
        // with no profile name the member's name is used unless it is an empty string, in which
        // case memberList is searched by UUID for a stored name.
        if (it.getFullName() != null && !it.getFullName().isEmpty()) {
            if (resultMember.getFullName() != null && !resultMember.getFullName().isEmpty() && !it.getFullName().equals(resultMember.getFullName())) {
                name = resultMember.getFullName();
            } else {
                name = it.getFullName();
            }
        } else if (resultMember.getFullName() == null || !resultMember.getFullName().isEmpty()) {
            name = resultMember.getFullName();
        } else {
            name = "";
            if (this.memberList != null && this.memberList.size() > 0) {
                for (Iterator iterator = this.memberList.iterator(); iterator.hasNext(); ) {
                    MemberList mem = (MemberList)iterator.next();
                    if (mem.getMemberUUID().equals(resultMember.getMemberID()) && mem.getName() != null && !mem.getName().isEmpty()) {
                        name = mem.getName();
                        break;
                    }
                }
            }
        }
        // The profile certificate is kept unless both values exist, the member NRIC is non-empty
        // and the two differ.
        if (it.getCertificate() == null || resultMember.getNRIC() == null || resultMember.getNRIC().isEmpty() || it.getCertificate().equals(resultMember.getNRIC())) {
            certificate = it.getCertificate();
        } else {
            certificate = resultMember.getNRIC();
        }
        // When both birthdays exist and differ, the member's DOB in dd-MMM-yyyy form is parsed
        // with the US locale and sent as epoch milliseconds; on a parse error the raw DOB string
        // stays.
        if (it.getBirthday() != null && resultMember.getDOB() != null && !resultMember.getDOB().isEmpty() && !it.getBirthday().equals(resultMember.getDOB())) {
            birthday = resultMember.getDOB();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date date = new Date();
            try {
                date = resultMember.getDOB() != null ? dateFormat.parse(resultMember.getDOB()) : date;
                birthday = String.valueOf(date.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            birthday = it.getBirthday();
        }
        // When genders differ the member's text is coded: "Male" → "1", "Female" → "2", anything
        // else → "0".
        if (it.getGender() != null && resultMember.getGender() != null && !resultMember.getGender().isEmpty() && !it.getGender().equals(resultMember.getGender())) {
            gender = resultMember.getGender();
            if (gender.equals("Male")) {
                gender = "1";
            } else if (gender.equals("Female")) {
                gender = "2";
            } else {
                gender = "0";
            }
        } else {
            gender = it.getGender();
        }
        countryCode = it.getCountryCode();
        mobile = it.getMobile();
        email = it.getEmail();
        emergencyCountryCode = "";
        emergencyMobile = "";
        emergencyName = "";
        emergencyRelationship = "";
        if (it.getEmergencyContact() != null) {
            if (it.getEmergencyContact().getCountryCode() != null) {
                emergencyCountryCode = it.getEmergencyContact().getCountryCode();
            }
            if (it.getEmergencyContact().getMobile() != null) {
                emergencyMobile = it.getEmergencyContact().getMobile();
            }
            if (it.getEmergencyContact().getName() != null) {
                emergencyName = it.getEmergencyContact().getName();
            }
            if (it.getEmergencyContact().getRelationship() != null) {
                emergencyRelationship = it.getEmergencyContact().getRelationship();
            }
        }
        companyId = "";
        companyName = "";
        companyCode = "";
        // Without a company object all three company values stay empty; missing id or code fall
        // back to the mobile user's company id, a missing name to the selected member's company
        // name.
        if (it.getCompany() != null) {
            if (it.getCompany().getCompanyId() != null) {
                companyId = it.getCompany().getCompanyId();
            } else {
                companyId = mobileUser.getCompanyID();
            }
            if (it.getCompany().getCompanyName() != null) {
                companyName = it.getCompany().getCompanyName();
            } else {
                companyName = ((MemberList)memberList.get(this.selectedPosition)).getCompanyName();
            }
            if (it.getCompany().getCompanyCode() != null && !it.getCompany().getCompanyCode().isEmpty()) {
                companyCode = it.getCompany().getCompanyCode();
            } else {
                companyCode = this.mobileUser.getCompanyID();
            }
        }
        nationality = "";
        if (it.getNationality() != null) {
            nationality = it.getNationality();
        }
        drugAllergy = "";
        if (it.getDrugAllergy() != null) {
            drugAllergy = it.getDrugAllergy();
        }
        FullerUser.Company company = new FullerUser.Company(companyId, companyName, companyCode);
        FullerUser.EmergencyContact emergencyContact = new FullerUser.EmergencyContact(emergencyName, emergencyRelationship, emergencyCountryCode, emergencyMobile);
        // "1" and "sync" are fixed values passed in these positions.
        FullerUser user = new FullerUser(name, "1", certificate, birthday, gender, countryCode, mobile, email, address, deliveryAddress, emergencyContact, company, "sync", drugAllergy, nationality);
        saveFullerUser(user, tag, resultMember, accessToken);
    }

    static void setPatient(HomeFragment fragment, Patient patient) {
        fragment.patient = patient;
    }

    /**
     * Hidden by loadMemberCount when it is set.
     */
    CardView notification_label;

    private Handler handler = new Handler();

    /**
     * The RealmManager instance stored in onCreateView; loadMembers, applyTheme and tile 25 read
     * users, members, theme and patient from it.
     */
    private RealmManager configManager;

    private boolean flipping = false;

    /**
     * An empty UUID returns at once. The account token is read only to log whether it is set, not
     * its value. The RtmManager login reply goes to LoginCallback with the loading flag, member,
     * bundle and popup flag.
     */
    private void openFamilyCard(String uuid, LFFamilyMemberList member, boolean showLoading, boolean from_popup_change, Bundle bundle) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        String locationServerAccountId = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "accountToken");

        DebugLog.log("LF Token 111: %s", TextUtils.isEmpty(locationServerAccountId) ? "empty" : "set");

        RtmManager.getInstance().loginWithUserId(uuid, new LoginCallback(this, showLoading, member, bundle, uuid, from_popup_change));
    }

    /**
     * Same as openFamilyCard but carries the member position into RetryLoginCallback.
     */
    private void openFamilyCardAt(final String uuid, final LFFamilyMemberList member, final boolean showLoading, final boolean from_popup_change, Bundle bundle, final int position) {

        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        String locationServerAccountId = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "accountToken");

        DebugLog.log("LF Token 111: %s", TextUtils.isEmpty(locationServerAccountId) ? "empty" : "set");

        RtmManager.getInstance().loginWithUserId(uuid, new RetryLoginCallback(this, showLoading, member, bundle, uuid, from_popup_change, position));
    }

    /**
     * Not cancelable by touching outside, so the user has to choose; the positive button runs the
     * logout through logout(), the negative just closes.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage(languageData.getCustomTranslation().getConfirmLogout());
        builder.setPositiveButton(languageData.getCustomTranslation().getTitleLogout().toUpperCase(), (dialog, which) -> logout(dialog, which));
        builder.setNegativeButton(languageData.getCustomTranslation().getCancelLogout().toUpperCase(), null);
        builder.show();
    }

    /**
     * A new progress dialog replaces progressDialog on each call. Only a successful reply with a
     * non-empty access token continues, to fetchChatbotEndorsement with a "Bearer " prefix;
     * everything else just closes the dialog.
     */
    private void requestToken(final String countryCode, String policyNumber, String nric) {
        if (getActivity() != null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        Call<IHPAuthorization> call = service.getToken(countryCode, policyNumber, nric);
        call.enqueue(new Callback<IHPAuthorization>() {
            @Override
            public void onResponse(Call<IHPAuthorization> call, Response<IHPAuthorization> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    IHPAuthorization ihpResponse = response.body();
                    if (ihpResponse != null) {
                        if (ihpResponse.getAccess_token() != null) {
                            if (!ihpResponse.getAccess_token().isEmpty()) {
                                fetchChatbotEndorsement("Bearer " + ihpResponse.getAccess_token());
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<IHPAuthorization> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Passed to the clinic search screens, the chatbot, the flip dialog and the card picker.
     */
    String f1CountryCode = "";

    /**
     * Builds the hotline for the chatbot: AHB uses a fixed number, COSSB the raw hotline, others
     * prefix "+65", so a hotline 12345678 becomes +6512345678. The chatbot is added over the
     * hidden home screen with a back-stack entry so back returns here.
     */
    private void openChatbot() {
        String contactNo;
        if (this.countryCode.equals("AHB")) {
            contactNo = "+6560000000";
        } else {
            if (this.countryCode.equalsIgnoreCase("COSSB")) {
                contactNo = this.patient.getHotlineNo();
            } else {
                contactNo = "+65" + this.patient.getHotlineNo();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("LOGEndorsement", this.cardExpiryDisplay);
        bundle.putString("ClaimEndorsement", this.cardIssuer);
        bundle.putString("f1CountryCode", this.f1CountryCode);
        bundle.putString("contactNumber", contactNo);
        bundle.putString("emailAddr", "");
        ChatbotFragment chatbotFragment = new ChatbotFragment();
        chatbotFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout, chatbotFragment);
        transaction.hide(this);
        transaction.addToBackStack(Home.class.getName());
        transaction.commit();
    }

    private void animateCardIn() {
        // Slides the card 200 px in from the left over 800 ms.
        Animation myAnimationFlip = new TranslateAnimation(-200, 0, 0, 0);
        myAnimationFlip.setDuration(800);
        rl_card.startAnimation(myAnimationFlip);

        // Writing "NO" makes later onResume calls reload the card instead of skipping.
        if (cardHolderName.equals("YES")) {
            EncryptedPrefs.putString(MainActivity.instance, firstKey, "NO");
        }
    }

    /**
     * Recreates the location service. After a permission grant (from_popup_change true) it waits
     * five seconds before showing the selected card, if any cards exist; otherwise it shows at
     * once, so cardColors must hold selectedMemberIndex.
     */
    private void setupCardTimer(boolean from_popup_change) {
        appUtils = new GpsLocationService(getActivity(), from_popup_change);
        if (from_popup_change) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cardColors != null && cardColors.size() > 0) {
                        showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));
                    }
                }
            }, 5000);

        } else {
            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));

        }
    }

    /**
     * Cancels the deferred card load posted on handler. When the "dialog" value is "true" it
     * clears that copy and, with several members, opens the picker; with one member it selects it
     * and reloads the e-cards. Without the flag it reloads whenever any member exists. With the
     * flag set, memberList needs at least one entry for the get(0) call.
     */
    private void refreshMembers() {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        if (cardHolderId != null && cardHolderId.equals("true")) {

            boolean refresh_member_data = cardExpiry != null && cardExpiry.equals("true");
            cardHolderId = "false";
            if (memberList.size() > 1) {
                showCardsDialog(refresh_member_data);
            } else {
                selectedPosition = 0;
                memberList2 = (MemberList) memberList.get(0);
                loadFamilyMembers(memberId, companyId, countryCode, "reload");
                DebugLog.log("Need to reload 2");
            }
        } else {
            if (memberList.size() > 0) {
                loadFamilyMembers(memberId, companyId, countryCode, "reload");
            }
            DebugLog.log("Need to reload 3");
        }
    }

    /**
     * Replaces frame_layout, hides home and records a back-stack entry named after Home, so back
     * restores this screen.
     */
    private void showFragment(Fragment fragment, Bundle args) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (args != null) {
            fragment.setArguments(args);
        }
        transaction.replace(R.id.frame_layout, fragment);
        transaction.hide(this);
        transaction.addToBackStack(Home.class.getName());
        transaction.commit();
    }

    /**
     * Despite its name it requests the member's bank list: it shows progress, gets a token for
     * countryCode and memberId, then calls fetchMemberBankList. The login success dialog calls it
     * when the Patient has bank details.
     */
    private void loadTheme() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        if (progressDialog != null) {
            progressDialog.show();
        }

        final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), countryCode, memberId, (token, error) -> fetchMemberBankList(service, token, error));
    }

    /**
     * Reloads memberList and the user fields from Realm, then the Patient stored under memberId.
     * With loadMembersGroup and a network it also fetches the landing parameters. It then requests
     * the notification count, schedules the announcements one second later, and shows the login
     * success dialog while its preference is not "true".
     */
    private void loadMembers(boolean loadMembersGroup) {
        memberList.clear();

        memberList.addAll(configManager.getMemberList());

        RealmResults<MobileUser> userList = configManager.getMobileUsers();
        // When several users are stored, the fields end up holding the last one. countryCode (the
        // version check's memberType) is read from the "user_type" preference, not the user record.
        for (MobileUser mobileUser : userList) {
            this.mobileUser = mobileUser;
            memberNric = memberId = mobileUser.getRegTo();
            memberIdNo = companyId = mobileUser.getCompanyID();
            countryCode = memberType = type = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
            branchCode = mobileUser.getName();
            cardKey = mobileUser.getOTPEnabled();
        }
        patient = configManager.getPatientByMemberId(memberId);

        if (loadMembersGroup) {
            if (AppUtils.isNetworkAvailable(getContext())) {
                if (countryCode.equalsIgnoreCase("COSSB")) {
                    loadHomePageParams2(memberId, companyId, countryCode, branchCode, cardKey);
                } else {
                    loadHomePageParams(memberId, companyId, countryCode, branchCode, cardKey);
                }
            }
        }

        DebugLog.log("memberList1 size home %s", memberList.size());
        loadMemberCount();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    fetchAnnouncement();
                }
            }
        }, 1000);

        // The dialog's OK button sets "is_login_dialog_shown" to "true", so it appears once per
        // login.
        if (memberList.size() > 0 && (!EncryptedPrefs.getStringOrDefault(getContext(), "is_login_dialog_shown").equalsIgnoreCase("true"))) {
            showLoginSuccessDialog();
        }
    }

    private void requestLocationPermission() {
        // Request code 100. checkLocationSettings runs from onCardTapped without looking at the
        // request code.
        checkPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 100,
                new PermissionCallback() {
            @Override
            public void onCardTapped(int requestCode) {
                // Runs only when both permissions were already granted; after a real request the
                // result arrives in onRequestPermissionsResult case 100.
                HomeFragment.this.checkLocationSettings();
            }
        });
    }

    /**
     * Applies the stored theme. prepareThemeViews binds the MainActivity views, which sets
     * toolbar. A primary colour other than the fixed default tints the menu icon and chatbot icon;
     * the second block recolours footer, body, search box, texts and panels. A malformed colour
     * string makes Color.parseColor throw IllegalArgumentException; only the toolbar tint sits
     * inside a try.
     */
    private void applyTheme() {
        appTheme = configManager.getAppTheme();

        if (appTheme != null) {
            prepareThemeViews();
            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                cachedNric = appTheme.getPrimaryColor();
                if (!cachedNric.equals("#650077")) {
                    try {
                        // Retrieve and tint the navigation icon
                        Drawable navigationIcon = AppCompatResources.getDrawable(getActivity(), R.drawable.ic_baseline_menu_24);
                        Drawable wrappedDrawable = DrawableCompat.wrap(navigationIcon);
                        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(appTheme.getPrimaryColor()));
                        toolbar.setNavigationIcon(wrappedDrawable);
                        MainActivity.instance.setupToolbar(toolbar, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Drawable chatIconDrawable = this.iv_chatbot_icon.getDrawable();
                    chatIconDrawable.setColorFilter(Color.parseColor(this.cachedNric), PorterDuff.Mode.SRC_ATOP);
                }
            }
            // cachedNric starts empty, so with no primary colour in the theme this block still
            // runs.
            if (!this.cachedNric.equals("#650077")) {
                if (appTheme.getFooterBG() != null && !appTheme.getFooterBG().isEmpty()) {
                    this.ln_copyright.setBackgroundColor(Color.parseColor(this.appTheme.getFooterBG()));
                }
                if (appTheme.getFooterTxt() != null && !appTheme.getFooterTxt().isEmpty()) {
                    this.txt_copyright.setTextColor(Color.parseColor(this.appTheme.getFooterTxt()));
                }
                if (appTheme.getHOME_bodyBG() != null && !appTheme.getHOME_bodyBG().isEmpty()) {
                    this.rl_home_main.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_bodyBG()));
                    this.rl_grid_lower.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_bodyBG()));
                }
                if (appTheme.getSecondaryColor() != null && !appTheme.getSecondaryColor().isEmpty()) {
                    this.fm_search.setBackgroundColor(Color.parseColor(this.appTheme.getSecondaryColor()));
                }
                if (appTheme.getHOME_bodyTopTxt() != null && !appTheme.getHOME_bodyTopTxt().isEmpty()) {
                    this.txt_client_name.setTextColor(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()));
                    this.txt_date.setTextColor(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()));
                    this.tv_tap_zoom.setTextColor(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()));
                    TextViewCompat.setCompoundDrawableTintList(this.tv_tap_zoom, ColorStateList.valueOf(Color.parseColor(this.appTheme.getHOME_bodyTopTxt())));
                    this.tv_member_list.setTextColor(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()));
                    this.tv_member_list.getBackground().setColorFilter(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()), PorterDuff.Mode.SRC_ATOP);
                    this.tv_tap_flip.setTextColor(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()));
                    this.v_flip.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_bodyTopTxt()));
                }
                if (appTheme.getHOME_expBG() != null && !appTheme.getHOME_expBG().isEmpty()) {
                    this.ll_sub_1.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_2.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_3.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_4.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_5.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_1.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_2.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_3.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_6.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_8.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_9.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_4.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    this.ll_sub_grid_5.setBackgroundColor(Color.parseColor(this.appTheme.getHOME_expBG()));
                    ImageViewCompat.setImageTintList(img_row_grid_1, ColorStateList.valueOf(Color.parseColor(appTheme.getHOME_expBG())));
                    ImageViewCompat.setImageTintList(img_row_grid_2, ColorStateList.valueOf(Color.parseColor(appTheme.getHOME_expBG())));
                    ImageViewCompat.setImageTintList(img_row_grid_3, ColorStateList.valueOf(Color.parseColor(appTheme.getHOME_expBG())));
                    ImageViewCompat.setImageTintList(img_row_grid_4, ColorStateList.valueOf(Color.parseColor(appTheme.getHOME_expBG())));
                    ImageViewCompat.setImageTintList(img_row_grid_5, ColorStateList.valueOf(Color.parseColor(appTheme.getHOME_expBG())));
                }

                if (appTheme.getHOME_icon() != null && !appTheme.getHOME_icon().isEmpty()) {
                    // This colour tints every themed tile icon in loadMenuForMember.
                    chatbotInput = appTheme.getHOME_icon();
                }
            }
        } else {
            // apply default color
            try {
                // Without a theme the untinted menu icon is set.
                toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_menu_24));
                MainActivity.instance.setupToolbar(toolbar, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name it loads the member's e-cards: after a token it calls loadMultipleEcards
     * with the branchCode parameter as the member type. Callers pass countryCode there and
     * "reload" as the type argument, which becomes the tag.
     */
    private void loadFamilyMembers(final String memberId, String companyId, String branchCode, String type) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), branchCode, memberId, (token, error) -> loadMultipleEcards(branchCode, companyId, memberId, service, type, token, error));
    }

    /**
     * Pending ticks are removed before posting, so there is one countdown; a single announcement
     * does not rotate.
     */
    private void scheduleFlip() {
        announcementHandler.removeCallbacks(announcementRunnable);
        if (isAdded()) {
            if (announcements.size() > 1) {
                announcementHandler.postDelayed(announcementRunnable, 5000);
            }
        }
    }

    /**
     * Hides the badge, then requests notifications with the current year as the last id.
     */
    private void loadMemberCount() {
        if (isAdded()) {
            if (notification_label != null) {
                notification_label.setVisibility(View.GONE);
            }
        }

        if (AppUtils.isNetworkAvailable(getActivity())) {
            int year = Calendar.getInstance().get(Calendar.YEAR);
            final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
            AppUtils.requestToken(getContext(), mobileUser.getMembertype(), mobileUser.getRegTo(), (token, error) -> loadNotificationMsg(service, year, token, error));
        }

    }

    private void applyLabels() {

        tv_tap_zoom.setText(languageData.getEcard().getTaptozoom());
        tv_tap_flip.setText(languageData.getEcard().getTaptoflip());
        tv_member_list.setText(languageData.getEcard().getSelect());
        edit_home_search.setHint(languageData.getClinics().getSearchClinics());

    }

    /**
     * QR tile handler: replaces loadingDialog2 and requests the PDPA declaration after a token;
     * offline it shows a toast instead.
     */
    private void loadLogoutStatus() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
            }
            loadingDialog2 = AppUtils.createProgressDialog(getActivity());
            loadingDialog2.show();

            final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);

            AppUtils.requestToken(getContext(), mobileUser.getMembertype(), mobileUser.getRegTo(), (token, error) -> {
                loadPdpaDeclaration(service, token, error);
            });
        } else {
            Toast.makeText(getActivity(), languageData.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The current dot is pink and the rest grey; the resource is cleared to 0 before setting it.
     */
    private void updatePageIndicators(int current_page, List<View> indicators) {
        for (int x = 0; x < indicators.size(); x++) {
            View view = indicators.get(x);
            ImageView imageView = view.findViewById(R.id.img_indicator);
            if (x == current_page) {
                imageView.setImageResource(0);
                imageView.setImageResource(R.drawable.ic_point_pink);
            } else {
                imageView.setImageResource(0);
                imageView.setImageResource(R.drawable.ic_point_grey);
            }
        }
    }

    /**
     * Last country code loadCountryCard matched; stays as before when the fallback branch runs.
     */
    String cardCountry = "";

    String balance = "0.00";

    boolean isUpdated = false;

    private boolean isProcessing = false;

    // Shows the membership card images and details for the given country code
    private void loadCountryCard(String country, MultiCardReturnObj.Members members) {
        // HK is matched ignoring case, the other codes exactly. Each known country uses fixed
        // front and back artwork, a text colour and a top offset for the HTML block: HK black at
        // 48%, SG white at 40%, MY white at 20%, ID black at 20%, PH black at 40%.
        if (country.equalsIgnoreCase("HK")) {
            cardCountry = "HK";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/HK_membership card_front.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/HK_membership card_back.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(Color.TRANSPARENT);
            String html = buildCountryCardHtml(members.getFont(), "#000000", members.getFontsize(), members.getHtml_template(), "48%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("SG")) {
            cardCountry = "SG";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/SG_membership card_front.PNG")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/SG_membership card_back.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(Color.TRANSPARENT);
            String html = buildCountryCardHtml(members.getFont(), "#ffffff", members.getFontsize(), members.getHtml_template(), "40%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("MY")) {
            cardCountry = "MY";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/MS_membership card_front.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/MS_membership card_back.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(Color.TRANSPARENT);
            String html = buildCountryCardHtml(members.getFont(), "#ffffff", members.getFontsize(), members.getHtml_template(), "20%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("ID")) {
            cardCountry = "ID";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/ID_membership card_front.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/ID_membership card_back.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(Color.TRANSPARENT);
            String html = buildCountryCardHtml(members.getFont(), "#000000", members.getFontsize(), members.getHtml_template(), "20%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else if (country.equals("PH")) {
            cardCountry = "PH";
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load("https://cards.example/MobileApp/images/PH_membership card_front.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_front);
            Picasso.get().load("https://cards.example/MobileApp/images/PH_membership card_back.png")
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(Color.TRANSPARENT);
            String html = buildCountryCardHtml(members.getFont(), "#000000", members.getFontsize(), members.getHtml_template(), "40%");
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        } else {
            // Unknown country: fall back to the card URLs and colours sent by the server
            AppUtils.showErrorAlert(getActivity(), "Warning", "There is a problem on getting your country location", "Ok", null);
            txt_empty.setVisibility(View.GONE);
            web_card.setVisibility(View.VISIBLE);
            Picasso.get().load(members.geteCardFrontURL()).transform(new RoundedCornersTransformation(30, 0)).into(img_card_front);
            // The back URL is the front URL with every "front" replaced by "back".
            Picasso.get().load(members.geteCardBackURL().replace("front", "back"))
                    .transform(new RoundedCornersTransformation(30, 0)).into(img_card_back);
            web_card.setWebViewClient(new WebViewClient());
            web_card.setVerticalScrollBarEnabled(true);
            web_card.getSettings().setJavaScriptEnabled(true);
            web_card.setBackgroundColor(Color.TRANSPARENT);
            // Built only for the debug log; the loaded page comes from buildCardHtml.
            String htmlHead = "<head> <link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n<style>\n        .text-left {font-family:"
                    + members.getFont() + "; color: " + members.getFontcolor() + "; font-size: " + members.getFontsize()
                    + ";}\n        .label {font-family:" + members.getFont() + "; color:" + members.getFontcolor()
                    + "; font-size: " + members.getFontsize() + ";}\n        .value {font-family:" + members.getFont()
                    + "; color: " + members.getFontcolor() + "; font-size:" + members.getFontsize()
                    + ";}\n        body {background-color: transparent;}\n    </style></head><body>";
            String htmlTemplate = members.getHtml_template();
            DebugLog.Debug("HTML Temp" + (htmlHead + htmlTemplate + "</body></html>"));
            String html = buildCardHtml(members.getFont(), members.getFontcolor(), members.getFontsize(), members.getHtml_template());
            web_card.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        }
    }

    static void displayMemberCardOf(HomeFragment fragment, String country, MultiCardReturnObj.Members members) {
        fragment.displayMemberCard(country, members);
    }

    /**
     * Fetches the LF profile of a family member and routes on it. A success with "data=null" opens
     * TelePersonalFragment; with an emergency contact, a clickable call continues to the on-demand
     * check when a real account token exists or re-logs in otherwise, and a non-clickable call
     * builds and saves a FullerUser first; without an emergency contact the user is asked to fill
     * the profile. AUTH_401 re-logs the selected member; other codes show the server's code and
     * message.
     */
    private void loadFullerUser(String memberID, LFFamilyMemberList member, Boolean isClickable, String accountStatus) {
        if (progressDialog == null && getActivity() != null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        if (progressDialog != null) progressDialog.show();
        ApiService apiService = RetrofitHelper.getFullertonRetrofit().create(ApiService.class);
        String authorization = EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY");
        Call<LFUserInfoReturnObj> loginUser = apiService.getFullerUserInfo(authorization, "CLIENT_PLACEHOLDER", memberID);

        loginUser.enqueue(new Callback<LFUserInfoReturnObj>() {
            @Override
            public void onResponse(Call<LFUserInfoReturnObj> call, Response<LFUserInfoReturnObj> response) {
                if (progressDialog != null) progressDialog.dismiss();
                if (response.isSuccessful()) {
                    String code = response.body().getCode();
                    if (code.equals("SUC_200")) {
                        // The check searches the body's toString output for "data=null" rather
                        // than testing getData().
                        if (response.body().toString().contains("data=null")) {
                            // No profile data returned -> open personal details
                            Gson gsonHelper = new Gson();
                            String mbrString = gsonHelper.toJson(member);


                            Fragment fragment = new TelePersonalFragment();
                            Bundle args = new Bundle();
                            args.putString("lfMember", mbrString);

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragment.setArguments(args);
                            transaction.replace(R.id.frame_layout_main, fragment);
                            transaction.hide(HomeFragment.this);
                            transaction.addToBackStack(HomeFragment.class.getName());
                            transaction.commit();
                            return;
                        } else {

                            Gson gsonHelper = new Gson();
                            String profileString = gsonHelper.toJson(response.body().getData());
                            String mbrString = gsonHelper.toJson(member);
                            Bundle args = new Bundle();
                            args.putString("userData", profileString);
                            args.putString("lfMember", mbrString);

                            if (response.body().getData().getEmergencyContact() != null) {
                                if (isClickable) {
                                    String authorization = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");
                                    // The token must be non-empty and not the literal
                                    // "defaultValue".
                                    if (authorization != null && !authorization.isEmpty() && !authorization.equalsIgnoreCase("defaultValue")) {
                                        HomeFragment.loadFamilyCard(HomeFragment.this, member, args, accountStatus);
                                    } else {
                                        ActivityRefreshHelper.refresh(getActivity());
                                        if (member != null) {
                                            HomeFragment.openFamilyCardOf(HomeFragment.this, member.getMemberID(), member, true, false, args);
                                        }
                                    }
                                } else {
                                    // The save path calls back into this method with isClickable
                                    // TRUE, so the second pass takes the branch above.
                                    HomeFragment.buildFullerUserOf(HomeFragment.this, response.body().getData(), memberID, member, accountStatus);
                                }
                            } else {
                                // Without an emergency contact, Proceed opens TeleProfileFragment
                                // over home with the profile and member JSON.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setCancelable(false);
                                builder.setMessage("Kindly fill up your Emergency contact details first");
                                builder.setPositiveButton("Proceed", (dialog, which) -> {
                                    Fragment fragment = new TeleProfileFragment();
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragment.setArguments(args);
                                    transaction.add(R.id.frame_layout_main, fragment);
                                    transaction.hide(HomeFragment.this);
                                    transaction.addToBackStack(HomeFragment.class.getName());
                                    transaction.commit();
                                });
                                builder.setNegativeButton(HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getCancelLogout().toUpperCase(), null);

                                builder.show();
                            }
                        }


                    } else {
                        String message = response.body().getMessage();

                        // A 401 retries the login for the member at selectedPosition in
                        // memberList, not for the member passed in.
                        if (code.equals("AUTH_401")) {
                            Context context = getActivity();
                            ActivityRefreshHelper.refresh(context);

                            HomeFragment.openFamilyCardOf(HomeFragment.this,
                                    ((MemberList) HomeFragment.getMemberCards(HomeFragment.this).get(HomeFragment.getSelectedPosition(HomeFragment.this))).getMemberUUID(),
                                    member, false, false, null);
                        } else {
                            AppUtils.showErrorAlert(getActivity(), code, message, HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "", HomeFragment.getLanguageData(HomeFragment.this).getAlerts().getNoserver(), HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<LFUserInfoReturnObj> call, Throwable t) {
                if (progressDialog != null) progressDialog.dismiss();

                AppUtils.showErrorAlert(getActivity(), "", HomeFragment.getLanguageData(HomeFragment.this).getAlerts().getNoserver(), HomeFragment.getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }
        });


    }

    /**
     * Splits the theme icons into three lists: "Home Page", "Panel Dropdown", and claim-menu
     * icons, the last only when the home icons include "Claims". With no theme or an empty icon
     * list the method returns and the previous lists stay.
     */
    private void loadIconLists() {
        if (appTheme != null && appTheme.getIconsList() != null && appTheme.getIconsList().size() > 0) {
            bankList.clear();
            bankList = IconHelper.filterIconsByCategory(appTheme.getIconsList(), "Home Page");

            familyMemberList.clear();
            familyMemberList = IconHelper.filterIconsByCategory(appTheme.getIconsList(), "Panel Dropdown");


            announcementList.clear();
            if (bankList != null && bankList.size() > 0 && IconHelper.containsIconLabel(bankList, "Claims")) {
                announcementList = IconHelper.findIconsByCategoryAndLabel(appTheme.getIconsList(), "Claim", "Menu");
            }

        }
    }

    static void buildFullerUserOf(HomeFragment fragment, LFUserInfoReturnObj.Data data, String memberID, LFFamilyMemberList member, String accountStatus) {
        fragment.buildFullerUser(data, memberID, member, accountStatus);
    }

    /**
     * Rebuilds the announcement pager: underlines "view all", recreates one dot per announcement,
     * sizes the pager from the screen width, and starts the carousel when there is at least one
     * item.
     */
    private void setupAnnouncements() {
        txt_view_all_announcement.setPaintFlags(txt_view_all_announcement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ln_dot_layout_announcement.removeAllViews();
        cardItems.clear();


        // --- Setup ViewPager2 ---
        AnnouncementAdapter adapter = new AnnouncementAdapter(announcements, new AnnouncementAdapter.OnAnnouncementClickListener() {
            @Override
            public void onAnnouncementClicked(Announcement.CltAnnc item) {
                MainActivity.instance.showActionFragment("announcement", item.getAnnouncementID());
            }
        });
        viewPager_announcement.setAdapter(adapter);
        viewPager_announcement.setClipToPadding(false);
        viewPager_announcement.setClipChildren(false);


        // Three offscreen pages stay laid out; child 0 of ViewPager2 is its inner RecyclerView,
        // whose overscroll glow is turned off.
        viewPager_announcement.setOffscreenPageLimit(3);
        viewPager_announcement.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // API 30 and up read the real display size, older versions use the default display's
        // getMetrics.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Display display = MainActivity.instance.getDisplay();
            if (display != null) {
                display.getRealMetrics(displayMetrics);
            }
        } else {
            MainActivity.instance.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
        int screenWidth = displayMetrics.widthPixels;
        int margins = dpToPx(15) + dpToPx(15);
        int itemWidth = screenWidth - margins; // each card width
        // Height keeps a 360:1416 ratio to the card width. A 1080 px screen at density 3 has 45 +
        // 45 px margins, a width of 990 and a height of 360 × 990 / 1416 = 251.7, stored as 251.
        double heightPx = (360 * itemWidth) / 1416.0f;

        viewPager_announcement.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) heightPx));

        // --- page transformer: margin between pages ---
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        // 20 px gap between adjacent pages.
        compositeTransformer.addTransformer(new MarginPageTransformer(20));

        viewPager_announcement.setPageTransformer(compositeTransformer);

        // --- Add dots ---
        for (int i = 0; i < announcements.size(); i++) {
            View dot = getLayoutInflater().inflate(R.layout.layout_card_indicator, null);
            ImageView img_indicator = (ImageView) dot.findViewById(R.id.img_indicator);
            if (i == 0) {
                img_indicator.setImageResource(R.drawable.current_dot);
            } else {
                img_indicator.setImageResource(R.drawable.under_current_dot);
            }

            ln_dot_layout_announcement.addView(dot);
            cardItems.add(dot);
        }
        // On a swipe or an automatic change it records the page, repaints the dots and restarts
        // the five-second countdown, so a manual swipe delays the next automatic flip.
        viewPager_announcement.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                HomeFragment.getHandler(HomeFragment.this).removeCallbacks(HomeFragment.getRunnable(HomeFragment.this));
                HomeFragment.setSelectedCardIndex(HomeFragment.this, position);

                HomeFragment.updateCardList(HomeFragment.this, position, HomeFragment.getCardItems(HomeFragment.this));

                HomeFragment.restartFlip(HomeFragment.this);
            }
        });


        // The strip is shown and the carousel started only when there is at least one
        // announcement.
        if (announcements.size() > 0) {
            announcementLoaded = true;
            ln_announcement.setVisibility(View.VISIBLE);
            scheduleFlip();
        } else {
            ln_announcement.setVisibility(View.GONE);
        }


    }

    static void openFamilyCardOf(HomeFragment fragment, String memberID, LFFamilyMemberList member, boolean isClickable, boolean isRetry, Bundle args) {
        fragment.openFamilyCard(memberID, member, isClickable, isRetry, args);
    }

    String cardType;

    /**
     * Replaced by loadLanguage with the stored language code.
     */
    String languageCode = "id";

    private Handler delayHandler = new Handler();

    /**
     * The telemed terms dialog; onDestroyView closes it.
     */
    public Dialog alertDialog2;

    int cardPosition;

    private List itemList = new ArrayList<>();

    private List pageList = new ArrayList<>();

    private int lastPosition = -1;

    boolean isFlipped = false;

    boolean isZoomed = false;

    /**
     * Looks up views in MainActivity's layout through its static instance, shows the toolbar, home
     * icon and card container and hides the rest. A missing view throws, the exception is printed,
     * and the remaining lines do not run. applyTheme needs toolbar from here, which is why
     * onCreateView calls this first.
     */
    private void bindMainActivityViews() {
        try {
            View navPrev = MainActivity.instance.findViewById(R.id.nav_prev);
            View navNext = MainActivity.instance.findViewById(R.id.nav_next);
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            toolbar.setElevation(0);
            View headerPanel = MainActivity.instance.findViewById(R.id.header_panel);
            hintView = MainActivity.instance.findViewById(R.id.hint_view);
            cardView = MainActivity.instance.findViewById(R.id.card_view);
            View convertPanel = MainActivity.instance.findViewById(R.id.convert_panel);
            ImageView home = MainActivity.instance.findViewById(R.id.home);
            ImageView back = MainActivity.instance.findViewById(R.id.back);
            cardContainer = MainActivity.instance.findViewById(R.id.card_container);
            cardView2 = MainActivity.instance.findViewById(R.id.card_view2);
            statusText = MainActivity.instance.findViewById(R.id.status_text);
            toolbar.setVisibility(View.VISIBLE);
            convertPanel.setVisibility(View.GONE);
            home.setVisibility(View.VISIBLE);
            headerPanel.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
            navPrev.setVisibility(View.GONE);
            navNext.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            cardContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-screen dialog after login with company name and user id; the id is hidden when the
     * "is_singpass" preference is "yes". OK records acceptance and that the dialog was shown, then
     * requests the bank list when the Patient has bank details.
     */
    private void showLoginSuccessDialog(){
        Dialog alertDialog1 = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        alertDialog1.setCancelable(true);
        alertDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog1.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        alertDialog1.setContentView(R.layout.success_login);
        RelativeLayout card_list =  alertDialog1.findViewById(R.id.rlt_card);
        TextView txt_company = alertDialog1.findViewById(R.id.txt_company);
        TextView txt_id = alertDialog1.findViewById(R.id.txt_user_id);
        TextView txt_success = alertDialog1.findViewById(R.id.txt_success);
        TextView txt_ok = alertDialog1.findViewById(R.id.txt_ok);
        ImageView close = alertDialog1.findViewById(R.id.img_close);
        alertDialog1.findViewById(R.id.logo);
        txt_success.setText(languageData.getSuccess_login().getSuccess());
        txt_ok.setText(languageData.getSuccess_login().getOk());
        txt_company.setText(branchCode.trim());
        txt_id.setText("User ID:" + EncryptedPrefs.getStringOrDefault(getContext(),"logged_in_user_id"));
        if(EncryptedPrefs.getStringOrDefault(getContext(),"is_singpass").equalsIgnoreCase("yes"))
            txt_id.setVisibility(View.GONE);
            else
            txt_id.setVisibility(View.VISIBLE);
        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            txt_company.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
            txt_id.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
            txt_success.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
            txt_ok.setBackgroundColor(Color.parseColor(appTheme.getPrimaryColor()));
            txt_ok.setTextColor(Color.WHITE);

        }
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EncryptedPrefs.putString(getContext().getApplicationContext(), "pdpaAccept", "true");
                EncryptedPrefs.putString(getContext().getApplicationContext(), "is_login_dialog_shown", "true");
                alertDialog1.dismiss();
                if(getPatient(HomeFragment.this) != null && getPatient(HomeFragment.this).isHasbankDetails())
                {
                    loadThemeFromFragment(HomeFragment.this);
                }
            }
        });

        alertDialog1.show();
    }

    /**
     * Builds the Patient from the landing string like parseLandingParams. When the landing string
     * contains "TelemedLF" and member info exists, it starts the LF member verification first
     * instead. Field 7 is the member hotline, field 8 the COSSB category, field 10 the language
     * code, and "yes" in field 15 opens the telemed terms dialog; field 9 of the member info gives
     * the default card URL.
     */
    private void loadPatientCard(String memberinfo, String landingInfo){

        List<LandPgParam> params = new ArrayList<>();

        if(landingInfo != null && landingInfo.contains("TelemedLF") && memberinfo != null){

            startVerification(memberId, companyId, countryCode, cardKey, memberinfo, landingInfo);
        }else {
            rl_card.setVisibility(View.VISIBLE);
            rl_home_main.setVisibility(View.VISIBLE);

            // Reaching here with a null landingInfo throws on split; the TelemedLF test above only
            // checks it for null in combination with member info.
            String[] data = landingInfo.split(Pattern.quote("$$"));
            String[] details;
            if(memberinfo != null){
                details = memberinfo.split(Pattern.quote("$$"));
            }else {
                details = null;
            }
            String CoSSBCategory = "";
            String defCardUrl = "";
            String memberHotline = "-";
            String hotline = "";
            String lang = "";
            String claimsub_e = "";
            boolean hasDental = false;
            boolean hasTelemedLF = false;
            boolean hasGP = false;
            boolean hasSpecialist = false;
            boolean hasTCM = false;
            boolean hasQR = false;
            boolean hasIP = false;
            boolean hasClaimSubmit = false;
            boolean hasWICA = false;
            boolean hasPhysio = false;
            boolean hasOptical = false;
            boolean hasTelemedDA = false;
            boolean hasHeal = false;
            boolean hasElog = false;
            boolean hasDefault = true;
            boolean issueCard = false;
            boolean singleCompany = true;
            boolean hasMarketPlace = false;
            boolean hasFitness = false;
            boolean hasHs = false;
            boolean hasPsychiatrist = false;
            boolean hasPartners = false;
            boolean hasF1Enabled = false;
            boolean hasMultiLanguage = false;
            boolean hasChat = false;
            boolean hasDefCardUrl = false;
            boolean hasBankInfoEdit = false;

            if (details != null && details.length > 0) {
                for (String display : details) {
                    DebugLog.log("details %s", display.split("::").length);
                    String[] value = display.split("::");
                    if (value.length > 9) {
                        if (value[9] != null && !value[9].equals("")) {
                            defCardUrl = value[9].replace(" ", "%20");
                            hasDefCardUrl = true;
                        }
                    }
                }
            }

            if (data.length > 0) {
                for (String dt : data) {
                    String[] itemized = dt.split("::");
                    // Each record needs at least four "::" fields or this line throws.
                    params.add(new LandPgParam(itemized[0], itemized[1], itemized[2], itemized[3]));
                    if (itemized.length > 7) {
                        if (itemized[7] != null && !itemized[7].equalsIgnoreCase(""))
                            memberHotline = itemized[7];
                    }

                    if(itemized.length > 8) {
                        if(itemized[8] != null && !itemized[8].equalsIgnoreCase("") && countryCode.equals("COSSB")) {
                            CoSSBCategory = itemized[8];
                        }
                    }
                    if (itemized.length > 10) {
                        if (itemized[10] != null && !itemized[10].equalsIgnoreCase("")) {
                            lang = itemized[10];
                        }

                    }
                    if(itemized.length > 15){
                        if(itemized[15] != null && itemized[15].equalsIgnoreCase("yes")) {
                            // Shown once for each record whose field 15 is "yes".
                            showTelemedDialog();
                        }
                    }
                }
                LandPgParam landPgParam = params.get(0);

                hotline = landPgParam.getHotline();
                claimsub_e = landPgParam.getClaimSubmitE();
                hasClaimSubmit = claimsub_e.contains("Yes");
                String clinics = landPgParam.getClinicTypeE();
                hasGP = clinics.contains("GP");
                hasSpecialist = clinics.contains("Specialist");
                hasDental = clinics.contains("Dental");
                hasTCM = clinics.contains("TCM");
                hasIP = clinics.contains("IP");
                hasTelemedLF = clinics.contains("TelemedLF");
                hasTelemedDA = clinics.contains("TelemedDA");
                hasPhysio = clinics.contains("Physio");
                hasOptical = clinics.contains("Optical");
                hasGP = clinics.contains("GP");
                hasQR = clinics.contains("QR");
                hasHeal = clinics.contains("Heal");
                hasElog = clinics.contains("eLOG");
                hasWICA = clinics.contains("WICA");
                hasFitness = clinics.contains("Fitness");
                hasMarketPlace = clinics.contains("MarketPlace");
                hasHs = clinics.contains("HS");
                hasPsychiatrist = clinics.contains("PSYCHIATRIST");
                clinics.contains("Vaccine");
                hasPartners = clinics.contains("CorpPartners");
                hasMultiLanguage = clinics.contains("MultiLanguage");
                hasChat = clinics.contains("Chat");
                hasBankInfoEdit = clinics.contains("EditBankInfo");


            }
            // issueCard counts the clinic flags but not the telemed ones, unlike hasData in
            // parseLandingParams.
            if (hasDental || hasSpecialist || hasDental || hasTCM || hasIP
                    || hasPhysio || hasOptical || hasGP || hasPhysio || hasWICA || hasFitness || hasHs || hasPsychiatrist)
                issueCard = true;
            // The first GP flag keeps the clinic value; the COSSB override below only changes the later one
            boolean showGP = hasGP;
            // OTP-enabled value of the mobile user compared with "yes" ignoring case.
            boolean hasCardKey = cardKey.equalsIgnoreCase("yes");
            // AHB turns partners, F1, claims, the default flag and singleCompany off and forces
            // issueCard; COSSB sets F1 from the category, clears the later GP flag and enables
            // partners.
            if(countryCode.equals("AHB")) {
                issueCard = true;
                hasPartners = false;
                hasF1Enabled = false;
                hasClaimSubmit = false;
                hasDefault = false;
                singleCompany = false;
            } else if(countryCode.equals("COSSB")) {
                hasF1Enabled = CoSSBCategory.equalsIgnoreCase("F1Enabled");
                hasGP = false;
                hasPartners = true;
            }

            Gson gsonHelper = new Gson();
            RealmManager realmManager = RealmManager.getInstance();

            if (patient != null) {
                patient = null;
            }

            // Same constructor slot layout as parseLandingParams, with different sources in
            // several slots: field 7 fills the same slot as there, while the string before the
            // bank-edit flag comes from field 10 here and field 9 there.
            PatientItem returnObject = new PatientItem(memberId, showGP, hasSpecialist, hasDental, hasTCM, hasClaimSubmit, claimsub_e,
                    true, hasCardKey, hasPartners, hasDefault, issueCard, singleCompany, hasDefCardUrl, hasPhysio, hasOptical, hasTelemedDA,
                    hasTelemedLF, defCardUrl, memberHotline, hotline, null, hasQR, hasIP,
                    hasHeal, hasGP, hasF1Enabled, hasElog, hasWICA, hasMarketPlace, hasFitness, hasHs, hasPsychiatrist, false, hasMultiLanguage, hasChat, lang, hasBankInfoEdit);

            patient = gsonHelper.fromJson(gsonHelper.toJson(returnObject), Patient.class);

            // The patient is stored under memberId before the card loads one second later.
            // The runnable has its own field, so the announcement strip's reset never removes it.
            realmManager.savePatient(patient, memberId);
            // After one second the static showCardMessage runs fetchCardForMember with memberId
            // and countryCode; countryCode and type both come from the "user_type" preference.
            announcementHandler.postDelayed(cardLoadRunnable = new Runnable() {
                @Override
                public void run() {
                    showCardMessage(HomeFragment.this, getMemberId(HomeFragment.this), getCountryCode(HomeFragment.this));
                }
            }, 1000);

        }

    }

    static void callOpenFamilyCardAt(HomeFragment fragment, String text, LFFamilyMemberList list, boolean flagOne,
            boolean flagTwo, Bundle bundle, int index) {
        fragment.openFamilyCardAt(text, list, flagOne, flagTwo, bundle, index);
    }

    /**
     * The zoom is AppUtils.pxToDp of the front image's width divided by 350: 350 gives 1.0, 300
     * gives about 0.857. Before the image is measured its width is 0, which gives a zoom of 0.
     */
    private String buildCardHtml(final String fontname, final String fontcolor, final String fontsize, final String data) {

        double zoomlevel = (double) AppUtils.pxToDp(getContext(), img_card_front.getWidth()) / 350;
        // The viewport uses the raw scale, the card content is capped at 1.0
        double cappedZoom = zoomlevel >= 1.0 ? 1.0 : zoomlevel;


        return "<!DOCTYPE html>\n" +
                "<html lang='en'>" +
                "<head> " +
                "<meta name='viewport' content='width=device-width, initial-scale=" + zoomlevel + ", maximum-scale=" + zoomlevel + ", minimum-scale=" + zoomlevel + ", user-scalable=no'>\n" +
                "<link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n" +
                "<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n" +
                " <style>\n" +
                "    \n" +
                "        *{font-family: " + fontname + "; font-size: " + fontsize + "}\n" +
                "        body{background-color:transparent}\n" +
                "        .row{display:-webkit-box;display:-webkit-flex;display:-ms-flexbox;display:flex;-webkit-flex-wrap:wrap;-ms-flex-wrap:wrap;flex-wrap:wrap}\n" +
                "        .label{font-size:0.8rem}\n" +
                "        .value{font-size:0.8rem}\n" +
                "        .card-details{position:absolute;top:0;left:0;height:100%;width:calc(100%-75px);padding:15px;touch-action:none!important;padding-top:2.2rem}\n" +
                "        .card-details .dynamic-card{height:100%;position:relative;overflow:scroll;}\n" +
                "        .card-details .dynamic-card\n        .row{position:absolute;font-size:0.8rem;line-height:1.1;}\n" +
                "        .card-details \n" +
                "        .dynamic-card \n" +
                "        .label{padding-bottom:2px;}</style>" +
                "</head>" +
                "<body>" +
                "<div class='card-details row' style='width:100% !important; align-items: flex-end;color:" + fontcolor + ";zoom: " + cappedZoom + ";'>\n" +
                data +
                "</div>" +
                "</body>" +
                "</html>";
    }

    /**
     * Full-screen, non-cancelable terms dialog; tapping its body launches the e-card app or its
     * store page. An open alertDialog3 is closed first so two dialogs do not stack.
     */
    private void showTelemedDialog() {
        Context cntx = getContext();
        if(cntx != null) {
            alertDialog2 = new Dialog(cntx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            alertDialog2.setCancelable(false);

            alertDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog2.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
            alertDialog2.setContentView(R.layout.telemedicine_termscondions_popup);

            TextView txtTitle = alertDialog2.findViewById(R.id.txt_title);

            RelativeLayout rltTeleMed = alertDialog2.findViewById(R.id.rlt_teleMed);
            TextView txt_telemed = alertDialog2.findViewById(R.id.txt_telemed);
            txtTitle.setText(getResources().getString(R.string.teleMed_screen_title));
            txtTitle.setTypeface(AppUtils.loadRegularFont(cntx));
            txt_telemed.setTypeface(AppUtils.loadRegularFont(cntx));
            txt_telemed.setText(getResources().getString(R.string.teleMed_terms_conditions));
            rltTeleMed.setOnClickListener((View view) -> onEcardClicked(view));
            if(alertDialog3 != null && alertDialog3.isShowing()){
                alertDialog3.dismiss();
                alertDialog3.cancel();
            }
            alertDialog2.show();
        }
    }

    static void callOpenChatbot(HomeFragment fragment) {
        fragment.openChatbot();
    }

    /**
     * Variant used for country cards: the viewport is fixed at 1.0, topValue pushes the details
     * block down, and the content zoom is the width ratio capped at 1.0.
     */
    private String buildCardHtmlWithTop(final String fontname, final String fontcolor, final String fontsize, final String data, String topValue) {

        double zoomlevel = (double) AppUtils.pxToDp(getContext(), img_card_front.getWidth()) / 350;

        return "<!DOCTYPE html>\n" +
                "<html lang='en'>" +
                "<head> " +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>\n" +
                "<link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n" +
                "<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n" +
                " <style>\n" +
                "    \n" +
                "        *{font-family: " + fontname + "; font-size: " + fontsize + "}\n" +
                "        body{background-color:transparent}\n" +
                "        .row{display:-webkit-box;display:-webkit-flex;display:-ms-flexbox;display:flex;-webkit-flex-wrap:wrap;-ms-flex-wrap:wrap;flex-wrap:wrap}\n" +
                "        .label{font-size: 0.8rem}\n" +
                "        .value{font-size: 0.8rem}\n" +
                "        .card-details{position:absolute;top:" + topValue + ";left:0;height:100%;width:calc(100%-75px);padding:15px;touch-action:none!important;padding-top:2.2rem}\n" +
                "        .card-details .dynamic-card{height:100%;position:relative;overflow:scroll;}\n" +
                "        .card-details .dynamic-card\n        .row{position:absolute;font-size:0.8rem;line-height:1.1;}\n" +
                "        .card-details \n" +
                "        .dynamic-card \n" +
                "        .label{padding-bottom:2px;}</style>" +
                "</head>" +
                "<body>" +
                "<div class='card-details row' style='width:100% !important; align-items: flex-end;color:" + fontcolor + ";zoom: " + (zoomlevel >= 1.0 ? 1.0 : zoomlevel) + ";'>\n" +
                data +
                "</body>" +
                "</html>";
    }

    private void showToast(String mesg) {
        Toast.makeText(getContext(), mesg, Toast.LENGTH_SHORT).show();
    }

    static Handler getDelayHandler(HomeFragment fragment) {
        return fragment.delayHandler;
    }

    static void callRefreshMembers(HomeFragment fragment) {
        fragment.refreshMembers();
    }

    /**
     * Picker selection: the stored position is reset to 0 in both preference forms and
     * selectedPosition follows, while selectedMemberIndex takes the tapped card, which is then
     * shown before the dialog closes.
     */
    private void onMemberSelected(Dialog dialog, View view, int pos) {

        EncryptedPrefs.setCurrentPay(getActivity(), "0");
        EncryptedPrefs.putInt(getActivity(),"position",0);
        selectedPosition=0;
        selectedMemberIndex = pos;
        if (cardColors.size() > 0)
            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));

        dialog.cancel();
    }

    static Runnable getDelayedRunnable(HomeFragment fragment) {
        return fragment.delayedRunnable;
    }

    static void callShowFragment(HomeFragment fragment, Fragment target, Bundle bundle) {
        fragment.showFragment(target, bundle);
    }

    /**
     * Closing the picker resets the stored position but keeps the current card, which is shown
     * again.
     */
    private void onCancelSelection(Dialog dialog, View view) {

        EncryptedPrefs.setCurrentPay(getActivity(), "0");
        EncryptedPrefs.putInt(getActivity(),"position",0);

        if (cardColors.size() > 0)
            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));

        dialog.cancel();
    }

    /**
     * Sets fonts and the footer text, shows the card area and re-inflates the animators only when
     * cards exist, then applies the translated labels.
     */
    private void setupHomeViews() {
        ((MainActivity) getActivity()).refreshToolbar();
        txt_empty.setTypeface(AppUtils.loadMediumFont(getContext()));
        txt_copyright.setTypeface(AppUtils.loadMediumFont(getContext()));
        ln_copyright.setVisibility(View.VISIBLE);
        txt_copyright.setText(languageData.getFooter().getCopyright());
        if (cardColors.size() > 0) {
            frm_card_list.setVisibility(View.VISIBLE);
            rlt_tap_zoom.setVisibility(View.VISIBLE);
            rlt_tap_flip.setVisibility(View.VISIBLE);
            loadAnimators();
        } else {
            frm_card_list.setVisibility(View.GONE);
            rlt_tap_zoom.setVisibility(View.GONE);
            rlt_tap_flip.setVisibility(View.GONE);
        }
        applyLabels();
    }

    static List getItemList(HomeFragment fragment) {
        return fragment.itemList;
    }

    static void callApplyTheme(HomeFragment fragment) {
        fragment.applyTheme();
    }

    // Each screen below is opened only after the one-time password check succeeds
    private void openClaimHistory(int type) {
        // setup receives this fragment as the listener, the flag (1 when the mobile number was not
        // captured, 0 otherwise) and the screen to open after the check.
        ClaimHistoryFragment target = new ClaimHistoryFragment();
        OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
        otpFragment.setup(this, type, target, mobileUser);
        otpFragment.show(getChildFragmentManager(), "OTPDialog");
    }

    static List getPageList(HomeFragment fragment) {
        return fragment.pageList;
    }

    static void callScheduleFlip(HomeFragment fragment) {
        fragment.scheduleFlip();
    }

    private void openClaimSubmission(int type) {
        ClaimSubmissionFragment target = new ClaimSubmissionFragment();
        OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
        otpFragment.setup(this, type, target, mobileUser);
        otpFragment.show(getChildFragmentManager(), "OTPDialog");
    }

    static String getCompanyId(HomeFragment fragment) {
        return fragment.companyId;
    }

    static void callUpdatePageIndicators(HomeFragment fragment, int index, List list) {
        fragment.updatePageIndicators(index, list);
    }

    private void openClaimModification(int type) {
        ClaimModificationFragment target = new ClaimModificationFragment();
        OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
        otpFragment.setup(this, type, target, mobileUser);
        otpFragment.show(getChildFragmentManager(), "OTPDialog");
    }

    static int getLastPosition(HomeFragment fragment) {
        return fragment.lastPosition;
    }

    static void callUpdateCardView(HomeFragment fragment) {
        fragment.updateCardView();
    }

    private void openEntitlement(int type) {
        EntitlementFragment target = new EntitlementFragment();
        OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
        otpFragment.setup(this, type, target, mobileUser);
        otpFragment.show(getChildFragmentManager(), "OTPDialog");
    }

    private Runnable runnable;

    String languageJson;

    String screenSize;

    private String cardNumber;

    private String cardStatus;

    View rootView;

    int languageResId;

    private String memberType;

    String loadStatus = "first";

    String selectCardLabel = "SELECT E-CARD";

    /**
     * Wires the card, search, chatbot and announcement listeners. The flip listeners use the
     * animator fields, so loadAnimators must have run (showCard or setupHomeViews) before the
     * first tap.
     */
    private void onClick ()
    {
        tv_tap_zoom.setOnTouchListener(new SwipeGestureListener(getContext())
        {
            @Override
            public void onSingleTap()
            {
                // selectedPosition must index an existing entry of memberList. A "nocard" member
                // only opens the zoomed card when getMultiCardReturn has at least one member.
                if (!((MemberList)memberList.get(selectedPosition)).getCardType().equals("nocard"))
                {
                    // Opens FlipDialogActivity with the members and cards.
                    refreshFamilyCards(HomeFragment.this);
                }
                else
                {
                    if (getMultiCardReturn(HomeFragment.this).getMembers().size() > 0)
                    {
                        refreshFamilyCards(HomeFragment.this);
                    }
                }
            }
        });

        rl_card.setOnTouchListener( new SwipeGestureListener(getContext()) {
                    @Override
                    public void onSingleTap() {
                        // The back face is made visible before its animation starts, and hidden at
                        // once before the reverse animation; setFlipped records the new side.
                        if (!cardFlipped) {
                            rlt_card_back.setVisibility(View.VISIBLE);

                            cardAnimator.setTarget(rlt_card_back);
                            cardAnimatorSet.setTarget(rl_card);
                            cardAnimator.start();
                            cardAnimatorSet.start();
                            setFlipped(HomeFragment.this, true);
                        } else {
                            rlt_card_back.setVisibility(View.GONE);

                            fadeAnimatorSet.setTarget(rlt_card_back);
                            fadeAnimatorSet2.setTarget(rl_card);
                            fadeAnimatorSet.start();
                            fadeAnimatorSet2.start();
                            setFlipped(HomeFragment.this, false);
                        }
                    }

                });


        // The HTML overlay sits over the card, so it gets the same tap-to-flip handler as rl_card.
        web_card.setOnTouchListener( new SwipeGestureListener(getContext()) {
            @Override
            public void onSingleTap() {
                if (!cardFlipped) {
                    rlt_card_back.setVisibility(View.VISIBLE);

                    cardAnimator.setTarget(rlt_card_back);
                    cardAnimatorSet.setTarget(rl_card);
                    cardAnimator.start();
                    cardAnimatorSet.start();
                    setFlipped(HomeFragment.this, true);
                } else {
                    rlt_card_back.setVisibility(View.GONE);

                    fadeAnimatorSet.setTarget(rlt_card_back);
                    fadeAnimatorSet2.setTarget(rl_card);
                    fadeAnimatorSet.start();
                    fadeAnimatorSet2.start();
                    setFlipped(HomeFragment.this, false);
                }
            }

        });


        tv_member_list.setOnClickListener((view) -> {
            // The picker opens only with at least two cards.
            if (getCardsList(this).size() >= 2) {
                showCardsDialog(false);
            }
        });

        edit_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // The keyboard's search action opens the clinic list with the typed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    openAllClinics(edit_home_search.getText().toString());

                    handled = true;
                }
                return handled;
            }
        });

        edit_home_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap counts as hitting the right-hand drawable when x is at least the field
                    // width minus the drawable width: width 900 and a 60 px icon give x ≥ 840. The
                    // layout must define that right drawable, since index 2 is read without a null
                    // check.
                    if (event.getX() >= (edit_home_search.getWidth() - edit_home_search.getCompoundDrawables()[2].getBounds().width())) {
                        // Right drawable clicked -> open all clinics page
                        openAllClinics(edit_home_search.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

        // The chatbot button starts the token request that ends in openChatbot.
        btn_chatbot.setOnClickListener(v-> {
            loginToMarketPlace( v /* View */);
        });

        txt_view_all_announcement.setOnClickListener(v-> {
            openAnnouncement(v);
        });
    }

    /**
     * Same as openClaimSubmission but hands the values over through setFragmentArgs.
     */
    private void showClaimSubmissionOtp2(int index) {
        ClaimSubmissionFragment frag = new ClaimSubmissionFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, index, frag, mobileUser);
        oneFrag.show(getChildFragmentManager(), "OTPDialog");
    }

    private void showClaimHistoryOtp2 (int flag)
    {
        ClaimHistoryFragment historyFrag = new ClaimHistoryFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, historyFrag, mobileUser);
        oneFrag.show(getChildFragmentManager(), "OTPDialog");
    }

    private void showClaimModificationOtp2(int flag) {
        ClaimModificationFragment frag = new ClaimModificationFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, frag, mobileUser);
        oneFrag.show(getChildFragmentManager(), "OTPDialog");
    }

    private void showGuaranteeLetterRequestOtp(int flag) {
        GuaranteeLetterRequestFragment frag = new GuaranteeLetterRequestFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, frag, mobileUser);
        oneFrag.show(getChildFragmentManager(), "OTPDialog");
    }

    private void showGuaranteeLetterHistoryOtp(int flag) {
        GuaranteeLetterHistoryFragment frag = new GuaranteeLetterHistoryFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, frag, mobileUser);
        oneFrag.show(getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Starts FlipDialogActivity with the member list as JSON, the member position, the cards as a
     * parcelable list, the card index and the F1 country; a finishing activity or a detached
     * fragment skips it.
     */
    private void openFlipDialog() {
        Activity activity = (MainActivity) getActivity();
        if (activity != null && isAdded() && !activity.isFinishing()) {
            Intent qrcodeIntent = new Intent(activity, FlipDialogActivity.class);
            qrcodeIntent.putExtra("extraextra",new com.google.gson.Gson().toJson(memberList));
            qrcodeIntent.putExtra("position",selectedPosition);
            qrcodeIntent.putParcelableArrayListExtra("multiEcard", cardColors);
            qrcodeIntent.putExtra("selectedIndex",selectedMemberIndex);
            qrcodeIntent.putExtra("f1CountryCode", f1CountryCode);
            startActivity(qrcodeIntent);
        }

    }

    static boolean getAnnouncementLoaded(HomeFragment fragment) {
        return fragment.announcementLoaded;
    }

    static void reloadCardView(HomeFragment fragment) {
        fragment.updateViews();
    }

    static void refreshLayout(HomeFragment fragment) {
        fragment.showTelemedDialog();
    }

    static LanguageRetunObj getLanguageData(HomeFragment fragment) {
        return fragment.languageData;
    }

    static Handler getHandler2(HomeFragment fragment) {
        return fragment.handler;
    }

    static int getSelectedPosition(HomeFragment fragment) {
        return fragment.selectedPosition;
    }

    static boolean isCardFlipped(HomeFragment fragment) {
        return fragment.cardFlipped;
    }

    /**
     * In the tap listeners cardAnimatorSet and cardAnimator run for the flip to the back,
     * fadeAnimatorSet and fadeAnimatorSet2 for the flip to the front.
     */
    static AnimatorSet getHideCardAnimator(HomeFragment fragment) {
        return fragment.cardAnimatorSet;
    }

    static AnimatorSet getHideBackAnimator(HomeFragment fragment) {
        return fragment.cardAnimator;
    }

    static AnimatorSet getShowBackAnimator(HomeFragment fragment) {
        return fragment.fadeAnimatorSet;
    }

    static AnimatorSet getShowCardAnimator(HomeFragment fragment) {
        return fragment.fadeAnimatorSet2;
    }

    /**
     * Returns memberList, the same list as getMemberList.
     */
    static ArrayList getMemberCards(HomeFragment fragment) {
        return fragment.memberList;
    }

    static List getFamilyMembers(HomeFragment fragment) {
        return fragment.familyMembers;
    }

    /**
     * Posts the merged profile with the member id as username, then calls openFamilyMember on both
     * response and failure, so the telemed flow continues whatever the save result; the reply body
     * is not inspected.
     */
    private void saveFullerUser(FullerUser user, String username, LFFamilyMemberList member, String groupId) {
        Dialog userDialog;
        if (getActivity() != null) {
            userDialog = AppUtils.createProgressDialog(getActivity());
            userDialog.show();
        } else {
            userDialog = null;
        }

        RetrofitHelper.getPartnerRetrofit()
                .create(ApiService.class)
                .saveFullerUserInfo(user, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), username)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (userDialog != null) {
                            userDialog.dismiss();
                        }
                        openFamilyMember(HomeFragment.this, username, member, Boolean.TRUE, groupId);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (userDialog != null) {
                            userDialog.dismiss();
                        }
                        openFamilyMember(HomeFragment.this, username, member, Boolean.TRUE, groupId);
                        t.getMessage();
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Shows progress, gets an access token for memberType with an empty member number, and
     * requests the version info; AppVersionCallback handles the reply.
     */
    private void checkAppVersion() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        Dialog versionDialog = progressDialog;
        if (versionDialog != null) {
            versionDialog.show();
        }
        ApiService service = RetrofitHelper.getVersionRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberType, "", (token, isOtp) -> requestAppVersion(service, token, isOtp));
    }

    /**
     * The key pair is chosen by COSSB (ignoring case); the encoded secret is encrypted with the
     * stored encryption key, and isOtp picks the request body without or with "004".
     */
    private void requestAppVersion(ApiService service, String token, Boolean isOtp) {
        String apiKey;
        String encryptionKey;
        String clientSecret;
        if (memberType.equalsIgnoreCase("COSSB")) {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            clientSecret = CryptoUtils.encode("AcmesoftMY");
        } else {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            clientSecret = CryptoUtils.encode("Acmesoft");
        }
        service.getAppVersion(token, apiKey, CryptoUtils.encrypt(clientSecret, encryptionKey),
                isOtp.booleanValue() ? new GetAppVersionRequestBody("ihp", "android", "IHP")
                : new GetAppVersionRequestBody("ihp", "android", "IHP", "004")).enqueue(new AppVersionCallback(this));
    }

    // Picks the translation bundle for the saved language and parses it
    private void loadLanguage() {
        // The stored codes SCN, TCN, MAY and TA each select their own raw translation file; any
        // other value, including an unset preference, selects the default one.
        if ((languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey")).equals("SCN")) {
            languageResId = 2131755016;
        } else if (languageCode.equals("TCN")) {
            languageResId = 2131755018;
        } else if (languageCode.equals("MAY")) {
            languageResId = 2131755015;
        } else if (languageCode.equals("TA")) {
            languageResId = 2131755017;
        } else {
            languageResId = 2131755014;
        }
        languageJson = StreamUtils.readString(getResources().openRawResource(languageResId));
        // The parsed bundle becomes languageData, and the picker label is taken from its e-card
        // section.
        selectCardLabel = (languageData = new com.google.gson.Gson().fromJson(languageJson, LanguageRetunObj.class)).getEcard().getSelect();
    }

    private void requestAnnouncement(ApiService service, String token, Boolean isOtp) {
        // Skipped while detached; the key set follows the mobile user's member type, and
        // AnnouncementCallback handles the reply.
        if (isAdded()) {
            String apiKey;
            String encryptionKey;
            String clientSecret;
            if (mobileUser.getMembertype().equalsIgnoreCase("COSSB")) {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                clientSecret = CryptoUtils.encode("AcmesoftMY");
            } else {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                clientSecret = CryptoUtils.encode("Acmesoft");
            }
            service.getAnnouncement(token, apiKey, CryptoUtils.encrypt(clientSecret, encryptionKey), "004", memberId, mobileUser.getMembertype(), "IHP")
                    .enqueue(new AnnouncementCallback(this));
        }
    }

    /**
     * Unlike the other requests it uses the default key pair for every member type; userCode is
     * RegTo, groupCode the member type, and isOtp true sends null as the code.
     */
    private void requestAppSkin(ApiService service, String userCode, String groupCode, String token, Boolean isOtp) {
        String apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
        String encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
        String encryptedSecret = CryptoUtils.encrypt(CryptoUtils.encode("Acmesoft"), encryptionKey);
        service.getAppSkin(token, isOtp.booleanValue() ? null : "004", userCode, companyId, groupCode, apiKey, encryptedSecret, "IHP")
                .enqueue(new AppThemeCallback(this));
    }

    /**
     * loadBenefitSummary passes the landing string as displayName, which BenefitSummaryCallback
     * receives; isOtp selects "002" or "004".
     */
    private void requestBenefitSummary(ApiService service, String memberNo, String companyNo, String memberTypeCode,
                                       String planCode, String displayName, String token, Boolean isOtp) {
        service.getBenefitSummary(token, isOtp.booleanValue() ? "002" : "004", memberNo, companyNo, memberTypeCode, "Current", planCode, "IHP")
                .enqueue(new BenefitSummaryCallback(this, displayName));
    }

    private void detectScreenSize() {
        // NORMAL, XLARGE and UNDEFINED all end up as "Normal screen".
        int size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size != Configuration.SCREENLAYOUT_SIZE_SMALL) {
            if (size != Configuration.SCREENLAYOUT_SIZE_LARGE) {
                screenSize = "Normal screen";
            } else {
                screenSize = "Large screen";
            }
        } else {
            screenSize = "Small screen";
        }
    }

    private void requestECard(ApiService service, String token, Boolean isOtp) {
        // isOtp selects "003" or "004"; ECardCallback handles the reply.
        service.getECard(token, isOtp.booleanValue() ? "003" : "004", memberId, companyId, memberType, "IHP").enqueue(new ECardCallback(this));
    }

    private void requestHomePageParams(ApiService service, String memberNo, String companyNo, String memberTypeCode,
                                       String planCode, String displayName, String token, Boolean isOtp) {
        // The push player id is sent when OneSignal has device state, an empty string otherwise.
        // loadHomePageParams passes branchCode as planCode and the card key as displayName into
        // LoginCheckCallback.
        OSDeviceState deviceState = OneSignal.getDeviceState();
        String playerId = deviceState != null ? deviceState.getUserId() : "";
        service.getHomePageParams(token, isOtp.booleanValue() ? "OTP4" : "005", memberNo, companyNo, memberTypeCode, playerId, "IHP")
                .enqueue(new LoginCheckCallback(this, memberNo, companyNo, memberTypeCode, planCode, displayName));
    }

    protected void checkLocationSettings() {
        // High-accuracy request with one-second intervals, used only to ask whether the device
        // settings allow it.
        LocationRequest request = LocationRequest.create().setInterval(1000L).setFastestInterval(1000L).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(request);
        Task task = com.google.android.gms.location.LocationServices.getSettingsClient(getActivity()).checkLocationSettings(settingsBuilder.build());
        // The raw OnSuccessListener hands an Object to onSuccess, which casts it and marks
        // location as ready through setLocationReady.
        task.addOnSuccessListener(getActivity(), new com.google.android.gms.tasks.OnSuccessListener() {
            public void onSettingsSatisfied(com.google.android.gms.location.LocationSettingsResponse response) {
                setLocationReady(HomeFragment.this, true);
            }

            @Override
            public void onSuccess(Object result) {
                onSettingsSatisfied((com.google.android.gms.location.LocationSettingsResponse) result);
            }
        });
        task.addOnFailureListener(getActivity(), new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only com.google.android.gms.common.api.ResolvableApiException failures are acted on, with request code 1001. Other failures leave
                // location not ready, and a SendIntentException is dropped.
                if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
                    try {
                        ((com.google.android.gms.common.api.ResolvableApiException) e).startResolutionForResult(HomeFragment.this.getActivity(), 1001);
                    } catch (IntentSender.SendIntentException ignored) {}
                }
            }
        });
    }

    /**
     * Replaces any open loadingDialog2 with a new one, then gets a token and requests the benefit
     * summary.
     */
    public void loadBenefitSummary(String memberNo, String companyNo, String memberTypeCode, String planCode, String extra, String displayName) {
        Dialog current = loadingDialog2;
        if (current != null && current.isShowing()) {
            loadingDialog2.dismiss();
        }
        (loadingDialog2 = AppUtils.createProgressDialog(getContext())).show();
        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberTypeCode, memberNo,
                (token, isOtp) -> requestBenefitSummary(service, memberNo, companyNo, memberTypeCode, planCode, displayName, token, isOtp));
    }

    /**
     * onResume calls this for non-COSSB users when the "first" preference is not "YES".
     */
    public void loadECard() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberType, memberId, (token, isOtp) -> requestECard(service, token, isOtp));
    }

    /**
     * Replaces loadingDialog2, then gets a token and requests the landing parameters through
     * requestHomePageParams.
     */
    public void loadHomePageParams(String memberNo, String companyNo, String memberTypeCode, String planCode, String displayName) {
        Dialog current = loadingDialog2;
        if (current != null && current.isShowing()) {
            loadingDialog2.dismiss();
        }
        (loadingDialog2 = AppUtils.createProgressDialog(getActivity())).show();
        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberTypeCode, memberNo,
                (token, isOtp) -> requestHomePageParams(service, memberNo, companyNo, memberTypeCode, planCode, displayName, token, isOtp));
    }

    private boolean pageLoaded = false;

    String tabkey = "tab";

    String displayText = "";

    boolean eclaimAutoCloseForStandingOrder = false;

    //region ## Fragment methods ##

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity must implement ActivityCallbacks, otherwise this cast throws
        // ClassCastException.
        activityListener = (ActivityCallbacks) context;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound and RealmManager set before applyTheme and loadMembers
        // read them, the language is loaded before any label is used, and bindMainActivityViews
        // runs before applyTheme because the theme tints its toolbar.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        MainActivity.currentFragment = this;
        loadingDialog2 = AppUtils.createProgressDialog(getContext());
        loadingDialog2.show();
        configManager = RealmManager.getInstance();
        detectScreenSize();
        loadLanguageResources();
        bindMainActivityViews();
        applyTheme();
        //This code to check device Notification Status and show Confirm Dialog if not enabled.
        if (!AppUtils.areNotificationsEnabled(getContext())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {

                String show_notice = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "is_notification_dialog_shown");
                // On the first run the preference holds "defaultValue": today's date is stored and
                // the prompt shown. Later a prompt appears again only when the stored date is not
                // today, so at most once per calendar day; an unparsable date is caught and shows
                // nothing.
                if (show_notice.equals("defaultValue")) {
                    Date now = new Date();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(now);
                    String dateString = null;
                    try {
                        dateString = sdf.format(cal.getTime());
                        EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_notification_dialog_shown", dateString);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppUtils.showConfirmDialog(getContext());
                } else {
                    Date date = sdf.parse(show_notice);
                    Date now = new Date();
                    if (!DateUtils.isToday(date.getTime())) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(now);
                        String dateString = null;
                        try {
                            dateString = sdf.format(cal.getTime());
                            EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_notification_dialog_shown", dateString);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppUtils.showConfirmDialog(getContext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // loadMembers(false) fills memberId, companyId, countryCode and branchCode, which the
        // landing request below needs.
        loadMembers(false);
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (countryCode.equalsIgnoreCase("COSSB")){
                loadHomePageParams2(memberId, companyId, countryCode, branchCode, cardKey);

            }else {
                loadHomePageParams(memberId, companyId, countryCode, branchCode, cardKey);
            }

        }
        onClick();

        // The preference is written only when permission is already held; without permission and
        // without that value, the request repeats on each view creation.
        if (AppUtils.hasLocationPermission(getContext())) {
            EncryptedPrefs.putString(getActivity().getApplicationContext(), "permission_dialog_shown", "true");

        } else {
            String permissionkey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "permission_dialog_shown");
            if (!permissionkey.equals("true")) {
                requestLocationPermission();
            }
        }
        // The version check needs a network; offline the user gets a toast.
        if (AppUtils.isNetworkAvailable(getContext()))
            checkAppVersion();
        else
            Toast.makeText(getActivity(), languageData.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes: 1 reloads the e-cards after a successful edit; 3 starts the DA patient
        // search; 301 comes from the telemed member picker; 1001 is the location settings
        // resolution.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loadFamilyMembers(memberId, companyId, countryCode, "reload");
                timber.log.Timber.d("Need to reload 1");
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // The selected member's position and id type are kept in the preferences
                String providerIndex = AppUtils.getPreference(getContext(), "provider_code");
                String idType = AppUtils.getPreference(getContext(), "id_type");
                MemberList member = (MemberList) memberList.get(Integer.parseInt(providerIndex));
                SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date dob;
                try {
                    // The DOB arrives as dd/MM/yyyy and is sent as yyyy-MM-dd; an unparsable value
                    // is sent as an empty string.
                    dob = inputFormat.parse(member.getDob());
                } catch (ParseException e) {
                    e.printStackTrace();
                    dob = null;
                }
                String dobText = dob != null ? outputFormat.format(dob) : "";
                DASearchPatientObj.Params params = new DASearchPatientObj.Params(idType, member.getFullNRIC(), dobText, "MEDIHUB");
                searchPatient(new DASearchPatientObj(params, Boolean.TRUE, "/patient/searchPatient"));
            }
        } else if (requestCode == 301) {
            if (data != null) {
                String selectedMemberId = data.getStringExtra("selectedLFMember");
                if (familyMembers != null && familyMembers.size() > 0) {
                    for (LFFamilyMemberList member : (List<LFFamilyMemberList>) familyMembers) {
                        // Every eligible member with the chosen id is recorded and handed to
                        // MainActivity; if none matches, an earlier eligibleFamilyMember is still
                        // opened below.
                        if (member.getMemberID().equals(selectedMemberId) && member.getEligiblity().equals("Eligible")) {
                            eligibleFamilyMember = member;
                            MainActivity activity = (MainActivity) getActivity();
                            if (activity != null) {
                                activity.setSelectedFamilyMember(eligibleFamilyMember);
                            }
                        }
                    }
                }
                ActivityRefreshHelper.refresh(getActivity());
                if (eligibleFamilyMember != null) {
                    openFamilyCard(eligibleFamilyMember.getMemberID(), eligibleFamilyMember, false, true, null);
                }
            }
        } else if (requestCode == 1001) {
            // After the user accepts the settings change, the card is shown once fine location is
            // granted; cancelling leaves the screen through the activity's back handling.
            if (resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                MainActivity.instance.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (alertDialog3 != null && alertDialog3.isShowing()) {
            alertDialog3.dismiss();
            alertDialog3.cancel();
        }
        if (alertDialog2 != null && alertDialog2.isShowing()) {
            alertDialog2.dismiss();
            alertDialog2.cancel();
        }
        handler.removeCallbacks(pendingRunnable);
        handlerL.removeCallbacks(pendingRunnable);
        refreshHandler.removeCallbacks(dateUpdater);


        if (appUtils != null) {
            appUtils.stopUsingGps();
        }


    }

    @Override
    public void onPause() {
        super.onPause();

        announcementHandler.removeCallbacks(announcementRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Only the first result is checked, which is coarse location in
                // requestLocationPermission's array; a grant starts the five-second delayed card
                // display.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupCardTimer(true);

                } else {
                    showToast("Please Check Your Permission!");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdded()) {
            if (isFlipping) {
                scheduleFlip();
            }
            // "YES" in the first preference skips the reload; COSSB users get the cached card
            // shown again, others reload the e-card from the server.
            String refreshemail = EncryptedPrefs.getStringOrDefault(getActivity(), firstKey);
            if (!refreshemail.equals("YES")) {
                if (countryCode.equalsIgnoreCase("COSSB")){
                    if (cardColors != null && cardColors.size() > 0) {
                        if (memberList != null && memberList.size() > 0) {
                            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));
                        }
                    }

                }else {
                    loadEcard();
                }
            }
        }
        timber.log.Timber.d("onResume Homepage");
    }

    //endregion


    public void loadHomePageParams2(String memberId, String companyId, String countryCode, String branchCode, String cardKey) {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2=AppUtils.createProgressDialog(getActivity());
        loadingDialog2.show();
        OSDeviceState tags = OneSignal.getDeviceState();
        String tagsdata = "";

        if (tags != null)
            tagsdata = tags.getUserId();


        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        Call<String> call = apiService.getHomePageParams_IHPMY(memberId,companyId,countryCode,tagsdata);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Dismissed on success; the null-body branch dismisses again.
                    loadingDialog2.dismiss();
                    String result = response.body();
                    if (result != null) {
                        if (result.contains("MAI_ERR")) {
                            rl_card.setVisibility(View.VISIBLE);
                            rl_home_main.setVisibility(View.VISIBLE);
                            String[] separated = result.split(":");
                            if (result.contains("MAI_ERR004")) {
                                AppUtils.showErrorAlert(getContext(), "Account Expired", "Please note that your IHP account has expired. For enquiries, please contact the IHP hotline.", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityRefreshHelper.refresh(getActivity());
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "is_notification_dialog_shown");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "LanguagePrefKey");
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "type", "defaultValue");
                                                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }
                                        });
                            }else if (result.contains("MAI_ERR009")) {
                                AppUtils.showErrorAlert(getContext(), "", "Invalid Employee", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                ActivityRefreshHelper.refresh(getActivity());
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "is_notification_dialog_shown");
                                                EncryptedPrefs.removePref(getActivity().getApplicationContext(), "LanguagePrefKey");
                                                EncryptedPrefs.putString(getActivity().getApplicationContext(), "type", "defaultValue");
                                                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                getActivity().finish();
                                            }
                                        });
                            } else {
                                AppUtils.showErrorAlert(getContext(), "Error", separated[1], getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                            }

                        } else {
                            if (EncryptedPrefs.getStringOrDefault(getContext(), "user_type").equals("AHB")){
                                loadFamilyGroup(HomeFragment.this, null, result);
                            }else {
                                loadBenefitSummary(memberId, companyId, countryCode, branchCode, cardKey, result);
                            }
                        }

                    } else {
                        loadingDialog2.dismiss();
                        rl_card.setVisibility(View.VISIBLE);
                        rl_home_main.setVisibility(View.VISIBLE);
                        AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    loadingDialog2.dismiss();
                    rl_card.setVisibility(View.VISIBLE);
                    rl_home_main.setVisibility(View.VISIBLE);
                    AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog2.dismiss();
                rl_card.setVisibility(View.VISIBLE);
                rl_home_main.setVisibility(View.VISIBLE);
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);

            }
        });
    }

    /**
     * loadPatientCard supplies member info as cardCode and the landing string as authToken; both
     * are forwarded to fetchLfMemberList together with the token from requestToken.
     */
    public void startVerification(String memberId, String companyId, String countryCode, String cardKey, String cardCode, String authToken) {
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        loadingDialog2=AppUtils.createProgressDialog(getContext());
        loadingDialog2.show();
        final ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), countryCode, memberId, (accessToken,success) -> fetchLfMemberList(countryCode, apiService, memberId, companyId, authToken, cardCode, cardKey, accessToken, success));
    }

    /**
     * Takes the first address's country code (such as "SG") for loadCountryCard; no address gives
     * "", which falls into the warning branch. An IOException is printed and no card is shown.
     */
    public void resolveCountryCode(Context context, double latitude, double longitude, MultiCardReturnObj.Members member) {
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                displayMemberCard(addresses.get(0).getCountryCode(), member);
            } else {
                displayMemberCard("", member);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Requests the permissions that are not granted yet; if all are granted, the callback runs at once.
    public void checkPermissions(String[] permissions, int requestCode, PermissionCallback callback) {
        cardListener = callback;
        int deniedSum = 0;
        // checkSelfPermission returns 0 for granted and −1 for denied, so any non-zero sum means
        // at least one is missing: two denials give −2.
        for (String permission : permissions) {
            deniedSum += ContextCompat.checkSelfPermission(getActivity(), permission);
        }
        if (deniedSum != 0) {
            requestPermissions(permissions, requestCode);
        } else if (cardListener != null) {
            cardListener.onCardTapped(requestCode);
        }
    }

    /**
     * Shows progress, then gets a token and hands the card list to loadMembers for
     * MembersCallback.
     */
    public void requestMemberList(ArrayList list) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), countryCode, memberId, (accessToken, success) -> loadMembers(apiService, list, accessToken, success));
    }

    /**
     * The DA search reply must contain "patientExist". It is stored raw in "da_m_search"; an
     * existing patient leads to fetchPatient, a new one clears "da_m_get" and opens the photo
     * upload step.
     */
    public void searchPatient(DASearchPatientObj searchObj) {
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(getContext());
        }
        loadingDialog.show();
        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.searchPatient(searchObj);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    String result = response.body();
                    if (result != null) {
                        if (result.contains("patientExist")) {
                            AppUtils.putPreference(getActivity(), "da_m_search", result);
                            DASearchPatientReturnObj searchResult = new com.google.gson.Gson().fromJson(result, DASearchPatientReturnObj.class);
                            if (searchResult.getPatientExist()) {
                                String patientId = searchResult.getPatientDetails().getPatientId();
                                DAGetPatientObj.Params params = new DAGetPatientObj.Params(patientId, "IHP");
                                DAGetPatientObj patientObj = new DAGetPatientObj(params, Boolean.TRUE, "/patient/getPatient");
                                fetchPatient(patientObj, searchResult);
                            } else {
                                AppUtils.putPreference(getActivity(), "da_m_get", "");
                                openFragment(HomeFragment.this, new DAPreUploadPhotoFragment(), null);
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    loadingDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
            }
        });
    }

    /**
     * The virtual clinic tile (access 18) starts here through syncPatientData.
     */
    public void requestMembersDA() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), countryCode, memberId, (accessToken, success) -> loadMembersDA(apiService, accessToken, success));
    }

    /**
     * The reply must contain "patientId" and is stored in "da_m_get". An updated profile with a
     * current consult checks the consult status; an updated profile without one opens DA services;
     * a profile not yet updated opens the photo upload step.
     */
    public void fetchPatient(DAGetPatientObj patientObj, DASearchPatientReturnObj searchResult) {
        if (loadingDialog == null) {
            loadingDialog = AppUtils.createProgressDialog(getContext());
        }
        loadingDialog.show();
        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.getPatient(patientObj);

        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    String result = response.body();
                    if (result != null) {
                        if (result.contains("patientId")) {
                            AppUtils.putPreference(getActivity(), "da_m_get", result);
                            if (searchResult.getPatientDetails().getProfileUpdated().equals("YES")) {
                                if (searchResult.getCurrentConsult() != null) {
                                    String patientId = searchResult.getPatientDetails().getPatientId();
                                    String consultId = searchResult.getCurrentConsult().getConsultId();
                                    DACheckStatusObj.Params params = new DACheckStatusObj.Params(patientId, consultId, "IHP");
                                    DACheckStatusObj statusObj = new DACheckStatusObj(params, Boolean.TRUE, "/consult/checkSearchStatus");
                                    checkSearchStatusAndJoin(statusObj, searchResult);
                                } else {
                                    openFragment(HomeFragment.this, new DAServicesFragment(), null);
                                }
                            } else {
                                openFragment(HomeFragment.this, new DAPreUploadPhotoFragment(), null);
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                    }
                } else {
                    loadingDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), null);
            }
        });
    }

    public void openClinicSearch(String searchText) {
        Bundle bundle = new Bundle();
        // The All tab with an empty type and the typed text as the search string.
        bundle.putString(tabkey, "All");
        bundle.putString("type", "");
        bundle.putString("searchText", searchText);
        Fragment clinicsFragment = new AllClinicsFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        clinicsFragment.setArguments(bundle);
        // Home is hidden before the replace and a back-stack entry keeps the way back.
        transaction.hide(this);
        transaction.addToBackStack(HomeFragment.class.getName());
        transaction.replace(2131296752, clinicsFragment);
        transaction.commit();
    }

    private boolean initialized = false;

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Re-cast on every start, so a recreated activity is picked up.
            cardSelectionListener = (CardSwipeListener) getActivity();

        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    +
                    " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onItemClicked(int position, Object model) {
        if (model == null) {
            return;
        }

        MainItem mainItem = (MainItem) model;

        // Items without an access code are dispatched by their title
        if (mainItem.getAccess() == 0) {
            // The titles are compared with English literals, so a translated title matches none of
            // these cases.
            switch (mainItem.getTitle()) {
                case "Claim Submission":
                    // With "yes" stored the screen opens behind the OTP dialog, flagged 1 when the
                    // mobile number was not captured; onFragmentComplete later stores "no", so
                    // later taps open the screen directly.
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimSubmissionOtp(finalNewUser));

                    } else {
                        Fragment con_frag = new ClaimSubmissionFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }
                    break;
                case "Claim History":

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimHistoryOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimHistoryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }
                    break;

                case "Claim Modification":
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimModificationOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimModificationFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }
                    break;
            }
        } else {

            switch (mainItem.getAccess()) {

                case 1:

                    // Opening the panel sub-menu closes the claims and eLog panels and re-lays the
                    // main grid; a second tap collapses it. TransitionManager animates the
                    // visibility change.
                    if (mainItems != null) {
                        if (ll_sub_1.getVisibility() != View.VISIBLE) {

                            if (ll_sub_2.getVisibility() == View.VISIBLE) {
                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);
                            }

                            if (ll_sub_5.getVisibility() == View.VISIBLE) {
                                ll_sub_5.setVisibility(View.GONE);
                                img_up5.setVisibility(View.GONE);
                            }

                            layoutMainGrids();

                            TransitionManager.beginDelayedTransition(ll_row_grid_1);

                            ll_sub_1.setVisibility(View.VISIBLE);
                            img_up1.setVisibility(View.VISIBLE);

                        } else {

                            TransitionManager.beginDelayedTransition(ll_row_grid_1);

                            ll_sub_1.setVisibility(View.GONE);
                            img_up1.setVisibility(View.GONE);

                        }
                    }

                    break;

                case 2:
                    String dialNumber = "";
                    // AHB dials a fixed number and COSSB the raw hotline. Others are checked with
                    // AppUtils.getPhoneCountry: HK adds "+852" and SG adds "+65" unless already
                    // present, so 12345678 read as SG becomes +6512345678.
                    if (countryCode.equals("AHB")) {
                        dialNumber = "+6500000000";
                    } else if (countryCode.equalsIgnoreCase("COSSB")) {
                        dialNumber = patient.getHotlineNo();
                    } else {
                        String phone_country = AppUtils.getPhoneCountry(patient.getHotlineNo());
                        if (phone_country.equals("HK")) {
                            dialNumber = patient.getHotlineNo().contains("+852") ? patient.getHotlineNo() : "+852" + patient.getHotlineNo();
                        } else if (phone_country.equals("SG"))
                            dialNumber = patient.getHotlineNo().contains("+65") ? patient.getHotlineNo() : "+65" + patient.getHotlineNo();
                        else
                            dialNumber = patient.getHotlineNo();
                    }
                    AppUtils.dialPhone(getActivity(), dialNumber);

                    break;

                case 3:

                    // Which panel opens depends on whether panel tiles exist: ll_sub_2 when they
                    // do, ll_sub_3 otherwise, matching the containers layoutSubGrids picks under
                    // the same condition.
                    if (claimItems != null) {

                        if (mainItems != null && mainItems.size() > 0) {
                            if (ll_sub_2.getVisibility() != View.VISIBLE) {

                                if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                    ll_sub_1.setVisibility(View.GONE);
                                    img_up1.setVisibility(View.GONE);
                                }

                                if (ll_sub_3.getVisibility() == View.VISIBLE) {
                                    ll_sub_3.setVisibility(View.GONE);
                                    img_up3.setVisibility(View.GONE);
                                }
                                if (ll_sub_4.getVisibility() == View.VISIBLE) {
                                    ll_sub_4.setVisibility(View.GONE);
                                    img_up4.setVisibility(View.GONE);
                                }

                                if (ll_sub_5.getVisibility() == View.VISIBLE) {
                                    ll_sub_5.setVisibility(View.GONE);
                                    img_up5.setVisibility(View.GONE);
                                }

                                layoutSubGrids();

                                TransitionManager.beginDelayedTransition(ll_row_grid_1);

                                ll_sub_2.setVisibility(View.VISIBLE);
                                img_up2.setVisibility(View.VISIBLE);

                            } else {

                                TransitionManager.beginDelayedTransition(ll_row_grid_2);

                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);
                            }
                        } else {
                            if (ll_sub_3.getVisibility() != View.VISIBLE) {

                                if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                    ll_sub_1.setVisibility(View.GONE);
                                    img_up1.setVisibility(View.GONE);
                                }
                                if (ll_sub_2.getVisibility() == View.VISIBLE) {
                                    ll_sub_2.setVisibility(View.GONE);
                                    img_up2.setVisibility(View.GONE);
                                }
                                if (ll_sub_4.getVisibility() == View.VISIBLE) {
                                    ll_sub_4.setVisibility(View.GONE);
                                    img_up4.setVisibility(View.GONE);
                                }

                                layoutSubGrids();

                                TransitionManager.beginDelayedTransition(ll_row_grid_1);

                                ll_sub_3.setVisibility(View.VISIBLE);
                                img_up3.setVisibility(View.VISIBLE);

                            } else {

                                TransitionManager.beginDelayedTransition(ll_row_grid_1);

                                ll_sub_3.setVisibility(View.GONE);
                                img_up3.setVisibility(View.GONE);

                            }
                        }
                    }

                    break;
                case 4:

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showEntitlementOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new EntitlementFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }

                    break;

                //Privilege
                case 5:

                    String url = "https://www.clinic-network-sg.example/privileges.html";

                    // COSSB members get the other privileges page.
                    if (countryCode.equalsIgnoreCase("COSSB")) {
                        url = "https://www.clinic-network-my.example/privileges.html";
                    }

                    Bundle bundle5 = new Bundle();
                    bundle5.putString("urlView", url);
                    Fragment con_frag5 = new WebViewFragment();
                    FragmentTransaction transaction5 = getActivity().getSupportFragmentManager().beginTransaction();
                    con_frag5.setArguments(bundle5);
                    transaction5.add(R.id.containerView, con_frag5);
                    transaction5.hide(this);
                    transaction5.addToBackStack(Home.class.getName());
                    transaction5.commit();

                    break;

                case 6:

                    loadLogoutStatus();

                    break;

                case 7:

                    showLogoutDialog();

                    break;

                case 8:

                    // Clinic searches open AllClinicsFragment on the Nearby tab with the clinic
                    // type, the F1 flag and the F1 country; cases 26–28 pass only tab, type and an
                    // empty search.
                    Bundle gpBundle = new Bundle();
                    gpBundle.putString(tabKey, "Nearby");
                    gpBundle.putString(typeKey, "Gp");
                    gpBundle.putString("searchText", "");
                    gpBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    gpBundle.putString("F1Country", f1CountryCode);
                    Fragment gpfrag = new AllClinicsFragment();
                    FragmentTransaction gpTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    gpfrag.setArguments(gpBundle);
                    gpTransaction.replace(R.id.containerView, gpfrag);
                    gpTransaction.hide(this);
                    gpTransaction.addToBackStack(Home.class.getName());
                    gpTransaction.commit();

                    break;

                case 9:
                    Bundle tcmBundle = new Bundle();
                    tcmBundle.putString(tabKey, "Nearby");
                    tcmBundle.putString(typeKey, "Tcm");
                    tcmBundle.putString("searchText", "");
                    tcmBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    tcmBundle.putString("F1Country", f1CountryCode);
                    Fragment tcmfrag = new AllClinicsFragment();
                    FragmentTransaction tcmTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    tcmfrag.setArguments(tcmBundle);
                    tcmTransaction.replace(R.id.containerView, tcmfrag);
                    tcmTransaction.hide(this);
                    tcmTransaction.addToBackStack(Home.class.getName());
                    tcmTransaction.commit();
                    break;


                case 10:
                    Bundle dentalBundle = new Bundle();
                    dentalBundle.putString(tabKey, "Nearby");
                    dentalBundle.putString(typeKey, "Dental");
                    dentalBundle.putString("searchText", "");
                    dentalBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    dentalBundle.putString("F1Country", f1CountryCode);
                    Fragment dentalfrag = new AllClinicsFragment();
                    FragmentTransaction dentaltransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    dentalfrag.setArguments(dentalBundle);
                    dentaltransaction.replace(R.id.containerView, dentalfrag);
                    dentaltransaction.hide(this);
                    dentaltransaction.addToBackStack(Home.class.getName());
                    dentaltransaction.commit();

                    break;

                case 11:
                    Bundle specialistBundle = new Bundle();
                    specialistBundle.putString(tabKey, "Nearby");
                    specialistBundle.putString(typeKey, "Specialist");
                    specialistBundle.putString("searchText", "");
                    specialistBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    specialistBundle.putString("F1Country", f1CountryCode);
                    Fragment specialistfrag = new AllClinicsFragment();
                    FragmentTransaction specialistTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    specialistfrag.setArguments(specialistBundle);
                    specialistTransaction.replace(R.id.containerView, specialistfrag);
                    specialistTransaction.hide(this);
                    specialistTransaction.addToBackStack(Home.class.getName());
                    specialistTransaction.commit();

                    break;

                case 12:
                    Bundle physioBundle = new Bundle();
                    physioBundle.putString(tabKey, "Nearby");
                    physioBundle.putString(typeKey, "Physio");
                    physioBundle.putString("searchText", "");
                    physioBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    physioBundle.putString("F1Country", f1CountryCode);
                    Fragment physiofrag = new AllClinicsFragment();
                    FragmentTransaction physioTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    physiofrag.setArguments(physioBundle);
                    physioTransaction.replace(R.id.containerView, physiofrag);
                    physioTransaction.hide(this);
                    physioTransaction.addToBackStack(Home.class.getName());
                    physioTransaction.commit();

                    break;

                case 13:

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimSubmissionOtp2(finalNewUser));

                    } else {
                        Fragment con_frag = new ClaimSubmissionFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }

                    break;

                case 14:

                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimHistoryOtp2(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimHistoryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }

                    break;

                case 15:
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showClaimModificationOtp2(finalNewUser));

                    } else {

                        Fragment con_frag = new ClaimModificationFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }

                    break;

                case 16:

                    Bundle opticalBundle = new Bundle();
                    opticalBundle.putString(tabKey, "Nearby");
                    opticalBundle.putString(typeKey, "Optical");
                    opticalBundle.putString("searchText", "");
                    opticalBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    opticalBundle.putString("F1Country", f1CountryCode);
                    Fragment opticalFrag = new AllClinicsFragment();
                    FragmentTransaction opticalTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    opticalFrag.setArguments(opticalBundle);
                    opticalTransaction.replace(R.id.containerView, opticalFrag);
                    opticalTransaction.hide(this);
                    opticalTransaction.addToBackStack(Home.class.getName());
                    opticalTransaction.commit();

                    break;
                case 17:

                    // The picker reports back through onActivityResult with request code 301; with
                    // no family members nothing opens.
                    if (familyMembers != null && familyMembers.size() > 0) {

                        TelemedMemberListDialog memberListDialog = TelemedMemberListDialog.newInstance(familyMembers, 0);
                        memberListDialog.setTargetFragment(this, 301);
                        memberListDialog.show(getFragmentManager(), TelemedMemberListDialog.TAG);
                    }

                    break;

                case 18:

                    syncPatientData();

                    break;


                case 19:

                    Bundle ipBundle = new Bundle();
                    ipBundle.putString(tabKey, "Nearby");
                    ipBundle.putString(typeKey, "IP");
                    ipBundle.putString("searchText", "");
                    ipBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    ipBundle.putString("F1Country", f1CountryCode);

                    Fragment ipfrag = new AllClinicsFragment();
                    FragmentTransaction iptransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    ipfrag.setArguments(ipBundle);
                    iptransaction.replace(R.id.containerView, ipfrag);
                    iptransaction.hide(this);
                    iptransaction.addToBackStack(Home.class.getName());
                    iptransaction.commit();

                    break;

                case 20:
                    Bundle _24HoursBundle = new Bundle();
                    _24HoursBundle.putString(tabKey, "Nearby");
                    _24HoursBundle.putString(typeKey, "24HRS");
                    _24HoursBundle.putString("searchText", "");
                    _24HoursBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                    _24HoursBundle.putString("F1Country", f1CountryCode);


                    Fragment hoursfrag = new AllClinicsFragment();
                    FragmentTransaction hoursttransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    hoursfrag.setArguments(_24HoursBundle);
                    hoursttransaction.replace(R.id.containerView, hoursfrag);
                    hoursttransaction.hide(this);
                    hoursttransaction.addToBackStack(Home.class.getName());
                    hoursttransaction.commit();
                    break;

                case 21:

                    // The eLog sub-menu uses ll_sub_5 when panel tiles exist and ll_sub_4
                    // otherwise, matching layoutExtraGrids' containers; other open panels are
                    // closed first.
                    if (mainItems != null && mainItems.size() > 0) {
                        if (ll_sub_5.getVisibility() != View.VISIBLE) {

                            if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                ll_sub_1.setVisibility(View.GONE);
                                img_up1.setVisibility(View.GONE);

                            }

                            if (ll_sub_3.getVisibility() == View.VISIBLE) {
                                ll_sub_3.setVisibility(View.GONE);
                                img_up3.setVisibility(View.GONE);
                            }

                            if (ll_sub_2.getVisibility() == View.VISIBLE) {

                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);

                            }

                            if (ll_sub_4.getVisibility() == View.VISIBLE) {

                                ll_sub_4.setVisibility(View.GONE);
                                img_up4.setVisibility(View.GONE);

                            }
                            layoutExtraGrids();

                            TransitionManager.beginDelayedTransition(ll_row_grid_2);

                            ll_sub_5.setVisibility(View.VISIBLE);
                            img_up5.setVisibility(View.VISIBLE);

                        } else {

                            TransitionManager.beginDelayedTransition(ll_row_grid_2);

                            ll_sub_5.setVisibility(View.GONE);
                            img_up5.setVisibility(View.GONE);

                        }
                    } else {
                        if (ll_sub_4.getVisibility() != View.VISIBLE) {

                            if (ll_sub_1.getVisibility() == View.VISIBLE) {
                                ll_sub_1.setVisibility(View.GONE);
                                img_up1.setVisibility(View.GONE);
                            }

                            if (ll_sub_3.getVisibility() == View.VISIBLE) {
                                ll_sub_3.setVisibility(View.GONE);
                                img_up3.setVisibility(View.GONE);
                            }
                            if (ll_sub_2.getVisibility() == View.VISIBLE) {
                                ll_sub_2.setVisibility(View.GONE);
                                img_up2.setVisibility(View.GONE);
                            }

                            if (ll_sub_5.getVisibility() == View.VISIBLE) {
                                ll_sub_5.setVisibility(View.GONE);
                                img_up5.setVisibility(View.GONE);

                            }

                            layoutExtraGrids();

                            TransitionManager.beginDelayedTransition(ll_row_grid_2);

                            ll_sub_4.setVisibility(View.VISIBLE);
                            img_up4.setVisibility(View.VISIBLE);

                        } else {

                            TransitionManager.beginDelayedTransition(ll_row_grid_2);

                            ll_sub_4.setVisibility(View.GONE);
                            img_up4.setVisibility(View.GONE);
                        }
                    }

                    break;

                case 22:
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showGuaranteeLetterRequestOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new GuaranteeLetterRequestFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }

                    break;

                case 23:
                    if (EncryptedPrefs.getStringOrDefault(getActivity(), otpAfterLoginKey).equalsIgnoreCase("yes")) {

                        int newUser = 0;
                        if (mobileUser.getMobNoCaptured().equalsIgnoreCase("no")) {
                            newUser = 1;
                        }

                        int finalNewUser = newUser;
                        getActivity().runOnUiThread(() -> showGuaranteeLetterHistoryOtp(finalNewUser));

                    } else {

                        Fragment con_frag = new GuaranteeLetterHistoryFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.containerView, con_frag);
                        transaction.hide(this);
                        transaction.addToBackStack(Home.class.getName());
                        transaction.commit();
                    }
                    break;
                case 24:

                    // The search opens only after the user confirms the notice.
                    AppUtils.showErrorAlert(getActivity(), "", languageData.getCustomTranslation().getWicaDialog(), languageData.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Bundle wicaBundle = new Bundle();
                            wicaBundle.putString(tabKey, "Nearby");
                            wicaBundle.putString(typeKey, "WICA");
                            wicaBundle.putString("searchText", "");
                            wicaBundle.putBoolean("F1Enabled", patient.isF1Enabled());
                            wicaBundle.putString("F1Country", f1CountryCode);

                            showFragment(new AllClinicsFragment(), wicaBundle);
                        }
                    });

                    break;
                case 25:

                    // The last registered mobile user's id authenticates the marketplace session
                    for (MobileUser mobileUser : configManager.getMobileUsers()) {
                        // This overwrites the memberId field, which later requests also read.
                        memberId = mobileUser.getRegTo();
                    }

                    Bundle marketPlaceBundle = new Bundle();
                    // The member id is appended to the query as is.
                    marketPlaceBundle.putString("market_place_url", "https://marketplace.clinic-network-sg.example/authenticate?id=" + memberId);

                    showFragment(new EMarketPlaceFragment(), marketPlaceBundle);
                    break;

                case 26:

                    Bundle fitnessBundle = new Bundle();
                    fitnessBundle.putString(tabKey, "Nearby");
                    fitnessBundle.putString(typeKey, "Fitness");
                    fitnessBundle.putString("searchText", "");

                    showFragment(new AllClinicsFragment(), fitnessBundle);

                    break;

                case 27:

                    Bundle hsBundle = new Bundle();
                    hsBundle.putString(tabKey, "Nearby");
                    hsBundle.putString(typeKey, "HS");
                    hsBundle.putString("searchText", "");

                    showFragment(new AllClinicsFragment(), hsBundle);

                    break;

                case 28:

                    Bundle psychiatristBundle = new Bundle();
                    psychiatristBundle.putString(tabKey, "Nearby");
                    psychiatristBundle.putString(typeKey, "Psychiatrist");
                    psychiatristBundle.putString("searchText", "");

                    showFragment(new AllClinicsFragment(), psychiatristBundle);

                    break;

            }

        }
    }

    public static boolean globalFlag;

    private CardsListAdapter cardsAdapter;

    int position;

    RelativeLayout rootLayout;

    TextView textView;

    /**
     * Cancelling the QR terms leaves the home screen as it is.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onProceed() {
        QRCodeScannerFragment qrCodeScannerFragment = new QRCodeScannerFragment();
        FragmentTransaction qtransaction = getActivity().getSupportFragmentManager().beginTransaction();
        qtransaction.add(R.id.container, qrCodeScannerFragment);
        qtransaction.hide(HomeFragment.this);
        qtransaction.addToBackStack(HomeFragment.class.getName());
        qtransaction.commit();
    }

    @Override
    public void onFragmentComplete(Fragment fragment) {
        // Called after the OTP check succeeds; storing "no" lets later taps skip the check, and
        // the target screen is added over home.
        if (fragment != null) {
            EncryptedPrefs.putString(getActivity(), otpAfterLoginKey, "no");

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.hide(HomeFragment.this);
            transaction.addToBackStack(Home.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onComplete(int position, String title, String iconUrl, String idKey, String serviceId, MobileUser userProfile) {

    }

    /**
     * Replaces loadingDialog, then checks the consult's status. With provider info the current
     * consult's API key, session and token go to DAJoinCallFragment together with the raw status
     * JSON; without it, on an HTTP error or on failure the DA services screen opens.
     */
    public void checkSearchStatusAndJoin(DACheckStatusObj checkStatusObj, DASearchPatientReturnObj searchPatientReturnObj) {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog = AppUtils.createProgressDialog(getActivity());
        loadingDialog.show();

        Retrofit mRetrofit = RetrofitHelper.getRetrofit();
        ApiService mApiService = mRetrofit.create(ApiService.class);
        mApiService.checkSearchStatus(checkStatusObj).enqueue(new retrofit2.Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

                loadingDialog.dismiss();
                t.getMessage();
                t.printStackTrace();

                HomeFragment.openFragment(HomeFragment.this, new DAServicesFragment(), null);
            }

            @Override
            public void onResponse(Call call, retrofit2.Response response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    String loginResponse = (String) response.body();
                    Gson gsonHelper = new Gson();
                    DACheckStatusReturnObj statusReturnObj = gsonHelper.fromJson(loginResponse, DACheckStatusReturnObj.class);
                    // A provider is assigned: join the call with the current consult's session
                    if (statusReturnObj.getProviderInfo() != null) {

                        DAJoinCallReturnObj joinCallReturnObj = new DAJoinCallReturnObj(
                                searchPatientReturnObj.getCurrentConsult().getApiKey(),
                                searchPatientReturnObj.getCurrentConsult().getSessionId(),
                                searchPatientReturnObj.getCurrentConsult().getToken());

                        Bundle bundle = new Bundle();
                        bundle.putString("checkStatus", loginResponse);
                        bundle.putString("joinCall", gsonHelper.toJson(joinCallReturnObj));

                        HomeFragment.openFragment(HomeFragment.this, new DAJoinCallFragment(), bundle);

                    } else {

                        HomeFragment.openFragment(HomeFragment.this, new DAServicesFragment(), null);

                    }

                } else {

                    loadingDialog.dismiss();
                    HomeFragment.openFragment(HomeFragment.this, new DAServicesFragment(), null);

                }
            }
        });
    }

    /**
     * Builds the card picker from members, bank cards and e-cards, marking the current card. Both
     * progress dialogs are closed before it shows, so loadingDialog2 must exist. The cancel circle
     * takes the primary colour, a tap on a row goes to onMemberSelected, and showCloseBtn true
     * hides the cancel control.
     */
    public void showCardsDialog(boolean showCloseBtn) {

        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        cardsAdapter = new CardsListAdapter(getContext(), memberList, bankCardList, languageData, cardColors, selectedMemberIndex, f1CountryCode);

        final android.app.Dialog listDialog = new android.app.Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        listDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        listDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogAnimation;
        listDialog.setContentView(R.layout.popup_medicalcard_selection);

        progressDialog.dismiss();
        if (loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        listDialog.show();

        TextView titleTxt = (TextView) listDialog.findViewById(R.id.title_txt);
        TextView msgTxt = (TextView) listDialog.findViewById(R.id.msg_txt);
        RecyclerView cardsList = (RecyclerView) listDialog.findViewById(R.id.cards_list);
        FrameLayout cancelBtn = (FrameLayout) listDialog.findViewById(R.id.cancel_frame);
        ImageView cancelBtnImg = (ImageView) listDialog.findViewById(R.id.cancel_img);

        cardsList.setHasFixedSize(true);
        cardsList.setLayoutManager(new LinearLayoutManager(getContext()));
        cardsList.setNestedScrollingEnabled(false);
        cardsList.setAdapter(cardsAdapter);

        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            Drawable cancelDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity(), R.drawable.circle_shape));
            androidx.core.graphics.drawable.DrawableCompat.setTint(cancelDrawable, Color.parseColor(appTheme.getPrimaryColor()));
            cancelBtnImg.setBackground(cancelDrawable);
        }

        msgTxt.setTypeface(AppUtils.loadLightFont(getContext()));

        titleTxt.setText(languageData.getEcard().getChoose());
        msgTxt.setText(languageData.getEcard().getTaptoexit());

        cardsList.addOnItemTouchListener(new RecyclerTapListener(getContext(), (memberView, memberposition) -> onMemberSelected(listDialog, memberView, memberposition)));

        if (showCloseBtn) {
            cancelBtn.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
        }

        cancelBtn.setOnClickListener(cancelView -> onCancelSelection(listDialog, cancelView));

    }

    /**
     * Shows cardDialog, then asks for permission when neither fine nor coarse location is granted
     * (the result goes to request 100). With permission but no usable location it checks the
     * settings (resolution returns as 1001); with both it shows the card.
     */
    public void checkLocationAndStart(GpsLocationService gpsService, String evilKey, MultiCardReturnObj.Members member) {

        cardDialog = AppUtils.createProgressDialog(getActivity());
        cardDialog.show();

        if ((androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                (androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            requestLocationPermission();
        } else {
            if (!gpsService.canGetLocation()) {
                checkLocationSettings();
            } else {
                showCard(evilKey, member);
            }
        }

    }

    // Accessors and forwarders that the fragment's callbacks and listeners call.
    private Runnable dateUpdater = refreshRunnable;

    /**
     * One-shot flag read when the telemed dashboard is opened.
     */
    static boolean isCallSurchargeApi(HomeFragment fragment) { return fragment.callSurchargeEnabled; }
    static void setCallSurchargeApi(HomeFragment fragment, boolean value) { fragment.callSurchargeEnabled = value; }
    static String getCountryCode2(HomeFragment fragment) { return fragment.countryCode; }
    static MultiCardReturnObj getMultiCardReturn(HomeFragment fragment) { return fragment.multiCardData; }
    /**
     * Returns the announcement list that the carousel counts.
     */
    static List getMemberCardItems(HomeFragment fragment) { return fragment.announcements; }
    static List getCardItems(HomeFragment fragment) { return fragment.cardItems; }
    static int getActiveCardIndex(HomeFragment fragment) { return fragment.activeCardIndex; }
    static ArrayList getCardsList(HomeFragment fragment) { return fragment.cardColors; }
    static Handler getHandler(HomeFragment fragment) { return fragment.handler; }
    /**
     * The runnable the pager callback removes from handler.
     */
    static Runnable getRunnable(HomeFragment fragment) { return fragment.cardDisplayRunnable; }
    static void restartFlip(HomeFragment fragment) { fragment.scheduleFlip(); }
    static void refreshFamilyCards(HomeFragment fragment) { fragment.openFlipDialog(); }
    static void loadThemeFromFragment(HomeFragment fragment) { fragment.loadTheme(); }
    static void applyAppTheme(HomeFragment fragment) { fragment.applyTheme(); }
    static void openFragment(HomeFragment fragment, Fragment target, Bundle bundle) { fragment.showFragment(target, bundle); }

    /**
     * Overload taking a card: it renders through showCard, while the static
     * showCardMessage(fragment, String, String) below loads the theme first.
     */
    private void showCardMessage(String msg, MultiCardReturnObj.Members member) { showCard(msg, member); }
    private void displayMemberCard(String country, MultiCardReturnObj.Members members) { loadCountryCard(country, members); }
    private String buildCountryCardHtml(String fontname, String fontcolor, String fontsize, String data, String topValue) {
        return buildCardHtmlWithTop(fontname, fontcolor, fontsize, data, topValue);
    }
    private void showClaimSubmissionOtp(int index) { showClaimSubmissionOtp2(index); }
    private void showClaimModificationOtp(int flag) { showClaimModificationOtp2(flag); }
    /**
     * Goes through openClaimHistory, which uses setup rather than setFragmentArgs.
     */
    private void showClaimHistoryOtp(int type) { openClaimHistory(type); }
    private void showEntitlementOtp(int type) { openEntitlement(type); }
    private void logout(DialogInterface dialog, int which) { onLogoutDialogClick(dialog, which); }
    private void loadLanguageResources() { loadLanguage(); }
    private void loadEcard() { loadECard(); }
    private void prepareThemeViews() { bindMainActivityViews(); }
    private void scheduleRefresh() { restartRefreshTimer(); }

    // Accessors the home callbacks (ECardCallback, MembersCallback, LfMemberListCallback,
    // BenefitSummaryCallback, AnnouncementCallback, CheckCardCallback ...) and this class call.
    private Runnable delayedRunnable;
    /**
     * Repaints the announcement dots for the given page.
     */
    static void updateCardList(HomeFragment fragment, int index, List indicators) { fragment.updatePageIndicators(index, indicators); }
    static void showFamilyMemberInfo(HomeFragment fragment, String memberID, LFFamilyMemberList member, boolean isClickable, boolean isRetry, Bundle args) { fragment.openFamilyCard(memberID, member, isClickable, isRetry, args); }
    static String getType(HomeFragment fragment) { return fragment.type; }
    /**
     * Reached one second after the Patient is saved; regTo is memberId and memberType the user
     * type.
     */
    static void showCardMessage(HomeFragment fragment, String regTo, String memberType) { fragment.fetchCardForMember(regTo, memberType); }
    /**
     * Continues the chatbot chain from the endorsement reply to the log request.
     */
    static void showCardError(HomeFragment fragment, String msg) { fragment.fetchChatbotLog(msg); }
    /**
     * Opens the chatbot once the log request has answered.
     */
    static void resetCardState(HomeFragment fragment) { fragment.openChatbot(); }
    static void setLocationReady(HomeFragment fragment, boolean ready) { fragment.cardChecked = ready; }
    /**
     * Rebuilds the announcement pager.
     */
    static void runF3(HomeFragment fragment) { fragment.setupAnnouncements(); }
    /**
     * The member object must be a MultiCardReturnObj.Members or the cast throws.
     */
    static void isCardEligible(HomeFragment fragment, String msg, Object member) { fragment.showCard(msg, (MultiCardReturnObj.Members) member); }
    static List getPatientList(HomeFragment fragment) { return fragment.familyMembers; }
    /**
     * Builds the Patient from a landing string through parseLandingParams.
     */
    static void handleMemberListError(HomeFragment fragment, String extraDetail, String landingDataParam) { fragment.parseLandingParams(extraDetail, landingDataParam); }
    /**
     * Builds the Patient through loadPatientCard, which may start the LF verification first.
     */
    static void handleFamilyList(HomeFragment fragment, String memberinfo, String landingInfo) { fragment.loadPatientCard(memberinfo, landingInfo); }
    static String getCompanyName(HomeFragment fragment) { return fragment.mobileUser.getCompany(); }
    static void setMembersLoaded(HomeFragment fragment, boolean loaded) { fragment.loadFinish = loaded; }
    void loadMembersForList(ArrayList cards) { requestMemberList(cards); }
    /**
     * Restores the member position from preferences and reports it to the activity.
     */
    private void updateCardView() { restoreSelectedPosition(); }
    /**
     * Rebuilds the icon lists from the theme, then refreshes fonts, labels and the card area.
     */
    private void updateViews() {
        loadIconLists();
        setupHomeViews();
    }
    private void openAllClinics(String searchText) { openClinicSearch(searchText); }
    /**
     * Starts the DA member request behind the virtual clinic tile.
     */
    private void syncPatientData() { requestMembersDA(); }
}
