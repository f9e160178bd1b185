/*
 * Checks under Robolectric that values written through EncryptedPrefs, by both putString and
 * putConstantString, read back unchanged, and that the preferenceName shared-preferences file
 * holds neither a key name nor its value as plain text.
 */
package com.belvivio.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {

    @Test
    public void storesValuesEncryptedAndReadsThemBack() {
        Context context = RuntimeEnvironment.getApplication();

        EncryptedPrefs.putString(context, "LanguagePrefKey", "SCN");
        EncryptedPrefs.putConstantString(context, "API_KEY", "api-key-1234");

        assertEquals("SCN", EncryptedPrefs.getStringOrDefault(context, "LanguagePrefKey"));
        assertEquals("api-key-1234", EncryptedPrefs.getApiKey(context, "API_KEY"));
        // the backing file holds neither the key name nor the value in clear
        String onDisk = context.getSharedPreferences("preferenceName", Context.MODE_PRIVATE).getAll().toString();
        // getAll().toString() joins every stored key and value into one string, so finding either
        // the key or the value in it fails the test.
        assertFalse(onDisk.contains("LanguagePrefKey") || onDisk.contains("SCN"));
    }
}
