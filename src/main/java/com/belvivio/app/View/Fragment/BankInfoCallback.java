/*
 * Receives the member bank-list response and hands each outcome to a task on the UI thread. A
 * successful response goes to BankInfoDisplayTask with its body, an HTTP error goes to
 * BankFailureTask, and a network failure goes to AccountFallbackTask.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.MemberBankListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BankInfoCallback implements Callback<MemberBankListResponse> {

    BankInfoCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }






    final HomeFragment fragment;

    @Override
    public void onFailure(Call<MemberBankListResponse> call, Throwable t) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new AccountFallbackTask(this));
    }

    @Override
    public void onResponse(Call<MemberBankListResponse> call, Response<MemberBankListResponse> response) {
        if(fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        // Without an attached activity there is no UI thread to post to, so the response is
        // dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (response.isSuccessful()) {
            MemberBankListResponse listResponse = response.body();
            // The body may be null here. In that case the display task returns early.
            fragment.getActivity().runOnUiThread(new BankInfoDisplayTask(this,listResponse));

        } else {
            fragment.getActivity().runOnUiThread(new BankFailureTask(this));
        }
    }

}
