package com.belvivio.app.View.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.art.ArtFormFragment;
import app.art.ArtSymptomsFragment;
import app.menu.CalendarAdapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area H: the supervised ART test from the tele-consult dashboard to its saved form. */
@RunWith(RobolectricTestRunner.class)
public class SymptomsJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Dashboard, Supervised ART, the ART questions answered from the stand-in's lists: the travel form. */
    private View artForm() {
        TeleDashboardFragment dashboard = VideoCallJourneyTest.openTeleDashboard(app);
        dashboard.getView().findViewById(R.id.ln_supervised_art).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ArtSymptomsFragment.class) != null && app.fragment(ArtSymptomsFragment.class).isVisible()));
        View questions = app.fragment(ArtSymptomsFragment.class).getView();
        Spinner brand = questions.findViewById(R.id.first_spinner);
        Spinner reason = questions.findViewById(R.id.second_spinner);
        assertTrue(app.runUntil(() -> brand.getCount() > 1 && reason.getCount() > 1));
        assertTrue(brand.getItemAtPosition(1).toString().contains("Abbott Panbio"));
        brand.setSelection(1);
        reason.setSelection(1);
        ((android.widget.EditText) questions.findViewById(R.id.input_field)).setText("LOT-2611");
        app.run(200);
        questions.findViewById(R.id.submit_button).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ArtFormFragment.class) != null && app.fragment(ArtFormFragment.class).isVisible()));

        // destination, then a day of the calendar and a time
        View form = app.fragment(ArtFormFragment.class).getView();
        ((android.widget.EditText) form.findViewById(R.id.bind_search_input)).setText("Japan");
        form.findViewById(R.id.bind_card_view).performClick();
        GridView days = form.findViewById(R.id.grid_grid_view);
        CalendarAdapter calendar = (CalendarAdapter) days.getAdapter();
        int day = 0;
        while (!calendar.isSelectable(day)) {
            day++;
        }
        days.performItemClick(null, day, 0);
        form.findViewById(R.id.bind_title_view).performClick();
        TimePickerDialog time = (TimePickerDialog) app.dialog();
        time.getButton(Dialog.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.bind_add_button).performClick();
        app.run(200);
        return form;
    }

    /** The photo picker hands back one photo, as the system's picker would, through the activity's result. */
    private void pickPhoto(View form, int button, String name) throws Exception {
        form.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(app.current).getNextStartedActivityForResult();
        assertNotNull(asked);
        File photo = new File(app.current.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.write(new byte[64]);
        }
        shadowOf(app.current).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        app.run(300);
    }

    @Test
    public void artFormWithItsPhotosIsSavedAndLeadsToTheDoctors() throws Exception {
        View form = artForm();
        pickPhoto(form, R.id.bind_layout_four, "itinerary.jpg");
        pickPhoto(form, R.id.bind_caption_view, "passport.jpg");
        form.findViewById(R.id.bind_save_button).performClick();
        // saved: the form hands over to the doctors' list, which the stand-in fills
        assertTrue(app.runUntil(() -> app.fragment(TeleDoctorsFragment.class) != null && app.shows("Dr Chen Li Hua")));
    }

    @Test
    public void artFormWithoutItsPhotosIsRefused() {
        View form = artForm();
        form.findViewById(R.id.bind_save_button).performClick();
        app.run(200);
        Dialog alert = app.dialog();
        assertNotNull(alert);
        assertTrue(VideoCallJourneyTest.DialogTexts.of(alert).contains("Please fill up all the required fields."));
        Fragment doctors = app.fragment(TeleDoctorsFragment.class);
        assertTrue(doctors == null || !doctors.isVisible());
    }
}
