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

import androidx.appcompat.app.c_2;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.v_2;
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

/**
 * Home screen fragment. It handles panel item clicks, one-time-password results and QR terms
 * acceptance.
 */
public class HomeFragment extends Fragment implements MainItemPanel.ItemClickListener, OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {

    /**
     * Called with the position of the card the user swiped to.
     */
    public interface CardSwipeListener {
        void onCardSwiped(int selectedPosition);
    }

    /**
     * Called with the position of the card the user tapped.
     */
    public interface PermissionCallback {
        void onCardTapped(int position);
    }

    /**
     * Static fields are shared by every HomeFragment instance and outlive any single one.
     */
    public static MemberList memberList2_1;
    public static boolean homeFlag;

    @BindView
    EditText edit_home_search;
    @BindView
    RelativeLayout rlt_tap_zoom, rlt_tap_flip, rlt_card_back;
    @BindView
    ImageView img_card_back, img_card_front, img_row_grid_1, img_row_grid_2, img_row_grid_3, img_row_grid_4, img_row_grid_5;

    @BindView
    CustomWebView web_card;
    @BindView
    FrameLayout fm_search, fl_over_flow;
    @BindView
    LinearLayout ll_sub_grid_1, ll_sub_grid_2, ll_sub_grid_3, ll_sub_grid_3_1, ll_sub_grid_3_2, ll_sub_grid_4, ll_sub_grid_4_1, ll_sub_grid_4_2, ll_sub_grid_5, ll_sub_grid_5_1, ll_sub_grid_5_2, ll_sub_grid_6, ll_sub_grid_8, ll_sub_grid_9,
            ln_fu_card, ll_row_grid_1, ll_row_grid_2, ll_row_grid_3, ll_row_grid_4, ll_row_grid_5, ln_copyright, rl_grid_lower, ll_row_grid_over;
    @BindView
    RelativeLayout frm_card_list, rl_home_main;
    @BindView
    ScrollView home_scroll;
    @BindView
    View v_flip;
    RelativeLayout cardContainer;

    private List items = new ArrayList<>();
    private List mainItems = new ArrayList<>();

    private RealmManager mRealm;


    MobileUser mobileUser;
    private Patient patient = new Patient();

    AppThemeObj appTheme;
    Toolbar toolbar;

    Dialog alertDialog;

    private double currentZoom = 0.0;
    private double defaultZoom = 1.0;


    @BindView
    ViewPager2 viewPager_announcement;

    @BindView
    RelativeLayout layoutCardList;
    CardView memberCardView;
    @BindView
    LinearLayout ln_announcement, ln_dot_layout_announcement, img_up1, img_up2, img_up3, img_up4, img_up5,
            ll_sub_1, ll_sub_2, ll_sub_3, ll_sub_4, ll_sub_5;
    @BindView
    TextView tx_card_remark, tv_tap_zoom, tv_tap_flip, txt_date, lblPhilipinesName, lblPhilipinesCompanySep, lblPhilipinesIDNumberSep,
            lblPhilipinesNameSep, lblPhilipinesIDNumber, lblPhilipinesCompany, lblTextPhilipinesName, lblTextPhilipinesCompany,
            lblTextPhilipinesIDNumber, lblMalayName, lblMalayCompany, lblMalayNameSep, lblMalayCompanySep, lblMalayIDNumber,
            lblMalayIDNumberSep, lblMalayRemark, lblTextMalayCompany, lblTextMalayIDNumber, lblTextMalayName, lblSGName, lblSGCompanySep,
            lblSGCompany, lblSGNameSep, lblSGIDNumberSep, lblSGIDNumber, lblTextSGName, lblTextSGCompany, lblTextSGIDNumber,
            tv_patient_name, tv_patient_id, tv_member_list, txt_copyright, lblHKIDNumber, lblHKCompany, lblHKName;

    @BindView
    LinearLayout ln_wtwfwd_card_philipines, ln_wtwfwd_card_malay, ln_wtwfwd_card_sg, ln_wtwfwd_card_hk;

    @BindView
    View default_card_layout;

    View cardView;
    TextView statusText;
    String cardKey;
    private AnimatorSet fadeAnimatorSet, fadeAnimatorSet2;
    ProgressDialog loadingDialog;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and so do the
     * other handlers here.
     */
    private Handler cardHandler = new Handler();
    private int gridItemWidth;
    private int selectedPosition;
    @BindView
    RelativeLayout rl_card;
    private Runnable cardDisplayRunnable;
    private boolean cardFlipped = false;

