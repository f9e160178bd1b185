/*
 * Handles the main login reply by turning a "::"-delimited body into LoginFragment's e-card list
 * and choosing the next step. Error replies end in an alert, except "MAI_ERR005", which goes
 * straight to the members request. A normal body fills cardOptions with the member's card and then
 * one card per dependent. For "AHB" logins, it then saves a placeholder member list, the mobile
 * user and the theme through RealmManager, sets login flags and schedules LoginRouteRunnable one
 * second later. Every other login calls startMembersRequest.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import timber.log.Timber;

import android.os.Handler;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.ECardListItem;
import com.belvivio.app.Model.MemberList;
import com.belvivio.app.Model.MemberListItem;
import com.belvivio.app.Model.MobileUser;
import com.belvivio.app.Model.MobileUserInfo;
import com.belvivio.app.Utils.ActivityRefreshHelper;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.RealmManager;
import com.belvivio.app.Utils.AppUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the login inputs and theme so they can be passed to startMembersRequest or read back by
 * LoginRouteRunnable through its reference to this callback.
 */
class LoginResponseCallback implements Callback {
    final LoginFragment loginFragment;

    final String userId;

    final String password;

    final String nric;

    final int type;

    final String token;

    final String name;

    final MobileUserInfo userInfo;

    final AppThemeObj theme;

    LoginResponseCallback(LoginFragment loginFragment, String userId, String password, String nric, int type, String token, String name, MobileUserInfo mobileUserInfo, AppThemeObj appThemeObj) {
        this.loginFragment = loginFragment;
        this.userId = userId;
        this.password = password;
        this.nric = nric;
        this.type = type;
        this.token = token;
        this.name = name;
        this.userInfo = mobileUserInfo;
        this.theme = appThemeObj;
    }

