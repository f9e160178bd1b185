/*
 * Interprets the home page reply requested by PersonalDocumentFragment.fetchHomePage and pushes
 * its values into the fragment's views and edit flags. Replies containing MAI_ERR choose an alert.
 * An expired account, and an invalid employee when otpRequired is set, also attach a listener that
 * logs the user out. Otherwise the body is read as "$$"-separated records of "::"-separated
 * fields; their bank account, email, mobile and editability values are stored on the fragment, and
 * the personal details section is reset to read-only display mode. Network failures, a null body
 * and unsuccessful replies end in a generic alert after progressDialog is dismissed.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomePageCallback implements Callback {
    final PersonalDocumentFragment fragment;
    /**
     * Comes from the optFlag returned with the token and decides whether an invalid-employee reply
     * forces a logout.
     */
    final Boolean otpRequired;

    HomePageCallback(PersonalDocumentFragment fragment, Boolean otpRequired) {
        this.fragment = fragment;
        this.otpRequired = otpRequired;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.fragment.progressDialog.dismiss();
        t.getMessage();
        t.printStackTrace();
        AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        String bankAccValue;
        if (response.isSuccessful()) {
            this.fragment.progressDialog.dismiss();
            String homePageDetails = (String) response.body();
            if (homePageDetails != null) {
                if (homePageDetails.contains("MAI_ERR")) {
                    String[] errorCode = homePageDetails.split(":");
                    // These two codes are tested before the generic branch, so their raw message
                    // text is never shown.
                    if (homePageDetails.contains("MAI_ERR004")) {
                        AppUtils.showErrorAlert(this.fragment.getContext(), "Account Expired", "Please note that your Acme Health account has expired. For enquiries, please contact the Acme Health hotline.", this.fragment.getLanguageObj().getCustomTranslation().getOk(), new ExpiredAccountLogoutListener(this));
                        return;
                    } else if (homePageDetails.contains("MAI_ERR009")) {
                        if (this.otpRequired) {
                            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Invalid Employee", this.fragment.getLanguageObj().getCustomTranslation().getOk(), new InvalidEmployeeLogoutListener(this));
                            return;
                        } else {
                            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Invalid Employee", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
                            return;
                        }
                    } else {
                        // Any other code shows the text between the first and second colon, e.g.
                        // "MAI_ERRx:Bad request" shows "Bad request".
                        AppUtils.showErrorAlert(this.fragment.getContext(), "Error", errorCode[1], this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
                        return;
                    }
                } else {
                    // Records are separated by "$$", their fields by "::"
                    String[] records = homePageDetails.split(Pattern.quote("$$"));
                    // A body made only of separators, such as "$$", splits to no records, so
                    // nothing on screen changes apart from the dismissed dialog.
                    if (records.length > 0) {
                        String email = "-";
                        String mobile = "-";
                        // Each record can overwrite earlier values, so the last record carrying a
                        // field wins. Fields beyond a record's length are skipped: a record with
                        // 13 fields sets the bank account, email editability and email, but leaves
                        // the mobile values untouched.
                        for (String record : records) {
                            String[] fields = record.split("::");
                            // An empty bank account value keeps whatever the patient record or an
                            // earlier record supplied to bankAcc.
                            if (fields.length > 7 && (bankAccValue = fields[7]) != null && !bankAccValue.equalsIgnoreCase("")) {
                                this.fragment.setBankAcc(fields[7]);
                            }
                            if (fields.length > 11) {
                                String emailEd = fields[11];
                                if (emailEd != null) {
                                    // Only "yes", in any case, enables editing; any other text
                                    // disables it. enterEditMode reads these flags later.
                                    this.fragment.emailEditable = emailEd.equalsIgnoreCase("yes");
                                }
                            }
                            if (fields.length > 12) {
                                String emailValue = fields[12];
                                if (emailValue != null) {
                                    email = emailValue;
                                }
                            }
                            if (fields.length > 13) {
                                String mobileEd = fields[13];
                                if (mobileEd != null) {
                                    this.fragment.mobileEditable = mobileEd.equalsIgnoreCase("yes");
                                }
                            }
                            if (fields.length > 14) {
                                String mobileValue = fields[14];
                                if (mobileValue != null) {
                                    mobile = mobileValue;
                                }
                            }
                            if (fields.length > 15) {
                                String singPass = fields[15];
                                if (singPass != null && singPass.equalsIgnoreCase("yes")) {
                                    // Each record with "yes" here calls showFullscreenDialog,
                                    // which covers the screen with a dialog that cannot be
                                    // cancelled.
                                    this.fragment.showFullscreenDialog();
                                }
                            }
                        }
                        // Email and mobile fall back to "-" when no record supplied them.
                        // enterEditMode turns "-" back into an empty field.
                        this.fragment.tv_bank_acc.setText(this.fragment.getBankAcc2());
                        this.fragment.txt_email_address.setText(email);
                        this.fragment.txt_mobile_number.setText(mobile);
                        // The marker is searched for in the whole body, not in one particular
                        // field.
                        if (homePageDetails.contains("EditBankInfo")) {
                            this.fragment.img_bank_details_edit.setVisibility(View.VISIBLE);
                        } else {
                            this.fragment.img_bank_details_edit.setVisibility(View.GONE);
                        }
                        // Returns the section to display mode. This matters after a successful
                        // save, because UpdateMemberInfoCallback refetches the home page.
                        this.fragment.btn_save_personal_details.setVisibility(View.GONE);
                        this.fragment.img_personal_details_edit.setVisibility(View.VISIBLE);
                        // For is_singpass users the NRIC text stays hidden, matching
                        // onViewCreated; onCreateView never loaded an NRIC for them.
                        if (EncryptedPrefs.getStringOrDefault(this.fragment.getContext(), "is_singpass").equalsIgnoreCase("yes")) {
                            this.fragment.tv_nric.setVisibility(View.GONE);
                        } else {
                            this.fragment.tv_nric.setVisibility(View.VISIBLE);
                        }
                        this.fragment.ed_nric.setVisibility(View.GONE);
                        this.fragment.txt_mobile_number.setVisibility(View.VISIBLE);
                        this.fragment.ed_mobile_number.setVisibility(View.GONE);
                        this.fragment.txt_email_address.setVisibility(View.VISIBLE);
                        this.fragment.ed_email_address.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            }
            // Reached when a successful reply has a null body.
            this.fragment.progressDialog.dismiss();
            AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
            return;
        }
        this.fragment.progressDialog.dismiss();
        AppUtils.showErrorAlert(this.fragment.getContext(), "", "Something Wrong!! Please Check Your Form", this.fragment.getLanguageObj().getCustomTranslation().getOk(), null);
    }
}