    @BindView
    RelativeLayout rl_card_tap;
    private AnimatorSet cardAnimatorSet;

    int index;
    @BindView
    ConstraintLayout btn_chatbot;

    @BindView
    ImageView iv_chatbot_icon;

    public Dialog dialog, dialog2;

    String alertTxt, searchAlertTxt, eCardTxt, eCardTxtValid, closeTxt;

    @BindView
    TextView txt_view_all_announcement;

    private c_2 alertDialog3;

    @BindView
    TextView txt_empty;
    @BindView
    TextView txt_patient_name, txt_patient_id, txt_client_name, txt_company_name;

    View hintView;
    private ArrayList cardList = new ArrayList<>();
    private ArrayList bankCardList = new ArrayList<>();
    private int pageIndex = 0, flipCount = 0;
    ProgressDialog progressDialog;
    ProgressDialog loadingDialog2;
    ProgressDialog progressDialog2;

    String selectedKey = "";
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
    GpsLocationService appUtils;
    private String memberNric, memberIdNo, countryCode, memberFullName, memberListJson;
    private boolean callSurchargeEnabled = false, cardChecked = false, isLoading = false;

    private CardSwipeListener swiperFragment;
    public PermissionCallback cardListener;
    private MultiCardReturnObj multiCard;
    private CardsListAdapter cardsListAdapter;
    private AnimatorSet cardAnimator;

    private ArrayList memberList = new ArrayList<>();
    private LanguageRetunObj languageData;

