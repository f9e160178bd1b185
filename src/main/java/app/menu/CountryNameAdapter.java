/*
 * Shows country entries by full name and narrows them with a case-insensitive prefix match on that
 * name. allItems is a copy taken at construction, so each run searches the full original set,
 * however earlier runs have shrunk the shown list. publishResults replaces the shown entries
 * through the superclass clear and add, which change the items list that getItem and getCount
 * read.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.belvivio.app.Model.DA.DACountryListReturnObj;
import com.belvivio.app.R;

import java.util.ArrayList;
import java.util.List;

public class CountryNameAdapter extends ArrayAdapter {
    private List items;
    private List allItems;
    private List filteredItems;
    private Context context;
    private int resourceId;

    public CountryNameAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        // A copy rather than the same list, so clearing the shown entries never empties the source
        // searched by the filter.
        allItems = new ArrayList(items);
        filteredItems = new ArrayList();
    }

    @Override
    public DACountryListReturnObj getItem(int position) {
        return (DACountryListReturnObj) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (view == null) {
                // context must be an Activity for this cast; any failure in this block is caught
                // below and the view is returned as it stands.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                view = inflater.inflate(resourceId, parent, false);
            }
            DACountryListReturnObj cc = getItem(position);
            TextView name = view.findViewById(R.id.txtCountryNameId);
            name.setText(cc.getFullName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The full name is the text reported for a chosen result.
            return ((DACountryListReturnObj) resultValue).getFullName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves count 0 and values null, so publishResults empties the
            // list.
            if (constraint != null) {
                // A fresh list is made for every run and handed to publishResults as the
                // result.
                filteredItems = new ArrayList();
                for (Object obj : allItems) {
                    DACountryListReturnObj cc = (DACountryListReturnObj) obj;
                    // Example: "ind" matches "India" and "Indonesia" but not "British Indian Ocean
                    // Territory", because the match must start at the first character.
                    if (cc.getFullName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(obj);
                    }
                }
                // The field is reassigned on each run, so it holds only the latest result.
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<DACountryListReturnObj> filteredList = (ArrayList<DACountryListReturnObj>) results.values;
            // Both branches clear first; only a positive count refills the list before notifying.
            if (results.count > 0) {
                clear();
                for (DACountryListReturnObj item : filteredList) {
                    add(item);
                }
                notifyDataSetChanged();
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };
}
