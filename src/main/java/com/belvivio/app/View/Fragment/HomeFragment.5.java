package com.belvivio.app.View.Fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.Home;
import com.belvivio.app.Model.IHPAuthorization;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import log.DebugLog;
import app.menu.MainItemPanel;
import res.DrawableLoader;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.rtc.RtmManager;

/**
 * Home screen fragment holding the e-card, the theme, the member list and the announcement
 * rotation. It also receives item clicks from MainItemPanel, one-time-password results and QR
 * terms acceptance.
 */
public class HomeFragment extends Fragment implements MainItemPanel.ItemClickListener, OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {
    @BindView
    RelativeLayout rl_card;
    @BindView
    ImageView iv_chatbot_icon;
    @BindView
    RelativeLayout rl_home_main;
    @BindView
    TextView txt_client_name, txt_date, tv_tap_zoom, tv_tap_flip, tv_member_list;
    @BindView
    View v_flip;
    @BindView
    FrameLayout fm_search;
    @BindView
    ImageView img_row_grid_1, img_row_grid_2, img_row_grid_3, img_row_grid_4, img_row_grid_5;
    @BindView
    LinearLayout ll_sub_1, ll_sub_2, ll_sub_3, ll_sub_4, ll_sub_5, ll_sub_grid_1, ll_sub_grid_2, ll_sub_grid_3;
    @BindView
    LinearLayout ll_sub_grid_4, ll_sub_grid_5, ll_sub_grid_6, ll_sub_grid_8, ll_sub_grid_9, ln_copyright, rl_grid_lower;
    @BindView
    TextView txt_copyright;
    @BindView
    EditText edit_home_search;

    CardView notification_label;
    View cardView;

    Toolbar toolbar;
    /**
     * Static, so one value is shared by every HomeFragment instance.
     */
    public static boolean isActive;
    GpsLocationService appUtils;
    private Handler handler = new Handler();
    int selectedMemberIndex = 0;
    private List cardItems = new ArrayList<>(), announcements = new ArrayList<>();

    /**
     * Kept apart from handler, so cancelling the announcement rotation never removes runnables
     * queued on handler, and the other way round.
     */
    private android.os.Handler announcementHandler = new android.os.Handler();

    private Runnable pendingRunnable;

    AppThemeObj appTheme;

    private List familyMemberList = new ArrayList<>(), announcementList = new ArrayList<>();

    ProgressDialog progressDialog;
    ProgressDialog loadingDialog2;

    private RealmManager configManager;
    MobileUser mobileUser;

    private ArrayList memberList = new ArrayList(), cardColors = new ArrayList();

    private String memberId, companyId, countryCode, branchCode, cardKey;

    private Patient patient = new Patient();

    String cardHolderId, cardHolderName, cardExpiry;

    private AlertDialog alertDialog3;

    private int activeCardIndex = -1;

    private boolean flipping = false;

    private LanguageRetunObj languageData;

    /**
     * Static and set by refreshMembers, so the selected member outlives this fragment instance.
     */
    public static MemberList memberList2;

    private int selectedPosition;

    String chatbotInput = "";

    String ecardSelectLabel = "SELECT E-CARD";

