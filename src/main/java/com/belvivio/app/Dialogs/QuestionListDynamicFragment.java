/*
 * Shows a full-screen, non-cancelable dialog that lists questions in a RecyclerView, checks the
 * answers held by the adapter when OK is pressed, and reports copies of the answered items to the
 * target fragment. The question lists arrive through newInstance's arguments and are read in
 * onCreate. onViewCreated picks which list to show and wires the buttons. Close and Cancel only
 * dismiss. OK runs validateAnswers and then either sends the result through returnResult or shows
 * an alert chosen by declarationNotAgreed.
 */
package com.belvivio.app.Dialogs;

import androidx.fragment.app.DialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import base.BaseDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvivio.app.Data.QuestionListAdapter;
import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.QuestionListItem;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.View.Fragment.ClaimSubmissionFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionListDynamicFragment extends BaseDialogFragment {
    public static final String TAG = "QuestionListDynamicFragment";

    @Override
    protected int getLayoutResId() {
        return R.layout.questions_dynamic_popup;
    }

    @BindView(R.id.imgQClose)
    ImageView imgQClose;

    @BindView(R.id.rv_questions)
    RecyclerView rv_questions;

    @BindView(R.id.btnQOk)
    Button btnQOk;

    @BindView(R.id.btnQCancel)
    Button btnQCancel;

    AppThemeObj theme;

    QuestionListAdapter adapter;
    private Context context;
    /**
     * questions is the full list. filteredQuestions is shown instead whenever it is non-empty.
     * newInstance puts both in the arguments and onCreate reads them back.
     */
    private List questions;
    private List filteredQuestions;
    private LanguageRetunObj language;
    /**
     * Reused across OK presses. It is cleared before each fill, so a repeated submit does not
     * append copies of earlier answers.
     */
    private ArrayList submittedItems = new ArrayList();
    /**
     * Set by validateAnswers and read right after it by submitOnClick to choose the alert text. It
     * is meaningful only between those two calls.
     */
    private boolean declarationNotAgreed = false;

    /**
     * Must run after the views are bound, because it calls setOnClickListener on the bound fields.
     * onViewCreated calls it first.
     */
    public void onClick() {
        imgQClose.setOnClickListener(view -> closeOnClick(view));
        btnQCancel.setOnClickListener(view -> cancelOnClick(view));
        btnQOk.setOnClickListener(view -> submitOnClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);

        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        questions = getArguments().getParcelableArrayList("questions");
        filteredQuestions = getArguments().getParcelableArrayList("filteredQuestions");
        String languageLocal = EncryptedPrefs.getStringOrDefault(
                getActivity().getApplicationContext(), "LanguagePrefKey");
        language = AppUtils.loadLanguage(getActivity(), languageLocal);

        // Back presses and outside taps cannot dismiss the dialog. Only the close icon and the two
        // buttons end it.
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window exists only once the dialog is started, so the size is set here. The
            // layout then fills the screen over a transparent background.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onClick();

        // An empty filteredQuestions falls back to the full list. For example, 0 filtered items
        // and 5 questions shows the 5.
        if(filteredQuestions.size() > 0) {
            adapter = new QuestionListAdapter(filteredQuestions, getActivity());
        } else {
            adapter = new QuestionListAdapter(questions, getActivity());
        }

        rv_questions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_questions.setAdapter(adapter);
        rv_questions.setHasFixedSize(true);
        rv_questions.setNestedScrollingEnabled(false);
        rv_questions.setAdapter(adapter);
    }

    /**
     * Returns true when every applicable mandatory answer is filled and every "dec" item holds
     * "true". An empty or null adapter list counts as valid. It also records whether a declaration
     * failed.
     */
    private boolean validateAnswers() {
        declarationNotAgreed = false;

        List<QuestionListItem> items = adapter.getItems();

        boolean isValid = true;
        if (items == null || items.size() <= 0) return isValid;


        // Items of type DS are left out of the mandatory check. The loop does not stop at the
        // first failure, so declarationNotAgreed is still set if a declaration is unticked after
        // another item has already failed.
        for(QuestionListItem item : items) {
            // mandatory check
            if(item.getMandatory().equalsIgnoreCase("yes") &&
                    !item.getQn_type().equalsIgnoreCase("DS")) {

                // A dependent question, whose related_to is not "-1", is required only when its
                // parent's answer matches. The parent is found by qn_id, and its trimmed answer
                // must equal onWhatCondition, ignoring case. For example, with related_to "Q2" and
                // condition "yes", a Q2 answer of " Yes " makes this item required.
                if(!item.getRelated_to().equals("-1") ) {
                    for(int i = 0; i < items.size(); i++) {
                        QuestionListItem parentItem = items.get(i);
                        if(!parentItem.getQn_id().equals(item.getRelated_to())) continue;

                        if(!item.getOnWhatCondition().equalsIgnoreCase(parentItem.getAnswer().trim())) continue;
                        if(item.getAnswer().equals("")) { isValid = false; }
                    }
                } else {
                    if(item.getAnswer().equals("")) isValid = false;
                }
            }

            // A "dec" item passes only with the exact answer "true", whether or not it is marked
            // mandatory.
            if (item.getQn_type().equalsIgnoreCase("dec") && !item.getAnswer().equals("true")) {
                isValid = false;
                declarationNotAgreed = true;
            }
        }

        return isValid;
    }

    private void closeOnClick(View view) {
        dismiss();
    }

    private void cancelOnClick(View view) {
        dismiss();
    }

    private void submitOnClick(View view) {
        if(validateAnswers()) {
            if(submittedItems.size() > 0)  submittedItems.clear();
            for(QuestionListItem item: (List<QuestionListItem>) adapter.getItems()) {
                // Each adapter item is copied into a new QuestionListItem field by field, so the
                // returned list holds separate objects from the ones the adapter keeps showing.
                QuestionListItem newItem = new QuestionListItem(
                        item.getSection_title(),
                        item.getSerial_no(),
                        item.getQn_id(),
                        item.getQn_type(),
                        item.getQuestion(),
                        item.getRelated_to(),
                        item.getOnWhatCondition(),
                        item.getMandatory(),
                        (!item.getAnswer().equals("") ? item.getAnswer() : ""),
                        item.getRadioAnswers(),
                        item.getIsShowTitle());
                submittedItems.add(newItem);
            }
            returnResult(submittedItems);
        } else {

            // The declaration alert takes precedence. If both a declaration and a mandatory answer
            // fail, only the declaration alert appears.
            if (declarationNotAgreed) {
                AppUtils.showErrorAlert(getContext(),
                        "Alert",
                        "Kindly agree to our declaration sentence",
                        language.getCustomTranslation().getOk(),
                        null
                );
            } else {
                AppUtils.showErrorAlert(getContext(),
                        "Missing Information",
                        "Please ensure all fields indicated with (*) are filled up.",
                        language.getCustomTranslation().getOk(),
                        null
                );
            }
        }
    }

    /**
     * The lists go in the arguments, so a fragment recreated by the system still has them;
     * context and theme are plain fields that nothing here reads.
     */
    public static QuestionListDynamicFragment newInstance(Context context, List questions,
                                                          List filteredQuestions, AppThemeObj theme) {
        QuestionListDynamicFragment nif = new QuestionListDynamicFragment();
        nif.context = context;
        Bundle args = new Bundle();
        // The lists are copied into ArrayLists because putParcelableArrayList needs one. Their
        // elements must be QuestionListItem parcelables.
        args.putParcelableArrayList("questions", new ArrayList<QuestionListItem>(questions));
        args.putParcelableArrayList("filteredQuestions", new ArrayList<QuestionListItem>(filteredQuestions));
        nif.setArguments(args);
        nif.theme = theme;

        return nif;
    }

    private void returnResult(ArrayList info) {
        // With no target fragment the answers are not delivered and the dialog stays open.
        if(getTargetFragment() == null) { return; }

        Intent intent = ClaimSubmissionFragment.buildQuestionIntent(info);
        // The result goes straight to the target's onActivityResult, using the request code set
        // with setTargetFragment, and the dialog closes only after that.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

        dismiss();
    }
}
