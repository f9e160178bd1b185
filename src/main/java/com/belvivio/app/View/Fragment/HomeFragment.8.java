package com.belvivio.app.View.Fragment;

import A4.x_2;

import J1.f_2;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.GetAppVersionRequestBody;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.ActivityCallbacks;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.CustomWebView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.SwipeGestureListener;
import com.belvivio.app.View.FlipDialogActivity;
import com.belvivio.app.View.MainActivity;
import com.onesignal.f0_2;
import com.onesignal.s1_2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: member e-card with flip animation, clinic search, announcements and chatbot. It is
 * also the OtpListener handed to every OTP dialog it opens and the ProceedListener for QR terms.
 */
public class HomeFragment extends Fragment implements x_2.a_2, OneTimePasswordFragment.OtpListener, QRTermsConditionsFragment.ProceedListener {

    public static boolean isActive;

    private Runnable runnable;
    String languageCode;
    String languageJson;
    String screenSize;
    private String cardNumber;
    private String cardStatus;
    MobileUser mobileUser;
    public Dialog dialog;
    View rootView;
    int languageResId;
    private LanguageRetunObj languageData;
    private String memberId;
    private String companyId;
    private String memberType;

    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.tv_tap_zoom)
    TextView tv_tap_zoom;
    @BindView(R.id.rlt_card_back)
    RelativeLayout rlt_card_back;
    @BindView(R.id.txt_view_all_announcement)
    TextView txt_view_all_announcement;
    @BindView(R.id.web_card)
    CustomWebView web_card;

    private int selectedPosition;
    private AnimatorSet cardAnimator;
    private AnimatorSet cardAnimatorSet;
    private AnimatorSet fadeAnimatorSet;
    private AnimatorSet fadeAnimatorSet2;
    CardView cardView2;
    private AlertDialog alertDialog3;
    private ArrayList memberList = new ArrayList();
    private ArrayList cardColors = new ArrayList();
    @BindView(R.id.tv_member_list)
    TextView tv_member_list;
    @BindView(R.id.edit_home_search)
    EditText edit_home_search;
    ProgressDialog progressDialog;
    ProgressDialog loadingDialog;

    @BindView(R.id.btn_chatbot)
    ConstraintLayout btn_chatbot;

    String loadStatus = "first";
    private boolean callSurchargeEnabled = false;
    private boolean isLoading = false;
    private boolean announcementLoaded = false;
    private List familyMembers = new ArrayList();
    private LFFamilyMemberList eligibleFamilyMember = null;
    private Handler handler = new Handler();
    private boolean cardFlipped = false;
    int selectedMemberIndex = 0;
    int sortIndex = 0;
    private ActivityCallbacks activityListener;
    private List announcementList = new ArrayList();
    String selectCardLabel = "SELECT E-CARD";
    String cardIssuer = "";
    String cardHolderName = "";
    boolean isCardEligible = false;

    String f1CountryCode = "";

    public interface PermissionCallback {
        void onResult(int requestCode);
    }

    private void onClick ()
    {
        tv_tap_zoom.setOnTouchListener(new SwipeGestureListener(getContext())
        {
            @Override
            public void onSingleTap()
            {
                // selectedPosition must index an existing entry of memberList. A "nocard" member
                // only triggers a refresh when getMultiCardReturn has at least one member.
                if (!((MemberList)memberList.get(selectedPosition)).getCardType().equals("nocard"))
                {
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
                        // cardFlipped decides the direction. Showing the back runs cardAnimator on
                        // the back and cardAnimatorSet on the front. Hiding it runs the two fade
                        // sets. setFlipped keeps the flag in step with what is on screen.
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


        // Same flip logic as rl_card so a tap on the web card also flips. Change both together.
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
            // The picker opens only with two or more cards. With one card there is nothing to
            // choose.
            if (getCardsList(this).size() >= 2) {
                showCardsDialog(false);
            }
        });

        edit_home_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the keyboard's search action is consumed. Other actions return false so the
                // default IME handling still runs.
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
                // Only ACTION_UP is checked, so one tap fires one search. Returning false
                // everywhere else leaves normal focus and cursor handling to the EditText.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables() is the right-hand drawable. A tap counts
                    // as hitting it when it lands within that drawable's width of the field's
                    // right edge. This needs a right drawable set on edit_home_search.
                    if (event.getRawX() >= (edit_home_search.getRight() - edit_home_search.getCompoundDrawables()[2].getBounds().width())) {
                        // Right drawable clicked -> open all clinics page
                        openAllClinics(edit_home_search.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });

        btn_chatbot.setOnClickListener(v-> {
            loginToMarketPlace( v /* View */);
        });

        txt_view_all_announcement.setOnClickListener(v-> {
            openAnnouncement(v);
        });
    }

    /**
     * Each OTP helper builds the destination fragment and hands it, with this fragment as listener
     * and the int argument, to a new OneTimePasswordFragment tagged "OTPDialog" under the child
     * fragment manager.
     */
    private void showClaimSubmissionOtp2(int index) {
        ClaimSubmissionFragment frag = new ClaimSubmissionFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, index, frag, mobileUser);
        oneFrag.Y(getChildFragmentManager(), "OTPDialog");
    }

    private void showClaimHistoryOtp2 (int flag)
    {
        ClaimHistoryFragment historyFrag = new ClaimHistoryFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, historyFrag, mobileUser);
        oneFrag.Y(getChildFragmentManager(), "OTPDialog");
    }

    private void showClaimModificationOtp2(int flag) {
        ClaimModificationFragment frag = new ClaimModificationFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, frag, mobileUser);
        oneFrag.Y(getChildFragmentManager(), "OTPDialog");
    }

    private void showGuaranteeLetterRequestOtp(int flag) {
        GuaranteeLetterRequestFragment frag = new GuaranteeLetterRequestFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, frag, mobileUser);
        oneFrag.Y(getChildFragmentManager(), "OTPDialog");
    }

    private void showGuaranteeLetterHistoryOtp(int flag) {
        GuaranteeLetterHistoryFragment frag = new GuaranteeLetterHistoryFragment();
        OneTimePasswordFragment oneFrag = new OneTimePasswordFragment();
        oneFrag.setFragmentArgs(this, flag, frag, mobileUser);
        oneFrag.Y(getChildFragmentManager(), "OTPDialog");
    }

    private void openFlipDialog() {
        Activity activity = (MainActivity) getActivity();
        // Starts the activity only while attached and the host is not finishing. The host must be
        // a MainActivity, or the cast throws.
        if (activity != null && isAdded() && !activity.isFinishing()) {
            Intent qrcodeIntent = new Intent(activity, FlipDialogActivity.class);
            qrcodeIntent.putExtra("extraextra",new O3.e_2().s(memberList));
            // FlipDialogActivity reads these extra keys, so they must match on both sides.
            qrcodeIntent.putExtra("position",selectedPosition);
            qrcodeIntent.putParcelableArrayListExtra("multiEcard", cardColors);
            qrcodeIntent.putExtra("selectedIndex",selectedMemberIndex);
            qrcodeIntent.putExtra("f1CountryCode", f1CountryCode);
            startActivity(qrcodeIntent);
        }

    }

    /**
     * Static accessors let the callback classes reach this fragment's private state.
     */
    static boolean getAnnouncementLoaded(HomeFragment fragment) {
        return fragment.announcementLoaded;
    }

    static void reloadCardView(HomeFragment fragment) {
        // Runs updateViews.
        fragment.updateViews();
    }

    static void refreshLayout(HomeFragment fragment) {
        // Runs showTelemedDialog.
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
     * Returns cardAnimatorSet, which onClick starts on rl_card when showing the back.
     */
    static AnimatorSet getHideCardAnimator(HomeFragment fragment) {
        return fragment.cardAnimatorSet;
    }

    /**
     * Returns cardAnimator, which onClick starts on rlt_card_back when showing the back.
     */
    static AnimatorSet getHideBackAnimator(HomeFragment fragment) {
        return fragment.cardAnimator;
    }

    /**
     * Returns fadeAnimatorSet, which onClick starts on rlt_card_back when hiding the back.
     */
    static AnimatorSet getShowBackAnimator(HomeFragment fragment) {
        return fragment.fadeAnimatorSet;
    }

    /**
     * Returns fadeAnimatorSet2, which onClick starts on rl_card when hiding the back.
     */
    static AnimatorSet getShowCardAnimator(HomeFragment fragment) {
        return fragment.fadeAnimatorSet2;
    }

    static ArrayList getMemberCards(HomeFragment fragment) {
        return fragment.memberList;
    }

    static List getFamilyMembers(HomeFragment fragment) {
        return fragment.familyMembers;
    }

    private void saveFullerUser(FullerUser user, String username, LFFamilyMemberList member, String groupId) {
        Dialog userDialog;
        if (getActivity() != null) {
            // The progress dialog exists only while attached to an activity. Both callbacks
            // therefore check it for null before dismissing.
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
                        // The family member screen opens with TRUE whether or not the save call
                        // succeeded. The response body and status are not looked at.
                        openFamilyMember(HomeFragment.this, username, member, Boolean.TRUE, groupId);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (userDialog != null) {
                            userDialog.dismiss();
                        }
                        // A network failure takes the same path as success, so the user is never
                        // stuck on this step.
                        openFamilyMember(HomeFragment.this, username, member, Boolean.TRUE, groupId);
                        t.getMessage();
                        t.printStackTrace();
                    }
                });
    }

    private void checkAppVersion() {
        // One progressDialog is built lazily and shared by the version check and loadECard.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        Dialog versionDialog = progressDialog;
        if (versionDialog != null) {
            versionDialog.show();
        }
        ApiService service = RetrofitHelper.getVersionRetrofit().create(ApiService.class);
        // The version check passes an empty member number when asking for the token.
        AppUtils.getAccessToken(getContext(), memberType, "", (token, isOtp) -> requestAppVersion(service, token, isOtp));
    }

    private void requestAppVersion(ApiService service, String token, Boolean isOtp) {
        String apiKey;
        String encryptionKey;
        String clientSecret;
        // COSSB members use the "_MY" key pair and the "AcmesoftMY" secret. Everyone else uses the
        // plain pair.
        if (memberType.equalsIgnoreCase("COSSB")) {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            clientSecret = CryptoUtils.encode("AcmesoftMY");
        } else {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            clientSecret = CryptoUtils.encode("Acmesoft");
        }
        // In the OTP flow the request body is built without the "004" argument.
        service.getAppVersion(token, apiKey, CryptoUtils.encrypt(clientSecret, encryptionKey),
                isOtp.booleanValue() ? new GetAppVersionRequestBody("ihp", "android", "IHP")
                : new GetAppVersionRequestBody("ihp", "android", "IHP", "004")).enqueue(new AppVersionCallback(this));
    }

    // Picks the translation bundle for the saved language and parses it
    private void loadLanguage() {
        // The saved code picks the raw JSON bundle. A null preference throws here. Any code not
        // listed, including an empty one, gets the last bundle.
        if ((languageCode = EncryptedPrefs.getValue(getActivity().getApplicationContext(), "LanguagePrefKey")).equals("SCN")) {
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
        // Replaces the built-in "SELECT E-CARD" label with the translated one, so this must run
        // before the label is shown.
        selectCardLabel = (languageData = (LanguageRetunObj) new O3.e_2().j(languageJson, LanguageRetunObj.class)).getEcard().getSelect();
    }

    private void requestAnnouncement(ApiService service, String token, Boolean isOtp) {
        // The token arrives asynchronously. Without this check a detached fragment would read
        // prefs from a null context.
        if (isAdded()) {
            String apiKey;
            String encryptionKey;
            String clientSecret;
            // Reads member type from mobileUser, not from the memberType field used by the version
            // check.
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

    private void requestAppSkin(ApiService service, String userCode, String groupCode, String token, Boolean isOtp) {
        // Always uses the non-MY keys and "Acmesoft", whatever the member type.
        String apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
        String encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
        String encryptedSecret = CryptoUtils.encrypt(CryptoUtils.encode("Acmesoft"), encryptionKey);
        // In the OTP flow the code argument is null rather than "004".
        service.getAppSkin(token, isOtp.booleanValue() ? null : "004", userCode, companyId, groupCode, apiKey, encryptedSecret, "IHP")
                .enqueue(new AppSkinCallback(this));
    }

    private void requestLocationPermission() {
        // Request code 100. checkLocationSettings runs from onResult without looking at the
        // request code.
        requestAppPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 100,
                new PermissionCallback() {
            @Override
            public void onResult(int requestCode) {
                HomeFragment.this.checkLocationSettings();
            }
        });
    }

    private void requestBenefitSummary(ApiService service, String memberNo, String companyNo, String memberTypeCode,
                                       String planCode, String displayName, String token, Boolean isOtp) {
        // "002" in the OTP flow, "004" otherwise.
        service.getBenefitSummary(token, isOtp.booleanValue() ? "002" : "004", memberNo, companyNo, memberTypeCode, "Current", planCode, "IHP")
                .enqueue(new BenefitSummaryCallback(this, displayName));
    }

    private void detectScreenSize() {
        // Masks the size bits of screenLayout: 1 is SMALL, 3 is LARGE. NORMAL (2), XLARGE (4) and
        // UNDEFINED (0) all end up as "Normal screen".
        int size = getResources().getConfiguration().screenLayout & 0xf;
        if (size != 1) {
            if (size != 3) {
                screenSize = "Normal screen";
            } else {
                screenSize = "Large screen";
            }
        } else {
            screenSize = "Small screen";
        }
    }

    private void requestECard(ApiService service, String token, Boolean isOtp) {
        // "003" in the OTP flow, "004" otherwise.
        service.getECard(token, isOtp.booleanValue() ? "003" : "004", memberId, companyId, memberType, "IHP").enqueue(new ECardCallback(this));
    }

    private void requestHomePageParams(ApiService service, String memberNo, String companyNo, String memberTypeCode,
                                       String planCode, String displayName, String token, Boolean isOtp) {
        f0_2 deviceState = s1_2.X();
        // With no device state the player id is sent as an empty string. The request still goes
        // out.
        String playerId = deviceState != null ? deviceState.a() : "";
        // "OTP4" in the OTP flow, "005" otherwise.
        service.getHomePageParams(token, isOtp.booleanValue() ? "OTP4" : "005", memberNo, companyNo, memberTypeCode, playerId, "IHP")
                .enqueue(new HomePageParamsCallback(this, memberNo, companyNo, memberTypeCode, planCode, displayName));
    }

    protected void checkLocationSettings() {
        LocationRequest request = LocationRequest.c().u(1000L).m(1000L).O(100);
        f_2.a_2 settingsBuilder = new f_2.a_2().a(request);
        Task task = J1.e_2.b(getActivity()).r(settingsBuilder.b());
        task.h(getActivity(), new R1.g() {
            public void onSettingsSatisfied(J1.g response) {
                // Success marks location as ready.
                setLocationReady(HomeFragment.this, true);
            }

            @Override
            public void onSuccess(Object result) {
                onSettingsSatisfied((J1.g) result);
            }
        });
        task.e(getActivity(), new R1.f_2() {
            @Override
            public void onFailure(Exception e) {
                // Only n1.f_2 failures are acted on, with request code 1001. Other failures leave
                // location not ready, and a SendIntentException is dropped.
                if (e instanceof n1.f_2) {
                    try {
                        ((n1.f_2) e).c(HomeFragment.this.getActivity(), 1001);
                    } catch (IntentSender.SendIntentException ignored) {}
                }
            }
        });
    }

    public void loadBenefitSummary(String memberNo, String companyNo, String memberTypeCode, String planCode, String extra, String displayName) {
        // Dismiss any visible loading dialog before replacing the reference, or it could no longer
        // be closed.
        Dialog current = loadingDialog;
        if (current != null && current.isShowing()) {
            loadingDialog.dismiss();
        }
        (loadingDialog = AppUtils.createProgressDialog(getContext())).show();
        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberTypeCode, memberNo,
                (token, isOtp) -> requestBenefitSummary(service, memberNo, companyNo, memberTypeCode, planCode, displayName, token, isOtp));
    }

    public void loadECard() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberType, memberId, (token, isOtp) -> requestECard(service, token, isOtp));
    }

    public void loadHomePageParams(String memberNo, String companyNo, String memberTypeCode, String planCode, String displayName) {
        Dialog current = loadingDialog;
        if (current != null && current.isShowing()) {
            loadingDialog.dismiss();
        }
        (loadingDialog = AppUtils.createProgressDialog(getActivity())).show();
        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        AppUtils.getAccessToken(getContext(), memberTypeCode, memberNo,
                (token, isOtp) -> requestHomePageParams(service, memberNo, companyNo, memberTypeCode, planCode, displayName, token, isOtp));
    }
}
