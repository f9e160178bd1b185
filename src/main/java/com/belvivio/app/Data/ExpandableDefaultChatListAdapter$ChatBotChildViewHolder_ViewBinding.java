/*
 * Fills and later clears the one text view field of the chat bot child holder from its item view;
 * unbind may run only once.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ExpandableDefaultChatListAdapter$ChatBotChildViewHolder_ViewBinding implements Unbinder {
    private ExpandableDefaultChatListAdapter.ChatBotChildViewHolder target;

    public ExpandableDefaultChatListAdapter$ChatBotChildViewHolder_ViewBinding(ExpandableDefaultChatListAdapter.ChatBotChildViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the view or is not a TextView,
        // so the row layout must contain it.
        target.tv_default_child = Utils.findRequiredViewAsType(source, R.id.tv_default_child, "field 'tv_default_child'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpandableDefaultChatListAdapter.ChatBotChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_default_child = null;
    }
}
