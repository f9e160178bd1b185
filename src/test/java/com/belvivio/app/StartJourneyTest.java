package com.belvivio.app;

import android.view.View;
import android.widget.TextView;

import com.belvivio.app.View.LoginActivity;
import com.belvivio.app.View.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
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

    /** The tutorial swiped page by page: its last page's button can be seen, read and tapped, and leads to the log-in form. */
    @Test
    public void newUserSwipesTutorialToLogInForm() {
        app.launch();
        View gotIt = app.swipeTutorial();
        assertTrue(gotIt != null && AppDriver.usable(gotIt));
        assertEquals("Got It!", ((TextView) gotIt.findViewById(R.id.button_text_view)).getText().toString());
        gotIt.performClick();
        app.follow();
        assertTrue(app.current instanceof LoginActivity);
        assertTrue(AppDriver.usable(app.current.findViewById(R.id.rlt_login_singpass)));
        assertTrue(app.shows("Singpass"));
    }

    @Test
    public void newUserLogsInToHome() {
        app.logIn();
        assertTrue(app.current instanceof MainActivity);
    }
}
