package security;

import com.volcengine.mobsecBiz.metasec.ml.IDataObserver;

import app.tracking.SdkManager;

/**
 * Receives the Volcengine device token: it becomes the app tag, the init tag sent as
 * {@code black_box}, and is passed to the caller waiting in requestInitTag.
 */
public class DataObserver implements IDataObserver {

    @Override
    public void onDataArrived(String appId, String token) {
        AppConfig.appTag = token;
        SdkManager.initTag = token;
        SdkManager.TagCallback callback = AppConfig.tagCallback;
        if (callback != null) {
            AppConfig.tagCallback = null;
            callback.onTag(token);
        }
    }
}
