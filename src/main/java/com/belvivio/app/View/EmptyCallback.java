/*
 * Retrofit callback that ignores both the response and the failure; it keeps a MainActivity
 * reference that neither method reads.
 */
package com.belvivio.app.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EmptyCallback implements Callback{
    final MainActivity mainActivity;

    EmptyCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {

    }

    @Override
    public void onResponse(Call call, Response response) {

    }
}
