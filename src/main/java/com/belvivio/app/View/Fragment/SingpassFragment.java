/*
 * Opens the Singpass OpenID Connect authorization page in a WebView with a fresh random state and
 * nonce. It watches for the redirect to the backend verify URL. When that redirect carries the
 * state generated for this load, it passes the full URL to LoginActivity and replaces this screen
 * with LoginFragment. The back image pops the top back-stack entry.
 */
package com.belvivio.app.View.Fragment;

import android.webkit.WebViewClient;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivio.app.R;
import com.belvivio.app.View.LoginActivity;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SingpassFragment extends Fragment {

    @BindView(R.id.webview_singpass)
    WebView webview_singpass;

    @BindView(R.id.img_back)
    ImageView img_back;

    /**
     * Empty until setupWebView generates it. The callback's state parameter must equal this value
     * before the redirect is accepted.
     */
    private String state = "";

    /**
     * Builds 40 characters, each drawn by SecureRandom from the 62-character alphanumeric set. The
     * value is sent only in the authorization URL and is not kept.
     */
    private String generateNonce() {
        String allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"; // Use alphanumeric characters

        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(40);

        for (int i = 0; i < 40; i++) {
            char ch = allowedChars.charAt(random.nextInt(allowedChars.length()));
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Works like generateNonce but over 65 characters, adding "_", "-" and "=". The result is
     * stored in state by setupWebView.
     */
    private String generateState() {
        String allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-=";

        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(40);

        for (int i = 0; i < 40; i++) {
            char ch = allowedChars.charAt(random.nextInt(allowedChars.length()));
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * Pops the topmost entry and everything above it. There must be at least one back-stack entry,
     * otherwise index count - 1 is -1.
     */
    private void popBackStack() {
        FragmentManager fm = getFragmentManager();
        fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void onBackClick(View v) {
        popBackStack();
    }

    private void setupWebView() {
        webview_singpass.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only URLs that start with the verify address are checked. All other navigation
                // goes to the default handling below.
                if (request.getUrl().toString().startsWith("https://app-backend.example/api/MobAppAPI/SPVerifyMbr")) {
                    Uri urlValue = Uri.parse(request.getUrl().toString());
                    String state = urlValue.getQueryParameter("state");
                    if (state.equals(SingpassFragment.this.state)) {
                        // The flag and the URL are set on LoginActivity before LoginFragment is
                        // created, so the URL is in place when that fragment starts.
                        LoginActivity.instance.isReady = true;
                        LoginActivity.instance.pendingMessage = request.getUrl().toString();
                        Fragment loginFragment = new LoginFragment();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.login_frame_layout, loginFragment);
                        transaction.addToBackStack(LoginFragment.class.getName());
                        // Commits even if the activity has already saved its state, so the login
                        // screen can still replace this one.
                        transaction.commitAllowingStateLoss();
                        // Returning true stops the WebView from loading the callback URL itself.
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
        webview_singpass.getSettings().setLoadsImagesAutomatically(true);
        webview_singpass.getSettings().setJavaScriptEnabled(true);
        webview_singpass.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview_singpass.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_singpass.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview_singpass.getSettings().setDomStorageEnabled(true);
        webview_singpass.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webview_singpass.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Despite the variable name, the only header sent is Accept: application/json.
        Map<String, String> noCacheHeaders = new HashMap<String, String>();
        noCacheHeaders.put("Accept", "application/json");
        // Generated before the URL is built, so the URL and the callback check use the same value.
        // Each call to setupWebView replaces it.
        state = generateState();
        String redirectUrl = "https://id.singpass.gov.sg/auth?scope=openid&response_type=code&redirect_uri=https://app-backend.example/api/MobAppAPI/SPVerifyMbr&nonce=" + generateNonce() + "&client_id=YOUR_SINGPASS_CLIENT_ID&state="+state;
        webview_singpass.loadUrl(redirectUrl, noCacheHeaders);
    }

    private void onClick() {
        img_back.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_singpass, container, false);
        ButterKnife.bind(this, v);
        // Both calls use fields that ButterKnife.bind has just filled, so they must stay after it.
        onClick();
        setupWebView();
        return v;
    }
}
