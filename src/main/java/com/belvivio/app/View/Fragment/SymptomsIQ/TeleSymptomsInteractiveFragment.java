/*
 * Shows the first screen of the symptom flow: a wrapped grid of symptom chips beside a free-text
 * box, with Next enabled only while either one holds input. onCreateView reads the arguments, then
 * loads the language file, fonts, click listeners and chips in that order. The chip callbacks keep
 * selectedSymptoms and its comma-joined selectedText current. On Next, onClick joins chips and
 * free text into one answer and builds symptomsPayload, and routeSymptom picks the next page by
 * keyword; screening picks are confirmed in a dialog and resolved through a service-code request
 * before showDoctorsPage. onResume and onHiddenChanged clear the selection when the user comes
 * back.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvivio.app.Data.SymptomAdapter;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.ServiceCodeReturnObj;
import com.belvivio.app.Model.SymptomsInteractive;
import com.belvivio.app.R;
import com.belvivio.app.Rest.ApiService;
import com.belvivio.app.Rest.RetrofitHelper;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.Fragment.TeleDashboardFragment;
import com.belvivio.app.View.Fragment.TeleDoctorsFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry fragment of the symptoms flow.
 * Shows all the selectable symptom chips on a flex layout
 * next to a free-text field. The selected tokens either
 * drive a chain of questions or send the user on to the
 * doctor list.
 *
 */
public class TeleSymptomsInteractiveFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.rc_top_symptoms)
    RecyclerView rc_top_symptoms;
    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;
    @BindView(R.id.tv_question_2)
    TextView tv_question_2;
    @BindView(R.id.tv_topsymptoms)
    TextView tv_topsymptoms;
    @BindView(R.id.textinputlayout_symptoms)
    TextInputLayout textinputlayout_symptoms;
    @BindView(R.id.txt_input_symptoms)

    TextInputEditText txt_input_symptoms;

    /**
     * Created by setupSymptomList and stays null if the chip list was empty, which is why onResume
     * checks it before refreshing.
     */
    SymptomAdapter symptomAdapter;

    Dialog dialog;

    View rootView;
    /**
     * Created lazily on the first service-code request and reused after that; onDestroyView closes
     * it if it is still showing.
     */
    ProgressDialog progressDialog;
    /**
     * Question key of the single payload entry built on Next.
     */
    private String visitReason = "";

    Typeface titleTypeface;
    Typeface bodyTypeface;

    private String userData = "";

    /**
     * Read in onCreateView and sent with the service-code request.
     */
    private String accountToken = "";
    /**
     * Cleared on every Next and set only when requestServiceCode finds a match, so routes other
     * than screening hand an empty code to the doctor list.
     */
    private String serviceCode = "";




    // The full set of options rendered as chips on this screen.
    List allSymptoms = new ArrayList();

     // Tokens the user has picked so far; drives the final dispatch.
    List selectedSymptoms = new ArrayList();
    // Comma-joined form of `selectedSymptoms`.
    String selectedText = "";
    /**
     * Rebuilt by buildSymptomsPayload on each Next and on dialog confirm, then serialized into the
     * symptomsObj argument of the doctor list.
     */
    private com.google.gson.JsonObject symptomsPayload;

    /**
     * Keyword groups checked by routeSymptom in the order vaccination, respiratory, pain, skin,
     * screening, chronic. Each entry is matched as a case-insensitive substring of the joined
     * selection, so the first group with any hit decides the page.
     */
    String[] vaccinationOptions = { "Vaccination Support"};
    String[] respiratoryOptions = { "Cough", "Sore Throat", "Flu", "Fever", "Cough/Cold/Runny nose/Sore throat"};
    String[] painOptions = { "Pain", "Chest Pain", "Abdominal Pain","Diarrhoea" , "Vomiting/Nausea", "Headache", "Neck Pain", "Backache", "Generalised aches", "Joint aches", "Gout"};
    String[] skinOptions = { "Itch/Rash", "Allergy Reaction", "Eczema"};
    String[] screeningOptions = { "Basic Health Screening Review(BHS)", "Executive Health Screening Review(EHS)"};
    String[] chronicOptions = { "Hypertension","Hyperlipidaemia","Ulcers","Constipation", "Asthma"};

    // Question/answer pairs handed on to the next page.
    private String[] questions;
    private String[] answers;
    /**
     * Parsed from the symptomsObj argument when one is passed in.
     */
    private com.google.gson.JsonObject savedPayload;

    /**
     * Set from the pageType argument; onClick sends Cancel and Back to the dashboard for doctor,
     * art and art_fhd, and pops the back stack for any other value.
     */
    private String pageType = "";
    private String symptomsJson = "";



    LanguageRetunObj language;
    /**
     * Forwarded under memberUUID in every bundle this screen builds.
     */
    private String memberUuid = "";

    /**
     * Enables Next while a chip is selected or the free-text field
     * has content; both empty means the Next button stays disabled.
     */
    private final TextWatcher symptomsWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // hasSymptomInput reads the text box directly, so it sees the edit already applied.
            if (hasSymptomInput()) enableNextButton();
            else disableNextButton();
        }
    };




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interactive_tele_symptoms,
                container, false);
        ButterKnife.bind(this, view);
        rootView = view;

        // Pull bundle args.
        if (getArguments() != null) {
            // userData is forwarded unchanged to every page this screen opens.
            userData = getArguments().getString("userData");
            if (getArguments().getString("pageType") != null) {
                pageType = getArguments().getString("pageType");
            }
            if (getArguments().getString("symptomsObj") != null) {
                symptomsJson = getArguments().getString("symptomsObj");

                Gson gsonn = new Gson();

                savedPayload = gsonn.fromJson(symptomsJson, com.google.gson.JsonObject.class);
            }
            if (getArguments().getString("pageType") != null) {
                pageType = getArguments().getString("pageType");
            }

            if(getArguments().get("memberUUID") != null) {
                memberUuid = getArguments().getString("memberUUID");
            }

        }

        // Order matters: getLanguage fills language and the button texts, and setFont sets
        // bodyTypeface, which the chip adapter receives. loadSymptoms reads both, so it must stay
        // last.
        getLanguage();
        setFont();
        setupClickListener();
        loadSymptoms();

        // Applies to the host activity's window, so the pan behaviour stays for other screens
        // shown in the same activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        // Wrapping the hint in small makes it render at a reduced text size.
        txt_input_symptoms.setHint(Html.fromHtml("<small>" + getString(R.string.placeholder_free_text) + "</small>"));

        return view;
    }



    /**
     * Locks Next until the user has provided something — either a chip tap
     * or a non-empty free-text entry. The listener flips the button back on
     * as soon as input appears.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled before the watcher is attached; from then on only the watcher and the
        // chip callbacks change the state.
        disableNextButton();
        txt_input_symptoms.addTextChangedListener(symptomsWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog left over from a request still running when the view goes away.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs whenever selectedText holds something, whether set by chips or by Next. It empties
        // the text box, the selection and the question and answer arrays.
        if(!selectedText.isEmpty()) {
            if(txt_input_symptoms != null) {
                txt_input_symptoms.getText().clear();
            }
            selectedSymptoms.clear();
            selectedText = "";
            questions = new String[]{};
            answers = new String[]{};
            if (symptomAdapter != null) {
                symptomAdapter.notifyDataSetChanged();
            }
        }
    }

    /** showDoctorsPage hides this screen under the doctors, whose back shows it again: a return resets it as onResume does. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResume();
        }
    }

    private void disableNextButton() {
        btn_next.setEnabled(false);
    }

    private void enableNextButton() {
        btn_next.setEnabled(true);
    }

    /**
     * Looks up the service code matching the given symptom and, when one
     * is found, opens the doctor list with it.
     */
    private void requestServiceCode(String symptom) {
        if(progressDialog == null) {
            progressDialog = AppUtils.createProgressDialog(getActivity());
        }
        progressDialog.show();

        ApiService getServiceCodes = RetrofitHelper.getServiceRetrofit().create(ApiService.class);

        String serviceKey = EncryptedPrefs.getString(getContext(), "LIVEFULLER_KEY");

        // Sends a fixed client id, the key stored under LIVEFULLER_KEY and the account token; the
        // response lists the available service codes.
        Call<ServiceCodeReturnObj> call = getServiceCodes.getServiceCodes("YOUR_CLIENT_ID", serviceKey, accountToken);
        call.enqueue(new Callback<ServiceCodeReturnObj>() {

            @Override
            public void onFailure(Call<ServiceCodeReturnObj> call, Throwable t) {
                progressDialog.dismiss();
                AppUtils.showErrorAlert(getActivity(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                t.getMessage();
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ServiceCodeReturnObj> call, Response<ServiceCodeReturnObj> response) {
                progressDialog.dismiss();
                // The fragment may have been detached while the request ran; without an activity,
                // neither the alerts nor the transaction below can run.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    ServiceCodeReturnObj myList = response.body();
                    String successCode = myList.getCode();
                    // Only the SUC_200 code counts as success; any other code shows the server's
                    // own message.
                    if (successCode.equals("SUC_200")) {
                        List<ServiceCodeReturnObj.Data> serviceCodeData = myList.getData();
                        if(serviceCodeData != null && serviceCodeData.size() > 0) {
                            boolean serviceFound = false;
                            String foundServiceCodeID = "";
                            // Inside this loop serviceCode is the list entry, which shadows the
                            // field of the same name. The first entry whose code text appears
                            // inside the symptom name wins, and the loop stops there.
                            for (ServiceCodeReturnObj.Data serviceCode : serviceCodeData) {
                                if (symptom.contains(serviceCode.getServiceCode())) {
                                    serviceFound = true;
                                    foundServiceCodeID = serviceCode.getServiceCode();
                                    break;
                                }
                            }
                            // With no match, the progress dialog is already closed and the screen
                            // stays as it was.
                            if(serviceFound) {
                                // Stored on the field too, and that field value is the code handed
                                // on to the doctor list.
                                serviceCode = foundServiceCodeID;
                                showDoctorsPage(userData, "", symptomsPayload,serviceCode);

                            }
                        }

                    } else {
                        String alertText = myList.getMessage();
                        AppUtils.showErrorAlert(getActivity(), "", alertText, language.getCustomTranslation().getOk(), null);
                    }
                } else {
                    AppUtils.showErrorAlert(getActivity(), "", language.getAlerts().getNoserver(), language.getCustomTranslation().getOk(), null);
                }
            }
        });
    }

    private void popBackStack() {
        FragmentManager fm = getFragmentManager();
        // Takes the most recent back stack entry and pops it inclusively, undoing the transaction
        // that pushed it; the stack needs at least one entry here.
        FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
        fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }



    /**
     * Hands off to TeleDoctorsFragment.
     */
    private void showDoctorsPage(String formattedUserData, String clinicalInfoId, com.google.gson.JsonObject symptomsPayload,String serviceCode) {

        Gson gson = new Gson();
        // Gson writes a null payload as the text null; after any Next the payload has already been
        // built.
        String symptomObjString = gson.toJson(symptomsPayload);

        Bundle data = new Bundle();
        data.putString("userData", formattedUserData);
        data.putString("clinicalInfoId", clinicalInfoId);
        data.putString("symptomsObj", symptomObjString);
        data.putString("serviceCode", serviceCode);
        data.putString("memberUUID", memberUuid);

        Fragment doctorsFragment = new TeleDoctorsFragment();

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        doctorsFragment.setArguments(data);
        // add plus hide keeps this fragment and its state alive under the doctor list. Popping the
        // entry shows it again and triggers onHiddenChanged(false).
        transaction.add(R.id.tele_medic_container, doctorsFragment);
        transaction.hide(this);
        transaction.addToBackStack(TeleSymptomsInteractiveFragment.class.getName());
        // This can run from the network callback after the activity has saved its state, where a
        // plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    private void navigateToDashboard() {
        Bundle data = new Bundle();
        data.putString("userData", userData);
        data.putString("memberUUID", memberUuid);
        data.putString("pageType", "symptom");

        // The dashboard is added over this screen, which stays in the container underneath.
        Fragment dashboardFragment = new TeleDashboardFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        dashboardFragment.setArguments(data);
        transaction.add(R.id.tele_medic_container, dashboardFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Builds the bundle the symptom question pages read: the passed type goes under userData and
     * questions and answers go in as arrays. priority is set to 5 only when criticalValue is 5;
     * any other value leaves the key absent. replace removes this fragment's view, so coming back
     * recreates it through onCreateView and then resets it in onResume.
     */
    private void openSymptomPage(String type, String symptomsId, String[] questions, String[] answers, Fragment page, int criticalValue) {
        Bundle data = new Bundle();
        data.putString("userData", type);
        data.putString("clinicalInfoId", symptomsId);
        data.putStringArray("questions", questions);
        data.putStringArray("answers", answers);
        if(criticalValue == 5){
            data.putInt("priority", 5);
        }

        data.putString("memberUUID", memberUuid);
        page.setArguments(data);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.tele_medic_container, page);
        transaction.addToBackStack(TeleSymptomsInteractiveFragment.class.getName());
        transaction.commit();
    }

    /**
     * Populates the chip list in a fixed, hand-picked order
     */
    private void loadSymptoms() {
        // Cleared first so a repeated call does not duplicate chips. Each item takes the fixed
        // English name, spelled as in the keyword arrays and routeSymptom's checks, then the label
        // from the loaded language file; both flags start false.
        allSymptoms.clear();

        allSymptoms.add(new SymptomsInteractive("Basic Health Screening Review(BHS)",  language.getTelemed().getBhs(),false, false));
        allSymptoms.add(new SymptomsInteractive("Executive Health Screening Review(EHS)",  language.getTelemed().getEhs(),false, false));
        allSymptoms.add(new SymptomsInteractive("Vaccination Support", language.getTelemed().getVaccination_support(), false, false));
        allSymptoms.add(new SymptomsInteractive("Flu",language.getTelemed().getFlu(), false, false));
        allSymptoms.add(new SymptomsInteractive("Cough", language.getTelemed().getCough(),false, false));
        allSymptoms.add(new SymptomsInteractive("Fever", language.getTelemed().getFever(), false, false));
        allSymptoms.add(new SymptomsInteractive("Diarrhoea", language.getTelemed().getDiarrhoea(), false, false));
        allSymptoms.add(new SymptomsInteractive("Sore Throat", language.getTelemed().getSore_throat(), false, false));
        allSymptoms.add(new SymptomsInteractive("Eczema", language.getTelemed().getEczema(), false, false));
        allSymptoms.add(new SymptomsInteractive("Gout", language.getTelemed().getGout(), false, false));
        // Back Pain is not itself a keyword but contains Pain, so it reaches the pain group and
        // then its exact check there.
        allSymptoms.add(new SymptomsInteractive("Back Pain", language.getTelemed().getBack_pain(), false, false));
        allSymptoms.add(new SymptomsInteractive("Asthma",language.getTelemed().getAsthma(), false, false));
        allSymptoms.add(new SymptomsInteractive("Neck Pain", language.getTelemed().getNeck_pain(), false, false));
        allSymptoms.add(new SymptomsInteractive("Allergy Reaction", language.getTelemed().getAllergy_reaction(), false, false));
        allSymptoms.add(new SymptomsInteractive("Pain",language.getTelemed().getPain(), false, false));
        allSymptoms.add(new SymptomsInteractive("Ulcers", language.getTelemed().getUlcers(), false, false));
        allSymptoms.add(new SymptomsInteractive("Constipation",language.getTelemed().getConstipation(), false, false));
        allSymptoms.add(new SymptomsInteractive("Hyperlipidaemia",language.getTelemed().getHyperlipidemia(), false, false));
        allSymptoms.add(new SymptomsInteractive("Itch/Rash",language.getTelemed().getItch_rash(), false, false));
        allSymptoms.add(new SymptomsInteractive("Vomiting/Nausea",language.getTelemed().getVomiting_nausea(), false, false));
        allSymptoms.add(new SymptomsInteractive("Headache",language.getTelemed().getHeadache(), false, false));
        allSymptoms.add(new SymptomsInteractive("Hypertension",language.getTelemed().getHypertension(), false, false));
        allSymptoms.add(new SymptomsInteractive("Generalised aches",language.getTelemed().getGeneralised_aches(), false, false));
        allSymptoms.add(new SymptomsInteractive("Joint aches",language.getTelemed().getJoint_aches(), false, false));
        allSymptoms.add(new SymptomsInteractive("Abdominal Pain",language.getTelemed().getAbdominal_pain(), false, false));
        allSymptoms.add(new SymptomsInteractive("Chest Pain",language.getTelemed().getChest_pain(), false, false));
        setupSymptomList(allSymptoms);
    }

    /**
     * Counts both the joined chip text and the raw text box; after Next, selectedText also
     * includes the free text.
     */
    private boolean hasSymptomInput() {
        boolean hasSelection = !selectedText.isEmpty();
        boolean hasFreeText = !txt_input_symptoms.getText().toString().isEmpty();
        return hasSelection || hasFreeText;
    }

    private void getLanguage(){

        Context mContext = getActivity().getApplicationContext();

        // SCN, TA, MAY and TCN each pick their own raw file; any other stored value falls back to
        // English.
        String languageInPref = EncryptedPrefs.getStringOrDefault(mContext, "LanguagePrefKey");
        int languageRaw = R.raw.language_english;
        if(languageInPref.equals("SCN")){
            languageRaw = R.raw.language_mandarin;
        }
        else if(languageInPref.equals("TA")){
            languageRaw = R.raw.language_tamil;
        }
        else if(languageInPref.equals("MAY")){
            languageRaw = R.raw.language_malay;
        } else if(languageInPref.equals("TCN")){
            languageRaw = R.raw.language_tchinese;
        }
        String langFile = StreamUtils.readStreamToString(getResources().openRawResource(languageRaw));
        Gson gson = new Gson();
        language = gson.fromJson(langFile, LanguageRetunObj.class);

        int languageRawEnglish = R.raw.language_english;

        langFile = StreamUtils.readStreamToString(getResources().openRawResource(languageRawEnglish));
        gson = new Gson();
        LanguageRetunObj defaultLanguage = gson.fromJson(langFile, LanguageRetunObj.class);
        // Taken from the English file, not the display language, so the payload key stays the same
        // whatever language the screen shows.
        visitReason = defaultLanguage.getTelemed().getReasonForYourVisit();


        btn_next.setText(language.getTelemed().getNext_art());
        btn_cancel.setText(language.getTelemed().getCancelButton());
        tvSymptomsTitle.setText(language.getTelemed().getSymptomsCollector());
        tv_question_2.setText(language.getTelemed().getReasonForYourVisit());
    }

    private void setupClickListener() {
        img_back.setOnClickListener(this);
        rc_top_symptoms.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * Wires up the FlexboxLayoutManager + adapter for the chip strip.
     * Selection callbacks rebuild `selectedText` and toggle Next.
     */
    private void setupSymptomList(List incomingSymptoms) {
        // With an empty list, no adapter or layout manager is set and symptomAdapter keeps its
        // previous value.
        if (incomingSymptoms.size() > 0) {
            // The adapter gets a list of its own, so loadSymptoms clearing allSymptoms later
            // leaves it unchanged.
            List filters = new ArrayList();
            filters.clear();
            filters.addAll(incomingSymptoms);

            symptomAdapter = new SymptomAdapter(filters, bodyTypeface,
                    new SymptomAdapter.SymptomListener() {
                @Override
                public void onSymptomSelected(String symptomName) {
                    selectedSymptoms.add(symptomName);
                    String listString = selectedSymptoms.toString();
                    // Joins by trimming the brackets off List.toString: [Fever, Cough] becomes
                    // Fever, Cough, and an empty list [] becomes an empty string.
                    selectedText = listString.substring(listString.indexOf("[") + 1, listString.indexOf("]"));

                    // A selection always leaves selectedText non-empty, so this branch only ever
                    // enables.
                    if (hasSymptomInput()) enableNextButton();

                }

                @Override
                public void onSymptomDeselected(String symptomName) {
                    // remove(Object) drops the first equal entry; removing the last chip while the
                    // text box is empty disables Next.
                    selectedSymptoms.remove(symptomName);
                    String listString = selectedSymptoms.toString();
                    selectedText = listString.substring(listString.indexOf("[") + 1, listString.indexOf("]"));
                    if(!hasSymptomInput()) disableNextButton();
                    else enableNextButton();
                }
            });

            // Rows wrap and items pack from the start, so chips flow left to right at their own
            // widths.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            layoutManager.setAlignItems(AlignItems.FLEX_START);

            rc_top_symptoms.setLayoutManager(layoutManager);
            rc_top_symptoms.setAdapter(symptomAdapter);

        }
    }

    private void setFont(){
        // bodyTypeface holds the bold font and titleTypeface the light one; the regular font is
        // used only for the input and the buttons.
        titleTypeface = AppUtils.loadLightFont(requireContext());
        bodyTypeface = AppUtils.loadBoldFont(requireContext());
        Typeface primaryTypeface = AppUtils.loadRegularFont(requireContext());

        tv_question_2.setTypeface(bodyTypeface);
        tvSymptomsTitle.setTypeface(bodyTypeface);
        tv_topsymptoms.setTypeface(bodyTypeface);
        textinputlayout_symptoms.setTypeface(bodyTypeface);
        txt_input_symptoms.setTypeface(primaryTypeface);
        btn_next.setTypeface(primaryTypeface);
        btn_cancel.setTypeface(primaryTypeface);
    }

    /**
     * Lowercases both sides, so the test is a case-insensitive substring check: free text
     * influenza contains flu and matches the respiratory group. An empty keyword array returns
     * false.
     */
    public static boolean containsAnyKeyword(String text, String[] keywords) {
        for (String s : keywords) {
            if (text.toLowerCase().contains(s.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the question/answer pairs in the payload handed to the next page.
     */
    public void buildSymptomsPayload(String[] symptoms, String[] answers) {
        // Builds a fresh object each time. It iterates over answers.length, so symptoms needs at
        // least as many entries, and a repeated question key keeps the last answer. Example: one
        // question and the answer Cough, Fever give a single property holding Cough, Fever.
        symptomsPayload = new com.google.gson.JsonObject();

        for (int i = 0; i < answers.length; i++) {
            symptomsPayload.addProperty(  symptoms[i], answers[i]);
        }
        DebugLog.log(String.valueOf(symptomsPayload));
    }

    /**
     * Dispatcher for the Next button.
     * Picks the next page from the keywords in the selection; screening
     * picks confirm in a dialog and look up a service code first.
     */
    private void routeSymptom(String tempinput, List selectedSymptoms) {

        // An empty list skips all keyword routing and goes straight to the doctor list.
        if (selectedSymptoms.size() > 0) {
            // Earlier groups win: Vaccination Support, Fever opens the vaccination page, and
            // Fever, Chest Pain takes the respiratory page because Fever is checked before the
            // pain group.
            if (containsAnyKeyword(tempinput, vaccinationOptions)) {
                openSymptomPage(userData, "", questions, answers, new SymptomsVaccinationDate(), 0);
            }
            else if (containsAnyKeyword(tempinput, respiratoryOptions)) {
                openSymptomPage(userData, "", questions, answers, new SymptomsDrugAllergies(), 0);
            }
            else if (containsAnyKeyword(tempinput, painOptions)) {
                // Exact name checks inside the pain group, in this order: Headache, Abdominal Pain
                // opens the duration page because the first test already matches. Pain alone,
                // Vomiting/Nausea or Gout fall through to the general pain page.
                if (selectedSymptoms.contains("Headache") || selectedSymptoms.contains("Backache")|| selectedSymptoms.contains("Generalised aches")|| selectedSymptoms.contains("Joint aches")|| selectedSymptoms.contains("Back Pain")|| selectedSymptoms.contains("Neck Pain")) {
                    openSymptomPage(userData, "", questions, answers, new SymptomsDurationFragment(), 0);
                } else if (selectedSymptoms.contains("Abdominal Pain")){
                    openSymptomPage(userData, "", questions, answers, new SymptomsAbdominalPainFragment(), 0);
                }
                else if (selectedSymptoms.contains("Chest Pain")) {
                    openSymptomPage(userData, "", questions, answers, new SymptomsNearbyClinics(), 0);
                }
                else if (selectedSymptoms.contains("Diarrhoea")) {
                    // Diarrhoea alone goes to the duration page with priority 5.
                    openSymptomPage(userData, "", questions, answers, new SymptomsDurationFragment(), 5);
                }
                else {
                    openSymptomPage(userData, "", questions, answers, new SymptomsPainFragment(), 0);
                }
            }
            else if (containsAnyKeyword(tempinput, skinOptions)) {
                openSymptomPage(userData, "", questions, answers, new SymptomsItch(), 0);
            }
            else if (containsAnyKeyword(tempinput, screeningOptions)) {
                if(getContext() != null) {
                    // The confirm listener reads the dialog field to dismiss it, so the field must
                    // be assigned before show.
                    dialog = AppUtils.createTwoButtonDialog(getContext(), "", language.getTelemed().getHsDialog(), language.getTelemed().getProceed(), language.getTelemed().getCancelButton(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                                // Rebuilds the payload from the same questions and answers just
                                // before the service lookup, whose match passes the payload to the
                                // doctor list.
                                buildSymptomsPayload(questions, answers);
                                // EHS takes precedence when both screening chips are picked.
                                // Otherwise the basic screening is looked up.
                                if(selectedSymptoms.contains("Executive Health Screening Review(EHS)")){
                                    requestServiceCode("Executive Health Screening Review(EHS)");
                                }
                                else{
                                    requestServiceCode("Basic Health Screening Review(BHS)");
                                }

                            }
                        }
                    });
                    dialog.show();
                }
            } else if (containsAnyKeyword(tempinput, chronicOptions)) {
                // Hyperlipidaemia goes to the allergy questions; other chronic picks such as
                // Hypertension or Asthma open the duration page with priority 5.
                if(selectedSymptoms.contains("Hyperlipidaemia")){
                    openSymptomPage(userData, "", questions, answers, new SymptomsDrugAllergies(), 0);
                } else{
                    Bundle symptomBundle = new Bundle();
                    symptomBundle.putInt("priorityType", 5);
                    openSymptomPage(userData, "", questions, answers, new SymptomsDurationFragment(), 5);
                }

            } else {
                // No group matched, for example free text without any keyword: straight to the
                // doctor list with an empty service code.
                showDoctorsPage(userData, "", symptomsPayload,serviceCode);
            }

        } else {
            showDoctorsPage(userData, "", symptomsPayload,serviceCode);
        }

    }


    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        int clickId = v.getId();

        // Cancel and the back arrow share one path.
        if (clickId == R.id.btn_cancel || clickId == R.id.img_back) {
            if(pageType.equals("doctor")){
                navigateToDashboard();
            } else if (pageType.equals("art") || pageType.equals("art_fhd")){
                navigateToDashboard();
            } else {
                popBackStack();
            }

        }
        else if (clickId == R.id.btn_next) {
            // Reset so that a code found in an earlier screening lookup is not handed to a later
            // route.
            serviceCode = "";
            String temp = txt_input_symptoms.getText().toString();
            List selectedSymptoms = new ArrayList(this.selectedSymptoms);
            if(!temp.isEmpty()){
                // The free text becomes one more entry of this Next's copy of selectedSymptoms, so
                // the chips' own list never keeps it. It then takes part in keyword routing and in
                // the answer text, but never equals a chip name in the exact checks.
                selectedSymptoms.add(temp);
            }
            // Joined the same way as in the chip callbacks, now with the free text last: chip
            // Cough plus the text since Monday gives Cough, since Monday.
            String listString = selectedSymptoms.toString();
            selectedText = listString.substring(listString.indexOf("[") + 1, listString.indexOf("]"));

            // One question, the English visit reason, with the whole joined selection as its
            // answer; these arrays also go to every symptom page.
            questions = new String[]{visitReason};
            answers = new String[]{selectedText};
            buildSymptomsPayload(questions, answers);

            // True whenever a chip or text is present, since selectedText now includes both.
            if (hasSymptomInput()) {
                String input = selectedText;

                if (pageType != null && pageType.equals("on_demand")) {
                }
                else {
                    // Routing needs a connection.

                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // Without a connection, only a toast shows and the screen stays as it is.
                        routeSymptom(input, selectedSymptoms);
                    } else {
                        Toast.makeText(getActivity(), language.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                    }

                }
            }


        }
    }
}
