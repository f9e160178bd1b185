/*
 * Shows claim attachments as thumbnails with a remove button, and opens a viewer dialog when a
 * thumbnail is tapped. Items come from setItems. bindAttachment picks the thumbnail source by file
 * type: it decodes Base64 for server files and loads the file path with Picasso for local ones,
 * and it hides the remove button on server files. openAttachment wraps the item in a
 * ClaimDocumentX and shows it in an image or PDF fragment on the host's fragment manager. Removal
 * goes to OnAttachmentRemoveListener when one was given; otherwise the adapter deletes the entry
 * itself.
 */
package com.belvivio.app.Data;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.AttachmentListItem;
import com.belvivio.app.Model.claimdocument.ClaimDocumentX;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.View.FontScaleActivity;
import com.belvivio.app.View.Fragment.ImageViewFragment;
import com.belvivio.app.View.Fragment.PDFViewFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AttachListAdapter extends RecyclerView.Adapter<AttachListAdapter.ViewHolder> {
    /**
     * The activity whose support fragment manager shows the viewer dialogs.
     */
    FontScaleActivity host;
    List items = new java.util.ArrayList();
    /**
     * Optional; it stays null when the adapter is built with the single-argument constructor,
     * which makes removeAttachment edit items directly.
     */
    private OnAttachmentRemoveListener listener;

    /**
     * items stays empty until setItems is called.
     */
    public AttachListAdapter(FontScaleActivity host) {
        this.host = host;
    }

    public AttachListAdapter(FontScaleActivity host,OnAttachmentRemoveListener listener) {
        this.host = host;
        this.listener = listener;

    }

    private void openAttachment(AttachmentListItem item, View view){
        String ext;
        // Only an all-lowercase or all-uppercase .pdf suffix counts: "scan.PDF" gets ".pdf", while
        // "scan.Pdf" or "photo.png" gets ".jpeg".
        if(item.getFileName().endsWith(".pdf") || item.getFileName().endsWith(".PDF")){
            ext = ".pdf";
        }else {
            ext = ".jpeg";
        }
        boolean isServer = item.getFileType() == AttachmentListItem.FILE_TYPE_SERVER;
        ClaimDocumentX cdx = new ClaimDocumentX(item.getFileBase64(),ext,item.getFileName(),"","",isServer);
        // The viewer is chosen from the extension the ClaimDocumentX reports, and both dialogs use
        // the same "dialog" tag.
        if(!cdx.getFileExtension().contains("pdf")){
            FragmentTransaction ft = host.getSupportFragmentManager().beginTransaction();
            DialogFragment dialog =  new ImageViewFragment(cdx);
            dialog.show(ft,"dialog");
        }else {
            FragmentTransaction ft = host.getSupportFragmentManager().beginTransaction();
            DialogFragment dialog =  new PDFViewFragment(cdx);
            dialog.show(ft,"dialog");
        }
    }

    private void removeAttachment(int position, View view) {
        if(listener!=null){
            listener.onRemove(position);
        }else {
            // The tag holds the position stored by bindAttachment. It is unboxed to int so that
            // List.remove removes by index rather than by value.
            int index = (int) view.getTag();
            items.remove(index);
            // notifyDataSetChanged rebinds every row, which also refreshes the position stored on
            // each remove button after the entries shift.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindAttachment(ViewHolder viewHolder , int position) {
        AttachmentListItem attachmentListItem = (AttachmentListItem) items.get(position);
        // Server files carry their image as Base64 and cannot be removed here; local files are
        // loaded from their path and keep the remove button.
        if(attachmentListItem.getFileType() == AttachmentListItem.FILE_TYPE_SERVER){
            viewHolder.ib_remove.setVisibility(View.GONE);
            if(attachmentListItem.getFileName().endsWith(".pdf") || attachmentListItem.getFileName().endsWith(".PDF")){
                viewHolder.img_attach.setImageResource(R.drawable.ic_pdf_new);
            } else {
                Bitmap bitmap = AppUtils.decodeBase64Bitmap(attachmentListItem.getFileBase64());
                viewHolder.img_attach.setImageBitmap(bitmap);
            }
        }else {
            viewHolder.ib_remove.setVisibility(View.VISIBLE);
            if(attachmentListItem.getFileName().endsWith(".pdf") || attachmentListItem.getFileName().endsWith(".PDF")){
                viewHolder.img_attach.setImageResource(R.drawable.ic_pdf_new);
            }else {
                Picasso.get().load(attachmentListItem.getFilePath()).into(viewHolder.img_attach);
            }
        }
        // The position is stored on the button so that the removal path without a listener can
        // find the entry.
        viewHolder.ib_remove.setTag(position);
        viewHolder.img_attach.setOnClickListener(view -> this.openAttachment(attachmentListItem,view));
        viewHolder.ib_remove.setOnClickListener(view -> this.removeAttachment(position,view));
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_att)
        RelativeLayout rl_att;
        @BindView(R.id.img_attach)
        ImageView img_attach;
        @BindView(R.id.ib_remove)
        ImageButton ib_remove;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_file_attachment, parent, false);
        return new ViewHolder(itemView);
    }
    public void setItems(List items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        bindAttachment(viewHolder,i);
    }
    public interface OnAttachmentRemoveListener{
        void onRemove(int position);
    }
}
