/*
 * Updates HomeFragment's unread-notification badge from the notification list. cardView2 is the
 * badge container and statusText holds the count. The badge shows when at least one message is
 * unread, and is hidden when none are unread or the call fails. An unsuccessful HTTP response or a
 * null body leaves the badge as it was.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Model.notification.NotificationMsg;
import com.belvivio.app.Model.notification.NotificationMsgModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NotificationBadgeCallback implements Callback<NotificationMsgModel> {

    NotificationBadgeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
    final HomeFragment fragment;

    @Override
    public void onFailure(Call<NotificationMsgModel> call, Throwable t) {
        if (fragment.isAdded() && fragment.cardView2 != null) {
            fragment.cardView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call<NotificationMsgModel> call, Response<NotificationMsgModel> response) {
        if (response.isSuccessful()) {
            NotificationMsgModel msgModel = response.body();
            if (msgModel != null) {
                try {
                    List<NotificationMsg> notificationMsgList = msgModel.getM_MobApp_NotifMsgList();
                    // Views are updated only while the fragment is attached and both views exist.
                    if (fragment.isAdded() && fragment.cardView2 != null && fragment.statusText != null) {
                        int unreadCount = 0;
                        for (int i = 0; i < notificationMsgList.size(); i++) {
                            // Only a read value of "no", in any case, counts as unread.
                            if (notificationMsgList.get(i).getRead().equalsIgnoreCase("no")) {
                                unreadCount++;
                            }
                        }
                        if (unreadCount > 0) {
                            fragment.cardView2.setVisibility(View.VISIBLE);
                            // Counts above 99 are shown as "99", so 150 unread messages display
                            // "99".
                            if (unreadCount > 99) {
                                fragment.statusText.setText(String.valueOf("99"));
                            } else {
                                fragment.statusText.setText(unreadCount + "");
                            }
                        } else {
                            fragment.cardView2.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
