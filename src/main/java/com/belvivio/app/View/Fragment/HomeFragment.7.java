package com.belvivio.app.View.Fragment;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LandPgParam;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.Model.PatientItem;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import json.GsonHelper;
import logging.DebugLog;
import app.menu.MainItemPanel;

/**
 * Home screen fragment. It builds the member card and its feature flags from '$$'-separated
 * landing and member strings, and opens the claim screens only through a one-time password dialog.
 */
public class HomeFragment extends Fragment
        implements QRTermsConditionsFragment.ProceedListener,
         MainItemPanel.ItemClickListener, OneTimePasswordFragment.OneTimePasswordListener {
    @BindView(R.id.rlt_card)
    RelativeLayout frm_card_list;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;
    @BindView(R.id.img_card_front)
    ImageView img_card_front;
    @BindView(R.id.rl_card)
    RelativeLayout rl_card;
    @BindView(R.id.rl_home_main)
    RelativeLayout rl_home_main;
    @BindView(R.id.rlt_tap_zoom)
    RelativeLayout rlt_tap_zoom;
    @BindView(R.id.rlt_tap_flip)
    RelativeLayout rlt_tap_flip;
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    /**
     * Static, so the value is shared by every instance of this fragment and outlives any one of
     * them.
     */
    public static MemberList memberList2;

    public static boolean isActive;
    Toolbar toolbar;
    CardView cardView2;
    TextView statusText;
    private String countryCode;
    RelativeLayout cardContainer;
    View hintView, cardView;
    private String companyId;
    String cardType;
    String languageCode = "id";
    private String memberId;
    private String cardKey;
    private String branchCode;
    private int pageIndex = 0;
    private int gridItemWidth;
    private AnimatorSet cardAnimator;
    private int flipCount = 0;
    private double currentZoom = 0;
    private double defaultZoom = 1d;

    private LanguageRetunObj languageData;
    private Handler handler = new Handler();
    private Handler announcementHandler = new Handler();
    private Handler delayHandler = new Handler();

    public Dialog alertDialog2;
    private AlertDialog alertDialog3;
    MobileUser mobileUser;
    private int selectedPosition;
    int cardPosition;

    private boolean isLoading = false;

    int selectedMemberIndex = 0;

    private ArrayList cardList = new ArrayList<>();
    private ArrayList cardColors = new ArrayList<>();
    private Patient patient = new Patient();
    private List itemList = new ArrayList<>();
    private List pageList = new ArrayList<>();
    private int lastPosition = -1;
    boolean isFlipped = false;
    boolean isZoomed = false;

    private Runnable announcementRunnable;
    AppThemeObj appTheme;

    /**
     * Uses MainActivity.instance, so the activity must already exist. If any lookup returns null,
     * the exception is caught and the later visibility changes are skipped, leaving those views as
     * they were.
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
     * Needs languageData and branchCode set before it is called; the calls below throw
     * NullPointerException otherwise.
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
        // Users flagged "is_singpass" get no User ID line; any other stored value shows it.
        if(EncryptedPrefs.getStringOrDefault(getContext(),"is_singpass").equalsIgnoreCase("yes"))
            txt_id.setVisibility(View.GONE);
            else
            txt_id.setVisibility(View.VISIBLE);
        // Color.parseColor throws IllegalArgumentException on a malformed colour, and only null
        // and empty are checked here.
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
                // Tapping OK records that the dialog was seen. The theme is reloaded only for a
                // patient with bank details.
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
     * Both strings use '$$' between segments and '::' between fields inside a segment.
     */
    private void loadPatientCard(String memberinfo, String landingInfo){

        List<LandPgParam> params = new ArrayList<>();

        // The TelemedLF path needs both strings. The card path below needs landingInfo to be
        // non-null, because split would throw on null.
        if(landingInfo != null && landingInfo.contains("TelemedLF") && memberinfo != null){

            startVerification(memberId, companyId, countryCode, cardKey, memberinfo, landingInfo);
        }else {
            rl_card.setVisibility(View.VISIBLE);
            rl_home_main.setVisibility(View.VISIBLE);

            // split takes a regex and '$' is an end anchor there, so the separator is quoted to
            // match the two literal characters.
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
                    // Only field 9 is read from each member segment. The last non-empty one wins,
                    // with spaces encoded as %20 so it can be used as a URL.
                    if (value.length > 9) {
                        if (value[9] != null && !value[9].equals("")) {
                            defCardUrl = value[9].replace(" ", "%20");
                            hasDefCardUrl = true;
                        }
                    }
                }
            }

            // String.split always returns at least one element, so params.get(0) below always has
            // an entry. Each segment must have at least 4 fields, or itemized[3] throws
            // ArrayIndexOutOfBoundsException.
            if (data.length > 0) {
                for (String dt : data) {
                    String[] itemized = dt.split("::");
                    params.add(new LandPgParam(itemized[0], itemized[1], itemized[2], itemized[3]));
                    // For hotline, category and language, a later segment with a non-empty value
                    // overrides an earlier one.
                    if (itemized.length > 7) {
                        if (itemized[7] != null && !itemized[7].equalsIgnoreCase(""))
                            memberHotline = itemized[7];
                    }

                    if(itemized.length > 8) {
                        // The category is kept only for COSSB; it is read below to set
                        // hasF1Enabled.
                        if(itemized[8] != null && !itemized[8].equalsIgnoreCase("") && countryCode.equals("COSSB")) {
                            CoSSBCategory = itemized[8];
                        }
                    }
                    if (itemized.length > 10) {
                        if (itemized[10] != null && !itemized[10].equalsIgnoreCase("")) {
                            lang = itemized[10];
                        }

                    }
                    // Checked in every segment, so each segment with "yes" in field 15 calls
                    // showTelemedDialog again.
                    if(itemized.length > 15){
                        if(itemized[15] != null && itemized[15].equalsIgnoreCase("yes")) {
                            showTelemedDialog();
                        }
                    }
                }
                // All feature flags come from the first segment only. Later segments contribute
                // just the fields read in the loop above.
                LandPgParam landPgParam = params.get(0);

                hotline = landPgParam.getHotline();
                claimsub_e = landPgParam.getClaimSubmitE();
                hasClaimSubmit = claimsub_e.contains("Yes");
                String clinics = landPgParam.getClinicTypeE();
                // contains is a substring test, so a code also matches when it appears inside a
                // longer value in the clinic list.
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
            // A card is issued when any clinic-type service is present. QR, partners, chat and
            // similar flags alone do not issue one.
            if (hasDental || hasSpecialist || hasDental || hasTCM || hasIP
                    || hasPhysio || hasOptical || hasGP || hasPhysio || hasWICA || hasFitness || hasHs || hasPsychiatrist)
                issueCard = true;
            // The first GP flag keeps the clinic value; the COSSB override below only changes the later one
            boolean showGP = hasGP;
            // cardKey must be non-null here. Any value other than "yes", in any case, counts as
            // false.
            boolean hasCardKey = cardKey.equalsIgnoreCase("yes");
            // AHB always gets a card and loses partners, F1, claim submission, default and
            // single-company. COSSB gets partners on and the later GP flag off.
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

            GsonHelper gsonHelper = new GsonHelper();
            RealmManager realmManager = RealmManager.getInstance();

            if (patient != null) {
                patient = null;
            }

            // This constructor is positional, so argument order must match it exactly. The literal
            // true, null and false fill fixed slots.
            PatientItem returnObject = new PatientItem(memberId, showGP, hasSpecialist, hasDental, hasTCM, hasClaimSubmit, claimsub_e,
                    true, hasCardKey, hasPartners, hasDefault, issueCard, singleCompany, hasDefCardUrl, hasPhysio, hasOptical, hasTelemedDA,
                    hasTelemedLF, defCardUrl, memberHotline, hotline, null, hasQR, hasIP,
                    hasHeal, hasGP, hasF1Enabled, hasElog, hasWICA, hasMarketPlace, hasFitness, hasHs, hasPsychiatrist, false, hasMultiLanguage, hasChat, lang, hasBankInfoEdit);

            // The JSON round trip copies PatientItem into a Patient by matching field names. A
            // field that is renamed on only one side is silently dropped.
            patient = gsonHelper.fromJson(gsonHelper.toJson(returnObject), Patient.class);

            // The patient is stored under memberId before the announcement runs one second later.
            // The runnable is kept in a field so it can be removed from announcementHandler.
            realmManager.savePatient(patient, memberId);
            announcementHandler.postDelayed(announcementRunnable = new Runnable() {
                @Override
                public void run() {
                    showCardMessage(HomeFragment.this, getMemberId(HomeFragment.this), getCountryCode(HomeFragment.this));
                }
            }, 1000);

        }

    }

    /**
     * These static helpers let other classes in the package reach this fragment's private members.
     */
    static void callOpenFamilyCardAt(HomeFragment fragment, String text, LFFamilyMemberList list, boolean flagOne,
            boolean flagTwo, Bundle bundle, int index) {
        fragment.openFamilyCardAt(text, list, flagOne, flagTwo, bundle, index);
    }

    private String buildCardHtml(final String fontname, final String fontcolor, final String fontsize, final String data) {

        // Scale is the card's width in dp over a 350 dp design width. For example, 700 px at
        // density 2 is 350 dp, giving 1.0; 525 dp gives 1.5 for the viewport and 1.0 for the
        // content.
        double zoomlevel = (double) AppUtils.pxToDp(getContext(), img_card_front.getWidth()) / 350;
        // The viewport uses the raw scale, the card content is capped at 1.0
        double cappedZoom = zoomlevel >= 1.0 ? 1.0 : zoomlevel;


        // Font name, colour, size and data are inserted into the HTML and CSS as given.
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
     * Does nothing when the fragment has no context. The dialog cannot be dismissed with back, and
     * a showing alertDialog3 is closed first so the two do not stack.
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
     * The viewport is fixed at 1.0 here; only the content zoom uses the capped scale. topValue
     * goes straight into CSS 'top', so it needs its own unit, for example "10px".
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
     * Resets the stored pay flag and position to 0, then shows the chosen member's card.
     * cardColors must hold MultiCardReturnObj.Members, or the cast throws ClassCastException.
     */
    private void onMemberSelected(Dialog dialog, View view, int pos) {

        EncryptedPrefs.setCurrentPay(getActivity(), "0");
        EncryptedPrefs.putInt(getActivity(),"position",0);
        selectedPosition=0;
        selectedMemberIndex = pos;
        // With an empty list no card is redrawn, but the dialog still closes.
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
     * Same reset as a selection, but it redraws the card at the previously selected index.
     */
    private void onCancelSelection(Dialog dialog, View view) {

        EncryptedPrefs.setCurrentPay(getActivity(), "0");
        EncryptedPrefs.putInt(getActivity(),"position",0);

        if (cardColors.size() > 0)
            showCard("", (MultiCardReturnObj.Members) cardColors.get(selectedMemberIndex));

        dialog.cancel();
    }

    /**
     * getActivity() must be a MainActivity, and languageData must already be loaded.
     */
    private void setupHomeViews() {
        ((MainActivity) getActivity()).refreshToolbar();
        txt_empty.setTypeface(AppUtils.loadMediumFont(getContext()));
        txt_copyright.setTypeface(AppUtils.loadMediumFont(getContext()));
        ln_copyright.setVisibility(View.VISIBLE);
        txt_copyright.setText(languageData.getFooter().getCopyright());
        // The zoom and flip controls appear only when there are cards, and animators are loaded
        // only then.
        if (cardList.size() > 0) {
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
        ClaimHistoryFragment target = new ClaimHistoryFragment();
        OneTimePasswordFragment otpFragment = new OneTimePasswordFragment();
        // The type and target screen go to the password dialog, which is shown as a child of this
        // fragment.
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

}
