package com.belvivio.app.View.Fragment.DA;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DABookingJourneyTest {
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
    public void probe() {
        app.logIn();
        System.out.println("PROBE current " + app.current + " texts " + app.texts());
        app.openMenu("Virtual clinic");
        app.run(2000);
        System.out.println("PROBE after VC " + app.texts() + " dialog " + app.dialog() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        if (app.dialog() != null) System.out.println("PROBE dialog texts " + texts(app.dialog().getWindow().getDecorView()));
    }

    static java.util.List<String> texts(android.view.View root) {
        java.util.List<String> t = new java.util.ArrayList<>();
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.widget.TextView) t.add(((android.widget.TextView) views.get(i)).getText().toString());
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) views.add(g.getChildAt(c));
            }
        }
        return t;
    }
}
