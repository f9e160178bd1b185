/*
 * Collects a patient's symptoms before a consultation booking continues. On creation it reads the
 * stored patient JSON for the patient id and takes any selected date and time from its arguments,
 * and each resume asks the server for common symptoms and lists them as suggestion tags. Tags move
 * between the selected container and the suggestion container, and typed text becomes a selected
 * tag. The next button sends the selected list for validation, after which the allergies screen is
 * added on top with the date, time and symptoms. One progressDialog field serves both requests and
 * is dismissed when the view goes.
 */
package com.belvivio.app.View.Fragment.DA;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.DA.DAGetPatientReturnObj;
import com.belvivio.app.Model.DA.DASymptomsObj;
import com.belvivio.app.Model.DA.DASymptomsReturnObj;
import com.belvivio.app.Model.DA.DAValidateSymptomsObj;
import com.belvivio.app.Model.DA.DAValidateSymptomsReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DASymptomsFragment extends Fragment {

    /**
     * Behaviour codes for replaceFragment: ADD_BACK_STACK adds the new screen above this one,
     * while REPLACE or any other value swaps the container's content; both push a back stack
     * entry.
     */
    private static final int ADD_BACK_STACK = 0;
    private static final int REPLACE = 1;

    private MainActivity activity;
    private BottomNavigationView bottomNav;
    private Toolbar toolbar;
    private View spacerView;

    @BindView(R.id.imgBackS1)
    ImageView imgBackS1;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.imgCloseS1)
    ImageView imgCloseS1;
    @BindView(R.id.tvTitleSuggestStep1)
    TextView tvTitleSuggestStep1;
    @BindView(R.id.tagSelected)
    TagContainerLayout tagSelected;
    @BindView(R.id.editSymptoms)
    EditText editSymptoms;
    @BindView(R.id.tagSymptoms)
    TagContainerLayout tagSymptoms;
    @BindView(R.id.btn_next)
    TextView btn_next;
    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /**
     * Last fetched common symptoms; its list is kept whole so the tag handlers can tell server
     * suggestions apart from typed entries.
     */
    DASymptomsReturnObj symptomsResult;
    DAGetPatientReturnObj patient;

    private ProgressDialog progressDialog;

    /**
     * An empty string means the value was not supplied, and validation forwards date and time only
     * when they are non-empty.
     */
    private String patientJson = "";
    private String selectedDate = "";
    private String selectedTime = "";
    private String patientId = "";


    private LanguageRetunObj languageModel;

    private void loadLanguage() {
        String languages = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int cur = R.raw.language_en;
        if (languages.equals("SCN")) {
            cur = R.raw.language_cn_simplified;
        } else if (languages.equals("TCN")) {
            cur = R.raw.language_cn_traditional;
        } else if (languages.equals("MAY")) {
            cur = R.raw.language_malay;
        } else if (languages.equals("TA")) {
            cur = R.raw.language_tamil;
        }
        String jsonString = StreamUtils.readStreamToString(getResources().openRawResource(cur));
        Gson gsonHelper = new Gson();
        languageModel = gsonHelper.fromJson(jsonString, LanguageRetunObj.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_da_symtoms, container, false);
        ButterKnife.bind(this, view);

        activity = (MainActivity) getActivity();
        MainActivity.currentFragment = this;

        loadLanguage();

        // The toolbar, spacer and bottom navigation live in the activity, so they are found on the
        // static activity instance rather than in this layout.
        toolbar = MainActivity.instance.findViewById(R.id.toolbar);
        spacerView = MainActivity.instance.findViewById(R.id.spacerView);
        bottomNav = MainActivity.instance.findViewById(R.id.bottom_navigation);

        Gson gsonHelper = new Gson();
        // The patient id stays empty unless the stored JSON exists, is non-empty and carries an
        // id; it is sent with both symptom requests.
        if (AppUtils.getPreference(getContext(), "da_m_get") != null) {
            patientJson = AppUtils.getPreference(getContext(), "da_m_get");
            if (patientJson != null && !patientJson.equals("")) {
                patient = gsonHelper.fromJson(patientJson, DAGetPatientReturnObj.class);
                if (patient.getPatientId() != null) {
                    patientId = patient.getPatientId();
                }
            }
        }

        // Date and time arguments are optional and only overwrite the empty defaults when present.
        Bundle args = getArguments();
        if (args != null) {
            if (args.getString("selectedDate") != null) {
                selectedDate = args.getString("selectedDate");
            }
            if (args.getString("selectedTime") != null) {
                selectedTime = args.getString("selectedTime");
            }
        }

        setupUi();
        onClick();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // languageModel is ready here because onCreateView, which loads it, runs before
        // onViewCreated.
        txt_copyright.setText(languageModel.getFooter().getCopyright());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden on each resume as well as in setupUi, since other screens such as the services
        // screen set the navigation visible.
        hideBottomNav();

        // Suggestions are fetched again on every resume, not only on creation, and each reply
        // rebuilds the suggestion tags.
        fetchCommonSymptoms();

        DebugLog.log("onResume DASymptomsFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismissing here keeps a showing dialog from outliving the view it was opened over.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void hideBottomNav() {
        if (activity != null) {
            if (bottomNav != null) {
                bottomNav.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the activity's logo and hides the spacer only when the activity is known.
     */
    void setupUi() {
        if (activity != null) {
            activity.showLogo();
            if (spacerView != null) {
                spacerView.setVisibility(View.GONE);
            }
        }

        // Tints the step progress bar, and styles selected tags as filled blue chips and
        // suggestions as white chips with a cross image.
        progressbar1.getProgressDrawable().setColorFilter(getResources().getColor(R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);

        tagSelected.setBackgroundColor(Color.TRANSPARENT);
        tagSelected.setTagBackgroundColor(getResources().getColor(R.color.blue));
        tagSelected.setTagBorderColor(getResources().getColor(R.color.blue));
        tagSelected.setTagTextColor(Color.WHITE);
        tagSelected.setCrossColor(Color.WHITE);

        tagSymptoms.setBackgroundColor(Color.TRANSPARENT);
        tagSymptoms.setTagBackgroundColor(Color.WHITE);
        tagSymptoms.setTagBorderColor(Color.WHITE);
        tagSymptoms.setDefaultImageDrawableID(R.drawable.ic_da_tag_cross);

        hideBottomNav();
    }

    private void onClick() {

        imgBackS1.setOnClickListener(DASymptomsFragment.this::goBackClicked);

        imgCloseS1.setOnClickListener(DASymptomsFragment.this::openGeneralPractitioner);

        // Both handlers on the selected container send a tag back to the suggestions only when it
        // came from the server, and always remove it from the selection.
        tagSelected.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

                // The text is read before removeTag, because removal shifts later indices and i
                // would then point at another tag.
                String string = tagSelected.getTagText(i);

                if (symptomsResult != null) {
                    // The test needs an exact entry in the list, so "ache" does not match
                    // "Headache". Nothing is checked before a list has loaded.
                    if (symptomsResult.getSymptoms().contains(string)) {
                        tagSymptoms.addTag(string);
                    }
                }
                // Typed entries that are not in the fetched list are simply dropped when removed.
                tagSelected.removeTag(i);
            }

            @Override
            public void onTagClick(int i, String s) {

                // A plain tap on a selected tag behaves like tapping its cross.
                if (symptomsResult != null) {
                    if (symptomsResult.getSymptoms().contains(s)) {
                        tagSymptoms.addTag(s);
                    }
                }

                tagSelected.removeTag(i);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }
        });

        editSymptoms.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;
                // Only the keyboard's search action is consumed; it moves non-empty text into the
                // selected tags and clears the field, while an empty field is consumed without
                // adding anything.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (DASymptomsFragment.this.editSymptoms.getText().toString().length() > 0) {
                        DASymptomsFragment.this.tagSelected.addTag(DASymptomsFragment.this.editSymptoms.getText().toString());
                        DASymptomsFragment.this.editSymptoms.setText("");
                    }
                    handled = true;
                }

                return handled;
            }
        });

        // A tap on the right-hand drawable adds the typed symptom as a tag
        editSymptoms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable (left, top, right,
                // bottom). A tap counts when x is within the drawable's width of the right edge.
                // For example, field width 1000 and drawable width 48 means x >= 952.
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Needs a right drawable on the field; touches left of it return false so the
                    // EditText still handles cursor placement and focus.
                    if(event.getX() >= (editSymptoms.getWidth() - editSymptoms.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                        if (DASymptomsFragment.this.editSymptoms.getText().toString().length() > 0) {
                            DASymptomsFragment.this.tagSelected.addTag(DASymptomsFragment.this.editSymptoms.getText().toString());
                            DASymptomsFragment.this.editSymptoms.setText("");
                        }

                        return true;
                    }
                }
                return false;
            }
        });

        tagSymptoms.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onSelectedTagDrag(int i, String s) {

            }

            @Override
            public void onTagCrossClick(int i) {

            }

            @Override
            public void onTagClick(int i, String s) {

                // Moves the tapped suggestion into the selection, and the index i removes exactly
                // that tag from the suggestions.
                tagSelected.addTag(s);
                tagSymptoms.removeTag(i);
            }

            @Override
            public void onTagLongClick(int i, String s) {

            }
        });

        btn_next.setOnClickListener(DASymptomsFragment.this::submitSymptoms);
    }


    /**
     * Pops only the newest back stack entry, including itself: with three entries it targets index
     * 2. At least one entry must exist, since an empty stack gives index -1.
     */
    public void goBack() {
        FragmentManager fm = getFragmentManager();
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void fetchCommonSymptoms() {

        // The dialog is created once and reused on later resumes.
        if (progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getContext());
        }

        progressDialog.show();

        // Each call builds a fresh request carrying the patient id, which is empty when no stored
        // patient was found.
        DASymptomsObj symptomsObj = new DASymptomsObj(new DASymptomsObj.Params("IHP", patientId, "GP"), true, "/consult/getCommonSymptoms");

        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        Call<String> call = service.getCommonSymptoms(symptomsObj);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    // The dialog is closed as soon as any successful HTTP reply arrives, before
                    // its body is checked.
                    progressDialog.dismiss();

                    String responseStr = response.body();

                    if (responseStr != null) {

                        // A body without the text symptoms is treated as a connection error rather
                        // than parsed.
                        if (responseStr.contains("symptoms")) {

                            if (symptomsResult != null) {
                                symptomsResult = null;
                            }

                            Gson gsonHelper = new Gson();

                            symptomsResult = gsonHelper.fromJson(responseStr, DASymptomsReturnObj.class);

                            if (symptomsResult != null && symptomsResult.getSymptoms() != null) {
                                // An empty list leaves the current suggestion tags unchanged. The
                                // copy keeps symptomsResult whole while selected tags are removed,
                                // e.g. fetched Fever, Cough, Headache with Cough selected shows
                                // Fever and Headache.
                                if (symptomsResult.getSymptoms().size() > 0) {
                                    List<String> common = new ArrayList<>(symptomsResult.getSymptoms());
                                    common.removeAll(tagSelected.getTags());
                                    tagSymptoms.setTags(common);
                                }
                            }

                        } else {
                            // The same connection error alert covers a missing body and a body
                            // without symptoms.
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageModel.getCustomTranslation().getOk(), null);
                        }
                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageModel.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageModel.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Network or parsing failures close the dialog and show a generic error, and the
                // throwable's message is not shown.
                progressDialog.dismiss();

                String msg = t.getMessage();
                t.printStackTrace();

                AppUtils.showErrorAlert(getContext(), "Error", "Error", languageModel.getCustomTranslation().getOk(), null);
            }
        });
    }

    //Open the General Practitioner
    private void openGeneralPractitioner(View view) {

        // REPLACE swaps out the container's content but still records a back stack entry, so back
        // returns here.
        replaceFragment(new DAGeneralPractitionerFragment(), null, REPLACE);
    }

    private void goBackClicked(View view) {

        goBack();
    }

    private void submitSymptoms(View view) {

        List<String> symptomsList = tagSelected.getTags();

        // Validation needs at least one selected tag, and without a network the request is skipped
        // with a toast.
        if (symptomsList.size() > 0) {
            if (AppUtils.isNetworkAvailable(getContext())) {

                validateSymptoms2(symptomsList);
            } else {
                Toast.makeText(getActivity(), languageModel.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();

            }
        } else {
            // The alert's null listener means it only closes and nothing is sent.
            AppUtils.showErrorAlert(getContext(), "Error", "Please tell us your symptoms", languageModel.getCustomTranslation().getOk(), null);
        }


    }

    //show fragment
    private void showFragment(Fragment fragment, Bundle extraData, int behaviour) {

        replaceFragment(fragment, extraData, behaviour);
    }

    /*
     * Add or replace fragment, depending on behaviour
     *
     * */
    private void replaceFragment(Fragment fragment, Bundle extraData, int behaviour) {

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();


        if (extraData != null) {
            fragment.setArguments(extraData);
        }

        if (behaviour == ADD_BACK_STACK) {
            transaction.add(R.id.content_frame, fragment);
        } else {
            transaction.replace(R.id.content_frame, fragment);
        }

        // Hiding this fragment in the same transaction means popping the entry named after this
        // class reverses both the add or replace and the hide.
        transaction.hide(DASymptomsFragment.this);
        transaction.addToBackStack(DASymptomsFragment.class.getName());

        // Commit the transaction
        transaction.commit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Unlike the fetch, each validation closes any showing dialog and creates a new one, so
     * progressDialog always refers to the latest request's dialog.
     */
    public void validateSymptoms2(final List symptoms) {

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }


        progressDialog = AppUtils.createProgressDialog(getActivity());

        progressDialog.show();

        // The selected tag texts are sent as they are, together with the patient id.
        DAValidateSymptomsObj validateSymptomsObj = new DAValidateSymptomsObj(new DAValidateSymptomsObj.Params(patientId, "GP", symptoms, "IHP"), true, "/consult/validateSymptoms");

        ApiService service = RetrofitHelper.getApiRetrofit().create(ApiService.class);
        Call<String> call = service.validateSymptoms(validateSymptomsObj);
        call.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    progressDialog.dismiss();

                    String responseStr = response.body();

                    if (responseStr != null) {

                        // Only bodies containing showMessage are parsed, and anything else is
                        // reported as a connection error.
                        if (responseStr.contains("showMessage")) {

                            Gson gsonHelper = new Gson();
                            DAValidateSymptomsReturnObj validateSymptomsResponse = gsonHelper.fromJson(responseStr, DAValidateSymptomsReturnObj.class);

                            // When the server asks for a message, it is shown first and the
                            // allergies screen opens only after the alert's button is pressed;
                            // otherwise the screen opens at once with the same bundle.
                            if (validateSymptomsResponse.getShowMessage()) {

                                AppUtils.showErrorAlert(getContext(), "Error", validateSymptomsResponse.getMessage(), languageModel.getCustomTranslation().getOk(),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Bundle bundle = new Bundle();

                                                // Date and time are copied only when set, so the
                                                // next screen sees no key rather than an empty
                                                // value.
                                                if (!selectedDate.equals("")) {
                                                    bundle.putString("selectedDate", selectedDate);
                                                }

                                                if (!selectedTime.equals("")) {
                                                    bundle.putString("selectedTime", selectedTime);
                                                }

                                                // Symptoms travel as a Gson JSON array, e.g.
                                                // ["Fever","Cough"], for the next screen to parse.
                                                bundle.putString("daSymptoms", gsonHelper.toJson(symptoms));

                                                // ADD_BACK_STACK leaves this fragment hidden
                                                // underneath, so back brings the selection back
                                                // unchanged.
                                                showFragment(new DAAllergiesFragment(), bundle, ADD_BACK_STACK);
                                            }
                                        });

                            } else {

                                Bundle bundle = new Bundle();

                                if (!selectedDate.equals("")) {
                                    bundle.putString("selectedDate", selectedDate);
                                }

                                if (!selectedTime.equals("")) {
                                    bundle.putString("selectedTime", selectedTime);
                                }

                                bundle.putString("daSymptoms", gsonHelper.toJson(symptoms));

                                showFragment(new DAAllergiesFragment(), bundle, ADD_BACK_STACK);
                            }
                        } else {
                            AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageModel.getCustomTranslation().getOk(), null);
                        }

                    } else {
                        AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageModel.getCustomTranslation().getOk(), null);
                    }
                } else {
                    progressDialog.dismiss();
                    AppUtils.showErrorAlert(getContext(), "Error", "Connection Error", languageModel.getCustomTranslation().getOk(), null);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Failures close the new dialog and show a generic error without the throwable's
                // message.
                progressDialog.dismiss();

                String msg = t.getMessage();
                t.printStackTrace();

                AppUtils.showErrorAlert(getContext(), "Error", "Error", languageModel.getCustomTranslation().getOk(), null);
            }
        });
    }
}
