/*
 * Shows a symptom-collector screen that asks where the pain is, lists six pain sites in a
 * RecyclerView and, on Next, opens a follow-up screen chosen by the picked site. onCreateView
 * binds the views, loads localized text and fonts, and builds the list. It then reads the question
 * and answer history and the ids passed in by the previous screen. A choice reported through
 * onValueSelected is kept in selectedPain. Next adds the default-language question and that choice
 * to the history and hands both arrays, plus userData, clinicalInfoId and memberUUID, to the next
 * fragment; Back and Cancel both undo the latest back-stack transaction.
 */
package com.belvivio.app.View.Fragment.SymptomsIQ;

import com.google.gson.Gson;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Data.PainAdapter;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.SymptomPainItem;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SymptomsPainFragment extends Fragment implements View.OnClickListener, PainAdapter.PainSelectListener {

    /**
     * Question texts and answers collected by earlier screens, held as two arrays that grow in
     * step, one question and one answer per screen.
     */
    private String[] questions;
    private String[] answers;
    private String userData = "";
    private String clinicalInfoId = "";
    private String pageType = "";
    private String appointmentId = "";
    private String memberUUID = "";
    PainAdapter painAdapter;
    LanguageRetunObj languageStrings;
    /**
     * Value last reported by the list adapter; while it is empty, pressing Next does nothing.
     */
    String selectedPain="";
    @BindView(2131298101)
    TextView tvSymptomsTitle;

    @BindView(2131298650)
    TextView txtSubTitle;

    @BindView(2131297539)
    RecyclerView rc_sites_of_pain;

    @BindView(2131298537)
    TextView tv_question_sites_of_pain;

    @BindView(2131296835)
    ImageView img_back;

    @BindView(2131296724)
    Button btn_next;

    @BindView(2131296711)
    Button btn_cancel;

    Typeface typefaceDefault;
    Typeface typefaceMedium;
    Typeface typefaceBody;


    /**
     * Raw list of SymptomPainItem rows handed to PainAdapter, rebuilt from scratch on each
     * loadSymptomItems call.
     */
    List symptomPainItems;

    /**
     * Sites-of-pain question in the default language; this text, not the on-screen translation, is
     * added to the questions array on Next.
     */
    private String sitesOfPainText ="";

    public SymptomsPainFragment() {

    }

    /**
     * userData and clinicalInfoId are copied as given and become null when absent, while the other
     * keys overwrite their field only when present, so an absent key leaves the empty-string
     * default or the previous array.
     */
    private void restoreArguments(Bundle args){
        userData = args.getString("userData");
        clinicalInfoId = args.getString("clinicalInfoId");
        if(args.getString("pageType")!=null)
            pageType = args.getString("pageType");

        if(args.getString("appointmentId")!=null)
            appointmentId = args.getString("appointmentId");

        if(args.getStringArray("questions")!=null ){
            questions = args.getStringArray("questions");
        }


        if(args.getStringArray("answers")!=null){
            answers = args.getStringArray("answers");
        }
        Arrays.asList(answers).size();

        if (args.get("memberUUID") != null) {
            this.memberUUID = args.getString("memberUUID");
        }
    }

    /**
     * Pops the most recent back-stack entry inclusively by its id; when that entry is the one that
     * added this screen, this screen goes away and the screen it hid is shown again.
     */
    private void goBack(){
        FragmentManager fragMgr = getFragmentManager();
        fragMgr.popBackStack(fragMgr.getBackStackEntryAt(fragMgr.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Only userData, clinicalInfoId, the two arrays and memberUUID go into the new bundle. The
     * transaction adds instead of replacing and only hides this fragment, so its view and current
     * selection survive, and addToBackStack lets goBack or system Back undo the add and the hide
     * together.
     */
    private void openNextPage(String userData, String clinicalInfoId, String[] questions, String[] answers, Fragment someFragment ){
        // Create new fragment and transaction

        Bundle args = new Bundle();
        args.putString("userData", userData);
        args.putString("clinicalInfoId", clinicalInfoId);
        args.putStringArray("questions", questions);
        args.putStringArray("answers", answers);
        args.putString("memberUUID", this.memberUUID);

        someFragment.setArguments(args);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.home_container, someFragment);
        transaction.hide(this);
        transaction.addToBackStack(SymptomsPainFragment.class.getName());
        transaction.commit();
    }


    /**
     * Each row pairs a translated label from languageStrings with a fixed English key, and onClick
     * routes by comparing selectedPain with these same English keys, so a key renamed here must be
     * renamed there too; languageStrings has to be loaded first.
     */
    private void loadSymptomItems(){
        symptomPainItems = new ArrayList();
        symptomPainItems.clear();
        symptomPainItems.add(new SymptomPainItem(languageStrings.getTelemed().getHeadache(),"Headache"));
        symptomPainItems.add(new SymptomPainItem(languageStrings.getTelemed().getBackAche(),"Backache"));
        symptomPainItems.add(new SymptomPainItem(languageStrings.getTelemed().getGeneralised_aches(),"Generalised aches"));
        symptomPainItems.add(new SymptomPainItem(languageStrings.getTelemed().getJoint_aches(),"Joint aches"));
        symptomPainItems.add(new SymptomPainItem(languageStrings.getTelemed().getAbdominal_pain(),"Abdominal Pain"));
        symptomPainItems.add(new SymptomPainItem(languageStrings.getTelemed().getChest_pain(),"Chest Pain"));
        setupRecycler(symptomPainItems);
    }

    /**
     * SCN, TCN, MAY and TA each select their own raw JSON resource, and any other stored code
     * falls back to the default file; Gson parses the chosen file into languageStrings, which
     * fills the header, question, subtitle and button texts.
     */
    private void loadLanguageStrings(){
        String selectedLang = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        int selectedRaw = 2131755014;

        if(selectedLang.equals("SCN")){
            selectedRaw=2131755016;
        }else if(selectedLang.equals("TCN")){
            selectedRaw=2131755018;
        }else if(selectedLang.equals("MAY")){
            selectedRaw=2131755015;
        }else if(selectedLang.equals("TA")){
            selectedRaw=2131755017;
        }

        //Loading Language Strings
        InputStream in_s = getResources().openRawResource(selectedRaw);
        String YourData = StreamUtils.readStreamToString(in_s);
        final Gson helper = new Gson();
        languageStrings = helper.fromJson(YourData, LanguageRetunObj.class);

        // The question text stored with the answers always comes from the default language file
        in_s = getResources().openRawResource(2131755014);
        YourData = StreamUtils.readStreamToString(in_s);
        LanguageRetunObj headerStrings = helper.fromJson(YourData, LanguageRetunObj.class);
        // For example, with TA selected the screen shows the TA question text, yet sitesOfPainText
        // holds the default-language one, so the recorded question does not depend on the user's
        // language.
        sitesOfPainText =headerStrings.getTelemed().getSitesOfPain();

        btn_next.setText(languageStrings.getTelemed().getNext());

        tvSymptomsTitle.setText(languageStrings.getTelemed().getSymptomsCollector());
        tv_question_sites_of_pain.setText(languageStrings.getTelemed().getSitesOfPain());
        txtSubTitle.setText(languageStrings.getTelemed().getPleaseCheckWhatapplies());
        btn_cancel.setText(languageStrings.getTelemed().getCancelButton());


    }

    private void bindClickListeners(){
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * An empty list leaves the RecyclerView without an adapter; otherwise the adapter gets the
     * body font and this fragment as its selection listener.
     */
    private void setupRecycler(List list){
        if(list.size()>0){
            painAdapter = new PainAdapter(list,typefaceBody,this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rc_sites_of_pain.setAdapter(painAdapter);
            rc_sites_of_pain.setNestedScrollingEnabled(false);
            rc_sites_of_pain.setHasFixedSize(true);
            rc_sites_of_pain.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * typefaceBody must be set before loadSymptomItems runs, because setupRecycler hands it to
     * PainAdapter.
     */
    private void applyTypefaces() {
        typefaceDefault = AppUtils.loadLightFont(requireContext());
        typefaceMedium  = AppUtils.loadBoldFont(requireContext());
        typefaceBody    = AppUtils.loadRegularFont(requireContext());

        tvSymptomsTitle.setTypeface(typefaceMedium);        // header title
        txtSubTitle.setTypeface(typefaceBody);              // subtitle line
        tv_question_sites_of_pain.setTypeface(typefaceMedium); // question text

        btn_next.setTypeface(typefaceBody);
        btn_cancel.setTypeface(typefaceBody);
    }

    @Override
    public void onValueSelected(String value) {
        this.selectedPain = value;
        btn_next.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_next:
                // Headache, Backache, Generalised aches and Joint aches open
                // SymptomsDurationFragment, Abdominal Pain opens SymptomsAbdominalPainFragment and
                // Chest Pain opens SymptomsNearbyClinics, all matched ignoring case; a value
                // matching none of them opens nothing and the screen stays put.
                if (!selectedPain.isEmpty()) {
                    // These locals shadow the fields, which are never reassigned here. For
                    // example, if selectedPain is "Backache", the forwarded answers end with
                    // "Backache" and SymptomsDurationFragment opens.
                    String[] questions = AppUtils.appendString(this.questions, sitesOfPainText);
                    String[] answers = AppUtils.appendString(this.answers, selectedPain);



                    if (selectedPain.equalsIgnoreCase("Headache") || selectedPain.equalsIgnoreCase("Backache") ||
                            selectedPain.equalsIgnoreCase("Generalised aches") || selectedPain.equalsIgnoreCase("Joint aches")) {
                        openNextPage(userData, clinicalInfoId, questions, answers, new SymptomsDurationFragment());
                    } else if (selectedPain.equalsIgnoreCase("Abdominal Pain")) {
                        // Handle abdominal pain
                        openNextPage(userData, clinicalInfoId, questions, answers, new SymptomsAbdominalPainFragment());
                    } else if (selectedPain.equalsIgnoreCase("Chest Pain")) {
                        // Handle chest pain
                        openNextPage(userData, clinicalInfoId, questions, answers, new SymptomsNearbyClinics());
                    }
                }
                break;
            // Back and Cancel behave the same way, both calling goBack.
            case R.id.img_back:
                goBack();
                break;
            case R.id.btn_cancel:
                goBack();
                break;
            default:
                break;
        }

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(2131493085, container, false);

        ButterKnife.bind(this, v);

        // Order matters: the views must be bound before any text or font is set, languageStrings
        // and typefaceBody must exist before loadSymptomItems builds the adapter, and the
        // arguments are read last because none of the earlier steps use them.
        loadLanguageStrings();
        applyTypefaces();
        bindClickListeners();
        loadSymptomItems();

        if (getArguments() != null) {
            restoreArguments(getArguments());
        }
        return v;
    }

    @Override
    public void onResume(){
        super.onResume();


    }


}
