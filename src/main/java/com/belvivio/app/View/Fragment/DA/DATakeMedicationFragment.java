/*
 * Runs the medication step of a multi-step form: the user says whether they take medication and,
 * if so, enters names that become removable tags. onCreateView binds the views, loads the texts
 * for the chosen language, and reads the member and user identity from the Realm store and
 * preferences. It also copies the earlier answers from the arguments. Pressing next checks the
 * answer, then asks the server for a claimant cap. On an ok status, the earlier answers, the
 * medication value and the serialized response go in a bundle to DAConsultationFragment, which is
 * stacked on top of this fragment while it is hidden.
 */
package com.belvivio.app.View.Fragment.DA;

import logging.DebugLog;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.belvivio.app.Model.DA.DAClaimantCapReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.CryptoUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DATakeMedicationFragment extends Fragment
{
    /**
     * Parsed by loadLanguage in onCreateView and null before that, so the alerts and footer text
     * that read it must run after view creation.
     */
    private LanguageRetunObj language;

    @BindView(R.id.img_back_s3)
    ImageView imgBackS3;
    @BindView(R.id.img_close_s3)
    ImageView imgCloseS3;
    @BindView(R.id.progressbar_3)
    ProgressBar progressbar3;
    @BindView(R.id.tv_title_step_3)
    TextView tvTitleStep3;
    @BindView(R.id.rdg_medication)
    RadioGroup rdgMedication;
    @BindView(R.id.rc_t1)
    RadioButton rcT1;
    @BindView(R.id.rc_t2)
    RadioButton rcT2;
    @BindView(R.id.ln_medication_info)
    LinearLayout ln_medication_info;
    @BindView(R.id.tv_title_description_step_3)
    TextView tvTitleDescriptionStep3;
    @BindView(R.id.edit_medication)
    EditText editMedication;
    @BindView(R.id.tag_medication)
    TagContainerLayout tag_medication;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /**
     * Created on the first submit and reused for later ones; onDestroy dismisses it if it is still
     * showing.
     */
    private ProgressDialog progressDialog;

    /**
     * These four are filled in onCreateView, the last three through MainActivity.instance lookups;
     * the null checks in setBottomNavVisible and resetState cover lookups that found nothing.
     */
    private MainActivity mainActivity;
    private Toolbar toolbar;
    private View overlayView;
    private BottomNavigationView bottomNavigation;

    /**
     * Picks one raw resource by the stored language code and parses it with Gson into language.
     * Any code other than the four listed falls back to the last resource.
     */
    private void loadLanguage() {
        Gson gson = new Gson();
        String languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // Raw JSON resource holding the texts of the chosen language
        int languageFile;
        if (languagePref.equals("SCN")) languageFile = 2131755016;
        else if (languagePref.equals("TCN")) languageFile = 2131755018;
        else if (languagePref.equals("MAY")) languageFile = 2131755015;
        else if (languagePref.equals("TA")) languageFile = 2131755017;
        else languageFile = 2131755014;
        String json = StreamUtils.readStreamToString(getResources().openRawResource(languageFile));
        language = gson.fromJson(json, LanguageRetunObj.class);
    }

    /**
     * Position in members, parsed from the "provider_code" preference; it selects whose member
     * UUID is sent with the request.
     */
    private int providerIndex;
    /**
     * Answers from earlier steps, copied from the arguments in onCreateView. Each stays "" when
     * its key is absent, and submitMedication forwards them to the next step.
     */
    private String symptoms = "", allergies = "", selectedDate = "", selectedTime = "";

    /**
     * daMedication is "" when the user takes no medication, else a JSON array of tag texts; it is
     * passed through unchanged to the next fragment.
     */
    private void submitMedication(String daMedication){
        if (progressDialog == null)
            progressDialog = AppUtils.createProgressDialog(getContext());
        progressDialog.show();

        Calendar calendar = Calendar.getInstance();
        // Gives a four-digit year, a three-letter month and a two-digit day; Locale.US keeps the
        // month abbreviation in English whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
        String formattedDate = sdf.format(calendar.getTime());

        Retrofit retrofit = RetrofitHelper.getAppRetrofit();
        ApiService service = retrofit.create(ApiService.class);

        // The identity values come from onCreateView; any value not found there is sent as "".
        Call<DAClaimantCapReturnObj>call = service.getClaimantCap(regTo,companyId,memberType,memberUuid,formattedDate,
                EncryptedPrefs.getString(getContext(), "API_KEY"),
                encryptedApiKey);

        call.enqueue(new Callback<DAClaimantCapReturnObj>() {
            @Override
            public void onResponse (Call<DAClaimantCapReturnObj> call, Response<DAClaimantCapReturnObj> response){
                // Dismissed first, so the dialog is not left up behind an alert or the next step.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    DAClaimantCapReturnObj claimantCapObj = response.body();
                    if (claimantCapObj.getStatus().equalsIgnoreCase("ok")) {
                        Gson gson = new Gson();
                        // The response object is serialized back to JSON so that the next fragment
                        // can receive the whole object as one string argument.
                        String daClaimantCap = gson.toJson(response.body());
                        Bundle bundle=new Bundle();

                        // The date and time keys are put only when non-empty, so the next fragment
                        // finds them absent, not "", when no earlier step supplied them.
                        if (!selectedDate.equals("")) {
                            bundle.putString("selectedDate", selectedDate);
                        }
                        if (!selectedTime.equals("")) {
                            bundle.putString("selectedTime", selectedTime);
                        }

                        bundle.putString("daSymptoms", symptoms);
                        bundle.putString("daAllergies", allergies);
                        bundle.putString("daMedication", daMedication);
                        bundle.putString("claimantCap", daClaimantCap);
                        replaceFragment(new DAConsultationFragment(),bundle);
                    } else {
                        String message;
                        if (claimantCapObj.getMessage() != null)
                            message = claimantCapObj.getMessage();
                        else
                            message = "Something Wrong!! Please Check Your Form";
                        AppUtils.showErrorAlert(getContext(), "Error",
                                message, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    Gson gson = new Gson();
                    DAClaimantCapReturnObj errorResponse = new DAClaimantCapReturnObj();
                    String message = "Connection Error";
                    try {
                        errorResponse = gson.fromJson(
                                response.errorBody().string(), DAClaimantCapReturnObj.class
                        );
                        // Only the text between the first and second colon is shown; for example,
                        // "E1: Cap reached" becomes " Cap reached", keeping the leading space.
                        // Without a colon, the default "Connection Error" stays.
                        if (errorResponse != null && errorResponse.getMessage().contains(":"))
                            message = errorResponse.getMessage().split(":")[1];
                    } catch (Exception e) {
                        // Unreadable error body: keep the default message
                    }
                    AppUtils.showErrorAlert(getContext(), "Error", message, language.getCustomTranslation().getOk(), null);
                }
            }
            @Override
            public void onFailure(Call<DAClaimantCapReturnObj> call, Throwable throwable) {
                // Network failures land here: the alert has no title and shows the translated
                // no-server text.
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getContext(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                throwable.getMessage();
                throwable.printStackTrace();
            }
        });
    }
    private void onBackClicked(View v) {
        goBack();
    }
    /**
     * Close leaves the flow by stacking DAGeneralPractitionerFragment with no arguments, the same
     * way the next step is stacked, rather than popping this step.
     */
    private void onCloseClicked(View v) {
        replaceFragment(new DAGeneralPractitionerFragment(), null);
    }
    /**
     * The "no" radio sends "" at once. Otherwise, including when neither radio is checked, at
     * least one tag is required; tags "A" and "B" become ["A","B"].
     */
    private void onNextClicked(View v) {
        Gson gson = new Gson();
        String daMedication;

        if (rcT2.isChecked()) {
            daMedication = "";
            submitMedication(daMedication);
        } else {
            List<String> medicationList = tag_medication.getTags();
            if (medicationList.size() > 0) {
                daMedication = gson.toJson(medicationList);
                submitMedication(daMedication);
            } else {
                AppUtils.showErrorAlert(getContext(), "Error",
                        "Please add at least one medication", language.getCustomTranslation().getOk(), null);
            }
        }
    }

    /**
     * Adds rather than replaces: this fragment is hidden but kept with its views and tags. The
     * back stack entry named after this class lets a back press remove the new fragment and show
     * this one again.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        if(bundle!=null)
            fragment.setArguments(bundle);

        ft.add(R.id.da_container, fragment);
        ft.hide(this);
        ft.addToBackStack(DATakeMedicationFragment.class.getName());
        ft.commit();
    }


    /**
     * Wires all input listeners; it must follow ButterKnife.bind, since every view used here is a
     * bound field.
     */
    private void onClick() {
        imgBackS3.setOnClickListener(this::onBackClicked);
        imgCloseS3.setOnClickListener(this::onCloseClicked);
        tag_medication.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // Both a tap on the cross and a tap on the tag itself remove the tag at that
                // position.
                tag_medication.removeTag(position);
            }

            @Override
            public void onTagClick(int position, String text) {
                tag_medication.removeTag(position);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }
        });
        editMedication.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action adds a tag. It is consumed even when the field
                // is empty, in which case nothing is added.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (editMedication.getText().toString().length() > 0) {
                        tag_medication.addTag(editMedication.getText().toString());
                        editMedication.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        // A tap on the right-hand drawable adds the typed text as a tag
        editMedication.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables() is the right-hand drawable, so the
                    // EditText needs one or this line fails. A field width of 1000 with a 48-wide
                    // drawable accepts x of 952 or more.
                    if (event.getX() >= (editMedication.getWidth() - editMedication.getCompoundDrawables()[2]
                            .getBounds().width())) {
                        // An empty field still consumes the tap but adds no tag.
                        if (editMedication.getText().toString().length() > 0) {
                            tag_medication.addTag(editMedication.getText().toString());
                            editMedication.setText("");
                        }
                        return true;
                    }
                }
                // Other touches return false, so the EditText still handles focus, cursor and
                // selection itself.
                return false;
            }
        });
        btn_next.setOnClickListener(this::onNextClicked);
    }

    /**
     * Pops the newest back stack entry by its id. Flag 1 is POP_BACK_STACK_INCLUSIVE, so that
     * entry itself is removed as well as any above it.
     */
    public void goBack(){
        FragmentManager manager = getFragmentManager();
        manager.popBackStack(manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getId(), 1);
    }
    /**
     * GONE, unlike INVISIBLE, frees the bar's layout space; nothing happens when the activity or
     * the bar was not found.
     */
    void setBottomNavVisible(boolean visible) {
        if (mainActivity != null) {
            if (visible) {
                if (bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomNavigation != null) {
                    bottomNavigation.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Sets the screen state this step expects: logo shown, shadow overlay hidden, bottom bar
     * hidden, and a see-through tag container with white tags. tag_medication must already be
     * bound.
     */
    void resetState() {
        if (mainActivity != null) {
            mainActivity.showLogo();
            if (overlayView != null) {
                overlayView.setVisibility(View.GONE);
            }
        }
        tag_medication.setBackgroundColor( Color.TRANSPARENT );
        tag_medication.setTagBackgroundColor( Color.WHITE );
        tag_medication.setTagBorderColor( Color.WHITE );
        setBottomNavVisible(false);
    }

    /**
     * Raw list filled from the stored members in onCreateView and indexed by providerIndex.
     */
    List members = new ArrayList<MemberList>();

    /**
     * Request parameters for the claimant cap call, all "" until onCreateView fills them.
     */
    private String regTo = "", companyId ="", memberType="",memberUuid="", encryptedApiKey = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthdavice_step_3, container, false);
        ButterKnife.bind(this, view);

        mainActivity = (MainActivity) getActivity();
        MainActivity.currentFragment = this;

        // Must run before onViewCreated, which reads the footer text from language.
        loadLanguage();

        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        overlayView = MainActivity.instance.findViewById(R.id.shadow_view);
        bottomNavigation = MainActivity.instance.findViewById(R.id.navigation);

        encryptedApiKey = CryptoUtils.encrypt(CryptoUtils.getKey(), EncryptedPrefs.getString(getContext(), "API_ENCRYPTION_KEY"));
        RealmManager realmManager = RealmManager.getInstance();

        members.addAll(realmManager.getMemberList());
        if (AppUtils.getPreference(getContext(), "provider_code") != null) {
            // For example, a preference of "2" selects the third stored member; its UUID is used
            // only when both the member and its UUID are non-null.
            providerIndex = Integer.parseInt( AppUtils.getPreference(getContext(), "provider_code") );
            MemberList memberList = (MemberList) members.get(providerIndex);
            if (memberList != null && memberList.getMemberUUID() != null)
                memberUuid = memberList.getMemberUUID();
        }
        RealmResults<MobileUser> mobileUserList = realmManager.getMobileUsers();
        // Each stored mobile user overwrites the three values, so with several users the last one
        // wins; with none, the values stay "".
        for (MobileUser mobileUser : mobileUserList) {
            regTo = mobileUser.getRegTo();
            companyId = mobileUser.getCompanyID();
            memberType = mobileUser.getMembertype();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only keys that are present overwrite the "" defaults.
            if (bundle.getString("daSymptoms") != null) {
                symptoms = bundle.getString("daSymptoms");
            }
            if (bundle.getString("daAllergies") != null) {
                allergies = bundle.getString("daAllergies");
            }
            if (bundle.getString("selectedDate") != null) {
                selectedDate = bundle.getString("selectedDate");
            }
            if (bundle.getString("selectedTime") != null) {
                selectedTime = bundle.getString("selectedTime");
            }
        }
        // Runs last, once the views are bound and the activity views have been looked up.
        resetState();
        onClick();
        return view;
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the bottom bar again on every resume, not only at view creation.
        setBottomNavVisible(false);
        DebugLog.log("onResume DATakeMedicationFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Safe to read here because onCreateView has already loaded language.
        txt_copyright.setText( language.getFooter().getCopyright() );

        rcT1.setOnCheckedChangeListener(new MedicationCheckedListener());
        rcT2.setOnCheckedChangeListener(new MedicationCheckedListener());
    }

    /**
     * Reads the current checked state instead of the b argument, so the uncheck and check events
     * of one switch give the same result. The panel is shown for rcT1, hidden for rcT2, and left
     * as it is when neither is checked.
     */
    class MedicationCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (rcT1.isChecked()) {
                ln_medication_info.setVisibility(View.VISIBLE);
            } else if (rcT2.isChecked()) {
                ln_medication_info.setVisibility(View.GONE);
            }
        }
    }
}
