// Stand-in for the Pangle (CSJ) ad SDK (not served): com.bytedance.sdk.openadsdk.CSJAdError.
package com.bytedance.sdk.openadsdk;

/**
 * Why a splash ad failed to load or render: code and message.
 */
public class CSJAdError {

    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
