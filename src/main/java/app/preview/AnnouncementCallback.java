/*
 * Turns the announcements response into display entries and appends them to the fragment's shared
 * announcement list. Retrofit calls onResponse or onFailure once for each enqueued request, and
 * both first dismiss the progress dialog that the fragment created before asking for a token. On a
 * successful body whose msg is "ok", each announcement gets a relative age label, a sortable date
 * and a read flag. The list is then redrawn only when the announcement tab is active. The fragment
 * clears the list before each request, so this callback only ever appends to it.
 */
package app.preview;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.ProgressDialog;

import com.belvivio.app.Model.Announcement;
import com.belvivio.app.Model.notification.NotificationData;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.DateUtil;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AnnouncementCallback implements Callback<Announcement> {
    /**
     * Dialog created by the fragment before the token request; each callback method dismisses it
     * first, so it closes on every outcome.
     */
    final ProgressDialog progressDialog;
    /**
     * Holds the announcement list, filter and language; this class reaches them through the
     * fragment's static package accessors.
     */
    final NotificationFragment notificationFragment;

    AnnouncementCallback(ProgressDialog progressDialog, NotificationFragment notificationFragment) {
        this.progressDialog = progressDialog;
        this.notificationFragment = notificationFragment;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<Announcement> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        progressDialog.dismiss();
        // Redraws whichever tab is active, with no filter check, so the view reflects the list
        // that requestAnnouncements already cleared.
        NotificationFragment.refreshList(notificationFragment);
        t.getMessage();
        t.printStackTrace();
        // The alert text is read from the fragment's language object, so loadLanguage must have
        // run before the request was made.
        AppUtils.showErrorAlert(notificationFragment.getContext(), "", notificationFragment.getLanguage().getAlerts().getNoserver(), notificationFragment.getLanguage().getCustomTranslation().getOk(), null);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<Announcement> call, Response<Announcement> response) {
        Unit unit = null;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        progressDialog.dismiss();

        // A non-successful HTTP status skips to the end of the method, which redraws the
        // announcement tab and shows a fixed English alert.
        if (response.isSuccessful()) {
            Announcement resObj = response.body();
            if (resObj != null) {

                List<Announcement.CltAnnc> list = resObj.getCltAnnc();

                String msg = resObj.getMsg();
                // Entries are added only when msg equals "ok" ignoring case; any other msg adds
                // nothing and only redraws the announcement tab.
                if (StringsKt.equals(msg, "ok", true)) {

                    Intrinsics.checkNotNullExpressionValue(list, "list");
                    if (!list.isEmpty()) {

                        for (Announcement.CltAnnc element : list) {

                            // Defaults: if lastModDt is empty, or an exception is thrown before
                            // date1 is assigned, the entry is dated at the moment of processing
                            // and its label stays empty.
                            Date originalDate = new Date();
                            String timeAgo = "";
                            String lastModDt = element.getLastModDt();
                            String inputFormat = "dd/MM/yyyy hh:mm:ss a";
                            String outputFormat = "dd MMM yyyy";
                            String outputFormatReplace = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

                            try {
                                Intrinsics.checkNotNullExpressionValue(lastModDt, "lastModDt");
                                if (lastModDt.length() > 0) {
                                    Calendar c1 = Calendar.getInstance();
                                    Date sourceDate = DateUtil.parseDate(lastModDt, inputFormat);
                                    // The announcement time and the current time both pass through
                                    // the same DateUtil format-then-parse round trip before they
                                    // are subtracted, so both sides of the difference are treated
                                    // alike.
                                    Date newDate = DateUtil.parseDate(DateUtil.formatDate(sourceDate, outputFormatReplace),outputFormatReplace);
                                    c1.setTime(newDate);

                                    Calendar today = Calendar.getInstance();
                                    Date todayDate = new Date();
                                    today.setTime(todayDate); // Get Current Date And time ;

                                    Date date1 = c1.getTime();;
                                    date1 = DateUtil.parseDate(DateUtil.formatDate(date1, outputFormatReplace),outputFormatReplace);
                                    originalDate = date1;

                                    Date date2 = today.getTime();;
                                    date2 = DateUtil.parseDate(DateUtil.formatDate(date2, outputFormatReplace),outputFormatReplace);

                                    // Worked examples: 45 000 ms gives "45 sec ago"; 150 000 ms is
                                    // 150 s, so "2 min ago"; 7 200 000 ms is 120 min, so "2 hr
                                    // ago"; 90 000 000 ms is 25 hr, above 23, so the label becomes
                                    // the date in "dd MMM yyyy". Integer division truncates, so
                                    // 119 s shows "1 min ago". A time ahead of the clock gives a
                                    // negative count such as "-5 sec ago".
                                    long diffInMillisec = date2.getTime() - date1.getTime();
                                    long seconds = (diffInMillisec / 1000);
                                    if (seconds > 59) { // 60 seconds or more is shown in minutes
                                        long mins = (seconds / 60);

                                        if (mins > 59) {// 60 minutes or more is shown in hours
                                            long hr = (mins / 60);

                                            if (hr > 23) {
                                                // The date label reparses the raw lastModDt string
                                                // rather than reusing the round-tripped value.
                                                timeAgo = DateUtil.formatDate(DateUtil.parseDate(lastModDt, inputFormat), outputFormat); // a day or more is shown as a date

                                            } else {
                                                timeAgo = hr + " hr ago";
                                            }
                                        } else {

                                            timeAgo = mins + " min ago";
                                        }
                                    } else {

                                        timeAgo = seconds + " sec ago";
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The read flag is "no" only for the announcement whose ID equals the
                            // fragment's non-empty notificationId, and "yes" for all others. For
                            // example, with an id argument of "A7", only the entry with ID "A7" is
                            // unread. Once updateList has drawn a non-empty announcement tab, it
                            // clears notificationId, and later loads then mark every entry "yes".
                            NotificationFragment.getAnnouncements(notificationFragment).add(new NotificationData("Announcement", "", element.getAnnouncementID(), element.getDispText(), "", timeAgo, originalDate, (NotificationFragment.getNotificationId(notificationFragment).length() > 0 && Intrinsics.areEqual(NotificationFragment.getNotificationId(notificationFragment), element.getAnnouncementID())) ? "no" : "yes", "announcement", element.getImageURL()));
                        }
                        // Only the announcement tab is redrawn here; the all tab shows these
                        // entries the next time updateList runs, for example on a tab click.
                        if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "announcement")) {
                            NotificationFragment.refreshList(notificationFragment);
                        }

                    } else {
                        if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "announcement")) {
                            NotificationFragment.refreshList(notificationFragment);
                        }
                    }
                } else {
                    if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "announcement")) {
                        NotificationFragment.refreshList(notificationFragment);
                    }
                }
                // unit records that a body was present; when the body is null it stays null, and
                // the block below only redraws the announcement tab, with no alert.
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "announcement")) {
                    NotificationFragment.refreshList(notificationFragment);
                    return;
                }
                return;
            }
            return;
        }
        if (Intrinsics.areEqual(NotificationFragment.getFilterType(this.notificationFragment), "announcement")) {
            NotificationFragment.refreshList(this.notificationFragment);
        }
        // Unlike onFailure, this alert uses fixed English text instead of the language file.
        AppUtils.showErrorAlert(this.notificationFragment.getContext(), "Error", "Error getting notifications list! Please try again later", this.notificationFragment.getLanguage().getCustomTranslation().getOk(), null);
    }
}
