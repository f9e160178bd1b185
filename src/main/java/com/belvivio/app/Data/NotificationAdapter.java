/*
 * Binds NotificationData entries from a list owned by the caller into item_notification rows,
 * setting the text, optional fonts and the unread marker. Row taps go to a two-argument listener
 * that is set after construction. The list is held by reference, so a caller that changes it must
 * notify the adapter itself. The listener is read at tap time, so it may be set before or after
 * rows are bound.
 */
package com.belvivio.app.Data;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.notification.NotificationData;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Rows of NotificationFragment's list: notifications and announcements alike. A tap reports the
 * item and its page type ("notification" or "announcement") to the listener; an unread item
 * ("no") shows its marker.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. Each element is cast to NotificationData when its row is
     * bound, so any other type in the list throws ClassCastException at that point.
     */
    private List items;
    /**
     * Used only to load fonts. When it is null, rows keep the layout's default typefaces.
     */
    private Activity activity;
    /**
     * Receives the tapped NotificationData and its page type. It may stay null, in which case taps
     * do nothing.
     */
    private Function2 onItemClickListener;

    public NotificationAdapter(List items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setOnItemClickListener(Function2 listener) {
        this.onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlt_notification_item;
        TextView txt_notification_title;
        TextView txt_notification_msg;
        TextView txt_notification_date;
        ImageView img_notification_unread;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlt_notification_item = itemView.findViewById(R.id.rlt_notification_item);
            txt_notification_title = itemView.findViewById(R.id.txt_notification_title);
            txt_notification_msg = itemView.findViewById(R.id.txt_notification_msg);
            txt_notification_date = itemView.findViewById(R.id.txt_notification_date);
            img_notification_unread = itemView.findViewById(R.id.img_notification_unread);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener below captures this row's item. A recycled holder
        // gets a fresh listener on every bind, so it never reports the item it showed before.
        final NotificationData data = (NotificationData) items.get(position);
        holder.txt_notification_title.setText(data.getNotificationType());
        holder.txt_notification_msg.setText(data.getMsg());
        holder.txt_notification_date.setText(data.getDate());
        if (activity != null) {
            holder.txt_notification_title.setTypeface(AppUtils.loadBoldFont(activity));
            holder.txt_notification_msg.setTypeface(AppUtils.loadRegularFont(activity));
            holder.txt_notification_date.setTypeface(AppUtils.loadRegularFont(activity));
        }
        // The comparison ignores case, so "No" or "NO" also shows the marker. Any other value,
        // including null, hides it.
        holder.img_notification_unread.setVisibility("no".equalsIgnoreCase(data.getRead()) ? View.VISIBLE : View.GONE);
        holder.rlt_notification_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time rather than bind time, so a listener set after the rows are
                // bound still receives taps.
                if (onItemClickListener != null) {
                    onItemClickListener.invoke(data, data.getPageType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
