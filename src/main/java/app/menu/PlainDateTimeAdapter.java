/*
 * Binds DateTimeItem entries to text cells in a RecyclerView, like DateTimeAdapter, but every
 * colour value maps to R.color.cdate. Taps go to onItemClick2, a different method name from
 * DateTimeAdapter's listener, so one class can implement both interfaces without the methods
 * clashing. setItems swaps the whole list and redraws every row.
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

public class PlainDateTimeAdapter extends RecyclerView.Adapter {

    public class PlainDateTimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        PlainDateTimeViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(2131298115);
            itemView.setOnClickListener( this);
        }

        @Override
        public void onClick(View view) {
            // Taps before a listener is set are ignored, and a RecyclerView.NO_POSITION (-1)
            // position during updates is passed on unchanged.
            if (clickListener != null) clickListener.onItemClick2(view, getAdapterPosition());
        }
    }

    private List items;
    private LayoutInflater inflater;
    private Context context;
    private PlainDateTimeItemClickListener clickListener;


    public PlainDateTimeAdapter(Context context, List items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public void bindItem(PlainDateTimeViewHolder holder, int position) {
        DateTimeItem item = (DateTimeItem) items.get(position);
        // All three branches set the same colour, so getCurrent does not change the look, though
        // it must still be non-null for equals.
        if (item.getCurrent().equals("blue")) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.cdate));
        }
         else if (item.getCurrent().equals("gray")) {
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.cdate));

        }
        else{
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.cdate));

        }

        // A non-empty start value is shown above the formatted time on two lines; an empty one
        // shows getTime alone.
        if (!item.getStartValue().equals(""))
            holder.textView.setText(item.getStartValue() + "\n" + item.getTimeFormat());
        else
            holder.textView.setText(item.getTime());
    }

    @Override
    public PlainDateTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.date_time_item, parent, false);
        PlainDateTimeViewHolder view = new PlainDateTimeViewHolder(v);
        return view;
    }

    public void setOnItemClickListener(PlainDateTimeItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface PlainDateTimeItemClickListener{
        void onItemClick2(View view, int position);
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
        // The cast holds because onCreateViewHolder only ever creates PlainDateTimeViewHolder.
        bindItem((PlainDateTimeViewHolder) holder, position);
    }
}
