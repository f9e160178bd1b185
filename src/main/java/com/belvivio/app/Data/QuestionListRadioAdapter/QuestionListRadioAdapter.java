/*
 * Shows a list of question strings as radio rows, with at most one row checked at a time. The
 * selectedPosition field holds the checked row, or -1 for none, and every bind sets the button's
 * state from it. A tap on a row toggles that row, updates selectedPosition and tells the listener
 * the answer was selected or deselected. It then redraws all rows so that a previously checked row
 * unchecks.
 */
package com.belvivio.app.Data.QuestionListRadioAdapter;

import listeners.RadioAnswerListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;

import java.util.List;

public class QuestionListRadioAdapter extends RecyclerView.Adapter<QuestionListRadioAdapter.ViewHolder> {

    /**
     * -1 means no row is checked; it never equals a bound position, since positions start at 0.
     */
    private int selectedPosition = -1;
    private List<String> questions;
    private RadioAnswerListener listener;

    public QuestionListRadioAdapter(List<String> questions, RadioAnswerListener listener) {
        this.questions = questions;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rbQuestion)
        RadioButton rbQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks are handled by the whole row
            rbQuestion.setClickable(false);
        }

        public void setOnItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }

    public void bindQuestion(final ViewHolder viewHolder, final int position) {
        String question = questions.get(position);
        viewHolder.rbQuestion.setText(question);
        // The check state comes only from selectedPosition, so a recycled row never keeps the
        // state of the question it showed before.
        viewHolder.rbQuestion.setChecked(selectedPosition == position);

        viewHolder.setOnItemClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the current state: tapping the checked row unchecks it, and
                        // tapping any other row checks it.
                        viewHolder.rbQuestion.setChecked(!viewHolder.rbQuestion.isChecked());

                        if(viewHolder.rbQuestion.isChecked()) {
                            // The position is read when the click happens, not taken from the
                            // bind-time position, so it reflects where the row sits now.
                            selectedPosition = viewHolder.getAdapterPosition();
                            listener.onAnswerSelected(question);
                        }
                        else {
                            selectedPosition = -1;
                            listener.onAnswerDeselected(question);
                        }

                        // A full refresh rebinds every row, so the row checked earlier reads the
                        // new selectedPosition and shows unchecked.
                        notifyDataSetChanged();

                    }
                });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.item_radio_question, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindQuestion(viewHolder, position);
    }

    /**
     * Passing -1 clears the selection, as does any value outside 0 to size minus 1, because no
     * bound position will match it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
