// Stand-in for the Sigmob (WindAd) SDK (not served): com.sigmob.windad.WindAdError.
package com.sigmob.windad;

/**
 * A failed load or show: code and message.
 */
public class WindAdError {

    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
