/*
 * Handles the reply to an app theme request during login, then always moves the login on to its
 * next request. On a successful reply with status OK, the body is turned into an AppThemeObj and
 * stored on the owning LoginFragment. Every completed call then makes the same choice: members of
 * type COSSB go to the multi-card request, and all others go to the home page request. Each of
 * these receives the credentials, device id, mode, language, token and user info kept in this
 * callback's fields. Only a transport failure stops the flow.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import android.widget.Toast;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.AppThemeReturnObj;
import com.belvivio.app.Model.MobileUserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginAppThemeCallback implements Callback {
    final LoginFragment owner;
    final MobileUserInfo info;
    final String loginId;
    final String password;
    final String deviceId;
    final int mode;
    final String languageCode;
    final String token;

    LoginAppThemeCallback(LoginFragment owner,MobileUserInfo info,String loginId,String password,String deviceId,int mode,String langCode,String token){
        this.owner = owner;
        this.info = info;
        this.loginId = loginId;
        this.password = password;
        this.deviceId= deviceId;
        this.mode = mode;
        this.languageCode = langCode;
        this.token = token;
    }


    /**
     * A transport failure ends this login attempt. The dialog is dismissed and a toast is shown,
     * and no further request is made.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        this.owner.progressDialog.dismiss();

        t.getMessage();
        t.printStackTrace();
        Toast.makeText(this.owner.getActivity(), "Something Wrong!! Please Check Your Form", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onResponse(Call call, Response response) {

        if (response.isSuccessful()) {

            AppThemeReturnObj res = (AppThemeReturnObj) response.body();

            if (res != null) {

                if (res.getStatus().equalsIgnoreCase("OK")) {
                    //everything ok

                    Gson mGsonHelper = new Gson();

                    // The Gson round trip copies the return object's fields onto AppThemeObj by
                    // matching JSON names. Fields that have no counterpart are dropped.
                    owner.appTheme = mGsonHelper.fromJson(mGsonHelper.toJson(res), AppThemeObj.class);

                    // The multi-card request also gets the theme that was just stored on the
                    // owner.
                    if (info.getMembertype().equalsIgnoreCase("COSSB")) {
                        LoginFragment.invokeStartMultiCardRequest(this.owner,loginId,password,deviceId,mode,languageCode,token,info,owner.appTheme);
                    } else {
                        owner.startHomePageRequest(loginId,password,deviceId,mode,languageCode,token,info);
                    }


                } else{
                    // A status other than OK still continues the login. owner.appTheme keeps
                    // whatever value it held before this call.
                    if (info.getMembertype().equalsIgnoreCase("COSSB")) {
                        LoginFragment.invokeStartMultiCardRequest(this.owner,loginId,password,deviceId,mode,languageCode,token,info,owner.appTheme);
                    } else {
                        owner.startHomePageRequest(loginId,password,deviceId,mode,languageCode,token,info);
                    }
                }
            }else{
                // An empty body is treated the same way as a failed status.
                if (info.getMembertype().equalsIgnoreCase("COSSB")) {
                    LoginFragment.invokeStartMultiCardRequest(this.owner,loginId,password,deviceId,mode,languageCode,token,info,owner.appTheme);
                } else {
                    owner.startHomePageRequest(loginId,password,deviceId,mode,languageCode,token,info);
                }
            }
        } else {

            // An HTTP error also continues the login rather than stopping it.
            if (info.getMembertype().equalsIgnoreCase("COSSB")) {
                LoginFragment.invokeStartMultiCardRequest(this.owner,loginId,password,deviceId,mode,languageCode,token,info,owner.appTheme);
            } else {
                owner.startHomePageRequest(loginId,password,deviceId,mode,languageCode,token,info);
            }
        }
    }
}
