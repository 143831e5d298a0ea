package com.lannevel.adx.sdk.base;

import com.appbox.baseutils.AesUtils;

/**
 * Opens the encrypted "data" of ADX replies that carry {@code "ecp":1}.
 */
public final class AesParser {

    /**
     * Returns "" when the text cannot be decrypted.
     */
    public static String decrypt(String data) {
        try {
            return AesUtils.decrypt(data);
        } catch (Exception e) {
            return "";
        }
    }
}
