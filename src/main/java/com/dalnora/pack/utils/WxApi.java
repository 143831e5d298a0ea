package com.dalnora.pack.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat open-platform API of the app, registered with the app's WeChat id.
 */
public class WxApi {

    private final IWXAPI api;

    public WxApi(Context context) {
        api = WXAPIFactory.createWXAPI(context, UrlUtil.getWechatAppId(), true);
        api.registerApp(UrlUtil.getWechatAppId());
    }

    public IWXAPI getApi() {
        return api;
    }
}
