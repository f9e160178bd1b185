/*
 * Checks under Robolectric that the application object is the app's own MainApplication and that a
 * Realm query works straight after it has started.
 */
package com.belvivio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvivio.app.Model.MobileUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** The manifest's application class starts, and its start leaves the default Realm usable. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startsAsTheApplicationWithRealmReady() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        // The count is expected to be zero because the test starts with no stored MobileUser rows.
        assertEquals(0, Realm.getDefaultInstance().where(MobileUser.class).findAll().size());
    }
}
