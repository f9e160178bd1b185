/*
 * Runs a form for requesting a letter of guarantee. The fragment loads a translated string set and
 * fetches the members a request may be made for. The user then picks a patient, a request type, a
 * hospital, a diagnosis, a visit date, remarks and up to two attachments, and everything is posted
 * in one call. onCreateView wires these pieces in a fixed order, because later steps read the
 * language object, toolbar views and theme that earlier steps set. Both network calls first get a
 * token through AppUtils.requestToken, share one progress dialog, and report through inner
 * Retrofit callbacks whose alert buttons lead to the home or history screen.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.AttachListAdapter;
import com.belvivio.app.Data.HospitalSearchAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.AttachmentListItem;
import com.belvivio.app.Model.GLMemberListReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.RequestGLReturnObj;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.FileUtils;
import com.belvivio.app.Utils.ImageUtils;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.RecyclerTapListener;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;
import com.belvivio.app.View.FontScaleActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia;

/**
 * All form state lives in fields of this fragment. The non-static inner adapters, callbacks and
 * dialog listeners read and change that state directly instead of taking it as arguments, so
 * renaming or moving a field touches those inner classes too.
 */
public class GuaranteeLetterRequestFragment extends Fragment {
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    @BindView(R.id.txt_remarks)
    TextView txt_remarks;

