/*
 * Shows one existing claim so the user can edit or delete it, attach images or PDFs, and send the
 * changes to the server. onCreateView loads the language JSON, then reads stored user data and the
 * claim from the arguments, then fills and themes the views, and last wires the buttons. That
 * order matters because bindViews reads the language, the claim and the theme set by the earlier
 * steps. Picked files reach the shared attachments list through onActivityResult or onMediaPicked,
 * and ClaimDocumentsCallback adds server documents to the same list. On submit, any local files
 * are uploaded first through submitDocuments, and that callback calls submitClaim only after the
 * upload reports an ok status.
 */
package com.belvivio.app.View.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Data.AttachListAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.AttachmentListItem;
import com.belvivio.app.Model.ClaimModificationItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberShortItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.FileUtils;
import com.belvivio.app.Utils.ImageUtils;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.FontScaleActivity;
import com.belvivio.app.View.MainActivity;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;

public class ClaimDetailsFragment extends Fragment {
    /**
     * All views are bound by ButterKnife.bind in onCreateView and stay null before that call, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.btnChooseFile)
    TextView btnChooseFile;

    @BindView(R.id.btnDelete)
    TextView btnDelete;

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    @BindView(R.id.edit_cl_amount)
    EditText edit_cl_amount;

    @BindView(R.id.edit_cl_remarks)
    EditText edit_cl_remarks;

    @BindView(R.id.edit_receipt_no)
    EditText edit_receipt_no;

    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;

    @BindView(R.id.rlClaimAmount)
    RelativeLayout rlClaimAmount;

    @BindView(R.id.rlDiagnosis)
    RelativeLayout rlDiagnosis;

    @BindView(R.id.rlReceiptNo)
    RelativeLayout rlReceiptNo;

    @BindView(R.id.rv_attachment)
    RecyclerView rv_attachment;

    @BindView(R.id.tv_amt_type)
    TextView tv_amt_type;

    @BindView(R.id.tv_attachment)
    TextView tv_attachment;

    @BindView(R.id.tv_attachment_note)
    TextView tv_attachment_note;

    @BindView(R.id.tv_cl_diagnosis)
    AutoCompleteTextView tv_cl_diagnosis;

    @BindView(R.id.tv_cl_name)
    TextView tv_cl_name;

    @BindView(R.id.tv_cl_provider)
    TextView tv_cl_provider;

    @BindView(R.id.tv_cl_type)
    TextView tv_cl_type;

    @BindView(R.id.tv_cl_visit_date)
    TextView tv_cl_visit_date;

    @BindView(R.id.tv_claim_no)
    TextView tv_claim_no;

    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /**
     * Theme read from the realm in initData. applyTheme and the HTML note in bindViews use its
     * primary color.
     */
    AppThemeObj appTheme;

    /**
     * Read from encrypted preferences under the key "position" during initData.
     */
    int savedPosition;

    String dialogTag = "dialog";

    List unusedList = new ArrayList();


    /**
     * Upload form fields, cleared and rebuilt on every submit. The keys are txtFileN and
     * txtFileNameN, where N is the attachment's 1-based index in attachments, so server documents
     * leave gaps. Example: with [local a, server b, local c] the keys are txtFile1, txtFileName1,
     * txtFile3 and txtFileName3.
     */
    HashMap fileParams = new HashMap();

    /**
     * Encrypted payload computed once in onCreateView and sent with the document upload.
     * fetchClaimDocuments computes its own fresh value instead.
     */
    private String encryptionKey = "";


    /**
     * Shared with ClaimDocumentsCallback and with the adapter. Camera and gallery images are
     * inserted at index 0, while PDFs and server documents are appended at the end.
     * onChooseFileClicked stops opening the chooser once this list holds 10 items.
     */
    List attachments = new ArrayList();

    /**
     * Created in initData with the hosting activity. The callback classes reach it through
     * getAttachAdapter.
     */
    private AttachListAdapter attachAdapter;

    /**
     * Created on the first submit and reused after that. The callbacks dismiss it through
     * getProgressDialog, and onDestroy dismisses it if it is still showing.
     */
    private ProgressDialog progressDialog;


    /**
     * memberType, regTo and companyId come from the stored MobileUser in initData and are sent
     * with every token request and API call.
     */
    private String memberType;

    private String provider;
    /**
     * FileProvider content URI set by createPickerIntent before the chooser opens. A camera result
     * usually carries no data URI, so the result handlers fall back to this URI and to
     * cameraImagePath.
     */
    Uri photoUri;

    private String regTo;


    /**
     * Parsed by loadLanguage. bindViews, the alerts and the callbacks dereference it, so
     * loadLanguage has to run before any of them.
     */
    private LanguageRetunObj language;

    String languageCode;

    String languageJson;
    private final String logTag = ClaimDetailsFragment.class.getSimpleName();

    /**
     * Read from the "claim" argument. bindViews, onDeleteClicked and loadClaimDocuments
     * dereference it, so the fragment needs this argument set before it is shown.
     */
    private ClaimModificationItem claimItem;

