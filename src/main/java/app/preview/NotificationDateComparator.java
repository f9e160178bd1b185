/*
 * Sorts notification entries latest first by comparing the second item's date with the first's;
 * entries whose send time gave no date go last.
 */
package app.preview;

import com.belvivio.app.Model.notification.NotificationData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NotificationDateComparator implements Comparator<NotificationData> {
    @Override
    public final int compare(NotificationData first, NotificationData second) {
        return ComparisonsKt.compareValues(second.getOriginalDate(), first.getOriginalDate());
    }
}
