package com.galteno.zmjc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnora.pack.utils.WxApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import common.Logger;

import event.LoginEvent;

import app.login.UserSession;

/**
 * WeChat's callback screen (started by WeChat, shows nothing). The answer to the login request
 * goes on to the account: a granted code logs in with WeChat, or binds WeChat to the tourist
 * account; a cancelled, denied or failed request answers {@link LoginEvent} 2, so the login dialog
 * the request closed comes back.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (!new WxApi(this).getApi().handleIntent(intent, this)) {
            Logger.d(TAG, "handleIntent: not a WeChat answer");
            EventBus.getDefault().post(new LoginEvent(2));
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.d(TAG, "onResp type=" + resp.getType() + " errCode=" + resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String code = ((SendAuth.Resp) resp).code;
                if (UserSession.getInstance().isTourist()) {
                    UserSession.getInstance().bindWechatForTourists(code);
                } else {
                    UserSession.getInstance().loginWithWechat(code);
                }
            } else {
                EventBus.getDefault().post(new LoginEvent(2));
            }
        }
        finish();
    }
}
