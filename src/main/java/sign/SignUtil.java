package sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.math.BigInteger;
import java.security.MessageDigest;

import common.Logger;

/**
 * The app's signing certificate as an MD5 fingerprint (32 lower-case hex digits).
 */
public final class SignUtil {

    private SignUtil() {
    }

    /**
     * The fingerprint of the first signing certificate, or "" when it cannot be read.
     */
    public static String getSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            Logger.logException(e);
            return "";
        }
    }
}
