// Stand-in for the GDT (Tencent 优量汇) ad SDK (not served): com.qq.e.comm.util.AdError.
package com.qq.e.comm.util;

/**
 * A failed load or show: code and message.
 */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
