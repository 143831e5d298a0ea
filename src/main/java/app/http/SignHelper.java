/*
 * Returns the signature from SignUtil.getSign, replacing null or empty text with "no_sign".
 */
package app.http;

import android.content.Context;
import android.text.TextUtils;

import sign.SignUtil;

/**
 * 签名辅助类
 */
public class SignHelper {

    /**
     * 获取签名
     * @param context 上下文对象
     * @return 签名字符串
     */
    public static String getSignature(Context context) {
        String sign = SignUtil.getSign(context);
        if (TextUtils.isEmpty(sign)) {
            sign = "no_sign";
        }
        return sign;
    }
}
