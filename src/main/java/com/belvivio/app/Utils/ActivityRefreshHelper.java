/*
 * Logs the shared RtmManager session out and then clears the stored session tokens through
 * AuthSessionManager, whether the logout reports success or failure. The Context overload only
 * narrows its argument to an Activity before delegating.
 */
package com.belvivio.app.Utils;

import android.app.Activity;

import app.rtc.RtmManager;
import listener.SyncCallback;

public abstract class ActivityRefreshHelper {


    public static void refresh(android.content.Context context) {
        refresh(context instanceof Activity ? (Activity) context : null);
    }

    public static void refresh(Activity theActivity){

        RtmManager.getInstance().logout(new SyncCallback() {
            @Override
            public void onSuccess() {
                AuthSessionManager.clearSessionTokens();
            }
            @Override
            public void onFailure(int errorCode) {
                AuthSessionManager.clearSessionTokens();
            }
        });
    }




}
