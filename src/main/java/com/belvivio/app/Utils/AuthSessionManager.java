package com.belvivio.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

/**
 * Clears the stored session tokens
 */
public abstract class AuthSessionManager {

    /**
     * setContext must run before clearSessionTokens; this is the only source of the context it
     * uses.
     */
    private static Context appContext;

    /**
     * Clear user tokens from the preferences
     */
    static void clearSessionTokens() {
        // Removed from "preferenceName" through removePref, which commits synchronously.
        EncryptedPrefs.removePref(appContext, "accountToken");
        EncryptedPrefs.removePref(appContext, "oauthToken");
        final String VideoUserCredential = "lf-video-demo";
        // The whole file is cleared, not single keys.
        SharedPreferences sharedPreferences = getEncryptedPrefs(appContext, VideoUserCredential);
        if (sharedPreferences == null) {
            // The encrypted instance could not be opened; clear the backing file directly.
            sharedPreferences = appContext.getSharedPreferences(VideoUserCredential, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Opens a new encrypted instance on every call; nothing is cached here.
     */
    private static SharedPreferences getEncryptedPrefs(Context context, String key) {
        try {
            return EncryptedSharedPreferences.create(
                    context,
                    key,
                    new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private abstract static class EditorCompat {
        /**
         * Looked up once when the class loads. commit runs only if the lookup found nothing or
         * invoking apply threw one of the caught exceptions.
         */
        private static final Method applyMethod = lookupApplyMethod();

        /**
         * Modifier for shared preferences (apply or commit).
         * @param editor instance of Android SharedPreferences.Editor
         */
        public static void applyOrCommit(android.content.SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException illegalArgumentException) {
                // we bail in case of any exception
            } catch (IllegalAccessException illegalAccessException) {
                // we bail in case of any exception
            } catch (InvocationTargetException invocationTargetException) {
                // we bail in case of any exception
            }
            editor.commit();
        }

        /**
         * Find, if exists, the SharedPreferences.Editor apply() method
         *
         * @return the instance of Method if exists.
         */
        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException noSuchMethodException) {
                // Falls back to commit()
            }
            return null;
        }
    }
}
