package com.belvivio.app.Utils;

/**
 * Result of AppUtils.requestToken. sHeader is "Bearer <token>", or "" when no token was had;
 * bFlag is true only on the "COSSB" path, which asks for no token at all.
 */
public interface TokenResponseInterface {

    void onTokenRequestChange(String sHeader, Boolean bFlag);
}
