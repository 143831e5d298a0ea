/*
 * Callback that passes one string result back to its caller.
 */
package com.dalnora.pack.utils;

/**
 * 回传字符的回调【接口】
 */
public interface StringCallback {

    void onResult(String text);

}
