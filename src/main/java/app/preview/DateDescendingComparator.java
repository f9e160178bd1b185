package app.preview;

import com.belvivio.app.Model.notification.NotificationData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Newest first: p1 is compared against p0. Items with a null date sort last.
 */
public final class DateDescendingComparator implements Comparator<NotificationData> {
    @Override
    public final int compare(NotificationData p0, NotificationData p1) {
        return ComparisonsKt.compareValues(p1.getOriginalDate(), p0.getOriginalDate());
    }
}
