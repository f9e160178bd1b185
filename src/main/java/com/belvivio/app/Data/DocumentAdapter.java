/*
 * RecyclerView adapter that shows the name of each DocumentListItem in a raw list, one
 * item_document row each. The font is regular, and the theme's primary colour is applied when set.
 * The ViewHolder looks up its single TextView once, and taps are handled outside this class.
 */
package com.belvivio.app.Data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.DocumentListItem;
import com.belvivio.app.R;
import com.belvivio.app.Utils.AppUtils;

import java.util.List;

/**
 * The member's online documents, one row per DocumentListItem showing its name. Taps are handled
 * by the screen's RecyclerTapListener.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    private final Context context;
    /**
     * Raw list. Every entry must be a DocumentListItem, or the cast in onBindViewHolder fails.
     */
    private final List items;
    private final AppThemeObj appTheme;

    public DocumentAdapter(Context context, List items, AppThemeObj appTheme) {
        this.context = context;
        this.items = items;
        this.appTheme = appTheme;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_document_name;

        ViewHolder(View view) {
            super(view);
            tv_document_name = view.findViewById(R.id.tv_document_name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocumentListItem item = (DocumentListItem) items.get(position);
        holder.tv_document_name.setText(item.getName());
        // The font is loaded on every bind rather than once per holder.
        holder.tv_document_name.setTypeface(AppUtils.loadRegularFont(context));
        // With no usable theme colour the name keeps the layout's colour. A non-empty value must
        // be in a format Color.parseColor accepts, or it throws.
        if (appTheme != null && appTheme.getPrimaryColor() != null && !appTheme.getPrimaryColor().isEmpty()) {
            holder.tv_document_name.setTextColor(Color.parseColor(appTheme.getPrimaryColor()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
