package app.preview;

import com.belvivio.app.Model.notification.NotificationData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Newest first: second is compared against first. Items with a null date sort last.
 */
public final class DateDescendingComparator implements Comparator<NotificationData> {
    @Override
    public final int compare(NotificationData first, NotificationData second) {
        return ComparisonsKt.compareValues(second.getOriginalDate(), first.getOriginalDate());
    }
}
