/*
 * Orders announcements by parsing each last-modified string with a 12-hour day/month/year pattern
 * and comparing the two dates in reverse, so later dates sort first.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.Announcement;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

// Sorts announcements newest first by their last-modified date.
class AnnouncementDateComparator implements Comparator<Announcement.CltAnnc> {
    final AnnouncementCallback callback;

    AnnouncementDateComparator(AnnouncementCallback callback) {
        this.callback = callback;
    }

    @Override
    public int compare(Announcement.CltAnnc o1, Announcement.CltAnnc o2) {
        // Locale.US makes the AM/PM marker parse as English text. A new formatter is built on
        // every comparison.
        DateFormat f = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
        try {
            Date dt1 = f.parse(o1.getLastModDt());
            Date dt2 = f.parse(o2.getLastModDt());
            if (dt2 == null) {
                return -1;
            }
            if(dt1 == null){
                return 1;
            }
            // The operands are reversed: if dt2 is earlier than dt1 the result is negative, so o1
            // sorts ahead.
            return dt2.compareTo(dt1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either string fails to parse, the pair compares as equal.
        return 0;
    }
}
