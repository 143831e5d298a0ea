package report;

import client.lib.hxantisdk.RequestHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * Receives the SDK config reply {code, message, data}: code 1 with a data object gives the
 * ConfigEntity of its flags and the data JSON as {@code result}; anything else is an error.
 */
public class RequestCallback implements Observer<String> {

    private final RequestHelper.ConfigCallback callback;

    /**
     * @param helper the helper that built the request
     */
    public RequestCallback(RequestHelper helper, RequestHelper.ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String reply) {
        int code;
        String message;
        JSONObject data;
        try {
            JSONObject json = new JSONObject(reply);
            code = json.optInt("code");
            message = json.optString("message");
            data = json.optJSONObject("data");
        } catch (Exception e) {
            callback.onError(-1, "bad config reply: " + e.getMessage());
            return;
        }
        if (code != 1 || data == null) {
            callback.onError(code, message);
            return;
        }
        RequestHelper.ConfigEntity entity = new RequestHelper.ConfigEntity();
        entity.tly_flag = data.optBoolean("tly_flag");
        entity.ck_flag = data.optBoolean("ck_flag");
        entity.ysdk_flag = data.optBoolean("ysdk_flag");
        entity.dir_flag = data.optBoolean("dir_flag");
        entity.sm_flag = data.optBoolean("sm_flag");
        entity.hs_flag = data.optBoolean("hs_flag");
        callback.onSuccess(entity, data.toString());
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
