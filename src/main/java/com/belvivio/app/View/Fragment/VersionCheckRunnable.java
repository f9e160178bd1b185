/*
 * Compares the installed app version with a required minimum held in the fragment's zeroAmount
 * and, when the installed one is lower, shows an update dialog, but only if the fragment's
 * loggedIn flag is set. Both versions are split on dots into major, minor and patch numbers, with
 * missing parts taken as zero, and compared in that order. The dialog's Update button opens the
 * link held in the fragment's userType, or the store page when that link is empty or no activity
 * can open it.
 */
package com.belvivio.app.View.Fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

class VersionCheckRunnable implements Runnable {
    final LoginAppVersionCallback appVersionCallback;

    VersionCheckRunnable(LoginAppVersionCallback callback) {
        this.appVersionCallback = callback;
    }

    /**
     * Click handler for the Update button. A non-empty userType is opened as the update link,
     * falling back to the market URI if no activity can handle it. With an empty link the market
     * URI is opened directly. A missing store app is only logged.
     */
    private void openUpdateLink(DialogInterface dialog, int which) {
        if (!this.appVersionCallback.loginFragment.userType.isEmpty()) {
            try {
                this.appVersionCallback.loginFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.appVersionCallback.loginFragment.userType)));
            } catch (ActivityNotFoundException e) {
                openStoreDetails();
            }
        } else {
            openStoreDetails();
        }

    }

    private void openStoreDetails() {
        try {
            // The store URI is fixed; if no app handles it the exception is only logged and the
            // click has no visible effect.
            this.appVersionCallback.loginFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        PackageManager packageManager = this.appVersionCallback.loginFragment.getActivity().getPackageManager();
        PackageInfo packageInfo = null;

        try {
            // If the lookup fails the installed version is taken as "0", so any required minimum
            // above 0 triggers the prompt.
            packageInfo = packageManager.getPackageInfo(this.appVersionCallback.loginFragment.getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String versionName;
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        } else {
            versionName = "0";
        }

        String[] installedParts = versionName.split("\\.");
        // zeroAmount is converted with + "", so its string form is what gets parsed as the minimum
        // version.
        String[] requiredParts = (this.appVersionCallback.loginFragment.zeroAmount + "").split("\\.");
        int currentMajor, currentMinor, currentPatch, minMajor, minMinor, minPatch;
        if (installedParts.length > 2) {
            currentMajor = Integer.parseInt(installedParts[0]);
            currentMinor = Integer.parseInt(installedParts[1]);
            currentPatch = Integer.parseInt(installedParts[2]);
        } else if (installedParts.length > 1) {
            currentMajor = Integer.parseInt(installedParts[0]);
            currentMinor = Integer.parseInt(installedParts[1]);
            currentPatch = 0;
        } else {
            currentMajor = Integer.parseInt(installedParts[0]);
            currentMinor = currentPatch = 0;
        }

        if (requiredParts.length > 2) {
            minMajor = Integer.parseInt(requiredParts[0]);
            minMinor = Integer.parseInt(requiredParts[1]);
            minPatch = Integer.parseInt(requiredParts[2]);
        } else if (requiredParts.length > 1) {
            minMajor = Integer.parseInt(requiredParts[0]);
            minMinor = Integer.parseInt(requiredParts[1]);
            minPatch = 0;
        } else {
            minMajor = Integer.parseInt(requiredParts[0]);
            minMinor = minPatch = 0;
        }

        // Prompt for an update when the installed version is below the required minimum
        if (minMajor > currentMajor || minMajor == currentMajor && (minMinor > currentMinor || minMinor == currentMinor && minPatch > currentPatch)) {
            AlertDialog.Builder builder;
            // With loggedIn false no dialog appears at all, even for an outdated version.
            if (this.appVersionCallback.loginFragment.loggedIn) {
                builder = new AlertDialog.Builder(this.appVersionCallback.loginFragment.getActivity());
                // The dialog is cancelable, so the user can dismiss it and carry on without
                // updating.
                builder.setTitle("New Version Available").setMessage("There is a new version available for download! Please update the app by visiting the Play Store.").setCancelable(true).setPositiveButton("Update", this::openUpdateLink);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.show();
            }
        }

    }
}
