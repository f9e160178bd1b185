/*
 * Stand-in for the Singpass sign-in server (the OpenID Connect authorize step that SingpassFragment
 * opens in its WebView; the real server cannot be reached from here). signIn answers an authorize
 * URL for a person (by NRIC) with the redirect the server would send: redirect_uri with a one-time
 * code and the caller's state. The backend stand-in's verify endpoint turns the code back into the
 * NRIC with redeem; a code works once, for the redirect_uri it was issued to.
 */
package singpass;

import android.net.Uri;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class SingpassIdentityServer {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String[]> CODES = new HashMap<>();

    private SingpassIdentityServer() {
    }

    /**
     * Throws IllegalArgumentException for an authorize URL that lacks response_type=code, the
     * openid scope, redirect_uri, client_id or state, or for an NRIC that is not of the form
     * letter, 7 digits, letter.
     */
    public static synchronized String signIn(String authorizeUrl, String nric) {
        Uri uri = Uri.parse(authorizeUrl);
        String redirectUri = uri.getQueryParameter("redirect_uri");
        String state = uri.getQueryParameter("state");
        String scope = uri.getQueryParameter("scope");
        if (!"code".equals(uri.getQueryParameter("response_type")) || scope == null || !scope.contains("openid")
                || redirectUri == null || uri.getQueryParameter("client_id") == null || state == null) {
            throw new IllegalArgumentException("invalid authorize request: " + authorizeUrl);
        }
        if (nric == null || !nric.toUpperCase().matches("[STFGM]\\d{7}[A-Z]")) {
            throw new IllegalArgumentException("invalid NRIC");
        }
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder code = new StringBuilder();
        for (byte b : bytes) {
            code.append(String.format("%02x", b));
        }
        CODES.put(code.toString(), new String[]{nric.toUpperCase(), redirectUri});
        return Uri.parse(redirectUri).buildUpon()
                .appendQueryParameter("code", code.toString())
                .appendQueryParameter("state", state)
                .build().toString();
    }

    /** The NRIC the code was issued for, or null for an unknown, used or mismatched code. */
    public static synchronized String redeem(String code, String redirectUri) {
        String[] entry = CODES.remove(code);
        if (entry == null || !entry[1].equals(redirectUri)) {
            return null;
        }
        return entry[0];
    }
}
