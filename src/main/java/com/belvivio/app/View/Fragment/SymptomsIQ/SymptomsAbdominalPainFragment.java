/*
 * Shows a three-column grid of abdominal pain sites, lets the user pick one or more, and passes
 * the picks on to the duration step of the symptom questionnaire. onCreateView binds the views,
 * applies translated labels from a raw JSON locale file, sets fonts and fills the grid. The
 * adapter callbacks keep selectedSites and its comma-joined selectedText in step and toggle the
 * Next button. Pressing Next appends this screen's question and the selected text to the question
 * and answer arrays from the arguments, then opens SymptomsDurationFragment on top of this one;
 * Back and Cancel both pop the topmost back stack entry.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Data.SitesOfPainAdapter;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.util.ArrayList;
import java.util.List;

public class SymptomsAbdominalPainFragment extends Fragment implements View.OnClickListener {


    /**
     * Site labels fed to the grid, rebuilt from scratch by loadSites.
     */
    List sites = new ArrayList();
    /**
     * Sites the user has ticked, in tick order; both adapter callbacks rebuild selectedText from
     * this list.
     */
    List selectedSites = new ArrayList();
    /**
     * Comma-separated form of selectedSites, for example "A, D"; empty means nothing is selected
     * and makes Next do nothing.
     */
    String selectedText = "";
    SitesOfPainAdapter adapter;
    LanguageRetunObj language;


    /**
     * Filled from the fragment arguments by restoreArguments; userData, clinicalInfoId and
     * memberUUID are forwarded to the next step.
     */
    private String userData = "";
    private String clinicalInfoId = "";
    private String pageType = "";
    private String appointmentId = "";
    /**
     * Set in onCreateView from a string resource and appended to questions when Next is pressed.
     */
    private String questionText = "";
    private String memberUUID="";

    /**
     * Question and answer texts gathered by earlier steps, kept index-aligned; they stay null when
     * the arguments carry none.
     */
    private String[] questions;
    private String[] answers;

    Typeface primaryFont, titleFont, bodyFont;


    @BindView(R.id.tv_question_sites_of_pain)
    TextView tv_question_sites_of_pain;

    @BindView(R.id.txtSubTitle)
    TextView txtSubTitle;

    @BindView(R.id.rc_sites_of_pain)
    RecyclerView rc_sites_of_pain;

    @BindView(R.id.sites_symptoms_title)
    TextView tvSymptomsTitle;

    @BindView(R.id.back_btn)
    ImageView img_back;

    @BindView(R.id.next_btn)
    Button btn_next;

    @BindView(R.id.cancel_btn)
    Button btn_cancel;


    public SymptomsAbdominalPainFragment() {
        // Required empty public constructor
    }


    /**
     * userData and clinicalInfoId are taken as given and may become null. The other keys overwrite
     * their defaults only when present, so a missing one keeps "" or null.
     */
    private void restoreArguments(Bundle args){

            userData = args.getString("userData");
            clinicalInfoId = args.getString("clinicalInfoId");
            if(args.getString("pageType")!=null) {
                pageType = args.getString("pageType");
            }
            if(args.getString("appointmentId")!=null) {
                appointmentId = args.getString("appointmentId");
            }
            if(args.getStringArray("questions")!=null) {
                questions = args.getStringArray("questions");
            }
            if(args.getStringArray("answers")!=null) {
                answers = args.getStringArray("answers");
            }
        if(args.get("memberUUID")!=null){
            memberUUID = args.getString("memberUUID");
        }
    }


    /**
     * Pops the topmost back stack entry, whichever fragment it belongs to, together with
     * everything above it. It needs at least one entry: with an empty stack the index is -1 and
     * the lookup fails.
     */
    private void navigateBack() {
        FragmentManager manager = getFragmentManager();
        FragmentManager.BackStackEntry backEntry = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1);
        manager.popBackStack(backEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    /**
     * Hands the grown arrays to SymptomsDurationFragment, tagged with symptomType "abdominalPain".
     * The new fragment is added over this one, and this one is hidden rather than replaced.
     * Popping the entry named after this class therefore shows this screen again with its fields
     * intact.
     */
    private void navigateToDuration(String userData, String clinicalInfoId,
                                    String[] questions,
                                    String[] answers) {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", clinicalInfoId);
        bundle.putStringArray("questions", questions);
        bundle.putStringArray("answers", answers);
        bundle.putString("symptomType", "abdominalPain");
        bundle.putString("memberUUID",memberUUID);
        Fragment symptomsDurationFragment = new SymptomsDurationFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        symptomsDurationFragment.setArguments(bundle);
        fragmentTransaction.add(R.id.container_frame ,symptomsDurationFragment);
        fragmentTransaction.hide(SymptomsAbdominalPainFragment.this);
        fragmentTransaction.addToBackStack(SymptomsAbdominalPainFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Clearing first keeps repeat calls, such as the one in onResume, from doubling the list.
     */
    private void loadSites(){
        sites.clear();

        sites.add("A"); sites.add("D"); sites.add("G");
        sites.add("B"); sites.add("E"); sites.add("H");
        sites.add("C"); sites.add("F"); sites.add("I");


        setupSitesList(sites);
    }

    /**
     * Unknown keys and the English key both fall back to locale_en. This must run after binding,
     * since it writes to the bound views.
     */
    private void loadLanguage(){
        //Load Preferred Language
        String langKey = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int resID = R.raw.locale_en;

        if(langKey.equals("SCN")){
            resID = R.raw.locale_sc;
        }else if(langKey.equals("TCN")){
            resID = R.raw.locale_tc;
        }else if(langKey.equals("MAY")){
            resID = R.raw.locale_my;
        }else if(langKey.equals("TA")){
            resID = R.raw.locale_ta;
        }
        final java.io.InputStream languageFile = getResources().openRawResource(resID);
        String data = StreamUtils.readStreamToString(languageFile);
        language = new Gson().fromJson(data, LanguageRetunObj.class);

        //Set Translations
        btn_next.setText(language.getTelemed().getNext());
        tvSymptomsTitle.setText(language.getTelemed().getSymptomsCollector());
        tv_question_sites_of_pain.setText(language.getTelemed().getWhereIsThePain());
        btn_cancel.setText(language.getTelemed().getCancelButton());
        txtSubTitle.setText(language.getTelemed().getRateThePain());
    }

    private void setClickListeners(){
        img_back.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_next.setOnClickListener(this);
    }

    /**
     * An empty list leaves the grid untouched. Each call builds a new adapter, which drops any
     * ticks the old one showed; titleFont must already be set by applyTypefaces.
     */
    private void setupSitesList(List list) {
        if (list.size() > 0) {

            // Copies the list into a typed list for the adapter.
            List<String> itemList = new ArrayList<>();
            itemList.clear();
            itemList.addAll(list);

            adapter = new SitesOfPainAdapter(itemList, new SitesOfPainAdapter.PainSiteListener() {
                @Override
                public void onSiteSelected(String site) {
                    // Each selection is appended even if it is already present, and a later
                    // deselect removes only one copy.
                    btn_next.setEnabled(true);
                    selectedSites.add(site);
                    String prefferedSyntoms =selectedSites.toString();
                    // List.toString gives "[A, D]", and the text between the brackets, "A, D",
                    // becomes the answer.
                    selectedText = prefferedSyntoms.substring(prefferedSyntoms.indexOf("[")+1,prefferedSyntoms.indexOf("]"));
                }

                @Override
                public void onSiteDeselected(String site) {
                    selectedSites.remove(site);
                    String prefferedSyntoms =selectedSites.toString();
                    // Removing the last site gives "[]", so selectedText becomes empty and Next is
                    // disabled.
                    selectedText = prefferedSyntoms.substring(prefferedSyntoms.indexOf("[")+1,prefferedSyntoms.indexOf("]"));
                    if(selectedSites.size()<=0) {
                        btn_next.setEnabled(false);
                    }
                }
            }, titleFont);

            // Three columns lay the nine labels out as a 3x3 grid.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

            rc_sites_of_pain.setLayoutManager(layoutManager);

            rc_sites_of_pain.setHasFixedSize(true);
            rc_sites_of_pain.setNestedScrollingEnabled(false);
            rc_sites_of_pain.setAdapter(adapter);
        }
    }

    /**
     * Stores the three fonts in fields so setupSitesList can pass titleFont to the adapter.
     */
    private void applyTypefaces() {
        primaryFont = AppUtils.loadLightFont(requireContext());
        titleFont = AppUtils.loadBoldFont(requireContext());
        bodyFont = AppUtils.loadRegularFont(requireContext());

        tvSymptomsTitle.setTypeface(titleFont);
        txtSubTitle.setTypeface(bodyFont);

        tv_question_sites_of_pain.setTypeface(titleFont);
        btn_next.setTypeface(bodyFont);
        btn_cancel.setTypeface(bodyFont);
    }

    @Override
    public void onClick(View v) {
        // Back and Cancel lead to the same action.
        switch (v.getId()){
            case R.id.back_btn:
                navigateBack();
                break;

            case R.id.cancel_btn:
                navigateBack();
                break;
            case R.id.next_btn:
                // Next does nothing until a site is chosen, which matches the enabled state the
                // adapter callbacks set.
                if(!selectedText.isEmpty()) {
                    //Append questions and answers
                    String[] nextQuestions = AppUtils.appendString(questions, questionText);
                    String[] nextAnswers = AppUtils.appendString(answers, selectedText);

                    //Navigate to next
                    navigateToDuration(userData, clinicalInfoId, nextQuestions, nextAnswers);
                }
                break;
            default:
                    break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_symptoms_abdominal_pain, container, false);
        // Binding must come first, because every helper below touches the bound views.
        ButterKnife.bind(this, view);

        questionText = getString(R.string.question_abdominal_pain);

        loadLanguage();
        setClickListeners();
        applyTypefaces();
        // Runs after applyTypefaces so the adapter receives a loaded titleFont.
        loadSites();

        // Arguments are read last; none of the setup above depends on them.
        if (getArguments() != null) {
            Bundle args = getArguments();
            restoreArguments(args);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //Reset selectedText
        if(!selectedText.isEmpty()){
            selectedText = "";
            selectedSites.clear();
            btn_next.setEnabled(false);
            loadSites();
        }

    }
}
