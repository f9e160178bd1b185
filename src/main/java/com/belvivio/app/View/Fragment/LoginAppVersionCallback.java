/*
 * Handles the app version check on the login screen. For a successful reply with status OK, only
 * the first entry of the update list is read. Its force-update flag sets loginFragment.loggedIn,
 * and its url and minimum version are stored in userType and zeroAmount. A VersionCheckRunnable is
 * then posted to the UI thread. Any other successful reply shows an error alert, using the
 * server's action messages when there are any. A failed call changes nothing, and an HTTP error
 * only dismisses the dialog.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.GetAppVersionResponse;
import com.belvivio.app.Utils.AppUtils;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginAppVersionCallback implements Callback {
    final LoginFragment loginFragment;

    LoginAppVersionCallback(LoginFragment fragment) {
        loginFragment = fragment;
    }

    /**
     * A transport failure leaves the dialog and all fields as they are.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The dialog is closed before the body is checked, so every completed response closes it.
        // The null check covers a dialog that was never created.
        if (loginFragment.progressDialog != null && loginFragment.progressDialog.isShowing()) {
            loginFragment.progressDialog.dismiss();
        }

        if (response.isSuccessful()) {
            GetAppVersionResponse versionResponse = (GetAppVersionResponse) response.body();
            if (versionResponse != null && versionResponse.getStatus() != null && versionResponse.getStatus().equalsIgnoreCase("Ok")) {
                Iterator iterator = versionResponse.getCheckUpdate().iterator();
                // Only the first update entry is used
                if (iterator.hasNext()) {
                    GetAppVersionResponse.CheckUpdate update = (GetAppVersionResponse.CheckUpdate) iterator.next();
                    // Any value other than "false" (case ignored), such as "true", sets loggedIn
                    // to true.
                    if (update.getForceUpdate().equalsIgnoreCase("false")) {
                        loginFragment.loggedIn = false;
                    } else {
                        loginFragment.loggedIn = true;
                    }

                    loginFragment.userType = update.getUrl();
                    loginFragment.zeroAmount = update.getMinVersion();
                }

                // This step still runs when the update list is empty, with the three fields left
                // unchanged. It is skipped when the fragment has no activity or the activity is
                // finishing.
                if (loginFragment.getActivity() != null && !loginFragment.getActivity().isFinishing()) {
                    loginFragment.getActivity().runOnUiThread(new VersionCheckRunnable(this));
                }
            } else if (versionResponse != null && versionResponse.getActionMessages() != null && !versionResponse.getActionMessages().isEmpty()) {
                // Action messages are shown only when the list exists and is non-empty. Otherwise
                // the generic message below is used.
                AppUtils.showErrorAlert(loginFragment.getContext(), "Error", versionResponse.getActionMessages(), LoginFragment.getLanguageText(loginFragment).getCustomTranslation().getOk(), null);
            } else {
                AppUtils.showErrorAlert(loginFragment.getContext(), "Error", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(loginFragment).getCustomTranslation().getOk(), null);
            }
        }

    }
}
