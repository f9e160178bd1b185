/*
 * Fills the card, title and arrow fields of the chat bot group holder from its item view, and
 * unbind later sets all three to null so the holder no longer refers to the views.
 */
package com.belvivio.app.Data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvivio.app.R;

import butterknife.internal.Utils;

public class ExpandableDefaultChatListAdapter$ChatBotGroupViewHolder_ViewBinding implements Unbinder {
    private ExpandableDefaultChatListAdapter.ChatBotGroupViewHolder target;

    public ExpandableDefaultChatListAdapter$ChatBotGroupViewHolder_ViewBinding(ExpandableDefaultChatListAdapter.ChatBotGroupViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at once if its id is missing or the view has another type, so a
        // layout change surfaces when the holder is built rather than at first use.
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", LinearLayout.class);
        target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
        target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ExpandableDefaultChatListAdapter.ChatBotGroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardview = null;
        target.tv_default = null;
        target.img_arrow = null;
    }
}