    /**
     * Dismisses the progress dialog and shows the same generic alert as a bad status or an empty
     * body. The error itself is only printed as a stack trace.
     */
    public void onFailure(Call call, Throwable error) {
        this.loginFragment.progressDialog.dismiss();
        error.getMessage();
        error.printStackTrace();
        AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
    }

    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            String body = (String) response.body();
            if (body != null) {
                if (body.contains("MAI_ERR")) {
                    // "MAI_ERR005" raises no alert. It keeps the progress dialog open and
                    // continues with whatever cardOptions the fragment already holds.
                    if (body.contains("MAI_ERR005")) {
                        this.loginFragment.startMembersRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, this.loginFragment.cardOptions, this.theme);
                        return;
                    }
                    this.loginFragment.progressDialog.dismiss();
                    // The message is the text between the first and second ":". A body with no ":"
                    // is shown whole.
                    String[] parts = body.split(":");
                    // Example: "MAI_ERR001:Invalid login:x" shows "Invalid login".
                    AppUtils.showErrorAlert(this.loginFragment.getContext(), "Error", parts.length > 1 ? parts[1] : body, LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
                    return;
                }
                // A fresh list replaces cards from any earlier attempt, so the main member's card
                // lands at index 0.
                this.loginFragment.cardOptions = new ArrayList();
                this.loginFragment.cardOptions.clear();
                // Fields are separated by "::"; the dependents take the last (count * 3) fields
                String[] split = body.split("::", -1);
                // Fixed positions are 0 image URL, 1 card type, 4 NRIC, 5 name, 6 company, 7
                // employee remark, 9 dependent count and 10 dependent remark.
                String cardImgUrl = split[0];
                String cardType = split[1];
                String memberNric = split[4];
                String memberName = split[5];
                String companyName = split[6];
                String employeeRemark = split[7];
                String dependentCount = split[9];
                String dependentRemark = split[10];
                this.loginFragment.cardOptions.add(new ECardListItem(cardImgUrl, cardType, memberNric, memberName, companyName, employeeRemark));
                ArrayList<String> nricArgs = new ArrayList<>();
                nricArgs.add(memberNric);
                StringBuilder sb = new StringBuilder();
                sb.append("main nric ");
                sb.append("%s");
                Timber.d(sb.toString(), new Object[]{nricArgs.get(0)});
                ArrayList<String> nameArgs = new ArrayList<>();
                nameArgs.add(memberName);
                Timber.d("main name %s", new Object[]{nameArgs.get(0)});
                ArrayList<String> companyArgs = new ArrayList<>();
                companyArgs.add(companyName);
                Timber.d("main companyName %s", new Object[]{companyArgs.get(0)});
                ArrayList<String> remarkArgs = new ArrayList<>();
                remarkArgs.add(employeeRemark);
                Timber.d("main remark_employee %s", new Object[]{remarkArgs.get(0)});
                // An empty count skips the dependents, and testing for it first keeps "" away from
                // parseInt.
                if (!dependentCount.equals("") && Integer.parseInt(dependentCount) >= 1) {
                    // Example: a count of "2" in a 20-field body starts at 14 and reads NRIC/name
                    // pairs at 14–15 and 17–18; the third field of each triple is never read.
                    // Dependent cards reuse the main image URL and company, get an empty card type
                    // and share the dependent remark.
                    int index = split.length - (Integer.parseInt(dependentCount) * 3);
                    while (index < split.length) {
                        this.loginFragment.cardOptions.add(new ECardListItem(cardImgUrl, "", split[index], split[index + 1], companyName, dependentRemark));
                        ArrayList<String> dependentNricArgs = new ArrayList<>();
                        dependentNricArgs.add(split[index]);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("dependent nric ");
                        sb2.append("%s");
                        Timber.d(sb2.toString(), new Object[]{dependentNricArgs.get(0)});
                        ArrayList<String> dependentNameArgs = new ArrayList<>();
                        dependentNameArgs.add(split[index + 1]);
                        Timber.d("dependent name %s", new Object[]{dependentNameArgs.get(0)});
                        Timber.d("dependent companyName %s", new Object[]{companyName});
                        Timber.d("dependent remark_dependent %s", new Object[]{dependentRemark});
                        index += 3;
                    }
                }
                Timber.d("eCardList size %s", new Object[]{Integer.valueOf(this.loginFragment.cardOptions.size())});
                Gson gsonHelper = new Gson();
                RealmManager realmManager = RealmManager.getInstance();
                if (LoginFragment.getLoginAs(this.loginFragment).equals("AHB")) {
                    // For "AHB", a placeholder marked "nocard" that holds only the entered NRIC
                    // stands in for the member list. The Gson round trip copies its fields by name
                    // into a MemberList.
                    MemberListItem memberListItem = new MemberListItem("", "nocard", "", "", "", this.nric, "", "", "", "");
                    MemberList memberList = gsonHelper.fromJson(gsonHelper.toJson(memberListItem), MemberList.class);
                    this.loginFragment.extraList.add(memberList);
                    realmManager.saveMemberList(memberList);
                    // The same round trip turns the fragment's userInfo into the stored
                    // MobileUser. Gson yields null for a null userInfo, and the check below covers
                    // that case.
                    this.loginFragment.mobileUser = gsonHelper.fromJson(gsonHelper.toJson(this.loginFragment.userInfo), MobileUser.class);
                    realmManager.saveMobileUser(this.loginFragment.mobileUser);
                    if (this.theme != null) {
                        realmManager.saveAppTheme(this.theme);
                    }
                    EncryptedPrefs.putString(this.loginFragment.getContext().getApplicationContext(), "first_time_login", "false");
                    EncryptedPrefs.putString(this.loginFragment.getContext().getApplicationContext(), "is_user_logged_in", "true");
                    // The activity refresh and the account-token fetch both depend on the user's
                    // regTo, so they are skipped when there is no user.
                    if (this.loginFragment.mobileUser != null) {
                        ActivityRefreshHelper.refresh(this.loginFragment.getActivity());
                        String regTo = this.loginFragment.mobileUser.getRegTo();
                        LoginFragment.invokeFetchAccountToken(this.loginFragment, regTo);
                    }
                    Handler handler = LoginFragment.getHandler(this.loginFragment);
                    LoginRouteRunnable loginRouteRunnable = new LoginRouteRunnable(this);
                    // The runnable is kept on the fragment so the handler can cancel it, and
                    // LoginRouteRunnable removes it itself when it runs.
                    LoginFragment.setPendingRunnable(this.loginFragment, loginRouteRunnable);
                    handler.postDelayed(loginRouteRunnable, 1000);
                    return;
                }
                // This call passes the fragment's userInfo, not this callback's, together with the
                // card list just built.
                this.loginFragment.startMembersRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.loginFragment.userInfo, this.loginFragment.cardOptions, this.theme);
                return;
            }
            // A successful status with a null body is treated like a failed request.
            this.loginFragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
        } else {
            this.loginFragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
        }
    }
}
