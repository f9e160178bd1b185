/*
 * Runs on the UI thread after the bank-list call fails. If the fragment has no app theme yet, it
 * shows the card message for the member ID and country code.
 */
package com.belvivio.app.View.Fragment;

class AccountFallbackTask implements Runnable {
    final BankInfoCallback callback;

    AccountFallbackTask(BankInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.appTheme == null) {
            HomeFragment.showCardMessage(
                    callback.fragment,
                    HomeFragment.getMemberId(callback.fragment),
                    HomeFragment.getCountryCode2(callback.fragment)
            );
        }
    }
}
