/*
 * Adapts a mixed list of CategoryHeaderItem and BenefitItem objects for a ListView. The two row
 * kinds share one layout but are reported as different view types, and only benefit rows are
 * enabled. getView binds headers in bold, tinted with the theme's primary colour when one is set
 * and with no click handler. Benefit rows are bound in normal weight, and a tap forwards the
 * benefit id to that item's listener.
 */
package benefits;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvivio.app.R;

import java.util.List;

/**
 * The rows of the claim form's benefit dialog: CategoryHeaderItem headings and BenefitItem rows,
 * in the order given. Only benefit rows can be tapped.
 */
public class BenefitListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Raw list holding CategoryHeaderItem and BenefitItem objects. getView casts anything that is
     * not a header to BenefitItem.
     */
    private final List items;

    public BenefitListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types: 0 for headers and 1 for every other entry. This must agree with
        // getItemViewType so that recycled views are offered only to rows of the same kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof CategoryHeaderItem ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are disabled, so the list does not treat them as selectable rows.
        return items.get(position) instanceof BenefitItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are, so each branch below must reset the typeface
            // and click listener it does not want carried over.
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_option_layout_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.textview);
        Object item = items.get(position);
        if (item instanceof CategoryHeaderItem) {
            CategoryHeaderItem header = (CategoryHeaderItem) item;
            textView.setText(header.category);
            textView.setTypeface(null, Typeface.BOLD);
            if (header.appTheme != null && header.appTheme.getPrimaryColor() != null && !header.appTheme.getPrimaryColor().isEmpty()) {
                // Color.parseColor expects a colour string such as "#RRGGBB" and throws
                // IllegalArgumentException on other text. Empty and null values skip tinting.
                textView.setTextColor(Color.parseColor(header.appTheme.getPrimaryColor()));
            }
            // Clearing the listener stops a recycled benefit row from keeping its old tap handler
            // after it becomes a header.
            textView.setOnClickListener(null);
        } else {
            BenefitItem benefit = (BenefitItem) item;
            textView.setText(benefit.description);
            textView.setTypeface(null, Typeface.NORMAL);
            // The lambda captures this row's BenefitItem. A reused view gets a fresh listener on
            // each bind, so it never reports a stale id.
            textView.setOnClickListener(v -> benefit.listener.onBenefitSelected(benefit.id));
        }
        return convertView;
    }
}
