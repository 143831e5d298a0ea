/*
 * Abstract host callback supplying app key, secret and user info; onEvent does nothing unless
 * overridden.
 */
package app.http;

import com.g.is.UserInfo;

public abstract class SdkCallbackBase {
    public abstract String getAppKey();

    public abstract String getAppSecret();

    public abstract UserInfo getUserInfo();

    public void onEvent(int event, int code, String eventName, String msg) {

    }
}
