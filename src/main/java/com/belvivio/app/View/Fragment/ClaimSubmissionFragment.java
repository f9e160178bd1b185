/*
 * Drives a claim submission form: the user picks a member, enters provider, receipt number, visit
 * date, claim category or benefit, amount, diagnosis and remarks, attaches images or PDFs, answers
 * benefit questions, and posts everything as one claim. onCreateView loads the translation bundle
 * first, because most later steps read lang, then reads the registered user from Realm, requests
 * the member list and wires the click handlers. Field watchers are attached once the member list
 * arrives; from then on, edits to provider and visit date reload categories or benefits. Choosing
 * a benefit loads its questions. All requests share one progress dialog, and Submit stays disabled
 * until isFormComplete holds. validateAndSubmit turns attachments and answers into numbered
 * parameter maps and sends them to one of two endpoints, chosen by member type.
 */
package com.belvivio.app.View.Fragment;

import benefits.BenefitItem;
import benefits.BenefitListAdapter;
import benefits.BenefitSelectionListener;
import benefits.CategoryHeaderItem;

import com.google.gson.Gson;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belvivio.app.Data.AttachListAdapter;
import com.belvivio.app.Data.AutoCompleteAdapter;
import com.belvivio.app.Data.AutoCompleteMapEnum;
import com.belvivio.app.Dialogs.QuestionListDynamicFragment;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.AttachmentListItem;
import com.belvivio.app.Model.BenefitSelectionItem;
import com.belvivio.app.Model.DiagnosisObj;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.QuestionListItem;
import com.belvivio.app.Model.SubClaimCategoryObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.BenefitUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.DecimalDigitsWatcher;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.FileUtils;
import com.belvivio.app.Utils.IconHelper;
import com.belvivio.app.Utils.ImageUtils;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.mikepenz.iconics.IconicsDrawable;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

/**
 * Implements BenefitSelectionListener because every BenefitItem row is built with this fragment as
 * its listener, so a tap in the benefit dialog lands in onBenefitSelected. It implements
 * OnAttachmentRemoveListener because the attachment adapter is built with this fragment and calls
 * onRemove with the tapped position.
 */
public class ClaimSubmissionFragment extends Fragment implements  BenefitSelectionListener, AttachListAdapter.OnAttachmentRemoveListener {

    /**
     * Log tag built from the simple class name.
     */
    private final String tag = ClaimSubmissionFragment.class.getSimpleName();
    /**
     * Launchers are registered in onCreateView and used only from click handlers that run after
     * it. The camera launcher's handler reads the result data but keeps nothing from it.
     */
    private ActivityResultLauncher cameraLauncher;
    private ActivityResultLauncher documentLauncher;
    private ActivityResultLauncher questionLauncher;
    private ActivityResultLauncher multiPickLauncher;
    /**
     * Set by the member dialog and shown in tv_cl_name. memberId goes into every member-specific
     * request and into the submission. Both stay null until a member is picked.
     */
    String memberName;
    String memberId;
    private String provider;
    private String receiptNo;
    private String claimAmount;
    private String diagnosis;
    private String remarks;
    /**
     * Set only by the date pickers, as day/month/year without zero padding, for example
     * "5/3/2024", and cleared to "" by the remove-date icon. The submission sends this field, not
     * the text of tv_cl_visit_date.
     */
    private String visitDate;
    AlertDialog memberDialog;
    /**
     * Filled from Realm's member list in initViews. The member dialog shows memberList, which is
     * filled from the server response.
     */
    private List memberCache = new ArrayList();
    /**
     * Parsed translation bundle from loadLanguage. Almost every label, alert and dialog message
     * reads it, so it must be loaded before initViews and applyTexts.
     */
    private LanguageRetunObj lang;

    /**
     * Inflated layout that ButterKnife binds the annotated views from.
     */
    View rootView;

    Context context;
    /**
     * Read from Realm in onCreateView and possibly null. Each colour use checks it, except
     * applyTexts, which reads its primary colour directly.
     */
    AppThemeObj appTheme;

    @BindView(R.id.tv_claim_info)
    TextView tv_claim_info;
    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    @BindView(R.id.tv_cl_name)
    TextView tv_cl_name;
    @BindView(R.id.rl_cl_name)
    RelativeLayout rlClaimName;
    @BindView(R.id.rl_cl_cat)
    RelativeLayout rlClaimCategory;
    @BindView(R.id.et_provider_name)
    EditText edit_provider;
    @BindView(R.id.et_invoice_no)
    EditText edit_receipt_no;
    @BindView(R.id.tv_cl_visit_date)
    EditText tv_cl_visit_date;
    @BindView(R.id.rl_cl_type)
    RelativeLayout rlClaimType;
    @BindView(R.id.rl_incurred_date)
    LinearLayout rlVisitDate;
    @BindView(R.id.iv_remove_date)
    ImageView ivRemoveDate;
    @BindView(R.id.tv_cl_type)
    TextView tv_cl_type;
    @BindView(R.id.tv_cl_amt_notice)
    TextView tv_cl_amt_notice;
    @BindView(R.id.et_claim_amount)
    EditText edit_cl_amount;
    @BindView(R.id.tv_amt_type)
    TextView tv_amt_type;
    @BindView(R.id.tv_cl_diagnosis)
    AutoCompleteTextView tv_cl_diagnosis;
    @BindView(R.id.et_remarks)
    EditText edit_cl_remarks;
    @BindView(R.id.rv_attachment)
    RecyclerView rv_attachment;
    @BindView(R.id.tv_attachment)
    TextView tv_attachment;
    @BindView(R.id.tv_attachment_note)
    TextView tv_attachment_note;
    @BindView(R.id.btn_more_info)
    TextView btnMoreInfo;
    @BindView(R.id.btn_choose_file)
    TextView btnChooseFile;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;
    @BindView(R.id.tv_cl_categ)
    TextView tv_cl_categ;
    @BindView(R.id.cb_term_cond)
    CheckBox cb_term_cond;

    /**
     * Created lazily by whichever request runs first and reused by all later requests. Each
     * callback dismisses it, and onDestroy dismisses it if it is still showing.
     */
    ProgressDialog progressDialog;

    RealmManager realmHelper;

    private Toolbar toolbar;
    private View backView;

    private AttachListAdapter attachmentAdapter;
    private String regTo;
    private String companyId;
    /**
     * Stored list position read from encrypted prefs under the key "position".
     */
    int savedPosition;
    private String memberType;
    /**
     * Starts at 0 and is set in applyThemeColors, first to the colorPrimary resource and then to
     * the theme colour when one is configured.
     */
    int primaryColor = 0;

    /**
     * MemberShortItem entries from the member response. mCallback0 appends to this list without
     * clearing it.
     */
    List memberList = new ArrayList<>();
    /**
     * BenefitSelectionItem entries from the last benefit response, in server order.
     * buildBenefitItems turns them into dialog rows in listItems1.
     */
    List benefitItems = new ArrayList<>();
    /**
     * DiagnosisObj entries that back the diagnosis auto-complete. mCallback2 clears and refills
     * it.
     */
    List pendingList = new ArrayList<>();

    AlertDialog optionDialog;
    Uri cameraUri;

    /**
     * Null means no benefit is chosen. isFormComplete requires it, and requestQuestions and both
     * submit calls read its id, so those paths run only after a selection.
     */
    private BenefitSelectionItem selectedBenefit = null;
    /**
     * Gates the benefit dialog: a tap on the claim type row does nothing until a benefit response
     * has been parsed. It is reset when another member is picked.
     */
    boolean benefitsLoaded = false; // Flag to track if loading is done

    /**
     * Questions for the selected benefit, replaced on each question response. answerList holds the
     * answers returned by the question dialog, and questionsLoaded is true only when the last
     * response had at least one question.
     */
    List questionList = new ArrayList();
    ArrayList answerList = new ArrayList();
    boolean questionsLoaded = false; // Flag to track if loading is done

    /**
     * AttachmentListItem entries, newest first, because each add inserts at index 0. The same list
     * is handed to the adapter after each change, so adapter positions match list indices.
     */
    List attachments = new ArrayList<>();
    QuestionListDynamicFragment questionFragment;
    List unusedList = new ArrayList();
    private List noteList = new ArrayList<>();
    private List categoryList = new ArrayList<>();

    /**
     * Category picked in the category dialog. It is logged but not sent; requestBenefits reads the
     * category from the text of tv_cl_categ.
     */
    SubClaimCategoryObj selectedCategory = null;
    String languageJson, languageCode;
    int languageThemeRes;
    int pendingIndex = 0;

    /**
     * Rebuilt on each submit as txtFileN/txtFileNameN pairs. questionParams holds QnIDN/AnsN pairs
     * built from answerList.
     */
    HashMap fileParams = new HashMap<String, String>();
    HashMap questionParams = new HashMap<String, String>();

    /**
     * Set together with questionsLoaded by the question callback. When both are true,
     * validateAndSubmit refuses to submit without answers.
     */
    boolean questionsRequired = false;
    /**
     * Encrypted-pref key that goHome sets to "false".
     */
    String dialogTag = "dialog";

    /**
     * Mixed rows for the benefit dialog: a CategoryHeaderItem before each run of benefits that
     * share a category, then one BenefitItem per benefit.
     */
    private List listItems1 = new ArrayList();