    @BindView(R.id.tv_dov)
    TextView tv_dov;
    @BindView(R.id.txt_dov)
    TextView txt_dov;
    @BindView(R.id.tv_hostpital)
    TextView tv_hostpital;
    @BindView(R.id.txt_hospital)
    EditText txt_hospital;
    @BindView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    @BindView(R.id.txt_diagnosis)
    TextView txt_diagnosis;
    @BindView(R.id.tv_log_info)
    TextView tv_log_info;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_log_type)
    TextView tv_log_type;
    @BindView(R.id.tv_attachment)
    TextView tv_attachment;
    @BindView(R.id.tv_attachment_note)
    TextView tv_attachment_note;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_log_type)
    TextView txt_log_type;
    @BindView(R.id.txt_choose_file)
    TextView txt_choose_file;
    @BindView(R.id.txt_attachment_desc)
    TextView txt_attachment_desc;
    @BindView(R.id.rv_hospital)
    RecyclerView rv_hospital;

    @BindView(R.id.rv_attachment)
    RecyclerView rv_attachment;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;
    @BindView(R.id.ln_copyright)
    LinearLayout ln_copyright;

    /**
     * These three are filled in initData from the stored mobile users. Every request passes them
     * to the API, and memberType also decides which key set is read.
     */
    private String regTo;
    private String companyId;
    private String memberType;
    /**
     * One dialog reference is shared by the patient and request-type pickers. The row click
     * listeners cancel it, and each show method dismisses any dialog still open before building a
     * new one.
     */
    android.app.AlertDialog dialog;
    String patientName;
    /**
     * Holds the currently chosen member. PatientAdapter compares a newly picked member against it
     * to decide whether the entered form data must be wiped, and postGLRequest sends it.
     */
    String memberId;
    AppThemeObj appTheme;
    private Toolbar toolbar;
    private View backButton;
    private List cachedMembers = new ArrayList<>();
    AttachListAdapter attachAdapter;
    private List glMemberList = new ArrayList<>();
    /**
     * Starts as an empty object and is replaced by the first member from the list response, then
     * by whatever member the patient dialog picks.
     */
    private GLMemberListReturnObj.GLMemberList selectedMember = new GLMemberListReturnObj.GLMemberList();
    private List placeholderList = new ArrayList<>();
    private List placeholderList2 = new ArrayList<>();
    /**
     * Entries are cast to CharSequence when shown, so the server's request-type list must hold
     * text values.
     */
    private List requestTypes = new ArrayList<>();
    /**
     * Newest attachment first, since every add inserts at index 0. onAttachClicked and
     * onPhotosPicked cap its size at two.
     */
    List attachments = new ArrayList<>();
    /**
     * Rebuilt from attachments on each submit. The keys are numbered from 1 in list order.
     */
    HashMap uploadParams = new HashMap<>();
    private LanguageRetunObj language;
    String languageCode;
    String languageJson;
    int languageResId;
    Context context;
    String prefKey = "dialog";
    /**
     * Passed as the limit to the AppUtils size checks. The on-screen note describes a limit of 5MB
     * per attachment.
     */
    private static final int MAX_FILE = 5;
    HospitalSearchAdapter hospitalAdapter;
    List hospitalList = new ArrayList<>();
    String selectedHospitalName = "";
    private ActivityResultLauncher filePickerLauncher;
    /**
     * Created lazily and then reused by both the member-list fetch and the submit. Each callback
     * path dismisses it.
     */
    private ProgressDialog progressDialog;
    int userPosition;
    /**
     * These are the bounds handed to ImageUtils in compressImage. The early-return test there
     * compares against the literal 800, not these fields.
     */
    int maxWidth = 800;
    int maxHeight = 800;
    /**
     * Read only by the camera paths, in onActivityResult request code 9 with no data and in
     * addAttachment with a null URI. Both are skipped while either value is null.
     */
    Uri photoUri;
    private String capturePath="";
    /**
     * Set to true when a hospital is tapped in the search list.
     */
    Boolean hospitalSelected=false;

    public GuaranteeLetterRequestFragment() {
        // Required empty public constructor
    }


    /**
     * Must run after loadLanguage, because the no-internet toast and setupToolbar read language.
     * It also sets backButton, which setClickListeners needs afterwards.
     */
    private void initData() {
        /* get member type */
        RealmManager realmManager = RealmManager.getInstance();
        cachedMembers.addAll(realmManager.getMemberList());
        userPosition = EncryptedPrefs.getInt(getActivity(), "position");
        // Each pass overwrites the three values, so with several stored users the last one wins.
        // With none, they stay null.
        for (final MobileUser mobileUser : realmManager.getMobileUsers()) {
            regTo = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            memberType= mobileUser.getMembertype();
        }

        setupToolbar();
        applyTypefaces();

        // Without a network connection no member list is fetched, so the patient and request-type
        // dialogs have nothing to show until the screen is opened again.
        if (AppUtils.isNetworkAvailable(getContext())) {
            fetchMemberList();

        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
        // Attachments are shown in a three-column grid. Taps on it are wired to removal in
        // setClickListeners.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv_attachment.setLayoutManager(layoutManager);
        // The cast requires the host activity to be a FontScaleActivity; any other host throws
        // ClassCastException here.
        attachAdapter = new AttachListAdapter((FontScaleActivity) requireActivity());
        rv_attachment.setAdapter(attachAdapter);
    }

    /**
     * Takes the shared toolbar views from the static MainActivity.instance rather than from this
     * fragment's own layout. It hides the home text block, shows the request title and reveals the
     * back icon.
     */
    private void setupToolbar() {
        // Any exception while reaching the activity's views is printed and ignored. The form still
        // works, but backButton may stay null and then gets no click listener.
        try {
            // Needs MainActivity.instance to be set; otherwise the resulting NullPointerException
            // falls into the catch below.
            toolbar = MainActivity.instance.findViewById(R.id.toolbar);
            backButton = MainActivity.instance.findViewById(R.id.icon_back);

            RelativeLayout layout = MainActivity.instance.findViewById(R.id.rl_home_text);
            layout.setVisibility(View.GONE);

            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.showTitleText(language.getSidemenu().geteLogReq());

                if (backButton != null) {
                    backButton.setVisibility(View.VISIBLE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hospitalList is handed to the adapter as the backing data. Selecting an entry ends the
     * search by hiding the list.
     */
    private void setupHospitalList() {
        hospitalAdapter = new HospitalSearchAdapter(hospitalList, new HospitalSearchAdapter.HospitalClickListener() {
            @Override
            public void onHospitalSelected(String hospital) {
                // Setting the field's text fires the hospital TextWatcher, which may enable submit
                // if diagnosis and date are already filled.
                selectedHospitalName = hospital;
                txt_hospital.setText(hospital);
                rv_hospital.setVisibility(View.GONE);
                hospitalSelected=true;
            }
        });

        rv_hospital.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_hospital.setHasFixedSize(true);
        rv_hospital.setAdapter(hospitalAdapter);
    }

    /**
     * Rows for the request-type picker. Selection is handled by each row's title listener, because
     * the dialog is built with a null item listener.
     */
    private class RequestTypeAdapter extends BaseAdapter {
        List items;

        private RequestTypeAdapter(List items) {
            this.items = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates with the context field, which onCreateView sets before any dialog can
                // open.
                convertView = LayoutInflater.from(context).inflate(R.layout.alert_row_mib, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setText((CharSequence) items.get(position));

            // A fresh listener is attached on each bind, so a recycled row always reports its
            // current position.
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txt_log_type.setText((CharSequence) items.get(position));
                    notifyDataSetChanged();
                    dialog.cancel();
                }
            });

            return convertView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Rows for the patient picker. Tapping a row copies that member into the form state and closes
     * the shared dialog.
     */
    private class PatientAdapter extends BaseAdapter {
        List items;

        private PatientAdapter(List items) {
            this.items = items;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.alert_row_mib, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.title);
            title.setText(((GLMemberListReturnObj.GLMemberList) items.get(position)).getPatientname());

            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picking a different member discards everything entered for the previous one.
                    // Picking the same member again keeps the form and only refreshes name and
                    // request types.
                    if (!((GLMemberListReturnObj.GLMemberList) items.get(position)).getMemberID().equals(memberId)) {
                        patientName = ((GLMemberListReturnObj.GLMemberList) items.get(position)).getPatientname();
                        memberId = ((GLMemberListReturnObj.GLMemberList) items.get(position)).getMemberID();
                        // Clearing these fields fires the text watchers, so the submit button is
                        // disabled again.
                        txt_hospital.setText("");
                        txt_diagnosis.setText("");
                        txt_dov.setText("");
                        txt_remarks.setText("");

                        if (attachments.size() > 0) {
                            attachments.clear();
                        }

                        if (uploadParams.size() > 0) {
                            uploadParams.clear();
                        }

                        rv_attachment.setVisibility(View.GONE);
                    } else {
                        patientName = ((GLMemberListReturnObj.GLMemberList) items.get(position)).getPatientname();
                        memberId = ((GLMemberListReturnObj.GLMemberList) items.get(position)).getMemberID();
                    }
                    // The request types are replaced by the chosen member's list, and the first
                    // one is preselected. For example, a member with two types shows the first
                    // type in txt_log_type.
                    selectedMember = (GLMemberListReturnObj.GLMemberList) items.get(position);
                    requestTypes.clear();
                    requestTypes.addAll(selectedMember.getGlrequesttype());
                    if (requestTypes != null && requestTypes.size() > 0) {
                        txt_log_type.setText((CharSequence) requestTypes.get(0));
                    }
                    txt_name.setText(patientName);
                    notifyDataSetChanged();
                    dialog.cancel();
                }
            });

            return convertView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Copies translated labels onto the form. The fields marked with a leading asterisk in the
     * hint are shown as required.
     */
    private void bindLetterText() {
        tv_log_info.setText(language.getLetter_of_guarantee().getInformation());
        tv_name.setText(language.getLetter_of_guarantee().getName_patient());
        txt_name.setHint("*" + language.getLetter_of_guarantee().getName_patient());
        tv_log_type.setText(language.getLetter_of_guarantee().getType());
        txt_log_type.setHint("*" + language.getLetter_of_guarantee().getType());
        tv_hostpital.setText(language.getLetter_of_guarantee().getName_hospital());
        txt_hospital.setHint("*" + language.getLetter_of_guarantee().getName_hospital_hint());
        tv_diagnosis.setText(language.getLetter_of_guarantee().getDiagnosis());
        txt_diagnosis.setHint("*" + language.getLetter_of_guarantee().getDiagnosis());
        tv_dov.setText(language.getLetter_of_guarantee().getDate());
        txt_dov.setHint("*" + language.getLetter_of_guarantee().getDate_hint());
        tv_remarks.setText(language.getLetter_of_guarantee().getRemarks());
        txt_remarks.setHint("*" + language.getLetter_of_guarantee().getRemarks());
        tv_attachment.setText(language.getLetter_of_guarantee().getAttachment());
        txt_choose_file.setText(language.getLetter_of_guarantee().getChoose_file());
        btn_submit.setText(language.getClaim_modification().getSubmit());
        // Builds an HTML note of three requirement lines. onViewCreated runs later and sets
        // tv_attachment_note and btn_submit again, so that text is what stays on screen.
        String adChoice = "<p style=\"color:#454545;font-size:1rem\">" + language.getLetter_of_guarantee().getRequirements() + "</p>"
                + " <ul class=\"list-primary\"><li>" + language.getLetter_of_guarantee().getRequirements1() + "</li>"
                + "<li>" + language.getLetter_of_guarantee().getRequirements2() + "</li>"
                + "<li>" + language.getLetter_of_guarantee().getRequirements3() + "</li>";
        tv_attachment_note.setText(Html.fromHtml(adChoice));
    }

    /**
     * Needs the context field, so it runs only after onCreateView has set it.
     */
    private void applyTypefaces() {
        tv_log_info.setTypeface(AppUtils.loadMediumFont(context));
        tv_name.setTypeface(AppUtils.loadBoldFont(context));
        txt_name.setTypeface(AppUtils.loadRegularFont(context));
        tv_log_type.setTypeface(AppUtils.loadBoldFont(context));
        txt_log_type.setTypeface(AppUtils.loadRegularFont(context));
        tv_hostpital.setTypeface(AppUtils.loadBoldFont(context));
        tv_dov.setTypeface(AppUtils.loadBoldFont(context));
        txt_hospital.setTypeface(AppUtils.loadRegularFont(context));
        tv_diagnosis.setTypeface(AppUtils.loadBoldFont(context));
        txt_hospital.setTypeface(AppUtils.loadRegularFont(context));
        txt_dov.setTypeface(AppUtils.loadRegularFont(context));
        tv_remarks.setTypeface(AppUtils.loadBoldFont(context));
        tv_attachment.setTypeface(AppUtils.loadBoldFont(getContext()));
        txt_attachment_desc.setTypeface(AppUtils.loadRegularFont(context));
        tv_attachment_note.setTypeface(AppUtils.loadLightFont(getContext()));
        tv_log_info.setTypeface(AppUtils.loadBoldFont(context));
    }

    /**
     * Watches the three fields that isFormComplete checks. Emptying any one disables submit at
     * once, while filling one enables it only once all three hold text.
     */
    private void addTextWatchers() {
        txt_hospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: with diagnosis and date filled, typing the first hospital letter
                // enables submit; deleting it again disables submit.
                if (txt_hospital.getText().toString().equals("")) {
                    disableSubmit();
                } else {
                    if (isFormComplete()) {
                        enableSubmit();
                    }
                }
            }
        });

        txt_diagnosis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (txt_diagnosis.getText().toString().equals("")) {
                    disableSubmit();
                } else {
                    if (isFormComplete()) {
                        enableSubmit();
                    }
                }
            }
        });

        txt_dov.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (txt_dov.getText().toString().equals("")) {
                    disableSubmit();
                } else {
                    if (isFormComplete()) {
                        enableSubmit();
                    }
                }
            }
        });
    }

    /**
     * Picks a raw JSON resource from the stored language code, falling back to the default file
     * for any other code, and parses it into the shared language object. Callers must run this
     * before anything reads language.
     */
    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (languageCode.equals("SCN")) {
            languageResId = R.raw.languages_scn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.languages_tcn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.languages_my;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.languages_tamil;
        } else {
            languageResId = R.raw.languages;
        }

        // The whole file is read into a string, then mapped by Gson onto LanguageRetunObj. Keys
        // absent from the file leave their getters returning null.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        language = new Gson().fromJson(languageJson, LanguageRetunObj.class);
        bindLetterText();
    }

    /**
     * Offers two sources. The index of the tapped item decides which picker onFileChooserPicked
     * opens.
     */
    private void showFileChooser() {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("CHOOSE FILE");

        String[] fileChooser = new String[2];
        fileChooser[0] = "Image";
        fileChooser[1] = "Document";

        // Index 0 is "Image" and index 1 is "Document", matching the cases in onFileChooserPicked.
        alertDialogBuilder.setItems(fileChooser, (dialogInterface, i) -> onFileChooserPicked(dialogInterface, i));
        alertDialogBuilder.show();
    }

    /**
     * The calls below run in a fixed order. Views are bound first, context is set before
     * applyTypefaces, language is loaded before initData, and initData sets backButton before
     * setClickListeners reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_missed_letter_guarantee, container, false);
        // Binds every @BindView field. Any helper below that touches a view would fail if it ran
        // before this line.
        ButterKnife.bind(this, view);
        // Registers this fragment as the activity's current fragment through a static field.
        MainActivity.currentFragment = this;

        RealmManager realmManager = RealmManager.getInstance();
        cachedMembers.addAll(realmManager.getMemberList());
        userPosition = EncryptedPrefs.getInt(getActivity(), "position");
        appTheme = realmManager.getAppTheme();
        context = this.getContext();
        // Pan mode moves the window instead of resizing it when the keyboard opens over the form.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Loads strings and binds the labels. initData and the toolbar title depend on the
        // language object set here.
        loadLanguage();
        initData();
        disableSubmit();
        // Submit starts disabled before the watchers are attached, so the button stays off until
        // the form fills.
        setClickListeners();
        addTextWatchers();
        setupHospitalList();
        // Tints the button and labels from the stored theme. It runs after disableSubmit, so the
        // tint applies to the disabled background.
        applyTheme();

        // The launcher is registered on every view creation, before any chooser can open.
        // onFileChooserPicked calls filePickerLauncher directly, so moving this later or behind a
        // condition leaves it null at launch time. URIs the picker returns go through
        // onPhotosPicked, which passes them to addAttachment until two attachments are held.
        filePickerLauncher = registerForActivityResult(
            new PickMultipleVisualMedia(5),
            uris -> onPhotosPicked(uris)
        );

        return view;
    }

    /**
     * A progress dialog still showing when the fragment is destroyed is dismissed here, so it does
     * not outlive the screen.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Runs after onCreateView. It reads appTheme without a null check, so a stored theme is
     * required at this point.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each bullet is coloured with the theme's primary colour. The text states the
        // two-attachment and per-file size rules that the attach code enforces.
        String adTerms = "<p style=\"color:#454545;font-size:1rem\">Requirements:</p> "
            + "<font color=\"" + appTheme.getPrimaryColor() + "\">\u25cf</font> A maximum of two attachments per claim<br>"
            + "<font color=\"" + appTheme.getPrimaryColor() + "\">\u25cf</font> Each attachment has a data transfer rate limit of less than or equal to 5MB"
            + "(ie a maximum of 5MB per attachment)<br>"
            + "<font color=\"" + appTheme.getPrimaryColor() + "\">\u25cf</font> The formats are JPEG, PDF and PNG";

        tv_attachment_note.setText(Html.fromHtml(adTerms));
        // Replaces the submit label set in bindLetterText with the one from the history string
        // group.
        btn_submit.setText(language.getLetter_of_guarantee_history().getSubmit());
        txt_copyright.setText(this.language.getFooter().getCopyright());
    }


    /**
     * Replaces the main frame with the history screen. No back-stack entry is added, so Back does
     * not return to this form.
     */
    private void showHistoryFragment() {
        GuaranteeLetterHistoryFragment fragment = new GuaranteeLetterHistoryFragment();
        FragmentTransaction managerTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        managerTransaction.replace(R.id.frame_main, fragment);
        managerTransaction.commit();
    }

    /**
     * The progress dialog stays up until SubmitCallback dismisses it. The actual post happens only
     * after the token request calls back.
     */
    private void submitRequest() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apis = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        // The token callback may run later, so postGLRequest reads the form fields at that moment
        // rather than when submit was tapped.
        AppUtils.requestToken(getContext(), memberType, regTo, (tokenId, isTestEnv) -> {
            postGLRequest(apis, tokenId, isTestEnv);
        });
    }

    /**
     * Handles the member-list reply. Every outcome dismisses the progress dialog first, and each
     * error alert's OK button returns to the home screen.
     */
    private class MemberListCallback implements Callback {
        MemberListCallback() {
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            progressDialog.dismiss();
            AppUtils.showErrorAlert(getContext(), "Error", "Something went wrong, Please Try Again!", language.getCustomTranslation().getOk(), new MemberListFailHomeListener(MemberListCallback.this));
            t.printStackTrace();
        }

        @Override
        public void onResponse(Call call, Response response) {
            progressDialog.dismiss();
            if (response.isSuccessful() && response.body() != null) {
                GLMemberListReturnObj returnObj = (GLMemberListReturnObj) response.body();
                // The status is compared ignoring case, so "OK" and "ok" both count as success.
                // Any other status shows the server's message.
                if (returnObj.getStatus().equalsIgnoreCase("Ok")) {
                    if (glMemberList.size() > 0) {
                        glMemberList.clear();
                    }
                    if (returnObj.getGlMemberList() != null && returnObj.getGlMemberList().size() > 0) {
                        glMemberList.addAll(returnObj.getGlMemberList());
                        // The first member returned becomes the default selection, with its name,
                        // ID, first request type and attachment text shown right away.
                        selectedMember = (GLMemberListReturnObj.GLMemberList) glMemberList.get(0);
                        requestTypes.addAll(selectedMember.getGlrequesttype());
                        if (requestTypes != null && requestTypes.size() > 0) {
                            txt_log_type.setText((CharSequence) requestTypes.get(0));
                        }
                        txt_name.setText(selectedMember.getPatientname());
                        memberId = selectedMember.getMemberID();
                        patientName = selectedMember.getPatientname();

                        txt_attachment_desc.setText(selectedMember.getAttachmentTxt());
                    }
                } else {
                    // Success at the HTTP level with a non-Ok status still leaves the form,
                    // because this listener's OK button goes home.
                    AppUtils.showErrorAlert(getContext(), "Error", returnObj.getMessage(), language.getCustomTranslation().getOk(), new MemberListHomeListener(MemberListCallback.this));
                }
            } else {
                AppUtils.showErrorAlert(getContext(), "Error", "Something went wrong, Please Try Again!", language.getCustomTranslation().getOk(), new MemberListFailHomeListener(MemberListCallback.this));
            }
        }
    }

    /**
     * Both home listeners store the callback but only call goHome when tapped.
     */
    private class MemberListHomeListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberListHomeListener(GuaranteeLetterRequestFragment.MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            goHome();
        }
    }

    private class MemberListFailHomeListener implements DialogInterface.OnClickListener {
        final MemberListCallback callback;

        MemberListFailHomeListener(GuaranteeLetterRequestFragment.MemberListCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            goHome();
        }
    }

    /**
     * Handles the submit reply. The shown alert and its listener depend on the status and message
     * the server returns.
     */
    private class SubmitCallback implements Callback {
        SubmitCallback() {
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            progressDialog.dismiss();
            t.getMessage();
            t.printStackTrace();
            AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", language.getCustomTranslation().getOk(), null);
        }

        @Override
        public void onResponse(Call call, Response response) {
            progressDialog.dismiss();
            // The HTTP-failure branch below dismisses the dialog a second time.
            // ProgressDialog.dismiss on an already dismissed dialog has no effect.
            if (response.isSuccessful()) {
                RequestGLReturnObj returnObj = (RequestGLReturnObj) response.body();
                if (returnObj != null) {
                    // A FAIL status, in any case, shows only an error. With a null or empty
                    // message nothing is shown at all, and the user stays on the form.
                    if (returnObj.getStatus() != null && returnObj.getStatus().equalsIgnoreCase("FAIL")) {
                        if (returnObj.getMessage() != null && !returnObj.getMessage().isEmpty()) {
                            // The message is read as CODE:text, and only the segment after the
                            // first colon is shown. A message without a colon is shown whole.
                            String arrayMessage [] = returnObj.getMessage().split(":");
                            String message = arrayMessage.length > 1 ? arrayMessage[1] : returnObj.getMessage();
                            if (message != null && !message.isEmpty()) {
                                AppUtils.showErrorAlert(getContext(), "Error", message, language.getCustomTranslation().getOk(), null);
                            }
                        }
                    } else{
                        // An exactly empty status is read through the message. A message starting
                        // with MAI_ERR before the colon is an error showing the text after it. Any
                        // other non-empty message counts as success. An empty message shows
                        // nothing.
                        if (returnObj.getStatus() != null && returnObj.getStatus().equals("")) {
                            if (returnObj.getMessage()!= null && !returnObj.getMessage().isEmpty()) {
                                String arrayMessage [] = returnObj.getMessage().split(":");
                                if(arrayMessage[0].equalsIgnoreCase("MAI_ERR")){
                                    String message = arrayMessage[1];
                                    if (message != null && !message.isEmpty()) {
                                        AppUtils.showErrorAlert(getContext(), "Error", arrayMessage[1], language.getCustomTranslation().getOk(), null);
                                    }
                                } else {
                                    AppUtils.showErrorAlert(getContext(), "Success", "Request for Letter of Guarantee is submitted", language.getCustomTranslation().getOk(), new SubmitDismissListener(SubmitCallback.this));
                                }
                            }
                        } else {
                            // Any other status, including null, is treated as a submitted request,
                            // and OK opens the history screen.
                            AppUtils.showErrorAlert(getContext(), "Success", "Request for Letter of Guarantee is submitted", language.getCustomTranslation().getOk(), new SubmitDoneListener(SubmitCallback.this));
                        }
                    }
                } else {
                    AppUtils.showErrorAlert(getContext(), "Error", "Cannot Submit Letter of Guarantee!! Please Try Again Later", language.getCustomTranslation().getOk(), null);
                }
            } else {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "Error", "Something Wrong!! Please Try Again Later", language.getCustomTranslation().getOk(), null);
            }
        }
    }

    /**
     * Both submit listeners ignore their stored callback and open the history screen when tapped.
     */
    private class SubmitDismissListener implements DialogInterface.OnClickListener {
        final SubmitCallback callback;

        SubmitDismissListener(SubmitCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            showHistoryFragment();
        }
    }

    private class SubmitDoneListener implements DialogInterface.OnClickListener {
        final SubmitCallback callback;

        SubmitDoneListener(SubmitCallback callback) {
            this.callback = callback;
        }

        public void onClick(DialogInterface dialogInterface, int i) {
            showHistoryFragment();
        }
    }

    /**
     * Writes the picked date into txt_dov as day/month/year. Setting that text fires the date
     * watcher, which can enable submit.
     */
    private class DatePickedListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months are zero-based, so 1 is added before display. Month index 2 is
            // written as 3.
            setDate(year, month + 1, day);
        }

        public void setDate(int year, int month, int day) {
            // Numbers are not zero-padded. Day 5 and month 3 become "5/3/" followed by the year,
            // which postGLRequest still parses with its dd/MM/yyyy pattern.
            txt_dov.setText(day + "/" + month + "/" + year);
        }
    }

    private class DialogDismissListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * The Yes button of the no-attachment warning closes the dialog and then starts the same
     * submit as the normal path.
     */
    private class ConfirmSubmitListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            submitRequest();
        }
    }

    private class CancelSubmitListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * Any result other than RESULT_OK returns before the switch. Code 9 handles an image result
     * and code 11 a PDF picked through onFileChooserPicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because of this early return, the repeated RESULT_OK check inside case 11 never changes
        // the outcome.
        if(resultCode!=Activity.RESULT_OK){
            return;
        }
        switch (requestCode) {
            // No data means the camera wrote to photoUri, and the file at capturePath is
            // compressed and attached. In this branch a file over the limit is dropped without a
            // warning.
            case 9: {
                if (data == null) {
                    // Both camera values must be set beforehand by whatever started the capture,
                    // or nothing is added.
                    if (photoUri != null && capturePath != null) {
                        String imgPath = compressImage(capturePath, photoUri);
                        File file = new File(imgPath);
                        Uri resizedURI = Uri.fromFile(file);
                        long fileSize = file.length();
                        if (AppUtils.isFileSizeAllowed(fileSize, MAX_FILE)) {
                            rv_attachment.setVisibility(View.VISIBLE);

                            String base64File = FileUtils.toDataUri(getContext(), resizedURI);
                            String fileName = FileUtils.getFileFromUri(getContext(), resizedURI).getName();

                            // Inserting at 0 keeps the newest file first. That decides its txtFile
                            // number when postGLRequest builds the upload map.
                            attachments.add(0, new AttachmentListItem(fileName, resizedURI, base64File));

                            // The first item hands the list to the adapter with setItems. Each
                            // later one only reports an insertion at position 0.
                            if (attachments.size() <= 1) {
                                attachAdapter.setItems(attachments);
                            } else {
                                attachAdapter.notifyItemInserted(0);
                            }

                            if (isFormComplete()) {
                                enableSubmit();
                            }
                        }
                    }
                } else {
                    // A result that carries an action is ignored, and only plain data URIs are
                    // attached.
                    if (data.getAction() != null) {
                        return;
                    }
                    Uri selectedImageUri = data.getData();
                    File file = FileUtils.getFileFromUri(getContext(), selectedImageUri);
                    if (file != null && file.length() > 0) {
                        String imgPath = FileUtils.getPathOrUri(getContext(), selectedImageUri);
                        imgPath = compressImage(imgPath, selectedImageUri);
                        file = new File(imgPath);
                        Uri resizedURI = Uri.fromFile(file);
                        long fileSize = file.length();
                        if (AppUtils.isFileSizeAllowed(fileSize, MAX_FILE)) {
                            rv_attachment.setVisibility(View.VISIBLE);

                            String base64File = FileUtils.toDataUri(getContext(), resizedURI);
                            String fileName = FileUtils.getFileFromUri(getContext(), resizedURI).getName();

                            attachments.add(0, new AttachmentListItem(fileName, resizedURI, base64File));

                            if (attachments.size() <= 1) {
                                attachAdapter.setItems(attachments);
                            } else {
                                attachAdapter.notifyItemInserted(0);
                            }

                            if (isFormComplete()) {
                                enableSubmit();
                            }
                        } else {
                            AppUtils.showErrorAlert(getActivity(), "Warning", language.getAlerts().getFileSizeLimit(), "OK", null);
                        }
                    }
                }
                break;
            }
            // The PDF path reads name and size from the content provider and attaches the original
            // URI without any compression.
            case 11:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                Uri uri = data.getData();
                if (uri != null) {
                    // Only the first row is read, which for an openable URI holds the file's
                    // display name and size.
                    Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null);

                    int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    cursor.moveToFirst();
                    long fileSize = cursor.getLong(sizeIndex);
                    String fileName = cursor.getString(displayName);
                    cursor.close();

                    // Only names ending in ".pdf" or ".PDF" pass. A mixed-case name such as
                    // "report.Pdf" is rejected with the invalid-type toast.
                    if(!fileName.endsWith(".pdf")
                    && !fileName.endsWith(".PDF")) {
                        Toast.makeText(context, language.getAlerts().getInvalidFileType(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // This path uses isSizeWithinLimit, while the image paths use
                    // isFileSizeAllowed. Both are given MAX_FILE.
                    if (AppUtils.isSizeWithinLimit(fileSize, MAX_FILE)) {
                        rv_attachment.setVisibility(View.VISIBLE);
                        String base64File = FileUtils.toDataUri(getContext(), uri);
                        attachments.add(0, new AttachmentListItem(fileName, uri, base64File));
                        if (attachments.size() <= 1) {
                            attachAdapter.setItems(attachments);
                        } else {
                            attachAdapter.notifyItemInserted(0);
                        }
                        if (isFormComplete()) {
                            enableSubmit();
                        }
                    } else {
                        AppUtils.showErrorAlert(getActivity(), "Warning", language.getAlerts().getFileSizeLimit(), "OK", null);
                    }

                }

                break;
        }
    }

    /**
     * Attachments and remarks are not part of this check. Submit can be enabled with no files, and
     * onSubmitClicked then asks for confirmation.
     */
    public boolean isFormComplete() {
        boolean valid = !txt_hospital.getText().toString().isEmpty();
        valid &= !txt_diagnosis.getText().toString().isEmpty();
        valid &= !txt_dov.getText().toString().isEmpty();
        return valid;
    }

    /**
     * Compresses a picked image when it is larger than the 800-pixel bounds, checks the size of
     * the resulting file, and inserts it first in attachments. A URI whose file resolves to null
     * or to zero length is skipped without a message.
     */
    void addAttachment(Uri uri){
        if(uri!=null){
            File file = FileUtils.getFileFromUri(getContext(), uri);
            if (file != null && file.length() > 0) {
                String imgPath = FileUtils.getPathOrUri(getContext(), uri);
                imgPath = compressImage(imgPath, uri);
                file = new File(imgPath);
                Uri resizedURI = Uri.fromFile(file);
                long fileSize = file.length();
                if (AppUtils.isFileSizeAllowed(fileSize, MAX_FILE)) {
                    rv_attachment.setVisibility(View.VISIBLE);

                    String base64File = FileUtils.toDataUri(getContext(), resizedURI);
                    String fileName = FileUtils.getFileFromUri(getContext(), resizedURI).getName();

                    attachments.add(0, new AttachmentListItem(fileName, resizedURI, base64File));

                    if (attachments.size() <= 1) {
                        attachAdapter.setItems(attachments);
                    } else {
                        attachAdapter.notifyItemInserted(0);
                    }

                    if (isFormComplete()) {
                        enableSubmit();
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "Warning", language.getAlerts().getFileSizeLimit(), "OK", null);
                }
            }
        } else {
            // With a null URI the method falls back to the camera capture. As in case 9 of
            // onActivityResult, an oversized capture is dropped without a warning.
            if (photoUri != null && capturePath != null) {
                String imgPath = compressImage(capturePath, photoUri);
                File file = new File(imgPath);
                Uri resizedURI = Uri.fromFile(file);
                long fileSize = file.length();
                if (AppUtils.isFileSizeAllowed(fileSize, MAX_FILE)) {
                    rv_attachment.setVisibility(View.VISIBLE);

                    String base64File = FileUtils.toDataUri(getContext(), resizedURI);
                    String fileName = FileUtils.getFileFromUri(getContext(), resizedURI).getName();

                    attachments.add(0, new AttachmentListItem(fileName, resizedURI, base64File));

                    if (attachments.size() <= 1) {
                        attachAdapter.setItems(attachments);
                    } else {
                        attachAdapter.notifyItemInserted(0);
                    }

                    if (isFormComplete()) {
                        enableSubmit();
                    }
                }
            }
        }
    }

    //region Helpers
    private void onFileChooserPicked(DialogInterface dialogInterface, int i) {
        // Index 0 opens the system photo picker registered in onCreateView. Index 1 opens a PDF
        // chooser whose result arrives in onActivityResult with request code 11.
        switch (i) {
            case 0: // Image
                filePickerLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build());
                break;

            case 1: // Document
                Intent takePdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
                takePdfIntent.setType("application/pdf");
                // The request code 11 here must match the case label in onActivityResult.
                startActivityForResult(takePdfIntent, 11);
                break;
        }
    }

    /**
     * The picker allows up to five selections, but this loop stops once two attachments are held.
     * Holding one and picking three adds only the first, unless its size check fails, in which
     * case the next one is tried.
     */
    private void onPhotosPicked(List<Uri> uris) {
        for (Uri uri : uris) {
            if (attachments.size() >= 2) {
                break;
            }
            Log.d("PhotoPicker", "Selected URI: " + uri.toString());
            addAttachment(uri);
        }
    }

    /**
     * Returns the path of an 800-pixel PNG copy when the image needs shrinking, and otherwise the
     * filePath it was given. Callers treat the returned value as a file path.
     */
    private String compressImage(String filePath, Uri uri) {
        String strMyImagePath = null;
        // Any Throwable during loading, scaling or writing is swallowed. The method then falls
        // back to the original path when no output path had been set yet.
        try {
            Bitmap bitmap = ImageUtils.loadScaledBitmap(uri, maxWidth, maxHeight, ImageUtils.ResizeMode.CROP, getContext());

            // If the cropped load already fits 800 by 800, no file is written and the original
            // path is returned.
            if (bitmap.getWidth() <= 800 && bitmap.getHeight() <= 800) {
                // bmp is already scaled to fit in the square
                bitmap.recycle();
                return filePath;
            }

            Bitmap scaledBitmap = ImageUtils.scaleBitmap(bitmap, maxWidth, maxHeight, ImageUtils.ResizeMode.FIT);
            File myImageFile = new File(getContext().getFilesDir() + "/myTmpDir");
            if (!myImageFile.exists()) {
                myImageFile.mkdir();
            }

            // The output name is the last path segment plus "_compress.png". For example,
            // "/a/b/photo.jpg" becomes "photo.jpg_compress.png" inside filesDir/myTmpDir, so
            // picking the same file again overwrites it.
            String myImageName = filePath.substring(filePath.lastIndexOf("/") + 1) + "_compress.png";

            myImageFile = new File(myImageFile.getAbsolutePath(), myImageName);
            strMyImagePath = myImageFile.getAbsolutePath();

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(myImageFile);
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            scaledBitmap.recycle();
        } catch (Throwable e) {
        }

        // A null path means an exception happened before the output path was set, so the caller
        // receives the original path.
        if (strMyImagePath == null) {
            return filePath;
        }

        return strMyImagePath;
    }

    /**
     * Swaps in the disabled drawable and blocks clicks. It is paired with enableSubmit, which
     * picks the background again.
     */
    private void disableSubmit() {
        btn_submit.setBackgroundResource(R.drawable.button_disabled);
        btn_submit.setEnabled(false);
    }

    /**
     * Uses the clickable drawable only when the theme defines a non-empty primary colour, and the
     * default drawable otherwise.
     */
    private void enableSubmit() {
        btn_submit.setEnabled(true);
        if(appTheme!=null) {
            if(appTheme.getPrimaryColor()!=null && !appTheme.getPrimaryColor().isEmpty()){
                btn_submit.setBackgroundResource(R.drawable.button_clickable);
            } else {
                btn_submit.setBackgroundResource(R.drawable.button_default);
            }
        } else {
            btn_submit.setBackgroundResource(R.drawable.button_default);
        }

    }

    /**
     * Shows the shared progress dialog and asks for a token. requestMemberList runs from the token
     * callback, and MemberListCallback dismisses the dialog.
     */
    private void fetchMemberList() {
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }
        progressDialog.show();
        ApiService apis = RetrofitHelper.getAppRetrofit().create(ApiService.class);
        AppUtils.requestToken(getContext(), memberType, regTo, (tokenId, isTestEnv) -> {
            requestMemberList(apis, tokenId, isTestEnv);
        });
    }

    /**
     * Chooses the key set by memberType: "COSSB" reads the _MY keys, and any other type reads the
     * plain ones. The derived value passed as countryId comes from CryptoUtils.buildEncryptionKey.
     */
    private void requestMemberList(ApiService api, String tokenId, Boolean isTestEnv) {
        String apiKey;
        String apiEncryptionKey;
        String countryId;
        // This call throws if memberType is null, which happens when initData found no stored
        // mobile user.
        if (memberType.equalsIgnoreCase("COSSB")) {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiEncryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            String secretKey = CryptoUtils.getSecretKey("SECRET_KEY_PLACEHOLDER_MY");
            countryId = CryptoUtils.buildEncryptionKey(secretKey, apiEncryptionKey);
        } else {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiEncryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            String secretKey = CryptoUtils.getSecretKey("SECRET_KEY_PLACEHOLDER");
            countryId = CryptoUtils.buildEncryptionKey(secretKey, apiEncryptionKey);
        }
        // In a test environment null is sent in place of the fixed "004" argument. The reply is
        // handled by MemberListCallback.
        Call<GLMemberListReturnObj> call = api.getGLMemberList(tokenId, isTestEnv ? null : "004", regTo, companyId, memberType, apiKey, countryId, "IHP");
        call.enqueue(new MemberListCallback());
    }

    private void onBackClicked(View v) {
        goHome();
    }

    /**
     * Shows nothing until the member list has loaded, so tapping the name field before then does
     * nothing.
     */
    private void showPatientDialog(View v) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
        if (null != glMemberList && glMemberList.size() > 0) {
            android.app.AlertDialog.Builder builderSingle = new android.app.AlertDialog.Builder(getActivity());
            PatientAdapter buttonArrayAdapter = new PatientAdapter(glMemberList);
            // The null item listener leaves row clicks to the title listeners inside
            // PatientAdapter.
            builderSingle.setAdapter(buttonArrayAdapter, null);
            dialog = builderSingle.show();
        }
    }

    /**
     * Shows nothing while requestTypes is empty. Its rows come from the selected member.
     */
    private void showRequestTypeDialog(View v) {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
        if (null != requestTypes && requestTypes.size() > 0) {
            android.app.AlertDialog.Builder builderSingle = new android.app.AlertDialog.Builder(getActivity());
            RequestTypeAdapter buttonArrayAdapter = new RequestTypeAdapter(requestTypes);
            builderSingle.setAdapter(buttonArrayAdapter, null);
            dialog = builderSingle.show();
        }
    }

    /**
     * Opens on the day captured once in setClickListeners, not on a date picked earlier.
     */
    private void showDatePicker(int year, int month, int day, View v) {
        Dialog pickerDialog = new DatePickerDialog(getContext(), android.R.style.Theme_Holo_Light_Dialog, new DatePickedListener(), year, month, day);
        // The transparent window background lets the Holo dialog theme show without the default
        // window frame.
        pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pickerDialog.show();
    }

    private void onAttachClicked(View v) {
        // The two-attachment limit is checked when the chooser is opened, and again in
        // onPhotosPicked for each picked photo.
        if (attachments.size() < 2) {
                showFileChooser();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialog);
            builder.setTitle("Alert");
            builder.setCancelable(false);
            builder.setMessage("A maximum 2 documents are allowed in one submission.\nPlease email us if you have more than 2 documents");
            builder.setPositiveButton("OK", new DialogDismissListener());
            builder.show();
        }
    }

    /**
     * Offline, only a toast is shown. Online, a request with no attachments needs an explicit Yes
     * before it is sent.
     */
    private void onSubmitClicked(View v) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            // True when attachments is null or empty. Both operands of the non-short-circuit OR
            // are evaluated.
            if ((attachments == null) | (attachments != null && attachments.size() < 1)) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialog);
                builder.setTitle("Note");
                builder.setCancelable(false);
                builder.setMessage("You will not be able to upload any supporting documents after this step. Letter of Guarantee without supporting documents will not be processed. Please confirm whether you would like to proceed without any attachments.");
                builder.setPositiveButton("Yes", new ConfirmSubmitListener());
                builder.setNegativeButton("No", new CancelSubmitListener());
                builder.show();
            } else {
                submitRequest();
            }
        } else {
            Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called with the tapped grid position. Removing an item does not hide the grid or re-check
     * the form.
     */
    private void removeAttachment(View v, int position) {
        attachments.remove(position);
        attachAdapter.notifyItemRemoved(position);
        attachAdapter.setItems(attachments);
    }

    /**
     * Reads the form as it is when the token arrives, converts the date and rebuilds the upload
     * map, then posts the request. SubmitCallback handles the reply.
     */
    private void postGLRequest(ApiService api, String tokenId, Boolean isTestEnv) {
        String apiKey;
        String apiEncryptionKey;
        String countryId;
        String dov = "";
        String logType = "";
        String hopName = "";
        String diagnosis = "";
        String remarks = "";
        String reqDate = "";

        if (!txt_dov.getText().toString().isEmpty()) {
            dov = txt_dov.getText().toString();
        }

        if (!txt_log_type.getText().toString().isEmpty()) {
            logType = txt_log_type.getText().toString();
        }

        if (!txt_hospital.getText().toString().isEmpty()) {
            hopName = txt_hospital.getText().toString();
        }

        if (!txt_diagnosis.getText().toString().isEmpty()) {
            diagnosis = txt_diagnosis.getText().toString();
        }

        if (!txt_remarks.getText().toString().isEmpty()) {
            remarks = txt_remarks.getText().toString();
        }

        // Converts "5/3/yyyy" into "05-Mar-yyyy", with Locale.US giving English month names. If
        // parsing fails, reqDate stays empty and is sent empty.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date d = sdf.parse(dov);
            sdf.applyPattern("dd-MMM-yyyy");
            String newDate = sdf.format(d);
            reqDate = newDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Clearing the map first keeps entries from an earlier attempt out of the new request, for
        // example after an attachment was removed.
        if (uploadParams.size() > 0) {
            uploadParams.clear();
        }

        // Two attachments produce txtFile1, txtFileName1, txtFile2 and txtFileName2. txtFile1 is
        // the newest file, because new items are inserted at index 0.
        for (int i = 0; i < attachments.size(); i++) {
            uploadParams.put("txtFile" + (i + 1), ((AttachmentListItem) attachments.get(i)).getFileBase64());
            uploadParams.put("txtFileName" + (i + 1), ((AttachmentListItem) attachments.get(i)).getFileName());
        }

        if (memberType.equalsIgnoreCase("COSSB")) {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY_MY");
            apiEncryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY_MY");
            String secretKey = CryptoUtils.getSecretKey("SECRET_KEY_PLACEHOLDER_MY");
            countryId = CryptoUtils.buildEncryptionKey(secretKey, apiEncryptionKey);
        } else {
            apiKey = EncryptedPrefs.getString(getContext(), "API_KEY");
            apiEncryptionKey = EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY");
            String secretKey = CryptoUtils.getSecretKey("SECRET_KEY_PLACEHOLDER");
            countryId = CryptoUtils.buildEncryptionKey(secretKey, apiEncryptionKey);
        }

        // Sends the member, date, request type, hospital, diagnosis, remarks and files in one
        // call. The fixed "Requested" and the empty string fill their positions in the ApiService
        // signature.
        Call<RequestGLReturnObj> call = api.submitGLRequest(tokenId, isTestEnv ? null : "004", regTo, companyId, memberType, memberId, reqDate, logType, "Requested", hopName, "", diagnosis, remarks, uploadParams, apiKey, countryId, "IHP");
        call.enqueue(new SubmitCallback());
    }

    /**
     * Applies theme colours when they are set. Each non-empty colour string must be in a format
     * that Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    private void applyTheme() {
        if (appTheme != null) {
            if(appTheme.getPrimaryColor()!=null && !appTheme.getPrimaryColor().isEmpty()){
                tv_attachment.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                tv_log_info.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                tv_attachment_note.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
                btn_submit.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                txt_choose_file.getBackground().setColorFilter(Color.parseColor(appTheme.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
            }
            if(appTheme.getFooterBG()!=null && !appTheme.getFooterBG().isEmpty()){
                ln_copyright.setBackgroundColor(Color.parseColor(appTheme.getFooterBG()));
            }
            if(appTheme.getFooterTxt()!=null && !appTheme.getFooterTxt().isEmpty()){
                txt_copyright.setTextColor(Color.parseColor(appTheme.getFooterTxt()));
            }
        }
    }

    /**
     * Connects every control to its handler. It must run after initData, since backButton is found
     * there.
     */
    private void setClickListeners() {
        // The current date is read once here and reused for every date-picker opening.
        // Calendar.MONTH is already zero-based, as DatePickerDialog expects.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        // If setupToolbar could not find the back icon, it stays without a handler.
        if (null != backButton) {
            backButton.setOnClickListener((v) -> {
                onBackClicked(v);
            });
        }

        txt_name.setOnClickListener((v) -> {
            showPatientDialog(v);
        });

        txt_log_type.setOnClickListener((v) -> {
            showRequestTypeDialog(v);
        });

        txt_dov.setOnClickListener((v) -> {
            showDatePicker(year, month, day, v);
        });

        txt_choose_file.setOnClickListener((v) -> {
            onAttachClicked(v);
        });

        btn_submit.setOnClickListener((v) -> {
            onSubmitClicked(v);
        });

        // Any tap on a grid item removes that attachment at once, with no confirmation.
        rv_attachment.addOnItemTouchListener(new RecyclerTapListener(getActivity(), (v, position) -> {
            removeAttachment(v, position);
        }));
    }

    /**
     * Returns to the home screen without adding a back-stack entry. The member-list error alerts
     * and the back icon use it.
     */
    public void goHome() {
        Fragment frag = new HomeFragment();
        // Stores "false" under the "dialog" preference key before leaving the screen.
        EncryptedPrefs.putString(getActivity().getApplicationContext(), prefKey, "false");
        FragmentTransaction managerTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        managerTransaction.replace(R.id.frame_main, frag);
        managerTransaction.commit();
    }
    //endregion
}
