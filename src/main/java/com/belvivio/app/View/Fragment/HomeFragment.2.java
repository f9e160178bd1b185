package com.belvivio.app.View.Fragment;

import app.menu.MainItemPanel;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.c_2;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.belvivio.app.R;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LandPgParam;
import com.belvivio.app.Model.MainItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardObj;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.PDPADeclarationRequest;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Model.PatientItem;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Utils.LogoutHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.LoginActivity;

import json.GsonHelper;
import logging.DebugLog;
import retrofit2.Call;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * This is the home screen. It builds the menu grids from landing data and handles item clicks, OTP
 * results and QR terms acceptance.
 */
public class HomeFragment extends Fragment implements MainItemPanel.ItemClickListener, OneTimePasswordFragment.OtpListener, QRTermsConditionsFragment.ProceedListener {

    @BindView(R.id.ll_sub_grid_1)
    LinearLayout ll_sub_grid_1;
    @BindView(R.id.ll_sub_grid_2)
    LinearLayout ll_sub_grid_2;
    @BindView(R.id.ll_sub_grid_3)
    LinearLayout ll_sub_grid_3;
    @BindView(R.id.ll_sub_grid_3_1)
    LinearLayout ll_sub_grid_3_1;
    @BindView(R.id.ll_sub_grid_3_2)
    LinearLayout ll_sub_grid_3_2;
    @BindView(R.id.ll_sub_grid_4)
    LinearLayout ll_sub_grid_4;
    @BindView(R.id.ll_sub_grid_4_1)
    LinearLayout ll_sub_grid_4_1;
    @BindView(R.id.ll_sub_grid_4_2)
    LinearLayout ll_sub_grid_4_2;
    @BindView(R.id.ll_sub_grid_5)
    LinearLayout ll_sub_grid_5;
    @BindView(R.id.ll_sub_grid_5_1)
    LinearLayout ll_sub_grid_5_1;
    @BindView(R.id.ll_sub_grid_5_2)
    LinearLayout ll_sub_grid_5_2;
    @BindView(R.id.ll_sub_grid_6)
    LinearLayout ll_sub_grid_6;
    @BindView(R.id.ll_sub_grid_8)
    LinearLayout ll_sub_grid_8;
    @BindView(R.id.ll_sub_grid_9)
    LinearLayout ll_sub_grid_9;
    @BindView(R.id.rl_home_main)
    RelativeLayout rl_home_main;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    private RealmManager sessionHelper;
    int cardCount;
    AppThemeObj appTheme;
    MobileUser mobileUser;
    private MultiCardReturnObj multiCardReturnObj;
    private int gridItemWidth;
    private String cardKey;
    private String memberId;
    private String type;
    private String companyId;
    private List mainItemsL = new ArrayList<>();
    private List subItemsL2 = new ArrayList<>();
    private List extraItems = new ArrayList<>();
    private Patient patient = new Patient();
    /**
     * Handler() with no Looper binds to the thread that constructs the fragment. Posted runnables
     * run on that thread.
     */
    private Handler handlerL = new Handler();
    private Handler refreshHandler = new Handler();
    private Runnable pendingRunnable;
    private boolean loadFinish = false;
    private AnimatorSet cardAnimatorSet;
    private AnimatorSet cardAnimator;
    private AnimatorSet fadeAnimatorSet;
    private AnimatorSet fadeAnimatorSet2;
    private c_2 alertDialog;
    /**
     * isActive is static, so its value is shared by every HomeFragment instance.
     */
    public static boolean isActive;

    /**
     * This static accessor gives helper classes in this package read access to a private field of
     * the given fragment.
     */
    static MultiCardReturnObj getMultiCardReturnObj(HomeFragment fragment) {
        return fragment.multiCardReturnObj;
    }

    static Patient getPatient(HomeFragment fragment) {
        return fragment.patient;
    }

    static RealmManager getSessionHelper(HomeFragment fragment) {
        return fragment.sessionHelper;
    }