    /**
     * An empty uuid ends the call before any login is attempted. The callback carries every
     * argument, so the result is handled with the same member, bundle and popup flag.
     */
    private void openFamilyCard(String uuid, LFFamilyMemberList member, boolean showLoading, boolean from_popup_change, Bundle bundle) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        String locationServerAccountId = EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "accountToken");

        // Logs only whether the account token is present, never its value.
        DebugLog.log("LF Token 111: %s", TextUtils.isEmpty(locationServerAccountId) ? "empty" : "set");

        RtmManager.getInstance().loginWithUserId(uuid, new LoginCallback(this, showLoading, member, bundle, uuid, from_popup_change));
    }

    /**
     * Same as openFamilyCard, but the position is passed on to RetryLoginCallback as well.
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
     * Every label comes from languageData, so it must be loaded before this runs. The button
     * labelled with the logout title calls logout(dialog, which), and the cancel button has no
     * listener.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.d(false);
        builder.i(languageData.getCustomTranslation().getConfirmLogout());
        builder.p(languageData.getCustomTranslation().getTitleLogout().toUpperCase(), (dialog, which) -> logout(dialog, which));
        builder.k(languageData.getCustomTranslation().getCancelLogout().toUpperCase(), null);
        builder.u();
    }

    /**
     * A new progress dialog is created only while attached to an activity. It is dismissed on both
     * response and failure. A non-successful response, a null body or an empty token ends quietly
     * without calling fetchChatbotEndorsement.
     */
    private void requestToken(final String countryCode, String policyNumber, String nric) {
        if (getActivity() != null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }

        // Skips show() when the dialog is already visible.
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
                                // The token is sent as an HTTP Bearer authorization value, for
                                // example "Bearer abc123".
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

    String f1CountryCode = "";
    String cachedNric = "";
    String cardIssuer = "";
    String cardExpiryDisplay = "";
    boolean isCardEligible = false;

    /**
     * Contact number rules: "AHB" gets a fixed number, "COSSB" uses the hotline exactly as stored,
     * and any other code gets "+65" prepended. For example, hotline "61234567" becomes
     * "+6561234567".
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
        // The chatbot reads these bundle keys. Note that LOGEndorsement carries cardExpiryDisplay
        // and ClaimEndorsement carries cardIssuer.
        bundle.putString("LOGEndorsement", this.cardExpiryDisplay);
        bundle.putString("ClaimEndorsement", this.cardIssuer);
        bundle.putString("f1CountryCode", this.f1CountryCode);
        bundle.putString("contact", contactNo);
        bundle.putString("email", "");
        ChatbotFragment chatbotFragment = new ChatbotFragment();
        chatbotFragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
        transaction.b(R.id.frame_layout, chatbotFragment);
        transaction.n(this);
        transaction.g(Home.class.getName());
        transaction.h();
    }

    /**
     * Slides the card in from 200 px to the left over 800 ms.
     */
    private void animateCardIn() {
        Animation myAnimationFlip = new TranslateAnimation(-200, 0, 0, 0);
        myAnimationFlip.setDuration(800);
        rl_card.startAnimation(myAnimationFlip);

        // When cardHolderName is "YES", the value "NO" is stored under the key held in firstKey.
        if (cardHolderName.equals("YES")) {
            EncryptedPrefs.putString(MainActivity.instance, firstKey, "NO");
        }
    }

    String firstKey = "first";

    /**
     * A new GpsLocationService is built on every call. On the popup path the card is shown after 5
     * s, and only if cardColors is non-empty at that moment, since the list can change during the
     * wait.
     */
    private void setupCardTimer(boolean from_popup_change) {
        appUtils = new GpsLocationService(getActivity(), from_popup_change);
        if (from_popup_change) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cardColors != null && cardColors.size() > 0) {
                        // cardColors must hold MultiCardReturnObj.Members, and selectedMemberIndex
                        // must be below its size.
                        showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));
                    }
                }
            }, 5000);

        } else {
            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));

        }
    }

    /**
     * Cancels any pending runnable first, so a stale card update cannot fire after the refresh.
     * The flags are the strings "true"/"false", not booleans.
     */
    private void refreshMembers() {
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        if (cardHolderId != null && cardHolderId.equals("true")) {

            // Whether the card dialog should refresh member data comes from cardExpiry being
            // "true".
            boolean refresh_member_data = cardExpiry != null && cardExpiry.equals("true");
            // Resetting to "false" means a later call takes the else branch instead of prompting
            // again.
            cardHolderId = "false";
            if (memberList.size() > 1) {
                showCardsDialog(refresh_member_data);
            } else {
                // With a single member there is nothing to choose, so the first one is selected
                // and reloaded directly.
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
     * Arguments are set only when given, so a fragment's existing arguments are kept for null.
     */
    private void showFragment(Fragment fragment, Bundle args) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().m();
        if (args != null) {
            fragment.setArguments(args);
        }
        // Unlike openChatbot, which calls b(...), this uses p(...) on the same container.
        transaction.p(R.id.frame_layout, fragment);
        transaction.n(this);
        transaction.g(Home.class.getName());
        transaction.h();
    }

    /**
     * Reuses an existing progress dialog instead of creating another. The theme is loaded in
     * fetchMemberBankList once a token arrives.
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

    private void loadMembers(boolean loadMembersGroup) {
        // Cleared first so repeated calls do not duplicate members.
        memberList.clear();

        memberList.addAll(configManager.getMemberList());

        RealmResults<MobileUser> userList = configManager.getMobileUsers();
        // When several users are stored, the fields end up holding the last one. countryCode is
        // read from the "user_type" preference, not from the user record.
        for (MobileUser mobileUser : userList) {
            this.mobileUser = mobileUser;
            memberId = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            countryCode = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
            branchCode = mobileUser.getName();
            cardKey = mobileUser.getOTPEnabled();
        }
        // Looked up after the loop, so it uses the last user's memberId.
        patient = configManager.getPatientByMemberId(memberId);

        if (loadMembersGroup) {
            if (AppUtils.isNetworkAvailable(getContext())) {
                // "COSSB" takes its own home-page loader; every other code uses
                // loadHomePageParams.
                if (countryCode.equalsIgnoreCase("COSSB")) {
                    loadHomePageParams2(memberId, companyId, countryCode, branchCode, cardKey);
                } else {
                    loadHomePageParams(memberId, companyId, countryCode, branchCode, cardKey);
                }
            }
        }

        DebugLog.log("memberList1 size home %s", memberList.size());
        loadMemberCount();

        // Announcements are fetched 1 s later, and skipped if the fragment has been detached by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    fetchAnnouncement();
                }
            }
        }, 1000);

        // The login success dialog appears only when members exist and the "is_login_dialog_shown"
        // preference is not "true".
        if (memberList.size() > 0 && (!EncryptedPrefs.getStringOrDefault(getContext(), "is_login_dialog_shown").equalsIgnoreCase("true"))) {
            showLoginSuccessDialog();
        }
    }

    boolean hasContactUs = false;

    private void requestLocationPermission() {
        // Request code 20 identifies this request in the permission result callback.
        requestPermissions(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 20);
        // Marked as shown right after requesting, whatever the user answers.
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "permission_dialog_shown", "true");
    }

    private void applyTheme() {
        appTheme = configManager.getAppTheme();

        if (appTheme != null) {
            prepareThemeViews();
            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                cachedNric = appTheme.getPrimaryColor();
                // "#650077" acts as the default primary colour. With it, no toolbar or chat icon
                // tint is applied, and the whole colour block below is skipped.
                if (!cachedNric.equals("#650077")) {
                    try {
                        // Retrieve and tint the navigation icon
                        Drawable navigationIcon = DrawableLoader.getDrawable(getActivity(), R.drawable.ic_baseline_menu_24);
                        Drawable wrappedDrawable = DrawableCompat.l(navigationIcon);
                        DrawableCompat.h(wrappedDrawable, Color.parseColor(appTheme.getPrimaryColor()));
                        toolbar.setNavigationIcon(wrappedDrawable);
                        MainActivity.instance.setupToolbar(toolbar, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Drawable chatIconDrawable = this.iv_chatbot_icon.getDrawable();
                    chatIconDrawable.setColorFilter(Color.parseColor(this.cachedNric), PorterDuff.Mode.SRC_ATOP);
                }
            }
            // cachedNric keeps its earlier value when the theme has no primary colour. From the
            // initial "" this block still runs.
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
                    // Tints the existing background drawable of tv_member_list, so that view needs
                    // a background.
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
                    // Stored in chatbotInput only when the theme provides a non-empty value.
                    chatbotInput = appTheme.getHOME_icon();
                }
            }
        } else {
            // apply default color
            try {
                // With no stored theme, the menu icon is shown untinted.
                toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_menu_24));
                MainActivity.instance.setupToolbar(toolbar, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The third parameter is both the token scope and the e-card branch. refreshMembers passes
     * countryCode here.
     */
    private void loadFamilyMembers(final String memberId, String companyId, String branchCode, String type) {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        final ApiService service = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), branchCode, memberId, (token, error) -> loadMultipleEcards(branchCode, companyId, memberId, service, type, token, error));
    }

    private void scheduleFlip() {
        // Removing first leaves at most one rotation queued. Rotation runs only with two or more
        // announcements, every 5 s.
        announcementHandler.removeCallbacks(announcementRunnable);
        if (isAdded()) {
            if (announcements.size() > 1) {
                announcementHandler.postDelayed(announcementRunnable, 5000);
            }
        }
    }

    private void loadMemberCount() {
        if (isAdded()) {
            if (notification_label != null) {
                // The label stays hidden until loadNotificationMsg decides otherwise.
                notification_label.setVisibility(View.GONE);
            }
        }

        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Notifications are requested for the current calendar year, for example 2024 while
            // the device clock is in 2024.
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

    private void loadLogoutStatus() {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // Any earlier dialog is dismissed before the field is replaced, so it is not left on
            // screen.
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
            // Offline, only a toast is shown and no request is made.
            Toast.makeText(getActivity(), languageData.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the indicator at current_page pink and all others grey. An out-of-range page leaves
     * every indicator grey.
     */
    private void updatePageIndicators(int current_page, List<View> indicators) {
        for (int x = 0; x < indicators.size(); x++) {
            View view = indicators.get(x);
            ImageView imageView = view.findViewById(R.id.img_indicator);
            if (x == current_page) {
                // Clearing to 0 first makes the next call reload the drawable, because ImageView
                // ignores setImageResource with the id it already shows.
                imageView.setImageResource(0);
                imageView.setImageResource(R.drawable.ic_point_pink);
            } else {
                imageView.setImageResource(0);
                imageView.setImageResource(R.drawable.ic_point_grey);
            }
        }
    }
}
