/*
 * Stand-in for thoughtbot expandablerecyclerview's
 * com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder (not served on Maven Central).
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
