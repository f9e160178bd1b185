/*
 * Shows a full-screen dialog holding a WebView that loads a page for recovering a company ID, with
 * a close icon that leaves the dialog. onCreateView inflates and binds the views, reads the chosen
 * language file and stores the page address passed in the arguments. onResume then calls loadPage,
 * which sets up the WebView, installs new clients and loads the address through
 * MainApplication.backendUrl. The client and the fragment share a progress dialog through
 * pageProgressDialog, so onDestroyView and the next loadPage can cancel whichever one is still
 * showing.
 */
package com.belvivio.app.View.Fragment;

import logging.DebugLog;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.MainApplication;
import com.belvivio.app.R;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;

import java.io.InputStream;

public class ForgotCompanyIDFragment extends DialogFragment {

    @BindView(R.id.webViewForgotCompanyID)
    WebView webViewFG;

    @BindView(R.id.icon_closeT)
    TextView iconCloseT;
    // languages files
    LanguageRetunObj languageData;
    /**
     * Holds the address from the "urlForgot" argument; it stays empty when the fragment has no
     * arguments and is loaded again on every resume.
     */
    private String url = "";
    // Progress dialog of the WebView client installed most recently.
    private ProgressDialog pageProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    // create view objects
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_forgotcompanyid, container, false);

        // binding view objects
        ButterKnife.bind(this, view);
        // load langguage data
        loadLanguage();
        //get bundle URL
        Bundle bundle = getArguments();
        // Without arguments url keeps its empty default; if the arguments lack the key, getString
        // returns null and url becomes null.
        if (bundle != null) {
            url = bundle.getString("urlForgot");
        }
        // Requests focus for the root view and, if focus is granted, makes the activity window
        // resize when the keyboard opens so that page fields stay visible.
        focusInput(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Cancels the progress dialog of the last installed client so it does not outlive the
        // dialog's views.
        if (pageProgressDialog != null) {
            pageProgressDialog.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("onResume Forgot Company ID");
        // The page is loaded on every resume, not only the first, so returning to this dialog
        // starts the page again from url.
        loadPage(url);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            // The window fills the screen in both directions. This is done in onStart because the
            // dialog window exists by then.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // load language data
    private void loadLanguage() {
        // The language code from the encrypted preferences picks the raw JSON file; any code other
        // than the four compared below keeps the English file.
        String language = EncryptedPrefs.getStringOrDefault(getActivity().getApplicationContext(), "LanguagePrefKey");

        int intResourceLanguage = R.raw.language_en;

        if (language.equals("SCN")) {
            intResourceLanguage = R.raw.language_scn;
        } else if (language.equals("TCN")) {
            intResourceLanguage = R.raw.language_tcn;
        } else if (language.equals("MAY")) {
            intResourceLanguage = R.raw.language_msa;
        } else if (language.equals("TA")) {
            intResourceLanguage = R.raw.language_ta;
        }

        InputStream languageStream = getResources().openRawResource(intResourceLanguage);
        String jsonString = StreamUtils.readStreamToString(languageStream);
        Gson gson = new Gson();
        this.languageData = gson.fromJson(jsonString, LanguageRetunObj.class);
    }

    // pop the top back stack entry and everything above it
    private void goBack() {
        FragmentManager fm = getFragmentManager();
        int fragmentCount = fm.getBackStackEntryCount();
        // Assumes at least one entry is on the back stack. The newest entry's id is popped with
        // POP_BACK_STACK_INCLUSIVE, so that entry is removed too, not only the ones above it.
        FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(fragmentCount - 1);

        fm.popBackStack(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    //handle web control on keyboard
    private void focusInput(View view) {
        //handling keyboard visibility events
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @OnClick(R.id.icon_closeT)
    public void closeForgot() {
        goBack();
        webViewFG.clearHistory();
        dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage(String Urlpage) {

        // handling webview objects
        if (pageProgressDialog != null) {
            pageProgressDialog.cancel();
        }
        webViewFG.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewFG.setFocusable(true);
        webViewFG.setFocusableInTouchMode(true);
        // Saving passwords and form data is turned off, and JavaScript is turned on so the page's
        // scripts run.
        webViewFG.getSettings().setSavePassword(false);
        webViewFG.getSettings().setSaveFormData(false);
        webViewFG.getSettings().setJavaScriptEnabled(true);
        webViewFG.getSettings().setSupportZoom(false);
        webViewFG.getSettings().setUseWideViewPort(false);
        webViewFG.requestFocus(View.FOCUS_DOWN);

        webViewFG.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and up events give the WebView focus if it lacks it, so fields in the page
                // can take keyboard input. Returning false lets the WebView still handle the touch
                // itself.
                switch (event.getAction()) {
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
            // Each loadPage builds a new client with its own ProgressDialog and records that
            // dialog in pageProgressDialog. This lets the fragment cancel the dialog even though
            // only this client shows it.
            ProgressDialog progressDialog = (pageProgressDialog = new ProgressDialog(getContext()));

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (progressDialog != null) {
                    progressDialog.setMessage("Loading...");
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // cancel runs inside a try block so that any exception from closing the dialog is
                // printed rather than thrown out of the WebView callback.
                try {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are shown as a short toast that includes the WebView's error
                // description.
                Toast.makeText(getContext(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // the load is already handled, so navigation never leaves the dialog.
                view.loadUrl(url);
                return true;
            }

        });

        webViewFG.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {

            }

        });

        // load web page.
        webViewFG.loadUrl(MainApplication.backendUrl(Urlpage));
    }
}
