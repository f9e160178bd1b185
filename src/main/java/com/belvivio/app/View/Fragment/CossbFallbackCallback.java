/*
 * Decides what follows a login-side request: LoginFragment's info dialog, or one of two card
 * requests picked by member type. The constructor captures the fragment, member record and login
 * values, and both callbacks replay them into invokeStartMultiCardRequest for "COSSB" members or
 * startEcardRequest for all others. Only a successful body with a record whose 16th field is "yes"
 * stops that chain and shows the dialog. Failures, error statuses, null bodies and "MAI_ERR"
 * bodies all continue to a card request.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.MobileUserInfo;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps every value the next request needs, so each outcome forwards the same arguments without
 * reading them back from the fragment.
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

    CossbFallbackCallback(LoginFragment loginFragment, MobileUserInfo mobileUserInfo, String userId, String password, String nric, int type, String token, String name) {
        this.loginFragment = loginFragment;
        this.userInfo = mobileUserInfo;
        this.userId = userId;
        this.password = password;
        this.nric = nric;
        this.type = type;
        this.token = token;
        this.name = name;
    }

    /**
     * A network failure raises no alert. It is routed like an error reply: members whose type
     * equals "COSSB" (ignoring case) go to the multi-card request, and everyone else goes to the
     * e-card request.
     */
    public void onFailure(Call call, Throwable error) {
        if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
            LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
        } else {
            this.loginFragment.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
        }
    }

    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
            } else {
                this.loginFragment.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
            }
        } else {
            String body = (String) response.body();
            if (body == null) {
                if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                } else {
                    this.loginFragment.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                }
            } else if (body.contains("MAI_ERR")) {
                // A body containing "MAI_ERR" anywhere is treated as carrying no data rather than
                // shown as an error, so the login still moves on to a card request.
                if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                } else {
                    this.loginFragment.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                }
            } else {
                // Records are separated by "$$"; any record whose 16th field is "yes" shows the info dialog
                boolean showInfo = false;
                // Pattern.quote is needed because "$" is a regex anchor. Unquoted, "$$" would
                // match the end of input instead of two literal dollar signs, and the body would
                // stay in one piece. Every record is scanned, even after a match.
                for (String record : body.split(Pattern.quote("$$"))) {
                    String[] split = record.split("::");
                    // Example: a record of 16 "::"-separated fields gives split[15] as its last
                    // field, while a record of only 15 fields is skipped. Trailing empty fields
                    // dropped by split cannot hide a "yes".
                    if (split.length > 15) {
                        String infoFlag = split[15];
                        if (infoFlag != null && infoFlag.equalsIgnoreCase("yes")) {
                            showInfo = true;
                        }
                    }
                }
                // Showing the dialog ends the chain here, and no card request is started on this
                // path.
                if (showInfo) {
                    LoginFragment.invokeShowInfoDialog(this.loginFragment);
                } else if (this.userInfo.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.loginFragment, this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                } else {
                    this.loginFragment.startEcardRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.appTheme);
                }
            }
        }
    }
}
