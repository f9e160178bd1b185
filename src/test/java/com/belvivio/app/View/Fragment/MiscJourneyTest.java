package com.belvivio.app.View.Fragment;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvivio.app.AppDriver;
import com.belvivio.app.R;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollConfirmDetailFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentBenefitFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentEditFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentSectionFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentSuccessFragment;
import com.belvivio.app.View.Fragment.FlexEnrollment.FlexEnrollmentSummryFragment;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area I: QR scan, marketplace, web pages, about and flex enrolment, each from the side menu after log-in. */
@RunWith(RobolectricTestRunner.class)
public class MiscJourneyTest {
    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = AppDriver.start();
        app.logIn();
        // the side menu is built once the home page has the member's cards; About us is its plan part's last entry
        assertTrue("side menu", app.runUntil(() -> menuHas("About us")));
    }

    private boolean menuHas(String label) {
        android.widget.ExpandableListView menu = app.current.findViewById(R.id.expandableListview);
        android.widget.ExpandableListAdapter adapter = menu == null ? null : menu.getExpandableListAdapter();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            if (label.equals(String.valueOf(((com.belvivio.app.Model.ExpandedMenuModel) adapter.getGroup(i)).getMenuName()))) {
                return true;
            }
        }
        return false;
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
        // the stand-in's QRCODE declaration is the terms text
        assertTrue(((TextView) terms.findViewById(R.id.txt_qr_terms_conditions)).getText().toString().contains("register my visit"));
        // Proceed waits for the terms to be ticked
        assertFalse(terms.findViewById(R.id.txt_qr_terms_conditions_proceed).isEnabled());
        ((CheckBox) terms.findViewById(R.id.cb_qr_terms_conditions)).setChecked(true);
        assertTrue(AppDriver.usable(terms.findViewById(R.id.txt_qr_terms_conditions_proceed)));
        terms.findViewById(R.id.txt_qr_terms_conditions_proceed).performClick();
        assertTrue("scanner", app.runUntil(() -> app.fragment(QRCodeScannerFragment.class) != null));
        // the stand-in's member list fills the person the visit is registered for: the member himself
        assertTrue(app.runUntil(() -> "TAN WEI MING".contentEquals(((TextView) app.current.findViewById(R.id.txt_c_name)).getText())));
        CodeScannerView camera = app.current.findViewById(R.id.scanner_view);

        // a picture with no code in it: the scanner keeps looking, nothing is sent
        int[] blank = new int[200 * 200];
        Arrays.fill(blank, 0xFFFFFFFF);
        camera.showFrame(200, 200, blank);
        app.run(500);
        assertNull(app.dialog());

        camera.showFrame(200, 200, qr("C-01", 200));
        assertTrue(app.runUntil(() -> app.dialog() != null && texts(app.dialog()).toString().contains("RAFFLES PLACE FAMILY CLINIC")));
        assertTrue(texts(app.dialog()).toString(), texts(app.dialog()).toString().contains("successful for TAN WEI MING"));
    }

    @Test
    public void marketplaceLoadsTheStandInsPageForTheMember() throws Exception {
        app.openMenu("Marketplace");
        assertTrue(app.runUntil(() -> app.fragment(EMarketPlaceFragment.class) != null));
        app.run(300);
        assertTrue(app.texts().toString(), app.shows("Marketplace"));
        String url = shadowOf((WebView) app.current.findViewById(R.id.wv_marketplace)).getLastLoadedUrl();
        assertEquals(app.backend.url() + "/authenticate?id=S8012345A", url);
        // what the page's WebView gets from that address
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("Welcome, TAN WEI MING"));
        // the back button asks before leaving the marketplace
        app.click(R.id.navBackButton);
        assertTrue(texts(app.dialog()).toString(), texts(app.dialog()).contains("Leave the Marketplace and go back to the home page?"));
    }

    /** The screen is in front and fills the shell's frame: nothing opened before it shows or takes a tap beneath it. */
    private void coversTheWindow(Fragment screen) {
        app.run(300);
        assertSame(screen, app.frontScreen());
        assertEquals(app.current.findViewById(R.id.frame).getHeight(), screen.getView().getHeight());
    }

    @Test
    public void corporatePartnersOpensThePrivilegesPage() {
        // the stand-in's company lists CorpPartners among its features: the menu holds the entry
        app.openMenu("Corporate partners");
        assertTrue(app.runUntil(() -> app.fragment(WebViewFragment.class) != null && app.fragment(WebViewFragment.class).getView() != null));
        coversTheWindow(app.fragment(WebViewFragment.class));
        WebView web = app.fragment(WebViewFragment.class).getView().findViewById(R.id.webViewFG);
        assertEquals("https://www.sg-portal.example/privileges.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheAboutTextWithItsWebsiteLink() {
        app.openMenu("About us");
        assertTrue(app.runUntil(() -> app.fragment(AboutHowdenFragment.class) != null));
        coversTheWindow(app.fragment(AboutHowdenFragment.class));
        TextView about = app.current.findViewById(R.id.txtAboutContent);
        assertTrue(about.getText().toString(), about.getText().toString().startsWith("We help members and their families use their health benefits"));
        assertTrue(about.getText().toString().endsWith("visit our website"));
    }

    @Test
    public void flexEnrolmentOpenWindowLeadsThroughItsStepsToTheEditScreen() {
        app.openMenu("Flexible benefits enrolment");
        assertTrue(app.runUntil(() -> app.fragment(FlexEnrollmentFragment.class) != null));
        // the stand-in's enrolment window includes today: the enrolment choice is shown
        assertTrue(app.runUntil(() -> app.current.findViewById(R.id.cardview_flex_account).isShown()));
        coversTheWindow(app.fragment(FlexEnrollmentFragment.class));
        assertFalse(app.current.findViewById(R.id.fragment_flex_enroll_benefit).isShown());
        ((android.widget.RadioButton) app.current.findViewById(R.id.rb_selection_yes)).setChecked(true);
        app.click(R.id.tv_confirm_flex);
        // each step's button opens the next, as the code chains them
        tap(FlexEnrollmentBenefitFragment.class, R.id.tv_flex_save_draft);
        tap(FlexEnrollConfirmDetailFragment.class, R.id.tv_flex_save_draft);
        tap(FlexEnrollmentSectionFragment.class, R.id.tv_flex_save_draft);
        tap(FlexEnrollmentSummryFragment.class, R.id.tv_flex_confirm);
        tap(FlexEnrollmentSuccessFragment.class, R.id.txt_flex_enroll_edit);
        assertTrue(app.runUntil(() -> app.fragment(FlexEnrollmentEditFragment.class) != null));
    }

    @Test
    public void claimAttachmentsOpenInTheImageAndPdfViewers() throws Exception {
        app.openMenu("Claim submission");
        assertTrue(app.runUntil(() -> app.fragment(ClaimSubmissionFragment.class) != null));
        app.run(1000);
        // a 40 x 30 photo from the photo picker, then a two-page PDF from the document picker
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        attach("Image", android.net.Uri.fromFile(photo));
        attachMemo();
        androidx.recyclerview.widget.RecyclerView list = app.current.findViewById(R.id.rv_attachment);
        assertEquals(2, list.getAdapter().getItemCount());

        // the newest first: the PDF opens in the PDF viewer with its pages
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_attach).performClick();
        assertTrue(app.runUntil(() -> app.fragment(PDFViewFragment.class) != null && app.fragment(PDFViewFragment.class).getView() != null));
        View viewer = app.fragment(PDFViewFragment.class).getView();
        assertEquals("memo.pdf", ((TextView) viewer.findViewById(R.id.txtName)).getText().toString());
        assertEquals(2, ((com.github.barteksc.pdfviewer.PDFView) viewer.findViewById(R.id.pdfView)).getPageCount());
        viewer.findViewById(R.id.imgClose).performClick();
        app.run(300);

        // the photo opens in the image viewer; a file of the member's own has nothing to download
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_attach).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ImageViewFragment.class) != null && app.fragment(ImageViewFragment.class).getView() != null));
        View image = app.fragment(ImageViewFragment.class).getView();
        assertEquals("receipt.png", ((TextView) image.findViewById(R.id.txt_name)).getText().toString());
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) image.findViewById(R.id.img_view)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(View.INVISIBLE, image.findViewById(R.id.rel_layout).getVisibility());
        // the name and the photo are shown all the same, and the close button closes them
        assertTrue(image.findViewById(R.id.txt_name).isShown() && image.findViewById(R.id.img_view).isShown() && image.findViewById(R.id.img_view).getHeight() > 0);
        assertTrue(AppDriver.usable(image.findViewById(R.id.img_close)));
        image.findViewById(R.id.img_close).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ImageViewFragment.class) == null));

        // the photo in the viewer when the phone is turned: the viewer, whose file is not kept, closes on the claim form
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_attach).performClick();
        assertTrue(app.runUntil(() -> app.fragment(ImageViewFragment.class) != null && app.fragment(ImageViewFragment.class).getView() != null));
        app.turn();
        assertTrue(app.runUntil(() -> app.fragment(ImageViewFragment.class) == null && app.frontScreen() instanceof ClaimSubmissionFragment));
    }

    /** A PDF in the viewer when the phone is turned: the viewer, whose file is not kept, closes on the claim form. */
    @Test
    public void pdfViewerClosesOnATurn() throws Exception {
        app.openMenu("Claim submission");
        assertTrue(app.runUntil(() -> app.fragment(ClaimSubmissionFragment.class) != null));
        app.run(1000);
        attachMemo();
        ((androidx.recyclerview.widget.RecyclerView) app.current.findViewById(R.id.rv_attachment)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_attach).performClick();
        assertTrue(app.runUntil(() -> app.fragment(PDFViewFragment.class) != null && app.fragment(PDFViewFragment.class).getView() != null));
        app.turn();
        assertTrue(app.runUntil(() -> app.fragment(PDFViewFragment.class) == null && app.frontScreen() instanceof ClaimSubmissionFragment));
    }

    /** A two-page PDF, memo.pdf, handed to the claim form from the document picker through the app's file provider. */
    private void attachMemo() throws java.io.IOException {
        java.io.File pdf = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "memo.pdf");
        java.nio.file.Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        attach("Document", androidx.core.content.FileProvider.getUriForFile(app.current, "com.belvivio.app.provider", pdf));
    }

    /** Taps Choose file, picks the kind, and hands the picker's result back as the phone's picker does. */
    private void attach(String kind, android.net.Uri file) {
        app.click(R.id.btnChooseFile);
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) app.dialog()).getListView();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            if (kind.equals(String.valueOf(choices.getAdapter().getItem(i)))) {
                choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
            }
        }
        app.run(300);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(app.current).getNextStartedActivityForResult();
        shadowOf(app.current).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(file));
        app.run(500);
    }

    /** Waits for the step, then taps its button. */
    private void tap(Class<? extends androidx.fragment.app.Fragment> step, int button) {
        assertTrue(step.getSimpleName(), app.runUntil(() -> app.fragment(step) != null && app.fragment(step).getView() != null));
        app.run(300);
        app.fragment(step).getView().findViewById(button).performClick();
        app.run(200);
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
