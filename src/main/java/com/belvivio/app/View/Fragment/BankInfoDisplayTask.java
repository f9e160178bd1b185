/*
 * Decides on the UI thread which bank dialog HomeFragment shows, based on the bank-list response.
 * A status of "ok" with both a branch code and an account number means bank details exist: an
 * information dialog is shown and the flow goes on to the card message. Any other result shows a
 * dialog with OK and Cancel buttons, whose BankSetupDialogListener leads to the bank-info screen.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Model.MemberBankListResponse;
import com.belvivio.app.Utils.AppUtils;

class BankInfoDisplayTask implements Runnable {
    final MemberBankListResponse listResponse;
    final BankInfoCallback callback;

    BankInfoDisplayTask(BankInfoCallback callback, MemberBankListResponse listResponse) {
        this.callback = callback;
        this.listResponse = listResponse;
    }

    @Override
    public void run() {
        // A null body shows no dialog and does not go on to the card message.
        if (listResponse == null) return;

        if (listResponse.getStatus().equalsIgnoreCase("ok") &&
                !listResponse.getBankBranchCD().isEmpty() &&
                !listResponse.getBankAcctNo().isEmpty()) {
            AppUtils.showActionDialog(
                    callback.fragment.getContext(),
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getBankInfo(),
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getSystem_has_your_bank_info(),
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getOk(),
                    callback.fragment.cachedNric
            );

            // Skipped when an app theme has already been loaded.
            if (callback.fragment.appTheme == null) {
                HomeFragment.showCardMessage(
                        callback.fragment,
                        HomeFragment.getMemberId(callback.fragment),
                        HomeFragment.getCountryCode2(callback.fragment)
                );
            }
        } else {
            // Stored in fragment.alertDialog so that BankSetupDialogListener can dismiss it and
            // clear the field.
            callback.fragment.alertDialog = AppUtils.createDialogWithButtons(
                    callback.fragment.getContext(),
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getBankInfo(),
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getSystem_do_not_have_bank_info(),
                    callback.fragment.cachedNric,
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getOk(),
                    HomeFragment.getLanguageData(callback.fragment).getBankDetails().getCancel(),
                    new BankSetupDialogListener(this)
            );

            callback.fragment.alertDialog.show();
        }
    }
}
