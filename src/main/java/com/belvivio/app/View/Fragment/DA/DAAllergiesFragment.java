/*
 * Collects a list of allergies as removable tags, or records that there are none, and forwards it
 * with the symptoms, date and time received from the previous screen to DATakeMedicationFragment.
 * onCreateView binds views, loads the translated strings, copies the incoming arguments into
 * fields and attaches the listeners. onViewCreated then fills the footer and wires the two radio
 * buttons that show or hide the input section. Typed text becomes a tag through the keyboard's
 * search action or a tap on the field's right-hand drawable, and tapping a tag removes it. Moving
 * on adds the next screen over frag_1 and hides this one, so a back press can reveal it again.
 */
package com.belvivio.app.View.Fragment.DA;

import com.google.gson.Gson;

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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.util.List;

public class DAAllergiesFragment extends Fragment {

    /**
     * Set in onCreateView; hideBottomNav and setupViews leave the activity chrome alone while it
     * is null.
     */
    private MainActivity mainActivity;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private View navContainer;
    private BottomNavigationView bottomNav;

    @BindView(R.id.btn_next)
    TextView btn_next;

    @BindView(R.id.imgBackS2)
    ImageView imgBackS2;

    @BindView(R.id.imgCloseS2)
    ImageView imgCloseS2;

    @BindView(R.id.progressbar2)
    ProgressBar progressbar2;

    @BindView(R.id.editAllergies)
    EditText editAllergies;

    @BindView(R.id.tvTitleStep2)
    TextView tvTitleStep2;

    @BindView(R.id.ln_allergies_info)
    LinearLayout ln_allergies_info;

    @BindView(R.id.tvTitleDescriptionStep2)
    TextView tvTitleDescriptionStep2;

    @BindView(R.id.tag_allergies)
    TagContainerLayout tag_allergies;

    @BindView(R.id.rdgAllergies)
    RadioGroup rdgAllergies;

    @BindView(R.id.rcA1)
    RadioButton rcA1;

    @BindView(R.id.rcA2)
    RadioButton rcA2;

    @BindView(R.id.txt_copyright)
    TextView txt_copyright;

    /**
     * Parsed translation table; it must be loaded before onViewCreated and onNextClicked read
     * footer and button text from it.
     */
    private LanguageRetunObj language;

    /**
     * Values carried over from the previous screen's arguments. An empty date or time is left out
     * of the next screen's bundle rather than passed as an empty string.
     */
    private String symptoms = "";
    private String selectedDate  = "";
    private String selectedTime  = "";

