package com.belvivio.app.View.Fragment;

import A4.x_2;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.c_2;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ChatBotClaims;
import com.belvivio.app.Model.ChatBotLog;
import com.belvivio.app.Model.ChatbotEndorsementReturnObj;
import com.belvivio.app.Model.ChatbotInfoParams;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.GpsLocationService;
import com.belvivio.app.Utils.CustomWebView;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.MainActivity;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Home screen fragment. It shows the member's e-card, the announcement strip and the chatbot
 * lookups, and it receives one-time-password and terms-and-conditions results through the listener
 * interfaces it implements.
 */
public class HomeFragment extends Fragment implements x_2.a_2, OneTimePasswordFragment.OneTimePasswordListener, QRTermsConditionsFragment.ProceedListener {
    public static boolean isActive = false;
    String mDialogKey = "dialog";
    String mFirstKey = "first";
    private ArrayList memberList = new ArrayList();
    private ArrayList cardColors = new ArrayList();
    private Patient patient = new Patient();
    private int pageIndex = 0;
    MobileUser mobileUser;
    private boolean callSurchargeEnabled = false;
    private boolean announcementLoaded = false;
    ProgressDialog cardDialog;
    private AnimatorSet cardAnimatorSet;
    private AnimatorSet cardAnimator;
    int sortIndex = 0;
    ProgressDialog progressDialog;
    private c_2 alertDialog;
    private CardSwipeListener cardSelectionListener;
    private List bankList = new ArrayList();
    private List announcements = new ArrayList<>();
    private Handler announcementHandler = new Handler();
    ProgressDialog loadingDialog2;
    private int activeCardIndex = -1;
    private boolean isLoading = false;
    private boolean isFlipping = false;
    private String companyId;
    private String branchCode;
    private String countryCode;
    String chatbotInput = "";
    public Dialog dialog;
    String ecardSelectLabel = "SELECT E-CARD";
    private LanguageRetunObj languageData;
    AppThemeObj appTheme;
    String cachedNric = "";
    String cardIssuer = "";
    String cardExpiry;
    String cardExpiryDisplay = "";
    String cardHolderId;
    String cardHolderName;
    boolean isCardEligible = false;
    private MultiCardReturnObj multiCardData;
    private AnimatorSet fadeAnimatorSet;
    private AnimatorSet fadeAnimatorSet2;
    int selectedMemberIndex = 0;
    private int selectedPosition;
    GpsLocationService appUtils;
    public PermissionCallback cardListener;
    int cardCount;
    CardView cardView2;
    @BindView
    TextView txt_client_name;
    @BindView
    TextView txt_empty;
    @BindView
    RelativeLayout layoutCardList;
    @BindView
    FrameLayout fm_search;
    @BindView
    TextView tv_member_list;
    @BindView
    RelativeLayout rlt_tap_zoom;
    @BindView
    RelativeLayout rlt_tap_flip;
    @BindView
    CustomWebView web_card;
    @BindView
    LinearLayout ln_fu_card;
    @BindView
    LinearLayout ln_announcement;
    @BindView
    ImageView img_card_front;
    @BindView
    ImageView img_card_back;
    @BindView
    RelativeLayout frm_card_list;

    /**
     * The host activity must implement this. The fragment reports the chosen card position through
     * it after restoring a position and after every card render.
     */
    public interface CardSwipeListener {
        void onCardPositionSelected(int position);
    }

    private void loginToMarketPlace(View v) {
        requestToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password");
    }

    static void setSelectedCardIndex(HomeFragment fragment, int index) {
        fragment.activeCardIndex = index;
    }

