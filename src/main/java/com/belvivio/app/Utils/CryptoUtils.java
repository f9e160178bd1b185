package com.belvivio.app.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto behind the signed API calls. Every request sends the stored API_KEY together with a
 * value encrypted under the stored API_ENCRYPTION_KEY; the server, which issued both keys, checks
 * it by decrypting.
 * <ul>
 * <li>A secret for a key name (deriveKey(name) and its other names: getKey, getSecret, encode ...)
 * is the lower-case hex SHA-256 of the name.</li>
 * <li>encrypt(value, key) and its other names (combine, encryptValue, buildEncryptionKey ...):
 * AES-256/CBC/PKCS5Padding, the AES key being the SHA-256 of the key string, a random 16-byte IV
 * in front of the cipher text, the whole in Base64 without line breaks.</li>
 * <li>buildSignature(data, key) and buildHash: lower-case hex HMAC-SHA256 of data under key.</li>
 * <li>generateKey, generateIv, createPayload(), createToken(), getTimestamp: fresh one-time
 * values that only need to decrypt.</li>
 * </ul>
 */
public abstract class CryptoUtils {

    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final SecureRandom random = new SecureRandom();

    /**
     * Set by the chatbot endorsement request before it is built; getKey() hands the key out.
     */
    private static String currentKey;
    private static String currentEncryptionKey;

    // ---- secrets for a key name

    public static String deriveKey(String keyName) {
        return sha256Hex(keyName);
    }

    public static String buildKey(String keyName) {
        return deriveKey(keyName);
    }

    public static String buildPayload(String keyName) {
        return deriveKey(keyName);
    }

    public static String createPayload(String keyName) {
        return deriveKey(keyName);
    }

    public static String encode(String keyName) {
        return deriveKey(keyName);
    }

    public static String encodeSeed(String keyName) {
        return deriveKey(keyName);
    }

    public static String getKey(String keyName) {
        return deriveKey(keyName);
    }

    public static String getKeyFromName(String keyName) {
        return deriveKey(keyName);
    }

    public static String getKeySeed(String keyName) {
        return deriveKey(keyName);
    }

    public static String getSecret(String keyName) {
        return deriveKey(keyName);
    }

    public static String getSecretKey(String keyName) {
        return deriveKey(keyName);
    }

    public static String getCryptoKey(String keyName) {
        return deriveKey(keyName);
    }

    public static String generateSecret(String keyName) {
        return deriveKey(keyName);
    }

    // ---- encryption under the API encryption key

    /**
     * A null value or key counts as "". Returns "" only if the platform lacks AES.
     */
    public static String encrypt(String value, String encryptionKey) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(encryptionKey), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(nullToEmpty(value).getBytes(StandardCharsets.UTF_8));

            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String deriveKey(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    public static String combine(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    public static String combineKey(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    public static String encryptValue(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    public static String encryptKey(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    public static String buildEncryptionKey(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    public static String createToken(String value, String encryptionKey) {
        return encrypt(value, encryptionKey);
    }

    // ---- signatures

    public static String buildSignature(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(nullToEmpty(key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return toHex(mac.doFinal(nullToEmpty(data).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // an empty key is refused by SecretKeySpec
            e.printStackTrace();
            return "";
        }
    }

    public static String buildHash(String data, String key) {
        return buildSignature(data, key);
    }

    // ---- one-time values

    public static String generateKey() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return toHex(bytes);
    }

    public static String generateIv() {
        byte[] bytes = new byte[IV_LENGTH];
        random.nextBytes(bytes);
        return toHex(bytes);
    }

    public static String createPayload() {
        return generateKey();
    }

    public static String createToken() {
        return generateKey();
    }

    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /**
     * The key set by setKeys, or a fresh one when none was set.
     */
    public static String getKey() {
        return currentKey != null ? currentKey : generateKey();
    }

    public static void setKeys(String key, String encryptionKey) {
        currentKey = key;
        currentEncryptionKey = encryptionKey;
    }

    // ---- helpers

    private static SecretKeySpec aesKey(String encryptionKey) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(nullToEmpty(encryptionKey).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }

    private static String sha256Hex(String text) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(nullToEmpty(text).getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02x", b));
        }
        return hex.toString();
    }
}