    // loads the language json matching the saved language preference
    private void loadLanguage(){
        int languageRes;
        String languagePref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        // Any value other than the four codes falls back to the English file.
        if(languagePref.equals("SCN")){
            languageRes = R.raw.lang_sc;
        }
        else if(languagePref.equals("TCN")){
            languageRes = R.raw.lang_tc;
        }
        else if(languagePref.equals("MAY")){
            languageRes = R.raw.lang_ml;
        }
        else if(languagePref.equals("TA")){
            languageRes = R.raw.lang_ta;
        }
        else{
            languageRes = R.raw.lang_en;
        }

        // The JSON is read and parsed each time the view is created, so a language change shows
        // the next time this screen is built.
        String languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageRes));
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(languageJson, LanguageRetunObj.class);
    }

    private void onBackClicked(View view){
        // Removes the newest back-stack entry, which is the transaction that showed this screen.
        this.popBackStack();
    }

    private void onCloseClicked(View view){
        // Adds the practitioner screen on top; this screen stays hidden on the back stack.
        this.replaceFragment(new DAGeneralPractitionerFragment(), null);
    }

    private void onNextClicked(View view){
        Gson gsonHelper = new Gson();

        // The second radio choice means no allergies. The list is then sent as an empty string and
        // the tag container is ignored, even if it holds tags.
        if(rcA2.isChecked()){
            Bundle bundle = new Bundle();
            if (!selectedDate.equals("")) {
                bundle.putString("selectedDate", selectedDate);
            }

            if (!selectedTime.equals("")) {
                bundle.putString("selectedTime", selectedTime);
            }
            bundle.putString("daSymptoms", symptoms);
            bundle.putString("daAllergies", "");
            this.replaceFragment(new DATakeMedicationFragment(), bundle);
        }
        else{
            // Otherwise at least one tag is required. The tags travel as a JSON array string, e.g.
            // two tags become ["Peanuts","Latex"].
            List<String> allergies = tag_allergies.getTags();
            if(allergies.size() > 0) {
                Bundle bundle = new Bundle();
                if (!selectedDate.equals("")) {
                    bundle.putString("selectedDate", selectedDate);
                }

                if (!selectedTime.equals("")) {
                    bundle.putString("selectedTime", selectedTime);
                }
                bundle.putString("daSymptoms", symptoms);
                bundle.putString("daAllergies", gsonHelper.toJson(allergies));
                this.replaceFragment(new DATakeMedicationFragment(), bundle);
            }
            else{
                // Only the OK button text comes from the translations; the title and message are
                // fixed English.
                AppUtils.showErrorAlert(getContext(), "Error", "Please add at least one allergy", language.getCustomTranslation().getOk(), null);
            }
        }
    }

    private void onClick(){
        // assign listener
        imgBackS2.setOnClickListener(this::onBackClicked);

        imgCloseS2.setOnClickListener(this::onCloseClicked);

        // A plain tap and a tap on the cross both remove the tag at that index; drag and long
        // press do nothing.
        tag_allergies.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagCrossClick(int position) {
                tag_allergies.removeTag(position);
            }

            @Override
            public void onTagClick(int position, String text) {
                tag_allergies.removeTag(position);
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });

        editAllergies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed; other actions return false, so default
                // handling still runs. An empty field is consumed without adding a tag.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(editAllergies.getText().toString().length() > 0) {
                        tag_allergies.addTag(editAllergies.getText().toString());

                        editAllergies.setText("");
                    }

                    handled = true;
                }
                return handled;
            }
        });

        // a tap on the right-hand drawable adds the typed allergy as a tag
        editAllergies.setOnTouchListener((v, e) -> {
            // Index 2 of getCompoundDrawables is the right drawable. A release counts when its x
            // lies within that drawable's width of the right edge, e.g. a 400-pixel field with a
            // 48-pixel icon accepts x from 352. Returning true stops the field's own touch
            // handling for that release.
            if (e.getAction() == MotionEvent.ACTION_UP
                    && e.getX() >= (editAllergies.getWidth() - editAllergies.getCompoundDrawables()[2].getBounds().width())) {
                if(editAllergies.getText().toString().length() > 0) {
                    tag_allergies.addTag(editAllergies.getText().toString());

                    editAllergies.setText("");
                }

                return true;
            }
            return false;
        });

        btn_next.setOnClickListener(this::onNextClicked);
    }

    public void popBackStack() {
        // Pops by the newest entry's id with POP_BACK_STACK_INCLUSIVE, which removes that entry
        // itself; at least one back-stack entry must exist.
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void replaceFragment(Fragment newFragment, Bundle replacementBundle){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if(replacementBundle != null){
            newFragment.setArguments(replacementBundle);
        }
        // add, not replace, keeps this fragment and its entered tags alive under the new one; hide
        // plus addToBackStack lets back restore it.
        transaction.add(R.id.frag_1, newFragment);

        transaction.hide(this);

        transaction.addToBackStack(DAAllergiesFragment.class.getName());
        transaction.commit();
    }

    // hide bottom nav
    void hideBottomNav(){
        if(mainActivity != null){
            if(bottomNav != null){
                bottomNav.setVisibility(View.GONE);
            }
        }
    }

    // setup views
    void setupViews(){
        if(mainActivity != null){
            mainActivity.prepareFragmentLayout();
            if(navContainer != null){
                navContainer.setVisibility(View.GONE);
            }
        }
        // A transparent container with white tags and borders blends the tag list into the form;
        // the nav hiding above and below lets the form fill the screen.
        tag_allergies.setBackgroundColor(Color.TRANSPARENT);
        tag_allergies.setTagBackgroundColor(Color.WHITE);
        tag_allergies.setTagBorderColor(Color.WHITE);
        hideBottomNav();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_ds_fillin, container, false);

        ButterKnife.bind(this, root);
        mainActivity = (MainActivity) getActivity();
        // Chrome views are looked up through the static MainActivity.instance rather than the
        // host, so that instance must be set before this screen opens.
        MainActivity.currentFragment = this;

        // load language
        this.loadLanguage();

        toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.toolbar);
        navContainer = MainActivity.instance.findViewById(R.id.nav_main_section);
        bottomNav = (BottomNavigationView) MainActivity.instance.findViewById(R.id.navigation);

        // Only non-null argument strings replace the empty defaults, so missing keys leave the
        // fields empty.
        Bundle bundle = getArguments();
        if (bundle != null){
            if(bundle.getString("daSymptoms") != null){
                symptoms = bundle.getString("daSymptoms");
            }

            if(bundle.getString("selectedDate") != null){
                selectedDate = bundle.getString("selectedDate");
            }

            if(bundle.getString("selectedTime") != null){
                selectedTime = bundle.getString("selectedTime");
            }
        }

        // setupViews and onClick must run after binding, since they use bound views; setupViews
        // also needs navContainer and bottomNav from above.
        this.setupViews();

        //assign listener
        this.onClick();

        return root;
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
        // Hides the bottom bar again on every resume, so it stays hidden while this screen is
        // shown.
        this.hideBottomNav();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // language is already loaded here because onCreateView runs before onViewCreated.
        txt_copyright.setText(language.getFooter().getCopyright());

        rcA1.setOnCheckedChangeListener(new RadioCheckListener());
        rcA2.setOnCheckedChangeListener(new RadioCheckListener());
    }

    // shows or hides the allergy input section depending on the checked radio button
    class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Reads both buttons' current states instead of the changed flag, so the result is the
            // same whichever button fired. With neither checked, the visibility stays as it was.
            if(rcA1.isChecked()){
                ln_allergies_info.setVisibility(View.VISIBLE);
            }
            else if(rcA2.isChecked()){
                ln_allergies_info.setVisibility(View.GONE);
            }
        }
    }
}