    private Handler refreshHandler = new Handler();
    // Shows the localized day, date and time, refreshed every second
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is updated only while the fragment is attached, and languageData must be
            // set by then.
            if (isAdded()) {
                Calendar calendar = Calendar.getInstance();
                // The day name comes from the default locale, but the lookup keys are English. A
                // non-English day name misses the map and is shown as the locale formatted it.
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

                // The "at" word sits inside single quotes so SimpleDateFormat prints it literally.
                // The translated text must not contain a single quote, or the literal would end
                // early.
                SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy '" + languageData.getDocumentsPage().getAt() + "' hh:mm:ss a", Locale.getDefault());
                String currentTime = dateFormat.format(calendar.getTime());
                // The month keys are English as well, so translation only happens when the default
                // locale formats month names in English.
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


                // Only the first month key found with a non-null translation is replaced. A key
                // whose translation is null is skipped and the search goes on. HashMap gives no
                // fixed order for trying the keys.
                for (String key : monthTranslations.keySet()) {
                    if (currentTime.contains(key)) {
                        String translatedMonth = monthTranslations.get(key);
                        if (translatedMonth != null) {
                            currentTime = currentTime.replace(key, translatedMonth);
                            break;
                        }
                    }
                }


                txt_date.setText(day + ", " + currentTime);
            }
            // Reposts itself every 1000 ms even when the fragment is not added, so the clock loop
            // keeps running until its callbacks are removed from this handler.
            HomeFragment.getRefreshHandler(HomeFragment.this).postDelayed(this, 1000L);
        }
    };

    int selectedMemberIndex = 0;


    int sortIndex = 0;
    private List memberList2 = new ArrayList<>();
    private List bankList = new ArrayList<>();

    private List familyMemberList = new ArrayList<>();

    private ActivityCallbacks activityListener;

    private List announcementList = new ArrayList<>();
    private List cardItems = new ArrayList<>();

    private List announcements = new ArrayList<>();
    private List memberCards = new ArrayList<>();
    private List familyMembers = new ArrayList<>();
    private LFFamilyMemberList eligibleFamilyMember = null;

    private Handler announcementHandler = new Handler();

    // Moves the announcement pager to the next page, wrapping back to the first one
    private Runnable announcementRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isAdded()) {
                return;
            }
            // With no items there is nothing to page. This runnable never reposts itself, so each
            // post advances the pager once.
            if (!(HomeFragment.getMemberCardItems(HomeFragment.this).size() > 0)) {
                return;
            }
            // Moves to the next index, or back to 0 once current + 2 exceeds the size. With 3
            // items the order is 0, 1, 2, 0. The starting -1 becomes 0, since -1 + 2 = 1 is not
            // above 3.
            if ((HomeFragment.getActiveCardIndex(HomeFragment.this) + 2) > HomeFragment.getMemberCardItems(HomeFragment.this).size()) {
                HomeFragment.setSelectedCardIndex(HomeFragment.this, 0);
            } else {
                HomeFragment.setSelectedCardIndex(HomeFragment.this, HomeFragment.getActiveCardIndex(HomeFragment.this) + 1);
            }
            viewPager_announcement.setCurrentItem(HomeFragment.getActiveCardIndex(HomeFragment.this));
            HomeFragment.updateCardList(HomeFragment.this, HomeFragment.getActiveCardIndex(HomeFragment.this), HomeFragment.getCardItems(HomeFragment.this));
        }
    };

    /**
     * -1 means no item is selected yet; the first advance lands on 0.
     */
    private int activeCardIndex = -1;


    private boolean announcementLoaded = false;

    /**
     * Static accessor that reads the instance field directly.
     */
    static String getMemberFullName(HomeFragment fragment) {
        return fragment.memberFullName;
    }

    private int dpToPx(int dp) {
        // Multiplies by screen density and truncates. Density 2.75 with 16 dp gives 44 px; density
        // 1.5 with 15 dp gives 22.5, stored as 22.
        return (int) ((double) getResources().getDisplayMetrics().density * dp);
    }

    String chatbotInput = "";
    String ecardSelectLabel = "SELECT E-CARD";

    boolean hasContactUs = false;
    String dob = "", cachedNric = "";
    String cardIssuer = "";


    boolean isCardEligible = false;
    String cardStatusDisplay = "";
    String defaultAmount = "0.00";

    /**
     * Decides where tele-consultation starts. If there is no activity or no network, it returns
     * without navigating. With an open consultation it opens the waiting room. On the auth code it
     * refreshes and shows the family member. On any other success-code path, an empty body, a
     * failed HTTP status or a network failure, it opens the dashboard. A body with any other code
     * navigates nowhere.
     */
    private void navigateAfterOnDemandCheck(LFFamilyMemberList family, Bundle teleArgs, String memberUUID) {
        if (getActivity() == null || !AppUtils.isNetworkAvailable(getActivity())) {
            return;
        }

        ProgressDialog progress = getActivity() != null ? AppUtils.createProgressDialog(getActivity()) : null;


        // The account token is read with a default, so the request is sent even when no token is
        // stored.
        String token = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        ApiService apiService = RetrofitHelper.getSoldafenRetrofit().create(ApiService.class);
        apiService.getOnDemandWaiting(
                "CLIENT_IHP",
                EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"),
                token
        ).enqueue(new retrofit2.Callback<OnDemandWaitingReturnObj>() {
            @Override
            public void onResponse(Call<OnDemandWaitingReturnObj> call, Response<OnDemandWaitingReturnObj> response) {
                // Dismissed before any branching so the dialog never stays up, whatever the
                // response.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }

                if (response.isSuccessful()) {
                    OnDemandWaitingReturnObj result = response.body();
                    if (result != null) {
                        String code = result.getCode();

                        // The success code is compared ignoring case, while the auth code below
                        // must match exactly.
                        if (code != null && code.equalsIgnoreCase("SUC_200")) {
                            if (result.getData() != null) {
                                OnDemandWaitingReturnObj.Data waitingObj = result.getData();
                                if (waitingObj != null) {
                                    if (waitingObj.isHasConsultation()) {
                                        Bundle bundle = new Bundle();

                                        bundle.putString("appointmentId", waitingObj.getAppointmentId());
                                        bundle.putString("memberUUID", memberUUID);
                                        // The waiting room gets a fresh bundle rather than
                                        // teleArgs, so the surcharge flag is neither passed on nor
                                        // reset on this path.
                                        Fragment fragment = new WaitingRoomFragment();
                                        if (getActivity() != null) {
                                            v_2 transaction = getActivity().getSupportFragmentManager().m();
                                            fragment.setArguments(bundle);
                                            transaction.p(R.id.home_search_tabMain, fragment);
                                            transaction.g(null);
                                            transaction.h();
                                        }
                                    } else {
                                        Fragment fragment = new TeleDashboardFragment();
                                        if (getActivity() != null) {
                                            // teleArgs is written in place, so the caller's bundle
                                            // also gains this key. The flag is reset after the
                                            // transaction, so it reaches one dashboard opening
                                            // only.
                                            teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                                            v_2 transaction = getActivity().getSupportFragmentManager().m();
                                            fragment.setArguments(teleArgs);
                                            transaction.p(R.id.home_search_tabMain, fragment);
                                            transaction.h();
                                            HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                                        }

                                    }
                                } else {
                                    Fragment fragment = new TeleDashboardFragment();
                                    if (getActivity() != null) {
                                        teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                                        v_2 transaction = getActivity().getSupportFragmentManager().m();
                                        fragment.setArguments(teleArgs);
                                        transaction.p(R.id.home_search_tabMain, fragment);
                                        transaction.h();
                                        HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                                    }
                                }
                            } else {
                                Fragment fragment = new TeleDashboardFragment();
                                if (getActivity() != null) {
                                    teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));

                                    v_2 transaction = getActivity().getSupportFragmentManager().m();
                                    fragment.setArguments(teleArgs);
                                    transaction.p(R.id.home_search_tabMain, fragment);
                                    transaction.h();
                                    HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                                }
                            }

                        } else if (code != null && code.equals("AUTH_401")) {
                            // When no family member is passed in, this takes the first member
                            // whose full name matches the current member and whose eligibility is
                            // exactly "Eligible".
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

                            // The refresh runs whether or not a member is found; member info is
                            // shown only when one is.
                            ActivityRefreshHelper.refresh(getActivity());

                            if (member != null) {
                                HomeFragment.showFamilyMemberInfo(HomeFragment.this, member.getMemberID(), member,
                                        false, false, null);
                            }

                        }
                    } else {
                        Fragment fragment = new TeleDashboardFragment();
                        if (getActivity() != null) {
                            teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                            v_2 transaction = getActivity().getSupportFragmentManager().m();
                            fragment.setArguments(teleArgs);
                            transaction.p(R.id.home_search_tabMain, fragment);
                            transaction.h();
                            HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                        }
                    }
                } else {
                    Fragment fragment = new TeleDashboardFragment();
                    if (getActivity() != null) {
                        teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                        v_2 transaction = getActivity().getSupportFragmentManager().m();
                        fragment.setArguments(teleArgs);
                        transaction.p(R.id.home_search_tabMain, fragment);
                        transaction.h();
                        HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<OnDemandWaitingReturnObj> call, Throwable t) {
                // Failure also dismisses the dialog and falls back to the dashboard.
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
                t.printStackTrace();

                Fragment fragment = new TeleDashboardFragment();
                if (getActivity() != null) {
                    teleArgs.putBoolean("isCallSurchargeAPI", HomeFragment.isCallSurchargeApi(HomeFragment.this));
                    v_2 transaction = getActivity().getSupportFragmentManager().m();
                    fragment.setArguments(teleArgs);
                    transaction.p(R.id.home_search_tabMain, fragment);
                    transaction.h();
                    HomeFragment.setCallSurchargeApi(HomeFragment.this, false);
                }
            }
        });
    }


    /**
     * Requests the member list with the key set for countryCode. The result goes to
     * LfMemberListCallback together with the name, nric and member id.
     */
    private void fetchLfMemberList(String countryCode, ApiService apiService,
                                   String memberId, String mobile, String fName,
                                   String lName, String nric, String identityNo, Boolean routeTo) {
        String keyAPI, apiKey, keyID;
        // Only this code, in any letter case, selects the _MY key set and seed; every other code
        // uses the default set.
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

        // The key sent with the request is derived from the encoded seed and the stored encryption
        // key. Both must come from the same key set chosen above.
        String API_KEY2 = CryptoUtils.deriveKey(apiKeyValue, apiKey);
        // routeTo true sends null for this argument; false sends "004".
        apiService.getLFMemberList(identityNo, routeTo.booleanValue() ? null : "004", memberId, mobile, countryCode, keyAPI, API_KEY2, "IHP")
                .enqueue(new LfMemberListCallback(this, fName, lName, countryCode, nric, memberId));
    }

    static String getCountryCode(HomeFragment fragment) {
        return fragment.countryCode;
    }

    /**
     * Uses the instance fields memberNric, memberIdNo and countryCode, so they must be set before
     * this call.
     */
    private void fetchMemberBankList(ApiService apiService, String identityNo, Boolean routeTo) {
        String keyAPI, apiKey, keyID;
        // Here the code is matched case-sensitively, unlike in fetchLfMemberList.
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
     * Returns the fragment's own list, so changes made by the caller show up here too.
     */
    static ArrayList getMemberList(HomeFragment fragment) {
        return fragment.memberList;
    }
}
