/*
 * Displays clinic entries as numbered cards and reveals them ten per loaded page. setItems and
 * setPagedItems replace the list and call notifyDataSetChanged, and getItemCount caps the visible
 * rows at page times ten. bindItem fills each card with a two-digit index and name, the doctors
 * split onto lines, the address and an optional distance. When a theme is given, it tints the icon
 * and text with the primary color and swaps in a matching icon from the theme's icon list.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ClinicListItem;
import com.belvivio.app.Model.IconsObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.IconHelper;
import com.mikepenz.iconics.IconicsDrawable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearByAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    List items = new ArrayList();
    Context context;
    AppThemeObj theme;

    /**
     * Number of pages of ten items currently shown; setPagedItems sets it along with the list.
     */
    public int page = 1;

    /**
     * With this constructor theme stays null, and bindItem skips all theming.
     */
    public NearByAdapter(Context context) {
        this.context = context;
    }

    public void bindItem(@NonNull NearByAdapter.ViewHolder holder, int position) {
        ClinicListItem clinicListItem = (ClinicListItem) items.get(position);

        // DecimalFormat("00") pads to at least two digits: position 0 gives "01. ", position 11
        // gives "12. " and position 99 gives "100. ".
        String itemPosition = new DecimalFormat("00").format(position + 1) + ". ";
        holder.txt_title.setText(itemPosition + clinicListItem.getName());
        // Each "~" becomes a line break, so "A~B" shows on two lines. getDoctors must not return
        // null here.
        holder.txt_doctors.setText(clinicListItem.getDoctors().replace("~", "\n"));
        holder.txt_address.setText(clinicListItem.getAddress());

        // A missing distance hides the line with GONE, which also frees its space in the layout.
        if (clinicListItem.getKm() != null) {
            holder.txt_km.setVisibility(View.VISIBLE);
            holder.txt_km.setText(clinicListItem.getKm() + "KM away from you");
        } else {
            holder.txt_km.setVisibility(View.GONE);
        }

        if(theme != null) {
            // The primary color applies only when it is set and non-empty; otherwise the layout's
            // own colors stay.
            if(theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                ImageViewCompat.setImageTintList(holder.clinic_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                holder.txt_title.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                holder.txt_doctors.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                holder.txt_address.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            }

            if(theme.getIconsList() != null && theme.getIconsList().size() > 0) {
                // The icon is found by a fixed category and label, the label keeping its trailing
                // space. If nothing matches, the existing icon stays.
                IconsObj iconsObj = IconHelper.findIconByCategoryAndLabel("Clinic Info", "Clinic-medical ", theme.getIconsList());
                if(iconsObj != null) {
                    IconicsDrawable iconicsDrawable = IconHelper.createColoredIconDrawable(context, iconsObj.getIconRef(), theme.getPrimaryColor(), 18);
                    holder.clinic_icon.setImageDrawable(iconicsDrawable);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.near_by_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the page and the list together, so one notify updates both the row count and the
     * content.
     */
    public void setPagedItems(List items, int page) {
        this.page = page;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current page, so only the first page times ten entries of the new list are shown.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public NearByAdapter(Context context, AppThemeObj theme) {
        this.context = context;
        this.theme = theme;
    }

    // Shows ten items for every loaded page, capped at the list size.
    @Override
    public int getItemCount() {
        // With 25 items, page 1 shows 10, page 2 shows 20, and page 3 shows 25, because 30 exceeds
        // the size.
        if (page * 10 > items.size()) {
            return items.size();
        }
        return page * 10;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clinic_icon)
        ImageView clinic_icon;
        @BindView(R.id.rl_detail)
        RelativeLayout rl_detail;
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_doctors)
        TextView txt_doctors;
        @BindView(R.id.txt_address)
        TextView txt_address;
        @BindView(R.id.txt_km)
        TextView txt_km;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
