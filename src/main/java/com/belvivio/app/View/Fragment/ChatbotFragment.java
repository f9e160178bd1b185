/*
 * Runs an in-app chatbot screen. Typed text, tapped topics and keyword chips go to a Dialogflow
 * session, and each reply is inflated as a row appended to a scrolling column. onCreateView loads
 * the stored user, the endorsement arguments and the raw topic JSON, and buildSelections filters
 * the topics into topicSelections, which addBotMessage later shows whole or indexes into.
 * addBotMessage picks a layout by intent name or by a local category key. Its links open
 * confirmation dialogs that handleOptionClick resolves by navigating (through an OTP dialog when a
 * preference asks for it), dialling, or opening a PDF. Retrofit callback chains drive two
 * telemedicine entry flows.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import app.rtc.RtmManager;

import com.google.gson.Gson;

import model.LoginResult;

import listener.LoginListener;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.snackbar.Snackbar;
import com.google.api.gax.core.FixedCredentialsProvider;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.auth.oauth2.ServiceAccountCredentials;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.reflect.TypeToken;
import com.belvivio.app.Data.AutoSuggestionSelectionTextAdapter;
import com.belvivio.app.Data.ExpandableDefaultChatListAdapter;
import com.belvivio.app.Data.ViewClinicsAdapter;
import com.belvivio.app.Dialogs.TelemedMemberListDialog;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ChatBotClaims;
import com.belvivio.app.Model.ChatBotLog;
import com.belvivio.app.Model.DA.DACheckStatusObj;
import com.belvivio.app.Model.DA.DACheckStatusReturnObj;
import com.belvivio.app.Model.DA.DAGetPatientObj;
import com.belvivio.app.Model.DA.DAJoinCallReturnObj;
import com.belvivio.app.Model.DA.DASearchPatientObj;
import com.belvivio.app.Model.DA.DASearchPatientReturnObj;
import com.belvivio.app.Model.DefaultChatBot;
import com.belvivio.app.Model.DefaultChatSelection;
import com.belvivio.app.Model.DefaultChatSubSelection;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.belvivio.app.Model.FullerUser;
import com.belvivio.app.Model.Home;
import com.belvivio.app.Model.LFFamilyMemberList;
import com.belvivio.app.Model.LFMemberListReturnObj;
import com.belvivio.app.Model.LFUserInfoReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.Patient;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.ChatbotRequestTask;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.FileDownloader;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.DA.DAJoinCallFragment;
import com.belvivio.app.View.Fragment.DA.DAPreUploadPhotoFragment;
import com.belvivio.app.View.Fragment.DA.DAServicesFragment;
import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.cloud.dialogflow.v2.DetectIntentResponse;
import com.google.cloud.dialogflow.v2.QueryInput;
import com.google.cloud.dialogflow.v2.SessionName;
import com.google.cloud.dialogflow.v2.SessionsClient;
import com.google.cloud.dialogflow.v2.SessionsSettings;
import com.google.cloud.dialogflow.v2.TextInput;

/**
 * Implements the OTP dialog callbacks and onClinicClick for the clinic quick-option rows, so the
 * dialogs and the row adapter report back to this fragment. onCancel and onComplete are empty;
 * only onFragmentComplete navigates.
 */
public class ChatbotFragment  extends Fragment implements OneTimePasswordFragment.OneTimePasswordListener, ViewClinicsAdapter.OnClinicClickListener{

    /**
     * Scroll container around chatLayout. addBotMessage posts a fullScroll(FOCUS_DOWN) after every
     * row, and the Default Fallback reply posts another once its delayed topic list appears, so
     * the newest content ends up in view after layout.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollview;

    /**
     * Keyword chip list laid out by a wrapping FlexboxLayoutManager. setupQueryListeners shows it
     * on touch and filters it while the user types, but only when isAutoQuery is false, so text
     * placed by a topic tap does not reopen it.
     */
    @BindView(R.id.fl_autosuggest)
    RecyclerView fl_autosuggest;

    /**
     * Column that receives the rows built by addBotMessage, for user and bot alike. Nothing in
     * this class removes rows, so the transcript grows for as long as the view lives.
     */
    @BindView(R.id.linearLayout)
    LinearLayout chatLayout;

    /**
     * Query input. Topic taps write their title here before sending, and the send paths clear it
     * afterwards. Both the Enter key and the send button go through sendQuery.
     */
    @BindView(R.id.queryEditText)
    EditText queryEditText;

    @BindView(R.id.sendBtn)
    ImageView sendBtn;

    /**
     * Root layout that anchors the Snackbars the two PDF tasks show when they finish.
     */
    @BindView(R.id.layout_main)
    RelativeLayout layout_main;

    /**
     * Second send button. It restarts the conversation by sending the greeting query "hi" and
     * restarting sessionTimer. applyTheme tints it together with sendBtn.
     */
    @BindView(R.id.sendBtn_auto)
    ImageView sendBtnAuto;

    /**
     * Dialogflow session client built from the bundled service-account credentials in
     * initLiveFuller. onDestroyView and the inactive-session reply set it to null, and
     * initLiveFuller replaces it on each resume.
     */
    private SessionsClient chatClient = null;
    /**
     * Session name that joins the credentials' project ID with a random UUID, so each
     * initLiveFuller call opens a new conversation and earlier context is not carried over. It is
     * passed to every ChatbotRequestTask together with chatClient.
     */
    private SessionName sessionPath = null;
    /**
     * MemberList rows read from RealmManager. loadUserData appends to this list.
     * selectedMemberIndex picks the member used by the AUTH_401 retry and the company-name
     * fallback, and onActivityResult indexes the list with the provider_code preference.
     */
    private List memberList = new ArrayList();
    /**
     * ChatBotClaims parsed from the ClaimEndorsement argument. getClaimTat scans it for turnaround
     * times, and buildSelections hides the claims-turnaround choice when neither value exists.
     */
    private List claimEndorsements = new ArrayList();
    /**
     * ChatBotLog entries parsed from the LOGEndorsement argument. getLogField reads the hotline,
     * the turnaround times, the Base64 PAF content and its file name from the first entry that has
     * each field.
     */
    private List logEndorsements = new ArrayList();
    /**
     * Progress dialog shared by the Retrofit flows. Some flows create it lazily, and
     * checkSearchStatus2 replaces it. onDestroyView dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;
    /**
     * Non-cancelable "Please wait..." dialog. onCreateView creates it, and the two PDF tasks drive
     * it through showProgress and hideProgress, so those tasks must not start before onCreateView
     * has run.
     */
    private ProgressDialog loadingDialog;
    /**
     * Header and footer views of the most recent row. addBotMessage reassigns both for every row
     * it inflates.
     */
    private TextView headerText;
    private TextView footerText;
    /**
     * LanguagePrefKey value, raw resource ID, file text and parsed translation object, all set by
     * loadLanguage. languageData supplies alert texts, button labels and the clinic-type names
     * that buildQuickOptions and onClinicClick compare.
     */
    private String languageKey;
    private String languageJson;
    private LanguageRetunObj languageData;
    int languageRawId;
    /**
     * Index into memberList, read from the "position" preference. The AUTH_401 retry in
     * fetchFullerUser and the company-name fallback in updateUser use the member at this index.
     */
    int selectedMemberIndex = 0;
    private String pendingTitle = "";
    private String pendingSubtitle = "";
    private String pendingAction = "";
    private String pendingLabel = "";
    private String suggestionMode = "";
    private String emailAddress = "";
    private String regTo;
    private String companyId;
    private String userType;
    private String userName;
    private String otpEnabled;
    AutoSuggestionSelectionTextAdapter suggestAdapter;
    ViewClinicsAdapter clinicsAdapter;

    /**
     * Becomes true once sendAutoQuery has sent the greeting. Later onResume calls still open a new
     * session through initLiveFuller but do not greet again on this fragment instance.
     */
    private boolean loadingFlag = false;
    /**
     * DefaultChatBot.Info groups parsed from the raw chat JSON in onCreateView; buildSelections
     * turns them into topicSelections.
     */
    private List botTopics = new ArrayList();
    /**
     * No-answer countdown for the latest plain bot row. startCountdown cancels the previous one
     * before starting another, so at most one runs at a time.
     */
    private CountDownTimer timer = null;
    private List claimTopics =  new ArrayList();
    /**
     * Topic groups in the order buildSelections added them. addBotMessage shows the whole list for
     * welcome, fallback and positiveYes replies, and picks single groups by fixed index for
     * keyword replies.
     */
    private List topicSelections =  new ArrayList();
    /**
     * Family members decoded from the patient's stored JSON. The TelemedLF clinic option opens a
     * picker over this list, and onActivityResult searches it for the returned member ID.
     */
    private List familyMembers = new ArrayList();
    /**
     * Eligible family member chosen through the picker. If a later pick has no eligible match, it
     * keeps its previous value.
     */
    private LFFamilyMemberList selectedFamilyMember = null;
    String loginType = "login";
    String sourceType = "fragment";
    List pendingMessages = new ArrayList();
    List pendingReplies = new ArrayList();
    ExpandableDefaultChatListAdapter chatListAdapter;
    MobileUser currentUser;
    /**
     * Hotline shown in Contact replies, taken from the contactNumber argument. It stays empty when
     * no arguments were passed.
     */
    String contactNumber = "";
    /**
     * Value from the f1CountryCode argument, forwarded unchanged to AllClinicsFragment under the
     * key F1Country.
     */
    String f1CountryCode = "";
    /**
     * Local reply key. Topic taps and the positive Yes/No links set it, then a runnable posted two
     * seconds later passes it to addBotMessage as the message text and clears it. Example: a
     * sub-topic with value "log turnaround" sets "logtat", which renders the LOG turnaround text.
     */
    String lastCategory = "";
    /**
     * Count of consecutive No answers on feedback buttons. onNoClick posts the first-level reply
     * when the count is 1 and the second-level reply from 2 on; onYesClick resets it to 0.
     */
    int negativeCount = 0;
    /**
     * Both values feed startSessionTimer. Its onTick is empty, so the tick interval has no visible
     * effect, and only the total timeout decides when onFinish fires.
     */
    int retryDelayMs = 1000; // Tick every second
    int timeoutMs = 600000; // Total wait time: 10 minutes
    /**
     * True while the current request came from typed text or a keyword chip. For the Clinic,
     * Contact, Policy, Particulars and RequestForLOG intents, addBotMessage then shows a related
     * topic group instead of the direct answer and clears the flag.
     */
    boolean isSuggestionQuery = false;
    /**
     * Set by topic taps before they write into queryEditText, so the TextWatcher skips its
     * suggestion logic for that programmatic text. The send methods clear it.
     */
    boolean isAutoQuery = false;
    /**
     * Preference key. When its value is "yes", handleOptionClick opens the target screen behind an
     * OTP dialog. onFragmentComplete writes "no" after the OTP dialog succeeds, so later
     * navigation skips the dialog.
     */
    String otpPrefKey = "otp_after_login";
    Typeface regularFont, boldFont, mediumFont;
    /**
     * Ten-minute session timer started by sendAutoQuery. cancelTimer and startSessionTimer both
     * cancel it and set it to null before anything replaces it.
     */
    CountDownTimer sessionTimer;
    /**
     * Clinic type for the telemedicine quick option. buildQuickOptions checks TelemedLF first and
     * TelemedDA second, so a patient with both flags ends up with TelemedDA.
     */
    String telemedType = "";
    /**
     * Quick-option labels, each the word "View " followed by a translated clinic-type name.
     * onClinicClick strips that prefix and compares the rest with the same translations.
     */
    ArrayList quickOptions = new ArrayList();
    /**
     * Clinic type chosen by onClinicClick and read by the "clinic list" action. An unmatched label
     * leaves the previous value in place.
     */
    String clinicType = "";
    /**
     * Starts as an empty Patient and is replaced by the RealmManager lookup in loadUserData. Its
     * flags decide which topic groups and quick options appear, and its hotline feeds the negative
     * replies.
     */
    private Patient patient = new Patient();
    /**
     * Theme colour string from the stored app theme. Empty keeps the layouts' default colours.
     * Non-empty values go to Color.parseColor, which throws IllegalArgumentException for text it
     * cannot parse.
     */
    String primaryColor = "";
    /**
     * File name of the Base64 PAF document. Each PAF link sets it just before opening the
     * confirmation dialog. handleOptionClick and PdfDecodeTask both read it from this field when
     * they run.
     */
    String pafFileName = "";

