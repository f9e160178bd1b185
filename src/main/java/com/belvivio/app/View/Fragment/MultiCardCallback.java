/*
 * Handles the reply to a multi-card request made during login in the owning LoginFragment. A
 * usable reply is stored on the owner, its members replace the owner's member list, and a
 * member-list V2 request is started with the credentials, device id, mode, language, user info and
 * theme captured in the constructor. An unsuccessful HTTP reply, an empty body or a transport
 * failure each close the progress dialog and show the same generic alert with a localized OK
 * label.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.MobileUserInfo;
import com.belvivio.app.Model.MultiCardReturnObj;
import com.belvivio.app.Utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MultiCardCallback implements Callback {
    final LoginFragment owner;
    final String loginId;
    final String password;
    final String deviceId;
    final int mode;
    final String languageCode;
    final MobileUserInfo info;
    final AppThemeObj theme;

    MultiCardCallback(LoginFragment owner,String loginId,String password,String deviceId,int mode,String langCode,MobileUserInfo info,AppThemeObj theme){
        this.owner = owner;
        this.loginId = loginId;
        this.password = password;
        this.deviceId= deviceId;
        this.mode = mode;
        this.languageCode = langCode;
        this.info = info;
        this.theme = theme;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        owner.progressDialog.dismiss();
        // Only the throwable's message is logged; the user sees the fixed alert text below.
        Timber.d("check if fail data %s",t.getMessage());
        AppUtils.showErrorAlert(owner.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);

    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {

            owner.progressDialog.dismiss();

            // The result is kept on the owner through LoginFragment's static accessors, so the
            // checks below read it back from there rather than from a local.
            LoginFragment.setMultiCardResult(owner, (MultiCardReturnObj) response.body());

            // A successful status can still come with no body, which takes the error branch.
            if (LoginFragment.getMultiCardResult(owner) != null) {

                // Status matching is case-insensitive, so "ok" also passes; the other branch runs
                // the same steps.
                if (LoginFragment.getMultiCardResult(owner).getStatus().equalsIgnoreCase("OK")) {
                    //everything ok

                    LoginFragment.getMemberList(owner).clear();
                    // The list is cleared and refilled in place, so the list passed on below holds
                    // only this reply's members.
                    LoginFragment.getMemberList(owner).addAll(LoginFragment.getMultiCardResult(owner).getMembers());

                    owner.startMemberListV2Request(loginId,password,deviceId,mode,languageCode,password,info,LoginFragment.getMemberList(owner),theme);

                } else {

                    LoginFragment.getMemberList(owner).clear();
                    LoginFragment.getMemberList(owner).addAll(LoginFragment.getMultiCardResult(owner).getMembers());

                    owner.startMemberListV2Request(loginId,password,deviceId,mode,languageCode,password,info,LoginFragment.getMemberList(owner),theme);

                }
            } else {
                owner.progressDialog.dismiss();

                AppUtils.showErrorAlert(owner.getContext(), "", "Something Wrong!! Please Check Your Form",LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);
            }
        } else {

            owner.progressDialog.dismiss();

            AppUtils.showErrorAlert(owner.getContext(), "", "Something Wrong!! Please Check Your Form", LoginFragment.getLanguageText(owner).getCustomTranslation().getOk(), null);
        }

    }

}
