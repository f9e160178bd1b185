/*
 * Lists clinics for the map screen ten per page, numbering each row and optionally colouring it
 * from an app theme. The caller supplies data through setItems or setPagedItems; both replace the
 * list reference and refresh the whole view. getItemCount then caps how many rows are shown
 * according to pageCount. bindClinicItem formats each row from the ClinicListItem at that index
 * and, when a theme is present, applies its primary colour and a themed clinic icon.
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

public class AllMapAdapter extends RecyclerView.Adapter<AllMapAdapter.ViewHolder> {
    Context context;
    /**
     * A raw list holding ClinicListItem entries; bindClinicItem casts each one, so an element of
     * another type fails at bind time.
     */
    List items = new ArrayList();
    /**
     * Number of ten-row pages currently shown; it starts at one, so a new adapter shows at most
     * ten rows.
     */
    public int pageCount = 1;
    AppThemeObj theme;

    public AllMapAdapter(Context context) {
        this.context = context;
    }
    public AllMapAdapter(Context context,AppThemeObj theme) {
        this.context = context;
        this.theme = theme;
    }

    public void bindClinicItem(ViewHolder viewHolder , int i) {
        ClinicListItem item = (ClinicListItem) items.get(i);
        int number = i + 1;
        // Pads the one-based row number to at least two digits: index 0 gives "01. ", index 11
        // gives "12. ", and index 99 gives "100. ", because the pattern sets only a minimum width.
        String str = new DecimalFormat("00").format(number) + ". ";
        viewHolder.txt_title.setText(str+item.getName());
        // A tilde in the doctors string separates names, so "Dr A~Dr B" shows on two lines.
        viewHolder.txt_doctors.setText(item.getDoctors().replace("~","\n"));
        viewHolder.txt_address.setText(item.getAddress());
        if(theme!=null){
            // The primary colour is used only when it is set and non-empty. Color.parseColor
            // throws IllegalArgumentException for text it cannot parse, so the theme must carry a
            // valid colour string.
            if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                ImageViewCompat.setImageTintList(viewHolder.clinic_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                viewHolder.txt_title.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                viewHolder.txt_doctors.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                viewHolder.txt_address.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            }
            if(theme.getIconsList()!=null && theme.getIconsList().size()>0){
                // Looks up a themed clinic icon in the theme's icon list; when no entry matches,
                // the icon from the layout is kept.
                IconsObj iconsObj = IconHelper.findIconByCategoryAndLabel("Clinic Info","Clinic-medical ",theme.getIconsList());
                if(iconsObj!=null){
                    IconicsDrawable drawable = IconHelper.createColoredIconDrawable(context,iconsObj.getIconRef(),theme.getPrimaryColor(),18);
                    viewHolder.clinic_icon.setImageDrawable(drawable);
                }
            }
            if (theme.getPrimaryColor() != null && !theme.getPrimaryColor().isEmpty()) {
                ImageViewCompat.setImageTintList(viewHolder.clinic_icon, ColorStateList.valueOf(Color.parseColor(theme.getPrimaryColor())));
                viewHolder.txt_title.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                viewHolder.txt_doctors.setTextColor(Color.parseColor(theme.getPrimaryColor()));
                viewHolder.txt_address.setTextColor(Color.parseColor(theme.getPrimaryColor()));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_map_item_view, parent, false);

        return new AllMapAdapter.ViewHolder(itemView);
    }

    /**
     * Replaces the list and the page count together, then redraws every row; setItems, by
     * contrast, keeps the current pageCount.
     */
    public void setPagedItems(List items, int pageCount){
        this.pageCount = pageCount;
        this.items = items;
        notifyDataSetChanged();
    }
    public void setItems(List list){
        this.items = list;
        notifyDataSetChanged();
    }

    // Shows ten items per loaded page, capped at the list size.
    @Override
    public int getItemCount() {
        // With pageCount 2, a 15-item list shows 15 rows and a 30-item list shows 20.
        if(pageCount* 10 > items.size()){
            return items.size();
        }
        return pageCount*10;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull AllMapAdapter.ViewHolder viewHolder, int i) {
        bindClinicItem(viewHolder,i);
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
