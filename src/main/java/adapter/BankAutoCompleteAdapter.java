/*
 * Supplies the suggestion rows for an auto-complete field from a fixed bank list. The constructor
 * turns each bank into one label and fills the shown list. The filter rebuilds that list from the
 * full bank list whenever the typed text changes. getCount, getItem and getView all read the shown
 * list, so the rows match the last published filter result.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvivio.app.Model.MemberBankListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The bank suggestions of the bank-details screen: each bank as "bankID-bankName", filtered by
 * the typed text (ignoring case). The screen reads the picked row's text back to find the bank.
 */
public class BankAutoCompleteAdapter extends ArrayAdapter<String> {
    private final int resource;
    private final List<MemberBankListResponse.Bank> banks;
    /**
     * The labels now on offer. The base ArrayAdapter's own list stays empty because the count and
     * item methods are overridden to read this one.
     */
    private final List<String> shown = new ArrayList<>();

    public BankAutoCompleteAdapter(Context context, int resource, List<MemberBankListResponse.Bank> banks) {
        super(context, resource);
        this.resource = resource;
        this.banks = banks;
        for (MemberBankListResponse.Bank bank : banks) {
            shown.add(label(bank));
        }
    }

    private static String label(MemberBankListResponse.Bank bank) {
        return bank.getBankID() + "-" + bank.getBankName();
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public String getItem(int position) {
        return shown.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // The layout passed as resource must have a TextView as its root, because the row is
            // cast to TextView below.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) convertView).setText(shown.get(position));
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint becomes the empty string, which every label contains, so
                // clearing the field shows every bank again. For example, typing "CITY" matches
                // the label "7-City Bank" once both are lower-cased.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                List<String> found = new ArrayList<>();
                for (MemberBankListResponse.Bank bank : banks) {
                    if (label(bank).toLowerCase(Locale.ROOT).contains(typed)) {
                        found.add(label(bank));
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Earlier matches are dropped first so rows from a previous filter do not pile up;
                // a null result leaves no rows.
                shown.clear();
                if (results != null && results.values != null) {
                    shown.addAll((List<String>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }
}
