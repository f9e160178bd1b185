/*
 * Shows DASignalMessage items in a list with two row layouts. Remote messages use view type 1 and
 * list_item_message_one; local ones use type 0 and list_item_message_two. Reporting both types
 * lets the ListView recycle a row only into a position of the same type, so a convertView already
 * has the right layout.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belvivio.app.Model.DA.DASignalMessage;
import com.belvivio.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SignalMessageAdapter extends ArrayAdapter {
    /**
     * Keys must match the values getItemViewType returns, and getViewTypeCount relies on the map's
     * size being 2.
     */
    private static final Map<Integer, Integer> layoutByViewType;

    static {
        Map<Integer, Integer> aMap = new HashMap();
        aMap.put(0, R.layout.list_item_message_two);
        aMap.put(1, R.layout.list_item_message_one);
        layoutByViewType = Collections.unmodifiableMap(aMap);
    }

    public SignalMessageAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public int getViewTypeCount() {
        return layoutByViewType.size();
    }

    @Override
    public int getItemViewType(int position) {
        // isRemote is unboxed here, so a null value would throw.
        return ((DASignalMessage) getItem(position)).isRemote().booleanValue() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DASignalMessage message = (DASignalMessage) getItem(position);
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the item layout's root are not
            // applied.
            convertView = LayoutInflater.from(getContext()).inflate(layoutByViewType.get(Integer.valueOf(getItemViewType(position))).intValue(), null);
        }
        TextView lblUserMessage = (TextView) convertView.findViewById(R.id.lblUserMessage);
        TextView lblDate = (TextView) convertView.findViewById(R.id.lblDate);
        // Rows without lblUserMessage are left untouched, and lblDate is assumed present whenever
        // lblUserMessage is.
        if (lblUserMessage != null) {
            lblUserMessage.setText(message.getMessageText());
            // Shows the device clock at bind time, e.g. "03:07 PM", not a time read from the
            // message, so it changes each time the row is rebound.
            lblDate.setText(new SimpleDateFormat("hh:mm a", Locale.US).format(Calendar.getInstance().getTime()));
        }
        return convertView;
    }
}
