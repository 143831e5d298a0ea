// Stand-in for the anti-fraud SDK client client.lib (not served): client.lib.crypto.AesUtils. Same cipher and key as the com.appbox.baseutils.AesUtils stand-in, so the replacement server reverses both alike.
package client.lib.crypto;

import android.content.Context;

/**
 * AES encryption of the SDK's request data.
 */
public final class AesUtils {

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

    /** Encrypts the text and returns it in Base64. */
    public static String encrypt(String plain) {
        return com.appbox.baseutils.AesUtils.encrypt(plain);
    }
}
