/*
 * Compares the installed version name with the minimum version that the version check stored on
 * the fragment. When the stored version is higher and the update flag is set, it shows an update
 * dialog. Both strings are split on dots into major, minor and patch numbers, and parsePart treats
 * a missing or unparsable part as 0. The Update button opens the URL from the version response and
 * falls back to the store details page for this package.
 */
package com.belvivio.app.View.Fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

class AppVersionCheckTask implements Runnable {
    final AppVersionCallback callback;

    AppVersionCheckTask(AppVersionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        PackageManager packageManager = callback.fragment.getActivity().getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = packageManager.getPackageInfo(callback.fragment.getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // If the package lookup fails, the installed version counts as "0", so any stored version
        // above 0 is newer.
        String currentVersion = packageInfo != null ? packageInfo.versionName : "0";
        String[] currentParts = currentVersion.split("\\.");
        String latestVersion = callback.fragment.defaultAmount + "";
        String[] latestParts = latestVersion.split("\\.");

        // Versions with fewer than three parts are padded with zeros, so "2.1" compares as 2.1.0.
        int currMajor, currMinor, currPatch;
        if (currentParts.length > 2) {
            currMajor = parsePart(currentParts[0]);
            currMinor = parsePart(currentParts[1]);
            currPatch = parsePart(currentParts[2]);
        } else if (currentParts.length > 1) {
            currMajor = parsePart(currentParts[0]);
            currMinor = parsePart(currentParts[1]);
            currPatch = 0;
        } else {
            currMajor = parsePart(currentParts[0]);
            currMinor = 0;
            currPatch = 0;
        }

        int latMajor, latMinor, latPatch;
        if (latestParts.length > 2) {
            latMajor = parsePart(latestParts[0]);
            latMinor = parsePart(latestParts[1]);
            latPatch = parsePart(latestParts[2]);
        } else if (latestParts.length > 1) {
            latMajor = parsePart(latestParts[0]);
            latMinor = parsePart(latestParts[1]);
            latPatch = 0;
        } else {
            latMajor = parsePart(latestParts[0]);
            latMinor = 0;
            latPatch = 0;
        }

        // Parts are compared as integers, not as text. Latest 1.10.0 against current 1.9.5 gives
        // 10 > 9 on the minor part, so it is newer. Equal versions are not newer.
        boolean isNewer = latMajor > currMajor ||
                (latMajor == currMajor && latMinor > currMinor) ||
                (latMajor == currMajor && latMinor == currMinor && latPatch > currPatch);

        if (isNewer && callback.fragment.isCardEligible) {

            AlertDialog.Builder builder = new AlertDialog.Builder(callback.fragment.getActivity());
            builder.setTitle("New Version Available")
                    .setMessage("There is a new version available for download! Please update the app by visiting the Play Store.")
                    .setCancelable(true)
                    .setPositiveButton("Update", (dialog, which) -> openStore(dialog,which))
                    .setIcon(android.R.drawable.ic_dialog_alert);

            // The dialog is stored on the fragment before it is shown, so the fragment holds a
            // reference to it.
            HomeFragment.setAlertDialog(callback.fragment, builder.create());
            HomeFragment.getDialog(callback.fragment).show();
        }
    }

    /**
     * Keeps a part's leading digits by removing everything from its first non-digit onward, so
     * "3-beta" gives 3. A part with no leading digit, such as "rc1" or "", becomes an empty
     * string, which fails to parse and returns 0.
     */
    private static int parsePart(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }




    private void openStore(DialogInterface dialog, int id) {
        // An empty URL goes straight to the store details page. A URL that no installed app can
        // open falls back there too.
        if (!callback.fragment.cardStatusDisplay.isEmpty()) {
            try {
                callback.fragment.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(callback.fragment.cardStatusDisplay)));
            } catch (ActivityNotFoundException ex) {
                openStoreDetails();
            }
        } else {
            openStoreDetails();
        }
    }

    /**
     * If no app can handle the market link either, the error is only logged and nothing opens.
     */
    private void openStoreDetails() {
        try {
            callback.fragment.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.belvivio.app")));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