    /**
     * Shows HTML text in a non-cancelable full-screen dialog that closes through its own button.
     * Two resources are recognised by exact string equality and get a clickable "click here" that
     * leads to the PAF view confirmation. Any other text is shown as scrollable HTML.
     */
    private void showHtmlDialog(String text,boolean showScroll) {
        if (getActivity()!= null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.tnc_dialog);

            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageButton dismissDialogBtn = dialog.findViewById(R.id.dismissDialogBtn);
            dismissDialogBtn.setOnClickListener(view -> {
                dialog.dismiss();
            });

            TextView tncTv = dialog.findViewById(R.id.tncTv);

            // The match compares the text with the resource string itself, so callers must pass
            // that exact resource text for the link to be added.
            if (text.equals(getString(R.string.guarantee_request_for_log_html)))
            {
                Spanned text1 = Html.fromHtml(text);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        // The HTML dialog is dismissed first so the confirmation is not stacked on
                        // top of it. pafFileName is set here because handleOptionClick reads the
                        // field, not the dialog title.
                        dialog.dismiss();
                        pafFileName = getLogField("PAFFilename");
                        showConfirmDialog("paf", pafFileName, "View", "Cancel");
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }

                };
                // Offsets come from the parsed plain text, not the HTML source, because
                // Html.fromHtml strips the tags; the span covers the 10 characters of "click
                // here". The resource must contain that phrase, or indexOf yields -1 and setSpan
                // rejects the range.
                SpannableString ss = new SpannableString(text1);
                ss.setSpan(clickableSpan, text1.toString().indexOf("click here"), text1.toString().indexOf("click here")+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tncTv.setText(ss, TextView.BufferType.SPANNABLE);
                tncTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else if(text.equals(getString(R.string.no_guarantee_request_for_log_html_2)))
            {
                // The placeholder is replaced before parsing so the elective turnaround time shows
                // in the text. getLogField returns an empty string when no log entry has it.
                Spanned text1 = Html.fromHtml(getString(R.string.no_guarantee_request_for_log_html_2).replace("(logtat-elective)", getLogField("TAT(Elective)")));
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        dialog.dismiss();
                        pafFileName = getLogField("PAFFilename");
                        showConfirmDialog("paf", pafFileName, "View", "Cancel");
                    }

                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLACK);
                        ds.setUnderlineText(true);
                    }

                };
                SpannableString ss = new SpannableString(text1);
                ss.setSpan(clickableSpan, text1.toString().indexOf("click here"), text1.toString().indexOf("click here")+10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tncTv.setText(ss, TextView.BufferType.SPANNABLE);
                tncTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else
            {
                if (showScroll) {
                    tncTv.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    tncTv.setMovementMethod(new ScrollingMovementMethod());
                } else {
                    tncTv.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
                    tncTv.setMovementMethod(new ScrollingMovementMethod());
                }
            }




            dialog.show();

        }
    }

    /**
     * Static accessors for other classes in this package that receive the fragment as an argument.
     * They can add a chat row, attach a topic list, read topicSelections or reach the no-answer
     * timer while those members stay private.
     */
    static void sendBotMessage(ChatbotFragment f, String msg, int messageFrom, String type) { f.addBotMessage(msg, messageFrom, type); }
    static void setupChatListStatic(ChatbotFragment f, RecyclerView optionList, List selections) { f.setupChatList(optionList, selections); }
    static List getTopics(ChatbotFragment f) { return f.topicSelections; }
    static CountDownTimer getTimer(ChatbotFragment f) { return f.timer; }

    private void loadLanguage()
    {
        // "CN" selects the Chinese raw file; any other value, the default included, falls back to
        // English. The whole file is read into memory and parsed once per onCreateView.
        languageKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        if (languageKey.equals("CN"))
        {
            languageRawId = R.raw.cn;
        }
        else{
            languageRawId = R.raw.en;
        }
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageRawId));
        languageData = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }




    /**
     * Attaches an expandable topic list to a row's RecyclerView. Sub-topic taps are answered
     * locally through lastCategory and sendSelection. Group taps for four known titles send a
     * fixed query to Dialogflow through sendMessage; other group taps only log analytics and set
     * the flags.
     */
    private void setupChatList(RecyclerView optionList, List selections){

        chatListAdapter = new ExpandableDefaultChatListAdapter(selections, primaryColor, new ExpandableDefaultChatListAdapter.SubSelectionListener() {
                @Override
                public void onSubSelected(DefaultChatSubSelection data) {
                    // The flags are set before setText so the TextWatcher ignores the title
                    // written into the input.
                    isAutoQuery = true;
                    isSuggestionQuery = false;
                    logAnalyticsEvent("Category", data.getTitle(), "Chatbot_Category");
                    // Maps the sub-topic value to the local reply key that addBotMessage consumes.
                    // An unknown value leaves lastCategory unchanged. If it is empty, the delayed
                    // reply renders as an empty plain row that starts the no-answer countdown.
                    switch (data.getValue())
                    {
                        case "request for log":
                            lastCategory = "requestlog";
                            break;
                        case "how submit claim":
                            lastCategory = "submitclaim";
                            break;
                        case "log turnaround":
                            lastCategory = "logtat";
                            break;
                        case "log history":
                            lastCategory = "loglist";
                            break;
                        case "claim turnarount time":
                            lastCategory = "claimtat";
                            break;
                        case "claim history":
                            lastCategory = "visitList";
                            break;
                        case "pre-cert form":
                            lastCategory = "logprecert";
                            break;
                        case "ghs claim form":
                            lastCategory = "ghsform";
                            break;
                        default:
                            break;
                    }
                    // The title is written into the input for display only; sendSelection clears
                    // it again straight away.
                    queryEditText.setText(data.getTitle());
                    sendSelection(sendBtn,data);
                }
            }, new ExpandableDefaultChatListAdapter.GroupClickListener() {
                @Override
                public void onGroupSelected(ExpandableGroup object) {
                    isAutoQuery = true;
                    isSuggestionQuery = false;
                    logAnalyticsEvent("Category", object.getTitle(), "Chatbot_Category");
                    // The bubble shows the group title while Dialogflow receives a fixed query
                    // text. Example: tapping "Panel Clinic Listing" displays that title and sends
                    // "clinic nearby". Titles not listed here send nothing, and isAutoQuery stays
                    // true until the next send.
                    switch (object.getTitle())
                    {
                        case "Update of Particulars":
                            lastCategory = "particulars";
                            queryEditText.setText(object.getTitle());
                            sendMessage(sendBtn,object.getTitle(),"particulars");
                            break;
                        case "Panel Clinic Listing":
                            lastCategory = "providerList";
                            queryEditText.setText(object.getTitle());
                            sendMessage(sendBtn,object.getTitle(),"clinic nearby");
                            break;
                        case "Specialist Referral":
                            lastCategory = "hotlineNo";
                            queryEditText.setText(object.getTitle());
                            sendMessage(sendBtn,object.getTitle(),"Referral");
                            break;
                        case "Policy Enquiries":
                            lastCategory = "benefitList";
                            queryEditText.setText(object.getTitle());
                            sendMessage(sendBtn,object.getTitle(),"Benefit");
                            break;
                        default:
                            break;
                    }
                }
            });
        // Nested scrolling is off so the list grows inside the outer NestedScrollView instead of
        // scrolling on its own. Fixed size is off because expanding a group changes its height.
        optionList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        optionList.setNestedScrollingEnabled(false);
        optionList.setHasFixedSize(false);

        //set the adapter
        optionList.setAdapter(chatListAdapter);
    }

    /**
     * Full-screen confirmation dialog. title carries the message, a file name or a hotline. The
     * primary button passes action to handleOptionClick, which dismisses the dialog itself; the
     * secondary button only dismisses. handleOptionClick matches the action string, so a new
     * action needs a branch there.
     */
    private void showConfirmDialog(String action, String title, String subTitle, String subTitle2){

        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.white);
        dialog.setContentView(R.layout.custom_modal_filter_login);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtSubtitle = dialog.findViewById(R.id.txtSubtitle);
        TextView txtSubtitle2 = dialog.findViewById(R.id.txtOK);

        txtTitle.setText(title);
        txtSubtitle.setText(subTitle);
        txtSubtitle2.setText(subTitle2);
        if (primaryColor != null && !primaryColor.isEmpty())
        {
            txtTitle.setTextColor(Color.parseColor(primaryColor));
            txtSubtitle.setBackgroundColor(Color.parseColor(primaryColor));
            txtSubtitle2.setTextColor(Color.parseColor(primaryColor));
        }

        // Used when no hotline is stored: only the Ok button remains, and its action is an empty
        // branch in handleOptionClick.
        if (action.equalsIgnoreCase("invalid mobile number"))
        {
            txtSubtitle2.setVisibility(View.GONE);
        }


        dialog.show();

        txtSubtitle.setOnClickListener(view -> {
            handleOptionClick(action,dialog,view);
        });

        txtSubtitle2.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }

    /**
     * Opens a stored PDF in another app. FileProvider turns the file into a content URI under this
     * authority, which must match the provider the app declares. The read-permission flag lets the
     * viewer open the file without storage access.
     */
    private void openPdf(File file)
    {
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.belvivio.app.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Start the intent
        if (intent.resolveActivity(getContext().getPackageManager())!=null) {
            // The intent starts only when some app can handle it; otherwise nothing happens and no
            // message is shown.
            startActivity(intent);
        }
    }
    /**
     * Returns the first non-null inpatient ("ip") or outpatient ("op") turnaround time among the
     * claim endorsements, with CRLF pairs removed. A null or empty list, or any other key, gives
     * an empty string. Example: OP values null then "7 days" give "7 days".
     */
    private String getClaimTat(String claimKey)
    {
        String tatValue = "";
        if (claimEndorsements != null)
        {
            if (claimEndorsements.size() > 0)
            {
                if (claimKey.equals("ip"))
                {
                    for (Object claim:claimEndorsements) {
                        if (((ChatBotClaims)claim).getChatbotClaimsIpTat() != null)
                        {
                            tatValue = (((ChatBotClaims)claim).getChatbotClaimsIpTat().replace("\r\n",""));
                            break;
                        }
                    }
                }
                else if (claimKey.equals("op")){
                    for (Object claim:claimEndorsements) {
                        if (((ChatBotClaims)claim).getChatbotClaimsOpTat() != null)
                        {
                            tatValue = (((ChatBotClaims)claim).getChatbotClaimsOpTat().replace("\r\n",""));
                            break;
                        }
                    }
                }
            }
        }
        return tatValue;
    }

    /**
     * Returns the first non-null value of the requested field among the log endorsements. A null
     * or empty list, or an unknown key, gives an empty string. Hotline and the two turnaround
     * times accept an empty string as a match, whereas PAF and PAFFilename skip empty values and
     * keep searching.
     */
    private String getLogField(String logKey)
    {
        String tatValue = "";
        if (logEndorsements != null)
        {
            if (logEndorsements.size() > 0)
            {
                if(logKey.equals("Hotline"))
                {
                    for (Object log:logEndorsements) {
                        if (((ChatBotLog)log).getLogHotLine() != null)
                        {
                            tatValue = (((ChatBotLog)log).getLogHotLine());
                            break;
                        }
                    }
                }
                else if(logKey.equals("TAT(Elective)"))
                {
                    for (Object log:logEndorsements) {
                        if (((ChatBotLog)log).getLogTATelective() != null)
                        {
                            tatValue = (((ChatBotLog)log).getLogTATelective());
                            break;
                        }
                    }
                }
                else if(logKey.equals("TAT(Emergency)"))
                {
                    for (Object log:logEndorsements) {
                        if (((ChatBotLog)log).getLogTATemergency() != null)
                        {
                            tatValue = (((ChatBotLog)log).getLogTATemergency());
                            break;
                        }
                    }
                }
                else if(logKey.equals("PAF"))
                {
                    for (Object log:logEndorsements) {
                        if (((ChatBotLog)log).getLogPAF() != null && !((ChatBotLog)log).getLogPAF().isEmpty())
                        {
                            tatValue = (((ChatBotLog)log).getLogPAF());
                            break;
                        }
                    }
                }
                else if(logKey.equals("PAFFilename"))
                {
                    for (Object log:logEndorsements) {
                        if (((ChatBotLog)log).getFileName() != null && !((ChatBotLog)log).getFileName().isEmpty())
                        {
                            tatValue = (((ChatBotLog)log).getFileName());
                            break;
                        }
                    }
                }
            }
        }
        return tatValue;
    }

    /**
     * Inflates a bot row without a parent, so the root's layout_ attributes are not applied and
     * chatLayout.addView supplies default layout parameters. Returns null when the fragment is
     * detached; addBotMessage's outer catch then takes the resulting exception.
     */
    private LinearLayout createBotMessage(){
        if (getActivity() != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_chat_row, null);
            return linearLayout;
        }
        return null;
    }

    /**
     * Loads the members, the current member index, the mobile user, the patient and the family
     * members from local storage, then applies the theme. memberList is appended to rather than
     * replaced. When several mobile users exist, the loop leaves the fields set from the last one.
     */
    private void loadUserData(){
        RealmManager realmManager = RealmManager.getInstance();

        memberList.addAll(realmManager.getMemberList());
        selectedMemberIndex = EncryptedPrefs.getInt(getActivity(), "position");

        for (MobileUser mUser : realmManager.getMobileUsers()){
            currentUser = mUser;
            regTo = currentUser.getRegTo();
            companyId = currentUser.getCompanyID();
            userType = EncryptedPrefs.getStringOrDefault(getContext(), "user_type");
            userName = mUser.getName();
            otpEnabled = mUser.getOTPEnabled();
        }

        // The patient is looked up by the last user's regTo. The family-member JSON is decoded
        // only when the patient and its stored list are present; otherwise familyMembers stays
        // empty.
        patient = realmManager.getPatientByMemberId(regTo);
        Gson gsonHelper = new Gson();
        if (patient != null)
            if (patient.getLFFamilyMemberList() != null)
                familyMembers = gsonHelper.fromJson(patient.getLFFamilyMemberList(), LFMemberListReturnObj.class).getLFFamilyMemberList();
        // applyTheme tints sendBtn and sendBtnAuto, so ButterKnife must have bound the views
        // before this runs.
        applyTheme(realmManager);
    }


    /**
     * Fetches the telemedicine profile for accountToken and chooses the next screen. Success
     * without profile data opens TelePersonalFragment. Data with an emergency contact either opens
     * TeleDashboardFragment (directDash true) or syncs the profile through updateUser (false).
     * Data without one asks the user to fill it in. AUTH_401 logs in again and repeats the flow.
     */
    private void fetchFullerUser(String accountToken, LFFamilyMemberList familyMember, Boolean directDash)
    {
        if (progressDialog == null)
            if (getActivity() != null)
                progressDialog = AppUtils.createProgressDialog(getActivity());
        if (progressDialog != null)
            progressDialog.show();

        ApiService apiService = RetrofitHelper.getLiveFullerRetrofit().create(ApiService.class);
        Call<LFUserInfoReturnObj> call = apiService.getFullerUserInfo(EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), "CLIENT_IHP", accountToken);
        call.enqueue(new Callback<LFUserInfoReturnObj>() {
            @Override
            public void onResponse(Call<LFUserInfoReturnObj> call, Response<LFUserInfoReturnObj> response) {
                if (progressDialog != null)
                    progressDialog.dismiss();
                if(response.isSuccessful()){
                    String code = response.body().getCode();
                    // checking the response code to determine if success or not
                    if(code.equals("SUC_200")){
                        // A missing data payload is detected by searching the body's toString
                        // output for "data=null", so this depends on how the response class
                        // formats itself.
                        if( response.body().toString().contains("data=null") ){
                            Gson gsonHelper = new Gson();
                            String lfMember = gsonHelper.toJson(familyMember);

                            Bundle args = new Bundle();
                            args.putString("lfMember",lfMember);

                            Fragment fragment = new TelePersonalFragment();
                            FragmentTransaction m = getActivity().getSupportFragmentManager().beginTransaction();
                            fragment.setArguments(args);
                            m.replace(R.id.fragmentLayout, fragment);
                            m.hide(ChatbotFragment.this);
                            m.addToBackStack(HomeFragment.class.getName());
                            m.commit();
                        }else{
                            Gson gsonHelper = new Gson();
                            String res = gsonHelper.toJson(response.body().getData());
                            String lfMember = gsonHelper.toJson(familyMember);

                            Bundle args = new Bundle();
                            args.putString("userData",res);
                            args.putString("lfMember",lfMember);

                            // Chain example: loginLiveFuller calls this with directDash false.
                            // updateUser then builds the merged profile, and saveFullerUser posts
                            // it and calls this again with directDash true, which opens the
                            // dashboard.
                            if(response.body().getData().getEmergencyContact() != null){
                                if (directDash)
                                {
                                    Fragment fragment = new TeleDashboardFragment();
                                    FragmentTransaction m = getActivity().getSupportFragmentManager().beginTransaction();
                                    fragment.setArguments(args);
                                    m.add(R.id.fragmentLayout, fragment);
                                    m.hide(ChatbotFragment.this);
                                    m.addToBackStack(HomeFragment.class.getName());
                                    m.commit();
                                }
                                else
                                {
                                    updateUser(response.body().getData(),accountToken, familyMember);
                                }
                            }else{
                                // Without an emergency contact, the user must confirm before
                                // TeleProfileFragment opens with the same arguments. The negative
                                // button only closes the alert.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                alertDialog.setCancelable(false);
                                String title = "Kindly fill up your Emergency contact details first";
                                alertDialog.setMessage(title)
                                        .setPositiveButton("Proceed", (dialog, which) -> {
                                            Fragment fragment = new TeleProfileFragment();
                                            FragmentTransaction m = getActivity().getSupportFragmentManager().beginTransaction();
                                            fragment.setArguments(args);
                                            m.add(R.id.fragmentLayout, fragment);
                                            m.hide(ChatbotFragment.this);
                                            m.addToBackStack(HomeFragment.class.getName());
                                            m.commit();
                                        })
                                        .setNegativeButton(languageData.getCustomTranslation().getCancelLogout().toUpperCase(), null)
                                        .show();
                            }
                        }

                    }else{
                        String message = response.body().getMessage();
                        // AUTH_401 refreshes through ActivityRefreshHelper and logs in again with
                        // the UUID of the member at selectedMemberIndex, which need not be the
                        // family member being handled. The family member itself is passed through
                        // unchanged.
                        if (code.equals("AUTH_401"))
                        {
                            ActivityRefreshHelper.refresh(getActivity());
                            MemberList member = (MemberList) memberList.get(selectedMemberIndex);
                            String accountToken1 = member.getMemberUUID();

                            ChatbotFragment.this.loginLiveFuller(accountToken1, familyMember);
                        }
                        else
                        {
                            AppUtils.showErrorAlert(getActivity(), code, message,languageData.getCustomTranslation().getOk(), null);

                        }
                    }

                }else{
                    // Non-2xx responses and transport failures show the same no-server alert.
                    AppUtils.showErrorAlert(getActivity(), "", languageData.getAlerts().getNoserver(),languageData.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(Call<LFUserInfoReturnObj> call, Throwable t) {

                if (progressDialog != null)
                    progressDialog.dismiss();

                AppUtils.showErrorAlert(getActivity(), "", languageData.getAlerts().getNoserver(), languageData.getCustomTranslation().getOk(), null);

                String msg = t.getMessage();
                t.printStackTrace();
            }

        });

    }

    /**
     * User-side counterpart of createBotMessage: it inflates the user row layout without a parent
     * and returns null when the fragment is detached.
     */
    private LinearLayout createUserMessage(){
        if (getActivity()!= null) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_chat_user_row, null);
            return linearLayout;
        }
        return null;
    }

    /**
     * Dismisses loadingDialog only while it is showing, so a second call does nothing.
     */
    private void hideProgress(){
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Opens a new Dialogflow session from the service-account JSON in R.raw.ihp and sends the
     * greeting once per fragment instance. The project ID comes from casting the credentials to
     * ServiceAccountCredentials. Any exception, including a failed cast or read error, is printed,
     * and no greeting is sent.
     */
    private void initLiveFuller(){

        try {
            // Instantiates a session client
            String sessionId = UUID.randomUUID().toString();
            InputStream stream = getResources().openRawResource(R.raw.ihp);

            GoogleCredentials credentials = GoogleCredentials.fromStream(stream);

            String projectId = ((ServiceAccountCredentials)credentials).getProjectId();

            chatClient = SessionsClient.create(SessionsSettings.newBuilder().setCredentialsProvider(FixedCredentialsProvider.create(credentials)).build());
            sessionPath = SessionName.of(projectId, sessionId);

            if(!loadingFlag){
                sendAutoQuery(sendBtnAuto);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the OTP dialog with ClaimHistoryFragment as the screen to open on success; the dialog
     * reports back through onFragmentComplete. The type argument comes from handleOptionClick.
     */
    private void openClaimHistoryOtp(int type)
    {
        ClaimHistoryFragment claimHistoryFragment = new ClaimHistoryFragment();
        OneTimePasswordFragment otpDialog = new OneTimePasswordFragment();
        otpDialog.setFragmentArgs(this, type, claimHistoryFragment, currentUser);
        otpDialog.show(getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Same OTP pattern, with ClaimSubmissionFragment as the target.
     */
    private void openClaimSubmissionOtp(int type)
    {
        ClaimSubmissionFragment claimSubmissionFragment = new ClaimSubmissionFragment();
        OneTimePasswordFragment otpDialog = new OneTimePasswordFragment();
        otpDialog.setFragmentArgs(this, type, claimSubmissionFragment, currentUser);
        otpDialog.show(getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Same OTP pattern, with GuaranteeLetterHistoryFragment as the target.
     */
    private void openLogHistoryOtp(int type)
    {
        GuaranteeLetterHistoryFragment guaranteeLetterHistoryFragment = new GuaranteeLetterHistoryFragment();
        OneTimePasswordFragment otpDialog = new OneTimePasswordFragment();
        otpDialog.setFragmentArgs(this, type, guaranteeLetterHistoryFragment, currentUser);
        otpDialog.show(getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Same OTP pattern, with EntitlementFragment as the target.
     */
    private void openEntitlementOtp(int type)
    {
        EntitlementFragment entitlementFragment = new EntitlementFragment();
        OneTimePasswordFragment otpDialog = new OneTimePasswordFragment();
        otpDialog.setFragmentArgs(this, type, entitlementFragment, currentUser);
        otpDialog.show(getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Targets the same GuaranteeLetterHistoryFragment as openLogHistoryOtp, so requesting a LOG
     * and viewing LOG history land on one screen.
     */
    private void openRequestLogOtp(int type)
    {
        GuaranteeLetterHistoryFragment guaranteeLetterHistoryFragment = new GuaranteeLetterHistoryFragment();
        OneTimePasswordFragment otpDialog = new OneTimePasswordFragment();
        otpDialog.setFragmentArgs(this, type, guaranteeLetterHistoryFragment, currentUser);
        otpDialog.show(getChildFragmentManager(), "OTPDialog");
    }

    /**
     * Runs the primary-button action of showConfirmDialog and dismisses that dialog at the end.
     * Screen actions go straight to the target through replaceFragment, or through an OTP dialog
     * when the otp_after_login preference is "yes". Other actions dial a hotline, open or decode
     * the PAF PDF, or do nothing. Unknown actions, including the empty one from the session-end
     * dialog, return to HomeFragment.
     */
    private void handleOptionClick(String action, Dialog dialog, View v){
        if (action.equalsIgnoreCase("claim history"))
        {
            if (EncryptedPrefs.getStringOrDefault(getActivity(), otpPrefKey).equalsIgnoreCase("yes"))
            {
                // getMobNoCaptured must be non-null here; "no" selects OTP type 1 and any other
                // value type 0.
                int type = currentUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                getActivity().runOnUiThread(() -> openClaimHistoryOtp(type));
            }
            else
            {
                replaceFragment(new ClaimHistoryFragment());
            }
        }
        else if (action.equalsIgnoreCase("submitclaim"))
        {
            if (EncryptedPrefs.getStringOrDefault(getActivity(), otpPrefKey).equalsIgnoreCase("yes"))
            {
                int type = currentUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                getActivity().runOnUiThread(() -> openClaimSubmissionOtp(type));
            }
            else
            {
                replaceFragment(new ClaimSubmissionFragment());
            }
        }
        else if (action.equalsIgnoreCase("log history"))
        {
            if (EncryptedPrefs.getStringOrDefault(getActivity(), otpPrefKey).equalsIgnoreCase("yes"))
            {
                int type = currentUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                getActivity().runOnUiThread(() -> openLogHistoryOtp(type));
            }
            else
            {
                replaceFragment(new GuaranteeLetterHistoryFragment());
            }
        }
        else if (action.equalsIgnoreCase("clinic list"))
        {
            // TelemedLF opens the family-member picker with request code 301, which
            // onActivityResult answers; a null or empty family list shows nothing. TelemedDA does
            // nothing here. Every other type opens AllClinicsFragment on the Nearby tab with the
            // chosen type and an empty search.
            if (clinicType.equalsIgnoreCase("TelemedLF"))
            {
                if (familyMembers != null)
                    if (familyMembers.size() > 0)
                    {
                        TelemedMemberListDialog telemedMemberListDialog = TelemedMemberListDialog.newInstance(familyMembers,0);
                        telemedMemberListDialog.setTargetFragment(this,301);
                        telemedMemberListDialog.show(getFragmentManager(),TelemedMemberListDialog.TAG);

                    }
            }
            else if (!clinicType.equalsIgnoreCase("TelemedDA"))
            {
                Bundle args = new Bundle();

                args.putString("tab", "Nearby");
                args.putString("type",clinicType);
                args.putString("searchText","");
                args.putBoolean("F1Enabled",patient.isF1Enabled());
                args.putString("F1Country",f1CountryCode);
                Fragment fragment = new AllClinicsFragment();
                fragment.setArguments(args);
                replaceFragment(fragment);
            }

        }
        else if (action.equalsIgnoreCase("benefit summary"))
        {
            if (EncryptedPrefs.getStringOrDefault(getActivity(), otpPrefKey).equalsIgnoreCase("yes"))
            {
                int type = currentUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                getActivity().runOnUiThread(() -> openEntitlementOtp(type));
            }
            else
            {
                replaceFragment(new EntitlementFragment());
            }
        }
        else if (action.equals("request log"))
        {
            if (EncryptedPrefs.getStringOrDefault(getActivity(), otpPrefKey).equalsIgnoreCase("yes"))
            {
                int type = currentUser.getMobNoCaptured().equalsIgnoreCase("no") ? 1 : 0;
                getActivity().runOnUiThread(() -> openRequestLogOtp(type));
            }
            else
            {
                replaceFragment(new GuaranteeLetterHistoryFragment());
            }
        }
        else if (action.equals("request log emergency")  || action.equals("callagent"))
        {
            // The number dialled comes from getLogField, not from the dialog title, with a fixed
            // prefix added in front. With no stored hotline, nothing is dialled.
            String logHotline  = getLogField("Hotline");

            if (!logHotline.isEmpty()) {
                String dialPhone = "+65" + logHotline;
                if (getActivity()!= null) {
                    AppUtils.dialPhone(getActivity(), dialPhone);
                }
            }
        }
        else if(action.equals("paf"))
        {
            // Needs both the file name set by the link and the Base64 content. A file already in
            // ClaimDocs is opened as is; otherwise PdfDecodeTask writes it first. A name that
            // resolveClaimDoc rejects shows "Invalid pdf file".
            String pafBase64 =getLogField("PAF");
            if (pafFileName == null || pafFileName.isEmpty() || pafBase64 == null || pafBase64.isEmpty())
            {
                showToast("PAF file is empty.");
            }
            else
            {
                File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                File parentDir = new File(dir.getAbsolutePath()+"/ClaimDocs");
                parentDir.mkdirs();
                File file =  resolveClaimDoc(parentDir, pafFileName);
                if (file == null) {
                    showToast("Invalid pdf file");
                } else if (file.exists()) {
                    //proceed to open
                    openPdf(file);
                } else {
                    //proceed to decode and save

                    PdfDecodeTask task =  new PdfDecodeTask();
                    task.execute(pafBase64);

                }
            }
        }
        else if(action.equalsIgnoreCase("invalid mobile number"))
        {}
        else
        {
            // Fallback for actions without a branch, such as the empty action of the session-end
            // dialog. It replaces the chat with HomeFragment without a back-stack entry.
            replaceFragment(new HomeFragment());
        }

        dialog.dismiss();
    }

    /**
     * Builds the file under parentDir and returns it only when its canonical path starts with
     * parentDir's canonical path plus a separator. Example: "a.pdf" resolves inside ClaimDocs and
     * is returned, while "../a.pdf" resolves to the parent folder and yields null. An IOException
     * during canonicalisation also yields null.
     */
    private File resolveClaimDoc(File parentDir, String fileName) {
        try {
            File file = new File(parentDir, fileName);
            String basePath = parentDir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The empty action matches no branch in handleOptionClick, so Proceed returns to HomeFragment
     * and Cancel stays in the chat.
     */
    private void onSessionEndClick(View v){
        showConfirmDialog("", "Please take note that this session will end upon leaving this page","Proceed", "Cancel");
    }

    /**
     * Rebuilds topicSelections from botTopics, keeping the raw JSON order while dropping what the
     * patient cannot use. The Claims group keeps its turnaround choice only when either claim time
     * exists, and its submit choice only when isHasSubmitClaimBtn is true. The LOG group appears
     * only when isHasELog is true, and Panel Clinic Listing only when isHasSearchClinic is true.
     * Requires patient to be non-null.
     */
    private void buildSelections(){
        claimTopics.clear();
        topicSelections.clear();

        for (DefaultChatBot.Info subBot : (List<DefaultChatBot.Info>) botTopics){

            if (subBot.getTitle().equals("Claims")){
                ArrayList subBots = new ArrayList();
                for (DefaultChatSubSelection selections : subBot.getChoices()){
                    if (selections.getTitle().equalsIgnoreCase("Claims Turnaround Time")) {
                        String ipTat = getClaimTat("ip");
                        String opTat = getClaimTat("op");
                        // Example: ip "" and op "7 days" keep the choice; both empty drop it.
                        if (!(ipTat.isEmpty() && opTat.isEmpty()))
                            subBots.add(selections);

                    } else if (selections.getTitle().equalsIgnoreCase("How to Submit Claims")) {
                        if (patient.isHasSubmitClaimBtn())
                            subBots.add(selections);
                    } else {
                        subBots.add(selections);
                    }

                }
                // The Claims group is added even when all its choices were filtered out, so it can
                // appear with no entries.
                topicSelections.add(new DefaultChatSelection(subBot.getTitle(), subBots));
            }
            else if (subBot.getTitle().equals("Letter of Guarantee (LOG)")) {
                if (patient.isHasELog()){
                    ArrayList subBots = new ArrayList();
                    for (DefaultChatSubSelection selections : subBot.getChoices()){
                        if (selections.getTitle().equalsIgnoreCase("LOG Turnaround Time")) {

                            String electiveValue = getLogField("TAT(Elective)");
                            String emergencyValue = getLogField("TAT(Emergency)");
                            if (!(electiveValue.isEmpty() && emergencyValue.isEmpty()))
                                subBots.add(selections);


                        } else {
                            subBots.add(selections);
                        }

                    }
                    topicSelections.add(new DefaultChatSelection(subBot.getTitle(), subBots));

                }
            }
            else if (subBot.getTitle().equals("Panel Clinic Listing")) {
                if (patient.isHasSearchClinic()){
                    topicSelections.add(new DefaultChatSelection(subBot.getTitle(), subBot.getChoices()));

                }

            }
            else if (subBot.getTitle().equalsIgnoreCase("Policy Enquiries"))
            {
                topicSelections.add(new DefaultChatSelection(subBot.getTitle(), subBot.getChoices()));
            }
            else {
                topicSelections.add(new DefaultChatSelection(subBot.getTitle(), subBot.getChoices()));
            }
        }
    }

    /**
     * Merges the fetched profile with the chosen family member into a FullerUser and saves it.
     * Address, delivery address, emergency contact and company fields default to empty strings
     * when missing. For name, ID number, birth date and gender, the family member's value wins
     * when it is present and differs from the server value.
     */
    private void updateUser(LFUserInfoReturnObj.Data userData, String accountToken, LFFamilyMemberList familyMember)
    {
        String companyName = "";
        String deliveryLine1;
        String deliveryLine2;
        String deliveryLine3;
        String deliveryPostalCode;
        if (userData.getDeliveryAddress() != null)
        {
            LFUserInfoReturnObj.Data.DeliveryAddress deliveryAddress = userData.getDeliveryAddress();
            deliveryLine1 = deliveryAddress.getAddressLine1();
            deliveryLine2 = deliveryAddress.getAddressLine2();
            deliveryLine3 = deliveryAddress.getAddressLine3();
            deliveryPostalCode = deliveryAddress.getAddressPostalCode();
        }
        else
        {
            deliveryPostalCode = "";
            deliveryLine1 = "";
            deliveryLine2 = "";
            deliveryLine3 = "";
        }
        FullerUser.DeliveryAddress delivery = new FullerUser.DeliveryAddress(deliveryLine1, deliveryLine2, deliveryLine3, deliveryPostalCode);

        String addressLine1;
        String addressLine2;
        String addressLine3;
        String addressPostalCode;
        if (userData.getAddress() != null)
        {
            LFUserInfoReturnObj.Data.Address userAddress = userData.getAddress();
            addressLine1 = userAddress.getAddressLine1();
            addressLine2 = userAddress.getAddressLine2();
            addressLine3 = userAddress.getAddressLine3();
            addressPostalCode = userAddress.getAddressPostalCode();
        }
        else
        {
            addressPostalCode = "";
            addressLine1 = "";
            addressLine2 = "";
            addressLine3 = "";
        }
        FullerUser.Address address = new FullerUser.Address(addressLine1, addressLine2, addressLine3, addressPostalCode);

        String fullName = "";
        // When the server name is present but empty, the family member's name is used. When that
        // name is empty (but not null), the code falls back to the name of the member whose UUID
        // matches the family member ID. A null or non-empty server name goes to the comparison
        // below instead.
        if (userData.getFullName() != null && userData.getFullName().isEmpty())
        {
            if (familyMember.getFullName() != null && familyMember.getFullName().isEmpty())
            {
                // fall back to the name of the matching member
                if (memberList != null && memberList.size() > 0)
                {
                    for (Object member : memberList) {
                        MemberList memberItem = (MemberList) member;
                        if (memberItem.getMemberUUID().equals(familyMember.getMemberID()) && memberItem.getName() != null && !memberItem.getName().isEmpty())
                        {
                            fullName = memberItem.getName();
                            break;
                        }
                    }
                }
            }
            else
            {
                fullName = familyMember.getFullName();
            }
        }
        else
        {
            fullName = familyMember.getFullName() != null && !familyMember.getFullName().isEmpty()
                    && !familyMember.getFullName().equals(userData.getFullName()) ? familyMember.getFullName() : userData.getFullName();
        }

        // Example: server certificate "X" and family NRIC "Y" give "Y"; an empty or null family
        // NRIC keeps "X".
        String nric = userData.getCertificate() != null && familyMember.getNRIC() != null && !familyMember.getNRIC().isEmpty()
                && !userData.getCertificate().equals(familyMember.getNRIC()) ? familyMember.getNRIC() : userData.getCertificate();

        String dob;
        // A differing family DOB in dd-MMM-yyyy form, such as "05-Mar-1990", is sent as its
        // millisecond timestamp written in decimal. If parsing fails, the raw DOB text is sent
        // instead.
        if (userData.getBirthday() != null && familyMember.getDOB() != null && !familyMember.getDOB().isEmpty()
                && !userData.getBirthday().equals(familyMember.getDOB()))
        {
            dob = familyMember.getDOB();
            DateFormat dobFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            Date date = new Date();
            try {
                dob = String.valueOf((familyMember.getDOB() != null ? dobFormat.parse(familyMember.getDOB()) : date).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else
        {
            dob = userData.getBirthday();
        }

        String gender;
        // When the values differ, the family member's gender text is mapped: "Male" to "1",
        // "Female" to "2", anything else to "0". Otherwise the server value is kept as is.
        if (userData.getGender() != null && familyMember.getGender() != null && !familyMember.getGender().isEmpty()
                && !userData.getGender().equals(familyMember.getGender()))
        {
            String memberGender = familyMember.getGender();
            gender = memberGender.equals("Male") ? "1" : memberGender.equals("Female") ? "2" : "0";
        }
        else
        {
            gender = userData.getGender();
        }

        String countryCode = userData.getCountryCode();
        String mobile = userData.getMobile();
        String email = userData.getEmail();

        String contactCountryCode;
        String contactMobile;
        String contactName;
        String contactRelationship;
        if (userData.getEmergencyContact() != null)
        {
            contactCountryCode = userData.getEmergencyContact().getCountryCode() != null ? userData.getEmergencyContact().getCountryCode() : "";
            contactMobile = userData.getEmergencyContact().getMobile() != null ? userData.getEmergencyContact().getMobile() : "";
            contactName = userData.getEmergencyContact().getName() != null ? userData.getEmergencyContact().getName() : "";
            contactRelationship = userData.getEmergencyContact().getRelationship() != null ? userData.getEmergencyContact().getRelationship() : "";
        }
        else
        {
            contactCountryCode = "";
            contactMobile = "";
            contactName = "";
            contactRelationship = "";
        }

        String companyCode;
        String userCompanyId;
        // A missing company ID or name falls back to the current user's company ID or the selected
        // member's company name, and a blank company code falls back to the company ID. With no
        // company object, the ID and code become empty and the name stays empty.
        if (userData.getCompany() != null)
        {
            if (userData.getCompany().getCompanyId() != null)
            {
                userCompanyId = userData.getCompany().getCompanyId();
            }
            else
            {
                userCompanyId = currentUser.getCompanyID();
            }
            if (userData.getCompany().getCompanyName() != null)
            {
                companyName = userData.getCompany().getCompanyName();
            }
            else
            {
                companyName = ((MemberList) memberList.get(selectedMemberIndex)).getCompanyName();
            }
            companyCode = userData.getCompany().getCompanyCode() != null && !userData.getCompany().getCompanyCode().isEmpty()
                    ? userData.getCompany().getCompanyCode() : currentUser.getCompanyID();
        }
        else
        {
            userCompanyId = "";
            companyCode = "";
        }

        String nationality = userData.getNationality() != null ? userData.getNationality() : "";
        String drugAllergy = userData.getDrugAllergy() != null ? userData.getDrugAllergy() : "";
        FullerUser.Company company = new FullerUser.Company(userCompanyId, companyName, companyCode);
        FullerUser.EmergencyContact contact = new FullerUser.EmergencyContact(contactName, contactRelationship, contactCountryCode, contactMobile);
        // "1" and "sync" are fixed values in the request. saveFullerUser continues the flow by
        // fetching the profile again.
        saveFullerUser(new FullerUser(fullName, "1", nric, dob, gender, countryCode, mobile, email, address, delivery, contact, company, "sync",
                drugAllergy, nationality), accountToken, familyMember);
    }

    private void scrollToBottom(){
        scrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    /**
     * Consumes Enter and D-pad centre on key-down and sends the query, so no newline is typed.
     * Key-up and all other keys return false and keep their default handling.
     */
    private boolean onQueryKey(View v, int keyCode, KeyEvent event){
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            switch (keyCode){
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    sendQuery(sendBtn);
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Handles Yes on a feedback row. It echoes "Yes" as a user bubble, posts the positive reply
     * two seconds later on the main thread, resets negativeCount and logs Chatbot_Yes with the
     * answer reference, e.g. "LOG Status:Was this answer helpful?".
     */
    private void onYesClick(String ref, View v){
        addBotMessage("Yes", 10001, "");
        queryEditText.setText("");
        Handler handler = new Handler();

        handler.postDelayed(new PositiveReplyRunnable(this),2000);
        negativeCount = 0;


        Bundle bundle = new Bundle();
        bundle.putString("Answer", ref + ":Was this answer helpful?");

        FirebaseAnalytics.getInstance(getContext()).logEvent("Chatbot_Yes", bundle);
    }

    /**
     * The count is raised before the reply is chosen: the first No in a row posts the first-level
     * reply and later ones the second-level reply, two seconds after "No" is echoed.
     */
    private void onNoClick(String ref, View v) {

        negativeCount++;

        addBotMessage("No", 10001, "");
        queryEditText.setText("");
        Handler handler = new Handler();

        if(negativeCount>1)
            handler.postDelayed(new Negative2ReplyRunnable(this), 2000);
        else
            handler.postDelayed(new Negative1ReplyRunnable(this), 2000);

        Bundle bundle = new Bundle();
        bundle.putString("Answer", ref + ":Was this answer helpful?");

        FirebaseAnalytics.getInstance(getContext()).logEvent("Chatbot_No", bundle);
    }

    /**
     * Adjusts the shared MainActivity toolbar for the chat. It shows the icon and back button,
     * hides home, search, notifications, the search bar and the header, and routes Back to the
     * session-end confirmation. It works on the static MainActivity.instance, so nothing changes
     * when that is null.
     */
    private void setupToolbar(){

        if (getActivity() instanceof MainActivity)
            ((MainActivity)getActivity()).showTitleText("Chat Bot");

        AppCompatActivity mainActivity = MainActivity.instance;
        if (mainActivity!=null) {
            ImageView backBtn = mainActivity.findViewById(R.id.backBtn);
            View btnHome = MainActivity.instance.findViewById(R.id.btnHome);
            View btnSearch = MainActivity.instance.findViewById(R.id.btnSearch);
            View btnNoti = MainActivity.instance.findViewById(R.id.btnNoti);
            View layout_search = MainActivity.instance.findViewById(R.id.layout_search);
            Toolbar toolbar = (Toolbar)MainActivity.instance.findViewById(R.id.toolbar);
            ImageView icon = (ImageView) MainActivity.instance.findViewById(R.id.icon);
            View line = MainActivity.instance.findViewById(R.id.line);
            icon.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            backBtn.setVisibility(View.VISIBLE);
            btnHome.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
            btnNoti.setVisibility(View.GONE);
            layout_search.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            ((RelativeLayout) MainActivity.instance.findViewById(R.id.layout_header)).setVisibility(View.GONE);


            backBtn.setOnClickListener(view -> {
                onSessionEndClick(view);
            });
        }
    }



    /**
     * Logs a Firebase Analytics event whose bundle holds one key/value pair; requireContext throws
     * if the fragment is detached.
     */
    private void logAnalyticsEvent(String from, String to, String event)
    {
        Bundle bundle = new Bundle();
        bundle.putString(from, to);
        FirebaseAnalytics.getInstance(requireContext()).logEvent(event, bundle);
    }

    /**
     * Uses the stored theme colour only when it is non-empty: it is saved in primaryColor and
     * tints both send buttons. Otherwise primaryColor stays empty and the default colours remain.
     */
    private void applyTheme(RealmManager realmManager)
    {
        AppThemeObj appTheme = realmManager.getAppTheme();
        if (appTheme != null)
        {
            if (appTheme.getPrimaryColor() != null)
            {
                if (!appTheme.getPrimaryColor().isEmpty())
                {
                    primaryColor = appTheme.getPrimaryColor();
                    sendBtn.getBackground().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
                    sendBtnAuto.getBackground().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
    }

    /**
     * Logs in through RtmManager with the member ID as user ID, stores the returned token under
     * accountToken and continues with fetchFullerUser. An empty ID returns at once. Failure code
     * 1001 shows a busy message, and any other code is shown in the alert.
     */
    private void loginLiveFuller(final String accountToken, final LFFamilyMemberList familyMember){

        if (TextUtils.isEmpty(accountToken))
            return;

        DebugLog.log("LF Token 111 present: %s", !TextUtils.isEmpty(EncryptedPrefs.getStringOrDefault(getContext().getApplicationContext(), "accountToken")));
        RtmManager.getInstance().loginWithUserId(accountToken, new LoginListener() {
            @Override
            public void onSuccess(LoginResult result) {
                DebugLog.log("LFManager success");
                EncryptedPrefs.putString(getActivity().getApplicationContext(), "accountToken", result.getToken());
                // runOnUiThread makes the fetch, which shows dialogs and commits fragments, run on
                // the main thread whichever thread delivers the result.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fetchFullerUser(result.getToken(),familyMember, Boolean.FALSE);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                DebugLog.log("LF Login Error: %s", msg + " code : "+errorCode);

                if (errorCode == 1001){
                    AppUtils.showErrorAlert(getContext(), "", "system is busy, please try again later",languageData.getCustomTranslation().getOk(), null);
                }
                else {
                    AppUtils.showErrorAlert(getContext(), "", "LFManager login FAILED: " + errorCode,languageData.getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    /**
     * Replaces the container content without a back-stack entry, so Back does not return to the
     * chat.
     */
    private void replaceFragment(Fragment nextFragment){
        FragmentTransaction m = getActivity().getSupportFragmentManager().beginTransaction();
        m.replace(R.id.fragmentLayout, nextFragment);
        m.commit();
    }

    /**
     * Replaces the container content, hides this fragment and records a back-stack entry, so Back
     * returns to the chat; used by the telemedicine search chain.
     */
    private void replaceFragmentWithArgs(Fragment nextFragment,Bundle arguments){
        FragmentTransaction m = getActivity().getSupportFragmentManager().beginTransaction();
        if (arguments != null)
            nextFragment.setArguments(arguments);
        m.replace(R.id.fragmentLayout, nextFragment);
        m.hide(this);
        m.addToBackStack(Home.class.getName());
        m.commit();
    }

    /**
     * Cancels any running countdown, then starts a NoAnswerTimer for 10000 ms with a 1000 ms tick,
     * i.e. ten ticks. The timer receives the row's feedback text and option list.
     */
    private void startCountdown(final TextView statusView,final RecyclerView optionList){

        if (timer != null)
            timer.cancel();

        timer = new NoAnswerTimer(this, 10000, 1 * 1000, statusView, optionList).start();

    }

    /**
     * Fixed English keywords shown as chips. Picking one marks the request as a suggestion query
     * and sends the keyword itself as both bubble text and Dialogflow query, so the intent reply
     * shows a related topic group.
     */
    private void setupAutoSuggest()
    {
        List suggestions = new ArrayList();
        suggestions.clear();
        suggestions.add("Claim");
        suggestions.add("Claims");
        suggestions.add("Claim form");
        suggestions.add("LOG");
        suggestions.add("Letter of Guarantee");
        suggestions.add("Emergency");
        suggestions.add("Policy");
        suggestions.add("Benefit");
        suggestions.add("Balance");
        suggestions.add("Clinic");
        suggestions.add("Panel");
        suggestions.add("Doctor");
        suggestions.add("Nearby");
        suggestions.add("Listing");

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.FLEX_START);

        suggestAdapter = new AutoSuggestionSelectionTextAdapter(suggestions, primaryColor, new AutoSuggestionSelectionTextAdapter.SuggestionListener() {
            @Override
            public void onSuggestionSelected(String data) {
                isSuggestionQuery = true;
                logAnalyticsEvent("Category", "Keyword:"+data, "Chatbot_Category");
                sendMessage(sendBtn, data,data);
            }
        });

        fl_autosuggest.setLayoutManager(layoutManager);
        fl_autosuggest.setAdapter(suggestAdapter);
    }
    /**
     * While the user types, non-empty text filters the chips, shows them and marks the next
     * request as a suggestion query; clearing the text resets the filter and hides them.
     * suggestAdapter is created by setupAutoSuggest after this runs, and the watcher only uses it
     * on later edits.
     */
    private void setupQueryListeners(){
        queryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skipped for text written by topic taps, because isAutoQuery is set before their
                // setText.
                if (!isAutoQuery)
                {
                    if (editable.toString().isEmpty()) {
                        suggestAdapter.getFilter().filter("");
                        fl_autosuggest.setVisibility(View.GONE);
                    }
                    else{
                        if (editable.length() > 0) {
                            suggestAdapter.getFilter().filter(editable.toString());
                            fl_autosuggest.setVisibility(View.VISIBLE);
                            isSuggestionQuery = true;
                        }
                    }
                }

            }
        });

        queryEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                if(MotionEvent.ACTION_UP == event.getAction()) {
                    fl_autosuggest.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });


    }
    /**
     * Shows the quick-option list built by buildQuickOptions. clinicsAdapter stays null when the
     * patient has no options, and the list is then empty.
     */
    private void setupClinicList(RecyclerView clinicList){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        clinicList.setVisibility(View.VISIBLE);
        clinicList.setLayoutManager(mLayoutManager);
        clinicList.setHasFixedSize(true);
        clinicList.setNestedScrollingEnabled(false);

        //set the adapter
        clinicList.setAdapter(clinicsAdapter);
    }

    /**
     * Loads the three app fonts into fields; addBotMessage loads the regular font again for each
     * row.
     */
    private void loadFonts()
    {
        boldFont = AppUtils.loadBoldFont(requireContext());
        mediumFont = AppUtils.loadMediumFont(requireContext());
        regularFont = AppUtils.loadRegularFont(requireContext());
    }

    private void showToast(String msg){

        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows loadingDialog only when it is not already showing, so a second call does nothing.
     */
    private void showProgress(){
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Stops the ten-minute session timer and clears the field so startSessionTimer can create a
     * fresh one.
     */
    private void cancelTimer()
    {
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }
    }

    /**
     * Echoes the typed text as a user bubble and sends it to Dialogflow with language code en-US.
     * Whitespace-only input shows a toast instead. Unlike sendAutoQuery, it does not restart
     * sessionTimer.
     */
    private void sendQuery(View v){
        String query = queryEditText.getText().toString();

        if(query.trim().isEmpty()){
            Toast.makeText(getActivity(), "Please enter your query!", Toast.LENGTH_LONG).show();
        }else{
            addBotMessage(query, 10001, "");
            queryEditText.setText("");
            isAutoQuery = false;

            QueryInput input = QueryInput.newBuilder()
                    .setText(TextInput.newBuilder().setText(query).setLanguageCode("en-US"))
                    .build();

            new ChatbotRequestTask(ChatbotFragment.this, sessionPath,chatClient, input).execute();
        }
    }

    /**
     * Sends the greeting "hi" without a user bubble, marks the greeting as sent and restarts the
     * ten-minute sessionTimer.
     */
    private void sendAutoQuery(View v){
        queryEditText.setText("");
        QueryInput input = QueryInput.newBuilder()
                .setText(TextInput.newBuilder().setText("hi").setLanguageCode("en-US"))
                .build();

        new ChatbotRequestTask(ChatbotFragment.this, sessionPath,chatClient, input).execute();

        loadingFlag = true;
        startSessionTimer();
    }

    /**
     * Answers a sub-topic locally. It echoes the title, then two seconds later passes lastCategory
     * to addBotMessage as a bot message and clears it. The sub-topic value is only checked for
     * being blank; nothing goes to Dialogflow.
     */
    private void sendSelection(View v, DefaultChatSubSelection data){
        String query = data.getValue();

        if(query.trim().isEmpty()){
            Toast.makeText(getActivity(), "Please enter your query!", Toast.LENGTH_LONG).show();
        }else{
            addBotMessage(data.getTitle(), 10001, "");
            queryEditText.setText("");
            isAutoQuery =false;
            Handler handler = new Handler();

            handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addBotMessage(lastCategory, 10002, "");
                        lastCategory = "";
                    }
                }, 2000);
        }
    }

    /**
     * The bubble text and the query text can differ: queryTitle is shown while data goes to
     * Dialogflow. Example: the "Clinic" chip shows and sends "Clinic", while the Specialist
     * Referral group shows its title and sends "Referral".
     */
    private void sendMessage(View v, String queryTitle,String data){
        String query = data;

        if(query.isEmpty()){
            Toast.makeText(getActivity(), "Please enter your query!", Toast.LENGTH_LONG).show();
        }else{

            addBotMessage(queryTitle, 10001, "");
            queryEditText.setText("");
            isAutoQuery = false;
            QueryInput input = QueryInput.newBuilder()
                    .setText(TextInput.newBuilder().setText(query).setLanguageCode("en-US"))
                    .build();

            new ChatbotRequestTask(ChatbotFragment.this, sessionPath,chatClient, input).execute();
        }
    }

    /**
     * Builds one chat row. messageFrom picks the user or bot layout. A non-empty type, the intent
     * name from onBotReply, selects an intent layout; otherwise msg itself is matched against
     * local keys such as "logtat" or "positive", and unmatched text is shown plainly. Exceptions
     * are printed, the row can stay half built, and the final scroll is posted in every case.
     */
    private void addBotMessage(String msg, int messageFrom, String type){
        // 10001 - message from user
        // 10002 - message from bot
        try {

            View row;
            if (messageFrom == 10001) {
                row = createUserMessage();
            } else {
                row = createBotMessage();
            }

            // set the focus to the end of the messages view
            row.setFocusableInTouchMode(true);

            // use the streaming text views
            chatLayout.addView(row);

            // get user message view
            TextView userMessage = row.findViewById(R.id.userMessage);
            // Views missing from the inflated layout come back null and fail on first use, which
            // ends in the outer catch.
            ConstraintLayout layout_bot = row.findViewById(R.id.layout_bot);
            TextView bottomLbl = row.findViewById(R.id.bottomLbl);
            Button yesBtn = row.findViewById(R.id.yesBtn);
            Button noBtn = row.findViewById(R.id.noBtn);
            RecyclerView optionList = row.findViewById(R.id.optionList);
            RecyclerView optionListB = row.findViewById(R.id.optionLists);
            headerText = row.findViewById(R.id.headerTxt);
            footerText = row.findViewById(R.id.footerTxt);
            ImageView ic_bot = row.findViewById(R.id.ic_bot);
            TextView contentText = row.findViewById(R.id.contentTxt);
            RecyclerView clinicList = row.findViewById(R.id.clinicList);
            LinearLayout link_layout = row.findViewById(R.id.link_layout);
            ImageView ic_normal = row.findViewById(R.id.ic_normal);

            //make sure it is visible
            userMessage.setVisibility(View.VISIBLE);
            ic_bot.setVisibility(View.VISIBLE);
            ic_normal.setVisibility(View.GONE);


            // With a theme colour, the welcome icon is tinted, plus the bubble background on user
            // rows and the Yes button on bot rows.
            if (primaryColor != null && !primaryColor.isEmpty())
            {
                ic_normal.getDrawable().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
                if (messageFrom == 10001)
                    userMessage.getBackground().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
                if (messageFrom == 10002)
                    yesBtn.getBackground().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_IN);
            }

            TextView feedbackTxt = row.findViewById(R.id.feedbackTxt);
            RecyclerView optionListC = row.findViewById(R.id.optionListC);

            contentText.setTypeface(AppUtils.loadRegularFont(getContext()));
            userMessage.setTypeface(AppUtils.loadRegularFont(getContext()));
            bottomLbl.setTypeface(AppUtils.loadRegularFont(getContext()));
            feedbackTxt.setTypeface(AppUtils.loadRegularFont(getContext()));


            // Bot replies from onBotReply carry the intent name and take this branch. Local
            // replies and user echoes pass an empty type and go to the key match below.
            if (!type.isEmpty())
            {
                // replies for a detected intent
                if (type.equals("Default Fallback Intent"))
                {
                    // The topic list is attached two seconds later, and another scroll is then
                    // posted so the list that appeared comes into view.
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(Html.fromHtml(msg));

                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            optionList.setVisibility(View.VISIBLE);
                            setupChatList(optionList, topicSelections);
                            scrollview.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
                                }
                            });
                        }
                    }, 2000);

                }
                else if (type.equals("Default Welcome Intent")){
                    // The welcome reply shows the distinct icon and the whole topic list at once,
                    // without delay.
                    if (primaryColor != null && !primaryColor.isEmpty())
                    {
                        ic_normal.getDrawable().setColorFilter(Color.parseColor(primaryColor), PorterDuff.Mode.SRC_ATOP);
                    }

                    ic_normal.setVisibility(View.VISIBLE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(Html.fromHtml(msg));
                    optionList.setVisibility(View.VISIBLE);
                    setupChatList(optionList, topicSelections);
                }
                else if (type.equals("Claim"))
                {
                    // Claim intent: shows the text and only the first topic group. The size check
                    // leaves the list empty when no group was built.
                    isSuggestionQuery = false;
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(msg);
                    List optionData = new ArrayList();
                    optionData.clear();
                    // Fixed indices into topicSelections follow the order in which buildSelections
                    // added the groups. The LOG and Panel Clinic groups are added only when
                    // patient flags allow, so the same index can name different groups for
                    // different members. Each size check makes sure its index exists.
                    if (topicSelections.size() > 0)
                        optionData.add(topicSelections.get(0));

                    optionList.setVisibility(View.VISIBLE);
                    setupChatList(optionList, optionData);
                }
                else if (type.equals("LOG"))
                {
                    // LOG intent: shows the third topic group when at least three exist; otherwise
                    // the list is empty.
                    isSuggestionQuery = false;
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(msg);
                    List optionData = new ArrayList();
                    optionData.clear();
                    if (topicSelections.size() > 2)
                        optionData.add(topicSelections.get(2));

                    optionList.setVisibility(View.VISIBLE);
                    setupChatList(optionList, optionData);
                }
                else if (type.equals("Timeout"))
                {
                    // Timeout replies show only the text; no feedback buttons or lists are
                    // attached.
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(msg);
                }
                else if (type.equals("Clinic"))
                {

                    // Keyword or typed request: shows msg in contentText with the fourth topic
                    // group. A topic-driven request instead shows fixed text with the quick-option
                    // clinic list and Yes/No feedback.
                    if (isSuggestionQuery)
                    {
                        isSuggestionQuery = false;
                        userMessage.setVisibility(View.GONE);
                        link_layout.setVisibility(View.GONE);
                        ic_bot.setVisibility(View.VISIBLE);

                        contentText.setVisibility(View.VISIBLE);
                        contentText.setText(msg);

                        List optionData = new ArrayList();
                        optionData.clear();
                        if (topicSelections.size() > 3)
                            optionData.add(topicSelections.get(3));

                        optionList.setVisibility(View.VISIBLE);
                        setupChatList(optionList, optionData);
                    }
                    else
                    {
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText("To find a nearby clinic or to view our entire clinic listing, please click on the button below.\n");
                        setupClinicList(clinicList);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Panel Clinic Listing", yesBtn,noBtn);
                    }
                }
                else if (type.equals("Contact")) {
                    // Keyword or typed request: shows a generic line with the sixth topic group.
                    // Otherwise the <<<CONTACT>>> marker is removed and contactNumber is appended
                    // on its own line as a dial link.
                    if (isSuggestionQuery)
                    {
                        isSuggestionQuery = false;
                        userMessage.setVisibility(View.GONE);
                        link_layout.setVisibility(View.GONE);
                        ic_bot.setVisibility(View.VISIBLE);

                        contentText.setVisibility(View.VISIBLE);
                        contentText.setText("Here are some common areas / responses that may be related to your enquiry.");

                        List optionData = new ArrayList();
                        optionData.clear();
                        if (topicSelections.size() > 5)
                            optionData.add(topicSelections.get(5));

                        optionList.setVisibility(View.VISIBLE);
                        setupChatList(optionList, optionData);
                    }
                    else
                    {
                        String contact = msg.replace("<<<CONTACT>>>","");
                        final String number = contactNumber;
                        final String linkText = contact + "\n" + number;

                        SpannableString ss = new SpannableString(linkText);

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                dialPhone(number);
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }

                        };
                        // The span covers the number's first occurrence. With an empty
                        // contactNumber, indexOf returns 0 and the span is empty, so nothing is
                        // clickable.
                        ss.setSpan(clickableSpan, linkText.indexOf(number), linkText.indexOf(number) + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(ss, TextView.BufferType.SPANNABLE);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Specialist Referral", yesBtn,noBtn);
                    }
                }
                else if (type.equals("Policy")){

                    // Keyword or typed request: shows a generic line with the topic group at index
                    // 1. Otherwise " here." is appended to msg, and that word opens the
                    // benefit-summary confirmation.
                    if (isSuggestionQuery)
                    {
                        userMessage.setVisibility(View.GONE);
                        link_layout.setVisibility(View.GONE);
                        isSuggestionQuery = false;
                        ic_bot.setVisibility(View.VISIBLE);

                        contentText.setVisibility(View.VISIBLE);
                        contentText.setText("Here are some common areas / responses that may be related to your enquiry.");

                        List optionData = new ArrayList();
                        optionData.clear();
                        if (topicSelections.size() > 0)
                            optionData.add(topicSelections.get(1));

                        optionList.setVisibility(View.VISIBLE);
                        setupChatList(optionList, optionData);
                    }
                    else
                    {
                        String text = msg+" here.";
                        SpannableString ss = new SpannableString(text);

                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                showConfirmDialog("benefit summary","By clicking to proceed to view your entitlement, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }

                        };
                        // The built text is searched for "here.", so if msg already contains that
                        // word, the link lands on its first occurrence.
                        ss.setSpan(clickableSpan, text.indexOf("here."), text.indexOf("here.")+5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(ss, TextView.BufferType.SPANNABLE);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Policy Enquiries", yesBtn,noBtn);
                    }

                }
                else if (type.equals("Particulars")){
                    // Keyword or typed request: shows a generic line with the topic group at index
                    // 4. Otherwise it shows the intent's HTML text with feedback buttons.
                    if (isSuggestionQuery)
                    {
                        isSuggestionQuery = false;
                        userMessage.setVisibility(View.GONE);
                        link_layout.setVisibility(View.GONE);
                        ic_bot.setVisibility(View.VISIBLE);

                        contentText.setVisibility(View.VISIBLE);
                        contentText.setText("Here are some common areas / responses that may be related to your enquiry.");

                        List optionData = new ArrayList();
                        optionData.clear();
                        if (topicSelections.size() > 0)
                            optionData.add(topicSelections.get(4));

                        optionList.setVisibility(View.VISIBLE);
                        setupChatList(optionList, optionData);
                    }
                    else
                    {
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(Html.fromHtml(msg));
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Update of Particulars", yesBtn,noBtn);
                    }
                }

                else if(type.equals("RequestForLOG"))
                {
                    // Both branches build the same text with three links. The first "here." opens
                    // the planned-admission HTML, the second "here" the emergency HTML, and the
                    // hotline asks to confirm a call. The suggestion branch puts the text in
                    // contentText, the other branch in userMessage.
                    if (isSuggestionQuery)
                    {
                        isSuggestionQuery = false;
                        userMessage.setVisibility(View.GONE);
                        link_layout.setVisibility(View.GONE);
                        ic_bot.setVisibility(View.VISIBLE);

                        contentText.setVisibility(View.VISIBLE);
                        String logHotline = getLogField("Hotline") + ".";
                        String contactInfo = "To request for Elective which is planned admission, click here.To request for Emergency Admission, click here and we will link you to call centre agent "
                                + logHotline;
                        SpannableString st = new SpannableString(contactInfo);
                        ClickableSpan clickableSpancn1 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                showHtmlDialog(getString(R.string.plannedOb), false);
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }

                        };
                        ClickableSpan clickableSpancn2 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                showHtmlDialog(getString(R.string.emergencyOb), false);
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }

                        };
                        ClickableSpan clickableSpancn3 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                String logHotline = getLogField("Hotline");
                                if (!logHotline.isEmpty()) {
                                    showConfirmDialog("callagent", logHotline, "Call", "Cancel");
                                }
                            }

                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }

                        };
                        try {
                            st.setSpan(clickableSpancn1, contactInfo.indexOf("here."), contactInfo.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // 42 is the length of "To request for Emergency Admission, click ", so
                            // offsets +42 to +46 cover the four letters of "here" right after it.
                            st.setSpan(clickableSpancn2, contactInfo.indexOf("To request for Emergency Admission, click ") + 42, contactInfo.indexOf("To request for Emergency Admission, click ") + 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The hotline span includes the period appended to logHotline.
                            st.setSpan(clickableSpancn3, contactInfo.indexOf(logHotline), contactInfo.indexOf(logHotline) + logHotline.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ic_bot.setVisibility(View.VISIBLE);
                            contentText.setText(st, TextView.BufferType.SPANNABLE);
                            contentText.setMovementMethod(LinkMovementMethod.getInstance());
                            layout_bot.setVisibility(View.VISIBLE);
                            bindQueryListeners("How to Request for a LOG", yesBtn, noBtn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        String logHotline = getLogField("Hotline") +".";
                        String contactInfo = "To request for Elective which is planned admission, click here.To request for Emergency Admission, click here and we will link you to call centre agent "
                                + logHotline;
                        SpannableString spannableString = new SpannableString(contactInfo);

                        ClickableSpan clickableSpancn1 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                showHtmlDialog(getString(R.string.plannedOb), false);
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }

                        };
                        ClickableSpan clickableSpancn2 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                showHtmlDialog(getString(R.string.emergencyOb), false);
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }

                        };
                        ClickableSpan clickableSpancn3 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                String logHotline = getLogField("Hotline");
                                if (!logHotline.isEmpty()) {
                                    if (getActivity() != null) {
                                        showConfirmDialog("callagent", logHotline, "Call", "Cancel");
                                    }

                                }
                            }

                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }

                        };
                        try {
                            spannableString.setSpan(clickableSpancn1, contactInfo.indexOf("here."), contactInfo.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(clickableSpancn2, contactInfo.indexOf("To request for Emergency Admission, click ") + 42, contactInfo.indexOf("To request for Emergency Admission, click ") + 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(clickableSpancn3, contactInfo.indexOf(logHotline), contactInfo.indexOf(logHotline) + logHotline.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ic_bot.setVisibility(View.VISIBLE);
                            userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                            userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                            layout_bot.setVisibility(View.VISIBLE);
                            bindQueryListeners("How to Request for a LOG", yesBtn,noBtn);
                        } catch (Exception e){e.printStackTrace();}
                    }

                }
            } else {
                // replies keyed by the message itself
                if (msg.equals("submitclaim"))
                {
                    // Key submitclaim: the trailing "here" opens the submit-claim confirmation,
                    // which can route through the OTP dialog.
                    String contact = "To submit your claim, you will need to input Provider name (Clinic's name), Invoice/receipt no, incurred date, claim type, claim amount, claim reason and attach the orginal invoice(s_/receipt(s) for 1 year for audit purposes. To proceed to submit your claim, click "
                            + "here";
                    SpannableString spannableString = new SpannableString(contact);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            showConfirmDialog("submitclaim", "By clicking to proceed to submit a claim, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }
                    }, contact.indexOf("here"), contact.indexOf("here") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("How do I submit a claim?", yesBtn, noBtn);
                }
                else if (msg.equals("ghsform"))
                {
                    // Key ghsform: the link opens a cached copy from ClaimDocs when present.
                    // Otherwise it downloads the form with PdfDownloadTask when the network is
                    // available, or shows the no-internet toast.
                    String contact = "We will be linking you to download the GHS claims form page. To proceed, click " + "here.";
                    SpannableString spannableString = new SpannableString(contact);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            // file name part of the form URL
                            String formFileName = "https://download.example/media/claimform/GHS_Claim_Form.pdf".substring(41).trim();
                            File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            File parentDir = new File(dir.getAbsolutePath() + "/ClaimDocs");
                            parentDir.mkdirs();
                            File file = new File(parentDir, formFileName);
                            if (file.exists()) {
                                openPdf(file);
                            } else if (AppUtils.isNetworkAvailable(getActivity())) {
                                new PdfDownloadTask().execute("https://download.example/media/claimform/GHS_Claim_Form.pdf", formFileName);
                            } else {
                                showToast(languageData.getAlerts().getNoInternet());
                            }
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }
                    }, contact.indexOf("here."), contact.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("Request for GHS Claim Form", yesBtn, noBtn);
                }
                else if (msg.equals("claimtat"))
                {
                    // Key claimtat: builds outpatient and inpatient paragraphs from getClaimTat.
                    // Example: op "7 days" and ip "" give only the outpatient sentence plus the
                    // notification note; both empty leave the text empty.
                    String ipTat = getClaimTat("ip");
                    String opTat = getClaimTat("op");
                    if (opTat == null) {
                        opTat = "";
                    } else if (ipTat == null) {
                        ipTat = "";
                    }
                    StringBuilder builder = new StringBuilder();
                    if (!opTat.isEmpty() && !ipTat.isEmpty()) {
                        builder.append("For the outpatient claim, the turnaround time is within ");
                        builder.append(opTat);
                        builder.append(".\n\n");
                        builder.append("For the inpatient claim, the turnaround time is within ");
                        builder.append(ipTat);
                        builder.append(".\n\nYou will receive a notification if the claim is approved. We will reach out to you if any further clarification is required and the turnaround time will be retabulated.");
                    } else if (!opTat.isEmpty()) {
                        builder.append("For the outpatient claim, the turnaround time is within ");
                        builder.append(opTat);
                        builder.append(".\n\nYou will receive a notification if the claim is approved. We will reach out to you if any further clarification is required and the turnaround time will be retabulated.");
                    } else if (!ipTat.isEmpty()) {
                        builder.append("For the inpatient claim, the turnaround time is within ");
                        builder.append(ipTat);
                        builder.append(".\n\nYou will receive a notification if the claim is approved. We will reach out to you if any further clarification is required and the turnaround time will be retabulated.");
                    }
                    SpannableString spannableString = new SpannableString(builder.toString());
                    new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            showHtmlDialog(getString(R.string.claim_tat_inpatient_html), false);
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }
                    };
                    new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            showHtmlDialog(getString(R.string.claim_tat_outpatient_html), false);
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }
                    };
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("Claims Turnaround Time", yesBtn, noBtn);
                }
                else if (msg.equals("loglist"))
                {
                    // Key loglist: "here." opens the log-history confirmation.
                    String contact = "To view your Letter of Guarantee(LOG) status, we will proceed to the Letter of Guarantee(LOG) module. To proceed to view your Letter of Guarantee, click "
                            + "here.";
                    SpannableString spannableString = new SpannableString(contact);
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            showConfirmDialog("log history", "By clicking to view your Letter of Guarantee (LOG) status, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
                        }

                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }
                    }, contact.indexOf("here."), contact.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("LOG Status", yesBtn, noBtn);
                }
                else if (msg.equals("requestlog"))
                {
                    // Key requestlog: "here." opens the LOG request HTML, whose own link leads to
                    // the PAF. The emergency "here" asks to call the hotline, or reports an
                    // invalid number when none is stored.
                    getLogField("Hotline");
                    final String contactInfo = "To request for Elective which is planned admission, click " + "here." +
                            "To request for Emergency Admission, click " + "here" +
                            " and we will link you to call centre agent";
                    SpannableString spannableString = new SpannableString(contactInfo);
                    ClickableSpan clickableSpancn1 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            showHtmlDialog(getString(R.string.guarantee_request_for_log_html), false);
                        }

                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }

                    };
                    ClickableSpan clickableSpancn2 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            String logHotline = getLogField("Hotline");
                            if (logHotline != null && !logHotline.isEmpty()) {
                                showConfirmDialog("request log emergency", "By clicking to request for Emergency Letter of Guarantee (LOG), we will be dialling in call centre and link you to an agent. " +
                                        "Please note that you might incurred telco cost. In addition, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
                            }
                            else
                            {
                                showConfirmDialog("invalid mobile number", "Invalid mobile number to call", "Ok", "");
                            }
                        }
                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }
                    };
                    ClickableSpan clickableSpancn3 = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View v) {

                        }
                    };
                    spannableString.setSpan(clickableSpancn1, contactInfo.indexOf("here."), contactInfo.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The same 42-character prefix offset as in the RequestForLOG intent places
                    // this span on the second "here".
                    spannableString.setSpan(clickableSpancn2, contactInfo.indexOf("To request for Emergency Admission, click ")+42, contactInfo.indexOf("To request for Emergency Admission, click ") + 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("How to Request for a LOG", yesBtn,noBtn);
                }
                else if(msg.equals("norequestlog"))
                {
                    // Key norequestlog: two links open the private-hospital and GHS HTML texts.
                    final String contactInfo = "For Private Hospital, click " + "here." +
                            "For GHS, click " + "here.";
                    SpannableString spannableString = new SpannableString(contactInfo);

                    ClickableSpan clickableSpancn1 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {

                            showHtmlDialog(getString(R.string.no_guarantee_request_for_log_html), false);
                        }

                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }

                    };
                    ClickableSpan clickableSpancn2 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {

                            showHtmlDialog(getString(R.string.no_guarantee_request_for_log_html_2), false);
                        }

                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }

                    };

                    spannableString.setSpan(clickableSpancn1, contactInfo.indexOf("here."), contactInfo.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // "For GHS, click " is 15 characters long, so offsets 15 to 20 cover "here.";
                    // the first "here." in the text belongs to the private-hospital link.
                    spannableString.setSpan(clickableSpancn2, contactInfo.indexOf("For GHS, click ")+15, contactInfo.indexOf("For GHS, click ") + 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("How to Request for a LOG", yesBtn,noBtn);
                }
                else if (msg.equals("logprecert"))
                {
                    // Key logprecert. With both a PAF file name and an elective turnaround time,
                    // the pre-cert HTML gets that time filled in and a "click here" link to the
                    // PAF. Otherwise a hotline line is shown, with a fixed number when none is
                    // stored.
                    String pafName = getLogField("PAFFilename");
                    String electiveTat = getLogField("TAT(Elective)");
                    if (pafName != null && !pafName.isEmpty() && electiveTat != null && !electiveTat.isEmpty())
                    {
                        Spanned text1 = Html.fromHtml(getString(R.string.paf_pre_cert_html)
                                .replace("<<CHATBOT_LOG_TAT(Elective)>>", getLogField("TAT(Elective)")));
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                pafFileName = getLogField("PAFFilename");
                                showConfirmDialog("paf", pafFileName, "View", "Cancel");
                            }

                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLACK);
                                ds.setUnderlineText(true);
                            }
                        };
                        SpannableString ss = new SpannableString(text1);
                        ss.setSpan(clickableSpan, text1.toString().indexOf("click here"), text1.toString().indexOf("click here") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(ss, TextView.BufferType.SPANNABLE);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Request for LOG Pre-Cert Form", yesBtn, noBtn);
                    }
                    else
                    {
                        String hotline;
                        if (getLogField("Hotline").isEmpty()) {
                            hotline = "+6560000000";
                        } else {
                            hotline = getLogField("Hotline");
                        }
                        String linkText = "To request for LOG Pre-Auth Form, please contact support Hotline " + hotline;
                        SpannableString ss = new SpannableString(linkText);
                        final String number = hotline;
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                // The confirmation title carries this number, while
                                // handleOptionClick dials the stored hotline from getLogField.
                                showConfirmDialog("callagent", number, "Call", "Cancel");
                            }

                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }
                        }, linkText.indexOf(hotline), linkText.indexOf(hotline) + hotline.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(ss, TextView.BufferType.SPANNABLE);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Request for LOG Pre-Cert Form", yesBtn, noBtn);
                    }
                }
                else if (msg.equals("logtat"))
                {
                    // Key logtat: builds bold HTML lines for emergency and elective turnaround.
                    // Only the available ones appear; with neither, the row is empty apart from
                    // the feedback buttons.
                    String electiveTat = getLogField("TAT(Elective)");
                    String emergencyTat = getLogField("TAT(Emergency)");
                    if (electiveTat == null) {
                        electiveTat = "";
                    } else if (emergencyTat == null) {
                        emergencyTat = "";
                    }
                    String logTatText;
                    if (!electiveTat.isEmpty() && !emergencyTat.isEmpty())
                        logTatText = "<b>For Emergency LOG, please contact our call centre and we will assess the LOG within</b> "
                                + emergencyTat
                                + ".<br><br><b>For Elective LOG, upon receiving the full set of document, we will assess the LOG within</b> "
                                + electiveTat + ".";
                    else if (!electiveTat.isEmpty())
                        logTatText = "<b>For Elective LOG, upon receiving the full set of document, we will assess the LOG within</b> "
                                + electiveTat + ".";
                    else if (!emergencyTat.isEmpty())
                        logTatText = "<b>For Emergency LOG, please contact our call centre and we will assess the LOG within</b> "
                                + emergencyTat + ".";
                    else
                        logTatText = "";
                    userMessage.setText(Html.fromHtml(logTatText));
                    ic_bot.setVisibility(View.VISIBLE);
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("LOG Turnaround Time", yesBtn, noBtn);
                }
                else if (msg.equals("particulars"))
                {
                    // Key particulars: fixed text about updating particulars, with feedback
                    // buttons.
                    String contact = "Please coordinate with your company HR for update of particulars who will provide the necessary information to insurer.\n\n"
                            + "Once validated, the information in our system will be synchronized.\n\n"
                            + "This is to ensure that information is aligned on all platforms.";
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(contact);
                    layout_bot.setVisibility(View.VISIBLE);
                    bindQueryListeners("Update of Particulars", yesBtn, noBtn);
                }
                else if (msg.equals("benefitList"))
                {
                    // Key benefitList: "here." opens the benefit-summary confirmation; any error
                    // is logged together with the key.
                    try {
                        String contact = "To view your entitlement, we will proceed to the entitlement table. To proceed to view your entitlement, click "
                                + "here.";
                        SpannableString spannableString = new SpannableString(contact);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                                showConfirmDialog("benefit summary", "By clicking to proceed to view your entitlement, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
                            }

                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }
                        }, contact.indexOf("here."), contact.indexOf("here.") + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Policy Enquiries", yesBtn, noBtn);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        DebugLog.log("Could not parse malformed JSON: \""+msg+"\"");
                    }
                }
                else if(msg.contains("member.error.session.unactive"))
                {
                    // Inactive-session text. On OK, the session is dropped, the
                    // notification-dialog flag is removed and LoginActivity starts in a cleared
                    // task. The row shows the same translated message.
                    AppUtils.showErrorAlert(getActivity(), "", languageData.getError().getMemberErrorSessionUnactive(),languageData.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sessionPath = null;
                            chatClient = null;
                            EncryptedPrefs.removePref(getActivity(), "is_notification_dialog_shown");
                            Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    });
                    userMessage.setText(languageData.getError().getMemberErrorSessionUnactive());

                }
                else if(msg.contains("Webhook failed") || msg.contains("mobile.error"))
                {
                    // Webhook and mobile errors show the no-server alert, whose button only closes
                    // it, and put the same text in the row.
                    AppUtils.showErrorAlert(getActivity(), languageData.getAlerts().getNoserver(), "Please try to connect again",languageData.getCustomTranslation().getOk(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    userMessage.setText(languageData.getAlerts().getNoserver());

                }
                else if(msg.equals("positive"))
                {
                    // Key positive: renders clickable Yes and No options. After two seconds, Yes
                    // leads to the full topic list (positiveYes) and No to the closing hint
                    // (positiveNo).
                    final ClickableSpan clickableSpancn1 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {

                            addBotMessage("Yes", 10001, "");
                            queryEditText.setText("");
                            lastCategory = "positiveYes";
                            Handler handler = new Handler();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addBotMessage(lastCategory, 10002, "");
                                    lastCategory = "";
                                }
                            }, 2000);
                        }

                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }

                    };
                    final ClickableSpan clickableSpancn2 = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {

                            addBotMessage("No", 10001, "");
                            queryEditText.setText("");
                            lastCategory = "positiveNo";
                            Handler handler = new Handler();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addBotMessage(lastCategory, 10002, "");
                                    lastCategory = "";
                                }
                            }, 2000);
                        }

                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(true);
                        }

                    };

                    String contact = "Great! Thank you for the feedback, is there anything else I can help you with?"+"\n"+"Yes"+"   |   "+"No";

                    final SpannableString spannableString = new SpannableString(contact);
                    // indexOf is case-sensitive, and the question contains no earlier "Yes" or
                    // "No", so each span lands on the option at the end.
                    spannableString.setSpan(clickableSpancn1,contact.indexOf("Yes"), contact.indexOf("Yes")+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(clickableSpancn2,contact.indexOf("No"), contact.indexOf("No")+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());

                }
                else if(msg.equals("negative1") || msg.equals("negative2"))
                {
                    // Keys negative1 and negative2 render the same text: the patient's hotline, or
                    // a fixed fallback when it is empty, as a dial link.
                    String contact;
                    if (patient.getHotlineNo().length() != 0)
                    {
                        contact = patient.getHotlineNo();
                    }
                    else
                    {
                        contact = "60000000";
                    }

                    final String number = contact;
                    String linkText = "Please email us or call our hotline " + number + " on your specific query. Thank you.";

                    SpannableString ss = new SpannableString(linkText);

                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View textView) {
                            dialPhone(number);
                        }

                        public void updateDrawState(TextPaint ds) {// override updateDrawState
                            super.updateDrawState(ds);
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(false);
                        }

                    };
                    ss.setSpan(clickableSpan, linkText.indexOf(number), linkText.indexOf(number) + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(ss, TextView.BufferType.SPANNABLE);
                    userMessage.setMovementMethod(LinkMovementMethod.getInstance());

                }
                else if(msg.equals("endmessage"))
                {
                    // Key endmessage: fixed closing text without feedback buttons.
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText("Hope that I am a helpful assistant! Please feel free to close the chat by clicking on the cross on the top left corner of your screen.");
                }
                else if(msg.equals("positiveYes"))
                {
                    // Key positiveYes: hides the text and shows the whole topic list again.
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setVisibility(View.GONE);
                    link_layout.setVisibility(View.GONE);
                    optionList.setVisibility(View.VISIBLE);
                    setupChatList(optionList, topicSelections);
                }
                else if(msg.equals("positiveNo"))
                {
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText("If you've found what you were looking for, please go ahead and close the chat by clicking on the cross on the top left corner of your screen.");
                }
                else if (msg.equals("visitList"))
                {
                    // Key visitList: the span runs from "here." to the end of the text, and the
                    // link opens the claim-history confirmation.
                    try {
                        String contact = "To view your claim status, we will proceed to the claim history. To proceed to view your claim status," +
                                "click " + "here.";
                        SpannableString spannableString = new SpannableString(contact);
                        ClickableSpan clickableSpancn3 = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {

                                showConfirmDialog("claim history", "By clicking to proceed to view claim, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
                            }

                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(true);
                            }
                        };
                        spannableString.setSpan(clickableSpancn3, contact.indexOf("here."), contact.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(spannableString);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);

                        bindQueryListeners("Claims Status", yesBtn, noBtn);
                    } catch (Throwable t) {
                        DebugLog.log("Could not parse malformed JSON: \"" + t.toString() + "\"");
                    }
                }

                else if (msg.equals("hotlineNo"))
                {
                    // Key hotlineNo: shows the specialist booking number styled as a link, with
                    // feedback logged under the reference "Specialist Refferal".
                    try {
                        String contact  = "To book an appointment with a specialist, please contact our contact center at " + "+6590000000";
                        SpannableString spannableString = new SpannableString(contact);
                        ClickableSpan clickableSpancn1 = new ClickableSpan() {
                            @Override
                            public void onClick(View textView) {
                            }
                            public void updateDrawState(TextPaint ds) {// override updateDrawState
                                super.updateDrawState(ds);
                                ds.setColor(Color.BLUE);
                                ds.setUnderlineText(false);
                            }

                        };
                        spannableString.setSpan(clickableSpancn1,contact.indexOf("+6590000000"), contact.indexOf("+6590000000") + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText(spannableString, TextView.BufferType.SPANNABLE);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Specialist Refferal", yesBtn,noBtn);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        DebugLog.log("Could not parse malformed JSON: \""+msg+"\"");
                    }
                }
                else if (msg.equals("providerList"))
                {
                    // Key providerList: the same clinic quick-option list as the non-suggestion
                    // branch of the Clinic intent.
                    try {
                        ic_bot.setVisibility(View.VISIBLE);
                        userMessage.setText("To find a nearby clinic or to view our entire clinic listing, please click on the button below.\n");
                        setupClinicList(clinicList);
                        userMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        layout_bot.setVisibility(View.VISIBLE);
                        bindQueryListeners("Panel Clinic Listing", yesBtn,noBtn);
                    }

                    catch (Throwable t) {
                        t.printStackTrace();
                        DebugLog.log("Could not parse malformed JSON: \""+msg+"\"");

                    }
                }
                else
                {
                    // Unmatched text, including user echoes and the null-reply message, is shown
                    // as is. Only bot rows start the no-answer countdown.
                    ic_bot.setVisibility(View.VISIBLE);
                    userMessage.setText(msg);

                    if(messageFrom != 10001){
                        startCountdown(feedbackTxt,optionListC);
                    }
                }

                // Focus moves to the new row and then back to the input, which keeps the keyboard
                // on the query field. This runs only for rows without an intent type.
                try {
                    row.requestFocus();
                    queryEditText.requestFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // move the scroll to the bottom
        scrollview.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll happens after the new row has been laid out.
                scrollview.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Posts the merged profile with the client name and the stored key. It then fetches the
     * profile again with directDash true whether the save succeeded or failed, so the dashboard or
     * profile screen follows either way.
     */
    private void saveFullerUser(FullerUser user, String accountToken, LFFamilyMemberList familyMember)
    {
        ProgressDialog dialog;
        if (getActivity() != null) {
            dialog = AppUtils.createProgressDialog(getActivity());
            dialog.show();
        } else {
            dialog = null;
        }
        final ProgressDialog saveDialog = dialog;

        ApiService apiService = RetrofitHelper.getLiveFullerRetrofit().create(ApiService.class);
        apiService.saveFullerUserInfo(user, "CLIENT_IHP", EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY"), accountToken)
                .enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (saveDialog != null)
                    saveDialog.dismiss();
                fetchFullerUser(accountToken, familyMember, Boolean.TRUE);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                if (saveDialog != null)
                    saveDialog.dismiss();
                fetchFullerUser(accountToken, familyMember, Boolean.TRUE);
                String msg = t.getMessage();
                t.printStackTrace();
            }
        });
    }

    /**
     * ref names the answer in the Chatbot_Yes and Chatbot_No analytics events.
     */
    private void bindQueryListeners(final String ref,Button btnYesBtn,Button btnNoBtn) {
        btnYesBtn.setOnClickListener(view -> {
            onYesClick(ref,view);
        });
        btnNoBtn.setOnClickListener(view -> {
            onNoClick(ref,view);
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void dialPhone(String mobile){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+mobile));
        startActivity(intent);
    }

    /**
     * Restarts the session timer. If it is not restarted within timeoutMs, onFinish sends a fixed
     * query string through the current session and client; the query is not echoed in the chat.
     */
    private void startSessionTimer()
    {
        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }

        sessionTimer = new CountDownTimer(timeoutMs, retryDelayMs) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                QueryInput input = QueryInput.newBuilder()
                        .setText(TextInput.newBuilder().setText("a70a34f2d2c22dcd95bbe0888e5d7cb62d0f382fdb0a7178e3630df73e38c1e673160a6c31b352ab3eb5613b85938244567a42d119fada9dacc2cdb12fb42e29").setLanguageCode("en-US"))
                        .build();

                // Uses whatever sessionPath and chatClient hold when the timer ends; onDestroyView
                // cancels the timer before clearing them.
                new ChatbotRequestTask(ChatbotFragment.this, sessionPath,chatClient, input).execute();
            }
        }.start();
    }

    /**
     * Order matters here: views are bound before loadUserData tints them, endorsements are parsed
     * before buildSelections checks turnaround times, loadingDialog exists before any PDF task,
     * and loadLanguage runs before buildQuickOptions reads translations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chatbot_layout, container, false);
        ButterKnife.bind(this, rootView);
        MainActivity.currentFragment = this;

        loadFonts();

        // ADJUST_RESIZE shrinks the window above the keyboard so the input and the latest rows
        // stay visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        loadUserData();

        Bundle args = getArguments();
        if (args != null)
        {
            // When arguments exist, ClaimEndorsement and LOGEndorsement must be present, because
            // isEmpty is called on them; an empty string keeps the empty lists.
            contactNumber = args.getString("contactNumber");
            emailAddress = args.getString("emailAddr");
            f1CountryCode = args.getString("f1CountryCode");
            Gson gsonHelper = new Gson();
            String claimEn = args.getString("ClaimEndorsement");
            if (!claimEn.isEmpty())
            {
                claimEndorsements = gsonHelper.fromJson(claimEn, new TypeToken<List<ChatBotClaims>>(){}.getType());
            }

            String logEn = args.getString("LOGEndorsement");
            if (!logEn.isEmpty())
            {
                logEndorsements = gsonHelper.fromJson(logEn, new TypeToken<List<ChatBotLog>>(){}.getType());
            }

        }

        setupToolbar();

        Gson gsonHelper = new Gson();

        String topicJson = "";
        // The topic tree comes from R.raw.chat. buildSelections needs patient and the endorsements
        // loaded first.
        topicJson = StreamUtils.readStreamToString(getResources().openRawResource(R.raw.chat));
        DefaultChatBot bot = gsonHelper.fromJson(topicJson, DefaultChatBot.class);
        botTopics = bot.getInfo();
        buildSelections();

        // Posted so the first scroll runs after layout.
        scrollview.post(() -> scrollToBottom());
        sendBtn.setOnClickListener(view -> {
            sendQuery(view);
        });

        sendBtnAuto.setOnClickListener(view -> {
            sendAutoQuery(view);
        });
        setupQueryListeners();

        queryEditText.setOnKeyListener((view, keyCode, keyEvent) -> {
            return onQueryKey(view, keyCode, keyEvent);
        });

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("Please wait...");
        loadingDialog.setCancelable(false);
        loadLanguage();
        setupAutoSuggest();
        buildQuickOptions();

        return rootView;
    }

    /**
     * Dismisses the shared progress dialog if it is showing, stops the session timer and drops the
     * Dialogflow session.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (progressDialog != null)
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog.cancel();
            }

        cancelTimer();
        sessionPath  = null;
        chatClient = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // when fragment hidden
        if (hidden) {
            DebugLog.log("onHidden chat bot");
            // when fragment visible
        } else {
            if (getActivity() != null){
            }
        }
    }

    /**
     * Both branches call initLiveFuller, so every resume opens a new session; loadingFlag keeps
     * the greeting from being sent again.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume chat bot");

        if (sessionPath != null) {
            sessionPath = null;
            initLiveFuller();
        }
        else {
            initLiveFuller();
        }

        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(),ChatbotFragment.class.getSimpleName(), null);
    }

    /**
     * Hides the keyboard through MainActivity. The cast and the call sit in a try, so a different
     * host activity only prints the error.
     */
    @Override
    public void onStop() {
        super.onStop();

        try{

            if (getActivity()!=null)
                ((MainActivity)getActivity()).hideKeyboard();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds quick-option labels from the patient's service flags in a fixed order, each as "View
     * " plus the translated name; a null patient gives none. Example: a patient with GP and dental
     * gets the GP and dental labels. When both telemedicine flags are set, two identical
     * telemedicine labels are added and telemedType ends as TelemedDA.
     */
    private void buildQuickOptions()
    {
        quickOptions.clear();

        if (patient != null)
        {
            if (patient.isHasGP())
            {
                quickOptions.add("View ".concat(languageData.getHome().getGp()));
            }
            if (patient.isHasTCM())
            {
                quickOptions.add("View ".concat(languageData.getHome().getTcm()));
            }
            if (patient.isHasDental())
            {
                quickOptions.add("View ".concat(languageData.getHome().getDental()));
            }
            if (patient.isHasSP())
            {
                quickOptions.add("View ".concat(languageData.getHome().getSpecialist()));
            }
            if (patient.isHasOptical())
            {
                quickOptions.add("View ".concat(languageData.getHome().getOptical()));
            }
            if (patient.isHasHospital())
            {
                quickOptions.add("View ".concat(languageData.getHome().getHospital()));
            }
            if (patient.isHasPhysio())
            {
                quickOptions.add("View ".concat(languageData.getHome().getPhysio()));
            }
            if (patient.isHasWICA())
            {
                quickOptions.add("View ".concat(languageData.getHome().getWica()));
            }

            if (patient != null)
            {
                if (patient.isHasTelemedLF())
                {
                    // TelemedLF counts only when the patient has stored family-member JSON.
                    if (patient.getLFFamilyMemberList() != null && !patient.getLFFamilyMemberList().isEmpty())
                    {
                        telemedType = "TelemedLF";
                        quickOptions.add("View ".concat(languageData.getHome().getTelmed()));
                    }
                }
            }


            if (patient != null)
            {
                if (patient.isHasTelemedDA())
                {
                    telemedType = "TelemedDA";
                    quickOptions.add("View ".concat(languageData.getHome().getTelmed()));
                }
            }

            if (patient.isHas24hr())
            {
                quickOptions.add("View ".concat(languageData.getHome().getTwentyFourhr()));
            }

            if (patient.isHasFitness())
            {
                quickOptions.add("View ".concat(languageData.getHome().getFitness()));
            }
        }



        // clinicsAdapter is created only when at least one option exists.
        if (quickOptions != null && quickOptions.size() > 0)
            clinicsAdapter = new ViewClinicsAdapter(quickOptions, this);
    }

    /**
     * Renders a DetectIntentResponse as a bot row: the fulfilment text becomes the message and the
     * intent display name the type. A null response shows a generic retry message with an empty
     * type, which starts the no-answer countdown.
     */
    public void onBotReply(DetectIntentResponse msg) {
        if (msg != null){
            String reply = msg.getQueryResult().getFulfillmentText();
            String intentName = msg.getQueryResult().getIntent().getDisplayName();
            DebugLog.log("V2 Bot Reply: %s", reply);
            addBotMessage(reply, 10002, intentName);
        }else{
            DebugLog.log("Bot Reply: Null");
            addBotMessage("There was some communication issue. Please Try again!", 10002, "");

        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(int type, String array1, String array2, String array3, String subType, MobileUser currentUser) {

    }

    /**
     * OTP success: the preference is set to "no" so later navigation skips the OTP, and the target
     * screen replaces the chat with a back-stack entry.
     */
    @Override
    public void onFragmentComplete(Fragment nextFragment) {
        if (nextFragment != null)
        {
            EncryptedPrefs.putString(getActivity(), otpPrefKey, "no");
            FragmentTransaction m = getActivity().getSupportFragmentManager().beginTransaction();
            m.replace(R.id.fragmentLayout, nextFragment);
            m.addToBackStack(null);
            m.commit();
        }

    }



    /**
     * Last step of the search chain: checks the consult status. When the body has provider info,
     * it opens DAJoinCallFragment with the status JSON and join details (API key, session ID and
     * token from the search result's current consult). Otherwise, and on error or failure, it
     * opens DAServicesFragment.
     */
    public void checkSearchStatus2( DACheckStatusObj obj, DASearchPatientReturnObj daSearchPatientReturnObj) {

        if (progressDialog != null)
            if (progressDialog.isShowing())
                progressDialog.dismiss();

        // Any showing dialog is dismissed first, and a new one replaces the shared field.
        progressDialog = AppUtils.createProgressDialog(getActivity());
        progressDialog.show();

        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.checkSearchStatus(obj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    String data = response.body();

                    Gson gsonHelper = new Gson();
                    DACheckStatusReturnObj daCheckStatusReturnObj = gsonHelper.fromJson(data, DACheckStatusReturnObj.class);

                    if (daCheckStatusReturnObj.getProviderInfo() != null) {
                        DAJoinCallReturnObj daJoinCallReturnObj = new DAJoinCallReturnObj(daSearchPatientReturnObj.getCurrentConsult().getApiKey(),daSearchPatientReturnObj.getCurrentConsult().getSessionId(),daSearchPatientReturnObj.getCurrentConsult().getToken());
                        Bundle bundle = new Bundle();
                        bundle.putString("checkStatus", data);
                        bundle.putString("joinCall", gsonHelper.toJson(daJoinCallReturnObj));
                        replaceFragmentWithArgs(new DAJoinCallFragment(), bundle);
                    } else {
                        replaceFragmentWithArgs(new DAServicesFragment(),null);
                    }

                } else{
                    progressDialog.dismiss();
                    replaceFragmentWithArgs(new DAServicesFragment(),null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                String msg = t.getMessage();
                t.printStackTrace();
                replaceFragmentWithArgs(new DAServicesFragment(),null);
            }
        });
    }

    /**
     * Middle step of the search chain. A body containing "patientId" is saved under da_m_get. A
     * profile marked "YES" with a current consult goes on to checkSearchStatus2; "YES" without one
     * opens DAServicesFragment; any other value opens DAPreUploadPhotoFragment. Other outcomes
     * show a connection error.
     */
    public void getPatientDetails(DAGetPatientObj obj, DASearchPatientReturnObj daSearchPatientReturnObj) {

        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();
        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.getPatient(obj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    String responseData = response.body();
                    if (responseData != null) {
                        if (responseData.contains("patientId")) {
                            AppUtils.savePreference(getActivity(), "da_m_get", responseData);
                            if (daSearchPatientReturnObj.getPatientDetails().getProfileUpdated().equals("YES")) {
                                if (daSearchPatientReturnObj.getCurrentConsult() != null) {
                                    String patientId = daSearchPatientReturnObj.getPatientDetails().getPatientId();
                                    String consultId = daSearchPatientReturnObj.getCurrentConsult().getConsultId();

                                    DACheckStatusObj.Params params  = new DACheckStatusObj.Params(patientId,consultId, "IHP");
                                    DACheckStatusObj daCheckStatusObj  = new DACheckStatusObj(params,  true, "/consult/checkSearchStatus");

                                    checkSearchStatus2(daCheckStatusObj, daSearchPatientReturnObj);
                                } else {
                                    replaceFragmentWithArgs(new DAServicesFragment(),null);
                                }
                            } else {
                                replaceFragmentWithArgs(new DAPreUploadPhotoFragment(),null);
                            }

                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",languageData.getCustomTranslation().getOk(), null);
                        }

                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",languageData.getCustomTranslation().getOk(), null);
                    }
                } else{
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",languageData.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                String msg = t.getMessage();
                t.printStackTrace();

                AppUtils.showErrorAlert(getContext(), "Error", "Error",languageData.getCustomTranslation().getOk(), null);

            }
        });
    }

    /**
     * Maps a quick-option label back to a clinic type. It removes "View " and compares the rest
     * case-insensitively with the same translations buildQuickOptions used; telemedicine maps to
     * telemedType. The clinic-list confirmation is shown whether or not a label matched.
     */
    @Override
    public void onClinicClick(String name) {
        name = name.replace("View ","");

        if (name.trim().equalsIgnoreCase(languageData.getHome().getGp()))
        {
            clinicType = "Gp";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getTcm()))
        {
            clinicType = "Tcm";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getDental()))
        {
            clinicType = "Dental";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getSpecialist()))
        {
            clinicType = "Specialist";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getPhysio()))
        {
            clinicType = "Physio";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getOptical()))
        {
            clinicType = "Optical";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getHospital()))
        {
            clinicType = "IP";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getTwentyFourhr()))
        {
            clinicType = "24HRS";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getWica()))
        {
            clinicType = "WICA";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getFitness()))
        {
            clinicType = "Fitness";
        }
        else if (name.trim().equalsIgnoreCase(languageData.getHome().getTelmed()))
        {
            clinicType = telemedType;
        }

        showConfirmDialog("clinic list","By clicking to proceed to view clinic listing, you will be leaving the chat. Tap Yes to proceed. Tap No to return to previous page.", "Yes", "No");
    }

    /**
     * First step of the chain that onActivityResult starts with request code 3. A body containing
     * "patientExist" is saved under da_m_search. An existing patient continues to
     * getPatientDetails; a new one clears da_m_get and opens DAPreUploadPhotoFragment.
     */
    public void searchPatient2(DASearchPatientObj obj){

        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());

        progressDialog.show();

        ApiService apiService = RetrofitHelper.getDaRetrofit().create(ApiService.class);
        Call<String> call = apiService.searchPatient(obj);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    progressDialog.dismiss();
                    String returnValue = response.body();

                    if (returnValue != null) {
                        if (returnValue.contains("patientExist")) {
                            AppUtils.savePreference(getActivity(), "da_m_search", returnValue);
                            Gson gsonHelper = new Gson();
                            DASearchPatientReturnObj daSearchPatientReturnObj = gsonHelper.fromJson(returnValue, DASearchPatientReturnObj.class);
                            if (daSearchPatientReturnObj.getPatientExist()) {
                                String patientId = daSearchPatientReturnObj.getPatientDetails().getPatientId();

                                DAGetPatientObj.Params params  = new DAGetPatientObj.Params(patientId, "IHP");
                                DAGetPatientObj daGetPatientObj  = new DAGetPatientObj(params,  true, "/patient/getPatient");

                                getPatientDetails(daGetPatientObj, daSearchPatientReturnObj);
                            } else {
                                AppUtils.savePreference(getActivity(), "da_m_get", "");
                                replaceFragmentWithArgs(new DAPreUploadPhotoFragment(),null);
                            }

                        } else {

                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",languageData.getCustomTranslation().getOk(), null);

                        }

                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",languageData.getCustomTranslation().getOk(), null);

                    }
                } else{
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error",languageData.getCustomTranslation().getOk(), null);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                String msg = t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Error",languageData.getCustomTranslation().getOk(), null);

            }
        });
    }

    /**
     * Decodes the Base64 PAF content into ClaimDocs off the main thread, showing loadingDialog
     * before and a Snackbar after. The target name is re-read from pafFileName and checked again
     * with resolveClaimDoc; a rejected name or a write error yields null and the invalid-file
     * Snackbar.
     */
    private class PdfDecodeTask extends AsyncTask<String, Void, File> {



        protected File decodePdf(String... base64) {
            String b64Data = base64[0];
            File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File parentDir = new File(dir.getAbsolutePath()+"/ClaimDocs");
            parentDir.mkdirs();
            File file =  resolveClaimDoc(parentDir, pafFileName);
            if (file == null) {
                return null;
            }
            byte[] pdfData = Base64.decode(b64Data, Base64.DEFAULT);
            // Append mode is off, so an existing file with the same name is overwritten.
            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                fos.write(pdfData);
                fos.flush();
                fos.close();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Called from onPostExecute, so this runs on the main thread where the dialog and Snackbar
         * can be touched.
         */
        protected void onPdfReady(File file) {
            super.onPostExecute(file);
            hideProgress();

            if (file != null) {

                Snackbar.make(layout_main, pafFileName + " Convertion Successful", Snackbar.LENGTH_LONG)
                    .setAction("OPEN", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPdf(file);
                        }
                    }).show();
            } else {
                Snackbar.make(layout_main,"Invalid pdf file", Snackbar.LENGTH_LONG)
                        .setAction("Dismiss", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
            }

        }

        @Override
        protected File doInBackground(String... strings) {
            return decodePdf(strings);
        }

        @Override
        protected void onPostExecute(File down2) {
            onPdfReady(down2);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
    }

    /**
     * Downloads a PDF into ClaimDocs off the main thread with FileDownloader. It keeps the file
     * and its name in fields for the Snackbar's OPEN action after completion.
     */
    private class PdfDownloadTask extends AsyncTask<String, Void, Void> {
        File down;

        String downTitle = "";

        protected Void downloadFile(String... strings) {
            String pdfUrl = strings[0];
            String pdfFileName = strings[1];
            File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File parentDir = new File(dir.getAbsolutePath()+"/ClaimDocs");
            parentDir.mkdirs();
            File file =  new File(parentDir, pdfFileName);

            FileDownloader.downloadFile(pdfUrl, file);
            down = file;
            downTitle = pdfFileName;
            return null;
        }

        protected void onDownloadDone(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgress();

            Snackbar.make(layout_main, downTitle + " Download Successful", Snackbar.LENGTH_LONG)
                    .setAction("OPEN", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPdf(down);
                        }
                    }).show();
        }

        @Override
        protected Void doInBackground(String... strings) {
            return downloadFile(strings);
        }

        @Override
        protected void onPostExecute(Void down2) {
            onDownloadDone(down2);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress();
        }
    }

    /**
     * Request 301 comes from the family-member picker: the returned member ID is matched, only an
     * eligible match is taken, and the login flow starts. Request 3 with RESULT_OK starts the
     * patient search from stored preferences.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 301) {
            if (data != null) {
                String selectedFamilyMemberID = data.getStringExtra("selectedLFMember");

                if (familyMembers!= null)
                    if(familyMembers.size() > 0)
                    {
                        for (Object member:familyMembers) {
                            LFFamilyMemberList familyMemberList = (LFFamilyMemberList)member;
                            if (familyMemberList.getMemberID().equals(selectedFamilyMemberID))
                            {
                                if (familyMemberList.getEligiblity().equals("Eligible"))
                                {
                                    selectedFamilyMember = familyMemberList;
                                }
                            }
                        }
                    }
                // The refresh runs before login whether or not a member matched.
                ActivityRefreshHelper.refresh(getActivity());

                if (selectedFamilyMember != null) {
                    loginLiveFuller(selectedFamilyMember.getMemberID(), selectedFamilyMember);
                }
            }
        }
        else if(requestCode == 3 && resultCode == Activity.RESULT_OK)
        {
            String memberIdStr = AppUtils.getPreference(getContext(), "provider_code");
            String idCard = AppUtils.getPreference(getContext(), "id_type");

            // provider_code is parsed as an index into memberList; a non-numeric value makes
            // parseInt throw NumberFormatException.
            int memberId = Integer.parseInt(memberIdStr);
            MemberList member = (MemberList) memberList.get(memberId);

            SimpleDateFormat fromDT = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            SimpleDateFormat toDT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            String dtDT = "";
            Date date = null;
            try {
                // Converts the member's dd/MM/yyyy DOB to yyyy-MM-dd, e.g. "07/04/1985" to
                // "1985-04-07"; an unparseable date leaves the value empty.
                date = fromDT.parse(member.getDob());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                dtDT = toDT.format(date);
            }

            DASearchPatientObj.Params params  = new DASearchPatientObj.Params(idCard, member.getFullNRIC(), dtDT, "MEDIHUB");
            DASearchPatientObj obj  = new DASearchPatientObj(params,  true, "/patient/searchPatient");

            searchPatient2(obj);
        }

    }
}
