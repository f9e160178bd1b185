package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.MobileUserInfo;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks for a flagged record before the card request. Every other outcome continues the same way:
 * network failure, non-2xx, null body, "MAI_ERR" and an unflagged body. COSSB members
 * (case-insensitive) get the multi-card request, and all others get the e-card request.
 */
class CossbFallbackCallback implements Callback {
    final LoginFragment loginFragment;
    final MobileUserInfo userInfo;
    final String userId;
    final String password;
    final String nric;
    final int type;
    final String token;
    final String name;

    CossbFallbackCallback(LoginFragment loginFragment, MobileUserInfo mobileUserInfo, String str, String str2, String str3, int i, String str4, String str5) {
        this.loginFragment = loginFragment;
        this.userInfo = mobileUserInfo;
        this.userId = str;
        this.password = str2;
        this.nric = str3;
        this.type = i;
        this.token = str4;
        this.name = str5;
    }

    public void onFailure(Call call, Throwable th) {
        if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
            LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
        } else {
            LoginFragment loginFragment2 = this.loginFragment;
            loginFragment2.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, loginFragment2.appTheme);
        }
    }

    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
            } else {
                LoginFragment loginFragment2 = this.loginFragment;
                loginFragment2.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, loginFragment2.appTheme);
            }
        } else {
            String str = (String) response.body();
            if (str == null) {
                if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                } else {
                    LoginFragment loginFragment3 = this.loginFragment;
                    loginFragment3.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, loginFragment3.appTheme);
                }
            } else if (str.contains("MAI_ERR")) {
                if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                } else {
                    LoginFragment loginFragment4 = this.loginFragment;
                    loginFragment4.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, loginFragment4.appTheme);
                }
            } else {
                // Records are separated by "$$"; any record whose 16th field is "yes" shows the info dialog
                boolean z = false;
                // Pattern.quote is required because "$" is a regex anchor, so an unquoted "$$"
                // would not split the body. The loop does not stop early, and any one flagged
                // record is enough.
                for (String str2 : str.split(Pattern.quote("$$"))) {
                    String[] split = str2.split("::");
                    // This split drops trailing empty fields, so a record is checked only when it
                    // has a non-empty field at index 15 or later.
                    if (split.length > 15) {
                        String str3 = split[15];
                        if (str3 != null && str3.equalsIgnoreCase("yes")) {
                            z = true;
                        }
                    }
                }
                // A flagged record ends the login chain here. The info dialog is shown and no card
                // request is made.
                if (z) {
                    LoginFragment.invokeShowInfoDialog(this.loginFragment);
                } else if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                } else {
                    LoginFragment loginFragment5 = this.loginFragment;
                    loginFragment5.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, loginFragment5.appTheme);
                }
            }
        }
    }
}
