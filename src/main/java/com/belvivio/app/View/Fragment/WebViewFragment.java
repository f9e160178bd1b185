/*
 * Shows a full-screen dialog that loads a URL into an embedded WebView. onCreateView binds the
 * views, parses a language JSON chosen from a stored preference, hides the host activity's search
 * bar and header, and copies the "urlView" and "urlType" arguments into fields. onViewCreated then
 * hands the URL to setupWebView, so the arguments are always read before the page loads. The web
 * client shows a progress dialog from page start to page finish and keeps followed links inside
 * the WebView. For the "PDF" kind, downloads also go to an external ACTION_VIEW handler.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

import java.io.InputStream;

public class WebViewFragment extends DialogFragment {

    @BindView(R.id.iconCloseT)
    TextView iconCloseT;
    LanguageRetunObj language;
    @BindView(R.id.webViewFG)
    WebView webViewFG;
    private Toolbar toolbar;
    private String url = "";
    private String urlKind = "";
    private View headerView;

    /**
     * Chooses a raw JSON resource from the stored language code and parses it with Gson into the
     * language field. Any code other than the four listed keeps languageeng; for example, a stored
     * "TCN" selects languagecntc.
     */
    private void loadLanguage() {
        int fileLangObj = R.raw.languageeng;
        String language_pref = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");
        if (language_pref.equals("SCN")) {
            fileLangObj = R.raw.languagecnsn;
        } else if (language_pref.equals("TCN")) {
            fileLangObj = R.raw.languagecntc;
        } else if (language_pref.equals("MAY")) {
            fileLangObj = R.raw.languagemay;
        } else if (language_pref.equals("TA")) {
            fileLangObj = R.raw.languagetamil;
        }
        InputStream inputStream = getResources().openRawResource(fileLangObj);
        String jsonString = StreamUtils.readStreamToString(inputStream);
        Gson gsonHelper = new Gson();
        language = gsonHelper.fromJson(jsonString, LanguageRetunObj.class);
    }

    /**
     * Opens the URL with whatever app handles ACTION_VIEW. If no app can, nothing is opened and
     * the error is only logged.
     */
    private void openUri(
            final String url,
            String userAgent,
            String contentDisposition,
            String mimeType,
            long contentLength
    ) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The window switches to resize mode only when the view actually takes focus. The soft
     * keyboard then shrinks the layout instead of covering it.
     */
    private void requestInputFocus(View v) {
        if (v.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * The clients are installed before loadUrl, so the callbacks for the very first load reach
     * them.
     */
    private void setupWebView(String param) {
        webViewFG.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewFG.setFocusable(true);
        webViewFG.setFocusableInTouchMode(true);
        webViewFG.getSettings().setSavePassword(false);
        webViewFG.getSettings().setSaveFormData(false);
        webViewFG.getSettings().setJavaScriptEnabled(true);
        webViewFG.getSettings().setSupportZoom(false);
        webViewFG.getSettings().setUseWideViewPort(false);
        webViewFG.requestFocus(View.FOCUS_DOWN);

        // Focus is requested again on each press and release, so fields in the page can take
        // keyboard input. Returning false still lets the WebView handle the touch itself.
        webViewFG.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }

                return false;
            }
        });

        webViewFG.setWebViewClient(new WebViewClient() {

            // A single dialog per client, built from the fragment's context when setupWebView
            // runs, is reused for every page load.
            ProgressDialog progressDialog = new ProgressDialog(getContext());

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (progressDialog != null) {
                        // Any exception from cancelling is caught and printed rather than thrown
                        // out of the callback.
                        progressDialog.cancel();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressDialog != null) {
                    // Shown again on each page start, including followed links. Because it is
                    // cancelable, the user can dismiss it with back.
                    progressDialog.setMessage("Loading...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the error description is shown; the load is not retried.
                Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every link inside this WebView
                // rather than passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webViewFG.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Both branches load the same URL; only the "PDF" kind also routes downloads to openUri.
        if (!urlKind.equals("") && urlKind.equals("PDF")) {
            webViewFG.loadUrl(param);
            // Downloads are handed to an external viewer
            webViewFG.setDownloadListener(
                    (url, userAgent, contentDisposition, mimeType, l) -> openUri(url, userAgent, contentDisposition, mimeType, l)
            );
        } else {
            webViewFG.loadUrl(param);
        }
    }

    @OnClick(R.id.iconCloseT)
    public void closeForgot() {
        webViewFG.clearHistory();
        dismiss();
    }

    /**
     * Uses the activity's static instance to hide the search bar and header and show the logo.
     * onCreateView calls this inside a try, so a missing view only prints a stack trace.
     */
    void hideMainChrome() {
        headerView = MainActivity.instance.findViewById(R.id.headerView);
        toolbar = MainActivity.instance.findViewById(R.id.app_toolbar);
        RelativeLayout rdSearchBar = MainActivity.instance.findViewById(R.id.rd_search_bar);
        rdSearchBar.setVisibility(View.GONE);

        MainActivity fragmentActivity = (MainActivity) getActivity();
        if (fragmentActivity != null) {
            fragmentActivity.showLogo();
            if (headerView != null)
                headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the custom style to apply.
        setStyle(STYLE_NORMAL, R.style.EDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbe_webview_fragment, container, false);

        // Binding comes first because later steps use iconCloseT.
        ButterKnife.bind(this, view);

        // Publishes this fragment as the activity's current one through a static field.
        MainActivity.currentFragment = this;
        loadLanguage();

        try {
            hideMainChrome();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Missing arguments, or null values in them, leave url and urlKind as empty strings, which
        // setupWebView then loads as given.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            if (mBundle.getString("urlView") != null) {
                url = mBundle.getString("urlView");
            }
            if (mBundle.getString("urlType") != null) {
                urlKind = mBundle.getString("urlType");
            }
        }

        // The close icon starts hidden; the view binding still wires closeForgot to it.
        iconCloseT.setVisibility(View.GONE);

        requestInputFocus(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume WbView");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT on both sides stretches the dialog window to the full screen. It is set
            // in onStart because the dialog's window exists by then.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has read the arguments, so url holds the passed value or the
        // empty string.
        setupWebView(url);
    }
}
