/*
 * Each bind first clears what a recycled holder carried from its previous item: the text watcher,
 * the checkbox listener and whichever input was visible. It then shows the one input the
 * question's type calls for and wires it to write straight into the item's answer. isShown sets
 * visibility by scanning the same list for the parent question, so a parent's new answer must
 * reach the list before its children can react. The tick box and radio callbacks post
 * notifyDataSetChanged for that reason, while typed text only updates the item.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Data.QuestionListRadioAdapter.QuestionListRadioAdapter;
import com.belvivio.app.Model.QuestionListItem;
import com.belvivio.app.R;

import listeners.RadioAnswerListener;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the claim question dialog, one per QuestionListItem: a heading for "DS", a tick box
 * for a declaration ("dec", answer "true" when ticked), radio answers when the item carries
 * comma-separated radioAnswers, and a text field otherwise. A question related to another
 * (related_to not "-1") is shown only while that one's answer equals its onWhatCondition. The
 * answers are written into the items, which getItems() hands back.
 */
public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ViewHolder> {
    private final List items;
    private final Context context;

    public QuestionListAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Returns the same list that was passed in, not a copy, holding whatever answers the bound
     * inputs wrote. A question that becomes hidden keeps the answer it last had.
     */
    public List getItems() {
        return items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_question;
        EditText et_answer;
        CheckBox cb_answer;
        RecyclerView rv_radio_answers;
        /**
         * The watcher currently attached to et_answer. It is kept so the next bind can detach it
         * before the holder is reused for another item.
         */
        TextWatcher watcher;

        ViewHolder(View view) {
            super(view);
            tv_question = view.findViewById(R.id.tv_question);
            et_answer = view.findViewById(R.id.et_answer);
            cb_answer = view.findViewById(R.id.cb_answer);
            rv_radio_answers = view.findViewById(R.id.rv_radio_answers);
        }
    }

    /**
     * Finds the parent by qn_id in the full list and compares its trimmed answer with this item's
     * onWhatCondition, ignoring case. For example, related_to "3" with condition "Yes" and
     * question 3 answered "yes " gives true. A parent missing from the list hides the question.
     * Only the parent's answer counts, not whether the parent is itself shown.
     */
    private boolean isShown(QuestionListItem item) {
        if (item.getRelated_to() == null || item.getRelated_to().equals("-1")) {
            return true;
        }
        for (Object o : items) {
            QuestionListItem parent = (QuestionListItem) o;
            if (parent.getQn_id().equals(item.getRelated_to())) {
                return item.getOnWhatCondition().equalsIgnoreCase(parent.getAnswer() == null ? "" : parent.getAnswer().trim());
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionListItem item = (QuestionListItem) items.get(position);
        // Set to empty so the text field, the tick-box test, the radio index lookup and the
        // children's visibility checks all see a string.
        if (item.getAnswer() == null) {
            item.setAnswer("");
        }
        holder.itemView.setVisibility(isShown(item) ? View.VISIBLE : View.GONE);
        // The height is set to 0 as well as GONE so that a hidden row takes no space in the list.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                isShown(item) ? ViewGroup.LayoutParams.WRAP_CONTENT : 0));
        // Mandatory questions get a leading asterisk in front of their text. "DS" headings never
        // do, even when they are marked mandatory.
        String mark = "yes".equalsIgnoreCase(item.getMandatory()) && !"DS".equalsIgnoreCase(item.getQn_type()) ? "*" : "";
        holder.tv_question.setText(mark + item.getQuestion());

        // Detached before any setText below. Otherwise, setting this row's text would fire the
        // previous item's watcher and overwrite that item's answer.
        if (holder.watcher != null) {
            holder.et_answer.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        // Cleared for the same reason: setChecked below must not run a listener bound to another
        // item.
        holder.cb_answer.setOnCheckedChangeListener(null);
        holder.et_answer.setVisibility(View.GONE);
        holder.cb_answer.setVisibility(View.GONE);
        holder.rv_radio_answers.setVisibility(View.GONE);

        // Headings show only their text, with every input left hidden.
        if ("DS".equalsIgnoreCase(item.getQn_type())) {
            return;
        }
        if ("dec".equalsIgnoreCase(item.getQn_type())) {
            holder.cb_answer.setVisibility(View.VISIBLE);
            // Ticked only for the exact string "true". Unticking stores "" rather than "false", so
            // an unticked declaration reads the same as an unanswered one.
            holder.cb_answer.setChecked("true".equals(item.getAnswer()));
            holder.cb_answer.setOnCheckedChangeListener((b, checked) -> {
                item.setAnswer(checked ? "true" : "");
                // Posted rather than called directly, so the full refresh runs after the current
                // event and related questions can appear or disappear. RecyclerView rejects
                // data-change notifications while it is computing a layout.
                holder.cb_answer.post(() -> notifyDataSetChanged());
            });
        } else if (item.getRadioAnswers() != null && !item.getRadioAnswers().trim().isEmpty()) {
            // Splits on commas and drops the spaces around them, so "Yes , No" gives ["Yes",
            // "No"].
            List<String> answers = Arrays.asList(item.getRadioAnswers().split("\\s*,\\s*"));
            QuestionListRadioAdapter radioAdapter = new QuestionListRadioAdapter(answers, new RadioAnswerListener() {
                @Override
                public void onAnswerSelected(String answer) {
                    item.setAnswer(answer);
                    holder.rv_radio_answers.post(() -> notifyDataSetChanged());
                }

                @Override
                public void onAnswerDeselected(String answer) {
                    item.setAnswer("");
                    holder.rv_radio_answers.post(() -> notifyDataSetChanged());
                }
            });
            // indexOf gives -1 when the stored answer is empty or is not one of the options.
            radioAdapter.setSelectedPosition(answers.indexOf(item.getAnswer()));
            holder.rv_radio_answers.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every bind, so the radio list always
            // shows this item's options and calls back into this item.
            holder.rv_radio_answers.setLayoutManager(new LinearLayoutManager(context));
            holder.rv_radio_answers.setNestedScrollingEnabled(false);
            holder.rv_radio_answers.setAdapter(radioAdapter);
        } else {
            holder.et_answer.setVisibility(View.VISIBLE);
            holder.et_answer.setText(item.getAnswer());
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text updates only the item and triggers no refresh. A question that
                    // depends on a text answer is therefore re-evaluated only at the next rebind.
                    item.setAnswer(s.toString());
                }
            };
            holder.et_answer.addTextChangedListener(holder.watcher);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
