/*
 * Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView
 * (com.github.barteksc:android-pdf-viewer, not served on Maven Central; its renderer is native).
 * It checks that the bytes are a PDF and counts its pages; it draws a plain page-coloured area
 * with no page content.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Settings of one load, then load(). */
    public class Configurator {
        private final byte[] bytes;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;
        private boolean annotationRendering;
        private int defaultPage;
        private String password;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            enableDoubletap = enable;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Not a PDF: nothing is shown and the page count is 0. */
        public void load() {
            pageCount = 0;
            if (bytes == null || bytes.length < 5
                    || !new String(bytes, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            Matcher m = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
            while (m.find()) {
                pageCount++;
            }
            currentPage = Math.min(defaultPage, Math.max(0, pageCount - 1));
            setBackgroundColor(Color.WHITE);
        }
    }
}