    /**
     * Both limits are 5*1024 = 5120 pixels, the first bound tried when attaching an image.
     * resizeImageTo1024 is the smaller fallback.
     */
    int maxImageWidth = 5*1024;
    int maxImageHeight = 5*1024;
    /**
     * Path of a camera photo, read only on the null-URI branch of addAttachment, together with
     * cameraUri.
     */
    private String pendingPhotoPath = "";

    /** The language the member, benefit, diagnosis and question callbacks of this package read. */
    LanguageRetunObj companyLanguage;

    /**
     * Package-level static accessors expose private state and private steps of a given instance to
     * other classes in this package.
     */
    static LanguageRetunObj getLanguage(ClaimSubmissionFragment fragment) {
        return fragment.lang;
    }

    static ProgressDialog getProgressDialog(ClaimSubmissionFragment fragment) {
        return fragment.progressDialog;
    }

    static List getCategoryList(ClaimSubmissionFragment fragment) {
        return fragment.categoryList;
    }

    /**
     * Runs the same checks and submission as the Submit button after its attachment confirmation.
     */
    static void validateAndSubmitFor(ClaimSubmissionFragment fragment) {
        fragment.validateAndSubmit();
    }

    void setupValidationFor() {
        setupValidation();
    }

    void rebuildBenefitList() {
        buildBenefitItems();
    }

    /**
     * Wraps an answer list under "questionData", the extra that onActivityResult and
     * applyQuestionAnswers read back.
     */
    public static Intent buildQuestionIntent(ArrayList list) {
        Intent intent = new Intent();
        intent.putExtra("questionData", list);
        return  intent;
    }

