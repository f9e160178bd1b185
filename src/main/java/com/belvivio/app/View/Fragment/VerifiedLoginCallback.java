/*
 * Handles the reply to the password login request. A successful body containing "Verified" resets
 * the fragment's failed-login count, stores the credentials and company ID in EncryptedPrefs,
 * builds a MobileUserInfo from the "::"-separated fields of the body, tags Crashlytics with the
 * user ID and hands off to the fragment's next login step. Any other successful body shows an
 * invalid-credentials alert, an unsuccessful status shows the localized error alert, and a
 * transport failure shows a toast. Each failure path dismisses the progress dialog, while the
 * verified path leaves it open for the next step.
 */
package com.belvivio.app.View.Fragment;

import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belvivio.app.Model.MobileUserInfo;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.UserType;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class VerifiedLoginCallback implements Callback {
    final String dobAndPass;
    final String userId;
    final String companyId;
    final int authType;
    final String extraInfo;
    final LoginFragment loginFragment;
    final String password;

    /**
     * Parameter order differs from field order: password comes before authType and extraInfo, so
     * callers must pass them in that sequence.
     */
    VerifiedLoginCallback(LoginFragment fragment, String dobAndPass, String userId, String companyId, String password, int authType, String extraInfo) {
        this.loginFragment = fragment;
        this.dobAndPass = dobAndPass;
        this.userId = userId;
        this.companyId = companyId;
        this.password = password;
        this.authType = authType;
        this.extraInfo = extraInfo;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.loginFragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();
        Toast.makeText(this.loginFragment.getActivity(), "Something Wrong!! Please Check Your Form", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            String body = (String) response.body();
            // This is a substring match, so "Verified" anywhere in the body counts as success.
            if (body != null && body.contains("Verified")) {
                LoginFragment.setLoginAttempts(this.loginFragment, 0);
                EncryptedPrefs.putString(this.loginFragment.getActivity(), "dobandpass", this.dobAndPass);
                EncryptedPrefs.putString(this.loginFragment.getActivity(), "id", this.userId);
                EncryptedPrefs.putString(this.loginFragment.getActivity(), "company_id", this.companyId);
                // Every verified login through this callback records is_singpass as "no" and
                // usertype as the employee value.
                EncryptedPrefs.putString(this.loginFragment.getActivity(), "is_singpass", "no");
                EncryptedPrefs.putString(this.loginFragment.getActivity(), "usertype", UserType.Employee.getValue());
                // Missing trailing fields fall back to defaults
                String[] parts = body.split("::", -1);

                // Fields are positional: index 0 is skipped and indexes 1 to 11 map in order, e.g.
                // "Verified::R1::F1" gives regID "R1", regFrom "F1", regTo "" and leaveModule
                // "No"; missing module flags default to "No" except trainingModule, which defaults
                // to "Yes".
                String regID = parts.length >= 2 ? parts[1] : "";
                String regFrom = parts.length >= 3 ? parts[2] : "";
                String regTo = parts.length >= 4 ? parts[3] : "";
                String leaveModule = parts.length >= 5 ? parts[4] : "No";
                String srcFlag = parts.length >= 6 ? parts[5] : "";
                String odFlag = parts.length >= 7 ? parts[6] : "";
                String swipeCardAccessFlag = parts.length >= 8 ? parts[7] : "";
                String claimModule = parts.length >= 9 ? parts[8] : "No";
                String marketingModule = parts.length >= 10 ? parts[9] : "No";
                String trainingModule = parts.length >= 11 ? parts[10] : "Yes";
                String admRole = parts.length >= 12 ? parts[11] : "No";

                // The ninth argument is always "Yes", and the user ID is upper-cased here while
                // the prefs and Crashlytics keep it as entered.
                this.loginFragment.userInfo = new MobileUserInfo(this.dobAndPass, regID, regFrom, regTo, leaveModule, srcFlag, odFlag, swipeCardAccessFlag, "Yes", claimModule, marketingModule, trainingModule, LoginFragment.getLoginAs(this.loginFragment), this.userId.toUpperCase(), admRole);
                EncryptedPrefs.putString(this.loginFragment.getContext(), "user_type", LoginFragment.getLoginAs(this.loginFragment));

                FirebaseCrashlytics.getInstance().setUserId(this.userId);

                // Passes every login input plus the new userInfo on to the fragment's next step,
                // which MemberListCallback2 later reads as userInfo.
                LoginFragment.invokeStartLoginFlow(loginFragment, userId, password, companyId, authType, extraInfo, dobAndPass, loginFragment.userInfo);
            } else {
                this.loginFragment.progressDialog.dismiss();
                AppUtils.showErrorAlert(this.loginFragment.getContext(), LoginFragment.getLanguageText(this.loginFragment).getForgotpassword().getAlertErrorTitle(), "Invalid User ID, Password or Company ID. Please try again.", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
            }
        } else {
            this.loginFragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.loginFragment.getContext(), LoginFragment.getLanguageText(this.loginFragment).getForgotpassword().getAlertErrorTitle(), LoginFragment.getLanguageText(this.loginFragment).getForgotpassword().getAlertError(), LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
        }

    }
}
