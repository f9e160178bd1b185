/*
 * Shows a user's consultation appointments in a RecyclerView, one row per list element, each with
 * its date, time, patient, doctor, consultation type and a status label. onCreateViewHolder
 * inflates a row, and the ViewHolder binds its views, sets localized button text and routes every
 * button click to the ConsultationActionListener along with the row's adapter position.
 * onBindViewHolder passes the row to bindConsultationItem, which formats the appointment start
 * time, fills the texts and uses the status code to pick which labels and actions are visible.
 * Localized labels come from the shared LanguageRetunObj, and scheduleFlag decides whether
 * upcoming rows offer actions.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.ConsultationHistoryItem;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ConsultationAdapter
        extends RecyclerView.Adapter {

    private Context context;
    private List items;
    /**
     * Compared with "1" during binding, so it must be non-null when an upcoming item is bound.
     */
    private String scheduleFlag;
    private LanguageRetunObj languageObj;

    /**
     * Receives every click from every row; its methods are called with no null check.
     */
    private ConsultationActionListener listener;

    public ConsultationAdapter(Context context, List items, String flag, LanguageRetunObj obj, ConsultationActionListener listener) {
        this.context = context;
        this.items = items;
        this.scheduleFlag = flag;
        this.languageObj = obj;

        this.listener = listener;
    }

    @Override
    public ConsultationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sched_item_view, parent, false);
        return new ConsultationAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // Unlike a null-guarded count, this requires items to be non-null.
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row comes from onCreateViewHolder, so the cast always holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindConsultationItem(viewHolder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_upcoming)
        TextView txt_upcoming;
        @BindView(R.id.txt_pending)
        TextView txt_pending;
        @BindView(R.id.txt_completed)
        TextView txt_completed;
        @BindView(R.id.txt_cancelled)
        TextView txt_cancelled;
        @BindView(R.id.txt_pending_res)
        TextView txt_pending_res;

        @BindView(R.id.txt_date)
        TextView txt_date;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_person)
        TextView txt_person;
        @BindView(R.id.txt_doctor)
        TextView txt_doctor;

        @BindView(R.id.ln_details)
        LinearLayout ln_details;
        @BindView(R.id.rlt_third_line)
        RelativeLayout rlt_third_line;
        @BindView(R.id.ln_view_schedule)
        LinearLayout ln_view_schedule;

        @BindView(R.id.fm_view)
        Button fm_view;
        @BindView(R.id.fm_cancel)
        Button fm_cancel;

        @BindView(R.id.row_sched_options)
        LinearLayout row_sched_options;
        @BindView(R.id.btn_cancel)
        Button btn_cancel;
        @BindView(R.id.btn_reschedule)
        Button btn_reschedule;
        @BindView(R.id.tv_consulationtype)
        TextView tv_consulationtype;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // A null language object leaves the buttons with their layout text.
            if(languageObj!=null){
                btn_cancel.setText(languageObj.getTelemed().getCancelButton());
                btn_reschedule.setText(languageObj.getTelemed().getReschedule());
            }

            fm_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the date and time from the views rather than the item, so it sends
                    // whatever the last bind displayed, joined by one space.
                    listener.onCancelClick(v, getAdapterPosition(), txt_date.getText().toString()+" "+txt_time.getText().toString());
                }
            });

            fm_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the position follows later
                    // inserts and removals.
                    listener.onViewClick(v, getAdapterPosition());
                }
            });

            ln_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDetailsClick(v, getAdapterPosition());
                }
            });

            btn_reschedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRescheduleClick(v, getAdapterPosition());
                }
            });

            // The lambda passes along the constructor's row view, so v here is the whole row, not
            // the button.
            btn_cancel.setOnClickListener(v1 -> onCancelButtonClick(v, v1));
        }

        // Reports the cancel against the item view, not the clicked button
        private void onCancelButtonClick(View v, View v1) {
            listener.onCancelClick(v, getAdapterPosition(), txt_date.getText().toString()+" "+txt_time.getText().toString());
        }

    }

    /**
     * The start time arrives as a string of epoch milliseconds and is formatted in the device's
     * default time zone. Status code 0 is upcoming, 1 and 2 are pending states with different
     * texts, 3 is completed, 4 is cancelled and 5 is a pending result. Labels and actions that a
     * status does not use are left untouched.
     */
    private void bindConsultationItem(ViewHolder holder, final int position) {

        ConsultationHistoryItem item = (ConsultationHistoryItem) items.get(position);

        DateFormat dateFormat = new SimpleDateFormat("MMM dd , yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        if(item.getGmtAppointmentBegin() != null) {
            // A value that is not a number throws NumberFormatException out of the bind.
            cal.setTimeInMillis(Long.parseLong(item.getGmtAppointmentBegin()));
            String apptdate = dateFormat.format(cal.getTime());
            holder.txt_date.setText(apptdate);
        }

        // A null start time leaves timeText empty, so txt_time keeps its previous text.
        DateFormat tdateFormat = new SimpleDateFormat("h:mm a", Locale.US);
        Calendar calTime = Calendar.getInstance();
        String timeText = "";
        if(item.getGmtAppointmentBegin() != null) {
            calTime.setTimeInMillis(Long.parseLong(item.getGmtAppointmentBegin()));
            timeText = tdateFormat.format(calTime.getTime());
        }

        if(!timeText.equals(""))
            holder.txt_time.setText(timeText);

        if (item.getPatientName() != null)
            holder.txt_person.setText(item.getPatientName());

        if (item.getServiceCode() != null) {
            // Only the exact code "ART" selects the art label; any other code, or none, shows
            // Consultation.
            if (item.getServiceCode().equals("ART"))
                holder.tv_consulationtype.setText("Supervised Art");
            else
                holder.tv_consulationtype.setText("Consultation");
        }else {
            holder.tv_consulationtype.setText("Consultation");
        }

        if (item.getDoctorName() != null)
            holder.txt_doctor.setText(item.getDoctorName());

        // Hidden on every bind, so only the upcoming branch below can reveal the options row.
        holder.row_sched_options.setVisibility(View.GONE);

        // Requires languageObj to be non-null here, even though the ViewHolder constructor checks
        // it.
        holder.txt_cancelled.setText(languageObj.getTelemed().getCancelled());
        holder.txt_upcoming.setText(languageObj.getTelemed().getUpcoming());
        holder.txt_completed.setText(languageObj.getTelemed().getCompleted());

        switch (item.getStatus()) {
            case 0://Upcoming
                holder.txt_upcoming.setVisibility(View.VISIBLE);
                // With flag "1", an upcoming row shows its third line; the options row and cancel
                // button appear only when the item is cancelable.
                if (scheduleFlag.equals("1")) {
                    holder.rlt_third_line.setVisibility(View.VISIBLE);
                    if (item.getCancelable()) {
                        holder.row_sched_options.setVisibility(View.VISIBLE);
                        holder.fm_cancel.setVisibility(View.VISIBLE);
                    } else {
                        holder.fm_cancel.setVisibility(View.GONE);
                    }
                }
                break;
            // Statuses 1 and 2 share one label view and differ only in its text.
            case 1:
                holder.txt_pending.setVisibility(View.VISIBLE);
                holder.txt_pending.setText(languageObj.getTelemed().getPending_medication());
                break;
            case 2:
                holder.txt_pending.setVisibility(View.VISIBLE);
                holder.txt_pending.setText(languageObj.getTelemed().getPendingDelivery());
                break;
            case 3:
                holder.txt_completed.setVisibility(View.VISIBLE);
                break;
            case 4://Cancelled

                    holder.txt_cancelled.setVisibility(View.VISIBLE);

                break;
            case 5://Pending result
                holder.txt_pending_res.setVisibility(View.VISIBLE);
                break;
        }

        // The visibility calls above only ever turn labels on, so a row is not reused for another
        // item, which would carry over the earlier item's labels.
        holder.setIsRecyclable(false);
    }
    /**
     * Implemented by the screen that owns the list; each method gets the clicked view and the
     * row's current adapter position, and a cancel also gets the displayed date and time text.
     */
    public interface ConsultationActionListener {

        public void onDetailsClick(View view, int position);
        public void onViewClick(View view, int position);
        public void onCancelClick(View view, int position, String appointment);
        public void onRescheduleClick(View view, int position);
    }
}
