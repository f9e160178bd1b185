/*
 * Shows a pain-rating screen where a bubble seek bar picks a level, and each even step from 0 to
 * 10 sets a face image, a coloured description and the stored painLevel. onCreateView binds views,
 * sets localized texts and fonts, wires the listeners and puts the bar at 2, then reads the
 * history and ids passed in by the previous screen. Next adds the default-language rating question
 * and painLevel as text to the history. It picks the next screen from the shown description and
 * symptomType, while Back and Cancel both undo the latest back-stack transaction.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.SKBubbleSeekBar;
import com.belvivio.app.Utils.StreamUtils;

import java.io.InputStream;

public class SymptomsPainRatingScaleFragment extends Fragment implements View.OnClickListener, SKBubbleSeekBar.OnProgressChangedListener{

    private String[] questions;
    private String[] answers;
    private String userData = "";
    private String clinicalInfoId = "";
    private String pageType = "";
    private String appointmentId = "";
    private String memberUUID = "";

    LanguageRetunObj languageStrings;

    /**
     * Optional argument; only the value abdominalPain, in any letter case, changes where Next
     * leads.
     */
    private String symptomType = "";
    /**
     * Starts at 2 to match the bar position set in bindClickListeners, and changes only when the
     * bar reports an even step.
     */
    private int painLevel = 2;
    /**
     * Pain-rating question in the default language; this, not the on-screen translation, is added
     * to the questions array.
     */
    private String painRatingScaleText ="";

    @BindView(2131298101)
    TextView tvSymptomsTitle;

    @BindView(2131298650)
    TextView txtSubTitle;

    @BindView(2131298535)
    TextView tv_question_pain_rating;

    @BindView(2131296852)
    ImageView imgFace;

    @BindView(2131298855)
    TextView txt_pain_desc;

    @BindView(2131297844)
    SKBubbleSeekBar seekbar_pain;

    @BindView(2131296835)
    ImageView img_back;

    @BindView(2131296724)
    Button btn_next;

    @BindView(2131296711)
    Button btn_cancel;

    Typeface typefaceDefault;
    Typeface typefaceMedium;
    Typeface typefaceBody;

    public SymptomsPainRatingScaleFragment() {

    }

    /**
     * userData and clinicalInfoId become null when absent, while the other keys replace their
     * defaults only when present. This runs after the views are set up and touches none of them,
     * so arguments do not move the bar's start position.
     */
    private void restoreArguments(Bundle args){
        userData = args.getString("userData");
        clinicalInfoId = args.getString("clinicalInfoId");

        if(args.getString("symptomType")!=null)
            symptomType = args.getString("symptomType");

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

        if (args.get("memberUUID") != null) {
            this.memberUUID = args.getString("memberUUID");
        }
    }

    /**
     * Pops the most recent back-stack entry inclusively; when that entry is the one that added
     * this screen, this screen goes away and the screen it hid is shown again.
     */
    private void goBack(){
        FragmentManager fragMgr = getFragmentManager();
        fragMgr.popBackStack(fragMgr.getBackStackEntryAt(fragMgr.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Only userData, clinicalInfoId, the two arrays and memberUUID go into the next bundle. Adding
     * and hiding instead of replacing keeps this screen's view and bar position, and the
     * back-stack entry lets Back undo both steps at once.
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
        transaction.addToBackStack(SymptomsPainRatingScaleFragment.class.getName());
        transaction.commit();
    }

    /**
     * The stored language code selects a raw JSON file (SCN, TCN, MAY or TA, any other code
     * falling back to the default), which Gson parses to fill the title, question and subtitle.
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
        painRatingScaleText =headerStrings.getTelemed().getPainRatingScale();

        btn_next.setText(languageStrings.getTelemed().getNext());

        tvSymptomsTitle.setText(languageStrings.getTelemed().getSymptomsCollector());
        tv_question_pain_rating.setText(languageStrings.getTelemed().getPainRatingScale());
        txtSubTitle.setText(languageStrings.getTelemed().getRateThePain());

    }

    /**
     * Besides the click listeners, this registers the fragment with the seek bar, sets the bar to
     * 2 to match painLevel's default, and enables Next straight away.
     */
    private void bindClickListeners(){
        img_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        seekbar_pain.setOnProgressChangedListener(this);
        seekbar_pain.setProgress(2.0f);
        btn_next.setEnabled(true);
    }

    private void applyTypefaces() {
        typefaceDefault = AppUtils.loadLightFont(requireContext());
        typefaceMedium  = AppUtils.loadBoldFont(requireContext());
        typefaceBody    = AppUtils.loadRegularFont(requireContext());

        tvSymptomsTitle.setTypeface(typefaceMedium);

        txtSubTitle.setTypeface(typefaceBody);

        tv_question_pain_rating.setTypeface(typefaceMedium);
        txt_pain_desc.setTypeface(typefaceMedium);

        btn_next.setTypeface(typefaceBody);
        btn_cancel.setTypeface(typefaceBody);
    }

    /**
     * Only onProgressChanged drives the screen; the settled and finished callbacks do nothing.
     */
    @Override
    public void onProgressSettled(SKBubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

    }

    @Override
    public void onProgressFinished(SKBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

    }

    @Override
    public void onProgressChanged(SKBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // Each even step shows its own face, colour and description
        switch (progress){
            // Odd or out-of-range values match no case, so painLevel, the face and the text keep
            // the last even step; for example, moving from 4 to 5 still records 4.
            case 0:
                painLevel =0;
                imgFace.setImageResource(2131165656);
                txt_pain_desc.setTextColor(getResources().getColor(2131034415));
                txt_pain_desc.setText("No Hurt");
                break;
            case 2:
                painLevel =2;
                imgFace.setImageResource(2131165658);
                txt_pain_desc.setTextColor(getResources().getColor(2131034417));
                txt_pain_desc.setText("Hurts Little Bit");
                break;
            case 4:
                painLevel =4;
                imgFace.setImageResource(2131165659);
                txt_pain_desc.setTextColor(getResources().getColor(2131034418));
                txt_pain_desc.setText("Hurts Little More");
                break;
            case 6:
                painLevel =6;
                imgFace.setImageResource(2131165660);
                txt_pain_desc.setTextColor(getResources().getColor(2131034419));
                txt_pain_desc.setText("Hurts Even More");
                break;
            // Levels 8 and 10 carry the two descriptions that onClick sends straight to
            // SymptomsNearbyClinics.
            case 8:
                painLevel =8;
                imgFace.setImageResource(2131165661);
                txt_pain_desc.setTextColor(getResources().getColor(2131034420));
                txt_pain_desc.setText("Hurts Whole Lot");
                break;
            case 10:
                painLevel =10;
                imgFace.setImageResource(2131165657);
                txt_pain_desc.setTextColor(getResources().getColor(2131034416));
                txt_pain_desc.setText("Hurts Worst");
                break;
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_next:
                // The route is chosen from the shown description rather than from painLevel; each
                // case sets both together, so they agree. An empty description makes Next do
                // nothing.
                String nextVal = txt_pain_desc.getText().toString();
                if(!nextVal.isEmpty()){
                    String[] questions = AppUtils.appendString(this.questions, painRatingScaleText);
                    String[] answers = AppUtils.appendString(this.answers, String.valueOf(painLevel));


                    // For example, with the bar at 8 the description reads Hurts Whole Lot,
                    // answers gains "8" and SymptomsNearbyClinics opens. At 4 with symptomType
                    // abdominalPain, SymptomsAndDuration opens, and at 4 with any other
                    // symptomType, SymptomsSeenDoctor opens.
                    if(nextVal.equalsIgnoreCase("Hurts Whole Lot") || nextVal.equalsIgnoreCase("Hurts Worst")){
                        openNextPage(userData, clinicalInfoId, questions, answers, new SymptomsNearbyClinics());
                    }else if(!symptomType.isEmpty() && symptomType.equalsIgnoreCase("abdominalPain")){
                        openNextPage(userData, clinicalInfoId, questions, answers, new SymptomsAndDuration());
                    }else{
                        openNextPage(userData, clinicalInfoId, questions, answers, new SymptomsSeenDoctor());
                    }


                }
                break;
            // Back and Cancel both call goBack.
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

        View v = inflater.inflate(2131493086, container, false);

        // Views are bound first because each later step sets text, fonts or listeners on them;
        // arguments are read last since none of those steps use them.
        ButterKnife.bind(this, v);
        loadLanguageStrings();
        applyTypefaces();
        bindClickListeners();

        if (getArguments() != null) {
            restoreArguments(getArguments());
        }
        return v;
    }


}
