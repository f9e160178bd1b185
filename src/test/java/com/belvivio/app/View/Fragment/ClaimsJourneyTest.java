package com.belvivio.app.View.Fragment;

import com.belvivio.app.AppDriver;
import com.belvivio.app.View.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** Area C's jobs: entitlement, claims, guarantee letters, health statement, documents and bank details. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
        try { app.logIn(); } catch (Throwable t) { System.out.println("DUMP login threw " + t); }
        System.out.println("DUMP current " + app.current);
        assertTrue(app.current instanceof MainActivity);
    }

    @After
    public void stop() {
        app.stop();
    }

    private void dump(String label) {
        System.out.println("DUMP " + label + " " + app.texts() + " dialog=" + app.dialog() + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screens() {
        for (String label : new String[]{"Entitlement", "Claim history", "Claim modification", "Letter of guarantee history",
                "Health statement", "Personal info and documents", "Claim submission", "Request letter of guarantee"}) {
            try {
                try { app.openMenu(label); } catch (Throwable t) { System.out.println("DUMP open threw " + t); t.printStackTrace(System.out); }
                try { app.run(1500); } catch (Throwable t) { System.out.println("DUMP run threw " + t); t.printStackTrace(System.out); }
                try { app.run(500); } catch (Throwable t) { System.out.println("DUMP run threw " + t); t.printStackTrace(System.out);}
                dump(label);
            } catch (Throwable t) {
                System.out.println("DUMP " + label + " FAILED " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
