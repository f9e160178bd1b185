/*
 * RecyclerView adapter for the patient's upcoming appointments. The ViewHolder's fields are filled
 * by ButterKnife through the generated binding. onBindViewHolder delegates to bindItem, which
 * shows the appointment time converted from UTC to the device zone, the status, and the provider
 * and clinic when present. A tap on the reschedule area serialises the item to JSON with Gson and
 * opens DARescheduleDetailFragment over the list fragment. The context must be a FragmentActivity
 * for that transaction, and the fragment passed in is the one hidden while the detail is shown.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAUpAppointmentItem;
import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.DA.DARescheduleDetailFragment;
import com.belvivio.app.View.Fragment.DA.DAUpAppointmentFragment;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lists the patient's upcoming appointments, one row per DAUpAppointmentItem. Tapping a row's
 * reschedule area opens DARescheduleDetailFragment with the item as its "consultDetail" JSON.
 */
public class DAUpAppointmentAdapter extends RecyclerView.Adapter {
    /**
     * Cast to FragmentActivity when a reschedule tap opens the detail screen.
     */
    Context context;
    /**
     * The list screen that is hidden while the detail fragment is shown.
     */
    Fragment fragment;
    List<DAUpAppointmentItem> appointments;
    String patientId;

    public DAUpAppointmentAdapter(Context context, Fragment fragment, List<DAUpAppointmentItem> appointments, String patientId) {
        this.context = context;
        this.fragment = fragment;
        this.appointments = appointments;
        this.patientId = patientId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.da_up_appointment_items, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Fills every view on each bind, including visibility, so a recycled row never shows the
     * previous appointment's provider or clinic.
     */
    public void bindItem(ViewHolder items, final int position) {
        final DAUpAppointmentItem item = appointments.get(position);

        // Appointment time arrives in UTC; shown in the device's time zone, the raw string if it
        // does not parse.
        String outputDate = "";
        if (item.getAppointmentDetails() != null && item.getAppointmentDetails().getAppointmentTime() != null) {
            // Starts as the raw string, so a time that fails to parse is still shown as received.
            outputDate = item.getAppointmentDetails().getAppointmentTime();
            // The input must match the pattern exactly, including the literal T and Z. The Z is
            // quoted, so it is not read as a zone, which is why the parser is set to UTC
            // explicitly.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Twelve-hour time with an AM/PM marker, then day, full English month and year. For
            // example, 14:30 UTC on a device at UTC+2 gives "04:30PM" followed by the day.
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mma, dd MMMM yyyy", Locale.US);
            outputFormat.setTimeZone(TimeZone.getDefault());
            try {
                Date date = inputFormat.parse(outputDate);
                outputDate = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        items.tv_items_dates.setText(outputDate);
        // Empty status when the appointment details are missing.
        items.tv_items_status.setText(item.getAppointmentDetails() != null ? item.getAppointmentDetails().getStatus() : "");

        if (item.getProviderInfo() != null) {
            items.tv_items_doctor_name.setVisibility(View.VISIBLE);
            // Shown as "name (type)".
            items.tv_items_doctor_name.setText(item.getProviderInfo().getProviderName() + " (" + item.getProviderInfo().getProviderType() + ")");
        } else {
            items.tv_items_doctor_name.setVisibility(View.GONE);
        }
        if (item.getClinic() != null) {
            items.tv_items_clinic.setVisibility(View.VISIBLE);
            items.tv_items_clinic.setText(item.getClinic().getName());
        } else {
            items.tv_items_clinic.setVisibility(View.GONE);
        }

        // Set on each bind, replacing the previous listener, so the captured item is always this
        // row's item.
        items.rlt_reschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole item goes to the detail screen as JSON under the key "consultDetail".
                bundle.putString("consultDetail", new Gson().toJson(item));
                Fragment detail = new DARescheduleDetailFragment();
                detail.setArguments(bundle);
                FragmentTransaction transaction = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                // The detail is added, not replaced, and the list fragment is hidden, so the
                // list's fragment and views stay in place beneath it.
                transaction.add(R.id.contentMainLayout, detail);
                transaction.hide(fragment);
                // Adding the transaction to the back stack lets Back undo it, removing the detail
                // and showing the list again.
                transaction.addToBackStack(DAUpAppointmentFragment.class.getName());
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return appointments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Its fields are package-visible so that the generated ButterKnife binding can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_items_dates)
        TextView tv_items_dates;
        @BindView(R.id.tv_items_status)
        TextView tv_items_status;
        @BindView(R.id.tv_items_doctor_name)
        TextView tv_items_doctor_name;
        @BindView(R.id.tv_items_clinic)
        TextView tv_items_clinic;
        @BindView(R.id.rlt_reschedule)
        RelativeLayout rlt_reschedule;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class. A missing view
            // throws here, when the row is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
