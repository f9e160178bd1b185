/*
 * Handles the app-version check. On an "Ok" status it copies the first update entry onto
 * HomeFragment and posts AppVersionCheckTask to the UI thread, which compares versions and may
 * prompt for an update. That task reads the fields written here: isCardEligible from the
 * force-update flag, cardStatusDisplay from the URL and defaultAmount from the minimum version.
 * Other statuses show the server's action messages, or a generic error alert when there are none.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.GetAppVersionResponse;
import com.belvivio.app.Utils.AppUtils;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppVersionCallback implements Callback<GetAppVersionResponse> {
    final HomeFragment fragment;

    AppVersionCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<GetAppVersionResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<GetAppVersionResponse> call, Response<GetAppVersionResponse> response) {
        // Checks for null and for showing, so a dialog that was never created or is already closed
        // is left alone.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }

        if (response.isSuccessful()) {
            GetAppVersionResponse appVersionResponse = response.body();

            if (appVersionResponse != null && appVersionResponse.getStatus() != null &&
                    appVersionResponse.getStatus().equalsIgnoreCase("Ok")) {

                // Only the first update entry is used
                Iterator<GetAppVersionResponse.CheckUpdate> iterator = appVersionResponse.getCheckUpdate().iterator();
                if (iterator.hasNext()) {
                    GetAppVersionResponse.CheckUpdate checkUpdate = iterator.next();
                    // Only the text "false", in any case, clears isCardEligible. Any other value
                    // sets it, and the task shows the prompt only when it is set.
                    if (checkUpdate.getForceUpdate().equalsIgnoreCase("false")) {
                        fragment.isCardEligible = false;
                    } else {
                        fragment.isCardEligible = true;
                    }

                    fragment.cardStatusDisplay = checkUpdate.getUrl();
                    fragment.defaultAmount = checkUpdate.getMinVersion();
                }

                // The task needs a live activity for its package manager and its dialog, so it is
                // skipped once the activity is finishing.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.getActivity().runOnUiThread(new AppVersionCheckTask(this));
                }

            } else if (appVersionResponse != null && appVersionResponse.getActionMessages() != null &&
                    !appVersionResponse.getActionMessages().isEmpty()) {
                AppUtils.showErrorAlert(fragment.getContext(), "Error", appVersionResponse.getActionMessages(),
                        HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
            } else {
                AppUtils.showErrorAlert(fragment.getContext(), "Error", "Something Wrong!! Please Check Your Form",
                        HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
            }
        }
    }
}
