/*
 * Handles the app-theme response for HomeFragment. It converts the response into AppThemeObj,
 * stores it on the fragment and in the session, and then applies it. On success, failure or an
 * empty body, both callbacks dismiss the progress dialog and then run the same three card steps:
 * reset the timer, reload the view and refresh the cards.
 */
package com.belvivio.app.View.Fragment;

import com.google.gson.Gson;

import com.belvivio.app.Model.AppThemeObj;
import com.belvivio.app.Model.AppThemeReturnObj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AppThemeCallback implements Callback<AppThemeReturnObj> {
    private final HomeFragment fragment;

    AppThemeCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AppThemeReturnObj> call, Response<AppThemeReturnObj> response) {
        // Returns here once the fragment is detached, so the dialog and views of a detached
        // fragment are never touched.
        if (!fragment.isAdded()) return;

        fragment.progressDialog.dismiss();
        if (response.isSuccessful()) {
            AppThemeReturnObj appThemeReturnObj = response.body();
            if (appThemeReturnObj != null) {
                Gson gsonHelper = new Gson();
                // Round-trip through JSON to convert the response into the theme model
                String json = gsonHelper.toJson(appThemeReturnObj);
                fragment.appTheme = gsonHelper.fromJson(json, AppThemeObj.class);

                // The theme is saved before it is applied. A null result leaves fragment.appTheme
                // null, and the bank tasks check for that before they show the card message.
                if (fragment.appTheme != null) {
                    HomeFragment.getSessionHelper(fragment).saveAppTheme(fragment.appTheme);
                    HomeFragment.applyAppTheme(fragment);
                }
            }
        }

        // Runs for every response to an attached fragment, successful or not, so the card area
        // refreshes even when no theme was loaded.
        HomeFragment.resetCardTimer(fragment);
        HomeFragment.reloadCardView(fragment);
        HomeFragment.refreshCards(fragment);
    }

    @Override
    public void onFailure(Call<AppThemeReturnObj> call, Throwable t) {
        if (!fragment.isAdded()) return;

        fragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();

        HomeFragment.resetCardTimer(fragment);
        HomeFragment.reloadCardView(fragment);
        HomeFragment.refreshCards(fragment);
    }
}
