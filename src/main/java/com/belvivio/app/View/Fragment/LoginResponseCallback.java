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
 * Handles the card lookup response during login. The body is either a "::" delimited record or an
 * error containing "MAI_ERR". The progress dialog is dismissed only on paths that end the flow
 * here.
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

    LoginResponseCallback(LoginFragment loginFragment2, String str, String str2, String str3, int i, String str4, String str5, MobileUserInfo mobileUserInfo, AppThemeObj appThemeObj) {
        this.loginFragment = loginFragment2;
        this.userId = str;
        this.password = str2;
        this.nric = str3;
        this.type = i;
        this.token = str4;
        this.name = str5;
        this.userInfo = mobileUserInfo;
        this.theme = appThemeObj;
    }

    /**
     * On network failure the progress dialog is closed first, then a generic alert is shown.
     */
    public void onFailure(Call call, Throwable th) {
        this.loginFragment.progressDialog.dismiss();
        th.getMessage();
        th.printStackTrace();
        AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
    }

    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            String str = (String) response.body();
            if (str != null) {
                if (str.contains("MAI_ERR")) {
                    // MAI_ERR005 is not shown as an error. Login continues with the members
                    // request and the fragment's current card list, and the progress dialog stays
                    // open.
                    if (str.contains("MAI_ERR005")) {
                        LoginFragment loginFragment2 = this.loginFragment;
                        loginFragment2.startMembersRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, this.userInfo, loginFragment2.cardOptions, this.theme);
                        return;
                    }
                    this.loginFragment.progressDialog.dismiss();
                    // The message is the text between the first and second ":". A body with no ":"
                    // is shown whole.
                    String[] parts = str.split(":");
                    AppUtils.showErrorAlert(this.loginFragment.getContext(), "Error", parts.length > 1 ? parts[1] : str, LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
                    return;
                }
                this.loginFragment.cardOptions = new ArrayList();
                this.loginFragment.cardOptions.clear();
                // Fields are separated by "::"; the dependents take the last (count * 3) fields
                String[] split = str.split("::", -1);
                // Fields read are 0 and 1 for the card, 4 nric, 5 name, 6 company, 7 employee
                // remark, 9 dependent count and 10 dependent remark. Fields 2, 3 and 8 are unused,
                // and at least 11 fields are required.
                String str2 = split[0];
                String str3 = split[1];
                String str4 = split[4];
                String str5 = split[5];
                String str6 = split[6];
                String str7 = split[7];
                String str8 = split[9];
                String str9 = split[10];
                // The main member's card is always first in cardOptions, and dependents follow in
                // the order received.
                this.loginFragment.cardOptions.add(new ECardListItem(str2, str3, str4, str5, str6, str7));
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(str4);
                StringBuilder sb = new StringBuilder();
                sb.append("main nric ");
                sb.append("%s");
                Timber.d(sb.toString(), new Object[]{arrayList.get(0)});
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add(str5);
                Timber.d("main name %s", new Object[]{arrayList2.get(0)});
                ArrayList<String> arrayList3 = new ArrayList<>();
                arrayList3.add(str6);
                Timber.d("main companyName %s", new Object[]{arrayList3.get(0)});
                ArrayList<String> arrayList4 = new ArrayList<>();
                arrayList4.add(str7);
                Timber.d("main remark_employee %s", new Object[]{arrayList4.get(0)});
                // An empty count, or one below 1, yields only the main card. A non-numeric count
                // throws NumberFormatException.
                if (!str8.equals("") && Integer.parseInt(str8) >= 1) {
                    // Dependents occupy the last count*3 fields, which the -1 split limit keeps
                    // even when empty. For example, 20 fields with count 3 give start 11 and
                    // triples at 11, 14 and 17. The third field of each triple is never read. The
                    // count must not exceed split.length / 3.
                    int length = split.length - (Integer.parseInt(str8) * 3);
                    while (length < split.length) {
                        // Dependents reuse field 0, the company and the dependent remark, with an
                        // empty second field.
                        this.loginFragment.cardOptions.add(new ECardListItem(str2, "", split[length], split[length + 1], str6, str9));
                        ArrayList<String> arrayList5 = new ArrayList<>();
                        arrayList5.add(split[length]);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("dependent nric ");
                        sb2.append("%s");
                        Timber.d(sb2.toString(), new Object[]{arrayList5.get(0)});
                        ArrayList<String> arrayList6 = new ArrayList<>();
                        arrayList6.add(split[length + 1]);
                        Timber.d("dependent name %s", new Object[]{arrayList6.get(0)});
                        Timber.d("dependent companyName %s", new Object[]{str6});
                        Timber.d("dependent remark_dependent %s", new Object[]{str9});
                        length += 3;
                    }
                }
                Timber.d("eCardList size %s", new Object[]{Integer.valueOf(this.loginFragment.cardOptions.size())});
                Gson gsonHelper = new Gson();
                RealmManager instance = RealmManager.getInstance();
                // For AHB logins no member list is requested. A placeholder member with "nocard"
                // and the login nric is saved, and the user is marked logged in locally.
                if (LoginFragment.getLoginAs(this.loginFragment).equals("AHB")) {
                    MemberListItem memberListItem = new MemberListItem("", "nocard", "", "", "", this.nric, "", "", "", "");
                    MemberList memberList = (MemberList) gsonHelper.fromJson(gsonHelper.toJson(memberListItem), MemberList.class);
                    this.loginFragment.extraList.add(memberList);
                    instance.saveMemberList(memberList);
                    this.loginFragment.mobileUser = (MobileUser) gsonHelper.fromJson(gsonHelper.toJson(this.loginFragment.userInfo), MobileUser.class);
                    instance.saveMobileUser(this.loginFragment.mobileUser);
                    AppThemeObj appThemeObj = this.theme;
                    if (appThemeObj != null) {
                        instance.saveAppTheme(appThemeObj);
                    }
                    EncryptedPrefs.putString(this.loginFragment.getContext().getApplicationContext(), "first_time_login", "false");
                    EncryptedPrefs.putString(this.loginFragment.getContext().getApplicationContext(), "is_user_logged_in", "true");
                    LoginFragment loginFragment3 = this.loginFragment;
                    // The account token fetch needs regTo, so it runs only when a mobile user was
                    // built.
                    if (loginFragment3.mobileUser != null) {
                        ActivityRefreshHelper.refresh(loginFragment3.getActivity());
                        String regTo = this.loginFragment.mobileUser.getRegTo();
                        LoginFragment.invokeFetchAccountToken(this.loginFragment, regTo);
                    }
                    Handler handler = LoginFragment.getHandler(this.loginFragment);
                    LoginFragment loginFragment4 = this.loginFragment;
                    LoginRouteRunnable loginRouteRunnable = new LoginRouteRunnable(this);
                    LoginFragment.setPendingRunnable(loginFragment4, loginRouteRunnable);
                    // Routing waits 1000 ms. The runnable is stored as pending before posting so
                    // it can be cancelled by reference.
                    handler.postDelayed(loginRouteRunnable, 1000);
                    return;
                }
                LoginFragment loginFragment5 = this.loginFragment;
                // Other login types continue to the members request with the parsed cards, and the
                // progress dialog stays open for it.
                loginFragment5.startMembersRequest(this.userId, this.password, this.nric, this.type, this.token, this.name, loginFragment5.userInfo, this.loginFragment.cardOptions, this.theme);
                return;
            }
            this.loginFragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
        } else {
            this.loginFragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.loginFragment.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(this.loginFragment).getCustomTranslation().getOk(), null);
        }
    }
}
