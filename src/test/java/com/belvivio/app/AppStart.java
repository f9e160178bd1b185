package com.belvivio.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the backend stand-in, points
 * the app at it, starts the launcher activity from the manifest's launcher intent and follows the
 * screens the app opens by itself until one waits for the user, printing each (activity,
 * fragments, visible texts). Not named *Test, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver app = AppDriver.start();
        try {
            app.launch();
            for (Activity screen : app.screens) {
                app.current = screen;
                System.out.println("== " + screen.getClass().getSimpleName());
                if (screen instanceof FragmentActivity) {
                    for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                        System.out.println("   fragment " + f.getClass().getSimpleName());
                    }
                }
                for (String text : app.texts()) {
                    System.out.println("   " + text.replace('\n', ' '));
                }
            }
        } finally {
            app.stop();
        }
    }
}
