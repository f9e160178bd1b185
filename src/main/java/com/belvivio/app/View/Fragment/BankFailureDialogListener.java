/*
 * OK-button handler for the bank-failure alert. It shows the card message for the member ID and
 * country code, but only while the fragment still has no app theme.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class BankFailureDialogListener implements DialogInterface.OnClickListener {
    BankFailureDialogListener(BankFailureTask task) {
        this.task = task;
    }

    final BankFailureTask task;



    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.callback.fragment.appTheme == null) {
            HomeFragment.showCardMessage(
                    task.callback.fragment,
                    HomeFragment.getMemberId(task.callback.fragment),
                    HomeFragment.getCountryCode2(task.callback.fragment)
            );
        }
    }
}
