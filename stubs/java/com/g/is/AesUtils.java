// Stand-in for the config/SLS SDK com.g.is (not served): com.g.is.AesUtils. Same cipher and key as the com.appbox.baseutils.AesUtils stand-in; sign() is MD5 (lower-case hex) of path|expireTime|nonceStr|channel.
package com.g.is;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encryption and request signing of the SDK's requests.
 */
public final class AesUtils {

    private AesUtils() {
    }

    /**
     * Signature of a request: MD5 of its path, expiry time, nonce and channel joined with '|'.
     */
    public static String sign(String path, String expireTime, String nonceStr, String channel) {
        String text = path + "|" + expireTime + "|" + nonceStr + "|" + channel;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Encrypts the text and returns it in Base64. */
    public static String encrypt(String plain) {
        return com.appbox.baseutils.AesUtils.encrypt(plain);
    }

    /** Reverses {@link #encrypt}. */
    public static String decrypt(String encrypted) {
        return com.appbox.baseutils.AesUtils.decrypt(encrypted);
    }
}
