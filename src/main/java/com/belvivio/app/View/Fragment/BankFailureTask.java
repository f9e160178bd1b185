/*
 * Shows the "Failed to fetch bank details" alert on the UI thread after an unsuccessful bank-list
 * response. Its OK button uses BankFailureDialogListener to continue to the card message.
 */
package com.belvivio.app.View.Fragment;

import com.belvivio.app.Utils.AppUtils;

class BankFailureTask implements Runnable {
    final BankInfoCallback callback;

    BankFailureTask(BankInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppUtils.showErrorAlert(callback.fragment.getContext(),
                "Bank Information",
                "Failed to fetch bank details",
                HomeFragment.getLanguageData(callback.fragment).getCustomTranslation().getOk(),
                new BankFailureDialogListener(this)
        );
    }
}
