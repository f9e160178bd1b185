package com.belvivio.app;

import com.belvivio.app.View.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Area A's first job: a new user's way from the launcher through the tutorial and the log-in form to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void newUserLogsInToHome() {
        app.logIn();
        assertTrue(app.current instanceof MainActivity);
    }
}
