package com.belvivio.app.View.Fragment;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollConfirmDetailFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentBenefitFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentFragment;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area I: QR scan, marketplace, about and flex enrolment, each from the side menu after log-in. */
@RunWith(RobolectricTestRunner.class)
public class MiscJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
        app.logIn();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void qrCodeOfAPanelClinicRegistersTheVisitAndAPictureWithoutCodeIsIgnored() throws Exception {
        app.openMenu("QR scanner");
        assertTrue("QR terms", app.runUntil(() -> app.fragment(QRTermsConditionsFragment.class) != null
                && app.fragment(QRTermsConditionsFragment.class).getView() != null));
        View terms = app.fragment(QRTermsConditionsFragment.class).getView();
        ((CheckBox) terms.findViewById(R.id.cb_qr_terms_conditions)).setChecked(true);
        terms.findViewById(R.id.txt_qr_terms_conditions_proceed).performClick();
        assertTrue("scanner", app.runUntil(() -> app.fragment(QRCodeScannerFragment.class) != null));
        // the member list fills the name the visit is registered for
        assertTrue(app.runUntil(() -> app.shows("TAN WEI MING")));
        CodeScannerView camera = app.current.findViewById(R.id.scanner_view);

        // a picture with no code in it: the scanner keeps looking, nothing is sent
        int[] blank = new int[200 * 200];
        Arrays.fill(blank, 0xFFFFFFFF);
        camera.showFrame(200, 200, blank);
        app.run(500);
        assertNull(app.dialog());

        camera.showFrame(200, 200, qr("C-01", 200));
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog()).toString().contains("Raffles Place Family Clinic")));
        assertTrue(texts(app.dialog()).toString(), texts(app.dialog()).toString().contains("successful for S8012345A"));
    }

    @Test
    public void marketplaceLoadsTheMarketplacePage() {
        app.openMenu("Marketplace");
        assertTrue(app.runUntil(() -> app.fragment(EMarketPlaceFragment.class) != null));
        app.run(300);
        WebView web = app.current.findViewById(R.id.wv_marketplace);
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("https://marketplace.sg-portal.example/authenticate?id="));
        assertTrue(app.texts().toString(), app.shows("Marketplace"));
    }

    @Test
    public void aboutShowsTheAboutTextWithItsWebsiteLink() {
        app.openMenu("About us");
        assertTrue(app.runUntil(() -> app.fragment(AboutHowdenFragment.class) != null));
        TextView about = app.current.findViewById(R.id.txtAboutContent);
        assertTrue(about.getText().toString(), about.getText().toString().startsWith("We help members and their families use their health benefits"));
        assertTrue(about.getText().toString().endsWith("visit our website"));
    }

    @Test
    public void flexEnrolmentOpenWindowLeadsThroughBenefitsToConfirmation() {
        app.openMenu("Flexible benefits enrolment");
        assertTrue(app.runUntil(() -> app.fragment(FlexEnrollmentFragment.class) != null));
        // the stand-in's enrolment window includes today: the enrolment choice is shown
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.cardview_flex_account).isShown()));
        ((android.widget.RadioButton) app.current.findViewById(R.id.rb_selection_yes)).setChecked(true);
        app.click(R.id.tv_confirm_flex);
        assertTrue(app.runUntil(() -> app.fragment(FlexEnrollmentBenefitFragment.class) != null));
        app.run(500);
        app.click(R.id.tv_flex_save_draft);
        assertTrue(app.runUntil(() -> app.fragment(FlexEnrollConfirmDetailFragment.class) != null));
    }

    /** A QR code of the text, as a camera would see it: ARGB pixels, black on white. */
    private static int[] qr(String text, int size) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] px = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                px[y * size + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return px;
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof TextView) {
                texts.add(((TextView) views.get(i)).getText().toString());
            }
            if (views.get(i) instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) views.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    views.add(g.getChildAt(c));
                }
            }
        }
        return texts;
    }
}
