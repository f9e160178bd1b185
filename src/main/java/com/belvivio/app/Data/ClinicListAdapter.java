/*
 * Shows clinics in a RecyclerView, one row per list element, each with a distance, a name and an
 * address. RecyclerView asks onCreateViewHolder for a row, and the holder binds its text views
 * through ButterKnife. It then calls onBindViewHolder, which hands the holder to bindClinicItem to
 * fill it from the ClinicListItem at that position. The list and both typefaces are kept by
 * reference from the constructor and applied at each bind.
 */
package com.belvivio.app.Data;

import logging.DebugLog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.belvivio.app.Model.ClinicListItem;
import com.belvivio.app.R;

import java.util.List;

public class ClinicListAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list; every non-null element must be a ClinicListItem, and null elements are
     * allowed.
     */
    List clinics;
    Context context;
    Typeface regularTypeface,boldTypeface;
    private final int viewTypeItem = 0, viewTypeEmpty = 1;
    private View.OnClickListener onItemClickListener;
    Activity activity;

    LatLng location = new LatLng(1.298427, 103.782592);
    String latitudeText = String.valueOf(location.latitude);
    String longitudeText = String.valueOf(location.longitude);
    String latLngText = latitudeText+","+longitudeText;

    public ClinicListAdapter(List clinics, Context context, Typeface regularTF, Typeface boldTF, Activity activity) {
        this.clinics = clinics;
        this.context = context;
        this.regularTypeface = regularTF;
        this.boldTypeface = boldTF;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return (null != clinics ? clinics.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only reached for positions below getItemCount, so clinics is non-null here.
        if (clinics.get(position) == null) {
            return viewTypeEmpty;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            bindClinicItem(viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is not consulted, so a null entry still gets this row layout and is left
        // unfilled by bindClinicItem.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_clinic, parent, false);
        return new ClinicListAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_item_distance)
        TextView txt_item_distance;
        @BindView(R.id.txt_item_clinicname)
        TextView txt_item_clinicname;
        @BindView(R.id.txt_item_address)
        TextView txt_item_address;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The tag lets a click handler get back from the clicked view to its holder.
            v.setTag(this);
            // Reads the listener when the holder is built, so a listener assigned later does not
            // reach rows that already exist.
            v.setOnClickListener(onItemClickListener);
        }
    }
    private void bindClinicItem(ViewHolder viewHolder, final int position) {

        // Throws ClassCastException if the element is not a ClinicListItem.
        ClinicListItem item = (ClinicListItem) clinics.get(position);
        if (item == null) {
            return;
        }
        DebugLog.log("clinicname "+item.getName());
        viewHolder.txt_item_distance.setTypeface(regularTypeface);
        // The suffix is joined with no space, so a km value of 3 shows as "3KM".
        viewHolder.txt_item_distance.setText(item.getKm()+"KM");

        viewHolder.txt_item_clinicname.setTypeface(boldTypeface);
        viewHolder.txt_item_clinicname.setText(item.getName());

        viewHolder.txt_item_address.setTypeface(regularTypeface);
        viewHolder.txt_item_address.setText(item.getAddress());

        // Replaces the listener set in the ViewHolder constructor, so clicks on a bound row go to
        // this handler.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
