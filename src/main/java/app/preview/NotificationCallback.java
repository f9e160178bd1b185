/*
 * Converts the notification message response into display entries, appends them to the fragment's
 * shared notification list, and then starts the announcement request. Retrofit calls onResponse or
 * onFailure once for each request; each dismisses the progress dialog first and redraws only when
 * the notification tab is active. Each message gets a day-only sent date, a relative age label
 * with the same thresholds as announcements, and a sortable date. Both outcomes end by calling
 * refreshAnnouncements, so the announcement fetch starts only after this request has finished.
 */
package app.preview;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.ProgressDialog;
import android.content.Context;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Model.notification.NotificationData;
import com.belvivio.app.Model.notification.NotificationMsg;
import com.belvivio.app.Model.notification.NotificationMsgModel;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback<NotificationMsgModel> {
    /**
     * Created by the fragment before the token request; it is dismissed first on every outcome.
     */
    final ProgressDialog progressDialog;
    /**
     * Source of the notification list, the filter and the language, reached through the fragment's
     * static package accessors.
     */
    final NotificationFragment notificationFragment;

    NotificationCallback(ProgressDialog progressDialog, NotificationFragment notificationFragment) {
        this.progressDialog = progressDialog;
        this.notificationFragment = notificationFragment;
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<NotificationMsgModel> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        progressDialog.dismiss();
        if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "notification")) {
            NotificationFragment.refreshList(notificationFragment);
        }
        // Announcements are still requested after a failed notification call, so that tab can load
        // on its own.
        NotificationFragment.refreshAnnouncements(notificationFragment);
        t.getMessage();
        t.printStackTrace();
        Context context = notificationFragment.getContext();
        LanguageRetunObj language = notificationFragment.getLanguage();
        // Throws if the language was never loaded; setupView loads it before the first request.
        Intrinsics.checkNotNull(language);
        AppUtils.showErrorAlert(context, "", language.getAlerts().getNoserver(), notificationFragment.getLanguage().getCustomTranslation().getOk(), null);
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<NotificationMsgModel> call, Response<NotificationMsgModel> response) {
        Unit unit;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        progressDialog.dismiss();
        if (response.isSuccessful()) {
            NotificationMsgModel resObj = response.body();

            if (resObj != null) {

                // The list is used without a null check, so the body must carry a list even when
                // it has no messages.
                List<NotificationMsg> msgList = resObj.getM_MobApp_NotifMsgList();

                // An empty list adds nothing and only redraws the notification tab; announcements
                // are still requested at the end.
                if (!msgList.isEmpty()) {

                    for (NotificationMsg msg : msgList) {

                        // Unlike announcements, a message whose sentOn is empty or unparseable
                        // keeps a null date, and the date comparators place it after every dated
                        // entry.
                        Date originalDate = null;
                        String timeAgo = "";
                        String sentOn = msg.getSentOn();
                        String sentDate = "";

                        String inputFormat = "dd/MM/yyyy hh:mm:ss a";
                        String outputFormat = "dd MMM yyyy";
                        String outputFormatReplace = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

                        try {

                            if (sentOn.length() > 0) {

                                // Locale.US makes the "a" pattern letter match English AM/PM
                                // markers whatever the device locale is.
                                SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.US);
                                // sentDate keeps only day, month and year and drops the time of
                                // day; it stays empty when sentOn is empty or cannot be parsed.
                                SimpleDateFormat spfD = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                Date newDate = sdf.parse(sentOn);
                                if (newDate != null) {
                                    sentDate = spfD.format(newDate);
                                    Intrinsics.checkNotNullExpressionValue(sentDate, "spfD.format(newDate)");
                                }

                                Calendar c1 = Calendar.getInstance();
                                // The sent time and the current time go through the same DateUtil
                                // format-then-parse round trip before subtraction, so the
                                // difference compares like with like.
                                Date sourceDate = DateUtil.parseDate(sentOn, inputFormat);
                                Date newDate2 = DateUtil.parseDate(DateUtil.formatDate(sourceDate, outputFormatReplace),outputFormatReplace);
                                c1.setTime(newDate2);

                                Calendar today = Calendar.getInstance();
                                Date todayDate = new Date();
                                today.setTime(todayDate); // Get Current Date And time ;

                                Date date1 = c1.getTime();;
                                date1 = DateUtil.parseDate(DateUtil.formatDate(date1, outputFormatReplace),outputFormatReplace);
                                originalDate = date1;

                                Date date2 = today.getTime();;
                                date2 = DateUtil.parseDate(DateUtil.formatDate(date2, outputFormatReplace),outputFormatReplace);

                                // Worked examples: 30 000 ms gives "30 sec ago"; 600 000 ms is 600
                                // s, so "10 min ago"; 18 000 000 ms is 300 min, so "5 hr ago"; 86
                                // 400 000 ms is 24 hr, above 23, so the label is the date in "dd
                                // MMM yyyy". Values truncate, so 3 599 s shows "59 min ago".
                                long diffInMillisec = date2.getTime() - date1.getTime();
                                long seconds = (diffInMillisec / 1000);
                                if (seconds > 59) { // 60 seconds or more is shown in minutes
                                    long mins = (seconds / 60);

                                    if (mins > 59) {// 60 minutes or more is shown in hours
                                        long hr = (mins / 60);

                                        if (hr > 23) {
                                            timeAgo = DateUtil.formatDate(DateUtil.parseDate(sentOn, inputFormat), outputFormat); // a day or more is shown as a date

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
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The read state is passed through from the server, and the image is empty
                        // for notifications; openClaimHistory later reads the notification number
                        // given here.
                        NotificationFragment.getNotifications(notificationFragment).add(new NotificationData(msg.getNotificationType(), msg.getNotificationNo(), msg.getMsgID(), msg.getMsg(), sentDate, timeAgo, originalDate, msg.getRead(), "notification", ""));
                    }
                    if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "notification")) {
                        NotificationFragment.refreshList(notificationFragment);
                    }

                } else {

                    if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "notification")) {
                        NotificationFragment.refreshList(notificationFragment);
                    }
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            // A missing body adds nothing and shows no alert; it only redraws the notification
            // tab.
            if (unit == null) {

                if (Intrinsics.areEqual(NotificationFragment.getFilterType(notificationFragment), "notification")) {
                    NotificationFragment.refreshList(notificationFragment);

                }
            }
        } else {

            if (Intrinsics.areEqual(NotificationFragment.getFilterType(this.notificationFragment), "notification")) {
                NotificationFragment.refreshList(this.notificationFragment);
            }

            // The alert uses fixed English text, while onFailure takes its message from the
            // language file.
            AppUtils.showErrorAlert(this.notificationFragment.getContext(), "Error", "Error getting notifications list! Please try again later", this.notificationFragment.getLanguage().getCustomTranslation().getOk(), null);

        }
        // Announcements are loaded after the notifications
        NotificationFragment.refreshAnnouncements(this.notificationFragment);
    }


}
