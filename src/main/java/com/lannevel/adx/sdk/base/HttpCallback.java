package com.lannevel.adx.sdk.base;

/**
 * Outcome of one ADX request, delivered on the main thread: the reply text, or the HTTP status
 * (-1 when no reply came) and message.
 */
public abstract class HttpCallback {
    public abstract void OnSucceed(String result);

    public abstract void OnFailed(int code, String msg);
}
