package com.belvivio.app.View.Fragment;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ClinicsJourneyTest {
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
        android.widget.ExpandableListView menu = app.current.findViewById(R.id.expandableListview);
        android.widget.ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            android.view.View row = adapter.getGroupView(i, false, null, menu);
            java.util.List<String> t = new java.util.ArrayList<>();
            for (android.view.View v : allViews(row)) if (v instanceof android.widget.TextView) t.add(((android.widget.TextView) v).getText().toString());
            System.out.println("PROBE menu " + i + " " + t);
        }
        app.openMenu("GP Clinics");
        app.run(2000);
        System.out.println("PROBE after GP " + app.texts() + " dialog " + app.dialog() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static java.util.List<android.view.View> allViews(android.view.View root) {
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) views.add(g.getChildAt(c));
            }
        }
        return views;
    }
}
