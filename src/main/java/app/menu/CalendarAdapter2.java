/*
 * Feeds a month grid of day cells. The constructor moves monthCalendar to the 1st, records today
 * as a yyyy-MM-dd string and calls buildDays. buildDays fills the static dates list with whole
 * weeks, starting with the trailing days of the previous month. getView turns each date string
 * into a cell, greys days outside the month, marks today and lets highlightEvents style days that
 * match an entry in events. selectDate moves the selected styling between event cells and tracks
 * the chosen cell in selectedPosition and selectedView. Dates are compared as plain strings, so
 * event dates must use the same yyyy-MM-dd form.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvivio.app.Model.CalendarTeleCollection;
import com.belvivio.app.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarAdapter2 extends BaseAdapter {
    /**
     * Static, so every instance shares one list; building a new adapter or calling buildDays
     * clears and refills it for all of them.
     */
    public static List dates;
    private DateFormat dateFormat;
    private Calendar monthCalendar;
    /**
     * -1 means no cell has been selected yet; selectDate checks this before trying to unmark an
     * old cell.
     */
    private int selectedPosition = -1;

    private ArrayList events;
    private ArrayList cachedDates;
    private GregorianCalendar currentMonth;
    private Activity activity;
    private int firstDayOfWeek;
    /**
     * Set once in the constructor from the calendar passed in, before its day is reset, so that
     * day gets the today marker in getView.
     */
    private String todayDate = "";
    /**
     * Stays empty until selectDate finds an event on a date; highlightEvents treats empty as
     * nothing selected.
     */
    private String selectedDate = "";
    private View selectedView;

    public CalendarAdapter2(Activity activity, GregorianCalendar monthCalendar, ArrayList events) {
        this.events = events;
        dates = new ArrayList();
        // Changes the default locale for the whole process, not just for this adapter's
        // formatting.
        Locale.setDefault(Locale.US);
        this.monthCalendar = monthCalendar;
        // Cloned before the day is reset below, so todayDate keeps the day the caller passed.
        Calendar currentDate = (Calendar) monthCalendar.clone();
        this.activity = activity;
        // The field holds the caller's object, so this also moves the caller's calendar to the
        // 1st.
        this.monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        this.cachedDates = new ArrayList();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        todayDate = dateFormat.format(currentDate.getTime());
        buildDays();
    }

    /**
     * Steps currentMonth back one month and returns that month's length. It relies on buildDays
     * having just cloned currentMonth from monthCalendar, so the day is already 1. For a January
     * grid it sets December of the year before and returns 31.
     */
    private int daysInPreviousMonth() {
        if (monthCalendar.get(Calendar.MONTH) == monthCalendar
                .getActualMinimum(Calendar.MONTH)) {
            currentMonth.set(monthCalendar.get(Calendar.YEAR) - 1,
                    monthCalendar.getActualMaximum(Calendar.MONTH), 1);
        } else {
            // Because the day is the 1st, stepping the month back cannot spill into another month
            // the way the 31st would in a shorter month.
            currentMonth.set(Calendar.MONTH, monthCalendar.get(Calendar.MONTH) - 1);
        }

        return currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Called from getView for each cell. For each event whose date equals this cell's date, it
     * applies the event styling. If that date is also selectedDate, it applies the filled style
     * and records this cell as the selected one, so a redrawn or recycled view stays in step with
     * selectDate.
     */
    private void highlightEvents(View view, int position, TextView gridDayTextView) {

        int eventCount = events.size();

        for (int i = 0; i < eventCount; i++) {
            CalendarTeleCollection cal_obj = (CalendarTeleCollection) events.get(i);

            String eventDate = cal_obj.date;

            if (dates.size() > position) {
                if (((String) dates.get(position)).equals(eventDate)) {
                    gridDayTextView.setTextColor(Color.parseColor("#640077"));
                    view.setBackgroundResource(2131165897);
                    if (!selectedDate.equals("") && ((String) dates.get(position)).equals(selectedDate)) {
                        gridDayTextView.setTextColor(Color.parseColor("#640077"));
                        view.setBackgroundResource(R.drawable.rounded_corner_filled);
                        selectedPosition = position;
                        selectedView = view;
                    }
                }
            }
        }
        this.buildDays();
    }

    /**
     * Gives the cell the filled selected look when any event falls on its date; cells without an
     * event are left unchanged.
     */
    private void markEventDay(View view, int position) {

        TextView gridDayTextView = (TextView) view.findViewById(R.id.date);

        int eventCount = events.size();

        for (int i = 0; i < eventCount; i++) {
            CalendarTeleCollection cal_obj = (CalendarTeleCollection) events.get(i);

            String eventDate = cal_obj.date;

            if (dates.size() > position) {
                if (((String) dates.get(position)).equals(eventDate)) {
                    gridDayTextView.setTextColor(Color.parseColor("#640077"));
                    view.setBackgroundResource(R.drawable.rounded_corner_filled);
                }
            }
        }
    }

    /**
     * Counterpart of markEventDay: returns an event cell to the same background highlightEvents
     * gives unselected event days.
     */
    private void unmarkEventDay(View view, int position) {
        TextView gridDayTextView = (TextView) view.findViewById(R.id.date);
        int eventCount = events.size();

        for (int i = 0; i < eventCount; i++) {
            CalendarTeleCollection cal_obj = (CalendarTeleCollection) events.get(i);

            String eventDate = cal_obj.date;

            if (dates.size() > position) {
                if (((String) dates.get(position)).equals(eventDate)) {
                    gridDayTextView.setTextColor(Color.parseColor("#640077"));
                    view.setBackgroundResource(2131165897);
                }
            }
        }

    }

    public void buildDays() { // cache dates added previous and next month.

        cachedDates.clear();
        dates.clear();
        Locale.setDefault(Locale.US);
        // Must come before daysInPreviousMonth, which steps this clone back a month while
        // monthCalendar stays on the 1st.
        currentMonth = (GregorianCalendar) monthCalendar.clone();
        // DAY_OF_WEEK of the 1st (Sunday = 1) is one more than the number of leading cells from
        // the previous month.
        firstDayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK);
        // Rounds the grid up to whole weeks: a month spanning 5 weeks gets 35 cells, and one
        // spanning 6 weeks gets 42.
        final int MAX_CELL = monthCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7;
        // Example: the 1st is a Wednesday (4) and the previous month has 30 days. The offset is 30
        // - 3 = 27, so the first row reads 28, 29, 30, 1, 2, 3, 4.
        int offsetCalendarDate = daysInPreviousMonth() - (firstDayOfWeek - 1);

        GregorianCalendar cal = (GregorianCalendar) currentMonth.clone();
        // currentMonth now points at the previous month, so this start date lands there; the daily
        // add below rolls into the shown month and past it.
        cal.set(Calendar.DATE, offsetCalendarDate + 1);

        for (int i = 0; i < MAX_CELL; i++) {
            // Formatting before the add makes the first cell the start date itself.
            String date_week = dateFormat.format(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(date_week);
        }
    }

    /**
     * Moves the selection and returns true only when at least one event has exactly this date
     * string; otherwise nothing changes and it returns false. The JSON array is used only to count
     * matches.
     */
    public boolean selectDate(String selectedDate, Activity activity, View view, int int_position) {
        int eventCount = events.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < eventCount; i++
        ) {
            CalendarTeleCollection cal_obj = (CalendarTeleCollection) events.get(i);
            if (cal_obj.date.equals(selectedDate)) {

                Map<String, String> paramsMap = new HashMap<String, String>();
                paramsMap.put("date", cal_obj.date);
                jsonArray.put(new JSONObject((paramsMap)));
            }
        }
        if (jsonArray.length() != 0) {
            this.selectedDate = selectedDate;

            // On a first selection there is no old cell to restore. Otherwise the previous cell is
            // unmarked, unless the same cell is tapped again, and then the new cell is marked.
            if (this.selectedPosition == -1) {
                CalendarAdapter2.this.markEventDay(view, int_position);
                this.selectedPosition = int_position;
                this.selectedView = view;



            } else {
                if (this.selectedPosition != int_position) {
                    CalendarAdapter2.this.unmarkEventDay(selectedView, this.selectedPosition);
                }
                CalendarAdapter2.this.markEventDay(view, int_position);
                this.selectedPosition = int_position;
                this.selectedView = view;
            }

            return true;
        } else {
            return false;
        }

    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports the same id, 0.
        return 0;
    }

    // create a new view for each item referenced by the Adapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.calendar_item, null);
        }

        TextView dayView = (TextView) view.findViewById(R.id.date);
        // Splits "yyyy-MM-dd" into year, month and day, so index 2 is the day.
        String[] day_color = ((String) dates.get(position)).split("-");
        // Strips leading zeros, so "07" becomes "7" both for display and for parseInt.
        String theday = day_color[2].replaceFirst("^0*", "");
        // A day above 1 in a position before firstDayOfWeek belongs to the previous month, e.g.
        // day 29 at position 1. Day 1 itself sits at position firstDayOfWeek - 1 and fails the
        // first test.
        if ((Integer.parseInt(theday) > 1) && (position < firstDayOfWeek)) {
            dayView.setTextColor(Color.parseColor("#9A9A9A"));
            dayView.setClickable(false);
            dayView.setFocusable(false);

        } else if ((Integer.parseInt(theday) < 7) && (position > 28)) {
            dayView.setTextColor(Color.parseColor("#9A9A9A"));
            dayView.setClickable(false);
            dayView.setFocusable(false);
        } else {
            dayView.setTextColor(Color.parseColor("#ffffff"));
        }

        // Today's cell overrides the text colour set above and gets the dot background. Every
        // other cell gets a transparent background, which also clears any background a recycled
        // view carried.
        if (dates.get(position).equals(this.todayDate)) {
            dayView.setTextColor(Color.parseColor("#6E1C74"));
            view.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.dot_fill));
        } else {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        dayView.setText(theday);

        String date = (String) dates.get(position);
        int date_l = date.length();
        String monthplusone = monthCalendar.get(Calendar.MONTH) + 1 + "";
        int month_l = monthplusone.length();

        // Runs last, so event and selection styling are drawn over the grey and today styling.
        highlightEvents(view, position, dayView);
        return view;
    }


}
