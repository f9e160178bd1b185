/*
 * Button handler for the missing-bank-info dialog. It dismisses that dialog, clears the fragment's
 * reference to it and opens MemberBankInfoFragment.
 */
package com.belvivio.app.View.Fragment;

import android.view.View;

class BankSetupDialogListener implements View.OnClickListener {
    final BankInfoDisplayTask task;

    BankSetupDialogListener(BankInfoDisplayTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // Dismissing must come before the field is nulled, because the dialog is reached through
        // that field.
        task.callback.fragment.alertDialog.dismiss();
        task.callback.fragment.alertDialog = null;

        MemberBankInfoFragment bankInfoFragment = new MemberBankInfoFragment();
        HomeFragment.openFragment(task.callback.fragment, bankInfoFragment, null);
    }
}
