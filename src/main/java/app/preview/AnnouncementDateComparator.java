/*
 * Orders announcements latest first by passing the second item's date before the first's to
 * compareValues; an entry without a date sorts after every dated one.
 */
package app.preview;

import com.belvivio.app.Model.notification.NotificationData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AnnouncementDateComparator implements Comparator<NotificationData> {
    @Override
    public final int compare(NotificationData first, NotificationData second) {
        return ComparisonsKt.compareValues(second.getOriginalDate(), first.getOriginalDate());
    }
}
