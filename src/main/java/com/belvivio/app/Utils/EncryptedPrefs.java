/*
 * Stores and reads app settings in encrypted SharedPreferences files, each opened with an
 * AES-256-GCM master key. String, int and long values go to separate files: preferenceName,
 * preferenceINTName and preferenceLONGName. Only one of these per-name instances is cached at a
 * time, in prefs, keyed by currentPrefsName. A separate constantPrefs instance holds values read
 * through getString and its aliases. Every reader falls back to a default when a file cannot be
 * opened, and every writer silently does nothing in that case.
 */
package com.belvivio.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

public abstract class EncryptedPrefs {
    /**
     * Cached instance of the encrypted_constant_shared_prefs file. It is kept apart from prefs so
     * that switching the per-name file never drops it.
     */
    private static SharedPreferences constantPrefs;

    private static SharedPreferences prefs;
    /**
     * Starts empty, so the first getPrefs call always opens a file.
     */
    private static String currentPrefsName = "";

    public static String getCurrentPay(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceName");
        return pref != null ? pref.getString("current_pay", "") : "";
    }
    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences;
        // Reads only the constant file: values written with putString go to preferenceName and are
        // not visible here. Returns "" for a null context, an unopenable file or an absent key.
        return (context == null || (sharedPreferences = getConstantPrefs(context)) == null) ? "" : sharedPreferences.getString(key, "");
    }
    public static int getInt(Context applicationContext, String key) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceINTName");
        // An absent key and an unopenable file both read as 0, so callers cannot tell them apart.
        return pref != null ? pref.getInt(key, 0) : 0;
    }

    public static Long getLong(Context applicationContext, String key) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceLONGName");
        return pref != null ? pref.getLong(key, 0L) : 0L;
    }

    public static String getStringOrDefault(Context applicationContext, String key) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceName");
        // Missing keys read as the literal "defaultValue", not as an empty string.
        return pref != null ? pref.getString(key, "defaultValue") : "defaultValue";
    }

    private static SharedPreferences getConstantPrefs(Context context) {
        // A failed open leaves constantPrefs null, so the next call tries again.
        if (constantPrefs == null) {
            try {
                constantPrefs = EncryptedSharedPreferences.create(context, "encrypted_constant_shared_prefs", new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException | IOException e) {
                e.printStackTrace();
            }
        }
        return constantPrefs;
    }
    private static SharedPreferences getPrefs(Context context, String name) {
        // Alternating between names, for example getInt then getString, reopens the encrypted file
        // on every switch. currentPrefsName is updated before the attempt, and a failure leaves
        // prefs null, so the next call with the same name retries.
        if (prefs == null || !currentPrefsName.equals(name)) {
            currentPrefsName = name;
            try {
                prefs = EncryptedSharedPreferences.create(context, name, new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException | IOException e) {
                prefs = null;
                e.printStackTrace();
            }
        }
        return prefs;
    }
    public static boolean isClear(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "prefs_is_clear");
        return pref != null ? pref.getBoolean("is_clear", false) : false;
    }

    /**
     * An absent key reads as true, so this is true until setFirstTimeDone stores false under "first_time".
     */
    public static boolean isFirstTime(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceName");
        // When the file cannot be opened this returns false, not true.
        return pref != null ? pref.getBoolean("first_time", true) : false;
    }

    public static void clearAll(Context context) {
        // Opens each file through plain getSharedPreferences, the same file an encrypted instance
        // of that name is stored in, and clears all of it. The prefs_is_clear and
        // encrypted_constant_shared_prefs files are not touched. apply() writes to disk
        // asynchronously.
        SharedPreferences.Editor edit = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
        SharedPreferences.Editor edit1 = context.getSharedPreferences("preferenceINTName", Context.MODE_PRIVATE).edit();
        edit1.clear();
        edit1.apply();
        SharedPreferences.Editor edit2 = context.getSharedPreferences("preferenceLONGName", Context.MODE_PRIVATE).edit();
        edit2.clear();
        edit2.apply();
        SharedPreferences.Editor edit3 = context.getSharedPreferences("current_pay", Context.MODE_PRIVATE).edit();
        edit3.clear();
        edit3.apply();
        SharedPreferences.Editor edit4 = context.getSharedPreferences("MEDIHUB_APP", Context.MODE_PRIVATE).edit();
        edit4.clear();
        edit4.apply();
    }

    public static void clearIntPrefs(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceINTName");
        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            edit.clear();
            // apply() returns before the disk write finishes, unlike the commit() calls in
            // removeCurrentPay and putInt.
            edit.apply();
        }
    }

    public static void removeCurrentPay(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceName");
        if (pref != null) {
            // Removes only the current_pay entry; other keys in preferenceName stay.
            pref.edit().remove("current_pay").commit();
        }
    }

    public static void removePref(Context applicationContext, String pref) {
        SharedPreferences prefs = getPrefs(applicationContext, "preferenceName");
        if (prefs != null) {
            // Only removes keys from preferenceName; keys in the int, long or constant files are
            // unaffected.
            prefs.edit().remove(pref).commit();
        }
    }

    public static void setCurrentPay(Context applicationContext, String currentPay) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceName");
        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("current_pay", currentPay);
            edit.commit();
        }
    }

    public static void putConstantString(Context context, String key, String value) {
        SharedPreferences sharedPreference = getConstantPrefs(context);
        if (sharedPreference != null) {
            SharedPreferences.Editor edit = sharedPreference.edit();
            edit.putString(key, value);
            edit.apply();
            edit.commit();
        }
    }

    public static void setFirstTimeDone(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceName");
        if (pref != null) {
            // Stores false, after which isFirstTime returns false for as long as the file opens.
            pref.edit().putBoolean("first_time", false).apply();
        }
    }

    public static void putInt(Context applicationContext, String key, int value) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceINTName");
        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt(key, value);
            edit.commit();
        }
    }
    public static void setClear(Context applicationContext) {
        SharedPreferences pref = getPrefs(applicationContext, "prefs_is_clear");
        if (pref != null) {
            pref.edit().putBoolean("is_clear", true).apply();
        }
    }
    public static void putLong(Context applicationContext, String key, long value) {
        SharedPreferences pref = getPrefs(applicationContext, "preferenceLONGName");
        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putLong(key, value);
            edit.commit();
        }
    }

    public static void putString(Context applicationContext, String key, String value) {
        SharedPreferences pref;

        // A null context or an unopenable file makes the write a silent no-op.
        if (applicationContext == null || (pref = getPrefs(applicationContext, "preferenceName")) == null) {
            return;
        }
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.commit();
    }

    /*
        Other names the callers use for the members above
     */

    public static String getApiKey(Context context, String key) {
        // Reads from the constant file, like getValue and getSecureString below.
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String getSecureString(Context context, String key) {
        return getString(context, key);
    }

    public static String getPreference(Context applicationContext, String key) {
        // Reads preferenceName, the file putString and saveString write to.
        return getStringOrDefault(applicationContext, key);
    }

    public static void saveString(Context applicationContext, String key, String value) {
        putString(applicationContext, key, value);
    }

    public static void remove(Context applicationContext, String pref) {
        removePref(applicationContext, pref);
    }
}
