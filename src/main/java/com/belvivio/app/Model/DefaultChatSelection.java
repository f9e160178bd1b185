/*
 * Groups DefaultChatSubSelection items under a title for the expandable RecyclerView library,
 * whose superclass stores both.
 */
package com.belvivio.app.Model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class DefaultChatSelection extends ExpandableGroup<DefaultChatSubSelection> {

    public DefaultChatSelection(String title, List<DefaultChatSubSelection> items) {
        super(title, items);
    }


}
