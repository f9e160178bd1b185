/*
 * Handles the Retrofit reply to the eligibility request that
 * FlexEnrollmentFragment.checkEligibility sends, and writes straight into that fragment's
 * package-private progress dialog and views. Every outcome dismisses the dialog. Only a successful
 * reply whose status is "ok" in any letter case goes on to ask the fragment's isWithinPeriod about
 * the enrolment start and end dates. That answer then shows either the account card and landing
 * page or the benefit scroll view, and hides the other side.
 */
package com.belvivio.app.View.Fragment.FlexEnrollment;

import android.view.View;

import com.belvivio.app.Model.flex_enrolment.FlexMemberEligibilityModel;

import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EligibilityCallback implements Callback<FlexMemberEligibilityModel> {
    private final FlexEnrollmentFragment fragment;

    EligibilityCallback(FlexEnrollmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<FlexMemberEligibilityModel> call, Response<FlexMemberEligibilityModel> response) {
        if (response.isSuccessful()) {
            fragment.progressDialog.dismiss();
            if (response.body().getStatus().equalsIgnoreCase("ok")) {

                try {
                    // If a date fails to parse, control lands in the catch below and all three
                    // views keep whatever visibility they already had.
                    if (fragment.isWithinPeriod(response.body().getEnrStartDate(), response.body().getEnrEndDate())) {
                        fragment.cardview_flex_account.setVisibility(View.VISIBLE);
                        fragment.constraint_flex_landing_page .setVisibility(View.VISIBLE);
                        fragment.fragment_flex_enroll_benefit.setVisibility(View.GONE);

                    } else {
                        fragment.cardview_flex_account.setVisibility(View.GONE);
                        fragment.constraint_flex_landing_page.setVisibility(View.GONE);
                        fragment.fragment_flex_enroll_benefit.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {

                fragment.progressDialog.dismiss();
            }
        } else {
            fragment.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<FlexMemberEligibilityModel> call, Throwable t) {
        fragment.progressDialog.dismiss();
    }
}