    static String getMemberId(HomeFragment fragment) {
        return fragment.memberId;
    }

    static Handler getRefreshHandler(HomeFragment fragment) {
        return fragment.refreshHandler;
    }

    static c_2 getAlertDialog(HomeFragment fragment) {
        return fragment.alertDialog;
    }

    // Restarts the one-second refresh cycle
    private void restartRefreshTimer() {
        // Removing dateUpdater before re-posting keeps at most one tick queued. Without it, each
        // call would add another tick per second.
        Handler handler = refreshHandler;
        if (handler != null) {
            handler.removeCallbacks(dateUpdater);
            refreshHandler.postDelayed(dateUpdater, 1000L);
        }
    }

    private void loadMembers(ApiService apiService, ArrayList sessionData, String payorId, Boolean isDHA) {
        // isDHA is a Boolean and is unboxed here, so a null value throws NullPointerException.
        // True sends "DA002" and false sends "004".
        Call callM = apiService.getMembers(payorId, isDHA ? "DA002" : "004", memberId, companyId, type, "IHP");
        callM.enqueue(new MembersCallback(this, sessionData));
    }

    private void loadMembersDA(ApiService apiService, String payorId, Boolean isDHA) {

        Call call2 = apiService.getMembersDA(payorId, isDHA ? "DA002" : "004", memberId, companyId, type, "IHP");
        call2.enqueue(new MembersDACallback(this));
    }

    private void loadMultipleEcards(String type, String companyId, String memberId, ApiService apiService, String tag, String packageCode, Boolean isDHA) {

        // getContext() returns null once the fragment is detached, so the key lookups and the
        // request run only while it is attached.
        if (isAdded()) {

            String apiKey = "";
            String salt = "";
            String generateToken = "";
            String keyId = "";
            String countryCode2 = type;

            // COSSB members use the _MY key pair and salt. Every other member type uses the
            // default pair. A fresh token is made for each request.
            if (type.equalsIgnoreCase("COSSB")) {

                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                salt = CryptoUtils.encode("<SALT_MY>");

            } else {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                keyId = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                salt = CryptoUtils.encode("<SALT>");

            }
            generateToken = CryptoUtils.createToken(salt, keyId);

            // The COSSB member type is sent as "IHPMY", and any other type is passed through
            // unchanged.
            MultiCardObj multiCardObj = new MultiCardObj(companyId, countryCode2.equalsIgnoreCase("COSSB") ? "IHPMY" : countryCode2, memberId);
            // Unboxing isDHA throws on null. When isDHA is true, the "004" argument is replaced by
            // null.
            Call call = apiService.getMultipleEcards(packageCode, isDHA ? null : "004", multiCardObj.getCompanyID(), multiCardObj.getMemberType(), multiCardObj.getRegTo(), apiKey, generateToken, "IHP");

            call.enqueue(new CheckCardCallback(this, tag));
        }
    }

    private void loadNotificationMsg(ApiService apiService, int lastId, String packageCode, Boolean isDHA) {

        if (isAdded()) {

            String apiKey = "";
            String salt = "";
            String generateToken = "";
            String keyId = "";

            // mobileUser must be set before this call, or getMembertype() throws.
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

            // lastId is sent as text, so 42 is passed as "42".
            Call callNoti = apiService.getNotificationMsg(packageCode, apiKey, generateToken, "004", memberId, companyId, mobileUser.getMembertype(), "", "" + lastId, "", "IHP");
            callNoti.enqueue(new NotificationMsgCallback(this));
        }
    }

