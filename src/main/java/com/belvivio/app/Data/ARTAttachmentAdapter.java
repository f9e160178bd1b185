/*
 * Shows a list of ART attachments as cards, each with a file name, a Picasso-loaded preview and a
 * close icon. onCreateViewHolder inflates each card, and the holder wires the close click once
 * when it is created. onBindViewHolder then fills the card from the list entry at that position. A
 * close click hands the attachment to the OnAttachmentRemovedListener; the adapter itself never
 * changes the list it was given.
 */
package com.belvivio.app.Data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.ARTAttachment;
import com.belvivio.app.R;
import com.belvivio.app.Utils.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ARTAttachmentAdapter extends RecyclerView.Adapter<ARTAttachmentAdapter.ViewHolder>{
    private List<ARTAttachment> items;
    private OnAttachmentRemovedListener listener;
    public ARTAttachmentAdapter(List<ARTAttachment> items,OnAttachmentRemovedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void bindAttachment(ViewHolder viewHolder , int position){
        ARTAttachment attachment = items.get(position);
        viewHolder.tv_photo_name.setText(attachment.getFileName());
        Picasso.get().load(attachment.getFileUri()).into(viewHolder.iv_photo);
        // Marks the holder as not recyclable, so RecyclerView will not reuse it to show a
        // different position.
        viewHolder.setIsRecyclable(false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_photo_name)
        CustomTextView tv_photo_name;
        @BindView(R.id.photo)
        ImageView iv_photo;
        @BindView(R.id.iv_close)
        ImageView iv_close;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            iv_close.setOnClickListener(this::onRemoveClicked);
        }

        private void onRemoveClicked(View view) {
            // The position is read at click time rather than captured at bind, so a row that has
            // moved still maps to its current entry. NO_POSITION means the holder is no longer
            // tied to an item, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onAttachmentRemoved(items.get(position));
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_attachment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindAttachment(viewHolder,position);
    }

    public interface OnAttachmentRemovedListener{
        public void onAttachmentRemoved(ARTAttachment attachment);
    }
}
