/*
 * Shows country entries as a dialing code plus a full name and narrows them by a case-insensitive
 * prefix match on the code. allItems is a copy taken at construction, so each filter run searches
 * the full original set even after earlier runs have cleared and refilled the shown list.
 * publishResults writes matches back through the superclass clear and add, which change the items
 * list that getItem and getCount read.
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

public class CountryCodeAdapter extends ArrayAdapter {
    private List items;
    private List allItems;
    private List filteredItems;
    private Context context;
    private int resourceId;


    public CountryCodeAdapter(Context context, int resourceId, List items) {
        super(context, resourceId, items);
        this.items = items;
        this.context = context;
        this.resourceId = resourceId;
        // A copy rather than the same list, so clear in publishResults cannot empty the search
        // source.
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
            TextView code = view.findViewById(R.id.textViewccId);
            code.setText(cc.getIdd());
            TextView name = view.findViewById(R.id.textViewctName);
            name.setText(cc.getFullName());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread.
     */
    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The dialing code, not the name, is the text reported for a chosen result.
            return ((DACountryListReturnObj) resultValue).getIdd();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null constraint leaves values null and count 0, which publishResults treats as no
            // matches, so the list is emptied.
            if (constraint != null) {
                // A new list object is built for every run and handed to publishResults as the
                // result.
                List filteredItems = new ArrayList();
                for (Object obj : allItems) {
                    DACountryListReturnObj cc = (DACountryListReturnObj) obj;
                    // Example: constraint "4" keeps a code "44" and drops "14", since only the
                    // start of the code is compared.
                    if (cc.getIdd().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(obj);
                    }
                }
                filterResults.values = filteredItems;
                filterResults.count = filteredItems.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            ArrayList<DACountryListReturnObj> filteredList = (ArrayList<DACountryListReturnObj>) results.values;


            // Both branches clear the list first; only a positive count refills it before
            // notifying.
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
