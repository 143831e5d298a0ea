// Stand-in for the maker's utility library com.appbox.baseutils (not served): AesUtils.
//
// Cipher shared with the replacement server (which reverses it): AES-128/CBC/PKCS5Padding over the
// UTF-8 text, key KEY and IV IV below (16 ASCII bytes each), result in standard Base64 without line
// breaks. The app calls encrypt only while its encrypt flag (AppConfig.encryptEnabled) is on.
package com.appbox.baseutils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of request data.
 */
public final class AesUtils {

    public static final String KEY = "appbox-local-key";
    public static final String IV = "appbox-local-iv!";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final AesUtils INSTANCE = new AesUtils();

    private Context context;

    private AesUtils() {
    }

    public static AesUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Encrypts the text and returns it in Base64.
     */
    public static String encrypt(String plain) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /**
     * Reverses {@link #encrypt}: decodes the Base64 text and decrypts it.
     */
    public static String decrypt(String encrypted) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES decryption failed", e);
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
        return cipher;
    }
}