    /**
     * Always resets the announcement strip before fetching, so that a failed or offline fetch
     * leaves it hidden and empty rather than showing stale items. Views are touched only while the
     * fragment is attached.
     */
    private void fetchAnnouncement() {
        if (this.isAdded()) {
            this.ln_announcement.setVisibility(View.GONE);
            this.isFlipping = false;
            this.announcements.clear();
            // Stops any pending rotation callback so that it cannot run against the list that was
            // just cleared.
            this.announcementHandler.removeCallbacks(this.announcementRunnable);
        }

        // With no network nothing is requested, and the strip stays hidden after the reset above.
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

    private static void openAnnouncement(View v) {
        MainActivity.instance.showActionFragment("announcement", "");
    }

    static void setAnnouncementLoaded(HomeFragment fragment, boolean loaded) {
        fragment.announcementLoaded = loaded;
    }

    /**
     * A token is fetched for the given member type and registration before the app skin is
     * requested, because the skin call needs that token.
     */
    private void fetchCardForMember(String regTo, String memberType) {

        // The progress dialog is created once and reused by every loader in this fragment, so
        // repeated calls show the same instance.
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
    private Runnable pendingRunnable;

    /**
     * A missing activity and a missing launch intent are both turned into
     * ActivityNotFoundException. This lets one catch handle them, together with a
     * SecurityException from the launch.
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
            // Falls back to the store listing for the same package whenever the app cannot be
            // started.
            this.startActivity(marketIntent);
        }
    }

    static void setFlipped(HomeFragment fragment, boolean value) {
        fragment.isLoading = value;
    }

    /**
     * Restores the selected card position from encrypted prefs and reports it to the host
     * activity.
     */
    private void restoreSelectedPosition() {
        this.cardHolderName = EncryptedPrefs.getStringOrDefault(this.getActivity(), this.mFirstKey);
        this.cardHolderId = EncryptedPrefs.getStringOrDefault(this.getActivity(), this.mDialogKey);
        this.cardExpiry = EncryptedPrefs.getStringOrDefault(this.getActivity(), "hide_back");
        BaseBundle args = this.getArguments();
        if (args != null) {
            String fromLogin = args.getString("from_login");
            // After login, the stored position is reused only when it is non-empty, is not the
            // "defaultValue" placeholder, and more than one member exists. Otherwise it is 0. The
            // result is written back as a string, so 2 is stored as "2".
            if (fromLogin != null && fromLogin.equalsIgnoreCase("yes")) {
                if (!EncryptedPrefs.getCurrentPay(this.getActivity()).equals("") && !EncryptedPrefs.getCurrentPay(this.getActivity()).equals("defaultValue") && this.memberList.size() > 1) {
                    // Integer.parseInt throws NumberFormatException if the stored text is not a
                    // plain integer.
                    this.selectedPosition = Integer.parseInt(EncryptedPrefs.getCurrentPay(this.getActivity()));
                } else {
                    this.selectedPosition = 0;
                }

                this.callSurchargeEnabled = true;
                EncryptedPrefs.setCurrentPay(this.getActivity(), "" + this.selectedPosition);
            }

            C7.a_2.a("mPosition from_login %s", this.selectedPosition);
        } else {
            if (!EncryptedPrefs.getCurrentPay(this.getActivity()).equals("")) {
                this.selectedPosition = Integer.parseInt(EncryptedPrefs.getCurrentPay(this.getActivity()));
            }
            C7.a_2.a("mPosition default %s", this.selectedPosition);
        }
        // The listener is looked up lazily from the activity. A ClassCastException is rethrown
        // with a message naming the activity.
        if (this.cardSelectionListener == null) {
            try {
                this.cardSelectionListener = (CardSwipeListener)this.getActivity();
            } catch (ClassCastException cce) {
                throw new ClassCastException(this.getActivity().toString() + " must implement OnHeadlineSelectedListener");
            }
        }

        this.cardSelectionListener.onCardPositionSelected(this.selectedPosition);
    }

    /**
     * Each call inflates fresh AnimatorSet instances and replaces any that were held before.
     */
    private void loadAnimators() {
        this.cardAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837514);
        this.cardAnimator = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837513);
        this.fadeAnimatorSet2 = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837532);
        this.fadeAnimatorSet = (AnimatorSet)AnimatorInflater.loadAnimator(this.getContext(), 2130837531);
    }

    static void setCardPosition(HomeFragment fragment, int position) {
        fragment.selectedPosition = position;
    }

    /**
     * Looks up chatbot claims. countryCode must be non-null, because equalsIgnoreCase is called on
     * it.
     */
    private void fetchChatbotEndorsement(String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(this.getContext());
        }

        this.progressDialog.show();
        String encryptionKey;
        String key;
        // "COSSB" selects the key set with the MY suffix. Every other country uses the default
        // keys.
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
        // The keys are set on CryptoUtils before the call is built and enqueued.
        CryptoUtils.setKeys(key, encryptionKey);
        retrofit2.Call<ChatbotEndorsementReturnObj> callEndorsement = RetrofitHelper.getAppRetrofit().create(ApiService.class).getChatbotEndorsement(params, msg);
        callEndorsement.enqueue(new retrofit2.Callback<ChatbotEndorsementReturnObj>() {
            public void onResponse(retrofit2.Call<ChatbotEndorsementReturnObj> call, retrofit2.Response<ChatbotEndorsementReturnObj> response) {
                // The dialog is dismissed first, so it closes on every response, successful or
                // not.
                HomeFragment.this.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // cardIssuer changes only when the status is "Ok" and at least one claim came
                    // back. Otherwise it keeps its earlier value.
                    if (((ChatbotEndorsementReturnObj)response.body()).getStatus().equals("Ok")) {
                        List<ChatBotClaims> claimsList = ((ChatbotEndorsementReturnObj)response.body()).getClaims();
                        if (claimsList != null && claimsList.size() > 0) {
                            O3.e_2 json = new O3.e_2();
                            HomeFragment.this.cardIssuer = json.s(claimsList);
                        }
                    } else {
                        AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", ((ChatbotEndorsementReturnObj)response.body()).getMessage(), getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (View.OnClickListener)null);
                    }
                }

                // Runs for every response, including HTTP errors and a null body.
                HomeFragment.showCardError(HomeFragment.this, msg);
            }

            public void onFailure(retrofit2.Call<ChatbotEndorsementReturnObj> call, Throwable t) {
                HomeFragment.this.progressDialog.dismiss();
                AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (View.OnClickListener)null);
            }
        });
    }

    /**
     * Renders the given member's card. mem must be non-null, and branchCode and loadingDialog2
     * must be set before this is called.
     */
    private void showCard(final String msg, final MultiCardReturnObj.Members mem) {

        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(this.getContext());
        }

        this.progressDialog.show();
        if (msg.equals("reload")) {
        }

        this.txt_empty.setText(this.languageData.getAlerts().getEmptycardMultipleAcc());
        this.txt_client_name.setText("HELLO " + this.branchCode.trim() + "!");
        this.scheduleRefresh();

        if (this.patient != null && this.patient.isHasSearchClinic()) {
            this.fm_search.setVisibility(View.VISIBLE);
        } else {
            this.fm_search.setVisibility(View.GONE);
        }

        // && binds tighter than ||. The card views are therefore hidden when the name is empty, or
        // when both the front and back URLs are empty.
        if (mem.getName().equals("") || mem.geteCardFrontURL().equals("") && mem.geteCardBackURL().equals("")) {
            ln_fu_card.setVisibility(View.GONE);
            frm_card_list.setVisibility(View.GONE);
            web_card.setVisibility(View.GONE);
            tv_member_list.setVisibility(View.GONE);
            rlt_tap_zoom.setVisibility(View.GONE);
            rlt_tap_flip.setVisibility(View.GONE);
            tv_member_list.setVisibility(View.GONE);
        } else {
            // The "SELECT E-CARD" label appears only when more than one card colour is known.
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
            layoutCardList.setVisibility(View.VISIBLE);

            // With this flag set, the web card is hidden and rendering goes through the location
            // flow instead.
            if (patient != null && patient.isF1Enabled()) {
                txt_empty.setVisibility(View.GONE);
                web_card.setVisibility(View.GONE);

                if (appUtils == null) {
                    appUtils = new GpsLocationService(getContext());
                }
                // Any open card dialog is closed before location is checked, so that it does not
                // stay over the next step.
                if (cardDialog != null && cardDialog.isShowing()) {
                    cardDialog.hide();
                    cardDialog.dismiss();
                }
                boolean check = AppUtils.hasLocationPermission(getContext());
                // The country is resolved from coordinates only when permission is granted and a
                // location can be read. Every other case goes through checkLocationAndStart.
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
                    Picasso.get()
                            .load(mem.geteCardFrontURL())
                            .transform(new u6.a_2(30, 0))
                            .into(img_card_front);
                }

                // ---------- Card back image ----------
                if (mem.geteCardBackURL() != null && !mem.geteCardBackURL().equals("")) {
                    // Every occurrence of "front" in the back URL is replaced. For example,
                    // "card_front.png" becomes "card_back.png".
                    String backUrl = mem.geteCardBackURL().replace("front", "back");

                    Picasso.get()
                            .load(backUrl)
                            .transform(new u6.a_2(30, 0))
                            .into(img_card_back);
                }


                web_card.setWebViewClient(new WebViewClient());
                web_card.setVerticalScrollBarEnabled(true);
                web_card.getSettings().setJavaScriptEnabled(true);
                // Colour 0 is fully transparent ARGB, so the page's transparent body shows
                // whatever lies behind the WebView.
                web_card.setBackgroundColor(0);
                String htmlHead = "<head> <link href=\"index.css\" type=\"text/css\" rel=\"stylesheet\"/>\n" +
                        "<link href=\"bootstrap.min.css\" type=\"text/css\" rel=\"stylesheet\">\n" +
                        "<style>\n" +
                        "        .text-left {font-family:" + mem.getFont() + "; color: " + mem.getFontcolor() + "; font-size: " + mem.getFontsize() + ";}\n" +
                        "        .label {font-family:" + mem.getFont() + "; color:" + mem.getFontcolor() + "; font-size: " + mem.getFontsize() + ";}\n" +
                        "        .value {font-family:" + mem.getFont() + "; color: " + mem.getFontcolor() + "; font-size:" + mem.getFontsize() + ";}\n" +
                        "        body {background-color: transparent;}\n" +
                        "    </style></head><body>";

                String htmlText = mem.getHtml_template();
                C7.a_2.a("HTML Temp" + htmlHead + htmlText + "</body></html>");
                String htmlTemplate = this.buildCardHtml(mem.getFont(), mem.getFontcolor(), mem.getFontsize(), mem.getHtml_template());
                // The asset base URL lets the relative index.css and bootstrap.min.css links
                // resolve from the app's assets.
                web_card.loadDataWithBaseURL("file:///android_asset/", htmlTemplate, "text/html", "UTF-8", null);

            }
        }
        // The entry animation runs only with at least two members, and only when the first member
        // has a card.
        if (this.memberList.size() >= 2) {
            if (!((MemberList)this.memberList.get(0)).getCardType().equals("nocard")) {
                this.animateCardIn();
            }
        }
        // The menu is always loaded for member 0, and only while the fragment is attached.
        if (isAdded()) {
            loadMenuForMember(0);
        }
        if (this.cardSelectionListener == null) {
            try {
                this.cardSelectionListener = (CardSwipeListener)this.getActivity();
            } catch (ClassCastException cce) {
                throw new ClassCastException(this.getActivity().toString() + " must implement OnHeadlineSelectedListener");
            }
        }

        // Every render reports position 0 to the host, whatever position was restored earlier.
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
     * Same flow as fetchChatbotEndorsement, but it requests "Chatbot_Log" and stores the result in
     * cardExpiryDisplay.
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
                // An alert is shown only for a successful response with a null body. A status
                // other than "Ok" is ignored without an alert.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (((ChatbotEndorsementReturnObj)response.body()).getStatus().equals("Ok")) {
                            List<ChatBotLog> chatbotLog = ((ChatbotEndorsementReturnObj)response.body()).getLog();
                            if (chatbotLog != null && chatbotLog.size() > 0) {
                                O3.e_2 json = new O3.e_2();
                                HomeFragment.this.cardExpiryDisplay = json.s(chatbotLog);
                            }
                        }
                    } else {
                        AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (View.OnClickListener)null);
                    }
                }

                // Runs for every response, whatever its outcome.
                HomeFragment.resetCardState(HomeFragment.this);
            }

            public void onFailure(retrofit2.Call<ChatbotEndorsementReturnObj> call, Throwable t) {
                HomeFragment.this.progressDialog.dismiss();
                AppUtils.showErrorAlert(HomeFragment.this.getContext(), "", "Something Wrong!! Please Check Your Form", getLanguageData(HomeFragment.this).getCustomTranslation().getOk(), (View.OnClickListener)null);
            }
        });
    }

    /**
     * Merges the server profile (it) with the family-member record. The member's non-empty value
     * wins where the two disagree. The merged user is then saved with the given tag and token.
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
        FullerUser.DeliveryAddress deliveryAddress = new FullerUser.DeliveryAddress(addressLine1, addressLine2, addressLine3, postalCode);
        // The same locals are reused for the home address. They are reset here so that
        // delivery-address values cannot carry over when getAddress() is null.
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
        if (it.getFullName() == null || !it.getFullName().isEmpty()) {
            if (resultMember.getFullName() != null && !resultMember.getFullName().isEmpty() && !it.getFullName().equals(resultMember.getFullName())) {
                name = resultMember.getFullName();
            } else {
                name = it.getFullName();
            }
        } else if (resultMember.getFullName() == null || !resultMember.getFullName().isEmpty()) {
            name = resultMember.getFullName();
        } else {
            name = "";
            // Falls back to the first entry in memberList whose UUID matches the member ID and
            // whose name is non-empty. The name stays "" if none matches.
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
        // The server certificate is kept unless the member's NRIC is present, non-empty and
        // different, in which case the NRIC is used.
        if (it.getCertificate() == null || resultMember.getNRIC() == null || resultMember.getNRIC().isEmpty() || it.getCertificate().equals(resultMember.getNRIC())) {
            certificate = it.getCertificate();
        } else {
            certificate = resultMember.getNRIC();
        }
        // A differing member DOB is parsed as "dd-MMM-yyyy" in the US locale and stored as epoch
        // milliseconds in the default time zone. For example, "01-Jan-1970" in UTC gives "0". On
        // ParseException the raw DOB string is kept.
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
        // A differing member gender is mapped: "Male" becomes "1", "Female" becomes "2", and
        // anything else becomes "0". Otherwise the server value is used as-is.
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
        // Each emergency-contact field defaults to "" on its own, so one null part does not blank
        // the others.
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
        // All company fields stay "" when the server sends no company.
        if (it.getCompany() != null) {
            if (it.getCompany().getCompanyId() != null) {
                companyId = it.getCompany().getCompanyId();
            } else {
                // This fallback indexes memberList with selectedPosition, so the position must be
                // a valid index into that list.
                companyId = ((MemberList)memberList.get(this.selectedPosition)).getCompanyName();
            }
            if (it.getCompany().getCompanyName() != null) {
                companyName = it.getCompany().getCompanyName();
            } else {
                companyName = ((MemberList)memberList.get(this.selectedPosition)).getCompanyName();
            }
            // An empty company code counts as missing and falls back to the mobile user's company
            // ID.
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
        FullerUser user = new FullerUser(name, "1", certificate, birthday, gender, countryCode, mobile, email, address, deliveryAddress, emergencyContact, company, "sync", drugAllergy, nationality);
        saveFullerUser(user, tag, resultMember, accessToken);
    }

    static void setPatient(HomeFragment fragment, Patient patient) {
        fragment.patient = patient;
    }
}
