/*
 * Displays clinic names as underlined blue text rows and passes the tapped name to a listener.
 * Each bind wraps the name in an underline span and sets a row click handler that forwards the
 * bound name.
 */
package com.belvivio.app.Data;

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

import com.belvivio.app.R;

import java.util.ArrayList;

public class ViewClinicsAdapter extends RecyclerView.Adapter<ViewClinicsAdapter.ViewHolder>{

    ArrayList<String> clinics;

    public interface OnClinicClickListener {
        void onClinicClick(String clinic);
    }

    OnClinicClickListener listener;

    public ViewClinicsAdapter(ArrayList<String> clinics, OnClinicClickListener listener) {
        this.clinics = clinics;
        this.listener = listener;
    }

    /**
     * Only the clinic name reaches the listener.
     */
    private void notifyClinicClicked(String clinic, View view) {
        listener.onClinicClick(clinic);
    }

    public void bindClinic(final ViewHolder viewHolder, final int position) {
        final String clinic = clinics.get(position);
        SpannableString spanString = new SpannableString(clinic);
        // The span runs from 0 to the name's length, so the whole name is underlined.
        spanString.setSpan(new UnderlineSpan(), 0, clinic.length(), 33);
        viewHolder.txtClinics.setText(spanString);
        // The handler captures the clinic from this bind, and rebinding a recycled row replaces
        // it, so a tap reports the name currently shown.
        viewHolder.itemView.setOnClickListener(v -> notifyClinicClicked(clinic, v));
    }

    @Override
    public ViewClinicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_clinics, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return clinics.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        bindClinic(viewHolder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtClinic)
        TextView txtClinics;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The color is set once when the holder is created because it is the same for every
            // row, so binds only change the text.
            txtClinics.setTextColor(Color.BLUE);
        }
    }
}
