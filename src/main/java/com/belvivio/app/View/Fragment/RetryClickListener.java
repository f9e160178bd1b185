/*
 * Button listener for ClaimCategoryCallback's failure alert; a click calls goHome on the fragment
 * that the callback holds.
 */
package com.belvivio.app.View.Fragment;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
    final ClaimCategoryCallback callback;

    RetryClickListener(ClaimCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.goHome();
    }
}
