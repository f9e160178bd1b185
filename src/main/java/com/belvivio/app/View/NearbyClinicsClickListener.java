/*
 * Dialog button handler that opens AllClinicsFragment on the Nearby tab for type WICA, with an
 * empty search and the patient's F1 flag, replacing the content of R.id.frame. The back-stack
 * entry is named after the fragment being left.
 */
package com.belvivio.app.View;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.AllClinicsFragment;
import com.belvivio.app.View.Fragment.HomeFragment;

class NearbyClinicsClickListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    NearbyClinicsClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Bundle bundle = new Bundle();
        bundle.putString(mainActivity.tabKey, "Nearby");
        bundle.putString(mainActivity.typeKey, "WICA");
        bundle.putString("searchText", "");
        bundle.putBoolean("F1Enabled", MainActivity.getPatient4(mainActivity).isF1Enabled());

        Fragment fragment = new AllClinicsFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The back-stack name comes from MainActivity.currentFragment if set, else the fragment
        // now in R.id.frame, else HomeFragment; which button was pressed does not matter.
        if (MainActivity.currentFragment != null) {
            transaction.hide(MainActivity.currentFragment);
            transaction.addToBackStack(MainActivity.currentFragment.getClass().getName());
        } else if (fragmentManager.findFragmentById(R.id.frame) != null) {
            transaction.hide(fragmentManager.findFragmentById(R.id.frame));
            transaction.addToBackStack(fragmentManager.findFragmentById(R.id.frame).getClass().getName());
        } else {
            transaction.addToBackStack(HomeFragment.class.getName());
        }
        transaction.replace(R.id.frame, fragment);

        // commit schedules the transaction to run later on the main thread, not during this call.
        transaction.commit();
    }
}