    /**
     * memberId, claimNo and provider are copied from the claim and never edited here. They
     * identify the claim in sendClaimModify.
     */
    private String memberId;

    private String claimNo;
    /**
     * Passed back to ClaimModificationFragment, together with slMember, when returning to the
     * list.
     */
    int lastSelected;


    private MemberShortItem slMember = null;

    /**
     * The value "Pending" makes bindViews lock the editable fields. It must be non-null, because
     * bindViews calls equals on it.
     */
    private String claimStatus;

    /**
     * Sent with the document upload. The modification request uses claimNo instead.
     */
    private String claimRefNo;

    /**
     * remarks, claimAmount, receiptNo and claimReason start from the claim and are overwritten
     * from the form in onSubmitClicked. Those are the values sendClaimModify sends.
     */
    private String remarks;

    private String claimAmount;

    private String receiptNo;

    private String claimReason;

    Context context;

    /**
     * Back arrow view in MainActivity's toolbar, found in initData. onClick and showBackButton
     * check it for null because the lookup may fail.
     */
    private View backView;

    private String companyId;
    /**
     * Set only by newInstance. onDestroy shows this parent's back button again when the parent is
     * a ClaimDetailsFragment.
     */
    public Fragment parentFragment = null;
    private Toolbar toolbar;

    /**
     * Filled from the realm member list in initData.
     */
    private List memberList = new ArrayList();

    /**
     * Registered in onCreateView for up to 5 images. Each returned URI is handed to onMediaPicked.
     */
    private ActivityResultLauncher pickerLauncher;

