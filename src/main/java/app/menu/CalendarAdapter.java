package app.menu;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivio.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * CalendarAdapter2's month grid under the names the tele-consult screens use: dayLabels and
 * dayStrings are the grid's "yyyy-MM-dd" cells, refresh/refreshDays rebuild them after the month
 * changes, selectDay/selectDate pick a day that has an event. The ART form builds it from its own
 * list of cell dates instead; there a cell is selectable when it lies in the shown month and not
 * before today.
 */
public class CalendarAdapter extends CalendarAdapter2 {
    public static List dayLabels;
    public static List dayStrings;

    private List<Date> cellDates;
    private Calendar shownMonth;
    private Calendar today;

    public CalendarAdapter(Activity activity, GregorianCalendar monthCalendar, List events) {
        super(activity, monthCalendar, events instanceof ArrayList ? (ArrayList) events : new ArrayList(events));
        dayLabels = dayStrings = dates;
    }

    public CalendarAdapter(List<Date> cellDates, Calendar shownMonth, Calendar today) {
        super(null, new GregorianCalendar(), new ArrayList());
        this.cellDates = cellDates;
        this.shownMonth = shownMonth;
        this.today = today;
    }

    public void refresh() {
        buildDays();
    }

    public void refreshDays() {
        buildDays();
    }

    public boolean selectDay(String selectedDate, Activity activity, View view, int position) {
        return selectDate(selectedDate, activity, view, position);
    }

    public boolean isSelectable(int position) {
        if (cellDates == null || position < 0 || position >= cellDates.size() || cellDates.get(position) == null) {
            return false;
        }
        Calendar cell = Calendar.getInstance();
        cell.setTime(cellDates.get(position));
        boolean inMonth = cell.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH) && cell.get(Calendar.YEAR) == shownMonth.get(Calendar.YEAR);
        Calendar startOfToday = (Calendar) today.clone();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        return inMonth && !cell.before(startOfToday);
    }

    /** The ART form keeps the chosen date itself; the grid only redraws. */
    public void clearSelection() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cellDates != null ? cellDates.size() : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return cellDates != null ? cellDates.get(position) : super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (cellDates == null) {
            return super.getView(position, convertView, parent);
        }
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, parent, false);
        TextView dayView = (TextView) view.findViewById(R.id.date);
        Calendar cell = Calendar.getInstance();
        cell.setTime(cellDates.get(position));
        dayView.setText(String.valueOf(cell.get(Calendar.DAY_OF_MONTH)));
        dayView.setTextColor(isSelectable(position) ? Color.parseColor("#640077") : Color.parseColor("#9A9A9A"));
        view.setBackgroundColor(Color.TRANSPARENT);
        return view;
    }
}
