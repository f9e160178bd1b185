/*
 * Shows a marketplace web page in a WebView and reshapes the main activity's shared toolbar while
 * it is on screen. onCreateView binds the views, registers itself as MainActivity.currentFragment,
 * loads translations and then sets up the toolbar, whose title needs those translations.
 * onViewCreated loads the URL from the market_place_url argument after passing it through
 * MainApplication.backendUrl. The WebViewClient keeps navigation inside the WebView, except for
 * tel: and mailto: links, and shows or dismisses a progress dialog around page loads. The toolbar
 * back button asks for confirmation; proceeding resets the session and replaces the container with
 * HomeFragment.
 */
package com.belvivio.app.View.Fragment;

import timber.log.Timber;

import com.google.gson.Gson;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.Model.LanguageRetunObj;
import com.belvivio.app.Utils.AppUtils;
import com.belvivio.app.Utils.EncryptedPrefs;
import com.belvivio.app.Utils.StreamUtils;
import com.belvivio.app.View.MainActivity;

public class EMarketPlaceFragment
        extends Fragment {
    /**
     * These views belong to MainActivity's layout, not to this fragment's, and are looked up in
     * setupToolbar.
     */
    Toolbar toolbar;
    View backButton;
    String languageKey;
    int languageResId;
    String languageJson;
    ProgressDialog progressDialog;
    View firstHiddenView;
    View secondHiddenView;
    View thirdHiddenView;
    View fourthHiddenView;
    @BindView(R.id.wv_marketplace)
    WebView wv_marketplace;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private LanguageRetunObj language;

    public EMarketPlaceFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493050, container, false);
        ButterKnife.bind(this, view);
        // The static currentFragment points at this instance from the moment its view is created.
        MainActivity.currentFragment = this;
        // loadLanguage must run before setupToolbar, which reads the marketplace title from
        // language.
        loadLanguage();
        setupToolbar();
        return view;
    }

    private void loadLanguage() {
        // Pick the raw translation file for the saved language preference.
        this.languageKey = EncryptedPrefs.getStringOrDefault(this.getActivity().getApplicationContext(), "LanguagePrefKey");
        // Keys are compared exactly and case-sensitively; any unmatched key falls through to the
        // last resource.
        if (this.languageKey.equals("SCN")) {
            this.languageResId = 2131755016;
        } else if (this.languageKey.equals("TCN")) {
            this.languageResId = 2131755018;
        } else if (this.languageKey.equals("MAY")) {
            this.languageResId = 2131755015;
        } else if (this.languageKey.equals("TA")) {
            this.languageResId = 2131755017;
        } else {
            this.languageResId = 2131755014;
        }

        this.languageJson = StreamUtils.readStreamToString(this.getResources().openRawResource(this.languageResId));
        this.language = (new Gson()).fromJson(this.languageJson, LanguageRetunObj.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a progress dialog that is still open when the fragment returns to the foreground.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    private void setupToolbar() {
        // If any lookup or call below throws, the exception is printed and the rest of the setup
        // is skipped, including the back button listener.
        try {
            this.backButton = MainActivity.instance.findViewById(R.id.navBackButton);
            this.toolbar = (Toolbar) MainActivity.instance.findViewById(R.id.homeToolbar);
            this.firstHiddenView = MainActivity.instance.findViewById(R.id.firstHiddenView);
            this.secondHiddenView = MainActivity.instance.findViewById(R.id.secondHiddenView);
            this.thirdHiddenView = MainActivity.instance.findViewById(R.id.thirdHiddenView);
            this.fourthHiddenView = MainActivity.instance.findViewById(R.id.fourthHiddenView);

            MainActivity.instance.findViewById(R.id.menuIcon).setVisibility(View.GONE);
            MainActivity.instance.findViewById(R.id.backIcon).setVisibility(View.VISIBLE);
            (MainActivity.instance.findViewById(R.id.mainOuterLayout)).setVisibility(View.GONE);
            this.firstHiddenView.setVisibility(View.GONE);
            this.secondHiddenView.setVisibility(View.GONE);
            this.toolbar.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.VISIBLE);
            this.thirdHiddenView.setVisibility(View.GONE);
            this.fourthHiddenView.setVisibility(View.GONE);
            // The navigation icon is removed, so backButton is the only back control here.
            this.toolbar.setNavigationIcon(null);
            MainActivity.instance.setupToolbar(this.toolbar);
            // The drawer stays locked while the marketplace is shown.
            MainActivity.instance.lockDrawer();
            ((MainActivity) this.getActivity()).showTitleText(this.language.getSidemenu().getMarketplace());
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    EMarketPlaceFragment.this.showConfirmDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadMarketPlace(String url) {
        // Each load creates a new dialog and replaces the field; it only appears when
        // onPageStarted runs.
        this.progressDialog = AppUtils.createProgressDialog(this.getContext());

        this.wv_marketplace.getSettings();
        this.wv_marketplace.getSettings().setJavaScriptEnabled(true);
        this.wv_marketplace.getSettings().setLoadWithOverviewMode(true);
        this.wv_marketplace.getSettings().setUseWideViewPort(true);
        this.wv_marketplace.getSettings().setDomStorageEnabled(true);
        this.wv_marketplace.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.wv_marketplace.getSettings().setLoadsImagesAutomatically(true);
        // http resources are not loaded into https pages.
        this.wv_marketplace.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        this.wv_marketplace.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // Dismisses only if the dialog is showing, since several of the callbacks below
                // may already have closed it.
                if (EMarketPlaceFragment.this.progressDialog != null) {
                    if (EMarketPlaceFragment.this.progressDialog.isShowing()) {
                        EMarketPlaceFragment.this.progressDialog.dismiss();
                    }
                }

                super.onPageFinished(view, pageUrl);
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                if (EMarketPlaceFragment.this.progressDialog != null) {
                    EMarketPlaceFragment.this.progressDialog.show();
                }

                super.onPageStarted(view, pageUrl, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Timber.d("check webrequest error %s", new Object[]{error.getDescription()});
                if (EMarketPlaceFragment.this.progressDialog != null) {
                    EMarketPlaceFragment.this.progressDialog.dismiss();
                }

                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Timber.d("check webview error %s", new Object[]{error.toString()});
                // Any certificate error cancels the load instead of proceeding, and the spinner is
                // closed.
                handler.cancel();
                if (EMarketPlaceFragment.this.progressDialog != null) {
                    EMarketPlaceFragment.this.progressDialog.dismiss();
                }
            }

            // tel: and mailto: links are handed to other apps; everything else loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String linkUrl) {
                // The spinner is shown for every navigation, then closed again right away for tel:
                // and mailto: links.
                if (EMarketPlaceFragment.this.progressDialog != null) {
                    EMarketPlaceFragment.this.progressDialog.show();
                }

                if (linkUrl.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in without placing a
                    // call. A missing dialer is only logged.
                    Intent dialIntent = new Intent("android.intent.action.DIAL");
                    dialIntent.setData(Uri.parse(linkUrl));
                    try {
                        view.getContext().startActivity(dialIntent);
                    } catch (ActivityNotFoundException e) {
                        Timber.d("no dialer for %s", new Object[]{linkUrl});
                    }
                    if (EMarketPlaceFragment.this.progressDialog != null) {
                        EMarketPlaceFragment.this.progressDialog.dismiss();
                    }

                    return true;
                } else if (linkUrl.startsWith("mailto:")) {
                    Intent mailIntent = new Intent("android.intent.action.SEND");
                    mailIntent.setType("text/plain");
                    mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{linkUrl.substring(7)});

                    try {
                        EMarketPlaceFragment.this.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(EMarketPlaceFragment.this.getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }

                    if (EMarketPlaceFragment.this.progressDialog != null) {
                        EMarketPlaceFragment.this.progressDialog.dismiss();
                    }

                    return true;
                } else {
                    // Returning true after loading the URL here means every other link opens in
                    // this WebView rather than in an external browser.
                    view.loadUrl(linkUrl);
                    return true;
                }
            }
        });
        this.wv_marketplace.loadUrl(com.belvivio.app.MainApplication.backendUrl(url));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no WebViewClient, progress dialog or page is set up.
        if (this.getArguments() != null) {
            this.loadMarketPlace(this.getArguments().getString("market_place_url"));
        }

    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        // The dialog cannot be dismissed by tapping outside it; the user must pick a button.
        builder.setCancelable(false);
        builder.setMessage(this.language.getI_health_palace().getDialog_message());
        builder.setPositiveButton(this.language.getI_health_palace().getProceed(), (dialog, which) -> {
            this.onProceedClicked(dialog, which);
        });
        // A null listener means Cancel just closes the dialog.
        builder.setNegativeButton(this.language.getI_health_palace().getCancel(), (DialogInterface.OnClickListener) null);
        builder.show();
    }

    private void onProceedClicked(DialogInterface dialog, int which) {
        // The session is reset before navigating. replace removes this fragment and is not added
        // to the back stack, so back does not return here.
        MainActivity.instance.resetSession();
        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction transaction = this.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mainFragmentContainer, homeFragment);
        transaction.commit();
        dialog.dismiss();
    }
}