    /**
     * Tints headings, the checkbox, buttons, field icons, toolbar and footer from the stored
     * theme. Each part is applied only when its colour string is non-empty. Color.parseColor
     * throws IllegalArgumentException on text it cannot parse, such as a colour without the
     * leading '#'.
     */
    private void applyThemeColors() {
        // Default used when there is no theme or the theme has no primary colour, so primaryColor
        // is never left at 0 after this runs.
        primaryColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
        if (appTheme != null) {
            // Primary color
            if (appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
                primaryColor = Color.parseColor(appTheme.getPrimaryColor());
                tv_claim_info.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                tv_diagnosis.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                tv_attachment.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                cb_term_cond.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                // Tints the checkbox box itself, not just its label, through the compat helper so
                // it also works below API 21.
                CompoundButtonCompat.setButtonTintList(cb_term_cond, ColorStateList.valueOf(Color.parseColor(appTheme.getPrimaryColor())));
                // SRC_ATOP keeps each button's background shape and replaces only its colour.
                btnChooseFile.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                btnMoreInfo.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                btnSubmit.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

                AppUtils.tintEditTextDrawables(tv_cl_visit_date, Color.parseColor(appTheme.getPrimaryColor()));
                AppUtils.tintCompoundDrawables(tv_cl_name, Color.parseColor(appTheme.getPrimaryColor()));
                AppUtils.tintCompoundDrawables(tv_cl_type, Color.parseColor(appTheme.getPrimaryColor()));

                // Wrapped in try because getNavigationIcon returns null when the toolbar has no
                // navigation icon, and the toolbar is looked up from the activity.
                try {
                    if (toolbar != null) {
                        toolbar
                                .getNavigationIcon()
                                .setColorFilter(
                                        Color.parseColor(appTheme.getPrimaryColor()),
                                        PorterDuff.Mode.SRC_ATOP);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Footer background and footer text are themed separately from the primary colour, so
            // a theme may set either one on its own.
            if (appTheme.getFooterBG() != null && !appTheme.getFooterBG().isEmpty()) {
                ln_copyright.setBackgroundColor(Color.parseColor(appTheme.getFooterBG()));
            }
            if (appTheme.getFooterTxt() != null && !appTheme.getFooterTxt().isEmpty()) {
                txt_copyright.setTextColor(Color.parseColor(appTheme.getFooterTxt()));
            }

            // Icon overrides apply only when the theme has an icon list. The label strings are
            // passed exactly as written, trailing space included.
            if (appTheme.getIconsList() != null && appTheme.getIconsList().size() > 0) {

                IconsObj calendarIcon = com.belvivio.app.Utils.IconHelper.findIconByCategoryAndLabel("Claim History", "Calendar-alt ", appTheme.getIconsList());
                if (calendarIcon != null) {
                    IconicsDrawable coloredCalendarDrawable = com.belvivio.app.Utils.IconHelper.createColoredIconDrawable(
                            getContext(),
                            calendarIcon.getIconRef(),
                            appTheme.getPrimaryColor(),
                            14
                    );
                    // setCompoundDrawables puts the icon in the end slot and sets the start, top
                    // and bottom slots to null.
                    tv_cl_visit_date.setCompoundDrawables(null, null, coloredCalendarDrawable, null);
                }

                IconsObj angleDownIcon = com.belvivio.app.Utils.IconHelper.findIconByCategoryAndLabel("Benefit Type", "Angle-down ", appTheme.getIconsList());
                if (angleDownIcon != null) {
                    IconicsDrawable coloredAngleDownDrawable = com.belvivio.app.Utils.IconHelper.createColoredIconDrawable(
                            getContext(),
                            angleDownIcon.getIconRef(),
                            appTheme.getPrimaryColor(),
                            14
                    );
                    // One drawable instance is shared by the member row and the claim type row.
                    tv_cl_name.setCompoundDrawables(null, null , coloredAngleDownDrawable, null);
                    tv_cl_type.setCompoundDrawables(null, null, coloredAngleDownDrawable, null);
                }

            }



        }
    }


    /**
     * Attaches the field watchers. It is called from the member-list callback, so validation
     * starts only after the members have loaded.
     */
    private void setupValidation() {
        addFieldWatchers();
    }

    /**
     * Each watcher refreshes its field's required-hint state through AppUtils.setHintIfEnabled and
     * then enables or disables Submit. Emptying any of provider, receipt, amount or diagnosis
     * disables Submit at once. Filling a field enables it only when isFormComplete holds for the
     * whole form.
     */
    private void addFieldWatchers() {
        edit_provider.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the field on every edit rather than read from the Editable
                // argument.
                boolean isProviderName = !edit_provider.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, edit_provider, "Provider is required", isProviderName);
                // Categories or benefits depend on the visit date, so nothing is fetched until one
                // exists. Once a date is set, every edit of the provider text sends a new request.
                if ( tv_cl_visit_date.getText().toString().equals(""))
                 {
                } else {
                    // IHP members pick a claim category first, and benefits are then fetched per
                    // category. Other member types fetch benefits directly.
                    if (memberType.equalsIgnoreCase("IHP")){
                        requestCategories();
                    }else{
                        requestBenefits();
                    }

                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                }
                // Runs after the date branch, so an empty provider disables Submit even if the
                // date branch just enabled it.
                if (edit_provider.getText().toString().equals("")) {
                    disableSubmitButton();
                } else {
                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                }
            }
        });
        edit_receipt_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern as the provider watcher, without any reload.
                boolean isReceiptNumber = !edit_receipt_no.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, edit_receipt_no, "Invoice/Receipt no. is required", isReceiptNumber);
                if (edit_receipt_no.getText().toString().equals("")) {
                    disableSubmitButton();
                } else {
                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                }
            }
        });
        // Start Date
        tv_cl_visit_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Picking or clearing a date sets this text, so this watcher is where date changes
                // trigger a reload. The reload runs only when a provider is already entered;
                // otherwise Submit is disabled.
                boolean isStartDateStatic = !tv_cl_visit_date.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, tv_cl_visit_date, "Visit date is required", isStartDateStatic);

                if (!edit_provider.getText().toString().equals("")) {
                    // Reload categories or benefits for the visit date
                    if (memberType.equalsIgnoreCase("IHP")){
                        requestCategories();
                    }else{
                        requestBenefits();
                    }

                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                }else{
                    disableSubmitButton();
                }


            }
        });

        // Only enables. The category dialog also clears the benefit, and isFormComplete then stays
        // false until a new benefit is chosen.
        tv_cl_categ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormComplete()) {
                    enableSubmitButton();
                }

            }
        });

        // The DecimalDigitsWatcher from initViews was registered first, so it sees each edit
        // before this watcher does.
        edit_cl_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                boolean isClaimAmount = !edit_cl_amount.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, edit_cl_amount, "Please enter claim amount", isClaimAmount);
                if (edit_cl_amount.getText().toString().equals("")) {
                    disableSubmitButton();
                } else {
                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                }
            }
        });
        // diagnosis
        tv_cl_diagnosis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on typing and when an auto-complete suggestion fills the field.
                boolean isDiagnosis = !tv_cl_diagnosis.getText().toString().isEmpty();
                AppUtils.setHintIfEnabled(context, tv_cl_diagnosis, "Diagnosis/Claim Reason is required", isDiagnosis);
                if (tv_cl_diagnosis.getText().toString().equals("")) {
                    disableSubmitButton();
                } else {
                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                }
            }
        });
    }

    /**
     * Groups benefits under headers by comparing each category with the one before it, so the
     * server list must be sorted by category for each header to appear once. Example: categories
     * A, A, B, A give header A, two rows, header B, one row, then header A again and one row. An
     * empty or null benefit list leaves no rows.
     */
    private void buildBenefitItems() {
        // Cleared first, so a reload replaces the rows instead of appending to them.
        listItems1.clear();
        if(benefitItems != null && benefitItems.size() > 0) {
            String prevCategory = "";
            for(BenefitSelectionItem benefitSelectionItem : (List<BenefitSelectionItem>) benefitItems) {
                // prevCategory starts as "", so the first benefit gets a header unless its
                // category is itself "".
                if(!prevCategory.equals(benefitSelectionItem.getCategory())) {
                    listItems1.add(new CategoryHeaderItem(benefitSelectionItem.getCategory(), appTheme));
                    prevCategory = benefitSelectionItem.getCategory();
                }
                listItems1.add(new BenefitItem(benefitSelectionItem.getId(), benefitSelectionItem.getDescription(), this));
            }
        }
    }

    /**
     * Prepares the amount field and attachment grid, reads the registered user from Realm and
     * starts the member request. It must run before any request, because regTo, companyId and
     * memberType are set here.
     */
    private void initViews() {
        // Raw input type shows the numeric keypad with a decimal point.
        edit_cl_amount.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The 6 and 2 are passed to DecimalDigitsWatcher; what they limit is decided inside that
        // class.
        edit_cl_amount.addTextChangedListener(new DecimalDigitsWatcher(edit_cl_amount,6,2));
        RealmManager realmHelper = RealmManager.getInstance();
        // This local realmHelper hides the field of the same name.
        memberCache.addAll(realmHelper.getMemberList());
        savedPosition = EncryptedPrefs.getInt(getActivity(), "position");

        RealmResults<MobileUser> item = realmHelper.getMobileUsers();
        // When Realm holds several mobile users, the last one iterated supplies regTo, companyId
        // and memberType. With none, all three stay null.
        for(MobileUser ii : item) {
            regTo = ii.getRegTo();
            companyId = ii.getCompanyID();
            memberType = ii.getMembertype();
        }

        // Called before the member request so the toolbar is found before applyThemeColors tints
        // it.
        setupToolbar();
        // Without a network, only a toast is shown. The member list stays empty, and the field
        // watchers are never attached in this pass.
        if (AppUtils.isNetworkAvailable(getContext()))
            requestMembers();
        else
            Toast.makeText(getActivity(), lang.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();


        // Attachments show as a three-column grid.
        GridLayoutManager llm = new GridLayoutManager(getContext(), 3);
        rv_attachment.setLayoutManager(llm);
        // The host activity must be a FontScaleActivity, or this cast throws ClassCastException.
        attachmentAdapter = new AttachListAdapter((com.belvivio.app.View.FontScaleActivity) requireActivity(), this);
        rv_attachment.setAdapter(attachmentAdapter);
    }

    /**
     * Copies the form into fields, flattens attachments and answers into the two parameter maps,
     * then submits. The endpoint depends on memberType.
     */
    private void validateAndSubmit() {

        // Questions count as required only after a question response that contained at least one
        // question. With no questions, an empty answer list passes.
        if (questionsLoaded && questionsRequired){
            if (answerList == null || answerList.size()<1) {
                AppUtils.showErrorAlert(getContext(),"Missing Information", "Please ensure all fields indicated indicated with (*) are filled up", lang.getCustomTranslation().getOk(), null);
                return;
            }
        }

        // Fields are read at submit time, so edits made after the confirmation dialog opened are
        // included.
        provider = edit_provider.getText().toString();
        receiptNo = edit_receipt_no.getText().toString();
        claimAmount = edit_cl_amount.getText().toString();
        diagnosis = tv_cl_diagnosis.getText().toString();
        remarks = edit_cl_remarks.getText().toString();

        // Maps are cleared before rebuilding, so an earlier attempt that failed cannot leave extra
        // numbered keys behind.
        if(fileParams.size() > 0) {
            fileParams.clear();
        }

        // Numbering starts at 1 and follows list order, which is newest first. Example: two
        // attachments give txtFile1/txtFileName1 for the last one added and txtFile2/txtFileName2
        // for the first.
        for (int i = 0; i < attachments.size(); i++) {
            fileParams.put("txtFile" + (i + 1), ((AttachmentListItem) attachments.get(i)).getFileBase64());
            fileParams.put("txtFileName" + (i + 1), ((AttachmentListItem) attachments.get(i)).getFileName());
        }


        if(questionParams.size() > 0) {
            questionParams.clear();
        }

        // Questions whose related_to is "-1" are always included. A dependent question is included
        // only if its parent's trimmed answer equals its onWhatCondition, ignoring case. Keys use
        // the position in answerList, so skipped answers leave gaps. Example: [Q1 independent
        // answered "No", Q2 related to Q1 with condition "Yes"] produces QnID1/Ans1 and no
        // QnID2/Ans2.
        if (answerList != null && answerList.size() > 0) {
            for (int k = 0; k < answerList.size(); k++) {
                if (!((QuestionListItem) answerList.get(k)).getRelated_to().equals("-1")) {
                    for (int od = 0; od < answerList.size(); od++) {
                        if (((QuestionListItem) answerList.get(od)).getQn_id().equals(((QuestionListItem) answerList.get(k)).getRelated_to())) {
                            // Condition met by the related answer
                            if (((QuestionListItem) answerList.get(k)).getOnWhatCondition().equalsIgnoreCase(((QuestionListItem) answerList.get(od)).getAnswer().trim())) {
                                // The inner loop scans all answers for the parent, so two parents
                                // with the same id that both match would write the same key twice.
                                questionParams.put("QnID" + (k + 1), ((QuestionListItem) answerList.get(k)).getQn_id());
                                questionParams.put("Ans" + (k + 1), ((QuestionListItem) answerList.get(k)).getAnswer());
                            }
                        }
                    }
                } else {
                    questionParams.put("QnID" + (k + 1), ((QuestionListItem) answerList.get(k)).getQn_id());
                    questionParams.put("Ans" + (k + 1), ((QuestionListItem) answerList.get(k)).getAnswer());
                }
            }
        }


        // COSSB members go to the plain endpoint, which answers with text. Every other type goes
        // through the token-based endpoint.
        if (memberType.equalsIgnoreCase("COSSB")) {
            submitClaimIhpMy();
        } else {
            submitClaimWithToken();
        }
    }

    /**
     * Posts the claim without a token and reads a plain string reply: an error marker with title
     * and message, or a success string that carries the claim number.
     */
    private void submitClaimIhpMy() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        // visitDate goes out as the picker wrote it (for example "5/3/2024"), with no
        // reformatting.
        Call<String> call0 = RetrofitHelper.getApiClient()
                .create(ApiService.class)
                .submitClaim_ihpmy(
                        regTo,
                        companyId,
                        memberType,
                        memberId,
                        visitDate,
                        selectedBenefit.getId(),
                        provider,
                        receiptNo,
                        claimAmount,
                        diagnosis,
                        remarks, fileParams, questionParams);
        // Each branch of this callback dismisses the shared progress dialog before it shows any
        // alert.
        call0.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                t.getMessage();
                t.printStackTrace();
                AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", lang.getCustomTranslation().getOk(), null);
            }

            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    String prompt = response.body();
                    if (prompt != null) {
                        // Error replies are split on ':' into marker, title and message, so
                        // "MAI_ERR:Title:Text" shows title "Title" and message "Text". The reply
                        // needs at least three parts, and any text after a third ':' is dropped.
                        if (prompt.contains("MAI_ERR")) {
                            String[] promptSplit = prompt.split(":");
                            String message = promptSplit[2];
                            AppUtils.showErrorAlert(getContext(), promptSplit[1], message == null ? "" : message, lang.getCustomTranslation().getOk(), null);
                        } else {


                            // Keeps the first 31 characters, or all but the last character when
                            // the reply is shorter. Example: "OK.12345.x" (10 chars) becomes
                            // "OK.12345.".
                            String trimmedValue = prompt.substring(0, Math.min(31, prompt.length() - 1));
                            // Splitting "OK.12345." on '.' gives ["OK", "12345"] because
                            // String.split drops trailing empty strings, so index 1 is the claim
                            // number. The reply needs at least one '.' in the kept part.
                            final String[] trimmedValueSplit = trimmedValue.split("\\.");
                            String successMessage = lang.getClaim_submission().getClaim_successfully_submitted();
                            String replacement = trimmedValueSplit[1];
                            // The translated success text holds the literal placeholder "XXX",
                            // which is replaced by the claim number.
                            String message = successMessage.replace("XXX", replacement);

                            // The dialog button leads back to home, so the form is left only after
                            // the user confirms.
                            AppUtils.showErrorAlert(
                                    getContext(),
                                    lang.getCustomTranslation().getSuccess(),
                                    message,
                                    lang.getCustomTranslation().getOk(),
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            goHome();
                                        }
                                    });
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Cannot Submit Claim!! Please Try Again Later", lang.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", lang.getCustomTranslation().getOk(), null);
                }
            }
        });
    }




    /**
     * Sets fonts, fixed labels and translated hints. It runs after loadLanguage and reads
     * appTheme's primary colour without a null check.
     */
    private void applyTexts() {
        tv_claim_info.setTypeface(AppUtils.loadMediumFont(getContext()));
        tv_diagnosis.setTypeface(AppUtils.loadMediumFont(getContext()));
        tv_attachment.setTypeface(AppUtils.loadMediumFont(getContext()));
        tv_cl_name.setTypeface(AppUtils.loadLightFont(getContext()));
        edit_provider.setTypeface(AppUtils.loadLightFont(getContext()));
        edit_receipt_no.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_cl_visit_date.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_cl_type.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_cl_amt_notice.setTypeface(AppUtils.loadLightFont(getContext()));
        edit_cl_amount.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_amt_type.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_cl_diagnosis.setTypeface(AppUtils.loadLightFont(getContext()));
        edit_cl_remarks.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_attachment_note.setTypeface(AppUtils.loadLightFont(getContext()));
        btnMoreInfo.setTypeface(AppUtils.loadMediumFont(getContext()));
        btnChooseFile.setTypeface(AppUtils.loadMediumFont(getContext()));
        btnSubmit.setTypeface(AppUtils.loadMediumFont(getContext()));
        txt_copyright.setTypeface(AppUtils.loadLightFont(getContext()));
        // Currency symbol fixed as "$" for every language.
        tv_amt_type.setText("$");


        // Requirements heading followed by four bullet lines. Each bullet is U+25CF coloured with
        // the theme's primary colour through a font tag, then rendered by Html.fromHtml.
        String str = "<p style=\"color:#454545;font-size:1rem\">" +
                lang.getClaim_submission().getRequirements() + "</p>" +
                " <font color=\""+ appTheme.getPrimaryColor() +"\">\u25cf</font> " + lang.getClaim_submission().getRequirements_1() +
                "<br><font color=\"" + appTheme.getPrimaryColor() + "\">\u25cf</font> " + lang.getClaim_submission().getRequirements_2() +
                "<br><font color=\"" + appTheme.getPrimaryColor() + "\">\u25cf</font> " + lang.getClaim_submission().getRequirements_3() +
                "<br><font color=\"" + appTheme.getPrimaryColor() + "\">\u25cf</font> " + lang.getClaim_submission().getRequirements_4();

        tv_attachment_note.setText(Html.fromHtml(str));
        btnMoreInfo.setText("More Information");

        txt_copyright.setText(lang.getFooter().getCopyright());


        tv_claim_info.setText(lang.getClaim_submission().getClaim_info());
        tv_diagnosis.setText(lang.getClaim_submission().getDiagnosis());
        tv_attachment.setText(lang.getClaim_submission().getAttachment());
        btnChooseFile.setText(lang.getClaim_submission().getChoosefile());
        btnSubmit.setText(lang.getClaim_submission().getSubmit());
        // A leading "*" marks the fields that the "(*)" message in validateAndSubmit refers to.
        edit_provider.setHint("*" + lang.getClaim_submission().getProvider_name());
        edit_receipt_no.setHint("*" + lang.getClaim_submission().getInvoice_receipt_no());
        tv_cl_visit_date.setHint("*" + lang.getClaim_submission().getIncurred_date());
        tv_cl_type.setHint(lang.getClaim_submission().getClaim_type());
        edit_cl_amount.setHint("*" + lang.getClaim_submission().getClaim_amount());
        tv_cl_diagnosis.setHint(lang.getClaim_submission().getDescription());
        edit_cl_remarks.setHint(lang.getClaim_submission().getRemarks());
        tv_cl_categ.setHint(lang.getClaim_submission().getClaimCategory());


    }




    /**
     * Checks the storage and camera permissions and requests them if any is missing.
     */
    private void checkPermissions() {
        // On Android 13 (TIRAMISU) and later, image access uses READ_MEDIA_IMAGES; older releases
        // use READ_EXTERNAL_STORAGE. Index order matters, because the checks below read positions
        // 0, 1 and 2.
        String[] PERMISSIONS_ID = {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        Manifest.permission.READ_MEDIA_IMAGES :
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };


        // Checked against the application context, so the result does not depend on the fragment's
        // own context.
        int permission_id = ContextCompat.checkSelfPermission(getContext().getApplicationContext(), PERMISSIONS_ID[0]);
        int permission_write = ContextCompat.checkSelfPermission(getContext().getApplicationContext(), PERMISSIONS_ID[1]);
        int permission_camera = ContextCompat.checkSelfPermission(getContext().getApplicationContext(), PERMISSIONS_ID[2]);
        // Any one missing permission asks for all three at once, with request code 8.
        if (permission_id != PackageManager.PERMISSION_GRANTED || permission_write != PackageManager.PERMISSION_GRANTED || permission_camera != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(getActivity(),
                    PERMISSIONS_ID,
                    8
            );
        } else {
            // With everything granted, listeners are wired here. onCreateView wires them again
            // afterwards, and because setOnClickListener replaces the previous listener, each view
            // keeps one.
            onClick();
        }


    }

    /**
     * Wires every click on the screen: back, member, claim type, category, both date openers, date
     * removal and the three buttons. Today's date, read once here, seeds the pickers.
     */
    private void onClick() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // backView comes from setupToolbar and may be null, so a failure here is caught and
        // printed.
        try {
            backView.setOnClickListener(this::onBackClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is set with a null listener because each row handles its own click and then
        // cancels memberDialog. memberDialog must therefore hold the dialog returned by show
        // before any row is tapped.
        rlClaimName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setAdapter(new MemberOptionAdapter(memberList), null);
                memberDialog = builder.show();


            }
        });

        // Taps are ignored until benefitsLoaded is true. Rows call onBenefitSelected, which
        // cancels optionDialog.
        rlClaimType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (benefitsLoaded) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setAdapter(new BenefitListAdapter(getActivity(), listItems1), null);
                    optionDialog = builder.show();
                }

            }
        });

        // Opens only when the last category response filled categoryList. optionDialog is shared
        // with the benefit dialog.
        rlClaimCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (categoryList != null  && categoryList.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setAdapter(new CategoryOptionAdapter(categoryList), null);
                    optionDialog = builder.show();
                }

            }
        });


        // Two identical pickers open from the row and from the text field, and both write the same
        // text and visitDate.
        rlVisitDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Dialog datePickerDialog = new DatePickerDialog(
                        getContext(), android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                    // Writes day/month/year with no zero padding and sets visitDate to the same
                    // text. Setting the text fires the date watcher.
                    public void applyDate(int year, int month, int day) {
                        tv_cl_visit_date.setText(day+"/"+month+"/"+year);
                        visitDate = day+"/"+month+"/"+year;

                    }


                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {

                        // DatePicker months are zero-based, so one is added. Choosing 5 March 2024
                        // arrives as (2024, 2, 5) and is written as "5/3/2024".
                        applyDate(year, month+1, day);

                    }
                }, year, month, day);
                // Transparent window background so only the Holo dialog's own frame shows.
                datePickerDialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                datePickerDialog.show();
            }
        });

        // Clearing the text fires the date watcher; visitDate is reset here separately, because
        // the watcher does not touch it.
        ivRemoveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cl_visit_date.setText("");
                tv_cl_visit_date.setHint(lang.getClaim_submission().getIncurred_date());
                visitDate = "";
                disableSubmitButton();

            }
        });

        tv_cl_visit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog datePickerDialog = new DatePickerDialog(
                        getContext(), android.R.style.Theme_Holo_Light_Dialog, new DatePickerDialog.OnDateSetListener() {
                    public void applyDate(int year, int month, int day) {
                        tv_cl_visit_date.setText(day+"/"+month+"/"+year);
                        visitDate = day+"/"+month+"/"+year;

                    }


                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {

                        applyDate(year, month+1, day);

                    }
                }, year, month, day);
                datePickerDialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();
            }
        });


        // Method references keep the submit, info and file handlers in named methods below.
        btnSubmit.setOnClickListener(this::onSubmitClicked);
        btnMoreInfo.setOnClickListener(this::onMoreInfoClicked);
        btnChooseFile.setOnClickListener(this::onChooseFileClicked);


    }



    /**
     * Chooses the translation JSON from raw resources by the stored language code and parses it
     * with Gson into lang. Any code other than SCN, TCN, MAY or TA falls back to th_en.
     */
    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageCode.equals("SCN")) {
            languageThemeRes = R.raw.th_cn;
        } else if (languageCode.equals("TCN")) {
            languageThemeRes = R.raw.th_tc;
        } else if (languageCode.equals("MAY")) {
            languageThemeRes = R.raw.th_my;
        } else if (languageCode.equals("TA")) {
            languageThemeRes = R.raw.th_ta;
        } else {
            languageThemeRes = R.raw.th_en;
        }

        // Reads the whole raw resource into one string before parsing.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageThemeRes));
        lang = new Gson().fromJson(languageJson, LanguageRetunObj.class);
    }

    /**
     * Re-runs the full check for any request code. If everything is now granted, the click
     * handlers are wired; if not, permission is requested again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        checkPermissions();
    }

    /**
     * The toolbar belongs to the activity and is shared with other screens, so title, close button
     * and back icon are reset every time this fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupToolbar();
    }


    /**
     * Order matters: views are bound before use, lang is loaded before initViews and applyTexts
     * read it, and initViews finds the toolbar before applyThemeColors tints it. Submit starts
     * disabled. The launchers are registered last, before the fragment reaches STARTED, which the
     * AndroidX result API requires.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_claim_submission, container, false);
        realmHelper = RealmManager.getInstance();
        appTheme = realmHelper.getAppTheme();
        // Every @BindView field is null until this bind runs.
        ButterKnife.bind(this, rootView);
        // Publishes this fragment in a static field on MainActivity.
        MainActivity.currentFragment = this;
        context = getContext();

        // Pan mode shifts the window so the focused field stays above the keyboard instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        loadLanguage();
        initViews();
        applyTexts();
        checkPermissions();
        // The primary colour in appTheme is read unguarded in applyTexts, but only after a null
        // check here.
        applyThemeColors();
        onClick();
        disableSubmitButton();
        // Register launchers
        cameraLauncher = registerForActivityResult(new StartActivityForResult(), ClaimSubmissionFragment::handleCameraResult);
        // Each result handler acts only on RESULT_OK, so cancelled pickers and dialogs change
        // nothing.
        documentLauncher = registerForActivityResult(new StartActivityForResult(), this::onDocumentResult);
        questionLauncher = registerForActivityResult(new StartActivityForResult(), this::onQuestionResult);
        // The photo picker lets the user select up to 5 images per launch.
        multiPickLauncher = registerForActivityResult(new PickMultipleVisualMedia(5), this::addPickedUris);

        return rootView;
    }

    /**
     * Dismisses a progress dialog that is still showing, so it does not outlive the fragment's
     * window.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The position matches the attachments index because the adapter always receives this same
     * list.
     */
    @Override
    public void onRemove(int position) {
        attachments.remove(position);
        attachmentAdapter.setItems(attachments);
    }

    /**
     * Adds one image: from a picked URI, or from the pending camera photo when the URI is null.
     * The image is downscaled when larger than 5120 pixels, checked against the size limit, and
     * encoded as a data URI. If encoding yields nothing but the header, it tries again at 1024
     * pixels. Each new attachment is inserted first.
     */
    void addAttachment(final Uri uri) {
        if (uri!= null) {
            // Skips URIs that cannot be turned into a file, and empty files.
            File file = com.belvivio.app.Utils.FileUtils.getFileFromUri(getContext(), uri);
            if (file == null || file.length() <= 0) {
                return;
            }
            String pathToOriginalFile = com.belvivio.app.Utils.FileUtils.getPathOrUri(getContext(), uri);
            // Resize Image
            String pathToResizedFile = resizeImageIfNeeded(pathToOriginalFile, uri);
            Uri compressedUri = Uri.fromFile(new File(pathToResizedFile));

            File resizefile = new File(pathToResizedFile);
            // The limit passed is 5L; how it is applied is up to AppUtils.isFileSizeAllowed.
            if (AppUtils.isFileSizeAllowed(resizefile.length(), 5L)) {
                rv_attachment.setVisibility(View.VISIBLE);
                // A data URI whose payload is empty equals the bare "data:image/jpeg;base64,"
                // prefix, which the next check detects.
                String fileBase64 = com.belvivio.app.Utils.FileUtils.toDataUri(getContext(), compressedUri);
                File f = com.belvivio.app.Utils.FileUtils.getFileFromUri(getContext(), compressedUri);
                String filename = f.getName();
                // An empty payload triggers a second attempt from the original at 1024 pixels,
                // whose result replaces the file, URI and name.
                if (fileBase64.equals("data:image/jpeg;base64,")) {
                    pathToResizedFile = resizeImageTo1024(pathToOriginalFile, uri);
                    compressedUri = Uri.fromFile(new File(pathToResizedFile));

                    fileBase64 = com.belvivio.app.Utils.FileUtils.toDataUri(getContext(), compressedUri);
                    f = com.belvivio.app.Utils.FileUtils.getFileFromUri(getContext(), compressedUri);
                    filename = f.getName();
                }
                // Inserted at index 0 so the newest attachment comes first in the grid and in the
                // submit numbering.
                attachments.add(0, new AttachmentListItem(filename, compressedUri, fileBase64));
                attachmentAdapter.setItems(attachments);
                if (isFormComplete()) {
                    enableSubmitButton();
                }
            } else {
                AppUtils.showErrorAlert(getActivity(), "Warning", lang.getAlerts().getFileSizeLimit(), "OK", null);
            }
        } else {
            // The camera branch needs both cameraUri and pendingPhotoPath. It mirrors the URI
            // branch, but decodes from cameraUri and resizes from pendingPhotoPath.
            if (cameraUri != null) {

                if (pendingPhotoPath != null) {
                    String pathToResizedFile = resizeImageIfNeeded(pendingPhotoPath, cameraUri);
                    File resizefile = new File(pathToResizedFile);
                    Uri compressedUri = Uri.fromFile(resizefile);

                    if (AppUtils.isFileSizeAllowed(resizefile.length(), 5L)) {
                        rv_attachment.setVisibility(View.VISIBLE);
                        String fileBase64 = com.belvivio.app.Utils.FileUtils.toDataUri(getContext(), compressedUri);
                        File f = com.belvivio.app.Utils.FileUtils.getFileFromUri(getContext(), compressedUri);
                        String filename = f.getName();
                        if (fileBase64.equals("data:image/jpeg;base64,")) {
                            pathToResizedFile = resizeImageTo1024(pendingPhotoPath, cameraUri);
                            compressedUri = Uri.fromFile(new File(pathToResizedFile));

                            fileBase64 = com.belvivio.app.Utils.FileUtils.toDataUri(getContext(), compressedUri);
                            f = com.belvivio.app.Utils.FileUtils.getFileFromUri(getContext(), compressedUri);
                            filename = f.getName();
                        }
                        attachments.add(0, new AttachmentListItem(filename, compressedUri, fileBase64));
                        attachmentAdapter.setItems(attachments);
                        if (isFormComplete()) {
                            enableSubmitButton();
                        }
                    } else {
                        AppUtils.showErrorAlert(getActivity(), "Warning", lang.getAlerts().getFileSizeLimit(), "OK", null);
                    }

                }

            }
        }

    }

    /**
     * Checks provider, receipt number, visit date text, amount, diagnosis and a selected benefit.
     * Remarks, category, attachments and question answers are not part of it; answers are checked
     * in validateAndSubmit.
     */
    public boolean isFormComplete() {
        // Check if all required fields are filled
        boolean isProviderName = !edit_provider.getText().toString().isEmpty();
        boolean isReceiptNumber = !edit_receipt_no.getText().toString().isEmpty();
        boolean isStartDateStatic = !tv_cl_visit_date.getText().toString().isEmpty();
        boolean isClaimAmount = !edit_cl_amount.getText().toString().isEmpty();
        boolean isDiagnosis = !tv_cl_diagnosis.getText().toString().isEmpty();

        // Check if a benefit has been selected
        boolean isSpinnerSelected = selectedBenefit != null;

        // Return true only if all conditions are met
        return isProviderName &&
                isReceiptNumber &&
                isStartDateStatic &&
                isSpinnerSelected &&
                isClaimAmount &&
                isDiagnosis;
    }


    private static void handleCameraResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            result.getData();
        }
    }

    /**
     * Only OK results are passed on, so a cancelled document pick adds nothing.
     */
    private void onDocumentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            addPickedDocument(result.getData());
        }
    }

    private void onQuestionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            applyQuestionAnswers(result.getData());
        }
    }

    /**
     * The photo picker returns an empty list on cancel, so nothing is added then. Each URI is
     * prepended in turn, so the last one picked ends up first in the grid.
     */
    private void addPickedUris(List<Uri> uris) {
        for (Uri uri : uris) {
            Log.d("PhotoPicker", "Selected URI: " + uri.toString());
            addAttachment(uri);
        }
    }


    /**
     * Accepts a single PDF chosen through ACTION_GET_CONTENT. The document's name and size are
     * read from the content resolver, and the file is checked by extension, size and non-empty
     * encoding before it is added.
     */
    void addPickedDocument(final Intent data) {

        Uri uri = data.getData();
        if (uri != null) {
            ContentResolver returnCursor =
                    getContext().getContentResolver();

            // Queries every column for the URI and reads DISPLAY_NAME and SIZE from its first row.
            // The provider must return a cursor with at least one row.
            Cursor cursor = returnCursor.query(uri, null, null, null, null);
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            cursor.moveToFirst();
            long file_size = cursor.getLong(sizeIndex);
            String fileName = cursor.getString(nameIndex);
            cursor.close();

            // The extension test is case-sensitive: ".pdf" and ".PDF" pass, a mixed case such as
            // ".Pdf" is rejected with the invalid-type alert.
            if (fileName != null && (fileName.endsWith(".pdf") || fileName.endsWith(".PDF"))) {
                if (AppUtils.isSizeWithinLimit(file_size, 5L)) {
                    String fileBase64 = com.belvivio.app.Utils.FileUtils.toDataUri(getContext(), uri);
                    // A payload with nothing after the PDF data-URI header means the content could
                    // not be read, so the file is refused.
                    if (fileBase64.equals("data:application/pdf;base64,")) {
                        AppUtils.showErrorAlert(getContext(), "Warning", "The uploaded PDF is not valid. Please check.", "OK", null);
                    } else {
                        rv_attachment.setVisibility(View.VISIBLE);
                        // Stores the content URI itself; PDFs are not copied or resized.
                        attachments.add(0, new AttachmentListItem(fileName, uri, fileBase64));
                        attachmentAdapter.setItems(attachments);
                        if (isFormComplete()) {
                            enableSubmitButton();
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "Warning", lang.getAlerts().getFileSizeLimit(), "OK", null);
                }
            } else {
                AppUtils.showErrorAlert(getActivity(), "Warning", lang.getAlerts().getInvalidFileType(), "OK", null);
            }

        }
    }


    /**
     * Replaces answerList with the list in the "questionData" extra and re-checks the form. The
     * intent must carry that extra, or size() is called on null.
     */
    void applyQuestionAnswers(final Intent data) {
        // Clears the old list object before the reference is replaced, so any other holder of that
        // list also sees it emptied.
        if(answerList.size() > 0) {
            answerList.clear();
        }
        answerList =  (ArrayList) data.getSerializableExtra("questionData");
        timber.log.Timber.d("answerList size %s", answerList.size());
        if (isFormComplete()) {
            enableSubmitButton();
        }
    }

    /**
     * Sets up toolbar of the fragment
     */
    void setupToolbar() {

        try {
            // Looks the views up on the activity through the static MainActivity.instance. A null
            // instance or a missing view is caught below.
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            backView = MainActivity.instance.findViewById(R.id.iv_back);
            RelativeLayout rl_back = MainActivity.instance.findViewById(R.id.rl_close);
            // Hides the close control and shows the back arrow, whose click is wired in onClick to
            // goHome.
            rl_back.setVisibility(View.GONE);

            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.showTitleText(lang.getSidemenu().getClaimSubmission());
                if (backView != null) {
                    backView.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back leaves the form for the home screen, dropping any unsaved entries.
     */
    private void onBackClicked(final View v) {
        this.goHome();
    }

    /**
     * Checks the network first. With no attachments, the user must confirm submitting without
     * supporting documents before validateAndSubmit runs; with attachments it runs at once.
     */
    private void onSubmitClicked(final View v) {

        if (AppUtils.isNetworkAvailable(getContext())) {
            // The non-short-circuit '|' still gives the same result: true when the list is null or
            // empty.
            if (((attachments == null) | (attachments != null && attachments.size() < 1))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
                builder.setTitle(lang.getClaim_submission().getNote());
                // Not cancelable, so the user has to choose Yes or No.
                builder.setCancelable(false);
                builder.setMessage(lang.getClaim_submission().getClaim_without_supporting());
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        validateAndSubmit();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }else{
                validateAndSubmit();
            }
        } else
            Toast.makeText(getActivity(), lang.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();


    }

    /**
     * Opens the question dialog with the current questions and any earlier answers, so they show
     * up again. Target request code 10 matches the branch in onActivityResult that reads the
     * "questionData" answers.
     */
    private void onMoreInfoClicked(View v) {
        if (AppUtils.isNetworkAvailable(getContext())) {

            if (questionList.size() > 24){
                questionFragment = QuestionListDynamicFragment.newInstance(getContext(), questionList, answerList, appTheme);
                questionFragment.setTargetFragment(ClaimSubmissionFragment.this, 10);
                questionFragment.show(getFragmentManager(), QuestionListDynamicFragment.TAG);

            }else{
                if (questionList.size() > 1) {
                    questionFragment = QuestionListDynamicFragment.newInstance(getContext(), questionList, answerList, appTheme);
                    questionFragment.setTargetFragment(ClaimSubmissionFragment.this, 10);
                    questionFragment.show(getFragmentManager(), QuestionListDynamicFragment.TAG);


                } else {
                    questionFragment = QuestionListDynamicFragment.newInstance(getContext(), questionList, answerList, appTheme);
                    questionFragment.setTargetFragment(ClaimSubmissionFragment.this, 10);
                    questionFragment.show(getFragmentManager(), QuestionListDynamicFragment.TAG);
                }
            }



        } else
            Toast.makeText(getActivity(), lang.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Opening the picker is refused once 10 attachments are held.
     */
    private void onChooseFileClicked(View v) {
        if (attachments.size() < 10) {
            showFilePicker();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("A maximum 10 documents are allowed in one submission.\n" +
                    "Please email us if you have more than 10 documents");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                }
            });
            builder.show();
        }

    }

    /**
     * Offers two sources: index 0 picks images, index 1 picks a PDF document.
     */
    private void showFilePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("CHOOSE FILE");
        builder.setItems(new String[]{"Image", "Document"}, (dialog, which) -> onChooseFileOption(dialog, which));
        builder.show();
    }

    private void onChooseFileOption(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Image picks go through the system photo picker, limited to images, and arrive in
                // addPickedUris.
                multiPickLauncher.launch(new PickVisualMediaRequest.Builder()
                        .setMediaType(PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
                break;

            case 1:
                // GET_CONTENT filtered to application/pdf. The result reaches addPickedDocument
                // through documentLauncher.
                Intent pictureDocumentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pictureDocumentIntent.setType("application/pdf");
                documentLauncher.launch(pictureDocumentIntent);
                break;
        }
    }


    /**
     * Resetting the background resource also drops the colour filter applied by applyThemeColors
     * or enableSubmitButton.
     */
    private void disableSubmitButton() {
        btnSubmit.setBackgroundResource(R.drawable.btn_background);
        btnSubmit.setEnabled(false);
    }

    /**
     * Re-applies the theme tint that disableSubmitButton removed. Without a theme colour, the
     * button keeps its resource background.
     */
    private void enableSubmitButton() {
        btnSubmit.setEnabled(true);
        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            btnSubmit.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
        }
    }


    /**
     * Fetches the claim categories for the selected member and visit date over the secure client,
     * sending an API key and an encrypted payload chosen by member type. The reply is handled by
     * byIdCb.
     */
    public void requestCategories() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        final ApiService apiManager = RetrofitHelper.getSecureApiClient().create(ApiService.class);

        // AppUtils.requestToken supplies the token and a retry flag. The flag decides whether the
        // literal "004" or null is sent in the second argument.
        AppUtils.requestToken(getContext(), memberType, regTo, (token, retry) -> {
            String encryptionKey;
            String payload;
            String apiKey;
            // COSSB members use the _MY key pair and payload label; all others use the default
            // pair.
            if (memberType.equalsIgnoreCase("COSSB")) {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
                payload = CryptoUtils.createPayload("ExamplesoftMY");
            } else {
                apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
                encryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
                payload = CryptoUtils.createPayload("Examplesoft");
            }
            // The payload is encrypted with the key read from encrypted prefs just above.
            String encryptedPayload = CryptoUtils.encrypt(payload, encryptionKey);

            // Visit date is entered as dd/MM/yyyy and sent as dd-MMM-yyy
            DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // The text is parsed as UTC midnight and formatted in UTC, so the day does not shift.
            // Single-digit parts parse fine. Example: "5/3/2024" is sent as
            // "05-Mar-2024". With the pattern "yyy", SimpleDateFormat still prints the full
            // four-digit year.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyy", Locale.US);
            outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date;
            try {
                date = inputFormat.parse(tv_cl_visit_date.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            // If parsing fails, the raw text is sent as entered instead of the reformatted date.
            String enteredDate = tv_cl_visit_date.getText().toString();
            String formattedDate = date != null ? outputFormat.format(date) : enteredDate;

            Call<JsonObject> call = apiManager.getClaimCategoryJson(
                    token,
                    retry ? null : "004",
                    regTo,
                    companyId,
                    memberType,
                    memberId,
                    formattedDate,
                    apiKey,
                    encryptedPayload,
                    "IHP");
            // Requests made from different callers share the one byIdCb instance.
            call.enqueue(byIdCb);
        });
    }


    /**
     * Reads category_currencyType.code. On "00" it replaces categoryList and clears the benefit
     * text; any other code leaves the old categories in place.
     */
    Callback<JsonObject> byIdCb = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            if (response != null) {
                progressDialog.dismiss();
                JsonObject responseObj = response.body();
                // No body means the server reply could not be parsed into JSON, so only a toast is
                // shown.
                if (responseObj == null) {
                    Toast.makeText(getActivity(), "Something Wrong.. Please Try Again Later", Toast.LENGTH_SHORT).show();
                    return;
                }
                JsonObject object = responseObj.getAsJsonObject("category_currencyType");
                String code = object.get("code").getAsString().trim();
                // The code is trimmed before the comparison, so surrounding spaces in the reply do
                // not matter.
                if(code.equals("00")) {
                    // Cleared before refilling so categories from an earlier date or member do not
                    // remain.
                    categoryList.clear();
                    tv_cl_type.setText("");

                    JsonArray array = object.get("category_list").getAsJsonArray();
                    List<SubClaimCategoryObj> categories = Arrays.asList(new Gson().fromJson(array.toString(), SubClaimCategoryObj[].class));
                    for (SubClaimCategoryObj item : categories) {
                        categoryList.add(item);
                    }
                }



            }

        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            progressDialog.dismiss();

            Toast.makeText(getActivity(), "onFailure... Retry later: " + t.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    };



    /**
     * Loads the diagnosis auto-complete list for the selected member. The reply is handled by
     * mCallback2.
     */
    public void requestDiagnoses() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiManager = RetrofitHelper.getApiClient().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (token, retry) -> {
            Call<JsonObject> call = apiManager.getDiagnosisListJson(
                    token,
                    retry ? null : "004",
                    regTo,
                    companyId,
                    memberType,
                    memberId,
                    "IHP");

            call.enqueue(mCallback2);
        });
    }


    /**
     * Loads the members available for the claim. mCallback0 fills memberList and then attaches the
     * field watchers.
     */
    public void requestMembers() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();

        final ApiService apiManager = RetrofitHelper.getApiClient().create(ApiService.class);


        AppUtils.requestToken(getContext(), memberType, regTo, (token, retry) -> {
            Call<JsonObject> call0 = apiManager.getMemberListJson(
                    token,
                    retry ? null : "004",
                    regTo,
                    companyId,
                    memberType,
                    "IHP");
            call0.enqueue(mCallback0);
        });
    }


    /**
     * Fetches benefits for the member, visit date and category. The date is sent as shown in the
     * field (for example "5/3/2024"), unlike requestCategories, which reformats it.
     */
    public void requestBenefits() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiManager = RetrofitHelper.getApiClient().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (token, retry) -> {
            // A category of "All", in any letter case, is sent as an empty string.
            Call<JsonObject> call = apiManager.getBenefitSelectionJson(
                        token,
                        retry ? null : "004",
                        regTo,
                        companyId,
                        memberType,
                        memberId,
                        tv_cl_visit_date.getText().toString(),
                        tv_cl_categ.getText().toString().equalsIgnoreCase("All") ? "" : tv_cl_categ.getText().toString(),
                        "IHP"
                );
            call.enqueue(mCallback1);
        });
    }




    /**
     * Loads the questions for the selected benefit, so selectedBenefit must be non-null. On retry
     * it sends "002", otherwise "005", in the second argument.
     */
    public void requestQuestions() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        final ApiService apiManager = RetrofitHelper.getApiClient().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (token, retry) -> {
            final Call<JsonObject> call = apiManager.getQuestionListJson(
                    token,
                    retry ? "002" : "005",
                    regTo,
                    companyId,
                    memberType,
                    selectedBenefit.getId(),
                    "IHP");
            call.enqueue(mCallback);
        });
    }


    /**
     * Token-based submission used for all member types except COSSB. It sends the fields, the
     * numbered file and question maps and visitDate as written by the picker. CbClaimSubmit
     * handles the reply.
     */
    public void submitClaimWithToken() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apiService = RetrofitHelper.getApiClient().create(ApiService.class);

        AppUtils.requestToken(getContext(), memberType, regTo, (token, retry) -> {
           Call<JsonObject> call0 = apiService.submitClaimJson(
                    token,
                    retry ? null : "004",
                    regTo,
                    companyId,
                    memberType,
                    memberId,
                    visitDate,
                    selectedBenefit.getId(),
                    provider,
                    receiptNo,
                    claimAmount,
                    diagnosis,
                    remarks, fileParams, questionParams,
                    "IHP");
            call0.enqueue(CbClaimSubmit);
        });
    }


    //All Callbacks
    Callback<JsonObject> mCallback2 = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            // Dismissed before the body is read, so the dialog closes even when the reply has no
            // body.
            progressDialog.dismiss();

            JsonObject responseObj = response.body();
            if (responseObj != null) {
                // pendingList and noteList are cleared before refilling, so repeat loads do not
                // duplicate suggestions.
                if(pendingList.size() > 0) {
                    pendingList.clear();
                }

                if(noteList.size() > 0) {
                    noteList.clear();
                }

                // Suggestions are read from disease_autolist_obj.disease_autolist.
                JsonObject table1 = responseObj.getAsJsonObject("disease_autolist_obj");
                JsonArray array1 = table1.get("disease_autolist").getAsJsonArray();
                List<DiagnosisObj> diagnosisList = Arrays.asList(new Gson().fromJson(array1.toString(), DiagnosisObj[].class));
                pendingList.addAll(diagnosisList);

                // AutoCompleteTextView setup
                AutoCompleteAdapter autocompleteAdapter = new AutoCompleteAdapter(getContext(), R.layout.simple_blue_dropdown_item, pendingList, AutoCompleteMapEnum.DISEASES);
                // The DISEASES mapping decides which DiagnosisObj text the dropdown shows and
                // matches.
                tv_cl_diagnosis.setAdapter(autocompleteAdapter);

            } else {
                Toast.makeText(getActivity(), "Something Wrong.. Please Try Again Later", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "onFailure... Retry later: " + t.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Reads filePro.code. "00", in any letter case, is success and carries ClaimNo. Any other code
     * carries a message that is shown while the form stays open for correction.
     */
    Callback<JsonObject> CbClaimSubmit = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            progressDialog.dismiss();
            if (response != null) {
                JsonObject responseObj = response.body();
                if (responseObj != null) {
                    JsonObject element = responseObj.getAsJsonObject("filePro");
                    String code = element.get("code").getAsString().trim();

                    // The code is trimmed before the case-insensitive comparison.
                    if(code.equalsIgnoreCase("00")) {
                        String claimNo = element.get("ClaimNo").getAsString().trim();

                        // The claim number replaces the literal "XXX" in the translated success
                        // text.
                        String successMessage = lang.getClaim_submission().getClaim_successfully_submitted();
                        String replacement = claimNo;
                        String finalMessage = successMessage.replace("XXX", replacement);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Success");
                        // Not cancelable, so leaving goes through OK and then goHome.
                        builder.setCancelable(false);
                        builder.setMessage(finalMessage);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                               goHome();
                            }
                        });

                        builder.show();
                    } else {
                        // The rejection text comes from the server as is.
                        String message = element.get("message").getAsString().trim();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Alert");
                        builder.setCancelable(false);
                        builder.setMessage(message);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        });

                        builder.show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Empty...", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Something Wrong.. Please Try Again Later", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "onFailure... Retry later: " + t.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /*Get Benefit Selection*/
    Callback<JsonObject> mCallback1 = new Callback<JsonObject>() {
        // Reads benefitObj.benefitList, replaces benefitItems, rebuilds the dialog rows and marks
        // benefits as loaded. A reply without a body leaves the earlier list in place.
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            progressDialog.dismiss();
            JsonObject responseObj = response.body();
            if (responseObj != null) {

                JsonObject table1 = responseObj.getAsJsonObject("benefitObj");
                JsonArray array = table1.get("benefitList").getAsJsonArray();
                List<BenefitSelectionItem> bList = Arrays.asList(new Gson().fromJson(array.toString(), BenefitSelectionItem[].class));
                // Replaced in place rather than reassigned, because BenefitUtils lookups in
                // onBenefitSelected read this same list.
                benefitItems.clear();
                benefitItems.addAll(bList);
                buildBenefitItems();
                // Set only after the rows are built, so the claim type dialog never opens with a
                // half-filled list.
                benefitsLoaded = true;
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            progressDialog.dismiss();

            if (getActivity() != null) {
                Toast.makeText(getActivity(), "onFailure... Retry later: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Reads mbrObj.SSB_memberlist, appends the members to memberList for the member dialog, then
     * attaches the field watchers.
     */
    Callback<JsonObject> mCallback0 = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

            JsonObject responseObj = response.body();
            progressDialog.dismiss();

            if (responseObj != null) {
                JsonObject table = responseObj.getAsJsonObject("mbrObj");
                JsonArray bList = table.get("SSB_memberlist").getAsJsonArray();

                // Arrays.asList returns a fixed-size list, so this field cannot be grown
                // afterwards.
                unusedList = Arrays.asList(new Gson().fromJson(bList.toString(), MemberShortItem[].class));
                memberList.addAll(unusedList);

                // Watchers are attached here, so field validation starts once the member list has
                // arrived.
                setupValidation();
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            progressDialog.dismiss();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "onFailure... Retry later: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Reads the memberQListObj array. A non-empty list shows "More Information" and marks answers
     * as required; an empty one hides it and clears both flags. Submit is then re-evaluated either
     * way.
     */
    Callback<JsonObject> mCallback = new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            progressDialog.dismiss();
            JsonObject responseObj = response.body();
            if (responseObj != null) {
                JsonArray table1 = responseObj.getAsJsonArray("memberQListObj");
                questionList = Arrays.asList(new Gson().fromJson(table1.toString(), QuestionListItem[].class));
                // The Arrays.asList result is fixed-size, and the question dialog receives it as
                // is.
                if (!questionList.isEmpty()) {
                    // Data loaded, make the "More Info" button visible
                    btnMoreInfo.setVisibility(View.VISIBLE);
                    questionsLoaded = true;
                    questionsRequired = true;
                } else {
                    // No questions, keep the button hidden
                    btnMoreInfo.setVisibility(View.GONE);
                    questionsLoaded = false;
                    questionsRequired = false;

                }

                // Re-evaluated after each question load because changing the benefit may have
                // disabled Submit.
                if (isFormComplete()) {
                    enableSubmitButton();

                } else {
                    disableSubmitButton();

                }


            } else {
                AppUtils.showErrorAlert(getActivity(), lang.getCustomTranslation().getOops(), lang.getAlerts().getSomethingroung(), lang.getCustomTranslation().getOk(), null);
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "onFailure... Retry later: " + t.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Leaves the form by replacing the fragment in the container with that numeric id with a new
     * HomeFragment. Nothing is added to the back stack, so Back does not return to the form.
     */
    public void goHome() {
        HomeFragment fragment = new HomeFragment();
        // Writes "false" under the dialogTag key before leaving.
        EncryptedPrefs.putString(getActivity().getApplicationContext(), dialogTag, "false");
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(2131296752, fragment);
        ft.commit();
    }


    // -----------------------------------------------------------
    // ACTIVITY RESULT
    // -----------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results carry answers; anything else returns without touching answerList.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        else if(requestCode == 10){
            // Request code 10 is the target code set on the question dialog. This branch does the
            // same as applyQuestionAnswers, and the result must carry the "questionData" extra.
            if(answerList.size() > 0) {
                answerList.clear();
            }
            answerList =  (ArrayList) data.getSerializableExtra("questionData");
            timber.log.Timber.d("answerList size %s", answerList.size());
            if (isFormComplete()) {
                enableSubmitButton();
            }
        }
    }



    /**
     * Lists members by name in the member dialog. Each row's own click listener applies the
     * choice, because the dialog itself has no item listener.
     */
    private final class MemberOptionAdapter extends BaseAdapter {

        /**
         * Holds the very memberList passed in, not a copy, so later additions show the next time
         * the dialog opens.
         */
        List items;

        private MemberOptionAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycles the row view when the dialog passes one in, and inflates
         * dialog_option_layout_item otherwise.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.dialog_option_layout_item, null);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.textview);

            textView.setText(((MemberShortItem) items.get(position)).getName());
            // The listener goes on the TextView, so taps on the row outside the text do nothing.
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // memberId starts null, and equals(null) is false, so the first pick takes the
                    // reset branch. Picking a different member clears every field, the benefit,
                    // category, questions, answers and attachments, because they belonged to the
                    // previous member.
                    if(!((MemberShortItem) items.get(position)).getMemberID().equals(memberId)) {
                        memberName = ((MemberShortItem) items.get(position)).getName();
                        memberId = ((MemberShortItem) items.get(position)).getMemberID();
                        edit_provider.setText("");
                        edit_receipt_no.setText("");
                        tv_cl_visit_date.setText("");
                        tv_cl_type.setText("");
                        tv_cl_categ.setText("");
                        edit_cl_amount.setText("");
                        tv_cl_diagnosis.setText("");
                        edit_cl_remarks.setText("");
                        // Clearing the fields fires their watchers, and those disable Submit.
                        selectedBenefit = null;
                        selectedCategory = null;
                        benefitsLoaded = false;
                        rlClaimType.setBackgroundResource(R.drawable.spinner_background);
                        questionsLoaded = false;
                        btnMoreInfo.setVisibility(View.GONE);
                        if(answerList.size() > 0) {
                            answerList.clear();
                        }
                        if(questionParams.size() > 0) {
                            questionParams.clear();
                        }
                        if(attachments.size() > 0) {
                            attachments.clear();
                        }
                        if(fileParams.size() > 0) {
                            fileParams.clear();
                        }
                        rv_attachment.setVisibility(View.GONE);
                    }else {
                        // Re-picking the same member keeps everything entered so far.
                        memberName = ((MemberShortItem) items.get(position)).getName();
                        memberId = ((MemberShortItem) items.get(position)).getMemberID();
                    }
                    tv_cl_name.setText(memberName);
                    notifyDataSetChanged();
                    // Cancels the dialog that was stored when it was shown in the member row click
                    // handler.
                    memberDialog.cancel();
                }
            });
            return convertView;
        }
    }

    /**
     * Lists claim categories by visit type. A tap sets the category, clears the benefit and
     * reloads benefits for that category.
     */
    private final class CategoryOptionAdapter extends BaseAdapter {
        List items;

        private CategoryOptionAdapter(List items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.dialog_option_layout_item, null);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.textview);

            textView.setText(((SubClaimCategoryObj) items.get(position)).getVisitType());
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Both branches store the tapped category.
                    if(((selectedCategory == null) | (selectedCategory != null && !selectedCategory.getSlabID().equals(((SubClaimCategoryObj) items.get(position)).getSlabID())))) {
                        selectedCategory = ((SubClaimCategoryObj) items.get(position));
                    }else{
                        selectedCategory = ((SubClaimCategoryObj) items.get(position));
                    }
                    timber.log.Timber.d("check selected category " +selectedCategory.getCategory());

                    // Setting this text fires the category watcher, and requestBenefits reads the
                    // category back from this text.
                    tv_cl_categ.setText(((SubClaimCategoryObj) items.get(position)).getVisitType());
                    tv_cl_type.setText("");
                    selectedBenefit = null;
                    // The benefit was cleared just above, so isFormComplete is false until a
                    // benefit from the new list is picked.
                    requestBenefits();
                    if (isFormComplete()) {
                        enableSubmitButton();
                    }
                    CategoryOptionAdapter.this.notifyDataSetChanged();
                    // optionDialog holds the category dialog at this point, since it was stored
                    // when the category dialog was shown.
                    optionDialog.cancel();

                }
            });
            return convertView;
        }
    }


    /**
     * Called by a BenefitItem row. A new or changed benefit id looks up the item in benefitItems
     * and loads its questions; the same id again only repeats the lookup without reloading. The
     * type text shows the description, or "" when the id is not found.
     */
    @Override
    public void onBenefitSelected(String benefitId) {
        // With '|' both sides are evaluated, but the right side checks for null itself, so a null
        // selectedBenefit simply takes this branch.
        if (((selectedBenefit == null) | (selectedBenefit != null && !selectedBenefit.getId().equals(benefitId)))) {
             selectedBenefit = BenefitUtils.findBenefitSelectionById(benefitId, benefitItems);
            requestQuestions();

        }else {
            selectedBenefit = BenefitUtils.findBenefitSelectionById(benefitId, benefitItems);
        }
        // A failed lookup leaves selectedBenefit null, which keeps Submit disabled.
        tv_cl_type.setText(selectedBenefit != null ? selectedBenefit.getDescription() : "");

        if (isFormComplete()) {
            enableSubmitButton();
        }
        // Closes the benefit dialog after the selection is applied.
        optionDialog.cancel();
    }




    /**
     * Decodes the image within 5120 by 5120 pixels. If it fits, the original path is returned;
     * otherwise a scaled copy is written as JPEG at quality 100 into filesDir/myTmpDir under the
     * original file name, and that path is returned. Any Throwable, including OutOfMemoryError,
     * falls back to the original path.
     */
    private String resizeImageIfNeeded(String pathToOriginalFile, Uri data) {
        Bitmap bitmap = null;
        String pathToResizedFile = null;
        try {
            // Load the image (subsampled to avoid OOM)
            Bitmap original =
                    ImageUtils.decodeBitmap(
                            data,
                            maxImageWidth,
                            maxImageHeight,
                            ImageUtils.ResizeMode.CROP,
                            getContext());

            // Check if resizing is needed
            if (original.getWidth() <= maxImageWidth
                    && original.getHeight() <= maxImageWidth) {
                // If no resizing is needed, return the path to the original file
                original.recycle();
                // Both dimensions are compared with maxImageWidth; the two limits are equal, so
                // this matches checking the height against maxImageHeight.
                return pathToOriginalFile;
            } else {
                // Resize the image
                bitmap =
                        ImageUtils.scaleBitmap(
                                original,
                                maxImageWidth,
                                maxImageHeight,
                                ImageUtils.ResizeMode.FIT);
                // Save the resized image to a new file
                File tmpDir = new File(getContext().getFilesDir() + "/myTmpDir");

                // mkdir creates only the last folder, which is enough here because filesDir
                // already exists.
                if (!tmpDir.exists()) {
                    tmpDir.mkdir();
                }

                // Keeps only the name after the last '/', so resizing two images with the same
                // name writes the same temp file.
                String fileName = pathToOriginalFile.substring(pathToOriginalFile.lastIndexOf("/") + 1);

                // A copy from an earlier resize with the same name is overwritten.
                File resizedFile = new File(tmpDir.getAbsolutePath(), fileName);

                pathToResizedFile = resizedFile.getAbsolutePath();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(resizedFile);
                    // Always written as JPEG, whatever the source format was.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
            }
        } catch (Throwable e) {
        }

        // Null when no resize ran or the decode threw, in which case the caller keeps the original
        // path.
        return (pathToResizedFile == null) ? pathToOriginalFile : pathToResizedFile;
    }

    /**
     * Same steps as resizeImageIfNeeded with a fixed 1024 by 1024 bound. addAttachment calls it
     * only after the first encoding came back empty.
     */
    private String resizeImageTo1024(String pathToOriginalFile, Uri data) {
        Bitmap bitmap = null;
        String pathToResizedFile = null;
        try {
            // Load the image (subsampled to avoid OOM)
            Bitmap original =
                    ImageUtils.decodeBitmap(
                            data,
                            1024,
                            1024,
                            ImageUtils.ResizeMode.CROP,
                            getContext());

            // Check if resizing is needed
            if (original.getWidth() <= 1024
                    && original.getHeight() <= 1024) {
                // If no resizing is needed, return the path to the original file
                original.recycle();
                // An image that already fits within 1024 is returned untouched, so a retry on a
                // small image uses the same original file.
                return pathToOriginalFile;
            } else {
                // Resize the image
                bitmap =
                        ImageUtils.scaleBitmap(
                                original,
                                1024,
                                1024,
                                ImageUtils.ResizeMode.FIT);
                // Save the resized image to a new file
                File tmpDir = new File(getContext().getFilesDir() + "/myTmpDir");

                if (!tmpDir.exists()) {
                    tmpDir.mkdir();
                }

                // Writes into the same myTmpDir under the same name, so it overwrites the
                // 5120-bound copy of that image.
                String fileName = pathToOriginalFile.substring(pathToOriginalFile.lastIndexOf("/") + 1);

                File resizedFile = new File(tmpDir.getAbsolutePath(), fileName);

                pathToResizedFile = resizedFile.getAbsolutePath();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(resizedFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
            }
        } catch (Throwable e) {
        }

        // Falls back to the original path on any failure, as the larger variant does.
        return (pathToResizedFile == null) ? pathToOriginalFile : pathToResizedFile;
    }


}
