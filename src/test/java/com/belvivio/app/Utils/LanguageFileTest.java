/*
 * Checks that AppUtils.loadLanguage builds the language model from bundled raw files for each
 * supported code, and falls back to English for an unknown code. One test reads nested pages and
 * list items from two languages. Another walks every model object by reflection through
 * collectEmpty and fails with the paths of any unset text. The last test reads the same raw file
 * through its different resource names and expects identical text.
 */
package com.belvivio.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageFileTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadLanguageFillsTheModelInTheChosenLanguage() {
        LanguageRetunObj english = AppUtils.loadLanguage(context, "EN");
        LanguageRetunObj malay = AppUtils.loadLanguage(context, "MAY");

        assertEquals("Logout", english.getSidemenu().getLogout());
        assertEquals("Log keluar", malay.getSidemenu().getLogout());
        // keys written with dots, and lists of items
        assertEquals("Kata laluan tidak betul.", malay.getError().getErrorPWD());
        assertEquals("+65", malay.getTelemed().getCountryCode().get(0).getCodeValue());
        // an unknown code falls back to English
        assertEquals("Logout", AppUtils.loadLanguage(context, "XX").getSidemenu().getLogout());
    }

    @Test
    public void everyLanguageFileFillsEveryText() throws Exception {
        for (String code : new String[]{"EN", "MAY", "SCN", "TCN", "TA"}) {
            // Each code gets its own list, so a failure message names only that code's unset
            // paths, and the loop stops at the first code that has any.
            List<String> empty = new ArrayList<>();
            collectEmpty(AppUtils.loadLanguage(context, code), code, empty);
            assertTrue(empty.toString(), empty.isEmpty());
        }
    }

    @Test
    public void theCodesOtherNamesOpenTheSameFile() {
        Resources res = context.getResources();
        String simplified = StreamUtils.readStreamToString(res.openRawResource(R.raw.lang_scn));

        assertEquals(simplified, StreamUtils.readStreamToString(res.openRawResource(R.raw.scn)));
        assertEquals(simplified, StreamUtils.readStreamToString(res.openRawResource(R.raw.language_mandarin)));
    }

    /** Every String field of the language object and its pages must be set. */
    private static void collectEmpty(Object page, String path, List<String> empty) throws IllegalAccessException {
        for (Field field : page.getClass().getDeclaredFields()) {
            // Static fields are class constants rather than loaded text, so they are skipped.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Model fields are read whatever their access modifier, so reflection has to open them
            // first.
            field.setAccessible(true);
            Object value = field.get(page);
            // The path grows by one field name per level, so a nested field reads as
            // code.outer.inner.
            String where = path + "." + field.getName();
            // Null and the empty string both count as unset, while a string of spaces passes.
            if (value == null || "".equals(value)) {
                empty.add(where);
            } else if (value.getClass().getName().startsWith("com.belvivio.app.Model")) {
                collectEmpty(value, where, empty);
            }
        }
    }
}
