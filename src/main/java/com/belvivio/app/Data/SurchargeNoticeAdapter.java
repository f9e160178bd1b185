/*
 * Copies the given periods once, at construction, and renders each one as a title above its time
 * ranges, one range per line. The fromBooking flag chooses the title font.
 */
package com.belvivio.app.Data;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.Timing;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The after-office-hours surcharge periods (SurchargeTimingReturnObj.Data.getTiming()): one row per
 * period, its title over its time ranges. The booking notice (fromBooking true) shows the periods
 * in bold, the dashboard's list in the regular font.
 */
public class SurchargeNoticeAdapter extends RecyclerView.Adapter<SurchargeNoticeAdapter.ViewHolder> {

    /**
     * A private copy filled by the constructor. Later changes the caller makes to its own list are
     * not seen here.
     */
    private final List<Timing> timings = new ArrayList<>();
    private final boolean fromBooking;

    /**
     * A null list yields zero rows rather than failing. The raw List is expected to hold Timing
     * objects, which onBindViewHolder reads back.
     */
    public SurchargeNoticeAdapter(List timings, boolean fromBooking) {
        if (timings != null) {
            this.timings.addAll(timings);
        }
        this.fromBooking = fromBooking;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_surcharge_title;
        public TextView tv_surcharge_timing;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_surcharge_title = (TextView) itemView.findViewById(R.id.tv_surcharge_title);
            tv_surcharge_timing = (TextView) itemView.findViewById(R.id.tv_surcharge_timing);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_surcharge_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Timing timing = timings.get(position);
        holder.tv_surcharge_title.setText(timing.getTitle() != null ? timing.getTitle() : "");
        // Ranges are joined with newlines, so a list of two ranges becomes two lines. A null title
        // or null range list shows empty text.
        holder.tv_surcharge_timing.setText(timing.getTiming() != null ? TextUtils.join("\n", timing.getTiming()) : "");
        // Only the title's font is set here. The timing text keeps the layout's font.
        holder.tv_surcharge_title.setTypeface(fromBooking
                ? AppUtils.loadBoldFont(holder.itemView.getContext())
                : AppUtils.loadRegularFont(holder.itemView.getContext()));
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }
}
