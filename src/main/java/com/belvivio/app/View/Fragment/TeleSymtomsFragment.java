/*
 * Shows a seven-question symptom form, can refill it from a JSON object passed in the arguments,
 * and sends the answers on as a JSON string to TeleDoctorsFragment. onCreateView binds the views,
 * loads the language strings and the question labels, and wires the back and Next buttons.
 * onViewCreated then restores any saved answers and attaches the listeners that enable Next only
 * while the required fields are filled. The question array is also the set of JSON keys, both for
 * the outgoing map and for reading saved answers, so the labels must match those keys word for
 * word. Tapping Next pairs each question with its answer by index, builds the map, checks the
 * duration field and the network, and then adds the doctors screen over this one.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeleSymtomsFragment extends Fragment {


    /**
     * symptomMap is rebuilt from the form on every Next tap. savedSymptoms holds the answers
     * parsed from the "symptomsObj" argument and stays null when none was passed.
     */
    private com.google.gson.JsonObject symptomMap, savedSymptoms;
    /**
     * Holds the duration choices that DurationAdapter shows; loadQuestions fills it.
     */
    private List durationOptions = new ArrayList<>();

    private String selectedDuration = "";
    /**
     * supplementaryText is overwritten on Next only while the Yes share option is checked.
     * Otherwise it keeps the value from an earlier tap, or its initial value if there was none.
     */
    private String userData = "", pendingNote = "", draftNote = "", pageType = "", supplementaryText = "", lastValue = "";
    /**
     * Question labels that serve as JSON keys; index i pairs with answers[i] in buildSymptomMap.
     */
    private String[] questions;

    @BindView(R.id.rl_supplementary)
    RelativeLayout rl_supplementary;
    @BindView(R.id.rlt_experienced)
    RelativeLayout rlt_experienced;

    @BindView(R.id.txt_experienced)
    TextView txt_experienced;


    private String[] answers;
    private String accountToken;

    @BindView(R.id.txt_reason)
    EditText txt_reason;


    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_consulted)
    TextView tv_consulted;
    @BindView(R.id.tv_pain)
    TextView tv_pain;
    @BindView(R.id.tv_drug_allergies)
    TextView tv_drug_allergies;
    @BindView(R.id.tv_supplementary)
    TextView tv_supplementary;
    @BindView(R.id.tv_experienced)
    TextView tv_experienced;
    @BindView(R.id.tvSymptomsTitle)
    TextView tvSymptomsTitle;
    @BindView(R.id.tv_reason)
    TextView tv_reason;


    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;
    @BindView(R.id.cb4)
    CheckBox cb4;
    @BindView(R.id.rs1)
    RadioButton rs1;
    @BindView(R.id.rs2)
    RadioButton rs2;
    @BindView(R.id.fm_next)
    Button fm_next;

    @BindView(R.id.txt_drug_allergies)
    EditText txt_drug_allergies;
    @BindView(R.id.txt_supplementary)
    EditText txt_supplementary;


    @BindView(R.id.separator4)
    View separator4;

    @BindView(R.id.radioConsulted)
    RadioGroup radioConsulted;
    @BindView(R.id.radioPain)
    RadioGroup radioPain;
    @BindView(R.id.radioShare)
    RadioGroup radioShare;
    @BindView(R.id.imgBackST)
    ImageView imgBackST;
    /**
     * Kept so that a tap on a row inside DurationAdapter can close the dialog that holds it.
     */
    private AlertDialog durationDialog;

    private RadioButton consultedButton, painButton, shareButton;
    private String symptomsJson = "";
    private ProgressDialog progressDialog;
    int languageResId;
    private String placeholder = "", languageCode;
    private LanguageRetunObj languageStrings;
    private String languageJson;
    Context context;


    /**
     * Listens for changes and enables the Next button only when all fields are valid.
     */
    private final TextWatcher supplementaryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Duration and reason must both be non-empty, and the supplementary text must also be
            // non-empty while Yes is checked. For example, reason "Cough", duration "1-3 days" and
            // Yes with an empty box leave Next disabled.
            if (txt_experienced.getText().toString().length() == 0 || txt_reason.getText().toString().length() == 0 || (txt_supplementary.getText().toString().length() == 0 && rs1.isChecked()))
                disableNextButton();
            else
                enableNextButton();
        }
    };

    /**
     * Loads the language JSON file for the language stored in preferences.
     */
    private void loadLanguage() {
        languageCode = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        // Any code other than the four listed below selects the English file.
        if (languageCode.equals("SCN")) {
            languageResId = R.raw.native_scn;
        } else if (languageCode.equals("TCN")) {
            languageResId = R.raw.native_tcn;
        } else if (languageCode.equals("MAY")) {
            languageResId = R.raw.native_may;
        } else if (languageCode.equals("TA")) {
            languageResId = R.raw.native_ta;
        } else languageResId = R.raw.native_en;
        // The whole raw resource is read into one string, and Gson maps it onto LanguageRetunObj.
        // Its telemed and alerts sections supply the Next label and the no-internet toast.
        languageJson = StreamUtils.readStreamToString(getResources().openRawResource(languageResId));
        languageStrings = new com.google.gson.Gson().fromJson(languageJson, LanguageRetunObj.class);
        // fm_next must already be bound, so this method has to run after ButterKnife.bind.
        fm_next.setText(languageStrings.getTelemed().getNext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_symtoms, container, false);
        // Binding must happen before loadLanguage, because loadLanguage writes to fm_next.
        ButterKnife.bind(this, view);

        context = getContext();
        loadLanguage();

        // Adjust layout when keyboard is shown
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Fetch account token from preferences
        accountToken = EncryptedPrefs.getStringOrDefault(getActivity(), "accountToken");

        // Handle arguments passed to fragment
        Bundle arguments = getArguments();
        if (arguments != null) {
            // userData is passed on unchanged to whichever screen comes next.
            userData = arguments.getString("userData");

            // pageType keeps its default unless the argument is given; only the value "doctor"
            // changes what the back button does.
            if (arguments.getString("pageType") != null) {
                pageType = arguments.getString("pageType");
            }
            if (arguments.getString("symptomsObj") != null) {
                symptomsJson = arguments.getString("symptomsObj");
                // Parsed here so that onViewCreated, which runs after this method returns, can
                // refill the form from it.
                savedSymptoms = new com.google.gson.Gson().fromJson(symptomsJson, com.google.gson.JsonObject.class);
            }
        }

        // Must run before Next can be tapped, because the click handler indexes questions.
        loadQuestions();

        // Set experienced value
        rlt_experienced.setOnClickListener(v -> showDurationDialog(v));

        // Back navigation
        imgBackST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "doctor" opens the dashboard as a new screen with pageType "symptom"; any other
                // value pops the back stack instead.
                if (pageType.equals("doctor")) {
                    navigateToDashboard();
                } else {
                    goBack();
                }
            }
        });

        fm_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each button is looked up from its group's checked id. When nothing is checked
                // the id is -1, findViewById returns null and that answer becomes "".
                consultedButton = view.findViewById(radioConsulted.getCheckedRadioButtonId());
                painButton = view.findViewById(radioPain.getCheckedRadioButtonId());
                shareButton = view.findViewById(radioShare.getCheckedRadioButtonId());

                if (rs1.isChecked())
                    supplementaryText = txt_supplementary.getText().toString();

                // The order must follow questions: reason, duration, consulted, pain, allergies,
                // share, supplementary. For example, reason "Fever" with no pain choice gives the
                // pair "How much pain are you currently experiencing?" -> "".
                answers = new String[]{txt_reason.getText().toString(), txt_experienced.getText().toString(), consultedButton != null ? consultedButton.getText().toString() : "", painButton != null ? painButton.getText().toString() : "", txt_drug_allergies.getText().toString(), shareButton != null ? shareButton.getText().toString() : "", supplementaryText};

                // The map is built before validation, so symptomMap is refreshed even when the
                // checks below stop the navigation.
                buildSymptomMap(questions, answers);

                if (validateExperienced()) {
                    if (AppUtils.isNetworkAvailable(getContext())) {
                        // The empty string is stored as the "clinicalInfoId" argument of the
                        // doctors screen.
                        navigateToDoctors(userData, "", symptomMap);
                    } else {
                        Toast.makeText(getActivity(), languageStrings.getAlerts().getNointernet(), Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the progress dialog if one is showing, so it does not outlive the view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Handles initial UI state once the fragment view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Next starts disabled; the listeners attached at the end of this method keep it in step
        // from then on.
        disableNextButton();

        if (savedSymptoms != null) {

            // Restored answers count as complete. The watchers are attached only after the setText
            // calls below, so those calls do not re-run the check.
            enableNextButton();

            // The keys are the same strings as in questions, so answers built by this screen can
            // be read back here.
            if (savedSymptoms.get("What is the reason for your visit?") != null) {
                txt_reason.setText("" + savedSymptoms.get("What is the reason for your visit?").getAsString());
            }
            if (savedSymptoms.get("How long have you experienced these symptoms?") != null) {
                txt_experienced.setText("" + savedSymptoms.get("How long have you experienced these symptoms?").getAsString());

            }
            if (savedSymptoms.get("Have you consulted a doctor about these symptoms before?") != null) {
                String consulted = "" + savedSymptoms.get("Have you consulted a doctor about these symptoms before?").getAsString();
                // Matching ignores case: "yes" checks the first child and "no" the second, and any
                // other value leaves the group unchanged. This relies on the radio buttons being
                // the group's direct children in that order.
                if (consulted.equalsIgnoreCase("yes")) {
                    RadioButton rb = (RadioButton) radioConsulted.getChildAt(0);
                    rb.setChecked(true);
                } else if (consulted.equalsIgnoreCase("no")) {
                    RadioButton rb = (RadioButton) radioConsulted.getChildAt(1);
                    rb.setChecked(true);
                }


            }
            if (savedSymptoms.get("How much pain are you currently experiencing?") != null) {
                String pain = "" + savedSymptoms.get("How much pain are you currently experiencing?").getAsString();
                // Pain levels map to child indexes: none 0, mild 1, moderate 2, severe 3. Any
                // other value checks nothing.
                if (pain.equalsIgnoreCase("none")) {
                    RadioButton rb = (RadioButton) radioPain.getChildAt(0);
                    rb.setChecked(true);
                } else if (pain.equalsIgnoreCase("mild")) {
                    RadioButton rb = (RadioButton) radioPain.getChildAt(1);
                    rb.setChecked(true);
                } else if (pain.equalsIgnoreCase("moderate")) {
                    RadioButton rb = (RadioButton) radioPain.getChildAt(2);
                    rb.setChecked(true);
                } else if (pain.equalsIgnoreCase("severe")) {
                    RadioButton rb = (RadioButton) radioPain.getChildAt(3);
                    rb.setChecked(true);
                }

            }
            if (savedSymptoms.get("Do you have any drug allergies?") != null) {
                txt_drug_allergies.setText("" + savedSymptoms.get("Do you have any drug allergies?").getAsString());
            }
            if (savedSymptoms.get("Would you like to share more details?") != null) {
                String detail = "" + savedSymptoms.get("Would you like to share more details?").getAsString();

                if (detail.equalsIgnoreCase("yes")) {
                    RadioButton rb = (RadioButton) radioShare.getChildAt(0);
                    rb.setChecked(true);
                } else if (detail.equalsIgnoreCase("no")) {
                    RadioButton rb = (RadioButton) radioShare.getChildAt(1);
                    rb.setChecked(true);
                }

            }
            // The supplementary text is restored whatever the saved share answer was.
            if (savedSymptoms.get("Supplementary info") != null) {
                txt_supplementary.setText("" + savedSymptoms.get("Supplementary info").getAsString());
            }
        }


        // Listener for "Yes/No" radio toggle
        class SupplementaryToggleListener implements CompoundButton.OnCheckedChangeListener {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both radio buttons share this listener. It reads the current checked state
                // instead of isChecked, so a switch that unchecks one and checks the other ends on
                // the final state.
                if (rs1.isChecked()) {
                    // If "Yes" selected, show supplementary question
                    separator4.setVisibility(View.VISIBLE);
                    tv_supplementary.setVisibility(View.VISIBLE);
                    rl_supplementary.setVisibility(View.VISIBLE);

                    // While Yes is checked, the supplementary box also takes part in the Next
                    // check.
                    txt_supplementary.addTextChangedListener(supplementaryWatcher);

                    if (txt_experienced.getText().toString().length() == 0 || txt_reason.getText().toString().length() == 0 || (txt_supplementary.getText().toString().length() == 0 && rs1.isChecked()))
                        disableNextButton();
                    else
                        enableNextButton();

                } else if (rs2.isChecked()) {

                    // If "No" selected, hide supplementary question
                    separator4.setVisibility(View.GONE);
                    tv_supplementary.setVisibility(View.GONE);
                    rl_supplementary.setVisibility(View.GONE);
                    // With No checked, the supplementary box stops affecting Next, and the check
                    // below leaves it out.
                    txt_supplementary.removeTextChangedListener(supplementaryWatcher);
                    if (txt_experienced.getText().toString().length() == 0 || txt_reason.getText().toString().length() == 0)
                        disableNextButton();
                    else enableNextButton();
                }
            }
        }

        // Attached after the restore above, so restoring the share answer does not run this
        // listener.
        rs1.setOnCheckedChangeListener(new SupplementaryToggleListener());
        rs2.setOnCheckedChangeListener(new SupplementaryToggleListener());

        // All three text fields share one watcher, so typing in any of them re-evaluates the Next
        // button.
        txt_reason.addTextChangedListener(supplementaryWatcher);
        txt_experienced.addTextChangedListener(supplementaryWatcher);
        txt_supplementary.addTextChangedListener(supplementaryWatcher);
    }

    private void disableNextButton() {
        // Background and enabled state change together, so the button's look matches whether it
        // accepts taps.
        fm_next.setBackgroundResource(R.drawable.gray_button);
        fm_next.setEnabled(false);
    }

    private void enableNextButton() {
        fm_next.setEnabled(true);
        fm_next.setBackgroundResource(R.drawable.green_button);
    }

    /**
     * Pairs labels[i] with values[i] for each index of values, so labels must be at least as long
     * as values or the loop throws. A repeated label overwrites the earlier entry and keeps the
     * last value.
     */
    public void buildSymptomMap(String[] labels, String[] values) {
        symptomMap = new com.google.gson.JsonObject();
        for (int i = 0; i < values.length; i++) {
            symptomMap.addProperty(labels[i], values[i]);
        }
        // Logs the full map as JSON text.
        DebugLog.log(String.valueOf(symptomMap));
    }


    private void goBack() {
        FragmentManager fragmentManager = getFragmentManager();
        // Pops the top back-stack entry. Flag 1 is POP_BACK_STACK_INCLUSIVE, so that entry itself
        // is removed too, which needs the back stack to hold at least one entry.
        fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getId(), 1);
    }

    private void navigateToDoctors(String userData, String pageType, com.google.gson.JsonObject symptomMap) {
        com.google.gson.Gson helper = new com.google.gson.Gson();
        // The map travels as a JSON string under "symptomsObj", the same key this screen reads, so
        // the result can be passed back to refill this form.
        String json = helper.toJson(symptomMap);

        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("clinicalInfoId", pageType);
        bundle.putString("symptomsObj", json);

        Fragment fragment = new TeleDoctorsFragment();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);
        // This screen is hidden rather than replaced, and the transaction goes on the back stack.
        // Popping it therefore shows the form again with its entered values.
        fragmentTransaction.add(R.id.framelayout, fragment);
        fragmentTransaction.hide(this);
        fragmentTransaction.addToBackStack(TeleSymtomsFragment.class.getName());
        fragmentTransaction.commit();
    }

    private void navigateToDashboard() {
        Bundle bundle = new Bundle();
        bundle.putString("userData", userData);
        bundle.putString("pageType", "symptom");
        // The dashboard is added on top without hiding this screen and is pushed onto the back
        // stack with no name.
        TeleDashboardFragment dashboardfragment = new TeleDashboardFragment();
        FragmentTransaction fragmenttransaction = getActivity().getSupportFragmentManager().beginTransaction();
        dashboardfragment.setArguments(bundle);
        fragmenttransaction.add(R.id.framelayout, dashboardfragment);
        fragmenttransaction.addToBackStack(null);
        fragmenttransaction.commit();

    }

    private void loadQuestions() {
        // The last option starts with a space, and this exact text is written into the duration
        // field.
        String[] options = {"<1 day", "1-3 days", "4-14 days", "2-4 weeks", "> 4 weeks", " I don’t know"};
        questions = new String[]{"What is the reason for your visit?", "How long have you experienced these symptoms?", "Have you consulted a doctor about these symptoms before?", "How much pain are you currently experiencing?", "Do you have any drug allergies?", "Would you like to share more details?", "Supplementary info"};
        durationOptions = Arrays.asList(options);
    }

    /**
     * Validates that the "experienced" field is not empty.
     */
    private boolean validateExperienced() {
        // Only the duration is checked here; the reason field is covered by the Next button's
        // enabled state.
        if (txt_experienced.getText().toString().isEmpty()) {
            showToast("Experienced cannot be empty");
            return false;
        }
        return true;
    }

    /**
     * Displays a duration selection dialog.
     */
    private void showDurationDialog(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // No dialog listener is given, because each row's own click handler below records the
        // choice and closes the dialog.
        builder.setAdapter(new DurationAdapter(), null);
        durationDialog = builder.show();
    }

    private void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Adapter for displaying selectable duration options inside a dialog.
     */
    private class DurationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return durationOptions.size();
        }

        @Override
        public Object getItem(int position) {
            return durationOptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids because the option list does not change while the dialog is
            // open.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row passed back by the list is reused; a new one is inflated only when none is
            // given.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.duration_item_layout, null);
            }

            TextView durationText = convertView.findViewById(R.id.duration_text);
            durationText.setText((CharSequence) durationOptions.get(position));

            // A fresh listener is set on every bind so that it captures the current position.
            durationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedDuration = (String) durationOptions.get(position);
                    // Setting this text fires the shared watcher, which may enable Next.
                    txt_experienced.setText(selectedDuration);
                    DebugLog.log(selectedDuration);
                    notifyDataSetChanged();
                    // showDurationDialog set durationDialog when it opened the dialog, so it
                    // refers to the dialog holding this row.
                    durationDialog.cancel();
                }
            });

            return convertView;
        }
    }
}