    /**
     * Adds one image to attachments after downscaling it with resizeImage, and rejects it with an
     * alert when the result fails the size check with limit 5. A null uri means a camera capture,
     * so the image is taken from cameraImagePath and photoUri instead.
     */
    void addAttachment(Uri uri) {
        Uri uri2 = uri;
        if (uri2 != null) {

            File file = FileUtils.getFileFromUri(getContext(), uri2);
            // A URI that does not resolve to a file, or resolves to an empty one, is dropped
            // without any alert.
            if (file != null && file.length() > 0) {
                File resizedFile = new File(resizeImage(FileUtils.getPathOrUri(getContext(), uri2), uri2));
                if (AppUtils.isFileSizeAllowed(resizedFile.length(), 5)) {
                    this.rv_attachment.setVisibility(View.VISIBLE);
                    // The attachment keeps the resized copy's data URI, and the upload later reads
                    // that content.
                    String mime = FileUtils.toDataUri(getContext(), Uri.fromFile(resizedFile));
                    String filename = FileUtils.getFileFromUri(getContext(), Uri.fromFile(resizedFile)).getName();
                    this.attachments.add(0, new AttachmentListItem(filename, Uri.fromFile(resizedFile), mime, AttachmentListItem.FILE_TYPE_LOCAL));
                    if (this.attachments.size() <= 1) {
                        this.attachAdapter.setItems(this.attachments);
                    } else {
                        this.attachAdapter.notifyDataSetChanged();
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getFileSizeLimit(), "OK", null);
                }

            }
        } else if (this.photoUri != null && this.cameraImagePath != null) {
            File resizedFile2 = new File(resizeImage(this.cameraImagePath, this.photoUri));
            if (AppUtils.isFileSizeAllowed(resizedFile2.length(), 5)) {
                this.rv_attachment.setVisibility(View.VISIBLE);
                String mime2 = FileUtils.toDataUri(getContext(), Uri.fromFile(resizedFile2));
                String filename2 = FileUtils.getFileFromUri(getContext(), Uri.fromFile(resizedFile2)).getName();
                this.attachments.add(0, new AttachmentListItem(filename2, Uri.fromFile(resizedFile2), mime2, AttachmentListItem.FILE_TYPE_LOCAL));
                this.attachAdapter.setItems(this.attachments);
            } else {
                AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getFileSizeLimit(), "OK", null);
            }
        }
    }

    private List tempList = new ArrayList();

    /**
     * Pixel bounds used by resizeImage both for decoding and for the final fit.
     */
    int maxWidth = 5120;

    int maxHeight = 5120;


    /**
     * Absolute path of the temporary JPEG made by createImageFile. It starts empty and is only
     * ever replaced with a real path, so it is never null.
     */
    private String cameraImagePath = "";

    /**
     * Goes back to the claim list. It removes the fragment recorded in
     * MainActivity.currentFragment and puts a new ClaimModificationFragment in the content area,
     * with slMember and lastSelected in its arguments. The back button and both success dialogs
     * end up here.
     */
    public void openModificationFragment() {
        ClaimModificationFragment fragment = new ClaimModificationFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(MainActivity.currentFragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("slMember", this.slMember);
        bundle.putInt("lastSelected", this.lastSelected);
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Checks the diagnosis, the receipt number and the amount for emptiness. Each empty field gets
     * a hint and requests focus, so when several fail, focus ends on the last one checked, the
     * amount. The method returns true only when all three fields have text.
     */
    public boolean validateForm() {
        boolean valid = true;
        if (this.tv_cl_diagnosis.getText().toString().isEmpty()) {
            AppUtils.setHintIfEnabled(this.context, this.tv_cl_diagnosis, "Provider is required", !this.tv_cl_diagnosis.getText().toString().isEmpty());
            focusView(this.tv_cl_diagnosis);
            valid = false;
        }
        if (this.edit_receipt_no.getText().toString().isEmpty()) {
            AppUtils.setHintIfEnabled(this.context, this.edit_receipt_no, "Invoice/Receipt no. is required", !this.tv_cl_diagnosis.getText().toString().isEmpty());
            focusView(this.edit_receipt_no);
            valid = false;
        }
        if (!this.edit_cl_amount.getText().toString().isEmpty()) {
            return valid;
        }
        AppUtils.setHintIfEnabled(this.context, this.edit_cl_amount, "Claim amount is required.", !this.tv_cl_diagnosis.getText().toString().isEmpty());
        focusView(this.edit_cl_amount);
        return false;
    }

    private void focusView(View v) {
        // The soft input mode is changed only when the view actually accepted focus.
        if (v.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. Request codes 19 (image) and 21 (PDF) are the ones used in
        // onFileSourceSelected.
        if (resultCode == Activity.RESULT_OK) {
            // Any request code other than 19 or 21 does nothing.
            if (requestCode != 19) {
                if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
                    Uri uri2 = data.getData();
                    if (uri2 != null) {
                        // The name and size are read from the provider's display-name and size
                        // columns, because GET_CONTENT returns a content URI and not a file path.
                        Cursor returnCursor = getContext().getContentResolver().query(uri2, (String[]) null, (String) null, (String[]) null, (String) null);
                        int nameIndex = returnCursor.getColumnIndex("_display_name");
                        int sizeIndex = returnCursor.getColumnIndex("_size");
                        returnCursor.moveToFirst();
                        long sizeInBytes = returnCursor.getLong(sizeIndex);
                        String filename = returnCursor.getString(nameIndex);
                        returnCursor.close();
                        // Only names ending in .pdf or .PDF are accepted. For example, report.Pdf
                        // is rejected with the invalid-type alert.
                        if (filename == null || !(filename.endsWith(".pdf") || filename.endsWith(".PDF"))) {
                            AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getInvalidFileType(), "OK", null);
                            return;
                        } else if (AppUtils.isSizeWithinLimit(sizeInBytes, 5)) {
                            this.rv_attachment.setVisibility(View.VISIBLE);
                            String mime = FileUtils.toDataUri(getContext(), uri2);
                            this.attachments.add(new AttachmentListItem(filename, uri2, mime, AttachmentListItem.FILE_TYPE_LOCAL));
                            this.attachAdapter.setItems(this.attachments);
                        } else {
                            AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getFileSizeLimit(), "OK", null);
                        }

                    }
                }
            } else if (data != null) {
                // A data URI means the image came from a gallery app. With no data URI, the camera
                // is assumed to have written to photoUri.
                if (data.getData() != null) {
                    uri = data.getData();
                    File myFile = FileUtils.getFileFromUri(getContext(), uri);
                    if (myFile != null && myFile.length() > 0) {
                        File resizedFile3 = new File(resizeImage(FileUtils.getPathOrUri(getContext(), uri), uri));
                        if (AppUtils.isFileSizeAllowed(resizedFile3.length(), 5)) {
                            this.rv_attachment.setVisibility(View.VISIBLE);
                            String mime2 = FileUtils.toDataUri(getContext(), Uri.fromFile(resizedFile3));
                            String filename2 = FileUtils.getFileFromUri(getContext(), Uri.fromFile(resizedFile3)).getName();
                            this.attachments.add(0, new AttachmentListItem(filename2, Uri.fromFile(resizedFile3), mime2, AttachmentListItem.FILE_TYPE_LOCAL));
                            if (this.attachments.size() <= 1) {
                                this.attachAdapter.setItems(this.attachments);
                            } else {
                                this.attachAdapter.notifyDataSetChanged();
                            }
                        } else {
                            AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getFileSizeLimit(), "OK", null);
                        }

                    }
                } else if (this.photoUri != null && this.cameraImagePath != null) {
                    File resizedFile4 = new File(resizeImage(this.cameraImagePath, this.photoUri));
                    if (AppUtils.isFileSizeAllowed(resizedFile4.length(), 5)) {
                        this.rv_attachment.setVisibility(View.VISIBLE);
                        String mime3 = FileUtils.toDataUri(getContext(), Uri.fromFile(resizedFile4));
                        String filename3 = FileUtils.getFileFromUri(getContext(), Uri.fromFile(resizedFile4)).getName();
                        this.attachments.add(0, new AttachmentListItem(filename3, Uri.fromFile(resizedFile4), mime3, AttachmentListItem.FILE_TYPE_LOCAL));
                        this.attachAdapter.setItems(this.attachments);
                    } else {
                        AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getFileSizeLimit(), "OK", null);
                    }

                }
            } else if (this.photoUri != null && this.cameraImagePath != null) {
                File resizedFile5 = new File(resizeImage(this.cameraImagePath, this.photoUri));
                if (AppUtils.isFileSizeAllowed(resizedFile5.length(), 5)) {
                    this.rv_attachment.setVisibility(View.VISIBLE);
                    uri = Uri.fromFile(resizedFile5);
                    String mime4 = FileUtils.toDataUri(getContext(), uri);
                    String filename4 = FileUtils.getFileFromUri(getContext(), uri).getName();
                    this.attachments.add(0, new AttachmentListItem(filename4, uri, mime4, AttachmentListItem.FILE_TYPE_LOCAL));
                    this.attachAdapter.setItems(this.attachments);
                } else {
                    AppUtils.showErrorAlert(getActivity(), "Warning", this.language.getAlerts().getFileSizeLimit(), "OK", null);
                }

            }
        }
    }

    /**
     * Builds a chooser that offers every camera app and every gallery image picker found on the
     * device. A fresh temporary file is created first, so photoUri points where the camera should
     * write, and each camera intent carries that URI as its output extra.
     */
    public Intent createPickerIntent() {
        File cameraImageFile = createImageFile(getActivity());
        this.photoUri = FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + ".provider", cameraImageFile);
        List<Intent> allIntents = new ArrayList<>();
        PackageManager packageManager = getContext().getPackageManager();
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        for (ResolveInfo res : packageManager.queryIntentActivities(captureIntent, 0)) {
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            Uri uri = this.photoUri;
            if (uri != null) {
                intent.putExtra("output", uri);
            }
            allIntents.add(intent);
        }
        Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        for (ResolveInfo res2 : packageManager.queryIntentActivities(galleryIntent, 0)) {
            Intent intent2 = new Intent(galleryIntent);
            intent2.setComponent(new ComponentName(res2.activityInfo.packageName, res2.activityInfo.name));
            intent2.setPackage(res2.activityInfo.packageName);
            allIntents.add(intent2);
        }
        // The last intent found becomes the chooser's main target, unless one of them targets
        // DocumentsActivity, which then takes its place. At least one camera or gallery activity
        // must resolve, since get(size - 1) needs a non-empty list.
        Intent mainIntent = allIntents.get(allIntents.size() - 1);
        Iterator<Intent> it = allIntents.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Intent intent3 = it.next();
            if (intent3.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent3;
                break;
            }
        }
        // The main intent is removed from the extra choices so it does not appear twice in the
        // chooser.
        allIntents.remove(mainIntent);
        Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", allIntents.toArray(new Parcelable[allIntents.size()]));
        return chooserIntent;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_claim_modification_details, container, false);
        // ButterKnife.bind has to run before any method below touches the bound views.
        ButterKnife.bind(this, rootView);
        // Registers this fragment as the one openModificationFragment removes later.
        MainActivity.currentFragment = this;
        this.context = getContext();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The encrypted payload for the document upload is computed once here from the stored API
        // encryption key.
        this.encryptionKey = CryptoUtils.encrypt(CryptoUtils.createPayload(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));
        // The order matters here: language and claimItem must be set before bindViews, and
        // backView must be found in initData before onClick attaches its listener.
        loadLanguage();
        initData();
        bindViews();
        checkPermissions();
        onClick();
        // Existing documents are fetched only when the stored user type matches this value.
        if (EncryptedPrefs.getStringOrDefault(this.context, "user_type").equalsIgnoreCase("XYZ")) {
            fetchClaimDocuments();
        }
        // registerForActivityResult is called while the view is being created, before the fragment
        // is started, as the AndroidX result API requires.
        this.pickerLauncher = registerForActivityResult(new PickMultipleVisualMedia(5), uris -> onMediaPicked((List) uris));
        return rootView;
    }

    /**
     * Each selected URI goes through addAttachment on its own. An empty selection adds nothing.
     */
    private void onMediaPicked(List list) {
        for (Uri uri : (List<Uri>) list) {
            Log.d("PhotoPicker", "Selected URI: " + uri.toString());
            addAttachment(uri);
        }
    }

    private void initData() {

        RealmManager realmManager = RealmManager.getInstance();
        this.memberList.addAll(realmManager.getMemberList());
        this.savedPosition = EncryptedPrefs.getInt(getActivity(), "position");
        this.appTheme = realmManager.getAppTheme();
        // When several users are stored, the last one's values win. When none are stored, regTo,
        // companyId and memberType stay null.
        for (MobileUser mobileUser : realmManager.getMobileUsers()) {
            this.regTo = mobileUser.getRegTo();
            this.companyId = mobileUser.getCompanyID();
            this.memberType = mobileUser.getMembertype();
        }
        Bundle bundle = getArguments();
        // Arguments are read under the keys "claim", "slMember" and "lastSelected". Without a
        // bundle, claimItem stays null.
        if (bundle != null) {
            this.claimItem = (ClaimModificationItem) bundle.getParcelable("claim");
            this.slMember = (MemberShortItem) bundle.getParcelable("slMember");
            this.lastSelected = bundle.getInt("lastSelected");
            if (this.claimItem != null) {
                this.memberId = this.claimItem.getMemberID();
                this.claimNo = this.claimItem.getClaimNo();
                this.provider = this.claimItem.getProvider();
                this.receiptNo = this.claimItem.getReceiptNo();
                this.claimAmount = this.claimItem.getClaimAmt();
                this.claimReason = this.claimItem.getClaimReason();
                this.remarks = this.claimItem.getRemarks();
                this.claimStatus = this.claimItem.getClaimStatus();
                this.claimRefNo = this.claimItem.getClaimRefNo();
            }
        }
        // The toolbar lookups are wrapped so that a missing MainActivity instance or view is only
        // logged.
        try {
            this.toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
            this.backView = MainActivity.instance.findViewById(R.id.toolbar_img_back);
            ((RelativeLayout) MainActivity.instance.findViewById(R.id.btnMenuOptions)).setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        showBackButton();

        // Attachments are shown in a grid three columns wide.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        this.rv_attachment.setLayoutManager(manager);
        // The host activity must be a FontScaleActivity, otherwise this cast throws.
        this.attachAdapter = new AttachListAdapter((FontScaleActivity) requireActivity());
        this.rv_attachment.setAdapter(this.attachAdapter);
        applyTheme();
    }

    /**
     * Called from onCreateView and again from checkPermissions once every permission is granted.
     * Setting a listener a second time just replaces the earlier one.
     */
    private void onClick() {
        try {
            View view = this.backView;
            if (view != null) {
                view.setOnClickListener(v -> onBackClicked(v));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.btnChooseFile.setOnClickListener(v -> onChooseFileClicked(v));
        this.btnSubmit.setOnClickListener(v -> onSubmitClicked(v));
        this.btnDelete.setOnClickListener(v -> onDeleteClicked(v));
    }

    private void onBackClicked(View v) {
        openModificationFragment();
    }

    private void onChooseFileClicked(View v) {
        // Server documents count toward the 10-item limit too. At 10 or more items a
        // non-cancelable alert appears instead of the chooser.
        if (this.attachments.size() < 10) {
            showFileChooser();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this.context, R.style.AlertDialogThemeAlert);
        dialog.setTitle("Alert");
        dialog.setCancelable(false);
        dialog.setMessage("A maximum 10 documents are allowed in one submission.\nPlease email us if you have more than 10 documents");
        dialog.setPositiveButton("OK", new DismissListener(this));
        dialog.show();
    }

    /**
     * Checks the network and validates the form, then copies the form into the claim fields. It
     * then either sends the modification directly or uploads local files first.
     */
    private void onSubmitClicked(View v) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (validateForm()) {
                this.receiptNo = this.edit_receipt_no.getText().toString();
                this.claimAmount = this.edit_cl_amount.getText().toString();
                this.claimReason = this.tv_cl_diagnosis.getText().toString();
                this.remarks = this.edit_cl_remarks.getText().toString();
                // With no attachments at all, the modification request is sent without any upload.
                if (this.attachments == null || this.attachments.size() <= 0) {
                    submitClaim("Modify");
                    return;
                }
                if (this.fileParams.size() > 0) {
                    this.fileParams.clear();
                }
                // Only files picked locally are uploaded; server-side documents are already stored.
                for (int i = 0; i < this.attachments.size(); i++) {
                    if (((AttachmentListItem) this.attachments.get(i)).getFileType() != AttachmentListItem.FILE_TYPE_SERVER) {
                        HashMap hashMap = this.fileParams;
                        // Keys use the list position plus one. A local file at index 0 becomes
                        // txtFile1 and txtFileName1.
                        hashMap.put("txtFile" + (i + 1), ((AttachmentListItem) this.attachments.get(i)).getFileBase64());
                        HashMap hashMap2 = this.fileParams;
                        hashMap2.put("txtFileName" + (i + 1), ((AttachmentListItem) this.attachments.get(i)).getFileName());
                    }
                }
                // When every attachment came from the server, fileParams stays empty and only the
                // modification request is sent.
                if (this.fileParams.size() > 0) {
                    submitDocuments("Modify");
                } else {
                    submitClaim("Modify");
                }

            }
        } else {
            Toast.makeText(getActivity(), this.language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation, with the claim reference put in place of the XXX placeholder in the
     * localized text. Yes sends a Delete request through DeleteConfirmListener.
     */
    private void onDeleteClicked(View v) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            String enquiry = this.language.getClaim_modification().getDelete_claim_record().replace("XXX", this.claimItem.getClaimRefNo());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(this.language.getClaim_modification().getConfirm());
            builder.setMessage(enquiry);
            builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
            builder.setNegativeButton("Cancel", new CancelListener(this));
            builder.show();
            return;
        }
        Toast.makeText(getActivity(), this.language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets fonts, localized labels and the claim's current values. Labels are skipped when
     * language is null, but claimItem, claimStatus and, for the note, appTheme must be non-null.
     */
    private void bindViews() {
        this.tv_claim_no.setTypeface(AppUtils.loadMediumFont(getContext()));
        this.tv_diagnosis.setTypeface(AppUtils.loadMediumFont(getContext()));
        this.tv_cl_name.setTypeface(AppUtils.loadLightFont(getContext()));
        this.tv_cl_provider.setTypeface(AppUtils.loadLightFont(getContext()));
        this.tv_cl_visit_date.setTypeface(AppUtils.loadLightFont(getContext()));
        this.tv_cl_type.setTypeface(AppUtils.loadLightFont(getContext()));
        this.tv_amt_type.setTypeface(AppUtils.loadLightFont(getContext()));
        this.tv_cl_diagnosis.setTypeface(AppUtils.loadLightFont(getContext()));
        this.edit_receipt_no.setTypeface(AppUtils.loadLightFont(getContext()));
        this.edit_cl_amount.setTypeface(AppUtils.loadLightFont(getContext()));
        this.edit_cl_remarks.setTypeface(AppUtils.loadLightFont(getContext()));
        this.btnDelete.setTypeface(AppUtils.loadMediumFont(getContext()));
        this.btnSubmit.setTypeface(AppUtils.loadMediumFont(getContext()));
        this.txt_copyright.setTypeface(AppUtils.loadLightFont(getContext()));
        if (this.language != null) {
            this.tv_claim_no.setText(this.language.getClaim_modification().getClaim() + " " + this.claimItem.getClaimRefNo());
            this.tv_diagnosis.setText(this.language.getClaim_modification().getDiagnosis_claim_reason());
            this.tv_attachment.setText(this.language.getClaim_modification().getAttachment());
            edit_cl_remarks.setHint("* " + this.language.getClaim_submission().getRemarks());
            // Builds the requirements note as HTML: a heading paragraph, then four lines, each
            // starting with a bullet in the theme's primary color. Html.fromHtml renders it.
            String requirements = "<p style=\"color:#454545;font-size:1rem\">" + this.language.getClaim_submission().getRequirements() + "</p> <font color=\"" + this.appTheme.getPrimaryColor() + "\">\u25cf</font> " + this.language.getClaim_submission().getRequirements_1() + "<br><font color=\"" + this.appTheme.getPrimaryColor() + "\">\u25cf</font> " + this.language.getClaim_submission().getRequirements_2() + "<br><font color=\"" + this.appTheme.getPrimaryColor() + "\">\u25cf</font> " + this.language.getClaim_submission().getRequirements_3() + "<br><font color=\"" + this.appTheme.getPrimaryColor() + "\">\u25cf</font> " + this.language.getClaim_submission().getRequirements_4();
            this.tv_attachment_note.setText(Html.fromHtml(requirements));
            this.btnDelete.setText(this.language.getClaim_modification().getDelete());
            this.btnChooseFile.setText(this.language.getClaim_submission().getChoosefile());
            this.btnSubmit.setText(this.language.getClaim_submission().getSubmit());
            this.txt_copyright.setText(this.language.getFooter().getCopyright());
        }
        this.tv_amt_type.setText("$");
        this.tv_cl_name.setText(this.claimItem.getMemName());
        this.tv_cl_provider.setText(this.claimItem.getProvider());
        this.tv_cl_visit_date.setText(this.claimItem.getClmDate());
        this.tv_cl_type.setText(this.claimItem.getBenefits());
        this.tv_cl_diagnosis.setText(this.claimItem.getClaimReason());
        this.edit_receipt_no.setText(this.claimItem.getReceiptNo());
        this.edit_cl_amount.setText(this.claimItem.getClaimAmt());
        this.edit_cl_remarks.setText(this.claimItem.getRemarks());
        // A Pending claim is read-only. The four editable fields are disabled and given gray
        // backgrounds, while the Delete and Submit buttons keep their listeners.
        if (this.claimStatus.equals("Pending")) {
            this.edit_receipt_no.setEnabled(false);
            this.edit_cl_amount.setEnabled(false);
            this.tv_cl_diagnosis.setEnabled(false);
            this.edit_cl_remarks.setEnabled(false);
            this.rlReceiptNo.setBackgroundResource(R.drawable.rounded_gray1_stroke_bg);
            this.rlClaimAmount.setBackgroundResource(R.drawable.rounded_gray1_stroke_bg);
            this.rlDiagnosis.setBackgroundResource(R.drawable.rounded_gray1_stroke_bg);
            this.edit_cl_remarks.setBackgroundResource(R.drawable.rounded_gray1_stroke_bg);
        }
    }

    /**
     * Each color is applied only when its theme string is non-empty. Color.parseColor throws on a
     * malformed value, and only the toolbar block catches that.
     */
    private void applyTheme() {
        if (this.appTheme != null) {
            if (this.appTheme.getPrimaryColor() != null && !this.appTheme.getPrimaryColor().isEmpty()) {
                this.tv_claim_no.setTextColor(Color.parseColor(this.appTheme.getPrimaryColor()));
                this.tv_diagnosis.setTextColor(Color.parseColor(this.appTheme.getPrimaryColor()));
                // SRC_ATOP tints the button background drawables with the primary color and keeps
                // their shape and alpha.
                this.btnSubmit.getBackground().setColorFilter(Color.parseColor(this.appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                this.btnDelete.getBackground().setColorFilter(Color.parseColor(this.appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                try {
                    Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity().getApplicationContext(), R.drawable.ic_arrow_back_fontscale));
                    DrawableCompat.setTint(drawable, Color.parseColor(this.appTheme.getPrimaryColor()));
                    this.toolbar.setNavigationIcon(drawable);
                    MainActivity.instance.setupToolbar(this.toolbar, 0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (this.appTheme.getFooterBG() != null && !this.appTheme.getFooterBG().isEmpty()) {
                this.ln_copyright.setBackgroundColor(Color.parseColor(this.appTheme.getFooterBG()));
            }
            if (this.appTheme.getFooterTxt() != null && !this.appTheme.getFooterTxt().isEmpty()) {
                this.txt_copyright.setTextColor(Color.parseColor(this.appTheme.getFooterTxt()));
            }
        }
    }

    /**
     * Chooses the image-read permission by API level: media images on Android 13 and later,
     * external storage before that. If any of the three permissions is missing, all three are
     * requested with code 20.
     */
    private void checkPermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        }
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permissions[0]) != 0 || androidx.core.content.ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permissions[1]) != 0 || androidx.core.content.ContextCompat.checkSelfPermission(getContext().getApplicationContext(), permissions[2]) != 0) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 20);
        } else {
            // When everything is already granted, the click listeners are attached again.
            onClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks again whatever the result was. If any permission is still missing, the request is
        // shown again.
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the toolbar back view again each time the fragment resumes.
        showBackButton();
    }

    @Override
    public void onDestroy() {
        Fragment fragment = this.parentFragment;
        if (fragment instanceof ClaimDetailsFragment) {
            ((ClaimDetailsFragment) fragment).showBackButton();
        }
        // A dialog still showing when the fragment is destroyed is dismissed here, so its window
        // is not left attached.
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the shared progress dialog, then gets a token and uploads fileParams through the app
     * Retrofit instance. ClaimDocumentsSubmitCallback dismisses the dialog and, on success, calls
     * submitClaim.
     */
    public void submitDocuments(String type) {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(getContext());
        }
        this.progressDialog.show();
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), this.memberType, this.regTo, (token, error) -> sendClaimDocuments(apiService, type, token, error));
    }

    /**
     * Same pattern as submitDocuments, but against the base Retrofit instance. The type is
     * "Modify" or "Delete", and it travels to ClaimSubmitCallback to choose the success message.
     */
    public void submitClaim(String type) {
        if (this.progressDialog == null) {
            this.progressDialog = AppUtils.createProgressDialog(getContext());
        }
        this.progressDialog.show();
        ApiService apiService = RetrofitHelper.getBaseRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), this.memberType, this.regTo, (token, error) -> sendClaimModify(apiService, type, token, error));
    }

    private void showFileChooser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("CHOOSE FILE");
        // Index 0, Image, and index 1, Document, are the values onFileSourceSelected switches on.
        builder.setItems(new String[]{"Image", "Document"}, (dialog, which) -> onFileSourceSelected(dialog, which));
        builder.show();
    }

    /**
     * Creates a uniquely named temporary JPEG under the app's external pictures directory and
     * records its path in cameraImagePath. On IOException it returns null and cameraImagePath
     * keeps its earlier value.
     */
    private File createImageFile(Context context2) {
        File image = null;
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        File storageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "xyz");
        storageDir.mkdirs();
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
            this.cameraImagePath = image.getAbsolutePath();
            return image;
        } catch (IOException e2) {
            e2.printStackTrace();
            return image;
        }
    }

    // Returns the path of a downscaled JPEG copy, or the original path when no resize is needed or it fails.
    private String resizeImage(String path, Uri uri) {
        String destinationPath = null;
        try {
            // The bitmap is decoded from the URI, not from path. path is only returned, or used to
            // name the output file.
            Bitmap bmp = ImageUtils.decodeScaledBitmap(uri, this.maxWidth, this.maxHeight, ImageUtils.ResizeMode.CROP, getContext());
            // An image that already fits after decoding is returned unchanged. For example, 4000
            // by 3000 returns path as it is.
            if (bmp.getWidth() <= this.maxWidth && bmp.getHeight() <= this.maxWidth) {
                bmp.recycle();
                return path;
            }
            Bitmap bmp2 = ImageUtils.scaleBitmap(bmp, this.maxWidth, this.maxHeight, ImageUtils.ResizeMode.FIT);
            File destinationDir2 = new File(getContext().getFilesDir() + "/myTmpDir");
            if (!destinationDir2.exists()) {
                destinationDir2.mkdir();
            }
            // The copy keeps the source file's name under files/myTmpDir, so picking another file
            // with the same name overwrites the earlier copy.
            File destinationFile = new File(destinationDir2.getAbsolutePath(), path.substring(path.lastIndexOf("/") + 1));
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(destinationFile);
                // The copy is saved as JPEG at quality 100, and its path is recorded only when
                // compress reports success.
                if (bmp2.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    out.close();
                    out = null;
                    destinationPath = destinationFile.getAbsolutePath();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            bmp2.recycle();
        } catch (Throwable th) {
        }
        // Any failure, including an out-of-memory error while decoding, falls back to the original
        // path.
        if (destinationPath == null) {
            return path;
        }
        return destinationPath;
    }

    private void onFileSourceSelected(DialogInterface dialog, int which) {
        // Image opens the camera and gallery chooser with code 19. Document opens a PDF-only
        // content picker with code 21.
        if (which == 0) {
            startActivityForResult(createPickerIntent(), 19);
        } else if (which == 1) {
            Intent selectDocument = new Intent("android.intent.action.GET_CONTENT");
            selectDocument.setType("application/pdf");
            startActivityForResult(selectDocument, 21);
        }
    }

    void showBackButton() {
        try {
            // Does nothing when the fragment is detached or backView was never found.
            if (((MainActivity) getActivity()) != null && this.backView != null) {
                this.backView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the claim's stored documents. The request is built inside the token callback, and
     * ClaimDocumentsCallback appends the results to attachments.
     */
    private void fetchClaimDocuments() {
        String encKey = CryptoUtils.encrypt(CryptoUtils.createPayload(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));
        ApiService apiService = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), this.memberType, this.regTo, (token, error) -> loadClaimDocuments(apiService, encKey, token, error));
    }

    private void loadClaimDocuments(ApiService apiService, String encKey, String token, Boolean error) {
        // When the token request reports no error, the fixed code string goes in the second
        // argument. On error, null is sent instead.
        apiService.getClaimDocuments(token, error.booleanValue() ? null : "004", this.regTo, this.companyId, this.memberType, this.claimItem.getClaimRefNo(), EncryptedPrefs.getString(getContext(), "API_KEY"), encKey, "XYZ").enqueue(new ClaimDocumentsCallback(this));
    }

    private void sendClaimDocuments(ApiService apiService, String type, String token, Boolean error) {
        // Sends claimRefNo with the upload form built in onSubmitClicked, using the encryption
        // payload computed in onCreateView.
        apiService.submitClaimDocuments(token, error.booleanValue() ? null : "004", this.regTo, this.companyId, this.memberId, this.memberType, this.claimRefNo, this.fileParams, EncryptedPrefs.getString(getContext(), "API_KEY"), this.encryptionKey, "XYZ").enqueue(new ClaimDocumentsSubmitCallback(this, type));
    }

    private void sendClaimModify(ApiService apiService, String type, String token, Boolean error) {
        // Sends the claim fields copied in onSubmitClicked. The type chooses between modify and
        // delete on the server side of the call.
        apiService.submitClaimModify(token, error.booleanValue() ? null : "004", this.regTo, this.memberId, this.companyId, this.memberType, this.claimNo, this.provider, this.receiptNo, this.claimAmount, this.claimReason, this.remarks, type, "XYZ").enqueue(new ClaimSubmitCallback(this, type));
    }

    /**
     * Stores the parent fragment for onDestroy. The claim arguments still have to be set
     * separately, because initData reads them from the bundle.
     */
    public static ClaimDetailsFragment newInstance(Fragment parentFragment2) {
        ClaimDetailsFragment newFragment = new ClaimDetailsFragment();
        newFragment.parentFragment = parentFragment2;
        return newFragment;
    }

    /**
     * Maps the stored language code to a raw JSON resource, with English for any other code, and
     * parses it into language using Gson.
     */
    private void loadLanguage() {
        this.languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int languageResId = R.raw.language_en;
        if (this.languageCode.equals("SCN")) {
            languageResId = R.raw.language_scn;
        } else if (this.languageCode.equals("TCN")) {
            languageResId = R.raw.language_tcn;
        } else if (this.languageCode.equals("MAY")) {
            languageResId = R.raw.language_may;
        } else if (this.languageCode.equals("TA")) {
            languageResId = R.raw.language_ta;
        }
        this.languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        this.language = new Gson().fromJson(this.languageJson, LanguageRetunObj.class);
    }

    /**
     * Package-level accessors that let the callback and listener classes reach private fields.
     */
    static AttachListAdapter getAttachAdapter(ClaimDetailsFragment instance) {
        return instance.attachAdapter;
    }

    static ProgressDialog getProgressDialog(ClaimDetailsFragment instance) {
        return instance.progressDialog;
    }

    static LanguageRetunObj getLanguage(ClaimDetailsFragment instance) {
        return instance.language;
    }

}
