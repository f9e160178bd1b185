/*
 * Shows a list of letter-of-guarantee history records in a RecyclerView, one row per GLHistory.
 * onBindViewHolder hands each position to bindItem, which fills in the record's values, the labels
 * from the language object and the fonts, and sets the status colour when a theme colour is
 * present. items is a raw List, so every element must be a GLHistoryReturnObj.GLHistory or the
 * cast fails.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.GLHistoryReturnObj;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GuaranteeHistoryAdapter extends RecyclerView.Adapter<GuaranteeHistoryAdapter.ViewHolder> {


    List items;
    Context context;
    /**
     * Optional; when null the status texts keep their layout colour.
     */
    AppThemeObj theme = null;
    LanguageRetunObj language;

    public GuaranteeHistoryAdapter(List items, Context context, AppThemeObj theme, LanguageRetunObj language) {
        this.items = items;
        this.context = context;
        this.theme = theme;
        this.language = language;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_log_date)
        TextView tv_log_date;

        @BindView(R.id.txt_hospital)
        TextView txt_hospital;

        @BindView(R.id.txt_doctor)
        TextView txt_doctor;

        @BindView(R.id.txt_log_type)
        TextView txt_log_type;

        @BindView(R.id.tv_request_status)
        TextView tv_request_status;

        @BindView(R.id.txt_request_status)
        TextView txt_request_status;

        @BindView(R.id.tv_log_type)
        TextView tv_log_type;

        @BindView(R.id.tv_hospital)
        TextView tv_hospital;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void bindItem(ViewHolder holder, int position) {

        String date = "";
        GLHistoryReturnObj.GLHistory glHistory = (GLHistoryReturnObj.GLHistory) items.get(position);

        try {
            // The visit date arrives in the pattern dd/MM/yyyy hh:mm:ss a, a 12-hour time with an
            // AM/PM marker, and only its dd/MM/yyyy part is shown. Locale.US keeps the AM/PM
            // parsing independent of the device language. If parsing fails, the exception is
            // printed and the row shows an empty date.
            Date sourceDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).parse(glHistory.getDateofvisit());
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            date = sdf.format(sourceDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.tv_log_date.setText(date);
        holder.txt_hospital.setText(glHistory.getHospitalname());
        holder.txt_log_type.setText(glHistory.getGltype());

        SpannableString content = new SpannableString(glHistory.getGlstatus());
        // The underline covers the whole status text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, glHistory.getGlstatus().length(), 0);
        holder.txt_request_status.setText(content);

        // Labels come from the language object, so language and its letter_of_guarantee section
        // must be set.
        holder.tv_hospital.setText(language.getLetter_of_guarantee().getProvide());
        holder.tv_log_type.setText(language.getLetter_of_guarantee().getLogType());
        holder.tv_request_status.setText(language.getLetter_of_guarantee().getRequestStatus());


        holder.tv_log_date.setTypeface(AppUtils.loadMediumFont(context));
        holder.tv_request_status.setTypeface(AppUtils.loadBoldFont(context));
        holder.txt_request_status.setTypeface(AppUtils.loadBoldFont(context));

        // The same parsed colour is applied to the status label and its value; an unreadable
        // colour string makes parseColor throw.
        if (theme != null && theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()){
            holder.tv_request_status.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            holder.txt_request_status.setTextColor(Color.parseColor(theme.getPrimaryColor()));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493138, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is kept as is, so later changes to that
        // list appear after a notify call.
        return items.size();
    }
}
