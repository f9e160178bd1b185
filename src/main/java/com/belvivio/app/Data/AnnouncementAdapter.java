/*
 * Shows announcements as slider cards whose message is rendered from HTML with tappable links, and
 * reports a tap on a card to OnAnnouncementClickListener. Each list entry is cast to
 * Announcement.CltAnnc when bound. The card's click listener captures that entry, so the listener
 * receives the object the row showed when it was last bound.
 */
package com.belvivio.app.Data;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.Announcement;
import com.belvivio.app.R;

import java.util.List;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {
    private List items;
    OnAnnouncementClickListener listener;
    public AnnouncementAdapter(List items,OnAnnouncementClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void bindAnnouncement(ViewHolder viewHolder , int position) {
        final Announcement.CltAnnc announcement = (Announcement.CltAnnc) items.get(position);
        // Html.fromHtml turns the markup in the display text into styled text;
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
        viewHolder.txt_announcement_message.setText(Html.fromHtml(announcement.getDispText(), Html.FROM_HTML_MODE_COMPACT));
        // LinkMovementMethod makes the link spans in the message respond to taps; without it the
        // links would render but do nothing.
        viewHolder.txt_announcement_message.setMovementMethod(LinkMovementMethod.getInstance());
        viewHolder.rlt_announcement_slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is called without a null check, so the adapter must be built with a
                // listener.
                listener.onAnnouncementClicked(announcement);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_announcement_message)
        TextView txt_announcement_message;
        @BindView(R.id.rlt_announcement_slider)
        RelativeLayout rlt_announcement_slider;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_announcement, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindAnnouncement(viewHolder,position);
    }

    public interface OnAnnouncementClickListener{
        public void onAnnouncementClicked(Announcement.CltAnnc announcement);
    }
}
