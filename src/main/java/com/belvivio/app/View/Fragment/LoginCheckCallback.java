/*
 * Handles the plain-text result of the login check for HomeFragment. Every error path dismisses
 * the loading dialog, shows the card and main layouts, and shows an alert. A response containing
 * "MAI_ERR" is treated as a coded error, and code 004 leads to logout through
 * LogoutDialogListener. Any other text is either passed whole to the family-group loader or
 * scanned for pending registrations before the benefit summary loads.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the plain-text login check response. memberNo to displayName are passed unchanged to
 * loadBenefitSummary.
 */
class LoginCheckCallback implements Callback<String> {
    private final String memberNo;
    private final String companyNo;
    private final String memberTypeCode;
    private final String planCode;
    private final String displayName;
    /**
     * Package-visible so that LogoutDialogListener can reach the fragment through this callback.
     */
    final HomeFragment fragment;
    LoginCheckCallback(HomeFragment homeFragment, String memberNo, String companyNo, String memberTypeCode, String planCode, String displayName) {
        this.fragment= homeFragment;
        this.memberNo = memberNo;
        this.companyNo = companyNo;
        this.memberTypeCode = memberTypeCode;
        this.planCode = planCode;
        this.displayName = displayName;
    }


    @Override
    public void onFailure(Call<String> call, Throwable t) {
        fragment.loadingDialog2.dismiss();
        fragment.rl_card.setVisibility(View.VISIBLE);
        fragment.rl_home_main.setVisibility(View.VISIBLE);
        t.getMessage();
        t.printStackTrace();


        AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            fragment.loadingDialog2.dismiss();
            String responseString = response.body();

            if (responseString != null) {
                // Error codes are matched as substrings, so a code anywhere in the body counts.
                if (responseString.contains("MAI_ERR")) {
                    fragment.rl_card.setVisibility(View.VISIBLE);
                    fragment.rl_home_main.setVisibility(View.VISIBLE);
                    // For codes other than 004 and 009, the alert shows the text after the first
                    // colon: "MAI_ERR001:Bad input" shows "Bad input".
                    String[] errSplit = responseString.split(":");
                    if (responseString.contains("MAI_ERR004")) {
                        // Only the expired-account alert has a listener; pressing OK logs the user
                        // out.
                        AppUtils.showErrorAlert(  fragment.getContext(), "Account Expired", "Please note that your Acme account has expired. For enquiries, please contact the Acme hotline.", HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), new LogoutDialogListener(this));


                    }
                    else if (responseString.contains("MAI_ERR009")) {
                        AppUtils.showErrorAlert(fragment.getContext(), "", "Invalid Employee", HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
                    }
                    else {
                        AppUtils.showErrorAlert(fragment.getContext(), "Error"
                                , errSplit[1], HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
                    }
                } else {

                    String[] splitParts;
                    // The user type read from encrypted preferences chooses how the response is
                    // handled.
                    String userType = EncryptedPrefs.getStringOrDefault(fragment.getContext(), "user_type");



                    // For "AHB" users, the raw response goes to loadFamilyGroup unchanged.
                    if (userType.equals("AHB")) {
                        HomeFragment.loadFamilyGroup(fragment, null, responseString);

                    }else {
                        // Records are separated by "$$". Pattern.quote is needed because $ is a
                        // regex anchor and would not otherwise match the literal text.
                        splitParts = responseString.split(Pattern.quote("$$"));
                        boolean containsPendingRegistration = false;
                        for (String splitPart : splitParts) {
                            // Fields within a record are separated by "::". Records with fewer
                            // than 16 fields are not checked.
                            String[] splitTwo = splitPart.split("::");

                            if (splitTwo.length > 15) {
                                // Index 15 is the sixteenth field. A value of "yes", in any case,
                                // marks a pending registration and ends the scan at that record.
                                String part15 = splitTwo[15];
                                if (part15 != null && part15.equalsIgnoreCase("yes")) {
                                    containsPendingRegistration = true;
                                    break;
                                }
                            }


                        }
                        // A pending registration refreshes the layout instead of loading the
                        // benefit summary. The summary otherwise receives the stored member values
                        // and the full response.
                        if (containsPendingRegistration) {
                            HomeFragment.refreshLayout(fragment);
                        } else {
                            fragment.loadBenefitSummary(memberNo, companyNo, memberTypeCode, planCode, displayName, responseString);
                        }
                    }

                }
            } else {
                fragment.loadingDialog2.dismiss();
                fragment.rl_card.setVisibility(View.VISIBLE);
                fragment.rl_home_main.setVisibility(View.VISIBLE);
                AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
            }


        } else {
            fragment.loadingDialog2.dismiss();
            fragment.rl_card.setVisibility(View.VISIBLE);
            fragment.rl_home_main.setVisibility(View.VISIBLE);
            AppUtils.showErrorAlert(fragment.getContext(), "", "Something Wrong!! Please Check Your Form", HomeFragment.getLanguageData(fragment).getCustomTranslation().getOk(), null);
        }

    }
}
