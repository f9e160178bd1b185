/*
 * Shows FAQ entries in a RecyclerView as an accordion: a row is either collapsed to its question
 * or expanded with the question and an HTML-rendered answer. Whether a row is open lives in each
 * DAFaqListItem in the shared list, not in the holders. A click rewrites those flags, and
 * notifyDataSetChanged makes every visible row rebind from them. Rows inflate da_items_faq, and
 * their views are bound by ButterKnife in the holder's constructor.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.Model.DA.DAFaqListItem;
import com.belvivio.app.R;

import java.util.List;

public class DAFaqAdapter extends RecyclerView.Adapter<DAFaqAdapter.ViewHolder> {

    Context context;
    /**
     * Raw list whose elements are cast to DAFaqListItem when bound or clicked, so any other
     * element type throws ClassCastException.
     */
    List items;

    public DAFaqAdapter(Context c, List items) {
        context = c;
        this.items = items;
    }

    public void bindItem(ViewHolder holder, final int position) {
        final DAFaqListItem item = (DAFaqListItem) items.get(position);
        holder.tv_faq_title.setText(item.getQuestion());
        holder.tv_faq_title_open.setText(item.getQuestion());
        // The description is parsed as HTML in compact mode, so markup in it is shown as styled
        // text rather than as literal tags.
        holder.tv_faq_content.setText(Html.fromHtml(item.getDescription(),Html.FROM_HTML_MODE_COMPACT));
        // Exactly one of the two layouts is made visible, chosen by the item's open flag. Both
        // branches set both views because a reused holder may still show the other state.
        if (item.getOpen()) {
            holder.rlt_faq_open.setVisibility(View.VISIBLE);
            holder.rlt_faq_close.setVisibility(View.GONE);
        } else {
            holder.rlt_faq_open.setVisibility(View.GONE);
            holder.rlt_faq_close.setVisibility(View.VISIBLE);
        }
        // Expand this item and collapse all the others
        holder.rlt_faq_close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ((DAFaqListItem) items.get(position)).setOpen(true);
                // Example with three items and position 1: item 1 becomes open and items 0 and 2
                // are closed, so after this click only the tapped entry is open.
                for(int i = 0; i < items.size(); i++){
                    if(i != position){
                        ((DAFaqListItem) items.get(i)).setOpen(false);
                    }
                }
                notifyDataSetChanged();

            }
        });

        // Collapsing changes only this item's flag and leaves the others as they are, then rebinds
        // all rows.
        holder.rlt_faq_open.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                ((DAFaqListItem) items.get(position)).setOpen(false);
                notifyDataSetChanged();

            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.da_items_faq, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rlt_faq_close)
        RelativeLayout rlt_faq_close;

        @BindView(R.id.rlt_faq_open)
        RelativeLayout rlt_faq_open;

        @BindView(R.id.tv_faq_title)
        TextView tv_faq_title;

        @BindView(R.id.img_down_faq)
        ImageView img_down_faq;

        @BindView(R.id.img_up_faq)
        ImageView img_up_faq;

        @BindView(R.id.tv_faq_content)
        TextView tv_faq_content;

        @BindView(R.id.tv_faq_title_open)
        TextView tv_faq_title_open;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