    /**
     * This calls getContext() without an isAdded() check, so it must run only while the fragment
     * is attached.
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
     * At most four sub items are shown, two per row. Items past index 3 are dropped. The target
     * rows depend on whether any main items exist: grids 4 and 5 if they do, 3_1 and 3_2 if not.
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
                    // The second row is made visible only when a third item exists. Nothing here
                    // hides it again if the list later shrinks.
                    ll_sub_grid_5.setVisibility(View.VISIBLE);
                    mainItemModelsRow2.add(((MainItem) subItemsL2.get(i)));
                }

            }

            // Old children are removed before populating, so repeated layout passes do not stack
            // duplicate panels.
            if (ll_sub_grid_4.getChildCount() > 0) {
                ll_sub_grid_4.removeAllViews();
            }
            if (ll_sub_grid_5.getChildCount() > 0) {
                ll_sub_grid_5.removeAllViews();
            }

            // The width is (window width - 30dp in px) / 3.5, truncated. For example, 1080px minus
            // 90px at density 3 gives 990 / 3.5 = 282.
            gridItemWidth = (int) ((AppUtils.getWindowWidth(getActivity()) - AppUtils.dpToPx(getContext(), 30)) / 3.5);

            if (mainItemModelsRow1.size() > 0) {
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
     * extraItems is sorted in place with MainItem.StuRollno and must hold only MainItem objects.
     * Up to four items fill two rows: 5_1 and 5_2 when main items exist, otherwise 4_1 and 4_2.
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
     * mainItemsL is sorted in place and split into up to six rows of two. Items from index 12
     * onward are not shown.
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

            if (i == 0 || i == 1) {

                mainItemModelsRow1.add(((MainItem) mainItemsL.get(i)));

            } else if (i == 2 || i == 3) {
                // Rows two to six become visible only when they receive an item. Row one's
                // visibility is not changed here.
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

        // All six containers are cleared before any are refilled, so a shorter list leaves no
        // stale panels behind.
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
     * landingDataParam must be non-null. extraDetail may be null, which leaves the extra URL
     * disabled.
     */
    private void parseLandingParams(String extraDetail, String landingDataParam) {


        rl_card.setVisibility(View.VISIBLE);
        rl_home_main.setVisibility(View.VISIBLE);
        String[] landingPartnerdetails = null;

        // "$" is a regex metacharacter, so the separator is quoted; an unquoted "$$" would match
        // only at the end of the input and never split the records.
        String[] splitMainMultiTieredData = landingDataParam.split(Pattern.quote("$$"));
        String[] splitSecAssistData = null;

        if (extraDetail != null) {
            splitSecAssistData = extraDetail.split(Pattern.quote("$$"));
        }

        String extraUrl = "";
        boolean extraUrlEnable = false;

        if (splitSecAssistData != null && splitSecAssistData.length > 0) {

            for (String splitSecAssistDatum : splitSecAssistData) {

                String[] details = splitSecAssistDatum.split("::");

                DebugLog.log("details %s", details.length);
                // Only records with at least ten fields carry a URL at index 9. Spaces become
                // "%20", so "a b" is sent as "a%20b", and the last non-empty URL wins.
                if (details.length > 9) {

                    if (details[9] != null && !details[9].equals("")) {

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

        if (splitMainMultiTieredData.length > 0) {

            for (String param : splitMainMultiTieredData) {

                landingPartnerdetails = param.split("::");

                // Every "$$" record must have at least four "::" fields, or indexing 1 to 3 throws
                // ArrayIndexOutOfBoundsException. Fields 7 to 9 are optional, and a later record's
                // non-empty value overwrites an earlier one.
                params.add(new LandPgParam(landingPartnerdetails[0], landingPartnerdetails[1], landingPartnerdetails[2], landingPartnerdetails[3]));

                String[] sfLandingResultDataE = param.split("::");

                if (sfLandingResultDataE.length > 7) {
                    if (sfLandingResultDataE[7] != null && !sfLandingResultDataE[7].equalsIgnoreCase("")) {
                        ePharmacyCode = sfLandingResultDataE[7];

                    }
                }

                if (sfLandingResultDataE.length > 8) {

                    if (sfLandingResultDataE[8] != null && !sfLandingResultDataE[8].equalsIgnoreCase("")) {

                        // This check uses case-sensitive equals, unlike the equalsIgnoreCase
                        // checks in the API loaders, so "cossb" is not treated as COSSB here.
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

            // The hotline, claim flag and clinic flags come from the first record only. The later
            // records add only ePharmacyCode, lpCountryCode and lpCountryCode2.
            LandPgParam f = params.get(0);

            hotline = f.getHotline();
            cq = f.getClaimSubmitE();
            // This is a case-sensitive substring test, so "yes" or "YES" leaves isClaim false.
            isClaim = cq.contains("Yes");

            // Each flag is a case-sensitive substring test on one string, so a token that contains
            // another flag's name also sets that flag.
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

            // hasData counts only clinic and service flags. qr, heal, eLog, marketPlaceFlag,
            // multiLanguage, liveChat, corpPartners and isEnableEditBankInfo do not make it true.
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

        // cardKey and type must be non-null here, or equalsIgnoreCase and equals throw. Any casing
        // of "yes" enables the card key.
        boolean isCARDKEY2 = cardKey.equalsIgnoreCase("yes");
        boolean isFindDr = true;
        boolean isFindClinic = true;
        boolean isF1Enable = false;
        // AHB members have claims, corporate partners and doctor and clinic search turned off.
        // hasData is forced true whatever the parsed flags were.
        if (type.equals("AHB")) {
            isClaim = false;
            corpPartners = false;
            hasData = true;
            isF1Enable = false;
            isFindDr = false;
            isFindClinic = false;
            hasData = true;

        }
        // For COSSB, F1 follows field 8 of the landing data, and corporate partners are always on.
        // Field 8 is read only for this member type.
        if (type.equals("COSSB")) {
            // lpCountryCode stays "" unless field 8 was present and type is "COSSB", so isF1Enable
            // is false otherwise.
            isF1Enable = lpCountryCode.equalsIgnoreCase("F1Enabled");

            isFindDr = true;
            isFindClinic = true;
            // For COSSB, pomc is cleared here, but isGp still holds the parsed GP value.
            // PatientItem receives both, so the two can differ.
            pomc = false;
            corpPartners = true;
        }

        GsonHelper helper = new GsonHelper();

        RealmManager realmManager = RealmManager.getInstance();
        if (patient != null) {
            patient = null;
        }

        PatientItem patientItem = new PatientItem(memberId, isGp, mvpc, dental, tcm, isClaim, cq, true, isCARDKEY2, corpPartners, isFindClinic, hasData, isFindDr, extraUrlEnable, physiotherapy, optical, telemedDA, telemedLF, extraUrl, ePharmacyCode, hotline, null, qr, renal, heal, pomc, isF1Enable, eLog, wicaFlag, marketPlaceFlag, fitness, hs, psychiatrist, false, multiLanguage, liveChat, lpCountryCode2, isEnableEditBankInfo);
        // The PatientItem values reach a Patient through their JSON form. Renaming a field in
        // either class means keeping the JSON names matched, or that value is silently lost.
        patient = (Patient) helper.fromJson(helper.toJson(patientItem), Patient.class);
        // The patient is saved under memberId, so a memberId that is null or has changed stores it
        // under a different key.
        realmManager.savePatient(patient, memberId);


        // The card message is shown one second after the patient is saved. The runnable is kept in
        // pendingRunnable so the queued post can be referred to later.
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
     * The session and stored flags are reset before LoginActivity starts. The new task plus
     * CLEAR_TOP, together with finish(), keeps this screen from staying on the back stack.
     */
    private void onLogoutDialogClick(DialogInterface dialog, int which) {
        LogoutHelper.clearSession(getActivity());
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "is_user_logged_in", "false");
        EncryptedPrefs.remove(getActivity().getApplicationContext(), "is_notification_dialog_shown");
        EncryptedPrefs.putString(getActivity().getApplicationContext(), "type", "defaultValue");
        Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

}
