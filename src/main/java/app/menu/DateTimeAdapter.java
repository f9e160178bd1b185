/*
 * Binds DateTimeItem entries to text cells in a RecyclerView and reports taps, by adapter
 * position, to a listener set with setOnItemClickListener. Each item's getCurrent value picks the
 * text colour, and its start value decides between one-line and two-line text. setItems swaps the
 * whole list and redraws every row.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvivio.app.Model.DateTimeItem;
import com.belvivio.app.R;

import java.util.List;

public class DateTimeAdapter extends RecyclerView.Adapter {

    public class DateTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        DateTimeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(2131298115);
            itemView.setOnClickListener( this);
        }

        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the adapter is updating, and that value is
            // passed on unchanged.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    private List items;
    private LayoutInflater inflater;
    private Context context;
    private DateTimeItemClickListener clickListener;


    public DateTimeAdapter(Context context, List items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void bindItem(DateTimeViewHolder holder, int position) {
        DateTimeItem item = (DateTimeItem) items.get(position);
        // "blue" and "gray" both get R.color.date, and any other value gets R.color.grey;
        // getCurrent must not return null here.
        if (item.getCurrent().equals("blue")) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.date));
        }
        else if (item.getCurrent().equals("gray")) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.date));

        }
        else{
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.grey));

        }

        // A non-empty start value is shown above the formatted time, e.g. "Mon" and "10:00 AM"
        // become two lines; an empty one shows getTime alone.
        if (!item.getStartValue().equals(""))
            holder.textView.setText(item.getStartValue() + "\n" + item.getTimeFormat());
        else
            holder.textView.setText(item.getTime());
    }

    @Override
    public DateTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.date_time_item, parent, false);
        DateTimeViewHolder view = new DateTimeViewHolder(v);
        return view;
    }

    public void setOnItemClickListener(DateTimeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface DateTimeItemClickListener{
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    public void setItems(List items) {
        this.items = items;
        // notifyDataSetChanged rebinds every row, since no finer change is reported.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DateTimeViewHolder.
        bindItem((DateTimeViewHolder) holder, position);
    }
}
