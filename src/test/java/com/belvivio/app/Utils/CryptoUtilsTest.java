package com.belvivio.app.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's side of the signed calls: what the app sends must decrypt, and signatures must
 * verify, under the keys the server issued.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    private static final String API_ENCRYPTION_KEY = "k3y-issued-by-the-server";

    private static String decrypt(String sent, String encryptionKey) throws Exception {
        byte[] all = Base64.decode(sent, Base64.NO_WRAP);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(encryptionKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(all, 16)));
        return new String(cipher.doFinal(Arrays.copyOfRange(all, 16, all.length)), StandardCharsets.UTF_8);
    }

    @Test
    public void encryptedSecretDecryptsUnderTheIssuedKeyOnly() throws Exception {
        // as AppUtils.requestToken builds its header value
        String secret = CryptoUtils.deriveKey("YOUR_AUTH_KEY");
        String sent = CryptoUtils.encrypt(secret, API_ENCRYPTION_KEY);

        assertEquals(secret, decrypt(sent, API_ENCRYPTION_KEY));
        // a fresh IV each time: the same secret never goes out twice in the same form
        assertNotEquals(sent, CryptoUtils.encrypt(secret, API_ENCRYPTION_KEY));
        try {
            assertNotEquals(secret, decrypt(sent, "another-key"));
        } catch (javax.crypto.BadPaddingException expected) {
            // the usual outcome with the wrong key
        }
    }

    @Test
    public void signatureIsHmacOfTheNameSecretUnderTheKey() throws Exception {
        // as NotificationFragment and HealStatementFragment sign their requests
        String signature = CryptoUtils.buildSignature(CryptoUtils.getKeyFromName("Skubbs"), API_ENCRYPTION_KEY);

        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(API_ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder expected = new StringBuilder();
        for (byte b : mac.doFinal(CryptoUtils.deriveKey("Skubbs").getBytes(StandardCharsets.UTF_8))) {
            expected.append(String.format("%02x", b));
        }
        assertEquals(expected.toString(), signature);
        assertNotEquals(signature, CryptoUtils.buildSignature(CryptoUtils.getKeyFromName("SkubbsMY"), API_ENCRYPTION_KEY));
    }
}
