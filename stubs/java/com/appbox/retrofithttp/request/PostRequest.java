// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): request.PostRequest, over OkHttp 3.14.9.
package com.appbox.retrofithttp.request;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A POST with form fields (the manager's common params, then its own), sent on OkHttp's threads.
 */
public class PostRequest {

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    /** Adds a form field; a null value is left out. */
    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Sends the request. On the main thread, a 2xx reply calls {@code onSuccess} with the body text;
     * a failed connection or another status calls {@code onError}.
     */
    public void execute(final SimpleCallBack<String> callBack) {
        final RetrofitHttpManager manager = RetrofitHttpManager.getInstance();
        HttpUrl httpUrl = manager.resolve(url);
        if (httpUrl == null) {
            deliverError(manager, callBack, new ApiException("Invalid url: " + url));
            return;
        }
        FormBody.Builder form = new FormBody.Builder();
        addFields(form, manager.getCommonParams().urlParamsMap);
        addFields(form, params);
        Request request = new Request.Builder().url(httpUrl).post(form.build()).build();
        manager.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(manager, callBack, new ApiException(e.getMessage() != null ? e.getMessage() : e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverError(manager, callBack, new ApiException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                manager.runOnMainThread(() -> callBack.onSuccess(text));
            }
        });
    }

    private static void addFields(FormBody.Builder form, Map<String, String> fields) {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null) {
                form.add(field.getKey(), field.getValue());
            }
        }
    }

    private static void deliverError(RetrofitHttpManager manager, final SimpleCallBack<String> callBack, final ApiException e) {
        manager.runOnMainThread(() -> callBack.onError(e));
    }
}
