/*
 * Fills the rows of a RecyclerView that lists past consultations, one DAGetConsultHistoryListItem
 * per row. onBindViewHolder hands each row to bindItem. bindItem converts the UTC consult time to
 * local time, chooses which status label and whether the view-consultation button appear, fills in
 * provider and document lines, and wires the button. A tap on the button opens a detail fragment
 * for that consult and hides the hosting list fragment. The item list is kept as passed in, not
 * copied, and getItemCount reads its current size.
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

import com.belvivio.app.Model.DA.DAGetConsultHistoryListItem;
import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.DA.DAConsultDetailFragment;
import com.belvivio.app.View.Fragment.DA.DAHistoryFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DAConsultHistoryAdapter extends RecyclerView.Adapter {
/**
 * Must be a FragmentActivity, because the click handler casts it to one to reach the fragment
 * manager.
 */
Context context;
    /**
     * Raw list. bindItem casts each element to DAGetConsultHistoryListItem, so an element of any
     * other type throws ClassCastException.
     */
    List consultItems;
    /**
     * The list fragment that gets hidden when a consult detail opens.
     */
    Fragment fragment;

    public DAConsultHistoryAdapter(Context context, Fragment fragment, List consultItems) {
        this.context = context;
        this.consultItems = consultItems;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.da_consult_history_items, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Every toggled view gets its visibility set on every bind, because holders are recycled and a
     * view hidden for one item would otherwise stay hidden for the next.
     */
    public void bindItem(ViewHolder items, final int position) {

        final DAGetConsultHistoryListItem item = (DAGetConsultHistoryListItem) consultItems.get(position);

        String inputDate = item.getConsultTime();
        // Starts as the raw string, so a null or unparsable consult time is shown exactly as
        // received.
        String outputDate = inputDate;

        // Consult time arrives in UTC; show it in the device's time zone
        if(inputDate!=null){
            // The quoted 'Z' is matched as a literal character. Strings with fractional seconds or
            // a numeric offset such as +02:00 fail to parse and fall back to the raw text.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // Needed because the literal 'Z' carries no zone. Without this line the time would be
            // read in the device zone and shown unshifted.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Produces hour, minute, AM/PM marker, day and full month name. For example, 14:30 UTC
            // shown on a UTC+2 device starts with 04:30PM. Locale.US keeps the marker and month
            // names in English.
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mma, dd MMMM", Locale.US);
            outputFormat.setTimeZone(TimeZone.getDefault());

            Date date = null;
            try {
                date = inputFormat.parse(inputDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                outputDate = outputFormat.format(date);
            }
        }

        items.tv_items_dates.setText(outputDate);

        // Status strings match exactly and case-sensitively. Any other value takes the default
        // branch: the view button is shown and no status label. getConsultStatus must not be null,
        // because switching on a null String throws.
        switch (item.getConsultStatus()){
            case "Missed":
                items.rlt_view_consultation.setVisibility(View.GONE);
                items.tv_items_cancel_appointment.setVisibility(View.GONE);
                items.tv_items_expiry.setVisibility(View.GONE);
                items.tv_items_missed_appointment.setVisibility(View.VISIBLE);
                items.tv_items_not_suitable.setVisibility(View.GONE);
                break;
            case "Not Suitable":
                items.rlt_view_consultation.setVisibility(View.VISIBLE);
                items.tv_items_cancel_appointment.setVisibility(View.GONE);
                items.tv_items_expiry.setVisibility(View.GONE);
                items.tv_items_missed_appointment.setVisibility(View.GONE);
                items.tv_items_not_suitable.setVisibility(View.VISIBLE);
                break;
            case "Canceled":
                items.rlt_view_consultation.setVisibility(View.GONE);
                items.tv_items_cancel_appointment.setVisibility(View.VISIBLE);
                items.tv_items_expiry.setVisibility(View.GONE);
                items.tv_items_missed_appointment.setVisibility(View.GONE);
                items.tv_items_not_suitable.setVisibility(View.GONE);
                break;
            case "Expired":
                items.rlt_view_consultation.setVisibility(View.GONE);
                items.tv_items_cancel_appointment.setVisibility(View.GONE);
                items.tv_items_expiry.setVisibility(View.VISIBLE);
                items.tv_items_missed_appointment.setVisibility(View.GONE);
                items.tv_items_not_suitable.setVisibility(View.GONE);
                break;
            default:
                items.rlt_view_consultation.setVisibility(View.VISIBLE);
                items.tv_items_cancel_appointment.setVisibility(View.GONE);
                items.tv_items_expiry.setVisibility(View.GONE);
                items.tv_items_missed_appointment.setVisibility(View.GONE);
                items.tv_items_not_suitable.setVisibility(View.GONE);
                break;
        }

        // Shown as "Name (Type)" on the doctor line and the clinic on its own line; both lines are
        // hidden when the item has no provider details.
        if(item.getProviderDetails() != null){
            items.tv_items_clinic.setVisibility(View.VISIBLE);
            items.tv_items_doctor_name.setVisibility(View.VISIBLE);
            items.tv_items_doctor_name.setText(item.getProviderDetails().getName() + " (" + item.getProviderDetails().getType() +")");
            items.tv_items_clinic.setText(item.getProviderDetails().getClinic());
        } else {
            items.tv_items_clinic.setVisibility(View.GONE);
            items.tv_items_doctor_name.setVisibility(View.GONE);
        }

        // getDocumentSummary and its document list must be non-null. The text has one line per
        // document, in the form "x<count> <name>". For example, counts 2 and 1 give "x2 A" and "x1
        // B" on two lines.
        if(item.getDocumentSummary().getDocument().size()>0){
            items.tv_items_prescription.setVisibility(View.VISIBLE);
            StringBuilder mString = new StringBuilder();
            for(int i=0; i<item.getDocumentSummary().getDocument().size(); i++) {
                // The first entry starts the text and later entries add a newline first. The
                // empty-text test is enough because every entry adds at least an "x".
                if(mString.toString().equals("")){
                    mString = new StringBuilder("x" + item.getDocumentSummary().getDocument().get(i).getDocCount() + " " + item.getDocumentSummary().getDocument().get(i).getDocName());
                } else {
                    mString.append("\n");
                    mString.append("x");
                    mString.append(item.getDocumentSummary().getDocument().get(i).getDocCount());
                    mString.append(" ");
                    mString.append(item.getDocumentSummary().getDocument().get(i).getDocName());
                }
            }
            items.tv_items_prescription.setText(mString);
        } else {
            items.tv_items_prescription.setVisibility(View.GONE);
        }

        // Set again on each bind so the handler captures this row's item, replacing the listener
        // left over from the holder's previous item.
        items.rlt_view_consultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("consultId", item.getConsultId());
                Fragment fragment = new DAConsultDetailFragment();
                FragmentTransaction mFragmentManager = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
                fragment.setArguments(bundle);
                // add plus hide keeps the list fragment and its state alive under the detail.
                // Because the transaction goes on the back stack, Back removes the detail and
                // shows the list again.
                mFragmentManager.add(R.id.da_fragment, fragment);
                mFragmentManager.hide(DAConsultHistoryAdapter.this.fragment);
                mFragmentManager.addToBackStack(DAHistoryFragment.class.getName());
                mFragmentManager.commit();

            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return consultItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * The fields are package-private because the binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_items_dates)
        TextView tv_items_dates;
        @BindView(R.id.tv_items_prescription)
        TextView tv_items_prescription;
        @BindView(R.id.tv_items_expiry)
        TextView tv_items_expiry;
        @BindView(R.id.tv_items_cancel_appointment)
        TextView tv_items_cancel_appointment;
        @BindView(R.id.tv_items_missed_appointment)
        TextView tv_items_missed_appointment;
        @BindView(R.id.tv_items_not_suitable)
        TextView tv_items_not_suitable;
        @BindView(R.id.rlt_view_consultation)
        RelativeLayout rlt_view_consultation;
        @BindView(R.id.tv_items_doctor_name)
        TextView tv_items_doctor_name;
        @BindView(R.id.tv_items_clinic)
        TextView tv_items_clinic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by way of the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
