/*
 * Shows a list of strings as tappable rows and passes the tapped string to a listener.
 * onCreateViewHolder inflates each row, and the holder binds its TextView and attaches a click
 * handler. onBindViewHolder casts the holder and hands it to bindItem, which writes the string at
 * that position into it. The click handler reads the same items list as the adapter, through the
 * outer instance, so both must stay in step.
 */
package com.belvivio.app.Data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;

import java.util.List;

public class HospitalSearchAdapter extends RecyclerView.Adapter {

    List items;
    private HospitalClickListener listener;

    public HospitalSearchAdapter(List items, HospitalClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface HospitalClickListener {
        void onHospitalSelected(String name);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // Each element is cast to String, so any other element type throws ClassCastException
        // here.
        String filterObj = (String) items.get(position);
        holder.txt_filter.setText(filterObj);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_layout_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_filter)
        TextView txt_filter;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The handler is set once per holder, not per bind, so it looks up the row at click
            // time instead of capturing a position.
            view.setOnClickListener(view1 -> onItemClicked(view1));

        }

        private void onItemClicked(View view) {
            HospitalClickListener listener = HospitalSearchAdapter.this.listener;
            // getAdapterPosition gives the row's current position, which can differ from the one
            // it was bound at. It returns -1 (NO_POSITION) when the holder is not tied to a row.
            String selectedItem = (String) HospitalSearchAdapter.this.items.get(getAdapterPosition());
            listener.onHospitalSelected(selectedItem);
        }
    }
}
